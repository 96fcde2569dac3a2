/*
 * Turns the screen's data into Epoxy models for the integral list. Its inputs are the task list,
 * video task and XianWan task from IntegralDto, the active-task DTO, and the countdown time. Every
 * setter that changes shown data calls requestModelBuild, so buildModels runs again. The setup
 * setters (activity, callback, noTitle, tagIndex, view model) do not, and the fragment calls them
 * before any data arrives. noTitle picks between the Integral* and LiveData* variants of the title
 * and video rows. Rows always come in this order: title, then task rows or the video row, then
 * active-task rows, then an optional XianWan row.
 */
package com.obvadex.module.integral.list.controller;

import android.app.Activity;

import com.obvadex.optimize.IntegralItem;
import com.obvadex.optimize.IntegralTitleItem;
import com.obvadex.optimize.IntegralVideoItem;
import com.obvadex.optimize.LiveDataTitleItem;
import com.obvadex.optimize.LiveDataVideoItem;
import com.obvadex.optimize.PackageUtils;
import com.obvadex.optimize.ViewItemIntegralListToActive2View;
import com.obvadex.optimize.XianWanItem;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.module.integral.list.bean.IntegralActiveChildDto;
import com.obvadex.module.integral.list.bean.IntegralActiveDto;
import com.obvadex.module.integral.list.viewmodel.IntegralListViewModel;
import com.infinities.reward.kt.ui.epoxy.BaseNormalEpoxyController;

import java.util.List;

public class IntegralListController extends BaseNormalEpoxyController {

    public boolean noTitle;
    /**
     * Passed unchanged to every IntegralItem.
     */
    public int tagIndex;
    /**
     * Null or empty selects the title-plus-video layout instead of task rows.
     */
    public List<IntegralDto.DataBean> dataBeanList;

    public IntegralDto.VideoTask videoTask;
    public IntegralDto.XWTask xianWan;

    /**
     * Remaining countdown seconds shown by the video row.
     */
    public long time;
    public Activity activity;
    public IntegralActiveDto integralActiveDto;

    /**
     * Bound as vm on every row model built here.
     */
    public IntegralListViewModel mViewModel;

    public IntegralListViewModel.ViewCallback mCallBack;

    public void setCallBack(IntegralListViewModel.ViewCallback mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNoTitle(boolean noTitle) {
        this.noTitle = noTitle;
    }

    public void setIntegralActiveDto(IntegralActiveDto integralActiveDto) {
        this.integralActiveDto = integralActiveDto;
        requestModelBuild();
    }

    public void setTime(long time) {
        this.time = time;
        requestModelBuild();
    }

    public void setTagIndex(int index) {
        this.tagIndex = index;
    }

    public void setViewModel(IntegralListViewModel model) {
        mViewModel = model;
    }

    /**
     * A null DTO clears all three parts, so the next build shows only the title, the video row
     * with a null videoTask, and any active-task rows.
     */
    public void setData(IntegralDto data) {
        if (data == null) {
            dataBeanList = null;
            videoTask = null;
            xianWan = null;
        } else {
            dataBeanList = data.list;
            videoTask = data.videoTask;
            xianWan = data.xianWan;
        }
        requestModelBuild();
    }

    @Override
    public void buildModels() {
        // The empty case uses different model ids from the filled case, so Epoxy treats its title
        // and video rows as separate models when the list switches between the two.
        if (dataBeanList==null||dataBeanList.size() == 0) {
            if (!noTitle) {
                IntegralTitleItem integralTitleModel = new IntegralTitleItem();
                integralTitleModel.id("welFareTitleID1");
                integralTitleModel.vm(mViewModel);
                integralTitleModel.addTo(this);
            } else {
                LiveDataTitleItem item = new LiveDataTitleItem();
                item.id("welFareTitleID21");
                item.vm(mViewModel);
                item.addTo(this);
            }

            if (!noTitle) {
                IntegralVideoItem integralVideoModel = new IntegralVideoItem();
                integralVideoModel.id("integral_list_video_id1");
                integralVideoModel.vm(mViewModel);
                integralVideoModel.videoTask(videoTask);
                integralVideoModel.time(time);
                integralVideoModel.addTo(this);
            } else {
                LiveDataVideoItem item = new LiveDataVideoItem();
                item.id("integral_list_video_id2");
                item.vm(mViewModel);
                item.videoTask(videoTask);
                item.time(time);
                item.addTo(this);
            }
        }else{
            if (!noTitle) {
                IntegralTitleItem integralTitleModel = new IntegralTitleItem();
                integralTitleModel.id("welFareTitleID2");
                integralTitleModel.vm(mViewModel);
                integralTitleModel.addTo(this);
            } else {
                LiveDataTitleItem item = new LiveDataTitleItem();
                item.id("welFareTitleID3");
                item.vm(mViewModel);
                item.addTo(this);
            }
            // Counts the task rows actually added, not the list's length.
            int size = 0;
            for (int i = 0; i < dataBeanList.size(); i++) {
                IntegralDto.DataBean dataBean = dataBeanList.get(i);
                // Default entries are shown only while PackageUtils reports their pkg as not
                // installed, and other entries are always shown. For example, three entries, two
                // of them default with one installed, give two rows and size 2.
                if (dataBean.isDefault) {
                    if (PackageUtils.isAppInstalled(dataBean.pkg)) {
                        //该应用已安装
                    } else {
                        size += 1;
                        IntegralItem integralItem = new IntegralItem();
                        // The model id combines dataBean.id with the position i.
                        integralItem.id(dataBean.id + i);
                        integralItem.vm(mViewModel);
                        integralItem.dataBean(dataBean);
                        integralItem.tagIndex(tagIndex);
                        integralItem.progress(dataBean.downProgress);
                        integralItem.isVisiable(dataBean.isVisiable);
                        integralItem.addTo(this);
                    }
                } else {
                    size += 1;
                    IntegralItem integralItem = new IntegralItem();
                    integralItem.id(dataBean.id + i);
                    integralItem.vm(mViewModel);
                    integralItem.tagIndex(tagIndex);
                    integralItem.dataBean(dataBean);
                    integralItem.progress(dataBean.downProgress);
                    integralItem.isVisiable(dataBean.isVisiable);
                    integralItem.addTo(this);
                }
            }

            // When every entry was filtered out, for example a single default entry whose package
            // is installed, the video row stands in, just as for an empty list.
            if (size == 0) {
                if (!noTitle) {
                    IntegralVideoItem integralVideoModel = new IntegralVideoItem();
                    integralVideoModel.id("integral_list_video_id3");
                    integralVideoModel.vm(mViewModel);
                    integralVideoModel.videoTask(videoTask);
                    integralVideoModel.time(time);
                    integralVideoModel.addTo(this);
                } else {
                    LiveDataVideoItem item = new LiveDataVideoItem();
                    item.id("integral_list_video_id4");
                    item.vm(mViewModel);
                    item.videoTask(videoTask);
                    item.time(time);
                    item.addTo(this);
                }
            }
        }

        // One row per active child, with an id built from the child id and its index, so a child
        // id of 7 at index 0 gives "7_2_0".
        if (integralActiveDto != null && integralActiveDto.list != null) {
            for (int i = 0; i < integralActiveDto.list.size(); i++) {
                IntegralActiveChildDto integralActiveChildDto = integralActiveDto.list.get(i);
                ViewItemIntegralListToActive2View viewItemIntegralListToActiveView2 = new ViewItemIntegralListToActive2View();
                viewItemIntegralListToActiveView2.id(integralActiveChildDto.id + "_2_" + i);
                viewItemIntegralListToActiveView2.dataBean(integralActiveChildDto);
                viewItemIntegralListToActiveView2.vm(mViewModel);
                viewItemIntegralListToActiveView2.addTo(this);
            }
        }

        // The XianWan row appears only when xianWan is present and its isShow flag is set.
        if (xianWan != null && xianWan.isShow) {
            XianWanItem xianWanItem = new XianWanItem();
            xianWanItem.id("xianwan_view_item");
            xianWanItem.vm(mViewModel);
            xianWanItem.addTo(this);
        }


    }
}
