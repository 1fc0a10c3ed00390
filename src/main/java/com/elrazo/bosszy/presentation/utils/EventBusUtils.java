/*
 * Thin static wrapper over the default greenrobot EventBus. init must run before register,
 * unregister or any post, since bus stays null until then. Every post, with or without a Bundle,
 * goes through postSticky, so the last EventMessage stays cached and reaches sticky subscribers
 * that register later.
 */
package com.elrazo.bosszy.presentation.utils;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    private static EventBus bus;

    public static void init() {
        initBus();
    }

    private static void initBus() {
        bus = EventBus.getDefault();
    }

    public static void register(Object sub) {
        bus.register(sub);
    }

    public static void unregister(Object sub) {
        bus.unregister(sub);
    }

    public static void post(int code) {
        postSticky(new EventMessage(code));
    }

    public static void post(int code, Bundle bundle) {
        postSticky(new EventMessage(code, bundle));
    }

    public static void postSticky(EventMessage msg) {
        bus.postSticky(msg);
    }

    public static class EventMessage {
        public int code;
        public Bundle bundle;

        public EventMessage() {
        }

        public EventMessage(int code) {
            this.code = code;
        }

        public EventMessage(int code, Bundle b) {
            this.code = code;
            bundle = b;
        }
    }
}
