/*
 * Shows a list of skin groups, each row holding its name, its activated count, an exchange button
 * and a nested three-column grid driven by a new AtlasAdapter. Clicks from the grid arrive as
 * positions and are turned into the matching skin item before going to
 * OnAtlasContentItemClickListener. The exchange button reads the grid adapter's selectPosition, so
 * the selection made in AtlasAdapter and the button here share one adapter instance per bind.
 * setDate replaces the whole list, while the two-argument setDate swaps a single group and rebinds
 * only that row.
 */
package com.obvadex.blindbox.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.optimize.ToastUtils;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.AltasListBean;
import com.obvadex.blindbox.bean.AltasSkinBean;
import com.obvadex.blindbox.weiget.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class AtlasContentAdapter extends RecyclerView.Adapter<AtlasContentAdapter.GroupViewHolder> {
    /**
     * Holds the caller's list directly after setDate; the single-item setDate writes into that
     * same list.
     */
    public List<AltasListBean.ListBean> mGroupList = new ArrayList<>();

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rcvAtlas;

        //已激活
        public TextView mGtvActive;
        //分类名称
        public TextView mGtvName;
        //兑换按钮
        public TextView mTvExchange;

        public GroupViewHolder(View view) {
            super(view);
            rcvAtlas = view.findViewById(R.id.rcv_atlas);
            mGtvActive = view.findViewById(R.id.gtv_active);
            mGtvName = view.findViewById(R.id.gtv_name);
            mTvExchange = view.findViewById(R.id.tv_exchange);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {

        // The grid refuses vertical scrolling, so it lays out all its cells and the outer list
        // does the scrolling.
        holder.rcvAtlas.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3
                , RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        final AltasSkinBean skinBean = mGroupList.get(position).getSkinBean();
        // A new inner adapter is created on every bind, so selectPosition starts at -1 again
        // whenever a row is rebound, for example after the single-group setDate.
        AtlasAdapter atlasAdapter = new AtlasAdapter();
        // Without skin data, the inner adapter keeps a null bean and shows no cells, and the
        // active count reads 0.
        if (skinBean != null) {
            atlasAdapter.setDate(skinBean);
            holder.mGtvActive.setText(skinBean.getGroupActivateCount() + "");
        } else {
            holder.mGtvActive.setText("0");
        }

        holder.rcvAtlas.setAdapter(atlasAdapter);

        // These callbacks only fire from existing cells, which need a non-null skinBean, so
        // skinBean is set whenever they run.
        atlasAdapter.setOnAtlasItemClickListener(new AtlasAdapter.OnAtlasItemClickListener() {
            @Override
            public void onClickActive(int position) {
                AltasSkinBean.ListBean data = skinBean.getList().get(position);
                itemClickListener.onClickActive(data);
            }

            @Override
            public void onClickNomal(int position) {
                AltasSkinBean.ListBean data = skinBean.getList().get(position);
                itemClickListener.onClickNomal(data);
            }

            @Override
            public void onClickGotoOpen(int position) {
                AltasSkinBean.ListBean data = skinBean.getList().get(position);
                itemClickListener.onClickGotoOpen(data);
            }

            @Override
            public void onClickWelfare(int position) {
                AltasSkinBean.ListBean data = skinBean.getList().get(position);
                itemClickListener.onClickWelfare(data);
            }
        });


        // The colon is appended to the group name here.
        holder.mGtvName.setText(mGroupList.get(position).getName() + ":");

        holder.mTvExchange.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The checks run in this order: all exchanged gives a toast, not all lit gives a
                // toast, nothing selected gives a toast, otherwise the selected skin is exchanged.
                // The data is read at click time using the bound position. Before the group's
                // skins have loaded there is nothing to exchange.
                if (skinBean == null) {
                    return;
                }
                boolean isAll = isExchangeAll(mGroupList.get(position).getSkinBean().getList());
                if (isAll) {
                    ToastUtils.showToast(holder.itemView.getContext(), "所有皮肤已全部兑换");
                } else {
                    // For example, groupCount 5 with 3 activated gives the collect-all toast,
                    // while 5 activated falls through to the selection check. A groupCount of 0
                    // skips this check entirely.
                    if (mGroupList.get(position).getSkinBean().getGroupCount() != 0 &&
                            mGroupList.get(position).getSkinBean().getGroupActivateCount() <
                                    mGroupList.get(position).getSkinBean().getGroupCount()) {
                        ToastUtils.showToast(holder.itemView.getContext(), "所有皮肤全部领取即可兑换");
                    } else {
                        if (atlasAdapter.selectPosition == -1) {
                            ToastUtils.showToast(holder.itemView.getContext(), "请选择一个皮肤兑换");
                        } else {
                            AltasSkinBean.ListBean data = skinBean.getList().get(atlasAdapter.selectPosition);
                            itemClickListener.onExchange(data);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only when every item has status 3; an empty list also returns true, because the
     * loop never runs.
     */
    public boolean isExchangeAll(List<AltasSkinBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() != 3) {
                return false;
            }
        }
        return true;
    }


    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blind_altas_content_item,
                parent, false));
    }

    /**
     * Keeps the passed list itself rather than a copy, and rebinds every row.
     */
    public void setDate(List<AltasListBean.ListBean> groupList) {
        mGroupList = groupList;
        notifyDataSetChanged();
    }

    public void setDate(int position, AltasListBean.ListBean group) {
        // A null list or a position at or past the end leaves the data and the rows unchanged.
        if (mGroupList != null && mGroupList.size() > position) {
            mGroupList.set(position, group);
            notifyItemChanged(position);
        }
    }

    /**
     * Receives skin items rather than positions; each grid callback first resolves the position
     * against the row's skinBean.
     */
    public OnAtlasContentItemClickListener itemClickListener;

    public void setOnAtlasContentItemClickListener(OnAtlasContentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnAtlasContentItemClickListener {

        /**
         * 隐藏皮肤激活
         */
        void onClickActive(AltasSkinBean.ListBean data);

        /**
         * 通用皮肤领取
         */
        void onClickNomal(AltasSkinBean.ListBean data);

        /**
         * 转到开盲盒
         */
        void onClickGotoOpen(AltasSkinBean.ListBean data);

        /**
         * 签到福利
         */
        void onClickWelfare(AltasSkinBean.ListBean data);

        /**
         * 兑换皮肤
         *
         * @param data
         */
        void onExchange(AltasSkinBean.ListBean data);
    }
}
