/*
 * Wraps any object as a cache key: equality, hashing and digest bytes all come from the wrapped
 * object.
 */
package app.cache.key;

import support.Arguments;
import keys.Key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.resources9.MultiCallback;

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // Rejecting null here lets equals, hashCode and updateDigest call the object without null
        // checks.
        Arguments.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The digest sees only the object's toString text in the key charset, so two unequal
        // objects with the same string produce the same digest bytes.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey) other;
            return object.equals(otherKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return MultiCallback.appendWithSeparator(new StringBuilder("ObjectKey{object="), object, '}');
    }
}
