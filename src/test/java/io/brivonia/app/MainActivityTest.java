/*
 * Robolectric tests that start the app the way the launcher would and inspect the WebView it
 * shows: which page it loaded, whether scripts may open windows, and which script runs after a
 * pause and resume. Each test builds a fresh activity through launch and reads the WebView with
 * webView.
 */
package io.brivonia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Asserting that the launch intent resolves to MainActivity makes a manifest change fail here;
     * setup then drives create, start and resume.
     */
    private ActivityController<MainActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("io.brivonia.app");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Assumes the WebView is the first child of the content view; any other first child makes the
     * cast throw.
     */
    private static WebView webView(MainActivity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launchLoadsBundledAppAndLetsScriptsOpenWindows() {
        WebView wv = webView(launch().get());
        assertEquals("file:///android_asset/public/index.html", shadowOf(wv).getLastLoadedUrl());
        assertTrue(wv.getSettings().getJavaScriptCanOpenWindowsAutomatically());
    }

    @Test
    public void resumeEvaluatesFocusResync() {
        ActivityController<MainActivity> controller = launch().pause().resume();
        // Runs tasks posted to the main looper, so script evaluation queued during resume has
        // happened before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView(controller.get())).getLastEvaluatedJavascript();
        assertTrue(script.contains("window.__focusResync()"));
    }
}
