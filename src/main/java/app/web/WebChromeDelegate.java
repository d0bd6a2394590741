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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Map;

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
    public final @NonNull ActivityResultLauncher<String[]> permissionLauncher;
    public final @NonNull ActivityResultLauncher<Intent> fileChooserLauncher;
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
        permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), grants -> {
            // WebView asks for video capture, the runtime permission is the camera one
            // getAndSet(null) claims the pending request, so it is answered at most once. A later
            // result finds null and does nothing.
            PermissionRequest request = pendingPermission.getAndSet(null);
            if (request != null) {
                int len;
                String[] requested = request.getResources();
                // permissions keeps the order of requested, with each resource turned into the key used by
                // the grants map.
                String[] permissions = new String[len=requested.length];
                for (int i = 0; i < requested.length; ++i) {
                    String perm = requested[i];
                    permissions[i] = perm.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE) ? Manifest.permission.CAMERA : perm;
                }

                ArrayList<String> granted = new ArrayList<>(len);
                for (int i = 0; i < len; ++i) {
                    String perm = permissions[i];
                    // A missing or null entry counts as denied.
                    if (Boolean.TRUE.equals(grants.get(perm))) {
                        // Maps back to the WebView resource name, because grant takes resources as
                        // returned by getResources. Denied ones are left out, and an empty array is
                        // still passed.
                        granted.add(perm.equals(Manifest.permission.CAMERA)? PermissionRequest.RESOURCE_VIDEO_CAPTURE : perm);
                    }
                }

                request.grant(granted.toArray(new String[granted.size()]));
            }
        });

        // register for file uploads
        fileChooserLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // getAndSet(null) hands the callback out at most once, so a repeated result cannot
            // answer the same file request twice.
            ValueCallback<Uri[]> callback = pendingFileCallback.getAndSet(null);
            if (callback != null) {
                // The callback is answered even when the chooser was cancelled, so the pending
                // file request is never left open.
                callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
            }
        });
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
        permissionLauncher.launch(permissions);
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
            fileChooserLauncher.launch(fileChooserIntent);
            success = true;
        } catch (ActivityNotFoundException e) {
            // no file chooser is available on device
            success = false;
        }

        return success;
    }
}
