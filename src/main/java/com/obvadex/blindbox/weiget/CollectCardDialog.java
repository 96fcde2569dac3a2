/*
 * Shows a full-screen dialog that plays the collect-card animation once and then closes itself.
 * showDialog builds the dialog with the activity, the card image url and an optional click
 * listener, and adds it by tag. initView sizes ivEmpty to the screen and hands the bound views to
 * CollectCardAnimator.startAnimator. When the animation reports its end, the dialog dismisses and
 * passes ivEmpty to the listener as a click.
 */
package com.obvadex.blindbox.weiget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.ScreenUtils;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.databinding.BlindCollectCardDialogBinding;

public class CollectCardDialog extends AbstractFragmentDialog<BlindCollectCardDialogBinding> {
    public FragmentActivity mActivity;
    public String url;
    public View.OnClickListener mListener;

    /**
     * The system recreates the dialog through this constructor. A recreated dialog has lost its
     * activity, card and listener, so it closes at once.
     */
    public CollectCardDialog() {
    }

    public CollectCardDialog(FragmentActivity activity, String url){
        super(false, false, 0);
        mActivity = activity;
        this.url = url;
    }

    public CollectCardDialog(FragmentActivity activity, String url,View.OnClickListener listener){
        mActivity = activity;
        this.url = url;
        this.mListener = listener;
    }
    public static void showDialog(FragmentActivity activity, final String url){
        CollectCardDialog dialog = new CollectCardDialog(activity,url);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost of this change being lost on restore.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "collectCardDialog").commitAllowingStateLoss();
    }

    public static void showDialog(FragmentActivity activity, final String url,View.OnClickListener listener){
        CollectCardDialog dialog = new CollectCardDialog(activity,url,listener);
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "collectCardDialog").commitAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.blind_collect_card_dialog;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initView() {
        if (mActivity == null) {
            disMissDialog();
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // ivEmpty is stretched to the full screen width and height in pixels, and it is also the
        // view handed to mListener once the animation ends.
        ViewGroup.LayoutParams layoutParams =  dataBinding.ivEmpty.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        dataBinding.ivEmpty.setLayoutParams(layoutParams);
        // An empty or null url switches to the local drawable and flags the image as not from the
        // network, so the animator hides llDivOne right after its reveal stage. A non-empty url
        // also runs the fly-off stage before finishing.
        CollectCardAnimator.startAnimator(mActivity,TextUtils.isEmpty(url) ? R.drawable.icon_animator_bg :url, dataBinding.llDivOne, dataBinding.animationInclude.transformAniBigIcon,dataBinding.animationInclude.transformAniSmallIcon,dataBinding.animationInclude.transformAniTop,dataBinding.animationInclude.transformAniBg,!TextUtils.isEmpty(url), new OnAnimatorFinshListener() {
            @Override
            public void onAnimatorFinsh() {
                disMissDialog();
                if (mListener != null){
                    mListener.onClick(dataBinding.ivEmpty);
                }
            }
        });
    }
}
