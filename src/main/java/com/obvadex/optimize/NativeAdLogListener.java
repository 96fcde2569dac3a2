/*
 * Native ad listener that only logs exposure and click events. Errors are ignored, and the
 * constructor's model argument is not kept.
 */
package com.obvadex.optimize;

import com.obvadex.b.main.info.NativeAdListener;
import com.obvadex.lib.common.utils.L;

public class NativeAdLogListener implements NativeAdListener {

    public NativeAdLogListener(NativeAdModel infoModel) {
    }

    @Override
    public void onADExposed() {
        L.i("曝光成功");
    }

    @Override
    public void onADClicked() {
        L.i("点击成功");
    }

    @Override
    public void onADError(String message) {
    }
}
