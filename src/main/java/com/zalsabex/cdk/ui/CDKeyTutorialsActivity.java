/*
 * Static screen showing how to exchange a CDKey: it sets the layout, titles the title bar and
 * applies the same status-bar and navigation-bar color to both.
 */
package com.zalsabex.cdk.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvadex.optimize.StatusBarHelper;
import com.obvadex.common.views.BaseTitleBar;
import com.zalsabex.mall.R;

/**
 * CDKey兑换方法页
 */
public class CDKeyTutorialsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_c_d_key_tutorials);
        BaseTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("CDKey兑换方法");
        // This title bar is given color resource ids, where the record activity passes hex color
        // strings.
        titleBar.setTitleTextColor(com.zalsabex.mall.R.color.mall_cdk_title_text);
        titleBar.setBackImageView(R.drawable.left_back_white);
        titleBar.setTitleBarBackgroundColor(com.zalsabex.mall.R.color.mall_cdk_status_bar);
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setStatusBarColor(R.color.mall_cdk_status_bar);
        statusBar.setNavigationBarColor(R.color.mall_cdk_status_bar);
        statusBar.setDarkFont(true);
        statusBar.setFitsSystemWindows(true);
        statusBar.apply();
    }
}
