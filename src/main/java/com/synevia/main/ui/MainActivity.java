/*
 * Hosts the main screen: a ViewPager of four routed fragments with a tab navigator, plus a startup
 * chain of update check, app config fetch, newcomer welfare and daily sign-in dialogs. onCreate
 * runs initConfig, which builds the fragments before initView hands them to the pager adapter,
 * then asks a routed service for update data. updateLogic either shows the update dialog or
 * continues into getAppConfig, whose callbacks both call newcomerWelfare, which ends in a new-user
 * dialog or signInList. Tab selection flows through currentItem into toggleStatusBar and
 * closeRedDot, which keep red-dot flags in fields and in MMKV, and into a counter that triggers
 * interstitial ads; exit paths set the app state to -1.
 */
package com.synevia.main.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.AdManager;
import com.obvadex.optimize.ApiCallback;
import com.obvadex.optimize.AppManager;
import com.obvadex.optimize.AppStateHelper;
import com.obvadex.optimize.ScreenAdapter;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.EventReporter;
import com.obvadex.optimize.GetRequest;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.MainViewModel;
import com.obvadex.optimize.MmkvHelper;
import com.obvadex.optimize.NavigationController;
import com.obvadex.optimize.NewUserRedeDialogListener;
import com.obvadex.optimize.ParamsBuilder;
import com.obvadex.optimize.RequestBuilder;
import com.obvadex.optimize.RequestCallback;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.StatisticsManager;
import com.obvadex.optimize.StatusBarUtils;
import com.obvadex.optimize.TabAdapter;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.UrlParamsUtils;
import com.obvadex.optimize.ViewPagerHelper;
import com.obvadex.optimize.WelfareHelper;
import com.synevia.main.R;
import com.synevia.main.adapter.MainPageAdapter;
import com.synevia.main.bean.BonusSkinBean;
import com.synevia.main.common.CommonParams;
import com.synevia.main.databinding.MainActivityMainBinding;
import com.synevia.main.dialog.BackPressedDialog;
import com.synevia.main.dialog.NewUserAwardDialog;
import com.synevia.main.dialog.NewUserRedeDialog;
import com.obvadex.adhelperpool.BuildConfig;
import com.obvadex.adhelperpool.GetPermissionLock;
import com.obvadex.adhelperpool.activity.PmMvvmBaseActivity;
import com.obvadex.app.library.magictablayout.adapter.MainPagerAdapter;
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.CommonNavigator;
import com.obvadex.common.contract.AppConfigBean;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.common.updatedialog.UpdateDialog;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/Main")
public class MainActivity
    extends PmMvvmBaseActivity<MainActivityMainBinding, MainViewModel> implements TabAdapter.TabSelectListener {

    /**
     * Window in milliseconds for isFastClick; a call within 1000 ms of the last accepted one
     * counts as a fast click.
     */
    public static final int CLICK_TIME = 1000;

    /**
     * Static, so the last accepted click time is shared by every instance and survives activity
     * recreation within the process; it starts at 0, so the first check returns false.
     */
    public static long lastClickTime;

    public MainPageAdapter adapter;

    public long mInterval = 0;

    public NavigationController mNavigationController;

    /**
     * Created by progressDialog and dismissed by downLoadEnd, so downLoadEnd relies on
     * progressDialog having run first.
     */
    public UpdateDialog updateDialog;

    /**
     * Built by getTitleList and getTabResourses during initView; tabOneShowModule edits index 0 of
     * both, so they stay null until initView has run.
     */
    public List<String> mTabTextList;
    public List<Integer> mTabResourcesList;

    /**
     * Pages in pager order: welfare at 0, home at 1, cdk at 2, user at 3; onHomeItemView,
     * onWelfareItemView and the start page 2 depend on this order.
     */
    public List<Fragment> fragments;

    /** The login observer added in onCreate; removed in onDestroy. */
    public Observer<UserInfoBean> loginObserver;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public MainViewModel getViewModel() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so the screen adaptation is applied before the base
        // activity's own creation work.
        ScreenAdapter.adapt(this, 375f);
        writeOpenTime(getApplicationContext());
        super.onCreate(savedInstanceState);
        StatisticsManager.getInstance().setChannel(DensityUtils.getChannel());
        StatisticsManager.getInstance().setAppKey(DensityUtils.getAppKey());
        if (!LoginHelp.getInstance().isLogin()) {
            StatisticsManager.getInstance().setUserId(LoginHelp.getInstance().getUserInfoBean().getId());
        } else {
            // observeForever ties the observer to no lifecycle, so the reference is kept in
            // loginObserver for onDestroy to remove; the null check skips empty emissions.
            LoginHelp.getInstance().loginSuccess().observeForever(loginObserver = new Observer<UserInfoBean>() {
                @Override
                public void onChanged(UserInfoBean userInfoBean) {
                    if (userInfoBean != null) {
                        StatisticsManager.getInstance().setUserId(userInfoBean.getId());
                    }
                }
            });
        }
        initConfig();
    }

    private void writeOpenTime(Context context) {
        // Writes the current time in milliseconds under key_notifyopen_time on every creation,
        // overwriting the previous value.
        MmkvHelper.getInstance().getMMKV().encode("key_notifyopen_time", System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsManager.getInstance().onResume();
        // Rebinds the ad manager to this activity on every resume, not only on creation.
        AdManager.getInstance().bindActivity(this);
    }

    private void initConfig() {
        // initFragment has to come first because initView passes the fragments list to the pager
        // adapter; the status bar is then set for page 2 directly, matching the start page given
        // to initView.
        initFragment();
        //默认选中索引为2的页
        initView(2);
        //申请联网
        CommonParams.getCommonNetWork();
        //状态栏的配置
        toggleStatusBar(2);
        // Registered under the class-name string; onDestroy unbinds the same string, so both
        // literals have to change together.
        ARouteHelper.bind("com.synevia.main.ui.MainActivity", this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 保持屏幕不熄灭
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "redPacket", new Object[]{this});
        // Starts the startup chain; updateLogic, when handed the update data, decides between the
        // update dialog and the config and welfare path.
        updateApply();
        GetPermissionLock.getPermissionLock();
        // 预加载web资源
        ARouteHelper.routeAccessServiceForResult("/webPreload/webResource", "preLoadWebResource", new Object[]{this,"https://monetization.example/rule/v1/calculate/xylpf-webviewResource-prod"});
    }

    /**
     * 申请初始化Fragment数据
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        // Each page is resolved by route path and cast to Fragment; the add order below, not this
        // creation order, sets the page positions.
        Fragment homeFragment = (Fragment) RouteProvider.getInstance().getRoute("/home/Home").navigation();
        Fragment welFareFragment = (Fragment) RouteProvider.getInstance().getRoute("/welfare/Welfare").navigation();
        Fragment cdkFragment = (Fragment) RouteProvider.getInstance().getRoute("/home/cdk").navigation();
        Fragment user = (Fragment) RouteProvider.getInstance().getRoute("/user/User").navigation();

        fragments.add(welFareFragment);
        fragments.add(homeFragment);
        fragments.add(cdkFragment);
        fragments.add(user);
    }

    private void initView(int startPage) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, selecting a page does not move fragments through
        // onResume, and onPageSelected below calls onResume itself for page 0.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mainPagerAdapter.setFragments(fragments);
        viewDataBinding.cvContentView.setAdapter(mainPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // getTitleList and getTabResourses also fill mTabTextList and mTabResourcesList, the lists
        // tabOneShowModule edits later.
        TabAdapter tabAdapter = new TabAdapter(getTitleList(), viewDataBinding.cvContentView, getTabResourses());
        //记录此时小红点的显示状态
        tabAdapter.setRedPoints(getRedPoint());
        // currentItem on this activity receives each tab selection.
        tabAdapter.setTabSelectListener(this);
        commonNavigator.setAdapter(tabAdapter);
        viewDataBinding.mt.setNavigator(commonNavigator);
        //让tab指示器跟随ViewPager
        ViewPagerHelper.bind(viewDataBinding.mt, viewDataBinding.cvContentView);
        // Opens on page 2, the cdk fragment.
        viewDataBinding.cvContentView.setCurrentItem(startPage);
        // A limit of 5 exceeds the four pages, so every fragment stays attached once created.
        viewDataBinding.cvContentView.setOffscreenPageLimit(5);
        viewDataBinding.cvContentView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments != null) {
                    // Only page 0 gets a manual onResume each time it becomes selected, on top of
                    // its own lifecycle calls.
                    if (position == 0) {
                        Fragment fragment = fragments.get(position);
                        fragment.onResume();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The state is set to 2 here and to -1 on each exit path: onDestroy, exitApp and the back
        // dialog's cancel.
        AppStateHelper.getInstance().setState(2);
    }

    public void updateApply() {
        ARouteHelper.routeAccessServiceForResult("/mina/stting", "getUpdateData", null);
    }

    //***************************************view层调用的方法***************************************
    public void updateLogic(ApplyUpdataBean applyUpdataBean) {
        // For example, a server version code of 12 against an installed 11 shows the update
        // dialog, while 11 against 11 goes on to getAppConfig; only this no-update branch
        // continues to the config and welfare chain.
        if (applyUpdataBean.getVersion_code() > DensityUtils.getVersionCode()) {
            progressDialog(applyUpdataBean);
        } else {
            getAppConfig();
        }
    }

    public void getAppConfig() {
        // The app config (the mall's lucky-wheel switch) is a config rule fetched like the
        // permission lock; the welfare chain goes on whether it arrives or not.
        GetRequest request = HttpManager.get(BuildConfig.BASE_CONFIG_URL + BuildConfig.APP_IDENTIFICATION
                + "-appConfig" + BuildConfig.BASE_RULE_URL + UrlParamsUtils.buildQuery(false));
        // NO_CACHE makes each call fetch fresh config rather than reuse a cached copy.
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new RequestCallback<AppConfigBean>() {
            @Override
            public void onSuccess(AppConfigBean bean) {
                // The config is stored only on success; on error, whatever AppConfigHelp already
                // held stays.
                AppConfigHelp.getInstance().setAppconfig(bean);
                newcomerWelfare();
            }

            @Override
            public void onError(ApiException e) {
                newcomerWelfare();
            }
        });
    }

    public void progressDialog(ApplyUpdataBean applyUpdataBean) {
        // A null bean ends here, so neither the dialog nor the welfare chain runs.
        if (applyUpdataBean == null) {
            return;
        }
        // force_upgrade is passed twice: as the raw value and as a flag that is true only when it
        // equals 1.
        updateDialog = new UpdateDialog(this, applyUpdataBean.getUpgrade_info(),
                applyUpdataBean.getForce_upgrade(),applyUpdataBean.getForce_upgrade()==1);
        updateDialog.setOnClickBottomListener(new UpdateDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // On confirm, the dialog receives the bean and setShowButtons(false) is applied
                // before the download request is routed with this activity and the bean.
                updateDialog.setUpdataBean(applyUpdataBean);
                updateDialog.setShowButtons(false);
                downLoadApk(applyUpdataBean);
            }

            @Override
            public void onNegtiveClick() {
                updateDialog.dismiss();
            }
        });
        updateDialog.show();
    }

    public void downLoadApk(ApplyUpdataBean applyUpdataBean) {
        ARouteHelper.routeAccessServiceForResult("/mina/stting", "downloadApk", new Object[]{this, applyUpdataBean});
    }

    public void downLoadEnd(String path) {
        // Shows the returned path as a toast and closes the dialog that progressDialog created.
        ToastUtils.showToast(this, String.format("%s", path));
        updateDialog.dismiss();
    }

    public void onHomeItemView() {
        if (viewDataBinding != null && viewDataBinding.cvContentView != null) {
            // Jumps to page 1, the home fragment; the null checks make the call do nothing before
            // the binding exists.
            viewDataBinding.cvContentView.setCurrentItem(1);
        }
    }

    public void onWelfareItemView() {
        if (viewDataBinding != null && viewDataBinding.cvContentView != null) {
            // Jumps to page 0, the welfare fragment.
            viewDataBinding.cvContentView.setCurrentItem(0);
        }
    }

    public void onHomeItemView(int position) {
        if (viewDataBinding != null && viewDataBinding.cvContentView != null) {
            // Rejects positions at or past the page count; with four pages, position 4 returns
            // without moving, while 3 selects the user page.
            if (viewDataBinding.cvContentView.getAdapter() == null
                    || viewDataBinding.cvContentView.getAdapter().getCount() <= position) {
                return;
            }
            viewDataBinding.cvContentView.setCurrentItem(position);
        }
    }

    /**
     * 根据条件来改变Tab0的数据
     */
    public void tabOneShowModule(int noToyNumber) {
        // Returns until initFragment and initView have built the page and tab lists.
        if (fragments == null || mTabTextList == null || mTabResourcesList == null) {
            return;
        }
        if (viewDataBinding != null && viewDataBinding.cvContentView != null && viewDataBinding.mt != null) {
            // Only noToyNumber 1 swaps the first page; any other value leaves the pager and tabs
            // unchanged.
            if (noToyNumber == 1 && fragments.size() > 0 && mTabTextList.size() > 0 && mTabResourcesList.size() > 0) {
                Fragment loopFragment = (Fragment) RouteProvider.getInstance().getRoute("/listLoop/listLooppager").navigation();
                //先删除掉第一个，再往第一个位置增加一个
                fragments.remove(0);
                fragments.add(0, loopFragment);
                viewDataBinding.cvContentView.getAdapter().notifyDataSetChanged();
                //更换Tab的名称
                mTabTextList.set(0, "金币");
                mTabResourcesList.set(0, R.drawable.selector_navigation_view_gold_tab);
                viewDataBinding.mt.getNavigator().notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取需要显示的Title
     */
    private List<String> getTitleList() {
        // Creates a new list on each call and stores it in mTabTextList; its order matches the
        // fragments list.
        mTabTextList = new ArrayList<>();
        mTabTextList.add("活跃");
        mTabTextList.add("商城");
        mTabTextList.add("礼包");
        mTabTextList.add("我的");
        return mTabTextList;
    }

    /**
     * 获取tab的resource
     */
    private List<Integer> getTabResourses() {
        // Icon selectors in the same order as the titles and pages.
        mTabResourcesList = new ArrayList<>();
        mTabResourcesList.add(R.drawable.selector_navigation_view_discovery_tab);
        mTabResourcesList.add(R.drawable.selector_navigation_view_home_tab);
        mTabResourcesList.add(R.drawable.selector_navigation_view_collect_tab);
        mTabResourcesList.add(R.drawable.selector_navigation_view_mine_tab);
        return mTabResourcesList;
    }

    public void getNewUserAward() {
        RequestBuilder request = HttpManager.createRequest("https://commercial-products.example/v10mogul/newcomer");
        request.setCacheMode(CacheMode.NO_CACHE);
        request.execute(new ApiCallback<BonusSkinBean>() {
            @Override
            public void onSuccess(BonusSkinBean data) {
                // The award dialog gets signInList as its follow-up, so the daily sign-in check
                // comes after that dialog.
                NewUserAwardDialog.showDialog(MainActivity.this, data, () -> signInList());
                if (!LoginHelp.getInstance().isLogin()) {
                    if (LoginHelp.getInstance().getUserInfoBean() != null) {
                        // Clears the new-user flag on the cached user info only when that object
                        // exists.
                        LoginHelp.getInstance().getUserInfoBean().setIsNew(false);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 防止快速点击，间隔不足CLICK_TIME时返回true
     */
    public static boolean isFastClick() {
        // With lastClickTime at 10,000, a call at 10,500 gives 500 < 1000 and returns true without
        // updating; a call at 11,200 gives 1,200, stores 11,200 and returns false.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void start(Context context) {
        //标识App有没有被启动过
        MmkvHelper.getInstance().getMMKV().encode("first", false);
        Intent main = new Intent(context, MainActivity.class);
        context.startActivity(main);
    }

    @Override
    public void onDestroy() {
        // Unbinds the same class-name string bound in initConfig, and removes the login observer
        // by reference, before the base destroy runs.
        ARouteHelper.unBind("com.synevia.main.ui.MainActivity");
        LoginHelp.getInstance().loginSuccess().removeObserver(loginObserver);
        StatusBarUtils.reset(this, null);
        AppStateHelper.getInstance().setState(-1);
        super.onDestroy();
    }

    public void exitApp() {
        AppStateHelper.getInstance().setState(-1);
        // finishAll ends the tracked activities, then finish() closes this one.
        AppManager.getInstance().finishAll();
        finish();
    }

    public boolean tabOneRedDotIsShow = false;
    public boolean tabTwoRedDotIsShow = false;
    public boolean tabthreeRedDotIsShow = false;
    public boolean tabfourRedDotIsShow = false;

    public final String TAB_ONE_LITTLE_RED_DOT = "tab_one_little_red_dot";
    public final String TAB_TWO_LITTLE_RED_DOT = "tab_two_little_red_dot";
    public final String TAB_THREE_LITTLE_RED_DOT = "tab_three_little_red_dot";
    public final String TAB_FOUR_LITTLE_RED_DOT = "tab_four_little_red_dot";

    private List<Boolean> getRedPoint() {
        List<Boolean> redList = new ArrayList<>();
        // Each flag defaults to true when its key is absent and is written back, so a first launch
        // persists true for all four keys.
        tabOneRedDotIsShow = MmkvHelper.getInstance().getMMKV().getBoolean(TAB_ONE_LITTLE_RED_DOT, true);
        MmkvHelper.getInstance().getMMKV().putBoolean(TAB_ONE_LITTLE_RED_DOT, tabOneRedDotIsShow);
        redList.add(tabOneRedDotIsShow);
        tabTwoRedDotIsShow = MmkvHelper.getInstance().getMMKV().getBoolean(TAB_TWO_LITTLE_RED_DOT, true);
        MmkvHelper.getInstance().getMMKV().putBoolean(TAB_TWO_LITTLE_RED_DOT, tabTwoRedDotIsShow);
        redList.add(tabTwoRedDotIsShow);

        // The third entry is fixed at false; the three and four flags follow it at indexes 3 and
        // 4.
        redList.add(false);

        tabthreeRedDotIsShow = MmkvHelper.getInstance().getMMKV().getBoolean(TAB_THREE_LITTLE_RED_DOT, true);
        MmkvHelper.getInstance().getMMKV().putBoolean(TAB_THREE_LITTLE_RED_DOT, tabthreeRedDotIsShow);
        redList.add(tabthreeRedDotIsShow);
        tabfourRedDotIsShow = MmkvHelper.getInstance().getMMKV().getBoolean(TAB_FOUR_LITTLE_RED_DOT, true);
        MmkvHelper.getInstance().getMMKV().putBoolean(TAB_FOUR_LITTLE_RED_DOT, tabfourRedDotIsShow);
        redList.add(tabfourRedDotIsShow);
        return redList;
    }

    @Override
    public void loadRewardVideo() {

    }

    /**
     * 如果正好切换到其他页面则认为小红点消失
     */
    private void closeRedDot(int currentNumber) {
        //只要点击过，就认为小红点已经消失
        switch (currentNumber) {
            // Cases 0, 1, 3 and 4 clear their flag and persist false; 2 falls to default and
            // changes nothing, so the startup call toggleStatusBar(2) clears no dot.
            case 0:
                if (tabOneRedDotIsShow) {
                    tabOneRedDotIsShow = false;
                    MmkvHelper.getInstance().getMMKV().putBoolean(TAB_ONE_LITTLE_RED_DOT, false);
                }
                break;
            case 1:
                if (tabTwoRedDotIsShow) {
                    tabTwoRedDotIsShow = false;
                    MmkvHelper.getInstance().getMMKV().putBoolean(TAB_TWO_LITTLE_RED_DOT, false);
                }
                break;
            case 3:
                if (tabthreeRedDotIsShow) {
                    tabthreeRedDotIsShow = false;
                    MmkvHelper.getInstance().getMMKV().putBoolean(TAB_THREE_LITTLE_RED_DOT, false);
                }
                break;
            case 4:
                if (tabfourRedDotIsShow) {
                    tabfourRedDotIsShow = false;
                    MmkvHelper.getInstance().getMMKV().putBoolean(TAB_FOUR_LITTLE_RED_DOT, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void currentItem(int currentNumber) {
        // Each tab selection first recolours the bars, which also clears the dot and reports the
        // tab event, then counts the switch toward an interstitial.
        toggleStatusBar(currentNumber);
        switchTabNumWithInterstitial();
    }

    private void toggleStatusBar(int currentNumber) {
        switch (currentNumber) {
            // Each case does the same three things for its page: report a tab event, clear that
            // index's red dot, and apply the page's colour to the status and navigation bars with
            // dark font; only the colours and event constants differ.
            case 0:
                closeRedDot(0);
                EventReporter.report(MainActivity.this, StatConstants.tabOne);
                StatusBarUtils b0 = StatusBarUtils.with(this);
                b0.setStatusBarColor(R.color.main_fragment_first);
                b0.setNavigationBarColor(R.color.main_fragment_first);
                b0.setDarkFont(true);
                b0.init();
                break;
            case 1:
                EventReporter.report(MainActivity.this, StatConstants.tabTwo, StatConstants.tabTwo);
                closeRedDot(1);
                StatusBarUtils b1 = StatusBarUtils.with(this);
                b1.setStatusBarColor(R.color.main_fragment_two);
                b1.setNavigationBarColor(R.color.main_fragment_two);
                b1.setDarkFont(true);
                b1.init();
                break;
            case 2:
                EventReporter.report(MainActivity.this, StatConstants.tabThree, StatConstants.tabThree);
                closeRedDot(2);
                StatusBarUtils b2 = StatusBarUtils.with(this);
                b2.setStatusBarColor(R.color.main_fragment_three);
                b2.setNavigationBarColor(R.color.main_fragment_three);
                b2.setDarkFont(true);
                b2.init();
                break;
            case 3:
                EventReporter.report(MainActivity.this, StatConstants.tabFour, StatConstants.tabFour);
                closeRedDot(3);
                StatusBarUtils b3 = StatusBarUtils.with(this);
                b3.setStatusBarColor(R.color.main_fragment_four);
                b3.setNavigationBarColor(R.color.main_fragment_four);
                b3.setDarkFont(true);
                b3.init();
                break;
            case 4:
                EventReporter.report(MainActivity.this, StatConstants.tabFive, StatConstants.tabFive);
                closeRedDot(4);
                StatusBarUtils b4 = StatusBarUtils.with(this);
                b4.setStatusBarColor(R.color.main_fragment_five);
                b4.setNavigationBarColor(R.color.main_fragment_five);
                b4.setDarkFont(true);
                b4.init();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A second back press within CLICK_TIME of the last accepted one is ignored.
        if (isFastClick()) {
            return;
        }
        BackPressedDialog.showDialog(this, new BackPressedDialog.BackPressedCallback() {
            @Override
            public void onCancel() {
                // Cancel exits: state -1, a backPressed event, then the tracked activities and
                // this one are finished.
                AppStateHelper.getInstance().setState(-1);
                EventReporter.report(MainActivity.this, StatConstants.backPressed);
                AppManager.getInstance().finishAll();
                MainActivity.this.finish();
            }

            @Override
            public void onConfirm() {
                // Confirm keeps the app open and invokes getReward by class name through
                // ARouteHelper.
                ARouteHelper.invoke("com.zalsabex.mall.viewModel.ContentViewModel", "getReward");
            }
        });
    }

    /**
     * Counts tab selections since this activity was created; it is not persisted, so a new
     * instance starts again at 0.
     */
    public int switchTabNumRecord = 0;


    /**
     * 每切换配置的次数后展示一次插屏广告
     */
    private void switchTabNumWithInterstitial() {
        switchTabNumRecord++;
        // A key_switch_tab_num of 3 shows an interstitial on the 3rd, 6th and 9th switch; 0, also
        // the default when the key is absent, disables it and keeps the modulo from dividing by
        // zero.
        int switchTabNum = MmkvHelper.getInstance().getMMKV().decodeInt("key_switch_tab_num", 0);
        if (switchTabNum != 0) {
            if (switchTabNumRecord % switchTabNum == 0) {
                loadInterstitial();
            }
        }
    }

    public void loadInterstitial() {
        // Shown on the top activity tracked by StatisticsManager, which can differ from this one
        // when another screen is in front.
        AdManager.getInstance()
            .showInterstitial(StatisticsManager.getInstance().getTopActivity(), "95731", null);
    }

    /**
     * 新手福利可用性逻辑
     */
    public void newcomerWelfare() {
        WelfareHelper.showWelfare(new WelfareHelper.WelfareCallback() {
            @Override
            public void isShowVideo(boolean isShowVideo) {
                // Only this branch shows the redemption dialog; the listener receives the
                // anonymous callback, because this inside it refers to the callback object, not
                // the activity.
                if (!LoginHelp.getInstance().isLogin() && LoginHelp.getInstance().getUserInfoBean().isIsNew()) {
                    NewUserRedeDialog.showDialog(MainActivity.this, isShowVideo, new NewUserRedeDialogListener(this));
                    // Stores an end time one day ahead: AlarmManager.INTERVAL_DAY is 86,400,000
                    // ms, so a call at 1,000,000 stores 87,400,000.
                    ParamsBuilder.putLong("new_user_time_end", System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
                } else {
                    // Any other user goes straight to the daily sign-in check.
                    signInList();
                }
            }
        });
    }

    /**
     * 每日签到列表展示
     */
    public void signInList() {
        // Reached from newcomerWelfare and from the award dialog's follow-up; the dialog route is
        // called only when the callback reports true.
        WelfareHelper.showSignIn(null, new WelfareHelper.SignInCallback() {
            @Override
            public void setSignInfo(boolean isShowSignIn) {
                if (isShowSignIn) {
                    ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "signInListDialog", new Object[]{MainActivity.this});
                }
            }
        });
    }
}
