/*
 * Drives the task list on the lottery page. initModel creates a LuckOowModel, registers this class
 * as its listener and requests the "draw" tasks; onLoadFinish then routes each model result by its
 * type. Task lists replace tasksList and go to the page view, local-update results report their
 * task, and score-add results trigger a new task load, so each accepted score add ends in a list
 * refresh. taskItemClick dispatches a tapped task by action code and, for several actions, by
 * status. The onScoreAdds overloads look tasks up in tasksList to decide whether a score is added
 * as a looping task.
 */
package com.obvadex.lucklottery.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dn.drouter.ARouteHelper;
import com.obvadex.optimize.EventReporter;
import com.obvadex.optimize.Logger;
import com.obvadex.optimize.LuckOowModel;
import com.obvadex.optimize.LuckOowView;
import com.obvadex.optimize.ModelRequest;
import com.obvadex.optimize.NewsVideoRouter;
import com.obvadex.optimize.ParamsBuilder;
import com.obvadex.optimize.RouteProvider;
import com.obvadex.optimize.StatConstants;
import com.obvadex.base.activity.MvvmBaseActivity;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.lucklottery.bean.LocalUpdateBean;
import com.obvadex.lucklottery.bean.LuckOowBean;
import com.obvadex.lucklottery.bean.LuckScoreAddBean;
import com.obvadex.lucklottery.databinding.LuckOowFragmentLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class LuckOowViewModel extends MvmBaseViewModel<LuckOowView, LuckOowModel> implements IModelListener {


    /**
     * Set only by the two-argument setDataBinding.
     */
    public MvvmBaseActivity baseActivity;
    //数据类
    public LuckOowFragmentLayoutBinding dataBinding;
    /**
     * Created lazily in getCurrentName, so reading the field directly can give null.
     */
    public MutableLiveData<LuckOowFragmentLayoutBinding> currentName;

    public Context mContext;

    /**
     * Holds the latest "draw" task list; the onScoreAdds overloads search it, so before the first
     * load they find no match.
     */
    public List<LuckOowBean.TasksBean> tasksList = new ArrayList<LuckOowBean.TasksBean>();

    public void setDataBinding(LuckOowFragmentLayoutBinding dataBinding) {
        this.dataBinding = dataBinding;
    }

    public void setDataBinding(LuckOowFragmentLayoutBinding dataBinding, MvvmBaseActivity activity) {
        this.dataBinding = dataBinding;
        this.baseActivity = activity;
    }

    public MutableLiveData<LuckOowFragmentLayoutBinding> getCurrentName() {
        if (currentName == null) {
            currentName = new MutableLiveData<>();
        }
        return currentName;
    }

    @Override
    public void initModel(Context context) {
        mContext = context;
        model = new LuckOowModel();
        model.register(this);
        // The first load is requested right after registering, so its result reaches onLoadFinish.
        getTaskList();
    }


    /**
     * 刷新一下任务列表数据
     */
    public void getTaskList() {
        if (model != null) {
            // The type "draw" is the only one that refreshTasksList accepts.
            model.loadTasks("draw");
        }
    }


    @Override
    public void onLoadFail(ModelRequest request, String msg) {

    }

    /**
     * 任务item点击事件
     */
    public void taskItemClick(LuckOowBean.TasksBean itemBean) {
        // The action code selects the kind of task; codes not listed here are ignored.
        switch (itemBean.getAction()) {
            //邀请好友
            case 3:
                // Status 0 starts the invite flow with an event; status 2 reports the finished
                // task through model.reportTask; any other status does nothing. The other
                // status-based cases follow the same pattern.
                switch (itemBean.getStatus()) {
                    case 0:
                        EventReporter.report(mContext, "luck_draw_share");
                        inviteFriends();
                        break;
                    case 2:
                        if (model != null) {
                            model.reportTask(itemBean.getId(), 0);
                        }
                        break;
                    default:
                        break;
                }
              
                break;
            //网页链接
            case 2://
                // Web tasks open the item's own location with an empty title, whatever their
                // status.
                RouteProvider.get().build("/web/webActivity")
                        .withString("title", "")
                        .withString("url", itemBean.getLocation())
                        .navigation();
                break;
            //绑定微信
            case 7:
                switch (itemBean.getStatus()) {
                    case 0:
                        bindWeChat();
                        break;
                    case 2:
                        if (model != null) {
                            model.reportTask(itemBean.getId(), 0);
                        }
                        break;
                    default:
                        break;
                }
                break;
            //填写邀请码
            case 0:
                switch (itemBean.getStatus()) {
                    case 0:
                        // Only the task named exactly with the invite-code label is routed; other
                        // action-0 tasks at status 0 do nothing.
                        if (itemBean.getName().equals("填写邀请码")) {
                            ARouteHelper.invoke("com.synevia.main.ui.MainActivity", "onWelfareItemView");
                        }
                        break;
                    case 2:
                        if (model != null) {
                            model.reportTask(itemBean.getId(), 0);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 14:
                switch (itemBean.getStatus()) {
                    case 0:
                        if (mContext != null) {
                            EventReporter.report(mContext, "luck_draw_register");
                            // Skipped entirely when mContext is null, event included.
                            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "signInListDialog", mContext);
                        }
                        break;
                    case 2:
                        if (model != null) {
                            model.reportTask(itemBean.getId(), 0);
                        }
                        break;
                }
                break;
            //观看新闻
            case 5:
                showNews();
                break;
            case 18:
                RouteProvider.get().build("/guess/GuessActivity").navigation(mContext);
                break;
            //观看视频
            case 4:
                showVideo();
                break;
            //广告 观看视频
            case 1:
                switch (itemBean.getStatus()) {
                    case 0:
                        EventReporter.report(mContext, "luck_draw_video");
                        // The task id is among the arguments given to the video route.
                        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo", mContext, 30, 0, itemBean.getId(), "");
                        break;
                    case 2:
                        if (model != null) {
                            model.reportTask(itemBean.getId(), 0);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 邀请好友
     */
    public void inviteFriends() {
        EventReporter.report(mContext, StatConstants.INVITE_FRIENDS);
        RouteProvider.get().build("/web/webActivity")
                .withString("title", "邀请好友")
                .withString("url", "https://web.example/invite/index.html#/invitation")
                .navigation();
    }

    /**
     * 新闻页面
     */
    public void showNews() {
        EventReporter.report(mContext, StatConstants.NEWS);
        NewsVideoRouter.openNews(mContext, ParamsBuilder.of("userId", "0"));
    }

    /**
     * 视频页面
     */
    public void showVideo() {
        EventReporter.report(mContext, StatConstants.VIDEO);

        NewsVideoRouter.openVideo(mContext, ParamsBuilder.of("userId", "0"));
    }

    /**
     * 绑定微信任务
     */
    public void bindWeChat() {
        if (model != null) {
            model.bindWeChat();
        }
    }

    /**
     * 相应model接口的数据
     */
    @Override
    public void onLoadFinish(ModelRequest request, Object object) {
        // Results are told apart by instanceof; any other type is ignored.
        if (object instanceof LuckOowBean) {
            LuckOowBean bean = (LuckOowBean) object;
            refreshTasksList(bean);
        } else if (object instanceof LocalUpdateBean) {
            LocalUpdateBean bean = (LocalUpdateBean) object;
            onLocalScoreAdd(bean.getTaskId());
        } else if (object instanceof LuckScoreAddBean) {
            //数据上报成功,刷新任务列表
            getTaskList();
        }
    }


    @Override
    public void onComplete() {

    }

    /**
     * 刷新数据
     */
    private void refreshTasksList(LuckOowBean bean) {
        // Without an attached page view the result is dropped entirely, so tasksList also keeps
        // its old contents.
        if (getPageView() == null) {
            return;
        }
        // Only lists of type "draw" are used. tasksList is replaced by each load's tasks.
        if (bean.getType().equals("draw")) {
            // The view and tasksList both get the same bean.getTasks() list; the view is given it
            // first.
            getPageView().showTaskList(bean.getTasks());
            tasksList.clear();
            tasksList.addAll(bean.getTasks());
        }
    }

    private void onLocalScoreAdd(int taskId) {
        if (model != null) {
            // Reports with the same second argument, 0, that status-2 taps use.
            model.reportTask(taskId, 0);
        }
    }

    /**
     * 按任务id上报
     */
    public void onScoreAdds(int id) {
        Logger.log("onScoreAdds:" + id);
        //total_num 为 -1 的任务按循环任务上报
        boolean loop = false;
        // The scan has no break, so the last task with a matching id decides. For example, id 12
        // with total_num -1 gives addScore(12, 1); an id not in the list gives addScore(id, 0).
        for (int i = 0; i < tasksList.size(); i++) {
            if (id == tasksList.get(i).getId()) {
                loop = tasksList.get(i).getTotal_num() == -1;
            }
        }
        if (model != null) {
            model.addScore(id, loop ? 1 : 0);
        }
    }

    /**
     * 绑定微信,上报状态
     */
    public void onScoreAdds(int id, int isLoop) {
        // The task id comes from tasksList by name, not from the parameters. The scan stops at the
        // first match, and with no match it sends addScore(0, 0).
        EventReporter.report(mContext, StatConstants.BIND_WECHAT);
        int taskId = 0;
        boolean loop = false;
        for (int i = 0; i < tasksList.size(); i++) {
            if ("绑定微信".equals(tasksList.get(i).getName())) {
                taskId = tasksList.get(i).getId();
                if (tasksList.get(i).getTotal_num() == -1) {
                    loop = true;
                }
                break;
            }
        }
        if (model != null) {
            model.addScore(taskId, loop ? 1 : 0);
        }
    }

    /**
     * 填写邀请码
     */
    public void onScoreAdds(int id, int isLoop, int writeCode) {
        // Works like the bind overload but reports no event and has no break, so the last task
        // with the invite-code label wins; with no match it sends addScore(0, 0).
        int taskId = 0;
        boolean loop = false;
        for (int i = 0; i < tasksList.size(); i++) {
            if ("填写邀请码".equals(tasksList.get(i).getName())) {
                taskId = tasksList.get(i).getId();
                loop = tasksList.get(i).getTotal_num() == -1;
            }
        }

        if (model != null) {
            model.addScore(taskId, loop ? 1 : 0);
        }
    }

    /**
     * 邀请好友
     */
    public void onScoreAdds(int id, int isLoop, int inviteFriends, int inttt) {
        // The same lookup for the invite-friends label: the last match wins, and with no match it
        // sends task id 0.
        int taskId = 0;
        boolean loop = false;
        for (int i = 0; i < tasksList.size(); i++) {
            if ("邀请好友".equals(tasksList.get(i).getName())) {
                taskId = tasksList.get(i).getId();
                loop = tasksList.get(i).getTotal_num() == -1;
            }
        }
        if (model != null) {
            model.addScore(taskId, loop ? 1 : 0);
        }
    }

}
