package serialization;

import androidx.annotation.NonNull;

import java.io.OutputStream;

/**
 * The writer that {@link BinarySerializer} hands to every serializer.
 */
public class BinaryWriter extends WritableTarget {

    public BinaryWriter(@NonNull OutputStream out) {
        super(out);
    }
}
