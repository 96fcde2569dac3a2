/*
 * Hosts the lottery wheel screen. It sets a layout that has a container, and on a fresh start it
 * asks RouteProvider for the fragment at "/luckLottery/luckFragment" and puts it into
 * luck_lottery_container.
 */
package com.obvadex.lucklottery;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.optimize.RouteProvider;

/**
 * 大转盘页面（商城的大转盘按钮打开）：放一个 /luckLottery/luckFragment。
 */
@Route(path = "/llottery/LuckLotteryActivity")
public class LuckLotteryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.luck_lottery_activity);
        // On recreation the fragment manager has already restored its fragment, and running the
        // transaction again would swap that fragment and its state for a new one.
        if (savedInstanceState == null) {
            // The route result is cast to Fragment, so this path must resolve to a Fragment class.
            Fragment fragment = (Fragment) RouteProvider.get().build("/luckLottery/luckFragment").navigation(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.luck_lottery_container, fragment).commit();
        }
    }
}
