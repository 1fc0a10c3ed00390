/*
 * Stand-in for DSBridge's DWebView (not served by any registry): a WebView that exposes Java objects
 * to the page and calls page functions by name with JSON arguments.
 */
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null namespace exposes the object as "_dsbridge". */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "_dsbridge" : namespace);
    }

    /** Calls window[method](args...): strings go quoted, other values as their JSON text. */
    public void callHandler(String method, Object[] args) {
        StringBuilder script = new StringBuilder("window[").append(JSONObject.quote(method)).append("](");
        for (int i = 0; args != null && i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            script.append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        evaluateJavascript(script.append(')').toString(), null);
    }
}
