/*
 * Callback that CollectCardAnimator invokes when its last stage ends.
 */
package com.obvadex.blindbox.weiget;

public interface OnAnimatorFinshListener {
    void onAnimatorFinsh();
}
