/*
 * Holds an image base URL, extension, width and height in final fields. The constructor passes the
 * base URL and extension to Preconditions2.checkNotNullWithMessage before storing them, while
 * width and height are stored unchecked.
 */
package app.map.layer;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

public final class ImageUrlFormat {

    @NonNull
    public final String baseUrl;
    public final int height;

    @NonNull
    public final String extension;
    public final int width;

    public ImageUrlFormat(String baseUrl, String extension, int width, int height) {
        Preconditions2.checkNotNullWithMessage(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
        Preconditions2.checkNotNullWithMessage(extension, "extension");
        this.extension = extension;
        this.width = width;
        this.height = height;
    }
}
