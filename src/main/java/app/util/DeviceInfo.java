/*
 * Reports the device model, OS release and a device identifier. The identifier is the wlan0
 * hardware address when the system gives one, else ANDROID_ID, so the same device can report
 * different ids on different OS versions.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.zalrolio.common.base.BaseApplication;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 设备信息，登录时上报；getMacAddress 也是离线同步接口的 device_id
 */
public class DeviceInfo {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The wlan0 hardware address where the system still gives it, else the device's ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            // A missing interface, a null address or an empty address all fall through to
            // ANDROID_ID.
            if (mac != null && mac.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Joins lowercase two-digit hex bytes with colons; negative bytes print as
                    // their unsigned value, so {0x02, (byte) 0xAB} becomes "02:ab".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (SocketException ignored) {
        }
        return Settings.Secure.getString(BaseApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
