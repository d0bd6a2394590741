/*
 * Holds one selected extra, an identifier string plus an integer quantity, and moves it through
 * Apache Thrift protocols. read and write look up a factory in the static schemes map by the
 * protocol's scheme class, so either the field-tagged standard scheme or the bit-set-prefixed
 * tuple scheme does the encoding. Presence is tracked two ways: extraId counts as set when
 * non-null, while quantity relies on bit 0 of __isset_bitfield, which every path that assigns
 * quantity from input must mark. Java serialization goes through the same Thrift code using the
 * compact protocol.
 */
package com.telmezo.cytadex.protocol.tod.passenger;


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
import java.util.Iterator;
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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;


import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVTodSelectedExtra implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Headers the standard scheme writes before each value; wire type 11 is the Thrift string type
     * and 8 is i32, with field ids 1 and 2.
     */
    public static final TField EXTRA_ID_FIELD_DESC = new TField("extraId", (byte) 11, (short) 1);
    public static final TField QUANTITY_FIELD_DESC = new TField("quantity", (byte) 8, (short) 2);
    /**
     * Maps a scheme class to its factory; filled in the static block and consulted by read and
     * write on every call.
     */
    public static final HashMap schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit 0 records whether quantity was given, because a plain int cannot tell an assigned 0 from
     * the default 0.
     */
    private byte __isset_bitfield = (byte) 0;
    public String extraId;
    public int quantity;

    public static final class MVTodSelectedExtraStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVTodSelectedExtra struct = (MVTodSelectedExtra) base;
            iprot.readStructBegin();
            // Reads field after field until a header of type 0, the Thrift stop marker, ends the
            // struct.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // A field whose wire type does not match is skipped, not rejected, so the
                        // member keeps whatever value it had before the read.
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.extraId = iprot.readString();
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.quantity = iprot.readI32();
                        // Without this mark isSetQuantity would stay false, and the tuple writer
                        // and compareTo would treat the value as absent.
                        struct.markQuantitySet();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVTodSelectedExtra struct = (MVTodSelectedExtra) base;
            oprot.writeStructBegin(null);
            // extraId is left out of the output when null, but quantity is written every time,
            // whatever its presence bit says.
            if (struct.extraId != null) {
                oprot.writeFieldBegin(MVTodSelectedExtra.EXTRA_ID_FIELD_DESC);
                oprot.writeString(struct.extraId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(MVTodSelectedExtra.QUANTITY_FIELD_DESC);
            // writes the quantity value after its field header
            oprot.writeI32(struct.quantity); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
        }
    }

    public static final class MVTodSelectedExtraStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVTodSelectedExtraStandardScheme();
        }
    }

    public static final class MVTodSelectedExtraTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVTodSelectedExtra struct = (MVTodSelectedExtra) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // bit 0: extraId, bit 1: quantity
            BitSet optionals = new BitSet();
            if (struct.isSetExtraId()) {
                optionals.set(0);
            }
            if (struct.isSetQuantity()) {
                optionals.set(1);
            }
            // The width of 2 must match readBitSet(2) in read; for example, a null extraId with
            // quantity set gives bits {1}, and then only one i32 follows.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetExtraId()) {
                oprot.writeString(struct.extraId);
            }
            if (struct.isSetQuantity()) {
                oprot.writeI32(struct.quantity);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVTodSelectedExtra struct = (MVTodSelectedExtra) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values are read in the same order the writer emitted them, and only those whose bit
            // is set, so the two methods must change together.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.extraId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.quantity = iprot.readI32();
                struct.markQuantitySet();
            }
        }
    }

    public static final class MVTodSelectedExtraTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVTodSelectedExtraTupleScheme();
        }
    }

    public enum _Fields implements TFieldIdEnum {
        EXTRA_ID((short) 1, "extraId"),
        QUANTITY((short) 2, "quantity");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            byName = new HashMap();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for an unknown id; fieldForId passes that null straight on.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return EXTRA_ID;
                case 2:
                    return QUANTITY;
                default:
                    return null;
            }
        }

        /**
         * An id of 3, for example, produces "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public final short getThriftFieldId() {
            return this._thriftId;
        }

        public final String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // Registering both factories here is what lets read and write find a scheme for standard
        // and tuple protocols.
        schemes.put(StandardScheme.class, new MVTodSelectedExtraStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVTodSelectedExtraTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's default requirement, and the value types 11 and 8 repeat
        // the wire types in the field descriptors.
        tmpMap.put(_Fields.EXTRA_ID, new FieldMetaData("extraId", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.QUANTITY, new FieldMetaData("quantity", (byte) 3, new FieldValueMetaData((byte) 8, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the unmodifiable map in Thrift's global registry under this class.
        FieldMetaData.addStructMetaDataMap(MVTodSelectedExtra.class, metaDataMap);
    }

    public MVTodSelectedExtra() {
    }

    /**
     * Marks quantity as set even when it is 0, so a constructed instance always reports both
     * values present whenever extraId is non-null.
     */
    public MVTodSelectedExtra(String extraId, int quantity) {
        this();
        this.extraId = extraId;
        this.quantity = quantity;
        markQuantitySet();
    }

    public MVTodSelectedExtra(MVTodSelectedExtra other) {
        // The bitfield is copied as a whole, so quantity presence carries over; the String is
        // shared as is, since strings are immutable.
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetExtraId()) {
            this.extraId = other.extraId;
        }
        this.quantity = other.quantity;
    }

    @Override
    public final TBase deepCopy() {
        return new MVTodSelectedExtra(this);
    }

    public final void markQuantitySet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    /**
     * extraId must be null on both sides or equal, and quantity is compared by value alone, so its
     * presence bit plays no part; two default instances are equal.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVTodSelectedExtra) {
            MVTodSelectedExtra other = (MVTodSelectedExtra) that;
            boolean this_present_extraId = isSetExtraId();
            boolean that_present_extraId = other.isSetExtraId();
            if ((!this_present_extraId && !that_present_extraId
                    || this_present_extraId && that_present_extraId && this.extraId.equals(other.extraId))
                    && this.quantity == other.quantity) {
                return true;
            }
        }
        return false;
    }

    /**
     * A presence flag goes in before extraId so a null id and a present one hash differently; the
     * constant true stands in for quantity's presence, which keeps the hash in step with equals.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_extraId = isSetExtraId();
        builder.append(present_extraId);
        if (present_extraId) {
            builder.append(this.extraId);
        }
        builder.append(true);
        builder.append(this.quantity);
        return builder.total;
    }

    /**
     * Absent sorts before present because false compares below true, so a null extraId orders
     * ahead of any id; objects of other classes are ordered by class name, and a non-instance
     * argument fails on the cast.
     */
    @Override
    public final int compareTo(Object o) {
        MVTodSelectedExtra other = (MVTodSelectedExtra) o;
        if (getClass().equals(other.getClass())) {
            int lastComparison = Boolean.valueOf(isSetExtraId()).compareTo(Boolean.valueOf(other.isSetExtraId()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetExtraId()) {
                lastComparison = this.extraId.compareTo(other.extraId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetQuantity()).compareTo(Boolean.valueOf(other.isSetQuantity()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetQuantity()) {
                lastComparison = TBaseHelper.compareTo(this.quantity, other.quantity);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        return getClass().getName().compareTo(other.getClass().getName());
    }

    /**
     * Dispatches to the scheme registered for this protocol's scheme class; the chosen scheme does
     * all the field handling.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * quantity is printed as its current value even when its presence bit is clear.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTodSelectedExtra(");
        sb.append("extraId:");
        if (this.extraId == null) {
            sb.append("null");
        } else {
            sb.append(this.extraId);
        }
        sb.append(", ");
        sb.append("quantity:");
        return sb.append(this.quantity).append(")").toString();
    }

    /**
     * Java serialization stores the compact Thrift encoding instead of the object's fields, and
     * any TException is wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears presence first so that only a quantity actually read from the stream is
            // marked as set.
            this.__isset_bitfield = (byte) 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * extraId has no bit of its own; being non-null is its only sign of presence.
     */
    public final boolean isSetExtraId() {
        return this.extraId != null;
    }

    public final boolean isSetQuantity() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case EXTRA_ID: return isSetExtraId();
            case QUANTITY: return isSetQuantity();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case EXTRA_ID: return this.extraId;
            // Returns the boxed current value whether or not quantity is marked set.
            case QUANTITY: return this.quantity;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // A null value clears extraId outright, but for quantity it only clears the presence bit
        // and leaves the old number in place.
        switch ((_Fields) field) {
            case EXTRA_ID: this.extraId = (String) value; break;
            case QUANTITY:
                if (value == null) {
                    this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, false);
                } else {
                    this.quantity = (Integer) value;
                    markQuantitySet();
                }
                break;
        }
    }

    @Override
    public void clear() {
        // Resets the value and the bitfield together, so afterwards neither field reports as set.
        this.extraId = null;
        this.quantity = 0;
        this.__isset_bitfield = 0;
    }
}
