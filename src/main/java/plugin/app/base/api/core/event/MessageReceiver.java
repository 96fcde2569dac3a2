/*
 * Listens for the action_notify_task broadcast within the app and passes each one's action and
 * extras to a single MessageListener; register sets that listener and start registers the receiver
 * on the app context.
 */
package plugin.app.base.api.core.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvadex.lib.common.utils.AppConfig;
import com.obvadex.optimize.MessageListener;

/**
 * 收应用内消息的系统广播（ACTIONS 里的 action，如 MessageDispatcher.sendBroadcast 发的），
 * 连同附带的 Bundle 交给登记的订阅者。
 */
public class MessageReceiver extends BroadcastReceiver {
    /** 消息总线上的 action */
    public static final String[] ACTIONS = {"action_notify_task"};

    /**
     * One listener at a time; register replaces the previous one.
     */
    private MessageListener subscriber;

    public void register(MessageListener subscriber) {
        this.subscriber = subscriber;
    }

    /** Starts receiving, on the app context. */
    public void start() {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // Not exported, so broadcasts from other apps are not delivered here.
        AppConfig.instance().getContext().registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before register are dropped.
        if (subscriber != null) {
            subscriber.dispatch(context, intent.getAction(), intent.getExtras());
        }
    }
}
