package com.dn.sdk.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.NewsFeedAd;
import com.dn.sdk.R;

import java.util.List;

/**
 * Adapter whose rows each show one prebuilt ad view, one row per list entry.
 */
public class NewsFeedAdapter extends RecyclerView.Adapter {

    public List<NewsFeedAd> newsFeedItems;

    public NewsFeedAdapter(List<NewsFeedAd> newsFeedItems) {
        // Keeps the caller's list itself. The activity clears and refills this same list and then
        // notifies.
        this.newsFeedItems = newsFeedItems;
    }

    @Override
    public int getItemCount() {
        return newsFeedItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsFeedHolder newsFeedHolder = (NewsFeedHolder) holder;
        newsFeedHolder.adContainer.removeAllViews();
        // Holders are recycled, so the container may still hold the previous row's ad view.
        // Clearing it first keeps one ad per row. The row's ad view may still sit in another
        // holder's container, so it leaves that one first.
        View adView = newsFeedItems.get(position).adView;
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        newsFeedHolder.adContainer.addView(adView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_* attributes are not applied. The
        // RecyclerView's layout manager supplies default params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cus_render, null);
        return new NewsFeedHolder(view);
    }


    public static class NewsFeedHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;

        public NewsFeedHolder(@NonNull View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.container);
        }
    }
}
