package com.obvadex.optimize;

/** TimeoutSource 对 {@link DataBuffer} 的叫法。 */
public class SegmentBuffer extends DataBuffer {
}
