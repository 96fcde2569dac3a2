/*
 * Shows the coupon reward dialog for one app task held in `bean`. It plays a one-shot GIF and then
 * reveals the reward panel with either an open-app button (status up to 4) or a collect button
 * (status 5). Opening the app sets status 5, and on the next resume the dialog switches to the
 * collect state. Reward status is observed through `AdStatusManager` live data, which also decides
 * whether a withdraw notice follows collection. `setBean` must be called before the view is
 * created, because `initView` reads the bean right away.
 */
package com.obvadex.integral.widget;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.obvadex.optimize.AdManager;
import com.obvadex.optimize.AdSdk;
import com.obvadex.optimize.AdStatusManager;
import com.obvadex.optimize.AnimUtils;
import com.obvadex.optimize.AppDownloadTask;
import com.obvadex.optimize.AppLauncher;
import com.obvadex.optimize.GifAnimDrawable;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.IntegralManager;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.integral.R;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.integral.databinding.IntegralDialogCouponRewardBinding;

import java.io.IOException;

public class IntegralCouponRewardDialog extends AbstractFragmentDialog<IntegralDialogCouponRewardBinding> {

    public IntegralDto.DataBean bean;
    public AbstractFragmentDialog.CancelListener cancelListener;
    /**
     * Set only after `startApp` finds the app installed. `onResume` uses it to tell a return from
     * the launched app apart from other resumes.
     */
    public boolean startAppClick = false;
    /**
     * Turns true only when observed status data matches a withdraw and the bean is at status 5.
     * The collect button then shows `IntegralWithdrawNotifyDialog`.
     */
    public boolean fitWithdraw;

    public IntegralCouponRewardDialog() {
        super(false, false);
        fitWithdraw = false;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_dialog_coupon_reward;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        // Closing cancels, dismisses, then requests an interstitial ad. The collect button below
        // cancels and dismisses but loads no ad.
        dataBinding.ivClose.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            disMissDialog();
            loadInterstitial();
        });
        // Every action area starts hidden. The GIF end listener reveals the reward panel, and the
        // close button appears after 3 s.
        dataBinding.ivClose.setVisibility(View.GONE);
        dataBinding.ivIconGet.setVisibility(View.GONE);
        dataBinding.rlData.setVisibility(View.GONE);
        dataBinding.clOpenApp.setVisibility(View.GONE);

        // Shows `×3` before the app has been opened and `×1` after. For example, status 2 gives
        // `×3` and status 5 gives `×1`.
        dataBinding.tvCouponNum.setText(String.format("×%d", (bean.status <= 4? 3 : 1)));
        getCouponReward(bean);

        if (!TextUtils.isEmpty(bean.icon)) {
            ImageLoader.load(getContext(), bean.icon, dataBinding.ivAppLogo);
        }
        dataBinding.tvAppName.setText(bean.name);
        dataBinding.ivIconOpenTaste.setOnClickListener(view -> {
            startApp(bean);
        });
        dataBinding.ivIconGet.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (fitWithdraw) {
                IntegralWithdrawNotifyDialog.showDialog(getActivity());
            }
            disMissDialog();
        });
        dataBinding.ivClose.postDelayed(() -> dataBinding.ivClose.setVisibility(View.VISIBLE), 3000);
        try {
            GifAnimDrawable anim;
            anim = new GifAnimDrawable(getResources(), R.drawable.integral_gif_three);
            anim.setLoopCount(1);
            // Runs when the single GIF loop ends. Status 4 or below shows the open-app button, and
            // status 5 shows the collect button. A status above 5 shows neither.
            anim.setAnimationListener(loop -> {
                dataBinding.rlData.setVisibility(View.VISIBLE);
                AnimUtils.shine(dataBinding.ivLight, 5000, null);
                if (bean.status <= 4) {
                    dataBinding.clOpenApp.setVisibility(View.VISIBLE);
                }
                if (bean.status == 5) {
                    dataBinding.ivIconGet.setVisibility(View.VISIBLE);
                }
            });
            dataBinding.ivGifBg.setImageDrawable(anim);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadInterstitial() {
        AdManager.getInstance().loadAd(AdSdk.getInstance().getContext(), "95731", null);
    }

    private void getCouponReward(IntegralDto.DataBean dataBean) {
        // The observer is bound to the dialog's lifecycle. Every emission refreshes
        // `IntegralManager` data, whether or not it matched a withdraw.
        AdStatusManager.getStatusLiveData(dataBean.pkg, dataBean.status).observe(this, result -> {
            if (result != null && result.matchWithDraw && dataBean.status == 5) {
                fitWithdraw = true;
            }
            IntegralManager.getInstance().refreshData();
        });
    }

    /**
     * If the app is installed, a deep link is preferred over a plain launch. Only the plain launch
     * reports status 5 (with material type 2). Both paths mark the task opened. If the app is not
     * installed, a finished download is installed; otherwise a new download starts.
     */
    private void startApp(IntegralDto.DataBean item) {
        if (AppLauncher.isInstalled(item.pkg)) {
            if (!TextUtils.isEmpty(item.deepLink)) {
                AppLauncher.openDeepLink(item.deepLink);
            } else if (!TextUtils.isEmpty(item.pkg)) {
                AppLauncher.launchApp(item.pkg);
                AdStatusManager.reportAdStatus(item.pkg, item.name, item.downloadUrl, item.deepLink, item.icon
                        , 5, item.type, item.taskText, item.desc, item.type, item.adType, item.adId
                        , 2);
            }
            startAppClick = true;
            item.status = 5;
        } else {
            if (DownloadHelper.isDownloadComplete(item.downloadUrl)) {
                if (DownloadHelper.isDownloadComplete(item.downloadUrl)) {
                    String downloadCompletePath = DownloadHelper.getDownloadCompletePath(item.downloadUrl);
                    DownloadHelper.installApp(getContext(), downloadCompletePath);
                }
            } else {
                new AppDownloadTask().download(item);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning from the launched app, the dialog switches to the collect state with a
        // count of 1 and queries the reward again for status 5.
        if (startAppClick && bean.status == 5) {
            dataBinding.clOpenApp.setVisibility(View.GONE);
            dataBinding.ivIconGet.setVisibility(View.VISIBLE);
            dataBinding.tvCouponNum.setText(String.valueOf(1));
            getCouponReward(bean);
        }
    }

    /**
     * Returns this dialog so the setters can be chained before showing.
     */
    public IntegralCouponRewardDialog setBean(IntegralDto.DataBean bean) {
        this.bean = bean;
        return this;
    }

    public IntegralCouponRewardDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }
}
