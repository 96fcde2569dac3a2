/*
 * Runs the welfare center page: on first visibility it wires its view model to the layout binding,
 * embeds two routed fragments and loads a banner ad. On each resume it refreshes data and walks a
 * chain of highlight guides. The guides form a fixed sequence (star, treasure chest, exchange,
 * gold to active), and each step is started from the onRemoved callback of the one before.
 * guideController always holds whichever step was shown last, and guideFinished, set by the last
 * step, makes later resumes skip the chain. The view model is registered under a string key from
 * first visibility until onDestroy.
 */
package com.zalsabex.welfare;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.AdLoader;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.GuideBuilder;
import com.obvadex.optimize.GuideController;
import com.obvadex.optimize.GuideFactory;
import com.obvadex.optimize.GuideStep;
import com.obvadex.optimize.HighlightConfig;
import com.obvadex.optimize.IntegralTaskCallback;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.zalsabex.welfare.bean.IntegralTaskBean;
import com.zalsabex.welfare.databinding.WelfareFragmentLayoutBinding;
import com.zalsabex.welfare.viewModel.WelFareViewModel;

/**
 * 福利中心主页
 */
@Route(path = "/welfare/Welfare")
public class WelFareFragment extends MvvmLazyFragment<WelfareFragmentLayoutBinding, WelFareViewModel> implements IntegralTaskCallback {

    /**
     * Reassigned by each guide step. The click handlers remove it, which fires onRemoved and
     * starts the next step.
     */
    public GuideController guideController;
    public Fragment collectFragment;
    /**
     * Starts false in each new fragment instance, so a recreated fragment starts the chain again.
     * Only showGoldToActiveGuide sets it.
     */
    public boolean guideFinished = false;

    @Override
    public int getLayoutId() {
        return R.layout.welfare_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        // 0 is the id that InnerBrLookup lists as _all.
        return 0;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // getAction runs only while the view model's isRefreshPage flag is set, but the box
        // animation restarts on every resume.
        if (viewModel != null) {
            if (viewModel.isRefreshPage) {
                viewModel.getAction();
            }
            viewModel.startBoxAnimation();
        }
        // collectFragment is placed through the activity's fragment manager (see
        // showCollectFragment). This page forwards its own resume to it by calling onResume
        // directly.
        if (collectFragment != null) {
            collectFragment.onResume();
        }
        // Reaches the view model of the integral list this page holds (showCollectFragment). The
        // target is named by a string, so renaming it is not caught at compile time.
        ARouteHelper.build("com.obvadex.module.integral.list.viewmodel.IntegralListViewModel.loadData").invoke();
        // Called on every resume. It returns at once before the binding exists or after the chain
        // has finished.
        showStarGuide();

    }

    public void showTreasureChestGuide() {
        HighlightConfig.Builder guideBuilder = new HighlightConfig.Builder();
        // Tapping the highlighted chest runs the real chest action first, then removes this guide
        // so that onRemoved below moves on to showExchangeGuide. Nothing happens while either the
        // view model or the controller is null.
        guideBuilder.setOnClickListener(view -> {
            if (viewModel != null && guideController != null) {
                viewModel.openTheTreasureChestClick();
                guideController.remove();
            }
        });
        HighlightConfig guideConfig = guideBuilder.build();

        GuideBuilder builder = GuideFactory.from(getActivity());
        builder.setLabel("v10guide10");
        builder.setShowCounts(1);
        builder.setAlwaysShow(false);

        GuideStep first = GuideStep.create();
        first.addHighLight(dataBinding.includeOne.rlPieceTreasureChest, HighLight.Shape.ROUND_RECTANGLE, 5, 5, guideConfig);
        first.setLayoutRes(R.layout.wel_guide_box_layout);
        builder.addGuideStep(first);
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(GuideController guide) {
                showExchangeGuide();
            }

            @Override
            public void onShowed(GuideController guide) {

            }
        });
        guideController = builder.show();

    }

    public void showExchangeGuide() {
        HighlightConfig.Builder guideBuilder = new HighlightConfig.Builder();
        guideBuilder.setOnClickListener(view -> {
            if (viewModel != null && guideController != null) {
                // Passes 1, paired with the highlighted tvActiveToGold view; showGoldToActiveGuide
                // passes 2 for tvGoldToActive.
                viewModel.onClickExchange(1);
                guideController.remove();
            }
        });
        HighlightConfig guideConfig = guideBuilder.build();

        GuideBuilder builder = GuideFactory.from(getActivity());
        builder.setLabel("v10guide11");
        builder.setShowCounts(1);
        builder.setAlwaysShow(false);

        GuideStep first = GuideStep.create();
        first.addHighLight(dataBinding.includeTwoTwo.tvActiveToGold, HighLight.Shape.ROUND_RECTANGLE, 5, 5, guideConfig);
        first.setLayoutRes(R.layout.wel_guide_exchange_layout);
        builder.addGuideStep(first);
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(GuideController guide) {
                showGoldToActiveGuide();
            }

            @Override
            public void onShowed(GuideController guide) {

            }
        });
        guideController = builder.show();

    }


    /**
     * This last step sets no listener, so nothing follows its removal. It marks the chain finished
     * as soon as show returns, not when the user dismisses the guide.
     */
    public final void showGoldToActiveGuide() {
        HighlightConfig.Builder guideBuilder = new HighlightConfig.Builder();
        guideBuilder.setOnClickListener(view -> {
            if (viewModel != null && guideController != null) {
                viewModel.onClickExchange(2);
                guideController.remove();
            }
        });
        HighlightConfig guideConfig = guideBuilder.build();

        GuideBuilder builder = GuideFactory.from(getActivity());
        builder.setLabel("v10guide12");
        builder.setShowCounts(1);
        builder.setAlwaysShow(false);

        GuideStep first = GuideStep.create();
        first.addHighLight(dataBinding.includeTwoTwo.tvGoldToActive, HighLight.Shape.ROUND_RECTANGLE, 5, 5, guideConfig);
        first.setLayoutRes(R.layout.wel_guide_exchange_two_layout);
        builder.addGuideStep(first);
        guideController = builder.show();
        guideFinished = true;

    }

    //first
    public void showStarGuide() {
        if (guideFinished) {
            return;
        }
        if (dataBinding == null) {
            return;
        }
        // Unlike the later steps, this one highlights no view. The chain moves on only once this
        // guide is removed.
        GuideBuilder builder = GuideFactory.from(getActivity());
        builder.setLabel("v10guide1");
        builder.setShowCounts(1);
        builder.setAlwaysShow(false);

        GuideStep first = GuideStep.create();
        first.setLayoutRes(R.layout.wel_guide_star_layout);
        builder.addGuideStep(first);
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(GuideController guide) {
                showTreasureChestGuide();
            }

            @Override
            public void onShowed(GuideController guide) {

            }
        });
        guideController = builder.show();
    }

    public void showCollectFragment() {
        // Both fragments come from route paths and are swapped in with replace under fixed tags.
        // Calling this again puts in fresh instances and reassigns collectFragment.
        collectFragment = (Fragment) RouteProvider.getInstance().build("/home/collectFragment").navigation();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.my_ad_container, collectFragment, "collect_fragment");
        // The integral list, whose view model onFragmentResume reloads, goes in beside it.
        transaction.replace(R.id.integral_list_container,
                (Fragment) RouteProvider.getInstance().build("/IntegralList/integrallist").navigation(), "integral_list_fragment");
        // commitAllowingStateLoss lets the commit go ahead even after the activity's state has
        // been saved, at the cost that this change may be missing when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ARouteHelper.unBind("com.zalsabex.welfare.viewModel.WelFareViewModel");
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // If either is still null, the whole block is skipped, leaving the page without data,
        // embedded fragments or banner.
        if (viewModel != null && dataBinding != null) {
            // The view model receives the activity and the binding before integral data loading
            // starts.
            viewModel.initModel(getActivity());
            viewModel.setDatabinding(dataBinding);
            viewModel.getIntegralData();
            // This must use the same key string that onDestroy passes to unBind.
            ARouteHelper.bind("com.zalsabex.welfare.viewModel.WelFareViewModel", viewModel);
            showCollectFragment();
            //加载banner
            loadBanner(getActivity(),dataBinding.bannerRl);
        }
    }

    /**
     * 加载Banner
     */
    public static void loadBanner(Activity context, ViewGroup parent) {
        // The banner is as wide as the screen width after px2dp, and one sixth as tall. If px2dp
        // gives 360, the banner is 360 by 60. The cast to int happens before dividing, so 392.7
        // gives 392 by 65.
        float widthPixels = ScreenUtils.px2dp(context, DensityUtils.getScreenWidth(context));
        AdLoader.getInstance().loadBanner("95722", parent, (int) widthPixels, (int) widthPixels / 6);
    }

    @Override
    public WelFareViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        return ViewModelProviders.of(this).get(WelFareViewModel.class);
    }

    @Override
    public void onTaskBeanChanged(IntegralTaskBean bean) {

    }
}
