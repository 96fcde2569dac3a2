/*
 * Shows the task rewards dialog: it lists the tasks from IntegralTaskManager, tallies the coupons
 * they award, and lets the user install or open each task's app. A row's button calls
 * integralItemClick, which registers an install/open listener for the package and then opens the
 * app, installs a finished download, or starts a download. That click path and the listener
 * callbacks both write the shared fields clickStart and dataBeanCurrent. onResume reads them when
 * the user comes back to show IntegralCouponRewardDialog for that task. Cancelling that reward
 * dialog closes this one and notifies the caller's CancelListener.
 */
package com.obvadex.integral.widget;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.AdConfig;
import com.obvadex.optimize.AdLoader;
import com.obvadex.optimize.AnimatedGifDrawable;
import com.obvadex.optimize.AppDownloader;
import com.obvadex.optimize.AppInstallChecker;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.InstallMonitor;
import com.obvadex.optimize.IntegralTaskManager;
import com.obvadex.optimize.Logger;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.optimize.TaskReporter;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.integral.R;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.integral.databinding.IntegralDialogGiftBinding;
import com.obvadex.integral.listener.InstallListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：积分墙任务完成领取奖励弹框</p>
 */
public class IntegralGetGiftDialog extends AbstractFragmentDialog<IntegralDialogGiftBinding> {
    /**
     * Rows to display; initView replaces this with the task manager's list and closes the dialog
     * at once if that list is null.
     */
    public List<IntegralDto.DataBean> beanList = new ArrayList<>();
    /**
     * Coupons summed over all rows: 1 for a status-5 task, 3 for any other. Reset with the rows in
     * addIntegralItem.
     */
    public int totalCouponNum;
    /**
     * Set once a task has been launched, installed or opened; onResume shows the coupon reward
     * only while this is true.
     */
    public boolean clickStart = false;
    public CancelListener cancelListener;
    /**
     * Task last clicked or last reported installed/opened by the listener; it becomes the bean of
     * the reward dialog.
     */
    public IntegralDto.DataBean dataBeanCurrent;
    /**
     * Kept so that onResume does not stack a second reward dialog while one is showing and not
     * hidden.
     */
    public IntegralCouponRewardDialog integralCouponRewardDialog;

    public IntegralGetGiftDialog() {
        super(false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_dialog_gift;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        beanList = IntegralTaskManager.getInstance().getTaskList();
        if(beanList == null) {
            disMissDialog();
            return;
        }
        // Closing both dismisses the dialog and requests an interstitial ad.
        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
            loadInterstitial();
        });

        // The close button, rows and hints all start hidden; the close button returns after a
        // delay and the rest after the gif.
        dataBinding.ivClose.setVisibility(View.GONE);
        dataBinding.llData.setVisibility(View.GONE);
        dataBinding.tvAllowHint.setVisibility(View.GONE);
        dataBinding.llCompleteHint.setVisibility(View.GONE);
        dataBinding.tvAllowHint.setText(String.format("请务必允许\"%s\"安装应用", getString(R.string.app_name)));
        // 3 * 1000 = 3000 ms, so the close button appears three seconds after the view is set up.
        dataBinding.ivClose.postDelayed(() -> dataBinding.ivClose.setVisibility(View.VISIBLE), 3 * 1000);
        try {
            // Background gif follows the row count: 0 or 1 rows keep the first, 2 rows pick the
            // second, and 3 or more (e.g. 5) pick the third.
            int bg = R.drawable.integral_gif_one;
            if (beanList.size() == 2) {
                bg = R.drawable.integral_gif_two;
            } else if (beanList.size() >= 3) {
                bg = R.drawable.integral_gif_three;
            }
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ScreenUtils.dp2px(65);
            layoutParams.rightMargin = ScreenUtils.dp2px(70);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            dataBinding.llData.setPadding(0,0,0, ScreenUtils.dp2px(10));
            dataBinding.llData.setLayoutParams(layoutParams);
            AnimatedGifDrawable gifDrawable = new AnimatedGifDrawable(getResources(), bg);
            // Loop count 1 makes the gif play a single time.
            gifDrawable.setLoopCount(1);
            // Show the task list once the gif animation has played
            gifDrawable.setAnimationListener(i -> {
                dataBinding.llData.setVisibility(View.VISIBLE);
                dataBinding.tvAllowHint.setVisibility(View.VISIBLE);
                dataBinding.llCompleteHint.setVisibility(View.VISIBLE);
            });
            dataBinding.ivGifBg.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Clears old rows before adding, so rerunning initView does not duplicate them.
        dataBinding.llData.removeAllViews();
        addIntegralItem();
    }

    @SuppressLint("DefaultLocale")
    private void addIntegralItem() {
        // Reset before the loop so the total covers only the rows built in this pass.
        totalCouponNum = 0;
        for (int i = 0; i < beanList.size(); i++) {
            IntegralDto.DataBean data = beanList.get(i);
            // Inflated without a parent, so the row's layout params are set explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.integral_dialog_gift_item, null);
            final LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows after the first get a 10dp top gap; the first sits flush.
            if (i > 0) {
                lp.topMargin = ScreenUtils.dp2px(10);
            }
            view.setLayoutParams(lp);
            ImageView ivAppLogo = view.findViewById(R.id.iv_app_logo);
            if (!TextUtils.isEmpty(data.icon)) {
                ImageLoader.load(getContext(), data.icon, ivAppLogo);
            }
            TextView tvAppName = view.findViewById(R.id.tv_app_name);
            tvAppName.setText(data.name);

            StrokeTextView tvBtn = view.findViewById(R.id.tv_btn);
            // Status 4 or below gets the install label and higher statuses get the open label; an
            // already installed package always gets the open label.
            tvBtn.setText(data.status <=4 ?  "安装并体验" :  "立即体验");
            if(AppInstallChecker.isInstalled(data.pkg)) {
                tvBtn.setText("立即体验");
            }
            tvBtn.setOnClickListener(v -> integralItemClick(data));
            TextView tvCouponNum = view.findViewById(R.id.tv_coupon_num);
            // Status 5 awards 1 coupon and anything else 3; e.g. statuses [5, 2, 3] give 1 + 3 + 3
            // = 7 in the total label.
            if(data.status == 5) {
                tvCouponNum.setText(String.format("×%d", 1));
                totalCouponNum += 1;
            } else {
                tvCouponNum.setText(String.format("×%d", 3));
                totalCouponNum += 3;
            }
            dataBinding.llData.addView(view);
        }
        dataBinding.tvTotalCouponNum.setText(String.format("×%d", totalCouponNum));
    }

    private void integralItemClick(IntegralDto.DataBean data) {
        dataBeanCurrent = data;
        // The listener is registered before any launch or install starts, so callbacks fired by
        // that action update this task.
        InstallMonitor.getInstance().register(data.pkg, new InstallListener() {
            @Override
            public void installComplete(String s) {
                Logger.log("integralLog", "  AppMonitor installComplete ");
                clickStart = true;
                // Install lowers any status up to 4 to exactly 4 but leaves a status above 4
                // unchanged; the report always carries 4.
                if(data.status <= 4) {
                    data.status = 4;
                }
                TaskReporter.report(data.pkg, data.name, data.downloadUrl, data.deepLink, data.icon,
                        4, data.type, data.taskText, data.desc,data.type, data.adType, data.adId,2);
                dataBeanCurrent = data;
            }

            @Override
            public void appOpened(String s) {
                dataBeanCurrent = data;
                clickStart = true;
                // Opening the app marks the task as status 5, reports it, and completes it with
                // the manager.
                data.status = 5;
                TaskReporter.report(data.pkg, data.name, data.downloadUrl, data.deepLink, data.icon,
                        5, data.type, data.taskText, data.desc,data.type, data.adType, data.adId,2);
                IntegralTaskManager.getInstance().completeTask(data);
            }
        });
        // Installed apps open through the deep link when one is set, otherwise by package; only
        // the package launch reports status 5 here. Either way the task is completed and
        // clickStart is set, even when both fields are empty.
        if(AppInstallChecker.isInstalled(data.pkg)) {
            if(!TextUtils.isEmpty(data.deepLink)) {
                AppInstallChecker.openDeepLink(data.deepLink);
            } else if(!TextUtils.isEmpty(data.pkg)) {
                AppInstallChecker.launchApp(data.pkg);
                TaskReporter.report(data.pkg, data.name, data.downloadUrl, data.deepLink, data.icon,
                        5, data.type, data.taskText, data.desc,data.type, data.adType, data.adId,2);
            }
            clickStart = true;
            IntegralTaskManager.getInstance().completeTask(data);
        } else  {
            // Not installed: a finished download is installed from its saved path; otherwise a
            // toast shows and a download starts with no callback.
            if(DownloadHelper.isDownloadComplete(data.downloadUrl)) {
                if(DownloadHelper.isDownloadComplete(data.downloadUrl)) {
                    String path = DownloadHelper.getDownloadCompletePath(data.downloadUrl);
                    DownloadHelper.installApp(getContext(), path);
                }
            }   else {
                ToastUtils.showToast(getContext(),"下载中...");
                new AppDownloader().download(data, null);
            }
        }
    }

    public void loadInterstitial() {
        // Requests an interstitial for the configured host and a fixed slot id, with no result
        // listener.
        AdLoader.getInstance().loadAd(AdConfig.getInstance().getHost(), "95731", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Runs when the user comes back from another app; it only acts after a task was started
        // and while the activity is alive.
        if (activity != null && !activity.isFinishing() && clickStart && dataBeanCurrent != null) {
            if(integralCouponRewardDialog == null || integralCouponRewardDialog.isHidden()) {
                 integralCouponRewardDialog = new IntegralCouponRewardDialog().setBean(dataBeanCurrent)
                         .setCancelListener(() -> {
                             disMissDialog();
                             if(cancelListener != null) {
                                 cancelListener.onCancel();
                             }
                         });
                integralCouponRewardDialog.show(activity.getSupportFragmentManager(), null);
            }
        }
    }


    /**
     * Returns this so it can be chained after the constructor.
     */
    public IntegralGetGiftDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }
}
