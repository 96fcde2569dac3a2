package com.obvadex.optimize;

import androidx.lifecycle.ViewModel;

/**
 * MainActivity 的 ViewModel 类型；首页没有自己的数据，getViewModel() 返回 null。
 */
public class MainViewModel extends ViewModel {
}
