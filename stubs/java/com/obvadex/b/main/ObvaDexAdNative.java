package com.obvadex.b.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the ObvaDex ad SDK's native (feed) ad loader. A request with a position id gets,
 * on the main thread, as many placeholder ads as it asks for (no images); one without a position id
 * fails.
 */
public class ObvaDexAdNative {

    public interface ObvaDexNativesListener {
        void OnFailed(String message);

        void Success(List<ObvaDexAdNativeData> list);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void onCreateAdInformation(Context context, ObvaDexAD ad, ObvaDexNativesListener listener) {
        main.post(() -> {
            if (ad.getPositionId() == null || ad.getPositionId().isEmpty()) {
                listener.OnFailed("positionid is empty");
                return;
            }
            List<ObvaDexAdNativeData> ads = new ArrayList<>();
            for (int i = 0; i < ad.getAdCount(); i++) {
                ads.add(new ObvaDexAdNativeData(Collections.emptyList()));
            }
            listener.Success(ads);
        });
    }
}
