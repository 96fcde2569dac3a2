/*
 * Binds one row of the mall search list to a DataBean and a ContentViewModel. Setters and bean
 * property callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. The bean is
 * observed through registration slot 0, so its property changes flow through onFieldChange into
 * onChangeDataBean. The view model is read only when it is replaced. The bean's status chooses
 * both the operating button's text, through the view model, and its background drawable, through a
 * chain of status comparisons.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.optimize.BR;
import com.zalsabex.mall.R;

public class MallSearchItemLayoutBindingImpl extends MallSearchItemLayoutBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_div_one has an id but no binding expression; this entry makes mapBindings put it at
        // index 6 of the bindings array, which the second constructor casts to RelativeLayout.
        sViewsWithIds.put(com.zalsabex.mall.R.id.rl_div_one, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView4;

    public MallSearchItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: slots 0 to 5 hold the views that carry binding
        // tags, and slot 6 holds the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MallSearchItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may register, matching the single
        // slot 0 used for the bean. Each cast must match the view type at its index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // This clears the binding tags that mapBindings used to locate the views. mboundView4 is
        // assigned here because the superclass call does not receive bindings[4].
        this.ivGameSkin.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlItemView.setTag(null);
        this.tvOperatingBtn.setTag(null);
        this.tvSkinName.setTag(null);
        this.tvSkinReward.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit, and every mask in executeBindings contains it.
                // Assigning rather than OR-ing drops other pending bits, which 0x80 already
                // covers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalsabex.mall.viewModel.ContentViewModel) variable);
        }
        else if (BR.dataBean == variableId) {
            setDataBean((com.zalsabex.mall.bean.GameSkinListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalsabex.mall.viewModel.ContentViewModel ViewModel) {
        // The view model is not registered for observation. Only calling this setter again sets
        // bit 0x2; a change inside the view model does not trigger a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDataBean(@Nullable com.zalsabex.mall.bean.GameSkinListBean.DataBean DataBean) {
        // Registering slot 0 before storing the field moves the listener from the old bean to the
        // new one, so later property changes of this bean reach onFieldChange.
        updateRegistration(0, DataBean);
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBean((com.zalsabex.mall.bean.GameSkinListBean.DataBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each bean property id to its own dirty bit, and returning true asks for a rebind. _all
     * marks bit 0x1, which every mask in executeBindings includes, so a whole-bean notification
     * refreshes every bean-driven view. An unrecognised property returns false and changes
     * nothing.
     */
    private boolean onChangeDataBean(com.zalsabex.mall.bean.GameSkinListBean.DataBean DataBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.skinImg) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.skin) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.skinReward) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.skinExchangeVolume) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataBeanSkinExchangeVolume = 0;
        java.lang.String mboundView4AndroidStringMallSkinItemExchangeMboundView4AndroidStringMallSkinItmeClothes = null;
        int dataBeanStatus = 0;
        boolean dataBeanStatusOne = false;
        java.lang.String dataBeanSkinReward = null;
        java.lang.String dataBeanSkin = null;
        // Local copies keep one view model and one bean for the whole pass, even if a setter runs
        // meanwhile.
        com.zalsabex.mall.viewModel.ContentViewModel viewModel = mViewModel;
        java.lang.String dataBeanSkinImg = null;
        com.zalsabex.mall.bean.GameSkinListBean.DataBean dataBean = mDataBean;
        java.lang.String viewModelStatusTextStatus = null;
        boolean dataBeanStatusTwo = false;
        boolean dataBeanStatusThree = false;
        boolean statusFlag = false;
        android.graphics.drawable.Drawable tvOperatingBtnBackground = null;

        // 0xff covers the eight base bits. The higher bits are set only on the local copy during
        // this pass, to steer the status branches.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 means the bean, skinExchangeVolume or invalidate-all is dirty. With volume 12
            // the label is the exchange string, then 12, then the clothes string. A null bean
            // leaves the volume at 0, so the label still shows both strings around 0.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (dataBean != null) {
                        // read dataBean.skinExchangeVolume
                        dataBeanSkinExchangeVolume = dataBean.getSkinExchangeVolume();
                    }


                    // read (@string/mall_skin_item_exchange) + (dataBean.skinExchangeVolume)
                    mboundView4AndroidStringMallSkinItemExchangeMboundView4AndroidStringMallSkinItmeClothes = (mboundView4.getResources().getString(R.string.mall_skin_item_exchange)) + (dataBeanSkinExchangeVolume);
                    // read ((@string/mall_skin_item_exchange) + (dataBean.skinExchangeVolume)) + (@string/mall_skin_itme_clothes)
                    mboundView4AndroidStringMallSkinItemExchangeMboundView4AndroidStringMallSkinItmeClothes = mboundView4AndroidStringMallSkinItemExchangeMboundView4AndroidStringMallSkinItmeClothes + (mboundView4.getResources().getString(R.string.mall_skin_itme_clothes));
            }
            // 0x89 means the bean, skin or invalidate-all is dirty. A null bean leaves the name
            // null.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (dataBean != null) {
                        // read dataBean.skin
                        dataBeanSkin = dataBean.getSkin();
                    }
            }
            // 0x85 means the bean, skinImg or invalidate-all is dirty.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (dataBean != null) {
                        // read dataBean.skinImg
                        dataBeanSkinImg = dataBean.getSkinImg();
                    }
            }
            // 0xc3 adds the view-model bit 0x2 to the bean, status and invalidate-all bits,
            // because the button text needs both objects. A null bean gives status 0, which is
            // still passed to statusText.
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (dataBean != null) {
                        // read dataBean.status
                        dataBeanStatus = dataBean.getStatus();
                    }

                // The background depends only on the bean (0xc1), so these comparisons are skipped
                // when only the view model changed. Status 1 marks 0x2000; any other status marks
                // 0x1000, so status 3 is tested next.
                if((dirtyFlags & 0xc1L) != 0) {
                    // read (dataBean.status) == (1)
                    dataBeanStatusOne = (dataBeanStatus) == (1);
                    if(dataBeanStatusOne) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // With a null view model the button text stays null.
                    if (viewModel != null) {
                        // read viewModel.statusText(dataBean.status)
                        viewModelStatusTextStatus = viewModel.statusText(dataBeanStatus);
                    }
            }


            // 0x91 means the bean, skinReward or invalidate-all is dirty.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (dataBean != null) {
                        // read dataBean.skinReward
                        dataBeanSkinReward = dataBean.getSkinReward();
                    }
            }
        }
        // This runs only when status is not 1, because 0x1000 is set only in that case. For status
        // 1 this comparison stays false and is never evaluated.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read (dataBean.status) == (3)
                dataBeanStatusThree = (dataBeanStatus) == (3);
        }
        // statusFlag is true for status 1 or 3. When it is false, 0x400 is set so status 2 is
        // checked next.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read (dataBean.status == 1) ? true : (dataBean.status == 3)
                statusFlag = dataBeanStatusOne ? true : dataBeanStatusThree;
            if((dirtyFlags & 0xc1L) != 0) {
                if(statusFlag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // This runs only when status is neither 1 nor 3. Status 2 picks mall_skin_item_yiduihuan;
        // any other value, such as 0 from a null bean, picks mall_skin_item_huoqujinbi.
        if ((dirtyFlags & 0x400L) != 0) {

                // read (dataBean.status == 2)
                dataBeanStatusTwo = (dataBeanStatus) == (2);
            if((dirtyFlags & 0x400L) != 0) {
                if(dataBeanStatusTwo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (dataBean.status == 2) ? @drawable/mall_skin_item_yiduihuan : @drawable/mall_skin_item_huoqujinbi
                tvOperatingBtnBackground = dataBeanStatusTwo ? getDrawableFromResource(tvOperatingBtn, R.drawable.mall_skin_item_yiduihuan) : getDrawableFromResource(tvOperatingBtn, R.drawable.mall_skin_item_huoqujinbi);
        }
        // This is the final choice: when statusFlag is true, mall_skin_item_lijiduihuan replaces
        // the drawable; otherwise the drawable picked above is kept. For status 3: not 1, so
        // 0x1000 is set; it equals 3, so statusFlag is true and lijiduihuan is used. For status 2:
        // both checks fail, 0x400 is set, and yiduihuan is used.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read ((dataBean.status == 1) ? true : (dataBean.status == 3)) ? @drawable/mall_skin_item_lijiduihuan : (status 2 drawable)
                tvOperatingBtnBackground = statusFlag ? getDrawableFromResource(tvOperatingBtn, R.drawable.mall_skin_item_lijiduihuan) : tvOperatingBtnBackground;
        }

        // Each view is written only when a bit in its mask is set, so an unrelated change leaves
        // the other views untouched.
        if ((dirtyFlags & 0x85L) != 0) {

            com.obvadex.optimize.ImageBindingAdapter.loadImage(this.ivGameSkin, dataBeanSkinImg);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringMallSkinItemExchangeMboundView4AndroidStringMallSkinItmeClothes);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // This uses the same 0xc1 mask as the drawable choice, so replacing only the view
            // model never resets the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOperatingBtn, tvOperatingBtnBackground);
        }
        // This follows 0xc3, so the button text refreshes when either the status or the view model
        // changes.
        if ((dirtyFlags & 0xc3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOperatingBtn, viewModelStatusTextStatus);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkinName, dataBeanSkin);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkinReward, dataBeanSkinReward);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): dataBean.skinImg
        flag 3 (0x8L): dataBean.skin
        flag 4 (0x10L): dataBean.skinReward
        flag 5 (0x20L): dataBean.skinExchangeVolume
        flag 6 (0x40L): dataBean.status
        flag 7 (0x80L): null
        flag 8 (0x100L): (dataBean.status == 2) false
        flag 9 (0x200L): (dataBean.status == 2) true
        flag 10 (0x400L): (dataBean.status == 1 || dataBean.status == 3) false
        flag 11 (0x800L): (dataBean.status == 1 || dataBean.status == 3) true
        flag 12 (0x1000L): (dataBean.status == 1) false
        flag 13 (0x2000L): (dataBean.status == 1) true
    flag mapping end*/
}
