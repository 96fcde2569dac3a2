/*
 * Maps this module's layout resources to their generated binding classes for the androidx data
 * binding library, and maps its numeric binding ids back to property names. Each layout resource
 * id is first turned into a small local code from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag and switches on that code. InnerLayoutIdLookup
 * runs the other way, from tag string to resource id, and InnerBrLookup turns binding ids into
 * names. collectDependencies hands the library the mappers of the modules this one builds on.
 */
package com.zalsabex.welfare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.welfare.databinding.WelFragmentChildActiveLayoutBindingImpl;
import com.zalsabex.welfare.databinding.WelFragmentChildBtnTwoLayoutBindingImpl;
import com.zalsabex.welfare.databinding.WelGetAwardDialogBindingImpl;
import com.zalsabex.welfare.databinding.WelOpenBabyDialogBindingImpl;
import com.zalsabex.welfare.databinding.WelRuleDialogLayoutBindingImpl;
import com.zalsabex.welfare.databinding.WelSharePopupwindowLayoutBindingImpl;
import com.zalsabex.welfare.databinding.WelfareFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not one of this module's layouts. Adding a layout needs three
   * things: a new unique code, an entry in the static block below, and a case in the switch.
   */
  private static final int LAYOUT_WELFRAGMENTCHILDACTIVELAYOUT = 1;

  private static final int LAYOUT_WELFRAGMENTCHILDBTNTWOLAYOUT = 2;

  private static final int LAYOUT_WELGETAWARDDIALOG = 3;

  private static final int LAYOUT_WELOPENBABYDIALOG = 4;

  private static final int LAYOUT_WELRULEDIALOGLAYOUT = 5;

  private static final int LAYOUT_WELSHAREPOPUPWINDOWLAYOUT = 6;

  private static final int LAYOUT_WELFAREFRAGMENTLAYOUT = 7;

  /**
   * Keyed by R.layout id and sized for the seven layouts put into it below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wel_fragment_child_active_layout, LAYOUT_WELFRAGMENTCHILDACTIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wel_fragment_child_btn_two_layout, LAYOUT_WELFRAGMENTCHILDBTNTWOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wel_get_award_dialog, LAYOUT_WELGETAWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wel_open_baby_dialog, LAYOUT_WELOPENBABYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wel_rule_dialog_layout, LAYOUT_WELRULEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wel_share_popupwindow_layout, LAYOUT_WELSHAREPOPUPWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welfare_fragment_layout, LAYOUT_WELFAREFRAGMENTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not one of the seven layouts maps to 0, skips the whole block and makes the
    // method return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each of these layouts carries a root tag of the form layout/<name>_0. A view without a tag
      // fails at once with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WELFRAGMENTCHILDACTIVELAYOUT: {
          // The tag must equal this exact string. Any other tag on a view inflated for this layout
          // throws IllegalArgumentException naming the tag received, and every case below follows
          // the same rule.
          if ("layout/wel_fragment_child_active_layout_0".equals(tag)) {
            return new WelFragmentChildActiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wel_fragment_child_active_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WELFRAGMENTCHILDBTNTWOLAYOUT: {
          if ("layout/wel_fragment_child_btn_two_layout_0".equals(tag)) {
            return new WelFragmentChildBtnTwoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wel_fragment_child_btn_two_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WELGETAWARDDIALOG: {
          if ("layout/wel_get_award_dialog_0".equals(tag)) {
            return new WelGetAwardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wel_get_award_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WELOPENBABYDIALOG: {
          if ("layout/wel_open_baby_dialog_0".equals(tag)) {
            return new WelOpenBabyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wel_open_baby_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WELRULEDIALOGLAYOUT: {
          if ("layout/wel_rule_dialog_layout_0".equals(tag)) {
            return new WelRuleDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wel_rule_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WELSHAREPOPUPWINDOWLAYOUT: {
          if ("layout/wel_share_popupwindow_layout_0".equals(tag)) {
            return new WelSharePopupwindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wel_share_popupwindow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WELFAREFRAGMENTLAYOUT: {
          if ("layout/welfare_fragment_layout_0".equals(tag)) {
            return new WelfareFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welfare_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For layouts of this module only the first view's tag is checked: a missing tag throws, and
    // every other path through this method ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. For example, "layout/welfare_fragment_layout_0" gives
    // R.layout.welfare_fragment_layout, while "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 83, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list holding fresh instances of all eight mappers on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.adsdk.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.adbase.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.helper.adhelper.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index i holds the property name for binding id i. The ids run without gaps from 0 to 83,
     * which matches the capacity of 84, and id 0 is the catch-all "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(84);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "actionList");
      sKeys.put(3, "active");
      sKeys.put(4, "activeAppUseAvailable");
      sKeys.put(5, "activeAppUseTimeNum");
      sKeys.put(6, "activeExchangeNum");
      sKeys.put(7, "activeReward");
      sKeys.put(8, "activeShareAvailable");
      sKeys.put(9, "activeShareNum");
      sKeys.put(10, "activeSignInAvailable");
      sKeys.put(11, "activeSignInNum");
      sKeys.put(12, "activeVideoAvailable");
      sKeys.put(13, "activeVideoNum");
      sKeys.put(14, "apk_url");
      sKeys.put(15, "appUseTime");
      sKeys.put(16, "appUseTimeLimit");
      sKeys.put(17, "auto");
      sKeys.put(18, "available");
      sKeys.put(19, "award");
      sKeys.put(20, "award_num");
      sKeys.put(21, "bool");
      sKeys.put(22, "button");
      sKeys.put(23, "button_action");
      sKeys.put(24, "button_icon");
      sKeys.put(25, "cdkeyurl");
      sKeys.put(26, "channel");
      sKeys.put(27, "clickProxy");
      sKeys.put(28, "clockInPlayVideoLimit");
      sKeys.put(29, "ctime");
      sKeys.put(30, "current_score");
      sKeys.put(31, "customerServiceQQ");
      sKeys.put(32, "daily");
      sKeys.put(33, "desc");
      sKeys.put(34, "done_num");
      sKeys.put(35, "event_name");
      sKeys.put(36, "force_upgrade");
      sKeys.put(37, "group_name");
      sKeys.put(38, "hasAppUserTimeAction");
      sKeys.put(39, "headImg");
      sKeys.put(40, "icon");
      sKeys.put(41, "id");
      sKeys.put(42, "index");
      sKeys.put(43, "integralTaskBean");
      sKeys.put(44, "interval");
      sKeys.put(45, "inviteCode");
      sKeys.put(46, "inviteNum");
      sKeys.put(47, "invitePercentage");
      sKeys.put(48, "invitePlayVideoNum");
      sKeys.put(49, "inviteRewardMax");
      sKeys.put(50, "inviteRewardMin");
      sKeys.put(51, "location");
      sKeys.put(52, "max_ver");
      sKeys.put(53, "min_ver");
      sKeys.put(54, "mobile");
      sKeys.put(55, "money");
      sKeys.put(56, "name");
      sKeys.put(57, "openId");
      sKeys.put(58, "package_name");
      sKeys.put(59, "progress");
      sKeys.put(60, "reward");
      sKeys.put(61, "score");
      sKeys.put(62, "scoreExActiveLimit");
      sKeys.put(63, "source");
      sKeys.put(64, "status");
      sKeys.put(65, "tag");
      sKeys.put(66, "tasks");
      sKeys.put(67, "today_score");
      sKeys.put(68, "total_num");
      sKeys.put(69, "total_score");
      sKeys.put(70, "ts");
      sKeys.put(71, "type");
      sKeys.put(72, "uid");
      sKeys.put(73, "updataBean");
      sKeys.put(74, "upgrade_info");
      sKeys.put(75, "url");
      sKeys.put(76, "userActive");
      sKeys.put(77, "userName");
      sKeys.put(78, "utime");
      sKeys.put(79, "version_code");
      sKeys.put(80, "viewModel");
      sKeys.put(81, "weight");
      sKeys.put(82, "welfarBean");
      sKeys.put(83, "welfareBean");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same seven tag strings that getDataBinder compares against, each pointing at its
     * resource id. A tag added there must also be added here, or getLayoutId returns 0 for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/wel_fragment_child_active_layout_0", R.layout.wel_fragment_child_active_layout);
      sKeys.put("layout/wel_fragment_child_btn_two_layout_0", R.layout.wel_fragment_child_btn_two_layout);
      sKeys.put("layout/wel_get_award_dialog_0", R.layout.wel_get_award_dialog);
      sKeys.put("layout/wel_open_baby_dialog_0", R.layout.wel_open_baby_dialog);
      sKeys.put("layout/wel_rule_dialog_layout_0", R.layout.wel_rule_dialog_layout);
      sKeys.put("layout/wel_share_popupwindow_layout_0", R.layout.wel_share_popupwindow_layout);
      sKeys.put("layout/welfare_fragment_layout_0", R.layout.welfare_fragment_layout);
    }
  }
}
