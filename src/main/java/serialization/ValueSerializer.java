package serialization;

import java.io.IOException;

/**
 * Writes values of one type to a {@link WritableTarget} and reads them back from a
 * {@link ReadableSource} in the same layout.
 */
public interface ValueSerializer<T> {

    ValueSerializer<String> STRING = new ValueSerializer<String>() {
        @Override
        public void write(String value, WritableTarget target) throws IOException {
            target.writeString(value);
        }

        @Override
        public String read(ReadableSource source) throws IOException {
            return source.readString();
        }
    };

    void write(T value, WritableTarget target) throws IOException;

    T read(ReadableSource source) throws IOException;
}
