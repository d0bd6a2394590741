/*
 * Holds a Thrift union whose only member is an MVDateExtraInfo struct under field id 1, so a value
 * either carries that date struct or has no field set. The TUnion base class drives reading and
 * writing: it calls checkType before storing a value, getFieldDesc and getStructDesc for the
 * headers, and the standard- or tuple-scheme hooks here for the single value. Static metadata is
 * built once at class load and registered with Thrift. Java serialization goes through the Thrift
 * compact protocol, and equals, compareTo and hashCode all key on the set field first, then its
 * value.
 */
package com.telmezo.cytadex.protocol.payments;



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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVInputFieldExtraInfo extends TUnion {
    /**
     * Wire type 12 is Thrift's struct type; this descriptor is both written as the field header
     * and used on read to check that an incoming field 1 really is a struct.
     */
    public static final TField DATE_FIELD_DESC = new TField("date", (byte)12, (short)1);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves no field set, so isDate returns false until a value is assigned through the base
     * class.
     */
    public MVInputFieldExtraInfo() {
    }

    /**
     * TUnion routes the pair through checkType, so any value that is not an MVDateExtraInfo for
     * DATE raises ClassCastException here.
     */
    public MVInputFieldExtraInfo(_Fields setField, Object value) {
        super(setField, value);
    }

    public MVInputFieldExtraInfo(MVInputFieldExtraInfo other) {
        super(other);
    }

    @Override
    public final TBase deepCopy() {
        return new MVInputFieldExtraInfo(this);
    }

    @Override
    public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
        switch((_Fields)setField) {
            case DATE:
                if (value instanceof MVDateExtraInfo) {
                    break;
                }

                throw new ClassCastException("Was expecting value of type MVDateExtraInfo for field 'date', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }

    }

    @Override
    public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch(setField) {
                case DATE:
                    if (field.type == DATE_FIELD_DESC.type) {
                        MVDateExtraInfo date;
                        date = new MVDateExtraInfo();
                        date.read(iprot);
                        return date;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch((_Fields)this.setField_) {
            case DATE:
                MVDateExtraInfo date = (MVDateExtraInfo)this.value_;
                date.write(oprot);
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
        } else {
            switch(setField) {
                case DATE:
                    MVDateExtraInfo date;
                    date = new MVDateExtraInfo();
                    date.read(iprot);
                    return date;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch((_Fields)this.setField_) {
            case DATE:
                MVDateExtraInfo date = (MVDateExtraInfo)this.value_;
                date.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum setField) {
        switch((_Fields)setField) {
            case DATE:
                return DATE_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public final TFieldIdEnum enumForId(short setField) {
        // Unlike fieldForId, any id other than 1 throws IllegalArgumentException instead of
        // returning null.
        return _Fields.findByThriftIdOrThrow(setField);
    }

    public final boolean isDate() {
        return this.setField_ == _Fields.DATE;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MVInputFieldExtraInfo) {
            MVInputFieldExtraInfo that = (MVInputFieldExtraInfo)other;
            // Two unions are equal only when the same field is set and the values are equal; a
            // different subclass instance is never equal.
            return this.getSetField() == that.getSetField() && this.getFieldValue().equals(that.getFieldValue());
        }
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        MVInputFieldExtraInfo that = (MVInputFieldExtraInfo)other;
        // Enum compareTo orders by declaration position, so the set field decides first; only when
        // both hold DATE are the date structs compared through TBaseHelper.
        int lastComparison = ((Comparable)this.getSetField()).compareTo(that.getSetField());
        return lastComparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), that.getFieldValue()) : lastComparison;
    }

    @Override
    public final int hashCode() {
        // Mixes the same inputs that equals uses, the class name, the set field's id and its
        // value, so equal unions hash alike; an enum value would be hashed by its integer value.
        hashing.HashCodeBuilder hcb = new hashing.HashCodeBuilder();
        hcb.append(this.getClass().getName());
        TFieldIdEnum setField = this.getSetField();
        if (setField != null) {
            hcb.appendShort(setField.getThriftFieldId());
            Object value = this.getFieldValue();
            if (value instanceof TEnum) {
                hcb.appendValue(((TEnum)this.getFieldValue()).getValue());
            } else {
                hcb.append(value);
            }
        }

        return hcb.total;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization stores the union in Thrift compact encoding over the object
            // stream, and a TException is wrapped as IOException to fit the serialization
            // contract.
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Must mirror writeObject by using the same compact protocol, or the stored bytes
            // would not parse.
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Requirement type 3 is Thrift's default requirement, neither required nor optional, and
        // the value is described as struct type 12 of class MVDateExtraInfo.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(MVInputFieldExtraInfo._Fields.DATE, new FieldMetaData("date", (byte)3, new StructMetaData((byte) 12, MVDateExtraInfo.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registration lets Thrift's metadata lookup for this class return the map.
        FieldMetaData.addStructMetaDataMap(MVInputFieldExtraInfo.class, metaDataMap);
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        DATE((short) 1, "date");

        /**
         * Filled once by the static block below from every constant, so findByName works for
         * "date" and returns null for any other name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static MVInputFieldExtraInfo._Fields findByThriftId(int fieldId) {
            // Only id 1 maps to a constant; null lets callers choose between skipping, as the
            // standard scheme does, and throwing.
            switch(fieldId) {
                case 1:
                    return DATE;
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
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static MVInputFieldExtraInfo._Fields findByName(String name) {
            return (MVInputFieldExtraInfo._Fields) byName.get(name);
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

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // Builds a fresh struct descriptor on every call; the name is written as the struct
        // header.
        return new org.apache.thrift.protocol.TStruct("MVInputFieldExtraInfo");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for unknown ids, where enumForId throws.
        return _Fields.findByThriftId(fieldId);
    }
}
