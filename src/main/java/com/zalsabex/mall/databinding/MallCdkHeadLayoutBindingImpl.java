/*
 * Fills the CDK page head from three variables. Each setter stores its value, sets bit 0x1 (view
 * model), 0x2 (page bean) or 0x4 (quota bean), and requests a rebind. executeBindings then writes
 * the balance, the video reward text and the bar's click listener. The page binding sets all three
 * variables and runs this pass directly. Bit 0x8 marks invalidate-all.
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

public class MallCdkHeadLayoutBindingImpl extends MallCdkHeadLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cdk_banner, 1);
        sViewsWithIds.put(R.id.cdk_recording, 2);
        sViewsWithIds.put(R.id.iv_cdk_get_diamond, 3);
        sViewsWithIds.put(R.id.rl_cdk_get_diamond, 4);
        sViewsWithIds.put(R.id.tv_cdk_diamond, 5);
        // Six views take slots 1 to 6 after the root, so mapBindings is asked for 7 entries.
        sViewsWithIds.put(R.id.tv_cdk_get_diamond, 6);
    }

    public MallCdkHeadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MallCdkHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass. With no data
        // yet, that pass shows a balance of 0, a reward of 0 and no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Uses the same id order as the page binding, and returns false for ids not declared here.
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
            // The OR keeps other pending bits intact; each of the three setters owns one bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the variables are read, so a set that arrives during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        CDKViewModel viewModel = mViewModel;
        CDKPageBean cdkPageBean = mCdkPageBean;
        UserQuotaBean userQuotaBean = mUserQuotaBean;
        // The balance comes from the quota once it has arrived, before that from the page.
        int diamonds = 0;
        // Example: a quota of 120 and a page value of 80 show "我的钻石：120". With no quota and a page
        // value of 80 it shows 80. With neither, or with a page that has no diamond info, it shows
        // 0.
        if (userQuotaBean != null) {
            diamonds = userQuotaBean.getUserDiamond();
        } else if (cdkPageBean != null && cdkPageBean.getUserDiamondInfo() != null) {
            diamonds = cdkPageBean.getUserDiamondInfo().getCurrentDiamond();
        }
        tvCdkDiamond.setText("我的钻石：" + diamonds);
        // A null page bean gives a reward of 0, so the text is "看视频领0钻石"; a reward of 10 gives
        // "看视频领10钻石".
        tvCdkGetDiamond.setText("看视频领" + (cdkPageBean != null ? cdkPageBean.getPlayVideoReward() : 0) + "钻石");
        // The lambda captures this pass's view model, so a new view model takes effect only after
        // the next rebind. A null view model removes any earlier listener.
        rlCdkGetDiamond.setOnClickListener(viewModel == null ? null : v -> viewModel.getDiamondClick());
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
