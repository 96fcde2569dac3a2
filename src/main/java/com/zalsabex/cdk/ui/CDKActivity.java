/*
 * Hosts whatever fragment the /home/cdk route yields inside cdk_fragment_container.
 */
package com.zalsabex.cdk.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obvadex.optimize.RouteProvider;
import com.zalsabex.mall.R;

/**
 * 单独打开的 CDK 页：装着 "/home/cdk" 的页面（商城里点 CDK 入口时打开）。
 */
public class CDKActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_cdk);
        // After recreation the fragment manager restores the fragment added earlier, so adding one
        // on every create would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) RouteProvider.getInstance().build("/home/cdk").navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.cdk_fragment_container, fragment).commit();
        }
    }
}
