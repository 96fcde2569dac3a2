package com.obvadex.optimize;

/** TimeoutSource 对 {@link StreamTimeout} 的叫法。 */
public class IoTimeout extends StreamTimeout {
}
