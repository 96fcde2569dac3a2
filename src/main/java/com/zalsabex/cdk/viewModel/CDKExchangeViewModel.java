/*
 * View model for the exchange-record screen. initModel creates a CDKModel, registers this object
 * as its listener and requests the records with arguments (1, 1000). onLoadFinish passes any List
 * result to the page view's pageData. Completion and failure callbacks are ignored, so a failed
 * request leaves the screen as it was.
 */
package com.zalsabex.cdk.viewModel;

import android.content.Context;

import com.obvadex.optimize.CDKExchangeView;
import com.obvadex.optimize.CDKModel;
import com.obvadex.optimize.ModelRequest;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.zalsabex.cdk.bean.RecordBean;
import com.zalsabex.mall.databinding.MallActivityCDKExchangeRecordBinding;

import java.util.List;

public class CDKExchangeViewModel extends MvmBaseViewModel<CDKExchangeView, CDKModel>
    implements IModelListener {

    public MallActivityCDKExchangeRecordBinding mBinding;

    public void setBinding(MallActivityCDKExchangeRecordBinding binding) {
        mBinding = binding;
    }

    @Override
    public void initModel(Context context) {
        model = new CDKModel();
        model.register(this);
        model.requestRecords(1, 1000);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onLoadFinish(ModelRequest request, Object data) {

        // Any List payload is treated as a list of RecordBean. The generic cast is not checked at
        // runtime, so a wrong element type would only fail once an element is read.
        if (data instanceof List) {
            refreshPage((List<RecordBean>) data);
        }
    }

    @Override
    public void onLoadFail(ModelRequest request, String msg) {

    }

    private void refreshPage(List<RecordBean> recordBeans) {
        // Results are dropped if the page view is no longer attached.
        if (getPageView() == null || recordBeans == null) return;
        getPageView().pageData(recordBeans);
    }


}
