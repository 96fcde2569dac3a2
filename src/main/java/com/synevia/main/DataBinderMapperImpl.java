/*
 * Maps this module's six data-binding layouts to their binding classes and back again.
 * getDataBinder turns a layout resource id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way through
 * InnerLayoutIdLookup, from tag to resource id, and convertBrIdToString reads names from
 * InnerBrLookup by numeric id. collectDependencies returns mappers from other modules so their
 * layouts can be resolved too. All tables are filled in static initializers when the class loads,
 * and this code never changes them afterwards.
 */
package com.synevia.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.databinding.MainActivityMainBindingImpl;
import com.synevia.main.databinding.MainActivityNewUserAwardBindingImpl;
import com.synevia.main.databinding.MainActivityReceiveAwardsBindingImpl;
import com.synevia.main.databinding.MainActivitySplashBindingImpl;
import com.synevia.main.databinding.MainBackPressedDialogBindingImpl;
import com.synevia.main.databinding.MainDialogPeopleGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_MAINACTIVITYMAIN = 1;

  private static final int LAYOUT_MAINACTIVITYNEWUSERAWARD = 2;

  private static final int LAYOUT_MAINACTIVITYRECEIVEAWARDS = 3;

  private static final int LAYOUT_MAINACTIVITYSPLASH = 4;

  private static final int LAYOUT_MAINBACKPRESSEDDIALOG = 5;

  private static final int LAYOUT_MAINDIALOGPEOPLEGUIDE = 6;

  /**
   * Keyed by R.layout resource id and valued by the constants above; the capacity of 6 matches the
   * six entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synevia.main.R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synevia.main.R.layout.main_activity_new_user_award, LAYOUT_MAINACTIVITYNEWUSERAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synevia.main.R.layout.main_activity_receive_awards, LAYOUT_MAINACTIVITYRECEIVEAWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synevia.main.R.layout.main_activity_splash, LAYOUT_MAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synevia.main.R.layout.main_back_pressed_dialog, LAYOUT_MAINBACKPRESSEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synevia.main.R.layout.main_dialog_people_guide, LAYOUT_MAINDIALOGPEOPLEGUIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not a key here, so get yields 0, the branch is skipped
    // and null is returned, which leaves that id to other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here needs a tag on its root view; a missing tag is thrown as an
      // error rather than treated as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYMAIN: {
          // The tag must match exactly. For example, a root tagged "layout/main_activity_main_0"
          // gets a MainActivityMainBindingImpl, while any other tag under this layout id throws,
          // with the received tag in the message.
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYNEWUSERAWARD: {
          if ("layout/main_activity_new_user_award_0".equals(tag)) {
            return new MainActivityNewUserAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_new_user_award is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYRECEIVEAWARDS: {
          if ("layout/main_activity_receive_awards_0".equals(tag)) {
            return new MainActivityReceiveAwardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_receive_awards is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBACKPRESSEDDIALOG: {
          if ("layout/main_back_pressed_dialog_0".equals(tag)) {
            return new MainBackPressedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_back_pressed_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGPEOPLEGUIDE: {
          if ("layout/main_dialog_people_guide_0".equals(tag)) {
            return new MainDialogPeopleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_people_guide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form returns null at once when there are no views, before any lookup, so views[0]
    // is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as it does in the
      // single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the map. A tag that is not in InnerLayoutIdLookup also
    // yields 0, because get returns null and the ternary maps that null to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 44 gives "money" and 69 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of mappers added below, and every call creates a fresh
    // instance of each one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.adsdk.DataBinderMapperImpl());
    result.add(new com.dn.projectb.xwsdk.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.adbase.DataBinderMapperImpl());
    result.add(new com.obvadex.adhelperpool.DataBinderMapperImpl());
    result.add(new com.obvadex.app.library.magictablayout.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.integral.DataBinderMapperImpl());
    result.add(new com.helper.adhelper.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids run from 0 to 68 with no gaps, 69 entries in all, with the names in ASCII order and id 0
     * mapped to "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(69);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "activeAppUseAvailable");
      sKeys.put(3, "activeAppUseTimeNum");
      sKeys.put(4, "activeExchangeNum");
      sKeys.put(5, "activeReward");
      sKeys.put(6, "activeShareAvailable");
      sKeys.put(7, "activeShareNum");
      sKeys.put(8, "activeSignInAvailable");
      sKeys.put(9, "activeSignInNum");
      sKeys.put(10, "activeVideoAvailable");
      sKeys.put(11, "activeVideoNum");
      sKeys.put(12, "apk_url");
      sKeys.put(13, "appUseTime");
      sKeys.put(14, "award_score");
      sKeys.put(15, "bonusBean");
      sKeys.put(16, "bonusSkinBean");
      sKeys.put(17, "cdkeyurl");
      sKeys.put(18, "channel");
      sKeys.put(19, "clickProxy");
      sKeys.put(20, "clockInPlayVideoLimit");
      sKeys.put(21, "content");
      sKeys.put(22, "current_score");
      sKeys.put(23, "customerServiceQQ");
      sKeys.put(24, "day");
      sKeys.put(25, "days");
      sKeys.put(26, "downProgress");
      sKeys.put(27, "force_upgrade");
      sKeys.put(28, "headImg");
      sKeys.put(29, "icon");
      sKeys.put(30, "id");
      sKeys.put(31, "info");
      sKeys.put(32, "inviteCode");
      sKeys.put(33, "inviteNum");
      sKeys.put(34, "invitePercentage");
      sKeys.put(35, "invitePlayVideoNum");
      sKeys.put(36, "inviteRewardMax");
      sKeys.put(37, "inviteRewardMin");
      sKeys.put(38, "isSeeVideo");
      sKeys.put(39, "is_doubled");
      sKeys.put(40, "is_sign");
      sKeys.put(41, "key");
      sKeys.put(42, "logo");
      sKeys.put(43, "mobile");
      sKeys.put(44, "money");
      sKeys.put(45, "multiple");
      sKeys.put(46, "name");
      sKeys.put(47, "openId");
      sKeys.put(48, "package_name");
      sKeys.put(49, "progress");
      sKeys.put(50, "remind");
      sKeys.put(51, "reward");
      sKeys.put(52, "rewardNum");
      sKeys.put(53, "score");
      sKeys.put(54, "scoreExActiveLimit");
      sKeys.put(55, "signBean");
      sKeys.put(56, "signBodyBean");
      sKeys.put(57, "sign_body");
      sKeys.put(58, "sign_title");
      sKeys.put(59, "signbag");
      sKeys.put(60, "status");
      sKeys.put(61, "title");
      sKeys.put(62, "type");
      sKeys.put(63, "updataBean");
      sKeys.put(64, "upgrade_info");
      sKeys.put(65, "url");
      sKeys.put(66, "userName");
      sKeys.put(67, "version_code");
      sKeys.put(68, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This is the inverse of the tag check in getDataBinder: each key is the exact tag string
     * accepted there, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a
     * constant.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/main_activity_main_0", com.synevia.main.R.layout.main_activity_main);
      sKeys.put("layout/main_activity_new_user_award_0", com.synevia.main.R.layout.main_activity_new_user_award);
      sKeys.put("layout/main_activity_receive_awards_0", com.synevia.main.R.layout.main_activity_receive_awards);
      sKeys.put("layout/main_activity_splash_0", com.synevia.main.R.layout.main_activity_splash);
      sKeys.put("layout/main_back_pressed_dialog_0", com.synevia.main.R.layout.main_back_pressed_dialog);
      sKeys.put("layout/main_dialog_people_guide_0", com.synevia.main.R.layout.main_dialog_people_guide);
    }
  }
}
