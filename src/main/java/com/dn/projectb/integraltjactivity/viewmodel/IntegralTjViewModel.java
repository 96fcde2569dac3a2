/*
 * Posts a deep task submission as one multipart request and reports the outcome through a LiveData
 * created for each call. submitTask sends the task id, the text and the screenshot files,
 * registers the request with the model built by createModel, and sets the result only on success.
 */
package com.dn.projectb.integraltjactivity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dn.projectb.integraltjactivity.dto.SubmitResult;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.network.exception.ApiException;
import com.obvadex.optimize.AppContext;
import com.obvadex.optimize.HttpCallback;
import com.obvadex.optimize.HttpManager;
import com.obvadex.optimize.LiveDataModel;
import com.obvadex.optimize.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 提交深度任务：任务 id、填写的文字和截图作 multipart 上传（截图部分名为 files）。
 * 成功时返回的 LiveData 收到结果；失败时提示服务器的消息，LiveData 不收到任何值。
 */
public class IntegralTjViewModel extends BaseLiveDataViewModel<LiveDataModel> {

    static final String URL = "https://products.api.example/v10mogul/integralwall/deep/submit";

    @Override
    public LiveDataModel createModel() {
        return new LiveDataModel();
    }

    /**
     * Each call returns a fresh LiveData, so the caller must observe this return value; on failure
     * it never receives a value, so observers must not wait for one.
     */
    public LiveData<SubmitResult> submitTask(int taskId, String text, List<File> files) {
        MutableLiveData<SubmitResult> result = new MutableLiveData<>();
        mModel.addDisposable(HttpManager.post(URL)
                .params("taskId", String.valueOf(taskId))
                .params("text", text)
                .addFileParams("files", files)
                .execute(new HttpCallback<SubmitResult>() {
                    @Override
                    public void onSuccess(SubmitResult data) {
                        result.setValue(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showToast(AppContext.get(), e.getMessage());
                    }
                }));
        return result;
    }
}
