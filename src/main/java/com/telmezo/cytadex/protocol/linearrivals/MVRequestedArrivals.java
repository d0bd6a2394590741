/*
 * Holds one arrivals request, made of an optional union of id lists and a metro id, and moves it
 * to and from Thrift protocols. read and write look up a scheme factory by the protocol's scheme
 * class. The standard scheme reads tagged fields until a stop marker, while the tuple scheme reads
 * a two-bit presence mask and then only the values it marks. Presence of ids is its non-null
 * reference; presence of metroId is bit 0 of a byte bitfield, which the read paths, constructors,
 * setFieldValue and clear keep in step. Java serialization goes through the same code using the
 * compact protocol.
 */
package com.telmezo.cytadex.protocol.linearrivals;


import org.apache.thrift.EncodingUtils;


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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;


/**
 * Instances are mutable and unsynchronized, and all state is the two public fields plus the isset
 * byte.
 */
public class MVRequestedArrivals implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Each descriptor carries the wire name, the Thrift type code (12 is struct, 8 is i32) and the
     * field id that the standard scheme writes before the value, and these ids must match the
     * cases in StandardScheme.read.
     */
    public static final TField IDS_FIELD_DESC = new TField("ids", (byte) 12, (short) 1);
    public static final TField METRO_ID_FIELD_DESC = new TField("metroId", (byte) 8, (short) 2);
    // Scheme factories keyed by the scheme class a protocol reports
    public static final HashMap SCHEME_FACTORIES = new HashMap<>();
    /**
     * Per-field metadata, filled once in the static block and registered with FieldMetaData so
     * generic Thrift tools can look up this struct's fields.
     */
    public static final Map<_Fields, FieldMetaData> METADATA;
    // Bit 0 tracks whether metroId has been set
    private byte __isset_bitfield;
    public MVRequestedArrivalsIds ids;
    public int metroId;

    public static enum _Fields implements TFieldIdEnum {
        IDS((short) 1, "ids"),
        METRO_ID((short) 2, "metroId");

        /**
         * Name-to-constant index that the static block below fills from every constant, used by
         * findByName.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields fieldName = (_Fields) it.next();
                byName.put(fieldName.getFieldName(), fieldName);
            }
        }

        /**
         * An unknown wire id gives null, which the readers treat as a field to skip.
         */
        public static _Fields findByThriftId(int _fields) {
            switch (_fields) {
                case 1:
                    return IDS;
                case 2:
                    return METRO_ID;
                default:
                    return null;
            }
        }

        /**
         * An unknown id such as 3 fails with IllegalArgumentException instead of giving null.
         */
        public static _Fields findByThriftIdOrThrow(int _fields) {
            _Fields findByThriftId = findByThriftId(_fields);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + _fields + " doesn't exist!");
        }

        /**
         * Lookups are exact and case-sensitive, so a name no constant carries, such as "metro_id",
         * gives null.
         */
        public static _Fields findByName(String _fieldName) {
            return (_Fields) byName.get(_fieldName);
        }

        private _Fields(short _thriftId, String _fieldName) {
            this._thriftId = _thriftId;
            this._fieldName = _fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVRequestedArrivals mVRequestedArrivals = (MVRequestedArrivals) base;
            tProtocol.readStructBegin();
            while (true) {
                TField field = tProtocol.readFieldBegin();
                if (field.type == (byte) 0) {
                    break;
                }
                switch (field.id) {
                    case 1:
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(tProtocol, field.type);
                            break;
                        }
                        // A fresh union is created for every ids field read, so if field 1 appears
                        // twice, the later one replaces the earlier.
                        mVRequestedArrivals.ids = new MVRequestedArrivalsIds();
                        mVRequestedArrivals.ids.read(tProtocol);
                        break;
                    case 2:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(tProtocol, field.type);
                            break;
                        }
                        mVRequestedArrivals.metroId = tProtocol.readI32();
                        // The bit is set only after readI32 returns, so a failing read leaves
                        // metroId marked as it was.
                        mVRequestedArrivals.setMetroIdIsSet();
                        break;
                    default:
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                }
                tProtocol.readFieldEnd();
            }
            tProtocol.readStructEnd();
        }

        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVRequestedArrivals mVRequestedArrivals = (MVRequestedArrivals) base;
            tProtocol.writeStructBegin(null);
            if (mVRequestedArrivals.ids != null) {
                tProtocol.writeFieldBegin(MVRequestedArrivals.IDS_FIELD_DESC);
                mVRequestedArrivals.ids.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(MVRequestedArrivals.METRO_ID_FIELD_DESC);
            // The stop marker closes the field list, and StandardScheme.read relies on it to leave
            // its loop.
            tProtocol.writeI32(mVRequestedArrivals.metroId); tProtocol.writeFieldEnd(); tProtocol.writeFieldStop(); tProtocol.writeStructEnd();
        }
    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVRequestedArrivals mVRequestedArrivals = (MVRequestedArrivals) base;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            BitSet bitSet = new BitSet();
            if (mVRequestedArrivals.isSetIds()) {
                bitSet.set(0);
            }
            if (mVRequestedArrivals.isSetMetroId()) {
                bitSet.set(1);
            }
            tTupleProtocol.writeBitSet(bitSet, 2);
            if (mVRequestedArrivals.isSetIds()) {
                mVRequestedArrivals.ids.write(tTupleProtocol);
            }
            if (mVRequestedArrivals.isSetMetroId()) {
                tTupleProtocol.writeI32(mVRequestedArrivals.metroId);
            }
        }

        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVRequestedArrivals mVRequestedArrivals = (MVRequestedArrivals) base;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            BitSet incoming = tTupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                mVRequestedArrivals.ids = new MVRequestedArrivalsIds();
                mVRequestedArrivals.ids.read(tTupleProtocol);
            }
            if (incoming.get(1)) {
                mVRequestedArrivals.metroId = tTupleProtocol.readI32();
                mVRequestedArrivals.setMetroIdIsSet();
            }
        }
    }

    public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Keeps the given ids reference rather than copying it, and marks metroId set even when i is
     * 0.
     */
    public MVRequestedArrivals(MVRequestedArrivalsIds mVRequestedArrivalsIds, int i) {
        this();
        this.ids = mVRequestedArrivalsIds;
        this.metroId = i;
        setMetroIdIsSet();
    }

    public final void setMetroIdIsSet() {
        // EncodingUtils.setBit returns an int, which is narrowed back to the byte field; only bit
        // 0 is used.
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    public final boolean isSetMetroId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final boolean isSetIds() {
        return this.ids != null;
    }

    /**
     * Java serialization emits the Thrift compact encoding instead of default field serialization,
     * and any TException is wrapped in IOException to fit the stream contract.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            // Clears the presence bit before decoding, so metroId counts as set only if the stream
            // carries it.
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // A protocol whose reported scheme class is not registered here makes the lookup in read()
        // and write() return null, which ends in a NullPointerException.
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Both fields use Thrift's default requirement level (3). ids is described as a struct of
        // MVRequestedArrivalsIds and metroId as a plain i32.
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.IDS, new FieldMetaData("ids", (byte) 3, new StructMetaData((byte) 12, MVRequestedArrivalsIds.class)));
        enumMap.put(_Fields.METRO_ID, new FieldMetaData("metroId", (byte) 3, new FieldValueMetaData((byte) 8, false)));
        METADATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(MVRequestedArrivals.class, METADATA);
    }

    public MVRequestedArrivals() {
        this.__isset_bitfield = (byte) 0;
    }

    /**
     * The isset byte is copied as is, and ids is rebuilt through the union's copy constructor
     * rather than shared.
     */
    public MVRequestedArrivals(MVRequestedArrivals mVRequestedArrivals) {
        this.__isset_bitfield = mVRequestedArrivals.__isset_bitfield;
        if (mVRequestedArrivals.isSetIds()) {
            this.ids = new MVRequestedArrivalsIds(mVRequestedArrivals.ids);
        }
        this.metroId = mVRequestedArrivals.metroId;
    }

    @Override
    public final TBase deepCopy() {
        return new MVRequestedArrivals(this);
    }

    @Override
    public final int compareTo(Object obj) {
        MVRequestedArrivals mVRequestedArrivals = (MVRequestedArrivals) obj;
        int compare;
        if (getClass().equals(mVRequestedArrivals.getClass())) {
            compare = Boolean.valueOf(isSetIds()).compareTo(Boolean.valueOf(mVRequestedArrivals.isSetIds()));
            if (compare != 0) {
                return compare;
            }
            if (isSetIds()) {
                compare = this.ids.compareTo(mVRequestedArrivals.ids);
                if (compare != 0) {
                    return compare;
                }
            }
            compare = Boolean.valueOf(isSetMetroId()).compareTo(Boolean.valueOf(mVRequestedArrivals.isSetMetroId()));
            if (compare != 0) {
                return compare;
            }
            if (isSetMetroId()) {
                compare = TBaseHelper.compareTo(this.metroId, mVRequestedArrivals.metroId);
                if (compare != 0) {
                    return compare;
                }
            }
            return 0;
        }
        // Reached only when the two classes differ, as with a subclass; the order then follows the
        // class names.
        return getClass().getName().compareTo(mVRequestedArrivals.getClass().getName());
    }

    /**
     * Dispatches to the standard or tuple scheme according to the protocol's scheme class, and
     * write does the same through the same map.
     */
    @Override
    public final void read(TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(tProtocol.getScheme())).getScheme().read(tProtocol, this);
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(tProtocol.getScheme())).getScheme().write(tProtocol, this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof MVRequestedArrivals)) {
            return false;
        }
        MVRequestedArrivals mVRequestedArrivals = (MVRequestedArrivals) obj;
        boolean isSetIds = isSetIds();
        boolean isSetIds2 = mVRequestedArrivals.isSetIds();
        if (isSetIds || isSetIds2) {
            if (!isSetIds || !isSetIds2 || !this.ids.equals(mVRequestedArrivals.ids)) {
                return false;
            }
        }
        if (this.metroId != mVRequestedArrivals.metroId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the ids flag and value when set, then a constant true and metroId, so
        // objects equal under equals get the same hash.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSetIds = isSetIds();
        hashCodeBuilder.appendBoolean(isSetIds);
        if (isSetIds) {
            hashCodeBuilder.appendObject(this.ids);
        }
        hashCodeBuilder.appendBoolean(true);
        hashCodeBuilder.appendInt(this.metroId);
        return hashCodeBuilder.total;
    }

    @Override
    public final String toString() {
        // Produces, for example, MVRequestedArrivals(ids:null, metroId:0), and prints metroId even
        // when it is unset.
        StringBuilder builder = new StringBuilder("MVRequestedArrivals(ids:");
        MVRequestedArrivalsIds mVRequestedArrivalsIds = this.ids;
        if (mVRequestedArrivalsIds == null) {
            builder.append("null");
        } else {
            builder.append(mVRequestedArrivalsIds);
        }
        StringBuilder builder1 = builder.append(", ").append("metroId:");
        return builder1.append(this.metroId).append(")").toString();
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A constant from another struct's _Fields enum fails the cast with ClassCastException.
        switch ((_Fields) field) {
            case IDS: return isSetIds();
            case METRO_ID: return isSetMetroId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case IDS: return this.ids;
            // metroId is returned boxed as an Integer, whether or not its bit is set.
            case METRO_ID: return this.metroId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // Setting IDS to null makes that field unset. METRO_ID unboxes the value and sets bit 0,
        // so a null value throws NullPointerException.
        switch ((_Fields) field) {
            case IDS: this.ids = (MVRequestedArrivalsIds) value; break;
            case METRO_ID: this.metroId = (Integer) value; setMetroIdIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Returns the object to its freshly built state: no ids, metroId 0 and bit 0 cleared.
        this.ids = null;
        this.metroId = 0;
        this.__isset_bitfield = 0;
    }
}
