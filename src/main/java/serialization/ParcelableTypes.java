package serialization;

import android.net.Uri;
import android.util.SparseIntArray;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/** Serializers for platform and JDK value types that the app's own classes hold. */
public final class ParcelableTypes {

    private ParcelableTypes() {
    }

    /** A URI as its string form. */
    public static final ValueSerializer<Uri> URI = new ValueSerializer<Uri>() {
        @Override
        public void write(Uri value, WritableTarget target) throws IOException {
            target.writeNonNullString(value.toString());
        }

        @Override
        public Uri read(ReadableSource source) throws IOException {
            return Uri.parse(source.readNonNullString());
        }
    };

    /** A decimal as its unscaled digits and its scale, so that no precision is lost. */
    public static final ValueSerializer<BigDecimal> bigDecimal = new ValueSerializer<BigDecimal>() {
        @Override
        public void write(BigDecimal value, WritableTarget target) throws IOException {
            target.writeByteArray(value.unscaledValue().toByteArray());
            target.writeInt(value.scale());
        }

        @Override
        public BigDecimal read(ReadableSource source) throws IOException {
            BigInteger unscaled = new BigInteger(source.readNonNullByteArray());
            return new BigDecimal(unscaled, source.readInt());
        }
    };

    /** A sparse int array as its size, then each key and value. */
    public static final ValueSerializer<SparseIntArray> SPARSE_INT_ARRAY = new ValueSerializer<SparseIntArray>() {
        @Override
        public void write(SparseIntArray value, WritableTarget target) throws IOException {
            target.writeInt(value.size());
            for (int i = 0; i < value.size(); i++) {
                target.writeInt(value.keyAt(i));
                target.writeInt(value.valueAt(i));
            }
        }

        @Override
        public SparseIntArray read(ReadableSource source) throws IOException {
            int size = source.readInt();
            SparseIntArray array = new SparseIntArray(size);
            for (int i = 0; i < size; i++) {
                array.put(source.readInt(), source.readInt());
            }
            return array;
        }
    };
}
