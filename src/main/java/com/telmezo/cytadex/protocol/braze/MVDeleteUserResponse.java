/*
 * Carries a single boolean result, isDeleted, as a Thrift struct that can be read and written
 * through either the field-tagged standard scheme or the compact tuple scheme. The static block
 * registers one factory per scheme class in schemes, and read and write look up the factory by the
 * protocol's getScheme() and hand this object to the scheme it builds. Bit 0 of __isset_bitfield
 * records whether isDeleted was given by a constructor, a decode or setFieldValue, and the tuple
 * scheme writes the value only when that bit is on. Java serialization goes through the same
 * Thrift path, using a compact protocol over the object stream.
 */
package com.telmezo.cytadex.protocol.braze;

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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVDeleteUserResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Built once in the static block, wrapped as unmodifiable and registered with FieldMetaData
     * under this class.
     */
    public static final Map<MVDeleteUserResponse._Fields, FieldMetaData> metaDataMap;
    /**
     * Keyed by scheme class, StandardScheme or TupleScheme, with the factory for this struct as
     * the value; read and write call getScheme() on whatever the lookup returns, so a protocol
     * whose scheme class has no entry here fails with a NullPointerException.
     */
    public static final HashMap schemes;
    /**
     * Header written before the isDeleted value: wire type 2 (bool) and id 1, the same pair the
     * standard reader matches on.
     */
    public static final TField STRUCT_DESC = new TField("isDeleted", (byte) 2, (short) 1);

    public boolean isDeleted;
    /**
     * Only bit 0 is used, for isDeleted; a primitive boolean cannot be null, so this bit is what
     * separates a false that was given from one never assigned.
     */
    private byte __isset_bitfield;

    /**
     * Ties the one field's Thrift id to its name for generic TBase access; byName is filled from
     * every constant once, in the enum's static initializer.
     */
    public enum _Fields implements TFieldIdEnum {
        IS_DELETED((short) 1, "isDeleted");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields myEnum : EnumSet.allOf(_Fields.class)) {
                byName.put(myEnum.getFieldName(), myEnum);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Any name other than "isDeleted" gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Only id 1 resolves; every other id gives null rather than throwing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return IS_DELETED;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but a miss becomes an IllegalArgumentException naming the
         * id; for example id 7 gives "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    /**
     * The reader loops over field headers until the stop header, type 0, arrives. Each pass calls
     * readFieldEnd after the value is read or skipped, which keeps the protocol aligned for the
     * next header.
     */
    public static final class MVDeleteUserResponseStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVDeleteUserResponse struct = (MVDeleteUserResponse) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                // Field id 1 with any wire type other than 2 goes to TProtocolUtil.skip and is
                // dropped. Unknown ids are handled the same way, so a mismatch does not stop the
                // loop.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != (byte) 2) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        // The presence bit is set right after the value is read; if field 1 never
                        // arrives, the bit keeps whatever it held before read was called.
                        struct.isDeleted = iprot.readBool();
                        struct.setIsDeletedIsSet();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Field 1 is written whether or not the presence bit is on, so an unset response goes out
         * as isDeleted false; the stop header then closes the struct.
         */
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVDeleteUserResponse struct = (MVDeleteUserResponse) base;
            oprot.writeStructBegin(null);
            oprot.writeFieldBegin(MVDeleteUserResponse.STRUCT_DESC);
            oprot.writeBool(struct.isDeleted); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
        }
    }

    public static final class MVDeleteUserResponseStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVDeleteUserResponseStandardScheme();
        }
    }

    /**
     * Presence is sent as a bitset ahead of the values instead of per-field headers, so writer and
     * reader must use the same bit order; bit 0 is isDeleted.
     */
    public static final class MVDeleteUserResponseTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVDeleteUserResponse struct = (MVDeleteUserResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetIsDeleted()) {
                optionals.set(0);
            }
            // Example: with isDeleted set to true, the output is the bitset with bit 0 on, then
            // the bool true; with the bit off, only the bitset is written.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetIsDeleted()) {
                oprot.writeBool(struct.isDeleted);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVDeleteUserResponse struct = (MVDeleteUserResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The bool is read only when bit 0 of the incoming bitset is on; otherwise isDeleted
            // and the presence bit stay as they were.
            if (iprot.readBitSet(1).get(0)) {
                struct.isDeleted = iprot.readBool();
                struct.setIsDeletedIsSet();
            }
        }
    }

    public static final class MVDeleteUserResponseTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVDeleteUserResponseTupleScheme();
        }
    }

    static {
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new MVDeleteUserResponseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVDeleteUserResponseTupleSchemeFactory());
        Map<MVDeleteUserResponse._Fields, FieldMetaData> tmpMap = new EnumMap<>(MVDeleteUserResponse._Fields.class);
        // Requirement type 3 is Thrift's default requirement; the value metadata is type 2 (bool)
        // and not a typedef.
        tmpMap.put(MVDeleteUserResponse._Fields.IS_DELETED, new FieldMetaData("isDeleted", (byte) 3, new FieldValueMetaData((byte) 2, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVDeleteUserResponse.class, metaDataMap);
    }

    public MVDeleteUserResponse() {
    }

    /**
     * Unlike the no-arg constructor, this one turns the presence bit on, so the tuple scheme will
     * write the value.
     */
    public MVDeleteUserResponse(boolean isDeleted) {
        this();
        this.isDeleted = isDeleted;
        setIsDeletedIsSet();
    }

    /**
     * The presence byte is copied along with the value, so deepCopy gives an object with the same
     * set state.
     */
    public MVDeleteUserResponse(MVDeleteUserResponse other) {
        this.__isset_bitfield = (byte) 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.isDeleted = other.isDeleted;
    }

    @Override
    public final TBase deepCopy() {
        return new MVDeleteUserResponse(this);
    }

    public final boolean isSetIsDeleted() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final void setIsDeletedIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    /**
     * Only the isDeleted values are compared, not the presence bits; null or any other type gives
     * false.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVDeleteUserResponse) {
            MVDeleteUserResponse other = (MVDeleteUserResponse) that;
            return this.isDeleted == other.isDeleted;
        }
        return false;
    }

    /**
     * Worked numbers: 17*37 = 629, plus (1^1) = 0 leaves 629, times 37 is 23273; then isDeleted
     * true adds 1^1 = 0 for 23273, and false adds 1^0 = 1 for 23274.
     */
    @Override
    public final int hashCode() {
        // presence flag of the field, then its value
        return (17 * 37 + (1 ^ 1)) * 37 + (1 ^ (this.isDeleted ? 1 : 0));
    }

    /**
     * Objects of different classes are ordered by class name. Otherwise an unset object comes
     * before a set one (Boolean false before true), and the values are compared through
     * TBaseHelper only when both are set; two unset objects compare as 0.
     */
    @Override
    public final int compareTo(Object o) {
        MVDeleteUserResponse other = (MVDeleteUserResponse) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetIsDeleted()).compareTo(Boolean.valueOf(other.isSetIsDeleted()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetIsDeleted()) {
            return 0;
        }
        lastComparison = TBaseHelper.compareTo(this.isDeleted, other.isDeleted);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * A TTupleProtocol reports TupleScheme as its scheme, which selects the tuple factory; other
     * protocols report StandardScheme.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        return new StringBuilder("MVDeleteUserResponse(isDeleted:").append(this.isDeleted).append(")").toString();
    }

    /**
     * Any TException from the compact encoding is wrapped in an IOException, as the serialization
     * hook requires.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Deserialization does not run this class's constructors, so the presence byte is zeroed by
     * hand first; after read, the bit is on only if field 1 was decoded.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The throw after the switch is reached only for a constant the switch does not list.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case IS_DELETED: return isSetIsDeleted();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case IS_DELETED: return this.isDeleted;
        }
        throw new IllegalStateException();
    }

    /**
     * A null value resets isDeleted to false and clears its presence bit; otherwise the Boolean is
     * unboxed and the bit set. A value of another type fails in the cast.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case IS_DELETED:
                if (value == null) {
                    this.isDeleted = false;
                    this.__isset_bitfield = (byte) EncodingUtils.clearBit(this.__isset_bitfield, 0);
                    break;
                }
                this.isDeleted = (Boolean) value; setIsDeletedIsSet(); break;
        }
    }

    /**
     * Leaves the same state as a new instance from the no-arg constructor: value false and no
     * presence bits on.
     */
    @Override
    public void clear() {
        this.isDeleted = false;
        this.__isset_bitfield = 0;
    }
}
