/*
 * Holds at most one of two struct values as a Thrift union: an MVMetroArea under field 1
 * (supportedLocation) or an MVCountriesResponse under field 2 (notSupportLocation). The TUnion
 * base keeps the chosen field and value in setField_ and value_ and drives the encoding. This
 * class supplies the per-field hooks the base calls: checkType validates a value before it is
 * stored, the standard and tuple read and write hooks encode only the value, and getFieldDesc and
 * enumForId map between ids and headers. isSupportedLocation tells which branch is held, and Java
 * serialization goes through the compact protocol just as it does for the request struct.
 */
package com.telmezo.cytadex.protocol.metroinfo;

import com.telmezo.cytadex.protocol.users.MVCountriesResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;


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

public class MVFindMetroByLocationResponse extends TUnion {
    /**
     * Header the base union writes before an MVCountriesResponse value; its id and struct type
     * must match what standardSchemeReadValue checks for.
     */
    public static final TField NOT_SUPPORT_LOCATION_FIELD_DESC = new TField("notSupportLocation", (byte) 12, (short) 2);
    /**
     * Header the base union writes before an MVMetroArea value; id 1 with struct type 12.
     */
    public static final TField SUPPORTED_LOCATION_FIELD_DESC = new TField("supportedLocation", (byte) 12, (short) 1);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Declaration order matters: compareTo orders unions by these constants, so SUPPORTED_LOCATION
     * sorts before NOT_SUPPORT_LOCATION.
     */
    public enum _Fields implements TFieldIdEnum {
        SUPPORTED_LOCATION((short) 1, "supportedLocation"),
        NOT_SUPPORT_LOCATION((short) 2, "notSupportLocation");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for ids other than 1 and 2; the standard read path relies on that null to
         * skip unknown fields.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SUPPORTED_LOCATION;
                case 2:
                    return NOT_SUPPORT_LOCATION;
                default:
                    return null;
            }
        }

        /**
         * Backs enumForId, so on that path an unknown id throws instead of producing null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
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
    }

    static {
        EnumMap enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.SUPPORTED_LOCATION, new FieldMetaData("supportedLocation", (byte) 3, new StructMetaData((byte) 12, MVMetroArea.class)));
        enumMap.put(_Fields.NOT_SUPPORT_LOCATION, new FieldMetaData("notSupportLocation", (byte) 3, new StructMetaData((byte) 12, MVCountriesResponse.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the per-field metadata globally under this union's class for generic Thrift
        // lookup.
        FieldMetaData.addStructMetaDataMap(MVFindMetroByLocationResponse.class, metaDataMap);
    }

    public MVFindMetroByLocationResponse() {
    }

    /**
     * The base constructor checks the value against setField through checkType, so an
     * MVCountriesResponse passed with SUPPORTED_LOCATION is rejected here.
     */
    public MVFindMetroByLocationResponse(_Fields setField, Object value) {
        super(setField, value);
    }

    /**
     * Copies another union through TUnion's copy constructor, which also serves deepCopy.
     */
    public MVFindMetroByLocationResponse(MVFindMetroByLocationResponse other) {
        super(other);
    }

    /**
     * Java deserialization reads the compact Thrift encoding back into this union, with TException
     * rethrown as IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Java serialization writes this union in the compact Thrift encoding, with TException
     * rethrown as IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVFindMetroByLocationResponse(this);
    }

    /**
     * True only when field 1 holds the value; false for the NOT_SUPPORT_LOCATION branch and for a
     * union with no field set.
     */
    public final boolean isSupportedLocation() {
        return this.setField_ == _Fields.SUPPORTED_LOCATION;
    }

    @Override
    public final void checkType(TFieldIdEnum fieldId, Object value) throws ClassCastException {
        _Fields setField = (_Fields) fieldId;
        switch (setField) {
            case SUPPORTED_LOCATION:
                if (value instanceof MVMetroArea) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.telmezo.cytadex.protocol.users.MVMetroArea for field 'supportedLocation', but got " + value.getClass().getSimpleName());
            case NOT_SUPPORT_LOCATION:
                if (value instanceof MVCountriesResponse) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.telmezo.cytadex.protocol.users.MVCountriesResponse for field 'notSupportLocation', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField == null) {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
        switch (setField) {
            case SUPPORTED_LOCATION:
                // A field id that is known but arrives with the wrong wire type is skipped rather
                // than treated as an error.
                if (field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                }
                // A fresh object is built for each read, so the decoded value never reuses an
                // earlier instance.
                MVMetroArea supportedLocation = new MVMetroArea();
                supportedLocation.read(iprot);
                return supportedLocation;
            case NOT_SUPPORT_LOCATION:
                if (field.type != (byte) 12) {
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                }
                MVCountriesResponse notSupportLocation = new MVCountriesResponse();
                notSupportLocation.read(iprot);
                return notSupportLocation;
            default:
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        }
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((_Fields) this.setField_) {
            case SUPPORTED_LOCATION:
                ((MVMetroArea) this.value_).write(oprot);
                return;
            case NOT_SUPPORT_LOCATION:
                ((MVCountriesResponse) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField == null) {
            throw new TProtocolException("Couldn't find a field with field id " + fieldID);
        }
        switch (setField) {
            case SUPPORTED_LOCATION:
                MVMetroArea supportedLocation = new MVMetroArea();
                supportedLocation.read(iprot);
                return supportedLocation;
            case NOT_SUPPORT_LOCATION:
                MVCountriesResponse notSupportLocation = new MVCountriesResponse();
                notSupportLocation.read(iprot);
                return notSupportLocation;
            default:
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        }
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((_Fields) this.setField_) {
            case SUPPORTED_LOCATION:
                ((MVMetroArea) this.value_).write(oprot);
                return;
            case NOT_SUPPORT_LOCATION:
                ((MVCountriesResponse) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum fieldId) {
        _Fields setField = (_Fields) fieldId;
        switch (setField) {
            case SUPPORTED_LOCATION:
                return SUPPORTED_LOCATION_FIELD_DESC;
            case NOT_SUPPORT_LOCATION:
                return NOT_SUPPORT_LOCATION_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public final TFieldIdEnum enumForId(short id) {
        return _Fields.findByThriftIdOrThrow(id);
    }

    @Override
    public final int compareTo(Object o) {
        TUnion other = (MVFindMetroByLocationResponse) o;
        int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof MVFindMetroByLocationResponse) {
            TUnion other = (MVFindMetroByLocationResponse) o;
            if (getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class name is mixed in first and then the field id and value, so a union with no
        // field set hashes from its class name alone.
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.appendObject(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            hcb.appendShort(setField.getThriftFieldId());
            Object value = getFieldValue();
            // enum values hash by their numeric value
            if (value instanceof TEnum) {
                hcb.appendInt(((TEnum) getFieldValue()).getValue());
            } else {
                hcb.appendObject(value);
            }
        }
        return hcb.total;
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVFindMetroByLocationResponse");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
}
