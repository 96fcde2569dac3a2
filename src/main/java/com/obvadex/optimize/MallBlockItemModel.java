/*
 * Epoxy model for one skin cell. bind fills in the image, name and reward text, then shows the
 * selection marker from bean.isSelect(). A click hands the bean to onItemClick, then walks every
 * attached child of the parent RecyclerView and refreshes each one's marker from its own bean.
 * Both viewModel and contentDataBean must be called before bind and before any click.
 */
package com.obvadex.optimize;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.obvadex.list.loop.bean.FavoriteBean;
import com.obvadex.walk.activity.mall.child.viewmodel.ChildViewModel;
import com.obvadex.walk.activity.search.viewmodel.SearchMallViewModel;
import com.zalsabex.xylpf.R;

import java.util.function.Consumer;

/**
 * 走路商城的一格皮肤（mall_block_item）：图、名字、所需金币，选中的那格带标记。点击交给 viewModel 的
 * setOnItemClick，由页面改选中状态。
 */
public class MallBlockItemModel extends EpoxyModel<View> {

    /**
     * Set by either viewModel overload; each routes the clicked bean to that view model's
     * setOnItemClick.
     */
    private Consumer<FavoriteBean> onItemClick;
    private FavoriteBean bean;

    /**
     * Overloads for the mall child page and the search page; whichever is called last decides
     * where clicks go.
     */
    public MallBlockItemModel viewModel(ChildViewModel viewModel) {
        onItemClick = viewModel::setOnItemClick;
        return this;
    }

    public MallBlockItemModel viewModel(SearchMallViewModel viewModel) {
        onItemClick = viewModel::setOnItemClick;
        return this;
    }

    /**
     * Must be set before bind, which reads the bean without a null check.
     */
    public MallBlockItemModel contentDataBean(FavoriteBean bean) {
        this.bean = bean;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.mall_block_item;
    }

    @Override
    public void bind(View view) {
        ImageLoader.with(view).load(bean.skinSmallImg).into((ImageView) view.findViewById(R.id.iv_skin));
        ((TextView) view.findViewById(R.id.tv_skin_name)).setText(bean.skin);
        ((TextView) view.findViewById(R.id.tv_skin_reward)).setText(view.getContext().getString(R.string.walk_mall_skin_reward, bean.skinReward));
        // The marker follows the bean's flag on every bind, so a recycled view takes the right
        // state.
        showSelect(view);
        view.setOnClickListener(v -> {
            onItemClick.accept(bean);
            // The page has moved the selection between beans: the rows in sight show it now, the
            // others when they are bound again.
            RecyclerView list = (RecyclerView) v.getParent();
            // Every row in this RecyclerView must be a MallBlockItemModel, since each holder's
            // model is cast to it.
            for (int i = 0; i < list.getChildCount(); i++) {
                EpoxyViewHolder holder = (EpoxyViewHolder) list.getChildViewHolder(list.getChildAt(i));
                ((MallBlockItemModel) holder.getModel()).showSelect(holder.itemView);
            }
        });
    }

    /**
     * Shared by bind and the click loop, so both show the marker by the same rule.
     */
    private void showSelect(View view) {
        view.findViewById(R.id.iv_select).setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
    }
}
