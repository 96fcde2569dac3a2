/*
 * Shows one shared confirmation layout in seven variants chosen by BlindType, with an ad area and
 * close button handled through BaseAdDialog. A caller uses a showDialog overload, which builds the
 * dialog through the matching constructor and adds it to the activity's fragment manager. initView
 * then reveals the section for blindType and wires its confirm button to dismiss the dialog and
 * call the caller's listener. Fields set in a constructor are read only in initView and the click
 * handlers.
 */
package com.obvadex.blindbox.weiget;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.databinding.BlindDialogCommonBinding;

/**
 * 盲盒通用弹窗，按 BlindType 显示不同内容
 */
public class BlindCommonDialog extends BaseAdDialog<BlindDialogCommonBinding> {


    public FragmentActivity mActivity;

    public BlindType blindType;

    public View.OnClickListener mListener;

    public int consume;

    /**
     * Title placed inside 《》 in the BLIND_ACTIVE_OK text; a null tips would be printed as the word
     * null.
     */
    public String tips;

    /**
     * The system recreates the dialog through this constructor. A recreated dialog has lost its
     * type and its caller's listener, so it closes at once.
     */
    public BlindCommonDialog() {
    }

    /**
     * The three constructors with arguments set blindType and the listener. consume stays 0 and
     * tips stays null unless the matching overload is used. BLIND_CONSUME expects the consume
     * overload and BLIND_ACTIVE_OK the tips overload. mListener must be non-null for every type
     * except BLIND_TRY.
     */
    public BlindCommonDialog(FragmentActivity mActivity, BlindType blindType, View.OnClickListener listener) {
        this.mActivity = mActivity;
        this.blindType = blindType;
        this.mListener = listener;
    }

    public BlindCommonDialog(FragmentActivity mActivity, BlindType blindType,int consume, View.OnClickListener listener) {
        this.mActivity = mActivity;
        this.blindType = blindType;
        this.mListener = listener;
        this.consume = consume;
    }

    public BlindCommonDialog(FragmentActivity mActivity, BlindType blindType,String tips, View.OnClickListener listener) {
        this.mActivity = mActivity;
        this.blindType = blindType;
        this.mListener = listener;
        this.tips = tips;
    }



    public static void showDialog(FragmentActivity activity, BlindType type, String tips, View.OnClickListener listener) {
        BlindCommonDialog dialog = new BlindCommonDialog(activity, type, tips,listener);
        // add does not look for a dialog already shown under the same tag, so two calls show two
        // dialogs; commitAllowingStateLoss lets the commit go ahead after the activity has saved
        // its state, at the cost of the dialog not being restored.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "blindCommonDialog")
                .commitAllowingStateLoss();
    }


    /**
     * Same as the tips overload, but consume feeds the BLIND_CONSUME cost text.
     */
    public static void showDialog(FragmentActivity activity, BlindType type, int consume, View.OnClickListener listener) {
        BlindCommonDialog dialog = new BlindCommonDialog(activity, type, consume,listener);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "blindCommonDialog")
                .commitAllowingStateLoss();
    }


    /**
     * For types whose text needs neither tips nor consume.
     */
    public static void showDialog(FragmentActivity activity, BlindType type, View.OnClickListener listener) {
        BlindCommonDialog dialog = new BlindCommonDialog(activity, type, listener);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "blindCommonDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.blind_dialog_common;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {

        // blindType is null only in a recreated dialog, which closes at once.
        // Each case makes only its own section of the shared layout visible. BLIND_TRY and
        // BLIND_ENOUGH wire no button of their own.
        if (blindType == null) {
            disMissDialog();
            return;
        }
        switch (blindType) {
            case BLIND_ACTIVE:
                dataBinding.llTypeActive.setVisibility(View.VISIBLE);
                setActiveDate();
                break;
            case BLIND_RESET:
                dataBinding.llTypeReset.setVisibility(View.VISIBLE);
                setResetDate();
                break;
            case BLIND_TRY:
                dataBinding.llTypeTry.setVisibility(View.VISIBLE);
                break;
            case BLIND_CONSUME:
                dataBinding.llTypeConsum.setVisibility(View.VISIBLE);
                setCousumeDate();
                break;
            case BLIND_ENOUGH:
                dataBinding.llTypeEnough.setVisibility(View.VISIBLE);
                break;
            case BLIND_ACTIVE_OK:
                dataBinding.llTypeGet.setVisibility(View.VISIBLE);
                setActiveOk();
                break;
            case BLIND_ACTIVE_NOTENOUGH:
                dataBinding.llTypeAcitveNotEnough.setVisibility(View.VISIBLE);
                setNotEnough();
                break;
        }

        // The close button is set up after the switch, so every variant gets the same
        // openCloseBtnDelay and loadTemeplate treatment.
        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv,dataBinding.rlAdDivBg, dataBinding.ivClose);
        dataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing calls loadInterstitial and dismisses; only for BLIND_ENOUGH is mListener
                // also called, making the close the way that variant reports back.
                loadInterstitial();
                disMissDialog();
                if (blindType == BlindType.BLIND_ENOUGH) {
                    mListener.onClick(v);
                }
            }
        });
    }


    /**
     * 兑换成功,提示
     */
    private void setActiveOk() {
        // With tips "Box A" the text reads 恭喜您成功兑换, a line break, then 《Box A》; no listener is
        // wired for this variant.
        dataBinding.tvTypeGetDesc.setText("恭喜您成功兑换\n《"+tips+"》");
    }

    /**
     * 兑换不足
     */
    private void setNotEnough() {
        dataBinding.tvImproveActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the listener runs, and the View passed on is the
                // clicked button, not the dialog.
                disMissDialog();
                mListener.onClick(v);
            }
        });
    }

    /**
     * 激活确认
     */
    private void setActiveDate() {
        dataBinding.tvActiveSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the other confirm buttons: dismiss first, then mListener, which
                // must be non-null here.
                disMissDialog();
                mListener.onClick(v);
            }
        });
    }

    /**
     * 重置确认
     */
    private void setResetDate() {
        dataBinding.tvResetSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissDialog();
                mListener.onClick(v);
            }
        });

    }

    /**
     * 抽取盲盒
     */
    private void setCousumeDate() {
        // For consume 50 the text is "消耗50金币抽取盲盒\n是否确定抽取", with a line break before the question.
        dataBinding.tvConsume.setText("消耗" + consume + "金币抽取盲盒\n是否确定抽取");
        dataBinding.tvConsumSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMissDialog();
                mListener.onClick(v);
            }
        });
    }

    /**
     * Picks the variant initView shows; the switch there covers all seven constants.
     */
    public enum BlindType {
        //激活
        BLIND_ACTIVE,
        //重置
        BLIND_RESET,
        //视频试用
        BLIND_TRY,
        //消耗金币抽取
        BLIND_CONSUME,
        //不足，关闭时回调
        BLIND_ENOUGH,
        //兑换不足
        BLIND_ACTIVE_NOTENOUGH,
        //兑换成功
        BLIND_ACTIVE_OK;
    }


}
