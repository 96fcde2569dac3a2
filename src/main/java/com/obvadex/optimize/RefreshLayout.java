package com.obvadex.optimize;

/**
 * {@link RefreshLayoutApi} under its other name.
 */
public interface RefreshLayout extends RefreshLayoutApi {
}
