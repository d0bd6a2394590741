/*
 * Holds a payment session's token, payment context and timestamp, and the serializer that turns it
 * into bytes and back. The serializer writes the token, then the context, then the timestamp, and
 * reads them back in that same order. Only format version 0 is accepted.
 */
package app.converter;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

import app.util3.Preconditions2;

public final class PaymentAccountSession {
    /**
     * The 0 passed here matches the only version isVersionSupported accepts.
     */
    public static final ObjectSerializer serializer = new ObjectSerializer(0, PaymentAccountSession.class) {
        @Override
        public final boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        @NonNull
        public final Object read(ParcelReader parcelReader, int version) throws IOException {
            // Written as token first, then payment context
            String token = parcelReader.readString();
            String paymentContext = parcelReader.readString();
            long timestamp = parcelReader.readLong();
            // The constructor takes paymentContext first, so the arguments are swapped relative to
            // the read order; passing them as read would swap the two fields.
            return new PaymentAccountSession(paymentContext, token, timestamp);
        }

        @Override
        public final void writeBody(@NonNull Object obj, BinaryWriter binaryWriter) throws IOException {
            // This cast fails if the serializer is given an object other than a
            // PaymentAccountSession.
            PaymentAccountSession paymentAccountSession = (PaymentAccountSession) obj;
            binaryWriter.writeString(paymentAccountSession.token);
            binaryWriter.writeString(paymentAccountSession.paymentContext);
            binaryWriter.writeLong(paymentAccountSession.timestamp);
        }
    };

    @NonNull
    public final String token;

    @NonNull
    public final String paymentContext;
    public final long timestamp;

    /**
     * Parameter order is (paymentContext, token, timestamp), but fields are stored and serialized
     * token first.
     */
    public PaymentAccountSession(@NonNull String paymentContext, @NonNull String token, long timestamp) {
        // A null token or context is rejected here, so serialized sessions never hold null
        // strings.
        Preconditions2.checkNotNullWithMessage(token, "token");
        this.token = token;
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        this.timestamp = timestamp;
    }
}
