/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served by any registry). There
 * is no customer-service server here: the user info is kept for the next session, and opening the
 * service screen tells the user, in a toast under the session's title, that no agent can be
 * reached. Only the members the app calls.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class Unicorn {

    private static final String TAG = "Unicorn";

    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "session " + title + " for " + (userInfo == null ? null : userInfo.userId)
                + ", robot " + source.robotId + ", faq group " + source.faqGroupId);
        Toast.makeText(context, title + "：客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
