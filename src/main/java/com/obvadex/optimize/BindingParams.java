package com.obvadex.optimize;

/**
 * Another name for {@link BindingVariable}.
 */
public class BindingParams extends BindingVariable {
}
