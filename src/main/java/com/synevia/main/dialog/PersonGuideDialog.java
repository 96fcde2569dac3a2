/*
 * Shows the people-guide layout as a fragment dialog whose two buttons both dismiss it first. The
 * confirm button then reports through the optional listener, and the cancel button then finishes
 * the host activity.
 */
package com.synevia.main.dialog;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.synevia.main.R;
import com.synevia.main.databinding.MainDialogPeopleGuideBinding;

/**
 * 首次启动的用户协议与隐私政策弹窗。不能用返回键关闭：“同意”交给 sureListener，“不同意”关闭弹窗并退出开屏页，
 * 什么都不保存，下次启动再问。
 */
public class PersonGuideDialog extends AbstractFragmentDialog<MainDialogPeopleGuideBinding> {

    public SureListener sureListener;

    public PersonGuideDialog() {
        super(false, false);
    }

    /**
     * Returns this, so the listener can be set in the same expression that builds the dialog; with
     * a null listener, confirm only dismisses.
     */
    public PersonGuideDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_dialog_people_guide;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        dataBinding.tvSure.setOnClickListener(view -> {
            disMissDialog();
            if (sureListener != null) {
                sureListener.onSure();
            }
        });
        dataBinding.tvCancel.setOnClickListener(view -> {
            disMissDialog();
            requireActivity().finish();
        });
    }

    public interface SureListener {
        void onSure();
    }
}
