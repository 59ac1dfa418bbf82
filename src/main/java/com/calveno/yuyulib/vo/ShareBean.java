/*
 * Title, text and link of a share, read by ShareUtils.showShare.
 */
package com.calveno.yuyulib.vo;

public class ShareBean {

    public final String title, content, url;

    public ShareBean(String title, String content, String url, String img) {
        this.title = title;
        this.content = content;
        this.url = url;
    }
}
