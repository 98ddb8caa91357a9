/*
 * Base for a draggable floating call window drawn over other apps through WindowManager. onCreate
 * inflates the subclass layout, places the view at the top right and attaches it, then
 * setupTouchListener wires drag handling, which subclasses extend to look up their child views.
 * onBind and show store a FloatWindowBean and call refreshContent, so subclasses redraw from that
 * bean. DragTouchListener moves the shared layoutParams as the finger moves and snaps the window
 * to one side on release. isAttached records whether the view is in the window manager, so dismiss
 * and show can remove it and add it again.
 */
package com.zalrolio.common.utils.helper.floating;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalrolio.common.base.R;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.bean.FloatWindowBean;

public abstract class FloatAvService extends Service {

    /**
     * The side the window last snapped to, or move while it is being dragged; addViewToWindow uses
     * it to choose between the top-right default and a snap.
     */
    public enum Direction{
        left,right,move;
    }

    /**
     * Used by the root view and by the subclasses' child views, so dragging works wherever the
     * finger lands; every instance moves the same floatView and layoutParams.
     */
    protected class DragTouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // hasMoved stays false until release, so DOWN and MOVE return false and the
                    // view still sees the gesture; a plain tap therefore still reaches its click
                    // listener.
                    hasMoved = false;
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();

                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getRawX();
                    upY = (int) event.getRawY();

                    // A change of one pixel or more between press and release counts as a drag;
                    // for example, down at (300,400) and up at (300,401) suppresses the click.
                    if(Math.abs(downX - upX) >= 1 || Math.abs(downY - upY) >= 1){

                        Log.d("FloatAvService","mStartX---" + downX + ", mStartY---" + downY + ", mStopX---" + upX + ", mStopY---" + upY);

                        hasMoved = true;
                    }

                    // The side is chosen from the finger's raw x: on a 1080-pixel screen, a
                    // release at x 600 goes to the right edge and one at 500 goes to the left.
                    snapToEdge(((int) event.getRawX()), (int) event.getRawY());

                    windowManager.updateViewLayout(floatView, layoutParams);

                    break;

                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    // Offsets are measured from the previous move event, not from the press, so
                    // each event adds only the distance since the last one; raw x 500 then 520
                    // moves the window 20 pixels right.
                    int offsetX = x - lastTouchX;
                    int offsetY = y - lastTouchY;
                    lastTouchX = x;
                    lastTouchY = y;
                    layoutParams.x += offsetX; //设置X方向位移
                    layoutParams.y += offsetY; //设置Y方向位移
                    // Position is held at zero or above, so the window cannot be dragged past the
                    // left or top edge.
                    if (layoutParams.x < 0)
                        layoutParams.x = 0;
                    if (layoutParams.y < 0)
                        layoutParams.y = 0;

                    if(direction != Direction.move)direction = Direction.move;

                    windowManager.updateViewLayout(floatView, layoutParams);

                    break;
            }

            // A drag consumes the event so that it is not treated as a click
            return hasMoved;
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding supplies the bean under the key floatBean and redraws at once; onCreate has
        // already run by then, so the subclass views exist.
        floatBean = intent.getParcelableExtra("floatBean");
        refreshContent();
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initViews must run first: it inflates and attaches floatView, which setupTouchListener
        // and the subclasses' view lookups need.
        initViews();
        setupTouchListener();
    }

    @Override
    public void onDestroy() {
        Log.d("FloatAvService","onDestroy======================");
        dismiss();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public class LocalBinder extends Binder {
        public FloatAvService getService() {
            return FloatAvService.this;
        }
    }

    private LayoutInflater inflater;

    /**
     * True between addView and removeView; it keeps dismiss from removing a detached view and
     * tells show to attach the view again.
     */
    private boolean isAttached;
    private boolean hasMoved;
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    private int lastTouchX;
    private int lastTouchY;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    protected View floatView;
    private int screenWidth;
    /**
     * Package-private so the click listeners can read and change the current call state.
     */
    FloatWindowBean floatBean;

    /**
     * Starts as right so that the first attach places the window in the top-right corner.
     */
    private Direction direction = Direction.right;

    /**
     * Also assigns the layoutParams field as a side effect; WRAP_CONTENT sizes the window to the
     * inflated layout.
     */
    private WindowManager.LayoutParams createLayoutParams(){

        layoutParams = new WindowManager.LayoutParams();
        // From API 26, app overlay windows must use TYPE_APPLICATION_OVERLAY; earlier releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Touches outside the window pass to the app beneath, and the window never takes key
        // focus, so the screen behind stays usable.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        return layoutParams;
    }

    private void initViews() {
        windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);

        layoutParams = createLayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        inflater = LayoutInflater.from(getApplicationContext());
        floatView = inflater.inflate(getLayoutId(), null);
        floatView.setBackgroundResource(R.drawable.bg_floating_window);

        initScreenWidth();
        addViewToWindow();
    }

    /**
     * Expected width in pixels, used only for the first top-right placement in addViewToWindow.
     */
    protected abstract int getViewWidth();

    protected abstract int getLayoutId();

    private void initScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    private void addViewToWindow() {
        AVChatKit.setIsFloatShow(false);
        // A window that has never moved and is still on the right goes to the top-right corner;
        // with a 1080-pixel screen and a 216-pixel view, x becomes 864.
        if (layoutParams.x == 0 && layoutParams.y == 0 && direction == Direction.right) {
            layoutParams.x = screenWidth - getViewWidth();
            layoutParams.y = 0;
        }
        // If the window is attached again after a drag, the stored position is snapped to a side
        // first.
        if (direction == Direction.move) {
            snapToEdge(layoutParams.x, layoutParams.y);
        }
        windowManager.addView(floatView, layoutParams);
        isAttached = true;
    }

    protected void setupTouchListener(){
        floatView.setOnTouchListener(new DragTouchListener());
    }

    public boolean isShowing(){
        return isAttached;
    }

    /**
     * An x above half the screen snaps right and records that side, otherwise left; with
     * screenWidth 1080, x 541 sets layoutParams.x to 1080 minus the measured width, and x 540 sets
     * it to 0.
     */
    private void snapToEdge(int x, int y) {
        if (x > screenWidth / 2) {
            direction = Direction.right;
            layoutParams.x = screenWidth - floatView.getMeasuredWidth();
        } else {
            direction = Direction.left;
            layoutParams.x = 0;
        }
    }

    /**
     * Clears the overlay flag on every call but removes the view only while attached, so a second
     * call removes nothing.
     */
    public void dismiss() {
        AVChatKit.setIsFloatShow(false);
        if(isAttached && floatView != null){
            Log.d("FloatAvService","dismiss--------------------------------");
            windowManager.removeView(floatView);
            isAttached = false;
        }
    }

    /**
     * Does nothing until onCreate has inflated floatView; otherwise it stores the new bean,
     * attaches the view again if it was dismissed, and redraws.
     */
    public void show(FloatWindowBean bean) {
        if(floatView == null) return;
        Log.d("FloatAvService", "show-----------isCallEstablish--" + bean.isCallEstablish());
        floatBean = bean;
        if (!isAttached) {
            addViewToWindow();
        }
        refreshContent();
    }

    /**
     * Subclasses redraw their views from floatBean; it runs after each bean change, including the
     * changes click listeners make.
     */
    protected abstract void refreshContent();

}
