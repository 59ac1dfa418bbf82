/*
 * Robolectric tests that drive MainActivity the way its page does, through the JavaScript
 * interface registered as "android". Each test checks the javascript: URL its flow loads back into
 * the web view. HTTP flows talk to a local HttpServer started per test and poll until the answer
 * reaches the page.
 */
package com.fenlevo.huyimalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.calveno.yuyulib.base.BaseConfig;
import com.calveno.yuyulib.http.HttpCallBackStore;
import com.calveno.yuyulib.http.KumaParams;
import com.fenlevo.huyimalls.inclass.JSActivityInterface;
import com.fenlevo.huyimalls.inclass.JSActivityPayInterface;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPairGenerator;
import java.util.Base64;

import cn.sharesdk.framework.ShareSDK;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets a freshly set-up activity and bridge.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final JSActivityInterface page = (JSActivityInterface) shadowOf(activity.webView).getJavascriptInterface("android");
    /**
     * Written on the server's thread and read by the test, hence volatile.
     */
    private volatile String received;

    private String serve() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // ISO-8859-1 maps each byte to one char, so binary upload bytes such as the JPEG start
            // FF D8 FF can be matched by regex.
            received = new String(exchange.getRequestBody().readAllBytes(), "ISO-8859-1");
            exchange.sendResponseHeaders(200, 0);
            // The answer is "answer" plus the request path, e.g. answer/auth, so a test can tell
            // which endpoint replied.
            exchange.getResponseBody().write(("answer" + exchange.getRequestURI()).getBytes());
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String pageGot() {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    private void awaitPage(String js) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
        // posted HTTP answers run.
        for (int i = 0; i < 250 && !js.equals(pageGot()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(js, pageGot());
    }

    @Test
    public void shareOnTheTappedPlatform() throws Exception {
        // WebView calls bridge methods off the main thread, so the share is made from a separate
        // thread, then joined, and the looper is idled to show the popup.
        Thread bridge = new Thread(() -> page.share("T", "C", "U", "I"));
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the QQ item should open Android's chooser around the send intent, whose subject
        // and text the assert checks.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_qq).performClick();
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("T C\nU", sent.getStringExtra(Intent.EXTRA_SUBJECT) + " " + sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void scannedTextReachesThePage() {
        page.scanCode("f");
        // Feeds the scan activity's own intent back as a successful result; the apostrophe checks
        // callJs's escaping.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, MainActivity.RESULT_OK,
                new Intent().putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, "it's"));
        assertEquals("javascript:scanCodeResult('f','it\\'s')", pageGot());
    }

    @Test
    public void nextFixReachesThePage() {
        page.getLocation();
        Location fix = new Location("gps");
        fix.setLatitude(31.5);
        fix.setLongitude(120.25);
        // No fix is cached, so getLocation waits for this simulated update, which arrives on the
        // main looper.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:getLocationResult('31.5','120.25')", pageGot());
    }

    @Test
    public void weixinPaySendsThePayReq() {
        PayReq[] sent = new PayReq[1];
        // A proxy replaces the WeChat API, records the PayReq passed to it and returns true.
        activity.iwxapi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> (sent[0] = (PayReq) args[0]) != null);
        page.fetchWeixinPay("a", "b", "c", "d", "e", "f", "g");
        PayReq r = sent[0];
        assertEquals("abcdefg", r.appId + r.partnerId + r.prepayId + r.packageValue + r.nonceStr + r.timeStamp + r.sign);
    }

    @Test
    public void alipayPageOpensThePayActivityWhichThePageCloses() {
        // true means the client took over the alipay link, which should start WebviewPayActivity.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://alipay.test/"));
        WebviewPayActivity pay = Robolectric.buildActivity(WebviewPayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("https://alipay.test/", shadowOf(pay.webView).getLastLoadedUrl());
        ((JSActivityPayInterface) shadowOf(pay.webView).getJavascriptInterface("android")).finishApliayUi();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void signedInUserReachesAuthorInfoAndTheAnswerThePage() throws Exception {
        // Points the sign-in lookup at the local server; QQ sign-in then posts the user id qq-7.
        BaseConfig.UrlBank.AuthorInfo = serve() + "/auth";
        ShareSDK.getPlatform("QQ").getDb().putUserId("qq-7");
        page.thirdLogin("QQ");
        awaitPage("javascript:thirdLoginResult('answer/auth')");
        assertTrue(received.contains("qq-7"));
        // A freshly generated 2048-bit key, PKCS#8-encoded in Base64, is the form authV2 expects
        // in RSA_PRIVATE.
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(2048);
        BaseConfig.alipayConfig.RSA_PRIVATE = Base64.getEncoder().encodeToString(keys.generateKeyPair().getPrivate().getEncoded());
        AuthTask.signIn("2088");
        // Resets the last loaded URL so the second awaitPage cannot pass on the QQ answer, which
        // is identical.
        activity.webView.loadUrl("");
        page.thirdLogin("ALIPAY");
        awaitPage("javascript:thirdLoginResult('answer/auth')");
        assertTrue(received.contains("2088"));
    }

    @Test
    public void downloadSavesTheFile() throws Exception {
        String path = activity.getExternalFilesDir("Download") + "/a";
        page.downloadFile("d", serve() + "/file", "a");
        awaitPage("javascript:downloadFileResult('d','" + path + "')");
        assertEquals("answer/file", new String(Files.readAllBytes(Paths.get(path))));
    }

    @Test
    public void cameraPhotoIsUploadedAsJpeg() throws Exception {
        page.getPhoto("u9", serve() + "/photo", 2);
        // Item 0 is the camera, so the result must carry a Bitmap in the "data" extra.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, MainActivity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        awaitPage("javascript:getPhotoResult('answer/photo')");
        // Checks the uId value, the type field 2 followed by the next boundary line, and the JPEG
        // start bytes in the multipart body.
        assertTrue(received.matches("(?s).*u9.*\r\n\r\n2\r\n.*\u00ff\u00d8\u00ff.*"));
    }

    @Test
    public void startAndAnAnswerReachesOnlyItsAsker() {
        // A second activity checks that one asker's answer never reaches another's page.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        KumaParams params = new KumaParams(activity.hashCode(), "");
        params.code = 200;
        params.result = "mine";
        HttpCallBackStore.getCallBackStore().callBack(params);
        // After destroy the late answer must not reach the page, so the last URL stays
        // thirdLoginResult('mine').
        controller.destroy();
        params.result = "late";
        HttpCallBackStore.getCallBackStore().callBack(params);
        assertEquals("javascript:thirdLoginResult('mine')", pageGot());
        assertEquals(BaseConfig.UrlBank.BaseUrl, shadowOf(other.webView).getLastLoadedUrl());
    }
}
