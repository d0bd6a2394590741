/*
 * Runnable whose kind selects one of two jobs. kind 0 flushes WebView cookies held in memory to
 * persistent storage and logs any failure. Any other kind runs cc.e_2.a inside a guard keyed on
 * ModelManager.
 */
package app.web;

import android.webkit.CookieManager;

import com.facebook.appevents.ml.ModelManager;

import logging.Logger;

public final class WebViewTask implements Runnable {
    public final int kind;

    public WebViewTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            // Returns early when ic.a_2.b(ModelManager.class) is true. A throwable from the call
            // goes to ic.a_2.a instead of propagating.
            if (ic.a_2.b(ModelManager.class)) return;
            try {
                cc.e_2.a();
                return;
            }
            catch (Throwable throwable) {
                ic.a_2.a(ModelManager.class, throwable);
                return;
            }
        }
        try {
            CookieManager.getInstance().flush();
            return;
        }
        catch (Throwable throwable) {
            // A failed flush is only logged, so the task never throws to whoever runs it.
            Logger.e("WebViewFragment", throwable, "Failed to flush cookies");
        }
    }
}
