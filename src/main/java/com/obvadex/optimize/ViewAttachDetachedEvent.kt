/*
 * Event carrying one View; as a data class, its equality and hashCode follow that view.
 */
package com.obvadex.optimize

import android.view.View

data class ViewAttachDetachedEvent(val view: View): ViewEvent()
