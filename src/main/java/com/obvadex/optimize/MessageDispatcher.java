/*
 * Sends messages made of a context, an action and a bundle to registered listeners, and can also
 * send them as Android broadcasts. One shared instance is created on first access to
 * SingletonHolder; its constructor registers it with a MessageReceiver and then starts the
 * receiver. Holder exposes that same instance under a second name.
 */
package com.obvadex.optimize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvadex.lib.common.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import plugin.app.base.api.core.event.MessageReceiver;

public class MessageDispatcher implements MessageListener {

    /**
     * Listeners are called in the order they were added. The list is not synchronized, and a
     * listener added during a dispatch makes the ArrayList iterator throw
     * ConcurrentModificationException.
     */
    public List<MessageListener> listeners = new ArrayList<>();

    public MessageDispatcher() {
        // 注册订阅者
        eventBus = new MessageReceiver();
        // The instance registers itself before the receiver is started.
        eventBus.register(this);
        eventBus.start();
    }

    public static class SingletonHolder {
        public static final MessageDispatcher INSTANCE = new MessageDispatcher();
    }

    public static MessageDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /** NewsManager's name for the holder: the same instance. */
    public static class Holder {
        public static final MessageDispatcher INSTANCE = SingletonHolder.INSTANCE;
    }

    /** dispatch through the app context, as NewsManager calls it. */
    public void dispatch(String action, Bundle bundle) {
        // Uses the application context held by AppConfig.
        dispatch(AppConfig.instance().getContext(), action, bundle);
    }


    @Override
    public void dispatch(Context context, String action, Bundle bundle) {
        for (MessageListener listener: listeners) {
            listener.dispatch(context, action, bundle);
        }
    }

    public void addListener(MessageListener listener){
        // Duplicates, compared with equals, are ignored, so each listener receives a message once.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
    }


    //获取消息并进行处理
    public MessageReceiver eventBus;


    public final void sendBroadcast(String action, Bundle bundle) {
        // The action becomes the intent action and the bundle's entries become its extras; the
        // broadcast goes through the application context.
        Intent intent = new Intent(action);
        intent.putExtras(bundle);
        AppConfig.instance().getContext().sendBroadcast(intent);
    }
}
