/*
 * Offers the same ad tests as a fragment reached through ARouter. All listeners are attached in
 * onFragmentFirstVisible. rewardVideoAd links the preload and show buttons, and a fresh show
 * listener bound to this fragment is set just before each show. The template and banner buttons
 * both send mDataBinding.container in their requests. The self-render button opens
 * NewsFeedCustomerRenderActivity instead of loading anything here.
 */
package com.dn.sdk.test;

import android.content.Intent;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.optimize.BindingVariable;
import com.obvadex.optimize.RewardVideoFragmentLoadListener;
import com.obvadex.optimize.RewardVideoAd;
import com.obvadex.optimize.RewardVideoShowListener;
import com.obvadex.optimize.ScreenUtils;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.R;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.databinding.FragmentTestSdkBinding;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;

/**
 * Registers the fragment with ARouter under this path, so it can be opened by path instead of by
 * class.
 */
@Route(path = "/test/adSdk")
public class TestAdSdkFragment extends MvvmLazyLiveDataFragment<FragmentTestSdkBinding, BaseLiveDataViewModel> {


    /**
     * Filled by the preload button and read by the show button. It stays null until preload is
     * pressed.
     */
    public RewardVideoAd rewardVideoAd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_sdk;
    }

    @Override
    public void onFragmentFirstVisible() {
        // Runs only on first visibility, so listeners are attached once per view.
        super.onFragmentFirstVisible();
        // Results go to the RewardVideoFragmentLoadListener built on this fragment. The ad is not
        // kept in rewardVideoAd.
        mDataBinding.btnLoad.setOnClickListener(view -> AdLoadManager.getInstance()
                .loadRewardVideo(getActivity(), new RequestInfo("95725"), new RewardVideoFragmentLoadListener(this)));

        mDataBinding.btnRewardVideoPre.setOnClickListener(view -> rewardVideoAd = AdLoadManager.getInstance().preLoadRewardVideo(getActivity(), new RequestInfo("95725"), null));

        // 展示激励视频
        mDataBinding.btnRewardVideoShow.setOnClickListener(view -> {
            if (rewardVideoAd != null && rewardVideoAd.isLoaded()) {
                // The listener is set on each show, so whichever ad is currently stored reports to
                // this fragment.
                rewardVideoAd.setShowListener(new RewardVideoShowListener(this));
                rewardVideoAd.show(getActivity());
            }
        });


        // Created once and refilled on every banner click, so each banner uses the window size at
        // the time of that click.
        DisplayMetrics metrics = new DisplayMetrics();
        // Built from a fixed 1080 px rather than the measured screen, so template width does not
        // follow the device.
        float width = ScreenUtils.pxToDp(getActivity(),1080);

        // 信息流模板
        mDataBinding.btnLoadNewsFeedTemplate.setOnClickListener(view -> {
            // Empties the shared container before each template request.
            mDataBinding.container.removeAllViews();
            AdLoadManager.getInstance().loadNewsFeedTemplate(
                    getActivity(),
                    new RequestInfo("95719",
                            width,
                            0, mDataBinding.container), null);
        });

        // 自渲染信息流
        mDataBinding.btnLoadNewsFeedRender.setOnClickListener(view -> {
            // Self-rendered feeds are shown in their own activity with its own list.
            Intent intent = new Intent(getActivity(), NewsFeedCustomerRenderActivity.class);
            startActivity(intent);
        });

        // 插屏广告
        mDataBinding.btnInterstitial.setOnClickListener(view -> AdLoadManager.getInstance().loadInterstitial(getActivity(),new RequestInfo("95731")));
        mDataBinding.btnBanner.setOnClickListener(view -> {
            // getMetrics gives the size available to the app, unlike the getRealMetrics calls in
            // TestActivity.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int w = metrics.widthPixels;
            // The cast truncates the dp value toward zero, for example 392.7 becomes 392.
            int widthDp = (int) ScreenUtils.pxToDp(getActivity(), w);
            RequestInfo requestInfo = new RequestInfo("95731");
            // Width and container are set on the fields directly, after building the request from
            // the id alone.
            requestInfo.width = widthDp;
            requestInfo.container = mDataBinding.container;
            AdLoadManager.getInstance().loadBanner(getActivity(),requestInfo,null);
        });

        // Reuses the interstitial id, but with the sized constructor used in TestActivity.
        mDataBinding.btnNewUser.setOnClickListener(view -> {
            AdLoadManager.getInstance().loadInterstitial(getActivity(), new RequestInfo("95731", 300.0F, 800.0F));
        });
    }

    @Override
    public BindingVariable getBindingVariable() {
        return null;
    }
}
