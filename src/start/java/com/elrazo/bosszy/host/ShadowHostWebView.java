package com.elrazo.bosszy.host;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host side of a WebView's engine: on a device a key the page does not take goes to the view's own
 * key handling, its key listener first (a screen's Back inside its page); Robolectric's engine drops
 * it. Here it goes there.
 */
@Implements(WebView.class)
public class ShadowHostWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    protected boolean dispatchKeyEvent(KeyEvent event) {
        return Shadow.directlyOn(webView, View.class, "dispatchKeyEvent", ClassParameter.from(KeyEvent.class, event));
    }
}
