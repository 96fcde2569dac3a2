/*
 * Feeds the notice banner with strings. setData swaps the list, each row is a full-height,
 * vertically centred single-line TextView, and binding maps any position back into the list with a
 * modulo.
 */
package com.obvadex.lucklottery.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知 banner：一行一条，首尾相接无限循环（位置 p 显示第 p % size 条）。
 */
public class LuckBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty rather than null, so getItemCount is 0 until setData is called.
     */
    private List<String> data = new ArrayList<>();

    public LuckBannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference only and does not notify the adapter, so rows are not redrawn until
     * it is notified. A null list is not accepted, because getItemCount calls isEmpty on it.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Height MATCH_PARENT makes each row fill the RecyclerView, so one notice shows at a time.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position % data.size()));
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0, so there is no modulo by zero. With four notices, position 10
        // shows notice 10 % 4 = 2.
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
