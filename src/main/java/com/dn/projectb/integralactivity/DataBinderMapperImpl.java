/*
 * Data binding registry for this module: getDataBinder turns a framework layout id into a local
 * code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root tag before building the binding,
 * and getLayoutId maps a tag back to a layout id. collectDependencies lists the mappers of other
 * modules, so layouts not found here can be looked up there.
 */
package com.dn.projectb.integralactivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.projectb.integralactivity.databinding.DialogFailedReasonBindingImpl;
import com.dn.projectb.integralactivity.databinding.DialogTijiaoDescBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the deep-task module: the failure-reason and submit-instructions dialogs. A view is bound only when its root tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  public static final int LAYOUT_DIALOGFAILEDREASON = 1;

  public static final int LAYOUT_DIALOGTIJIAODESC = 2;

  /**
   * Framework layout id to local code; its capacity of 2 matches the two layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_failed_reason, LAYOUT_DIALOGFAILEDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tijiao_desc, LAYOUT_DIALOGTIJIAODESC);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is absent here and gives 0, so the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A root with no tag fails with an exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGFAILEDREASON: {
          if ("layout/dialog_failed_reason_0".equals(tag)) {
            return new DialogFailedReasonBindingImpl(component, view);
          }
          // A known layout carrying the wrong tag throws instead of falling back to null.
          throw new IllegalArgumentException("The tag for dialog_failed_reason is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGTIJIAODESC: {
          if ("layout/dialog_tijiao_desc_0".equals(tag)) {
            return new DialogTijiaoDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tijiao_desc is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same as an unknown tag.
      return 0;
    }
    // Tag to framework layout id; e.g. "layout/dialog_failed_reason_0" gives
    // R.layout.dialog_failed_reason.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The app has one BR table; the root mapper answers BR names.
    return null;
  }

  /**
   * Holder class, so the tag map is built only when getLayoutId first touches it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_failed_reason_0", R.layout.dialog_failed_reason);
      sKeys.put("layout/dialog_tijiao_desc_0", R.layout.dialog_tijiao_desc);
    }
  }
}
