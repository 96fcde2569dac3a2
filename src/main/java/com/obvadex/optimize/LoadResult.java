package com.obvadex.optimize;

/**
 * Result handed to {@link OnResultListener}.
 */
public class LoadResult {
}
