package serialization;

import java.io.IOException;

/**
 * Reads one value back from the binary form that its {@link SparseArrayWriter} wrote.
 */
public interface SparseArrayReader<T> {

    T read(ParcelReader reader) throws IOException;
}
