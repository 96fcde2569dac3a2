/*
 * Single callback that CollectCardAnimator invokes when its animation sequence finishes.
 */
package com.obvadex.web.widget;

public interface OnAnimatorFinshListener {

    void onAnimatorFinsh();

}
