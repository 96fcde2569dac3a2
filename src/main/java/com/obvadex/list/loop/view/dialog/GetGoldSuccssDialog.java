/*
 * Shows a dialog that reports the coins just received. The static showDialog entry point drops any
 * call made within 2000 ms of the last dialog it showed. It sets the coin count and callback on a
 * new instance, then adds it to the activity's fragment manager. The initView override wires the
 * close and continue buttons, delays the close button, loads an ad template and puts the coin
 * count into the content text. Continue calls the callback with the host activity and then
 * dismisses; close loads an interstitial and then dismisses.
 */
package com.obvadex.list.loop.view.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.list.loop.R;
import com.obvadex.list.loop.databinding.DialogSkinListLoopBinding;

import java.util.Calendar;

/**
 * @description: 领取成功弹窗
 */
public class GetGoldSuccssDialog extends BaseAdDialog<DialogSkinListLoopBinding> {

    /**
     * Time of the last accepted showDialog call, shared by every instance. It is set only after
     * the add is committed, so rejected calls do not push the window forward.
     */
    public static long lastClickTime;

    public int gold;
    public ConfirmCallback mCallBack;

    private void initListener() {
        //关闭
        dataBinding.ivClose.setOnClickListener(v -> {
            loadInterstitial();
            disMissDialog();
        });

        //继续
        dataBinding.tvContinue.setOnClickListener(v -> {
            // Without a callback, continue only dismisses the dialog.
            if (mCallBack != null) {
                mCallBack.onConfirm(getActivity());
            }
            disMissDialog();
        });

    }

    public static void showDialog(FragmentActivity activity, int gold, ConfirmCallback callback) {
        long click = Calendar.getInstance().getTimeInMillis();
        // A call 1500 ms after the last shown dialog returns without showing anything; a call at
        // 2000 ms or later goes ahead.
        if (click - lastClickTime < 2000) {
            return;
        }
        GetGoldSuccssDialog dialog = new GetGoldSuccssDialog();
        dialog.setGold(gold);
        dialog.setCallback(callback);
        // commitAllowingStateLoss lets the add run even after the activity has saved its state,
        // but the dialog may not survive a later restore.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "getgoldsucc").commitAllowingStateLoss();
        lastClickTime = click;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_skin_list_loop;
    }

    @Override
    public void initView() {
        initListener();
        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
        dataBinding.tvContent.setText(String.format("恭喜获得%s金币", gold));
    }

    public GetGoldSuccssDialog setGold(int gold) {
        this.gold = gold;
        return this;
    }

    public GetGoldSuccssDialog setCallback(ConfirmCallback callback) {
        this.mCallBack = callback;
        return this;
    }

    public interface ConfirmCallback {
        void onConfirm(Activity activity);
    }
}
