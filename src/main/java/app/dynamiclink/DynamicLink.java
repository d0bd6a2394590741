/*
 * Immutable value holding a link URI, its string parameters and a deferred flag. Equality compares
 * all three fields, and the hash combines the same three fields, so equal instances hash alike.
 */
package app.dynamiclink;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * Encapsulates a dynamic link data.
 */
public final class DynamicLink {

    /**
     * The link.
     */
    @NonNull
    public final Uri uri;

    /**
     * The link params.
     */
    @NonNull
    public final Map<String, String> params;

    /**
     * Indicates if this is a deferred link.
     */
    public final boolean isDeferred;

    public DynamicLink(boolean isDeferred, @NonNull Uri uri, @NonNull Map<String, String> params) {
        this.isDeferred = isDeferred;
        Preconditions2.checkNotNullWithMessage(uri, "uri");
        this.uri = uri;
        Preconditions2.checkNotNullWithMessage(params, "params");
        // Params are exposed only through a read-only view, so any put or remove through this
        // field throws UnsupportedOperationException.
        this.params = Collections.unmodifiableMap(params);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DynamicLink)) return false;

        DynamicLink that = (DynamicLink) o;

        return isDeferred == that.isDeferred && uri.equals(that.uri) && params.equals(that.params);
    }

    @Override
    public int hashCode() {
        // Turns the flag into 1 or 0 and combines it with the hashes of uri and params, the same
        // fields equals compares.
        return HashUtils.combineHashes(
                isDeferred ? 1 : 0,
                new int[]{HashUtils.hashCodeOf(uri), HashUtils.hashCodeOf(params)});
    }

    @Override
    public String toString() {
        return "DynamicLink{" +
                "isDeferred=" + isDeferred +
                ", uri=" + uri +
                ", params=" + params +
                '}';
    }
}
