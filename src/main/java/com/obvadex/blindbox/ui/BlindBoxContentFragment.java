/*
 * Shows one blind-box game page: a three-column card grid, a bottom strip of notices and a
 * vertical notice banner that a timer advances every three seconds. onFragmentFirstVisible
 * restores the game name and arrow flags from the arguments, builds the lists and wires the
 * buttons, then starts two LiveData requests whose observers store the results on gameBean and
 * redraw the page. The coin and free open paths read that stored data to choose between opening
 * and offering a reset. The parent BlindBoxFragment supplies the coin balance, paging and coin
 * refresh. The two annotated methods are reached by route name, not called inside this class.
 */
package com.obvadex.blindbox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.blindbox.BlindBoxFragment;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.BlindBoxBean;
import com.obvadex.blindbox.bean.BlindBoxNotifyBean;
import com.obvadex.blindbox.bean.BlindBoxOpenBean;
import com.obvadex.blindbox.bean.GameTitleBean;
import com.obvadex.blindbox.databinding.BlindItemBlindBinding;
import com.obvadex.blindbox.ui.adapter.BlindBoxBottomAdapter;
import com.obvadex.blindbox.ui.adapter.BlindBoxCardAdapter;
import com.obvadex.blindbox.view.ScrollSpeedLinearLayoutManger;
import com.obvadex.blindbox.viewmodel.BaseBoxContentViewModel;
import com.obvadex.blindbox.weiget.BlindCommonDialog;
import com.obvadex.blindbox.weiget.CollectCardDialog;
import com.obvadex.blindbox.weiget.LuckBannerAdapter;
import com.obvadex.blindbox.weiget.LuckLLManager;
import com.obvadex.blindbox.weiget.OnNoDoubleClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One page of a blind-box game, keyed by the game name passed to newInstance. rootFragment must
 * be assigned before any button is tapped, because the arrow, coin and open handlers call it
 * without a null check.
 */
public class BlindBoxContentFragment extends MvvmLazyLiveDataFragment<BlindItemBlindBinding, BaseBoxContentViewModel> {
    /**
     * Holds the game name, the latest card data and the latest notices; the open handlers read
     * their counts and cost from here.
     */
    public GameTitleBean gameBean;
    public BlindBoxCardAdapter blindBoxCardAdapter;
    public boolean leftIsVisible;//设置左侧按钮
    public boolean rightIsVisible;//设置右侧按钮
    /**
     * Set by the caller, or taken from the parent fragment on first show when still null; supplies
     * mScore, paging and the coin refresh.
     */
    public BlindBoxFragment rootFragment;
    public BlindBoxBottomAdapter blindBoxBottomAdapter;
    /** Scrolls the notices; stops with the page's view. */
    public ScheduledExecutorService noticeExecutor;

    public static BlindBoxContentFragment newInstance(GameTitleBean gameDate) {
        // Only the game name goes into the arguments; the bean itself is not kept, and the page
        // builds a fresh GameTitleBean when first shown.
        BlindBoxContentFragment fragment = new BlindBoxContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", gameDate.getGame());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before the fragment is first shown. The flags are read only in
     * onFragmentFirstVisible, so later calls do not change the arrows. They are kept in the
     * arguments too, for a page the system recreates.
     */
    public void setLeftAndRightButton(boolean left, boolean right) {
        this.leftIsVisible = left;
        this.rightIsVisible = right;
        // getArguments() is non-null only for a page built by newInstance, which sets a Bundle
        // before returning.
        getArguments().putBoolean("left", left);
        getArguments().putBoolean("right", right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.blind_item_blind;
    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        gameBean = new GameTitleBean();
        // The name and the arrow flags survive in the arguments, so the fragment must be built
        // through newInstance. Without it, getArguments() is null and this line throws. The card
        // and notify data are filled in later by the observers started at the end of this method.
        String curGame = getArguments().getString("name", "");
        gameBean.setGame(curGame);
        // A page the system recreated has only its arguments; its root is the fragment holding it.
        leftIsVisible = getArguments().getBoolean("left");
        rightIsVisible = getArguments().getBoolean("right");
        if (rootFragment == null) {
            rootFragment = (BlindBoxFragment) getParentFragment();
        }
        ARouteHelper.bind(this);
        mDataBinding.gtvName.setText(gameBean.getGame());
        ViewGroup.LayoutParams layoutParams = mDataBinding.ctlTop.getLayoutParams();
        // Fixes the top area at 515 dp converted to pixels; onResume repeats this so the height
        // holds after the page comes back.
        layoutParams.height = DensityUtils.dpToPx(515f);
        mDataBinding.ctlTop.setLayoutParams(layoutParams);

        blindBoxCardAdapter = new BlindBoxCardAdapter();
        // The grid never scrolls on its own, so every card row is laid out at full height.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mDataBinding.ervCard.setLayoutManager(gridLayoutManager);
        mDataBinding.ervCard.setAdapter(blindBoxCardAdapter);
        // Fills the grid from any data already on gameBean; otherwise the list arrives through the
        // getCurrentGameDate observer.
        if (gameBean.getGameDate() != null
                && gameBean.getGameDate().getList() != null) {
            blindBoxCardAdapter.setDate(gameBean.getGameDate().getList());
        }

        blindBoxBottomAdapter = new BlindBoxBottomAdapter();

        ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        mDataBinding.ervBottom.setLayoutManager(linearLayoutManager);
        mDataBinding.ervBottom.setAdapter(blindBoxBottomAdapter);
        // Fills the strip only while it is empty, so items already shown are not replaced here.
        if (gameBean.getGameNotify() != null && blindBoxBottomAdapter.getItemCount() == 0) {
            blindBoxBottomAdapter.setDate(gameBean.getGameNotify());
        }

        mDataBinding.ervBottom.start();


        // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift on the
        // first and last pages.
        mDataBinding.ivLeft.setVisibility(leftIsVisible ? View.VISIBLE : View.INVISIBLE);
        mDataBinding.ivRight.setVisibility(rightIsVisible ? View.VISIBLE : View.INVISIBLE);


        mDataBinding.ivLeft.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                rootFragment.onPrevious();
            }
        });

        mDataBinding.ivRight.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                rootFragment.onNext();
            }
        });

        mDataBinding.rlOpenCoin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                openBlindBoxCoin();
            }
        });

        mDataBinding.rlOpenFree.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                openBlindBoxFree();
            }
        });

        mDataBinding.tvReset.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                onReset();
            }
        });

        getCurrentGameDate();//获取当前的游戏数据
        getCurrentNotify();//获取当前的通知数据
    }

    /**
     * 重置
     */
    public void onReset() {
        BlindCommonDialog.showDialog(getActivity(),
                BlindCommonDialog.BlindType.BLIND_RESET, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                                "blindBoxReset", new Object[]{35, getActivity(), 0, 0, gameBean.getGame()});
                    }
                });
    }

    /**
     * 扣除金币开启盲盒
     */
    public void openBlindBoxCoin() {
        // Nothing happens until the game data has loaded. The cost check is strict: with a cost of
        // 100 and a balance of 100 the open goes ahead, with a balance of 99 the not-enough prompt
        // shows.
        if (null != gameBean && null != gameBean.getGameDate()) {
            if (gameBean.getGameDate().getConsumeScore() > rootFragment.mScore) {
                rootFragment.showCoinNotEnough();
                return;
            }
            // When no box is left unopened, a reset is offered instead of an open.
            if (gameBean.getGameDate().getUnOpenedCount() == 0) {
                onReset();
                return;
            }
            BlindCommonDialog.showDialog(getActivity(), BlindCommonDialog.BlindType.BLIND_CONSUME, gameBean.getGameDate().getConsumeScore(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens with the "score" mode after the user confirms the cost; once the
                    // result is shown, the parent reloads the coin balance so the new total
                    // appears.
                    mViewModel.openBlindBox(gameBean.getGame(), "score").observe(BlindBoxContentFragment.this, new Observer<BlindBoxOpenBean>() {
                        @Override
                        public void onChanged(BlindBoxOpenBean blindBoxOpenBean) {
                            openBlindBox(blindBoxOpenBean);
                            rootFragment.getUserCoinInfo();
                        }
                    });
                }
            });
        }
    }

    /**
     * 视频开启盲盒
     */
    public void openBlindBoxFree() {
        if (null != gameBean && null != gameBean.getGameDate()) {
            // The free path skips the coin check but keeps the same empty-box rule. The open
            // itself is not made here; videoFreeComp performs the "free" open for the game name it
            // is given.
            if (gameBean.getGameDate().getUnOpenedCount() == 0) {
                onReset();
                return;
            }
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                    "blindBoxFree", new Object[]{34, getActivity(), 0, 0, gameBean.getGame()});
        }
    }


    /**
     * 获取当前的游戏数据
     */
    private void getCurrentGameDate() {
        mViewModel.getBlindBoxList(gameBean.getGame()).observe(BlindBoxContentFragment.this, new Observer<BlindBoxBean>() {
            @Override
            public void onChanged(BlindBoxBean blindBoxBean) {
                // Stored first, so the open handlers see the newest unopened count and cost before
                // the views are redrawn.
                gameBean.setGameDate(blindBoxBean);
                blindBoxCardAdapter.setDate(blindBoxBean.getList());
                // A null or empty list shows the empty text and hides the grid; any cards show the
                // grid.
                if (blindBoxBean.getList() == null || blindBoxBean.getList().size() == 0) {
                    mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
                    mDataBinding.ervCard.setVisibility(View.GONE);
                } else {
                    mDataBinding.tvEmpty.setVisibility(View.GONE);
                    mDataBinding.ervCard.setVisibility(View.VISIBLE);
                }
                blindBoxBottomAdapter.notifyDataSetChanged();
                // Shows the cost per open, for example "20金币/次" when the cost is 20.
                mDataBinding.tvConsumNumber.setText(blindBoxBean.getConsumeScore() + "金币/次");
            }
        });
    }

    /**
     * 获取当前的信息数据
     */
    private void getCurrentNotify() {
        // A one-element array lets the timer's Runnable, an inner class, read the layout manager
        // that the observer assigns later.
        final LuckLLManager[] noticeLayoutManager = new LuckLLManager[1];
        mViewModel.getBlindBoxNotify(gameBean.getGame()).observe(BlindBoxContentFragment.this, new Observer<BlindBoxNotifyBean>() {
            @Override
            public void onChanged(BlindBoxNotifyBean blindBoxNotifyBean) {
                gameBean.setGameNotify(blindBoxNotifyBean);
                blindBoxBottomAdapter.setDate(blindBoxNotifyBean);
                mDataBinding.ervBottom.start();
                // The banner is rebuilt only when the notices carry at least one text; otherwise
                // the previous banner and timer stay as they are.
                if (gameBean.getGameNotify() != null && gameBean.getGameNotify().getTextList() != null && gameBean.getGameNotify().getTextList().size() > 0) {
                    noticeLayoutManager[0] = new LuckLLManager(getActivity());
                    mDataBinding.vmvNotify.setLayoutManager(noticeLayoutManager[0]);
                    LuckBannerAdapter adapter = new LuckBannerAdapter(getActivity());
                    mDataBinding.vmvNotify.setHasFixedSize(true);
                    mDataBinding.vmvNotify.setAdapter(adapter);
                    // Each emission with texts builds a new layout manager, adapter and snap
                    // helper for the same RecyclerView.
                    final PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(mDataBinding.vmvNotify);
                    // 每 3 秒滚动到下一条通知
                    if (noticeExecutor != null) {
                        // Stops the previous timer so that repeated emissions do not stack several
                        // timers scrolling the same banner.
                        noticeExecutor.shutdownNow();
                    }
                    ScheduledExecutorService executors = Executors.newScheduledThreadPool(1);
                    noticeExecutor = executors;
                    // The first tick comes 3000 ms after scheduling, then every 3000 ms. If the
                    // first visible item is 40, the tick scrolls to 41.
                    executors.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            // Moves one item past the first visible one. PagerSnapHelper then
                            // settles it as a whole page. The timer thread only posts; the scroll
                            // runs on the main thread.
                            mDataBinding.vmvNotify.post(() ->
                            mDataBinding.vmvNotify.smoothScrollToPosition(noticeLayoutManager[0].findFirstVisibleItemPosition() + 1));
                        }
                    }, 3000, 3000, TimeUnit.MILLISECONDS);
                    adapter.setData(gameBean.getGameNotify().getTextList());
                    // Starts the banner at ten times the text count: with 4 texts the start is
                    // position 40.
                    mDataBinding.vmvNotify.scrollToPosition(gameBean.getGameNotify().getTextList().size() * 10);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 盲盒的返回结果
     */
    private void openBlindBox(BlindBoxOpenBean blindBoxOpenBean) {
        // A hidden result shows the activate dialog, whose button opens the atlas page with the
        // result's id as skinId. Any other result shows the card dialog with the result's image
        // URL, and its button does nothing more.
        if (blindBoxOpenBean.isIsHide()) {
            BlindCommonDialog.showDialog(getActivity(), BlindCommonDialog.BlindType.BLIND_ACTIVE, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteProvider.getInstance().build("/BlindBox/altasactive").withInt("skinId", blindBoxOpenBean.getId()).greenChannel().navigation();
                }
            });
        } else {
            CollectCardDialog.showDialog(getActivity(), blindBoxOpenBean.getUrl(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
        // Reloads the game data so the unopened count and the cards reflect the box just opened.
        getCurrentGameDate();//获取当前的游戏数据
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner timer with the view, so no more scrolls are posted to a view that is
        // gone; a new view starts a timer only when notices arrive again.
        if (noticeExecutor != null) {
            noticeExecutor.shutdownNow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds again and reloads the game data on each resume, so counts changed elsewhere show
        // when the page returns.
        ARouteHelper.bind(this);
        ViewGroup.LayoutParams layoutParams = mDataBinding.ctlTop.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(515f);
        mDataBinding.ctlTop.setLayoutParams(layoutParams);
        getCurrentGameDate();
    }

    @DNMethodRoute(value = "com.obvadex.blindbox.BlindBoxFragment.videoFreeComp")
    public void videoFreeComp(String curGame) {
        // Runs the "free" open for the name passed in, which may differ from gameBean's name, and
        // shows the result; unlike the coin path, it does not ask the parent to reload the coin
        // balance.
        mViewModel.openBlindBox(curGame, "free").observe(BlindBoxContentFragment.this, new Observer<BlindBoxOpenBean>() {
            @Override
            public void onChanged(BlindBoxOpenBean blindBoxOpenBean) {
                openBlindBox(blindBoxOpenBean);
            }
        });
    }

    @DNMethodRoute(value = "com.obvadex.blindbox.BlindBoxFragment.videoResetCom")
    public void videoResetCom(String curGame) {
        // Reloads the game data once the reset request emits, whatever the Boolean reports.
        mViewModel.resetBlindBox(curGame).observe(BlindBoxContentFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getCurrentGameDate();
            }
        });
    }
}
