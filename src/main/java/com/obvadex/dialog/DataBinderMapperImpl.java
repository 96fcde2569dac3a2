/*
 * Data-binding mapper for four dialog layouts. getDataBinder turns a global layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root tag and builds the matching binding
 * class; getLayoutId goes the other way, from tag to layout id. collectDependencies lists the
 * mappers of the libraries and modules this one builds on, so the merged lookup can reach their
 * layouts and BR ids as well.
 */
package com.obvadex.dialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.databinding.CommonCdkGetDiamondBindingImpl;
import com.obvadex.dialog.databinding.CommonCdkGetDiamond2BindingImpl;
import com.obvadex.dialog.databinding.CommonLockDiamondDialogBindingImpl;
import com.obvadex.dialog.databinding.CommonNewcomerRewardDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the com.obvadex.dialog module: the CDK diamond and reward dialogs.
 * A view is bound only when its root tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as a layout this mapper does not own.
     */
    public static final int LAYOUT_COMMONCDKGETDIAMOND = 1;

    public static final int LAYOUT_COMMONCDKGETDIAMOND2 = 2;

    public static final int LAYOUT_COMMONLOCKDIAMONDDIALOG = 3;

    public static final int LAYOUT_COMMONNEWCOMERREWARDDIALOG = 4;

    /**
     * Sized for the four layouts registered below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_cdk_get_diamond, LAYOUT_COMMONCDKGETDIAMOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_cdk_get_diamond2, LAYOUT_COMMONCDKGETDIAMOND2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_lock_diamond_dialog, LAYOUT_COMMONLOCKDIAMONDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_newcomer_reward_dialog, LAYOUT_COMMONNEWCOMERREWARDDIALOG);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // These dependency mappers let the merged data-binding lookup resolve layouts and BR ids
        // from these modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.obvadex.base.DataBinderMapperImpl());
        result.add(new com.obvadex.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id from another module maps to 0 and falls through to null, leaving it to other
        // mappers.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root with no tag was not inflated from a data-binding layout; that is reported as
            // an error rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_COMMONCDKGETDIAMOND: {
                    // Any tag other than this exact string throws, rather than binding the wrong
                    // class.
                    if ("layout/common_cdk_get_diamond_0".equals(tag)) {
                        return new CommonCdkGetDiamondBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_cdk_get_diamond is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONCDKGETDIAMOND2: {
                    if ("layout/common_cdk_get_diamond2_0".equals(tag)) {
                        return new CommonCdkGetDiamond2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_cdk_get_diamond2 is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONLOCKDIAMONDDIALOG: {
                    if ("layout/common_lock_diamond_dialog_0".equals(tag)) {
                        return new CommonLockDiamondDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_lock_diamond_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONNEWCOMERREWARDDIALOG: {
                    if ("layout/common_newcomer_reward_dialog_0".equals(tag)) {
                        return new CommonNewcomerRewardDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_newcomer_reward_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not own the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // 0 is the not-found value, the same convention getDataBinder relies on.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 (_all) is known here; any other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag; both must list the same
         * layouts, or getLayoutId and getDataBinder will disagree.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/common_cdk_get_diamond_0", R.layout.common_cdk_get_diamond);
            sKeys.put("layout/common_cdk_get_diamond2_0", R.layout.common_cdk_get_diamond2);
            sKeys.put("layout/common_lock_diamond_dialog_0", R.layout.common_lock_diamond_dialog);
            sKeys.put("layout/common_newcomer_reward_dialog_0", R.layout.common_newcomer_reward_dialog);
        }
    }
}
