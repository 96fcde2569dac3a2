/*
 * Video-watch row that shows finished and total counts, plus a button whose label depends on
 * completion and a cooldown time in seconds. Both videoTask and time are in state(), so every
 * change of the countdown rebinds the row.
 */
package com.obvadex.optimize;

import android.view.View;
import android.widget.TextView;

import com.obvadex.integral.bean.IntegralDto;

/**
 * 看视频行：“已完成 N/M”，按钮在看完时为“已完成”，倒计时中为“N秒后可看”，否则“去观看”。
 */
public class IntegralVideoItem extends IntegralRowModel {

    public IntegralDto.VideoTask videoTask;
    public long time;

    public IntegralVideoItem videoTask(IntegralDto.VideoTask videoTask) {
        this.videoTask = videoTask;
        return this;
    }

    public IntegralVideoItem time(long time) {
        this.time = time;
        return this;
    }

    @Override
    protected Object[] state() {
        return new Object[]{videoTask, time};
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.integral_item_video;
    }

    @Override
    public void bind(View view) {
        // A null videoTask reads as 0 of 0.
        int finish = videoTask == null ? 0 : videoTask.finishCount;
        int total = videoTask == null ? 0 : videoTask.total;
        ((TextView) view.findViewById(R.id.tv_integral_video_count)).setText("已完成 " + finish + "/" + total);
        TextView button = view.findViewById(R.id.tv_integral_video_btn);
        // Completion is only claimed when videoTask exists, so a null task at 0/0 falls through to
        // the time check. Time 15 then shows "15秒后可看", and time 0 shows "去观看".
        button.setText(videoTask != null && finish >= total ? "已完成" : time > 0 ? time + "秒后可看" : "去观看");
        button.setOnClickListener(v -> vm.onWatchClick(finish, total));
    }
}
