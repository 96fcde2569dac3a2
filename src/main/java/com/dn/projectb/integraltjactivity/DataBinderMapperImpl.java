/*
 * Connects this module's layout to its data binding class for the data binding runtime. A layout
 * resource id is first translated to a small local id through INTERNAL_LAYOUT_ID_LOOKUP.
 * activity_integraltj is the only layout it knows, and a binding is built only if the root view
 * carries the expected tag. Lookups by tag and by binding-variable id use the two nested static
 * tables. collectDependencies returns the mappers of the libraries whose bindings this module
 * uses, so the runtime can ask them too.
 */
package com.dn.projectb.integraltjactivity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.projectb.integraltjactivity.databinding.ActivityIntegraltjBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for an unknown key and the > 0
   * checks below treat 0 as a layout that belongs elsewhere.
   */
  private static final int LAYOUT_ACTIVITYINTEGRALTJ = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dn.projectb.integraltjactivity.R.layout.activity_integraltj, LAYOUT_ACTIVITYINTEGRALTJ);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id yields 0 and falls through to return null, so another mapper can handle
    // it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout id has matched, a missing tag means the view cannot be bound, so the
      // method throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINTEGRALTJ: {
          // Only the tag with the _0 suffix is accepted; any other tag on this layout throws
          // IllegalArgumentException.
          if ("layout/activity_integraltj_0".equals(tag)) {
            return new ActivityIntegraltjBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_integraltj is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root variant: a null or empty array gives null, and the tag is read from the first
    // view. The switch has no cases, so a matched layout id still returns null after the tag
    // check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag; for example, "layout/activity_integraltj_0" maps to
    // R.layout.activity_integraltj.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in InnerBrLookup, because SparseArray.get returns null
    // for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.shehuan.niv.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Binding-variable ids 0 to 35 map to names in alphabetical order, with 0 reserved for "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activeAppUseAvailable");
      sKeys.put(2, "activeAppUseTimeNum");
      sKeys.put(3, "activeExchangeNum");
      sKeys.put(4, "activeReward");
      sKeys.put(5, "activeShareAvailable");
      sKeys.put(6, "activeShareNum");
      sKeys.put(7, "activeSignInAvailable");
      sKeys.put(8, "activeSignInNum");
      sKeys.put(9, "activeVideoAvailable");
      sKeys.put(10, "activeVideoNum");
      sKeys.put(11, "apk_url");
      sKeys.put(12, "appUseTime");
      sKeys.put(13, "cdkeyurl");
      sKeys.put(14, "channel");
      sKeys.put(15, "clickProxy");
      sKeys.put(16, "clockInPlayVideoLimit");
      sKeys.put(17, "customerServiceQQ");
      sKeys.put(18, "force_upgrade");
      sKeys.put(19, "headImg");
      sKeys.put(20, "inviteCode");
      sKeys.put(21, "inviteNum");
      sKeys.put(22, "invitePercentage");
      sKeys.put(23, "invitePlayVideoNum");
      sKeys.put(24, "inviteRewardMax");
      sKeys.put(25, "inviteRewardMin");
      sKeys.put(26, "mobile");
      sKeys.put(27, "openId");
      sKeys.put(28, "package_name");
      sKeys.put(29, "progress");
      sKeys.put(30, "scoreExActiveLimit");
      sKeys.put(31, "updataBean");
      sKeys.put(32, "upgrade_info");
      sKeys.put(33, "url");
      sKeys.put(34, "userName");
      sKeys.put(35, "version_code");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag check in getDataBinder: a single entry that maps the root tag to the
     * layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_integraltj_0", com.dn.projectb.integraltjactivity.R.layout.activity_integraltj);
    }
  }
}
