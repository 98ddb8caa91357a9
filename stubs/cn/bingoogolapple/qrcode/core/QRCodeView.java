// Stand-in for BGAQRCode's scanner view (cn.bingoogolapple.qrcode, not on Maven Central), with the
// member names the app calls. The camera is a device: its frames are the image file whose path the
// preferences file "qrcode_camera" holds under "frame" (or nothing while that is unset). While
// spotting, a frame is looked at every 300 ms; the first text decoded from it goes to the delegate,
// spotting stops, and the frame is taken away (the camera has moved on). A picked image is decoded
// with a(Bitmap), and its text, or null, goes to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public abstract class QRCodeView extends FrameLayout {
    /** The scanner's listener. */
    public interface a_2 {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final long FRAME_INTERVAL_MS = 300;
    private final ScanBoxView scanBoxView = new ScanBoxView();
    private final Runnable lookAtFrame = this::lookAtFrame;
    private a_2 delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text of the code in the bitmap, or null. */
    protected abstract String decode(Bitmap bitmap);

    public void setDelegate(a_2 delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** The barcode types to decode: QR codes, the only type there is here, are always decoded. */
    public void a(BarcodeType type, Map<?, ?> hints) {
    }

    /** Opens the camera; without the camera permission the delegate hears of the error. */
    public void i() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    /** Starts spotting codes in the camera's frames. */
    public void j() {
        spotting = true;
        removeCallbacks(lookAtFrame);
        postDelayed(lookAtFrame, FRAME_INTERVAL_MS);
    }

    /** Starts spotting and shows the scan box. */
    public void k() {
        j();
    }

    /** Closes the camera (and its flash). */
    public void l() {
        spotting = false;
        cameraOpen = false;
        flashOn = false;
        removeCallbacks(lookAtFrame);
    }

    /** Releases the view. */
    public void e() {
        l();
        delegate = null;
    }

    /** Turns the flash off. */
    public void a() {
        flashOn = false;
    }

    /** Turns the flash on, while the camera is open. */
    public void f() {
        flashOn = cameraOpen;
    }

    /** Decodes a picked image. */
    public void a(Bitmap bitmap) {
        final String text = decode(bitmap);
        post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    private void lookAtFrame() {
        if (!spotting || !cameraOpen) {
            return;
        }
        SharedPreferences camera = getContext().getSharedPreferences("qrcode_camera", Context.MODE_PRIVATE);
        String path = camera.getString("frame", null);
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        String text = frame == null ? null : decode(scanBoxView.crop(frame));
        if (text == null) {
            postDelayed(lookAtFrame, FRAME_INTERVAL_MS);
            return;
        }
        spotting = false;
        camera.edit().remove("frame").apply();
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(text);
        }
    }
}
