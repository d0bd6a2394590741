/*
 * Holds an access token as two 64-bit times and a string, and converts it to and from Thrift wire
 * form and Java serialization. The times are primitives, so a byte of bit flags records whether
 * each was assigned, while the token counts as set whenever it is non-null. read and write look up
 * a scheme by the protocol's scheme class: the standard scheme writes tagged fields ended by a
 * stop marker, and the tuple scheme writes a presence bitset followed by only the present values.
 * Java serialization goes through the same code with a binary protocol, and equality, ordering and
 * the generic field accessors all read the same flags and fields.
 */
package com.telmezo.cytadex.protocol.payments;

import org.apache.thrift.EncodingUtils;

import org.apache.thrift.protocol.TStruct;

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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;

public class MVAccessToken implements TBase, Serializable, Cloneable, Comparable {
    static {
        new TStruct("MVAccessToken");
    }

    /**
     * Field descriptors used by the standard writer; the type byte is the Thrift wire type (10 is
     * i64, 11 is string) and the short is the field id that the reader's switch matches on.
     */
    public static final TField ISSUE_TIME_FIELD_DESC = new TField("issueTime", (byte) 10, (short) 1);
    public static final TField EXPIRATION_TIME_FIELD_DESC = new TField("expirationTime", (byte) 10, (short) 2);
    public static final TField TOKEN_FIELD_DESC = new TField("token", (byte) 11, (short) 3);

    public long issueTime;
    public long expirationTime;
    public String token;

    private static final int __ISSUETIME_ISSET_ID = 0;
    private static final int __EXPIRATIONTIME_ISSET_ID = 1;
    /**
     * Bit 0 tracks issueTime and bit 1 tracks expirationTime; a zero value alone cannot tell set
     * from unset, so these bits decide presence in compareTo, the tuple scheme and isSet.
     */
    private byte __isset_bitfield = 0;

    /**
     * Keyed by the scheme class a protocol reports; write and read pick the factory from here, and
     * each lookup builds a fresh scheme instance.
     */
    public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<>();

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Read-only per-field metadata, filled in by the static block below and registered globally
     * under this class.
     */
    public static final Map<MVAccessToken._Fields, FieldMetaData> metaDataMap;

    /**
     * Orders first by class name, then field by field in id order; for each field an unset value
     * sorts before a set one, and values are compared only when both are set. Example: if this has
     * issueTime unset and other has it set, Boolean false compared to true gives -1, so this sorts
     * first and later fields are never looked at.
     */
    @Override
    public int compareTo(Object o) {
        MVAccessToken other = (MVAccessToken) o;
        int lastComparison;

        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(isSetIssueTime()).compareTo(other.isSetIssueTime());
            if (lastComparison == 0) {
                if (isSetIssueTime()) {
                    lastComparison = TBaseHelper.compareTo(this.issueTime, other.issueTime);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
            } else {
                return lastComparison;
            }

            lastComparison = Boolean.valueOf(isSetExpirationTime()).compareTo(other.isSetExpirationTime());
            if (lastComparison == 0) {
                if (isSetExpirationTime()) {
                    lastComparison = TBaseHelper.compareTo(this.expirationTime, other.expirationTime);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
            } else {
                return lastComparison;
            }

            lastComparison = Boolean.valueOf(isSetToken()).compareTo(other.isSetToken());
            if (lastComparison == 0) {
                if (isSetToken()) {
                    // Plain String ordering, reached only when both tokens are non-null, since
                    // isSetToken is a null check.
                    lastComparison = this.token.compareTo(other.token);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
            } else {
                return lastComparison;
            }
        }

        return 0;
    }

    static {
        Map<MVAccessToken._Fields, FieldMetaData> tmpMap = new EnumMap<>(MVAccessToken._Fields.class);
        // Requirement byte 3 is Thrift's default requirement level; the i64 times carry the
        // typedef name DateTime, while the token is a plain string that is not binary.
        tmpMap.put(MVAccessToken._Fields.ISSUE_TIME, new FieldMetaData("issueTime", (byte) 3,
                new FieldValueMetaData((byte) 10, "DateTime")));
        tmpMap.put(MVAccessToken._Fields.EXPIRATION_TIME, new FieldMetaData("expirationTime", (byte) 3,
                new FieldValueMetaData((byte) 10, "DateTime")));
        tmpMap.put(MVAccessToken._Fields.TOKEN, new FieldMetaData("token", (byte) 3,
                new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVAccessToken.class, metaDataMap);
    }

    public MVAccessToken() {
    }

    /**
     * Sets both isset bits, so a token built here counts its times as present even when they are
     * 0; the token itself is present only if non-null.
     */
    public MVAccessToken(
            long issueTime,
            long expirationTime,
            String token) {
        this();
        this.issueTime = issueTime;
        setIssueTimeIsSet();
        this.expirationTime = expirationTime;
        setExpirationTimeIsSet();
        this.token = token;
    }

    public MVAccessToken(MVAccessToken other) {
        // Copying the bit field keeps presence the same as in the source; the String is shared
        // rather than duplicated, since strings are immutable.
        __isset_bitfield = other.__isset_bitfield;
        this.issueTime = other.issueTime;
        this.expirationTime = other.expirationTime;
        if (other.isSetToken()) {
            this.token = other.token;
        }
    }

    @Override
    public TBase deepCopy() {
        return new MVAccessToken(this);
    }

    public void setIssueTimeIsSet() {
        // Only turns the bit on; no method here turns a single bit off, and only clear resets all
        // of them.
        this.__isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __ISSUETIME_ISSET_ID, true);
    }

    public boolean isSetIssueTime() {
        return EncodingUtils.testBit(__isset_bitfield, __ISSUETIME_ISSET_ID);
    }

    public void setExpirationTimeIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __EXPIRATIONTIME_ISSET_ID, true);
    }

    public boolean isSetExpirationTime() {
        return EncodingUtils.testBit(__isset_bitfield, __EXPIRATIONTIME_ISSET_ID);
    }

    public boolean isSetToken() {
        return this.token != null;
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        // TTupleProtocol reports the tuple scheme class and other protocols report the standard
        // one, so the protocol alone decides which format is used.
        schemes.get(iprot.getScheme()).getScheme().write(iprot, this);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }


    /**
     * Java serialization is handed to Thrift: the fields go onto the object stream in the binary
     * protocol, and a TException is wrapped in an IOException as the serialization contract
     * requires.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            write(new TBinaryProtocol(new TIOStreamTransport(oos)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            // Clears presence first, so afterwards only fields actually found in the stream are
            // marked set.
            __isset_bitfield = 0;

            read(new TBinaryProtocol(new TIOStreamTransport(ois)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }


    @Override
    public String toString() {
        // Prints both times even when their isset bits are clear, so an unset time shows as 0.
        StringBuilder sb = new StringBuilder("MVAccessToken(issueTime:");
        sb.append(this.issueTime).append(", ").append("expirationTime:");
        sb.append(this.expirationTime).append(", ").append("token:");
        if (this.token == null) {
            sb.append("null");
        } else {
            sb.append(this.token);
        }
        sb.append(")");
        return sb.toString();
    }


    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme(0);
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        public StandardScheme(int i) {
        }

        /**
         * Reads fields in whatever order they arrive until the stop marker; an unknown id, or a
         * known id with an unexpected wire type, is skipped and that field is left untouched.
         * Example: id 3 arriving as type 10 is skipped, and token keeps its previous value.
         */
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // i64
                        if (schemeField.type == 10) {
                            struct.issueTime = iprot.readI64();
                            // Presence is recorded only after a successful read, so a skipped time
                            // keeps its old bit.
                            struct.setIssueTimeIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        // i64
                        if (schemeField.type == 10) {
                            struct.expirationTime = iprot.readI64();
                            struct.setExpirationTimeIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        // string
                        if (schemeField.type == 11) {
                            struct.token = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Always writes both times, even when unset, so they arrive as 0 with their bits set on
         * the reading side; the token is written only when non-null. The field stop ends the
         * struct and is what the reader's type 0 check looks for.
         */
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;

            oprot.writeStructBegin(null);
            oprot.writeFieldBegin(ISSUE_TIME_FIELD_DESC);
            oprot.writeI64(struct.issueTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(EXPIRATION_TIME_FIELD_DESC);
            oprot.writeI64(struct.expirationTime);
            oprot.writeFieldEnd();
            if (struct.token != null) {
                oprot.writeFieldBegin(TOKEN_FIELD_DESC);
                oprot.writeString(struct.token);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme(0);
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        public TupleScheme(int i) {
        }

        /**
         * Writes a three-bit presence mask, then only the present values in id order with no field
         * headers. Example: both times set and token null gives bits 0 and 1, followed by two i64
         * values and no string.
         */
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetIssueTime()) {
                optionals.set(0);
            }
            if (struct.isSetExpirationTime()) {
                optionals.set(1);
            }
            if (struct.isSetToken()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetIssueTime()) {
                oprot.writeI64(struct.issueTime);
            }
            if (struct.isSetExpirationTime()) {
                oprot.writeI64(struct.expirationTime);
            }
            if (struct.isSetToken()) {
                oprot.writeString(struct.token);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The reader must consume exactly the bits and order the writer produced, since tuple
            // data has no field ids to resync on; a field whose bit is clear is left as it was.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.issueTime = iprot.readI64();
                struct.setIssueTimeIsSet();
            }
            if (incoming.get(1)) {
                struct.expirationTime = iprot.readI64();
                struct.setExpirationTimeIsSet();
            }
            if (incoming.get(2)) {
                struct.token = iprot.readString();
            }
        }
    }


    /**
     * Compares the two times by value only, without their isset bits, unlike compareTo; the tokens
     * must be both null, or both present and equal.
     */
    public boolean deepEquals(MVAccessToken other) {
        if (other == null)
            return false;

        if ((this.issueTime != other.issueTime))
            return false;

        if ((this.expirationTime != other.expirationTime))
            return false;

        boolean this_present_token = this.isSetToken();
        boolean other_present_token = other.isSetToken();
        if (this_present_token || other_present_token) {
            if (!(this_present_token && other_present_token))
                return false;
            if (!this.token.equals(other.token))
                return false;
        }

        return true;
    }

    @Override
    public boolean equals(Object that) {
        // Accepts any MVAccessToken, including subclasses, and defers to deepEquals; every other
        // argument is unequal.
        if (that == null)
            return false;
        if (that instanceof MVAccessToken)
            return this.deepEquals((MVAccessToken) that);
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, so objects that are equal always share a
        // hash code.
        return 0;
    }

    /**
     * Maps each field to its Thrift id and schema name; the generic accessors below switch over
     * these constants.
     */
    public enum _Fields implements TFieldIdEnum {
        ISSUE_TIME((short) 1, "issueTime"),
        EXPIRATION_TIME((short) 2, "expirationTime"),
        TOKEN((short) 3, "token"),;

        private final String _fieldName;
        private final short _thriftId;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Filled once when the enum class initializes and keyed by schema name such as
         * "issueTime", so findByName returns null for an unknown or differently cased name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id other than 1 to 3, and findByThriftIdOrThrow turns that null
         * into an IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: // ISSUETIME
                    return ISSUE_TIME;
                case 2: // EXPIRATIONTIME
                    return EXPIRATION_TIME;
                case 3: // TOKEN
                    return TOKEN;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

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

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // The trailing throw is reached only if the switch matches no case.
        switch ((_Fields) field) {
            case ISSUE_TIME: return isSetIssueTime();
            case EXPIRATION_TIME: return isSetExpirationTime();
            case TOKEN: return isSetToken();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // Times are returned boxed as Long whatever their isset bit, so an unset time reads as
            // 0.
            case ISSUE_TIME: return this.issueTime;
            case EXPIRATION_TIME: return this.expirationTime;
            case TOKEN: return this.token;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // Casting and unboxing mean a time value must be a non-null Long, or a
            // ClassCastException or NullPointerException follows; setting a time also marks it
            // present, and a null token makes the token absent.
            case ISSUE_TIME: this.issueTime = (Long) value; setIssueTimeIsSet(); break;
            case EXPIRATION_TIME: this.expirationTime = (Long) value; setExpirationTimeIsSet(); break;
            case TOKEN: this.token = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Resets every field and both bits, so every isSet method reports false afterwards.
        this.issueTime = 0L;
        this.expirationTime = 0L;
        this.token = null;
        this.__isset_bitfield = 0;
    }
}
