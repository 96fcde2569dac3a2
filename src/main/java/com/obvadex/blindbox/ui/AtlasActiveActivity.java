/*
 * Runs a screen with nine box cells for the lottery identified by skinId. Each lottery state from
 * the view model arrives through atlasActiveObserver and is stored in mAtlasLotteryBean. When all
 * nine boxes are unopened, the screen reveals one random cell as the hidden box, blinks it, slides
 * the outer cells onto the centre and spreads them back; otherwise it only hides the covers of
 * opened boxes. Tapping a cell records selectPosition, and the action button checks completion and
 * the daily and total limits before routing to a dialog page. videoTry, which carries a
 * method-route annotation, opens the chosen cell, reloads the state and shows the result card.
 * Five parallel view lists, filled in initItemDate, hold each cell's views by index 0 to 8.
 */
package com.obvadex.blindbox.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.dn.drouter.annotation.DNMethodRoute;
import com.dn.drouter.helper.MainLooper;
import com.obvadex.optimize.ToastUtils;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.LogUtils;
import com.obvadex.optimize.ScreenAdapter;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StatusBarHelper;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.bean.AtlasLotteryBean;
import com.obvadex.blindbox.bean.AtlasOpenBean;
import com.obvadex.blindbox.databinding.BlindAltasActiveActivityBinding;
import com.obvadex.blindbox.viewmodel.AtlasActiveViewModel;
import com.obvadex.blindbox.weiget.BlindCommonDialog;
import com.obvadex.blindbox.weiget.CollectCardDialog;

import java.util.ArrayList;
import java.util.Random;

@Route(path = "/BlindBox/altasactive")
public class AtlasActiveActivity extends MvvmBaseLiveDataActivity<BlindAltasActiveActivityBinding, AtlasActiveViewModel> implements View.OnClickListener {

    /**
     * Filled from the launching intent's "skinId" int extra by the annotation-driven injection;
     * every view-model request here is keyed by it, so it must be set before initView issues the
     * first list request.
     */
    @Autowired(name = "skinId")
    public int skinId;
    /**
     * Index 0 to 8 of the chosen cell, or -1 for none; set only by clickItem through
     * setSelectPosition, and put back to -1 by videoTry right after it sends the open request.
     */
    public int selectPosition = -1;
    /**
     * The five lists run in parallel by cell: the root (clickable and moved by the shuffle), the
     * content cover, the hidden-box icon, the selection mark and the label. Index i in each list
     * belongs to the same cell, so initItemDate must add them in matching order.
     */
    public ArrayList<View> itemRootViewArray = new ArrayList<>();
    public ArrayList<View> itemContentViewArray = new ArrayList<>();
    public ArrayList<ImageView> itemHindViewArray = new ArrayList<>();
    public ArrayList<ImageView> itemSelectViewArray = new ArrayList<>();
    public ArrayList<TextView> itemDescViewArray = new ArrayList<>();
    /**
     * Latest lottery state from atlasActiveObserver; while it is null, clickItem ignores taps and
     * the button's limit checks are skipped.
     */
    public AtlasLotteryBean mAtlasLotteryBean;

    @Override
    public int getLayoutId() {
        return R.layout.blind_altas_active_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so that the 375 design width is in effect before the base
        // class does its creation work.
        ScreenAdapter.adapt(this, 375f);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ARouteHelper.bind(this);
        // Injection has to come before the list request below, because that request reads skinId.
        RouteProvider.getInstance().inject(this);
        //初始化状态栏
        StatusBarHelper statusBarHelper = StatusBarHelper.create(this);
        statusBarHelper.statusBarColor(R.color.blind_status_bar);
        statusBarHelper.navigationBarColor(R.color.blind_status_bar);
        statusBarHelper.lightStatusBar(true);
        statusBarHelper.fitsSystemWindows(true);
        statusBarHelper.init();
        mDataBinding.titleBar.setTitle("激活隐藏盲盒");
        mDataBinding.titleBar.setTitleBarBackgroundColor(R.color.blind_status_bar);
        mDataBinding.titleBar.setTitleTextColor(R.color.common_colorWhite);
        mDataBinding.titleBar.setBackImageView(R.drawable.left_back_white);

        // Every later reload in this class passes this same atlasActiveObserver instance, so all
        // list results go through one handler.
        mViewModel.getAtlasActiveList(skinId).observe(this, atlasActiveObserver);

        mDataBinding.tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: all boxes open, then the daily limit, then no
                // selection, then the total limit. A user who has hit a limit therefore sees that
                // message even when no box is chosen.
                if (mAtlasLotteryBean != null && mAtlasLotteryBean.getUnOpenedCount() == 0) {
                    ToastUtils.showToast(AtlasActiveActivity.this, "该隐藏盲盒已激活！");
                    return;
                }
                // When today's done count reaches the daily maximum, for example 3 of 3, the
                // button label is changed as well as a toast being shown.
                if (mAtlasLotteryBean != null && mAtlasLotteryBean.getLotteryCount().getDailyDoneCount() >= mAtlasLotteryBean.getLotteryCount().getDailyMaxCount()) {
                    mDataBinding.tvTry.setText("明日再来");
                    ToastUtils.showToast(AtlasActiveActivity.this, "今日开启次数已用完，请明日再来开吧");
                    return;
                }

                if (selectPosition == -1) {
                    ToastUtils.showToast(AtlasActiveActivity.this, "请选择一个盒子");
                    return;
                }

                // Reaching the total maximum opens a dialog whose confirm resets the lottery for
                // this skin. Once the reset reports back, the list is reloaded into
                // atlasActiveObserver; the Boolean result is not inspected.
                if (mAtlasLotteryBean != null && mAtlasLotteryBean.getLotteryCount().getSkinTotalDoneCount() >= mAtlasLotteryBean.getLotteryCount().getTotalMaxCount()) {
                    //本期次数用量
                    BlindCommonDialog.showDialog(AtlasActiveActivity.this, BlindCommonDialog.BlindType.BLIND_ENOUGH, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.resetAtlasLottery(skinId).observe(AtlasActiveActivity.this, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {
                                    mViewModel.getAtlasActiveList(skinId).observe(AtlasActiveActivity.this, atlasActiveObserver);
                                }
                            });
                        }
                    });
                    return;
                }

                // All checks have passed, so the dialog page route is asked for a result with this
                // activity among its arguments; the open request itself is not sent here, videoTry
                // sends it.
                ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "blindBoxAtlas", new Object[]{37, AtlasActiveActivity.this, 0, 0, ""});
            }
        });

        initItemDate();
    }

    /**
     * Builds the five per-cell view lists from the binding and makes each root clickable. Only the
     * root list is cleared before filling; the other four are filled by appending, and initView
     * calls this once. Every nine-cell loop in this class depends on each list holding these nine
     * entries.
     */
    private void initItemDate() {
        itemRootViewArray.clear();

        itemRootViewArray.add(mDataBinding.ctl1);
        itemRootViewArray.add(mDataBinding.ctl2);
        itemRootViewArray.add(mDataBinding.ctl3);
        itemRootViewArray.add(mDataBinding.ctl4);
        itemRootViewArray.add(mDataBinding.ctl5);
        itemRootViewArray.add(mDataBinding.ctl6);
        itemRootViewArray.add(mDataBinding.ctl7);
        itemRootViewArray.add(mDataBinding.ctl8);
        itemRootViewArray.add(mDataBinding.ctl9);

        itemContentViewArray.add(mDataBinding.ctlContent1);
        itemContentViewArray.add(mDataBinding.ctlContent2);
        itemContentViewArray.add(mDataBinding.ctlContent3);
        itemContentViewArray.add(mDataBinding.ctlContent4);
        itemContentViewArray.add(mDataBinding.ctlContent5);
        itemContentViewArray.add(mDataBinding.ctlContent6);
        itemContentViewArray.add(mDataBinding.ctlContent7);
        itemContentViewArray.add(mDataBinding.ctlContent8);
        itemContentViewArray.add(mDataBinding.ctlContent9);

        itemHindViewArray.add(mDataBinding.ivHind1);
        itemHindViewArray.add(mDataBinding.ivHind2);
        itemHindViewArray.add(mDataBinding.ivHind3);
        itemHindViewArray.add(mDataBinding.ivHind4);
        itemHindViewArray.add(mDataBinding.ivHind5);
        itemHindViewArray.add(mDataBinding.ivHind6);
        itemHindViewArray.add(mDataBinding.ivHind7);
        itemHindViewArray.add(mDataBinding.ivHind8);
        itemHindViewArray.add(mDataBinding.ivHind9);

        itemSelectViewArray.add(mDataBinding.ivIconSelect1);
        itemSelectViewArray.add(mDataBinding.ivIconSelect2);
        itemSelectViewArray.add(mDataBinding.ivIconSelect3);
        itemSelectViewArray.add(mDataBinding.ivIconSelect4);
        itemSelectViewArray.add(mDataBinding.ivIconSelect5);
        itemSelectViewArray.add(mDataBinding.ivIconSelect6);
        itemSelectViewArray.add(mDataBinding.ivIconSelect7);
        itemSelectViewArray.add(mDataBinding.ivIconSelect8);
        itemSelectViewArray.add(mDataBinding.ivIconSelect9);

        itemDescViewArray.add(mDataBinding.tvDesc1);
        itemDescViewArray.add(mDataBinding.tvDesc2);
        itemDescViewArray.add(mDataBinding.tvDesc3);
        itemDescViewArray.add(mDataBinding.tvDesc4);
        itemDescViewArray.add(mDataBinding.tvDesc5);
        itemDescViewArray.add(mDataBinding.tvDesc6);
        itemDescViewArray.add(mDataBinding.tvDesc7);
        itemDescViewArray.add(mDataBinding.tvDesc8);
        itemDescViewArray.add(mDataBinding.tvDesc9);

        // Clicks from every root go to onClick, which maps the view id back to its index.
        for (int i = 0; i < itemRootViewArray.size(); i++) {
            itemRootViewArray.get(i).setOnClickListener(this);
        }

    }


    @Override
    public void onClick(View v) {
        // Ids ctl1 to ctl9 map to indices 0 to 8, in the same order initItemDate uses; any other
        // view id is ignored.
        if (v.getId() == R.id.ctl1) {
            clickItem(0);
        } else if (v.getId() == R.id.ctl2) {
            clickItem(1);
        } else if (v.getId() == R.id.ctl3) {
            clickItem(2);
        } else if (v.getId() == R.id.ctl4) {
            clickItem(3);
        } else if (v.getId() == R.id.ctl5) {
            clickItem(4);
        } else if (v.getId() == R.id.ctl6) {
            clickItem(5);
        } else if (v.getId() == R.id.ctl7) {
            clickItem(6);
        } else if (v.getId() == R.id.ctl8) {
            clickItem(7);
        } else if (v.getId() == R.id.ctl9) {
            clickItem(8);
        }
    }

    /**
     * A click before the lottery data has loaded, or on a cell the list has no entry for, chooses
     * nothing. Boxes that are already open cannot be chosen.
     */
    private void clickItem(int position) {
        if (mAtlasLotteryBean == null || position >= mAtlasLotteryBean.getList().size()) {
            return;
        }
        // The list entry at the same index as the cell is read, so the server list order must
        // match the cell order.
        boolean isOpen = mAtlasLotteryBean.getList().get(position).isIsOpen();
        if (isOpen) {
            return;
        }
        setSelectPosition(position);

    }

    /**
     * Records the choice and shows the selection mark on that cell alone, hiding the other eight;
     * passing -1 hides all nine.
     */
    private void setSelectPosition(int position) {
        this.selectPosition = position;
        for (int i = 0; i < 9; i++) {
            if (i == selectPosition) {
                itemSelectViewArray.get(i).setVisibility(View.VISIBLE);
            } else {
                itemSelectViewArray.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Shows the loaded state without animation: covers of opened boxes are hidden, covers of
     * unopened boxes are shown, and all labels are cleared. The per-cell pass runs only when the
     * list has exactly nine entries.
     */
    private void setItemDate(AtlasLotteryBean lotteryBean) {
        if (lotteryBean.getList().size() == 9) {
            for (int i = 0; i < 9; i++) {
                if (lotteryBean.getList().get(i).isIsOpen()) {
                    itemContentViewArray.get(i).setVisibility(View.INVISIBLE);
                } else {
                    itemContentViewArray.get(i).setVisibility(View.VISIBLE);
                }
                itemDescViewArray.get(i).setText("");
            }
        }

        // This runs even when the nine-entry pass was skipped: with no unopened box left, the
        // button shows the activated label.
        if (lotteryBean.getUnOpenedCount() == 0) {
            mDataBinding.tvTry.setText("已激活");
        }
    }

    /**
     * Marks position as the hidden box by making its icon visible and setting its label, while the
     * other eight get the empty-box label. Other icons are left as they are, so recoverAll has to
     * run first to hide them.
     */
    private void setItemDate(int position) {
        for (int i = 0; i < 9; i++) {
            if (i == position) {
                itemHindViewArray.get(i).setVisibility(View.VISIBLE);
                itemDescViewArray.get(i).setText("隐藏盲盒");
            } else {
                itemDescViewArray.get(i).setText("空盒子");
            }
        }
    }

    /**
     * 刷新盲盒列表；全部未开启时先展示隐藏盲盒位置再播放洗牌动画
     */
    public Observer<AtlasLotteryBean> atlasActiveObserver = new Observer<AtlasLotteryBean>() {
        @Override
        public void onChanged(AtlasLotteryBean atlasLotteryBean) {
            mAtlasLotteryBean = atlasLotteryBean;
            // Exactly nine unopened boxes means a fresh board, so the reveal-and-shuffle sequence
            // runs; any other count shows the stored state directly.
            if (atlasLotteryBean.getUnOpenedCount() == 9) {
                recoverAll();
                int max = 9;
                int min = 0;
                Random random = new Random();
                // nextInt(9) yields 0 to 8, and taking the result modulo 10 and adding 0 leaves it
                // unchanged. For example, a draw of 5 reveals the sixth cell.
                final int position = random.nextInt(max) % (max - min + 1) + min;

                setItemDate(position);

                // Fades the hidden icon out and back in over one second. With a repeat count of 2
                // it plays three times, about three seconds in all, before the end callback starts
                // the shuffle.
                ObjectAnimator animator = ObjectAnimator.ofFloat(itemHindViewArray.get(position), "alpha", 1f, 0f, 1f);
                animator.setRepeatCount(2);
                animator.setDuration(1000);
                animator.start();

                // The listener is attached right after start(); on the end event it hands the same
                // position to startAnimator.
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        startAnimator(position);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });


            } else {
                setItemDate(atlasLotteryBean);
            }

            // This is applied after either branch, so the daily-limit label overrides the
            // activated label when both hold. It expects getLotteryCount() to return an object.
            if (mAtlasLotteryBean.getLotteryCount().getDailyDoneCount() >= mAtlasLotteryBean.getLotteryCount().getDailyMaxCount()) {
                mDataBinding.tvTry.setText("明日再来");
            }

        }
    };


    /**
     * Gathers the board. Each step is one cell size plus 2dp, measured from cell 0, so the views
     * must already be laid out. With a 100px cell and 2dp equal to 6px, the step is 106px: cell 0
     * moves right and down one step, cell 2 moves left and down, and so on. Each of the eight
     * outer cells moves one step toward the centre cell, index 4, which is not animated.
     */
    private void startAnimator(int position) {
        int width = itemRootViewArray.get(0).getMeasuredWidth() + DensityUtils.dp2px(2f);
        int height = itemRootViewArray.get(0).getMeasuredHeight() + DensityUtils.dp2px(2f);
        LogUtils.log("测量出来的宽" + width + "   测量出来的高" + height);

        AnimatorSet setAnimator = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(itemRootViewArray.get(0), "translationX", 0f, width);
        animator1.setDuration(500);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(itemRootViewArray.get(0), "translationY", 0f, height);
        animatorY1.setDuration(500);

        // Cells 1 and 7 move only vertically, and cells 3 and 5 only horizontally; their
        // other-axis animators run from 0 to 0.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(itemRootViewArray.get(1), "translationX", 0f, 0f);
        animator2.setDuration(500);
        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(itemRootViewArray.get(1), "translationY", 0f, height);
        animatorY2.setDuration(500);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(itemRootViewArray.get(2), "translationX", 0f, -width);
        animator3.setDuration(500);
        ObjectAnimator animatorY3 = ObjectAnimator.ofFloat(itemRootViewArray.get(2), "translationY", 0f, height);
        animatorY3.setDuration(500);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(itemRootViewArray.get(3), "translationX", 0f, width);
        animator4.setDuration(500);
        ObjectAnimator animatorY4 = ObjectAnimator.ofFloat(itemRootViewArray.get(3), "translationY", 0f, 0f);
        animatorY4.setDuration(500);


        ObjectAnimator animator6 = ObjectAnimator.ofFloat(itemRootViewArray.get(5), "translationX", 0f, -width);
        animator6.setDuration(500);
        ObjectAnimator animatorY6 = ObjectAnimator.ofFloat(itemRootViewArray.get(5), "translationY", 0f, 0f);
        animatorY6.setDuration(500);


        ObjectAnimator animator7 = ObjectAnimator.ofFloat(itemRootViewArray.get(6), "translationX", 0f, width);
        animator7.setDuration(500);
        ObjectAnimator animatorY7 = ObjectAnimator.ofFloat(itemRootViewArray.get(6), "translationY", 0f, -height);
        animatorY7.setDuration(500);

        ObjectAnimator animator8 = ObjectAnimator.ofFloat(itemRootViewArray.get(7), "translationX", 0f, 0f);
        animator8.setDuration(500);
        ObjectAnimator animatorY8 = ObjectAnimator.ofFloat(itemRootViewArray.get(7), "translationY", 0f, -height);
        animatorY8.setDuration(500);

        ObjectAnimator animator9 = ObjectAnimator.ofFloat(itemRootViewArray.get(8), "translationX", 0f, -width);
        animator9.setDuration(500);
        ObjectAnimator animatorY9 = ObjectAnimator.ofFloat(itemRootViewArray.get(8), "translationY", 0f, -height);
        animatorY9.setDuration(500);


        // All sixteen animators play together for 500 ms. The translations stay in place after the
        // end, so the board remains stacked until recoverAnimator runs.
        setAnimator.play(animator1).with(animatorY1).with(animator2).with(animatorY2).with(animator3).with(animatorY3)
                .with(animator4).with(animatorY4)
                .with(animator6).with(animatorY6)
                .with(animator7).with(animatorY7)
                .with(animator8).with(animatorY8)
                .with(animator9).with(animatorY9);
        setAnimator.start();
        setAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Once the cells are gathered, the hidden icon is hidden and the labels are
                // cleared; the cells are spread back after a delay of 2000 ms.
                recoverItemDate(position);

                MainLooper.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recoverAnimator();
                    }
                }, 2000);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Returns all nine cells to the unopened look: cover shown, hidden icon hidden, label cleared.
     * It must run before setItemDate(int) so that only one hidden icon ends up visible.
     */
    private void recoverAll() {
        for (int i = 0; i < 9; i++) {
            itemContentViewArray.get(i).setVisibility(View.VISIBLE);
            itemHindViewArray.get(i).setVisibility(View.INVISIBLE);
            itemDescViewArray.get(i).setText("");
        }
    }

    /**
     * Hides the icon at position and clears all nine labels; the other icons are untouched because
     * recoverAll already hid them.
     */
    private void recoverItemDate(int position) {
        for (int i = 0; i < 9; i++) {
            if (i == position) {
                itemHindViewArray.get(i).setVisibility(View.INVISIBLE);
            }
            itemDescViewArray.get(i).setText("");
        }
    }

    /**
     * Reverses startAnimator: each cell animates from the same offset back to 0 over 500 ms. The
     * sizes are measured again here, so the step matches the gather step only if cell 0's size has
     * not changed in the meantime.
     */
    public void recoverAnimator() {

        int width = itemRootViewArray.get(0).getMeasuredWidth() + DensityUtils.dp2px(2f);
        int height = itemRootViewArray.get(0).getMeasuredHeight() + DensityUtils.dp2px(2f);
        AnimatorSet setAnimator = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(itemRootViewArray.get(0), "translationX", width, 0f);
        animator1.setDuration(500);
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(itemRootViewArray.get(0), "translationY", height, 0f);
        animatorY1.setDuration(500);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(itemRootViewArray.get(1), "translationX", 0f, 0f);
        animator2.setDuration(500);
        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(itemRootViewArray.get(1), "translationY", height, 0f);
        animatorY2.setDuration(500);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(itemRootViewArray.get(2), "translationX", -width, 0f);
        animator3.setDuration(500);
        ObjectAnimator animatorY3 = ObjectAnimator.ofFloat(itemRootViewArray.get(2), "translationY", height, 0f);
        animatorY3.setDuration(500);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(itemRootViewArray.get(3), "translationX", width, 0f);
        animator4.setDuration(500);
        ObjectAnimator animatorY4 = ObjectAnimator.ofFloat(itemRootViewArray.get(3), "translationY", 0f, 0f);
        animatorY4.setDuration(500);

        ObjectAnimator animator6 = ObjectAnimator.ofFloat(itemRootViewArray.get(5), "translationX", -width, 0f);
        animator6.setDuration(500);
        ObjectAnimator animatorY6 = ObjectAnimator.ofFloat(itemRootViewArray.get(5), "translationY", 0f, 0f);
        animatorY6.setDuration(500);

        ObjectAnimator animator7 = ObjectAnimator.ofFloat(itemRootViewArray.get(6), "translationX", width, 0f);
        animator7.setDuration(500);
        ObjectAnimator animatorY7 = ObjectAnimator.ofFloat(itemRootViewArray.get(6), "translationY", -height, 0f);
        animatorY7.setDuration(500);

        ObjectAnimator animator8 = ObjectAnimator.ofFloat(itemRootViewArray.get(7), "translationX", 0f, 0f);
        animator8.setDuration(500);
        ObjectAnimator animatorY8 = ObjectAnimator.ofFloat(itemRootViewArray.get(7), "translationY", -height, 0f);
        animatorY8.setDuration(500);

        ObjectAnimator animator9 = ObjectAnimator.ofFloat(itemRootViewArray.get(8), "translationX", -width, 0f);
        animator9.setDuration(500);
        ObjectAnimator animatorY9 = ObjectAnimator.ofFloat(itemRootViewArray.get(8), "translationY", -height, 0f);
        animatorY9.setDuration(500);

        setAnimator.play(animator1).with(animatorY1).with(animator2).with(animatorY2).with(animator3).with(animatorY3)
                .with(animator4).with(animatorY4)
                .with(animator6).with(animatorY6)
                .with(animator7).with(animatorY7)
                .with(animator8).with(animatorY8)
                .with(animator9).with(animatorY9);
        setAnimator.start();
        setAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, every root is given this activity as its click listener again, the
                // same listener that initItemDate set.
                for (int i = 0; i < itemRootViewArray.size(); i++) {
                    itemRootViewArray.get(i).setOnClickListener(AtlasActiveActivity.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Opens the chosen box. It hides the selection mark, sends the open request with the current
     * selectPosition, then sets selectPosition to -1 at once, before any reply arrives; the reply
     * handler uses only skinId. With selectPosition at -1, the loop hides nothing and -1 is sent
     * as the position.
     */
    @DNMethodRoute(value = "com.obvadex.blindbox.ui.AtlasActiveActivity.videoTry")
    public void videoTry(){
        for (int i = 0; i < 9; i++) {
            if (selectPosition == i) {
                itemSelectViewArray.get(i).setVisibility(View.INVISIBLE);
            }
        }
        mViewModel.openAtlas(skinId, selectPosition).observe(this, new Observer<AtlasOpenBean>() {
            @Override
            public void onChanged(AtlasOpenBean openBean) {
                // Code 99 gets the same dialog as the button's total-limit branch: confirming
                // resets the lottery for this skin and then reloads the list.
                if (openBean.getCode() == 99) {
                    //本期次数用量
                    BlindCommonDialog.showDialog(AtlasActiveActivity.this, BlindCommonDialog.BlindType.BLIND_ENOUGH, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewModel.resetAtlasLottery(skinId).observe(AtlasActiveActivity.this, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {
                                    mViewModel.getAtlasActiveList(skinId).observe(AtlasActiveActivity.this, atlasActiveObserver);
                                }
                            });
                        }
                    });
                    return;
                }
                //重新刷数据
                mViewModel.getAtlasActiveList(skinId).observe(AtlasActiveActivity.this, atlasActiveObserver);
                // Any other failure shows no card; the reload above shows the boxes as they are.
                if (openBean.getCode() != 0) {
                    return;
                }
                // Code 0 with a non-empty skin URL shows the card with that image. Otherwise the
                // card gets an empty URL, and its click opens the try dialog with an empty click
                // handler.
                if (openBean.getSkin() != null && openBean.getSkin().getSkinUrl() != null && !TextUtils.isEmpty(openBean.getSkin().getSkinUrl())) {
                    CollectCardDialog.showDialog(AtlasActiveActivity.this, openBean.getSkin().getSkinUrl());
                } else {
                    CollectCardDialog.showDialog(AtlasActiveActivity.this, "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BlindCommonDialog.showDialog(AtlasActiveActivity.this, BlindCommonDialog.BlindType.BLIND_TRY, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    });
                }
            }
        });
        selectPosition = -1;
    }

}
