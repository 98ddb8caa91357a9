/*
 * Builds a chat-bubble picture: applyBubbleMask stretches a nine-patch mask to a target size, then
 * draws the image over it with SRC_IN so only the mask's opaque shape shows. The target size comes
 * from the screen-size helpers. Wide images take a third of the screen width and tall ones a
 * quarter of the screen height, keeping their aspect ratio.
 */
package com.zalrolio.module_chat.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.WindowManager;

/**
 * 9-Patch 气泡
 */
public class BubbleImageView extends AppCompatImageView {

  Bitmap maskBitmap;
  int cachedSize;
  private Context context;
  @SuppressLint("HandlerLeak") private Handler handler = new BubbleImageHandler(this);

  public BubbleImageView(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * 获取气泡View的屏幕高度
   */
  public int getBitmapHeight() {
    return getScreenHeight(context) / 4;
  }

  /**
   * 获取气泡View的屏幕宽度
   */
  public int getBitmapWidth() {
    return getScreenWidth(context) / 3;
  }

  /**
   * 应用气泡背景
   */
  public Bitmap applyBubbleMask(Bitmap maskBitmap, Bitmap img) {
    // 裁切后作为展示的图片
    Bitmap finalBitmap;
    int width = img.getWidth();
    int height = img.getHeight();
    double widthPer = 1;
    // Example on a 1080x1920 screen: an 800x600 image gets width 360 and height 270, and a 600x800
    // image gets height 480 and width 360; a zero-height image falls back to 100x100.
    if (height != 0) {
      widthPer = width * 1.0 / height;
      if (width >= height) {
        width = getBitmapWidth();
        height = (int) (width / widthPer);
      } else {
        height = getBitmapHeight();
        width = (int) (height * widthPer);
      }
    } else {
      width = 100;
      height = 100;
    }
    finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(finalBitmap);
    Paint paint = new Paint();
    Rect r = new Rect(0, 0, width, height);
    Rect r1 = new Rect(0, 0, img.getWidth(), img.getHeight());

    paint.setAntiAlias(true);

    // The mask must carry nine-patch chunk data so it stretches to fill r while its fixed regions
    // keep their size.
    NinePatch np = new NinePatch(maskBitmap, maskBitmap.getNinePatchChunk(), null);

    // The mask goes down first because SRC_IN keeps the later bitmap only where pixels already
    // exist; the whole source image r1 is then scaled into r.
    np.draw(canvas, r);

    // 选择交集部分绘制
    paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));

    // draw下一张图片
    canvas.drawBitmap(img, r1, r, paint);

    return finalBitmap;
  }

  public int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    return wm.getDefaultDisplay().getWidth();
  }

  public BubbleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
  }

  /**
   * 获取屏幕高度
   */
  public int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    return wm.getDefaultDisplay().getHeight();
  }

}
