/*
 * Binds the CDK page by relaying its three variables into the included head layout. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then copies all
 * three into the head binding and runs it in the same pass. The page's own banner and list views
 * get nothing from the pass. The bits are 0x1 view model, 0x2 page bean, 0x4 quota bean and 0x8
 * invalidate-all.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.optimize.BindingIds;
import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.cdk.viewModel.CDKViewModel;
import com.zalsabex.mall.R;
import com.zalsabex.mall.bean.UserQuotaBean;

public class MallCdkFragmentLayoutBindingImpl extends MallCdkFragmentLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the head include at 1, then the banner at 2 and the list at
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"mall_cdk_head_layout"}
                , new int[]{1}
                , new int[]{R.layout.mall_cdk_head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_rl, 2);
        sViewsWithIds.put(R.id.cdk_recyclerview, 3);
    }

    public MallCdkFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MallCdkFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.zalsabex.mall.databinding.MallCdkHeadLayoutBinding) bindings[1]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 sits above the three variable bits and marks a full rebind.
            mDirtyFlags = 0x8L;
        }
        // The head is invalidated as well, so its views are recomputed on the same full rebind.
        includeOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Head work that is still pending counts as pending for the page.
        if (includeOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Checked in the order view model, page bean, quota bean. An unknown id returns false, and
        // a value of the wrong type fails its cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((CDKViewModel) variable);
        } else if (BindingIds.cdkPageBean == variableId) {
            setCdkPageBean((CDKPageBean) variable);
        } else if (BindingIds.userQuotaBean == variableId) {
            setUserQuotaBean((UserQuotaBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CDKViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Each setter ORs in its own bit, so changes already pending stay marked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCdkPageBean(@Nullable CDKPageBean cdkPageBean) {
        this.mCdkPageBean = cdkPageBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.cdkPageBean);
        super.requestRebind();
    }

    @Override
    public void setUserQuotaBean(@Nullable UserQuotaBean userQuotaBean) {
        this.mUserQuotaBean = userQuotaBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.userQuotaBean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the head layout uses the same owner.
        includeOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Read once into locals, so the head gets one consistent set of values for this pass even
        // if a setter runs meanwhile.
        CDKViewModel viewModel = mViewModel;
        CDKPageBean cdkPageBean = mCdkPageBean;
        UserQuotaBean userQuotaBean = mUserQuotaBean;
        // All three are passed on every pass, whichever bit was dirty. A null here reaches the
        // head as null, and the head then falls back to its defaults.
        includeOne.setViewModel(viewModel);
        includeOne.setCdkPageBean(cdkPageBean);
        includeOne.setUserQuotaBean(userQuotaBean);
        // Runs the head's bindings now, so the head shows the new values without waiting for its
        // own scheduled pass.
        executeBindingsOn(includeOne);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
