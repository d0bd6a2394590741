/*
 * Defines a Thrift message carrying an offer identifier string and a refund amount, and converts
 * it to and from Thrift protocols and Java serialization. The nested _Fields enum maps field ids
 * and names to the two fields. Two scheme classes do the actual encoding: the standard scheme
 * writes a tagged field for each one, and the tuple scheme writes a presence bitset followed by
 * the values. The instance read and write methods choose between them by the protocol's scheme
 * class, using SCHEME_FACTORIES. A null field counts as unset everywhere, including copying,
 * equality, ordering, hashing and encoding.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVConfirmTicketCancellationOfferRequest implements TBase, Serializable, Cloneable, Comparable {
    public static final TField OFFER_ID_FIELD_DESC;
    public static final TField TOTAL_REFUND_FIELD_DESC;
    public static final HashMap<Class<?>, SchemeFactory> SCHEME_FACTORIES;
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    public String offerId;
    public MVCurrencyAmount totalRefund;

    /**
     * Pairs each field's Thrift id with its wire name so that generic code can resolve a field
     * from either key.
     */
    public static enum _Fields implements TFieldIdEnum {
        OFFER_ID((short) 1, "offerId"),
        TOTAL_REFUND((short) 2, "totalRefund");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Fills the name index from every constant, so findByName works for both "offerId" and
            // "totalRefund" and returns null for any other string.
            byName = new HashMap();
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return OFFER_ID;
                case 2:
                    return TOTAL_REFUND;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id fails: for example, id 3 throws "Field
         * 3 doesn't exist!".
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

    /**
     * Encodes each set field with its own header, so a reader can tell the fields apart by id and
     * type.
     */
    public static final class MVConfirmTicketCancellationOfferRequestStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVConfirmTicketCancellationOfferRequest struct = (MVConfirmTicketCancellationOfferRequest) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker, which ends the struct.
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    MVCurrencyAmount totalRefund = struct.totalRefund;
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // Type 11 is a Thrift string. A field with id 1 but any other type is
                        // skipped instead of misread, so the stream stays aligned.
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.offerId = iprot.readString();
                        break;
                    case (short) 2:
                        // Type 12 is a nested struct. A new MVCurrencyAmount is created and fills
                        // itself from the same protocol.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.totalRefund = new MVCurrencyAmount();
                        struct.totalRefund.read(iprot);
                        break;
                    default:
                        // Skips ids this class does not know, so data from senders with extra
                        // fields can still be read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVConfirmTicketCancellationOfferRequest struct = (MVConfirmTicketCancellationOfferRequest) base;
            MVCurrencyAmount totalRefund = struct.totalRefund;
            TField offerIdField = MVConfirmTicketCancellationOfferRequest.OFFER_ID_FIELD_DESC;
            oprot.writeStructBegin(null);
            // Unset (null) fields are left out entirely, and the reader then leaves them null.
            if (struct.offerId != null) {
                oprot.writeFieldBegin(MVConfirmTicketCancellationOfferRequest.OFFER_ID_FIELD_DESC);
                oprot.writeString(struct.offerId);
                oprot.writeFieldEnd();
            }
            if (struct.totalRefund != null) {
                oprot.writeFieldBegin(MVConfirmTicketCancellationOfferRequest.TOTAL_REFUND_FIELD_DESC);
                struct.totalRefund.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is required. Without it the reader's loop would keep consuming
            // whatever follows in the stream.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class MVConfirmTicketCancellationOfferRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVConfirmTicketCancellationOfferRequestStandardScheme();
        }
    }

    /**
     * Compact encoding with no field headers, so reader and writer must agree on field order and
     * bit positions.
     */
    public static final class MVConfirmTicketCancellationOfferRequestTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVConfirmTicketCancellationOfferRequest struct = (MVConfirmTicketCancellationOfferRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks offerId and bit 1 marks totalRefund. For example, a request with only
            // offerId set writes bits {0} and then just the string.
            BitSet optionals = new BitSet();
            if (struct.isSetOfferId()) {
                optionals.set(0);
            }
            if (struct.isSetTotalRefund()) {
                optionals.set(1);
            }
            // The bitset goes first, sized for the two fields, because read consumes it before any
            // value.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetOfferId()) {
                oprot.writeString(struct.offerId);
            }
            if (struct.isSetTotalRefund()) {
                struct.totalRefund.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVConfirmTicketCancellationOfferRequest struct = (MVConfirmTicketCancellationOfferRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads values in the same order write emitted them. A field whose bit is clear stays
            // as it was before the call.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.offerId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.totalRefund = new MVCurrencyAmount();
                struct.totalRefund.read(iprot);
            }
        }
    }

    public static final class MVConfirmTicketCancellationOfferRequestTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVConfirmTicketCancellationOfferRequestTupleScheme();
        }
    }

    static {
        // Field descriptors used as headers by the standard scheme: type 11 (string) with id 1,
        // and type 12 (struct) with id 2.
        OFFER_ID_FIELD_DESC = new TField("offerId", (byte) 11, (short) 1);
        TOTAL_REFUND_FIELD_DESC = new TField("totalRefund", (byte) 12, (short) 2);
        SCHEME_FACTORIES = new HashMap();
        // Keys are the scheme classes that protocols report from getScheme, which is how read and
        // write pick an encoding.
        SCHEME_FACTORIES.put(StandardScheme.class, new MVConfirmTicketCancellationOfferRequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(TupleScheme.class, new MVConfirmTicketCancellationOfferRequestTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's default requirement, meaning neither field is marked
        // required or optional.
        tmpMap.put(_Fields.OFFER_ID, new FieldMetaData("offerId", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.TOTAL_REFUND, new FieldMetaData("totalRefund", (byte) 3, new StructMetaData((byte) 12, MVCurrencyAmount.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class, so generic Thrift code can look up the field
        // types by class.
        FieldMetaData.addStructMetaDataMap(MVConfirmTicketCancellationOfferRequest.class, META_DATA_MAP);
    }

    public MVConfirmTicketCancellationOfferRequest(String offerId, MVCurrencyAmount totalRefund) {
        this();
        this.offerId = offerId;
        this.totalRefund = totalRefund;
    }

    /**
     * Copies only the set fields. The string reference is shared, while totalRefund is rebuilt
     * through MVCurrencyAmount's copy constructor instead of sharing the reference.
     */
    public MVConfirmTicketCancellationOfferRequest(MVConfirmTicketCancellationOfferRequest other) {
        if (other.isSetOfferId()) {
            this.offerId = other.offerId;
        }
        if (other.isSetTotalRefund()) {
            this.totalRefund = new MVCurrencyAmount(other.totalRefund);
        }
    }

    /**
     * Presence is defined as non-null, so setting offerId to null makes it unset.
     */
    public final boolean isSetOfferId() {
        return this.offerId != null;
    }

    public final boolean isSetTotalRefund() {
        return this.totalRefund != null;
    }

    /**
     * Picks the encoding from the protocol's scheme class. Tuple protocols get the tuple scheme
     * and others get the standard scheme, as long as the class is one of the two keys in
     * SCHEME_FACTORIES.
     */
    @Override
    public final void write(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().write(iprot, this);
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final TBase deepCopy() {
        return new MVConfirmTicketCancellationOfferRequest(this);
    }

    /**
     * Orders by presence first, then by value, field by field in id order. Boolean false sorts
     * before true, so a request with no offerId comes before one that has it.
     */
    @Override
    public final int compareTo(Object o) {
        MVConfirmTicketCancellationOfferRequest other = (MVConfirmTicketCancellationOfferRequest) o;
        // Orders objects of different runtime classes by their class names.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetOfferId()).compareTo(Boolean.valueOf(other.isSetOfferId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOfferId()) {
            // Compares strings lexicographically, so for example "A7" sorts before "B1", and the
            // refund is compared only when the offer ids are equal.
            lastComparison = this.offerId.compareTo(other.offerId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTotalRefund()).compareTo(Boolean.valueOf(other.isSetTotalRefund()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTotalRefund()) {
            lastComparison = this.totalRefund.compareTo(other.totalRefund);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVConfirmTicketCancellationOfferRequest) {
            MVConfirmTicketCancellationOfferRequest other = (MVConfirmTicketCancellationOfferRequest) that;
            boolean this_present_offerId = isSetOfferId();
            boolean that_present_offerId = other.isSetOfferId();
            // Two fields match when both are unset, or when both are set and equal by equals. A
            // set field never equals an unset one.
            if ((!this_present_offerId && !that_present_offerId) || (this_present_offerId && that_present_offerId && this.offerId.equals(other.offerId))) {
                boolean this_present_totalRefund = isSetTotalRefund();
                boolean that_present_totalRefund = other.isSetTotalRefund();
                if ((!this_present_totalRefund && !that_present_totalRefund) || (this_present_totalRefund && that_present_totalRefund && this.totalRefund.equals(other.totalRefund))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Appends each presence flag and then the value if it is present, following the same field
        // order and null rule as equals.
        HashCodeBuilder hcb = new HashCodeBuilder();
        boolean present_offerId = isSetOfferId();
        hcb.append(present_offerId);
        if (present_offerId) {
            hcb.append(this.offerId);
        }
        boolean present_totalRefund = isSetTotalRefund();
        hcb.append(present_totalRefund);
        if (present_totalRefund) {
            hcb.append(this.totalRefund);
        }
        return hcb.total;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVConfirmTicketCancellationOfferRequest(");
        sb.append("offerId:");
        if (this.offerId == null) {
            sb.append("null");
        } else {
            sb.append(this.offerId);
        }
        sb.append(", ");
        sb.append("totalRefund:");
        if (this.totalRefund == null) {
            sb.append("null");
        } else {
            sb.append(this.totalRefund);
        }
        sb.append(")");
        return sb.toString();
    }

    public MVConfirmTicketCancellationOfferRequest() {
    }

    /**
     * Java serialization writes the Thrift compact encoding instead of default field
     * serialization, and wraps Thrift failures in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads back the compact encoding written by writeObject, filling the fields through the same
     * read path as any other protocol.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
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
     * Switching on a null field throws NullPointerException. Otherwise each enum constant has a
     * case, so the exception after the switch is reached only if a new constant lacks a case.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case OFFER_ID: return isSetOfferId();
            case TOTAL_REFUND: return isSetTotalRefund();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case OFFER_ID: return this.offerId;
            case TOTAL_REFUND: return this.totalRefund;
        }
        throw new IllegalStateException();
    }

    /**
     * The casts throw ClassCastException for a value of the wrong type. A null value clears the
     * field, and isSet then reports it as unset.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case OFFER_ID: this.offerId = (String) value; break;
            case TOTAL_REFUND: this.totalRefund = (MVCurrencyAmount) value; break;
        }
    }

    /**
     * Leaves both fields null, so isSet reports false for each and both encodings write nothing
     * for them.
     */
    @Override
    public void clear() {
        this.offerId = null;
        this.totalRefund = null;
    }
}
