/*
 * Shows blind box cards in a RecyclerView from a list set by setDate. Each bind fixes the height
 * of the closed card image and the opened background to 107 dp. It then shows the opened layer
 * (background, card face and status text) only for status 1, and hides it for any other status.
 * The card face loads from the item's URL with rounded corners, or from a bundled drawable when
 * the URL is null or empty.
 */
package com.obvadex.blindbox.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.ImageUtils;
import com.obvadex.optimize.RoundedCornersTransform;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.BlindBoxBean;

import java.util.ArrayList;
import java.util.List;

public class BlindBoxCardAdapter extends RecyclerView.Adapter<BlindBoxCardAdapter.BlindBoxViewHolder> {
    /**
     * Replaced wholesale by setDate, which keeps the list passed in rather than copying it.
     */
    public List<BlindBoxBean.ListBean> mListDate = new ArrayList<>();

    public class BlindBoxViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivNomal;
        public ImageView ivOpenCard;
        public ImageView ivOpenBg;
        public TextView tvOpenStatus;

        public BlindBoxViewHolder(View view) {
            super(view);
            ivNomal = view.findViewById(R.id.iv_nomal);
            ivOpenBg = view.findViewById(R.id.iv_open_bg);
            ivOpenCard = view.findViewById(R.id.iv_open_card);
            tvOpenStatus = view.findViewById(R.id.tv_open_status);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BlindBoxViewHolder holder, int position) {
        // The dp value is converted to pixels for the current screen on every bind, so both images
        // match in height whatever the layout file sets.
        ViewGroup.LayoutParams layoutParams = holder.ivNomal.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(107.0F);
        holder.ivNomal.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = holder.ivOpenBg.getLayoutParams();
        layoutParams2.height = DensityUtils.dp2px(107.0F);
        holder.ivOpenBg.setLayoutParams(layoutParams2);

        final BlindBoxBean.ListBean listBean = mListDate.get(position);
        if (listBean.getStatus() == 1) {
            holder.ivOpenBg.setVisibility(View.VISIBLE);
            holder.ivOpenCard.setVisibility(View.VISIBLE);
            holder.tvOpenStatus.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space of the opened layer, so unopened and opened cards lay out
            // alike.
            holder.ivOpenBg.setVisibility(View.INVISIBLE);
            holder.ivOpenCard.setVisibility(View.INVISIBLE);
            holder.tvOpenStatus.setVisibility(View.INVISIBLE);
        }

        // The face image loads even for unopened cards, where it stays hidden.
        if (listBean.getUrl() == null || TextUtils.isEmpty(listBean.getUrl())) {
            ImageLoader.with(holder.itemView.getContext()).load(R.drawable.icon_test_card)
                    .into(holder.ivOpenCard);
        } else {
            ImageUtils.loadRoundedImage(holder.itemView.getContext(), listBean.getUrl(), holder.ivOpenCard,
                    new RoundedCornersTransform(4.0F, 4.0F, 4.0F, 4.0F));
        }

        // The closed card image is made visible for every item, whatever its status.
        holder.ivNomal.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mListDate.size();
    }

    @NonNull
    @Override
    public BlindBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlindBoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blind_item_card,
                parent, false));
    }

    public void setDate(List<BlindBoxBean.ListBean> listDate) {
        // Rebinds every card after swapping the list.
        mListDate = listDate;
        notifyDataSetChanged();
    }

}
