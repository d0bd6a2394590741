package serialization;

import java.io.IOException;

/**
 * Writes one value in the binary form that its {@link SparseArrayReader} reads back.
 */
public interface SparseArrayWriter<T> {

    void write(T value, BinaryWriter writer) throws IOException;
}
