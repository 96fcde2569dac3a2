/*
 * Lazily built fragment, reachable by route, that lists exchangeable CDK items with paging, shows
 * the user's quota and a banner, and runs a two-step newbie guide. On first visibility, initView
 * binds the view model for route calls, wires the adapter, load-more, click handlers and banner,
 * and sends the first page request. Paging state lives in the view model: load-more requests
 * viewModel.getPage(), and showSkinList merges each batch and then advances the page. Every
 * visibility restarts the diamond-button animation and re-requests the user quota. The diamond
 * guide, when removed, chains into the exchange guide.
 */
package com.zalsabex.cdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.BannerManager;
import com.obvadex.optimize.CDKView;
import com.obvadex.optimize.ClickUtils;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.GuideBuilder;
import com.obvadex.optimize.GuideComponent;
import com.obvadex.optimize.GuideHelper;
import com.obvadex.optimize.NewbieBuilder;
import com.obvadex.optimize.NewbieGuide;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.zalsabex.cdk.adapter.CDKListAdapter;
import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.cdk.viewModel.CDKViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.databinding.MallCdkAdapterItemLayoutBinding;
import com.zalsabex.mall.databinding.MallCdkFragmentLayoutBinding;

import java.util.List;

@Route(path = "/home/cdk")
public class CDKFragment extends MvvmLazyFragment<MallCdkFragmentLayoutBinding, CDKViewModel>
    implements CDKView {

    /**
     * Stays null until the first visibility runs initView; showSkinList and the load-more listener
     * depend on it.
     */
    public CDKListAdapter listAdapter = null;
    /**
     * Holds the guide shown most recently. The diamond guide's click hides it, and
     * showExchangeGuide then overwrites it.
     */
    public GuideHelper guideHelper;

    @Override
    public int getLayoutId() {
        return R.layout.mall_cdk_fragment_layout;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (viewDataBinding != null) {
            // Clearing the old animation first makes each visibility restart it from the beginning
            // instead of stacking on a running one.
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.doublod_btn_anim_bg);
            viewDataBinding.includeOne.ivCdkGetDiamond.clearAnimation();
            viewDataBinding.includeOne.ivCdkGetDiamond.startAnimation(anim);
        }
        if (viewModel != null) {
            // Re-requested on every visibility, so the quota on screen is refreshed each time the
            // fragment comes back.
            viewModel.getUserQuota();
        }
    }

    public final void initView() {
        if (viewModel == null || viewDataBinding == null) {
            return;
        }
        // Binds the view model both as an instance and under its class name so that routed calls
        // can reach it. Only the instance binding is undone in onDestroy.
        ARouteHelper.bind(viewModel);
        ARouteHelper.bind("com.zalsabex.cdk.viewModel.CDKViewModel", viewModel);
        listAdapter = new CDKListAdapter(viewModel);
        // initModel already sends the first page request (10, page 1, type 2). The response is
        // applied only once setDataBinding below is in place, because pageDataProcess ignores
        // results while mDataBinding is null.
        viewModel.initModel(getActivity());
        viewModel.setDataBinding(viewDataBinding);
        viewDataBinding.cdkRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewDataBinding.cdkRecyclerview.setHasFixedSize(true);
        viewDataBinding.cdkRecyclerview.setNestedScrollingEnabled(false);
        viewDataBinding.cdkRecyclerview.setFocusable(false);
        viewDataBinding.cdkRecyclerview.setAdapter(listAdapter);

        viewDataBinding.includeOne.cdkBanner.setOnClickListener(v -> {
            // A tap is ignored when ClickUtils.isValidClick rejects it. The record button below
            // follows the same rule.
            if (!ClickUtils.isValidClick()) return;
            Intent intent = new Intent(getActivity(), CDKeyTutorialsActivity.class);
            startActivity(intent);
        });

        viewDataBinding.includeOne.cdkRecording.setOnClickListener(v -> {
            if (!ClickUtils.isValidClick()) return;
            RouteProvider.getInstance().build("/web/webActivity")
                .withString("title", "兑换记录")
                .withString("url", "https://recharge-web.example/xylpf/index.html#/exRecord").navigation();
        });

        listAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Each load-more asks for 10 items of type 2 at the view model's current page. The page
        // only advances in showSkinList, after a non-empty batch arrives.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.cdkPageInfo(10, viewModel.getPage(), 2);
            }
        });

        loadBanner(getActivity(), viewDataBinding.bannerRl);
    }


    public static void loadBanner(Activity activity, ViewGroup adContainer) {
        // The banner height is one sixth of the computed width: a width of 1080 gives a height of
        // 180.
        int widthPixel = (int) ScreenUtils.toPx(activity, DensityUtils.getDensity(activity));
        BannerManager.getInstance().showBanner("95722", adContainer, widthPixel, widthPixel / 6);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the instance binding made in initView, so routed calls no longer reach this view
        // model once the fragment is gone.
        if (viewModel != null) {
            ARouteHelper.unBind(viewModel);
        }
    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Builds the view and sends the first requests once, the first time the fragment becomes
        // visible.
        initView();
    }

    /**
     * First guide, shown at most once under its label. Tapping the highlighted component triggers
     * getDiamondClick and hides the guide. The override onRemoved chains into the exchange guide for
     * the same item binding.
     */
    @Override
    public void showDiamondGuide(MallCdkAdapterItemLayoutBinding binding) {
        if (viewDataBinding == null) return;
        GuideComponent.Builder builder = new GuideComponent.Builder();
        // Tapping the highlighted area opens the get-diamonds flow and then closes this guide.
        // Neither happens if the view model is gone.
        builder.setOnClickListener((view) -> {
            if (viewModel != null) {
                viewModel.getDiamondClick();
                if (guideHelper != null) {
                    guideHelper.hide();
                }
            }
        });
        GuideComponent component = builder.build();

        NewbieBuilder newbieBuilder = NewbieGuide.with(getActivity());
        // With a show count of 1 and auto-show off, the guide under this label appears at most
        // once and only through the explicit show() call below.
        newbieBuilder.setLabel("v10guide3");
        newbieBuilder.setShowCounts(1);
        newbieBuilder.setAutoShow(false);

        GuideBuilder guideBuilder = GuideBuilder.create();
        guideBuilder.addHighLight(viewDataBinding.includeOne.rlCdkGetDiamond, HighLight.Shape.ROUND_RECTANGLE,
            25, 5, component);
        guideBuilder.setLayoutRes(R.layout.mall_cdk_guide_get_reward);
        newbieBuilder.addGuidePage(guideBuilder);
        newbieBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(GuideHelper guideHelper) {
                showExchangeGuide(binding);
            }

            @Override
            public void onShowed(GuideHelper guideHelper) {

            }
        });
        guideHelper = newbieBuilder.show();
    }

    /**
     * Second guide step, with its own label so it is counted separately from the first. It
     * highlights the item's exchange button without a click component and anchors its layout to
     * that button's id.
     */
    public void showExchangeGuide(MallCdkAdapterItemLayoutBinding binding) {
        NewbieBuilder newbieBuilder = NewbieGuide.with(getActivity());
        newbieBuilder.setLabel("v10guide7");
        newbieBuilder.setShowCounts(1);
        newbieBuilder.setAutoShow(false);

        GuideBuilder guideBuilder = GuideBuilder.create();
        guideBuilder.addHighLight(binding.tvCdkItemBtn, HighLight.Shape.ROUND_RECTANGLE,
            25, 5, null);
        guideBuilder.setLayoutRes(R.layout.mall_cdk_guide_exchange, binding.tvCdkItemBtn.getId());
        newbieBuilder.addGuidePage(guideBuilder);
        guideHelper = newbieBuilder.show();
    }

    @Override
    public CDKViewModel getViewModel() {
        return ViewModelProviders.of(this).get(CDKViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void showSkinList(List<CDKPageBean.SkinListBean> skinListBeans) {
        if (skinListBeans == null || skinListBeans.size() == 0) {
            listAdapter.getLoadMoreModule().loadMoreEnd();
            return;
        }
        if (viewModel.getPage() != 1) {
            listAdapter.addData(skinListBeans);
        } else {
            listAdapter.setNewData(skinListBeans);
        }

        if (skinListBeans.size() < viewModel.getCount()) {
            listAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            listAdapter.getLoadMoreModule().loadMoreComplete();
        }
        int page = viewModel.getPage();
        page++;
        viewModel.setPage(page);
    }
}
