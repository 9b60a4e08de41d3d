package ad.core;

import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * What a landing page may ask of the library (window.cloooud): close the page (message 0 to the
 * page's handler) or start an app download as the web view's own download listener does.
 */
public class JsBridge {
    private final WebView webView;
    private final Handler handler;

    public JsBridge(WebView webView, Handler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    @JavascriptInterface
    public void close() {
        handler.sendEmptyMessage(0);
    }

    @JavascriptInterface
    public void download(String url) {
        new DownloadStartListener(webView.getContext(), null, handler).onDownloadStart(url, "", "", "", 0);
    }
}
