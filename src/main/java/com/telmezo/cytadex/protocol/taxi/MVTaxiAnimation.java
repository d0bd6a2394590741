/*
 * MVTaxiAnimation holds one optional string, fileName, and implements the Thrift TBase contract so
 * it can be read and written in two encodings: a field-tagged standard encoding and a compact
 * tuple encoding. read and write look up a scheme factory in the schemes map by the protocol's
 * scheme class and hand this object to the scheme that factory returns. The standard scheme tags
 * the value with id 1 and type 11 and skips fields it does not know. The tuple scheme writes a
 * one-bit presence set followed by the string. Java serialization goes through the same write and
 * read over TCompactProtocol. equals, hashCode and compareTo all treat a null fileName as unset.
 */
package com.telmezo.cytadex.protocol.taxi;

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

public class MVTaxiAnimation implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Holds the name, type 11 (string) and id 1 that the standard scheme writes in front of the
     * value.
     */
    public static final TField FILE_NAME_FIELD_DESC = new TField("fileName", (byte) 11, (short) 1);

    /**
     * read() and write() look up the factory by the key the protocol's getScheme() returns. A key
     * missing from this map yields null and a NullPointerException.
     */
    public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<Class<?>, SchemeFactory>();

    static {
        // Both factories are registered during class initialization, so any read or write can find
        // them.
        schemes.put(StandardScheme.class, new MVTaxiAnimationStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVTaxiAnimationTupleSchemeFactory());
    }

    /**
     * A null value means unset. Every presence check tests only for null, so an empty string still
     * counts as set and is written.
     */
    public String fileName;

    public enum _Fields implements TFieldIdEnum {
        FILE_NAME((short) 1, "fileName");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // byName is filled once from every constant. findByName is an exact, case-sensitive
            // lookup and returns null for unknown names.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return FILE_NAME;
                default:
                    return null;
            }
        }

        /**
         * For example, id 2 has no constant, so this throws with the message "Field 2 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;

        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> temp = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        temp.put(_Fields.FILE_NAME, new FieldMetaData("fileName", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        // The map is read-only and is registered with FieldMetaData under this class, so lookups
        // of metadata by class return it.
        metaDataMap = Collections.unmodifiableMap(temp);
        FieldMetaData.addStructMetaDataMap(MVTaxiAnimation.class, metaDataMap);
    }

    public MVTaxiAnimation() {
        super();
    }

    public MVTaxiAnimation(String fileName) {
        this();
        this.fileName = fileName;
    }

    /**
     * Sharing the String reference is enough for deepCopy because Java strings are immutable. An
     * unset source leaves the copy unset.
     */
    public MVTaxiAnimation(MVTaxiAnimation other) {
        if (other.isSetFileName()) {
            this.fileName = other.fileName;
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVTaxiAnimation(this);
    }

    public final boolean isSetFileName() {
        return this.fileName != null;
    }

    /**
     * Two unset values are equal, and a set value matches only an equal string. For example, null
     * and null gives true, while "a" and null gives false.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVTaxiAnimation) {
            MVTaxiAnimation other = (MVTaxiAnimation) that;
            boolean thisPresent_fileName = this.isSetFileName();
            boolean thatPresent_fileName = other.isSetFileName();
            if ((!thisPresent_fileName && !thatPresent_fileName) || (thisPresent_fileName && thatPresent_fileName && this.fileName.equals(other.fileName)))
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The presence flag is appended before the string, so unset objects, and objects holding
        // equal strings, produce the same hash, which keeps hashCode consistent with equals.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_fileName = true && (isSetFileName());
        builder.append(present_fileName);
        if (present_fileName)
            builder.append(fileName);

        return builder.total;
    }

    @Override
    public final int compareTo(Object that) {
        // The cast runs first, so an argument of another type throws ClassCastException, and a
        // null argument throws NullPointerException at getClass.
        MVTaxiAnimation other = (MVTaxiAnimation) that;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before content, so unset sorts before set. For example, null
        // against "a" gives -1, and "a" against "b" then falls through to String.compareTo.
        lastComparison = Boolean.valueOf(isSetFileName()).compareTo(Boolean.valueOf(other.isSetFileName()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetFileName()) {
            lastComparison = this.fileName.compareTo(other.fileName);
            if (lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        // The protocol's scheme class is the map key, and each call gets a new scheme instance
        // from the factory.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTaxiAnimation(");
        sb.append("fileName:");
        if (this.fileName == null) {
            sb.append("null");
        } else {
            sb.append(this.fileName);
        }
        sb.append(")");
        return sb.toString();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes the compact Thrift bytes directly onto the object stream.
            // readObject must read them back in the same format.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // A TException is wrapped in an IOException so the failure surfaces through the
            // serialization API.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public static final class MVTaxiAnimationStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVTaxiAnimationStandardScheme();
        }
    }

    public static final class MVTaxiAnimationStandardScheme extends StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVTaxiAnimation struct = (MVTaxiAnimation) base;
            TField schemeField;
            iprot.readStructBegin();
            // Fields with unknown ids, or id 1 with a non-string type, go to TProtocolUtil.skip
            // instead of being stored, leaving fileName as it was.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // type 11 is a string
                        if (schemeField.type == 11) {
                            struct.fileName = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd runs after every field, whether it was skipped or stored.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVTaxiAnimation struct = (MVTaxiAnimation) base;

            oprot.writeStructBegin(null);
            // A null value writes no field at all, so a reader leaves its own fileName untouched.
            if (struct.fileName != null) {
                oprot.writeFieldBegin(MVTaxiAnimation.FILE_NAME_FIELD_DESC);
                oprot.writeString(struct.fileName);
                oprot.writeFieldEnd();
            }
            // The stop marker is the type 0 field that ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class MVTaxiAnimationTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVTaxiAnimationTupleScheme();
        }
    }

    public static final class MVTaxiAnimationTupleScheme extends TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVTaxiAnimation struct = (MVTaxiAnimation) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // No field ids are sent here, so writer and reader must agree that bit 0 of a one-bit
            // set marks fileName and that the string follows the bits.
            BitSet optionals = new BitSet();
            if (struct.isSetFileName()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetFileName()) {
                oprot.writeString(struct.fileName);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVTaxiAnimation struct = (MVTaxiAnimation) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 1 must match the writer's. If bit 0 is clear, nothing more is read and
            // fileName keeps its prior value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.fileName = iprot.readString();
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
        // Switching on a null field throws NullPointerException, and a constant with no case falls
        // through to IllegalStateException.
        switch ((_Fields) field) {
            case FILE_NAME: return isSetFileName();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case FILE_NAME: return this.fileName;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The cast throws ClassCastException for any non-String value, and a null value makes
            // the field unset.
            case FILE_NAME: this.fileName = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // After this call the object is equal to a newly constructed, unset instance.
        this.fileName = null;
    }
}
