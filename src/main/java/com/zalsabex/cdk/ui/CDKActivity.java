package com.zalsabex.cdk.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obvadex.optimize.RouteProvider;

/**
 * 礼包（CDK）页单独打开时的宿主：整屏放路由 /home/cdk 的页面。
 */
public class CDKActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Object page = RouteProvider.getInstance().build("/home/cdk").navigation();
            if (page instanceof Fragment) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, (Fragment) page).commit();
            }
        }
    }
}
