/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Written from the
 * app's calls: only the members the app uses, doing the work they name.
 */
package com.bumptech.glide.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A key made of one object: its text goes into the digest, equality is the object's. */
public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "ObjectKey{object=" + object + "}";
    }
}
