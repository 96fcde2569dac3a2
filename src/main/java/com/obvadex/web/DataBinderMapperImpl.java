/*
 * Maps the web module's two layouts to binding classes in two steps. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a resource id into a local constant, and the switch on that constant checks the root tag
 * and builds the binding. getLayoutId and convertBrIdToString answer the reverse lookups from the
 * nested tables. collectDependencies lists the mappers of four other libraries, which are
 * consulted alongside this one.
 */
package com.obvadex.web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.web.databinding.WebAnimationLayoutBindingImpl;
import com.obvadex.web.databinding.WebCollectCardDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the web module: web_animation_layout and web_collect_card_dialog. A view is bound only
 * when its root tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout outside this module.
   */
  public static final int LAYOUT_WEBANIMATIONLAYOUT = 1;

  public static final int LAYOUT_WEBCOLLECTCARDDIALOG = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_animation_layout, LAYOUT_WEBANIMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_collect_card_dialog, LAYOUT_WEBCOLLECTCARDDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4, for the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obvadex.base.DataBinderMapperImpl());
    result.add(new com.obvadex.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.web_collect_card_dialog gives 2; any other id gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException, while a wrong tag throws
      // IllegalArgumentException below.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_WEBANIMATIONLAYOUT: {
          if ("layout/web_animation_layout_0".equals(tag)) {
            return new WebAnimationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_animation_layout is invalid. Received: " + tag);
        }
        case LAYOUT_WEBCOLLECTCARDDIALOG: {
          if ("layout/web_collect_card_dialog_0".equals(tag)) {
            return new WebCollectCardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_collect_card_dialog is invalid. Received: " + tag);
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
    // A null tag returns 0 before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, which gives "_all"; any other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must match the tag strings that getDataBinder checks.
      sKeys.put("layout/web_animation_layout_0", R.layout.web_animation_layout);
      sKeys.put("layout/web_collect_card_dialog_0", R.layout.web_collect_card_dialog);
    }
  }
}
