/*
 * Holds a buy request made of a transaction id and a payment method code, and turns it to and from
 * Thrift wire form. read and write look up a scheme in the static schemes map by the protocol's
 * scheme class: the standard scheme writes tagged fields and the tuple scheme writes a presence
 * bitset followed by bare values. Presence of transactionId is its being non-null, while the
 * primitive paymentMethod records presence in one bit of __isset_bitfield. Every path that assigns
 * paymentMethod, except clear and the copy constructor, also sets that bit. Java serialization is
 * routed through the same Thrift code using the compact protocol.
 */
package com.telmezo.cytadex.protocol.ticketingV2;


import org.apache.thrift.EncodingUtils;

import hashing.HashCodeBuilder;

import java.io.IOException;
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

import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;


/**
 * Buy request
 */
public class MVZensarelBuyRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field descriptors used only by the standard scheme writer; the type bytes are the Thrift
     * codes for a string (11) and a 32-bit integer (8), matching the STRING and I32 checks in the
     * reader.
     */
    public static final TField TRANSACTION_ID_FIELD = new TField("transactionId", (byte)11, (short)1);
    public static final TField PAYMENT_METHOD_FIELD = new TField("paymentMethod", (byte)8, (short)2);
    /**
     * Keyed by scheme class so read and write can choose a codec from iprot.getScheme(); both
     * entries must be in place before any read or write, which the static block below ensures at
     * class load.
     */
    public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<Class<?>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new MVZensarelBuyRequestStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVZensarelBuyRequestTupleSchemeFactory());
    }

    /**
     * The transaction id
     */
    public String transactionId;
    /**
     * The paymentMethod
     */
    public int paymentMethod;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        TRANSACTION_ID((short)1, "transactionId"),
        PAYMENT_METHOD((short)2, "paymentMethod");

        /**
         * Filled in the static block once all constants exist, so findByName returns null for any
         * name other than the two field names.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps wire ids to constants; an unknown id gives null, which lets fieldForId report
            // fields this struct does not know.
            switch (fieldId) {
                case 1: // TRANSACTION_ID
                    return TRANSACTION_ID;
                case 2: // PAYMENT_METHOD
                    return PAYMENT_METHOD;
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
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
    private static final int __PAYMENTMETHOD_ISSET_ID = 0;
    /**
     * Bit 0 records whether paymentMethod was assigned, since an int cannot be null; 0 as a value
     * and "never set" are told apart only by this bit.
     */
    private byte __isset_bitfield = 0;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // An EnumMap keeps the entries in field declaration order; the map is wrapped as
        // unmodifiable and registered with FieldMetaData so generic code can look up this struct's
        // fields by class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TRANSACTION_ID, new FieldMetaData("transactionId", (byte)3,
                new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.PAYMENT_METHOD, new FieldMetaData("paymentMethod", (byte)3,
                new FieldValueMetaData((byte)8, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVZensarelBuyRequest.class, metaDataMap);
    }

    public MVZensarelBuyRequest() {
    }

    public MVZensarelBuyRequest(
            String transactionId,
            int paymentMethod) {
        this();
        this.transactionId = transactionId;
        this.paymentMethod = paymentMethod;
        // Marks the payment method as present even when it is 0, so both schemes will treat it as
        // a set field.
        setPaymentMethodIsSet();
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVZensarelBuyRequest(MVZensarelBuyRequest other) {
        // Copying the bitfield carries over whether paymentMethod was set; the String reference
        // can be shared because strings are immutable.
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetTransactionId()) {
            this.transactionId = other.transactionId;
        }
        this.paymentMethod = other.paymentMethod;
    }

    @Override
    public final TBase deepCopy() {
        return new MVZensarelBuyRequest(this);
    }

    /**
     * Returns true if field transactionId is set (has been assigned a value) and false otherwise
     */
    public final boolean isSetTransactionId() {
        return this.transactionId != null;
    }

    /**
     * Returns true if field paymentMethod is set (has been assigned a value) and false otherwise
     */
    public final boolean isSetPaymentMethod() {
        return EncodingUtils.testBit(__isset_bitfield, __PAYMENTMETHOD_ISSET_ID);
    }

    public final void setPaymentMethodIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, __PAYMENTMETHOD_ISSET_ID, true);
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) return false;
        if (that instanceof MVZensarelBuyRequest) {
            MVZensarelBuyRequest other = (MVZensarelBuyRequest)that;
            // Two absent transaction ids count as equal, and one absent and one present count as
            // unequal; paymentMethod is compared by value alone, without its isset bit.
            boolean this_present_transactionId = this.isSetTransactionId();
            boolean that_present_transactionId = other.isSetTransactionId();
            if ((!this_present_transactionId && !that_present_transactionId
                    || this_present_transactionId && that_present_transactionId
                    && this.transactionId.equals(other.transactionId))
                    && this.paymentMethod == other.paymentMethod) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_transactionId = true && (isSetTransactionId());
        builder.append(present_transactionId);
        if (present_transactionId) builder.append(transactionId);

        // paymentMethod is always folded into the hash, matching equals, which likewise compares
        // it without checking its isset bit.
        boolean present_paymentMethod = true;
        builder.append(present_paymentMethod);
        if (present_paymentMethod) builder.append(paymentMethod);

        return builder.total;
    }

    @Override
    public final int compareTo(Object o) {
        // A non-matching argument fails on this cast with a ClassCastException, and the class-name
        // comparison below only orders subclasses against each other.
        MVZensarelBuyRequest other = (MVZensarelBuyRequest) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Order is: unset transactionId before set, then transactionId in string order, then unset
        // paymentMethod before set, then numeric paymentMethod; for example ("A",1) sorts before
        // ("B",0) because the ids decide first.
        lastComparison = Boolean.valueOf(isSetTransactionId()).compareTo(other.isSetTransactionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTransactionId()) {
            lastComparison = this.transactionId.compareTo(other.transactionId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPaymentMethod()).compareTo(other.isSetPaymentMethod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentMethod()) {
            lastComparison = TBaseHelper.compareTo(this.paymentMethod, other.paymentMethod);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        // Decoding goes through whichever scheme the protocol reports, so the same object can be
        // read from either the tagged or the tuple encoding.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVZensarelBuyRequest(");

        sb.append("transactionId:");
        if (this.transactionId == null) {
            sb.append("null");
        } else {
            sb.append(this.transactionId);
        }
        sb.append(", ");
        sb.append("paymentMethod:");
        // paymentMethod is printed even when its isset bit is clear, in which case it shows its
        // current value, 0 on a new object.
        return sb.append(this.paymentMethod).append(")").toString();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            // The compact protocol reports the standard scheme, so Java serialization produces the
            // tagged field encoding rather than the tuple one.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public static final class MVZensarelBuyRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVZensarelBuyRequestStandardScheme();
        }
    }

    public static final class MVZensarelBuyRequestStandardScheme extends StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVZensarelBuyRequest struct = (MVZensarelBuyRequest)base;
            TField schemeField;
            iprot.readStructBegin();
            // Reads fields until the STOP marker; a field with an unknown id or an unexpected type
            // is skipped, so fields missing from the input keep their current values and the isset
            // bit stays as it was.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // STOP
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TRANSACTION_ID
                        if (schemeField.type == 11) { // STRING
                            struct.transactionId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PAYMENT_METHOD
                        if (schemeField.type == 8) { // I32
                            struct.paymentMethod = iprot.readI32();
                            struct.setPaymentMethodIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVZensarelBuyRequest struct = (MVZensarelBuyRequest)base;

            oprot.writeStructBegin(null);
            // A null transactionId is omitted entirely, which a reader sees as an unset field.
            if (struct.transactionId != null) {
                oprot.writeFieldBegin(TRANSACTION_ID_FIELD);
                oprot.writeString(struct.transactionId);
                oprot.writeFieldEnd();
            }
            // paymentMethod is always written here, whether or not its isset bit is set, so a
            // reader of this encoding always ends with the bit set.
            oprot.writeFieldBegin(PAYMENT_METHOD_FIELD);
            oprot.writeI32(struct.paymentMethod); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
        }

    }

    public static final class MVZensarelBuyRequestTupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVZensarelBuyRequestTupleScheme();
        }
    }

    public static final class MVZensarelBuyRequestTupleScheme extends TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVZensarelBuyRequest struct = (MVZensarelBuyRequest)base;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 marks transactionId and bit 1 marks paymentMethod; values follow in that bit
            // order. For example, id "T1" with no payment method set writes bits {0} and then only
            // the string.
            BitSet optionals = new BitSet();
            if (struct.isSetTransactionId()) {
                optionals.set(0);
            }
            if (struct.isSetPaymentMethod()) {
                optionals.set(1);
            }
            // The width of 2 bits must match the readBitSet(2) call in the reader, or the values
            // that follow would be misaligned.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetTransactionId()) {
                oprot.writeString(struct.transactionId);
            }
            // Unlike the standard scheme, an unset paymentMethod is not sent here, so a round trip
            // keeps it unset.
            if (struct.isSetPaymentMethod()) {
                oprot.writeI32(struct.paymentMethod);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVZensarelBuyRequest struct = (MVZensarelBuyRequest)base;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Values must be read in the same order the writer emitted them; absent fields leave
            // the struct's current values untouched.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.transactionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.paymentMethod = iprot.readI32();
                struct.setPaymentMethodIsSet();
            }
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for ids other than 1 and 2, so callers must handle unknown fields.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case TRANSACTION_ID: return isSetTransactionId();
            case PAYMENT_METHOD: return isSetPaymentMethod();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case TRANSACTION_ID: return this.transactionId;
            case PAYMENT_METHOD: return this.paymentMethod;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case TRANSACTION_ID: this.transactionId = (String) value; break;
            // The value must be an Integer and is unboxed; assigning it also marks the field as
            // set, while assigning a null transactionId makes that field unset.
            case PAYMENT_METHOD: this.paymentMethod = (Integer) value; setPaymentMethodIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Returns the object to its newly constructed state: no transaction id, payment method 0,
        // and the isset bit cleared.
        this.transactionId = null;
        this.paymentMethod = 0;
        this.__isset_bitfield = 0;
    }
}
