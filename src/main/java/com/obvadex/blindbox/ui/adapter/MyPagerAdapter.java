/*
 * Declares a RecyclerView adapter that reports no items and binds nothing, so any list using it
 * shows no rows.
 */
package com.obvadex.blindbox.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyPagerAdapter extends RecyclerView.Adapter<MyPagerAdapter.MyPagerViewHolder> {
    public class MyPagerViewHolder extends RecyclerView.ViewHolder {

        public MyPagerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyPagerViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public MyPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        // A constant 0 keeps the list empty whatever data exists.
        return 0;
    }
}
