package com.sdk.tysdk.TYEvent;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件总线：post 把事件交给已注册对象中参数类型相符的 @Subscribe 方法
 */
public final class TYEvent {

    private static final TYEvent sDefault = new TYEvent();

    private final Map<Object, List<Method>> mSubscribers = new ConcurrentHashMap<>();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static TYEvent getDefault() {
        return sDefault;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Method m : subscriber.getClass().getMethods()) {
            if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                methods.add(m);
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(final Object event) {
        for (final Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
            for (final Method m : entry.getValue()) {
                if (!m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        if (!mSubscribers.containsKey(entry.getKey())) {
                            return;
                        }
                        try {
                            m.invoke(entry.getKey(), event);
                        } catch (Exception e) {
                            Log.e("TYEvent", "deliver " + event + " failed", e);
                        }
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    mMainHandler.post(call);
                }
            }
        }
    }
}
