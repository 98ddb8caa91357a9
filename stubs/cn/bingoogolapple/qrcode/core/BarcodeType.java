// Stand-in for BGAQRCode's barcode-type choice (cn.bingoogolapple.qrcode, not on Maven Central):
// the one type the app asks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ONLY_QR_CODE
}
