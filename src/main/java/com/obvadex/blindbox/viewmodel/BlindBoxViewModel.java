/*
 * Drives the blind box fragment by forwarding coin, reward and game title requests to a
 * BlindBoxModel and by navigating to the atlas route for the current game. The fragment must set
 * game and call setDataBinding, which registers this object as the layout's listener, before a
 * click can reach goToAltas and act.
 */
package com.obvadex.blindbox.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.obvadex.optimize.RouteProvider;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.blindbox.bean.GameTitleBean;
import com.obvadex.blindbox.bean.GetRewardBean;
import com.obvadex.blindbox.bean.UserCoinBean;
import com.obvadex.blindbox.databinding.BlindBlindboxFragmentBinding;
import com.obvadex.blindbox.model.BlindBoxModel;

import java.util.List;

public class BlindBoxViewModel extends BaseLiveDataViewModel<BlindBoxModel> {

    public FragmentActivity mActivity;

    /**
     * Game key handed to the atlas route; while it is null or empty, goToAltas does nothing.
     */
    public String game;

    /**
     * 跳转图鉴页面
     *
     * @param view view
     */
    public void goToAltas(View view) {
        if(!TextUtils.isEmpty(game)){
            // Builds the "/BlindBox/altas" route and passes game under the "game" string key.
            RouteProvider.getInstance().build("/BlindBox/altas").withString("game",game).greenChannel().navigation();
        }
    }


    /**
     * 获取金币数据
     */
    public MutableLiveData<UserCoinBean> getUserCoinInfo() {
        return mModel.getUserCoinInfo();
    }

    /**
     * 领取任务奖励
     * @param id
     */
    public MutableLiveData<GetRewardBean> receive(int id) {
        // id selects the task whose reward is claimed; getReward takes no id but returns the same
        // bean type.
        return mModel.receive(id);
    }

    /**
     * 获取游戏标题
     */
    public MutableLiveData<List<GameTitleBean>> getGameTitle() {
        return mModel.getGameTitle();
    }

    /**
     * 领取任务的奖励
     */
    public MutableLiveData<GetRewardBean> getReward() {
        return mModel.getReward();
    }

    /**
     * 初始化  dataBinding
     *
     * @param dataBinding 绑定
     */
    public void setDataBinding(BlindBlindboxFragmentBinding dataBinding, FragmentActivity activity) {
        dataBinding.setListener(this);
        mActivity = activity;
    }

    @Override
    public BlindBoxModel createModel() {
        return new BlindBoxModel();
    }

}
