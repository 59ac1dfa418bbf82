/*
 * Holds app-wide constants: a debug switch, the two photo-source menu labels, the
 * shared-preferences file name and key, and request URLs. WeChat, token and Alipay settings are
 * grouped in nested classes.
 */
package com.calveno.yuyulib.base;

import com.calveno.yuyulib.utils.TimeUtils;

import java.text.SimpleDateFormat;

/**
 * 配置文件
 */
public class BaseConfig {

    public final static boolean IS_DEBUG = true;

    public static final String[] items = { "拍照", "选择本地图片" };

    public static final String PREFERENCES_DEFAULT_NAME = "CALVENO_SHAREDPREFERENCES";

    /**
     * http请求地址
     */
    public final static class UrlBank {

        public static String BaseUrl = "";//主机地址

        /**
         * Concatenated when UrlBank is initialized, so assigning BaseUrl later does not change
         * this value or AuthorInfo.
         */
        public static String WxPayData = BaseUrl + "";

        public static String AuthorInfo = BaseUrl + "";

    }

    /**
     * Sharedpreference本地数据保存的key
     */
    public static final class SharePreferenceKey {

        /*****************************  登录信息 **************************************/
        public static final String TOKEN = "yuyu_token";

    }

    /**
     * 微信参数
     */
    public static final class wechatConfig {
        public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    }

    /**
     * 鉴权key
     */
    public static final class authConfig {
        public static final String TOKEN_SALT = "YOUR_TOKEN_SALT";//TOKEN盐值
        public static final String TOKEN_SECRET = "YOUR_TOKEN_SECRET";//密钥
    }


    /*****************************   支付宝支付信息   **********************************/
    public static final class alipayConfig {
        public static final String PID = "YOUR_ALIPAY_PID";//商户PID

        public static final String APPID = "YOUR_ALIPAY_APP_ID";

        public static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

        /**
         * Computed once when alipayConfig is first initialized, using the yyyyMMddHHmmss format,
         * and never recomputed afterwards.
         */
        public static final String TARGET_ID = TimeUtils.getCurTimeString(new SimpleDateFormat("yyyyMMddHHmmss"));

    }



}
