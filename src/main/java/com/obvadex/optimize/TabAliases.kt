package com.obvadex.optimize

import android.content.Context

// The tab-library names GameTabAdapter.kt uses for the title-view and indicator contracts.
typealias IPagerTitleView = SelectionListener
typealias IPagerIndicator = PagerIndicator

/** dp to px for the tab indicator sizes. */
fun dpToPx(context: Context, dp: Double): Float = (dp * context.resources.displayMetrics.density).toFloat()
