/*
 * A Thrift struct carrying two string fields, paymentContext under id 1 and id under id 2; a field
 * counts as set only while it is non-null. read and write look up a scheme factory in the static
 * schemes map, keyed by the protocol's scheme class. The standard scheme writes a tagged header
 * for each non-null field and reads tagged fields in any order. The tuple scheme writes a two-bit
 * presence set followed by the present strings in field order. equals, hashCode and compareTo
 * check each field's presence before its value, in that same order, and Java serialization goes
 * through the Thrift compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;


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
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPaymentAccountRemoveContactRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type code 11 is Thrift's string type; the standard scheme reads a field only when its header
     * carries this code.
     */
    public static final TField PAYMENT_CONTEXT_FIELD_DESC = new TField("paymentContext", (byte) 11, (short) 1);
    public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 2);
    // Maps each scheme type to the factory that creates it for this struct
    public static final HashMap schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public String paymentContext;
    public String id;

    static {
        // read() and write() look up this map with a key taken from the protocol. If that key is
        // absent, get returns null and the call throws NullPointerException.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
        // (byte) 3 is TFieldRequirementType.DEFAULT, so neither field is required and no read
        // checks that either one arrived.
        map.put(_Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        map.put(_Fields.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVPaymentAccountRemoveContactRequest.class, metaDataMap);
    }

    /**
     * Strings are immutable, so sharing the references gives deepCopy an independent copy; fields
     * unset in the source stay null.
     */
    public MVPaymentAccountRemoveContactRequest(MVPaymentAccountRemoveContactRequest request) {
        if (request.isSetPaymentContext()) {
            this.paymentContext = request.paymentContext;
        }
        if (request.isSetId()) {
            this.id = request.id;
        }
    }

    /**
     * this() adds nothing; passing null for either argument leaves that field unset.
     */
    public MVPaymentAccountRemoveContactRequest(String paymentContext, String id) {
        this();
        this.paymentContext = paymentContext;
        this.id = id;
    }

    public MVPaymentAccountRemoveContactRequest() {
    }

    /**
     * Java deserialization hook: reads the struct from the object stream with the compact
     * protocol. It rethrows TException as IOException, the only checked error besides
     * ClassNotFoundException that readObject may throw.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Must use the same protocol as readObject, or a serialized request could not be read back.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override // org.apache.thrift.TBase
    public final TBase deepCopy() {
        return new MVPaymentAccountRemoveContactRequest(this);
    }

    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    public final boolean isSetId() {
        return this.id != null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof MVPaymentAccountRemoveContactRequest) {
            MVPaymentAccountRemoveContactRequest request = (MVPaymentAccountRemoveContactRequest) other;
            boolean this_present_paymentContext = isSetPaymentContext();
            boolean that_present_paymentContext = request.isSetPaymentContext();
            // A field matches when both sides lack it or both hold equal strings. For example,
            // ("ctx", null) equals ("ctx", null) but not ("ctx", "7"), because id is present on
            // one side only.
            if ((this_present_paymentContext || that_present_paymentContext) && !(this_present_paymentContext && that_present_paymentContext && this.paymentContext.equals(request.paymentContext))) {
                return false;
            }
            boolean this_present_id = isSetId();
            boolean that_present_id = request.isSetId();
            if (this_present_id || that_present_id) {
                return this_present_id && that_present_id && this.id.equals(request.id);
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean present_paymentContext = isSetPaymentContext();
        // The presence flag goes in before each value, so an unset paymentContext and a set one
        // feed the builder different inputs.
        hashCodeBuilder.appendBoolean(present_paymentContext);
        if (present_paymentContext) {
            hashCodeBuilder.appendObject(this.paymentContext);
        }
        boolean present_id = isSetId();
        hashCodeBuilder.appendBoolean(present_id);
        if (present_id) {
            hashCodeBuilder.appendObject(this.id);
        }
        return hashCodeBuilder.total;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        MVPaymentAccountRemoveContactRequest other = (MVPaymentAccountRemoveContactRequest) o;
        // Ordering runs field by field, presence first and then the string value, and the first
        // difference decides.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean ordering puts false before true, so a request without paymentContext sorts
        // before one that has it. With paymentContext "a" against "b", String.compareTo returns a
        // negative number.
        int lastComparison = Boolean.valueOf(isSetPaymentContext()).compareTo(Boolean.valueOf(other.isSetPaymentContext()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentContext()) {
            int lastComparison2 = this.paymentContext.compareTo(other.paymentContext);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        int lastComparison3 = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetId()) {
            int lastComparison4 = this.id.compareTo(other.id);
            if (lastComparison4 != 0) {
                return lastComparison4;
            }
        }
        return 0;
    }

    /**
     * A TTupleProtocol reports TupleScheme as its scheme and other protocols report
     * StandardScheme, so the wire form follows the protocol; each call creates a new scheme
     * object.
     */
    @Override // org.apache.thrift.TBase
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override // org.apache.thrift.TBase
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Unset fields print as the word null, for example
        // MVPaymentAccountRemoveContactRequest(paymentContext:ctx, id:null).
        StringBuilder builder = new StringBuilder("MVPaymentAccountRemoveContactRequest(");
        builder.append("paymentContext:");
        String paymentContext = this.paymentContext;
        if (paymentContext == null) {
            builder.append("null");
        } else {
            builder.append(paymentContext);
        }
        builder.append(", ");
        builder.append("id:");
        String id = this.id;
        if (id == null) {
            builder.append("null");
        } else {
            builder.append(id);
        }
        builder.append(")");
        return builder.toString();
    }

    public enum _Fields implements TFieldIdEnum {
        PAYMENT_CONTEXT((short) 1, "paymentContext"),
        ID((short) 2, "id");

        /**
         * Filled in the static block from each constant's name; findByName returns null for any
         * name other than paymentContext and id.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String name) {
            this._thriftId = thriftId;
            this._fieldName = name;
        }

        /**
         * Maps 1 to PAYMENT_CONTEXT and 2 to ID; any other id returns null, which
         * findByThriftIdOrThrow turns into IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    return null;
                }
                return ID;
            }
            return PAYMENT_CONTEXT;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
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
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPaymentAccountRemoveContactRequest struct = (MVPaymentAccountRemoveContactRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks paymentContext and bit 1 marks id; with only id set, the set is {1} and
            // only id's string follows.
            BitSet optionals = new BitSet();
            if (struct.isSetPaymentContext()) {
                optionals.set(0);
            }
            if (struct.isSetId()) {
                optionals.set(1);
            }
            // Exactly two bits are written, matching readBitSet(2) in read. The strings follow in
            // bit order, so writer and reader must keep the same field order.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetPaymentContext()) {
                oprot.writeString(struct.paymentContext);
            }
            if (struct.isSetId()) {
                oprot.writeString(struct.id);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPaymentAccountRemoveContactRequest struct = (MVPaymentAccountRemoveContactRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Fields whose bit is clear are not touched, so reading into a reused object keeps
            // their earlier values.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.paymentContext = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.id = iprot.readString();
            }
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVPaymentAccountRemoveContactRequest struct = (MVPaymentAccountRemoveContactRequest) base;
            // Null fields are left out entirely, so the reader sees them as absent and they stay
            // null on a fresh object.
            oprot.writeStructBegin(null);
            if (struct.paymentContext != null) {
                oprot.writeFieldBegin(MVPaymentAccountRemoveContactRequest.PAYMENT_CONTEXT_FIELD_DESC);
                oprot.writeString(struct.paymentContext);
                oprot.writeFieldEnd();
            }
            if (struct.id != null) {
                oprot.writeFieldBegin(MVPaymentAccountRemoveContactRequest.ID_FIELD_DESC);
                oprot.writeString(struct.id);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVPaymentAccountRemoveContactRequest struct = (MVPaymentAccountRemoveContactRequest) base;
            // Headers may arrive in any order or repeat, and a repeated id overwrites the earlier
            // value; nothing checks for missing fields once the stop marker is reached.
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                // Type 0 is Thrift's stop type, written by writeFieldStop, and ends the loop; any
                // other type is a real field header.
                if (b != 0) {
                    short s = schemeField.id;
                    // An id is accepted only when b equals 11, the type in its descriptor. A wrong
                    // type or an unknown id goes to TProtocolUtil.skip and leaves the field as it
                    // was.
                    if (s != 1) {
                        if (s != 2) {
                            TProtocolUtil.skip(iprot, b);
                        } else if (b == 11) {
                            struct.id = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, b);
                        }
                    } else if (b == 11) {
                        struct.paymentContext = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, b);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    return;
                }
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
        // Both constants have a case, so the exception after the switch is reached only if a
        // constant is added without one.
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return isSetPaymentContext();
            case ID: return isSetId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return this.paymentContext;
            case ID: return this.id;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The value is cast to String, so a non-string throws ClassCastException; passing null
            // unsets the field.
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
            case ID: this.id = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Both fields become null, so isSetPaymentContext and isSetId return false afterwards.
        this.paymentContext = null;
        this.id = null;
    }
}
