// Stand-in for xUtils 3: no views to inject, nothing to set up.
package org.xutils;

import android.app.Activity;
import android.app.Application;

public final class x {
    public static final class Ext {
        public static void init(Application app) {
        }

        public static void setDebug(boolean debug) {
        }
    }

    public static x view() {
        return new x();
    }

    public void inject(Activity activity) {
    }
}
