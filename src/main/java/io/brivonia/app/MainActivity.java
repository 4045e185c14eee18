package io.brivonia.app;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

/**
 * App shell. Extends BridgeActivity to get bundled web assets loading, native
 * plugin registration, and proper Capacitor lifecycle.
 */
public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bridge and its WebView are read only after this call, since BridgeActivity sets them
        // up during its own onCreate.
        super.onCreate(savedInstanceState);

        WebSettings settings =
            (bridge == null || bridge.getWebView() == null)
                ? null
                : bridge.getWebView().getSettings();
        // Without a bridge or WebView, the settings keep their defaults and the activity still
        // starts.
        if (settings == null) return;

        // Let JavaScript open windows (e.g. window.open) without a user gesture,
        // while keeping everything inside the single WebView.
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, ask the page to resync its state by calling
        // window.__focusResync if the web app defines it.
        try {
            if (bridge != null && bridge.getWebView() != null) {
                final WebView wv = bridge.getWebView();
                // Posting queues the script on the WebView's thread, so it runs after onResume
                // returns.
                wv.post(new Runnable() {
                    @Override
                    public void run() {
                        // The typeof check and inner try/catch keep a page with no hook, or a hook
                        // that throws, from raising errors; the null callback discards the result.
                        wv.evaluateJavascript(
                            "try{if(typeof window.__focusResync==='function')window.__focusResync();}catch(e){}",
                            null);
                    }
                });
            }
        } catch (Exception ignored) {
            // Defensive — never let a lifecycle hook crash the activity.
        }
    }
}
