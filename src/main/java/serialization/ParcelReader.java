package serialization;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * The reader that {@link BinarySerializer} hands to every serializer.
 */
public class ParcelReader extends ReadableSource {

    public ParcelReader(@NonNull InputStream in) {
        super(in);
    }
}
