/*
 * Shows a pager of game categories with a tab strip, left and right arrows, a search entry, a
 * lottery button that app config can reveal, and a banner ad. On the first visibility of each
 * view, initView binds the view model and pager adapter, wires listeners and observes config and
 * login. Titles are requested on resume or login while no pages exist, and onGameTitleLoaded
 * builds one ContentFragment per title and a new tab navigator. Tab switches through
 * setCurrentItem feed a counter that shows an interstitial every N switches, and the logged-in
 * user is written to the saved-state bundle and restored into LoginHelp in onCreate.
 */
package com.zalsabex.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.AdHelper;
import com.obvadex.optimize.AppSession;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.ExceptionUtils;
import com.obvadex.optimize.ClickUtils;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.GameTitleCallback;
import com.obvadex.optimize.TabBinder;
import com.obvadex.optimize.MmkvHelper;
import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.EventReporter;
import com.obvadex.optimize.MallFragmentTabAdapter;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.CommonNavigator;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.zalsabex.mall.adapter.MallFragmentPagerAdapter;
import com.zalsabex.mall.bean.GameTitleBean;
import com.zalsabex.mall.databinding.MallFragmentLayoutBinding;
import com.zalsabex.mall.ui.ContentFragment;
import com.zalsabex.mall.ui.SearchActivity;
import com.zalsabex.mall.viewModel.MallViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/Home")
public class MallFragment extends MvvmLazyFragment<MallFragmentLayoutBinding, MallViewModel> implements GameTitleCallback, MallFragmentTabAdapter.PageSwitcher {

    /**
     * Stays null until the first title list is applied; onFragmentResume and the login observer
     * test it so titles are requested only while no pages exist.
     */
    public List<Fragment> contentFragments = null;
    /**
     * The title list last applied; onGameTitleLoaded compares incoming titles against it by id to
     * skip needless rebuilds.
     */
    public List<GameTitleBean.DataBean> gameTitles = null;
    /**
     * Created in initView, so it is null before the first visibility, and onGameTitleLoaded then
     * skips setData.
     */
    public MallFragmentPagerAdapter pagerAdapter;

    /**
     * 保存 App 数据用
     */
    public int loginRestoreFlag;
    /**
     * Counts smooth-scroll switches for the life of this instance and is never reset; showSwitchAd
     * uses it to space out interstitials.
     */
    public int switchCount = 0;
    /** The login observer added in initView; removed in onDestroyView. */
    public Observer<UserInfoBean> loginObserver;


    @Override
    public int getLayoutId() {
        return R.layout.mall_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Resume runs on every return to the fragment, so the null check keeps an already built
        // pager from being fetched again.
        if (contentFragments == null && viewModel != null) {
            viewModel.getGameTitle();
        }
        // Runs on each resume; while binding is null it does nothing.
        startLuckAnimation();

    }

    public final void initListener() {
        binding.tvSearchText.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        binding.imgLeft.setOnClickListener(v -> {
            int item = binding.cvContentView.getCurrentItem();
            // At the first page the arrow shows a toast instead of moving.
            if (item > 0) {
                binding.cvContentView.setCurrentItem(item - 1);
            } else {
                ToastUtils.showToast(getBaseActivity(), "已经到头了");
            }
        });
        binding.imgRight.setOnClickListener(v -> {
            int item = binding.cvContentView.getCurrentItem();
            // With no titles loaded the right arrow does nothing; with four titles the last index
            // is 3, so pressing it on page 3 shows the toast.
            if (gameTitles != null) {
                if (item < gameTitles.size() - 1) {
                    binding.cvContentView.setCurrentItem(item + 1);
                } else {
                    ToastUtils.showToast(getBaseActivity(), "已经到头了");
                }
            }
        });
    }

    public final void initView() {
        // With no binding or view model yet, nothing is set up, including listeners, observers and
        // the banner.
        if (viewModel == null || binding == null) {
            return;
        }

        viewModel.initModel(getActivity());

        // Bound under the class name string; onDestroy unbinds the same key.
        ARouteHelper.bind("com.zalsabex.mall.viewModel.MallViewModel", viewModel);
        pagerAdapter = new MallFragmentPagerAdapter(getChildFragmentManager(), 0);
        binding.cvContentView.setAdapter(pagerAdapter);
        initListener();
        //初始化大转盘按钮
        AppConfigHelp.getInstance().getAppconfig().observe(this, appconfigBean -> {
            if (appconfigBean != null && appconfigBean.isLuckLotteryIsShow()) {
                binding.ivLuckBtn.setVisibility(View.VISIBLE);
                //大转盘事件
                binding.ivLuckBtn.setOnClickListener(v -> {
                    // Repeated taps within the click window return here without reporting or
                    // navigating.
                    if (!ClickUtils.isNotFastClick()) { //防止快速连点
                        return;
                    }
                    if (getActivity() != null) {
                        //上报点击事件
                        EventReporter.report(getActivity(), StatConstants.LUCK_LOTTERY_CLICK);
                    }
                    RouteProvider.getInstance().build("/llottery/LuckLotteryActivity").navigation();
                });
            }
        });

        // Observed forever, not tied to this fragment's lifecycle, until onDestroyView removes it.
        // Every login success updates the session user id, but titles are fetched only if no pages
        // exist yet.
        LoginHelp.getInstance().loginSuccess().observeForever(loginObserver = userInfoBean -> {
            if (userInfoBean != null) {
                //获取游戏数据
                if (contentFragments == null && viewModel != null) {
                    viewModel.getGameTitle();
                }
                AppSession.getInstance().setUserId(userInfoBean.getId());
            }
        });

        // The banner is loaded once for each view, as part of the first-visible setup.
        loadBanner(getActivity(), binding.bannerRl);
    }

    public void startLuckAnimation() {
        if (binding != null) {
            Animation luckAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.doublod_btn_anim_bg);
            binding.ivLuckBtn.clearAnimation();
            binding.ivLuckBtn.startAnimation(luckAnim);
        }
    }

    @Override
    public MallViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MallViewModel.class);
    }

    @Override
    public void onGameTitleLoaded(List<GameTitleBean.DataBean> dataBeans) {
        // Titles count as unchanged only when the sizes match and every id matches at the same
        // index; old ids [1,2,3] against new [1,3,2] differ at index 1, so the pager is rebuilt.
        boolean isChange = true;
        if (gameTitles != null) {
            if (gameTitles.size() == dataBeans.size()) {
                isChange = false;
                //对比 数据是否有改变
                for (int i = 0; i < gameTitles.size(); i++) {
                    if (dataBeans.get(i).getId() != gameTitles.get(i).getId()) {
                        isChange = true;
                        break;
                    }
                }
            }
        }

        if (!isChange) {
            return;
        }
        // A change replaces every content fragment, not only the ones that differ.
        gameTitles = dataBeans;
        //初始化Fragment
        contentFragments = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            ContentFragment fragment = new ContentFragment();
            fragment.setGameName(dataBeans.get(i).getGame());
            fragment.setId(dataBeans.get(i).getId());
            // Each page's category is its index in the title list.
            fragment.setCategory(i);
            contentFragments.add(fragment);
        }

        //设置Fragment
        if (pagerAdapter != null) {
            pagerAdapter.setData(contentFragments, dataBeans);
            // After new data the pager returns to the first page.
            binding.cvContentView.setCurrentItem(0);
        }

        //设置Tab标签
        CommonNavigator commonNavigator = new CommonNavigator(getBaseActivity());
        commonNavigator.setScrollPivotX(0.25f);
        MallFragmentTabAdapter gameTabAdapter = new MallFragmentTabAdapter(gameTitles);
        // Passing this fragment as the switcher lets the tab adapter change pages through
        // setCurrentItem.
        gameTabAdapter.setSwitcher(this);
        commonNavigator.setAdapter(gameTabAdapter);
        binding.tabLayout.setNavigator(commonNavigator);
        TabBinder.bind(binding.tabLayout, binding.cvContentView);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // View setup runs on the first visibility of each view, not on creation.
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while restoring is reported and swallowed, so fragment creation goes on
        // without the restored user.
        try {
            if (savedInstanceState != null) {
                loginRestoreFlag = savedInstanceState.getInt("LoginHelp_getUserInfoBean_size");
                // 504 is the marker onSaveInstanceState writes only when a user exists; a bundle
                // without it yields 0 from getInt, so no restore happens.
                if (loginRestoreFlag == 504) {
                    UserInfoBean userinfoBean = new UserInfoBean();
                    userinfoBean.setId(savedInstanceState.getString("UserInfoBean_id"));
                    userinfoBean.setUserName(savedInstanceState.getString("UserInfoBean_userName"));
                    userinfoBean.setWechat(savedInstanceState.getString("UserInfoBean_wechat"));
                    userinfoBean.setHeadImg(savedInstanceState.getString("UserInfoBean_headImg"));
                    userinfoBean.setGender(savedInstanceState.getString("UserInfoBean_gender"));
                    userinfoBean.setBirthday(savedInstanceState.getString("UserInfoBean_birthday"));
                    userinfoBean.setToken(savedInstanceState.getString("UserInfoBean_token"));
                    userinfoBean.setThirdPartyId(savedInstanceState.getString("UserInfoBean_thirdPartyId"));
                    userinfoBean.setIsNew(savedInstanceState.getBoolean("UserInfoBean_isNew"));
                    userinfoBean.setMobile(savedInstanceState.getString("UserInfoBean_mobile"));
                    userinfoBean.setInviteCode(savedInstanceState.getString("UserInfoBean_inviteCode"));
                    userinfoBean.setInvited(savedInstanceState.getBoolean("UserInfoBean_is_invited"));
                    LoginHelp.getInstance().setUserInfoBean(userinfoBean);
                    // Cleared once the user has been handed back to LoginHelp.
                    loginRestoreFlag = 0;
                }
            }
        } catch (Exception e) {
            ExceptionUtils.report(e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no user info the marker key is never written, which is what makes onCreate skip the
        // restore.
        if (LoginHelp.getInstance() != null) {
            UserInfoBean loginInfo = LoginHelp.getInstance().getUserInfoBean();
            if (loginInfo != null) {
                outState.putInt("LoginHelp_getUserInfoBean_size", 504);
                outState.putString("UserInfoBean_id", loginInfo.getId());
                outState.putString("UserInfoBean_userName", loginInfo.getUserName());
                outState.putString("UserInfoBean_wechat", loginInfo.getWechat());
                outState.putString("UserInfoBean_headImg", loginInfo.getHeadImg());
                outState.putString("UserInfoBean_gender", loginInfo.getGender());
                outState.putString("UserInfoBean_birthday", loginInfo.getBirthday());
                outState.putString("UserInfoBean_token", loginInfo.getToken());
                outState.putString("UserInfoBean_thirdPartyId", loginInfo.getThirdPartyId());
                outState.putBoolean("UserInfoBean_isNew", loginInfo.isIsNew());
                outState.putString("UserInfoBean_mobile", loginInfo.getMobile());
                outState.putString("UserInfoBean_inviteCode", loginInfo.getInviteCode());
                outState.putBoolean("UserInfoBean_is_invited", loginInfo.isInvited());
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with observeForever in initView; without this the login observer would outlive the
        // view.
        LoginHelp.getInstance().loginSuccess().removeObserver(loginObserver);
    }

    @Override
    public void onDestroy() {
        // Unbinds the key that initView bound.
        ARouteHelper.unBind("com.zalsabex.mall.viewModel.MallViewModel");
        super.onDestroy();
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        // The page always changes; only smooth-scroll requests count toward the interstitial.
        binding.cvContentView.setCurrentItem(position);
        if (smoothScroll) {
            showSwitchAd();
        }
    }

    /**
     * 显示切换游戏广告
     */
    public final void showSwitchAd() {
        // The count goes up before the interval is read, so with an interval of 3 the ad shows on
        // the 3rd, 6th and 9th switches. An interval of 0, the default when the key is unset,
        // disables the ad but the count still rises.
        switchCount++;
        int num = MmkvHelper.getInstance().getMmkv().decodeInt("key_switch_game_title_num", 0);
        if (num == 0) {
            return;
        }
        if (switchCount % num == 0) {
            // Shown on the session's top activity rather than this fragment's own.
            AdHelper.getInstance().showInterstitial(AppSession.getInstance().getTopActivity(), "95731", null);
        }
    }

    public static void loadBanner(Activity activity, ViewGroup viewGroup) {
        // The screen width in pixels is converted to dp and the height set to one sixth of it,
        // both truncated to int; a 360 dp wide screen gives 360 by 60.
        float bannerWidth = ScreenUtils.px2dp(activity, DensityUtils.getScreenWidth(activity));
        AdHelper.getInstance().loadBanner("95722", viewGroup, (int) bannerWidth, (int) (bannerWidth / 6));
    }
}
