/*
 * Shows a dialog with the coins just received and the current coin total. showDialog puts both
 * numbers on a new instance and adds it through a fragment transaction. Later, initView formats
 * them into the content text and makes the close icon dismiss the dialog.
 */
package com.zalsabex.mall.views.dialog;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.zalsabex.mall.R;

/**
 * 领到金币：本次金币数与当前金币。
 */
public class MallGoldShowDialog extends AbstractFragmentDialog<ViewDataBinding> {

    /**
     * Plain public fields with no arguments bundle, so showDialog must set them before the
     * transaction is committed.
     */
    public int reward;
    public int userScore;

    public static void showDialog(FragmentActivity activity, int reward, int userScore) {
        MallGoldShowDialog dialog = new MallGoldShowDialog();
        dialog.reward = reward;
        dialog.userScore = userScore;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where commit would throw.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "MallGoldShowDialog").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_gold_show_dialog;
    }

    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    public void initView() {
        TextView content = getView().findViewById(R.id.tv_content);
        // The mall_gold_show format takes reward first, then userScore: for example 50 and 1200.
        content.setText(getString(R.string.mall_gold_show, reward, userScore));
        getView().findViewById(R.id.iv_close).setOnClickListener(v -> disMissDialog());
    }
}
