// Stand-in for gyf ImmersionBar 2.x (com.gyf.barlibrary, not on Maven Central): colours the
// status bar (API 21+), switches to dark status-bar icons (API 23+), can lay the content under a
// transparent status bar, sets the soft-input mode, and reports the soft keyboard opening and
// closing from a global layout listener on the decor view. Settings take effect in init().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity activity;
    private Integer statusBarColor;
    private boolean darkFont;
    private boolean transparent;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private Integer keyboardMode;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarColor(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        transparent = true;
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** With a transparent status bar, pads the content below it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** Applies the keyboard mode (adjust-resize unless one is given) to the window. */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar keyboardMode(int softInputMode) {
        this.keyboardMode = softInputMode;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        this.keyboardListener = listener;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Below API 21 the status bar is left as it is in this stub, unlike ImmersionBar, which on
        // API 19 and 20 makes it translucent and lays a coloured view of its own under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && statusBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
        int flags = decor.getSystemUiVisibility();
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
            if (content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
            }
        }
        // Below API 23 no dark icons are set in this stub, unlike ImmersionBar, which on older
        // systems also tries the MIUI and Flyme vendor flags for a dark status-bar font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (keyboardEnable || keyboardMode != null) {
            window.setSoftInputMode(keyboardMode != null ? keyboardMode : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (keyboardListener != null && layoutListener == null) {
            layoutListener = new KeyboardWatcher(decor, keyboardListener);
            decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void destroy() {
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    /** The keyboard counts as open when it hides more than a quarter of the window. */
    private static final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
        private final View decor;
        private final OnKeyboardListener listener;
        private boolean open;

        KeyboardWatcher(View decor, OnKeyboardListener listener) {
            this.decor = decor;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int height = decor.getRootView().getHeight();
            int hidden = height - visible.bottom;
            boolean nowOpen = hidden > height / 4;
            if (nowOpen != open) {
                open = nowOpen;
                listener.onKeyboardChange(open, open ? hidden : 0);
            }
        }
    }
}
