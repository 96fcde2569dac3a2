/*
 * Shows any list of objects as single-line TextViews built in code, with no layout file. Each row
 * shows the String.valueOf of its entry. getItemCount reports a huge count and onBindViewHolder
 * maps positions back with a modulo, so scrolling never reaches an end.
 */
package com.obvadex.lucklottery.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 中奖名单：一行一条，滚到底后从头再来（位置 p 显示第 p % size 条）。
 */
public class LuckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given and never copied here, so changes to the caller's list show up at the next
     * bind.
     */
    private final List<?> list;
    private final Activity activity;

    public LuckAdapter(List<?> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are created from the activity, not the parent, so they take the activity's theme.
        TextView view = new TextView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setSingleLine(true);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(list.get(position % list.size())));
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0, so onBindViewHolder is never asked for position % 0. With three
        // entries, position 7 shows entry 7 % 3 = 1.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
