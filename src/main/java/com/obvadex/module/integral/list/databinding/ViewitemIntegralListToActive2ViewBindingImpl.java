/*
 * Data-binding class for one active-task row. It holds the row's views, records which of its four
 * variables (vm, databean, isVisiable, progress) changed in the mDirtyFlags bit mask, and in
 * executeBindings copies only the affected values into the views. Each setter ORs in its own bit
 * (databean 0x1, vm 0x2, isVisiable 0x4, progress 0x8) and asks for a rebind. executeBindings
 * takes and clears the mask under the lock, then tests combined masks. A databean change refreshes
 * texts and icon, isVisiable the progress bar's visibility and progress its value. The
 * full-refresh bit 0x10 also attaches the click listeners. Both click sources call the view
 * model's turnToIntegralAct with the current databean.
 */
package com.obvadex.module.integral.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.optimize.BR;
import com.obvadex.optimize.CommonBindingAdapter;
import com.obvadex.module.integral.list.R;

public class ViewitemIntegralListToActive2ViewBindingImpl extends ViewitemIntegralListToActive2ViewBinding implements com.obvadex.module.integral.list.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_title, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ViewitemIntegralListToActive2ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, cover the bound views and ll_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ViewitemIntegralListToActive2ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; databean uses slot 0.
        super(bindingComponent, root, 1
            , (com.shehuan.niv.NiceImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags the layout carried for view lookup leaves them free for other use.
        this.ivMain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pb.setTag(null);
        this.rlDivBtn.setTag(null);
        this.tvBtn.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obvadex.module.integral.list.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.obvadex.module.integral.list.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x11, 0x14 and 0x18 masks, so this one bit makes every
                // block of executeBindings run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obvadex.module.integral.list.viewmodel.IntegralListViewModel) variable);
        }
        else if (BR.databean == variableId) {
            setDatabean((com.obvadex.module.integral.list.bean.IntegralActiveChildDto) variable);
        }
        else if (BR.isVisiable == variableId) {
            setIsVisiable((java.lang.Boolean) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obvadex.module.integral.list.viewmodel.IntegralListViewModel Vm) {
        // vm has no view bound to it; its bit 0x2 is tested nowhere, and the field is only read
        // when a click arrives.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDatabean(@Nullable com.obvadex.module.integral.list.bean.IntegralActiveChildDto Databean) {
        // Registers databean in observed slot 0, so its change notifications arrive through
        // onFieldChange.
        updateRegistration(0, Databean);
        this.mDatabean = Databean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.databean);
        super.requestRebind();
    }
    @Override
    public void setIsVisiable(@Nullable java.lang.Boolean IsVisiable) {
        this.mIsVisiable = IsVisiable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVisiable);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDatabean((com.obvadex.module.integral.list.bean.IntegralActiveChildDto) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDatabean(com.obvadex.module.integral.list.bean.IntegralActiveChildDto Databean, int fieldId) {
        // Only whole-object notifications mark databean dirty; a single-field notification returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter called during binding
            // marks its change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.module.integral.list.bean.IntegralActiveChildDto databean = mDatabean;
        java.lang.Boolean isVisiable = mIsVisiable;
        java.lang.Integer progress = mProgress;
        int databeanReward = 0;
        java.lang.String databeanName = null;
        int databeanTaskStatus = 0;
        java.lang.String databeanIcon = null;
        int databeanCount = 0;
        java.lang.String rewardText = null;
        java.lang.String descText = null;
        java.lang.String btnText = null;
        int pbVisibility = 0;
        int progressValue = 0;

        // Runs on a databean change or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {
                // With a null databean the defaults stay: the reward text formats 0, the
                // description gets "0" appended, status 0 chooses the first button text, and the
                // title and icon get null.
                if (databean != null) {
                    // read databean.reward
                    databeanReward = databean.reward;
                    // read databean.name
                    databeanName = databean.name;
                    // read databean.taskStatus
                    databeanTaskStatus = databean.taskStatus;
                    // read databean.icon
                    databeanIcon = databean.icon;
                    // read databean.count
                    databeanCount = databean.count;
                }

                // read String.format(@string/integral_list_jia, databean.reward)
                rewardText = java.lang.String.format(mboundView3.getResources().getString(R.string.integral_list_jia), databeanReward);
                // read tvDesc.resources.getString(@string/integral_list_last) + databean.count
                descText = tvDesc.getResources().getString(R.string.integral_list_last) + databeanCount;

                // button text follows databean.taskStatus
                if (databeanTaskStatus == 0) {
                    btnText = tvBtn.getResources().getString(R.string.integral_list_lingqurenwu);
                }
                else if (databeanTaskStatus == 1) {
                    btnText = tvBtn.getResources().getString(R.string.integral_list_jinxingzhong);
                }
                else if (databeanTaskStatus == 2) {
                    btnText = tvBtn.getResources().getString(R.string.integral_list_shenhe);
                }
                else if (databeanTaskStatus == 3 || databeanTaskStatus == 4) {
                    // Statuses 3 and 4 share one text; any status other than 0 to 5, for example
                    // 7, falls through to the last resource.
                    btnText = tvBtn.getResources().getString(R.string.integral_list_weitongguo);
                }
                else if (databeanTaskStatus == 5) {
                    btnText = tvBtn.getResources().getString(R.string.integral_list_chongxintijiao);
                }
                else {
                    btnText = tvBtn.getResources().getString(R.string.integral_list_tongguo);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isVisiable)
                boolean safeUnboxIsVisiable = androidx.databinding.ViewDataBinding.safeUnbox(isVisiable);
                // read safeUnbox(isVisiable) ? View.VISIBLE : View.INVISIBLE
                pbVisibility = ((safeUnboxIsVisiable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(progress)
                progressValue = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            CommonBindingAdapter.loadImage(this.ivMain, databeanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rewardText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtn, btnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, descText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, databeanName);
        }
        // Listeners are attached only on a full refresh, since they never change afterwards.
        if ((dirtyFlags & 0x10L) != 0) {
            CommonBindingAdapter.setOnClick(this.mboundView0, mCallback2);
            CommonBindingAdapter.setOnClick(this.rlDivBtn, mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.pb.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.pb.setVisibility(pbVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmNull1 = false;
        com.obvadex.module.integral.list.bean.IntegralActiveChildDto databean = mDatabean;
        boolean vmNull2 = false;
        com.obvadex.module.integral.list.viewmodel.IntegralListViewModel vm = mVm;



        switch(sourceId) {
            case 1: {
                // vm != null
                vmNull1 = (vm) != (null);
                if(vmNull1) {
                    // vm.turnToIntegralAct(databean)
                    vm.turnToIntegralAct(databean);
                }
                break;
            }
            case 2: {
                // vm != null
                vmNull2 = (vm) != (null);
                if(vmNull2) {
                    // vm.turnToIntegralAct(databean)
                    vm.turnToIntegralAct(databean);
                }
                break;
            }
        }
    }
}
