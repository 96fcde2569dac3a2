/*
 * Declares the typed binding for the CDK page: a banner container, the item list, and the nested
 * head binding. It also carries three bound variables: the view model, the page bean and the quota
 * bean. The subclass implements the setters and passes all three values on to the head binding on
 * each pass. The getters return the last value set, and null before any set.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.cdk.viewModel.CDKViewModel;
import com.zalsabex.mall.bean.UserQuotaBean;

/**
 * Binding for mall_cdk_fragment_layout: the CDK page; includeOne is its head (balance, video, record and how-to links).
 */
public abstract class MallCdkFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bannerRl;

    @NonNull
    public final RecyclerView cdkRecyclerview;

    /**
     * Nested binding of the head layout; it receives the same three variables as this one.
     */
    @NonNull
    public final MallCdkHeadLayoutBinding includeOne;

    @Bindable
    protected CDKViewModel mViewModel;

    @Bindable
    protected CDKPageBean mCdkPageBean;

    @Bindable
    protected UserQuotaBean mUserQuotaBean;

    protected MallCdkFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bannerRl, RecyclerView cdkRecyclerview, MallCdkHeadLayoutBinding includeOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerRl = bannerRl;
        this.cdkRecyclerview = cdkRecyclerview;
        this.includeOne = includeOne;
        // Registers the head binding as a child of this one in the base class.
        setContainedBinding(this.includeOne);
    }

    public abstract void setViewModel(@Nullable CDKViewModel viewModel);

    @Nullable
    public CDKViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each setter is implemented by the subclass, which also marks that variable's own dirty bit.
     */
    public abstract void setCdkPageBean(@Nullable CDKPageBean cdkPageBean);

    @Nullable
    public CDKPageBean getCdkPageBean() {
        return mCdkPageBean;
    }

    public abstract void setUserQuotaBean(@Nullable UserQuotaBean userQuotaBean);

    @Nullable
    public UserQuotaBean getUserQuotaBean() {
        return mUserQuotaBean;
    }
}
