/*
 * Thin wrapper over ShareSDK: showShare copies a ShareBean's title, text and link into share
 * parameters for the named platform, and author has that platform run showUser, whose outcome goes
 * to the listener set just before.
 */
package com.fenlevo.huyimalls.utils;

import android.content.Context;

import com.calveno.yuyulib.vo.ShareBean;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class ShareUtils {

    public static void showShare(Context context, ShareBean shareBean, String platformName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareBean.title);
        sp.setText(shareBean.content);
        sp.setUrl(shareBean.url);
        ShareSDK.getPlatform(platformName).share(sp);
    }

    public static void author(String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.showUser(null);
    }
}
