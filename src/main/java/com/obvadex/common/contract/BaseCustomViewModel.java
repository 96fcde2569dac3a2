package com.obvadex.common.contract;

import androidx.databinding.BaseObservable;

/**
 * Base of the beans shown in bound layouts and list adapters: an observable whose setters notify
 * their BR ids.
 */
public class BaseCustomViewModel extends BaseObservable {
}
