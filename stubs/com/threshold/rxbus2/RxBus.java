// Stand-in for RxBus2 (com.threshold:rxbus2, not served): only the members this app calls.
package com.threshold.rxbus2;

import android.util.Log;

import com.threshold.rxbus2.annotation.RxSubscribe;
import com.threshold.rxbus2.util.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus. register(subscriber) finds the subscriber's @RxSubscribe methods (its
 * class and superclasses, any visibility); post(event) calls each one whose parameter type accepts
 * the event, on the thread its annotation names; unregister(subscriber) stops the calls.
 */
public class RxBus {
    private static final String TAG = "RxBus";
    private static volatile RxBus defaultBus;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new IdentityHashMap<>();

    public static RxBus getDefault() {
        if (defaultBus == null) {
            synchronized (RxBus.class) {
                if (defaultBus == null) defaultBus = new RxBus();
            }
        }
        return defaultBus;
    }

    public void post(Object event) {
        if (event != null) bus.onNext(event);
    }

    public void register(final Object subscriber) {
        if (subscriber == null) return;
        synchronized (subscriptions) {
            if (subscriptions.containsKey(subscriber)) return;
            CompositeDisposable disposables = new CompositeDisposable();
            for (final Method method : subscribeMethods(subscriber.getClass())) {
                RxSubscribe annotation = method.getAnnotation(RxSubscribe.class);
                Class<?> eventType = boxed(method.getParameterTypes()[0]);
                method.setAccessible(true);
                disposables.add(bus.ofType(eventType)
                        .observeOn(EventThread.getScheduler(annotation.observeOnThread()))
                        .subscribe(event -> deliver(subscriber, method, event),
                                error -> Log.e(TAG, "event stream failed", error)));
            }
            subscriptions.put(subscriber, disposables);
        }
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) disposables.dispose();
    }

    private void deliver(Object subscriber, Method method, Object event) {
        synchronized (subscriptions) {
            if (!subscriptions.containsKey(subscriber)) return; // unregistered while queued
        }
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // A failing subscriber must not end the stream for later events.
            Log.e(TAG, "subscriber " + method + " threw", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        }
    }

    private static List<Method> subscribeMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>(); // an override in a subclass hides its superclass method
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(RxSubscribe.class) && m.getParameterTypes().length == 1
                        && seen.add(m.getName() + m.getParameterTypes()[0].getName())) {
                    methods.add(m);
                }
            }
        }
        return methods;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
