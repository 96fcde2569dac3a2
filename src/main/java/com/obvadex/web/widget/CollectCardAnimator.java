/*
 * Plays a two-stage collect-card effect on four caller-supplied views inside one container view,
 * then either flies the card toward the upper right of the screen or just hides the container.
 * Each call builds fresh animators and chains them through listeners: a 150 ms pop-in, then a flip
 * plus a timed run of fades and scale pulses, then the optional 1000 ms fly-out. The class keeps
 * no state; what carries over between runs is the scale, alpha and translation left on the views,
 * which the end listeners partly reset. The two overloads differ only in whether a finish callback
 * is invoked.
 */
package com.obvadex.web.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.ImageLoader;
import com.obvadex.optimize.ScreenUtils;
import com.obvadex.web.R;

public class CollectCardAnimator {

    /**
     * Callers pass the container (llDivOne), the two icon views, and the top and background
     * overlay views; url is whatever ImageLoader accepts for the small icon. With isFlay true the
     * fly-out runs and the listener fires after it; with false the container is hidden and the
     * listener fires right after the main sequence. A null listener is allowed. Call it on the UI
     * thread, as it touches views and starts animators directly.
     */
    public static void startAnimator(FragmentActivity mActivity , Object url , View llDivOne, ImageView transformAniBigIcon, ImageView transformAniSmallIcon,
                                     View transformAniTop, View transFormAniBg, boolean isFlay, OnAnimatorFinshListener onAnimatorFinshListener) {

        // 初始化
        llDivOne.setVisibility(View.VISIBLE);
        // The big icon always gets this fixed drawable; only the small icon varies with url.
        ImageLoader.with(mActivity).load(R.drawable.icon_animator_bg).into(transformAniBigIcon);
        ImageLoader.with(mActivity).load(url).into(transformAniSmallIcon);

        // 放大出现
        ObjectAnimator bigAlphaIn = ObjectAnimator.ofFloat(transformAniBigIcon, "alpha", 1f,1f);
        ObjectAnimator bigScaleX1 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleX", 0.7f, 1.0f);
        ObjectAnimator bigScaleY1 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleY", 0.7f, 1.0f);
        AnimatorSet set0 = new AnimatorSet();
        set0.play(bigAlphaIn).with(bigScaleX1).with(bigScaleY1);
        // The set-level duration overrides each child's, so all three animators run for exactly
        // 150 ms.
        set0.setDuration(150);
        // The set starts before its listener is added below; its end callback arrives on a later
        // animation frame, after this method returns, so that listener still receives it.
        set0.start();

        // 放大消失
        ObjectAnimator bigScaleX2 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleX", 1.0f, 0.7f);
        bigScaleX2.setDuration(250);
        ObjectAnimator bigScaleY2 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleY", 1.0f, 0.7f);
        bigScaleY2.setDuration(250);
        // Equal start and end values with zero duration make this a timed setter: it snaps alpha
        // to 0 at the moment setAll reaches it.
        ObjectAnimator bigAlphaOut = ObjectAnimator.ofFloat(transformAniBigIcon, "alpha", 0.0f,0.0f);
        bigAlphaOut.setDuration(0);

        // 收集卡出现
       ObjectAnimator bgAlphaIn = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 1.0f, 1.0f);
        bgAlphaIn.setDuration(0);
       ObjectAnimator SmallAlphaIn = ObjectAnimator.ofFloat(transformAniSmallIcon, "alpha", 1f,1f);
        SmallAlphaIn.setDuration(0);
        // The top overlay is the only view here that fades in gradually, over 500 ms.
        ObjectAnimator topAlphaIn = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0.f, 1.0f);
        topAlphaIn.setDuration(500);

        // 收集卡闪动
        ObjectAnimator bgScaleX = ObjectAnimator.ofFloat(transFormAniBg, "scaleX", 1.1f, 1.0f);
        bgScaleX.setDuration(500);
        ObjectAnimator bgScaleY = ObjectAnimator.ofFloat(transFormAniBg, "scaleY", 1.1f, 1.0f);
        bgScaleY.setDuration(500);

        // Top and background dim to half over 250 ms, then go from half to fully transparent in 50
        // ms.
        ObjectAnimator topAlpha1 = ObjectAnimator.ofFloat(transformAniTop, "alpha", 1.0f, 0.5f);
        topAlpha1.setDuration(250);
        ObjectAnimator bgAlpha1 = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 1.0f, 0.5f);
        bgAlpha1.setDuration(250);

        ObjectAnimator topAlpha2 = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0.5f, 0.0f);
        topAlpha2.setDuration(50);
        ObjectAnimator bgAlpha2 = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 0.5f, 0.0f);
        bgAlpha2.setDuration(50);

        // The small icon dips to 0.9 during that 50 ms fade, then grows to 1.5 over 500 ms with
        // deceleration, so it stays larger than its layout size until the end listener resets it.
        ObjectAnimator SmallScaleX = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleX", 1.0f, 0.9f);
        SmallScaleX.setDuration(50);
        ObjectAnimator SmallScaleY = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleY", 1.0f, 0.9f);
        SmallScaleY.setDuration(50);
        ObjectAnimator SmallScaleX2 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleX", 0.9f, 1.5f);
        SmallScaleX2.setInterpolator(new DecelerateInterpolator());
        SmallScaleX2.setDuration(500);
        ObjectAnimator SmallScaleY2 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleY", 0.9f, 1.5f);
        SmallScaleY2.setInterpolator(new DecelerateInterpolator());
        SmallScaleY2.setDuration(500);

        // Timed setters that keep top and background hidden at the close of setAll; their start is
        // governed by the 2000 ms delay below.
        ObjectAnimator topAlphaEnd = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0.0f, 0.0f);
        topAlphaEnd.setDuration(0);
        ObjectAnimator bgAlphaEnd = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 0.0f, 0.0f);
        bgAlphaEnd.setDuration(0);

        // 收集卡飞出
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        AnimatorSet setEnd = new AnimatorSet();
        ObjectAnimator ScaleXEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, View.SCALE_X, 1.0f, 0f);
        ObjectAnimator ScaleYEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, View.SCALE_Y, 1.0f, 0f);
        // Integer division happens first: on a 1080 px wide screen the icon ends 540 px right of
        // its start, minus dp2px(35).
        ObjectAnimator transformXEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationX", 0f, screenWidth / 2 - DensityUtils.dp2px(35.0F));
        // Unary minus applies before the division, so a 1920 px tall screen gives -960, half the
        // screen upward.
        ObjectAnimator transformYEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationY", 0f, -screenHeight / 2);
        // An interpolator set on the set applies to all four children, so the card speeds up as it
        // shrinks to 0 and moves.
        setEnd.setInterpolator(new AccelerateInterpolator());
        //同时执行这四个动画
        setEnd.playTogether(ScaleXEnd, ScaleYEnd, transformXEnd, transformYEnd);
        setEnd.setDuration(1000);


        // 布局并启动
        AnimatorSet setAll = new AnimatorSet();
        setAll.play(bigScaleX2).with(bigScaleY2);
        setAll.play(bigScaleY2).before(bigAlphaOut);
        setAll.play(bigAlphaOut).with(bgAlphaIn).with(SmallAlphaIn);
        setAll.play(SmallAlphaIn).before(topAlphaIn);
        setAll.play(topAlphaIn).with(bgScaleX).with(bgScaleY);
        setAll.play(bgScaleY).before(topAlpha1);
        setAll.play(topAlpha1).with(bgAlpha1);
        setAll.play(bgAlpha1).before(topAlpha2);
        setAll.play(topAlpha2).with(bgAlpha2).with(SmallScaleX).with(SmallScaleY);
        setAll.play(SmallScaleY).before(SmallScaleX2);
        setAll.play(SmallScaleX2).with(SmallScaleY2);
        setAll.play(SmallScaleY2).before(topAlphaEnd);
        // after(2000) adds a 2000 ms delay that starts with the set, and these two also follow
        // SmallScaleY2, which ends at 1550, so they fire at 2000; setAll therefore ends about 2000
        // ms after it starts, 2150 ms after the call.
        setAll.play(topAlphaEnd).with(bgAlphaEnd).after(2000);

        // Stage two is chained off stage one: setAll starts from set0's end callback, not from a
        // timer.
        set0.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 放大镜翻转动画
                RotationYAnimation rotationYAnimation = new RotationYAnimation();
                rotationYAnimation.setDuration(250);
                transformAniBigIcon.startAnimation(rotationYAnimation);

                setAll.start();
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        setAll.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Scales go back to 1 because setAll leaves the big icon at 0.7 and the small icon
                // at 1.5; the fly-out's own start scale of 1.0 then matches what is on screen,
                // with no jump.
                transformAniBigIcon.setScaleX(1.0f);
                transformAniBigIcon.setScaleY(1.0f);

                transformAniSmallIcon.setScaleX(1.0f);
                transformAniSmallIcon.setScaleY(1.0f);

                transFormAniBg.setScaleX(1.0f);
                transFormAniBg.setScaleY(1.0f);

                transformAniTop.setScaleX(1.0f);
                transformAniTop.setScaleY(1.0f);

                // isFlay is captured from the call; when false the sequence stops here and the
                // container disappears without a fly-out.
                if (isFlay) {
                    setEnd.start();
                } else {
                    llDivOne.setVisibility(View.GONE);
                    if (onAnimatorFinshListener != null) {
                        onAnimatorFinshListener.onAnimatorFinsh();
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

        setEnd.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The container is hidden first, so the snap back to scale 1 and zero translation
                // happens out of sight.
                llDivOne.setVisibility(View.GONE);
                transformAniSmallIcon.setScaleX(1.0f);
                transformAniSmallIcon.setScaleY(1.0f);

                // A zero-duration set with 0-to-0 values returns the small icon's translation to
                // its layout position after the fly-out moved it toward the corner.
                AnimatorSet restoreSet = new AnimatorSet();
                ObjectAnimator transformXRe = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationX", 0f, 0f);
                ObjectAnimator transformYRe = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationY", 0f, 0f);
                restoreSet.setInterpolator(new AccelerateInterpolator());
                //同时执行这两个动画
                restoreSet.playTogether(transformXRe, transformYRe);
                restoreSet.setDuration(0);
                restoreSet.start();

                // In flying mode the listener is reached only here, a full 1000 ms after the main
                // sequence ends.
                if (onAnimatorFinshListener != null) {
                    onAnimatorFinshListener.onAnimatorFinsh();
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
     * Runs the same sequence as the overload above but has no finish callback: with isFlay false
     * it only hides the container, and after a fly-out it only resets the small icon.
     */
    public static void startAnimator(FragmentActivity mActivity , Object url , View llDivOne, ImageView transformAniBigIcon, ImageView transformAniSmallIcon,
                                     View transformAniTop, View transFormAniBg, boolean isFlay) {

        // 初始化
        llDivOne.setVisibility(View.VISIBLE);
        ImageLoader.with(mActivity).load(R.drawable.icon_animator_bg).into(transformAniBigIcon);
        ImageLoader.with(mActivity).load(url).into(transformAniSmallIcon);

        // 放大出现
        ObjectAnimator bigAlphaIn = ObjectAnimator.ofFloat(transformAniBigIcon, "alpha", 1f,1f);
        ObjectAnimator bigScaleX1 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleX", 0.7f, 1.0f);
        ObjectAnimator bigScaleY1 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleY", 0.7f, 1.0f);
        AnimatorSet set0 = new AnimatorSet();
        set0.play(bigAlphaIn).with(bigScaleX1).with(bigScaleY1);
        set0.setDuration(150);
        set0.start();

        // 放大消失
        ObjectAnimator bigScaleX2 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleX", 1.0f, 0.7f);
        bigScaleX2.setDuration(250);
        ObjectAnimator bigScaleY2 = ObjectAnimator.ofFloat(transformAniBigIcon, "scaleY", 1.0f, 0.7f);
        bigScaleY2.setDuration(250);
        ObjectAnimator bigAlphaOut = ObjectAnimator.ofFloat(transformAniBigIcon, "alpha", 0.0f,0.0f);
        bigAlphaOut.setDuration(0);

        // 收集卡出现
       ObjectAnimator bgAlphaIn = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 1.0f, 1.0f);
        bgAlphaIn.setDuration(0);
       ObjectAnimator SmallAlphaIn = ObjectAnimator.ofFloat(transformAniSmallIcon, "alpha", 1f,1f);
        SmallAlphaIn.setDuration(0);
        ObjectAnimator topAlphaIn = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0.f, 1.0f);
        topAlphaIn.setDuration(500);

        // 收集卡闪动
        ObjectAnimator bgScaleX = ObjectAnimator.ofFloat(transFormAniBg, "scaleX", 1.1f, 1.0f);
        bgScaleX.setDuration(500);
        ObjectAnimator bgScaleY = ObjectAnimator.ofFloat(transFormAniBg, "scaleY", 1.1f, 1.0f);
        bgScaleY.setDuration(500);

        ObjectAnimator topAlpha1 = ObjectAnimator.ofFloat(transformAniTop, "alpha", 1.0f, 0.5f);
        topAlpha1.setDuration(250);
        ObjectAnimator bgAlpha1 = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 1.0f, 0.5f);
        bgAlpha1.setDuration(250);

        ObjectAnimator topAlpha2 = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0.5f, 0.0f);
        topAlpha2.setDuration(50);
        ObjectAnimator bgAlpha2 = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 0.5f, 0.0f);
        bgAlpha2.setDuration(50);

        ObjectAnimator SmallScaleX = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleX", 1.0f, 0.9f);
        SmallScaleX.setDuration(50);
        ObjectAnimator SmallScaleY = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleY", 1.0f, 0.9f);
        SmallScaleY.setDuration(50);
        ObjectAnimator SmallScaleX2 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleX", 0.9f, 1.5f);
        SmallScaleX2.setInterpolator(new DecelerateInterpolator());
        SmallScaleX2.setDuration(500);
        ObjectAnimator SmallScaleY2 = ObjectAnimator.ofFloat(transformAniSmallIcon, "scaleY", 0.9f, 1.5f);
        SmallScaleY2.setInterpolator(new DecelerateInterpolator());
        SmallScaleY2.setDuration(500);

        ObjectAnimator topAlphaEnd = ObjectAnimator.ofFloat(transformAniTop, "alpha", 0.0f, 0.0f);
        topAlphaEnd.setDuration(0);
        ObjectAnimator bgAlphaEnd = ObjectAnimator.ofFloat(transFormAniBg, "alpha", 0.0f, 0.0f);
        bgAlphaEnd.setDuration(0);

        // 收集卡飞出
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        AnimatorSet setEnd = new AnimatorSet();
        ObjectAnimator ScaleXEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, View.SCALE_X, 1.0f, 0f);
        ObjectAnimator ScaleYEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, View.SCALE_Y, 1.0f, 0f);
        ObjectAnimator transformXEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationX", 0f, screenWidth / 2 - DensityUtils.dp2px(35.0F));
        ObjectAnimator transformYEnd = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationY", 0f, -screenHeight / 2);
        setEnd.setInterpolator(new AccelerateInterpolator());
        //同时执行这四个动画
        setEnd.playTogether(ScaleXEnd, ScaleYEnd, transformXEnd, transformYEnd);
        setEnd.setDuration(1000);

        // 布局并启动
        AnimatorSet setAll = new AnimatorSet();
        setAll.play(bigScaleX2).with(bigScaleY2);
        setAll.play(bigScaleY2).before(bigAlphaOut);
        setAll.play(bigAlphaOut).with(bgAlphaIn).with(SmallAlphaIn);
        setAll.play(SmallAlphaIn).before(topAlphaIn);
        setAll.play(topAlphaIn).with(bgScaleX).with(bgScaleY);
        setAll.play(bgScaleY).before(topAlpha1);
        setAll.play(topAlpha1).with(bgAlpha1);
        setAll.play(bgAlpha1).before(topAlpha2);
        setAll.play(topAlpha2).with(bgAlpha2).with(SmallScaleX).with(SmallScaleY);
        setAll.play(SmallScaleY).before(SmallScaleX2);
        setAll.play(SmallScaleX2).with(SmallScaleY2);
        setAll.play(SmallScaleY2).before(topAlphaEnd);
        setAll.play(topAlphaEnd).with(bgAlphaEnd).after(2000);

        set0.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 放大镜翻转动画
                RotationYAnimation rotationYAnimation = new RotationYAnimation();
                rotationYAnimation.setDuration(250);
                transformAniBigIcon.startAnimation(rotationYAnimation);

                setAll.start();
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        setAll.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                transformAniBigIcon.setScaleX(1.0f);
                transformAniBigIcon.setScaleY(1.0f);

                transformAniSmallIcon.setScaleX(1.0f);
                transformAniSmallIcon.setScaleY(1.0f);

                transFormAniBg.setScaleX(1.0f);
                transFormAniBg.setScaleY(1.0f);

                transformAniTop.setScaleX(1.0f);
                transformAniTop.setScaleY(1.0f);

                if (isFlay) {
                    setEnd.start();
                } else {
                    llDivOne.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        setEnd.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation) {
                llDivOne.setVisibility(View.GONE);
                transformAniSmallIcon.setScaleX(1.0f);
                transformAniSmallIcon.setScaleY(1.0f);

                AnimatorSet restoreSet = new AnimatorSet();
                ObjectAnimator transformXRe = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationX", 0f, 0f);
                ObjectAnimator transformYRe = ObjectAnimator.ofFloat(transformAniSmallIcon, "translationY", 0f, 0f);
                restoreSet.setInterpolator(new AccelerateInterpolator());
                //同时执行这两个动画
                restoreSet.playTogether(transformXRe, transformYRe);
                restoreSet.setDuration(0);
                restoreSet.start();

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
