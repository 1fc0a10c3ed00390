/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk, not served by any registry): no ShareSDK
 * platforms here, so show() hands the title, text and link to the system share sheet.
 * Only the members the app calls.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class OnekeyShare {

    /** Lets the caller change the content for the platform it is shared to, just before sharing. */
    public interface ShareContentCustomizeCallback {
        void onShare(String platform, OnekeyShare content);
    }

    /** The only platform this stand-in shares to. */
    public static final String SYSTEM_PLATFORM = "system";

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private ShareContentCustomizeCallback customizeCallback;

    /** Single sign-on clients are not used here, so there is nothing to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        if (customizeCallback != null) {
            customizeCallback.onShare(SYSTEM_PLATFORM, this);
        }
        StringBuilder body = new StringBuilder();
        for (String part : new String[]{text, url != null ? url : titleUrl, imageUrl}) {
            if (!TextUtils.isEmpty(part)) {
                body.append(body.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
