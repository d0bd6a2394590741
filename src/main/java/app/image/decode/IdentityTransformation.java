/*
 * Performs a no-op image transformation: transform returns the input resource untouched for any
 * size, and updateDigest adds nothing to the digest. A single shared INSTANCE is created when the
 * class loads.
 */
package app.image.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.options.ResourceTransformation;

import app.image.resource.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    public static final IdentityTransformation INSTANCE;

    static {
        IdentityTransformation identityTransformation = new IdentityTransformation<>();
        INSTANCE = identityTransformation;
    }

    @Override
    @NonNull
    public final Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
    }
}
