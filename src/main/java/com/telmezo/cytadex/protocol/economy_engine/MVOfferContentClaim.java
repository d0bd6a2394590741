/*
 * Holds a claim offer's two string values, ctaText and paymentContext, as a Thrift struct in which
 * null means a field is unset. read and write pick a scheme from schemeFactories by the protocol's
 * scheme class. The standard scheme writes tagged fields and skips anything it doesn't recognise.
 * The tuple scheme writes a two-bit presence mask followed by only the set strings. equals,
 * hashCode and compareTo all check whether a field is set before comparing its value, taking
 * ctaText first and paymentContext second. Java serialization goes through the compact protocol,
 * and the _Fields enum ties ids 1 and 2 to the two fields.
 */
package com.telmezo.cytadex.protocol.economy_engine;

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

public class MVOfferContentClaim implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 11 is Thrift's string type. Ids 1 and 2 are what the standard scheme writes and what
     * its read switch expects.
     */
    public static final TField CTA_TEXT_FIELD_DESC = new TField("ctaText", (byte)11, (short)1);
    public static final TField PAYMENT_CONTEXT_FIELD_DESC = new TField("paymentContext", (byte)11, (short)2);
    // Scheme factories keyed by the scheme type a protocol asks for.
    public static final HashMap schemeFactories = new HashMap();
    /**
     * Null means unset, which is exactly what isSetCtaText tests.
     */
    public String ctaText;
    public String paymentContext;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves both fields null, so nothing is set and a standard write emits only the stop marker.
     */
    public MVOfferContentClaim() {
    }

    /**
     * Either argument may be null, which leaves that field unset.
     */
    public MVOfferContentClaim(String ctaText, String paymentContext) {
        this();
        this.ctaText = ctaText;
        this.paymentContext = paymentContext;
    }

    /**
     * Copies only the fields that are set. Strings are immutable, so sharing the references is
     * enough for deepCopy.
     */
    public MVOfferContentClaim(MVOfferContentClaim other) {
        if (other.isSetCtaText()) {
            this.ctaText = other.ctaText;
        }

        if (other.isSetPaymentContext()) {
            this.paymentContext = other.paymentContext;
        }

    }

    /**
     * Serialization hook that mirrors writeObject: compact protocol over the object stream, with
     * TException rethrown as IOException.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVOfferContentClaim(this);
    }

    public final boolean isSetCtaText() {
        return this.ctaText != null;
    }

    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    @Override
    public final int hashCode() {
        // Appends each field's presence flag before its value, so set and unset fields contribute
        // differently. Objects that equals treats as equal therefore produce the same hash.
        HashCodeBuilder accumulator = new HashCodeBuilder();
        boolean hasCtaText = this.isSetCtaText();
        accumulator.appendBoolean(hasCtaText);
        if (hasCtaText) {
            accumulator.appendObject(this.ctaText);
        }

        boolean hasPaymentContext = this.isSetPaymentContext();
        accumulator.appendBoolean(hasPaymentContext);
        if (hasPaymentContext) {
            accumulator.appendObject(this.paymentContext);
        }

        return accumulator.total;
    }

    @Override
    public final int compareTo(Object other) {
        MVOfferContentClaim claim = (MVOfferContentClaim)other;
        if (!this.getClass().equals(claim.getClass())) {
            return this.getClass().getName().compareTo(claim.getClass().getName());
        } else {
            int comparison = Boolean.valueOf(this.isSetCtaText()).compareTo(claim.isSetCtaText());
            if (comparison != 0) {
                return comparison;
            } else {
                if (this.isSetCtaText()) {
                    comparison = this.ctaText.compareTo(claim.ctaText);
                    if (comparison != 0) {
                        return comparison;
                    }
                }

                comparison = Boolean.valueOf(this.isSetPaymentContext()).compareTo(claim.isSetPaymentContext());
                if (comparison != 0) {
                    return comparison;
                } else {
                    if (this.isSetPaymentContext()) {
                        comparison = this.paymentContext.compareTo(claim.paymentContext);
                        if (comparison != 0) {
                            return comparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Picks a scheme by the key protocol.getScheme() returns. That key must be one of the two
     * classes registered in the static block; otherwise get yields null and this throws
     * NullPointerException. A new scheme object is built on every call.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)schemeFactories.get(protocol.getScheme())).getScheme().read(protocol, this);
    }

    /**
     * Same lookup rule as read(); the scheme chosen decides the wire layout.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)schemeFactories.get(protocol.getScheme())).getScheme().write(protocol, this);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MVOfferContentClaim(");
        builder.append("ctaText:");
        if (this.ctaText == null) {
            builder.append("null");
        } else {
            builder.append(this.ctaText);
        }

        builder.append(", ");
        builder.append("paymentContext:");
        if (this.paymentContext == null) {
            builder.append("null");
        } else {
            builder.append(this.paymentContext);
        }

        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (other instanceof MVOfferContentClaim) {
            MVOfferContentClaim claim = (MVOfferContentClaim)other;
            boolean thisHasCtaText = this.isSetCtaText();
            boolean thatHasCtaText = claim.isSetCtaText();
            if (!thisHasCtaText && !thatHasCtaText || thisHasCtaText && thatHasCtaText && this.ctaText.equals(claim.ctaText)) {
                boolean thisHasPaymentContext = this.isSetPaymentContext();
                boolean thatHasPaymentContext = claim.isSetPaymentContext();
                if (!thisHasPaymentContext && !thatHasPaymentContext || thisHasPaymentContext && thatHasPaymentContext && this.paymentContext.equals(claim.paymentContext)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    static {
        // These two keys are the only ones read() and write() can resolve.
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new MVOfferContentClaim.MVOfferContentClaimStandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new MVOfferContentClaim.MVOfferContentClaimTupleSchemeFactory());
        // Both fields are strings with default requirement (3). Registering the map with
        // FieldMetaData makes it reachable by MVOfferContentClaim.class.
        EnumMap map = new EnumMap(_Fields.class);
        map.put(MVOfferContentClaim._Fields.CTA_TEXT, new FieldMetaData("ctaText", (byte)3, new FieldValueMetaData((byte)11, false)));
        map.put(MVOfferContentClaim._Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte)3, new FieldValueMetaData((byte)11, false)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVOfferContentClaim.class, metaDataMap);
    }

    /**
     * Ids 1 and 2 must stay aligned with the field descriptors above and with the standard
     * scheme's read switch.
     */
    public static enum _Fields implements TFieldIdEnum {
        CTA_TEXT((short)1, "ctaText"),
        PAYMENT_CONTEXT((short)2, "paymentContext");

        private static final Map<String, MVOfferContentClaim._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for unknown ids, while the standard read skips such ids through its own
         * switch.
         */
        public static MVOfferContentClaim._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return CTA_TEXT;
                case 2:
                    return PAYMENT_CONTEXT;
                default:
                    return null;
            }
        }

        public static MVOfferContentClaim._Fields findByThriftIdOrThrow(int fieldId) {
            MVOfferContentClaim._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static MVOfferContentClaim._Fields findByName(String name) {
            return (MVOfferContentClaim._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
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
            // The constants exist before this block runs, and byName is declared above it, so each
            // field name can be added to the map here.
            MVOfferContentClaim._Fields[] allFields = (MVOfferContentClaim._Fields[])EnumSet.allOf(MVOfferContentClaim._Fields.class).toArray(new MVOfferContentClaim._Fields[0]);
            MVOfferContentClaim._Fields[] fieldsArray = allFields;
            int count = allFields.length;

            for(int index = 0; index < count; ++index) {
                MVOfferContentClaim._Fields field = fieldsArray[index];
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Registered under TupleScheme.class in the static block.
     */
    public static final class MVOfferContentClaimTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVOfferContentClaim.MVOfferContentClaimTupleScheme();
        }
    }

    public static final class MVOfferContentClaimStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVOfferContentClaim.MVOfferContentClaimStandardScheme();
        }
    }

    public static final class MVOfferContentClaimTupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol protocol, TBase base) throws TException {
            MVOfferContentClaim claim = (MVOfferContentClaim)base;
            TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
            BitSet setFields = new BitSet();
            if (claim.isSetCtaText()) {
                setFields.set(0);
            }

            if (claim.isSetPaymentContext()) {
                setFields.set(1);
            }

            tupleProtocol.writeBitSet(setFields, 2);
            if (claim.isSetCtaText()) {
                tupleProtocol.writeString(claim.ctaText);
            }

            if (claim.isSetPaymentContext()) {
                tupleProtocol.writeString(claim.paymentContext);
            }

        }

        @Override
        public final void read(TProtocol protocol, TBase base) throws TException {
            MVOfferContentClaim claim = (MVOfferContentClaim)base;
            TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
            BitSet setFields = tupleProtocol.readBitSet(2);
            if (setFields.get(0)) {
                claim.ctaText = tupleProtocol.readString();
            }

            if (setFields.get(1)) {
                claim.paymentContext = tupleProtocol.readString();
            }

        }
    }

    public static final class MVOfferContentClaimStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol protocol, TBase base) throws TException {
            MVOfferContentClaim claim = (MVOfferContentClaim)base;
            protocol.readStructBegin();

            while(true) {
                TField field = protocol.readFieldBegin();
                if (field.type == 0) {
                    protocol.readStructEnd();
                    return;
                }

                switch(field.id) {
                    case 1:
                        if (field.type == 11) {
                            claim.ctaText = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 11) {
                            claim.paymentContext = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type);
                }

                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol protocol, TBase base) throws TException {
            MVOfferContentClaim claim = (MVOfferContentClaim)base;
            protocol.writeStructBegin(null);
            if (claim.ctaText != null) {
                protocol.writeFieldBegin(MVOfferContentClaim.CTA_TEXT_FIELD_DESC);
                protocol.writeString(claim.ctaText);
                protocol.writeFieldEnd();
            }

            if (claim.paymentContext != null) {
                protocol.writeFieldBegin(MVOfferContentClaim.PAYMENT_CONTEXT_FIELD_DESC);
                protocol.writeString(claim.paymentContext);
                protocol.writeFieldEnd();
            }

            protocol.writeFieldStop();
            protocol.writeStructEnd();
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
            case CTA_TEXT: return isSetCtaText();
            case PAYMENT_CONTEXT: return isSetPaymentContext();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case CTA_TEXT: return this.ctaText;
            case PAYMENT_CONTEXT: return this.paymentContext;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case CTA_TEXT: this.ctaText = (String) value; break;
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
        }
    }

    @Override
    public void clear() {
        this.ctaText = null;
        this.paymentContext = null;
    }
}
