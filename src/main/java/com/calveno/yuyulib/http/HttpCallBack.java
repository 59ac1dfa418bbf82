/*
 * Methods HttpCallBackStore calls with a finished KumaParams request, for a success or an error.
 */
package com.calveno.yuyulib.http;

public interface HttpCallBack {

    void onSuccess(KumaParams params);

    void onCache(KumaParams params);

    void onError(KumaParams params);
}
