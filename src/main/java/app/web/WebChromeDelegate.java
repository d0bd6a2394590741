package app.web;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import camera.surface.DispatchingCallback;
import location.MultiCallback;

import java.util.concurrent.atomic.AtomicReference;

/**
 * This [WebChromeClient] is responsible for taking care of:
 *   1. camera permissions
 *   2. video fullscreen video poster
 *   3. file-upload
 *
 * The rest of the default implementations are left to be handled by the [android.webkit.WebView] its self
 * For more information see the [android.webkit.WebChromeClient] javadoc.
 */
public final class WebChromeDelegate extends android.webkit.WebChromeClient {

    /**
     *  [#onPermissionRequest] isn't provided by android with any results or callback, thus we work around the problem by storing it.
     */
    public final @NonNull AtomicReference<PermissionRequest> pendingPermission = new AtomicReference<>();
    /**
     * Holds the file chooser callback until the launcher result arrives. Only one is kept, so a
     * second chooser replaces an unanswered first.
     */
    public final @NonNull AtomicReference<ValueCallback<Uri[]>> pendingFileCallback = new AtomicReference<>();
    public final @NonNull h.b_2<String[]> permissionLauncher;
    public final @NonNull h.b_2<Intent> fileChooserLauncher;
    /**
     * Returning null would let WebView draw its own poster. A 1x1 bitmap, whose pixels start
     * transparent, shows nothing.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Hides the video poster if not provided.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }
    /**
     * Both launchers are registered in the constructor because registerForActivityResult must run
     * before the fragment is started.
     */
    public WebChromeDelegate(@NonNull WebViewFragment fragment) {
        // register for permission request
        permissionLauncher = fragment.registerForActivityResult(new i.c_2(), new MultiCallback(this, 8));

        // register for file uploads
        fileChooserLauncher = fragment.registerForActivityResult(new i.e_2(), new DispatchingCallback(this, 17));
    }
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Stored before launching so the result callback can grant or deny this request. A newer
        // request overwrites one still unanswered.
        pendingPermission.set(request);

        final String[] webResources = request.getResources();
        final String[] permissions = new String[webResources.length];
        for (int i = 0; i < webResources.length; ++i) {
            // WebView asks with its own resource names. Video capture maps to the CAMERA runtime
            // permission; every other name is passed on unchanged.
            permissions[i] = webResources[i].equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE) ? Manifest.permission.CAMERA : webResources[i];
        }
        permissionLauncher.a(permissions);
    }
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // createIntent may return null. Returning false tells WebView no chooser was shown and the
        // callback will not be used.
        final Intent fileChooserIntent = fileChooserParams.createIntent();
        if (fileChooserIntent == null) {
            return false;
        }

        boolean success;
        try {
            // Set before launching so the result can find it. If no chooser activity exists, the
            // method still returns false.
            pendingFileCallback.set(filePathCallback);
            fileChooserLauncher.a(fileChooserIntent);
            success = true;
        } catch (ActivityNotFoundException e) {
            // no file chooser is available on device
            success = false;
        }

        return success;
    }
}
