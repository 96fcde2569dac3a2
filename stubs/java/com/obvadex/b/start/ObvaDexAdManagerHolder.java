package com.obvadex.b.start;

import com.obvadex.b.main.ObvaDexAdNative;

/**
 * Stands in for the ObvaDex ad SDK's entry point, which hands out its ad loaders.
 */
public final class ObvaDexAdManagerHolder {
    private static final ObvaDexAdManagerHolder INSTANCE = new ObvaDexAdManagerHolder();

    public static ObvaDexAdManagerHolder get() {
        return INSTANCE;
    }

    public ObvaDexAdNative createObvaDexAdNative() {
        return new ObvaDexAdNative();
    }
}
