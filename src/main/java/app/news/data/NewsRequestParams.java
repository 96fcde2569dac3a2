/*
 * Builds the shared request parameter map with product, timing, token and device fields.
 * fillParams writes into params, and callers then add their own request fields to the same map.
 */
package app.news.data;

import android.content.Context;
import android.provider.Settings;

import app.util.Utils;

import base.net.http.util.NetworkUtils;

import com.obvadex.optimize.ApiConstants;
import com.obvadex.optimize.DeviceInfo;
import com.obvadex.optimize.ProductConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NewsRequestParams {

	/**
	 * A fresh map per instance; calling fillParams again overwrites the same keys.
	 */
	public Map<String, Object> params = new HashMap<>();

	public void fillParams(Context ctx) {

		// Taken once so that request_time and the token are built from the same millisecond value.
		long timestamp = (new Date()).getTime();
		ProductConfig product = ProductConfig.getInstance();

		params.put("product_id", product.productId);
		params.put("promotion", product.promotion);
		params.put("uid", product.uid);
		params.put("request_time", String.valueOf(timestamp));
		params.put("app_ver", product.appVersion);

		params.put("api_ver", "3 .1 .0");
		// The token joins ApiConstants.Sign.secret and the timestamp with "::" before
		// Utils.encode, so it changes with every request.
		params.put("tk", Utils.encode(ApiConstants.Sign.secret + "::" + timestamp));

		params.put("network",
				String.valueOf(NetworkUtils.getNetworkTypeCode(ctx)));
		params.put("imei", DeviceInfo.imei);
		// Read from Settings.Secure.ANDROID_ID through the given context's content resolver.
		params.put("aid", Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID));
		params.put("brand", android.os.Build.BRAND);
		params.put("model", android.os.Build.MODEL);
		params.put("osv", android.os.Build.VERSION.RELEASE);
		params.put("platform", "android");

		// Both language fields are fixed to zh_CN regardless of device settings.
		params.put("language", "zh_CN");
		params.put("app_lan", "zh_CN");

		params.put("mcc", DeviceInfo.mcc);
		params.put("mnc", DeviceInfo.mnc);
		params.put("cell_id", DeviceInfo.cellId);
		params.put("mac", DeviceInfo.mac);
	}

	/**
	 * Sent as the ua parameter by ApiManager; it is an empty string unless assigned.
	 */
	public static String userAgent = "";
}
