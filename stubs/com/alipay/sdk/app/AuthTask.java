// Stand-in for Alipay's AuthTask: cancelled unless a test signed a user in.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static String userId;

    public AuthTask(Activity activity) {
    }

    public static void signIn(String id) {
        userId = id;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", userId == null ? "6001" : "9000");
        result.put("result", "user_id=\"" + userId + "\"");
        return result;
    }
}
