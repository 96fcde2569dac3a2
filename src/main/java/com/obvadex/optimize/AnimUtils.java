/*
 * Starts view animations. shine rotates a view linearly without end and stops itself when the view
 * leaves its window.
 */
package com.obvadex.optimize;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 视图动画。
 */
public class AnimUtils {

    /** 光芒：view 每 duration 毫秒匀速转一圈，一直转到 view 离开窗口。 */
    public static ObjectAnimator shine(View view, int duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // With INFINITE repeat the animator never ends by itself, so the detach listener below is
        // what stops it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (listener != null) {
            animator.addListener(listener);
        }
        // Reattaching does nothing, so a view that was detached stays still until shine is called
        // again.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        animator.start();
        return animator;
    }
}
