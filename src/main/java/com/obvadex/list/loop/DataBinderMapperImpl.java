/*
 * Turns a layout resource id plus an inflated root view into the matching binding for this
 * module's two layouts, and maps between tag strings, layout ids and binding-variable ids.
 * getDataBinder first translates the resource id to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before it builds the Impl class.
 * getLayoutId runs the reverse lookup from tag text to resource id. collectDependencies adds the
 * library's base-adapters mapper alongside this one. All three tables are filled in static
 * initializers and are only read afterwards.
 */
package com.obvadex.list.loop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.list.loop.databinding.DialogSkinListLoopBindingImpl;
import com.obvadex.list.loop.databinding.FragmentListLoop2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the gold tab: its page and its "got coins" dialog. A view is bound only when its root
 * tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  public static final int LAYOUT_DIALOGSKINLISTLOOP = 1;

  public static final int LAYOUT_FRAGMENTLISTLOOP2 = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_skin_list_loop, LAYOUT_DIALOGSKINLISTLOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_loop2, LAYOUT_FRAGMENTLISTLOOP2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base-adapters mapper is listed as a dependency, so its bindings
    // are looked up together with these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table reads as 0 and falls through to the null return, because this
    // mapper does not own that layout.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to its layout, so this throws rather than returning
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGSKINLISTLOOP: {
          // Only this exact tag string is accepted; any other tag on a view inflated under this
          // layout id throws IllegalArgumentException.
          if ("layout/dialog_skin_list_loop_0".equals(tag)) {
            return new DialogSkinListLoopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_skin_list_loop is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTLISTLOOP2: {
          if ("layout/fragment_list_loop2_0".equals(tag)) {
            return new FragmentListLoop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_loop2 is invalid. Received: " + tag);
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
    // For example, "layout/fragment_list_loop2_0" gives R.layout.fragment_list_loop2, while a null
    // tag or a tag missing from InnerLayoutIdLookup gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not registered in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names for the binding-variable ids from BindingIds, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(com.obvadex.optimize.BindingIds._all, "_all");
      sKeys.put(com.obvadex.optimize.BindingIds.viewModel, "viewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder; its keys must match those tag strings exactly, or
   * getLayoutId returns 0.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_skin_list_loop_0", R.layout.dialog_skin_list_loop);
      sKeys.put("layout/fragment_list_loop2_0", R.layout.fragment_list_loop2);
    }
  }
}
