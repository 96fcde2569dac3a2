/*
 * Declares the typed binding for one exchange record row: two icons, a container, the type and
 * info texts, and one bound RecordBean. The concrete subclass writes the bean's values into the
 * texts. The getter returns the bean last set, and null before any set.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalsabex.cdk.bean.RecordBean;

/**
 * Binding for mall_cdk_exchange_record_item_layout: one exchange record; the adapter adds its keys to rlDivOne.
 */
public abstract class MallCdkExchangeRecordItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivQq;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final LinearLayout rlDivOne;

    @NonNull
    public final TextView tvRecordInfo;

    @NonNull
    public final TextView tvRecordType;

    /**
     * Written by setRecordBean in the subclass and read there during the binding pass.
     */
    @Bindable
    protected RecordBean mRecordBean;

    /**
     * _localFieldCount is the number of observed fields handed to the base class; the subclass
     * passes 0.
     */
    protected MallCdkExchangeRecordItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQq, ImageView ivWechat, LinearLayout rlDivOne, TextView tvRecordInfo, TextView tvRecordType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQq = ivQq;
        this.ivWechat = ivWechat;
        this.rlDivOne = rlDivOne;
        this.tvRecordInfo = tvRecordInfo;
        this.tvRecordType = tvRecordType;
    }

    public abstract void setRecordBean(@Nullable RecordBean recordBean);

    @Nullable
    public RecordBean getRecordBean() {
        return mRecordBean;
    }
}
