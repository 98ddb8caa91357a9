// Stand-in for BGAQRCode's scan box (cn.bingoogolapple.qrcode, not on Maven Central): whether only
// the box in the middle of a frame (a square of two thirds of its shorter side) is decoded.
package cn.bingoogolapple.qrcode.core;

import android.graphics.Bitmap;

public class ScanBoxView {
    private boolean onlyDecodeScanBoxArea;

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    Bitmap crop(Bitmap frame) {
        if (!onlyDecodeScanBoxArea) {
            return frame;
        }
        int side = Math.min(frame.getWidth(), frame.getHeight()) * 2 / 3;
        return Bitmap.createBitmap(frame, (frame.getWidth() - side) / 2, (frame.getHeight() - side) / 2, side, side);
    }
}
