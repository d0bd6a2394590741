/*
 * Carries the response to a request for a user's offers as a Thrift union, so each instance holds
 * at most one of two structs: the offers or the payment-registration steps still missing. The
 * TUnion base class drives reading and writing and keeps the chosen member and its value. This
 * class supplies the member-specific parts: checkType() validates the pairing, the read methods
 * build the right struct for a field id, the write methods emit it, and getFieldDesc() supplies
 * its header. The _Fields enum maps wire ids and names to members, and metaDataMap registers the
 * field metadata when the class loads.
 */
package com.telmezo.cytadex.protocol.economy_engine;

import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;


import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The union's state lives in the inherited setField_ and value_. Instances built with the
 * no-argument constructor stay empty until a member is set or read.
 */
public class MVGetUserOffersResponse extends TUnion {
    /**
     * Both descriptors use wire type 12 (struct), with ids 1 and 2. Those ids must match _Fields
     * and the id switches below, or written data will not read back.
     */
    public static final TField offersFieldDesc = new TField("offers", (byte) 12, (short) 1);
    public static final TField missingStepsFieldDesc = new TField("missingSteps", (byte) 12, (short) 2);
    /**
     * Filled once by the static block near the end of the class and unmodifiable afterwards.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Java serialization hook. It reads the union from the object stream in Thrift compact form
     * rather than by default field serialization, and rewraps any TException as an IOException.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e2) {
            throw new IOException(e2);
        }
    }

    /**
     * Counterpart of readObject(). Both hooks must use the same protocol, or a serialized instance
     * cannot be restored.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e2) {
            throw new IOException(e2);
        }
    }

    /**
     * Ties each union member to its wire id and field name. The declaration order also sets the
     * order used by compareTo().
     */
    public enum _Fields implements TFieldIdEnum {
        OFFERS((short) 1, "offers"),
        MISSING_STEPS((short) 2, "missingSteps");

        /**
         * Name lookup table, filled from every constant when the enum is first loaded.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields fieldEnumValue = (_Fields) iterator.next();
                byName.put(fieldEnumValue.getFieldName(), fieldEnumValue);
            }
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

        /**
         * Returns null for an unknown name, such as "Offers", because keys match case exactly.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * Maps 1 to OFFERS and 2 to MISSING_STEPS. Any other id gives null, so callers that must
         * not accept null use findByThriftIdOrThrow().
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return OFFERS;
                case 2:
                    return MISSING_STEPS;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }
    }

    /**
     * Leaves no member set. A value must be assigned or read before the instance is written.
     */
    public MVGetUserOffersResponse() {
    }

    /**
     * The base constructor passes the pair through checkType(), so a value of the wrong struct
     * type is rejected here.
     */
    public MVGetUserOffersResponse(_Fields setField, Object value) {
        super(setField, value);
    }

    /**
     * Copies whichever member the other union has set. deepCopy() relies on this.
     */
    public MVGetUserOffersResponse(MVGetUserOffersResponse other) {
        super(other);
    }

    @Override
    public final TBase deepCopy() {
        return new MVGetUserOffersResponse(this);
    }

    /**
     * For example, pairing OFFERS with a MissingSteps struct throws ClassCastException naming the
     * class it got. A null value would fail at getClass() while the message is built.
     */
    @Override
    public final void checkType(TFieldIdEnum fieldId, Object value) throws ClassCastException {
        _Fields setField = (_Fields) fieldId;
        switch (setField) {
            case OFFERS:
                if (!(value instanceof MVOffers)) {
                    throw new ClassCastException("Was expecting value of type MVOffers for field 'offers', but got " + value.getClass().getSimpleName());
                }
                return;
            case MISSING_STEPS:
                if (!(value instanceof MVMissingPaymentRegistrationSteps)) {
                    throw new ClassCastException("Was expecting value of type com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps for field 'missingSteps', but got " + value.getClass().getSimpleName());
                }
                return;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    /**
     * Reads the value for a field header already parsed by the base class. A known id with the
     * wrong wire type, or an unknown id, is skipped and yields null rather than failing, so data
     * written with other members can still be read.
     */
    @Override
    public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case OFFERS:
                    // Only struct type 12 is accepted for either member.
                    if (field.type == 12) {
                        MVOffers offers = new MVOffers();
                        offers.read(iprot);
                        return offers;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                case MISSING_STEPS:
                    if (field.type == 12) {
                        com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            // Skipping consumes the unknown value's bytes so the stream stays aligned for what
            // follows.
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // Only the value struct is written here. The casts assume value_ matches setField_, the
        // same pairing that checkType() checks. An unrecognised field throws instead of writing a
        // partial union.
        switch ((_Fields) this.setField_) {
            case OFFERS:
                ((MVOffers) this.value_).write(oprot);
                return;
            case MISSING_STEPS:
                ((MVMissingPaymentRegistrationSteps) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + ((Object) this.setField_));
        }
    }

    /**
     * The tuple scheme carries no per-field type, so the struct is read directly once the id is
     * known. An unknown id cannot be skipped and throws instead.
     */
    @Override
    public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField != null) {
            switch (setField) {
                case OFFERS:
                    MVOffers offers = new MVOffers();
                    offers.read(iprot);
                    return offers;
                case MISSING_STEPS:
                    com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            // Unlike the standard scheme, this makes an unrecognised id fatal to the read.
            throw new TProtocolException("Couldn't find a field with field id " + fieldID);
        }
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        // Same pairing rule as standardSchemeWriteValue(). Keep both writers in step when a member
        // is added.
        switch ((_Fields) this.setField_) {
            case OFFERS:
                ((MVOffers) this.value_).write(oprot);
                return;
            case MISSING_STEPS:
                ((MVMissingPaymentRegistrationSteps) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + ((Object) this.setField_));
        }
    }

    /**
     * Returns the header written before the value, for example offersFieldDesc with id 1 for
     * OFFERS.
     */
    public static TField getFieldDesc(_Fields setField) {
        switch (setField) {
            case OFFERS:
                return offersFieldDesc;
            case MISSING_STEPS:
                return missingStepsFieldDesc;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum fieldId) {
        return getFieldDesc((_Fields) fieldId);
    }

    /**
     * Throws on an unknown id, whereas fieldForId() at the end of the class returns null for the
     * same input.
     */
    @Override
    public final TFieldIdEnum enumForId(short id) {
        return _Fields.findByThriftIdOrThrow(id);
    }

    /**
     * Mixes the class name, then the set member's id and value. An enum value contributes its
     * integer code, and an empty union hashes only the class name.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.appendObject(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            hcb.appendShort(setField.getThriftFieldId());
            Object value = getFieldValue();
            if (value instanceof TEnum) {
                hcb.appendInt(((TEnum) getFieldValue()).getValue());
            } else {
                hcb.appendObject(value);
            }
        }
        return hcb.total;
    }

    /**
     * True only when the offers member is the one currently set.
     */
    public final boolean isOffers() {
        return this.setField_ == _Fields.OFFERS;
    }

    /**
     * Two responses are equal when the same member is set and their values are equal. Other types
     * are never equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof MVGetUserOffersResponse) {
            MVGetUserOffersResponse mVGetUserOffersResponse = (MVGetUserOffersResponse) other;
            if (getSetField() == mVGetUserOffersResponse.getSetField() && getFieldValue().equals(mVGetUserOffersResponse.getFieldValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Orders first by member, so OFFERS sorts before MISSING_STEPS regardless of contents. Only
     * when both set the same member are the values compared. Passing a different type throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        MVGetUserOffersResponse mVGetUserOffersResponse = (MVGetUserOffersResponse) other;
        int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) mVGetUserOffersResponse.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), mVGetUserOffersResponse.getFieldValue());
        }
        return lastComparison;
    }

    static {
        // Each member is recorded with default requirement (3) and struct type 12, keyed by enum
        // so iteration follows declaration order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.OFFERS, new FieldMetaData("offers", (byte) 3, new StructMetaData((byte) 12, MVOffers.class)));
        tmpMap.put(_Fields.MISSING_STEPS, new FieldMetaData("missingSteps", (byte) 3, new StructMetaData((byte) 12, MVMissingPaymentRegistrationSteps.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally so metadata lookups by class find this union.
        FieldMetaData.addStructMetaDataMap(MVGetUserOffersResponse.class, metaDataMap);
    }

    /**
     * Builds a new descriptor on each call. The name is what protocols that emit struct names will
     * write.
     */
    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVGetUserOffersResponse");
    }

    /**
     * Returns null for unknown ids, matching findByThriftId().
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
}
