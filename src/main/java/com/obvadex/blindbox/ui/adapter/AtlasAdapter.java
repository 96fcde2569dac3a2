/*
 * Binds one group's skins into grid cells for a RecyclerView. onBindViewHolder uses setShowView to
 * pick one visible panel per cell from the item's status and type. It then adds the progress,
 * received, exchanged and checkbox marks on top. When every skin in the group is activated, a
 * click selects a cell for exchange; otherwise the click hands the position to an
 * OnAtlasItemClickListener according to the type. setDate does not notify, so it must run before
 * the adapter is attached or be followed by a refresh; selectPosition is state shared between the
 * click handler and the next bind.
 */
package com.obvadex.blindbox.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.ImageUtils;
import com.obvadex.optimize.RoundedCornersTransform;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.AltasSkinBean;
import com.obvadex.blindbox.weiget.OnNoDoubleClickListener;

/**
 * Data comes from mSkinBean; getItemCount reports no cells while it is null, so binding only runs
 * once setDate has supplied it.
 */
public class AtlasAdapter extends RecyclerView.Adapter<AtlasAdapter.AtlasViewHolder> {
    public OnAtlasItemClickListener itemClickListener;
    /**
     * Set only through setDate; its list order defines the positions passed to the listener.
     */
    public AltasSkinBean mSkinBean;
    /**
     * Index of the cell chosen for exchange, or -1 for none. Only the click handler sets it, and
     * only when the group counts show every skin activated.
     */
    public int selectPosition = -1;

    /**
     * Each cell inflates all five panels, and setShowView leaves exactly one of them visible when
     * it is passed one of the five.
     */
    public class AtlasViewHolder extends RecyclerView.ViewHolder {
        //普通类型的皮肤
        public LinearLayout llTypeNomal;
        //皮肤图片
        public ImageView ivImg;
        //触发隐藏皮肤
        public ConstraintLayout llTypeHind;
        //已点亮的盲盒
        public ConstraintLayout llTypeOpen;
        //去开盲盒类型
        public ConstraintLayout llTypeGoOpen;
        //签到福利
        public ConstraintLayout llTypeFuli;
        //开盲盒
        public ProgressBar pbProgress;
        /**
         * Filled only for "open_count" items, with text that includes the number of opens
         * required.
         */
        public TextView tvCount;
        public TextView tvName;
        //已领取
        public TextView mTvReceiverStatus;
        //已兑换标志
        public TextView mTvExchangeStatus;
        //选择框
        public ImageView mIvCheckBox;

        public AtlasViewHolder(@NonNull View itemView) {
            super(itemView);
            llTypeNomal = itemView.findViewById(R.id.ll_type_nomal);
            ivImg = itemView.findViewById(R.id.iv_img);
            llTypeHind = itemView.findViewById(R.id.ll_type_hind);
            llTypeOpen = itemView.findViewById(R.id.ll_type_open);
            llTypeGoOpen = itemView.findViewById(R.id.ll_type_goopen);
            llTypeFuli = itemView.findViewById(R.id.ll_type_fuli);
            pbProgress = itemView.findViewById(R.id.pb_goopen_progress);
            tvCount = itemView.findViewById(R.id.tv_goopen_count);
            tvName = itemView.findViewById(R.id.tv_name);
            mTvReceiverStatus = itemView.findViewById(R.id.tv_receiver_status);
            mTvExchangeStatus = itemView.findViewById(R.id.tv_excahnge_status);
            mIvCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    @NonNull
    @Override
    public AtlasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AtlasViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blind_item_atlas,
                parent, false));
    }


    /**
     * 设置显示的view
     *
     * @param holder
     * @param show
     */
    private void setShowView(AtlasViewHolder holder, View show) {
        // Panels are set INVISIBLE rather than GONE, so the cell keeps its size whichever panel
        // shows. A view that is none of the five leaves all five hidden.
        if (holder.llTypeOpen == show) {
            holder.llTypeOpen.setVisibility(View.VISIBLE);
        } else {
            holder.llTypeOpen.setVisibility(View.INVISIBLE);
        }

        if (holder.llTypeHind == show) {
            holder.llTypeHind.setVisibility(View.VISIBLE);
        } else {
            holder.llTypeHind.setVisibility(View.INVISIBLE);
        }

        if (holder.llTypeNomal == show) {
            holder.llTypeNomal.setVisibility(View.VISIBLE);
        } else {
            holder.llTypeNomal.setVisibility(View.INVISIBLE);
        }

        if (holder.llTypeGoOpen == show) {
            holder.llTypeGoOpen.setVisibility(View.VISIBLE);
        } else {
            holder.llTypeGoOpen.setVisibility(View.INVISIBLE);
        }
        if (holder.llTypeFuli == show) {
            holder.llTypeFuli.setVisibility(View.VISIBLE);
        } else {
            holder.llTypeFuli.setVisibility(View.INVISIBLE);
        }

        // Resetting the checkbox and exchanged badge here clears them from a recycled holder;
        // onBindViewHolder turns them back on where they apply.
        holder.mIvCheckBox.setVisibility(View.INVISIBLE);
        holder.mTvExchangeStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBindViewHolder(@NonNull AtlasViewHolder holder, int position) {

        // The position indexes straight into mSkinBean's list, which getItemCount used to size the
        // adapter.
        AltasSkinBean.ListBean listBean = mSkinBean.getList().get(position);
        String type = listBean.getType();
        ImageUtils.loadRoundedImage(holder.itemView.getContext(), listBean.getUrl(), holder.ivImg,
                new RoundedCornersTransform(4.0F, 4.0F, 4.0F, 4.0F));
        holder.tvName.setText(listBean.getName());



        // Status 1 shows a panel chosen by type, status 2 the lit panel, and status 3 the lit
        // panel with the exchanged badge. Any other status, or any other type string under status
        // 1, sets no panel here.
        if (listBean.getStatus() == 1) {
            switch (type) {
                case "general":
                    setShowView(holder, holder.llTypeNomal);
                    break;
                case "hide":
                    setShowView(holder, holder.llTypeHind);
                    break;
                case "clockin":
                    setShowView(holder, holder.llTypeFuli);
                    break;
                case "open_count":
                    setShowView(holder, holder.llTypeGoOpen);
                    holder.tvCount.setText("开" + listBean.getTotal() + "次盲盒获得");
                    // The maximum is the total and the progress is the done count. For example,
                    // total 10 and done 7 fills seven tenths of the bar and keeps the received
                    // mark hidden; done 10 or more shows the mark.
                    holder.pbProgress.setMax(listBean.getTotal());
                    holder.pbProgress.setProgress(listBean.getDone());

                    if (listBean.getTotal() <= listBean.getDone()) {
                        holder.mTvReceiverStatus.setVisibility(View.VISIBLE);
                    } else {
                        holder.mTvReceiverStatus.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        } else if (listBean.getStatus() == 2) {
            setShowView(holder, holder.llTypeOpen);
            // The block below repeats this check for every status once a selection exists.
            if (selectPosition == position) {
                holder.mIvCheckBox.setVisibility(View.VISIBLE);
            }
        } else if (listBean.getStatus() == 3) {
            setShowView(holder, holder.llTypeOpen);
            holder.mTvExchangeStatus.setVisibility(View.VISIBLE);
        }

        // With a selection, the checkbox shows on the selected cell only, whatever its status;
        // with none, visibility stays as set above.
        if (selectPosition != -1) {
            if (position == selectPosition) {
                holder.mIvCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.mIvCheckBox.setVisibility(View.INVISIBLE);
            }
        }
        // The listener captures position and listBean from this bind, so a click reports the
        // position the cell had when it was last bound.
        holder.itemView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (itemClickListener != null) {
                    // Exchanged skins take no action, even in selection mode.
                    if (mSkinBean.getList().get(position).getStatus() == 3) {
                        return;//已兑换不可点击
                    }
                    // For example, groupCount 6 and groupActivateCount 6 means all skins are lit,
                    // so the click selects this cell and rebinds every cell to move the checkbox.
                    // A group count of 0 never enters selection mode.
                    if (mSkinBean.getGroupActivateCount() == mSkinBean.getGroupCount() && mSkinBean.getGroupCount() != 0) {
                        selectPosition = position;
                        notifyDataSetChanged();
                        return;//全部点亮后选择要兑换的皮肤
                    }
                    // Only unlit items reach the listener; status 2 items do nothing outside
                    // selection mode.
                    if (listBean.getStatus() == 1) { //未点亮状态
                        switch (type) {
                            case "general":
                                if (listBean.getStatus() == 1) {//未点亮可点击
                                    itemClickListener.onClickNomal(position);
                                }
                                break;
                            case "hide":
                                itemClickListener.onClickActive(position);
                                break;
                            case "clockin":
                                itemClickListener.onClickWelfare(position);
                                break;
                            case "open_count":
                                itemClickListener.onClickGotoOpen(position);
                                break;

                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mSkinBean == null) return 0;
        return mSkinBean.getList().size();
    }

    /**
     * Replaces the data without notifying; AtlasContentAdapter calls it before setAdapter, so the
     * first layout reads the new data.
     */
    public void setDate(AltasSkinBean skinBean) {
        this.mSkinBean = skinBean;
    }

    public void setOnAtlasItemClickListener(OnAtlasItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Each callback receives the cell's position in mSkinBean's list; the receiver maps it back to
     * the item.
     */
    public interface OnAtlasItemClickListener {

        /**
         * 隐藏皮肤激活
         */
        void onClickActive(int position);

        /**
         * 通用皮肤领取
         */
        void onClickNomal(int position);

        /**
         * 转到开盲盒
         */
        void onClickGotoOpen(int position);

        /**
         * 签到福利
         */
        void onClickWelfare(int position);


    }

}
