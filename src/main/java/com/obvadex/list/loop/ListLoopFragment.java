/*
 * Shows an auto-scrolling list next to a featured skin, and fills the skin's gold, activity and
 * diamond progress bars from view-model results. The view model reports results through the single
 * onSuccess callback, which branches on the result's type. Lists rebuild the recycler and start
 * its scroll, and reward objects lead into a video or a direct coin payout. Favorite and quota
 * beans are cached in fields that refreshRewardState combines once both have arrived. Setup waits
 * for the first visible moment, login observers kept forever trigger the loads, and onDestroyView
 * and onDestroy unregister them and stop the scroll.
 */
package com.obvadex.list.loop;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;
import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.BindingIds;
import com.obvadex.optimize.BindingParams;
import com.obvadex.optimize.ExceptionLogger;
import com.obvadex.optimize.GuideBuilder;
import com.obvadex.optimize.GuideController;
import com.obvadex.optimize.GuideLauncher;
import com.obvadex.optimize.GuidePageOptions;
import com.obvadex.optimize.HighlightConfig;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.LoadCallback;
import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.base.fragment.MvvmLazyLiveDataFragment;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.list.loop.adapter.ListLoopAdapter;
import com.obvadex.list.loop.bean.FavoriteBean;
import com.obvadex.list.loop.bean.FavoriteListBean;
import com.obvadex.list.loop.bean.QueryBean;
import com.obvadex.list.loop.bean.RewardCoin2Dto;
import com.obvadex.list.loop.bean.RewardCoinDto;
import com.obvadex.list.loop.bean.UserQuotaBean;
import com.obvadex.list.loop.databinding.FragmentListLoop2Binding;
import com.obvadex.list.loop.view.dialog.GetGoldSuccssDialog;
import com.obvadex.list.loop.viewmodel.ListLoopViewModel;

import java.util.List;

/**
 * Implements LoadCallback to receive the view model's results, and ConfirmCallback to react to the
 * coin dialog's confirm button.
 */
@Route(path = "/listLoop/listLooppager")
public class ListLoopFragment
    extends MvvmLazyLiveDataFragment<FragmentListLoop2Binding, ListLoopViewModel>
    implements LoadCallback, GetGoldSuccssDialog.ConfirmCallback {

  /**
   * Runnable that reposts itself; it is kept as a field so the next list delivery and onDestroy
   * can remove it from handler.
   */
  public Runnable scrollRunnable;
  /**
   * Id from the latest RewardCoinDto; onRequestPermissionsResult reuses it when it starts the
   * reward video.
   */
  public int rewardId;

  /**
   * Controller returned by showGuide; the highlight's click listener removes it.
   */
  public GuideController guide;
  /**
   * The forever login observers of bindViewModel and of the last onResume; onDestroyView
   * removes the first, onDestroy the second.
   */
  public Observer<UserInfoBean> loginObserver;
  public Observer<UserInfoBean> resumeLoginObserver;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_list_loop2;
  }

  @Override
  public BindingParams getBindingVariable() {
    BindingParams params = new BindingParams();
    params.put(Integer.valueOf(BindingIds.viewModel), mViewModel);
    return params;
  }

  /**
   * 初始化控件
   */
  public final void initView() {
    // Returns quietly if the binding does not exist yet, leaving the list without a layout
    // manager.
    if (mDataBinding == null) {
      return;
    }
    mDataBinding.rv.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    Animation operatingAnim = AnimationUtils
        .loadAnimation(getBaseActivity(), R.anim.doublod_btn_anim_bg);
    mDataBinding.llGetGoin.startAnimation(operatingAnim);
  }

  public void showGuide() {
    HighlightConfig.Builder highlightBuilder = new HighlightConfig.Builder();
    // Tapping the highlighted get-coin area both requests the coin reward and dismisses the guide.
    highlightBuilder.setOnClickListener(view -> {
      if (mViewModel != null) {
        mViewModel.getRewardCoin();
      }
      if (guide != null) {
        guide.remove();
      }
    });
    HighlightConfig highlightConfig = highlightBuilder.build();
    GuideBuilder builder = GuideLauncher.with(getBaseActivity());
    builder.setLabel("hfhomeguide");
    builder.setShowCounts(1);
    builder.alwaysShow(false);
    GuidePageOptions guidePage = GuidePageOptions.newInstance();
    guidePage.addHighLight(mDataBinding.llGetGoin, HighLight.Shape.ROUND_RECTANGLE, 5, 5, highlightConfig);
    guidePage.setLayoutRes(R.layout.mall_guide_get_coin_layout, mDataBinding.llGetGoin.getId());
    builder.addGuidePage(guidePage);
    builder.setOnGuideChangedListener(new OnGuideChangedListener() {
      @Override
      public void onRemoved(GuideController controller) {
      }

      @Override
      public void onShowed(GuideController controller) {
      }

    });
    // The controller is stored so that the click listener above can remove this guide.
    guide = builder.show();
  }

  /**
   * 加载 banner 广告
   */
  public final void loadBannerAd() {
    // Called after bindViewModel, so the view model already holds its activity and callback when
    // the banner loads into flAd.
    mViewModel.loadBanner(getBaseActivity(),mDataBinding.flAd);
  }

  /**
   * 绑定视图模型
   */
  public final void bindViewModel() {
    // Makes this fragment the receiver of onSuccess and onFailed; it must come before any load is
    // started.
    mViewModel.setCallback(this);
    mViewModel.setActivity(getBaseActivity());
    //登录成功后回调
    loginObserver = new Observer<UserInfoBean>() {
      @Override
      public void onChanged(UserInfoBean bean) {
        // Null emissions are ignored, so only a logged-in user triggers the loop data load, whose
        // list arrives in onSuccess.
        if (bean != null) {
          //加载 获取数据
          mViewModel.loadLoopInfo();
        }
      }
    };
    LoginHelp.getInstance().loginSuccess().observeForever(loginObserver);
  }

  @Override
  public void onFragmentFirstVisible() {
    super.onFragmentFirstVisible();
    // All three setup steps are skipped when the view model is absent, so the fragment never
    // registers as its callback.
    if (mViewModel != null) {
      initView();
      bindViewModel();
      loadBannerAd();
    }
  }

  public Handler handler;
  public FavoriteBean favoriteBean;
  public UserQuotaBean userQuota;
  // 可兑换 钻石额度阈值
  public long diamondThreshold = 50000;

  @Override
  public void onSuccess(Activity activity, Object o) {
    if (o == null) {
      return;
    }
    //列表数据
    if (o instanceof List) {
      // A new adapter replaces the old one on each delivery, wrapping the raw list as received.
      List list = (List) o;
      mDataBinding.rv.setAdapter(new ListLoopAdapter(list, getBaseActivity()));
      // The scroll of an earlier delivery stops, so one runnable scrolls the list.
      if (handler != null) {
        handler.removeCallbacks(scrollRunnable);
      }
      // Each run scrolls 5 px and reposts itself after 100 ms, about 50 px per second, until its
      // callbacks are removed.
      handler = new Handler();
      // 列表自动滚动
      scrollRunnable = new Runnable() {
        @Override
        public void run() {
          mDataBinding.rv.smoothScrollBy(0, 5);
          handler.postDelayed(this, 100);
        }
      };
      handler.post(scrollRunnable);
      //领取金币需要观看视频
    } else if (o instanceof RewardCoinDto) {
      RewardCoinDto obj = (RewardCoinDto) o;
      rewardId = obj.id;
      // isSeeVideo chooses between a rewarded video before payout and a direct payout. In both
      // branches a null activity falls back to the host activity.
      if (obj.isSeeVideo) {
        if (activity == null) {
          mViewModel.loadRewardVideo(getBaseActivity(), obj.id);
        } else {
          mViewModel.loadRewardVideo(activity,rewardId);
        }
      } else {
        if (activity == null) {
          mViewModel.receiveRewardCoin(getBaseActivity(), obj.id);
        } else {
          mViewModel.receiveRewardCoin(activity,rewardId);
        }
      }
      //领取金币成功
    } else if (o instanceof RewardCoin2Dto) {
      RewardCoin2Dto obj = (RewardCoin2Dto) o;
      // Shows the reward amount; confirming the dialog reaches onConfirm, which calls
      // getRewardCoin again. getCoin then reloads the coin count.
      if (activity == null) {
        GetGoldSuccssDialog
            .showDialog(getBaseActivity(), obj.reward, this);
      } else {
        GetGoldSuccssDialog
            .showDialog((FragmentActivity) activity, obj.reward, this);
      }
      mViewModel.getCoin();
      //查询点击后接口返回
    } else if (o instanceof QueryBean) {
    } else if (o instanceof FavoriteListBean) {
      FavoriteListBean obj = (FavoriteListBean) o;
      // Only the first favorite is used; a missing or empty list leaves the previous skin on
      // screen.
      if (obj.data == null || obj.data.size() == 0) {
        return;
      }
      final FavoriteBean favBean = obj.data.get(0);
      favoriteBean = favBean;
      ImageLoader.with(this).load(favBean.skinSmallImg).into(mDataBinding.ivMidMain);
      mDataBinding.tvSkinreward.setText(String.valueOf(favBean.skinReward));
      mDataBinding.tvSkinactive.setText(String.valueOf(favBean.skinActive));
      // 设置可兑换 钻石额度阈值
      if (favBean.skinActive >= 0 && favBean.skinActive <= 2000) {
        diamondThreshold = 50000;
      } else if (favBean.skinActive > 2000 && favBean.skinActive <= 4000) {
        diamondThreshold = 100000;
      } else if (favBean.skinActive > 4000) {
        diamondThreshold = 200000;
      }
      mDataBinding.tvSkindiamond.setText(String.valueOf(diamondThreshold));
      mDataBinding.tvSkinName.setText(favBean.skin);
      mViewModel.setFavoriteBean(favBean);
      // The favorite and quota branches both call refreshRewardState, which waits until both
      // fields are set, so their arrival order does not matter.
      refreshRewardState();
    } else if (o instanceof UserQuotaBean) {
      userQuota = (UserQuotaBean) o;
      mDataBinding.tvUserActive.setText(userQuota.getUserActive() + "");
      mDataBinding.tvUserScore.setText(userQuota.getUserScore() + "");
      refreshRewardState();
    }
  }

  @Override
  public void onFailed(String msg) {

  }


  /**
   * 根据皮肤和用户额度数据，更新UI状态
   */
  public void refreshRewardState() {
    // Does nothing until both the favorite and the quota results have been received.
    if (favoriteBean == null || userQuota == null) {
      return;
    }
    // Parse failures, such as a non-numeric skinReward, are caught and logged, and views already
    // updated keep their new state.
    try {
      String activityValue = "";
      // Status 1 shows the exchangeable label only when diamonds strictly exceed the threshold.
      // Status 2 shows the exchanged label, hides the bars and stops. Any other status hides the
      // label but keeps its space.
      if (favoriteBean.status == 1) {
        if(userQuota !=null){
          if (userQuota.getUserDiamond() > diamondThreshold) {
            mDataBinding.tvKeduihuan.setVisibility(View.VISIBLE);
            mDataBinding.tvKeduihuan.setText("可兑换");
          } else {
            mDataBinding.tvKeduihuan.setVisibility(View.GONE);
          }
        }
      } else {
        // 已兑换状态
        if (favoriteBean.status == 2) {
          mDataBinding.tvKeduihuan.setVisibility(View.VISIBLE);
          mDataBinding.tvKeduihuan.setText("已兑换");
          mDataBinding.llGoldAndActive.setVisibility(View.GONE);
          return;
        }
        mDataBinding.tvKeduihuan.setVisibility(View.INVISIBLE);
      }
      mDataBinding.llGoldAndActive.setVisibility(View.VISIBLE);

      // 根据金币数计算需要领取皮肤的开启百分比数
      String userGoldPercentage = null;
      // An empty skinReward gives null text and leaves the gold bar untouched. For example, score
      // 1200 against reward 1000 gives "100%", while score 300 or an equal score of 1000 goes to
      // division.
      if (TextUtils.isEmpty(favoriteBean.skinReward)) {
        userGoldPercentage = null;
      } else {
        if (userQuota.getUserScore() > Integer.parseInt(favoriteBean.skinReward)) {
          userGoldPercentage = "100%";
        }else{
          userGoldPercentage = mViewModel.division(userQuota.getUserScore(), Integer.parseInt(favoriteBean.skinReward));
        }
      }
      mDataBinding.tvPbGold.setText(userGoldPercentage);
      // 设置皮肤上方的领取条进度
      String goldPercent = userGoldPercentage == null ? ""
          : userGoldPercentage.substring(0, userGoldPercentage.length() - 1);
      if (!TextUtils.isEmpty(goldPercent)) {
        mDataBinding.pbGold.setProgress(Integer.parseInt(goldPercent));
      }

      // 根据用户当前活跃数计算需要领取皮肤的开启百分比数
      if (favoriteBean.status != 1 && favoriteBean.status != 3) {
        mDataBinding.llNeedActive.setVisibility(View.GONE);
        mDataBinding.llNeedDiamond.setVisibility(View.GONE);
        return;
      }
      mDataBinding.llNeedActive.setVisibility(View.VISIBLE);

      String userActivePercentage = null;
      // This uses the same strict comparison as the gold bar, so an active count equal to
      // skinActive goes through division.
      if (userQuota.getUserActive() > favoriteBean.skinActive) {
        userActivePercentage = "100%";
      } else {
        userActivePercentage = mViewModel.division(userQuota.getUserActive(), favoriteBean.skinActive);
      }
      mDataBinding.tvPbActive.setText(userActivePercentage);
      // 设置皮肤上方的领取条进度
      mDataBinding.pbActive.setMax(100);
      activityValue = userActivePercentage.substring(0, userActivePercentage.length() - 1);
      if (!TextUtils.isEmpty(activityValue)) {
        mDataBinding.pbActive.setProgress(Integer.parseInt(activityValue));
      }

      // 周活跃达到 100% 后，显示需要兑换钻石的额度条
      if (mDataBinding.llGoldAndActive.getVisibility() != View.VISIBLE) {
        mDataBinding.llNeedDiamond.setVisibility(View.GONE);
        return;
      }

      // The diamond row appears only once activity reaches 100 percent, for example 1200 active
      // against 1000 required.
      if (Integer.parseInt(activityValue) < 100) {
        mDataBinding.llNeedDiamond.setVisibility(View.GONE);
        return;
      }
      mDataBinding.llNeedDiamond.setVisibility(View.VISIBLE);
      String diamondresult = null;
      // Diamonds exactly equal to the threshold go through division rather than becoming "100%".
      if (userQuota.getUserDiamond() > diamondThreshold) {
        diamondresult = "100%";
      } else {
        // 根据用户钻石数计算需要兑换的钻石额度条比例
        diamondresult = mViewModel.division(userQuota.getUserDiamond(), diamondThreshold);

      }
      mDataBinding.tvPbDiamond.setText(diamondresult);
      // 设置皮肤上方的领取条进度
      mDataBinding.pbDiamond.setMax(100);
      activityValue = diamondresult.substring(0, diamondresult.length() - 1);
      if (!TextUtils.isEmpty(activityValue)) {
        mDataBinding.pbDiamond.setProgress(Integer.parseInt(activityValue));
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }
  }

  @Override
  public void onResume() {
    // The guide is tried only when the inherited mIsFirstVisible flag is false, before the base
    // onResume runs.
    if (!mIsFirstVisible) {
      showGuide();
    }
    super.onResume();
    // Paired with the unBind call in onDestroy.
    ARouteHelper.bind(mViewModel);
    // Refreshes the quota and favorites whenever a non-null login user is emitted. Each resume
    // registers a new observer in place of the last one.
    LoginHelp.getInstance().loginSuccess().removeObserver(resumeLoginObserver);
    resumeLoginObserver = new Observer<UserInfoBean>() {
      @Override
      public void onChanged(UserInfoBean bean) {
        if (bean != null) {
          if (mViewModel != null) {
            mViewModel.getUserQuota();
            mViewModel.getFavoriteList();
          }
        }
      }
    };
    LoginHelp.getInstance().loginSuccess().observeForever(resumeLoginObserver);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ARouteHelper.unBind(mViewModel);
    LoginHelp.getInstance().loginSuccess().removeObserver(resumeLoginObserver);
    // Stops the scroll loop so it no longer posts scroll steps to a destroyed fragment's list.
    if (handler != null) {
      handler.removeCallbacks(scrollRunnable);
    }
    if (mViewModel != null) {
      mViewModel.cancel();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LoginHelp.getInstance().loginSuccess().removeObserver(loginObserver);
  }

  /**
   * @param requestCode 请求code
   * @param permissions 请求的权限
   * @param grantResults 授权结果集合
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // When the ad controller accepts the permission result, the reward video starts with rewardId
    // from the last RewardCoinDto; before any such result it is 0.
    if (AdMidController.getInstance().ifCanLoadAd(requestCode, permissions, grantResults)) {
      AdStartActivity.onRequestVideo(getBaseActivity(), 27, 0,rewardId,"list_loop");
    }
  }

  @Override
  public void onConfirm(Activity activity) {
    // Called by GetGoldSuccssDialog on confirm; it uses the dialog's activity rather than
    // getBaseActivity.
    if (mViewModel != null) {
      mViewModel.getRewardCoin(activity);
    }
  }
}
