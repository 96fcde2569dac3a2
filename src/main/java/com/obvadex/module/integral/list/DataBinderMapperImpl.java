/*
 * Maps this module's three binding layouts to their binding classes for the data binding runtime.
 * getDataBinder turns a layout resource id into a local id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag and builds the matching Impl. getLayoutId goes the other way, from
 * tag to resource id. Layouts it does not know give null or 0. collectDependencies lists the
 * mappers of the libraries and modules this one builds on.
 */
package com.obvadex.module.integral.list;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.module.integral.list.databinding.IntegralFragmentLayout2BindingImpl;
import com.obvadex.module.integral.list.databinding.ViewitemIntegralListToActive2ViewBindingImpl;
import com.obvadex.module.integral.list.databinding.WelGetActiveDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the integral list module: the list page, its deep-task row and the reward dialog. A view is bound only when its root tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout not in this module.
   */
  public static final int LAYOUT_INTEGRALFRAGMENTLAYOUT2 = 1;

  public static final int LAYOUT_VIEWITEMINTEGRALLISTTOACTIVE2VIEW = 2;

  public static final int LAYOUT_WELGETACTIVEDIALOG = 3;

  /**
   * Layout resource id to local id, filled once when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integral_fragment_layout2, LAYOUT_INTEGRALFRAGMENTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewitem_integral_list_to_active2_view, LAYOUT_VIEWITEMINTEGRALLISTTOACTIVE2VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wel_get_active_dialog, LAYOUT_WELGETACTIVEDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers of the libraries and modules this one uses; the initial capacity matches their
    // count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    result.add(new com.obvadex.adbase.DataBinderMapperImpl());
    result.add(new com.shehuan.niv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout of another module is absent here, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this fails instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_INTEGRALFRAGMENTLAYOUT2: {
          // Each layout has only the _0 variant, so any other tag is rejected with the tag it
          // received.
          if ("layout/integral_fragment_layout2_0".equals(tag)) {
            return new IntegralFragmentLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integral_fragment_layout2 is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWITEMINTEGRALLISTTOACTIVE2VIEW: {
          if ("layout/viewitem_integral_list_to_active2_view_0".equals(tag)) {
            return new ViewitemIntegralListToActive2ViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewitem_integral_list_to_active2_view is invalid. Received: " + tag);
        }
        case LAYOUT_WELGETACTIVEDIALOG: {
          if ("layout/wel_get_active_dialog_0".equals(tag)) {
            return new WelGetActiveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wel_get_active_dialog is invalid. Received: " + tag);
        }
      }
    }
    // null means the layout is not one of this module's.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, as a null tag does above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The app has one BR table; the root mapper answers BR names.
    return null;
  }

  /**
   * Tag to layout resource id, for the same three layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/integral_fragment_layout2_0", R.layout.integral_fragment_layout2);
      sKeys.put("layout/viewitem_integral_list_to_active2_view_0", R.layout.viewitem_integral_list_to_active2_view);
      sKeys.put("layout/wel_get_active_dialog_0", R.layout.wel_get_active_dialog);
    }
  }
}
