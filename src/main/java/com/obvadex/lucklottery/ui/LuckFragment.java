/*
 * Runs a prize wheel screen: it sets up a self-scrolling winners list, an auto-advancing banner
 * and the wheel, then asks the view model for data and handles each result in onSuccess according
 * to its method name. A "getLotteryList" result fills lotteryList and starts a background task
 * that downloads each slot's logo as a Bitmap. That task posts the icons, attributes, cost and
 * spend type to messageHandler, which applies them to the wheel and the button text. A "lottery"
 * result finds the matching slot, stores the prize in winningItem, stages the next wheel in
 * pendingLotteryList and starts the spin. When the spin ends, the dialog shows (or waits for
 * onResume if paused) and the staged list is loaded. onDestroyView stops the timers, pending
 * messages and view model, and nulls the lists, which the download task checks so it can stop
 * early.
 */
package com.obvadex.lucklottery.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.ActivityStack;
import com.obvadex.optimize.AdLoader;
import com.obvadex.optimize.BindingIds;
import com.obvadex.optimize.BindingVariables;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.EventReporter;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.ImageRequestBuilder;
import com.obvadex.optimize.LotteryCallback;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.lucklottery.R;
import com.obvadex.lucklottery.adapter.LuckAdapter;
import com.obvadex.lucklottery.banner.LuckBannerAdapter;
import com.obvadex.lucklottery.banner.LuckLLManager;
import com.obvadex.lucklottery.bean.LuckLotteryBean;
import com.obvadex.lucklottery.bean.LuckWinBean;
import com.obvadex.lucklottery.databinding.LuckFragmentLayoutBinding;
import com.obvadex.lucklottery.view.dialog.LuckLotteryDialog;
import com.obvadex.lucklottery.view.dialog.LuckLotteryRuleDialog;
import com.obvadex.lucklottery.viewModel.LuckViewModel;
import com.obvadex.lucklottery.widget.BigRouletteView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 大转盘抽奖页面
 */
@Route(path = "/luckLottery/luckFragment")
public class LuckFragment extends MvvmLazyLiveDataFragment<LuckFragmentLayoutBinding, LuckViewModel> implements LotteryCallback {
    /**
     * Slots on the wheel, in wheel order; the index found in the "lottery" branch is passed to
     * startAnim, so this order must match the wheel. Created in initData as a synchronized list
     * and set to null in onDestroyView.
     */
    public List<LuckLotteryBean.LotteryListDTO> lotteryList;
    /**
     * Wheel contents returned with a draw result, held until the spin animation ends and then
     * passed to updateLotteryList, so the wheel is not rebuilt mid-spin.
     */
    public List<LuckLotteryBean.LotteryListDTO> pendingLotteryList;
    public LuckBannerAdapter bannerAdapter;
    public Handler scrollHandler;
    public Runnable scrollRunnable;
    /**
     * Single-thread scheduler that advances the banner; shut down with shutdownNow in
     * onDestroyView.
     */
    public ScheduledExecutorService bannerExecutor;
    /**
     * 记录抽奖的结果 转盘结束或恢复前台时弹出弹框
     */
    public LuckLotteryBean.LotteryListDTO winningItem = null;
    /**
     * Static, so the click debounce is shared by every instance; holds the time in ms of the last
     * accepted click.
     */
    public static long lastClickTime;
    /**
     * Coin cost shown when lotterySpendType is 3; set by messageHandler and by draw results.
     */
    public int consume = 0;
    /**
     * Chooses the button text in refreshLotteryText (0 used up, 1 free, 2 free via video, 3 coins)
     * and, at 2, makes startLottery load a reward video; the initial 1000 matches no case, so the
     * text stays empty until data arrives.
     */
    public int lotterySpendType = 1000;
    /**
     * True between onPause and onResume; while set, a finished spin keeps winningItem for onResume
     * instead of showing the dialog.
     */
    public boolean paused = false;

    /**
     * Bound to the looper current when the fragment is constructed; receives the what 10001
     * message built by updateLotteryList's worker thread.
     */
    public Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 10001) {
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    return;
                }
                //图标列表通过 Parcelable list 传递
                ArrayList<Bitmap> icons = bundle.getParcelableArrayList("iconList");
                ArrayList<String> attributesList = bundle.getStringArrayList("attributesList");
                // The cost and spend type are stored even when the binding is gone, so a later
                // refreshLotteryText uses them.
                consume = bundle.getInt("consume");
                lotterySpendType = bundle.getInt("lotterySpendType");
                if (mDataBinding != null) {
                    // A missing list leaves the wheel's current icons or attributes in place.
                    if (null != icons) {
                        mDataBinding.bigRoulette
                                .setIcons(icons);
                    }
                    if (null != attributesList) {
                        mDataBinding.bigRoulette
                                .setAttributes(attributesList);
                    }
                    refreshLotteryText();
                }
            }
        }
    };

    /**
     * 判断两次点击事件时间间隔
     *
     * @return 是否满足最短时间间隔
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Example: an accepted click at 4500 ms followed by one at 5000 gives 500 < 1000, so it
        // returns true without moving lastClickTime. A click at 5600 gives 1100, so it returns
        // false and lastClickTime becomes 5600.
        long timeD = currentTime - lastClickTime;
        if (timeD < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.luck_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so bannerAdapter exists; updateBanner silently drops banners while
        // it is null.
        initView();
        initListener();
        initData();
        ARouteHelper.bind("com.obvadex.lucklottery.viewModel.LuckViewModel", mViewModel);
    }

    public final void initView() {
        if (mDataBinding != null) {
            mDataBinding.rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            LuckLLManager layoutManager = new LuckLLManager(getActivity());
            mDataBinding.rvBanner.setLayoutManager(layoutManager);
            bannerAdapter = new LuckBannerAdapter(getActivity());
            mDataBinding.rvBanner.setHasFixedSize(true);
            mDataBinding.rvBanner.setAdapter(bannerAdapter);
            new PagerSnapHelper().attachToRecyclerView(mDataBinding.rvBanner);
            // Every 3000 ms after a 3000 ms delay, scrolls to the item after the first visible
            // one, starting from the position banners.size() * 10 set in updateBanner.
            ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
            bannerExecutor = scheduledExecutorService;
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // The timer thread only posts; the scroll runs on the main thread.
                    mDataBinding.rvBanner.post(() ->
                    mDataBinding.rvBanner.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1));
                }
            }, 3000, 3000, TimeUnit.MILLISECONDS);
        }
    }

    public final void initListener() {
        if (mDataBinding != null) {
            mDataBinding.bigRoulette.setOnBigRouletteEndListener(new BigRouletteView.OnBigRouletteAnimEndListener() {
                @Override
                public void onAnimEnd() {
                    //转大转盘结束 重新刷新 获取抽奖列表状态
                    mViewModel.setLotteryIng(false);
                    refreshLotteryText();
                    //转盘结束之后，判断当前页面是否在前台
                    if (!paused) {
                        showLotteryDialog();
                    }
                    //刷新转盘数据
                    updateLotteryList(pendingLotteryList, consume, lotterySpendType);
                }
            });
            mDataBinding.lotteryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two guards: a click within 1000 ms of the last accepted one is dropped, and
                    // a click during a spin is ignored by the in-progress flag.
                    if (isFastClick()) {
                        return;
                    }
                    if (!mViewModel.getIsLotteryIng()) {
                        startLottery(lotterySpendType);
                    }
                }
            });
        }
    }

    public final void initData() {
        // Lists are created only when absent; onDestroyView nulls them, so a recreated view gets
        // new ones.
        if (lotteryList == null) {
            lotteryList = Collections.synchronizedList(new ArrayList<LuckLotteryBean.LotteryListDTO>());
        }
        if (pendingLotteryList == null) {
            pendingLotteryList = new ArrayList<LuckLotteryBean.LotteryListDTO>();
        }
        if (mViewModel != null) {
            mViewModel.initModel(getBaseActivity());
            // Registers this fragment as the view model's LotteryCallback, so results arrive in
            // onSuccess and onFailed.
            mViewModel.setCallback(this);
            mViewModel.loadLoopInfo();
            mViewModel.loadNotifyInfo();
            mViewModel.loadLotteryList(0);
        }
    }

    public final void refreshLotteryText() {
        String str = "";
        // Any other value, including the initial 1000, leaves str empty and clears the button
        // text.
        switch (lotterySpendType) {
            case 2:
                str = "免费获得抽奖机会";
                break;
            case 1:
                str = "本次抽奖免费";
                break;
            case 0:
                str = "今日次数已用完";
                break;
            case 3:
                str = "消耗" + consume + "金币抽奖";
                break;

        }
        if (mDataBinding != null) {
            mDataBinding.lotteryText.setText(str);
        }
    }

    public final void showLotteryDialog() {
        // Nothing happens without a stored win; winningItem is cleared after showing, so the spin
        // end and onResume cannot both show the same prize.
        if (winningItem != null && mViewModel != null) {
            LuckLotteryDialog.showDialog(getActivity(), winningItem, new LuckLotteryDialog.AgainCallback() {
                @Override
                public void onAgain(int spendType) {
                    // The dialog's "again" action starts a new draw with the spend type it
                    // supplies.
                    LuckFragment.this.startLottery(spendType);
                }
            });
            winningItem = null;
        }
    }

    @Override
    public void showLotteryRule() {
        LuckLotteryRuleDialog.showDialog(getActivity());
    }

    @Override
    public void onSuccess(Activity activity, Object data, String method) {
        if (data == null) {
            return;
        }
        //通知更新banner
        if (data instanceof List<?> && method.equals("notify")) {
            List<String> banners = (List<String>) data;
            updateBanner(banners);
        } else if (data instanceof List<?> && method.equals("getWinList")) {
            List roll = (List) data;
            // Returns before touching the binding when the activity is gone or finishing.
            if (getBaseActivity() == null || getBaseActivity().isFinishing()) {
                return;
            }

            LuckAdapter adapter = new LuckAdapter(roll, getBaseActivity());
            mDataBinding.rv.setAdapter(adapter);
            // Handler() uses the calling thread's looper; the runnable scrolls the list 5 px every
            // 100 ms, about 50 px a second, and reschedules itself while mDataBinding is non-null.
            scrollHandler = new Handler();
            scrollRunnable = new Runnable() {
                @Override

                public void run() {
                    if (mDataBinding != null) {
                        mDataBinding.rv.smoothScrollBy(0, 5);
                        scrollHandler.postDelayed(this, 100);
                    }
                }
            };
            scrollHandler.post(scrollRunnable);
        } else if (data instanceof LuckLotteryBean && method.equals("getLotteryList")) {
            if (data != null) {
                LuckLotteryBean bean = (LuckLotteryBean) data;
                updateLotteryList(bean.getLotteryList(), bean.getConsume(), bean.getLotterySpendType());
            }
        } else if (data instanceof LuckWinBean && method.equals("lottery")) {
            // Marks the draw as in progress; onAnimEnd clears it, or the no-match branch below.
            mViewModel.setLotteryIng(true);

            LuckWinBean winBean = (LuckWinBean) data;
            String attributes = "";
            int id = 0;
            // A skin prize sets id to its skin id and a CDKey prize sets it to its CDK grade; any
            // other kind, or missing info, keeps id 0 and matches by attributes alone.
            if (winBean != null) {
                attributes = winBean.getAttributes();
                if (attributes != null && !attributes.isEmpty() && attributes.equals("皮肤")) {

                    LuckLotteryBean.LotteryListDTO.SkinInfoDTO skinInfo = winBean.getSkinInfo();
                    if (winBean == null || skinInfo == null) {
                        id = 0;
                    } else {
                        id = skinInfo.getId();
                    }
                }
                if (attributes != null && !attributes.isEmpty() && attributes.equals("CDKey")) {

                    LuckLotteryBean.LotteryListDTO.CdkInfo cdkInfo = winBean.getCdkInfo();
                    if (winBean == null || cdkInfo == null) {
                        id = 0;
                    } else {
                        id = cdkInfo.getCdkGrade();
                    }
                }
            }

            // Finds the wheel slot to stop on. The first entry with the same attributes wins when
            // id is 0. Otherwise its skin id or CDK grade must also equal id. With no match,
            // result stays -1, no spin starts and the draw is no longer in progress.
            int result = -1;
            if (lotteryList == null) {
                result = -1;
            } else {
                int size = lotteryList.size();
                for (int i = 0; i < size; i++) {
                    LuckLotteryBean.LotteryListDTO dto = lotteryList.get(i);
                    if (dto != null) {
                        // Example: wheel [coins, skin 3, skin 7] and a win of skin 7 give id 7.
                        // Index 0 differs in attributes, index 1 matches attributes but 3 != 7, so
                        // the loop continues, and index 2 gives result 2. Each entry's attributes
                        // must be non-null.
                        if (dto.getAttributes().equals(attributes)) {

                            if (id == 0) {
                                result = i;
                                break;
                            } else {

                                LuckLotteryBean.LotteryListDTO.SkinInfoDTO skinInfo = dto.getSkinInfo();
                                if (skinInfo != null) {
                                    int skinId = skinInfo.getId();
                                    if (skinId != 0 && skinId == id) {
                                        result = i;
                                        break;
                                    }
                                }

                                LuckLotteryBean.LotteryListDTO.CdkInfo cdkInfo = dto.getCdkInfo();
                                if (cdkInfo != null) {
                                    int cdkId = cdkInfo.getCdkGrade();
                                    if (cdkId != 0 && cdkId == id) {
                                        result = i;
                                        break;
                                    }
                                }


                            }

                        }
                    }
                }
            }

            if (result != -1 && mDataBinding != null && winBean != null) {
                //既然确定了这个数据，取出来
                if (winningItem == null) {
                    winningItem = new LuckLotteryBean.LotteryListDTO();
                    //创建新的对象并赋值
                    winningItem.setAttributes(winBean.getAttributes());
                    winningItem.setRewardNum(winBean.getRewardNum());
                    winningItem.setSkinInfo(winBean.getSkinInfo());
                    winningItem.setCdkInfo(winBean.getCdkInfo());
                    winningItem.setConsume(winBean.getConsume());
                    winningItem.setmLotterySpendType(winBean.getLotterySpendType());
                    winningItem.setLogo(winBean.getLogo());
                }

                //填充待刷新数据
                if (pendingLotteryList != null) {
                    // Staged now but applied only in onAnimEnd, after the wheel stops on result.
                    pendingLotteryList.clear();
                    pendingLotteryList.addAll(winBean.getLotteryList());
                }
                // Stored before the spin; refreshLotteryText in onAnimEnd then shows the next
                // draw's cost.
                consume = winBean.getConsume();
                lotterySpendType = winBean.getLotterySpendType();
                mDataBinding.bigRoulette.startAnim(result);
            } else {
                // No matching slot: the flag is cleared so the button works again, and no spin or
                // dialog follows.
                mViewModel.setLotteryIng(false);
            }
        }
    }

    public final void updateBanner(List<String> banners) {
        if (mDataBinding != null && bannerAdapter != null) {
            bannerAdapter.setData(banners);
            // Starts at ten times the banner count, for example position 40 for 4 banners, so the
            // timer's +1 steps begin from there.
            mDataBinding.rvBanner.scrollToPosition(banners.size() * 10);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新list, 因为这块涉及到耗时底层操作, 故加到线程池中做，
     * 主要是对传入的resultDatas 中的icon进行网络加载
     * 加载完之后会返回新的 list 给主线程进行 UI 更新
     *
     * @param resultDatas 抽奖列表
     */
    public final void updateLotteryList(List<LuckLotteryBean.LotteryListDTO> resultDatas, int consume, int spendType) {
        // Skips all work when the fragment has no live activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (lotteryList != null && resultDatas != null) {
            // lotteryList is replaced at once, so the next draw's slot lookup uses this list even
            // before the icons arrive.
            lotteryList.clear();
            lotteryList.addAll(resultDatas);
            // The worker gets its own copy, because lotteryList may be cleared or nulled while it
            // runs.
            final List<LuckLotteryBean.LotteryListDTO> wheel = new ArrayList<>(resultDatas);
            Executors.newCachedThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    // The worker reads its own copy of the wheel, so the main thread never waits
                    // on lotteryList's lock during the downloads; it stops once onDestroyView has
                    // dropped lotteryList.
                    synchronized (wheel) {
                        ArrayList<Bitmap> icons = new ArrayList<>();
                        ArrayList<String> attributesList = new ArrayList<>();
                        // Checked before the loop and on every pass, so the task returns without
                        // posting once onDestroyView has nulled lotteryList.
                        if (lotteryList == null) {
                            return;
                        }
                        int size = wheel.size();
                        for (int i = 0; i < size; i++) {
                            if (lotteryList == null) {
                                return;
                            }
                            LuckLotteryBean.LotteryListDTO entity = wheel.get(i);
                            // A null entry adds to neither list, so icons and attributes stay the
                            // same length.
                            if (entity != null) {
                                attributesList.add(entity.getAttributes());
                                String iconUrl = entity.getLogo();
                                if (iconUrl != null && !iconUrl.isEmpty()) {
                                    try {
                                        ImageRequestBuilder<Bitmap> requestBuilder = ImageLoader.with(getActivity()).asBitmap();
                                        requestBuilder.load(iconUrl);
                                        // submit().get() blocks this worker until the bitmap
                                        // loads; a failed load adds null so the slot keeps its
                                        // position.
                                        Bitmap fileBitmap = requestBuilder.submit().get();
                                        if (fileBitmap != null) {
                                            icons.add(fileBitmap);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        icons.add(null);
                                    }
                                } else {
                                    icons.add(null);
                                }
                            }
                        }
                        //给转盘添加一个空数据用于占位标志
                        icons.add(null);
                        attributesList.add("");
                        if (messageHandler != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("iconList", icons);
                            bundle.putStringArrayList("attributesList", attributesList);
                            // The parameters, not the fields, are sent; consume here is the
                            // argument that shadows the field.
                            bundle.putInt("consume", consume);
                            bundle.putInt("lotterySpendType", spendType);
                            Message message = messageHandler.obtainMessage();
                            message.what = 10001;
                            message.setData(bundle);
                            messageHandler.sendMessage(message);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFailed(String o) {

    }

    public final void startLottery(int spendType) {
        if (mViewModel != null) {
            EventReporter.onEvent(getActivity(), "luck_draw_button");
            // Spend type 2 loads a reward video; any other value requests a draw directly.
            if (spendType == 2) {
                //加载视屏
                mViewModel.loadRewardVideo(getBaseActivity(), 0);
            } else {
                //其他加载进行抽奖
                mViewModel.loadLottery();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the winners list scrolling, the banner timer and any queued wheel message, so none
        // of them runs against a destroyed view.
        if (scrollHandler != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }
        if (bannerExecutor != null) {
            bannerExecutor.shutdownNow();
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (mViewModel != null) {
            mViewModel.cancel();
        }
        // Nulling the lists makes a running download task stop and makes initData create fresh
        // ones next time.
        if (lotteryList != null) {
            lotteryList = null;
        }
        if (pendingLotteryList != null) {
            pendingLotteryList = null;
        }
    }


    /**
     * 首次可见时挂载任务列表 Fragment 并加载广告
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        Fragment fragment = new LuckOowFragment();
        // Places the task list fragment in its container using the activity's fragment manager;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.luck_lottery_oow_fragment, fragment);
        fragmentTransaction.commitAllowingStateLoss();
        //banner加载
        loadBanner(getActivity(), mDataBinding.bannerRl);
        loadInterstitial();
    }

    public static void loadBanner(Activity activity, ViewGroup adLayout) {
        // Converts the screen width to dp and requests a banner of that width and one sixth of it
        // in height, for example 360 by 60.
        float screenWidth = ScreenUtils.px2dp(activity, DensityUtils.getScreenWidth(activity));
        AdLoader.getInstance().loadBanner("95722", adLayout, (int) screenWidth, (int) (screenWidth / 6));
    }

    public void loadInterstitial() {
        // Shows the interstitial on the top activity from ActivityStack, not necessarily this
        // fragment's activity.
        AdLoader.getInstance().loadInterstitial(ActivityStack.getInstance().getTopActivity(), "95731", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a win that finished while paused, then clears the flag.
        if (paused) {
            showLotteryDialog();
            paused = false;
        }
    }

    @Override
    public BindingVariables getBindingVariable() {
        BindingVariables vmInstance = new BindingVariables();
        // Exposes mViewModel to the layout under BindingIds.viewModel.
        vmInstance.put(BindingIds.viewModel, mViewModel);
        return vmInstance;
    }
}
