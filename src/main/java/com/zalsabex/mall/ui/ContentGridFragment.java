/*
 * Shows the user's favorited skins in a two-column grid and reloads them each time the fragment
 * resumes. initView runs once, on first visibility, and builds the adapter, the grid layout
 * manager and a refresh layout with its gestures switched off. onResume asks the view model for
 * the user quota and then the first favorites page. Of the SkinListIView callbacks, only
 * showSkinList, showUserQuota and onAction touch the list; the rest are empty. The isUpdating flag
 * links showSkinList with the touch listener installed in initView.
 */
package com.zalsabex.mall.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.RefreshLayout;
import com.obvadex.optimize.SkinListIView;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalsabex.mall.R;
import com.zalsabex.mall.adapter.MallSkinListAdapter;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.databinding.MallContentGridFragmentLayoutBinding;
import com.zalsabex.mall.databinding.MallContentItemLayoutBinding;
import com.zalsabex.mall.layoutManager.XGridLayoutManager;
import com.zalsabex.mall.viewModel.ContentViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/collectFragment")
public class ContentGridFragment extends MvvmLazyFragment<MallContentGridFragmentLayoutBinding, ContentViewModel> implements SkinListIView {
    /**
     * Stays null until initView runs, so every callback that uses it checks for null first and
     * does nothing before the views exist.
     */
    public MallSkinListAdapter listAdapter;
    /**
     * The list handed to the adapter through setNewData; showSkinList clears and refills it in
     * place on each update.
     */
    public ArrayList<BaseCustomViewModel> items = new ArrayList<>();
    /**
     * Snapshot of the last list shown, which the next showSkinList call compares against to decide
     * which rows to redraw.
     */
    public List<GameSkinListBean.DataBean> skinList = new ArrayList<>();
    /**
     * Set only for the length of showSkinList's update block; the refresh layout's touch listener
     * reads it.
     */
    public boolean isUpdating = false;

    public ContentGridFragment() {
    }

    @Override
    public void onLazyHook() {
        super.onLazyHook();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Views are built here rather than in onResume, so they are set up a single time while the
        // data loads repeat on each resume.
        initView();
    }

    /**
     * 初始化
     */
    public final void initView() {
        // Without a bound layout or a view model there is nothing to attach the list to, so setup
        // is skipped.
        if (viewModel == null || viewDataBinding == null) {
            return;
        }
        viewModel.initModel(getActivity());
        ARouteHelper.bind("com.zalsabex.mall.viewModel.ContentViewModel", viewModel);

        listAdapter = new MallSkinListAdapter(viewModel, 3);
        viewDataBinding.recyclerViewContent.setAdapter(listAdapter);
        // Two spans in vertical orientation, so items fill left to right in rows of two.
        XGridLayoutManager gridLayoutManager = new
                XGridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        viewDataBinding.recyclerViewContent.setLayoutManager(gridLayoutManager);
        viewDataBinding.recyclerViewContent.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not hand its scroll to an enclosing
        // scrolling parent.
        viewDataBinding.recyclerViewContent.setNestedScrollingEnabled(false);

        SmartRefreshLayout refreshLayout = viewDataBinding.refreshLayout;
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setSpinnerStyle(SpinnerStyle.FixedFront);
        refreshLayout.setRefreshFooter(footer);
        // Pull-to-refresh and load-more are both disabled, so the footer set above only shows when
        // something calls it directly.
        viewDataBinding.refreshLayout.setEnableRefresh(false);
        viewDataBinding.refreshLayout.setEnableLoadMore(false);
        viewDataBinding.refreshLayout.setEnableAutoLoadMore(true);

        viewDataBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }
        });
        // Swallow touches while the list is being updated
        viewDataBinding.refreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isUpdating) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取收藏
     */
    public void loadFavoriteList() {
        if (viewModel != null) {
            // Always asks for page 1, so each resume reloads the list from the start instead of
            // appending.
            viewModel.getFavoriteList(1, "收藏");
        }
    }

    /**
     * 获取用户额度
     */
    public void loadUserQuota() {
        if (viewModel != null) {
            viewModel.getUserQuota();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_content_grid_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ContentViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ContentViewModel.class);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showContent(MallContentItemLayoutBinding item) {

    }

    @Override
    public void showImages(List<String> urls) {

    }

    @Override
    public void showSkinList(List<GameSkinListBean.DataBean> skinList, boolean
            isRefresh, boolean redrawAll) {

        // The footer is finished before the guards below, so it stops spinning even when the list
        // cannot be updated yet.
        if (viewDataBinding.refreshLayout != null) {
            viewDataBinding.refreshLayout.finishLoadMore(true);
        }
        if (items == null || listAdapter == null) {
            return;
        }
        synchronized (this.skinList) {
            isUpdating = true;
            // Old rows are dropped from both the adapter's data and the backing list before the
            // new ones are added.
            if (items.size() > 0) {
                listAdapter.getData().clear();
                items.clear();
            }
            items.addAll(skinList);
            listAdapter.setNewData(items);
            // With equal sizes only changed rows are redrawn: for old and new lists of 4 where
            // only index 2 changes its favorite flag, just notifyItemChanged(2) runs.
            if (this.skinList != null && this.skinList.size() == skinList.size()) {
                for (int i = 0; i < this.skinList.size(); i++) {
                    if (this.skinList.get(i).getId() != skinList.get(i).getId() ||
                            this.skinList.get(i).getFavorite() != skinList.get(i).getFavorite() ||
                            this.skinList.get(i).getStatus() != skinList.get(i).getStatus()) {
                        listAdapter.notifyItemChanged(i);
                    }
                }
            } else {
                // With different sizes every new position is marked changed; going from 4 to 6
                // items notifies positions 0 through 5.
                for (int i = 0; i < skinList.size(); i++) {
                    listAdapter.notifyItemChanged(i);
                }
            }
            // The incoming list becomes the snapshot for the next comparison.
            this.skinList = skinList;
            isUpdating = false;
        }
    }

    @Override
    public void showUserQuota(UserQuotaBean userQuotaBean) {
        if (listAdapter != null) {
            listAdapter.updateQuota(userQuotaBean);
        }
    }

    @Override
    public void onAction(int pos, Object obj) {
        if (listAdapter != null) {
            // Passing obj as a payload lets the adapter rebind just part of the row at pos rather
            // than the whole item.
            listAdapter.notifyItemChanged(pos, obj);
        }
    }

    @Override
    public void showPanicBuy(PanicBuyBean panicBuyBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The quota is requested before the favorites list on every resume, including the first
        // one.
        loadUserQuota();
        loadFavoriteList();
    }
}
