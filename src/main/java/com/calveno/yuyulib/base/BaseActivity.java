/*
 * Base activity that, in onCreate, sets up screen scaling, view injection and a status-bar tint.
 * It also registers itself in the HTTP callback store under its hash code, and registers a Handler
 * under its runtime class name. onDestroy removes both registrations using the same keys, so
 * subclasses must call super in both methods. Subclasses react by overriding handleMsg and the
 * empty onSuccess, onCache and onError hooks.
 */
package com.calveno.yuyulib.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.calveno.yuyulib.R;
import com.calveno.yuyulib.http.HttpCallBack;
import com.calveno.yuyulib.http.HttpCallBackStore;
import com.calveno.yuyulib.http.KumaParams;
import com.calveno.yuyulib.ui.photo.PhotoActivity;
import com.calveno.yuyulib.utils.AutoUtils;
import com.calveno.yuyulib.utils.KumaToast;
import com.calveno.yuyulib.utils.MessageHandlerStore;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import org.xutils.x;

/**
 * Activity基类，实现网络请求回调，自动屏幕适配等基本操作
 */
public class BaseActivity extends PhotoActivity implements HttpCallBack {

    public Activity mContext;
    protected int mHashCode;
    protected Handler mHandler;

    protected SystemBarTintManager mTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // Cached once so that adding and removing the HTTP callback use the same key.
        mHashCode = hashCode();

        //屏幕适配
        AutoUtils.setSize(mContext, true, 750, 1334);
        // Views are injected after setSize and before AutoUtils.auto is applied to this activity.
        initXUtils();
        AutoUtils.auto(mContext);
        addHttpCallBack();

        initSystemBarTint();

        //消息处理
        initMessageHandler();
    }

    private void initMessageHandler() {
        // A Handler built with no Looper argument is bound to the thread running onCreate, the
        // main thread, so handleMsg runs there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handleMsg(msg);
            }
        };

        // Keyed by class name, so other code can reach this handler by class; it is removed with
        // the same key in onDestroy.
        MessageHandlerStore.addHandler(getClass().getName(), mHandler);
    }

    /**
     * Hook for subclasses; the default ignores every message.
     */
    protected void handleMsg(Message msg) {

    }

    private void initXUtils() {
        x.view().inject(this);
    }

    private void initSystemBarTint() {
        // FLAG_TRANSLUCENT_STATUS needs API 19, so older devices skip it and only get the tint
        // manager setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);

        mTintManager.setStatusBarTintResource(R.color.colorAccent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit; the change takes effect once the
        // attributes are written back with setAttributes.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the registration made by addHttpCallBack, using the same cached hash code.
        removeHttpCallBack();

        MessageHandlerStore.removeHandler(getClass().getName(), mHandler);

    }

    protected void showMsg(String msg) {
        KumaToast.show(mContext, msg);
    }

    //----------------------------- 网络请求回调 ----------------------------------

    private void addHttpCallBack() {
        HttpCallBackStore.getCallBackStore().addCallback(mHashCode, this);
    }

    private void removeHttpCallBack() {
        HttpCallBackStore.getCallBackStore().removeCallback(mHashCode, this);
    }

    @Override
    public void onSuccess(KumaParams params) {

    }

    @Override
    public void onCache(KumaParams params) {

    }

    @Override
    public void onError(KumaParams params) {

    }
}
