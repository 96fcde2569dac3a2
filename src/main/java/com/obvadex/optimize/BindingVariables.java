package com.obvadex.optimize;

/**
 * Another name for {@link BindingVariable}.
 */
public class BindingVariables extends BindingVariable {
}
