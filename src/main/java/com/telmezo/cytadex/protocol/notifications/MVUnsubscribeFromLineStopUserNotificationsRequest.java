/*
 * Holds a request with two 32-bit integer identifiers, lineId and stopId, and moves it through
 * Apache Thrift protocols. Each field has a presence flag in a private byte bitfield, which
 * constructors, readers and setters turn on and clear() resets. write and read look up a scheme
 * factory by the protocol's scheme class. The standard scheme writes both fields with headers and
 * reads fields by id, skipping unknown ones. The tuple scheme writes a two-bit presence set
 * followed by only the flagged values. Java serialization reuses this path over a compact
 * protocol, and comparison, equality and hashing work on the two values.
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


import org.apache.thrift.scheme.SchemeFactory;

public class MVUnsubscribeFromLineStopUserNotificationsRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TField LINE_ID_FIELD_DESC = new TField("lineId", (byte) 8, (short) 1);
    public static final TField STOP_ID_FIELD_DESC = new TField("stopId", (byte) 8, (short) 2);
    public static final HashMap SCHEME_FACTORIES = new HashMap<>();
    /**
     * Filled once in the static block with an unmodifiable EnumMap and also registered with
     * FieldMetaData under this class, so it cannot change after class loading.
     */
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    // bit 0: lineId is set, bit 1: stopId is set
    private byte __isset_bitfield = (byte) 0;
    public int lineId;
    public int stopId;

    /**
     * Maps the wire ids 1 and 2 and the names "lineId" and "stopId" to the two fields; every
     * lookup but findByThriftIdOrThrow returns null for anything else.
     */
    public enum _Fields implements TFieldIdEnum {
        LINE_ID((short) 1, "lineId"),
        STOP_ID((short) 2, "stopId");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built once from every constant, so findByName is a single map lookup keyed by the
            // same name strings the field descriptors use.
            byName = new HashMap();
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Used by fieldForId; the stream readers switch on the raw id themselves rather than
         * calling this.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return LINE_ID;
                case 2:
                    return STOP_ID;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Returns null for an unknown or null name instead of throwing.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        /**
         * Reads field headers until one of type 0, which ends the struct. A field sets its flag
         * only when its id is 1 or 2 and its type is 8, the type read with readI32, so a lineId
         * sent with any other type is skipped and stays unset; unknown ids are skipped the same
         * way.
         */
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVUnsubscribeFromLineStopUserNotificationsRequest struct = (MVUnsubscribeFromLineStopUserNotificationsRequest) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type == (byte) 8) {
                            struct.lineId = iprot.readI32();
                            struct.setLineIdIsSet();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case (short) 2:
                        if (schemeField.type == (byte) 8) {
                            struct.stopId = iprot.readI32();
                            struct.setStopIdIsSet();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Runs after every field, skipped ones included, so the protocol is positioned at
                // the next field header.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes both fields whatever their flags say, so an unset field goes out as its current
         * value, which is 0 after the no-arg constructor or clear().
         */
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVUnsubscribeFromLineStopUserNotificationsRequest struct = (MVUnsubscribeFromLineStopUserNotificationsRequest) base;
            struct.getClass();
            oprot.writeStructBegin(null);
            oprot.writeFieldBegin(MVUnsubscribeFromLineStopUserNotificationsRequest.LINE_ID_FIELD_DESC);
            oprot.writeI32(struct.lineId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MVUnsubscribeFromLineStopUserNotificationsRequest.STOP_ID_FIELD_DESC);
            oprot.writeI32(struct.stopId); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        /**
         * The bit set carries presence, so no field headers are written; with only stopId set it
         * writes bits {1} and then a single int. The reader depends on the same order, lineId
         * before stopId.
         */
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVUnsubscribeFromLineStopUserNotificationsRequest struct = (MVUnsubscribeFromLineStopUserNotificationsRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetLineId()) {
                optionals.set(0);
            }
            if (struct.isSetStopId()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetLineId()) {
                oprot.writeI32(struct.lineId);
            }
            if (struct.isSetStopId()) {
                oprot.writeI32(struct.stopId);
            }
        }

        /**
         * Mirrors write: reads the two-bit set, then one int per set bit in the same order; fields
         * whose bit is absent keep their prior values and flags, since nothing is cleared first.
         */
        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVUnsubscribeFromLineStopUserNotificationsRequest struct = (MVUnsubscribeFromLineStopUserNotificationsRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.lineId = iprot.readI32();
                struct.setLineIdIsSet();
            }
            if (incoming.get(1)) {
                struct.stopId = iprot.readI32();
                struct.setStopIdIsSet();
            }
        }
    }

    static {
        // These two scheme classes are the only keys; write() and read() pick between them by the
        // key the protocol returns.
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // EnumMap keeps entries in the enum's declaration order, lineId then stopId.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.LINE_ID, new FieldMetaData("lineId", (byte) 3, new FieldValueMetaData((byte) 8, false)));
        tmpMap.put(_Fields.STOP_ID, new FieldMetaData("stopId", (byte) 3, new FieldValueMetaData((byte) 8, false)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVUnsubscribeFromLineStopUserNotificationsRequest.class, META_DATA_MAP);
    }

    /**
     * Sets both flags, so the bitfield ends as 3: setting bit 0 gives 1, then bit 1 gives 3.
     */
    public MVUnsubscribeFromLineStopUserNotificationsRequest(int lineId, int stopId) {
        this();
        this.lineId = lineId;
        setLineIdIsSet();
        this.stopId = stopId;
        setStopIdIsSet();
    }

    /**
     * Copies the flags along with the values; all three are primitives, so the copy shares no
     * state with other, which deepCopy relies on.
     */
    public MVUnsubscribeFromLineStopUserNotificationsRequest(MVUnsubscribeFromLineStopUserNotificationsRequest other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.lineId = other.lineId;
        this.stopId = other.stopId;
    }

    @Override
    public final TBase deepCopy() {
        return new MVUnsubscribeFromLineStopUserNotificationsRequest(this);
    }

    /**
     * Reads bit 0 of the bitfield, turned on by setLineIdIsSet, setFieldValue and both readers,
     * and reset by clear() and at the start of readObject.
     */
    public final boolean isSetLineId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final boolean isSetStopId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    @Override
    public final void write(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().write(iprot, this);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Cleared before reading so that only fields actually found in the stream end up
            // flagged.
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization goes through the same Thrift scheme dispatch that write() uses.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Orders by lineId then stopId, comparing each presence flag before its value, so an unset
     * field sorts before a set one because false is less than true. Values are compared only when
     * both sides are set. An argument that is not an instance of this class throws
     * ClassCastException from the cast.
     */
    @Override
    public final int compareTo(Object o) {
        MVUnsubscribeFromLineStopUserNotificationsRequest other = (MVUnsubscribeFromLineStopUserNotificationsRequest) o;
        if (getClass().equals(other.getClass())) {
            int lastComparison = Boolean.valueOf(isSetLineId()).compareTo(Boolean.valueOf(other.isSetLineId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetLineId()) {
                lastComparison = TBaseHelper.compareTo(this.lineId, other.lineId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetStopId()).compareTo(Boolean.valueOf(other.isSetStopId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetStopId()) {
                lastComparison = TBaseHelper.compareTo(this.stopId, other.stopId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        // Reached when the two objects are of different classes, one a subclass, which then order
        // by class name.
        return getClass().getName().compareTo(other.getClass().getName());
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVUnsubscribeFromLineStopUserNotificationsRequest) {
            MVUnsubscribeFromLineStopUserNotificationsRequest other = (MVUnsubscribeFromLineStopUserNotificationsRequest) that;
            // Compares values only, not presence flags, so a no-arg instance equals one built with
            // (0, 0).
            return this.lineId == other.lineId && this.stopId == other.stopId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The (1 ^ 1) terms are 0, so for lineId 5 and stopId 7 the result is ((17*37)*37 +
        // 5)*37*37 + 7 = 31867589; int overflow wraps silently for large ids. Like equals, it
        // ignores the flags, which keeps the two consistent.
        return (((17 * 37 + (1 ^ 1)) * 37 + this.lineId) * 37 + (1 ^ 1)) * 37 + this.stopId;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public MVUnsubscribeFromLineStopUserNotificationsRequest() {
    }

    public final void setLineIdIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    public final void setStopIdIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 1, true);
    }

    /**
     * Prints both values whether or not they are flagged, e.g. lineId 5 and stopId 7 give
     * "MVUnsubscribeFromLineStopUserNotificationsRequest(lineId:5, stopId:7)".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVUnsubscribeFromLineStopUserNotificationsRequest(");
        sb.append("lineId:");
        sb.append(this.lineId).append(", ").append("stopId:");
        return sb.append(this.stopId).append(")").toString();
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case LINE_ID: return isSetLineId();
            case STOP_ID: return isSetStopId();
        }
        // Reached only for a constant with no case; both current constants return before it.
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case LINE_ID: return this.lineId;
            case STOP_ID: return this.stopId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The cast unboxes value, so a null value throws NullPointerException and a
            // non-Integer throws ClassCastException before any field or flag changes.
            case LINE_ID: this.lineId = (Integer) value; setLineIdIsSet(); break;
            case STOP_ID: this.stopId = (Integer) value; setStopIdIsSet(); break;
        }
    }

    /**
     * Returns the object to its no-arg state, with both values 0 and both flags unset, so isSet
     * reports false for each field.
     */
    @Override
    public void clear() {
        this.lineId = 0;
        this.stopId = 0;
        this.__isset_bitfield = 0;
    }
}
