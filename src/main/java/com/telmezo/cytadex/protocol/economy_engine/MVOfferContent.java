/*
 * Represents an offer's content as a Thrift union that holds at most one of three struct members:
 * a claim, a code or a web link. TUnion keeps the chosen member in setField_ and its value in
 * value_. checkType guards every assignment, so the casts in the write methods hold. The four
 * scheme methods read or write only that member's body, while TUnion handles the member id around
 * them. The nested _Fields enum maps wire ids 1 to 3 and names to members, and the ordinal
 * switches here depend on its constant order. Java serialization is routed through Thrift's
 * compact protocol.
 */
package com.telmezo.cytadex.protocol.economy_engine;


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

public class MVOfferContent extends TUnion {

    /**
     * Type code 12 is Thrift's struct type. The ids 1 to 3 must match the _Fields constants and
     * the ids other peers use for these members.
     */
    public static final TField CLAIM_FIELD_DESC = new TField("claim", (byte)12, (short)1);
    public static final TField CODE_FIELD_DESC = new TField("code", (byte)12, (short)2);
    public static final TField WEB_LINK_FIELD_DESC = new TField("webLink", (byte)12, (short)3);
    /**
     * Filled once in the static block below and wrapped as unmodifiable, so callers cannot change
     * member metadata at run time.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves no member set, so getSetField() returns null until a value is assigned.
     */
    public MVOfferContent() {

    }

    /**
     * TUnion's two-argument constructor assigns through checkType, so a value whose class doesn't
     * match the member throws ClassCastException here.
     */
    public MVOfferContent(MVOfferContent._Fields fields, Object value) {
        super(fields, value);

    }

    public MVOfferContent(MVOfferContent other) {
        super(other);

    }

    /**
     * Switches on the ordinal, so case 0 is CLAIM, 1 is CODE and 2 is WEB_LINK. Reordering the
     * enum constants would silently remap these cases. A null argument throws NullPointerException
     * at ordinal().
     */
    public static TField fieldDescriptorFor(MVOfferContent._Fields fields) {
        switch(fields.ordinal()) {
            default:
                throw new IllegalArgumentException("Unknown field id " + fields);
            case 0:
                return CLAIM_FIELD_DESC;
            case 1:
                return CODE_FIELD_DESC;
            case 2:
                return WEB_LINK_FIELD_DESC;
        }
    }

    /**
     * Java deserialization hook: instead of default field serialization, it reads the Thrift
     * compact encoding from the object stream and wraps any TException in IOException. It must use
     * the same protocol as writeObject, or round trips fail.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Writes the compact encoding that readObject expects, with the same TException-to-IOException
     * wrapping.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final void checkType(TFieldIdEnum field, Object value) throws ClassCastException {
        MVOfferContent._Fields fields = (MVOfferContent._Fields)field;
        switch(fields.ordinal()) {
            default:
                throw new IllegalArgumentException("Unknown field id " + fields);
            case 0:
                if (!(value instanceof MVOfferContentClaim)) {
                    throw new ClassCastException("Was expecting value of type MVOfferContentClaim for field 'claim', but got " + value.getClass().getSimpleName());
                }
                break;
            case 1:
                if (!(value instanceof MVOfferContentCode)) {
                    throw new ClassCastException("Was expecting value of type MVOfferContentCode for field 'code', but got " + value.getClass().getSimpleName());
                }
                break;
            case 2:
                if (!(value instanceof MVOfferContentWebLink)) {
                    throw new ClassCastException("Was expecting value of type MVOfferContentWebLink for field 'webLink', but got " + value.getClass().getSimpleName());
                }
        }

    }

    @Override
    public final TBase deepCopy() {
        return new MVOfferContent(this);
    }

    @Override
    public final Object standardSchemeReadValue(TProtocol protocol, TField field) throws TException {
        MVOfferContent._Fields fields = MVOfferContent._Fields.findByThriftId(field.id);
        if (fields != null) {
            MVOfferContentWebLink webLink;
            MVOfferContentCode code;
            switch(fields.ordinal()) {
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
                case 0:
                    if (field.type == 12) {
                        MVOfferContentClaim claim = new MVOfferContentClaim();
                        claim.read(protocol);
                        return claim;
                    }

                    TProtocolUtil.skip(protocol, field.type);
                    return null;
                case 1:
                    if (field.type == 12) {
                        code = new MVOfferContentCode();
                        code.read(protocol);
                        return code;
                    }

                    TProtocolUtil.skip(protocol, field.type);
                    return null;
                case 2:
                    if (field.type == 12) {
                        webLink = new MVOfferContentWebLink();
                        webLink.read(protocol);
                        return webLink;
                    }

                    TProtocolUtil.skip(protocol, field.type);
                    return null;
            }
        } else {
            TProtocolUtil.skip(protocol, field.type);
            return null;
        }
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol protocol) throws TException {
        switch(((MVOfferContent._Fields)this.setField_).ordinal()) {
            case 0:
                ((MVOfferContentClaim)this.value_).write(protocol);
                return;
            case 1:
                ((MVOfferContentCode)this.value_).write(protocol);
                return;
            case 2:
                ((MVOfferContentWebLink)this.value_).write(protocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final Object tupleSchemeReadValue(TProtocol protocol, short fieldId) throws TException {
        MVOfferContent._Fields fields = MVOfferContent._Fields.findByThriftId(fieldId);
        if (fields != null) {
            switch(fields.ordinal()) {
                case 0:
                    MVOfferContentClaim claim = new MVOfferContentClaim();
                    claim.read(protocol);
                    return claim;
                case 1:
                    MVOfferContentCode code = new MVOfferContentCode();
                    code.read(protocol);
                    return code;
                case 2:
                    MVOfferContentWebLink webLink = new MVOfferContentWebLink();
                    webLink.read(protocol);
                    return webLink;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            throw new TProtocolException("Couldn't find a field with field id " + fieldId);
        }
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol protocol) throws TException {
        switch(((MVOfferContent._Fields)this.setField_).ordinal()) {
            case 0:
                ((MVOfferContentClaim)this.value_).write(protocol);
                return;
            case 1:
                ((MVOfferContentCode)this.value_).write(protocol);
                return;
            case 2:
                ((MVOfferContentWebLink)this.value_).write(protocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum field) {
        return fieldDescriptorFor((MVOfferContent._Fields)field);
    }

    @Override
    public final TFieldIdEnum enumForId(short fieldId) {
        return MVOfferContent._Fields.findByThriftIdOrThrow(fieldId);
    }

    /**
     * Seeds with the class name so unions of different classes holding the same member and value
     * hash apart. Enum values hash by their int value. When getSetField() is null, only the class
     * name contributes.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder accumulator = new HashCodeBuilder();
        accumulator.appendObject(this.getClass().getName());
        TFieldIdEnum setField = this.getSetField();
        if (setField != null) {
            accumulator.appendShort(setField.getThriftFieldId());
            Object value = this.getFieldValue();
            if (value instanceof TEnum) {
                accumulator.appendInt(((TEnum)this.getFieldValue()).getValue());
            } else {
                accumulator.appendObject(value);
            }
        }

        return accumulator.total;
    }

    /**
     * Throws RuntimeException naming the member that is set whenever getSetField() is not CLAIM.
     */
    public final MVOfferContentClaim getClaim() {
        if (this.getSetField() == MVOfferContent._Fields.CLAIM) {
            return (MVOfferContentClaim)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'claim' because union is currently set to " + fieldDescriptorFor((MVOfferContent._Fields)this.getSetField()).name);
        }
    }

    /**
     * Same rule as getClaim, applied to CODE. Callers can test getSetField() first to avoid the
     * exception.
     */
    public final MVOfferContentCode getCode() {
        if (this.getSetField() == MVOfferContent._Fields.CODE) {
            return (MVOfferContentCode)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'code' because union is currently set to " + fieldDescriptorFor((MVOfferContent._Fields)this.getSetField()).name);
        }
    }

    /**
     * Same rule as getClaim, applied to WEB_LINK.
     */
    public final MVOfferContentWebLink getWebLink() {
        if (this.getSetField() == MVOfferContent._Fields.WEB_LINK) {
            return (MVOfferContentWebLink)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'webLink' because union is currently set to " + fieldDescriptorFor((MVOfferContent._Fields)this.getSetField()).name);
        }
    }

    @Override
    public final int compareTo(Object other) {
        TUnion union = (MVOfferContent)other;
        int comparison = ((Comparable)this.getSetField()).compareTo((Comparable)union.getSetField());
        return comparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), union.getFieldValue()) : comparison;
    }

    public final boolean isSetClaim() {
        // Compares setField_ directly, so it turns false as soon as another member is assigned.
        return this.setField_ == MVOfferContent._Fields.CLAIM;
    }

    public final boolean isSetWebLink() {
        return this.setField_ == MVOfferContent._Fields.WEB_LINK;
    }

    /**
     * Equal only when getSetField() matches and the values are equal; subclasses pass the
     * instanceof check too.
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof MVOfferContent) {
            TUnion union = (MVOfferContent)other;
            return this.getSetField() == union.getSetField() && this.getFieldValue().equals(union.getFieldValue());
        } else {
            return false;
        }
    }

    static {
        // Records each member with default requirement (3) and its struct class. Registering the
        // map with FieldMetaData lets generic Thrift code look it up by MVOfferContent.class.
        EnumMap map = new EnumMap(MVOfferContent._Fields.class);
        map.put(MVOfferContent._Fields.CLAIM, new FieldMetaData("claim", (byte)3, new StructMetaData((byte) 12, MVOfferContentClaim.class)));
        map.put(MVOfferContent._Fields.CODE, new FieldMetaData("code", (byte)3, new StructMetaData((byte) 12, MVOfferContentCode.class)));
        map.put(MVOfferContent._Fields.WEB_LINK, new FieldMetaData("webLink", (byte)3, new StructMetaData((byte) 12, MVOfferContentWebLink.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVOfferContent.class, metaDataMap);
    }

    /**
     * Constant order matters because the ordinal switches above depend on CLAIM, CODE and WEB_LINK
     * keeping ordinals 0, 1 and 2.
     */
    public static enum _Fields implements TFieldIdEnum {
        CLAIM((short)1, "claim"),
        CODE((short)2, "code"),
        WEB_LINK((short)3, "webLink");

        private static final Map<String, MVOfferContent._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps a wire id to its member, or returns null for any other id. The standard read relies
         * on that null to skip unknown members.
         */
        public static MVOfferContent._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return CLAIM;
                case 2:
                    return CODE;
                case 3:
                    return WEB_LINK;
                default:
                    return null;
            }
        }

        public static MVOfferContent._Fields findByThriftIdOrThrow(int fieldId) {
            MVOfferContent._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up a name such as "webLink" in byName. An unknown name gives null.
         */
        public static MVOfferContent._Fields findByName(String name) {
            return (MVOfferContent._Fields)byName.get(name);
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
            // The enum constants are built before this block runs, and byName is declared above
            // it, so the map already exists when every constant is added under its field name.
            MVOfferContent._Fields[] allFields = (MVOfferContent._Fields[])EnumSet.allOf(MVOfferContent._Fields.class).toArray(new MVOfferContent._Fields[0]);
            MVOfferContent._Fields[] fieldsArray = allFields;
            int count = allFields.length;

            for(int index = 0; index < count; ++index) {
                MVOfferContent._Fields field = fieldsArray[index];
                byName.put(field.getFieldName(), field);
            }

        }
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVOfferContent");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
}
