/*
 * Serves data and button actions for an integral-wall task detail screen and delegates loading to
 * the repository that createModel builds. Each getter returns the repository's LiveData, or null
 * while mModel is null, so callers must check for null before observing. The action methods take
 * the current DetailDto and act through application-wide helpers, so they need no activity
 * reference.
 */
package com.dn.projectb.integralactivity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.IntegralWallRepository;
import com.obvadex.optimize.AppContext;
import com.dn.projectb.integralactivity.dto.AlbumDto;
import com.dn.projectb.integralactivity.dto.DetailDto;
import com.dn.projectb.integralactivity.dto.OperateDto;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.common.download.DownloadManager;

public class IntegralDetailViewModel extends BaseLiveDataViewModel<IntegralWallRepository> {

    /** 相册每页的图片数 */
    public static final int ALBUM_PAGE_SIZE = 20;

    @Override
    public IntegralWallRepository createModel() {
        return new IntegralWallRepository();
    }

    /**
     * Requests one page of ALBUM_PAGE_SIZE (20) items from the repository; the result is filled
     * asynchronously through the returned LiveData.
     */
    public MutableLiveData<AlbumDto> getAlbums(int taskId ,int page) {
        if (mModel == null) {
            return null;
        }
        return mModel.loadAlbums(page, ALBUM_PAGE_SIZE);
    }


    public MutableLiveData<DetailDto> getDetail(int taskId) {
        if (mModel == null) {
            return null;
        }
        return mModel.loadDetail(taskId);
    }

    public MutableLiveData<OperateDto> operateTask(int taskId, int operate) {
        if (mModel == null) {
            return null;
        }
        return mModel.operate(taskId, operate);
    }

    //按钮点击事件
    public void fangqirenwu(DetailDto detailDto) {


    }

    /**
     * Shows a fixed "under review" toast through the application context.
     */
    public void shenheing(DetailDto detailDto) {
        ToastUtils.showToast(AppContext.get(), "审核中，请耐心等待");
    }

    public void weitongguo(DetailDto detailDto) {

    }

    public void tijiaorenwu(DetailDto detailDto) {

    }

    /**
     * Reads downloadUrl and pkg straight from detailDto, so a null detailDto throws here.
     */
    public void xiazai(DetailDto detailDto) {
        String url = detailDto.downloadUrl;
        String packageName = detailDto.pkg;
        // The package name is handed to DownloadManager together with the URL, and immediate
        // install makes the APK install start as soon as the download completes.
        DownloadManager downloadManager = new DownloadManager(AppContext.get(), packageName, url, null);
        //设置下载完成后立即安装
        downloadManager.setImmInstall(true);
        downloadManager.start();
        ToastUtils.showToast(AppContext.get(), "下载中。。。");
    }

    public void chongxintijiao(DetailDto detailDto) {

    }



}
