/*
 * Carries one 32-bit color value as a Thrift struct and moves it through Thrift protocols and Java
 * serialization. read and write look up a factory in SCHEMES by the protocol's scheme class. The
 * standard scheme writes field 1 with its id and type and skips anything else on read. The tuple
 * scheme writes a one-bit presence set and then the value. Bit 0 of __isset_bitfield records
 * whether color was assigned, and the constructors, readers, setFieldValue and clear keep it in
 * step with the field.
 */
package com.telmezo.cytadex.protocol.tod.passenger;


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
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Equality and hashing look only at color, while ordering also ranks an unset color before a set
 * one.
 */
public class MVTodVehicleColorBar implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptor used by the standard scheme on every write: name "color", Thrift type 8 (i32),
     * field id 1.
     */
    public static final TField STRUCT_DESC = new TField("color", (byte) 8, (short) 1);
    /**
     * Maps a scheme class to the factory that builds its encoder; filled once in the static block
     * and consulted by read and write.
     */
    public static final HashMap SCHEMES = new HashMap<>();
    /**
     * Unmodifiable field-to-metadata map, also registered with FieldMetaData under this class so
     * generic Thrift helpers can look it up.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private byte __isset_bitfield;
    /**
     * Public, so code that assigns it directly leaves the presence bit untouched; setColorIsSet
     * must follow such an assignment for isSet to report it.
     */
    public int color;

    public enum _Fields implements TFieldIdEnum {
        COLOR((short) 1, "color");

        /**
         * Filled by the static block from every constant, so findByName returns null for any name
         * other than "color".
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * Maps a wire id to its constant; any id other than 1 gives null, which callers treat as
         * an unknown field.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return COLOR;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 7 raises IllegalArgumentException naming that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new MVTodVehicleColorBarStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new MVTodVehicleColorBarTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's default requirement, and the value metadata marks an i32
        // typedef named Color.
        tmpMap.put(_Fields.COLOR, new FieldMetaData("color", (byte) 3, new FieldValueMetaData((byte) 8, "Color")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVTodVehicleColorBar.class, metaDataMap);
    }

    public MVTodVehicleColorBar() {
        this.__isset_bitfield = (byte) 0;
    }

    /**
     * Unlike the no-arg constructor, this marks color as set, even when the given value is 0.
     */
    public MVTodVehicleColorBar(int color) {
        this();
        this.color = color;
        setColorIsSet();
    }

    /**
     * Copies the presence bit along with the value, so a copy of an unset bar stays unset;
     * deepCopy relies on this.
     */
    public MVTodVehicleColorBar(MVTodVehicleColorBar other) {
        this.__isset_bitfield = (byte) 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.color = other.color;
    }

    @Override
    public final TBase deepCopy() {
        return new MVTodVehicleColorBar(this);
    }

    /**
     * Only turns bit 0 on; clear is the one shown way to turn it off again.
     */
    public final void setColorIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    public final boolean isSet() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final int compareTo(Object o) {
        MVTodVehicleColorBar other = (MVTodVehicleColorBar) o;
        int lastComparison = 0;
        // Instances of different classes sort by class name before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // An unset color sorts before a set one because false compares below true; two unset bars
        // compare as 0 whatever their color fields hold.
        int lastComparison2 = Boolean.valueOf(isSet()).compareTo(Boolean.valueOf(other.isSet()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSet()) {
            lastComparison = TBaseHelper.compareTo(this.color, other.color);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public final int hashCode() {
        // (1 ^ 1) is 0, so the result is 23273 + color; color 5 gives 23278, and large colors wrap
        // under int overflow.
        return (17 * 37 + (1 ^ 1)) * 37 + this.color;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTodVehicleColorBar(");
        sb.append("color:");
        sb.append(this.color);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null || !(that instanceof MVTodVehicleColorBar)) {
            return false;
        }
        MVTodVehicleColorBar obj = (MVTodVehicleColorBar) that;
        // Presence is not compared, so an unset bar whose color is 0 equals a bar explicitly set
        // to 0.
        if (this.color != obj.color) {
            return false;
        }
        return true;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes the compact Thrift encoding through the same scheme
            // dispatch; TException is wrapped because writeObject may only throw IOException.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Presence is cleared before reading so the bit reflects only what the stream carries.
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public static final class MVTodVehicleColorBarStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVTodVehicleColorBarStandardScheme();
        }
    }

    public static final class MVTodVehicleColorBarTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVTodVehicleColorBarTupleScheme();
        }
    }

    /** Tuple encoding: a one-bit presence set followed by the color when set. */
    public static final class MVTodVehicleColorBarTupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVTodVehicleColorBar bar = (MVTodVehicleColorBar) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (bar.isSet()) {
                optionals.set(0);
            }
            // Width 1 matches the single optional field; an unset bar writes only this bit set and
            // no value.
            tupleProtocol.writeBitSet(optionals, 1);
            if (bar.isSet()) {
                tupleProtocol.writeI32(bar.color);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVTodVehicleColorBar bar = (MVTodVehicleColorBar) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) prot;
            // When the bit is clear, color is left as it was and stays unset.
            if (tupleProtocol.readBitSet(1).get(0)) {
                bar.color = tupleProtocol.readI32();
                bar.setColorIsSet();
            }
        }
    }

    /** Field-by-field encoding; unknown fields and mismatched types are skipped on read. */
    public static final class MVTodVehicleColorBarStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVTodVehicleColorBar bar = (MVTodVehicleColorBar) base;
            prot.writeStructBegin(null);
            prot.writeFieldBegin(STRUCT_DESC);
            // Color is written even when unset, followed by the stop marker that ends the field
            // list.
            prot.writeI32(bar.color); prot.writeFieldEnd(); prot.writeFieldStop(); prot.writeStructEnd();
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVTodVehicleColorBar bar = (MVTodVehicleColorBar) base;
            prot.readStructBegin();
            while (true) {
                TField field = prot.readFieldBegin();
                byte type = field.type;
                // Type 0 is Thrift's STOP marker, so the loop ends here after consuming the struct
                // end.
                if (type == 0) {
                    prot.readStructEnd();
                    return;
                }
                // Fields with other ids, and field 1 carrying a type other than i32 (8), are
                // skipped so their bytes are consumed and the next field header lines up.
                if (field.id != 1) {
                    TProtocolUtil.skip(prot, type);
                } else if (type == 8) {
                    bar.color = prot.readI32();
                    bar.setColorIsSet();
                } else {
                    TProtocolUtil.skip(prot, type);
                }
                prot.readFieldEnd();
            }
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case COLOR: return isSet();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // The int is boxed to an Integer for the generic Object return.
            case COLOR: return this.color;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The value must be an Integer, since a null fails on unboxing; the presence bit is
            // set as in the int constructor.
            case COLOR: this.color = (Integer) value; setColorIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Returns the object to the state the no-arg constructor leaves it in: color 0 and unset.
        this.color = 0;
        this.__isset_bitfield = 0;
    }
}
