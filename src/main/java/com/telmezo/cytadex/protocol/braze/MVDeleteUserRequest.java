/*
 * Holds a Thrift struct with two string fields, userKey (default requirement) and optional
 * brazeExternalId, and converts it to and from Thrift protocols. read() and write() look up a
 * scheme factory in schemeRegistry by the protocol's scheme class. The standard scheme writes
 * tagged fields ended by a stop marker, while the tuple scheme writes a two-bit presence set and
 * then the present values. A field counts as set only when it is non-null, and equals, hashCode,
 * compareTo, the copy constructor and both schemes all test presence that way. Java serialization
 * goes through the same Thrift write and read over a compact protocol.
 */
package com.telmezo.cytadex.protocol.braze;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements the raw TBase and Comparable types, so callers pass plain Object or TBase and the
 * casts happen inside compareTo and the schemes.
 */
public class MVDeleteUserRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Header used by the standard scheme's write. Type 11 is Thrift STRING, and id 1 must match
     * USER_KEY and case 1 in the standard read, or round trips stop matching up.
     */
    public static final TField USER_KEY_FIELD_DESC = new TField("userKey", (byte) 11, (short) 1);
    /**
     * Id 2 must match BRAZE_EXTERNAL_ID and case 2 in the standard read.
     */
    public static final TField BRAZE_EXTERNAL_ID_FIELD_DESC = new TField("brazeExternalId", (byte) 11, (short) 2);
    public static final HashMap schemeRegistry = new HashMap<>();
    private _Fields[] optionals = {_Fields.BRAZE_EXTERNAL_ID};
    public String userKey;
    public String brazeExternalId;
    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * These ids and names are the ones findByThriftId and findByName resolve, and they must
         * agree with the field descriptors above.
         */
        USER_KEY((short) 1, "userKey"),
        BRAZE_EXTERNAL_ID((short) 2, "brazeExternalId");

        /**
         * Filled once at class initialization from every constant, so findByName is a single map
         * lookup.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a wire id to its constant. An id that a newer writer might add, such as 3,
            // yields null here instead of an exception.
            switch (fieldId) {
                case 1:
                    return USER_KEY;
                case 2:
                    return BRAZE_EXTERNAL_ID;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Per-field requirement and type information, read-only once built and shared with Thrift's
     * global registry below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Only these two scheme kinds are registered. read() and write() pick the factory by the
        // key the protocol returns, so a protocol keyed to anything else finds no entry.
        schemeRegistry.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemeRegistry.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 3 is Thrift's DEFAULT for userKey and 2 is OPTIONAL for
        // brazeExternalId, and value type 11 is STRING.
        tmpMap.put(_Fields.USER_KEY, new FieldMetaData("userKey", (byte) 3,
                new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.BRAZE_EXTERNAL_ID, new FieldMetaData("brazeExternalId", (byte) 2,
                new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so generic Thrift code can look up the field metadata
        // by class alone.
        FieldMetaData.addStructMetaDataMap(MVDeleteUserRequest.class, metaDataMap);
    }

    public MVDeleteUserRequest() {
    }

    /**
     * Leaves brazeExternalId null, so it counts as unset and neither scheme writes it.
     */
    public MVDeleteUserRequest(
            String userKey) {
        this();
        this.userKey = userKey;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVDeleteUserRequest(MVDeleteUserRequest other) {
        // Strings are immutable, so sharing the reference gives a full copy, and an unset field in
        // the source stays null here.
        if (other.isSetUserKey()) {
            this.userKey = other.userKey;
        }
        if (other.isSetBrazeExternalId()) {
            this.brazeExternalId = other.brazeExternalId;
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVDeleteUserRequest(this);
    }

    /**
     * Returns true if field userKey is set (has been assigned a value) and false otherwise
     */
    public final boolean isSetUserKey() {
        return this.userKey != null;
    }

    /**
     * Returns true if field brazeExternalId is set (has been assigned a value) and false otherwise
     */
    public final boolean isSetBrazeExternalId() {
        return this.brazeExternalId != null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;
        if (!(o instanceof MVDeleteUserRequest))
            return false;
        MVDeleteUserRequest that = (MVDeleteUserRequest) o;

        // Presence is compared before values. For example, two objects whose fields are all null
        // are equal, while userKey "a" against a null userKey is not.
        boolean this_present_userKey = true && this.isSetUserKey();
        boolean that_present_userKey = true && that.isSetUserKey();
        if (this_present_userKey || that_present_userKey) {
            if (!(this_present_userKey && that_present_userKey))
                return false;
            if (!this.userKey.equals(that.userKey))
                return false;
        }

        boolean this_present_brazeExternalId = true && this.isSetBrazeExternalId();
        boolean that_present_brazeExternalId = true && that.isSetBrazeExternalId();
        if (this_present_brazeExternalId || that_present_brazeExternalId) {
            if (!(this_present_brazeExternalId && that_present_brazeExternalId))
                return false;
            if (!this.brazeExternalId.equals(that.brazeExternalId))
                return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Appends each presence flag before its value, in the same order as equals. Equal objects
        // therefore feed the builder identical sequences, and an unset field still adds a false
        // flag.
        hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();

        boolean present_userKey = true && (isSetUserKey());
        builder.append(present_userKey);
        if (present_userKey)
            builder.append(userKey);

        boolean present_brazeExternalId = true && (isSetBrazeExternalId());
        builder.append(present_brazeExternalId);
        if (present_brazeExternalId)
            builder.append(brazeExternalId);

        return builder.total;
    }

    @Override
    public final int compareTo(Object o) {
        MVDeleteUserRequest other = (MVDeleteUserRequest) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;

        // Boolean ordering puts false before true, so an object with userKey unset sorts before
        // one with it set. For example, null against "x" returns -1 before any string is compared.
        lastComparison = Boolean.valueOf(isSetUserKey()).compareTo(other.isSetUserKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserKey()) {
            lastComparison = userKey.compareTo(other.userKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBrazeExternalId()).compareTo(other.isSetBrazeExternalId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBrazeExternalId()) {
            lastComparison = brazeExternalId.compareTo(other.brazeExternalId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Uses whatever factory the registry holds for the protocol's scheme class. Protocols such as
     * binary or compact report the standard scheme, and TTupleProtocol reports the tuple scheme.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemeRegistry.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemeRegistry.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVDeleteUserRequest(");

        sb.append("userKey:");
        if (this.userKey == null) {
            sb.append("null");
        } else {
            sb.append(this.userKey);
        }
        // userKey is always printed, showing null when unset, but brazeExternalId appears only
        // when it is set.
        if (isSetBrazeExternalId()) {
            sb.append(", ");
            sb.append("brazeExternalId:");
            if (this.brazeExternalId == null) {
                sb.append("null");
            } else {
                sb.append(this.brazeExternalId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Any TException is wrapped in an IOException because Java serialization hooks may
            // only throw IOException.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Deserialization fills fields through the same Thrift path used by read().
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVDeleteUserRequest struct = (MVDeleteUserRequest) base;
            TField schemeField;
            iprot.readStructBegin();
            // Fields may arrive in any order until the STOP marker. If the same id appears twice,
            // the later value overwrites the earlier one.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // USER_KEY
                        // A field whose wire type is not STRING is skipped, not rejected, so the
                        // struct keeps whatever value it already had.
                        if (schemeField.type == TType.STRING) {
                            struct.userKey = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // BRAZE_EXTERNAL_ID
                        if (schemeField.type == TType.STRING) {
                            struct.brazeExternalId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped with their full payload, so data carrying extra
                    // fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field must be closed before the next readFieldBegin, even after a skip, to
                // keep the protocol's field state in step.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVDeleteUserRequest struct = (MVDeleteUserRequest) base;

            // Null fields are left out entirely, and a reader then leaves its own value for them
            // unchanged. The stop marker is what ends the field loop on read.
            oprot.writeStructBegin(null);
            if (struct.userKey != null) {
                oprot.writeFieldBegin(USER_KEY_FIELD_DESC);
                oprot.writeString(struct.userKey);
                oprot.writeFieldEnd();
            }
            if (struct.brazeExternalId != null) {
                if (struct.isSetBrazeExternalId()) {
                    oprot.writeFieldBegin(BRAZE_EXTERNAL_ID_FIELD_DESC);
                    oprot.writeString(struct.brazeExternalId);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVDeleteUserRequest struct = (MVDeleteUserRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for userKey and bit 1 for brazeExternalId. For example, with only
            // userKey set the bits are {0} and exactly one string follows.
            BitSet optionals = new BitSet();
            if (struct.isSetUserKey()) {
                optionals.set(0);
            }
            if (struct.isSetBrazeExternalId()) {
                optionals.set(1);
            }
            // The width 2 must equal the width passed to readBitSet, and the strings must follow
            // in bit order, because the tuple format carries no field ids.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetUserKey()) {
                oprot.writeString(struct.userKey);
            }
            if (struct.isSetBrazeExternalId()) {
                oprot.writeString(struct.brazeExternalId);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVDeleteUserRequest struct = (MVDeleteUserRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values are read in the same order they were written. A field whose bit is clear is
            // not touched, so reading into a non-cleared object keeps its old value.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.userKey = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.brazeExternalId = iprot.readString();
            }
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id instead of throwing.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // Both constants are handled, so only a null argument fails, with a NullPointerException
        // from the switch.
        switch ((_Fields) field) {
            case USER_KEY: return isSetUserKey();
            case BRAZE_EXTERNAL_ID: return isSetBrazeExternalId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case USER_KEY: return this.userKey;
            case BRAZE_EXTERNAL_ID: return this.brazeExternalId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // Passing null unsets the field, and a value that is not a String throws
        // ClassCastException.
        switch ((_Fields) field) {
            case USER_KEY: this.userKey = (String) value; break;
            case BRAZE_EXTERNAL_ID: this.brazeExternalId = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Leaves both fields unset, so the object can be reused as a blank target for read.
        this.userKey = null;
        this.brazeExternalId = null;
    }
}
