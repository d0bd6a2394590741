/*
 * Carries one optional MVLatLon user location as a Thrift struct that can be encoded by either the
 * standard scheme or the tuple scheme. read and write look up the protocol's scheme class in the
 * static schemes map, and the factory found there supplies the scheme that fills in or emits
 * userLocation on this instance. The same field can also be reached generically through _Fields,
 * fieldForId, isSet, getFieldValue and setFieldValue. Java serialization reuses the Thrift path
 * over a compact protocol. Equality, hashing and ordering all treat an unset (null) location as
 * its own state, distinct from any set one.
 */
package com.telmezo.cytadex.protocol.metroinfo;

import com.telmezo.cytadex.protocol.common.MVLatLon;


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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class MVFindMetroByLocationRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Header written before the location in the standard scheme; its id 1 and type 12 (Thrift's
     * struct type) must match what StandardScheme.read checks for, or the location is skipped on
     * read.
     */
    public static final TField USER_LOCATION_FIELD_DESC = new TField("userLocation", (byte) 12, (short) 1);
    /**
     * Maps a base scheme class to the factory for that class; filled in the static block and
     * looked up by read and write using the protocol's getScheme() result.
     */
    public static final HashMap schemes = new HashMap();
    /**
     * Read-only per-field metadata, which the static block also registers with FieldMetaData under
     * this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; every presence test in the class goes through isSetUserLocation, which
     * only checks for null.
     */
    public MVLatLon userLocation;

    /**
     * Ties each field's numeric wire id to its name; the id is what travels on the wire, and the
     * name serves findByName.
     */
    public enum _Fields implements TFieldIdEnum {
        USER_LOCATION((short) 1, "userLocation");

        /**
         * Built once when the enum loads; findByName returns null for any name not in it.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids give null rather than an exception, so a reader can skip the field instead
         * of failing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return USER_LOCATION;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, except an unknown id such as 7 raises
         * IllegalArgumentException with that id in the message.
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

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVFindMetroByLocationRequest struct = (MVFindMetroByLocationRequest) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // a field type of 0 marks the end of the struct
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        // Field 1 with a type other than a struct is skipped, which leaves
                        // userLocation unchanged.
                        if (schemeField.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // A new MVLatLon is assigned before reading, so the incoming data
                            // replaces the reference rather than being read into whatever object
                            // was held before.
                            struct.userLocation = new MVLatLon();
                            struct.userLocation.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Each field is closed after it is handled, including skipped ones, before the
                // loop reads the next header.
                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVFindMetroByLocationRequest struct = (MVFindMetroByLocationRequest) base;
            oprot.writeStructBegin(null);
            // An unset location is left out entirely, so the output holds only the stop marker and
            // a reader leaves userLocation null.
            if (struct.userLocation != null) {
                oprot.writeFieldBegin(MVFindMetroByLocationRequest.USER_LOCATION_FIELD_DESC);
                struct.userLocation.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVFindMetroByLocationRequest struct = (MVFindMetroByLocationRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // bit 0 tells whether userLocation follows
            BitSet optionals = new BitSet();
            if (struct.isSetUserLocation()) {
                optionals.set(0);
            }
            // Width 1 because there is one optional field; bit 0 set means the MVLatLon bytes
            // follow directly.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetUserLocation()) {
                struct.userLocation.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVFindMetroByLocationRequest struct = (MVFindMetroByLocationRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same one-bit mask written by write; when the bit is clear nothing else is
            // consumed and userLocation keeps its current value.
            if (iprot.readBitSet(1).get(0)) {
                struct.userLocation = new MVLatLon();
                struct.userLocation.read(iprot);
            }
        }
    }

    static {
        // Keys are the base scheme classes that protocols report from getScheme(), which is how
        // read and write choose between the two formats.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.USER_LOCATION, new FieldMetaData("userLocation", (byte) 3, new StructMetaData((byte) 12, MVLatLon.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Publishes the metadata globally so generic Thrift code can look up this struct's fields
        // by class.
        FieldMetaData.addStructMetaDataMap(MVFindMetroByLocationRequest.class, metaDataMap);
    }

    public MVFindMetroByLocationRequest() {
    }

    public MVFindMetroByLocationRequest(MVLatLon userLocation) {
        this();
        this.userLocation = userLocation;
    }

    /**
     * Copy constructor used by deepCopy; a set location is rebuilt through MVLatLon's own copy
     * constructor instead of sharing the reference, and an unset one stays null.
     */
    public MVFindMetroByLocationRequest(MVFindMetroByLocationRequest other) {
        if (other.isSetUserLocation()) {
            this.userLocation = new MVLatLon(other.userLocation);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVFindMetroByLocationRequest(this);
    }

    public final boolean isSetUserLocation() {
        return this.userLocation != null;
    }

    @Override
    public final int compareTo(Object o) {
        MVFindMetroByLocationRequest other = (MVFindMetroByLocationRequest) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean ordering puts false first, so an unset request compared with a set one returns
        // -1 and the reverse returns 1.
        int lastComparison = Boolean.valueOf(isSetUserLocation()).compareTo(Boolean.valueOf(other.isSetUserLocation()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both locations are unset here, and returning early keeps the null location from being
        // dereferenced below.
        if (!isSetUserLocation()) {
            return 0;
        }
        lastComparison = this.userLocation.compareTo(other.userLocation);
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVFindMetroByLocationRequest(");
        sb.append("userLocation:");
        if (this.userLocation == null) {
            sb.append("null");
        } else {
            sb.append(this.userLocation);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization writes the Thrift compact encoding to the stream and wraps any TException
     * in IOException, which is the type ObjectOutputStream callers expect.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Restores the state written by writeObject by reading the compact encoding back into this
     * instance.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVFindMetroByLocationRequest) {
            MVFindMetroByLocationRequest other = (MVFindMetroByLocationRequest) that;
            boolean this_present_userLocation = isSetUserLocation();
            boolean that_present_userLocation = other.isSetUserLocation();
            // Two requests without a location count as equal even though both fields are null.
            if (!this_present_userLocation && !that_present_userLocation) {
                return true;
            }
            if (this_present_userLocation && that_present_userLocation && this.userLocation.equals(other.userLocation)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        boolean present_userLocation = isSetUserLocation();
        hcb.appendBoolean(present_userLocation);
        if (present_userLocation) {
            hcb.appendObject(this.userLocation);
        }
        return hcb.total;
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case USER_LOCATION: return isSetUserLocation();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case USER_LOCATION: return this.userLocation;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case USER_LOCATION: this.userLocation = (MVLatLon) value; break;
        }
    }

    @Override
    public void clear() {
        this.userLocation = null;
    }
}
