/*
 * A dialog that offers a coin reward for watching a rewarded video. showDialog stores the video
 * type, coin amount, id and extra string on a new instance and adds it by tag. initView shows the
 * amount and wires two buttons. The confirm button loads a rewarded video whose callback forwards
 * all four values unchanged to AdStartActivity.onRequestVideo, then dismisses. Cancel only
 * dismisses.
 */
package com.obvadex.dialog.page;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.R;

/**
 * 领金币：看完视频领取 reward 金币（商城 skinGetCoins、盲盒 blindBoxGetGold）。视频类型、金币数、奖励 id
 * 和 extra 原样交给激励视频，看完后由视频类型对应的页面去领取。
 */
public class CoinRewardDialog extends AbstractFragmentDialog<ViewDataBinding> {

    /**
     * The four fields are set directly by showDialog before the transaction commits and are read
     * in initView and the video callback.
     */
    private int type;
    private int reward;
    private int id;
    private String extra;

    public static void showDialog(FragmentActivity activity, int type, int reward, int id, String extra) {
        CoinRewardDialog dialog = new CoinRewardDialog();
        dialog.type = type;
        dialog.reward = reward;
        dialog.id = id;
        dialog.extra = extra;
        // commitAllowingStateLoss lets the add go through even if the activity has already saved
        // its state.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "coinReward").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_coin_reward;
    }

    @Override
    public boolean isUseDataBinding() {
        // Returning false means views are found by id in initView instead of through a binding
        // object.
        return false;
    }

    @Override
    public void initView() {
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_coin_title)).setText("恭喜获得" + reward + "金币");
        // The activity is captured while the dialog is attached, because the video callback can
        // run after the dialog has been dismissed.
        FragmentActivity activity = getActivity();
        // The dialog is dismissed right after the video load is requested, without waiting for the
        // result. The callback holds only the captured activity and values.
        root.findViewById(R.id.tv_coin_btn).setOnClickListener(v -> {
            AdMidController.getInstance().loadRewardVideo(activity,
                    () -> AdStartActivity.onRequestVideo(activity, type, reward, id, extra));
            disMissDialog();
        });
        root.findViewById(R.id.tv_coin_cancel).setOnClickListener(v -> disMissDialog());
    }
}
