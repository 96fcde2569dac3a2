/*
 * Guide dialog built on AbstractFragmentDialog. showDialog adds it, the layout is inflated without
 * data binding, and initView wires the OK button to close it.
 */
package com.obvadex.module.integral.list.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.module.integral.list.R;

/**
 * 玩法说明（引导）弹框：怎样完成试玩和深度任务，“我知道了”关闭。
 */
public class YinDaoDialog extends AbstractFragmentDialog {

    /**
     * commitAllowingStateLoss avoids an exception when called after the activity has saved its
     * state, at the cost that the dialog may not survive a restore.
     */
    public static void showDialog(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(new YinDaoDialog(), "YinDaoDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_dialog_yindao;
    }

    @Override
    public boolean isUseDataBinding() {
        // false means no binding is created, so initView looks its views up by id.
        return false;
    }

    @Override
    public void initView() {
        getView().findViewById(R.id.tv_integral_yindao_ok).setOnClickListener(v -> disMissDialog());
    }
}
