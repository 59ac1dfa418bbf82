package com.fenlevo.huyimalls.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.calveno.yuyulib.utils.MessageHandlerStore;

public class BGpsManager {

    private static final BGpsManager instance = new BGpsManager();

    private Activity mActivity;

    public static BGpsManager getInstance() {
        return instance;
    }

    public void create(Activity activity) {
        mActivity = activity;
    }

    public void getLocation() {
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            send(last);
        } else {
            manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this::send, Looper.getMainLooper());
        }
    }

    private void send(Location location) {
        Handler handler = MessageHandlerStore.getHandler(mActivity.getClass().getName());
        if (handler != null) {
            handler.obtainMessage(0, location).sendToTarget();
        }
    }
}
