// Stand-in for Capacitor's BridgeActivity (Capacitor's Android library can't be had here):
// shows the bundled web app in a WebView, nothing more.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BridgeActivity extends Activity {
    protected Bridge bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        bridge = new Bridge(webView);
        // Capacitor serves the app from localhost instead.
        webView.loadUrl("file:///android_asset/public/index.html");
    }
}
