/*
 * Holds an error name and an integer error id as a Thrift struct, and reads and writes it through
 * one of two wire schemes. read and write look up a scheme factory in STRUCT_SCHEMES by the
 * protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker; the
 * tuple scheme writes a two-bit presence set followed by only the present values. errorName counts
 * as set when it is non-null, while errorId's presence is a bit in __isset_bitfield that
 * constructors, readers and setFieldValue turn on. Java serialization is routed through the Thrift
 * compact protocol instead of default field serialization.
 */
package com.telmezo.cytadex.protocol.taxi;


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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVTodErrorMessages implements TBase, Serializable, Cloneable, Comparable {
    // field types: 11 = string, 8 = i32
    public static final TField ERROR_NAME_FIELD_DESC = new TField("errorName", (byte) 11, (short)1);
    public static final TField ERROR_ID_FIELD_DESC = new TField("errorId", (byte) 8, (short)2);

    /**
     * Only StandardScheme and TupleScheme are keys, so read and write work only with protocols
     * whose getScheme returns one of these two classes.
     */
    public static final HashMap<Class<?>, SchemeFactory> STRUCT_SCHEMES = new HashMap<Class<?>, SchemeFactory>();
    static {
        STRUCT_SCHEMES.put(StandardScheme.class, new MVTodErrorMessagesStandardSchemeFactory());
        STRUCT_SCHEMES.put(TupleScheme.class, new MVTodErrorMessagesTupleSchemeFactory());
    }

    /**
     * No separate isset bit: null means unset, so assigning null is the same as clearing the
     * field.
     */
    public String errorName;
    /**
     * A primitive can't be null, so whether it was assigned is tracked in __isset_bitfield; its
     * value alone can't tell an explicit 0 from the default.
     */
    public int errorId;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        ERROR_NAME((short)1, "errorName"),
        ERROR_ID((short)2, "errorId");

        /**
         * Built once in the static block from every constant, keyed by wire name, and used only by
         * findByName.
         */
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
            // Unknown ids return null; the standard reader does not call this and skips unknown
            // ids in its own switch default.
            switch(fieldId) {
                case 1: // ERROR_NAME
                    return ERROR_NAME;
                case 2: // ERROR_ID
                    return ERROR_ID;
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
            // For example, fieldId 3 throws with the message "Field 3 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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

    // isset id assignments
    private static final int __ERRORID_ISSET_ID = 0;
    /**
     * Only bit 0 (__ERRORID_ISSET_ID) is used, recording whether errorId was assigned.
     */
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, FieldMetaData> METADATA_MAP;
    static {
        // The EnumMap is keyed by _Fields, then wrapped as unmodifiable and registered with
        // FieldMetaData so generic Thrift code can find this struct's field metadata by class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // requirement type 3 = default
        tmpMap.put(_Fields.ERROR_NAME, new FieldMetaData("errorName", (byte) 3, 
                new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.ERROR_ID, new FieldMetaData("errorId", (byte) 3, 
                new FieldValueMetaData((byte) 8, false)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVTodErrorMessages.class, METADATA_MAP);
    }

    /**
     * Leaves errorName null, errorId 0 and its bit clear, so both fields report unset.
     */
    public MVTodErrorMessages() {
    }

    public MVTodErrorMessages(
            String errorName,
            int errorId)
    {
        this();
        this.errorName = errorName;
        this.errorId = errorId;
        // Marks errorId as set even when the value passed is 0, so isSetErrorId can tell an
        // explicit 0 from the default.
        setErrorIdIsSet();
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVTodErrorMessages(MVTodErrorMessages other) {
        // Presence bits are copied first so the copy's isSetErrorId matches; the name reference is
        // shared, which is fine because String is immutable.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetErrorName()) {
            this.errorName = other.errorName;
        }
        // Copied regardless of presence, since the bit copied above already says whether it counts
        // as set.
        this.errorId = other.errorId;
    }

    @Override
    public final TBase deepCopy() {
        return new MVTodErrorMessages(this);
    }

    /** Returns true if field errorName is set (has been assigned a value) and false otherwise */
    public final boolean isSetErrorName() {
        return this.errorName != null;
    }

    /** Returns true if field errorId is set (has been assigned a value) and false otherwise */
    public final boolean isSetErrorId() {
        return EncodingUtils.testBit(__isset_bitfield, __ERRORID_ISSET_ID);
    }

    public final void setErrorIdIsSet() {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __ERRORID_ISSET_ID, true);
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVTodErrorMessages) {
            MVTodErrorMessages other = (MVTodErrorMessages) that;
            boolean this_present_errorName = this.isSetErrorName();
            boolean that_present_errorName = other.isSetErrorName();
            // Names must be both absent or both equal, while errorId is compared by value only and
            // its isset bit is ignored, so new MVTodErrorMessages(null, 0) equals new
            // MVTodErrorMessages().
            if ((!this_present_errorName && !that_present_errorName
                    || this_present_errorName && that_present_errorName && this.errorName.equals(other.errorName))
                    && this.errorId == other.errorId)
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // The presence flag is appended before the value so an absent name still contributes to
        // the hash.
        boolean present_errorName = true && (isSetErrorName());
        builder.append(present_errorName);
        if (present_errorName)
            builder.append(errorName);

        // errorId is always treated as present, ignoring its bit; this matches equals, which also
        // ignores that bit, so equal objects hash alike.
        boolean present_errorId = true;
        builder.append(present_errorId);
        if (present_errorId)
            builder.append(errorId);

        return builder.total;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast comes before the class check, so an argument of an unrelated type throws
        // ClassCastException; the class-name comparison only orders subclasses.
        MVTodErrorMessages other = (MVTodErrorMessages) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts unset (false) before set, so a struct with no name sorts before
        // any struct that has one.
        lastComparison = Boolean.valueOf(isSetErrorName()).compareTo(other.isSetErrorName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reaching here means both presence flags are equal, so checking only this side is enough
        // to know both names are non-null.
        if (isSetErrorName()) {
            lastComparison = this.errorName.compareTo(other.errorName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetErrorId()).compareTo(other.isSetErrorId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetErrorId()) {
            lastComparison = TBaseHelper.compareTo(this.errorId, other.errorId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        // The protocol's scheme class picks the factory, and a new scheme instance performs the
        // read into this object.
        STRUCT_SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        STRUCT_SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MVTodErrorMessages(");

        builder.append("errorName:");
        if (this.errorName == null) {
            builder.append("null");
        } else {
            builder.append(this.errorName);
        }
        builder.append(", ");
        builder.append("errorId:");
        // An unset errorId prints as its current value, normally 0, because nothing here checks
        // its bit.
        builder.append(this.errorId);
        builder.append(")");
        return builder.toString();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // The compact protocol writes over the object stream, so the serialized form is Thrift
            // bytes; TException is wrapped in IOException to fit the serialization contract.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // The compact protocol reports the standard scheme, so this read goes through
            // MVTodErrorMessagesStandardScheme.
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public static final class MVTodErrorMessagesStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            // A new, stateless scheme instance is made on each call.
            return new MVTodErrorMessagesStandardScheme();
        }
    }

    public static final class MVTodErrorMessagesStandardScheme extends StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVTodErrorMessages struct = (MVTodErrorMessages) base;
            TField schemeField;
            iprot.readStructBegin();
            // Field headers are read until the stop type 0, so fields can arrive in any order and
            // a repeated field keeps its last value.
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // stop
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ERROR_NAME
                        if (schemeField.type == 11) {
                            struct.errorName = iprot.readString();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ERROR_ID
                        if (schemeField.type == 8) {
                            struct.errorId = iprot.readI32();
                            struct.setErrorIdIsSet();
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped so data from peers with extra fields still
                        // reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVTodErrorMessages struct = (MVTodErrorMessages) base;

            oprot.writeStructBegin(null);
            // A null name is left off the wire entirely.
            if (struct.errorName != null) {
                oprot.writeFieldBegin(ERROR_NAME_FIELD_DESC);
                oprot.writeString(struct.errorName);
                oprot.writeFieldEnd();
            }
            // errorId is written even when its bit is clear, so a default-built struct that is
            // written and read back comes back with isSetErrorId true and value 0.
            oprot.writeFieldBegin(ERROR_ID_FIELD_DESC);
            oprot.writeI32(struct.errorId); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
        }

    }

    public static final class MVTodErrorMessagesTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVTodErrorMessagesTupleScheme();
        }
    }

    public static final class MVTodErrorMessagesTupleScheme extends TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVTodErrorMessages struct = (MVTodErrorMessages) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 flags the name and bit 1 flags the id; writeBitSet sends exactly 2 bits.
            BitSet optionals = new BitSet();
            if (struct.isSetErrorName()) {
                optionals.set(0);
            }
            if (struct.isSetErrorId()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            // Values follow in bit order, and the reader must consume them in the same order.
            if (struct.isSetErrorName()) {
                oprot.writeString(struct.errorName);
            }
            if (struct.isSetErrorId()) {
                oprot.writeI32(struct.errorId);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVTodErrorMessages struct = (MVTodErrorMessages) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Fields not flagged are not touched, so reading into a reused object without clear
            // keeps its old values.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.errorName = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.errorId = iprot.readI32();
                struct.setErrorIdIsSet();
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
            case ERROR_NAME: return isSetErrorName();
            case ERROR_ID: return isSetErrorId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ERROR_NAME: return this.errorName;
            // The int is autoboxed to Integer and returned even when its bit is clear.
            case ERROR_ID: return this.errorId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ERROR_NAME: this.errorName = (String) value; break;
            // value must be an Integer, since a null value fails with NullPointerException when
            // unboxed, and the field is marked set afterwards.
            case ERROR_ID: this.errorId = (Integer) value; setErrorIdIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // These three steps restore the state the no-arg constructor gives: null name, zero id,
        // all presence bits clear.
        this.errorName = null;
        this.errorId = 0;
        this.__isset_bitfield = 0;
    }
}
