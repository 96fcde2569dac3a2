package com.obvadex.optimize

import com.airbnb.epoxy.EpoxyModel

// Epoxy's row model under the name the walk mall's list controllers use.
typealias ItemModel<T> = EpoxyModel<T>
