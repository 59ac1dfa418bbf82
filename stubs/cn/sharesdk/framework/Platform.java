// Stand-in for ShareSDK's Platform: shares via Android's share sheet; signs in a PlatformDb's user id.
package cn.sharesdk.framework;

import android.content.Intent;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (db.getUserId() != null) {
            listener.onComplete(this, 8, new HashMap<String, Object>());
        } else {
            listener.onError(this, 8, new Throwable("nobody signed in"));
        }
    }

    /**
     * Opens Android's share chooser with subject and text, unlike ShareSDK, which shares straight
     * through the named platform.
     */
    public void share(ShareParams params) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.text + "\n" + params.url);
        MobSDK.getContext().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class ShareParams {
        private String title, text, url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
