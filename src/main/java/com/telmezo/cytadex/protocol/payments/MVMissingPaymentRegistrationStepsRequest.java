/*
 * Defines a Thrift struct with one optional string, paymentContext, under field id 1, which can be
 * written in the field-tagged standard form or the compact tuple form. read and write look up a
 * factory in the static schemes map using the protocol's scheme class, and the scheme that factory
 * builds moves the string to or from the protocol. Java serialization goes through the same write
 * and read path using the compact protocol. A field is present when it is non-null, and equals,
 * hashCode, compareTo, the copy constructor and the tuple bitset all branch on that test.
 */
package com.telmezo.cytadex.protocol.payments;

import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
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

import org.apache.thrift.scheme.SchemeFactory;

public class MVMissingPaymentRegistrationStepsRequest implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Field descriptor with name, wire type 11 (Thrift STRING) and id 1, written ahead of the
     * value by the standard scheme.
     */
    public static final TField PAYMENT_CONTEXT_FIELD_DESC = new TField("paymentContext", (byte) 11, (short) 1);
    // Scheme base class -> factory producing this struct's matching scheme
    public static final HashMap schemes = new HashMap<>();
    /**
     * Filled once in the static initializer below and read-only after that.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * A null value means the field is unset, so it is left out of both wire forms.
     */
    public String paymentContext;

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Standard form: each present field is tagged with its descriptor, and the struct ends with a
     * stop marker.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(TProtocol oprot, TBase tbase) throws TException {
            MVMissingPaymentRegistrationStepsRequest struct = (MVMissingPaymentRegistrationStepsRequest) tbase;
            struct.getClass();
            oprot.writeStructBegin(null);
            // An unset field is not written at all, so a reader sees it as absent rather than as
            // an explicit null.
            if (struct.paymentContext != null) {
                oprot.writeFieldBegin(MVMissingPaymentRegistrationStepsRequest.PAYMENT_CONTEXT_FIELD_DESC);
                oprot.writeString(struct.paymentContext);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public final void read(TProtocol iprot, TBase tbase) throws TException {
            MVMissingPaymentRegistrationStepsRequest struct = (MVMissingPaymentRegistrationStepsRequest) tbase;
            iprot.readStructBegin();
            // Reads fields until one of type 0 (STOP) arrives. Fields that are not present leave
            // paymentContext unchanged, so reading only a stop marker into an instance holding "a"
            // keeps "a".
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b != 0) {
                    short s = schemeField.id;
                    // Unknown ids, and id 1 with a type other than 11, are skipped, so input that
                    // carries extra fields still parses.
                    if (s != 1) {
                        TProtocolUtil.skip(iprot, b);
                    } else if (b == 11) {
                        struct.paymentContext = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, b);
                    }
                    iprot.readFieldEnd();
                } else {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
            }
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Tuple form: no field tags, only a presence bitset followed by the values of the set fields,
     * so reader and writer must agree on the field order and bit count.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase tbase) throws TException {
            MVMissingPaymentRegistrationStepsRequest struct = (MVMissingPaymentRegistrationStepsRequest) tbase;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetPaymentContext()) {
                optionals.set(0);
            }
            // Bit 0 records whether paymentContext is present, and the width of 1 must match
            // readBitSet(1) in read.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetPaymentContext()) {
                oprot.writeString(struct.paymentContext);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase tbase) throws TException {
            MVMissingPaymentRegistrationStepsRequest struct = (MVMissingPaymentRegistrationStepsRequest) tbase;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // When bit 0 is clear, no string follows and the current value is kept.
            if (iprot.readBitSet(1).get(0)) {
                struct.paymentContext = iprot.readString();
            }
        }
    }

    public enum _Fields implements TFieldIdEnum {
        PAYMENT_CONTEXT((short) 1, "paymentContext");
        
        /**
         * Name-to-constant index, filled by the static block below from values().
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            _Fields[] values = values();
            for (_Fields field : values) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Only id 1 resolves, so an id of 2 returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                return null;
            }
            return PAYMENT_CONTEXT;
        }

        /**
         * An id of 7, for example, throws with the message "Field 7 doesn't exist!".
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
        // Runs when the class is initialized, so both factories are registered before any read or
        // write. The keys are the scheme base classes, which are compared against the protocol's
        // getScheme() result.
        HashMap map = schemes;
        map.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        map.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's default requiredness, and value type 11 marks a string
        // that is not a binary field.
        enumMap.put(_Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(enumMap);
        metaDataMap = unmodifiableMap;
        // Registers the metadata globally, so generic Thrift utilities can look it up by this
        // class.
        FieldMetaData.addStructMetaDataMap(MVMissingPaymentRegistrationStepsRequest.class, unmodifiableMap);
    }

    public MVMissingPaymentRegistrationStepsRequest() {
    }

    /**
     * Copies the reference only when set. Strings are immutable, so sharing the reference is
     * enough for deepCopy.
     */
    public MVMissingPaymentRegistrationStepsRequest(MVMissingPaymentRegistrationStepsRequest other) {
        if (other.isSetPaymentContext()) {
            this.paymentContext = other.paymentContext;
        }
    }

    public MVMissingPaymentRegistrationStepsRequest(String paymentContext) {
        this();
        this.paymentContext = paymentContext;
    }

    /**
     * Java serialization writes the compact-protocol encoding onto the object stream and wraps a
     * TException in an IOException, as the serialization hooks only allow IOException.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException e) {
            throw new IOException((Throwable) e);
        }
    }

    /**
     * Counterpart of writeObject, and it must use the same compact protocol to decode what
     * writeObject produced.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(ois)));
        } catch (TException e) {
            throw new IOException((Throwable) e);
        }
    }

    /**
     * Hands off to whichever registered scheme matches the protocol, so the same call produces
     * tagged or tuple output.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    @Override
    public final TBase deepCopy() {
        return new MVMissingPaymentRegistrationStepsRequest(this);
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        // The presence flag is hashed first, so an unset field and a set field do not hash the
        // same way through the value alone.
        boolean aPresent = isSetPaymentContext();
        hcb.appendBoolean(aPresent);
        if (aPresent) {
            hcb.append(this.paymentContext);
        }
        return hcb.total;
    }

    @Override
    public final boolean equals(Object that) {
        // Both unset gives true, exactly one set gives false, and both set compares the strings.
        // This matches the presence rule used by hashCode.
        boolean bothPresent = false;
        if (that == null) {
            return false;
        }
        if (that instanceof MVMissingPaymentRegistrationStepsRequest) {
            MVMissingPaymentRegistrationStepsRequest typedThat = (MVMissingPaymentRegistrationStepsRequest) that;
            boolean this_present_paymentContext = isSetPaymentContext();
            boolean that_present_paymentContext = typedThat.isSetPaymentContext();
            if (this_present_paymentContext && that_present_paymentContext) {
                bothPresent = true;
            }
            if (this_present_paymentContext || that_present_paymentContext) {
                return bothPresent && this.paymentContext.equals(typedThat.paymentContext);
            }
            return true;
        }
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        // The cast comes before the class check, so a non-matching type fails with
        // ClassCastException. Unset sorts before set because Boolean false is less than true, so
        // unset compared with "x" is negative. Two set values are then ordered by
        // String.compareTo, where "a" against "b" gives -1.
        MVMissingPaymentRegistrationStepsRequest typedOther = (MVMissingPaymentRegistrationStepsRequest) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetPaymentContext()).compareTo(Boolean.valueOf(typedOther.isSetPaymentContext()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (!isSetPaymentContext()) {
            return 0;
        }
        String str = this.paymentContext;
        int compareTo = str.compareTo(typedOther.paymentContext);
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final String toString() {
        // Gives, for example, "MVMissingPaymentRegistrationStepsRequest(paymentContext:null)" when
        // unset, or "...(paymentContext:abc)" when set.
        StringBuilder sb = new StringBuilder("MVMissingPaymentRegistrationStepsRequest(");
        sb.append("paymentContext:");
        String str = this.paymentContext;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(")");
        return sb.toString();
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A _Fields constant that has no case here throws IllegalStateException.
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
        // Passing null unsets the field, and a non-String value throws ClassCastException.
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns the struct to the state of the no-argument constructor, which is all fields
        // unset.
        this.paymentContext = null;
    }
}
