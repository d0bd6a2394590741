/*
 * Holds at most one of two Thrift struct payloads, car details or dockless details, as a Thrift
 * union, and tells Thrift how to read, write, compare, hash and copy it. The inherited setField_
 * and value_ pair is the only instance state: each typed setter overwrites both, each typed getter
 * checks setField_ before casting value_, and the read and write hooks switch on that same member
 * to pick the payload class. Field ids 1 and 2 tie the _Fields constants, the TField descriptors
 * and the metadata map together, so all three must stay in step. Java serialization is routed
 * through Thrift's compact protocol.
 */
package com.telmezo.cytadex.protocol.tripplanner;


import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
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


public class MVDocklessInfo extends TUnion {
    /**
     * Each descriptor is the header written before its payload. Type 12 is Thrift's struct type,
     * and the short is the wire id that findByThriftId maps back to a constant.
     */
    public static final org.apache.thrift.protocol.TField CAR_DETAILS_FIELD_DESC = new org.apache.thrift.protocol.TField("carDetails", (byte) 12, (short) 1);
    public static final org.apache.thrift.protocol.TField DOCKLESS_DETAILS_FIELD_DESC = new org.apache.thrift.protocol.TField("docklessDetails", (byte) 12, (short) 2);
    /**
     * Filled once in the static block below and read-only afterwards.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public enum _Fields implements TFieldIdEnum {
        CAR_DETAILS((short) 1, "carDetails"),
        DOCKLESS_DETAILS((short) 2, "docklessDetails");

        /**
         * Filled from every constant in the static block. Lookups are exact, so an unknown or
         * differently cased name gives null.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * For example, findByThriftId(2) returns DOCKLESS_DETAILS, and any other id, such as 3,
         * returns null so that callers can skip fields they do not know.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CAR_DETAILS;
                case 2:
                    return DOCKLESS_DETAILS;
                default:
                    return null;
            }
        }

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        /**
         * The throwing variant, used by enumForId. For example, id 7 fails with "Field 7 doesn't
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

    static {
        // EnumMap keeps the entries in declaration order. The map is wrapped as unmodifiable
        // before registration, so nobody who fetches it can change it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.CAR_DETAILS, new FieldMetaData("carDetails", (byte) 3, new StructMetaData((byte) 12, MVDocklessCarDetails.class)));
        tmpMap.put(_Fields.DOCKLESS_DETAILS, new FieldMetaData("docklessDetails", (byte) 3, new StructMetaData((byte) 12, MVDocklessDetails.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map so that Thrift's FieldMetaData lookup for this class can return it.
        FieldMetaData.addStructMetaDataMap(MVDocklessInfo.class, metaDataMap);
    }

    /**
     * Leaves no member set, so both typed getters throw until a setter is called.
     */
    public MVDocklessInfo() {
    }

    /**
     * The TUnion constructor validates the value through checkType before storing it.
     */
    public MVDocklessInfo(_Fields setField, Object value) {
        super(setField, value);
    }

    public MVDocklessInfo(MVDocklessInfo other) {
        super(other);
    }

    /**
     * Returns the payload only while CAR_DETAILS is the set member. Otherwise it throws, and the
     * message names the member that is currently set.
     */
    public final MVDocklessCarDetails getCarDetails() {
        if (getSetField() == _Fields.CAR_DETAILS) {
            return (MVDocklessCarDetails) getFieldValue();
        }
        throw new RuntimeException("Cannot get field 'carDetails' because union is currently set to " + getFieldDesc((_Fields) getSetField()).name);
    }

    /**
     * Writes the two inherited fields directly, so checkType is not run and a null value is stored
     * as given.
     */
    public final void setCarDetails(MVDocklessCarDetails value) {
        this.setField_ = _Fields.CAR_DETAILS;
        this.value_ = value;
    }

    public final boolean isSetCarDetails() {
        return this.setField_ == _Fields.CAR_DETAILS;
    }

    public final MVDocklessDetails getDocklessDetails() {
        if (getSetField() == _Fields.DOCKLESS_DETAILS) {
            return (MVDocklessDetails) getFieldValue();
        }
        throw new RuntimeException("Cannot get field 'docklessDetails' because union is currently set to " + getFieldDesc((_Fields) getSetField()).name);
    }

    public final void setDocklessDetails(MVDocklessDetails value) {
        this.setField_ = _Fields.DOCKLESS_DETAILS;
        this.value_ = value;
    }

    public final boolean isSetDocklessDetails() {
        return this.setField_ == _Fields.DOCKLESS_DETAILS;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MVDocklessInfo) {
            MVDocklessInfo info = (MVDocklessInfo) other;
            // Two unions are equal only when the same member is set and the two payloads are equal
            // by their own equals.
            if (getSetField() == info.getSetField() && getFieldValue().equals(info.getFieldValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the class name, the set member's wire id and the payload. A TEnum payload
        // contributes its numeric value rather than the object. When no member is set, only the
        // class name counts, so every unset instance hashes alike.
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

    @Override
    public final int compareTo(Object obj) {
        MVDocklessInfo other = (MVDocklessInfo) obj;
        // Orders first by which member is set, using enum order. A CAR_DETAILS union therefore
        // sorts before a DOCKLESS_DETAILS one whatever the payloads hold. Payloads are compared
        // through TBaseHelper only when both unions have the same member set.
        int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // Unknown ids, and known ids arriving with the wrong wire type, are skipped and return
        // null, which tells the caller that nothing was stored. For example, id 1 arriving as type
        // 11 is skipped.
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField == null) {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
        switch (setField) {
            case CAR_DETAILS:
                if (field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                }
                MVDocklessCarDetails carDetails = new MVDocklessCarDetails();
                carDetails.read(iprot);
                return carDetails;
            case DOCKLESS_DETAILS:
                if (field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                }
                MVDocklessDetails docklessDetails = new MVDocklessDetails();
                docklessDetails.read(iprot);
                return docklessDetails;
            default:
                // Reached only if a constant is added to _Fields without a matching case here.
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        }
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((_Fields) this.setField_) {
            case CAR_DETAILS:
                ((MVDocklessCarDetails) this.value_).write(oprot);
                return;
            case DOCKLESS_DETAILS:
                ((MVDocklessDetails) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum setField) {
        return getFieldDesc((_Fields) setField);
    }

    @Override
    public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField != null) {
            switch (setField) {
                case CAR_DETAILS:
                    MVDocklessCarDetails carDetails = new MVDocklessCarDetails();
                    carDetails.read(iprot);
                    return carDetails;
                case DOCKLESS_DETAILS:
                    MVDocklessDetails docklessDetails = new MVDocklessDetails();
                    docklessDetails.read(iprot);
                    return docklessDetails;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
        throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((_Fields) this.setField_) {
            case CAR_DETAILS:
                ((MVDocklessCarDetails) this.value_).write(oprot);
                return;
            case DOCKLESS_DETAILS:
                ((MVDocklessDetails) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    /**
     * Maps a member to its header descriptor. It is used by the instance override above and in the
     * getters' error messages.
     */
    public static TField getFieldDesc(_Fields setField) {
        switch (setField) {
            case CAR_DETAILS:
                return CAR_DETAILS_FIELD_DESC;
            case DOCKLESS_DETAILS:
                return DOCKLESS_DETAILS_FIELD_DESC;
            default:
                throw new IllegalArgumentException(new StringBuilder().append("Unknown field id ").append(setField).toString());
        }
    }

    @Override
    public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
        switch ((_Fields) setField) {
            case CAR_DETAILS:
                if (value instanceof MVDocklessCarDetails) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type MVDocklessCarDetails for field 'carDetails', but got " + value.getClass().getSimpleName());
            case DOCKLESS_DETAILS:
                if (value instanceof MVDocklessDetails) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type MVDocklessDetails for field 'docklessDetails', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException(new StringBuilder().append("Unknown field id ").append(setField).toString());
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVDocklessInfo(this);
    }

    @Override
    public final TFieldIdEnum enumForId(short fieldId) {
        return _Fields.findByThriftIdOrThrow(fieldId);
    }

    /**
     * Java serialization stores the union as compact-protocol bytes on the object stream, and
     * readObject must read them back with the same protocol. A TException is wrapped because these
     * hooks may only throw IOException.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(ois)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // Names the struct header for the union. A new descriptor is built on every call.
        return new org.apache.thrift.protocol.TStruct("MVDocklessInfo");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
}
