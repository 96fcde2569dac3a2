/*
 * Resolves data binding classes for this module's layouts. A layout resource id is first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 12. getDataBinder then checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding class. getLayoutId works the other way, turning such a tag back into a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name
 * through InnerBrLookup. All three tables are filled once in static initializers, and
 * collectDependencies lists the mappers of other modules alongside this one.
 */
package com.obvadex.blindbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.blindbox.databinding.AnimationLayoutBindingImpl;
import com.obvadex.blindbox.databinding.BlindAltasActiveActivityBindingImpl;
import com.obvadex.blindbox.databinding.BlindAltasActivityBindingImpl;
import com.obvadex.blindbox.databinding.BlindBannerItemLayoutBindingImpl;
import com.obvadex.blindbox.databinding.BlindBlindboxFragmentBindingImpl;
import com.obvadex.blindbox.databinding.BlindBoxFragmentLayoutBindingImpl;
import com.obvadex.blindbox.databinding.BlindCollectCardDialogBindingImpl;
import com.obvadex.blindbox.databinding.BlindDialogCommonBindingImpl;
import com.obvadex.blindbox.databinding.BlindDialogNotenoughBindingImpl;
import com.obvadex.blindbox.databinding.BlindDialogRuleBindingImpl;
import com.obvadex.blindbox.databinding.BlindDialogSkinListLoopBindingImpl;
import com.obvadex.blindbox.databinding.BlindItemBlindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables or builds fresh objects, so
 * any instance behaves like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local layout numbers serve only as switch cases in getDataBinder. Numbering starts at 1
   * because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout
   * that does not belong to this module.
   */
  public static final int LAYOUT_ANIMATIONLAYOUT = 1;

  public static final int LAYOUT_BLINDALTASACTIVEACTIVITY = 2;

  public static final int LAYOUT_BLINDALTASACTIVITY = 3;

  public static final int LAYOUT_BLINDBANNERITEMLAYOUT = 4;

  public static final int LAYOUT_BLINDBLINDBOXFRAGMENT = 5;

  public static final int LAYOUT_BLINDBOXFRAGMENTLAYOUT = 6;

  public static final int LAYOUT_BLINDCOLLECTCARDDIALOG = 7;

  public static final int LAYOUT_BLINDDIALOGCOMMON = 8;

  public static final int LAYOUT_BLINDDIALOGNOTENOUGH = 9;

  public static final int LAYOUT_BLINDDIALOGRULE = 10;

  public static final int LAYOUT_BLINDDIALOGSKINLISTLOOP = 11;

  public static final int LAYOUT_BLINDITEMBLIND = 12;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
   * 12 matches the twelve entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each put pairs one layout resource with its local number. A new layout needs an entry here,
    // a constant, a case in getDataBinder and a tag in InnerLayoutIdLookup, or its views fall
    // through to a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animation_layout, LAYOUT_ANIMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_altas_active_activity, LAYOUT_BLINDALTASACTIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_altas_activity, LAYOUT_BLINDALTASACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_banner_item_layout, LAYOUT_BLINDBANNERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_blindbox_fragment, LAYOUT_BLINDBLINDBOXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_box_fragment_layout, LAYOUT_BLINDBOXFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_collect_card_dialog, LAYOUT_BLINDCOLLECTCARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_dialog_common, LAYOUT_BLINDDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_dialog_notenough, LAYOUT_BLINDDIALOGNOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_dialog_rule, LAYOUT_BLINDDIALOGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_dialog_skin_list_loop, LAYOUT_BLINDDIALOGSKINLISTLOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_item_blind, LAYOUT_BLINDITEMBLIND);
  }

  /**
   * Returns one mapper per dependent module, fifteen in all, which matches the list's initial
   * capacity. A new list and new mapper instances are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.adsdk.DataBinderMapperImpl());
    result.add(new com.dn.sdk.DataBinderMapperImpl());
    result.add(new com.obvadex.adbase.DataBinderMapperImpl());
    result.add(new com.obvadex.adhelperpool.DataBinderMapperImpl());
    result.add(new com.obvadex.app.library.magictablayout.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.dialog.DataBinderMapperImpl());
    result.add(new com.obvadex.module.likeswitch.DataBinderMapperImpl());
    result.add(new com.obvadex.module.ui.DataBinderMapperImpl());
    result.add(new com.helper.adhelper.DataBinderMapperImpl());
    result.add(new com.shehuan.niv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent from the table, so get returns 0, the branch is
    // skipped and the method returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the layout is matched, so any layout of this module whose root view
      // has a null tag is rejected with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.blind_dialog_rule the lookup yields 10. The case below compares the
      // tag with "layout/blind_dialog_rule_0" and, on a match, builds BlindDialogRuleBindingImpl
      // from the component and view. Any other tag throws IllegalArgumentException quoting the
      // received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ANIMATIONLAYOUT: {
          if ("layout/animation_layout_0".equals(tag)) {
            return new AnimationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for animation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDALTASACTIVEACTIVITY: {
          if ("layout/blind_altas_active_activity_0".equals(tag)) {
            return new BlindAltasActiveActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_altas_active_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDALTASACTIVITY: {
          if ("layout/blind_altas_activity_0".equals(tag)) {
            return new BlindAltasActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_altas_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDBANNERITEMLAYOUT: {
          if ("layout/blind_banner_item_layout_0".equals(tag)) {
            return new BlindBannerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_banner_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDBLINDBOXFRAGMENT: {
          if ("layout/blind_blindbox_fragment_0".equals(tag)) {
            return new BlindBlindboxFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_blindbox_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDBOXFRAGMENTLAYOUT: {
          if ("layout/blind_box_fragment_layout_0".equals(tag)) {
            return new BlindBoxFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_box_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDCOLLECTCARDDIALOG: {
          if ("layout/blind_collect_card_dialog_0".equals(tag)) {
            return new BlindCollectCardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_collect_card_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDDIALOGCOMMON: {
          if ("layout/blind_dialog_common_0".equals(tag)) {
            return new BlindDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDDIALOGNOTENOUGH: {
          if ("layout/blind_dialog_notenough_0".equals(tag)) {
            return new BlindDialogNotenoughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_dialog_notenough is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDDIALOGRULE: {
          if ("layout/blind_dialog_rule_0".equals(tag)) {
            return new BlindDialogRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_dialog_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDDIALOGSKINLISTLOOP: {
          if ("layout/blind_dialog_skin_list_loop_0".equals(tag)) {
            return new BlindDialogSkinListLoopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_dialog_skin_list_loop is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDITEMBLIND: {
          if ("layout/blind_item_blind_0".equals(tag)) {
            return new BlindItemBlindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_item_blind is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the table, so callers see one
    // value for both.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/blind_item_blind_0" gives R.layout.blind_item_blind. A tag that is not one
    // of the twelve keys, including one from another module, is absent and becomes 0 through the
    // null check below. That check also keeps the Integer from being unboxed when it is null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 63 map to variable names in InnerBrLookup. Any other id returns null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which prevents an out-of-bounds
    // access on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of the remaining views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends in null.
      // Only a null tag on the first view makes this method throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. It holds 64 entries with
   * contiguous ids from 0 to 63, and id 0 is bound to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(64);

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
      sKeys.put(15, "cdkeyurl");
      sKeys.put(16, "channel");
      sKeys.put(17, "clickProxy");
      sKeys.put(18, "clockInPlayVideoLimit");
      sKeys.put(19, "content");
      sKeys.put(20, "current_score");
      sKeys.put(21, "customerServiceQQ");
      sKeys.put(22, "day");
      sKeys.put(23, "days");
      sKeys.put(24, "force_upgrade");
      sKeys.put(25, "headImg");
      sKeys.put(26, "icon");
      sKeys.put(27, "id");
      sKeys.put(28, "info");
      sKeys.put(29, "inviteCode");
      sKeys.put(30, "inviteNum");
      sKeys.put(31, "invitePercentage");
      sKeys.put(32, "invitePlayVideoNum");
      sKeys.put(33, "inviteRewardMax");
      sKeys.put(34, "inviteRewardMin");
      sKeys.put(35, "isSeeVideo");
      sKeys.put(36, "is_doubled");
      sKeys.put(37, "is_sign");
      sKeys.put(38, "key");
      sKeys.put(39, "listener");
      sKeys.put(40, "logo");
      sKeys.put(41, "mobile");
      sKeys.put(42, "multiple");
      sKeys.put(43, "name");
      sKeys.put(44, "openId");
      sKeys.put(45, "package_name");
      sKeys.put(46, "progress");
      sKeys.put(47, "remind");
      sKeys.put(48, "reward");
      sKeys.put(49, "score");
      sKeys.put(50, "scoreExActiveLimit");
      sKeys.put(51, "signBean");
      sKeys.put(52, "signBodyBean");
      sKeys.put(53, "sign_body");
      sKeys.put(54, "sign_title");
      sKeys.put(55, "signbag");
      sKeys.put(56, "status");
      sKeys.put(57, "title");
      sKeys.put(58, "type");
      sKeys.put(59, "updataBean");
      sKeys.put(60, "upgrade_info");
      sKeys.put(61, "url");
      sKeys.put(62, "userName");
      sKeys.put(63, "version_code");
    }
  }

  /**
   * Maps tag strings to layout resource ids for getLayoutId. Its twelve keys are the same strings
   * getDataBinder compares against, so renaming a tag means changing it in both places.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/animation_layout_0", R.layout.animation_layout);
      sKeys.put("layout/blind_altas_active_activity_0", R.layout.blind_altas_active_activity);
      sKeys.put("layout/blind_altas_activity_0", R.layout.blind_altas_activity);
      sKeys.put("layout/blind_banner_item_layout_0", R.layout.blind_banner_item_layout);
      sKeys.put("layout/blind_blindbox_fragment_0", R.layout.blind_blindbox_fragment);
      sKeys.put("layout/blind_box_fragment_layout_0", R.layout.blind_box_fragment_layout);
      sKeys.put("layout/blind_collect_card_dialog_0", R.layout.blind_collect_card_dialog);
      sKeys.put("layout/blind_dialog_common_0", R.layout.blind_dialog_common);
      sKeys.put("layout/blind_dialog_notenough_0", R.layout.blind_dialog_notenough);
      sKeys.put("layout/blind_dialog_rule_0", R.layout.blind_dialog_rule);
      sKeys.put("layout/blind_dialog_skin_list_loop_0", R.layout.blind_dialog_skin_list_loop);
      sKeys.put("layout/blind_item_blind_0", R.layout.blind_item_blind);
    }
  }
}
