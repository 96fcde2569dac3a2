/*
 * Maps the active connection to a small integer code by reading ConnectivityManager and, for
 * mobile data, the network subtype.
 */
package base.net.http.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型。
 */
public final class NetworkUtils {

    /** 0 none or unknown, 1 Wi-Fi, 2/3/4/5 for a 2G/3G/4G/5G mobile network. */
    public static int getNetworkTypeCode(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both fall through to code 0.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi is checked by type before any subtype is read, so its subtype never matters.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return 0;
            // Any connected non-Wi-Fi network reaches this switch, so any subtype not listed above
            // gives 3; e.g. NETWORK_TYPE_HSPA gives 3.
            default:
                return 3;
        }
    }
}
