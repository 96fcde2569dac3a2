/*
 * Shows a skin atlas for the game named by the "game" extra. After the extra is injected, the
 * group list is fetched and turned into one tab and one pager page per group. A group's skins are
 * fetched whenever its page is selected or the screen resumes. The results are stored on the
 * matching group in mAtlasTitleArray, which the tab adapter, the content adapter and getSkinList
 * all index by the same position. Taps on skin items come back through the content adapter's
 * listener and lead to closing the screen, a web or activation screen, a receive request or an
 * exchange request.
 */
package com.obvadex.blindbox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.AdManager;
import com.obvadex.optimize.AdConfigHolder;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.ScreenAdapter;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.SystemBarHelper;
import com.obvadex.app.library.magictablayout.main.buildins.commonnavigator.CommonNavigator;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.AltasExchangeBean;
import com.obvadex.blindbox.bean.AltasListBean;
import com.obvadex.blindbox.bean.AltasSkinBean;
import com.obvadex.blindbox.bean.AtlasSkinBean;
import com.obvadex.blindbox.databinding.BlindAltasActivityBinding;
import com.obvadex.blindbox.ui.adapter.AtlasContentAdapter;
import com.obvadex.blindbox.ui.adapter.AtlasTabAdapter;
import com.obvadex.blindbox.viewmodel.AltasViewModel;
import com.obvadex.blindbox.weiget.BlindCommonDialog;
import com.obvadex.blindbox.weiget.BlindRuleDialg;
import com.obvadex.blindbox.weiget.CollectCardDialog;
import com.obvadex.blindbox.weiget.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/BlindBox/altas")
public class AtlasActivity
        extends MvvmBaseLiveDataActivity<BlindAltasActivityBinding, AltasViewModel>
        implements AtlasTabAdapter.CallBack, AtlasContentAdapter.OnAtlasContentItemClickListener {

    /**
     * Filled by the generated injector from the "game" extra and stays null if the extra is
     * absent; it is passed unchanged to every atlas request.
     */
    @Autowired(name = "game")
    public String game;
    /**
     * Tab标题信息
     */
    public List<AltasListBean.ListBean> mAtlasTitleArray = new ArrayList<>();

    /**
     * 图鉴内容
     */
    public AtlasContentAdapter atlasContentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.blind_altas_activity;
    }

    @Override
    public void initView() {
        // This must run before getAltasList(game) below, or the list would be requested with game
        // still null.
        RouteProvider.getInstance().inject(this);
        SystemBarHelper.with(this)
                .statusBarColor(R.color.blind_status_bar)
                .navigationBarColor(R.color.blind_status_bar)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        mViewModel.setDataBinding(mDataBinding, this);
        //标题栏
        mDataBinding.titleBar.setTitle("图鉴");
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.blind_status_bar);
        mDataBinding.titleBar.setTitleTextColor(R.color.common_colorWhite);
        mDataBinding.titleBar.setSubmitButtonText("规则");
        mDataBinding.titleBar.setSubmitTextColor(R.color.common_colorWhite);
        mDataBinding.titleBar.setSubmitIcon(R.drawable.icon_atlas_rule, DensityUtils.dp2px(6f));
        mDataBinding.titleBar.setBackImageView(R.drawable.left_back_white);
        mDataBinding.titleBar.setSubmitOnClick(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BlindRuleDialg.showDialog(AtlasActivity.this);
            }
        });


        // This runs on every list value, and each run replaces the navigator, both adapters and
        // the group list, and registers one more page callback on the pager.
        mViewModel.getAltasList(game).observe(this, new Observer<AltasListBean>() {
            @Override
            public void onChanged(AltasListBean altasListBean) {
                mAtlasTitleArray.clear();
                // The response list replaces the field, so later pager positions refer to this
                // list; an empty list gives no pages, and onResume then skips loading.
                mAtlasTitleArray = altasListBean.getList();
                CommonNavigator commonNavigator = new CommonNavigator(AtlasActivity.this);
                // When the tab strip scrolls, the selected tab is placed about a quarter of the
                // way across.
                commonNavigator.setScrollPivotX(0.25f);
                AtlasTabAdapter atlasTabAdapter = new AtlasTabAdapter(mAtlasTitleArray);
                atlasTabAdapter.setCallBack(AtlasActivity.this);
                commonNavigator.setAdapter(atlasTabAdapter);
                mDataBinding.tabLayout.setNavigator(commonNavigator);

                //内容
                atlasContentAdapter = new AtlasContentAdapter();
                //填充内容
                atlasContentAdapter.setDate(mAtlasTitleArray);
                mDataBinding.viewpager.setAdapter(atlasContentAdapter);
                // Forwards pager scroll and selection events to the tab strip so the indicator
                // follows swipes, and loads the selected group's skins.
                mDataBinding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        mDataBinding.tabLayout.onPageScrollStateChanged(state);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        mDataBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        mDataBinding.tabLayout.onPageSelected(position);
                        // Each selection starts a new request, even for a page already loaded, so
                        // coming back to a page refreshes it.
                        getSkinList(position);
                    }
                });
                mDataBinding.viewpager.setCurrentItem(0);
                // Item taps arrive in the onClick and onExchange methods below.
                atlasContentAdapter.setOnAtlasContentItemClickListener(AtlasActivity.this);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        loadInterstitial();
        // Before the list arrives the array is empty and get(position) in getSkinList would throw,
        // so the first resume loads nothing.
        if (mAtlasTitleArray != null && mAtlasTitleArray.size() > 0) {
            getSkinList(mDataBinding.viewpager.getCurrentItem());
        }
    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitial() {
        // The interstitial is requested on every resume, including the first, with no result
        // listener.
        AdManager.getInstance().showInterstitial(AdConfigHolder.getInstance().getAdPlatform(), "YOUR_INTERSTITIAL_AD_ID", null);
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        // A tab tap moves the pager, and the onPageSelected that follows loads that page's skins,
        // so no request is made here.
        mDataBinding.viewpager.setCurrentItem(position);
    }


    /**
     * Fetches the skins of the group at position and stores them on that group before refreshing
     * its page. Because position is captured, a reply that arrives after a swipe still lands on
     * the page it was requested for. The group id is sent as text, so 12 becomes "12".
     */
    private void getSkinList(int position) {
        mViewModel.getAltasSkinList(game, "" + mAtlasTitleArray.get(position).getGroupId()).observe(this, new Observer<AltasSkinBean>() {
            @Override
            public void onChanged(AltasSkinBean altasSkinBean) {
                AltasListBean.ListBean listBean = mAtlasTitleArray.get(position);
                listBean.setSkinBean(altasSkinBean);
                //刷新对应的item,填充对应的内容
                atlasContentAdapter.setDate(position, listBean);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The 375-wide design width is set before super.onCreate so that any views created there
        // already use the adapted scale.
        ScreenAdapter.adaptWidth(this, 375f);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClickNomal(AltasSkinBean.ListBean listBean) {
        //普通
        finish();
    }

    @Override
    public void onClickWelfare(AltasSkinBean.ListBean listBean) {
        RouteProvider.getInstance().build("/web/webActivity").withString("title", "限时抢皮肤")
                .withString("url", "https://recharge.example/xylpf/index.html#/welfare").navigation();
    }

    /**
     * Items that are not yet complete, such as done 3 of total 5, only close the screen.
     */
    @Override
    public void onClickGotoOpen(AltasSkinBean.ListBean listBean) {
        //激活抽中
        if (listBean.getDone() >= listBean.getTotal()) {
            // Reached only when done is at least total, e.g. done 5 and total 5; the dialog opens
            // on any non-null value, without checking its contents.
            mViewModel.receiver(listBean.getSkinId()).observe(this, new Observer<AtlasSkinBean>() {
                @Override
                public void onChanged(AtlasSkinBean atlasSkinBean) {
                    // A failed receive (null) shows no card; the page is reloaded to show the skin
                    // as it is.
                    if (atlasSkinBean == null) {
                        getSkinList(mDataBinding.viewpager.getCurrentItem());
                        return;
                    }
                    CollectCardDialog.showDialog(AtlasActivity.this, listBean.getUrl(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing the card reloads the current page so that it shows the skin
                            // after the receive.
                            getSkinList(mDataBinding.viewpager.getCurrentItem());
                        }
                    });
                }
            });

        } else {
            finish();
        }
    }


    @Override
    public void onClickActive(AltasSkinBean.ListBean listBean) {
        //激活皮肤
        RouteProvider.getInstance().build("/BlindBox/altasactive")
                .withInt("skinId", listBean.getSkinId())
                .greenChannel()
                .navigation();
    }

    /**
     * Exchanges the tapped skin and branches on the reply's code. 4003 shows the not-enough
     * dialog, 200 shows a success dialog and reloads the current page, and any other code shows
     * the server's message as a toast.
     */
    @Override
    public void onExchange(AltasSkinBean.ListBean listBean) {
        //兑换
        mViewModel.exchangeAltas(listBean.getSkinId()).observe(this, new Observer<AltasExchangeBean>() {
            @Override
            public void onChanged(AltasExchangeBean altasExchangeBean) {
                if (altasExchangeBean.getCode() == 4003) {
                    BlindCommonDialog.showDialog(AtlasActivity.this, BlindCommonDialog.BlindType.BLIND_ACTIVE_NOTENOUGH, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This page closes first, and then the main screen's welfare entry is
                            // invoked by class and method name.
                            AtlasActivity.this.finish();
                            ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onWelfareItemView");
                        }
                    });
                } else if (altasExchangeBean.getCode() == 200) {
                    //兑换成功提示
                    BlindCommonDialog.showDialog(AtlasActivity.this, BlindCommonDialog.BlindType.BLIND_ACTIVE_OK, listBean.getName(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // The reload starts at once instead of from the dialog's button, whose
                    // listener does nothing.
                    getSkinList(mDataBinding.viewpager.getCurrentItem());
                } else {
                    ToastUtils.showToast(AtlasActivity.this, altasExchangeBean.getMessage());
                }
            }
        });
    }


}
