/*
 * Wraps one string field, paymentContext, as an Apache Thrift request struct whose field counts as
 * set when it is non-null. read and write pick a scheme factory from schemes by the protocol's
 * scheme class. The standard scheme writes a tagged field and a stop marker, and the tuple scheme
 * writes a one-bit presence set followed by the string when it is present. equals, hashCode and
 * compareTo treat an unset field as a state of its own that sorts first, and Java serialization
 * goes through the compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;

import hashing.HashCodeBuilder;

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

public class MVPaymentAccountGetContactsRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TField payment_context_field_desc;
    /**
     * Holds one factory per scheme class, created once in the static block; each factory returns a
     * new scheme object on every getScheme call.
     */
    public static final HashMap schemes;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; an empty string counts as set and is written.
     */
    public String paymentContext;

    static {
        payment_context_field_desc = new TField("paymentContext", (byte)11, (short)1);
        schemes = new HashMap();
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 3 is Thrift's default requirement, and wire type 11 is a string.
        tmpMap.put(_Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte)3, new FieldValueMetaData((byte)11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVPaymentAccountGetContactsRequest.class, metaDataMap);
    }

    public MVPaymentAccountGetContactsRequest() {
    }

    public MVPaymentAccountGetContactsRequest(String paymentContext) {
        this();
        this.paymentContext = paymentContext;
    }

    public MVPaymentAccountGetContactsRequest(MVPaymentAccountGetContactsRequest other) {
        // The copy shares the String reference, which is enough for a deep copy because String is
        // immutable.
        if (other.isSetPaymentContext()) {
            this.paymentContext = other.paymentContext;
        }

    }

    @Override
    public final TBase deepCopy() {
        return new MVPaymentAccountGetContactsRequest(this);
    }

    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVPaymentAccountGetContactsRequest) {
            MVPaymentAccountGetContactsRequest other = (MVPaymentAccountGetContactsRequest) that;
            boolean thisPresentPaymentContext = this.isSetPaymentContext();
            boolean thatPresentPaymentContext = other.isSetPaymentContext();
            // Equal when both sides are unset, or both are set to equal strings; set on one side
            // only is unequal. Example: null against "" is unequal because the empty string counts
            // as set.
            return !thisPresentPaymentContext && !thatPresentPaymentContext || thisPresentPaymentContext && thatPresentPaymentContext && this.paymentContext.equals(other.paymentContext);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean presentPaymentContext = this.isSetPaymentContext();
        // The presence flag goes in before the value, so unset and set feed different input,
        // consistent with equals.
        builder.appendBoolean(presentPaymentContext);
        if (presentPaymentContext) {
            builder.appendObject(this.paymentContext);
        }

        return builder.total;
    }

    @Override
    public final int compareTo(Object o) {
        MVPaymentAccountGetContactsRequest other = (MVPaymentAccountGetContactsRequest) o;
        if (!this.getClass().equals(other.getClass())) {
            // Objects of different classes order by class name; a non-request argument fails the
            // cast above with ClassCastException.
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            // Unset sorts before set, and two set values compare with String.compareTo, so "a"
            // comes before "b" and a prefix comes before a longer string that starts with it.
            int lastComparison = Boolean.valueOf(this.isSetPaymentContext()).compareTo(Boolean.valueOf(other.isSetPaymentContext()));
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

    /**
     * The scheme factory is looked up in schemes by the key from iprot.getScheme(). An unregistered
     * key yields null and a NullPointerException.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same factory lookup as read, so the protocol's scheme decides between the tagged
     * layout and the bitset layout.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVPaymentAccountGetContactsRequest(");
        // The field is always printed, as null when unset.
        sb.append("paymentContext:");
        if (this.paymentContext == null) {
            sb.append("null");
        } else {
            sb.append(this.paymentContext);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization writes the struct as Thrift compact bytes, and a TException is rethrown
     * wrapped in IOException as the stream contract needs.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reads back the compact bytes written by writeObject through the scheme lookup in read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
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
        public final void write(TProtocol prot, TBase struct) throws TException {
            MVPaymentAccountGetContactsRequest struct1 = (MVPaymentAccountGetContactsRequest) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit covers the only field, so an unset request writes just the bitset. Example:
            // a set paymentContext gives bit 0 set, followed by the string.
            BitSet optionals = new BitSet();
            if (struct1.isSetPaymentContext()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct1.isSetPaymentContext()) {
                oprot.writeString(struct1.paymentContext);
            }

        }

        @Override
        public final void read(TProtocol prot, TBase struct) throws TException {
            MVPaymentAccountGetContactsRequest struct1 = (MVPaymentAccountGetContactsRequest) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 1 must match the writer's; when the bit is clear the field keeps whatever
            // value it held before.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct1.paymentContext = iprot.readString();
            }

        }

    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase struct) throws TException {
            MVPaymentAccountGetContactsRequest struct1 = (MVPaymentAccountGetContactsRequest) struct;
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that ends the struct.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                // An unknown id, or id 1 with a type other than string, is skipped instead of
                // rejected, so input with extra fields still reads.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct1.paymentContext = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase struct) throws TException {
            MVPaymentAccountGetContactsRequest struct1 = (MVPaymentAccountGetContactsRequest) struct;
            oprot.writeStructBegin(null);
            // An unset field is left out, so only the stop marker is written and a reader keeps
            // its own value for the field.
            if (struct1.paymentContext != null) {
                oprot.writeFieldBegin(MVPaymentAccountGetContactsRequest.payment_context_field_desc);
                oprot.writeString(struct1.paymentContext);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }

    }

    public enum _Fields implements TFieldIdEnum {
        PAYMENT_CONTEXT((short)1, "paymentContext");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id other than 1; findByThriftIdOrThrow turns that null into
         * IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PAYMENT_CONTEXT;
                default:
                    return null;
            }
        }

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

        static {
            // Runs after the constant exists; findByName returns null for any name other than
            // "paymentContext".
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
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
        // A null field throws NullPointerException from the switch.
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
            // A non-String value throws ClassCastException, and null unsets the field.
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Leaves the request unset, as after the no-argument constructor.
        this.paymentContext = null;
    }
}
