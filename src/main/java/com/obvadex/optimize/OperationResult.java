package com.obvadex.optimize;

/**
 * Result handed to {@link ResultCallback}.
 */
public class OperationResult {
}
