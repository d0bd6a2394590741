/*
 * Represents a Thrift union that holds at most one of two struct members: an MVItineraryNavigable
 * under id 1 or an MVTransitLineNavigable under id 2. TUnion keeps the chosen member in setField_
 * and its object in value_, and calls the hooks here to check, read or write only that member. The
 * _Fields enum maps between wire ids, names and constants. The static descriptors and metadata
 * describe both members as structs for generic Thrift code. writeObject and readObject send Java
 * serialization through the same read and write paths.
 */
package com.telmezo.cytadex.protocol.navigationtracking;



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

public class MVNavigable extends TUnion {
    /**
     * Wire headers for the two members, built in the static block below; getFieldDesc hands out
     * whichever one matches the set member.
     */
    public static final TField ITINERARY_NAVIGABLE_FIELD_DESC;
    public static final TField LINE_NAVIGABLE_FIELD_DESC;
    /**
     * Read-only metadata keyed by member, also registered with FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Links each member's wire id to its field name; every id or name lookup in the union goes
     * through this enum.
     */
    public enum _Fields implements TFieldIdEnum {
        ITINERARY_NAVIGABLE((short) 1, "itineraryNavigable"),
        LINE_NAVIGABLE((short) 2, "lineNavigable");
        
        /**
         * Filled once by the static block below from every constant, so findByName covers both
         * members and returns null for a name not listed.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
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
         * An id the schema lacks, such as 3, returns null so the standard reader can skip the
         * value.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ITINERARY_NAVIGABLE;
                case 2:
                    return LINE_NAVIGABLE;
                default:
                    return null;
            }
        }

        /**
         * Strict form of findByThriftId: an unknown id such as 3 throws IllegalArgumentException
         * instead of returning null.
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

    static {
        // Both members use Thrift type 12 (struct), the same type standardSchemeReadValue checks
        // for before parsing.
        ITINERARY_NAVIGABLE_FIELD_DESC = new TField("itineraryNavigable", (byte) 12, (short) 1);
        LINE_NAVIGABLE_FIELD_DESC = new TField("lineNavigable", (byte) 12, (short) 2);
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement type 3 is Thrift's default requirement; each entry also records the struct
        // class read for that member.
        tmpMap.put(_Fields.ITINERARY_NAVIGABLE, new FieldMetaData("itineraryNavigable", (byte) 3, new StructMetaData((byte) 12, MVItineraryNavigable.class)));
        tmpMap.put(_Fields.LINE_NAVIGABLE, new FieldMetaData("lineNavigable", (byte) 3, new StructMetaData((byte) 12, MVTransitLineNavigable.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registration lets generic Thrift code find this map by class through FieldMetaData.
        FieldMetaData.addStructMetaDataMap(MVNavigable.class, metaDataMap);
    }

    /**
     * Leaves no member set; a setter or the two-argument constructor must choose one before the
     * union is written.
     */
    public MVNavigable() {
    }

    /**
     * TUnion routes this pair through checkType, so a value of the wrong class throws
     * ClassCastException.
     */
    public MVNavigable(_Fields setField, Object value) {
        super(setField, value);
    }

    /**
     * Copying of other's set member and value is left to TUnion.
     */
    public MVNavigable(MVNavigable other) {
        super(other);
    }

    /**
     * Builds a new union through the copy constructor, so later setter calls on either object do
     * not change the other's set member.
     */
    @Override
    public final TBase deepCopy() {
        return new MVNavigable(this);
    }

    // Verifies that the value matches the type of the union member being set.
    @Override
    public final void checkType(TFieldIdEnum fieldId, Object value) throws ClassCastException {
        _Fields setField = (_Fields) fieldId;
        switch (setField) {
            case ITINERARY_NAVIGABLE:
                if (value instanceof MVItineraryNavigable) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type MVItineraryNavigable for field 'itineraryNavigable', but got " + value.getClass().getSimpleName());
            case LINE_NAVIGABLE:
                if (value instanceof MVTransitLineNavigable) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type MVTransitLineNavigable for field 'lineNavigable', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    /**
     * The field header's id picks the member, and the value is parsed only when the wire type is
     * 12 (struct).
     */
    @Override
    public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case ITINERARY_NAVIGABLE:
                    if (field.type == (byte) 12) {
                        MVItineraryNavigable itineraryNavigable = new MVItineraryNavigable();
                        itineraryNavigable.read(iprot);
                        return itineraryNavigable;
                    }
                    // A mismatched type is skipped using the wire type, which keeps the stream
                    // aligned with the next field; null reports that nothing was read.
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                case LINE_NAVIGABLE:
                    if (field.type == (byte) 12) {
                        MVTransitLineNavigable lineNavigable = new MVTransitLineNavigable();
                        lineNavigable.read(iprot);
                        return lineNavigable;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
        // An id the schema lacks, such as 5, is skipped the same way, so unions carrying extra
        // members can still be read.
        TProtocolUtil.skip(iprot, field.type);
        return null;
    }

    /**
     * Writes only the set member's struct; TUnion writes the field header from getFieldDesc.
     * value_ must hold the class the set member expects, or the cast throws ClassCastException.
     */
    @Override
    public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((_Fields) this.setField_) {
            case ITINERARY_NAVIGABLE:
                ((MVItineraryNavigable) this.value_).write(oprot);
                return;
            case LINE_NAVIGABLE:
                ((MVTransitLineNavigable) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    /**
     * The tuple encoding gives only the member id and no wire type, so the value is parsed as that
     * member's struct without a type check.
     */
    @Override
    public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField != null) {
            switch (setField) {
                case ITINERARY_NAVIGABLE:
                    MVItineraryNavigable itineraryNavigable = new MVItineraryNavigable();
                    itineraryNavigable.read(iprot);
                    return itineraryNavigable;
                case LINE_NAVIGABLE:
                    MVTransitLineNavigable lineNavigable = new MVTransitLineNavigable();
                    lineNavigable.read(iprot);
                    return lineNavigable;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
        // With no wire type the value cannot be skipped, so an unrecognised id such as 5 ends the
        // read with TProtocolException.
        throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }

    /**
     * Same per-member write as standardSchemeWriteValue; the two encodings differ only in what
     * TUnion writes around this value.
     */
    @Override
    public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((_Fields) this.setField_) {
            case ITINERARY_NAVIGABLE:
                ((MVItineraryNavigable) this.value_).write(oprot);
                return;
            case LINE_NAVIGABLE:
                ((MVTransitLineNavigable) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    /**
     * Supplies the header TUnion writes before the value, so the id and type on the wire match the
     * set member.
     */
    @Override
    public final TField getFieldDesc(TFieldIdEnum fieldId) {
        _Fields field = (_Fields) fieldId;
        switch (field) {
            case ITINERARY_NAVIGABLE:
                return ITINERARY_NAVIGABLE_FIELD_DESC;
            case LINE_NAVIGABLE:
                return LINE_NAVIGABLE_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + field);
        }
    }

    /**
     * Strict lookup: an unknown id throws here, while fieldForId below returns null.
     */
    @Override
    public final TFieldIdEnum enumForId(short fieldId) {
        return _Fields.findByThriftIdOrThrow(fieldId);
    }

    /**
     * Assigns setField_ and value_ directly without checkType; the parameter type already fixes
     * the class. A null argument leaves the member marked as set with a null value.
     */
    public final void setItineraryNavigable(MVItineraryNavigable value) {
        setField_ = _Fields.ITINERARY_NAVIGABLE;
        this.value_ = value;
    }

    public final void setLineNavigable(MVTransitLineNavigable value) {
        setField_ = _Fields.LINE_NAVIGABLE;
        this.value_ = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MVNavigable) {
            MVNavigable that = (MVNavigable) other;
            // Equality depends only on getSetField() and getFieldValue(), the same two inputs
            // hashCode uses, which keeps the two consistent.
            return getSetField() == that.getSetField() && (getFieldValue() == null ? that.getFieldValue() == null : getFieldValue().equals(that.getFieldValue()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A union holding a line navigable hashes its class name, then short 2, then the value; a
        // union with no member set hashes the class name alone.
        HashCodeBuilder hcb = new HashCodeBuilder();
        hcb.append(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            hcb.appendShort(setField.getThriftFieldId());
            Object value = getFieldValue();
            // An enum value contributes its numeric Thrift value rather than the enum object.
            if (value instanceof TEnum) {
                hcb.appendInt(((TEnum) value).getValue());
            } else {
                hcb.append(value);
            }
        }
        return hcb.total;
    }

    @Override
    public final int compareTo(Object obj) {
        MVNavigable other = (MVNavigable) obj;
        // Compares getSetField() first and falls back to TBaseHelper.compareTo on getFieldValue()
        // only when those are equal. A non-MVNavigable argument fails the cast with
        // ClassCastException.
        int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            // Java serialization goes through write() on a TCompactProtocol over the stream rather
            // than default field serialization. A TException surfaces as IOException.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Rebuilds the union from the compact-protocol bytes written by writeObject; a TException
     * surfaces as IOException.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(ois)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Supplies the struct name for protocols that write one.
     */
    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVNavigable");
    }

    /**
     * Lenient lookup that returns null for an unknown id, unlike enumForId.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
}
