/*
 * Turns an inflated view into the right binding for this module's three layouts. A layout resource
 * id maps to a local id, and the root view's tag must then equal that layout's "layout/<name>_0"
 * before the matching BindingImpl is built. getLayoutId does the reverse lookup from tag to
 * resource id. Unknown layouts yield null or 0.
 */
package com.dn.sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dn.sdk.databinding.ActivityNewsFeedBindingImpl;
import com.dn.sdk.databinding.ActivityTestBindingImpl;
import com.dn.sdk.databinding.FragmentTestSdkBindingImpl;

import java.util.HashMap;

/**
 * Mapper of the com.dn.sdk module: the ad test screens' layouts activity_news_feed, activity_test
 * and fragment_test_sdk. A view is bound only when its root tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0 test
   * treats 0 as a layout this module does not know.
   */
  private static final int LAYOUT_ACTIVITYNEWSFEED = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_FRAGMENTTESTSDK = 3;

  /**
   * Maps resource id to local id, sized for the three layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  /**
   * Maps root tag to resource id; only getLayoutId reads it.
   */
  private static final HashMap<String, Integer> LAYOUT_BY_TAG = new HashMap<>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_feed, LAYOUT_ACTIVITYNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_sdk, LAYOUT_FRAGMENTTESTSDK);
    LAYOUT_BY_TAG.put("layout/activity_news_feed_0", R.layout.activity_news_feed);
    LAYOUT_BY_TAG.put("layout/activity_test_0", R.layout.activity_test);
    LAYOUT_BY_TAG.put("layout/fragment_test_sdk_0", R.layout.fragment_test_sdk);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A layout known here whose root has no tag was not inflated as a binding layout, so it
        // cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYNEWSFEED: {
          // Only the _0 variant is accepted; any other tag, such as one from a different layout,
          // throws.
          if ("layout/activity_news_feed_0".equals(tag)) {
            return new ActivityNewsFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_feed is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTTESTSDK: {
          if ("layout/fragment_test_sdk_0".equals(tag)) {
            return new FragmentTestSdkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_sdk is invalid. Received: " + tag);
        }
      }
    }
    // null when layoutId is not one of the three layouts, for example a layout from another
    // module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_BY_TAG.get(tag);
    // Returns 0 for a null or unknown tag; for example "layout/activity_test_0" gives
    // R.layout.activity_test.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables.
    return null;
  }
}
