/*
 * Sends the lottery-chance task requests and turns each reply into a ModelRequest callback. Each
 * request starts from NewsManager's auth request. loadTasks, reportTask and addScore all pass
 * their replies through answer, which calls loadSuccess with a payload on an ok result and
 * loadFail with the message otherwise. The payload differs per request: the parsed task list, a
 * new LuckScoreAddBean, or a LocalUpdateBean carrying the task id. bindWeChat sends nothing until
 * WeChat authorization returns. On success it reaches the view model through ARouteHelper instead
 * of loadSuccess.
 */
package com.obvadex.optimize;

import com.dn.drouter.ARouteHelper;
import com.host.signin.WechatAuth;
import com.obvadex.lib.common.net.HttpResult;
import com.obvadex.lib.common.net.HttpResultListener;
import com.obvadex.lib.common.net.RequestParams;
import com.obvadex.lucklottery.bean.LocalUpdateBean;
import com.obvadex.lucklottery.bean.LuckOowBean;
import com.obvadex.lucklottery.bean.LuckScoreAddBean;

/**
 * 抽奖机会任务（任务服务 ApiUrls，与资讯任务同一套接口，带登录 token）：任务列表、记下完成的任务
 * （结果 LocalUpdateBean）、领取奖励（结果 LuckScoreAddBean）、绑定微信。
 */
public class LuckOowModel extends ModelRequest {

    /**
     * Task group of the last list request; it starts as "draw", so load() before any loadTasks
     * call fetches that group.
     */
    private String type = "draw";

    @Override
    public void load() {
        loadTasks(type);
    }

    /** type 为任务分组 */
    public void loadTasks(String type) {
        // Stored before sending so that a later load() asks for the same group again.
        this.type = type;
        NewsManager.getInstance().createAuthRequest()
                .addParams("group_name", type)
                .setRequestUrl(ApiUrls.taskListUrl)
                .setMethod(true)
                .setRequestListener(new HttpResultListener<LuckOowBean>() {
                    @Override
                    public void complete(RequestParams params, String response, HttpResult<LuckOowBean> result) {
                        // The parsed LuckOowBean in result.data becomes the success payload.
                        answer(result, result.data);
                    }
                })
                .build().send();
    }

    /** 领取任务 id 的奖励 */
    public void reportTask(int id, int isAppend) {
        NewsManager.getInstance().createAuthRequest()
                .addParams("id", id)
                .addParams("is_append", isAppend)
                .setRequestUrl(ApiUrls.taskUpdateUrl)
                .setRequestListener(new HttpResultListener<Object>() {
                    @Override
                    public void complete(RequestParams params, String response, HttpResult<Object> result) {
                        // The reply body is never read: success carries a newly built
                        // LuckScoreAddBean, which only marks that a reward claim went through.
                        answer(result, new LuckScoreAddBean());
                    }
                })
                .build().send();
    }

    /** 记下任务 id 完成了一次；loop 为 1 时是不限次数的循环任务 */
    public void addScore(int id, int loop) {
        NewsManager.getInstance().createAuthRequest()
                .addParams("id", id)
                .addParams("loop", loop)
                .setRequestUrl(ApiUrls.scoreAddUrl)
                .setRequestListener(new HttpResultListener<Object>() {
                    @Override
                    public void complete(RequestParams params, String response, HttpResult<Object> result) {
                        // The task id captured from the argument rides in the LocalUpdateBean, so
                        // a listener can tell which task was recorded.
                        answer(result, new LocalUpdateBean(id));
                    }
                })
                .build().send();
    }

    /** 微信授权后把微信绑定到当前用户，成功后交给任务列表记下"绑定微信"任务 */
    public void bindWeChat() {
        // The bind request is built only inside the authorization callback, with the openId it
        // yields; authorize is given the current top activity.
        WechatAuth.authorize(ActivityStack.getInstance().getTopActivity(), openId -> NewsManager.getInstance().createAuthRequest()
                .addParams("openId", openId)
                .setRequestUrl(ApiUrls.bindUrl)
                .setRequestListener(new HttpResultListener<Object>() {
                    @Override
                    public void complete(RequestParams params, String response, HttpResult<Object> result) {
                        if (result.isResultOk()) {
                            // Success skips loadSuccess, so model listeners hear nothing here;
                            // only a failure reaches them, through loadFail.
                            ARouteHelper.invoke("com.obvadex.lucklottery.viewModel.LuckOowViewModel", "onScoreAdds", 0, 0);
                        } else {
                            loadFail(result.msg);
                        }
                    }
                })
                .build().send());
    }

    /**
     * An ok result sends data to every listener through loadSuccess; any other result sends
     * result.msg through loadFail.
     */
    private void answer(HttpResult<?> result, Object data) {
        if (result.isResultOk()) {
            loadSuccess(data);
        } else {
            loadFail(result.msg);
        }
    }
}
