package com.obvadex.blindbox.weiget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.blindbox.R;

/**
 * Plays a fixed chain of animations over four views inside llDivOne. Stage one pops the big icon.
 * Stage two flips it while revealSet runs. Network images then fly off in setFly. The listener
 * fires exactly once, at the end of the last stage that runs.
 */
public class CollectCardAnimator {
    /**
     *
     * @param activity
     * @param image  网络图片或者 本地图片
     * @param llDivOne
     * @param transformAniBigIcon
     * @param transformAniSmallIcon
     * @param transformAniTop
     * @param transformAniBg
     * @param isNetRes true 网路图片 false 本地图片
     * @param listener
     */
    public static void startAnimator(FragmentActivity activity, Object image,
                                     View llDivOne, ImageView transformAniBigIcon, ImageView transformAniSmallIcon, View transformAniTop, View transformAniBg,boolean isNetRes,
                                     OnAnimatorFinshListener listener) {
        // These stay visible until the chain ends. Only the end listeners hide them again.
        llDivOne.setVisibility(View.VISIBLE);
        transformAniSmallIcon.setVisibility(View.VISIBLE);
        // The big icon always shows the fixed background drawable. Only the small icon shows the
        // caller's image.
        ImageLoader.with(activity).load(R.drawable.icon_animator_bg).into(transformAniBigIcon);
        ImageLoader.with(activity).load(image).into(transformAniSmallIcon);

        //transformAniBigIcon从无到有动画
        ObjectAnimator alphaTransform = ObjectAnimator.ofFloat(transformAniBigIcon, "alpha", 1f,1f);
        // Stage one is a 150 ms pop from 70% to full size. Its end listener starts the flip and
        // revealSet.
        ObjectAnimator scaleXTransform = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleX", 0.7f,1);
        ObjectAnimator scaleYTransform = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleY", 0.7f,1);
        AnimatorSet set = new AnimatorSet();
        set.play(alphaTransform).with(scaleXTransform).with(scaleYTransform);
        set.setDuration(150);
        set.start();


        //transformAniBigIcon缩小动画
        ObjectAnimator scaleXTransform2 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleX", 1f,0.7f);
        scaleXTransform2.setDuration(250);
        ObjectAnimator scaleYTransform2 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleY", 1f,0.7f);
        scaleYTransform2.setDuration(250);

        // transformAniBigIcon消失  transformAniBg出现 transformAniSmallIcon出现
        ObjectAnimator alphaTransform2 = ObjectAnimator.ofFloat(transformAniBigIcon, "alpha",  0f,0f);
        // With a 0 ms duration and equal start and end values, these alpha animators act as
        // instant switches at their slot in revealSet.
        alphaTransform2.setDuration(0);
        ObjectAnimator alphaBg = ObjectAnimator.ofFloat(transformAniBg, "alpha", 1f,1f);
        alphaBg.setDuration(0);
        ObjectAnimator alphaTransform3 = ObjectAnimator.ofFloat(transformAniSmallIcon, "alpha", 1f,1f);
        alphaTransform3.setDuration(0);

        // transformAniTop 从无到有 transformAniBg 缩放
        ObjectAnimator alphaTransform2_top = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0f,  1f);
        alphaTransform2_top.setDuration(500);
        ObjectAnimator scaleXTransform2_top = ObjectAnimator.ofFloat(transformAniBg, "scaleX", 1.1f,1f);
        scaleXTransform2_top.setDuration(500);
        ObjectAnimator scaleYTransform2_top = ObjectAnimator.ofFloat(transformAniBg, "scaleY", 1.1f,1f);
        scaleYTransform2_top.setDuration(500);

        // Top and background fade in two steps: from 1 to 0.5, then from 0.5 to 0.
        ObjectAnimator alphaTransform2_top_1 = ObjectAnimator.ofFloat(transformAniTop, "alpha", 1f,0.5f);
        alphaTransform2_top_1.setDuration(250);
        ObjectAnimator alphaBg_1 = ObjectAnimator.ofFloat(transformAniBg, "alpha", 1f,0.5f);
        alphaBg_1.setDuration(250);
        ObjectAnimator alphaTransform2_top_2 = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0.5f,0f);
        alphaTransform2_top_2.setDuration(50);
        ObjectAnimator alphaBg_2 = ObjectAnimator.ofFloat(transformAniBg, "alpha", 0.5f,0f);
        alphaBg_2.setDuration(50);

        // transformAniSmallIcon 缩小再放大动画
        ObjectAnimator scaleXTransform3 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleX", 1f,0.9f);
        scaleXTransform3.setDuration(50);
        ObjectAnimator scaleYTransform3 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleY", 1f,0.9f);
        scaleYTransform3.setDuration(50);
        // The small icon dips to 0.9 and then grows to 1.5, slowing down at the end.
        ObjectAnimator scaleXTransform4 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleX", 0.9f, 1.5f);
        scaleXTransform4.setInterpolator(new DecelerateInterpolator());
        scaleXTransform4.setDuration(500);
        ObjectAnimator scaleYTransform4 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleY", 0.9f, 1.5f);
        scaleYTransform4.setInterpolator(new DecelerateInterpolator());
        scaleYTransform4.setDuration(500);

        //transformAniTop 宝箱和中奖皮肤 消失
        ObjectAnimator alphaTransformBox =  ObjectAnimator.ofFloat(transformAniTop, "alpha", 0f, 0f);
        alphaTransformBox.setDuration(0);

        // These 0 ms animators hide the top and background views once the growth stage is over.
        ObjectAnimator alphaTransformBg =  ObjectAnimator.ofFloat(transformAniBg, "alpha", 0f, 0f);
        alphaTransformBg.setDuration(0);

        //偏移动画
        int screenWidth =  ScreenUtils.getScreenWidth();
        int screenHeight =  ScreenUtils.getScreenHeight();
        AnimatorSet setFly = new AnimatorSet();
        ObjectAnimator scaleXFly = ObjectAnimator.ofFloat(transformAniSmallIcon,View. SCALE_X, 1f, 0f);
        ObjectAnimator scaleYFly = ObjectAnimator.ofFloat(transformAniSmallIcon,View. SCALE_Y, 1f, 0f);
        // The icon flies toward the upper right while shrinking to 0. For example, on a 1080x1920
        // screen where dp2px(35) is 105, it moves 435 px right and 960 px up.
        ObjectAnimator txTransform3 = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationX", 0f, screenWidth/2- DensityUtils.dp2px(35));
        ObjectAnimator tyTransform4 = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationY", 0f,-screenHeight/2);
        setFly.setInterpolator(new AccelerateInterpolator());
        setFly.playTogether(scaleXFly, scaleYFly, txTransform3, tyTransform4);
        setFly.setDuration( 1000);


        //动画执行覆盖中间
        //大icon缩小，消失
        //小icon放大消失开始
        //transformAniBig 不透明度动画
        //transformAniTop 不透明度动画
        AnimatorSet revealSet = new AnimatorSet();
        // Each play(a).before(b) links the last animator of one group to the first of the next, so
        // the groups run strictly in order.
        revealSet.play(scaleXTransform2).with(scaleYTransform2);
        revealSet.play(scaleYTransform2).before(alphaTransform2);
        revealSet.play(alphaTransform2).with(alphaBg).with(alphaTransform3);
        revealSet.play(alphaTransform3).before(alphaTransform2_top);
        revealSet.play(alphaTransform2_top).with(scaleXTransform2_top).with(scaleYTransform2_top);
        revealSet.play(scaleYTransform2_top).before(alphaTransform2_top_1);
        revealSet.play(alphaTransform2_top_1).with(alphaBg_1);
        revealSet.play(alphaBg_1).before(alphaTransform2_top_2);
        revealSet.play(alphaTransform2_top_2).with(alphaBg_2).with(scaleXTransform3).with(scaleYTransform3);
        revealSet.play(scaleYTransform3).before(scaleXTransform4);
        revealSet.play(scaleXTransform4).with(scaleYTransform4);
        revealSet.play(scaleYTransform4).before(alphaTransformBox);
        // after(2000) adds a 2000 ms timer that counts from the start of revealSet. The hide waits
        // for both that timer and the end of the growth stage.
        revealSet.play(alphaTransformBox).with(alphaTransformBg).after(2000);



        // The flip is a view Animation, not a property animator. It runs alongside revealSet rather
        // than inside it.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //大icon 翻转
                Animation rotationYAnimation = new RotationYAnimation();
                // A 250 ms half turn. See RotationYAnimation.
                rotationYAnimation.setDuration(250);
                transformAniBigIcon.startAnimation(rotationYAnimation);
                revealSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        revealSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Scale is put back to 1 on every view, whatever value the sequence stopped at
                // (0.7, 1.5). Alpha is not reset here.
                transformAniBigIcon.setScaleX(1f);
                transformAniBigIcon.setScaleY(1f);
                transformAniSmallIcon.setScaleX(1f);
                transformAniSmallIcon.setScaleY(1f);
                transformAniBg.setScaleX(1f);
                transformAniBg.setScaleY(1f);
                transformAniTop.setScaleX(1f);
                transformAniTop.setScaleY(1f);

                //显示物品动画
                if (isNetRes ){
                    setFly.start();
                }  else {
                    llDivOne.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onAnimatorFinsh();
                    }
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        setFly.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the flight, the icon is hidden and its scale and translation return to
                // their layout values. The 0 ms set snaps the translation back to 0.
                llDivOne.setVisibility(View.GONE);
                transformAniSmallIcon.setVisibility(View.GONE);
                transformAniSmallIcon.setScaleX(1f);
                transformAniSmallIcon.setScaleY(1f);

                //恢复动画
                AnimatorSet restoreSet = new AnimatorSet();
                ObjectAnimator txTransform3 = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationX", 0f,0f);
                ObjectAnimator tyTransform4 = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationY", 0f,0f);
                restoreSet.setInterpolator(new AccelerateInterpolator());
                restoreSet.playTogether(txTransform3, tyTransform4);
                restoreSet.setDuration(0);
                restoreSet.start();

                // This runs only on the network path. The local path calls the listener from
                // revealSet's end instead, so it never fires twice.
                if (listener != null) {
                    listener.onAnimatorFinsh();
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
}
