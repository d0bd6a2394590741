/*
 * Holds a protobuf-lite message with three fields: an int version (field 1), an HmacKeyProto2
 * params submessage (field 2) and a ByteString key value (field 3). Static setters write fields
 * straight into a given message, and getters read them back. The runtime reaches construction,
 * builders, the field schema and the parser through the j dispatcher. One shared default instance,
 * made in the static block, backs newBuilder, the Builder's starting state and both
 * default-instance getters.
 */
package protomsg;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.k0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.google.crypto.tink.shaded.protobuf.u0_2;

public final class KeyMessage
        extends GeneratedMessageLite<KeyMessage, KeyMessage.Builder>
        implements k0_2 {
    /**
     * Shared by defaultInstance, getDefaultInstance and the Builder constructor, so any change
     * made to it through the static setters would be seen by every one of them.
     */
    private static final KeyMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Declared volatile so that a parser written inside the lock in j is fully visible to threads
     * that read it outside the lock.
     */
    private static volatile r0_2<KeyMessage> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Only bit 1, set by setParams, is used in this class, so presence is tracked for params but
     * not for version or key value.
     */
    private int bitField0_;
    private ByteString keyValue_;
    private HmacKeyProto2 params_;
    private int version_;

    static {
        KeyMessage keyMessage = new KeyMessage();
        DEFAULT_INSTANCE = keyMessage;
        // Runs once at class load, before any static method here can run, and hands the class with
        // its default instance to GeneratedMessageLite.x.
        GeneratedMessageLite.x(KeyMessage.class, keyMessage);
    }

    public KeyMessage() {
        // Key value starts out as the empty byte string.
        ByteString byteString = ByteString.a;
        this.keyValue_ = byteString;
    }

    public static void setParams(KeyMessage message, HmacKeyProto2 params) {
        // getClass throws NullPointerException on a null message before any write; params itself
        // is not checked, and a null params later reads back as the default instance.
        message.getClass();
        message.params_ = params;
        // Marks params as present.
        message.bitField0_ |= 1;
    }

    public static void setKeyValue(KeyMessage message, ByteString keyValue) {
        message.getClass();
        // Unlike setParams, leaves bitField0_ untouched.
        message.keyValue_ = keyValue;
    }

    public static KeyMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.i();
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    public final HmacKeyProto2 getParams() {
        HmacKeyProto2 params = this.params_;
        // Never returns null: an unset params yields HmacKeyProto2's default instance.
        return params == null ? HmacKeyProto2.getDefaultInstance() : params;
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
                return new KeyMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names bitField0_ first, then the fields in field-number order 1, 2, 3; renaming
                // or reordering a field without updating this list breaks it.
                Object[] fields = {"bitField0_", "version_", "params_", "keyValue_"};
                KeyMessage defaultInstance = DEFAULT_INSTANCE;
                return new u0_2(defaultInstance,
                        "",
                        fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                r0_2<KeyMessage> parser = PARSER;
                // Double-checked locking: the outer test skips the lock once a parser exists, and
                // the inner test stops two racing threads from each creating one.
                if (parser == null) {
                    synchronized (KeyMessage.class) {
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
    public static final class Builder extends GeneratedMessageLite.a_2<KeyMessage, Builder>
            implements k0_2 {
        public Builder() {
            super(KeyMessage.getDefaultInstance());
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
