/*
 * Process-wide map from an asker's hash code to its HttpCallBack; a finished KumaParams reaches
 * its asker through the hash it carries, and is dropped if no callback is registered under it.
 */
package com.calveno.yuyulib.http;

import java.util.HashMap;
import java.util.Map;

public class HttpCallBackStore {

    private static final HttpCallBackStore store = new HttpCallBackStore();

    private final Map<Integer, HttpCallBack> callbacks = new HashMap<>();

    public static HttpCallBackStore getCallBackStore() {
        return store;
    }

    public void addCallback(int hashCode, HttpCallBack callBack) {
        callbacks.put(hashCode, callBack);
    }

    public void removeCallback(int hashCode, HttpCallBack callBack) {
        callbacks.remove(hashCode);
    }

    public void callBack(KumaParams params) {
        HttpCallBack callBack = callbacks.get(params.hashCode);
        // Any 2xx is success (204/100 is 2); a 304, or a code left at 0 by a failed request, goes
        // to onError.
        if (callBack != null && params.code / 100 == 2) {
            callBack.onSuccess(params);
        } else if (callBack != null) {
            callBack.onError(params);
        }
    }
}
