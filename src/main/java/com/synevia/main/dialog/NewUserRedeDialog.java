/*
 * Shows a new-user reward dialog with an animated background and an ad template. Its one close
 * button ends in either a video ad request or a call on the host MainActivity. showDialog sets the
 * callback, host activity and isShowVideo before adding the fragment, and those values decide what
 * initView's close listener does. Taps are debounced, and the closable flag lets the close action
 * run at most once per dialog.
 */
package com.synevia.main.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.EventReporter;
import com.synevia.main.R;
import com.synevia.main.databinding.MainActivityReceiveAwardsBinding;
import com.synevia.main.ui.MainActivity;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.common.contract.LoginHelp;

public class NewUserRedeDialog extends BaseAdDialog<MainActivityReceiveAwardsBinding> {
    public Activity mActivity;
    /**
     * Time of the last tap that passed the debounce. Starting at 0 makes the first tap always pass
     * the 300 ms check.
     */
    public long lastClickMillis = 0;
    public NewUserRedeCloseCallback mOnCloseCallback;
    public boolean isShowVideo;
    /**
     * Cleared after the first successful close, so any later tap does nothing.
     */
    public boolean closable = true;

    public NewUserRedeDialog() {
    }

    /**
     * Adds itself immediately with only the callback set, so isShowVideo stays false and mActivity
     * stays null. A close then neither requests a video nor calls MainActivity.
     */
    public NewUserRedeDialog(FragmentActivity activity, NewUserRedeCloseCallback closeCallback) {
        this.mOnCloseCallback = closeCallback;
        activity.getSupportFragmentManager().beginTransaction().add(this, "newUserRede").commitAllowingStateLoss();
    }

    public static void showDialog(FragmentActivity activity, boolean isShowVideo, NewUserRedeCloseCallback closeCallback) {
        NewUserRedeDialog newUserRedeDialog = new NewUserRedeDialog();
        newUserRedeDialog.setOnCloseCallback(closeCallback);
        newUserRedeDialog.setActivity(activity);
        newUserRedeDialog.setIsShowVideo(isShowVideo);
        activity.getSupportFragmentManager().beginTransaction().add(newUserRedeDialog, "newUserRede").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_receive_awards;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        if (dataBinding == null) {
            return;
        }
        //背景动画
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.doublod_btn_anim_bg);
        dataBinding.ivNewBg.startAnimation(animation);

        dataBinding.ivClose2.setOnClickListener(view -> {
            // With lastClickMillis at 1000, a tap at 1200 is only 200 ms later and is ignored
            // without updating the time. A tap at 1400 passes.
            if (System.currentTimeMillis() - lastClickMillis > 300) {
                // Acts only while the binding holds no bonus skin bean and no close has run yet.
                if (dataBinding.getBonusSkinBean() == null && closable) {
                    EventReporter.report(getActivity(), StatConstants.redeCloseId, StatConstants.redeCloseId);
                    if (isShowVideo) {
                        requestVideoAd();
                    } else {
                        // The award call needs the host to be MainActivity; any other host just
                        // dismisses.
                        if (mActivity != null && mActivity instanceof MainActivity) {
                            ((MainActivity) mActivity).getNewUserAward();
                        }
                    }
                    disMissDialog();
                    closable = false;
                }
                // Updated on every tap that passes the debounce, even when the close condition
                // fails.
                lastClickMillis = System.currentTimeMillis();
            }
        });
        openCloseBtnDelay(dataBinding.ivClose2);
        loadTemeplate(dataBinding.rlAdDiv2, dataBinding.rlAdDivBg2, dataBinding.ivClose2);
    }

    public void setTextViewStyles(TextView tv) {
        // The gradient is vertical, from y 0 to the text size, so it spans about one line of text.
        // CLAMP extends the end colors beyond that range.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, tv.getPaint().getTextSize(),
                Color.parseColor("#FF5DFFB9"), Color.parseColor("#FFEEEEEE"), Shader.TileMode.CLAMP);
        tv.getPaint().setShader(linearGradient);
        tv.invalidate();
    }

    /**
     * 开始视频广告
     */
    private void requestVideoAd() {
        // When goLogin returns true it has already started navigation, so no video is requested.
        if (goLogin()) {
            return;
        }
        // Calls the routed service's onRequestAdVideo method with a fixed argument array that
        // carries the host activity.
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                "onRequestAdVideo", new Object[]{false, mActivity, 8, 0, 0, ""});
    }

    /**
     * Returns true only when isLogin reports true, and in that case starts navigation to the login
     * route first.
     */
    public boolean goLogin() {
        if (LoginHelp.getInstance().isLogin()) {
            RouteProvider.get().build("/login/Login").navigation();
            return true;
        }
        return false;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setOnCloseCallback(NewUserRedeCloseCallback mOnCloseCallback) {
        this.mOnCloseCallback = mOnCloseCallback;
    }

    public void setIsShowVideo(boolean isShowVideo) {
        this.isShowVideo = isShowVideo;
    }

    public interface NewUserRedeCloseCallback {
    }
}
