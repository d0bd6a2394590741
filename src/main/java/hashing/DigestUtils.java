package hashing;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Adds values to a message digest.
 */
public final class DigestUtils {
    private DigestUtils() {
    }

    /**
     * Adds the value's text as UTF-8 bytes; a null value adds nothing.
     */
    public static void update(MessageDigest digest, @Nullable Object value) {
        if (value != null) {
            digest.update(value.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
