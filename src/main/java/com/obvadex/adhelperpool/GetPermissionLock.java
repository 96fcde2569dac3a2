/*
 * Fetches the remote permission switch and stores it in PermissionLockHelper, where
 * AdMidController reads it before loading a reward video.
 */
package com.obvadex.adhelperpool;

import com.obvadex.optimize.GetRequest;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.RequestCallback;
import com.obvadex.optimize.UrlParamsUtils;
import com.obvadex.adhelperpool.bean.PermissionLockDto;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

/**
 * 获取权限开关
 */
public class GetPermissionLock {
    public static void getPermissionLock() {
        // The query string from UrlParamsUtils.buildQuery(false) is appended to the config
        // endpoint.
        GetRequest request = HttpManager.get("https://monetization.vendor.example/rule/v1/calculate/xylpf-permissionConfig-prod" + UrlParamsUtils.buildQuery(false));
        // NO_CACHE makes each call read the current remote setting.
        request.cacheMode(CacheMode.NO_CACHE);
        request.execute(new RequestCallback<PermissionLockDto>() {
            @Override
            public void onSuccess(PermissionLockDto dto) {
                // A null body leaves the stored switch unchanged.
                if (null != dto) {
                    PermissionLockHelper.getInstance().setPermissionLock(dto.permissionopen);
                }
            }

            // A failure also leaves the previous switch value in place.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
