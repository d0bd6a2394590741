/*
 * Defines a Thrift union that holds at most one value, and its only possible value is a weekly
 * subscription proposal under field id 1. The base TUnion drives reading and writing, calling the
 * standard-scheme and tuple-scheme hooks here to decode or encode the chosen value. getFieldDesc
 * and getStructDesc supply the field and struct headers it writes. The nested _Fields enum maps
 * ids and names to the field for every lookup. A static block registers the field metadata with
 * Thrift's global metadata registry when the class loads.
 */
package com.telmezo.cytadex.protocol.tod.shuttles;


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
import org.apache.thrift.transport.TIOStreamTransport;


public class MVTodSubscriptionProposal extends TUnion {
    /**
     * Header for field id 1 with type byte 12, Thrift's struct type; standardSchemeReadValue also
     * compares its type against the incoming field.
     */
    public static final TField STRUCT_DESC = new TField("weeklySubscription", (byte)12, (short)1);
    public static final Map<_Fields, FieldMetaData> FIELD_METADATA_MAP;

    public MVTodSubscriptionProposal() {
    }

    /**
     * The base class stores the field and value; the value is expected to satisfy checkType for
     * that field.
     */
    public MVTodSubscriptionProposal(_Fields field, Object value) {
        super(field, value);
    }

    public MVTodSubscriptionProposal(MVTodSubscriptionProposal other) {
        super(other);
    }

    // Java serialization is delegated to the Thrift protocol.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The object stream's bytes are decoded as Thrift compact protocol, so a stream written by
        // writeObject must be read back by this method.
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            // Thrift errors are wrapped so that callers of Java serialization see only
            // IOException.
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final TBase deepCopy() {
        // Goes through the copy constructor, so the base class decides how the held value is
        // copied.
        return new MVTodSubscriptionProposal(this);
    }

    @Override
    public final void checkType(TFieldIdEnum fieldId, Object value) throws ClassCastException {
        switch ((_Fields) fieldId) {
            case WEEKLY_SUBSCRIPTION:
                // The only accepted value type, so a wrong type fails here before the union stores
                // it.
                if (value instanceof MVTodWeeklySubscriptionProposal) {
                    return;
                }

                throw new ClassCastException("Was expecting value of type MVTodWeeklySubscriptionProposal for field 'weeklySubscription', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + fieldId);
        }
    }

    @Override
    public final int compareTo(Object other) {
        // The cast fails with ClassCastException if other is not this union type.
        TUnion union = (MVTodSubscriptionProposal) other;
        // Set fields are ordered first by their enum ordering; with a single field, two set unions
        // always tie here and fall through to the value comparison.
        int compareTo = ((Comparable) getSetField()).compareTo((Comparable) union.getSetField());
        if (compareTo == 0) {
            return TBaseHelper.compareTo(getFieldValue(), union.getFieldValue());
        }
        return compareTo;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MVTodSubscriptionProposal) {
            TUnion union = (MVTodSubscriptionProposal) other;
            // Both the chosen field and the held value must match, so a union of another class
            // never equals this one.
            if (getSetField() == union.getSetField() && getFieldValue().equals(union.getFieldValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();
        // The class name goes in first, so unions of different types holding equal values hash
        // differently.
        builder.append(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            builder.append(setField.getThriftFieldId());
            Object value = getFieldValue();
            // Enum values are hashed by their Thrift value
            if (value instanceof TEnum) {
                builder.append(((TEnum) getFieldValue()).getValue());
            } else {
                builder.append(value);
            }
        }
        // When no field is set, the hash covers only the class name.
        return builder.total;
    }

    @Override
    public final Object standardSchemeReadValue(TProtocol protocol, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case WEEKLY_SUBSCRIPTION:
                    // A known id with the wrong wire type is skipped rather than misread, and the
                    // union then holds no value.
                    if (field.type == STRUCT_DESC.type) {
                        MVTodWeeklySubscriptionProposal weeklySubscription = new MVTodWeeklySubscriptionProposal();
                        weeklySubscription.read(protocol);
                        return weeklySubscription;
                    }

                    org.apache.thrift.protocol.TProtocolUtil.skip(protocol, field.type);
                    return null;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            // Unknown field ids are skipped so that data from a newer schema can still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(protocol, field.type);
            return null;
        }
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol protocol) throws TException {
        // setField_ must be set before writing; a value of some other field reaches the default
        // branch and throws.
        switch ((_Fields) this.setField_) {
            case WEEKLY_SUBSCRIPTION:
                MVTodWeeklySubscriptionProposal weeklySubscription = (MVTodWeeklySubscriptionProposal)this.value_;
                // Only the struct's body is written here, since the base class writes the field
                // header from getFieldDesc.
                weeklySubscription.write(protocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum fieldId) {
        switch ((_Fields) fieldId) {
            case WEEKLY_SUBSCRIPTION:
                return STRUCT_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + fieldId);
        }
    }

    @Override
    public final TFieldIdEnum enumForId(short id) {
        // Unknown ids throw here, unlike fieldForId, which returns null for them.
        return _Fields.findByThriftIdOrThrow(id);
    }

    public final boolean isSetWeeklySubscription() {
        return this.setField_ == _Fields.WEEKLY_SUBSCRIPTION;
    }

    @Override
    public final Object tupleSchemeReadValue(TProtocol protocol, short fieldId) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldId);
        // The tuple scheme has no type byte to skip by, so an unknown id cannot be passed over and
        // is rejected instead.
        if (setField == null) {
            throw new TProtocolException("Couldn't find a field with field id " + fieldId);
        } else {
            switch (setField) {
                case WEEKLY_SUBSCRIPTION:
                    MVTodWeeklySubscriptionProposal weeklySubscription = new MVTodWeeklySubscriptionProposal();
                    weeklySubscription.read(protocol);
                    return weeklySubscription;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol protocol) throws TException {
        switch ((_Fields) this.setField_) {
            case WEEKLY_SUBSCRIPTION:
                MVTodWeeklySubscriptionProposal weeklySubscription = (MVTodWeeklySubscriptionProposal)this.value_;
                weeklySubscription.write(protocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    static {
        // Keyed by the field enum; the 3 passed below is Thrift's default-requirement code, and 12
        // marks a struct value.
        Map<_Fields, FieldMetaData> map = new EnumMap(_Fields.class);
        map.put(MVTodSubscriptionProposal._Fields.WEEKLY_SUBSCRIPTION, new FieldMetaData("weeklySubscription", (byte)3, new StructMetaData((byte) 12, MVTodWeeklySubscriptionProposal.class)));
        FIELD_METADATA_MAP = Collections.unmodifiableMap(map);
        // Records the map against this class so Thrift's metadata lookups can find it once the
        // class has loaded.
        FieldMetaData.addStructMetaDataMap(MVTodSubscriptionProposal.class, MVTodSubscriptionProposal.FIELD_METADATA_MAP);
    }

    public static enum _Fields implements TFieldIdEnum {
        WEEKLY_SUBSCRIPTION((short)1, "weeklySubscription");

        /**
         * Filled by the static block below, so findByName returns null for any name other than
         * weeklySubscription.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            // Only id 1 is known; every other id, negative ones included, gives null.
            switch (fieldId) {
                case 1:
                    return WEEKLY_SUBSCRIPTION;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return field;
            }
        }

        public static _Fields findByName(String name) {
            // Example: findByName("weeklySubscription") returns WEEKLY_SUBSCRIPTION, and an
            // unknown name returns null.
            return (_Fields)byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs after the enum constants exist, so every constant's name gets entered in
            // byName.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // A new descriptor is built on each call; the base class writes its name as the struct
        // header for the union.
        return new org.apache.thrift.protocol.TStruct("MVTodSubscriptionProposal");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for unknown ids, leaving it to the caller to handle them.
        return _Fields.findByThriftId(fieldId);
    }
}
