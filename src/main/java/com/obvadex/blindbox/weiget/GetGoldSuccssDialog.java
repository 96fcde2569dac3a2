/*
 * Shows a dialog that announces how many gold coins were won, with an ad template and a delayed
 * close button from BaseAdDialog. showDialog sets gold and the callback before adding the dialog,
 * since initView and the continue button read them. Closing loads an interstitial before
 * dismissing. Continuing calls the callback with the host activity, then dismisses.
 */
package com.obvadex.blindbox.weiget;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.databinding.BlindDialogSkinListLoopBinding;

import java.util.Calendar;

public class GetGoldSuccssDialog extends BaseAdDialog<BlindDialogSkinListLoopBinding> {
    public CallBack mCallBack;
    public int gold;
    /**
     * This field is static, so the 2000 ms throttle spans all instances. It moves only when a
     * dialog is actually added. For example, calls at 0, 1500 and 2100 ms show dialogs at 0 and
     * 2100.
     */
    public static long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.blind_dialog_skin_list_loop;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        initListener();
        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv,dataBinding.rlAdDivBg,dataBinding.ivClose);
        dataBinding.tvContent.setText(String.format("恭喜获得%s金币",gold));
    }

    private void initListener() {
        dataBinding.ivClose.setOnClickListener((v)->{
            loadInterstitial();
            disMissDialog();
        });
        dataBinding.tvContinue.setOnClickListener((v)->{
            if (mCallBack != null) {
                mCallBack.onConfirm(getActivity());
            }
            disMissDialog();
        });
    }

    public static void showDialog(FragmentActivity activity, int gold,CallBack callBack) {
        long time = Calendar.getInstance().getTimeInMillis();
        if(time - lastClickTime <2000){
            return;
        }
        GetGoldSuccssDialog dialog = new GetGoldSuccssDialog().setGold(gold).setCallback(callBack);
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "getgoldsucc").commitAllowingStateLoss();
        lastClickTime =time;
    }

    public GetGoldSuccssDialog setCallback(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public GetGoldSuccssDialog setGold(int gold) {
        this.gold = gold;
        return this;
    }

    public interface CallBack {
        void onConfirm(Activity activity);
    }
}
