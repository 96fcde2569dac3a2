package com.obvadex.optimize;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.AndroidHttpClient;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.sdk.core.config.AppConfig;
import app.sdk.core.service.InitService;

/**
 * One-time SDK setup that keeps keys, configuration and device details in static fields.
 */
public class AppInitializer {
  public static boolean initialized = false;
  /**
   * 手机语言，如zh_CN、en_US
   */
  public static String language = "zh_CN";

  /**
   * Throws before any static field is written if appKey or appSecret is
   * empty; appCode is stored as both productId and appId.
   */
  public static void init(Context context, String appCode,
      String promotionCode, String appKey,
      String appSecret, boolean isDebug,
      boolean startService) {
    if (StringUtil.isEmpty(appKey)
        || StringUtil.isEmpty(appSecret)) {
      throw new RuntimeException("appKey or appSecret can not be null ! ");
    }

    DebugConfig.enabled = isDebug;
    SdkKeys.productId = appCode;
    SdkKeys.appKey = appKey;
    SdkKeys.appSecret = appSecret;
    SdkKeys.appId = appCode;

    // Must run before AnalyticsAgent.init, which is passed AppConfig.versionName, and doInit is
    // what sets that value.
    doInit(context, appCode);

    // language defaults to zh_CN, so the locale is used only when a caller has set it empty; an
    // en/US locale then gives en_US.
    if (StringUtil.isEmpty(language)) {
      language = Locale.getDefault().getLanguage() + "_" + Locale
          .getDefault().getCountry();
    }

    SdkFlags.ready = true;
    AnalyticsAgent.setSdkVersion("3.0.4");

    AnalyticsAgent.setUpack(AppConfig.getString("upack", "", context));
    AnalyticsAgent
        .init(context, appCode, promotionCode, AppConfig.versionName, language, appKey,
            appSecret);
    if (startService) {
      Intent intent = new Intent(context, InitService.class);
      intent.putExtra("action", "init");
      intent.putExtra("PRODUCT_ID", appCode);
      intent.putExtra("PROMOTION", promotionCode);
      intent.putExtra("APP_KEY", appKey);
      intent.putExtra("APP_SECRET", appSecret);
      context.startService(intent);
    }
    // Set only when nothing above threw; after a throw from doInit the keys stay set but this
    // stays false.
    initialized = true;
  }

  /**
   * Each device field is filled only while still empty, so repeated calls keep earlier values;
   * most values are read from AppConfig first, then from the system, then stored back.
   */
  private static void doInit(Context context, String productId) {
    if (context == null) {
      throw new RuntimeException("Context can not be null !!!");
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      AppConfig.prepare(context);
    }

    String packageName = context.getPackageName();
    AppConfig.packageName = packageName;
    // The package name is written to AppConfig before this check, even when it is empty.
    if (!StringUtil.isNotEmpty(packageName)) {
      throw new RuntimeException("can not get packageName!!!");
    }
    //由包名生成SD卡目录名
    String sdcardName = packageName.replace("com.", "")
        .replace(".", "");
    // For example, com.example.app gives exampleapp; the last package segment is used only when
    // the stripped name is empty.
    try {
      if (StringUtil.isEmpty(sdcardName)) {
        sdcardName = packageName
            .substring(packageName.lastIndexOf(".") + 1,
                packageName.length());
      }
    } catch (IndexOutOfBoundsException e) {
      //do nothing
    }
    AppConfig.sdcardName = sdcardName;

    PackageManager pm = context.getPackageManager();
    try {
      PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
      AppConfig.versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.debug(" ex:" + e.getMessage());
      // A missing package leaves the version as 0.0 rather than failing init.
      AppConfig.versionName = "0.0";
    }

    // The first non-empty product id wins; later calls do not overwrite it.
    if (!TextUtils.isEmpty(productId) && StringUtil.isEmpty(AppConfig.productId)) {
      AppConfig.productId = productId;
    }

    LogUtil.warn("AppConfig",
        "packageName:" + packageName + " SdcardName:" +
            AppConfig.sdcardName + " versionName:"
            + AppConfig.versionName);

    String volleyCacheDir = StorageUtil.getDiskCacheDir(context, "volley");
    // The class lock lets concurrent calls create only one request queue, and its cache directory
    // is set only with it.
    synchronized (VolleyHolder.class) {
      if (VolleyHolder.requestQueue == null) {
        VolleyHolder.cacheDir = volleyCacheDir;
        File cacheFile = new File(VolleyHolder.cacheDir, "piconfig");
        // Replaced by packageName/versionCode, for example com.example.app/12, when package info
        // is found.
        String userAgent = "volley/0";
        try {
          String name = context.getPackageName();
          PackageInfo info = context.getPackageManager().getPackageInfo(name, 0);
          userAgent = name + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
          // keep the default user agent
        }
        HttpTransport transport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
            ? new UrlConnectionTransport(null)
            : new ApacheClientTransport(AndroidHttpClient.newInstance(userAgent));
        DefaultNetwork network = new DefaultNetwork(transport, new BytePool(4096));
        // The disk cache limit is 5242880 bytes, which is 5 × 1024 × 1024.
        RequestPipeline queue = new RequestPipeline(new DiskCache(cacheFile, 5242880), network, 3);
        VolleyHolder.requestQueue = queue;

        // stop running workers before starting new ones
        CacheWorker runningCacheWorker = queue.cacheWorker;
        if (runningCacheWorker != null) {
          runningCacheWorker.quit = true;
          runningCacheWorker.interrupt();
        }
        for (int i = 0; i < queue.networkWorkers.length; i++) {
          if (queue.networkWorkers[i] != null) {
            NetworkWorker runningWorker = queue.networkWorkers[i];
            runningWorker.quit = true;
            runningWorker.interrupt();
          }
        }

        // One cache worker plus one network worker per networkWorkers slot, all started on
        // queue.executor.
        CacheWorker cacheWorker = queue.cacheWorker =
            new CacheWorker(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
        queue.executor.execute(cacheWorker);
        for (int i = 0; i < queue.networkWorkers.length; i++) {
          NetworkWorker worker =
              new NetworkWorker(queue.networkQueue, queue.network, queue.cache, queue.delivery);
          queue.networkWorkers[i] = worker;
          queue.executor.execute(worker);
        }
      }
    }
    LogUtil.debug("Volley", "defaultCacheParentDir=" + StorageUtil.getDiskCacheDir(context, "volley"));

    // Only one SdkRuntime is created per process, even under concurrent init.
    synchronized (SdkRuntime.class) {
      if (SdkRuntime.instance == null) {
        SdkRuntime.instance = new SdkRuntime(context);
      }
    }

    // Skipping device info leaves every identifier below untouched, but screen size is still
    // loaded afterwards.
    if (!AppConfig.skipDeviceInfo) {
      if (StringUtil.isEmpty(DeviceInfo.imei)) {
        String imei = AppConfig.getString("imei", "", context);
        if (StringUtil.isEmpty(imei)) {
          TelephonyManager telephonyMgr =
              (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
          String newId = "";
          try {
            // Any exception in this block leaves the stored id empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              newId = telephonyMgr.getImei();
            } else {
              // getDeviceId is used unless the reflective lookup completed
              boolean resolved = false;
              if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Class<? extends TelephonyManager> tManagerCls = telephonyMgr.getClass();
                try {
                  Method method = tManagerCls.getDeclaredMethod("getImei");
                  Object result = method.invoke(telephonyMgr);
                  if (result instanceof String) {
                    newId = (String) result;
                  }
                  // A null id or one shorter than 14 characters from getImei is replaced by
                  // getDeviceId.
                  boolean imeiValid = newId != null && newId.length() >= 14;
                  if (!imeiValid) {
                    LogUtil.info("ImeiError", "got invalid IMEI by " +
                        "TelephonyManager#getImei:" + newId);
                    newId = telephonyMgr.getDeviceId();
                    LogUtil.info("ImeiError", "use IMEI  by " +
                        "TelephonyManager#getDeviceId :" + newId);
                  }
                  resolved = true;
                } catch (NoSuchMethodException e) {
                  e.printStackTrace();
                } catch (IllegalAccessException e) {
                  e.printStackTrace();
                } catch (InvocationTargetException e) {
                  e.printStackTrace();
                }
              }
              // If reflection fails, getDeviceId is used instead.
              if (!resolved) {
                newId = telephonyMgr.getDeviceId();
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
            newId = "";
          }
          // Even an empty id is stored, but it fails the empty check above, so the next call
          // queries again.
          AppConfig.putString("imei", newId, context);
          imei = newId;
        }

        DeviceInfo.imei = imei;
      }

      if (StringUtil.isEmpty(DeviceInfo.imsi)) {
        String imsi = AppConfig.getString("imsi", "", context);
        if (StringUtil.isEmpty(imsi)) {
          TelephonyManager telephonyMgr =
              (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
          imsi = "";
          try {
            imsi = telephonyMgr.getSubscriberId();
          } catch (Exception e) {
          }
          AppConfig.putString("imsi", imsi, context);
        }

        DeviceInfo.imsi = imsi;
      }

      if (StringUtil.isEmpty(DeviceInfo.mac)) {
        String macAddress = AppConfig.getString("mac", "", context);
        if (StringUtil.isEmpty(macAddress)) {
          WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
          int status = wifiMgr.getWifiState();
          // When wifi is disabled, the fixed fallback address is stored as a real value, so later
          // calls reuse it even after wifi is enabled.
          if (status != WifiManager.WIFI_STATE_ENABLED ) {
            LogUtil.warn("MacAddress", "getMacAddress: wifi not enable,return default");
            macAddress = "02:00:00:00:00:00";
          } else {
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();

            if (wifiInfo != null && "02:00:00:00:00:00"
                .equals(wifiInfo.getMacAddress())) {
              try {
                macAddress = AppConfig.getMacAddress();
                if (macAddress == null) {
                  macAddress = AppConfig.getMacAddressFromWifi(wifiMgr);
                }
              } catch (Exception e) {
                macAddress = "02:00:00:00:00:00";
              }
            } else {
              if (wifiInfo != null && null !=
                  wifiInfo.getMacAddress()) {
                macAddress = wifiInfo.getMacAddress();
              } else {
                macAddress = "";
              }
            }
          }
          // Only a non-empty address is persisted; an empty one is retried on the next call.
          if (StringUtil.isNotEmpty(macAddress)) {
            AppConfig.putString("mac", macAddress, context);
          } else {
            macAddress = "";
          }
        }

        DeviceInfo.mac = macAddress;
      }

      if (StringUtil.isEmpty(DeviceInfo.bssids)) {
        // Never persisted; rescanned on each call while still empty.
        DeviceInfo.bssids = getBssidList(context);
      }

      if (StringUtil.isEmpty(DeviceInfo.providerName)) {
        // This method never writes providersName back, so an IMSI that matches none of the
        // prefixes leaves the name empty.
        String opName = AppConfig.getString("providersName", "", context);
        if (StringUtil.isEmpty(opName)) {
          TelephonyManager telephonyMgr =
              (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
          String imsi = "";
          try {
            imsi = telephonyMgr.getSubscriberId();
          } catch (Exception e) {
          }
          LogUtil.verbose("op", "imsi:" + imsi);
          if (StringUtil.isNotEmpty(imsi)) {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")
                || imsi.startsWith("46007")) {
              opName = "CMCC";
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
              opName = "CUCC";
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
              opName = "CTCC";
            }
          }

        }
        DeviceInfo.providerName = opName;
      }

      if (StringUtil.isEmpty(DeviceInfo.androidId)) {
        DeviceInfo.androidId = Settings.Secure.
            getString(context.getContentResolver(), "android_id");
      }

      if (StringUtil.isEmpty(DeviceInfo.deviceDetail)) {
        DeviceInfo.loadDeviceDetail(context);
      }

      if (StringUtil.isEmpty(DeviceInfo.networkType)) {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A mobile connection with a default proxy host gives 1, which leaves networkType unset.
        int connectivityState = 0;

        if (activeNetInfo != null && activeNetInfo.isConnected()) {
          String typeName = activeNetInfo.getTypeName();
          if (typeName.equalsIgnoreCase("WIFI")) {
            connectivityState = 8;
          } else if (typeName.equalsIgnoreCase("MOBILE")) {
            if (!TextUtils.isEmpty(android.net.Proxy.getDefaultHost()))
            {
              connectivityState = 1;
            } else {
              boolean is3G =
                  isFastMobileNetwork(context);
              if (is3G) {
                connectivityState = 3;
              } else {
                connectivityState = 2;
              }
            }
          } else {
            connectivityState = 0;
          }
        } else {
          connectivityState = 0;
        }
        // other states leave the network type unset
        switch (connectivityState) {
          case 2:
            DeviceInfo.networkType = "2G";
            break;
          case 3:
            DeviceInfo.networkType = "3G";
            break;
          case 8:
            DeviceInfo.networkType = "WIFI";
            break;
          default:
            break;
        }
        LogUtil.info("获取网络：" + DeviceInfo.networkType);
      }
      // A failed refresh is only logged and does not stop the remaining steps.
      try {
        AppConfig.refresh(context);
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (StringUtil.isEmpty(DeviceInfo.userAgent)) {
        String ua = "";
        // If the public call throws, ua stays empty; only the older reflective path falls back to
        // the http.agent property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          try {
            ua = WebSettings.getDefaultUserAgent(context);
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          try {
            Constructor<WebSettings> constructor =
                WebSettings.class
                    .getDeclaredConstructor(new Class[] { Context.class, WebView.class });
            constructor.setAccessible(true);
            try {
              WebSettings settings = constructor.newInstance(new Object[] { context, null });
              ua = settings.getUserAgentString();
            } finally {
              constructor.setAccessible(false);
            }
          } catch (Exception e) {
            ua = System.getProperty("http.agent");
          }
        }
        DeviceInfo.userAgent = ua;
        LogUtil.info("获取user-agent：" + DeviceInfo.userAgent);
      }

      // Zero means not loaded; a failure resets it to 0 so the next call retries.
      if (DeviceInfo.statusBarHeight
          == 0) {
        try {
          Class<?> c = Class.forName("com.android.internal.R$dimen");
          Object obj = c.newInstance();
          Field field = c.getField("status_bar_height");
          int statusBarHeightId =
              Integer.parseInt(field.get(obj).toString());
          DeviceInfo.statusBarHeight = context.getResources()
              .getDimensionPixelSize(statusBarHeightId);
        } catch (Exception e) {
          DeviceInfo.statusBarHeight = 0;
          e.printStackTrace();
        }
      }

      if (StringUtil.isEmpty(DeviceInfo.country)) {
        DeviceInfo.country = DeviceInfo.getCountry(context);
        LogUtil.verbose("deviceinfo", "country:" + DeviceInfo.country);
      }
    }

    // Runs even when device info is skipped; either dimension being 0 triggers a reload.
    if (DeviceInfo.screenWidth == 0 || DeviceInfo.screenHeight == 0) {
      LogUtil.info("手机分辨率w：" + DeviceInfo.screenWidth + "  h:" + DeviceInfo.screenHeight);
      DeviceInfo.loadScreenSize(context);
    }
  }

  /**
   * True marks the connection as 3G in doInit; unknown and unlisted network types count as 2G.
   */
  private static boolean isFastMobileNetwork(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    switch (telephonyManager.getNetworkType()) {
      case TelephonyManager.NETWORK_TYPE_1xRTT:
        return false;
      case TelephonyManager.NETWORK_TYPE_CDMA:
        return false;
      case TelephonyManager.NETWORK_TYPE_EDGE:
        return false;
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
        return true;
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
        return true;
      case TelephonyManager.NETWORK_TYPE_GPRS:
        return false;
      case TelephonyManager.NETWORK_TYPE_HSDPA:
        return true;
      case TelephonyManager.NETWORK_TYPE_HSPA:
        return true;
      case TelephonyManager.NETWORK_TYPE_HSUPA:
        return true;
      case TelephonyManager.NETWORK_TYPE_UMTS:
        return true;
      case TelephonyManager.NETWORK_TYPE_EHRPD:
        return true;
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
        return true;
      case TelephonyManager.NETWORK_TYPE_HSPAP:
        return true;
      case TelephonyManager.NETWORK_TYPE_IDEN:
        return false;
      case TelephonyManager.NETWORK_TYPE_LTE:
        return true;
      case TelephonyManager.NETWORK_TYPE_UNKNOWN:
      default:
        return false;
    }
  }

  /**
   * 获取附近 wifi 的 BSSID，最多20个，以逗号分隔
   *
   * @return BSSID 列表
   */
  private static String getBssidList(Context context) {
    StringBuilder sb = new StringBuilder();
    List<String> bssids;
    try {
      WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      List<android.net.wifi.ScanResult> scanResults = wm.getScanResults();
      bssids = new ArrayList<>(scanResults.size());
      for (android.net.wifi.ScanResult scanResult: wm.getScanResults()) {
        bssids.add(scanResult.BSSID);
      }
    } catch (Exception e) {
      bssids = Collections.emptyList();
    }

    final int NETWORK_LIMIT = 20;
    final int size = bssids.size();
    for (int i = 0; i < size; i++) {
      if (i >= NETWORK_LIMIT) {
        break;
      }
      sb.append(bssids.get(i)).append(',');
    }

    // Remove the trailing comma
    if (sb.length() > 0) {
      sb.setLength(sb.length() - 1);
    }

    return sb.toString();
  }
}
