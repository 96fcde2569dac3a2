package com.zalsabex.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.databinding.MallActivityCDKExchangeRecordBindingImpl;
import com.zalsabex.mall.databinding.MallCdkAdapterItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkExchangeRecordItemLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkExchangeSuccessDialogBindingImpl;
import com.zalsabex.mall.databinding.MallCdkExchangeUrlLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkFragmentLayoutBindingImpl;
import com.zalsabex.mall.databinding.MallCdkHeadLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the com.zalsabex.mall module: the CDK layouts.
 * A view is bound only when its root tag is the layout's "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_MALLACTIVITYCDKEXCHANGERECORD = 1;

    public static final int LAYOUT_MALLCDKADAPTERITEMLAYOUT = 2;

    public static final int LAYOUT_MALLCDKEXCHANGERECORDITEMLAYOUT = 3;

    public static final int LAYOUT_MALLCDKEXCHANGESUCCESSDIALOG = 4;

    public static final int LAYOUT_MALLCDKEXCHANGEURLLAYOUT = 5;

    public static final int LAYOUT_MALLCDKFRAGMENTLAYOUT = 6;

    public static final int LAYOUT_MALLCDKHEADLAYOUT = 7;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_activity_c_d_k_exchange_record, LAYOUT_MALLACTIVITYCDKEXCHANGERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_cdk_adapter_item_layout, LAYOUT_MALLCDKADAPTERITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_cdk_exchange_record_item_layout, LAYOUT_MALLCDKEXCHANGERECORDITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_cdk_exchange_success_dialog, LAYOUT_MALLCDKEXCHANGESUCCESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_cdk_exchange_url_layout, LAYOUT_MALLCDKEXCHANGEURLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_cdk_fragment_layout, LAYOUT_MALLCDKFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_cdk_head_layout, LAYOUT_MALLCDKHEADLAYOUT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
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
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_MALLACTIVITYCDKEXCHANGERECORD: {
                    if ("layout/mall_activity_c_d_k_exchange_record_0".equals(tag)) {
                        return new MallActivityCDKExchangeRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_activity_c_d_k_exchange_record is invalid. Received: " + tag);
                }
                case LAYOUT_MALLCDKADAPTERITEMLAYOUT: {
                    if ("layout/mall_cdk_adapter_item_layout_0".equals(tag)) {
                        return new MallCdkAdapterItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_cdk_adapter_item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_MALLCDKEXCHANGERECORDITEMLAYOUT: {
                    if ("layout/mall_cdk_exchange_record_item_layout_0".equals(tag)) {
                        return new MallCdkExchangeRecordItemLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_cdk_exchange_record_item_layout is invalid. Received: " + tag);
                }
                case LAYOUT_MALLCDKEXCHANGESUCCESSDIALOG: {
                    if ("layout/mall_cdk_exchange_success_dialog_0".equals(tag)) {
                        return new MallCdkExchangeSuccessDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_cdk_exchange_success_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_MALLCDKEXCHANGEURLLAYOUT: {
                    if ("layout/mall_cdk_exchange_url_layout_0".equals(tag)) {
                        return new MallCdkExchangeUrlLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_cdk_exchange_url_layout is invalid. Received: " + tag);
                }
                case LAYOUT_MALLCDKFRAGMENTLAYOUT: {
                    if ("layout/mall_cdk_fragment_layout_0".equals(tag)) {
                        return new MallCdkFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_cdk_fragment_layout is invalid. Received: " + tag);
                }
                case LAYOUT_MALLCDKHEADLAYOUT: {
                    if ("layout/mall_cdk_head_layout_0".equals(tag)) {
                        return new MallCdkHeadLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mall_cdk_head_layout is invalid. Received: " + tag);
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
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/mall_activity_c_d_k_exchange_record_0", R.layout.mall_activity_c_d_k_exchange_record);
            sKeys.put("layout/mall_cdk_adapter_item_layout_0", R.layout.mall_cdk_adapter_item_layout);
            sKeys.put("layout/mall_cdk_exchange_record_item_layout_0", R.layout.mall_cdk_exchange_record_item_layout);
            sKeys.put("layout/mall_cdk_exchange_success_dialog_0", R.layout.mall_cdk_exchange_success_dialog);
            sKeys.put("layout/mall_cdk_exchange_url_layout_0", R.layout.mall_cdk_exchange_url_layout);
            sKeys.put("layout/mall_cdk_fragment_layout_0", R.layout.mall_cdk_fragment_layout);
            sKeys.put("layout/mall_cdk_head_layout_0", R.layout.mall_cdk_head_layout);
        }
    }
}
