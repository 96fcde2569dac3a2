/*
 * Maps this module's layout ids to binding classes, and root tags back to ids. LAYOUT_IDS and
 * LAYOUT_NAMES are parallel arrays, so one index gives the id, the name and the case in
 * getDataBinder's switch. getDataBinder checks the tag built from the name before it constructs a
 * binding, and getLayoutId rebuilds the same tag to find an id.
 */
package com.obvadex.walk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.walk.databinding.ActivityMallBindingImpl;
import com.obvadex.walk.databinding.ActivitySearchMallBindingImpl;
import com.obvadex.walk.databinding.FragmentTwoChildBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Mapper of the com.obvadex.walk module (the walk mall): its three layouts, none with variables. A
 * view is bound only when its root tag is the layout's "layout/&lt;name&gt;_0"; none binds from several
 * root views.
 */
public class DataBinderMapperImpl extends com.obvadex.base.DataBinderMapperImpl {

    /** layout names in the order of {@link #LAYOUT_IDS} */
    public static final String[] LAYOUT_NAMES = {"activity_mall", "fragment_two_child", "activity_search_mall"};

    /**
     * Must stay in step with LAYOUT_NAMES and with the switch in getDataBinder, where index 2 is
     * reached through the default branch.
     */
    public static final int[] LAYOUT_IDS = {R.layout.activity_mall, R.layout.fragment_two_child, R.layout.activity_search_mall};

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is the only dependency returned.
        return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            // An unknown layoutId passes over every index and ends in null.
            if (LAYOUT_IDS[i] != layoutId) {
                continue;
            }
            Object tag = view.getTag();
            // A null tag also fails this check, and the message then shows "null".
            if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);
            }
            switch (i) {
                case 0:
                    return new ActivityMallBindingImpl(component, view);
                case 1:
                    return new FragmentTwoChildBindingImpl(component, view);
                // Index 2, activity_search_mall.
                default:
                    return new ActivitySearchMallBindingImpl(component, view);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            // For example, "layout/fragment_two_child_0" matches index 1 and returns
            // R.layout.fragment_two_child; a null or unknown tag returns 0.
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // the layouts declare no variables
        return localId == com.obvadex.optimize.BindingIds._all ? "_all" : null;
    }
}
