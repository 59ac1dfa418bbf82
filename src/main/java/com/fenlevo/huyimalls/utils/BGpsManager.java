/*
 * Singleton that delivers one GPS location to an activity. create must run first to get the
 * LocationManager; getLocation then sends the last known fix or waits for the next one, posting it
 * as msg.obj to the Handler registered in MessageHandlerStore under the activity's class name, and
 * the fix is dropped if no such handler exists.
 */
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

    private LocationManager mLocationManager;

    public static BGpsManager getInstance() {
        return instance;
    }

    public void create(Activity activity) {
        mLocationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void getLocation(Activity activity) {
        // A cached fix is sent at once, however old; only when none exists is a single fresh
        // update requested, delivered on the main looper.
        Location last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            send(activity, last);
        } else {
            mLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, location -> send(activity, location), Looper.getMainLooper());
        }
    }

    private void send(Activity activity, Location location) {
        Handler handler = MessageHandlerStore.getHandler(activity.getClass().getName());
        if (handler != null) {
            handler.obtainMessage(0, location).sendToTarget();
        }
    }
}
