/*
 * Sends the trial-task requests to the integral wall host and passes each result to the page's
 * ViewCallback. The deep-task list is the exception: it is posted to a LiveData instead. Every
 * request goes through post, which adds its subscription to the base class's CompositeDisposable,
 * so unDisposable stops them all. Failures never reach the callback; Answer shows the server
 * message as a toast.
 */
package com.obvadex.optimize;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.module.integral.list.bean.IntegralActiveDto;
import com.obvadex.module.integral.list.bean.IntegralReward;
import com.obvadex.module.integral.list.bean.OperateDto;
import com.obvadex.module.integral.list.viewmodel.IntegralListViewModel;
import com.obvadex.network.exception.ApiException;

/**
 * 积分任务列表的请求。结果经 ViewCallback.loadFinish 交给页面：试玩任务列表 {@link IntegralDto}、
 * 领到的奖励 {@link IntegralReward}、领取的深度任务 {@link OperateDto}、看完视频后的次数（String）；
 * 深度任务列表进 {@link #tasks()}。失败时提示服务器的消息。
 */
public class IntegralListModel extends LiveDataModel {

    /**
     * Shared with IntegralManager, which requests the same list endpoint.
     */
    static final String HOST = "https://products.api.example/v10mogul/integralwall/";

    private final MutableLiveData<IntegralActiveDto> tasks = new MutableLiveData<>();
    /**
     * May be null, in which case finish drops results.
     */
    private IntegralListViewModel.ViewCallback callBack;

    public void setCallBack(IntegralListViewModel.ViewCallback callBack) {
        this.callBack = callBack;
    }

    /** 深度任务列表，每次 loadActiveTask 后更新。 */
    public LiveData<IntegralActiveDto> tasks() {
        return tasks;
    }

    /** 读取 taskType（奖励记入 "active" 活跃度或 "score" 金币）的试玩任务和深度任务。 */
    public void loadActiveTask(String taskType) {
        JsonObject body = new JsonObject();
        body.addProperty("type", taskType);
        // Both requests carry the same type body and complete independently. The list result and
        // the deep-task LiveData can therefore arrive in either order.
        post("list", body, new Answer<IntegralDto>() {
            @Override
            public void onSuccess(IntegralDto data) {
                finish(data);
            }
        });
        post("deep/list", body, new Answer<IntegralActiveDto>() {
            @Override
            public void onSuccess(IntegralActiveDto data) {
                tasks.setValue(data);
            }
        });
    }

    /** 领取试玩任务 id 的奖励。 */
    public void requestReward(int id, String taskType) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("type", taskType);
        post("receive", body, new Answer<IntegralReward>() {
            @Override
            public void onSuccess(IntegralReward data) {
                finish(data);
            }
        });
    }

    /** 操作深度任务（operateType 1 领取）。 */
    public void operate(int taskId, int operateType) {
        JsonObject body = new JsonObject();
        body.addProperty("taskId", taskId);
        body.addProperty("operateType", operateType);
        post("deep/operate", body, new Answer<OperateDto>() {
            @Override
            public void onSuccess(OperateDto data) {
                finish(data);
            }
        });
    }

    /** 看完一个激励视频：服务器记一次。 */
    public void updateWatchCount() {
        // Sends an empty JSON object as the body; the returned String reaches the page through
        // loadFinish.
        post("video/watch", new JsonObject(), new Answer<String>() {
            @Override
            public void onSuccess(String data) {
                finish(data);
            }
        });
    }

    private void finish(Object data) {
        if (callBack != null) {
            callBack.loadFinish(data);
        }
    }

    /**
     * The body is serialized here, so one JsonObject can be reused across calls, as loadActiveTask
     * does.
     */
    private <T> void post(String path, JsonObject body, Answer<T> answer) {
        addDisposable(HttpManager.post(HOST + path).jsonBody(body.toString()).execute(answer));
    }

    /**
     * Subclasses supply only onSuccess. Errors are shown as a toast on the application context and
     * are not passed to the callback.
     */
    private abstract static class Answer<T> extends HttpCallback<T> {
        @Override
        public void onError(ApiException e) {
            ToastUtils.showToast(AppContext.get(), e.getMessage());
        }
    }
}
