/*
 * Defines two writer and reader pairs, one for strings at version 1 and one for longs at version
 * 0. It registers them in a CoderRegistry under type ids 1 and 5 and checks that values round-trip
 * through BinarySerializer with the registry as coder. It also checks that a registry lacking a
 * reader for the stored type id refuses to read. Writing a class with no registered writer must
 * likewise be refused, both as IllegalStateException.
 */
package serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.HashMap;

import org.junit.Test;

public class CoderRegistryTest {

    /**
     * The constructor argument is the version written; STRING_READER accepts only that same
     * version 1.
     */
    private static final ObjectWriter<String> STRING_WRITER = new ObjectWriter<String>(1) {
        @Override
        public void writeObject(String value, BinaryWriter writer) throws IOException {
            writer.writeString(value);
        }
    };

    private static final ObjectReader<String> STRING_READER = new ObjectReader<String>(String.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 1;
        }

        @Override
        public String readObject(ParcelReader in, int version) throws IOException {
            return in.readString();
        }
    };

    /**
     * Longs are written at version 0, which is the only version LONG_READER accepts.
     */
    private static final ObjectWriter<Long> LONG_WRITER = new ObjectWriter<Long>(0) {
        @Override
        public void writeObject(Long value, BinaryWriter writer) throws IOException {
            writer.writeLong(value);
        }
    };

    private static final ObjectReader<Long> LONG_READER = new ObjectReader<Long>(Long.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public Long readObject(ParcelReader in, int version) throws IOException {
            return in.readLong();
        }
    };

    @Test
    public void storedTypeIdChoosesTheReader() {
        // The string pair goes under id 1 and the long pair under id 5; the stored id is what
        // picks the reader when reading back.
        CoderRegistry<Object> registry = new CoderRegistry.CoderRegistryBuilder<Object>()
                .add(1, String.class, STRING_WRITER, STRING_READER)
                .register(5, Long.class, LONG_WRITER, LONG_READER)
                .build();

        assertEquals("stop", BinarySerializer.fromBytes(BinarySerializer.toBytes("stop", registry), registry));
        assertEquals(42L, BinarySerializer.fromBytes(BinarySerializer.toBytes(42L, registry), registry));

        // Built straight from maps: no writers and a reader only for id 1, so it can read strings
        // but nothing stored under id 5.
        CoderRegistry<Object> stringsOnly = new CoderRegistry<>(new HashMap<>(), new HashMap<Integer, ObjectReader<String>>() {{
            put(1, STRING_READER);
        }});
        // Bytes written by the full registry carry the long's id 5, which stringsOnly has no
        // reader for.
        byte[] longBytes = BinarySerializer.toBytes(42L, registry);
        assertThrows(IllegalStateException.class, () -> BinarySerializer.fromBytes(longBytes, stringsOnly));
        // 7 boxes to Integer, a class neither pair was registered for, so writing it is refused.
        assertThrows(IllegalStateException.class, () -> BinarySerializer.toBytes(7, registry));
    }
}
