/*
 * Hosts the collect-card animation in a full-screen dialog fragment: showDialog builds it with the
 * activity, card image and a click listener, initView stretches a placeholder view to the screen
 * size and starts the flying variant of CollectCardAnimator, and when the fly-out ends the
 * listener is invoked and the dialog closes itself.
 */
package com.obvadex.web.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.ScreenUtils;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.web.R;
import com.obvadex.web.databinding.WebCollectCardDialogBinding;

public class CollectCardDialog extends AbstractFragmentDialog<WebCollectCardDialogBinding> {

    /**
     * Set only by the three-argument constructor; initView treats a null activity as a dialog that
     * cannot run.
     */
    public FragmentActivity mActivity;
    public String url;
    public View.OnClickListener mListener;

    /**
     * The system recreates the dialog through this constructor. A recreated dialog has lost its
     * activity, card and listener, so it closes at once.
     */
    public CollectCardDialog() {
    }

    public CollectCardDialog(FragmentActivity mActivity, String url, View.OnClickListener mListener ) {
        this.mActivity = mActivity;
        this.url = url;
        this.mListener = mListener;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_collect_card_dialog;
    }

    public static void showDialog(FragmentActivity mActivity, String url,  View.OnClickListener mListener) {
        CollectCardDialog mDialog = new CollectCardDialog(mActivity, url, mListener);
        // commitAllowingStateLoss does not throw when the activity has already saved its state;
        // the dialog may then be missing after a restore.
        mActivity.getSupportFragmentManager().beginTransaction().add(mDialog,"webCollectCardDialog").commitAllowingStateLoss();
    }

    @Override
    public void initView() {
        if (mActivity == null) {
            disMissDialog();
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // ivEmpty is sized to the full screen in pixels; it is also the view passed to the
        // listener's onClick when the animation ends.
        ViewGroup.LayoutParams layoutParams = dataBinding.ivEmpty.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        dataBinding.ivEmpty.setLayoutParams(layoutParams);

        // isFlay is true here, so the finish callback comes only after the 1000 ms fly-out.
        CollectCardAnimator.startAnimator(mActivity, url, dataBinding.llDivOne, dataBinding.webAnimationInclude.transformAniBigIcon, dataBinding.webAnimationInclude.transformAniSmallIcon,
                dataBinding.webAnimationInclude.transformAniTop, dataBinding.webAnimationInclude.transformAniBg, true, new OnAnimatorFinshListener() {
                    @Override
                    public void onAnimatorFinsh() {
                        if (mListener != null) {
                            mListener.onClick(dataBinding.ivEmpty);
                        }
                        disMissDialog();
                    }
                });

    }
}
