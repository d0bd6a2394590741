/*
 * Holds a Thrift response with one struct field, getStation, and moves it to and from Thrift
 * protocols. read() and write() look up the protocol's scheme class in SCHEMES. They hand the work
 * to StandardScheme, which writes tagged fields ended by a stop marker, or to TupleScheme, which
 * writes a one-bit presence set and then the value. The field counts as set whenever it is
 * non-null, and hasGetStation, compareTo, equals, hashCode and the copy constructor all test
 * presence that way. Java serialization is carried over the compact protocol through the same
 * read() and write().
 */
package com.telmezo.cytadex.protocol.ptb.activations;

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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPTBGetStationInfoResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptor written before the value: id 1 and type 12, which is Thrift's struct type.
     * StandardScheme.read checks incoming fields against the same id and type pair.
     */
    public static final TField STRUCT_DESC = new TField("getStation", (byte) 12, (short) 1);
    /**
     * Raw map from a scheme class to the factory that builds that scheme; it is filled in the
     * static block below and consulted by read() and write().
     */
    public static final HashMap SCHEMES = new HashMap();
    /**
     * Per-field metadata, built once in the static block, wrapped read-only and registered with
     * FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Null means absent: the standard scheme writes nothing for it, the tuple scheme clears its
     * bit, and hasGetStation returns false.
     */
    public MVPTBGetStation getStation;

    /**
     * Maps the single field between its Thrift id 1 and its name "getStation".
     */
    public enum _Fields implements TFieldIdEnum {
        GET_STATION((short) 1, "getStation");

        /**
         * Name lookup table filled once, by the static block below, from every constant.
         */
        private static final Map<String, _Fields> byName = new HashMap();

        private final short _thriftId;

        private final String _fieldName;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        private _Fields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Only id 1 resolves; every other id, including 0 and negatives, gives null, and
         * fieldForId passes that null on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                return null;
            }
            return GET_STATION;
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException, e.g. id 7 gives "Field 7
         * doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Field-tagged layout: each value is preceded by its id and type, and the struct ends with a
     * stop marker.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        /**
         * Loops over fields until the stop marker, so fields may arrive in any order and unknown
         * ones are skipped without failing the read.
         */
        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            MVPTBGetStationInfoResponse struct = (MVPTBGetStationInfoResponse) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Field 1 is parsed only when it arrives with type 12, as in STRUCT_DESC. Any
                // other id, or field 1 with another type, goes to TProtocolUtil.skip, and the read
                // carries on past it.
                if (schemeField.type == 0) {
                    // Type 0 is Thrift's stop marker; the struct end is consumed before returning
                    // so the stream is positioned after this struct.
                    iprot.readStructEnd();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // A fresh object is built for each occurrence, so a field 1 seen twice
                            // keeps only the later value.
                            struct.getStation = new MVPTBGetStation();
                            struct.getStation.read(iprot);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Runs after every branch, parsed or skipped, so each field begin is matched by a
                // field end.
                iprot.readFieldEnd();
            }
        }

        /**
         * A null getStation yields an empty struct containing only the stop marker, which the
         * reader turns back into a null field.
         */
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            MVPTBGetStationInfoResponse struct = (MVPTBGetStationInfoResponse) base;
            oprot.writeStructBegin(null);
            if (struct.getStation != null) {
                oprot.writeFieldBegin(MVPTBGetStationInfoResponse.STRUCT_DESC);
                struct.getStation.write(oprot);
                oprot.writeFieldEnd();
            }
            // Written even when the field is absent; it is what ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Header-free layout: one presence bit, then the value if that bit is set. Reader and writer
     * must agree on the bit order because nothing else on the wire identifies the field.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            MVPTBGetStationInfoResponse struct = (MVPTBGetStationInfoResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly one bit, the width write uses. A clear bit leaves getStation
            // untouched, so an object read into twice keeps its earlier value.
            if (iprot.readBitSet(1).get(0)) {
                struct.getStation = new MVPTBGetStation();
                struct.getStation.read(iprot);
            }
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            MVPTBGetStationInfoResponse struct = (MVPTBGetStationInfoResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit per field telling whether it is present
            BitSet optionals = new BitSet();
            if (struct.hasGetStation()) {
                optionals.set(0);
            }
            // The width 1 must match readBitSet(1) on the reading side.
            oprot.writeBitSet(optionals, 1);
            if (struct.hasGetStation()) {
                struct.getStation.write(oprot);
            }
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    static {
        // read() and write() find their scheme by looking it up in this map, so each scheme class
        // must be registered here before any read or write.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement type 3 is Thrift's default requirement, neither required nor optional, and
        // the value is described as a struct of MVPTBGetStation.
        tmpMap.put(_Fields.GET_STATION, new FieldMetaData("getStation", (byte) 3, new StructMetaData((byte) 12, MVPTBGetStation.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registration lets generic Thrift code find this metadata map by class.
        FieldMetaData.addStructMetaDataMap(MVPTBGetStationInfoResponse.class, META_DATA_MAP);
    }

    public MVPTBGetStationInfoResponse() {
    }

    /**
     * Keeps the given reference as it is; passing null leaves the field unset.
     */
    public MVPTBGetStationInfoResponse(MVPTBGetStation getStation) {
        this();
        this.getStation = getStation;
    }

    /**
     * Used by deepCopy: a new MVPTBGetStation is built from the source's value, so the two objects
     * don't share that reference, and a null field stays null.
     */
    public MVPTBGetStationInfoResponse(MVPTBGetStationInfoResponse other) {
        if (other.hasGetStation()) {
            this.getStation = new MVPTBGetStation(other.getStation);
        }
    }

    @Override
    public TBase deepCopy() {
        return new MVPTBGetStationInfoResponse(this);
    }

    /**
     * Orders by class name when classes differ, then by presence, then by value. Boolean.compareTo
     * puts false before true, so an instance without getStation sorts first; two that both lack it
     * compare as 0.
     */
    @Override
    public int compareTo(Object o) {
        MVPTBGetStationInfoResponse other = (MVPTBGetStationInfoResponse) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(hasGetStation()).compareTo(Boolean.valueOf(other.hasGetStation()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // When both lack the field the short-circuit returns 0 before compareTo could be called on
        // a null getStation.
        if (!hasGetStation() || (lastComparison = this.getStation.compareTo(other.getStation)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    public boolean hasGetStation() {
        return this.getStation != null;
    }

    /**
     * The protocol's getScheme() class picks the factory, e.g. a TTupleProtocol gets TupleScheme
     * while the binary and compact protocols get the standard scheme.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Always prints the field, writing "null" when unset, e.g.
     * "MVPTBGetStationInfoResponse(getStation:null)".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MVPTBGetStationInfoResponse(");
        sb.append("getStation:");
        if (this.getStation == null) {
            sb.append("null");
        } else {
            sb.append(this.getStation);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization is routed through write() and read(). TException is wrapped so callers get
     * the IOException that the stream methods declare.
     */
    private void writeObject(ObjectOutputStream out2) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out2)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads with the compact protocol, so it pairs only with bytes produced by writeObject.
     */
    private void readObject(ObjectInputStream in2) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in2)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * True when both lack getStation, or both hold it with the same set field and equal field
     * values; null or any non-response argument gives false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof MVPTBGetStationInfoResponse)) {
            return false;
        }
        MVPTBGetStationInfoResponse other = (MVPTBGetStationInfoResponse) that;
        boolean this_present_getStation = hasGetStation();
        boolean that_present_getStation = other.hasGetStation();
        if (this_present_getStation || that_present_getStation) {
            if (!this_present_getStation || !that_present_getStation) {
                return false;
            }
            // Held as TUnion so the check below can use getSetField and getFieldValue rather than
            // MVPTBGetStation's own equals.
            TUnion thisGetStation = this.getStation;
            TUnion thatGetStation = other.getStation;
            if (thatGetStation == null) {
                return false;
            }
            // Unions are equal when the same field is set with an equal value
            if (thisGetStation.getSetField() != thatGetStation.getSetField() || !java.util.Objects.equals(thisGetStation.getFieldValue(), thatGetStation.getFieldValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends a presence flag and, only when present, the field object to a HashCodeBuilder, then
     * returns its running total.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_getStation = hasGetStation();
        builder.appendBoolean(present_getStation);
        if (present_getStation) {
            builder.appendObject(this.getStation);
        }
        return builder.total;
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null argument throws NullPointerException when the switch reads it.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case GET_STATION: return this.getStation != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case GET_STATION: return this.getStation;
        }
        throw new IllegalStateException();
    }

    /**
     * The value is cast to MVPTBGetStation, so another type throws ClassCastException; null clears
     * the field.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case GET_STATION: this.getStation = (MVPTBGetStation) value; break;
        }
    }

    /**
     * After this the standard write emits only the stop marker and the tuple write a zero bit.
     */
    @Override
    public void clear() {
        this.getStation = null;
    }
}
