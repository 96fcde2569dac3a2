package com.obvadex.blindbox.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.ImageUtils;
import com.obvadex.optimize.RoundedCornersTransform;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.BlindBoxNotifyBean;

public class BlindBoxBottomAdapter extends RecyclerView.Adapter<BlindBoxBottomAdapter.BlindBoxViewHolder> {
    public BlindBoxNotifyBean notifyBean;

    public class BlindBoxViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCard;

        public BlindBoxViewHolder(View view) {
            super(view);
            ivCard = view.findViewById(R.id.iv_card);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BlindBoxViewHolder holder, int position) {
        // getItemCount gives no items for an empty image list, so size is never 0 here. For
        // example, with 3 images, position 7 gives 7 % 3 = 1, the second image.
        int size = notifyBean.getImgList().size();
        String urlImg = notifyBean.getImgList().get(position % size);
        ImageUtils.loadRoundedImage(holder.itemView.getContext(), urlImg, holder.ivCard,
                new RoundedCornersTransform(4.0F, 4.0F, 4.0F, 4.0F));
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE items make the strip look endless. Images repeat through the modulo in
        // onBindViewHolder; with no images there is nothing to show.
        if (notifyBean == null || notifyBean.getImgList() == null || notifyBean.getImgList().isEmpty()) {
            return 0;
        } else {
            //无限循环滚动
            return Integer.MAX_VALUE;
        }

    }

    @NonNull
    @Override
    public BlindBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlindBoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blind_item_bottom,
                parent, false));
    }

    public void setDate(BlindBoxNotifyBean bean) {
        notifyBean = bean;
        notifyDataSetChanged();
    }
}
