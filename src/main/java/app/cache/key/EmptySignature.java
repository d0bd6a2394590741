package app.cache.key;

import androidx.annotation.NonNull;

import keys.Key;

import java.security.MessageDigest;

/**
 * Adds no bytes to a digest. It does not override equals, so only EMPTY compares equal to EMPTY.
 */
public final class EmptySignature implements Key {

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
