/*
 * Holds one optional string, paymentContext, and moves it to and from Apache Thrift protocols. The
 * public read and write look up a factory in SCHEME_FACTORIES by the protocol's scheme class and
 * pass this object to one of two schemes. The standard scheme tags the value with field id 1 and
 * the string type. The tuple scheme writes a one-bit presence mask followed by the bare value.
 * Java serialization takes the same path through the compact protocol, and equality, hashing and
 * ordering all treat a null paymentContext as the unset state.
 */
package com.telmezo.cytadex.protocol.ticketingbenefits;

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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVGetWebURLRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptor the standard scheme writes ahead of the value: name paymentContext, Thrift type
     * 11 (string), field id 1.
     */
    public static final org.apache.thrift.protocol.TField PAYMENT_CONTEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("paymentContext", (byte) 11, (short) 1);
    /**
     * Keyed by scheme class. It is filled once in the static block with one factory for
     * StandardScheme and one for TupleScheme, and every read and write consults it.
     */
    public static final HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES;
    public static final Map<MVGetWebURLRequest._Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    /**
     * Null means unset; every presence check, the tuple bitmask and both schemes go by this null
     * test.
     */
    public String paymentContext;

    public enum _Fields implements TFieldIdEnum {
        PAYMENT_CONTEXT((short) 1, "paymentContext");
        
        /**
         * Filled by the static block below once all constants exist, so findByName maps
         * "paymentContext" to its constant and any other name to null.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        public static _Fields findByThriftId(int fieldId) {
            // Only id 1 is known. For example, id 2 returns null, which findByThriftIdOrThrow
            // turns into an IllegalArgumentException reading "Field 2 doesn't exist!".
            return fieldId != 1 ? null : PAYMENT_CONTEXT;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Field ");
                sb.append(fieldId);
                sb.append(" doesn't exist!");
                throw new IllegalArgumentException(sb.toString());
            } else {
                return field;
            }
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    public static final class MVGetWebURLRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
            MVGetWebURLRequest struct = (MVGetWebURLRequest) base;
            iprot.writeStructBegin(null);
            // An unset value writes no field at all, so the encoded struct is only the stop marker
            // and a reader leaves paymentContext null.
            if (struct.paymentContext != null) {
                iprot.writeFieldBegin(MVGetWebURLRequest.PAYMENT_CONTEXT_FIELD_DESC);
                iprot.writeString(struct.paymentContext);
                iprot.writeFieldEnd();
            }
            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
            MVGetWebURLRequest struct = (MVGetWebURLRequest) base;
            iprot.readStructBegin();
            // Reads fields until the stop marker (type 0). Fields are handled by id, so their
            // order on the wire does not matter, and a repeated id 1 leaves the last value.
            while(true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    return;
                }

                // Any other id, or id 1 arriving with a type other than string, is skipped rather
                // than failing, so data carrying unknown fields still reads. In that case
                // paymentContext keeps whatever value it had before.
                if (schemeField.id == 1) {
                    if (fieldType == 11) {
                        struct.paymentContext = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, fieldType);
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, fieldType);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static final class MVGetWebURLRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVGetWebURLRequestStandardScheme();
        }
    }

    public static final class MVGetWebURLRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
            MVGetWebURLRequest struct = (MVGetWebURLRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple layout carries no field ids or types. Bit 0 of a one-bit mask says whether
            // paymentContext follows, so writer and reader must agree on the field list.
            BitSet optionals = new BitSet();

            if (struct.isSetPaymentContext()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);

            if (struct.isSetPaymentContext()) {
                oprot.writeString(struct.paymentContext);
            }
        }

        @Override
        public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
            MVGetWebURLRequest struct = (MVGetWebURLRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same one-bit mask the writer emitted; with bit 0 clear nothing more is
            // read and paymentContext is left as it was.
            BitSet incoming = iprot.readBitSet(1);

            if (incoming.get(0)) {
                struct.paymentContext = iprot.readString();
            }
        }
    }

    public static final class MVGetWebURLRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVGetWebURLRequestTupleScheme();
        }
    }

    static {
        // Each scheme type is served by its own factory
        HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> map = new HashMap<>();
        SCHEME_FACTORIES = map;
        map.put(org.apache.thrift.scheme.StandardScheme.class, new MVGetWebURLRequestStandardSchemeFactory());
        map.put(org.apache.thrift.scheme.TupleScheme.class, new MVGetWebURLRequestTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(_Fields.class);
        // Records the field name, requirement type 3 (Thrift's default requirement, neither
        // required nor optional) and a plain string value type.
        enumMap.put(_Fields.PAYMENT_CONTEXT, new org.apache.thrift.meta_data.FieldMetaData("paymentContext", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the read-only map in Thrift's global FieldMetaData registry so it can be
        // fetched by class through FieldMetaData.getStructMetaDataMap.
        FieldMetaData.addStructMetaDataMap(MVGetWebURLRequest.class, metaDataMap);
    }

    public MVGetWebURLRequest() {
    }

    /**
     * The string reference is shared, which is enough because String is immutable; an unset source
     * leaves this copy unset too.
     */
    public MVGetWebURLRequest(MVGetWebURLRequest other) {
        if (other.isSetPaymentContext()) {
            this.paymentContext = other.paymentContext;
        }
    }

    public MVGetWebURLRequest(String paymentContext) {
        this();
        this.paymentContext = paymentContext;
    }

    /**
     * Java deserialization rebuilds the state by reading a compact-protocol Thrift struct from the
     * stream. Any TException is rethrown wrapped in an IOException to fit the serialization
     * method's signature.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of readObject: both must use the compact protocol for a round trip to succeed.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for objects of any other type, so the class-name
        // check below only separates subclasses.
        MVGetWebURLRequest other = (MVGetWebURLRequest) o;
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;

            // Unset sorts before set because Boolean false compares below true, so an empty
            // request against one holding "abc" gives -1. Two set values then compare as strings,
            // putting "abc" before "abd".
            lastComparison = Boolean.valueOf(this.isSetPaymentContext()).compareTo(other.isSetPaymentContext());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPaymentContext()) {
                    lastComparison = this.paymentContext.compareTo(other.paymentContext);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVGetWebURLRequest(this);
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        } else if (that instanceof MVGetWebURLRequest) {
            MVGetWebURLRequest other = (MVGetWebURLRequest) that;
            boolean this_present_paymentContext = this.isSetPaymentContext();
            boolean that_present_paymentContext = other.isSetPaymentContext();
            // Two unset requests are equal; otherwise both must be set and hold equal strings,
            // which matches the inputs hashCode feeds to its builder.
            return !this_present_paymentContext && !that_present_paymentContext || this_present_paymentContext && that_present_paymentContext && this.paymentContext.equals(other.paymentContext);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_paymentContext = this.isSetPaymentContext();
        // The presence flag goes in first, so an unset request and a set one hash from different
        // inputs before any string is added.
        builder.append(present_paymentContext);
        if (present_paymentContext) {
            builder.append(this.paymentContext);
        }
        return builder.total;
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // Picks the scheme by the protocol's scheme class; only StandardScheme and TupleScheme are
        // keys, and a new scheme object is made on every call.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder ret = new StringBuilder("MVGetWebURLRequest(");
        ret.append("paymentContext:");
        // Prints the raw value or the word null, so an unset field and the string "null" render
        // the same.
        String paymentContext = this.paymentContext;
        if (paymentContext == null) {
            ret.append("null");
        } else {
            ret.append(paymentContext);
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A null field makes the switch on the enum throw NullPointerException.
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return isSetPaymentContext();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return this.paymentContext;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // Passing null clears the field, and a value that is not a String fails the cast with
            // ClassCastException.
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns the request to the unset state that the no-argument constructor starts in.
        this.paymentContext = null;
    }
}
