/*
 * Holds a protobuf-lite message with an int version (field 1) and a KmsEnvelopeKeyFormatProto
 * params submessage (field 2). A message is read from bytes through parseFrom or the parser, or
 * filled in through the static params setter or the Builder. The j dispatcher answers the
 * runtime's requests for new instances, builders, the field schema and the parser. The default
 * instance, made in its field initializer and registered in the static block, is shared by all of
 * these paths.
 */
package protomsg;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.k0_2;
import com.google.crypto.tink.shaded.protobuf.m_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.google.crypto.tink.shaded.protobuf.u0_2;

public final class VersionedParamsMessage
        extends GeneratedMessageLite<VersionedParamsMessage, VersionedParamsMessage.Builder>
        implements k0_2 {
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Static initializers run in source order, so this instance already exists when the static
     * block below passes it to GeneratedMessageLite.x.
     */
    private static final VersionedParamsMessage DEFAULT_INSTANCE = new VersionedParamsMessage();
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Volatile so that a parser published inside the lock in j is visible to unlocked readers.
     */
    private static volatile r0_2<VersionedParamsMessage> PARSER;
    /**
     * Bit 1 records that params was set; version has no presence bit here.
     */
    private int bitField0_;
    private KmsEnvelopeKeyFormatProto params_;
    private int version_;

    static {
        GeneratedMessageLite.x(VersionedParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static void setParams(VersionedParamsMessage message, KmsEnvelopeKeyFormatProto params) {
        // Throws NullPointerException for a null message before writing; a null params is stored
        // as is and reads back as the default instance.
        message.getClass();
        message.params_ = params;
        // Marks params as present.
        message.bitField0_ |= 1;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.i();
    }

    public static VersionedParamsMessage parseFrom(ByteString string, m_2 extensionRegistry)
            throws InvalidProtocolBufferException {
        // Uses DEFAULT_INSTANCE as the prototype for the result; bytes that cannot be parsed
        // surface as InvalidProtocolBufferException.
        return GeneratedMessageLite.u(DEFAULT_INSTANCE, string, extensionRegistry);
    }

    public static r0_2<VersionedParamsMessage> parser() {
        // Returns whatever m() yields on the shared default instance.
        return DEFAULT_INSTANCE.m();
    }

    public static VersionedParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final KmsEnvelopeKeyFormatProto getParams() {
        KmsEnvelopeKeyFormatProto params = this.params_;
        // Never returns null: an unset params yields KmsEnvelopeKeyFormatProto's default instance.
        return params == null ? KmsEnvelopeKeyFormatProto.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return version_;
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return l();
    }

    // Dispatches the generated-message operations requested by the runtime.
    @Override
    public final Object j(MethodToInvoke invoke) {
        switch (invoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedParamsMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Lists bitField0_ first, then the fields in field-number order 1, 2; it must stay
                // in step with the declared fields.
                Object[] fields = {"bitField0_", "version_", "params_"};
                VersionedParamsMessage defaultInstance = DEFAULT_INSTANCE;
                return new u0_2(defaultInstance, "", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                r0_2<VersionedParamsMessage> parser = PARSER;
                // Double-checked locking: the outer test avoids the lock once a parser exists, and
                // the inner test keeps racing threads from each creating one.
                if (parser == null) {
                    synchronized (VersionedParamsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b_2<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1 without examining any field.
                return (byte) 1;
            default:
                throw null;
        }
    }

    @Override
    public final GeneratedMessageLite.a_2 newBuilderForType() {
        return s();
    }

    /**
     * Starts from the shared default instance; buildPartial delegates to c(), and
     * getDefaultInstanceForType returns the inherited field a.
     */
    public static final class Builder extends GeneratedMessageLite.a_2<VersionedParamsMessage, Builder>
            implements k0_2 {
        public Builder() {
            super(VersionedParamsMessage.getDefaultInstance());
        }

        @Override
        public final GeneratedMessageLite buildPartial() {
            return c();
        }

        @Override
        public final GeneratedMessageLite getDefaultInstanceForType() {
            return a;
        }
    }
}
