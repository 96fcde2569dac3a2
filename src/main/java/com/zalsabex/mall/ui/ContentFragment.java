/*
 * Shows a paged list of skin items, optionally headed by a panic-buy header at index 0, with
 * native ad rows placed between data rows at configured intervals. loadConfig derives the ad
 * layout and page size, and onFragmentFirstVisible then builds the RecyclerView and load-more
 * footer and asks the view model for the header and the first page. The MallView callbacks
 * (showSkinList, showPanicBuy, showUserQuota, showImages) write results into the shared items
 * list, which is handed to the adapter. insertAdsAtSlots adds ad rows, filled from adCache or left
 * as empty placeholders, and preloadAds later fills those placeholders. A countdown timer follows
 * the header's session, and a saved-state marker makes onFragmentResume rebuild the view after
 * recreation.
 */
package com.zalsabex.mall.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.AdConfigManager;
import com.obvadex.optimize.DateTimeUtils;
import com.obvadex.optimize.DebugLog;
import com.obvadex.optimize.FooterStyle;
import com.obvadex.optimize.GuideBuilder;
import com.obvadex.optimize.GuideController;
import com.obvadex.optimize.GuideLauncher;
import com.obvadex.optimize.GuidePageConfig;
import com.obvadex.optimize.HighlightConfig;
import com.obvadex.optimize.Logger;
import com.obvadex.optimize.MallView;
import com.obvadex.optimize.NewsFeedAd;
import com.obvadex.optimize.RefreshFooterView;
import com.obvadex.optimize.RefreshLayoutApi;
import com.obvadex.optimize.SkinListUtils;
import com.obvadex.optimize.TimeFormatUtils;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.listener.IAdNewsFeedListener;
import com.obvadex.base.fragment.MvvmLazyFragment;
import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.common.views.VerticalMarqueeView;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalsabex.mall.R;
import com.zalsabex.mall.adapter.MallSkinListAdapter;
import com.zalsabex.mall.bean.GameSkinListBean;
import com.zalsabex.mall.bean.MallAdBean;
import com.zalsabex.mall.bean.PanicBuyBean;
import com.zalsabex.mall.bean.UserQuotaBean;
import com.zalsabex.mall.databinding.MallContentFragmentLayoutBinding;
import com.zalsabex.mall.databinding.MallContentItemLayoutBinding;
import com.zalsabex.mall.viewModel.ContentViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * 描述 皮肤列表
 */
public class ContentFragment extends MvvmLazyFragment<MallContentFragmentLayoutBinding, ContentViewModel> implements MallView {

    /**
     * Created only in initView, so every callback checks it for null before use.
     */
    public MallSkinListAdapter adapter;
    /**
     * Cleared at the end of the first onFragmentResume; later resumes refetch only when items is
     * empty.
     */
    public boolean isFirstLoad = true;
    //分类Id
    public int category = -1;
    //列表类别（1 为游戏页跳转）
    public int listType = 0;
    //页码
    public int pageNo = 1;
    /**
     * Default page size; loadConfig replaces it with totalSlots minus adSlotCount, and
     * switchToRecommend sets it to 6. showSkinList inserts ads only when a page has exactly this
     * many entries.
     */
    public int pageSize = 20;
    /**
     * Previous page; only its first element's id is compared, to tell a new page from a repeated
     * one.
     */
    public List<GameSkinListBean.DataBean> lastSkinList = null;
    /**
     * Backing list shared with the adapter: an optional PanicBuyBean at index 0, then skin
     * DataBeans mixed with MallAdBean rows.
     */
    public ArrayList<BaseCustomViewModel> items = new ArrayList<>();
    /**
     * An empty name makes loadSkinList do nothing.
     */
    public String gameName = "";
    public int gameId = 0;

    // 广告相关参数
    //自渲染广告缓存
    public List<MallAdBean> adCache = new ArrayList<>();
    //每页总条目数（含广告位）
    public int totalSlots = 0;

    //广告间隔
    public int adInterval = 0;
    //广告位置随机前移的概率（百分比）
    public int adChancePercent = 0;
    //每页广告位数量
    public int adSlotCount = 0;

    /**
     * Fluent setter. Category 0 selects adapter type 2, enables the panic-buy header and the
     * guide; a positive category suppresses the guide.
     */
    public ContentFragment setCategory(int category) {
        this.category = category;
        return this;
    }

    public ContentFragment setGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    /**
     * Stores the game id that loadSkinList sends and onSaveInstanceState saves under "mId".
     */
    public ContentFragment setId(int gameId) {
        this.gameId = gameId;
        return this;
    }

    /**
     * Used when the framework recreates the fragment; fields then come back from the bundle in
     * onCreate.
     */
    public ContentFragment() {
    }

    /**
     * listType 1 marks the list opened from the game page.
     */
    public ContentFragment(int listType) {
        this.listType = listType;
    }

    //从重建中恢复时为 500
    public int restoreFlag;


    /**
     * Does nothing until both viewModel and binding exist. Clearing restoreFlag here stops
     * onFragmentResume from rebuilding a second time.
     */
    public final void initView() {

        if (viewModel != null && binding != null) {
            // 重置恢复标志
            restoreFlag = 0;

            viewModel.initModel(getActivity());
            ARouteHelper.bind("com.zalsabex.mall.viewModel.ContentViewModel", viewModel);

            // Adapter type: listType 1 gives 1; otherwise category 0 gives 2 and any other
            // category 0.
            int type = 0;
            if (listType == 1) {
                //代表游戏页面
                type = 1;
            } else if (category == 0) {
                type = 2;
            }

            adapter = new MallSkinListAdapter(viewModel, type);
            binding.recyclerViewContent.setAdapter(adapter);
            if (listType != 1) {
                // A grid of span count 1 lays rows out as a single column.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                if (category==0) {
                    // Each position takes one span, so category 0 also stays one item per row.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return 1;
                        }
                    });
                }
                binding.recyclerViewContent.setLayoutManager(gridLayoutManager);
            } else {
                binding.recyclerViewContent.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

            // Fixed size plus disabled nested scrolling; the refresh layout owns scrolling.
            binding.recyclerViewContent.setHasFixedSize(true);
            binding.recyclerViewContent.setNestedScrollingEnabled(false);

            binding.recyclerViewContent.addItemDecoration(new ItemSpaceDecoration());

            // Pull-to-refresh is off; only load-more is used, and not for the game list, which
            // arrives as one page.
            ClassicsAbstract<ClassicsFooter> footer = new ClassicsFooter(getActivity());
            footer.setSpinnerStyle(FooterStyle.LOAD_MORE);
            binding.refreshLayout.setRefreshFooter((RefreshFooterView) footer);
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setEnableLoadMore(listType != 1);
            binding.refreshLayout.setEnableAutoLoadMore(true);
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayoutApi refreshlayout) {
                    // Load-more appends with isRefresh false, using the current pageNo.
                    loadSkinList(false);
                }
            });

            if (listType == 1) {
                // The notice marquee is hidden for the game list, and onFragmentResume never loads
                // notices for it.
                binding.rvBanner.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 用缓存的广告替换空广告位
     */
    public static void refreshAdSlots(ContentFragment contentFragment) {
        // Static helper so the ad callback can fill empty placeholders.
        contentFragment.insertAdsIntoList();
    }


    /**
     * 展示步进
     */
    public final int computeAdStep() {
        // Counts the pages shown so far, ads included. With totalSlots 24 and adInterval 6,
        // adSlotCount is 4; after one page (20 rows) it gives (20+4)/24=1, and after the second
        // (20+4 ads+20=44) it gives (44+4)/24=2.
        return (getDataCount() + adSlotCount) / totalSlots;
    }


    @Override
    public void onFragmentResume() {
        // A value of 500 comes from the bundle read in onCreate; the early return skips the normal
        // resume steps.
        super.onFragmentResume();

        // 填充数据时，判定是否是从恢复状态中恢复的
        if (restoreFlag == 500) {
            initView();

            requestPanicBuy();

            loadSkinList(true);

            return;
        }


        //填充View显示用户额度
        loadUserQuota();


        // Refreshes the adapter before notices and possible refetching.
        resetAdapter();

        if (listType != 1) {
            //填充界面公告栏
            loadNotifyList();
        }

        //非首次进入且列表为空时重新拉取
        if (!isFirstLoad && items.size() == 0) {
            // Covers a list left empty by an earlier failed or skipped load.
            requestPanicBuy();
            loadSkinList(true);
        }

        isFirstLoad = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_content_fragment_layout;
    }

    @Override
    public int getBindingVariable() {
        // Zero means no data-binding variable is set.
        return 0;
    }

    @Override
    public ContentViewModel createViewModel() {
        // The ViewModel is scoped to this fragment, not shared with the activity.
        return ViewModelProviders.of(this).get(ContentViewModel.class);
    }


    /**
     * 预加载广告数据
     */
    public final void preloadAds() {
        // Requests 5 ads only while fewer than 5 are cached. On success each ad is wrapped in a
        // MallAdBean and appended to the cache, then empty placeholders are filled. Errors only
        // log.
        if (adCache.size() < 5) {
            DebugLog.log("加载自渲染广告小于5个，开启缓存");
            AdLoadManager.getInstance().loadNewsFeedCustomerRender(getActivity(), "YOUR_NEWS_FEED_AD_ID", 5, R.layout.mall_ad_item_layout, new IAdNewsFeedListener() {
                @Override
                public void success(List<NewsFeedAd> list) {
                    List<MallAdBean> mallAdBeans = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        MallAdBean adBean = new MallAdBean();
                        adBean.setAdView(list.get(i));
                        mallAdBeans.add(adBean);
                    }
                    adCache.addAll(mallAdBeans);
                    DebugLog.log("缓存自渲染广告 num：。。。。。。。。"+adCache.size());
                    refreshAdSlots(ContentFragment.this);
                }

                @Override
                public void onError(String errorMsg) {
                    Logger.log("");
                }
            });

        }
    }



    /**
     * 获取数据数量(排除疯抢头部)
     */
    public final int getDataCount() {
        // Data count excludes the header only, so ad rows are counted. Example: [header, 20 skins,
        // 4 ads] gives 24.
        int size = this.items.size();
        return (this.items != null && this.items.size() > 0 && (this.items.get(0) instanceof PanicBuyBean)) ? size - 1 : size;
    }


    /**
     * 按广告位在列表中插入广告
     */
    public final void insertAdsAtSlots() {

        // adInterval stays 0 when the config gave 0, and then no ads are placed.
        if (adInterval == 0) {
            return;
        }

        int count = getDataCount();

        // Needs configured slots and more data rows than one interval. With interval 6, a list of
        // 6 rows gets none.
        if (adSlotCount <= 0 || count <= this.adInterval) {
            return;
        }

        int step = computeAdStep();

        for (int i = 0; i < adSlotCount; i++) {
            // Page step takes the slots after the earlier pages' ones. With step 1, i runs 0..3
            // and gives 1..4, with step 2 5..8, which computeAdIndex multiplies by adInterval.
            int slot = i + 1 + (step - 1) * adSlotCount;

            insertAd(slot);
        }
    }


    /**
     * preFixPercent is 1..99. x is the slot times the interval; without a header at index 0 it
     * shifts back one to a list index. Example: interval 6, slot 2, header present,
     * adChancePercent 30: x is 12, or 11 when the draw is 30 or less.
     */
    public final int computeAdIndex(int i) {
        int preFixPercent = 1 + new Random().nextInt(99);
        int x = i * adInterval;
        if (this.items != null && this.items.size() > 0 && !(this.items.get(0) instanceof PanicBuyBean)) {
            x -= 1;
        }

        // 按 adChancePercent 的概率放在 x - 1
        return preFixPercent <= adChancePercent ? x - 1 : x;
    }

    /**
     * 判断是否是广告位
     *
     * @param x0
     * @param count
     * @return
     */
    public final boolean isAdAt(int x0, int count) {
        // Positions at or past the data count never count as ads.
        if (x0 >= count) return false;
        return items.get(x0) instanceof MallAdBean;
    }

    /**
     * 在指定广告位插入广告
     *
     * @param slot
     */
    public final void insertAd(int slot) {

        // Places one ad at a computed index unless that index or either neighbour already holds an
        // ad, so ads never touch.
        DebugLog.log("加载自渲染广告");

        // 计算插入位置
        int index = computeAdIndex(slot);

        DebugLog.log("加载自渲染广告index=" + index);
        int count = getDataCount();
        boolean currentIsAd = isAdAt(index, count);
        boolean leftIsAd = hasAdBefore(index, count);
        boolean rightIsAd = hasAdAfter(index, count);

        // 避免当前或左右位置也是广告
        if (currentIsAd || rightIsAd || leftIsAd) {
            DebugLog.log("加载自渲染广告，当前或左右位置为广告");
        } else {//如果广告缓存有，优先
            if (adCache.size() > 0) {
                // The cache is used first-in first-out.
                items.add(index, adCache.get(0));
                adCache.remove(0);
                DebugLog.log("加载自渲染广告成功");
            } else {
                //缓存为空时先放入空广告位
                MallAdBean adBean = new MallAdBean();
                // An empty placeholder keeps the slot; insertAdsIntoList swaps in a cached ad once
                // one arrives.
                adBean.setAdView(null);
                items.add(index, adBean);
            }

            // Runs after each placement, but only requests more when the cache is below 5.
            preloadAds();
        }
    }

    public final boolean hasAdBefore(int x0, int count) {
        // Index 0 has no left neighbour and returns false.
        if (x0 - 1 < 0 || x0 - 1 > count) {
            return false;
        }
        return items.get(x0 - 1) instanceof MallAdBean;
    }

    public final boolean hasAdAfter(int x0, int count) {
        // A right neighbour at or past count returns false.
        if (x0 + 1 < 0) {
            return false;
        }

        if (x0 + 1 < count) {
            return items.get(x0 + 1) instanceof MallAdBean;
        }

        DebugLog.log("自渲染广告插入位，右侧无数据");
        return false;
    }

    /**
     * 用缓存的广告替换列表中的空广告位
     */
    public final void insertAdsIntoList() {
        // Replaces only MallAdBean rows with a null ad view, in list order, while the cache lasts.
        // Remove-then-add at the same index keeps the list size and other positions unchanged, so
        // one row change is notified.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MallAdBean && ((MallAdBean) items.get(i)).getAdView() == null && adCache.size() > 0) {
                items.remove(i);
                items.add(i, adCache.get(0));
                adCache.remove(0);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }


    /**
     * 拉取游戏皮肤列表
     *
     * @param isRefresh
     */
    public void loadSkinList(boolean isRefresh) {
        // Without a game name or view model nothing is requested. The page number and size are
        // forwarded unchanged.
        if (gameName.isEmpty() || viewModel == null) {
            return;
        }
        viewModel.getGameSkinList(gameId, listType, gameName, pageNo, pageSize, isRefresh);
    }


    /**
     * 拉取公告消息
     */
    public void loadNotifyList() {
        // Notices are requested for the current game name.
        if (viewModel == null) {
            return;
        }
        viewModel.getNotifyList(gameName);
    }

    /**
     * 拉取用户额度
     */
    public void loadUserQuota() {
        // The quota result is expected back through showUserQuota.
        if (viewModel == null) {
            return;
        }
        viewModel.getUserQuota();
    }

    @Override
    public void onFragmentFirstVisible() {
        // loadConfig must come first, because pageSize, sent by loadSkinList, is derived from it.
        super.onFragmentFirstVisible();
        loadConfig();

        initView();

        requestPanicBuy();

        loadSkinList(true);

        if (null != viewModel) {
            // Binds the view model a second time, here without a name.
            ARouteHelper.bind(viewModel);
        }
    }

    /**
     * 加载配置参数
     */
    public final void loadConfig() {
        // Example: totalSlots 24 and adInterval 6 give adSlotCount 4 and pageSize 20. If either
        // value is 0, adSlotCount stays 0 and pageSize keeps its earlier value.
        this.totalSlots = AdConfigManager.getInstance().getTotalSlots();
        this.adInterval = AdConfigManager.getInstance().getAdInterval();
        adChancePercent = AdConfigManager.getInstance().getAdChancePercent();
        if (adInterval != 0 && totalSlots != 0) {
            adSlotCount = totalSlots / this.adInterval;//分组个数
            //每页请求数量为总数减去广告位
            pageSize = totalSlots - adSlotCount;
        }
    }


    /**
     * 刷新适配器
     */
    public final void resetAdapter() {
        if (adapter != null) {
            // Delegates to the adapter's own refresh.
            adapter.refresh();
        }
    }


    /**
     * 请求疯抢数据
     */
    public void requestPanicBuy() {
        // The header is requested only for category 0 lists that are not the game list.
        if (category != 0 || listType == 1) {
            return;
        }
        viewModel.panicbuy();
    }

    // region 交互区域代码


    /**
     * 处理滚动式播放的信息栏功能
     *
     * @param strings
     */
    @Override
    public void showImages(List<String> strings) {
        // Notice strings go to the vertical marquee.
        showNotifyList(strings);
    }

    /**
     * 获取列表数据完成
     *
     * @param mallSkinLists
     * @param isRefresh     是重新拉取数据
     */
    @Override
    public void showSkinList(List<GameSkinListBean.DataBean> mallSkinLists, boolean isRefresh, boolean redrawAll) {
        // Finishes the load-more spinner before anything else, so the footer stops even when the
        // page is then dropped as a repeat.
        if (binding == null || mallSkinLists == null || adapter == null) {
            return;
        }

        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore(true);
        }

        //listType==1是游戏界面跳转过来的，推广列表
        if (listType != 1) {
            boolean isDiff = false;
            // isDiff stays false on the first load, because lastSkinList is still null.
            if (lastSkinList != null && lastSkinList.size() > 0 && mallSkinLists.size() > 0) {
                if (lastSkinList.get(0).getId() != mallSkinLists.get(0).getId()) {
                    isDiff = true;
                }
            }
            //数据和上次相同，过滤
            if (!isDiff && items.size() >= mallSkinLists.size()) {
                SkinListUtils.syncItems(items, mallSkinLists);
                return;
            }
            if (isDiff) {
                // pageNo advances only when the first id differs from the previous page.
                pageNo++;
            }

            lastSkinList = mallSkinLists;
            if (isRefresh) {
                // The header survives the clear; items and the adapter's data both drop all other
                // rows.
                pageNo = 2; // 如果重新拉数据，下次页从2开始
                // 保留疯抢头部后清空列表
                ArrayList<BaseCustomViewModel> newItems = new ArrayList<>();
                if (items.size() > 0 && items.get(0) instanceof PanicBuyBean) {
                    newItems.add(items.get(0));
                }

                items.clear();
                if (adapter.getData() != null) {
                    adapter.getData().clear();
                }
                items.addAll(newItems);
            }

            // For category 0, rows reach the adapter only if items held something before this
            // page, usually the header; otherwise showPanicBuy pushes them later.
            boolean isSkin = false;
            if (category != 0) {
                isSkin = true;
            } else {
                if (items.size() > 0) {
                    isSkin = true;
                }
            }

            items.addAll(mallSkinLists);
            int size = mallSkinLists.size();
            // Ads are added only for full pages, so a short last page gets none.
            if (mallSkinLists != null && size > 0 && size == pageSize) {
                insertAdsAtSlots();//添加广告
            }

            if (isSkin) {
                adapter.setNewData(items);
                // A redraw-all load redraws every row rather than relying on setNewData alone.
                if (redrawAll) {
                    // Redraws every visible row.
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            //显示空界面
            binding.refreshLayout.setVisibility(mallSkinLists.size() > 0 ? View.VISIBLE : View.GONE);
            binding.nullDataInclude.setVisibility(mallSkinLists.size() > 0 ? View.GONE : View.VISIBLE);

            //游戏跳过来的为推广列表，直接显示
            List<BaseCustomViewModel> newItems = new ArrayList<>();
            newItems.addAll(mallSkinLists);
            adapter.setNewData(newItems);
        }
    }


    /**
     * 更新用户额度
     *
     * @param userQuotaEntity
     */
    @Override
    public void showUserQuota(UserQuotaBean userQuotaEntity) {
        if (adapter != null) {
            // Quota display lives in the adapter.
            adapter.updateQuota(userQuotaEntity);
        }
    }


    /**
     * 疯抢数据
     *
     * @param panicBuyBean
     */
    @Override
    public void showPanicBuy(PanicBuyBean panicBuyBean) {
        // An inactive session shows the finished and goodbye strings instead of a timer.
        if (!panicBuyBean.isStatus()) {

            //当疯抢不可用时，默认显示完成该阶段的疯抢
            if (panicBuyBean.getCurrentSessionInfo() != null) {
                panicBuyBean.getCurrentSessionInfo().setSession(getString(R.string.mall_item_head_finish));
                panicBuyBean.setCountdownTime(getString(R.string.mall_item_head_goodbye));
            }
        } else {
            //开始倒计时
            startCountdown(panicBuyBean);
        }
        // The header always sits at index 0, and only one is kept. A new header replaces the old
        // one in place.
        if (this.items.size() > 0 && this.items.get(0) instanceof PanicBuyBean) {
            this.items.remove(0);
            this.items.add(0, panicBuyBean);
        } else {
            this.items.add(0, panicBuyBean);
        }
        // Pushes to the adapter only for category 0 with more than two items: the header plus at
        // least two rows. Row 0 is then redrawn for the new header.
        boolean isSkin = false;
        if (category == 0 && this.items.size() > 2) {
            isSkin = true;
        }

        if (isSkin) {
            if (adapter != null) {
                adapter.setNewData(this.items);
                adapter.notifyItemChanged(0);
            }
        }
    }


    /**
     * 显示公告
     *
     * @param notices
     */
    public final void showNotifyList(List<String> notices) {

        if (null == binding) {
            return;
        }

        // Icon, text size 12, then the notice data.
        VerticalMarqueeView marqueeView = binding.rvBanner;
        marqueeView.setIcon(R.drawable.xiaolaba);
        marqueeView.setTextSize(12);
        marqueeView.setSimpleFunctionData(notices);
    }

    /**
     * 展示条目引导
     *
     * @param binding
     */
    @Override
    public void showContent(MallContentItemLayoutBinding binding) {
        // The guide is shown only when category is 0 or below.
        if (category > 0) {
            return;
        }
        setupGuide(binding);
    }



    public GuideController guideController;

    /**
     * 设置引导条目
     *
     * @param binding
     */
    public void setupGuide(MallContentItemLayoutBinding binding) {
        HighlightConfig.Builder optionsBuilder = new HighlightConfig.Builder();
        // Tapping the highlight runs the exchange action for this row's data, then closes the
        // guide.
        optionsBuilder.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.onExchangeClick(binding.getDataBean());
                if (guideController != null) {
                    guideController.dismiss();
                }
            }
        });
        HighlightConfig highlightOptions = optionsBuilder.build();
        GuideBuilder guideBuilder = GuideLauncher.with(getActivity());
        // Label, show count 1 and alwaysShow false are passed to the guide builder.
        guideBuilder.setLabel("v10guide4");
        guideBuilder.setShowCount(1);
        guideBuilder.setAlwaysShow(false);
        GuidePageConfig guidePage = GuidePageConfig.newInstance();
        // Rounded-rectangle highlight around the row's operating button, with the guide layout
        // anchored to it.
        guidePage.addHighLight(binding.tvOperatingBtn, HighLight.Shape.ROUND_RECTANGLE, 5, 5, highlightOptions);
        guidePage.setLayoutRes(R.layout.mall_guide_get_reward_layout, binding.tvOperatingBtn.getId());
        guideBuilder.addGuidePage(guidePage);
        guideBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(GuideController controller) {

            }

            @Override
            public void onShowed(GuideController controller) {

            }
        });

        // Kept so the highlight's click handler can dismiss it.
        guideController = guideBuilder.show();
    }

    /**
     * 疯抢倒计时
     */
    public CountDownTimer countdownTimer;

    /**
     * 开始倒计时
     *
     * @param panicBuyItem
     */
    public void startCountdown(PanicBuyBean panicBuyItem) {
        // Status 2 counts down to the start time and status 1 to the end time. Any other status
        // leaves the target at 0, so the remaining time is negative and "00:00:00" is shown.
        if (panicBuyItem == null || panicBuyItem.getCurrentSessionInfo() == null) {
            return;
        }

        // 获取当前的系统时间
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        int status = panicBuyItem.getCurrentSessionInfo().getStatus();
        //目标时间
        long targetTime = 0;
        if (status == 2) {
            String startTimeString = panicBuyItem.getCurrentSessionInfo().getStartTime();

            if (TextUtils.isEmpty(startTimeString)) {
                return;
            }

            targetTime = DateTimeUtils.parseToMillis(startTimeString, "yyyy-MM-dd HH:mm:ss");

        } else if (status == 1) {
            String startTimeString = panicBuyItem.getCurrentSessionInfo().getEndTime();
            if (TextUtils.isEmpty(startTimeString)) {
                return;
            }
            targetTime = DateTimeUtils.parseToMillis(startTimeString, "yyyy-MM-dd HH:mm:ss");
        }

        // 将目标时间和当前的系统时间相减得到剩余的毫秒数
        long remainingTime = targetTime - currentTimeMillis;

        // A running timer is cancelled first, so at most one ticks even when the new target has
        // already passed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        if (remainingTime <= 0) {
            panicBuyItem.setCountdownTime("00:00:00");
            return;
        }

        // 创建计时器对象
        this.countdownTimer = new CountDownTimer(remainingTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Writes the remaining whole seconds, formatted, into the bean's countdown text.
                panicBuyItem.setCountdownTime(TimeFormatUtils.formatSeconds((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Ends the session: the bean turns inactive, shows loading text and a new header
                // request is scheduled.
                panicBuyItem.setStatus(false);
                panicBuyItem.setCountdownTime("加载中...");
                scheduleRefresh();
            }
        };
        this.countdownTimer.start();
    }

    public void scheduleRefresh() {
        // Waits less than 3000 ms on a new thread, then requests the header again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long delayInMilliseconds = new Random(1).nextInt(3000);
                try {
                    Thread.sleep(delayInMilliseconds); // 延迟一段时间
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                requestPanicBuy(); // 在子线程中执行请求
            }
        }).start();
    }

    /**
     * 刷新指定条目
     */
    @Override
    public void onAction(int position,Object payload) {
        if (adapter != null) {
            // Partial update of one row, with the payload passed through.
            adapter.notifyItemChanged(position,payload);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from scheduling requests after destruction.
        ARouteHelper.unBind(viewModel);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }


    /**
     * 刷新完毕
     */
    @Override
    public void onComplete() {
        // Stops the load-more spinner after a successful finish.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 刷新出错
     */
    @Override
    public void onError() {
        // Stops the spinner, then for category 0 pushes any rows already held, even without a
        // header.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.finishLoadMore(true);
        }

        if (category == 0) {
            if (items.size() > 0) {
                if (adapter != null) {
                    adapter.setNewData(items);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 500 marks a recreated instance; onCreate reads it back into restoreFlag and initView
        // resets it. Items and pageNo are not saved.
        outState.putInt("save_key_main", 500);
        outState.putString("mGameName", gameName);
        outState.putInt("mId", gameId);
        outState.putInt("mBy", listType);
        outState.putInt("mCategory", category);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on recreation; the values replace the ones set through the setters.
        if (savedInstanceState != null) {
            restoreFlag = savedInstanceState.getInt("save_key_main");
            gameName = savedInstanceState.getString("mGameName");
            gameId = savedInstanceState.getInt("mId");
            listType = savedInstanceState.getInt("mBy");
            category = savedInstanceState.getInt("mCategory");
        }
    }

    /**
     * Inner class, so it reads dimensions from the fragment's resources on every layout pass.
     */
    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The padding_6 dimension goes on the left and right, and padding_3 on the top and
            // bottom of each item.
            int space = getResources().getDimensionPixelSize(R.dimen.padding_6);
            int space_half = getResources().getDimensionPixelSize(R.dimen.padding_3);
            // item space
            outRect.set(space, space_half, space, space_half);
        }

    }

    public void switchToRecommend() {
        // Category 100 skips the panic-buy header and the guide. A page size of 6 means ads come
        // only with pages of 6, and loading restarts at page 1 without clearing items.
        category = 100;
        pageNo = 1;
        pageSize = 6;
        loadSkinList(false);
    }
}
