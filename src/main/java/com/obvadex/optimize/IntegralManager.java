/*
 * Holds the list of unfinished trial tasks in a LiveData, loaded from the integral list endpoint
 * with type "score"; getInstance returns one shared instance. refreshData replaces the list, and
 * completeTask removes one entry and republishes it. showDialog reads the list to decide whether
 * to open the gift dialog, wait for the first load, or report cancel at once. A null value means
 * no load has succeeded yet.
 */
package com.obvadex.optimize;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.bean.IntegralDto;
import com.obvadex.integral.widget.IntegralGetGiftDialog;
import com.obvadex.network.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分墙（应用试玩领礼券）：读取还没完成的试玩任务，有任务时弹出礼包弹框。IntegralTaskManager 是它的别名。
 */
public class IntegralManager {

    static final String URL = IntegralListModel.HOST + "list";

    private static final IntegralManager INSTANCE = new IntegralManager();

    private final MutableLiveData<List<IntegralDto.DataBean>> tasks = new MutableLiveData<>();

    IntegralManager() {
    }

    public static IntegralManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        refreshData();
    }

    /** 重新读取任务列表（领过奖的任务不在其中）。 */
    public void refreshData() {
        JsonObject body = new JsonObject();
        body.addProperty("type", "score");
        HttpManager.post(URL).jsonBody(body.toString()).execute(new HttpCallback<IntegralDto>() {
            @Override
            public void onSuccess(IntegralDto data) {
                // Copying into a new ArrayList lets completeTask remove entries without touching
                // the response object's list.
                tasks.setValue(new ArrayList<>(data.list));
            }

            @Override
            public void onError(ApiException e) {
                // On failure the value is left as it was, so a list that was never loaded stays
                // null.
                ErrorLogger.log(e);
            }
        });
    }

    /** 还要做的试玩任务；还没读到时为 null。 */
    public List<IntegralDto.DataBean> getTaskList() {
        return tasks.getValue();
    }

    /** 任务已完成（应用打开过）：它不再出现在礼包里。 */
    public void completeTask(IntegralDto.DataBean bean) {
        List<IntegralDto.DataBean> list = tasks.getValue();
        // remove matches by equals. Calling setValue again with the same list object is what
        // notifies observers.
        if (list != null && list.remove(bean)) {
            tasks.setValue(list);
        }
    }

    /**
     * 有任务时弹出礼包弹框。任务还没读到而 isObserver 时，等读到再弹（只弹一次）；
     * 否则没有可弹的，直接告诉 cancelListener。
     */
    public void showDialog(FragmentActivity activity, AbstractFragmentDialog.CancelListener cancelListener, boolean isObserver) {
        List<IntegralDto.DataBean> list = tasks.getValue();
        if (list != null && !list.isEmpty()) {
            new IntegralGetGiftDialog().setCancelListener(cancelListener).show(activity.getSupportFragmentManager(), "IntegralGetGiftDialog");
        } else if (list == null && isObserver) {
            // The observer is bound to the activity's lifecycle. If no load ever succeeds, it is
            // dropped when the activity is destroyed, without showing anything.
            tasks.observe(activity, new Observer<List<IntegralDto.DataBean>>() {
                @Override
                public void onChanged(List<IntegralDto.DataBean> loaded) {
                    // The observer is removed before re-checking so later list changes cannot open
                    // the dialog again. The re-check passes false, so an empty loaded list goes
                    // straight to cancelListener.
                    tasks.removeObserver(this);
                    showDialog(activity, cancelListener, false);
                }
            });
        } else if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }
}
