/*
 * Shows why an exchange failed and offers the matching way to earn what is short. showDialog
 * stores type, kind, extra and two amounts on a new instance. initView chooses title, text and
 * button action by kind: 17 and 18 switch the main activity's home tab by name, and any other kind
 * loads a rewarded video. The close icon only dismisses.
 */
package com.obvadex.dialog.page;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.adhelperpool.AdMidController;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.R;

/**
 * 兑换失败：kind 17 活跃度不足（去首页第 0 页 "活跃" 做任务），18 钻石不足（去第 2 页 "礼包" 领钻石），
 * 其他（2）金币不足（看视频领金币，视频类型为调用方给的 type）。金币不足时带了所需金币和当前金币就一并显示。
 */
public class ExchangeFailureDialog extends AbstractFragmentDialog<ViewDataBinding> {
    /**
     * Fully qualified class name used as the target for ARouteHelper.invoke, which calls
     * onHomeItemView on it by name.
     */
    static final String MAIN = "com.synevia.main.ui.MainActivity";

    private int type;
    private int kind;
    private String extra;
    private int reward;
    private int userScore;

    public static void showDialog(FragmentActivity activity, int type, int kind, String extra, int reward, int userScore) {
        ExchangeFailureDialog dialog = new ExchangeFailureDialog();
        dialog.type = type;
        dialog.kind = kind;
        dialog.extra = extra;
        dialog.reward = reward;
        dialog.userScore = userScore;
        // The dialog is added without a layout container, under the tag "exchangeFailure", even if
        // state is already saved.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "exchangeFailure").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exchange_failure;
    }

    @Override
    public boolean isUseDataBinding() {
        return false;
    }

    @Override
    public void initView() {
        View root = getView();
        TextView title = root.findViewById(R.id.tv_failure_title);
        TextView content = root.findViewById(R.id.tv_failure_content);
        TextView button = root.findViewById(R.id.tv_failure_btn);
        root.findViewById(R.id.iv_failure_close).setOnClickListener(v -> disMissDialog());
        // Captured during initView so the video callback still has an activity after the dialog is
        // dismissed.
        FragmentActivity activity = getActivity();
        // Each branch sets all three texts and its own click action, so any kind other than 17 or
        // 18 falls into the coin branch.
        if (kind == 17) {
            title.setText("活跃度不足");
            content.setText("完成活跃页的任务可以获得活跃度");
            button.setText("去赚活跃度");
            button.setOnClickListener(v -> {
                // Tab index 0 is passed to onHomeItemView before the dialog closes.
                ARouteHelper.invoke(MAIN, "onHomeItemView", 0);
                disMissDialog();
            });
        } else if (kind == 18) {
            title.setText("钻石不足");
            content.setText("在礼包页看视频可以领取钻石");
            button.setText("去领钻石");
            button.setOnClickListener(v -> {
                ARouteHelper.invoke(MAIN, "onHomeItemView", 2);
                disMissDialog();
            });
        } else {
            title.setText("金币不足");
            // With reward 500 and userScore 120 the text reads "兑换需要500金币，您当前有120金币". With reward
            // 0, as from the four-argument exchangeFailure, the generic line is shown.
            content.setText(reward > 0 ? "兑换需要" + reward + "金币，您当前有" + userScore + "金币" : "金币不足，看视频可以领取金币");
            button.setText("看视频领金币");
            button.setOnClickListener(v -> {
                AdMidController.getInstance().loadRewardVideo(activity,
                        () -> AdStartActivity.onRequestVideo(activity, type, kind, 0, extra));
                disMissDialog();
            });
        }
    }
}
