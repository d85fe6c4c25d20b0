// Stand-in for com.blankj.rxbus.RxBus: typed event bus delivering on the main thread.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Sub> subs = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Sub {
        final Object owner;
        final Class<?> type;
        final Callback<Object> callback;

        Sub(Object owner, Class<?> type, Callback<Object> callback) {
            this.owner = owner;
            this.type = type;
            this.callback = callback;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        Sub sub = new Sub(subscriber, eventType(callback), (Callback<Object>) callback);
        synchronized (subs) {
            subs.add(sub);
        }
    }

    public void post(Object event) {
        if (event == null) return;
        List<Sub> matched = new ArrayList<>();
        synchronized (subs) {
            for (Sub s : subs) {
                if (s.type.isInstance(event)) matched.add(s);
            }
        }
        for (Sub s : matched) {
            main.post(() -> {
                boolean alive;
                synchronized (subs) {
                    alive = subs.contains(s);
                }
                if (alive) s.callback.onEvent(event);
            });
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subs) {
            for (int i = subs.size() - 1; i >= 0; i--) {
                if (subs.get(i).owner == subscriber) subs.remove(i);
            }
        }
    }

    private static Class<?> eventType(Callback<?> callback) {
        Class<?> c = callback.getClass();
        while (c != null && c != Callback.class) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) return (Class<?>) arg;
                if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
                return Object.class;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }
}
