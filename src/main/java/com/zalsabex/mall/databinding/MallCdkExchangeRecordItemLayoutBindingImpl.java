/*
 * Fills one exchange record row from a RecordBean. setRecordBean stores the bean, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then writes the record type and a line built from the
 * time and the diamonds spent. Bit 0x2 stands for invalidate-all, and the pass ignores which bit
 * was set.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.optimize.BindingIds;
import com.zalsabex.cdk.bean.RecordBean;
import com.zalsabex.mall.R;

public class MallCdkExchangeRecordItemLayoutBindingImpl extends MallCdkExchangeRecordItemLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qq, 1);
        sViewsWithIds.put(R.id.iv_wechat, 2);
        sViewsWithIds.put(R.id.rl_div_one, 3);
        sViewsWithIds.put(R.id.tv_record_info, 4);
        // These slot numbers are the indexes read by the constructor casts; slot 0 is the root,
        // hence 6 entries.
        sViewsWithIds.put(R.id.tv_record_type, 5);
    }

    public MallCdkExchangeRecordItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MallCdkExchangeRecordItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending while any bit is set; this layout has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the recordBean id is accepted. Any other id returns false, so the caller can tell
        // the variable is not in this layout.
        if (BindingIds.recordBean == variableId) {
            setRecordBean((RecordBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRecordBean(@Nullable RecordBean recordBean) {
        this.mRecordBean = recordBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change now; the texts change only on the rebind.
        notifyPropertyChanged(BindingIds.recordBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the read, so a bean set in the middle of a pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        RecordBean recordBean = mRecordBean;
        if (recordBean != null) {
            tvRecordType.setText(recordBean.getType());
            // Two spaces separate the time from the cost. Example: a time of "10:00" and a diamond
            // value of 20 give "10:00  消耗20钻石". A null bean leaves both texts as they were.
            tvRecordInfo.setText(recordBean.getCtime() + "  消耗" + recordBean.getDiamond() + "钻石");
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
