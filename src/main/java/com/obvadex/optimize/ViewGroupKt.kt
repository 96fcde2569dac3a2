/*
 * Inflates a layout with this group supplying layout params but without attaching it, so the
 * caller must add the view.
 */
package com.obvadex.optimize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
