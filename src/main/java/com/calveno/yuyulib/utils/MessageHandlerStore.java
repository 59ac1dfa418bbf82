package com.calveno.yuyulib.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class MessageHandlerStore {

    private static final Map<String, Handler> handlers = new HashMap<>();

    public static synchronized void addHandler(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public static synchronized void removeHandler(String name) {
        handlers.remove(name);
    }

    public static synchronized Handler getHandler(String name) {
        return handlers.get(name);
    }
}
