/*
 * Runs the splash screen and ends by showing a splash ad through the base SplashActivity or by
 * opening MainActivity directly. Ad SDK startup waits for a privacy agreement, and phone-state and
 * storage permissions are requested first. Control runs from onCreate to checkDeal, which shows
 * the agreement dialog on first launch, then to checkAndRequestPermission and showSplash;
 * onRequestPermissionsResult rejoins at showSplash. Two persisted flags drive this: DEAL in
 * SpHelper's store decides whether the dialog appears, and "agreement_first" in ParamsBuilder
 * decides whether the SDKs start and whether showSplash shows an ad. The listener's turnToNext is
 * the way out to MainActivity after the ad.
 */
package com.synevia.main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.common.adsdk.listener.SplashListener;
import com.obvadex.optimize.AdConfig;
import com.obvadex.optimize.AdInitHelper;
import com.obvadex.optimize.AdSdkManager;
import com.obvadex.optimize.AppInitializer;
import com.obvadex.optimize.ChannelHelper;
import com.obvadex.optimize.ChannelInfo;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.ImmersionBarHelper;
import com.obvadex.optimize.ParamsBuilder;
import com.obvadex.optimize.PrivacyHelper;
import com.obvadex.optimize.ScreenAdapter;
import com.obvadex.optimize.SpHelper;
import com.synevia.main.R;
import com.synevia.main.common.CommonParams;
import com.synevia.main.dialog.PersonGuideDialog;
import com.obvadex.common.contract.LoginHelp;
import com.gyf.immersionbar.BarHide;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity2 extends com.helper.adhelper.activity.SplashActivity {

    /**
     * Key of the agreed flag in SpHelper's store; checkDeal reads it, and only the dialog's
     * confirm callback sets it to true.
     */
    public static final String DEAL = "main_agree_deal";

    /**
     * Bound to the looper of the thread that creates the activity; onDestroy clears all its
     * callbacks and messages.
     */
    public Handler mHandler = new Handler(Looper.myLooper());

    /**
     * The ad and news SDKs start only after agreement: onCreate calls this only when "agreement_first" is
     * set, and on first launch the dialog's confirm callback calls it instead.
     */
    @Override
    public void loadSplashAD() {
        AdConfig.getInstance().init(getApplication());
        AdInitHelper.getInstance().init(getApplication().getApplicationContext());
        AdSdkManager.getInstance().init(getApplication(), "YOUR_APP_ID", "YOUR_APP_SECRET");
        AppInitializer.init(getApplication(), DensityUtils.getAppKey(), ChannelHelper.getChannel(), "YOUR_APP_KEY", "YOUR_APP_SECRET", false, true);
        // The base loading runs last, after the SDK initializations above.
        super.loadSplashAD();
    }

    /**
     * finish removes the splash from the back stack, so pressing Back in MainActivity does not
     * return here.
     */
    private void goToMain() {
        MainActivity.start(this);
        finish();
    }


    /**
     * Only turnToNext acts; the other callbacks are empty, so ad load, show, error and click
     * events trigger nothing here.
     */
    public SplashListener splashListener = new SplashListener() {

        @Override
        public void onAdStatus(int position, Object obj) {

        }

        @Override
        public void onAdLoad() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdExposure() {

        }

        @Override
        public void onAdDismissed() {

        }

        @Override
        public void onAdError(int i, String s) {
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void turnToNext() {
            goToMain();
        }
    };

    @Override
    public SplashListener getSplashListener() {
        return splashListener;
    }

    @Override
    public String getMainSplashAdID() {
        return "95728";
    }

    @Override
    public String getSecondSplashAdID() {
        return "95771";
    }

    @Override
    public int getSplashTimeOut() {
        return 6000;
    }


    @Override
    public int getLayoutID() {
        return R.layout.main_activity_splash;
    }

    @Override
    public ViewGroup getAdContainer() {
        return findViewById(R.id.ad_container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapter.adaptWidth(this, 375.0F);
        ImmersionBarHelper.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();

        // Version, device id and user id go into the ad config before loadSplashAD can run further
        // down.
        AdConfig.getInstance().setAppVersion(DensityUtils.getVersionName());
        AdConfig.getInstance().setDeviceId(DensityUtils.getDeviceId());
        if (!LoginHelp.getInstance().isLogin()) {
            AdConfig.getInstance().setUserId(LoginHelp.getInstance().getUserInfoBean().getId());
        } else {
            // Sets the user id each time loginSuccess emits a non-null user; null emissions are
            // ignored.
            LoginHelp.getInstance().loginSuccess().observeForever(userInfoBean -> {
                if (userInfoBean != null) {
                    AdConfig.getInstance().setUserId(userInfoBean.getId());
                }
            });
        }
        // Users who agreed on an earlier launch start the SDKs here, while first-time users wait
        // for the dialog.
        if (ParamsBuilder.getBoolean("agreement_first", false)) {
            loadSplashAD();
        }
        // Runs in both cases because it also leads on to the permission request and the splash.
        checkDeal();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdConfig.getInstance().release();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues to showSplash whether or not the permissions were granted; requestCode and
        // results are not checked.
        showSplash();
    }

    /**
     * 已同意协议则直接申请权限，否则先弹出协议对话框
     */
    private void checkDeal() {
        if (SpHelper.getInstance().getStore().getBoolean(DEAL, false)) {
            checkAndRequestPermission();
        } else {
            new PersonGuideDialog().setSureListener(() -> {
                loadSplashAD();
                SpHelper.getInstance().getStore().putBoolean(DEAL, true);
                // Set before checkAndRequestPermission, so the showSplash that follows takes the
                // ad path instead of going straight to MainActivity.
                ParamsBuilder.putBoolean("agreement_first", true);
                PrivacyHelper.preInit(getApplication());
                if (!PrivacyHelper.isInited) {
                    PrivacyHelper.init(getApplication());
                }
                checkAndRequestPermission();
            }).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Requests only the permissions still missing. For example, if phone state is granted but
     * neither storage permission is, those two are requested under code 1024. If none are missing,
     * it calls showSplash straight away.
     */
    private void checkAndRequestPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> list = new ArrayList<>();
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.READ_PHONE_STATE);
                }
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (list.size() == 0) {
                    showSplash();
                } else {
                    String[] permissions = new String[list.size()];
                    list.toArray(permissions);
                    requestPermissions(permissions, 1024);
                }
            } else {
                // Below Android M, permissions are granted at install, so there is nothing to
                // request.
                showSplash();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void showSplash() {
        // Refreshes the channel and network parameters before either branch runs.
        ChannelHelper.setChannel(ChannelInfo.getChannel());
        CommonParams.setNetWork();
        // Without the agreement flag loadSplashAD has not run, so the ad is skipped and
        // MainActivity opens directly.
        if (ParamsBuilder.getBoolean("agreement_first", false)) {
            super.showSplash();
        } else {
            goToMain();
        }
    }

    /**
     * Returns true only when all three permissions are already granted, or below Android M.
     * Permissions for which a rationale should be shown are left out of the request.
     */
    public boolean requestPermissionType(Activity activity, int requestCode) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            showSplash();
            return true;
        }
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        List<String> mPermissionList = new ArrayList<>();
        boolean allGranted = true;
        for (String permission : permissions) {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(activity, permission)) {
                // A denied permission that needs a rationale is left out of the request but still
                // counts as not granted, so the method can return false even when nothing is
                // requested and showSplash runs.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    mPermissionList.add(permission);
                }
                allGranted = false;
            }
        }
        String[] mPermissions = new String[mPermissionList.size()];
        if (!mPermissionList.isEmpty()) {//请求权限方法
            ActivityCompat.requestPermissions(activity, mPermissionList.toArray(mPermissions), requestCode);
        } else {
            showSplash();
        }
        return allGranted;
    }

}
