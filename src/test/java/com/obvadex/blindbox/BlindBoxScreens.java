package com.obvadex.blindbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obvadex.blindbox.ui.BlindBoxContentFragment;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.optimize.FakeBackend;
import com.obvadex.optimize.RouteProvider;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starting the blind-box screens the way the app does, and what they showed. Animations end at
 * once under Robolectric, so a card reveal has come and gone by the time a test looks: every
 * fragment a screen showed is kept in {@link #SHOWN}.
 */
public final class BlindBoxScreens {
    public static final List<Fragment> SHOWN = new ArrayList<>();
    /** The home pages' hosts, closed by {@link #close()}. */
    private static final List<ActivityController<FragmentActivity>> HOSTS = new ArrayList<>();

    private BlindBoxScreens() {
    }

    /** What the Application sets up: the router's context and the key-value store. */
    public static void init() {
        RouteProvider.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SHOWN.clear();
    }

    /** The home page from its route, in an activity, once signed in and its pages are loaded. */
    public static BlindBoxFragment home() throws InterruptedException {
        init();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HOSTS.add(controller);
        FragmentActivity host = watch(controller.get());
        BlindBoxFragment home = (BlindBoxFragment) RouteProvider.getInstance().build("/BlindBox/blindbox").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        if (LoginHelp.getInstance().getUserInfoBean() == null) {
            LoginHelp.getInstance().setUserInfoBean(new UserInfoBean());
        }
        await(() -> home.blindBoxContentFragments != null && page(home, 0) != null
                && page(home, 0).blindBoxCardAdapter.getItemCount() > 0);
        return home;
    }

    /** Closes the home pages, so that their notice timers stop. */
    public static void close() {
        for (ActivityController<FragmentActivity> host : HOSTS) {
            host.pause().stop().destroy();
        }
        HOSTS.clear();
    }

    /** Recreates the last home page's activity, as a rotation does; the home page it restored. */
    public static BlindBoxFragment recreate() {
        ActivityController<FragmentActivity> host = HOSTS.get(HOSTS.size() - 1);
        host.recreate();
        return (BlindBoxFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The home page's content page at position, once the pager has made it. */
    public static BlindBoxContentFragment page(BlindBoxFragment home, int position) {
        frames(50);
        BlindBoxContentFragment page = home.blindBoxContentFragments.get(position);
        return page.mDataBinding == null ? null : page;
    }

    /** The activity a route started, built and shown. */
    public static <T extends FragmentActivity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        watch(controller.get());
        return controller.setup().get();
    }

    public static <T extends FragmentActivity> T watch(T activity) {
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                SHOWN.add(f);
            }
        }, false);
        return activity;
    }

    /** The last fragment of the type that was shown, whether or not it is still there. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T last(Class<T> type) {
        frames(0);
        for (int i = SHOWN.size() - 1; i >= 0; i--) {
            if (type.isInstance(SHOWN.get(i))) {
                return (T) SHOWN.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper's next ms of frames and posts. */
    public static void frames(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        FakeBackend.await(() -> {
            frames(20);
            return done.getAsBoolean();
        });
    }
}
