/*
 * Holds a single 32-bit count as an Apache Thrift struct and converts it to and from Thrift
 * protocols. read and write look up the protocol's scheme class in the static schemes map and pass
 * the work to either the field-tagged StandardScheme or the bit-prefixed TupleScheme. Both schemes
 * fill the public field and set bit 0 of __isset_bitfield when a value arrives. Java serialization
 * goes through the same read and write using the compact protocol. The _Fields enum and
 * metaDataMap let generic Thrift code find, test and set the field by id or name.
 */
package com.telmezo.cytadex.protocol.ticketingV2;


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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;


public class MVMultipleActivationsInfo implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type code 8 is Thrift's I32 and id 1 is the field number that both schemes and _Fields use.
     * Changing either would stop matching data already encoded with these values.
     */
    public static final TField NUMBER_OF_ACTIVATIONS_FIELD_DESC = new TField("numberOfActivations", (byte) 8, (short) 1);
    /**
     * Raw map from a scheme class to its SchemeFactory, filled once in the static block below.
     */
    public static final HashMap schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    // Bit 0 records whether numberOfActivations has been assigned.
    private byte __isset_bitfield = (byte) 0;
    /**
     * Direct assignment leaves bit 0 clear. TupleScheme then omits the value, while StandardScheme
     * still writes it.
     */
    public int numberOfActivations;

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVMultipleActivationsInfo struct = (MVMultipleActivationsInfo) base;
            iprot.readStructBegin();
            // Fields are read in any order until the stop marker. A field 1 of the wrong type, or
            // any unknown id, is skipped rather than rejected, so input carrying extra fields
            // still parses.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP. The struct end is consumed here and the method returns,
                // because the loop has no other exit.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // On a type mismatch the value and its isset bit stay as they were before
                        // the read.
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.numberOfActivations = iprot.readI32();
                            // Marking the field present lets a later tuple write include it and
                            // lets compareTo compare it.
                            struct.setNumberOfActivationsIsSet();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVMultipleActivationsInfo struct = (MVMultipleActivationsInfo) base;
            oprot.writeStructBegin(null);
            // Field 1 is written even when its isset bit is clear, so an unset struct goes out as
            // 0 or whatever value was assigned directly.
            oprot.writeFieldBegin(MVMultipleActivationsInfo.NUMBER_OF_ACTIVATIONS_FIELD_DESC);
            oprot.writeI32(struct.numberOfActivations); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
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
        public final void read(TProtocol prot, TBase base) throws TException {
            MVMultipleActivationsInfo struct = (MVMultipleActivationsInfo) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // A one-bit set precedes the data, and bit 0 says whether an i32 follows. The reader
            // and writer must agree on the width of 1.
            if (iprot.readBitSet(1).get(0)) {
                struct.numberOfActivations = iprot.readI32();
                struct.setNumberOfActivationsIsSet();
            }
        }

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVMultipleActivationsInfo struct = (MVMultipleActivationsInfo) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: a set value of 5 writes bit 0 followed by 5. An unset struct writes only
            // the empty bit set.
            BitSet optionals = new BitSet();
            if (struct.isSetNumberOfActivations()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetNumberOfActivations()) {
                oprot.writeI32(struct.numberOfActivations);
            }
        }
    }

    public enum _Fields implements TFieldIdEnum {
        NUMBER_OF_ACTIVATIONS((short) 1, "numberOfActivations");
        
        /**
         * Filled by the enum's static block from each constant's field name. findByName matches
         * names exactly and is case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Unknown ids such as 2 give null. fieldForId passes that null on to its callers.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return NUMBER_OF_ACTIVATIONS;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id raises IllegalArgumentException instead
         * of returning null.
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

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    static {
        // write() and read() fetch their factory from this map, so only these two scheme kinds can
        // serialize this struct.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement code 3 is Thrift's default requirement, neither required nor optional, and
        // value type 8 is I32.
        tmpMap.put(_Fields.NUMBER_OF_ACTIVATIONS, new FieldMetaData("numberOfActivations", (byte) 3, new FieldValueMetaData((byte) 8, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so that Thrift's FieldMetaData lookups can find it.
        FieldMetaData.addStructMetaDataMap(MVMultipleActivationsInfo.class, metaDataMap);
    }

    public MVMultipleActivationsInfo() {}

    /**
     * The field is marked set even when 0 is passed, so it differs from a default-constructed
     * instance under tuple encoding and compareTo.
     */
    public MVMultipleActivationsInfo(int numberOfActivations) {
        this();
        this.numberOfActivations = numberOfActivations;
        setNumberOfActivationsIsSet();
    }

    /**
     * Copies the isset byte together with the int, which makes this a complete copy.
     */
    public MVMultipleActivationsInfo(MVMultipleActivationsInfo other) {
        this.__isset_bitfield = other.__isset_bitfield;
        this.numberOfActivations = other.numberOfActivations;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            // No defaultReadObject call happens, so presence comes only from the fields found in
            // the compact-encoded stream.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            // The object stream holds compact Thrift bytes rather than Java's default field form.
            // A TException is wrapped in an IOException.
            write(new TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final void write(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(protocol.getScheme())).getScheme().write(protocol, this);
    }

    public final boolean isSetNumberOfActivations() {
        return EncodingUtils.testBit(__isset_bitfield, 0);
    }

    public final void setNumberOfActivationsIsSet() {
        // setBit returns an int, so the result is cast back to byte. Only clear and readObject
        // reset the bit.
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, 0, true);
    }

    @Override
    public final TBase deepCopy() {
        return new MVMultipleActivationsInfo(this);
    }

    @Override
    public final int compareTo(Object o) {
        MVMultipleActivationsInfo other = (MVMultipleActivationsInfo) o;
        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Unset sorts before set, because false is less than true. Two unset instances compare as
        // 0 whatever their stored values are.
        int compareTo = Boolean.valueOf(isSetNumberOfActivations()).compareTo(Boolean.valueOf(other.isSetNumberOfActivations()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetNumberOfActivations()) {
            int numberCompare = TBaseHelper.compareTo(numberOfActivations, other.numberOfActivations);
            if (numberCompare != 0) {
                return numberCompare;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null || !(o instanceof MVMultipleActivationsInfo)) {
            return false;
        }
        MVMultipleActivationsInfo other = (MVMultipleActivationsInfo) o;
        // The isset bit is ignored here, so a default-constructed instance equals one built with
        // 0.
        return numberOfActivations == other.numberOfActivations;
    }

    @Override
    public final int hashCode() {
        // 1^1 is 0, so the hash is 23273 plus the value, wrapping on int overflow. It depends only
        // on the value, as equals does.
        return (17 * 37 + (1 ^ 1)) * 37 + numberOfActivations;
    }

    @Override
    public final String toString() {
        // The value is printed even when unset, for example
        // "MVMultipleActivationsInfo(numberOfActivations:0)".
        StringBuilder builder = new StringBuilder("MVMultipleActivationsInfo(numberOfActivations:");
        builder.append(numberOfActivations);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void read(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(protocol.getScheme())).getScheme().read(protocol, this);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case NUMBER_OF_ACTIVATIONS: return isSetNumberOfActivations();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case NUMBER_OF_ACTIVATIONS: return this.numberOfActivations;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The value is cast to Integer, unboxed and then marked set.
            case NUMBER_OF_ACTIVATIONS: this.numberOfActivations = (Integer) value; setNumberOfActivationsIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Resets both the value and its isset bit, returning the object to its default-constructed
        // state.
        this.numberOfActivations = 0;
        this.__isset_bitfield = 0;
    }
}
