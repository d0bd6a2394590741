/*
 * Uploads a local file as the raw body of an HTTP PUT to a given URL, with a header meant for
 * Amazon S3. configureConnection sets the method, the length and the ACL header on the connection,
 * and writeBody then streams the file's bytes into the request.
 */
package app.imageupload;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.Request2;

import app.io.StreamUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Upload file to S3 bucket.
 */
public final class ImageUploadRequest extends Request2<ImageUploadRequest, ImageUploadResult> {
    @NonNull
    public final File file;

    public ImageUploadRequest(@NonNull Context context, @NonNull String uri, @NonNull File file) {
        // The string is parsed into a Uri here, but the file is only read in configureConnection
        // and writeBody, so it must still exist then.
        super(context, Uri.parse(uri), true, ImageUploadResult.class);
        this.file = file;
    }

    @Override
    public final void configureConnection(@NonNull HttpURLConnection connection) throws IOException {
        super.configureConnection(connection);
        connection.setRequestMethod("PUT");
        // The length is taken when the connection is configured, so the file must not change
        // before writeBody copies it.
        connection.addRequestProperty("Content-Length", String.valueOf(file.length()));
        // Canned S3 ACL giving the bucket owner full control of the stored object.
        connection.setRequestProperty("x-amz-acl", "bucket-owner-full-control");
    }

    @Override
    public final void writeBody(HttpURLConnection connection, BufferedOutputStream outputStream) throws IOException {
        StreamUtils.copy(new FileInputStream(file), outputStream);
    }
}
