/*
 * Scales view sizes given in design pixels to the screen: setSize derives one factor from the
 * screen width, and auto applies it to a whole view tree; before setSize the factor is 1 and
 * nothing changes.
 */
package com.calveno.yuyulib.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {

    private static float scale = 1;

    public static void setSize(Activity act, boolean hasStatusBar, int designWidth, int designHeight) {
        // For a 1080-pixel-wide screen and a 750 design width, scale is 1.44.
        scale = act.getResources().getDisplayMetrics().widthPixels / (float) designWidth;
    }

    public static void auto(Activity act) {
        auto(act.findViewById(android.R.id.content));
    }

    public static void auto(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only positive sizes scale, e.g. 100 becomes 144 at 1.44; MATCH_PARENT (-1) and
            // WRAP_CONTENT (-2) stay, and a second pass scales the tree again.
            lp.width = lp.width > 0 ? Math.round(lp.width * scale) : lp.width;
            lp.height = lp.height > 0 ? Math.round(lp.height * scale) : lp.height;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                auto(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
