package com.obvadex.optimize;

/** okio 的 Timeout。 */
public class StreamTimeout extends okio.Timeout {
}
