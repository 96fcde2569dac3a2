package com.zalsabex.welfare.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.optimize.BR;
import com.zalsabex.welfare.R;
import com.zalsabex.welfare.bean.IntegralTaskBean;
import com.zalsabex.welfare.bean.WelfareBean;
import com.zalsabex.welfare.viewModel.WelFareViewModel;

import java.util.List;

/**
 * Binds the welfare page: the notice lines (actionList) in tvNotice, the integral-wall line
 * (integralTaskBean, gone without tasks), and hands welfareBean and viewModel on to the two
 * includes.
 */
public class WelfareFragmentLayoutBindingImpl extends WelfareFragmentLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 8 slots: the root at 0, the includes at 1 and 2, the views with ids at 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"wel_fragment_child_active_layout", "wel_fragment_child_btn_two_layout"}
                , new int[]{1, 2}
                , new int[]{R.layout.wel_fragment_child_active_layout, R.layout.wel_fragment_child_btn_two_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_notice, 3);
        sViewsWithIds.put(R.id.tv_integral_task, 4);
        sViewsWithIds.put(R.id.ll_task_list, 5);
        sViewsWithIds.put(R.id.banner_rl, 6);
        sViewsWithIds.put(R.id.my_ad_container, 7);
    }

    public WelfareFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WelfareFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the includes (0 and 1).
        super(bindingComponent, root, 2
                , (android.widget.RelativeLayout) bindings[6]
                , (WelFragmentChildActiveLayoutBinding) bindings[1]
                , (WelFragmentChildBtnTwoLayoutBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        includeOne.invalidateAll();
        includeTwoTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeOne.hasPendingBindings() || includeTwoTwo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WelFareViewModel) variable);
        } else if (BR.welfareBean == variableId) {
            setWelfareBean((WelfareBean) variable);
        } else if (BR.integralTaskBean == variableId) {
            setIntegralTaskBean((IntegralTaskBean) variable);
        } else if (BR.actionList == variableId) {
            setActionList((List<String>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable WelFareViewModel viewModel) {
        this.mViewModel = viewModel;
        dirty(0x4L, BR.viewModel);
    }

    @Override
    public void setWelfareBean(@Nullable WelfareBean welfareBean) {
        this.mWelfareBean = welfareBean;
        dirty(0x8L, BR.welfareBean);
    }

    @Override
    public void setIntegralTaskBean(@Nullable IntegralTaskBean integralTaskBean) {
        this.mIntegralTaskBean = integralTaskBean;
        dirty(0x10L, BR.integralTaskBean);
    }

    @Override
    public void setActionList(@Nullable List<String> actionList) {
        this.mActionList = actionList;
        dirty(0x20L, BR.actionList);
    }

    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeOne.setLifecycleOwner(lifecycleOwner);
        includeTwoTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            includeOne.setViewModel(mViewModel);
            includeTwoTwo.setViewModel(mViewModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            includeOne.setWelfareBean(mWelfareBean);
            includeTwoTwo.setWelfarBean(mWelfareBean);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            IntegralTaskBean integralTaskBean = mIntegralTaskBean;
            boolean hasTasks = integralTaskBean != null && integralTaskBean.getNum() > 0;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralTask, hasTasks
                    ? tvIntegralTask.getResources().getString(R.string.wel_integral_task,
                    integralTaskBean.getNum(), integralTaskBean.getScore()) : null);
            this.tvIntegralTask.setVisibility(hasTasks ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            List<String> actionList = mActionList;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice,
                    actionList != null ? TextUtils.join("    ", actionList) : null);
        }
        executeBindingsOn(includeOne);
        executeBindingsOn(includeTwoTwo);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeOne
        flag 1 (0x2L): includeTwoTwo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): welfareBean
        flag 4 (0x10L): integralTaskBean
        flag 5 (0x20L): actionList
        flag 6 (0x40L): null
    flag mapping end*/
}
