/*
 * Holds a place-details reply: a location struct under Thrift field id 1 and an optional plus code
 * string under field id 2, where null means "unset" throughout. read() and write() pick a scheme
 * by the protocol's getScheme() class from schemeFactories. The standard scheme writes tagged
 * fields ended by a stop marker, and the tuple scheme writes a 2-bit presence set followed by the
 * present values. Java serialization routes through the same path with a compact protocol. equals,
 * hashCode and compareTo all check presence first, then compare the values.
 */
package com.telmezo.cytadex.protocol.search;

import com.telmezo.cytadex.protocol.common.MVLatLon;

import hashing.HashCodeBuilder;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;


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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPlaceDetailsResponse implements TBase, Serializable, Cloneable, Comparable {
    public MVLatLon location;
    public String plusCode;
    /**
     * The byte is the Thrift wire type (12 is struct, 11 is string) and the short is the field id;
     * both must match the checks in StandardScheme.read and the ids in _Fields.
     */
    public static final TField LOCATION_FIELD_DESC = new TField("location", (byte) 12, (short) 1);
    public static final TField PLUS_CODE_FIELD_DESC = new TField("plusCode", (byte) 11, (short) 2);
    public static final HashMap schemeFactories = new HashMap();
    private _Fields[] optionals = {_Fields.PLUS_CODE};
    /**
     * Field metadata built once in the static block below and exposed read-only.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol protocol, TBase base) throws TException {
            MVPlaceDetailsResponse response = (MVPlaceDetailsResponse) base;
            protocol.readStructBegin();
            // Fields may arrive in any order; the loop ends only at a field whose type is 0, the
            // stop marker that write() emits last.
            while (true) {
                TField field = protocol.readFieldBegin();
                byte type = field.type;
                if (type == 0) {
                    protocol.readStructEnd();
                    response.getClass();
                    return;
                }
                short id = field.id;
                // An unknown id, or a known id with an unexpected wire type, is skipped rather
                // than rejected, so extra or changed fields from a peer leave parsing intact.
                if (id != 1) {
                    if (id != 2) {
                        TProtocolUtil.skip(protocol, type);
                    } else if (type == 11) {
                        response.plusCode = protocol.readString();
                    } else {
                        TProtocolUtil.skip(protocol, type);
                    }
                } else if (type == 12) {
                    // The new MVLatLon is stored on response before it is filled, so if
                    // latLon.read throws, response keeps a partly read location.
                    MVLatLon latLon = new MVLatLon();
                    response.location = latLon;
                    latLon.read(protocol);
                } else {
                    TProtocolUtil.skip(protocol, type);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol protocol, TBase base) throws TException {
            MVPlaceDetailsResponse response = (MVPlaceDetailsResponse) base;
            response.getClass();
            protocol.writeStructBegin(null);
            // A null location is simply left off the wire; nothing here requires it to be present.
            if (response.location != null) {
                protocol.writeFieldBegin(MVPlaceDetailsResponse.LOCATION_FIELD_DESC);
                response.location.write(protocol);
                protocol.writeFieldEnd();
            }
            if (response.plusCode != null && response.isSetPlusCode()) {
                protocol.writeFieldBegin(MVPlaceDetailsResponse.PLUS_CODE_FIELD_DESC);
                protocol.writeString(response.plusCode);
                protocol.writeFieldEnd();
            }
            // Writes the type-0 marker that ends the reader loop in read().
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void read(TProtocol protocol, TBase base) throws TException {
            MVPlaceDetailsResponse response = (MVPlaceDetailsResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Bit 0 flags location and bit 1 flags plusCode; the values follow in that order,
            // matching TupleScheme.write.
            BitSet bitSet = tupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                MVLatLon latLon = new MVLatLon();
                response.location = latLon;
                latLon.read(tupleProtocol);
            }
            if (bitSet.get(1)) {
                response.plusCode = tupleProtocol.readString();
            }
        }

        @Override
        public final void write(TProtocol protocol, TBase base) throws TException {
            MVPlaceDetailsResponse response = (MVPlaceDetailsResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            // Unlike the standard scheme, the tuple form carries no field ids or types, so both
            // ends must agree on exactly this layout.
            BitSet bitSet = new BitSet();
            if (response.isSetLocation()) {
                bitSet.set(0);
            }
            if (response.isSetPlusCode()) {
                bitSet.set(1);
            }
            // Exactly 2 bits are written, to pair with readBitSet(2) on the reading side.
            tupleProtocol.writeBitSet(bitSet, 2);
            if (response.isSetLocation()) {
                response.location.write(tupleProtocol);
            }
            if (response.isSetPlusCode()) {
                tupleProtocol.writeString(response.plusCode);
            }
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public enum _Fields implements TFieldIdEnum {
        LOCATION((short) 1, "location"),
        PLUS_CODE((short) 2, "plusCode");

        /**
         * Filled by the static block below from every constant, so findByName returns null for any
         * name other than "location" or "plusCode".
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Maps wire ids to constants: 1 gives LOCATION, 2 gives PLUS_CODE, and any other value,
         * such as 3, gives null.
         */
        public static _Fields findByThriftId(int i) {
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return PLUS_CODE;
            }
            return LOCATION;
        }

        public static _Fields findByThriftIdOrThrow(int i) {
            _Fields field = findByThriftId(i);
            if (field != null) {
                return field;
            }
            // For example, an id of 5 produces the message "Field 5 doesn't exist!".
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    static {
        // Keyed by scheme class. read() and write() look up this map with protocol.getScheme(), so
        // a key other than these two yields null and then a NullPointerException.
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(_Fields.class);
        // In Thrift's requirement codes, 3 marks location as default-requirement and 2 marks
        // plusCode as optional.
        enumMap.put(_Fields.LOCATION, new FieldMetaData("location", (byte) 3, new StructMetaData((byte) 12, MVLatLon.class)));
        enumMap.put(_Fields.PLUS_CODE, new FieldMetaData("plusCode", (byte) 2, new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the map globally under this class so generic Thrift metadata lookups can find
        // it.
        FieldMetaData.addStructMetaDataMap(MVPlaceDetailsResponse.class, metaDataMap);
    }

    public MVPlaceDetailsResponse() {
    }

    /**
     * Java deserialization is delegated to Thrift. TCompactProtocol reports the standard scheme,
     * so the field-tagged reader is used, and any TException surfaces as an IOException.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of readObject: it writes the compact Thrift encoding in place of default Java field
     * serialization.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override // org.apache.thrift.TBase
    public final TBase deepCopy() {
        // Goes through the copy constructor, so location is duplicated rather than shared.
        return new MVPlaceDetailsResponse(this);
    }

    public final boolean isSetLocation() {
        return this.location != null;
    }

    public final boolean isSetPlusCode() {
        return this.plusCode != null;
    }

    /**
     * Looks up the factory for the protocol's scheme class and lets a fresh scheme fill this
     * object.
     */
    @Override // org.apache.thrift.TBase
    public final void read(TProtocol protocol) throws TException {
        ((SchemeFactory) schemeFactories.get(protocol.getScheme())).getScheme().read(protocol, this);
    }

    /**
     * location is always printed, as "null" when unset, while plusCode appears only when set; an
     * empty object prints "MVPlaceDetailsResponse(location:null)".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVPlaceDetailsResponse(");
        sb.append("location:");
        MVLatLon location = this.location;
        if (location == null) {
            sb.append("null");
        } else {
            sb.append(location);
        }
        if (isSetPlusCode()) {
            sb.append(", ");
            sb.append("plusCode:");
            String plusCode = this.plusCode;
            if (plusCode == null) {
                sb.append("null");
            } else {
                sb.append(plusCode);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Same dispatch as read(); the chosen scheme decides whether unset fields are tagged out or
     * flagged in the bitset.
     */
    @Override // org.apache.thrift.TBase
    public final void write(TProtocol protocol) throws TException {
        ((SchemeFactory) schemeFactories.get(protocol.getScheme())).getScheme().write(protocol, this);
    }

    /**
     * Sets only location and leaves plusCode unset.
     */
    public MVPlaceDetailsResponse(MVLatLon location) {
        this();
        this.location = location;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        int locationCompare;
        MVPlaceDetailsResponse response = (MVPlaceDetailsResponse) obj;
        // Different runtime classes are ordered by class name before any field is looked at.
        if (!getClass().equals(response.getClass())) {
            return getClass().getName().compareTo(response.getClass().getName());
        }
        // Boolean ordering puts false before true, so an object without a location sorts ahead of
        // one with it: false.compareTo(true) is -1.
        int compareTo = Boolean.valueOf(isSetLocation()).compareTo(Boolean.valueOf(response.isSetLocation()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetLocation() && (locationCompare = this.location.compareTo(response.location)) != 0) {
            return locationCompare;
        }
        // Reached only when both locations are unset or compare equal; plusCode is then ordered
        // the same way, unset first, then by String order.
        int compareTo2 = Boolean.valueOf(isSetPlusCode()).compareTo(Boolean.valueOf(response.isSetPlusCode()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetPlusCode()) {
            compareTo2 = this.plusCode.compareTo(response.plusCode);
        }
        return compareTo2;
    }

    /**
     * Throws NullPointerException on a null argument. location is copied through MVLatLon's copy
     * constructor, while the String is shared because it is immutable.
     */
    public MVPlaceDetailsResponse(MVPlaceDetailsResponse response) {
        if (response.isSetLocation()) {
            this.location = new MVLatLon(response.location);
        }
        if (response.isSetPlusCode()) {
            this.plusCode = response.plusCode;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An unset field matches only an unset field, so a null plusCode never equals an empty
        // one.
        if (obj instanceof MVPlaceDetailsResponse) {
            MVPlaceDetailsResponse response = (MVPlaceDetailsResponse) obj;
            boolean isSetLocation = isSetLocation();
            boolean isSetLocation2 = response.isSetLocation();
            if ((!isSetLocation && !isSetLocation2) || (isSetLocation && isSetLocation2 && this.location.equals(response.location))) {
                boolean isSetPlusCode = isSetPlusCode();
                boolean isSetPlusCode2 = response.isSetPlusCode();
                if (!isSetPlusCode && !isSetPlusCode2) {
                    return true;
                }
                return isSetPlusCode && isSetPlusCode2 && this.plusCode.equals(response.plusCode);
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A presence flag is appended before each value, so a set and an unset field contribute
        // differently, in line with equals.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean isSetLocation = isSetLocation();
        builder.appendBoolean(isSetLocation);
        if (isSetLocation) {
            builder.append(this.location);
        }
        boolean isSetPlusCode = isSetPlusCode();
        builder.appendBoolean(isSetPlusCode);
        if (isSetPlusCode) {
            builder.append(this.plusCode);
        }
        return builder.total;
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for ids other than 1 and 2, the same as _Fields.findByThriftId.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case LOCATION: return isSetLocation();
            case PLUS_CODE: return isSetPlusCode();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case LOCATION: return this.location;
            case PLUS_CODE: return this.plusCode;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case LOCATION: this.location = (MVLatLon) value; break;
            case PLUS_CODE: this.plusCode = (String) value; break;
        }
    }

    @Override
    public void clear() {
        this.location = null;
        this.plusCode = null;
    }
}
