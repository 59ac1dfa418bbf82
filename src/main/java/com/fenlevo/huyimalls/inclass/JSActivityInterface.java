/*
 * Bridge object whose @JavascriptInterface methods let page scripts reach MainActivity for
 * sharing, code scanning, third-party login, downloads, photos, location and WeChat Pay. Most
 * calls just forward their arguments. share builds a ShareDialog on the UI thread and passes the
 * chosen platform to ShareUtils. Third-party login results arrive in the listener, which passes
 * the user id through mHandler so that MainActivity.requestAuthInfo runs on the handler's thread.
 */
package com.fenlevo.huyimalls.inclass;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenlevo.huyimalls.MainActivity;
import com.fenlevo.huyimalls.utils.DialogUtils;
import com.fenlevo.huyimalls.utils.ShareUtils;
import com.fenlevo.huyimalls.wedget.ShareDialog;
import com.calveno.yuyulib.utils.KumaToast;
import com.calveno.yuyulib.vo.ShareBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

public class JSActivityInterface {
    private MainActivity mContext;
    private View view_group;
    /**
     * Message code set by the login listener and matched in mHandler.
     */
    private final int THIRD_REQUEST_CODE = 1;
    IWXAPI iwxapi;

    public JSActivityInterface(MainActivity context, IWXAPI iwxapi, View group) {
        this.mContext = context;
        this.iwxapi = iwxapi;
        this.view_group = group;
    }



    @JavascriptInterface
    public void share(String title, String content, String url, String img) {
        // Built once before the dialog, so every platform button shares the same title, content,
        // link and image.
        final ShareBean shareBean = new ShareBean(title, content, url, img);

        // Bridge methods are invoked on a WebView background thread, so the popup is created and
        // shown on the UI thread.
        mContext.runOnUiThread(() -> {
            ShareDialog shareDialog = DialogUtils.ShowShareDialog(mContext, view_group);
            shareDialog.setonConfirmClickListener(new ShareDialog.onConfirmClickListener() {
                @Override
                public void onQQClick() {
                    ShareUtils.showShare(mContext, shareBean, QQ.NAME);
                }

                @Override
                public void onQZoneClick() {
                    ShareUtils.showShare(mContext, shareBean, QZone.NAME);
                }

                @Override
                public void onWechatClick() {
                    ShareUtils.showShare(mContext, shareBean, Wechat.NAME);
                }

                @Override
                public void onWechatmomentsClick() {
                    ShareUtils.showShare(mContext, shareBean, WechatMoments.NAME);
                }
            });
        });

    }

    @JavascriptInterface
    public void scanCode(String flag) {
        mContext.scanCode(flag);
    }


    @JavascriptInterface
    public void thirdLogin(String platform) {
        // "ALIPAY" goes to MainActivity.authV2, and the WeChat and QQ platform names start
        // ShareSDK authorization with the shared listener. Any other string does nothing, and a
        // null argument throws NullPointerException.
        if (platform.equals("ALIPAY")) {
            mContext.authV2();
        } else if (platform.equals(Wechat.NAME)) {
            ShareUtils.author(Wechat.NAME, listener);
        }else if(platform.equals(QQ.NAME)){
            ShareUtils.author(QQ.NAME, listener);
        }

    }

    /**
     * Receives the ShareSDK authorization results started by thirdLogin.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            platform.getDb().getToken();//获取授权token
            PlatformDb userData = platform.getDb();//获取用户资料
            String userId = userData.getUserId();//用户id
            userData.getUserName();
            userData.getPlatformNname();
            // The user id is handed to mHandler instead of calling MainActivity directly, so
            // requestAuthInfo runs on the thread mHandler is bound to.
            Message msg = new Message();
            msg.what = THIRD_REQUEST_CODE;
            msg.obj = userId;
            mHandler.sendMessage(msg);

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Posts the toast to the UI thread, whatever thread delivers the callback.
            mContext.runOnUiThread(() -> KumaToast.show(mContext, "授权失败"));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            // A cancelled login shows the same failure toast, with no throwable.
            onError(platform, i, null);
        }
    };

    @JavascriptInterface
    public void downloadFile(String flag, String url, String fileName) {
        mContext.downLoadFile(flag, url, fileName);
    }

    @JavascriptInterface
    public void getPhoto(String uId, String url, int type) {
        mContext.getPhoto(uId, url, type);
    }

    @JavascriptInterface
    public void getLocation() {

        mContext.getLocation();

    }

    @JavascriptInterface
    public void fetchWeixinPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        mContext.fetchWeixinPay(appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
    }

    /**
     * Created with no Looper, so it is bound to the thread that constructs this bridge; only
     * THIRD_REQUEST_CODE messages are handled and all others are dropped.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case THIRD_REQUEST_CODE:
                    String userId = (String) msg.obj;
                    mContext.requestAuthInfo(userId);
                    break;
            }
        }
    };
}
