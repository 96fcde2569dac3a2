/*
 * Lists a group's tasks using the luck_oow_item layout. convert writes each task's name and a
 * button label chosen from its status. A tap on a row passes that row's TasksBean to the view
 * model given to the constructor.
 */
package com.obvadex.lucklottery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.lucklottery.R;
import com.obvadex.lucklottery.bean.LuckOowBean;
import com.obvadex.lucklottery.viewModel.LuckOowViewModel;

/**
 * 抽奖机会任务：任务名和按钮（去完成 / 已完成 / 领取），点一行交给 {@link LuckOowViewModel#taskItemClick}。
 */
public class LuckOowAdapter extends BaseQuickAdapter<LuckOowBean.TasksBean, BaseViewHolder> {

    public LuckOowAdapter(LuckOowViewModel viewModel) {
        super(R.layout.luck_oow_item);
        // getItem(position) is read at click time, so the click follows the adapter's current data
        // rather than the data present at construction.
        setOnItemClickListener((adapter, view, position) -> viewModel.taskItemClick(getItem(position)));
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckOowBean.TasksBean item) {
        holder.setText(R.id.luck_oow_item_name, item.getName());
        // Status 2 gives "领取" and 1 gives "已完成". Any other value, such as 0 or an unexpected 3,
        // falls through to "去完成".
        holder.setText(R.id.luck_oow_item_btn, item.getStatus() == 2 ? "领取" : item.getStatus() == 1 ? "已完成" : "去完成");
    }
}
