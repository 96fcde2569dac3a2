/*
 * Fetches update info for the installed version and, when asked, downloads the new package. It
 * hands both results to the home activity by name through ARouteHelper instead of returning them.
 * Both outcomes of the update request call updateLogic, with an empty bean standing in for a
 * failure or a null body. downloadApk runs the download on an IO thread and passes the saved file
 * path to downLoadEnd on the main thread, or shows a toast on any failure.
 */
package com.obvadex.mine.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.drouter.ARouteHelper;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.optimize.DensityUtils;
import com.obvadex.optimize.HttpCallback;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.ToastUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置服务 /mina/stting：取更新信息交给首页（MainActivity.updateLogic），下载新版安装包后把文件路径交给首页
 * （MainActivity.downLoadEnd）。首页以 "com.synevia.main.ui.MainActivity" 绑定在 ARouteHelper 上。
 */
@Route(path = "/mina/stting")
public class SettingProvider implements IProvider {

    /**
     * Name that ARouteHelper.invoke uses to reach the receiver of updateLogic and downLoadEnd.
     */
    static final String MAIN = "com.synevia.main.ui.MainActivity";
    static final String UPDATE_URL = "https://commercial-products.example/v10mogul/appUpdate";

    /**
     * Nothing to set up, since each call builds its own request.
     */
    @Override
    public void init(Context context) {
    }

    /** 取不到更新信息时按 "没有新版本" 交给首页，首页照常往下走新人福利。 */
    public void getUpdateData() {
        // Sends the installed version code and bypasses the cache, so an old answer is never
        // reused.
        HttpManager.get(UPDATE_URL)
                .params("version_code", String.valueOf(DensityUtils.getVersionCode()))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new HttpCallback<ApplyUpdataBean>() {
                    @Override
                    public void onSuccess(ApplyUpdataBean bean) {
                        // A null body is passed on as an empty bean, so the home page always
                        // receives a bean.
                        ARouteHelper.invoke(MAIN, "updateLogic", bean != null ? bean : new ApplyUpdataBean());
                    }

                    @Override
                    public void onError(ApiException e) {
                        ARouteHelper.invoke(MAIN, "updateLogic", new ApplyUpdataBean());
                    }
                });
    }

    /** 把 apk_url 下载到应用的 files/apk/ 下，文件名取地址的最后一段。 */
    public void downloadApk(Activity activity, ApplyUpdataBean bean) {
        File dir = new File(activity.getFilesDir(), "apk");
        String url = bean.getApk_url();
        // The name is everything after the last slash, e.g. .../v2/app.apk gives app.apk; a URL
        // without a slash keeps the whole string, since lastIndexOf returns -1.
        File apk = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        // fromCallable delays the blocking call until subscription, and subscribeOn moves that to
        // the IO scheduler.
        Single.fromCallable(() -> {
            okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
            try (okhttp3.Response response = HttpManager.client().newCall(request).execute()) {
                // A status outside 2xx becomes an error, so the toast shows and downLoadEnd is not
                // called.
                if (!response.isSuccessful()) {
                    throw new ApiException(response.code(), "HTTP " + response.code());
                }
                // Creates files/apk before the copy, which needs the parent directory to exist.
                dir.mkdirs();
                try (InputStream in = response.body().byteStream()) {
                    // Overwrites a file of the same name left by an earlier download.
                    Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Reached only after a full copy; any exception above skips this and goes to the error
            // consumer.
            return apk.getAbsolutePath();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                path -> ARouteHelper.invoke(MAIN, "downLoadEnd", path),
                e -> ToastUtils.showToast(activity, "下载失败，请稍后重试"));
    }
}
