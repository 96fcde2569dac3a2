/*
 * Tells the user their coins fall short, showing the score passed by the caller, with an ad area
 * and close button handled through BaseAdDialog. showDialog builds it through the three-argument
 * constructor and adds it under the tag "exchangeFailure"; initView then fills in the score and
 * wires the action button to the caller's listener.
 */
package com.obvadex.blindbox.weiget;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.databinding.BlindDialogNotenoughBinding;

/**
 * 金币不足的时候提示的弹窗
 *
 */
public class CoinNotEnoughDialog extends BaseAdDialog<BlindDialogNotenoughBinding> {

    public Activity mActivity;
    /**
     * Printed as plain digits, for example 1200 becomes the text "1200".
     */
    public long mScore;
    public View.OnClickListener mListener;

    /**
     * The system recreates the dialog through this constructor. A recreated dialog has lost the
     * balance and its caller's listener, so it closes at once.
     */
    public CoinNotEnoughDialog() {
    }

    public CoinNotEnoughDialog(FragmentActivity activity, long score , View.OnClickListener listener){
        mActivity = activity;
        mScore = score;
        mListener = listener;
    }

    public static void showDialog(FragmentActivity activity,long score, View.OnClickListener listener){
        CoinNotEnoughDialog dialog = new CoinNotEnoughDialog(activity,score,listener);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "exchangeFailure")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.blind_dialog_notenough;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        // mActivity marks a dialog built by showDialog; only the three-argument constructor sets
        // it.
        if (mActivity == null) {
            disMissDialog();
            return;
        }
        dataBinding.tvGoin.setText(""+mScore);
        dataBinding.tvBtn.setOnClickListener(v->{
            // Unlike BlindCommonDialog, the listener runs before dismissal is requested.
            mListener.onClick(v);
            disMissDialog();
        });

        dataBinding.ivClose.setOnClickListener(v->{
            // Here dismissal comes before loadInterstitial, the reverse of the other dialogs'
            // close handlers.
            disMissDialog();
            loadInterstitial();
        });
        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv,dataBinding.rlAdDivBg, dataBinding.ivClose);
    }



}
