/*
 * Wraps one Dialog whose content is a single inflated layout, bound to the view fields by
 * ButterKnife in the constructor. There are three sections: the centre alert, the bottom list and
 * a caller's custom view. showSection keeps exactly one of them visible, and each chained setter
 * changes the views at once. build reads style and the bottom flag to place and size the window,
 * so setters that move the window take effect only before it runs. Button and count taps arrive in
 * onClick, which hands the typed text or count to InputListener and OnConfirmListener before
 * dismissing.
 */
package com.zalrolio.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolio.common.base.R;

import java.util.List;

/**
 * 通用弹窗。style 4 贴底（列表或自定义布局），style 2 带数量输入，其余居中（提示框或自定义布局）；
 * style 0 的居中弹窗宽度随内容，其余居中弹窗占屏宽的 80%。
 * The Dialog and its views exist from the constructor on, so getDialog() can be used before show().
 * The window is laid out once, by the first build step (init/build/create/... or show).
 */
public class AppDialog {
    /**
     * A centred window sized to its content instead of to 80% of the screen width.
     */
    private static final int STYLE_CENTER_WRAP = 0;
    /**
     * The style used by the one-argument constructor.
     */
    private static final int STYLE_ALERT = 1;
    /**
     * Shows the count row with its minus and plus buttons from the start.
     */
    private static final int STYLE_COUNT = 2;
    /**
     * Starts as a bottom dialog that shows the list section.
     */
    private static final int STYLE_BOTTOM = 4;

    private final Context context;
    private final int style;
    private final Dialog dialog;
    /**
     * Read only by build. It is set from the style and also by setItems and setBottomStyle, so it
     * can turn on after construction but never off.
     */
    private boolean bottom;
    /**
     * Guards build, so the window attributes are written once.
     */
    private boolean built;
    /**
     * When set, the title stays hidden even when it has text.
     */
    private boolean titleHidden;
    private boolean cancelShown;

    LinearLayout dialogLayout;
    LinearLayout llCenter;
    TextView tvTitle;
    TextView tvContent;
    EditText edtInput;
    ImageView ivMinus;
    EditText edtCount;
    ImageView ivPlus;
    LinearLayout llCountView;
    Button btnLeft;
    Button btnRight;
    View btnLine;
    LinearLayout contentLayout;
    LinearLayout llBottom;
    TextView tvBottomTitle;
    LinearLayout llContext;
    ScrollView sLayoutContent;
    TextView tvCancel;

    AppDialogItemListener listener;
    CountTextWatcher countWatcher;
    /**
     * There is no upper limit until setRange, so plus stays enabled.
     */
    int maxCount = Integer.MAX_VALUE;
    /**
     * Lower limit, 0 until setRange.
     */
    int minCount;
    /**
     * The last value passed to setCount; minus and plus step from it.
     */
    private int count;
    private OnConfirmListener confirmListener;
    private InputListener inputListener;

    public AppDialog(Context context) {
        this(context, STYLE_ALERT);
    }

    public AppDialog(Context context, int style) {
        this.context = context;
        this.style = style;
        this.bottom = style == STYLE_BOTTOM;
        // Alerts show both buttons; bottom lists show the cancel row only when asked.
        this.cancelShown = !bottom;
        View rootView = View.inflate(context, R.layout.dialog_app, null);
        // Fills the view fields from rootView; every line below relies on them.
        ButterKnife.bind(this, rootView);
        dialog = new Dialog(context, R.style.AppDialogStyle);
        dialog.setContentView(rootView);
        // The watcher is attached before any setText, so the first count that setRange writes
        // reaches it.
        countWatcher = new CountTextWatcher(this);
        edtCount.addTextChangedListener(countWatcher);
        // Only the count style shows the count row at first; setRange can show it later.
        llCountView.setVisibility(style == STYLE_COUNT ? View.VISIBLE : View.GONE);
        // The bottom style starts on the list section, and other styles start on the centre alert.
        showSection(bottom ? llBottom : llCenter);
        // Brings title and cancel visibility in line with titleHidden and cancelShown before any
        // setter runs.
        updateTitle();
        updateCancel();
    }

    // ---------------------------------------------------------------- content

    public AppDialog setContentView(View view) {
        // Replaces any earlier custom view.
        contentLayout.removeAllViews();
        contentLayout.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hides the centre and bottom sections, so the custom view is the only section shown.
        showSection(contentLayout);
        return this;
    }

    /**
     * setView, setCustomView, withView and withContentView all do the same as setContentView.
     */
    public AppDialog setView(View view) {
        return setContentView(view);
    }

    public AppDialog setCustomView(View view) {
        return setContentView(view);
    }

    public AppDialog withView(View view) {
        return setContentView(view);
    }

    public AppDialog withContentView(View view) {
        return setContentView(view);
    }

    /**
     * One row per entry in the bottom list; a tap reports the row index to the listener and
     * closes the dialog (DialogActionListener).
     */
    public AppDialog setItems(List<String> items, AppDialogItemListener listener) {
        // Stored for the row click listener; a later setItems call replaces it.
        this.listener = listener;
        // Rows from an earlier call are removed first.
        llContext.removeAllViews();
        int height = context.getResources().getDimensionPixelSize(R.dimen.app_dialog_item_height);
        for (int i = 0; i < items.size(); i++) {
            // A one-pixel divider goes before every row but the first, so 3 items give 2 dividers
            // and 5 children.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundResource(R.color.app_dialog_line);
                llContext.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(context.getResources().getColor(R.color.app_dialog_text));
            item.setBackgroundResource(R.drawable.bg_app_dialog_item);
            // The row index is stored as the view's tag, so one listener class can serve every
            // row.
            item.setTag(i);
            item.setOnClickListener(new DialogActionListener(this));
            llContext.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Switches to the bottom section and, if build has not run yet, to bottom window
        // placement.
        bottom = true;
        showSection(llBottom);
        return this;
    }

    public AppDialog setListItems(List<String> items, AppDialogItemListener listener) {
        return setItems(items, listener);
    }

    public AppDialog setTitle(String title) {
        // Both title views get the text, so it shows in whichever of the centre or bottom sections
        // is visible.
        tvTitle.setText(title);
        tvBottomTitle.setText(title);
        // An empty title hides both views.
        updateTitle();
        return this;
    }

    public AppDialog setMessage(String message) {
        tvContent.setText(message);
        // The message view is shown on any call, even with an empty string.
        tvContent.setVisibility(View.VISIBLE);
        return this;
    }

    public AppDialog hideTitle() {
        titleHidden = true;
        updateTitle();
        return this;
    }

    public AppDialog disableTitle() {
        return hideTitle();
    }

    public AppDialog setPositiveText(String text) {
        btnRight.setText(text);
        return this;
    }

    // ---------------------------------------------------------------- buttons

    public AppDialog showCancel() {
        // Shows the left button with its divider and the bottom cancel row together; which of them
        // is seen depends on the section shown.
        cancelShown = true;
        updateCancel();
        return this;
    }

    public AppDialog showCancelButton() {
        return showCancel();
    }

    public AppDialog addCancelItem() {
        return showCancel();
    }

    public AppDialog singleButton() {
        // Hides the same three views that showCancel shows.
        cancelShown = false;
        updateCancel();
        return this;
    }

    public AppDialog setSingleButton() {
        return singleButton();
    }

    public AppDialog hideCancelButton() {
        return singleButton();
    }

    public AppDialog setOnConfirmListener(OnConfirmListener confirmListener) {
        // Replaces any earlier confirm listener; the aliases below all set this same field.
        this.confirmListener = confirmListener;
        return this;
    }

    public AppDialog setConfirmListener(OnConfirmListener confirmListener) {
        return setOnConfirmListener(confirmListener);
    }

    public AppDialog setConfirmCallback(OnConfirmListener confirmListener) {
        return setOnConfirmListener(confirmListener);
    }

    public AppDialog setPositiveListener(OnConfirmListener confirmListener) {
        return setOnConfirmListener(confirmListener);
    }

    // ---------------------------------------------------------------- count input (style 2)

    public AppDialog setInputListener(InputListener inputListener) {
        // Receives the trimmed input before the confirm listener runs.
        this.inputListener = inputListener;
        return this;
    }

    /**
     * Maximum first, then minimum, then the current count.
     */
    public AppDialog setRange(int max, int min, int current) {
        maxCount = max;
        minCount = min;
        // Shows the count row in any style, which also makes inputText read the count instead of
        // the text field.
        llCountView.setVisibility(View.VISIBLE);
        // Goes through the text field rather than setCount, so the count is recorded by the same
        // path as a typed edit.
        edtCount.setText(String.valueOf(current));
        // Puts the cursor after the number.
        edtCount.setSelection(edtCount.getText().length());
        return this;
    }

    /**
     * Only records the count and updates the icons: CountTextWatcher calls this after each edit,
     * so it must not write edtCount itself.
     */
    void setCount(int count) {
        this.count = count;
        // A limit counts as reached: with minCount 1 and maxCount 10, count 1 disables minus and
        // count 10 disables plus.
        ivMinus.setImageResource(count <= minCount ? R.drawable.input_minus_disabled : R.drawable.input_minus);
        ivPlus.setImageResource(count >= maxCount ? R.drawable.input_plus_disabled : R.drawable.input_plus);
    }

    // ---------------------------------------------------------------- window

    public AppDialog setTransparent() {
        // Only the custom-view container loses its background; the centre and bottom sections keep
        // theirs.
        contentLayout.setBackgroundResource(android.R.color.transparent);
        return this;
    }

    public AppDialog setBottomStyle() {
        // Only moves the window to the bottom. It has no effect once build has run, and it does
        // not change the visible section.
        bottom = true;
        return this;
    }

    /**
     * Back and a touch outside close the dialog.
     */
    public AppDialog cancelable() {
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * Lays the window out once: full width at the bottom for bottom dialogs, centred otherwise.
     * Later calls leave the window alone, so sizes a caller sets in between are kept.
     */
    public AppDialog build() {
        // Later calls return at once.
        if (built) {
            return this;
        }
        built = true;
        Window window = dialog.getWindow();
        // getWindow can return null, and then only the built flag changes.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (bottom) {
                window.setGravity(Gravity.BOTTOM);
                // Bottom dialogs span the full width.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                window.setGravity(Gravity.CENTER);
                // The centre-wrap style sizes to its content, and other centre dialogs take 80% of
                // the screen width; a 1080 px screen gives 864.
                lp.width = style == STYLE_CENTER_WRAP ? WindowManager.LayoutParams.WRAP_CONTENT
                        : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            }
            // The height always follows the content.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * init, create, configure, setup and setupWindow are other names for build.
     */
    public AppDialog init() {
        return build();
    }

    public AppDialog create() {
        return build();
    }

    public AppDialog configure() {
        return build();
    }

    public AppDialog setup() {
        return build();
    }

    public AppDialog setupWindow() {
        return build();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        // The window is laid out before it first shows; on later calls build returns at once.
        build();
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        // Dismissing a dialog that isn't showing does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    /**
     * Clicks from the bound buttons (see AppDialog_ViewBinding).
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_right) {
            // Read once for the input listener; the confirm listener gets the dialog and can read
            // the text again.
            String text = inputText();
            if (inputListener != null) {
                inputListener.onInput(text);
            }
            if (confirmListener != null) {
                confirmListener.onConfirmClicked(this, view);
            }
            // The dialog closes only after both listeners have run, so they see it still open.
            dismiss();
        } else if (id == R.id.btn_left || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.minus) {
            // Minus works only above the lower limit. The text change goes through the watcher
            // like a typed edit, so count is updated there and not here.
            if (count > minCount) {
                edtCount.setText(String.valueOf(count - 1));
            }
        } else if (id == R.id.plus) {
            // Plus likewise stops at maxCount; with count 10 and maxCount 10, nothing happens.
            if (count < maxCount) {
                edtCount.setText(String.valueOf(count + 1));
            }
        }
    }

    /**
     * The count while the count row shows, else the text field.
     */
    String inputText() {
        EditText source = llCountView.getVisibility() == View.VISIBLE ? edtCount : edtInput;
        // Surrounding spaces are dropped, so "  5 " gives "5".
        return source.getText().toString().trim();
    }

    private void showSection(View section) {
        // Leaves visible only the section passed in; the other two are hidden.
        llCenter.setVisibility(section == llCenter ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(section == llBottom ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(section == contentLayout ? View.VISIBLE : View.GONE);
    }

    private void updateTitle() {
        // The title shows only when hideTitle hasn't been called and the centre title has text;
        // both views follow the same flag.
        boolean show = !titleHidden && !TextUtils.isEmpty(tvTitle.getText());
        tvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        tvBottomTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateCancel() {
        // Centre dialogs use the left button and its divider, and bottom dialogs use the cancel
        // row.
        btnLeft.setVisibility(cancelShown ? View.VISIBLE : View.GONE);
        btnLine.setVisibility(cancelShown ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(cancelShown ? View.VISIBLE : View.GONE);
    }

    /**
     * Row taps of a list dialog. Implementors name the method any of the four ways; the dialog
     * calls onItemSelected and each default hands on to the next name.
     */
    public interface AppDialogItemListener {
        default void onItemSelected(int position) {
            onItemClick(position);
        }

        default void onItemClick(int position) {
            onDialogItemSelected(position);
        }

        default void onDialogItemSelected(int position) {
            onAvatarOptionSelected(position);
        }

        /**
         * End of the chain: a listener that overrides none of these names ignores the tap.
         */
        default void onAvatarOptionSelected(int position) {
        }
    }

    /**
     * The confirm button. The dialog calls onConfirmClicked; each default hands on to the next
     * name, with the typed text, so an implementor overrides whichever one it names.
     */
    public interface OnConfirmListener {
        default void onConfirmClicked(AppDialog dialog, View confirmView) {
            onConfirm(dialog.inputText());
        }

        default void onConfirm(String text) {
            onConfirmed(text);
        }

        default void onConfirmed(String text) {
            onDialogConfirm(text);
        }

        default void onDialogConfirm(String text) {
            onGroupNoticeConfirmed(text);
        }

        /**
         * End of the chain: an implementor that overrides none of the names gets no effect from a
         * confirm.
         */
        default void onGroupNoticeConfirmed(String text) {
        }
    }

    /**
     * Adds nothing to OnConfirmListener, so an implementation of it goes to the same setters.
     */
    public interface ConfirmListener extends OnConfirmListener {
    }

    /**
     * Likewise adds nothing to OnConfirmListener.
     */
    public interface ConfirmCallback extends OnConfirmListener {
    }

    public interface InputListener {
        /**
         * Called with the trimmed text or count when the confirm button is tapped.
         */
        void onInput(String input);
    }
}
