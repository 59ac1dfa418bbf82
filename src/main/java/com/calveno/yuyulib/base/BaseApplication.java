/*
 * Application base that initializes xUtils with debug mode on and the ZXing display options at
 * process start, then publishes itself through a static getInstance accessor.
 */
package com.calveno.yuyulib.base;

import android.support.multidex.MultiDexApplication;

import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.xutils.x;

public class BaseApplication extends MultiDexApplication {

    private static BaseApplication mInstance = null;

    @Override
    public void onCreate() {
        super.onCreate();

        initXUtils();
        initZxing();
        mInstance = this;
    }

    private void initZxing() {
        ZXingLibrary.initDisplayOpinion(this);
    }

    private void initXUtils() {
        x.Ext.init(this);
        x.Ext.setDebug(true);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return mInstance;
    }
}
