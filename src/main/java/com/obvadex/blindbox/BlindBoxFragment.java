/*
 * Blind-box home screen. Once first visible, it binds itself for routing and listens forever for
 * login. Each non-null login loads the coin count and the title list, builds one content page per
 * title in a ViewPager2, and keeps the selected page's game on the view model. The get-coin button
 * checks reward availability and, when allowed, routes to a dialog page. The videoGetGold route
 * then claims the gift, shows a success dialog and reloads the coin count. The login observer
 * field is what lets onDestroyView remove the forever listener.
 */
package com.obvadex.blindbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.AdManager;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.blindbox.bean.GameTitleBean;
import com.obvadex.blindbox.bean.GetRewardBean;
import com.obvadex.blindbox.bean.UserCoinBean;
import com.obvadex.blindbox.databinding.BlindBlindboxFragmentBinding;
import com.obvadex.blindbox.ui.BlindBoxContentFragment;
import com.obvadex.blindbox.viewmodel.BlindBoxViewModel;
import com.obvadex.blindbox.weiget.CoinNotEnoughDialog;
import com.obvadex.blindbox.weiget.GetGoldSuccssDialog;
import com.obvadex.blindbox.weiget.OnNoDoubleClickListener;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
@Route(path = "/BlindBox/blindbox")
public class BlindBoxFragment extends MvvmLazyLiveDataFragment<BlindBlindboxFragmentBinding, BlindBoxViewModel> {


    /**
     * 当前用户的金额
     */
    public int mScore = 0;
    //盲盒标题
    public List<GameTitleBean> mGameTitleList = new ArrayList<>();

    /**
     * Built with one page per title, in the same order as mGameTitleList. The adapter replaces
     * entries in it as the pager asks for pages.
     */
    public ArrayList<BlindBoxContentFragment> blindBoxContentFragments;
    public MyPagerAdapter myPagerAdapter;

    /**
     * Mirrors the pager's current page: onPageSelected sets it, and onNext and onPrevious move it
     * by one.
     */
    public int vpPosition = 0;

    /** Follows the login; removed when the view is destroyed. */
    public Observer<UserInfoBean> loginObserver;

    @Override
    public int getLayoutId() {
        return R.layout.blind_blindbox_fragment;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        ARouteHelper.bind(this);

        // observeForever ignores lifecycle, so the observer is kept in a field and removed in
        // onDestroyView.
        LoginHelp.getInstance().loginSuccess().observeForever(loginObserver = new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                if (userInfoBean == null) {
                    return;
                }

                mViewModel.setDataBinding(mDataBinding, getActivity());
                //获取所有盲盒的类型以及用户的金额信息
                getUserCoinInfo();
                mViewModel.getGameTitle().observe(BlindBoxFragment.this, new Observer<List<GameTitleBean>>() {
                    @Override
                    public void onChanged(List<GameTitleBean> gameTitleBeans) {

                        mGameTitleList = gameTitleBeans;
                        // The first title's game is the active one until a page is selected. This
                        // line assumes the list has at least one entry.
                        mViewModel.game = mGameTitleList.get(0).getGame();
                        //循环初始化Fragment
                        blindBoxContentFragments = new ArrayList<>();
                        for (int i = 0; i < gameTitleBeans.size(); i++) {
                            BlindBoxContentFragment blindBoxContentFragment = BlindBoxContentFragment.newInstance(gameTitleBeans.get(i));
                            blindBoxContentFragment.rootFragment = BlindBoxFragment.this;
                            // The left button shows everywhere but the first page, the right
                            // everywhere but the last. With three titles the flags are
                            // (false,true), (true,true), (true,false). With one title both are
                            // false.
                            blindBoxContentFragment.setLeftAndRightButton(i != 0, i != gameTitleBeans.size() - 1);
                            blindBoxContentFragments.add(blindBoxContentFragment);
                        }

                        // A fresh adapter is made for every title list that arrives, so old pages
                        // are not reused.
                        myPagerAdapter = new MyPagerAdapter(BlindBoxFragment.this, blindBoxContentFragments);
                        mDataBinding.blindVp.setAdapter(myPagerAdapter);
                        myPagerAdapter.notifyDataSetChanged();

                        //默认选中第一页
                        mDataBinding.blindVp.setCurrentItem(0);
                    }
                });

            }
        });


        //拿金币
        mDataBinding.tvGetCoin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getCoin();
            }
        });

        //设置vp的滑动监听
        mDataBinding.blindVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                vpPosition = position;
                // Indexes mGameTitleList by page position, so the title list and the pages must
                // stay the same length and order.
                mViewModel.game = mGameTitleList.get(position).getGame();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        loadBanner(getActivity(), mDataBinding.bannerRl);
    }

    //下一页
    public void onNext() {
        if (mGameTitleList == null || mGameTitleList.size() == 0) {
            return;
        }

        vpPosition++;
        // Only existence of titles is checked here. Once the pager actually switches,
        // onPageSelected resets vpPosition and the game.
        mDataBinding.blindVp.setCurrentItem(vpPosition);
    }

    //上一页
    public void onPrevious() {
        if (mGameTitleList == null || mGameTitleList.size() == 0) {
            return;
        }

        vpPosition--;
        mDataBinding.blindVp.setCurrentItem(vpPosition);
    }

    /**
     * 获取金额信息
     */
    public void getUserCoinInfo() {
        // Observed with this fragment as owner. It is called on login and on every onResume.
        mViewModel.getUserCoinInfo().observe(this, userCoinObserver);
    }

    public Observer<UserCoinBean> userCoinObserver = new Observer<UserCoinBean>() {
        @Override
        public void onChanged(UserCoinBean userCoinBean) {
            // mScore keeps the latest balance for showCoinNotEnough.
            mScore = userCoinBean.getUserScore();
            mDataBinding.tvCoinCount.setText("金币: " + userCoinBean.getUserScore());

        }
    };

    /**
     * 加载banner
     *
     * @param activity
     */
    public static void loadBanner(Activity activity, ViewGroup viewGroup) {
        /*
         * 设置宽度 = 屏幕宽度
         * 高  度时 用一个 6：1的比例。设置
         */
        float width = DensityUtils.getScreenWidth(activity);
        width = ScreenUtils.px2dp(activity, width);
        // The cast binds before the division, so the height uses integer division: a width of
        // 360.7 dp gives 360 by 60.
        AdManager.getInstance().showBanner(BuildConfig.BANNER_ID, viewGroup, (int) width, (int) width / 6);
    }

    /**
     * 获取金币
     */
    public void getCoin() {
        mViewModel.getReward().observe(this, new Observer<GetRewardBean>() {
            @Override
            public void onChanged(GetRewardBean getRewardBean) {
                // A false isSeeVideo means the daily limit is reached, so a toast is shown and
                // nothing is routed.
                if (!getRewardBean.isIsSeeVideo()) {
                    ToastUtils.showToast(getActivity(), "当日获取金币次数已达上线!");
                } else {
                    // Passes the reward amount and its id to the routed dialog page.
                    ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "blindBoxGetGold",
                            new Object[]{36, getActivity(), getRewardBean.getReward(), getRewardBean.getId(), ""});
                }
            }
        });
    }


    /**
     * 通过路由回调, 领取金币
     */
    @DNMethodRoute("com.obvadex.blindbox.BlindBoxFragment.videoGetGold")
    public void videoGetGold(int reward, int giftId) {

        // Claims by giftId, but the success dialog shows the reward passed in, not a value from
        // the response.
        mViewModel.receive(giftId).observe(this, new Observer<GetRewardBean>() {
            @Override
            public void onChanged(GetRewardBean getRewardBean) {
                GetGoldSuccssDialog.showDialog(getActivity(), reward, new GetGoldSuccssDialog.CallBack() {
                    @Override
                    public void onConfirm(Activity activity) {
                        // Confirming starts getCoin again, so the user can keep claiming until the
                        // limit toast appears.
                        getCoin();
                    }
                });

                // Reloads the balance through the shared observer, so mScore and the coin text
                // update together.
                mViewModel.getUserCoinInfo().observe(BlindBoxFragment.this, userCoinObserver);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        getUserCoinInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal uses the same instance that was registered, held in loginObserver.
        LoginHelp.getInstance().loginSuccess().removeObserver(loginObserver);
    }

    /**
     * Pages live in this fragment's child fragment manager. Each is made new when the pager asks
     * for it, set up as the prebuilt one of its position, which it replaces in the list.
     */
    public class MyPagerAdapter extends FragmentStateAdapter {

        public ArrayList<BlindBoxContentFragment> mPages;

        public MyPagerAdapter(@NonNull Fragment fragment, ArrayList<BlindBoxContentFragment> pages) {
            super(fragment);
            this.mPages = pages;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A new instance each time, with the prebuilt one's rootFragment and button state:
            // the pager drops pages it no longer shows and asks again, and an instance is added
            // only once.
            BlindBoxContentFragment page = BlindBoxContentFragment.newInstance(mGameTitleList.get(position));
            page.rootFragment = mPages.get(position).rootFragment;
            page.setLeftAndRightButton(mPages.get(position).leftIsVisible, mPages.get(position).rightIsVisible);
            mPages.set(position, page);
            return page;
        }

        @Override
        public int getItemCount() {
            // The count comes from the page list, and createFragment reads the title list at the
            // same position.
            return mPages.size();
        }

    }

    /**
     * 显示 金币不足的弹框
     */
    public void showCoinNotEnough() {
        // Shows mScore, the last balance this fragment received, rather than fetching a new one.
        CoinNotEnoughDialog.showDialog(getActivity(), mScore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取金币
                getCoin();
            }
        });
    }
}
