/*
 * Serves the atlas screen by forwarding each request to an AltasModel and returning the LiveData
 * the model hands back, without changing arguments or results. setDataBinding registers this view
 * model as the binding's listener and keeps the AtlasActivity, so layout click handlers and
 * mActivity work only after that call.
 */
package com.obvadex.blindbox.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.blindbox.bean.AltasExchangeBean;
import com.obvadex.blindbox.bean.AltasListBean;
import com.obvadex.blindbox.bean.AltasSkinBean;
import com.obvadex.blindbox.bean.AtlasSkinBean;
import com.obvadex.blindbox.databinding.BlindAltasActivityBinding;
import com.obvadex.blindbox.model.AltasModel;
import com.obvadex.blindbox.ui.AtlasActivity;

public class AltasViewModel extends BaseLiveDataViewModel<AltasModel> {

    /**
     * Null until setDataBinding runs; nothing in this class clears it.
     */
    public AtlasActivity mActivity;

    /**
     * 获取图鉴列表数据
     *
     * @param game
     */
    public MutableLiveData<AltasListBean> getAltasList(String game) {
        return mModel.getAltasList(game);
    }

    /**
     * 获取图鉴皮肤列表数据
     *
     * @param game
     * @param groupId
     */
    public MutableLiveData<AltasSkinBean> getAltasSkinList(String game,String groupId) {
        return mModel.getAltasSkinList(game,groupId);
    }

    /**
     * 图鉴兑换
     *
     * @param skinId
     */
    public MutableLiveData<AltasExchangeBean> exchangeAltas(int skinId) {
        return mModel.exchangeAltas(skinId);
    }

    /**
     * 领取
     *
     * @param skinId
     */
    public MutableLiveData<AtlasSkinBean> receiver(int skinId) {
        return mModel.receiver(skinId);
    }

    /**
     * 初始化  dataBinding
     *
     * @param dataBinding 绑定
     */
    public void setDataBinding(BlindAltasActivityBinding dataBinding, AtlasActivity activity) {
        // Lets layout expressions call public methods of this view model as click handlers.
        dataBinding.setListener(this);
        mActivity = activity;
    }

    @Override
    public AltasModel createModel() {
        // Returns a fresh AltasModel on every call.
        return new AltasModel();
    }

}
