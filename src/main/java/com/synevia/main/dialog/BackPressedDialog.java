/*
 * Shows a confirm-or-cancel dialog for the back action that also hosts an ad template. The static
 * showDialog builds the dialog, stores the callback and adds it through the activity's fragment
 * manager. The base class then calls getLayoutId, isUseDataBinding and initView. In initView,
 * listeners are wired before the close buttons' delayed reveal and the template load. The confirm
 * button reports onConfirm, the first close button reports onCancel, and both then dismiss.
 */
package com.synevia.main.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.synevia.main.R;
import com.synevia.main.databinding.MainBackPressedDialogBinding;
import com.obvadex.adbase.base.BaseAdDialog;

public class BackPressedDialog extends BaseAdDialog<MainBackPressedDialogBinding> {

    /**
     * Optional; each listener checks it for null, so a dialog with no callback still dismisses
     * normally.
     */
    public BackPressedCallback mCallBack;

    private void initListener() {
        if (dataBinding == null) {
            return;
        }
        dataBinding.dialogConfrimBtn.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onConfirm();
            }
            disMissDialog();
        });
        dataBinding.ivClose.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
            disMissDialog();
        });

        // This second close button reports to no callback; it calls loadInterstitial and then
        // dismisses.
        dataBinding.ivCloseTwo.setOnClickListener(v -> {
            loadInterstitial();
            disMissDialog();
        });
        // Clears the ad container and hides its own close button, leaving the dialog itself open.
        dataBinding.adDivClose.setOnClickListener(view -> {
            dataBinding.rlAdDiv.removeAllViews();
            dataBinding.adDivClose.setVisibility(View.GONE);
        });
    }

    public static void showDialog(FragmentActivity activity, BackPressedCallback callback) {
        BackPressedDialog dialog = new BackPressedDialog().setCallback(callback);
        // With a null activity the add is skipped, so no dialog appears and the callback is never
        // called.
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "ShareCardDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_back_pressed_dialog;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        initListener();
        openCloseBtnDelay(dataBinding.ivClose);
        openCloseBtnDelay(dataBinding.ivCloseTwo);
        loadTemeplate(dataBinding.rlAdDiv, dataBinding.rlAdDivBg, dataBinding.ivClose);
    }

    public BackPressedDialog setCallback(BackPressedCallback callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public interface BackPressedCallback {
        void onConfirm();

        void onCancel();
    }
}
