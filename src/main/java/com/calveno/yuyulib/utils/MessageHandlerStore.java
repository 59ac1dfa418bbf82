/*
 * Process-wide map from a name to a Handler, so code such as BGpsManager can post to a screen by
 * name.
 */
package com.calveno.yuyulib.utils;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageHandlerStore {

    private static final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public static void addHandler(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public static void removeHandler(String name, Handler handler) {
        // Removes the entry only while it still maps to this handler, so a newer one under the
        // same name survives.
        handlers.remove(name, handler);
    }

    public static Handler getHandler(String name) {
        return handlers.get(name);
    }
}
