package com.obvadex.optimize;

/**
 * {@link MainSchedulers} 的别名。
 */
public class RxSchedulers extends MainSchedulers {
}
