/*
 * Passes activity creation, resume and pause events to helper singletons, and shows an ad on
 * chosen screen transitions. On each resume, checkSkipActivity compares the newly shown activity's
 * local class name with the name stored at the previous resume. Returning to the settings screen
 * from one of two listed screens triggers showAd. Returning to the main screen from one of seven
 * listed screens also triggers it. The stored name is replaced after every check, so the check
 * relies on seeing every resume in order.
 */
package com.helper.adhelper.config.skipvideo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.optimize.ActivityHelper;
import com.obvadex.optimize.ActivityTracker;
import com.obvadex.optimize.AdManager;

/**
 * 监听 Activity 顶部Activity
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {


    /**
     * Starts empty, so the first resume never matches a listed predecessor and shows no ad.
     */
    public String lastActivityName ="";

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityHelper.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The tracker is updated before the check, and showAd later reads the top activity from
        // this tracker.
        ActivityTracker.getInstance().onResumed(activity);
        checkSkipActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        ActivityTracker.getInstance().onPaused(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }


    public final void checkSkipActivity(@NonNull Activity activity){
        if(activity ==null) return;
        String appearActivityName = activity.getLocalClassName();

        if(appearActivityName!=null){

            //重新显示设置页面
            if(appearActivityName.equals("com.obvadex.mine.ui.SettingActivity")){
                if(lastActivityName.equals("com.obvadex.web.ui.WebViewObjActivity")
                        || lastActivityName.equals("com.obvadex.mine.ui.UserCenterActivity")){
                    showAd();
                }
            }


            //回到首页
            if(appearActivityName.equals("com.synevia.main.ui.MainActivity")){
                if(lastActivityName.equals("com.obvadex.lucklottery.LuckLotteryActivity")
                        || lastActivityName.equals("com.zalsabex.mall.ui.SearchActivity")
                        || lastActivityName.equals("com.obvadex.mine.ui.SettingActivity")
                        || lastActivityName.equals("com.obvadex.guessword.GuessActivity")
                        || lastActivityName.equals("com.obvadex.video.VideoActivity")
                        || lastActivityName.equals("com.zalsabex.cdk.ui.CDKeyTutorialsActivity")
                        || lastActivityName.equals("com.obvadex.web.ui.WebViewObjActivity")){
                    showAd();
                }
            }

        }

        // Stored only after the comparisons, so they see the previous screen. For example,
        // WebViewObjActivity followed by SettingActivity shows an ad, and the next resume then
        // compares against SettingActivity.
        lastActivityName = appearActivityName;

    }

    public void showAd(){
        // Shows the ad on the tracker's top activity, not on the activity passed to the check. The
        // placement string and null are handed to AdManager unchanged.
        AdManager.getInstance().show(ActivityTracker.getInstance().getTopActivity(), "95731",null);
    }

}
