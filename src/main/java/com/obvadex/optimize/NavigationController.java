package com.obvadex.optimize;

/**
 * 底部导航控制器的类型；MainActivity 只声明了这个字段，底部标签由 TabAdapter 完成。
 */
public class NavigationController {
}
