/*
 * Holds a Thrift struct of two 32-bit ids, registeredLineId and registeredStopId, and encodes it
 * through Thrift protocols and Java serialization. A shared bit field records which ids were set.
 * Constructors, setters, both schemes, compareTo and clear use that field, while equals, hashCode
 * and toString look only at the values. read and write choose the standard or tuple scheme from
 * the static schemes map by the protocol's scheme class. The standard scheme writes both ids as
 * tagged fields, and the tuple scheme writes a two-bit presence mask followed by the present ids.
 */
package com.telmezo.cytadex.protocol.notifications;


import org.apache.thrift.EncodingUtils;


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



public class MVSubscribeToLineStopUserNotificationsReplaceConsent implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Both descriptors use type code 8, a 32-bit integer, with ids 1 and 2 that the standard
     * reader matches on.
     */
    public static final TField REGISTERED_LINE_ID_FIELD_DESC = new TField("registeredLineId", (byte)8, (short)1);
    public static final TField REGISTERED_STOP_ID_FIELD_DESC = new TField("registeredStopId", (byte)8, (short)2);


    /**
     * Direct assignment leaves the set bit untouched; call setRegisteredLineIdIsSet or use the
     * two-argument constructor so that isSet, compareTo and the tuple scheme see the value.
     */
    public int registeredLineId;

    public int registeredStopId;

    public MVSubscribeToLineStopUserNotificationsReplaceConsent() {
    }

    public MVSubscribeToLineStopUserNotificationsReplaceConsent(
        int registeredLineId,
        int registeredStopId)
    {
        // Sets both ids and both bits, giving an instance every scheme treats as complete.
        this();
        this.registeredLineId = registeredLineId;
        setRegisteredLineIdIsSet();
        this.registeredStopId = registeredStopId;
        setRegisteredStopIdIsSet();
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVSubscribeToLineStopUserNotificationsReplaceConsent(MVSubscribeToLineStopUserNotificationsReplaceConsent other) {
        // Both fields are primitives, so copying the two values and the bit field makes a complete
        // copy.
        __isset_bitfield = other.__isset_bitfield;
        this.registeredLineId = other.registeredLineId;
        this.registeredStopId = other.registeredStopId;
    }

    @Override
    public final TBase deepCopy() {
        return new MVSubscribeToLineStopUserNotificationsReplaceConsent(this);
    }

    /** Returns true if field registeredLineId is set (has been assigned a value) and false otherwise */
    public final boolean isSetRegisteredLineId() {
        // Bit 0 tracks registeredLineId and bit 1 registeredStopId; bits are set one at a time and
        // cleared together only by clear or readObject.
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final void setRegisteredLineIdIsSet() {
        this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    /** Returns true if field registeredStopId is set (has been assigned a value) and false otherwise */
    public final boolean isSetRegisteredStopId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public final void setRegisteredStopIdIsSet() {
        this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 1, true);
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVSubscribeToLineStopUserNotificationsReplaceConsent) {
            MVSubscribeToLineStopUserNotificationsReplaceConsent other = (MVSubscribeToLineStopUserNotificationsReplaceConsent)that;
            // Equality uses the raw values only, so an instance with no bits set equals one built
            // with ids 0 and 0.
            return this.registeredLineId == other.registeredLineId && this.registeredStopId == other.registeredStopId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((17 * 37 + (1 ^ 1)) * 37 + registeredLineId) * 37 + (1 ^ 1)) * 37 + registeredStopId;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for other types; instances of different subclasses
        // are ordered by class name.
        MVSubscribeToLineStopUserNotificationsReplaceConsent other = (MVSubscribeToLineStopUserNotificationsReplaceConsent)o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Unset sorts before set, then set values compare numerically; example: line ids 4 and 9,
        // both set, give a negative result without looking at the stop ids.
        lastComparison = Boolean.valueOf(isSetRegisteredLineId()).compareTo(other.isSetRegisteredLineId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRegisteredLineId()) {
            lastComparison = TBaseHelper.compareTo(this.registeredLineId, other.registeredLineId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRegisteredStopId()).compareTo(other.isSetRegisteredStopId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRegisteredStopId()) {
            lastComparison = TBaseHelper.compareTo(this.registeredStopId, other.registeredStopId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The factory comes from schemes by the protocol's scheme class; an unregistered class yields
     * null and a NullPointerException.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVSubscribeToLineStopUserNotificationsReplaceConsent(");
        sb.append("registeredLineId:");
        // Values print whether or not set; ids 4 and 9 give
        // MVSubscribeToLineStopUserNotificationsReplaceConsent(registeredLineId:4,
        // registeredStopId:9).
        sb.append(this.registeredLineId).append(", ").append("registeredStopId:");
        return sb.append(this.registeredStopId).append(")").toString();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization is carried by Thrift's compact protocol, and TException is
            // wrapped as IOException to fit the method signature.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // With the bits cleared first, only ids present in the stream end up marked set.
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
            MVSubscribeToLineStopUserNotificationsReplaceConsent struct = (MVSubscribeToLineStopUserNotificationsReplaceConsent) base;
            TField schemeField;
            iprot.readStructBegin();
            // Fields are read until the STOP marker in any order; a repeated id overwrites the
            // earlier value.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // STOP
                    break;
                }
                switch (schemeField.id) {
                    case 1: // REGISTERED_LINE_ID
                        // A known id with a type other than 8 is skipped, leaving that id and its
                        // bit unchanged.
                        if (schemeField.type == 8) { // I32
                            struct.registeredLineId = iprot.readI32();
                            struct.setRegisteredLineIdIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // REGISTERED_STOP_ID
                        if (schemeField.type == 8) { // I32
                            struct.registeredStopId = iprot.readI32();
                            struct.setRegisteredStopIdIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped so that data with extra fields still reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVSubscribeToLineStopUserNotificationsReplaceConsent struct = (MVSubscribeToLineStopUserNotificationsReplaceConsent) base;
            // Both ids are written on every call, set or not, so this class's reader marks both
            // bits set on the result.
            oprot.writeStructBegin(null);
            oprot.writeFieldBegin(REGISTERED_LINE_ID_FIELD_DESC);
            oprot.writeI32(struct.registeredLineId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REGISTERED_STOP_ID_FIELD_DESC);
            oprot.writeI32(struct.registeredStopId); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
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
            MVSubscribeToLineStopUserNotificationsReplaceConsent struct = (MVSubscribeToLineStopUserNotificationsReplaceConsent) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Mask bit 0 is the line id and bit 1 the stop id; with only the stop id set, the
            // output is a mask with bit 1 followed by one 32-bit value.
            BitSet optionals = new BitSet();
            if (struct.isSetRegisteredLineId()) {
                optionals.set(0);
            }
            if (struct.isSetRegisteredStopId()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetRegisteredLineId()) {
                oprot.writeI32(struct.registeredLineId);
            }
            if (struct.isSetRegisteredStopId()) {
                oprot.writeI32(struct.registeredStopId);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVSubscribeToLineStopUserNotificationsReplaceConsent struct = (MVSubscribeToLineStopUserNotificationsReplaceConsent) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must match write: a two-bit mask and then the ids in the same order, since the tuple
            // encoding carries no field ids.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.registeredLineId = iprot.readI32();
                struct.setRegisteredLineIdIsSet();
            }
            if (incoming.get(1)) {
                struct.registeredStopId = iprot.readI32();
                struct.setRegisteredStopIdIsSet();
            }
        }
    }

    /**
     * Maps field ids and names to constants for the generic TBase accessors; byName is built from
     * every constant when the enum initializes.
     */
    public static enum _Fields implements TFieldIdEnum {
        REGISTERED_LINE_ID((short)1, "registeredLineId"),
        REGISTERED_STOP_ID((short)2, "registeredStopId");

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
            // Ids other than 1 and 2 return null; findByThriftIdOrThrow turns that null into
            // IllegalArgumentException.
            switch (fieldId) {
                case 1: // REGISTERED_LINE_ID
                    return REGISTERED_LINE_ID;
                case 2: // REGISTERED_STOP_ID
                    return REGISTERED_STOP_ID;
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
     * Keyed by scheme class and filled in the static initializer. read() and write() need both
     * entries.
     */
    public static final HashMap schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Holds the set flags for the two ids in bits 0 and 1.
     */
    private byte __isset_bitfield = 0;

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Both ids are declared with requirement code 3, Thrift's default requirement, as plain
        // 32-bit values; the map is registered under this class for metadata lookups.
        tmpMap.put(_Fields.REGISTERED_LINE_ID, new FieldMetaData("registeredLineId", (byte)3, new FieldValueMetaData((byte)8, false)));
        tmpMap.put(_Fields.REGISTERED_STOP_ID, new FieldMetaData("registeredStopId", (byte)3, new FieldValueMetaData((byte)8, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVSubscribeToLineStopUserNotificationsReplaceConsent.class, metaDataMap);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A null field throws NullPointerException at the switch; an unlisted constant reaches
        // IllegalStateException.
        switch ((_Fields) field) {
            case REGISTERED_LINE_ID: return isSetRegisteredLineId();
            case REGISTERED_STOP_ID: return isSetRegisteredStopId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case REGISTERED_LINE_ID: return this.registeredLineId;
            case REGISTERED_STOP_ID: return this.registeredStopId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The Integer casts unbox, so a null value throws NullPointerException before the bit
            // is set.
            case REGISTERED_LINE_ID: this.registeredLineId = (Integer) value; setRegisteredLineIdIsSet(); break;
            case REGISTERED_STOP_ID: this.registeredStopId = (Integer) value; setRegisteredStopIdIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Restores the no-argument state: both ids 0 and both bits cleared.
        this.registeredLineId = 0;
        this.registeredStopId = 0;
        this.__isset_bitfield = 0;
    }
}
