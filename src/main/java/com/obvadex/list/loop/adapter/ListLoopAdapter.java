/*
 * Reuses LuckAdapter unchanged; the constructor only passes the list and activity to it.
 */
package com.obvadex.list.loop.adapter;

import android.app.Activity;

import com.obvadex.lucklottery.adapter.LuckAdapter;

import java.util.List;

/**
 * 金币页滚动的领取记录：同转盘页的中奖名单，一行一条、首尾相接（页面每 100 ms 往上滚 5 px）。
 */
public class ListLoopAdapter extends LuckAdapter {

    public ListLoopAdapter(List list, Activity activity) {
        super(list, activity);
    }
}
