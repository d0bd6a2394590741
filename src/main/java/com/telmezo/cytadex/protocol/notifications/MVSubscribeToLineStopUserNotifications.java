/*
 * Holds one Thrift struct of two 64-bit times and an optional text message, and converts it to and
 * from Thrift protocols and Java serialization. A shared bit field records whether each time is
 * set. The setters, both schemes, the copy constructor, compareTo and clear read or write that
 * field, while the message counts as present whenever it is non-null. read and write pick a scheme
 * from the static schemes map by the protocol's scheme class. The standard scheme writes tagged
 * fields and skips unknown ones on reading, while the tuple scheme writes a three-bit presence
 * mask followed by only the present values.
 */
package com.telmezo.cytadex.protocol.notifications;


import org.apache.thrift.EncodingUtils;


import hashing.HashCodeBuilder;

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
import org.apache.thrift.transport.TIOStreamTransport;

public class MVSubscribeToLineStopUserNotifications implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Each descriptor pairs the wire name, the Thrift type code (10 for a 64-bit integer, 11 for a
     * string) and the field id; the standard scheme writes these headers and its reader matches on
     * the same ids and codes.
     */
    public static final TField EXPIRATION_TIME_FIELD_DESC = new TField("expirationTime", (byte)10, (short)1);
    public static final TField TOAST_MESSAGE_FIELD_DESC = new TField("toastMessage", (byte)11, (short)2);
    public static final TField ACTIVATION_TIME_FIELD_DESC = new TField("activationTime", (byte)10, (short)3);


    /**
     * These are plain public fields, so assigning a time directly does not mark it set; callers
     * relying on isSet, compareTo or the tuple scheme must also call the matching set...IsSet
     * method.
     */
    public long expirationTime;

    /**
     * Null means absent: this field has no bit, so assigning null is how it is unset.
     */
    public String toastMessage;

    public long activationTime;

    /**
     * Leaves both times at 0 with their bits clear and the message null, the empty state the
     * schemes fill in when reading.
     */
    public MVSubscribeToLineStopUserNotifications() {
    }

    /**
     * Marks both times as set; the message stays null, so the tuple scheme would send mask bits 0
     * and 2 only.
     */
    public MVSubscribeToLineStopUserNotifications(
        long expirationTime,
        long activationTime)
    {
        this();
        this.expirationTime = expirationTime;
        setExpirationTimeIsSet();
        this.activationTime = activationTime;
        setActivationTimeIsSet();
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVSubscribeToLineStopUserNotifications(MVSubscribeToLineStopUserNotifications other) {
        // Copying the whole bit field carries over both time flags at once; the message reference
        // can be shared because Java strings are immutable.
        __isset_bitfield = other.__isset_bitfield;
        this.expirationTime = other.expirationTime;
        if (other.isSetToastMessage()) {
            this.toastMessage = other.toastMessage;
        }
        this.activationTime = other.activationTime;
    }

    @Override
    public final TBase deepCopy() {
        return new MVSubscribeToLineStopUserNotifications(this);
    }

    /** Returns true if field expirationTime is set (has been assigned a value) and false otherwise */
    public final boolean isSetExpirationTime() {
        // Bit 0 of __isset_bitfield belongs to expirationTime and bit 1 to activationTime; bits
        // are only ever set one at a time and reset all together by clear or readObject.
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final void setExpirationTimeIsSet() {
        this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    /** Returns true if field toastMessage is set (has been assigned a value) and false otherwise */
    public final boolean isSetToastMessage() {
        return this.toastMessage != null;
    }

    /** Returns true if field activationTime is set (has been assigned a value) and false otherwise */
    public final boolean isSetActivationTime() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public final void setActivationTimeIsSet() {
        this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 1, true);
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVSubscribeToLineStopUserNotifications) {
            MVSubscribeToLineStopUserNotifications other = (MVSubscribeToLineStopUserNotifications)that;
            // Times are compared by value alone, ignoring their set bits, so an unset time (value
            // 0) equals a time explicitly set to 0.
            if (this.expirationTime != other.expirationTime) {
                return false;
            }

            boolean this_present_toastMessage = this.isSetToastMessage();
            boolean that_present_toastMessage = other.isSetToastMessage();
            // The message matters only if at least one side has it: both null counts as equal,
            // exactly one null as unequal, otherwise String.equals decides.
            if (this_present_toastMessage || that_present_toastMessage) {
                if (!(this_present_toastMessage && that_present_toastMessage)) {
                    return false;
                }
                if (!this.toastMessage.equals(other.toastMessage)) {
                    return false;
                }
            }

            return this.activationTime == other.activationTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The order of appends fixes the hash: a leading true, then expirationTime, then a
        // presence flag for the message and the message only when present, then true and
        // activationTime. Instances equal under equals feed identical sequences, and the result is
        // the builder's total field.
        HashCodeBuilder builder = new HashCodeBuilder().append(true);

        builder.appendLong(this.expirationTime);

        boolean present_toastMessage = isSetToastMessage();
        builder.appendBoolean(present_toastMessage);
        if (present_toastMessage)
            builder.appendObject(this.toastMessage);

        builder.appendBoolean(true);
        builder.appendLong(this.activationTime);

        return builder.total;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for an argument of another type; for a subclass
        // instance the class names decide instead of the fields.
        MVSubscribeToLineStopUserNotifications other = (MVSubscribeToLineStopUserNotifications)o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Each field is compared first by presence, with unset sorting before set because Boolean
        // false is below true, then by value when both have it; the first nonzero result wins.
        // Example: expirationTime set on both sides to 100 and 200 returns a negative value before
        // the message is examined.
        lastComparison = Boolean.valueOf(isSetExpirationTime()).compareTo(other.isSetExpirationTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpirationTime()) {
            lastComparison = TBaseHelper.compareTo(this.expirationTime, other.expirationTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetToastMessage()).compareTo(other.isSetToastMessage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetToastMessage()) {
            lastComparison = this.toastMessage.compareTo(other.toastMessage);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetActivationTime()).compareTo(other.isSetActivationTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActivationTime()) {
            lastComparison = TBaseHelper.compareTo(this.activationTime, other.activationTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The protocol's scheme class selects the factory from schemes; a protocol reporting any class
     * other than the two registered ones gets null here and fails with NullPointerException.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read, so a given protocol type writes and reads with the same
     * scheme.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVSubscribeToLineStopUserNotifications(");
        sb.append("expirationTime:");
        sb.append(this.expirationTime);
        // The message part appears only when non-null, and times print even when unset; times 5
        // and 7 with no message give MVSubscribeToLineStopUserNotifications(expirationTime:5,
        // activationTime:7).
        if (isSetToastMessage()) {
            sb.append(", ");
            sb.append("toastMessage:");
            if (this.toastMessage == null) {
                sb.append("null");
            } else {
                sb.append(this.toastMessage);
            }
        }
        sb.append(", ");
        sb.append("activationTime:");
        return sb.append(this.activationTime).append(")").toString();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization goes through Thrift's compact protocol, so the stream holds the
            // Thrift encoding instead of default field serialization; TException is wrapped as
            // IOException to fit the method signature.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // With the bits cleared first, only fields actually present in the stream end up
            // marked set.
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
            MVSubscribeToLineStopUserNotifications struct = (MVSubscribeToLineStopUserNotifications) base;
            TField schemeField;
            iprot.readStructBegin();
            // Fields are read until the STOP marker and may arrive in any order; a repeated id
            // overwrites the earlier value.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // STOP
                    break;
                }
                switch (schemeField.id) {
                    case 1: // EXPIRATION_TIME
                        // A known id carrying an unexpected type is skipped rather than rejected,
                        // leaving that field and its bit unchanged.
                        if (schemeField.type == 10) { // I64
                            struct.expirationTime = iprot.readI64();
                            struct.setExpirationTimeIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // TOAST_MESSAGE
                        if (schemeField.type == 11) { // STRING
                            struct.toastMessage = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ACTIVATION_TIME
                        if (schemeField.type == 10) { // I64
                            struct.activationTime = iprot.readI64();
                            struct.setActivationTimeIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped, so data that carries extra fields still reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVSubscribeToLineStopUserNotifications struct = (MVSubscribeToLineStopUserNotifications) base;
            // Both times are written on every call, even with clear bits (as 0), while the message
            // is written only when non-null; this class's reader therefore marks both time bits
            // set on what it reads back.
            oprot.writeStructBegin(null);
            oprot.writeFieldBegin(EXPIRATION_TIME_FIELD_DESC);
            oprot.writeI64(struct.expirationTime);
            oprot.writeFieldEnd();
            if (struct.toastMessage != null) {
                if (struct.isSetToastMessage()) {
                    oprot.writeFieldBegin(TOAST_MESSAGE_FIELD_DESC);
                    oprot.writeString(struct.toastMessage);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldBegin(ACTIVATION_TIME_FIELD_DESC);
            oprot.writeI64(struct.activationTime); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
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
            MVSubscribeToLineStopUserNotifications struct = (MVSubscribeToLineStopUserNotifications) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The mask bit positions here (0 expiration, 1 message, 2 activation) are separate
            // from the bit positions in __isset_bitfield.
            BitSet optionals = new BitSet();
            if (struct.isSetExpirationTime()) {
                optionals.set(0);
            }
            if (struct.isSetToastMessage()) {
                optionals.set(1);
            }
            if (struct.isSetActivationTime()) {
                optionals.set(2);
            }
            // Values follow the three-bit mask in field order, and absent ones are omitted
            // entirely. Example: with only the message and activationTime set, the output is mask
            // bits 1 and 2, then a string, then a 64-bit integer.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetExpirationTime()) {
                oprot.writeI64(struct.expirationTime);
            }
            if (struct.isSetToastMessage()) {
                oprot.writeString(struct.toastMessage);
            }
            if (struct.isSetActivationTime()) {
                oprot.writeI64(struct.activationTime);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVSubscribeToLineStopUserNotifications struct = (MVSubscribeToLineStopUserNotifications) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must mirror write exactly: the mask width of 3 and the read order have to match,
            // because the tuple encoding has no field ids to resynchronize on.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.expirationTime = iprot.readI64();
                struct.setExpirationTimeIsSet();
            }
            if (incoming.get(1)) {
                struct.toastMessage = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.activationTime = iprot.readI64();
                struct.setActivationTimeIsSet();
            }
        }
    }

    /**
     * Maps between Thrift field ids, field names and constants for the generic TBase accessors;
     * byName is filled from every constant when the enum initializes.
     */
    public static enum _Fields implements TFieldIdEnum {
        EXPIRATION_TIME((short)1, "expirationTime"),
        TOAST_MESSAGE((short)2, "toastMessage"),
        ACTIVATION_TIME((short)3, "activationTime");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 3 return null; findByThriftIdOrThrow turns that null into
            // IllegalArgumentException.
            switch (fieldId) {
                case 1: // EXPIRATION_TIME
                    return EXPIRATION_TIME;
                case 2: // TOAST_MESSAGE
                    return TOAST_MESSAGE;
                case 3: // ACTIVATION_TIME
                    return ACTIVATION_TIME;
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
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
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
     * Keyed by scheme class and filled once in the static initializer below. read() and write()
     * rely on both entries being present.
     */
    public static final HashMap schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Holds the set flags for the two time fields, using only bits 0 and 1.
     */
    private byte __isset_bitfield = 0;

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement code 3 is Thrift's default requirement and 2 is optional, so only the
        // message is declared optional; both times carry the typedef name DateTime on a type-10
        // value. The unmodifiable map is also registered under this class for metadata lookups.
        tmpMap.put(_Fields.EXPIRATION_TIME, new FieldMetaData("expirationTime", (byte)3, new FieldValueMetaData((byte)10, "DateTime")));
        tmpMap.put(_Fields.TOAST_MESSAGE, new FieldMetaData("toastMessage", (byte)2, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.ACTIVATION_TIME, new FieldMetaData("activationTime", (byte)3, new FieldValueMetaData((byte)10, "DateTime")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVSubscribeToLineStopUserNotifications.class, metaDataMap);
    }

    private _Fields optionals[] = {_Fields.TOAST_MESSAGE};

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A null field throws NullPointerException at the switch; an unlisted constant falls
        // through to IllegalStateException.
        switch ((_Fields) field) {
            case EXPIRATION_TIME: return isSetExpirationTime();
            case TOAST_MESSAGE: return isSetToastMessage();
            case ACTIVATION_TIME: return isSetActivationTime();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // The long times come back boxed as Long, whether or not they are set.
            case EXPIRATION_TIME: return this.expirationTime;
            case TOAST_MESSAGE: return this.toastMessage;
            case ACTIVATION_TIME: return this.activationTime;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The casts unbox, so a null value for either time throws NullPointerException;
            // passing null for TOAST_MESSAGE unsets the message.
            case EXPIRATION_TIME: this.expirationTime = (Long) value; setExpirationTimeIsSet(); break;
            case TOAST_MESSAGE: this.toastMessage = (String) value; break;
            case ACTIVATION_TIME: this.activationTime = (Long) value; setActivationTimeIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Restores the state of the no-argument constructor: both times 0, the message null and
        // both bits cleared.
        this.expirationTime = 0L;
        this.toastMessage = null;
        this.activationTime = 0L;
        this.__isset_bitfield = 0;
    }
}
