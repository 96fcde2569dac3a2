/*
 * Shows a new-user award dialog that binds a BonusSkinBean into its layout and hosts an ad
 * template. showDialog sets the close callback, bean and activity before adding the fragment, so
 * initView can bind the bean when the base class calls it. The single close button reports an
 * event, notifies the callback, clears the new-user flag for a user who is not logged in, and then
 * dismisses.
 */
package com.synevia.main.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.StatConstants;
import com.obvadex.optimize.EventReporter;
import com.synevia.main.R;
import com.synevia.main.bean.BonusSkinBean;
import com.synevia.main.databinding.MainActivityNewUserAwardBinding;
import com.obvadex.adbase.base.BaseAdDialog;
import com.obvadex.common.contract.LoginHelp;

public class NewUserAwardDialog extends BaseAdDialog<MainActivityNewUserAwardBinding> {
    public BonusSkinBean mBonusSkinBean;
    public NewUserAwardCloseCallback mOnCloseCallback;
    public Activity mActivity;
    public boolean isShowVideo;

    public NewUserAwardDialog() {
    }

    /**
     * Adds itself to the fragment manager right away with only the close callback set. The bean
     * stays null, so the layout is bound with a null bean.
     */
    public NewUserAwardDialog(FragmentActivity activity, NewUserAwardCloseCallback closeCallback) {
        this.mOnCloseCallback = closeCallback;
        activity.getSupportFragmentManager().beginTransaction().add(this, "newUserRede").commitAllowingStateLoss();
    }

    public static void showDialog(FragmentActivity activity, BonusSkinBean bonusSkinBean, NewUserAwardCloseCallback closeCallback) {
        NewUserAwardDialog newUserAwardDialog = new NewUserAwardDialog();
        newUserAwardDialog.setOnCloseCallback(closeCallback);
        newUserAwardDialog.setBonusSkinBean(bonusSkinBean);
        newUserAwardDialog.setActivity(activity);
        activity.getSupportFragmentManager().beginTransaction().add(newUserAwardDialog, "NewUserAwardDialog").commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_new_user_award;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        // Without a binding nothing is wired, and the close button never gets a listener.
        if (dataBinding == null) {
            return;
        }
        dataBinding.setBonusSkinBean(mBonusSkinBean);
        dataBinding.ivClose.setOnClickListener(view -> {
            EventReporter.report(getActivity(), StatConstants.awardCloseId, StatConstants.awardCloseId);
            if (mOnCloseCallback != null) {
                mOnCloseCallback.close();
            }
            // Runs only when no user is logged in but user info exists. In that case the stored
            // info has its new-user flag cleared, so logged-in users keep theirs.
            if (!LoginHelp.getInstance().isLogin() && LoginHelp.getInstance().getUserInfoBean() != null) {
                LoginHelp.getInstance().getUserInfoBean().setIsNew(false);
            }
            disMissDialog();
        });
        // Both calls run after the listener is set, and both receive the same close button.
        openCloseBtnDelay(dataBinding.ivClose);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }


    public void setBonusSkinBean(BonusSkinBean mBonusSkinBean) {
        this.mBonusSkinBean = mBonusSkinBean;
    }

    public void setOnCloseCallback(NewUserAwardCloseCallback mOnCloseCallback) {
        this.mOnCloseCallback = mOnCloseCallback;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsShowVideo(boolean isShowVideo) {
        this.isShowVideo = isShowVideo;
    }


    public interface NewUserAwardCloseCallback {
        void close();
    }
}
