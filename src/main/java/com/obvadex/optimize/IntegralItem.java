/*
 * Renders one trial-app task row from a task DataBean, its download progress and a visibility
 * flag, and sends taps to the list view model. The action label is picked in a fixed order. A
 * claimable reward comes first, then an active download, then the installed check, then the
 * downloaded check. state() lists the four fields whose change makes Epoxy rebind the row.
 * Installed and downloaded status are read live in bind and are not part of it.
 */
package com.obvadex.optimize;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvadex.common.download.DownloadHelper;
import com.obvadex.integral.bean.IntegralDto;

/**
 * 一个试玩任务：图标、名称、任务说明，右边的按钮（下载中时是进度条）：可领奖时“领取奖励”，
 * 下载中“N%”，已安装“去试玩”，已下载“去安装”，否则“下载试玩”。点击交给 vm.openAppClick。
 */
public class IntegralItem extends IntegralRowModel {

    public IntegralDto.DataBean dataBean;
    public int tagIndex;
    public int progress;
    public boolean isVisiable;

    public IntegralItem dataBean(IntegralDto.DataBean dataBean) {
        this.dataBean = dataBean;
        return this;
    }

    public IntegralItem tagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
        return this;
    }

    public IntegralItem progress(int progress) {
        this.progress = progress;
        return this;
    }

    public IntegralItem isVisiable(boolean isVisiable) {
        this.isVisiable = isVisiable;
        return this;
    }

    @Override
    protected Object[] state() {
        return new Object[]{dataBean, tagIndex, progress, isVisiable};
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.integral_item_app;
    }

    @Override
    public void bind(View view) {
        ImageView icon = view.findViewById(R.id.iv_integral_icon);
        // With a null or empty icon nothing is loaded, and the ImageView keeps what it showed
        // before.
        if (dataBean.icon != null && !dataBean.icon.isEmpty()) {
            ImageLoader.load(view.getContext(), dataBean.icon, icon);
        }
        ((TextView) view.findViewById(R.id.tv_integral_name)).setText(dataBean.name);
        ((TextView) view.findViewById(R.id.tv_integral_task)).setText(dataBean.taskText);
        ((TextView) view.findViewById(R.id.tv_integral_desc)).setText(dataBean.desc);
        ProgressBar bar = view.findViewById(R.id.pb_integral_download);
        // INVISIBLE rather than GONE keeps the bar's space, so the layout keeps its size when a
        // download starts.
        bar.setVisibility(isVisiable ? View.VISIBLE : View.INVISIBLE);
        bar.setProgress(progress);
        TextView action = view.findViewById(R.id.tv_integral_action);
        if (dataBean.receiveStatus == 1) {
            action.setText("领取奖励");
        } else if (isVisiable) {
            // For example, progress 42 with isVisiable true and receiveStatus not 1 shows "42%".
            action.setText(progress + "%");
        } else if (AppInstallUtils.isInstalled(dataBean.pkg)) {
            action.setText("去试玩");
        } else if (DownloadHelper.isDownloadComplete(dataBean.downloadUrl)) {
            action.setText("去安装");
        } else {
            action.setText("下载试玩");
        }
        view.setOnClickListener(v -> vm.openAppClick(dataBean, tagIndex));
    }
}
