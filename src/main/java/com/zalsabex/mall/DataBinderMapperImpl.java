/*
 * Turns a layout resource id or a root tag into a binding class for this module's eighteen
 * layouts. LAYOUT_IDS and LAYOUT_NAMES are parallel arrays: index i gives local id i + 1.
 * INTERNAL_LAYOUT_ID_LOOKUP keys that local id by resource id, getDataBinder switches on it, and
 * InnerLayoutIdLookup builds the reverse map from tag string to resource id. A layout id missing
 * from this table yields null or 0, which leaves it to the mappers from collectDependencies. Both
 * arrays and the switch must grow together, in the same order.
 */
package com.zalsabex.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.databinding.CommonExchangeSkinDiamondDialogBindingImpl;
import com.obvadex.dialog.databinding.CommonExchangeSkinDialogBindingImpl;
import com.zalsabex.mall.databinding.MallActivityCDKExchangeRecordBindingImpl;
import com.zalsabex.mall.databinding.MallActivitySearchBindingImpl;
import com.zalsabex.mall.databinding.MallCdkAdapterItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkExchangeRecordItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkExchangeSuccessDialogBindingImpl;
import com.zalsabex.mall.databinding.MallCdkExchangeUrlLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkHeadLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentGridFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentGridItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentItemHeadLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallContentItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallExchangeSuccessDialogBindingImpl;
import com.zalsabex.mall.databinding.MallFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallSearchItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the com.zalsabex.mall module: the mall and CDK layouts, and the two exchange dialogs of
 * com.obvadex.dialog that only the mall shows. A view is bound only when its root tag is the layout's
 * "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** layout names in the order of their local ids 1, 2, ... */
    public static final String[] LAYOUT_NAMES = {
            "mall_activity_search", "mall_content_fragment_layout", "mall_content_grid_fragment_layout",
            "mall_content_grid_item_layout", "mall_content_item_head_layout", "mall_content_item_layout",
            "mall_exchange_success_dialog", "mall_fragment_layout", "mall_search_item_layout",
            "common_exchange_skin_dialog", "common_exchange_skin_diamond_dialog",
            "mall_activity_c_d_k_exchange_record", "mall_cdk_adapter_item_layout", "mall_cdk_exchange_record_item_layout",
            "mall_cdk_exchange_success_dialog", "mall_cdk_exchange_url_layout", "mall_cdk_fragment_layout", "mall_cdk_head_layout"};

    /**
     * Entry i must be the resource for LAYOUT_NAMES[i]; a reordered entry makes getDataBinder
     * demand the wrong tag and build the wrong class.
     */
    public static final int[] LAYOUT_IDS = {
            R.layout.mall_activity_search, R.layout.mall_content_fragment_layout, R.layout.mall_content_grid_fragment_layout,
            R.layout.mall_content_grid_item_layout, R.layout.mall_content_item_head_layout, R.layout.mall_content_item_layout,
            R.layout.mall_exchange_success_dialog, R.layout.mall_fragment_layout, R.layout.mall_search_item_layout,
            R.layout.common_exchange_skin_dialog, R.layout.common_exchange_skin_diamond_dialog,
            R.layout.mall_activity_c_d_k_exchange_record, R.layout.mall_cdk_adapter_item_layout, R.layout.mall_cdk_exchange_record_item_layout,
            R.layout.mall_cdk_exchange_success_dialog, R.layout.mall_cdk_exchange_url_layout, R.layout.mall_cdk_fragment_layout,
            R.layout.mall_cdk_head_layout};

    /**
     * Maps a resource id to its local id, for example R.layout.mall_activity_search at index 0 to
     * 1. SparseIntArray.get gives 0 for any id not put here, and the check in getDataBinder reads
     * that 0 as a layout this mapper does not own.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_IDS.length);

    static {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            // The +1 keeps every local id above zero, so 0 stays free to mean missing.
            INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUT_IDS[i], i + 1);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These mappers from other modules are also consulted, for layouts this one does not list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.obvadex.base.DataBinderMapperImpl());
        result.add(new com.obvadex.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Returning null rather than throwing lets another mapper claim a layout from outside this
        // module.
        if (localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        // The root tag is the only check that the view came from the requested layout, so an
        // untagged view is rejected outright.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String name = LAYOUT_NAMES[localizedLayoutId - 1];
        // Worked case: R.layout.mall_cdk_head_layout gives local id 18 and the name
        // mall_cdk_head_layout, so the tag must be layout/mall_cdk_head_layout_0; any other tag
        // throws before a binding is built.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // The cases follow the array order; the lookup only yields 1 to 18, so default serves
        // local id 18 alone.
        switch (localizedLayoutId) {
            case 1:
                return new MallActivitySearchBindingImpl(component, view);
            case 2:
                return new MallContentFragmentLayoutBindingImpl(component, view);
            case 3:
                return new MallContentGridFragmentLayoutBindingImpl(component, view);
            case 4:
                return new MallContentGridItemLayoutBindingImpl(component, view);
            case 5:
                return new MallContentItemHeadLayoutBindingImpl(component, view);
            case 6:
                return new MallContentItemLayoutBindingImpl(component, view);
            case 7:
                return new MallExchangeSuccessDialogBindingImpl(component, view);
            case 8:
                return new MallFragmentLayoutBindingImpl(component, view);
            case 9:
                return new MallSearchItemLayoutBindingImpl(component, view);
            case 10:
                return new CommonExchangeSkinDialogBindingImpl(component, view);
            case 11:
                return new CommonExchangeSkinDiamondDialogBindingImpl(component, view);
            case 12:
                return new MallActivityCDKExchangeRecordBindingImpl(component, view);
            case 13:
                return new MallCdkAdapterItemLayoutBindingImpl(component, view);
            case 14:
                return new MallCdkExchangeRecordItemLayoutBindingImpl(component, view);
            case 15:
                return new MallCdkExchangeSuccessDialogBindingImpl(component, view);
            case 16:
                return new MallCdkExchangeUrlLayoutBindingImpl(component, view);
            case 17:
                return new MallCdkFragmentLayoutBindingImpl(component, view);
            default:
                return new MallCdkHeadLayoutBindingImpl(component, view);
        }
    }

    /**
     * Returns null for every layoutId, so only the single-view overload can build this module's
     * bindings.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds from several root views.
        return null;
    }

    /**
     * Reverse lookup for when only the root tag is known: layout/mall_fragment_layout_0 gives
     * R.layout.mall_fragment_layout, and a null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of one of the four BR ids in InnerBrLookup; SparseArray.get returns null for
     * any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a nested class, its table is filled on first use, which is the first convertBrIdToString
     * call.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(com.obvadex.optimize.BR._all, "_all");
            sKeys.put(com.obvadex.optimize.BR.dataBean, "dataBean");
            sKeys.put(com.obvadex.optimize.BR.panicBuyBean, "panicBuyBean");
            sKeys.put(com.obvadex.optimize.BR.viewModel, "viewModel");
        }
    }

    /**
     * Its map is filled on first use by getLayoutId and keys each tag as layout/<name>_0, the same
     * form getDataBinder demands, so the two agree as long as the arrays do.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(LAYOUT_IDS.length);

        static {
            for (int i = 0; i < LAYOUT_IDS.length; i++) {
                sKeys.put("layout/" + LAYOUT_NAMES[i] + "_0", LAYOUT_IDS[i]);
            }
        }
    }
}
