/*
 * Typed access to the three views with ids on the exchange-record screen, fixed once at
 * construction.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obvadex.common.views.BaseTitleBar;

/**
 * Binding for mall_activity_c_d_k_exchange_record: title bar, record list and the no-data text.
 */
public abstract class MallActivityCDKExchangeRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView exchangeRecordRecyclerview;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView tvNoData;

    /**
     * Stores the views exactly as given; the concrete binding supplies them from slots 1 to 3 of
     * its mapped array, the list first, then the title bar, then the no-data text.
     */
    protected MallActivityCDKExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView exchangeRecordRecyclerview, BaseTitleBar titleBar, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeRecordRecyclerview = exchangeRecordRecyclerview;
        this.titleBar = titleBar;
        this.tvNoData = tvNoData;
    }
}
