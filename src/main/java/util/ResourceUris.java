package util;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

/** Addresses of the app's resources. */
public final class ResourceUris {

    /** The android.resource address of a raw resource, which a video view can play. */
    @NonNull
    public static Uri buildRawUri(@NonNull Resources resources, @RawRes int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(resId) + "/" + resId);
    }
}
