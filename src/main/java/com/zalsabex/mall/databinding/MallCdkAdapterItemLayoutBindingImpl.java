/*
 * Fills one CDK item row from a SkinListBean. The setter stores the bean, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later writes the name, the diamond price and the
 * required-activity text. Bit 0x2 stands for invalidate-all. Either bit only makes a pass pending,
 * because the pass rewrites all three texts whichever bit was set.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.optimize.BindingIds;
import com.zalsabex.cdk.bean.CDKPageBean.SkinListBean;
import com.zalsabex.mall.R;

public class MallCdkAdapterItemLayoutBindingImpl extends MallCdkAdapterItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 feed the constructor casts; with the root in slot 0 the array needs 6
        // entries.
        sViewsWithIds.put(R.id.iv_game_skin, 1);
        sViewsWithIds.put(R.id.tv_cdk_item_active, 2);
        sViewsWithIds.put(R.id.tv_cdk_item_btn, 3);
        sViewsWithIds.put(R.id.tv_cdk_item_diamond, 4);
        sViewsWithIds.put(R.id.tv_cdk_item_name, 5);
    }

    public MallCdkAdapterItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MallCdkAdapterItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Field initialisers have already run by this point. This call therefore replaces the
        // all-ones start value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bean bit, which the full pass covers
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the skinListBean id. A value of another type fails the cast with
        // ClassCastException.
        if (BindingIds.skinListBean == variableId) {
            setSkinListBean((SkinListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSkinListBean(@Nullable SkinListBean skinListBean) {
        this.mSkinListBean = skinListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now; the views change only on the rebind requested next.
        notifyPropertyChanged(BindingIds.skinListBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the bean is read. A set that arrives
            // during the pass therefore marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        SkinListBean skinListBean = mSkinListBean;
        // A null bean writes nothing, so the row keeps what it showed last. Example: getDiamond()
        // of 50 and getSkinActive() of 30 give "50钻石" and "需要活跃度30".
        if (skinListBean != null) {
            tvCdkItemName.setText(skinListBean.getSkin());
            tvCdkItemDiamond.setText(skinListBean.getDiamond() + "钻石");
            tvCdkItemActive.setText("需要活跃度" + skinListBean.getSkinActive());
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
