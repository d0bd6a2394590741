/*
 * Holds an access token as a Thrift struct with an issue time, an expiration time and a token
 * string, and moves it through Thrift protocols and Java serialization. The two long fields record
 * whether they were assigned in a private bit field, while the token counts as present whenever it
 * is non-null. read and write look up a scheme factory in the static schemes map by the protocol's
 * scheme class. The standard scheme writes tagged fields, and the tuple scheme writes a presence
 * bit set followed by bare values. Java serialization goes through the same read and write using
 * the compact protocol.
 */
package com.telmezo.cytadex.protocol.commonauth;


import org.apache.thrift.EncodingUtils;

import hashing.HashCodeBuilder;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;


public class MVAccessToken implements TBase, java.io.Serializable, Cloneable, Comparable {
    /**
     * Field descriptors used by the standard scheme's write: type code 10 marks a 64-bit integer
     * and 11 a string, and the short is the Thrift field id (1, 2, 3) that the scheme's read
     * switches on.
     */
    public static final TField issueTimeFieldDesc = new TField("issueTime", (byte) 10, (short) 1);
    public static final TField expirationTimeFieldDesc = new TField("expirationTime", (byte) 10, (short) 2);
    public static final TField tokenFieldDesc = new TField("token", (byte) 11, (short) 3);
    /**
     * Primitive fields can't be null, so whether issueTime and expirationTime were assigned is
     * tracked separately in __isset_bitfield; otherwise a default 0 could not be told from an
     * assigned 0.
     */
    public long issueTime;
    public long expirationTime;
    public String token;
    /**
     * Bit 0 flags issueTime and bit 1 flags expirationTime; readObject and clear reset the whole
     * byte to 0, and nothing in this class clears a single bit.
     */
    private byte __isset_bitfield = 0;

    public MVAccessToken() {
    }

    /**
     * Performs a copy on other.
     */
    public MVAccessToken(MVAccessToken other) {
        // Copies the presence flags along with the raw values, so the copy reports the same fields
        // as set as the original does. The token String reference is shared, and Strings are
        // immutable, so neither object can change the other's token.
        __isset_bitfield = other.__isset_bitfield;
        this.issueTime = other.issueTime;
        this.expirationTime = other.expirationTime;
        if (other.isTokenSet()) {
            this.token = other.token;
        }
    }

    public MVAccessToken(
            long issueTime,
            long expirationTime,
            String token) {
        // Both longs are marked set even when the argument is 0, while a null token leaves the
        // token unset.
        this();
        this.issueTime = issueTime;
        setIssueTimeSet();
        this.expirationTime = expirationTime;
        setExpirationTimeSet();
        this.token = token;
    }

    @Override
    public final TBase deepCopy() {
        return new MVAccessToken(this);
    }

    /**
     * Returns true if field issueTime is set (has been assigned a value) and false otherwise
     */
    public final boolean isIssueTimeSet() {
        return EncodingUtils.testBit(__isset_bitfield, __ISSUETIME_ISSET_ID);
    }

    public final void setIssueTimeSet() {
        // Only ever turns the flag on; short of clear or readObject, there is no way here to turn
        // it off again.
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __ISSUETIME_ISSET_ID, true);
    }

    /**
     * Returns true if field expirationTime is set (has been assigned a value) and false otherwise
     */
    public final boolean isExpirationTimeSet() {
        return EncodingUtils.testBit(__isset_bitfield, __EXPIRATIONTIME_ISSET_ID);
    }

    public final void setExpirationTimeSet() {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __EXPIRATIONTIME_ISSET_ID, true);
    }

    /**
     * Returns true if field token is set (has been assigned a value) and false otherwise
     */
    public final boolean isTokenSet() {
        // Presence is just non-null, so assigning null to token, directly or through
        // setFieldValue, makes it unset.
        return this.token != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVAccessToken)
            return this.fieldsEqual((MVAccessToken) that);
        return false;
    }

    /**
     * The two longs are compared by raw value without looking at their presence flags, so an unset
     * 0 equals an assigned 0; compareTo instead orders on those flags before the values.
     */
    public final boolean fieldsEqual(MVAccessToken that) {
        if (that == null)
            return false;

        if (this.issueTime != that.issueTime)
            return false;

        if (this.expirationTime != that.expirationTime)
            return false;

        // The true && prefix has no effect, so each value is just whether that token is non-null.
        // Two null tokens are equal, one null and one non-null are not, and only two non-null
        // tokens reach String.equals.
        boolean this_present_token = true && this.isTokenSet();
        boolean that_present_token = true && that.isTokenSet();
        if (this_present_token || that_present_token) {
            if (!(this_present_token && that_present_token))
                return false;
            if (!this.token.equals(that.token))
                return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // the builder starts with the presence flag of issueTime
        HashCodeBuilder builder = new HashCodeBuilder().append(true);

        builder.append(issueTime);

        // Each long is preceded by a constant true rather than its real flag, matching equals,
        // which ignores the flags.
        builder.append(true);
        builder.append(expirationTime);

        // The token adds its presence flag and, only when present, its value, so objects equal
        // under equals append the same sequence of values.
        boolean present_token = true && (isTokenSet());
        builder.append(present_token);
        if (present_token)
            builder.append(token);

        return builder.total;
    }

    @Override
    public final int compareTo(Object other) {
        // An argument of another type throws ClassCastException, and null throws
        // NullPointerException at getClass; objects of different classes are ordered by class name
        // before any field is looked at.
        MVAccessToken typedOther = (MVAccessToken) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        int lastComparison = 0;

        // Each field is ordered first by presence, with unset before set because Boolean false
        // compares below true, and only then by value. For example, an object with issueTime unset
        // sorts below one with issueTime 5 set, whatever their other fields hold.
        lastComparison = Boolean.valueOf(isIssueTimeSet()).compareTo(typedOther.isIssueTimeSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isIssueTimeSet()) {
            lastComparison = TBaseHelper.compareTo(this.issueTime, typedOther.issueTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isExpirationTimeSet()).compareTo(typedOther.isExpirationTimeSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isExpirationTimeSet()) {
            lastComparison = TBaseHelper.compareTo(this.expirationTime, typedOther.expirationTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isTokenSet()).compareTo(typedOther.isTokenSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTokenSet()) {
            // String.compareTo orders by UTF-16 code units, so the ordering is case-sensitive.
            lastComparison = this.token.compareTo(typedOther.token);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Only the StandardScheme and TupleScheme classes are registered in the static block, so a
     * protocol reporting any other scheme class gets null from the map and a NullPointerException
     * here.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read. Data written under one scheme has to be read back under the
     * same one, because the tuple layout carries no field ids or types.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // Prints both longs whatever their presence flags, so an unset issueTime shows as 0; a
        // null token prints as null.
        StringBuilder sb = new StringBuilder("MVAccessToken(");
        sb.append("issueTime:");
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

    /**
     * Java serialization is replaced by the Thrift compact encoding written straight onto the
     * object stream. A TException is wrapped in IOException because that is the only checked
     * exception writeObject may throw.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Clears the presence flags before reading so that only fields actually found in the
            // stream count as set.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Returns a new StandardScheme on each call; the factory is registered in schemes under the
     * StandardScheme class.
     */
    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;
            TField schemeField;
            iprot.readStructBegin();
            // Reads tagged fields in any order until the STOP marker. A field with an unknown id,
            // or with a wire type other than the expected one, is skipped instead of failing the
            // read.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ISSUE_TIME
                        if (schemeField.type == TType.I64) {
                            struct.issueTime = iprot.readI64();
                            // The flag is set only after a value was actually read, so an absent
                            // or skipped issueTime keeps the struct's previous value and flag.
                            struct.setIssueTimeSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // EXPIRATION_TIME
                        if (schemeField.type == TType.I64) {
                            struct.expirationTime = iprot.readI64();
                            struct.setExpirationTimeSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TOKEN
                        if (schemeField.type == TType.STRING) {
                            // There is no flag to set: storing a non-null string is what makes the
                            // token present.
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

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;

            // begins the struct
            oprot.writeStructBegin(null);
            // Both longs are written even when their flags are unset, so an unset value goes out
            // as 0 and a reader then marks it as set; only a null token is left out.
            oprot.writeFieldBegin(MVAccessToken.issueTimeFieldDesc);
            oprot.writeI64(struct.issueTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MVAccessToken.expirationTimeFieldDesc);
            oprot.writeI64(struct.expirationTime);
            oprot.writeFieldEnd();
            if (struct.token != null) {
                oprot.writeFieldBegin(MVAccessToken.tokenFieldDesc);
                oprot.writeString(struct.token);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field list that the read loop runs over.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new TupleScheme on each call, for protocols that replace the tagged field list
     * with a presence bit set.
     */
    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Pairs each field with its Thrift id and name for the generic TBase accessors and the
     * metadata map; byName is filled once from all constants.
     */
    public enum _Fields implements TFieldIdEnum {
        ISSUE_TIME((short) 1, "issueTime"),
        EXPIRATION_TIME((short) 2, "expirationTime"),
        TOKEN((short) 3, "token");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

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
            // Ids other than 1 to 3 return null rather than throwing; findByThriftIdOrThrow turns
            // that null into an IllegalArgumentException.
            switch (fieldId) {
                case 1: // ISSUE_TIME
                    return ISSUE_TIME;
                case 2: // EXPIRATION_TIME
                    return EXPIRATION_TIME;
                case 3: // TOKEN
                    return TOKEN;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // The lookup is an exact, case-sensitive HashMap match: "issueTime" is found, but
            // "issuetime" returns null.
            return byName.get(name);
        }

        public String getFieldName() {
            return _fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i+1 as present. For example, with issueTime and token set but
            // expirationTime unset, bits 0 and 2 are written, then one i64 and one string, and
            // nothing for the missing field.
            BitSet optionals = new BitSet();
            if (struct.isIssueTimeSet()) {
                optionals.set(0);
            }
            if (struct.isExpirationTimeSet()) {
                optionals.set(1);
            }
            if (struct.isTokenSet()) {
                optionals.set(2);
            }
            // Exactly 3 bits are written, one per field. The reader must ask for the same width
            // and read the values in the same order.
            oprot.writeBitSet(optionals, 3);
            if (struct.isIssueTimeSet()) {
                oprot.writeI64(struct.issueTime);
            }
            if (struct.isExpirationTimeSet()) {
                oprot.writeI64(struct.expirationTime);
            }
            if (struct.isTokenSet()) {
                oprot.writeString(struct.token);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVAccessToken struct = (MVAccessToken) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Only fields whose bit is on are read and flagged; the others keep whatever value the
            // struct already had.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.issueTime = iprot.readI64();
                struct.setIssueTimeSet();
            }
            if (incoming.get(1)) {
                struct.expirationTime = iprot.readI64();
                struct.setExpirationTimeSet();
            }
            if (incoming.get(2)) {
                struct.token = iprot.readString();
            }
        }
    }

    private static final int __ISSUETIME_ISSET_ID = 0;
    private static final int __EXPIRATIONTIME_ISSET_ID = 1;
    /**
     * Maps a scheme class to its factory, using raw types, so read and write cast what they get
     * back. It is declared before the static block that fills it, so it exists by the time that
     * block runs.
     */
    public static final HashMap schemes = new HashMap();
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());

        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        // Both longs are I64 values tagged with the typedef name DateTime and the DEFAULT
        // requirement; the token is a non-binary STRING.
        tmpMap.put(_Fields.ISSUE_TIME, new org.apache.thrift.meta_data.FieldMetaData("issueTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64, "DateTime")));
        tmpMap.put(_Fields.EXPIRATION_TIME, new org.apache.thrift.meta_data.FieldMetaData("expirationTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64, "DateTime")));
        tmpMap.put(_Fields.TOKEN, new org.apache.thrift.meta_data.FieldMetaData("token", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
        // The finished map is wrapped read-only and then registered with FieldMetaData under this
        // class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVAccessToken.class, metaDataMap);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // Switching on a null field throws NullPointerException. The IllegalStateException is
        // reached only for a constant with no case, and each of the three constants has one.
        switch ((_Fields) field) {
            case ISSUE_TIME: return isIssueTimeSet();
            case EXPIRATION_TIME: return isExpirationTimeSet();
            case TOKEN: return this.token != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // The longs are returned boxed as Long, whatever their presence flags.
            case ISSUE_TIME: return this.issueTime;
            case EXPIRATION_TIME: return this.expirationTime;
            case TOKEN: return this.token;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The two time fields need a Long: null throws NullPointerException on unboxing, and
            // any other type throws ClassCastException. Setting either long also sets its flag,
            // while passing null for TOKEN makes the token unset.
            case ISSUE_TIME: this.issueTime = (Long) value; setIssueTimeSet(); break;
            case EXPIRATION_TIME: this.expirationTime = (Long) value; setExpirationTimeSet(); break;
            case TOKEN: this.token = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns to the freshly constructed state: zeros, a null token and both flags cleared, so
        // isSet is false for every field.
        this.issueTime = 0L;
        this.expirationTime = 0L;
        this.token = null;
        this.__isset_bitfield = 0;
    }
}
