/*
 * Shows a closable dialog that displays a failure reason. showDialog creates the dialog, stores
 * the text through setData and adds it to the activity's fragment manager; when initView runs, the
 * text is pushed into the layout's reason binding variable and the close icon is wired to dismiss.
 */
package com.dn.projectb.integralactivity.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.BR;
import com.dn.projectb.integralactivity.R;
import com.dn.projectb.integralactivity.databinding.DialogFailedReasonBinding;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;

public class FailedDialog extends AbstractFragmentDialog<DialogFailedReasonBinding> {
    public String reason;

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        // reason must already be set through setData, because the binding reads the field only
        // once, here.
        dataBinding.setVariable(BR.reason, reason);
        initListener();
    }

    private void initListener() {
        dataBinding.ivClose.setOnClickListener(v -> disMissDialog());
    }


    public void setData(String reason) {
        this.reason = reason;
    }


    @Override
    public void disMissDialog() {
        super.disMissDialog();
    }

    public static void showDialog(FragmentActivity activity, String reason) {
        FailedDialog dialog = new FailedDialog();
        dialog.setData(reason);
        // commitAllowingStateLoss does not throw when the activity has already saved its state;
        // the dialog can then be lost if the activity is restored.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "FailedDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_failed_reason;
    }
}
