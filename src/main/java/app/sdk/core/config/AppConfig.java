package app.sdk.core.config;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * SDK 的配置：应用的包名、SD 卡目录名、版本名、产品 id，是否不读设备信息；设备号等（imei、imsi、mac、upack）
 * 存在 SharedPreferences 文件 sdk_config 里，下次启动直接用。
 */
public final class AppConfig {
    public static String packageName;
    public static String sdcardName;
    public static String versionName;
    public static String productId;
    /** 没有读手机状态的权限时为 true，设备信息都不读 */
    public static boolean skipDeviceInfo;

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE);
    }

    /** From Android 6 on the phone-state permission is granted at run time; without it no device info is read. */
    public static void prepare(Context context) {
        skipDeviceInfo = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED;
    }

    public static String getString(String key, String defValue, Context context) {
        return store(context).getString(key, defValue);
    }

    public static void putString(String key, String value, Context context) {
        store(context).edit().putString(key, value).apply();
    }

    /** Writes the app facts read at init (package, version, product id) to the store. */
    public static void refresh(Context context) {
        store(context).edit().putString("packageName", packageName).putString("versionName", versionName)
                .putString("productId", productId).apply();
    }

    /** The hardware address of wlan0, e.g. a4:50:46:12:34:56, or null. */
    public static String getMacAddress() throws Exception {
        return format(NetworkInterface.getByName("wlan0"));
    }

    /** The hardware address of the interface that holds the wifi connection's IP address, or null. */
    public static String getMacAddressFromWifi(WifiManager wifiManager) throws Exception {
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        InetAddress address = InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
        return format(NetworkInterface.getByInetAddress(address));
    }

    private static String format(NetworkInterface networkInterface) throws Exception {
        byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
        if (mac == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (byte b : mac) {
            text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
        }
        return text.toString();
    }
}
