package com.calveno.yuyulib.utils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 按类名保存消息Handler，谁都可以向某个类发消息
 */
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
