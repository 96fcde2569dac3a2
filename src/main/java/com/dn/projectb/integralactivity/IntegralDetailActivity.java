/*
 * Detail screen for one task: onCreate wires the three buttons, and each onResume asks the view
 * model for the task and renders it through show, which also stores it in detail. The action and
 * download buttons do nothing until that first result arrives, and claiming a task fetches the
 * detail again once the operation answers. Submitting goes through RouteProvider to the submit
 * page with the task id and the image count.
 */
package com.dn.projectb.integralactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.projectb.integralactivity.dialog.FailedDialog;
import com.dn.projectb.integralactivity.dialog.TiJiaoDescDialog;
import com.dn.projectb.integralactivity.dto.DetailDto;
import com.dn.projectb.integralactivity.viewmodel.IntegralDetailViewModel;
import com.obvadex.optimize.AppInstallUtils;
import com.obvadex.optimize.RouteProvider;

/**
 * 深度任务详情（extra taskId）：名称、奖励、说明，下载应用，以及按任务状态的一个按钮：
 * 0 领取任务，1 提交任务 / 5 重新提交（打开提交页），2 审核中（提示），3、4 未通过（显示原因），
 * 其他 已通过。每次回到页面都重新读取详情。
 */
@Route(path = "/IntegralDetail/integraldetailpager")
public class IntegralDetailActivity extends AppCompatActivity {

    public int taskId;
    public IntegralDetailViewModel viewModel;
    public DetailDto detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        // A missing extra gives task id 0, which is still passed to the view model.
        taskId = getIntent().getIntExtra("taskId", 0);
        // ViewModelProvider keeps the same view model across configuration changes of this
        // activity.
        viewModel = new ViewModelProvider(this).get(IntegralDetailViewModel.class);
        findViewById(R.id.tv_detail_how).setOnClickListener(v -> TiJiaoDescDialog.showDialog(this));
        findViewById(R.id.tv_detail_download).setOnClickListener(v -> {
            if (detail != null) {
                viewModel.xiazai(detail);
            }
        });
        findViewById(R.id.tv_detail_action).setOnClickListener(v -> onAction());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume subscribes again, tied to this activity's lifecycle, so coming back from the
        // submit page shows the current status.
        viewModel.getDetail(taskId).observe(this, this::show);
    }

    private void show(DetailDto dto) {
        detail = dto;
        ((TextView) findViewById(R.id.tv_detail_name)).setText(dto.name);
        ((TextView) findViewById(R.id.tv_detail_reward)).setText("+" + dto.reward);
        ((TextView) findViewById(R.id.tv_detail_desc)).setText(dto.desc);
        // The download button is hidden once the task's package is installed, and this is checked
        // on every render.
        findViewById(R.id.tv_detail_download).setVisibility(AppInstallUtils.isInstalled(dto.pkg) ? View.GONE : View.VISIBLE);
        String action;
        // Any status outside 0 to 5 shows the passed label.
        switch (dto.taskStatus) {
            case 0:
                action = "领取任务";
                break;
            case 1:
                action = "提交任务";
                break;
            case 2:
                action = "审核中";
                break;
            case 3:
            case 4:
                action = "未通过";
                break;
            case 5:
                action = "重新提交";
                break;
            default:
                action = "已通过";
                break;
        }
        ((TextView) findViewById(R.id.tv_detail_action)).setText(action);
    }

    private void onAction() {
        if (detail == null) {
            return;
        }
        switch (detail.taskStatus) {
            case 0:
                // Claims with operation code 1, then fetches and renders the detail again,
                // whatever the result.
                viewModel.operateTask(taskId, 1).observe(this, result -> viewModel.getDetail(taskId).observe(this, this::show));
                break;
            case 1:
            case 5:
                // Statuses 1 and 5 both open the submit page, with imgNum taken from the current
                // detail.
                RouteProvider.getInstance().build("/IntegralTj/integraltjpager")
                        .withInt("taskId", taskId)
                        .withInt("imgNum", detail.imgNum)
                        .navigation(this);
                break;
            case 2:
                viewModel.shenheing(detail);
                break;
            case 3:
            case 4:
                // Rejected statuses show the stored reason in a dialog.
                FailedDialog.showDialog(this, detail.reason);
                break;
            default:
                // Passed and unknown statuses do nothing on a tap.
                break;
        }
    }
}
