/*
 * Bundles unrelated callbacks behind one set of interfaces, and the int type fixed at construction
 * picks the branch that parseParameters and convert take, while the other methods ignore it.
 * parseParameters, parseKey and createKey translate between serialized key records and parameter
 * or key objects, checking the type URL first and accepting only version 0 where a version is
 * read. getPrimitive builds an AES-GCM-SIV primitive from a derived key and uses a second instance
 * as the cipher source reached through getAesGcmSivCipher. convert maps a transit leg, a ride
 * way-point, a server id holder or an analytics event into another model, while apply,
 * isImportantAlert and the static helpers stand alone.
 */
package app.converters2;

import app.analytics2.AnalyticsEvent;
import analytics.AnalyticsEventMappings;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.h_2;

import aead.AesCtrHmacParameters;
import aead.AesGcmSivParams;
import aead.KeyDeriveContext;
import aead.KmsAeadKeyCreator;
import aead.KmsAeadKeyData;
import aead.OutputPrefixMapper;

import bytes.ByteSequence;

import ciphers.CipherHolder;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.network.model.ServerId;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.dordenex.ServiceStatusCategory;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEvent;
import com.telmezo.cytadex.protocol.kinesis.MVAnalyticsEventKey;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodRideWayPoint;

import app.crypto.adapters.DispatchAdapter;

import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;

import keys.KeyData2;

import persistence.EventStore;

import proto.AesCtrHmacAeadKeyProto;
import protomsg.AesGcmSivParamsProto;
import proto.AesSivKeyProto;
import protomsg.KeysetProto;
import proto.KmsAeadKeyProto;

import protocol.ProtocolConverters;

import serialization.Holder;
import serialization.KeyDataFactory;
import serialization.KeyFactoryResult;
import serialization.KeyManagerRegistry;
import serialization.KeyParserListener;
import serialization.KeyPrimitiveFactory;
import serialization.ParametersSerialization;

import app.server.ServerIdHolder;

import shared.AesGcmSivPrimitive;
import shared.AesGcmSivVariantMapper;
import shared.KeyParamsMapper;
import shared.LongFieldAppender;

import sivmapping.AesSivParamsMapper;

import sivparams.AesSivParameters;

import tod.RideWayPoint;

import utils.Callback2;
import utils.CaptureFilter;
import utils.Consumer;
import collections.ListTransformer;

/**
 * Several small callbacks bundled in one class; the type passed to the constructor selects
 * what the shared methods do.
 */
public final class MultiConverter
        implements CaptureFilter, Consumer, ParametersSerialization.ResultMapper,
        KeyPrimitiveFactory.PrimitiveProvider, KeyParserListener.Parser, KeyManagerRegistry.Factory,
        EventStore.RowMapper, Callback2 {

    /**
     * Selector read only by parseParameters and convert, so any value outside their listed cases
     * falls to their default branches.
     */
    public final int type;

    public MultiConverter(int type) {
        this.type = type;
    }

    /**
     * Counts back from the end, so offset 1 gives the last element and on a list of 4 reads index
     * 3; offset 0, a negative offset or one above the size gives an index that a standard List
     * rejects with IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /**
     * Joins the parts in argument order; a null second to fifth part is appended as the text null,
     * while a null first part throws NullPointerException from the StringBuilder constructor.
     */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends in place to the caller's builder, with the number as decimal digits, so 3, "a", "b"
     * adds 3ab.
     */
    public static void appendAll(int number, String first, String second, StringBuilder builder) {
        builder.append(number);
        builder.append(first);
        builder.append(second);
    }

    @Override
    public KeyData2 parseParameters(KeyFactoryResult bytes) throws GeneralSecurityException {
        // Type 5 reads AES-CTR-HMAC AEAD parameters, and every other value goes to the AES-SIV
        // branch.
        switch (type) {
        case 5:
            final KeysetProto proto1 = bytes.template;

            // The URL is checked before parsing, so a record for another key kind fails with
            // IllegalArgumentException rather than with a parse error.
            if (!proto1.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                throw new IllegalArgumentException(
                        "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: "
                                + proto1.getTypeUrl());
            }
            final AesCtrHmacAeadKeyProto proto2;
            try {
                proto2 = AesCtrHmacAeadKeyProto.parseFrom(proto1.getValue(), m_2.a());
            } catch (InvalidProtocolBufferException e1) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e1);
            }
            // Only the HMAC key format's version is checked in this branch, and any nonzero value
            // rejects the record.
            if (proto2.getHmacKeyFormat().getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            // Key sizes come from each of the two formats, the IV size from the AES-CTR params and
            // the tag size from the HMAC params.
            final AesCtrHmacParameters.Builder builder1 = AesCtrHmacParameters.builder();
            builder1.setAesKeySizeBytes(proto2.getAesCtrKeyFormat().getKeySize());
            builder1.setHmacKeySizeBytes(proto2.getHmacKeyFormat().getKeySize());
            builder1.setIvSizeBytes(proto2.getAesCtrKeyFormat().getParams().getIvSize());
            builder1.setTagSizeBytes(proto2.getHmacKeyFormat().getParams().getTagSize());

            builder1.hashType = KeyParamsMapper.toHashType(proto2.getHmacKeyFormat().getParams().getHash());
            // The variant is taken from the outer record's output prefix type, not from the parsed
            // inner message.
            builder1.variant = KeyParamsMapper.toVariant(proto1.getOutputPrefixType());
            return builder1.build();

        default: // AesSivProtoSerialization
            final KeysetProto keysetProto = bytes.template;

            if (!keysetProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                throw new IllegalArgumentException(
                        "Wrong type URL in call to AesSivParameters.parseParameters: "
                        + keysetProto.getTypeUrl());
            }
            AesSivKeyProto aesSivKey;
            try {
                aesSivKey = AesSivKeyProto.parseFrom(keysetProto.getValue(), m_2.a());
                // This GeneralSecurityException is not caught by the
                // InvalidProtocolBufferException handler below, so it propagates with its own
                // message.
                if (aesSivKey.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
            }

            final AesSivParameters.Builder builder = AesSivParameters.builder();
            builder.setKeySizeBytes(aesSivKey.getKeySize());
            builder.variant = AesSivParamsMapper.toVariant(keysetProto.getOutputPrefixType());
            return builder.build();
        }
    }

    @Override
    public Object getPrimitive(h_2 y) throws GeneralSecurityException {
        // Any argument other than a KeyDeriveContext fails here with ClassCastException.
        final KeyDeriveContext context = (KeyDeriveContext) y;
        // A fresh instance with type 8 is both checked below and handed to the primitive as its
        // cipher source.
        final MultiConverter cipherFactory = new MultiConverter(8);
        // The cipher is fetched and validated before the key bytes are copied, so a missing cipher
        // fails with GeneralSecurityException and a rejected one with IllegalStateException.
        if (!AesGcmSivPrimitive.isValidCipher(cipherFactory.getAesGcmSivCipher())) {
            throw new IllegalStateException("Cipher does not implement AES GCM SIV.");
        }

        return new AesGcmSivPrimitive(((ByteSequence) context.keyBytes.bytes).toByteArray(),
                context.outputPrefix.toByteArray(), cipherFactory);
    }

    @Override
    public h_2 parseKey(KeyDataFactory keyDataFactory) throws GeneralSecurityException {
        final Holder holder = (Holder) keyDataFactory;

        // Unlike the parameter parsers, this message leaves out the URL that was received.
        if (!holder.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
        try {
            final KmsAeadKeyProto keyProto = KmsAeadKeyProto.parseFrom(holder.value, m_2.a());
            // A nonzero version passes the catch below unchanged, and the message includes the
            // whole parsed proto.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException(
                        "KmsAeadKey are only accepted with version 0, got " + keyProto);
            }

            // Only the key URI and the variant mapped from the output prefix type go into the key
            // data, and the id requirement is passed through from the holder.
            return KmsAeadKeyCreator.create(new KmsAeadKeyData(keyProto.getParams().getKeyUri(),
                            OutputPrefixMapper.toVariant(holder.outputPrefixType)), holder.idRequirement);
        } catch (InvalidProtocolBufferException e1) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e1);
        }
    }

    @Override
    public Object convert(Object o) {
        switch (type) {
        case 0:
            return ((WaitToTransitLineLeg) o).transitLineRef.get();

        case 1:
            MVTodRideWayPoint source = (MVTodRideWayPoint) o;
            // This local shadows the field; every listed case sets it and any other way-point type
            // throws, so the starting 1 is never returned.
            int type = 1;
            // PrePickup, Pickup, Ride and DropOff map to 0, 1, 2 and 3 in that order.
            switch (source.type) {
            case PrePickup:
                type = 0;
                break;
            case Pickup:
                type = 1;
                break;
            case Ride:
                type = 2;
                break;
            case DropOff:
                type = 3;
                break;
            default:
                throw new IllegalStateException("Unknown way-point type: " + source.type);
            }
            ServerId id = new ServerId(source.id);
            LatLonE6 location = ProtocolConverters.toLatLon(source.location);
            String directionName = source.locationName;
            // The bearing is narrowed to float before clamping, so 400.0 ends at 360 and -5.0 at
            // 0.
            float bearing = (float)(source.bearing);
            // Keep the bearing within [0, 360] degrees
            bearing = Math.max(0.0F, Math.min(360.0F, bearing));
            // Negative passenger counts are floored at 0, so -2 becomes 0 and 3 stays 3.
            int pickupCount = Math.max(0, source.pickupPassengersCount);
            int dropOffCount = Math.max(0, source.dropOffPassengersCount);
            return new RideWayPoint(type, id, location, directionName, bearing, pickupCount, dropOffCount);

        case 7:
            return ((ServerIdHolder) o).getServerId();

        default: // Event
            AnalyticsEvent event0 = (AnalyticsEvent) o;

            // An event whose key has no entry in the mapping table fails with
            // IllegalStateException naming the enum constant.
            MVAnalyticsEventKey eventKey = (MVAnalyticsEventKey) AnalyticsEventMappings.EVENT_KEYS.get(event0.eventKey);
            if (eventKey == null) {
                throw new IllegalStateException("Unknown event key " + event0.eventKey.name());
            }

            long timestamp = event0.timestamp;

            // Each attribute entry becomes one field through a LongFieldAppender built with 5, and
            // the resulting list goes straight into the event with the original timestamp.
            List fields = ListTransformer.transform(event0.attributes.entrySet(), null, new LongFieldAppender(5));
            return new MVAnalyticsEvent(eventKey, timestamp, fields);
        }
    }

    public Cipher getAesGcmSivCipher() throws GeneralSecurityException {
        try {
            // A null cipher and an IllegalStateException raised while fetching it both surface as
            // GeneralSecurityException, and the latter is kept as the cause.
            Cipher c = CipherHolder.CIPHER.get();
            if (c == null) {
                throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
            }
            return c;
        } catch (IllegalStateException ex) {
            throw new GeneralSecurityException(
                    "AES GCM SIV cipher is not available or is invalid.", ex);
        }
    }

    @Override
    public Object apply(Object s) {
        SQLiteDatabase database = (SQLiteDatabase) s;
        // Runs with no bind arguments and lists each transport context that has at least one
        // event; distinct keeps a context with many events to one row, and the cursor goes to
        // EventStore.withCursor with a DispatchAdapter built with 18.
        return EventStore.withCursor(database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts"
                        + " AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), new DispatchAdapter(18));
    }

    @Override
    public KeyFactoryResult createKey(KeyData2 keyData2)
            throws GeneralSecurityException {
        final AesGcmSivParams params = (AesGcmSivParams) keyData2;
        final KeysetProto.Builder proto1 = KeysetProto.newBuilder();
        proto1.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        final GeneratedMessageLite.Builder paramsBuilder = AesGcmSivParamsProto.newBuilder();
        // Only the key size and the variant from the parameters are carried into the record.
        final int keySize = params.keySizeBytes;
        paramsBuilder.f();
        AesGcmSivParamsProto.setKeySize((AesGcmSivParamsProto) paramsBuilder.b, keySize);
        proto1.setValue(((AesGcmSivParamsProto) paramsBuilder.b()).g());
        proto1.setOutputPrefixType(AesGcmSivVariantMapper.toProtoVariant(params.variant));

        return KeyFactoryResult.create(proto1.b());
    }

    @Override
    public boolean isImportantAlert(Object x) {
        // True only when the alert's status category is in the IMPORTANT_LEVEL set; the argument
        // must be a LineServiceAlertDigest.
        return ServiceStatusCategory.IMPORTANT_LEVEL.contains(((LineServiceAlertDigest) x).status.category);
    }
}
