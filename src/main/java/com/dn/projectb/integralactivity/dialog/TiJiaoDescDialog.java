/*
 * Shows a submission dialog with three photo slots and cancel and confirm buttons. showDialog adds
 * it to the activity's fragment manager and allows state loss. initView wires the listeners: the
 * first photo slot opens the system content picker, cancel dismisses the dialog, and the other
 * handlers do nothing.
 */
package com.dn.projectb.integralactivity.dialog;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dn.projectb.integralactivity.R;
import com.dn.projectb.integralactivity.databinding.DialogTijiaoDescBinding;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;

public class TiJiaoDescDialog extends AbstractFragmentDialog<DialogTijiaoDescBinding> {

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        initListener();
    }

    private void initListener() {
        dataBinding.ivPhotoOne.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 tags the pick; the chosen content comes back through the fragment's
            // onActivityResult.
            startActivityForResult(intent, 1);

        });
        dataBinding.ivPhotoTwo.setOnClickListener(v -> {

        });

        dataBinding.ivPhotoThree.setOnClickListener(v -> {

        });

        dataBinding.tvCancel.setOnClickListener(v -> disMissDialog());
        dataBinding.tvConfirm.setOnClickListener(v -> {

        });
    }



    @Override
    public void disMissDialog() {
        super.disMissDialog();
    }

    public static void showDialog(FragmentActivity activity){
        TiJiaoDescDialog dialog = new TiJiaoDescDialog();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog,"TiJiaoDescDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tijiao_desc;
    }
}
