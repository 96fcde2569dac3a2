/*
 * Base for data-bound dialogs that host ads loaded through AdLoadManager: template ads in a
 * container, banners sized from the screen width, and interstitials on the top activity. Two
 * timings are read from MMKV in onCreateView. closeBtnDelayTime delays the close button that
 * openCloseBtnDelay reveals, and closeBtnAndAdDiffTime delays adding a loaded template ad and
 * showing its parent. Both fields stay 0 until the view is created and hold the stored values
 * afterwards.
 */
package com.obvadex.adbase.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.adsdk.listener.TemplateListener;
import com.obvadex.optimize.AdLoadManager;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.Logger;
import com.obvadex.optimize.MmkvManager;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.optimize.TopActivityHolder;
import com.obvadex.ad.sdk.api.AdView;
import com.obvadex.adbase.R;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.contract.DrawedBean;

import java.util.List;

public abstract class BaseAdDialog<T extends ViewDataBinding> extends AbstractFragmentDialog<T> {

  /**
   * AD 控制类、
   */
  public AdView adView;

  /**
   * 关闭按钮延迟的时间
   */
  public int closeBtnDelayTime = 0;

  /**
   * 广告和关闭按钮
   */
  public int closeBtnAndAdDiffTime = 0;

  public DrawedBean drawedBean;

  /**
   * Passes true, true and the dialogOutInAnim style, in the same order as the three-argument
   * constructor.
   */
  public BaseAdDialog() {
    super(true, true, R.style.dialogOutInAnim);
  }

  public BaseAdDialog(boolean cancelable, boolean fullScreen) {
    super(cancelable, fullScreen);
  }

  public BaseAdDialog(boolean cancelable, boolean fullScreen, int animStyleID) {
    super(cancelable, fullScreen, animStyleID);
  }

  public int getCloseBtnAndAdDiffTime() {
    return closeBtnAndAdDiffTime;
  }

  public void setCloseBtnAndAdDiffTime(int closeBtnAndAdDiffTime) {
    this.closeBtnAndAdDiffTime = closeBtnAndAdDiffTime;
  }

  /**
   * 获取关闭按钮延迟时间、
   */
  public int getCloseBtnDelayTime() {
    return closeBtnDelayTime;
  }

  /**
   * 加载广告、
   *
   * @param templateAdContainer /（模板广告容器）
   */
  public void loadTemeplate(ViewGroup templateAdContainer, ViewGroup templateAdContainerParent,
      View closeButton) {
    // Errors are only logged, so the close button and the containers keep their current state.
    AdLoadManager.getInstance().loadTemplateAd("YOUR_NEWS_FEED_TEMPLATE_ID", new TemplateListener() {
      @Override
      public void onAdError(int code, String msg) {
        Logger.error("BaseAdDialog Error=" + code + ",    message=" + msg);
      }

      @Override
      public void onAdLoad(List<View> list) {
        // If the close button is already visible, the delay is set to 0 and the ad is added at
        // once. The reset stays on the field, so later loads in this dialog also run without a
        // delay.
        if (closeButton != null && closeButton.getVisibility() == View.VISIBLE) {
          setCloseBtnAndAdDiffTime(0);
        }
        // The close button is shown on every load callback, even one with an empty list, but only
        // when a parent container was also passed.
        if (closeButton != null && templateAdContainerParent != null) {
          closeButton.setVisibility(View.VISIBLE);
        }
        if (list == null || list.size() == 0) {
          return;
        }
        if (templateAdContainer != null) {
          // Only the first view of the list is used. It is posted after closeBtnAndAdDiffTime ms,
          // so a value of 500 with a hidden close button shows the ad half a second after
          // onAdLoad. A value of 0 still defers the add to the next message-loop pass.
          templateAdContainer.postDelayed(() -> {
            templateAdContainer.addView(list.get(0));
          }, getCloseBtnAndAdDiffTime());
        }
        if (templateAdContainerParent != null) {
          // The parent uses the same delay, so the container and the ad appear together.
          templateAdContainerParent.postDelayed(() -> {
            templateAdContainerParent.setVisibility(View.VISIBLE);
          }, getCloseBtnAndAdDiffTime());
        }
      }

      @Override
      public void onAdShow() {

      }

      @Override
      public void onAdClicked() {

      }

      @Override
      public void onAdClose() {

      }

      @Override
      public void onAdStatus(int status, Object obj) {

      }

      @Override
      public void onAdExposure() {

      }
    });
  }

  /**
   * 加载广告、
   *
   * @param adContainer /（广告容器）
   */
  public void loadAd(ViewGroup adContainer) {
    // Runs the same template load as loadTemeplate, without the close-button or delay handling.
    // The first view is added as soon as it arrives.
    AdLoadManager.getInstance().loadTemplateAd("YOUR_NEWS_FEED_TEMPLATE_ID", new TemplateListener() {
      @Override
      public void onAdLoad(List<View> list) {
        if (list == null || list.size() == 0) {
          return;
        }
        if (adContainer != null) {
          adContainer.addView(list.get(0));
        }
      }

      @Override
      public void onAdClicked() {

      }

      @Override
      public void onAdShow() {

      }

      @Override
      public void onAdClose() {

      }

      @Override
      public void onAdError(int code, String msg) {
        Logger.error("BaseAdDialog Error=" + code + ",    message=" + msg);
      }

      @Override
      public void onAdStatus(int status, Object obj) {

      }

      @Override
      public void onAdExposure() {

      }
    });
  }

  /**
   * 设置关闭按钮延迟时间、
   *
   * @param v 按钮控件
   */
  public void openCloseBtnDelay(View v) {
    if (v != null) {
      // INVISIBLE rather than GONE keeps the button's layout space, so nothing shifts when it
      // reappears after closeBtnDelayTime ms.
      v.setVisibility(View.INVISIBLE);
      v.postDelayed(() -> {
        v.setVisibility(View.VISIBLE);
      }, getCloseBtnDelayTime());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Read before super builds the view. A key missing from storage gives 0, which means no delay.
    closeBtnAndAdDiffTime = MmkvManager.getInstance().getMmkv().decodeInt("key_closebtn_and_ad_diff_time", 0);
    closeBtnDelayTime = MmkvManager.getInstance().getMmkv().decodeInt("key_closebtn_delay_time", 0);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * 加载插屏广告
   */
  public void loadInterstitial() {
    // The listener is null, so the outcome of this load is not observed here.
    AdLoadManager.getInstance().loadInterstitialAd(TopActivityHolder.getInstance().getTopActivity(), "YOUR_INTERSTITIAL_ID", null);
  }

  /**
   * 加载banner广告，高度为宽度的六分之一
   */
  public void loadBanner(Activity activity, ViewGroup adContainer) {
    // The screen width is converted by ScreenUtils.px2dp and then cast. The (int) cast binds
    // before the division, so a width of 365 gives a 365 x 60 banner by integer division.
    float width = ScreenUtils.px2dp(activity, DensityUtils.getScreenWidth(activity));
    AdLoadManager.getInstance().loadBannerAd("YOUR_BANNER_ID", adContainer, (int) width, (int) width / 6);
  }

}
