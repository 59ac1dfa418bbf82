/*
 * Application class that runs the base xUtils and ZXing setup, then initializes MobSDK.
 */
package com.fenlevo.huyimalls.base;

import com.calveno.yuyulib.base.BaseApplication;
import com.mob.MobSDK;

public class MyApplication extends BaseApplication{


    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }

}
