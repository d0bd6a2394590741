/*
 * Pairs an inner key with an integer version, so changing the version gives a different key both
 * for equality and for digest bytes.
 */
package app.cache.key;

import support.ActivationRetryRequest;
import keys.Key;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements Key {

    public final int version;

    @NonNull
    public final Key key;

    public VersionedKey(int version, @NonNull Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes, written big-endian by default; for
        // example, version 1 appends 00 00 00 01 after the inner key's bytes.
        ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
        buffer.putInt(version);
        messageDigest.update(buffer.array());
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof VersionedKey) {
            VersionedKey otherKey = (VersionedKey) other;
            // Both parts must match, which keeps equals consistent with the hash of version and
            // key.
            return version == otherKey.version &&
                    key.equals(otherKey.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ActivationRetryRequest.hash(version, key);
    }
}
