package app.util;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The chrome client of the app's web views: a page's file input opens the system's chooser through
 * the screen (an activity or a fragment) that owns the web view, and the chosen files go back to the
 * page.
 */
public class ActionWebChromeClient extends WebChromeClient {

    /** The page's pending file callback, handed over once when the chooser returns. */
    @NonNull
    public final AtomicReference<ValueCallback<Uri[]>> mFilePathCallback = new AtomicReference<>();

    @NonNull
    private final ActivityResultLauncher<android.content.Intent> fileChooserLauncher;

    /** Registers the chooser's result, so it must be made before the screen starts. */
    public ActionWebChromeClient(@NonNull ActivityResultCaller caller) {
        this.fileChooserLauncher = caller.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            // The callback runs whenever one is pending, even with no files, so the page is never
            // left waiting.
            ValueCallback<Uri[]> callback = mFilePathCallback.getAndSet(null);
            if (callback != null) {
                callback.onReceiveValue(FileChooserParams.parseResult(activityResult.getResultCode(), activityResult.getData()));
            }
        });
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open for an earlier input is answered with nothing first.
        ValueCallback<Uri[]> previous = mFilePathCallback.getAndSet(filePathCallback);
        if (previous != null) {
            previous.onReceiveValue(null);
        }
        fileChooserLauncher.launch(fileChooserParams.createIntent());
        return true;
    }
}
