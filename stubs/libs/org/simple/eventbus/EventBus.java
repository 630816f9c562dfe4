// Stand-in for AndroidEventBus org.simple.eventbus (working replacement): delivers a posted event to every registered @Subscriber method whose tag matches and whose parameter type accepts it, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a list of annotated one-parameter methods for each registered object, matched by identity,
 * and on post calls each one whose tag matches and whose parameter type accepts the event, always
 * on the main thread. The library's Subscriber also takes a thread mode (main, posting or async),
 * which this stub lacks.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();
    private Handler mMain;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || mSubscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isSystem(c.getName()); c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
        mSubscribers.put(subscriber, methods);
    }

    private static boolean isSystem(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
            return;
        }
        synchronized (this) {
            if (mMain == null) mMain = new Handler(Looper.getMainLooper());
        }
        mMain.post(() -> deliver(event, tag));
    }

    private void deliver(Object event, String tag) {
        if (event == null) return;
        List<Object[]> hits = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : mSubscribers.entrySet())
                for (Method m : e.getValue())
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag) && boxed(m.getParameterTypes()[0]).isInstance(event))
                        hits.add(new Object[]{e.getKey(), m});
        }
        for (Object[] h : hits) {
            synchronized (this) {
                if (!mSubscribers.containsKey(h[0])) continue;
            }
            try {
                ((Method) h[1]).invoke(h[0], event);
            } catch (InvocationTargetException | IllegalAccessException ex) {
                Log.e("EventBus", "subscriber " + h[1] + " failed", ex instanceof InvocationTargetException ? ex.getCause() : ex);
            }
        }
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }
}
