/*
 * Wraps a nested MVBrazeUpdateUserAttributes struct as the one field of a Thrift request, so it
 * can go over the wire with either the field-tagged standard scheme or the compact tuple scheme.
 * The static block registers a factory per scheme class in schemes, and read and write pick the
 * factory by the protocol's getScheme(). Presence is the attributes reference being non-null, with
 * no bitfield, so a null field is left out of both encodings and out of equals, hashCode and
 * compareTo. Decoding builds a new nested object and lets it read itself from the same protocol;
 * Java serialization reuses this path with a compact protocol over the object stream.
 */
package com.telmezo.cytadex.protocol.braze;

import com.telmezo.cytadex.protocol.kinesis.MVBrazeUpdateUserAttributes;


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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVUpdateUserAttributesRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Built once in the static block, made unmodifiable and registered with FieldMetaData under
     * this class.
     */
    public static final Map<MVUpdateUserAttributesRequest._Fields, FieldMetaData> metaDataMap;
    /**
     * Scheme class to factory; read and write call getScheme() on the lookup result, so a scheme
     * class with no entry here ends in a NullPointerException.
     */
    public static final HashMap schemes;
    /**
     * Header written before the nested struct: wire type 12 (struct) and id 1.
     */
    public static final TField STRUCT_DESC = new TField("attributes", (byte) 12, (short) 1);

    /**
     * Null means absent; every presence check in this class, including isSetAttributes, tests this
     * reference.
     */
    public MVBrazeUpdateUserAttributes attributes;

    /**
     * Maps the one field's Thrift id to its name; byName is filled from every constant once, when
     * the enum is initialized.
     */
    public enum _Fields implements TFieldIdEnum {
        ATTRIBUTES((short) 1, "attributes");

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

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Only id 1 resolves; any other id gives null rather than an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ATTRIBUTES;
                default:
                    return null;
            }
        }

        /**
         * A miss becomes an IllegalArgumentException; for example id 4 gives "Field 4 doesn't
         * exist!".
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
     * On the stop header (type 0) this reader ends the struct and returns from inside the loop;
     * for every other header, readFieldEnd runs after the value is read or skipped.
     */
    public static final class MVUpdateUserAttributesRequestStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVUpdateUserAttributesRequest struct = (MVUpdateUserAttributesRequest) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        // Field id 1 with a wire type other than 12 goes to TProtocolUtil.skip and
                        // is dropped. A matching field gets a fresh nested object that fills itself
                        // from the same protocol.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        // Any attributes object held before the read is replaced, not merged, and
                        // a new one is built each time field 1 appears.
                        struct.attributes = new MVBrazeUpdateUserAttributes();
                        struct.attributes.read(iprot);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Field 1 is written only when attributes is non-null, so a request without it encodes as
         * just the struct's stop header.
         */
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVUpdateUserAttributesRequest struct = (MVUpdateUserAttributesRequest) base;
            oprot.writeStructBegin(null);
            if (struct.attributes != null) {
                oprot.writeFieldBegin(MVUpdateUserAttributesRequest.STRUCT_DESC);
                struct.attributes.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class MVUpdateUserAttributesRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVUpdateUserAttributesRequestStandardScheme();
        }
    }

    /**
     * Presence goes first as a one-bit bitset, then the nested struct's own tuple encoding; bit 0
     * is attributes, and the reader must follow the same order.
     */
    public static final class MVUpdateUserAttributesRequestTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVUpdateUserAttributesRequest struct = (MVUpdateUserAttributesRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetAttributes()) {
                optionals.set(0);
            }
            // Example: with attributes present, the bitset has bit 0 on and the nested struct
            // follows; with attributes null, only the bitset is written.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetAttributes()) {
                struct.attributes.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVUpdateUserAttributesRequest struct = (MVUpdateUserAttributesRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is off, nothing more is read and attributes keeps its current value,
            // which may be non-null.
            if (iprot.readBitSet(1).get(0)) {
                struct.attributes = new MVBrazeUpdateUserAttributes();
                struct.attributes.read(iprot);
            }
        }
    }

    public static final class MVUpdateUserAttributesRequestTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVUpdateUserAttributesRequestTupleScheme();
        }
    }

    static {
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new MVUpdateUserAttributesRequestStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVUpdateUserAttributesRequestTupleSchemeFactory());
        Map<MVUpdateUserAttributesRequest._Fields, FieldMetaData> tmpMap = new EnumMap<>(MVUpdateUserAttributesRequest._Fields.class);
        // Requirement type 3 is Thrift's default requirement; the value is described as a struct,
        // type 12, of class MVBrazeUpdateUserAttributes.
        tmpMap.put(MVUpdateUserAttributesRequest._Fields.ATTRIBUTES, new FieldMetaData("attributes", (byte) 3, new StructMetaData((byte) 12, MVBrazeUpdateUserAttributes.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVUpdateUserAttributesRequest.class, metaDataMap);
    }

    public MVUpdateUserAttributesRequest() {
    }

    /**
     * A new nested object is built with MVBrazeUpdateUserAttributes's copy constructor rather than
     * reusing the reference; a source without attributes leaves this copy's attributes null.
     */
    public MVUpdateUserAttributesRequest(MVUpdateUserAttributesRequest other) {
        if (other.isSetAttributes()) {
            this.attributes = new MVBrazeUpdateUserAttributes(other.attributes);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVUpdateUserAttributesRequest(this);
    }

    /**
     * Two requests without attributes are equal, and if only one has them they differ; when both
     * have them, the result is the nested equalsTo. Null or any other type gives false.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVUpdateUserAttributesRequest) {
            MVUpdateUserAttributesRequest other = (MVUpdateUserAttributesRequest) that;
            boolean this_present_attributes = isSetAttributes();
            boolean that_present_attributes = other.isSetAttributes();
            if (this_present_attributes || that_present_attributes) {
                return this_present_attributes && that_present_attributes && this.attributes.equalsTo(other.attributes);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The presence flag always goes in, and the nested object only when present; the method
     * returns the builder's total.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        boolean present_attributes = isSetAttributes();
        hcb.appendBoolean(present_attributes);
        if (present_attributes) {
            hcb.append(this.attributes);
        }
        return hcb.total;
    }

    /**
     * Classes that differ are ordered by name; then absent comes before present, and only when
     * both are present is the nested compareTo consulted; two requests without attributes compare
     * as 0.
     */
    @Override
    public final int compareTo(Object o) {
        MVUpdateUserAttributesRequest other = (MVUpdateUserAttributesRequest) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetAttributes()).compareTo(Boolean.valueOf(other.isSetAttributes()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetAttributes()) {
            return 0;
        }
        lastComparison = this.attributes.compareTo(other.attributes);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /**
     * The protocol's scheme class selects the factory: TupleScheme for a TTupleProtocol,
     * StandardScheme for other protocols.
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
        StringBuilder sb = new StringBuilder("MVUpdateUserAttributesRequest(");
        sb.append("attributes:");
        if (this.attributes == null) {
            sb.append("null");
        } else {
            sb.append(this.attributes);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Encoding errors reach the serialization caller as an IOException wrapping the TException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * A deserialized instance starts with attributes null because no constructor runs, so it ends
     * non-null only if field 1 is decoded.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * The reference is stored as given, not copied: a null argument gives a request without
     * attributes, and later changes to the argument show through this request.
     */
    public MVUpdateUserAttributesRequest(MVBrazeUpdateUserAttributes attributes) {
        this();
        this.attributes = attributes;
    }

    /**
     * Serves as the presence test for the writers, equals, hashCode and compareTo.
     */
    public final boolean isSetAttributes() {
        return this.attributes != null;
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ATTRIBUTES: return isSetAttributes();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ATTRIBUTES: return this.attributes;
        }
        throw new IllegalStateException();
    }

    /**
     * A null value unsets the field, since presence is the null check; a value of another type
     * fails in the cast.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ATTRIBUTES: this.attributes = (MVBrazeUpdateUserAttributes) value; break;
        }
    }

    /**
     * Nulling the reference is the whole reset, since presence follows from it.
     */
    @Override
    public void clear() {
        this.attributes = null;
    }
}
