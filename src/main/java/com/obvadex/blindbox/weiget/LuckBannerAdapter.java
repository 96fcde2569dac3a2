/*
 * Each row inflates blind_item_notify and shows one string in its tv_notify TextView. setData
 * replaces the list reference without copying and redraws all rows, and an empty list yields no
 * rows at all.
 */
package com.obvadex.blindbox.weiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.blindbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚动的通知文字：条数无限，第 position 条显示 text[position % size]。
 */
public class LuckBannerAdapter extends RecyclerView.Adapter<LuckBannerAdapter.TextHolder> {
    public Context mContext;
    public List<String> mData = new ArrayList<>();

    public LuckBannerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(mContext).inflate(R.layout.blind_item_notify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        // Reached only when getItemCount reported a non-empty list, which avoids a modulo by zero.
        // For example, with 3 texts, position 7 shows index 7 % 3 = 1, the second text.
        holder.tvText.setText(mData.get(position % mData.size()));
    }

    @Override
    public int getItemCount() {
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public TextView tvText;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_notify);
        }
    }
}
