package com.obvadex.optimize;

import java.util.HashMap;

/**
 * Binding variables a MvvmLazyLiveDataFragment sets on its binding: BR id → value.
 */
public class BindingVariable extends HashMap<Integer, Object> {
}
