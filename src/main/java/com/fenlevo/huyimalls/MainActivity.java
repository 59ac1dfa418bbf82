/*
 * Main screen: a web view whose page calls into this activity through JSActivityInterface, with
 * every answer pushed back to the page by callJs as a javascript: URL. HTTP work goes through
 * KumaParams tagged with mHashCode and returns via onSuccess or onError; the photo flow uses
 * PhotoActivity's dialog and onPhotoResult, and location comes through BGpsManager and handleMsg.
 */
package com.fenlevo.huyimalls;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.AuthTask;
import com.calveno.yuyulib.base.BaseConfig;
import com.calveno.yuyulib.http.KumaParams;
import com.fenlevo.huyimalls.base.MyActivity;
import com.fenlevo.huyimalls.inclass.JSActivityInterface;
import com.fenlevo.huyimalls.utils.BGpsManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

public class MainActivity extends MyActivity {

    /**
     * Kept apart from PhotoActivity's 0x100 and 0x101 so onActivityResult can tell a scan from a
     * photo.
     */
    private static final int REQUEST_SCAN = 0x200;

    WebView webView;
    IWXAPI iwxapi;
    /**
     * Only the latest scan and download flags are kept; a second call before the first answers
     * replaces them.
     */
    private String scanFlag, downFlag;
    private KumaParams photoParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, BaseConfig.wechatConfig.APP_ID);
        iwxapi.registerApp(BaseConfig.wechatConfig.APP_ID);
        webView = showWebView(new JSActivityInterface(this, iwxapi, getWindow().getDecorView()), BaseConfig.UrlBank.BaseUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links containing "alipay" open in WebviewPayActivity, and returning true stops
                // this view from loading them; other URLs load here.
                if (url.contains("alipay")) {
                    startActivity(new Intent(MainActivity.this, WebviewPayActivity.class).putExtra("url", url));
                }
                return url.contains("alipay");
            }
        });
    }

    /**
     * Quotes each argument as a JS string and escapes single quotes: callJs("f", "a", "it's")
     * loads javascript:f('a','it\'s'); numbers pass through String.valueOf, so 31.5 arrives as
     * '31.5'.
     */
    private void callJs(String name, Object... args) {
        String js = "";
        for (Object arg : args) {
            js += ",'" + String.valueOf(arg).replace("'", "\\'") + "'";
        }
        webView.loadUrl("javascript:" + name + "(" + js.substring(1) + ")");
    }

    public void scanCode(String flag) {
        scanFlag = flag;
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_SUCCESS type counts; a cancelled scan (null data) or any other type shows
        // the failure toast.
        if (requestCode == REQUEST_SCAN && data != null && data.getIntExtra(CodeUtils.RESULT_TYPE, 0) == CodeUtils.RESULT_SUCCESS) {
            callJs("scanCodeResult", scanFlag, data.getStringExtra(CodeUtils.RESULT_STRING));
        } else if (requestCode == REQUEST_SCAN) {
            showMsg("扫码失败");
        }
    }

    /**
     * Posts the user id; the answer has no file set, so onSuccess routes it to thirdLoginResult.
     */
    public void requestAuthInfo(String userId) {
        KumaParams params = new KumaParams(mHashCode, BaseConfig.UrlBank.AuthorInfo);
        params.fields.put("userId", userId);
        params.send();
    }

    public void authV2() {
        // Keys are in alphabetical order, and the signature covers exactly this string, so any
        // edit changes the sign.
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + BaseConfig.alipayConfig.APPID
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid="
                + BaseConfig.alipayConfig.PID + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id="
                + BaseConfig.alipayConfig.TARGET_ID;
        String signed;
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            // RSA_PRIVATE is a Base64 PKCS#8 private key; SHA256withRSA matches sign_type=RSA2
            // above.
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(BaseConfig.alipayConfig.RSA_PRIVATE, Base64.DEFAULT))));
            signature.update(authInfo.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 on one line, and URL-encoding escapes its +, / and = for
            // the query string.
            signed = authInfo + "&sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            showMsg("签名失败");
            return;
        }
        // authV2 blocks until the Alipay flow ends, so it runs off the main thread; any
        // resultStatus other than 9000 counts as failure.
        new Thread(() -> {
            Map<String, String> result = new AuthTask(this).authV2(signed, true);
            runOnUiThread(() -> {
                if (!"9000".equals(result.get("resultStatus"))) {
                    showMsg("授权失败");
                    return;
                }
                // Pulls out the user id: success="true"&user_id="2088" becomes 2088; without
                // user_id the whole result string is sent.
                requestAuthInfo(result.get("result").replaceAll(".*user_id=\"?([^\"&]*).*", "$1"));
            });
        }).start();
    }

    public void downLoadFile(String flag, String url, String fileName) {
        downFlag = flag;
        KumaParams params = new KumaParams(mHashCode, url);
        params.saveFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        params.send();
    }

    public void getPhoto(String uId, String url, int type) {
        photoParams = new KumaParams(mHashCode, url);
        photoParams.fields.put("uId", uId);
        photoParams.fields.put("type", String.valueOf(type));
        // Nothing is sent until onPhotoResult, so a cancelled dialog or picker leaves photoParams
        // unsent.
        showPhotoDialog();
    }

    @Override
    protected void onPhotoResult(File file) {
        photoParams.uploadFile = file;
        photoParams.send();
    }

    @Override
    public void onSuccess(KumaParams params) {
        // Tells the request kinds apart by their file fields: saveFile means a download,
        // uploadFile a photo, and neither means the sign-in lookup.
        if (params.saveFile != null) {
            callJs("downloadFileResult", downFlag, params.result);
        } else if (params.uploadFile != null) {
            callJs("getPhotoResult", params.result);
        } else {
            callJs("thirdLoginResult", params.result);
        }
    }

    @Override
    public void onError(KumaParams params) {
        showMsg("请求失败");
    }

    public void getLocation() {
        BGpsManager.getInstance().getLocation(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        // msg.obj is cast to Location, so every message reaching here must carry one, as
        // BGpsManager.send does.
        Location location = (Location) msg.obj;
        callJs("getLocationResult", location.getLatitude(), location.getLongitude());
    }

    /**
     * Copies the given fields unchanged into a PayReq; sendReq hands it to WeChat, and WeChat's
     * answer does not come back through this method.
     */
    public void fetchWeixinPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        iwxapi.sendReq(req);
    }
}
