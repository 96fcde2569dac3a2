/*
 * Backs an integral task list: loadData asks the model for the "active" tasks and forwards every
 * task update from the model into mutableLiveData for the view. Click handlers then send each item
 * one way: to a reward request, a video ad through ViewCallback, opening or launching an app,
 * installing a finished download, starting a download, or a detail page. State is shared across
 * calls. mContext must be set by initViewModel first and be both a LifecycleOwner and a
 * FragmentActivity. setController must run before any download reports progress. setCallBack needs
 * mModel to exist.
 */
package com.obvadex.module.integral.list.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.TaskReporter;
import com.obvadex.optimize.AppMonitor;
import com.obvadex.optimize.TaskRecorder;
import com.obvadex.optimize.AppDownloader;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.AppInstallUtils;
import com.obvadex.optimize.LogUtils;
import com.obvadex.optimize.XwHelper;
import com.obvadex.optimize.IntegralListModel;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.common.download.DownloadListener;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.integral.listener.InstallListener;
import com.obvadex.module.integral.list.bean.IntegralActiveChildDto;
import com.obvadex.module.integral.list.bean.IntegralActiveDto;
import com.obvadex.module.integral.list.controller.IntegralListController;
import com.obvadex.module.integral.list.dialog.YinDaoDialog;

public class IntegralListViewModel extends BaseLiveDataViewModel<IntegralListModel> {

    /**
     * Created lazily by getMutaLiveData, so read it through that getter rather than directly.
     */
    public MutableLiveData<IntegralActiveDto> mutableLiveData;
    /**
     * Starts true; while false, onWatchClick never asks for a video ad.
     */
    public boolean mCouldShowVideo = true;
    public ViewCallback mCallBack;
    public IntegralListController integralListController;
    public Context mContext;
    /**
     * Holds the last item passed to openAppClick; the install listener sets it again when its app
     * is installed or opened.
     */
    public IntegralDto.DataBean mDataBean;

    @Override
    public IntegralListModel createModel() {
        return new IntegralListModel();
    }


    /**
     * Creates the LiveData on the first call and returns that same instance on every later call.
     */
    public MutableLiveData<IntegralActiveDto> getMutaLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    /**
     * Implemented by the view; setCallBack hands the same instance to the model as well.
     */
    public interface ViewCallback {
        void loadFinish(Object data);

        void showGetRewardDialog(boolean result);

        void loadVideoAd();
    }


    /**
     * 设置是否能看视频
     *
     * @param show show
     */
    @DNMethodRoute("com.obvadex.module.integral.list.viewmodel.IntegralListViewModel.setCouldShowVideo")
    public void setCouldShowVideo(boolean show) {
        // Set from outside through the route annotation; read only by onWatchClick.
        this.mCouldShowVideo = show;
    }

    @DNMethodRoute("com.obvadex.module.integral.list.viewmodel.IntegralListViewModel.loadData")
    public void loadData() {
        loadIntegralActiveTask("active");
        getTaskList();
    }

    public void loadIntegralActiveTask(String taskType) {
        if (mModel != null) {
            mModel.loadActiveTask(taskType);
        }
    }

    /**
     * Requests an ad only while watches remain, video is allowed and a callback is set. For
     * example, finishCount 3 with count 3 returns at once, while 2 with 3 calls loadVideoAd.
     */
    public void onWatchClick(int finishCount, int count) {
        //浏览点击加广告
        if (finishCount >= count) {
            return;
        }
        if (!mCouldShowVideo) {
            return;
        }
        if (mCallBack != null) {
            mCallBack.loadVideoAd();
        }
    }

    /**
     * Does nothing when the model is absent.
     */
    public void getReward(int taskId, String taskType) {
        if (mModel != null) {
            mModel.requestReward(taskId, taskType);
        }
    }


    /**
     * 打开app数据以及下载
     *
     * @param dataBean data
     * @param type     type
     */
    public void openAppClick(IntegralDto.DataBean dataBean, int type) {
        mDataBean = dataBean;
        // A receiveStatus of 1 claims the reward directly, without opening or downloading
        // anything.
        if (dataBean.receiveStatus == 1) {
            String taskType = "";
            // type 1 maps to "active" and any other value maps to "score"; for example, type 2
            // claims as "score".
            if (type == 1) {
                taskType = "active";
            } else {
                taskType = "score";
            }
            getReward(dataBean.id, taskType);
        } else {
            //注册一个安装监听
            AppMonitor.getInstance().registerInstallListener(dataBean.pkg, new InstallListener() {
                // Reports stage 4 after the app for dataBean.pkg is installed.
                @Override
                public void installComplete(String packageName) {
                    LogUtils.log("integralLog", "  AppMonitor installComplete ");
                    // Only raises the status: a status of 3 becomes 4, while 5 stays 5.
                    if (dataBean.status <= 4) {
                        dataBean.status = 4;
                    }
                    TaskReporter.report(dataBean.pkg, dataBean.name, dataBean.downloadUrl, dataBean.deepLink, dataBean.icon,
                            4, dataBean.type, dataBean.taskText, dataBean.desc, dataBean.type, dataBean.adType, dataBean.adId, 2);
                    mDataBean = dataBean;
                }

                @Override
                public void appOpened(String packageName) {
                    // On open, reports stage 5 and records the item with TaskRecorder.
                    mDataBean = dataBean;
                    TaskReporter.report(dataBean.pkg, dataBean.name, dataBean.downloadUrl, dataBean.deepLink, dataBean.icon,
                            5, dataBean.type, dataBean.taskText, dataBean.desc, dataBean.type, dataBean.adType, dataBean.adId, 2);
                    TaskRecorder.getInstance().record(dataBean);
                }
            });
            // An installed app is opened through its deep link when one exists, otherwise launched
            // by package name. Each path reports stage 5 and shows a toast.
            if (AppInstallUtils.isInstalled(dataBean.pkg)) {
                if (!TextUtils.isEmpty(dataBean.deepLink)) {
                    AppInstallUtils.openDeepLink(dataBean.deepLink);
                    TaskReporter.report(dataBean.pkg, dataBean.name, dataBean.downloadUrl, dataBean.deepLink, dataBean.icon, 5,
                            dataBean.type, dataBean.taskText, dataBean.desc, dataBean.type, dataBean.adType, dataBean.adId, 2);
                    ToastUtils.showToast(mContext, "请试玩两分钟后领取奖励");
                } else if (!TextUtils.isEmpty(dataBean.pkg)) {
                    AppInstallUtils.launchApp(dataBean.pkg);
                    TaskReporter.report(dataBean.pkg, dataBean.name, dataBean.downloadUrl, dataBean.deepLink, dataBean.icon, 5,
                            dataBean.type, dataBean.taskText, dataBean.desc, dataBean.type, dataBean.adType, dataBean.adId, 2);
                    ToastUtils.showToast(mContext, "请试玩两分钟后领取奖励");
                }
                // The reward dialog and the record step run whichever open branch was taken, even
                // when both deepLink and pkg are empty.
                if (mCallBack != null) {
                    mCallBack.showGetRewardDialog(true);
                }
                TaskRecorder.getInstance().record(dataBean);
            } else {
                if (DownloadHelper.isDownloadComplete(dataBean.downloadUrl)) {
                    //下载完成
                    if (DownloadHelper.isDownloadComplete(dataBean.downloadUrl)) {
                        // A finished download is installed from its stored path instead of being
                        // downloaded again.
                        String path = DownloadHelper.getDownloadCompletePath(dataBean.downloadUrl);
                        DownloadHelper.installApp(mContext, path);
                    }
                } else {
                    // Each click that needs a download creates its own AppDownloader.
                    AppDownloader appDownloader = new AppDownloader();
                    // Progress updates show the progress view and rebuild the list. Completion or
                    // an error hides it again. integralListController must be set before a download
                    // starts.
                    appDownloader.startDownload(dataBean, new DownloadListener() {
                        @Override
                        public void downloadComplete(String downloadUrl, String file) {
                            dataBean.isVisiable = false;
                            integralListController.requestModelBuild();
                        }

                        @Override
                        public void downloadError(String errorMsg) {
                            dataBean.isVisiable = false;
                            integralListController.requestModelBuild();
                            ToastUtils.showToast(mContext, errorMsg);
                        }

                        @Override
                        public void updateProgress(int progress) {
                            dataBean.setDownProgress(progress);
                            dataBean.isVisiable = true;
                            integralListController.requestModelBuild();
                        }
                    });
                    // The toast appears as soon as the download starts, not when it ends.
                    ToastUtils.showToast(mContext, "下载中。。。");
                }
            }
        }
    }


    public void getTaskList() {
        if (mModel != null) {
            // The observer lives as long as mContext's lifecycle. Each call replaces the observer
            // of the last one.
            mModel.tasks().removeObservers((LifecycleOwner) mContext);
            // The cast throws if mContext is not a LifecycleOwner. postValue hands each value to
            // the main thread, so updates from any thread reach the view.
            mModel.tasks().observe((LifecycleOwner) mContext, new Observer<IntegralActiveDto>() {
                @Override
                public void onChanged(IntegralActiveDto integralActiveDto) {
                    getMutaLiveData().postValue(integralActiveDto);
                }
            });
        }
    }

    /**
     * Unlike the other methods, this one does not check mModel, so the model must already exist.
     */
    public void setCallBack(ViewCallback callBack) {
        this.mModel.setCallBack(callBack);
        this.mCallBack = callBack;
    }

    /**
     * Does nothing when the model is absent; the meaning of type is left to the model.
     */
    public void operateList(int taskId, int type) {
        if (mModel != null) {
            mModel.operate(taskId, type);
        }
    }

    @DNMethodRoute("com.obvadex.module.integral.list.viewmodel.IntegralListViewModel.updateWatchCount")
    public void updateWatchCount() {
        if (mModel != null) {
            mModel.updateWatchCount();
        }
    }


    /**
     * taskStatus 0 or 5 calls operateList with type 1, statuses 1 to 4 open the detail page with
     * the taskId, and any other status does nothing. For example, status 3 navigates and status 6
     * is ignored.
     */
    public void turnToIntegralAct(IntegralActiveChildDto item) {
        if (item == null) {
            return;
        }
        switch (item.taskStatus) {
            case 0:
            case 5:
                operateList(item.taskId, 1);
                break;
            case 1:
            case 3:
            case 2:
            case 4:
                RouteProvider.getInstance().build("/IntegralDetail/integraldetailpager")
                        .withInt("taskId", item.taskId)
                        .navigation();
                break;
        }
    }

    public void setController(IntegralListController integralListController) {
        this.integralListController = integralListController;
    }


    public void setTurnYinDaoDialog(View view) {
        if (mContext != null) {
            // mContext must be a FragmentActivity, or this cast throws.
            YinDaoDialog.showDialog((FragmentActivity) mContext);
        }
    }

    public void initViewModel(Context context) {
        this.mContext = context;
    }

    public void jumpToXW() {
        XwHelper.getInstance().open();
    }
}
