/*
 * Holds one Thrift struct with seven numbered fields: a stop id, a station name, an agency image,
 * an optional activation price, an optional destination stop id, optional fare info and a context
 * string. It moves that struct to and from a Thrift TProtocol. Presence is tracked in two ways:
 * the two int fields use bits in __isset_bitfield, and a reference field counts as present when it
 * is non-null. Most per-field logic below branches on those checks. read and write pick a
 * StandardScheme or TupleScheme through the static schemeFactories map, keyed by the protocol's
 * scheme class, and Java serialization goes through the same read and write.
 */
package com.telmezo.cytadex.protocol.ptb.activations;


import org.apache.thrift.EncodingUtils;

import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams;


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


import hashing.HashCodeBuilder;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * The raw TBase and Comparable types mean compareTo and both schemes take Object or TBase and cast
 * it to this class, so any other type fails at that cast.
 */
public class MVPTBGetStationInfo implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Each descriptor carries the wire name, the Thrift type code and the field id; 8 is the i32
     * type, 11 string and 12 struct. Ids 1 to 7 must match the cases in StandardScheme.read and
     * _Fields.findByThriftId.
     */
    public static final TField STOP_ID_FIELD_DESC = new TField("stopId", (byte) 8, (short) 1);
    public static final TField STATION_NAME_FIELD_DESC = new TField("stationName", (byte) 11, (short) 2);
    public static final TField AGENCY_IMAGE_FIELD_DESC = new TField("agencyImage", (byte) 12, (short) 3);
    public static final TField ACTIVATION_PRICE_FIELD_DESC = new TField("activationPrice", (byte) 12, (short) 4);
    public static final TField DESTINATION_STOP_ID_FIELD_DESC = new TField("destinationStopId", (byte) 8, (short) 5);
    public static final TField FARE_INFO_FIELD_DESC = new TField("fareInfo", (byte) 12, (short) 6);
    public static final TField CONTEXT_FIELD_DESC = new TField("context", (byte) 11, (short) 7);
    /**
     * Maps a scheme class to the factory that builds that scheme; it is filled once in the static
     * block and looked up by read and write to pick the encoding for the protocol at hand.
     */
    public static final HashMap schemeFactories = new HashMap<>();

    /**
     * Being primitive it can never be null, so whether it was assigned is kept in bit 0 of
     * __isset_bitfield; it reads 0 until assigned.
     */
    public int stopId;

    /**
     * Reference fields such as this one count as set exactly when they are non-null.
     */
    public String stationName;

    public MVImageReferenceWithParams agencyImage;

    public MVPTBActivationPrice activationPrice;

    /**
     * Its presence lives in bit 1, so a stored 0 cannot be told from an unset value unless
     * setDestinationStopIdIsSet has been called.
     */
    public int destinationStopId;

    public MVPTBFareInfo fareInfo;

    public String context;

    // Bit 0 tracks stopId, bit 1 tracks destinationStopId.
    private byte __isset_bitfield = 0;
    /**
     * Lists the three fields that metaDataMap marks with requirement code 2.
     */
    private _Fields optionals[] = new _Fields[]{_Fields.ACTIVATION_PRICE, _Fields.DESTINATION_STOP_ID, _Fields.FARE_INFO};
    /**
     * Per-field metadata keyed by _Fields, built in the static block and exposed only as an
     * unmodifiable view.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every field unset: both ints at 0 with their bits clear, and every reference null.
     */
    public MVPTBGetStationInfo() {
    }

    /**
     * Fills the four fields that are not optional and marks stopId as set; activationPrice,
     * destinationStopId and fareInfo stay unset, and passing null for a string or struct leaves
     * that field unset too.
     */
    public MVPTBGetStationInfo(int stopId, String stationName, MVImageReferenceWithParams agencyImage, String context) {
        this();
        this.stopId = stopId;
        setStopIdIsSet();
        this.stationName = stationName;
        this.agencyImage = agencyImage;
        this.context = context;
    }

    /**
     * Copies the presence bits first so both int fields keep their set state, then takes each
     * reference field only when it is present in other.
     */
    public MVPTBGetStationInfo(MVPTBGetStationInfo other) {
        __isset_bitfield = other.__isset_bitfield;
        this.stopId = other.stopId;
        if (other.isSetStationName()) {
            this.stationName = other.stationName;
        }
        if (other.isSetAgencyImage()) {
            // Nested structs go through their own constructor taking the source instance, so this
            // object holds a new nested instance rather than other's reference; strings are
            // assigned directly.
            this.agencyImage = new MVImageReferenceWithParams(other.agencyImage);
        }
        if (other.isSetActivationPrice()) {
            this.activationPrice = new MVPTBActivationPrice(other.activationPrice);
        }
        this.destinationStopId = other.destinationStopId;
        if (other.isSetFareInfo()) {
            this.fareInfo = new MVPTBFareInfo(other.fareInfo);
        }
        if (other.isSetContext()) {
            this.context = other.context;
        }
    }

    /**
     * Relies entirely on the copy constructor, so presence state and nested-struct handling are
     * exactly those of that constructor.
     */
    @Override
    public final TBase deepCopy() {
        return new MVPTBGetStationInfo(this);
    }

    /**
     * Assigning stopId directly does not touch this bit; only setStopIdIsSet, the int branch of
     * setFieldValue, the constructors and the scheme readers set it.
     */
    public final boolean isSetStopId() {
        return EncodingUtils.testBit(__isset_bitfield, 0);
    }

    /**
     * EncodingUtils.setBit returns an int, hence the cast back to byte; the other bit is kept as
     * it was.
     */
    public final void setStopIdIsSet() {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, 0, true);
    }

    /**
     * Because presence means non-null here, assigning null to the field unsets it.
     */
    public final boolean isSetStationName() {
        return this.stationName != null;
    }

    public final boolean isSetAgencyImage() {
        return this.agencyImage != null;
    }

    public final boolean isSetActivationPrice() {
        return this.activationPrice != null;
    }

    public final boolean isSetDestinationStopId() {
        return EncodingUtils.testBit(__isset_bitfield, 1);
    }

    public final void setDestinationStopIdIsSet() {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, 1, true);
    }

    public final boolean isSetFareInfo() {
        return this.fareInfo != null;
    }

    public final boolean isSetContext() {
        return this.context != null;
    }

    /**
     * Compares fields in id order. stopId is compared by raw value whatever its set bit, while
     * each other field is equal only when both sides lack it, or both have it with equal values.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVPTBGetStationInfo) {
            MVPTBGetStationInfo other = (MVPTBGetStationInfo) that;
            if (this.stopId != other.stopId) {
                return false;
            }
            boolean this_present_stationName = isSetStationName();
            boolean that_present_stationName = other.isSetStationName();
            // Fails when exactly one side has the field, or when both have it and the values
            // differ; both absent passes. For example, null against "Main" fails on the presence
            // test before equals could be called on null.
            if ((this_present_stationName || that_present_stationName) && (!this_present_stationName || !that_present_stationName || !this.stationName.equals(other.stationName))) {
                return false;
            }
            boolean this_present_agencyImage = isSetAgencyImage();
            boolean that_present_agencyImage = other.isSetAgencyImage();
            if ((this_present_agencyImage || that_present_agencyImage) && (!this_present_agencyImage || !that_present_agencyImage || !this.agencyImage.equals(other.agencyImage))) {
                return false;
            }
            boolean this_present_activationPrice = isSetActivationPrice();
            boolean that_present_activationPrice = other.isSetActivationPrice();
            if ((this_present_activationPrice || that_present_activationPrice) && (!this_present_activationPrice || !that_present_activationPrice || !this.activationPrice.equals(other.activationPrice))) {
                return false;
            }
            boolean this_present_destinationStopId = isSetDestinationStopId();
            boolean that_present_destinationStopId = other.isSetDestinationStopId();
            // The raw ints are compared only when both bits are set: two objects holding 0 and 9
            // with neither bit set are still equal here.
            if ((this_present_destinationStopId || that_present_destinationStopId) && (!this_present_destinationStopId || !that_present_destinationStopId || this.destinationStopId != other.destinationStopId)) {
                return false;
            }
            boolean this_present_fareInfo = isSetFareInfo();
            boolean that_present_fareInfo = other.isSetFareInfo();
            if ((this_present_fareInfo || that_present_fareInfo) && (!this_present_fareInfo || !that_present_fareInfo || !this.fareInfo.equals(other.fareInfo))) {
                return false;
            }
            boolean this_present_context = isSetContext();
            boolean that_present_context = other.isSetContext();
            if ((this_present_context || that_present_context) && (!this_present_context || !that_present_context || !this.context.equals(other.context))) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Feeds the builder a presence flag before each field, and that field's value only when
     * present, mirroring equals. Values equals ignores when absent on both sides never reach the
     * builder, and stopId, which equals always compares, is always appended.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder().append(true);
        builder.append(this.stopId);
        boolean present_stationName = isSetStationName();
        builder.append(present_stationName);
        if (present_stationName) {
            builder.append(this.stationName);
        }
        boolean present_agencyImage = isSetAgencyImage();
        builder.append(present_agencyImage);
        if (present_agencyImage) {
            builder.append(this.agencyImage);
        }
        boolean present_activationPrice = isSetActivationPrice();
        builder.append(present_activationPrice);
        if (present_activationPrice) {
            builder.append(this.activationPrice);
        }
        boolean present_destinationStopId = isSetDestinationStopId();
        builder.append(present_destinationStopId);
        if (present_destinationStopId) {
            builder.append(this.destinationStopId);
        }
        boolean present_fareInfo = isSetFareInfo();
        builder.append(present_fareInfo);
        if (present_fareInfo) {
            builder.append(this.fareInfo);
        }
        boolean present_context = isSetContext();
        builder.append(present_context);
        if (present_context) {
            builder.append(this.context);
        }
        return builder.total;
    }

    /**
     * Orders field by field in id order, first by presence and then by value, and returns at the
     * first difference. An unset field sorts before a set one because Boolean false compares below
     * true.
     */
    @Override
    public final int compareTo(Object o) {
        MVPTBGetStationInfo other = (MVPTBGetStationInfo) o;
        int lastComparison;
        // Objects of different runtime classes are ordered by class name alone, and no field is
        // compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // stopId's set bit is compared before its value, and the value only when both bits are
        // set.
        int lastComparison2 = Boolean.valueOf(isSetStopId()).compareTo(Boolean.valueOf(other.isSetStopId()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetStopId() && (lastComparison = TBaseHelper.compareTo(this.stopId, other.stopId)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = Boolean.valueOf(isSetStationName()).compareTo(Boolean.valueOf(other.isSetStationName()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        // With equal stopIds, an object without stationName sorts before one that has it: the
        // presence comparison returns -1 before any name is looked at.
        if (isSetStationName() && (lastComparison = this.stationName.compareTo(other.stationName)) != 0) {
            return lastComparison;
        }
        int lastComparison4 = Boolean.valueOf(isSetAgencyImage()).compareTo(Boolean.valueOf(other.isSetAgencyImage()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetAgencyImage() && (lastComparison = this.agencyImage.compareTo(other.agencyImage)) != 0) {
            return lastComparison;
        }
        int lastComparison5 = Boolean.valueOf(isSetActivationPrice()).compareTo(Boolean.valueOf(other.isSetActivationPrice()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetActivationPrice() && (lastComparison = this.activationPrice.compareTo(other.activationPrice)) != 0) {
            return lastComparison;
        }
        int lastComparison6 = Boolean.valueOf(isSetDestinationStopId()).compareTo(Boolean.valueOf(other.isSetDestinationStopId()));
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (isSetDestinationStopId() && (lastComparison = TBaseHelper.compareTo(this.destinationStopId, other.destinationStopId)) != 0) {
            return lastComparison;
        }
        int lastComparison7 = Boolean.valueOf(isSetFareInfo()).compareTo(Boolean.valueOf(other.isSetFareInfo()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (isSetFareInfo() && (lastComparison = this.fareInfo.compareTo(other.fareInfo)) != 0) {
            return lastComparison;
        }
        int lastComparison8 = Boolean.valueOf(isSetContext()).compareTo(Boolean.valueOf(other.isSetContext()));
        if (lastComparison8 != 0) {
            return lastComparison8;
        }
        if (isSetContext()) {
            int lastComparison9 = this.context.compareTo(other.context);
            if (lastComparison9 != 0) {
                return lastComparison9;
            }
        }
        return 0;
    }

    /**
     * The registered factory for the protocol's scheme class builds a fresh scheme, and that
     * scheme fills this object; the protocol must report one of the two classes registered in the
     * static block.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Mirror of read; the chosen scheme decides which fields reach the wire.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemeFactories.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Always prints stopId, stationName, agencyImage and context, with null shown as the text
     * null, but prints the three optional fields only when set. stopId 12, context "x" and nothing
     * else set prints MVPTBGetStationInfo(stopId:12, stationName:null, agencyImage:null,
     * context:x).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVPTBGetStationInfo(");
        sb.append("stopId:");
        sb.append(this.stopId).append(", ").append("stationName:");
        if (this.stationName == null) {
            sb.append("null");
        } else {
            sb.append(this.stationName);
        }
        sb.append(", ");
        sb.append("agencyImage:");
        if (this.agencyImage == null) {
            sb.append("null");
        } else {
            sb.append(this.agencyImage);
        }
        if (isSetActivationPrice()) {
            sb.append(", ");
            sb.append("activationPrice:");
            if (this.activationPrice == null) {
                sb.append("null");
            } else {
                sb.append(this.activationPrice);
            }
        }
        if (isSetDestinationStopId()) {
            sb.append(", ");
            sb.append("destinationStopId:");
            sb.append(this.destinationStopId);
        }
        if (isSetFareInfo()) {
            sb.append(", ");
            sb.append("fareInfo:");
            if (this.fareInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.fareInfo);
            }
        }
        sb.append(", ");
        sb.append("context:");
        if (this.context == null) {
            sb.append("null");
        } else {
            sb.append(this.context);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization writes the Thrift compact encoding produced by write instead of the
     * default field data, and wraps any TException as an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Neither a constructor nor default field data runs on this path, so the presence bits
            // are reset explicitly; read then sets the bits for the ints it finds in the stream.
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Keys are the scheme classes a protocol reports from getScheme, and read and write look
        // them up here, so a protocol reporting any other class has no entry.
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement code 3 goes to the four fields the four-argument constructor fills, and 2 to
        // the three listed in optionals; the value type codes match the wire descriptors above.
        tmpMap.put(_Fields.STOP_ID, new FieldMetaData("stopId", (byte) 3, new FieldValueMetaData((byte) 8, false)));
        tmpMap.put(_Fields.STATION_NAME, new FieldMetaData("stationName", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.AGENCY_IMAGE, new FieldMetaData("agencyImage", (byte) 3, new StructMetaData((byte) 12, MVImageReferenceWithParams.class)));
        tmpMap.put(_Fields.ACTIVATION_PRICE, new FieldMetaData("activationPrice", (byte) 2, new StructMetaData((byte) 12, MVPTBActivationPrice.class)));
        tmpMap.put(_Fields.DESTINATION_STOP_ID, new FieldMetaData("destinationStopId", (byte) 2, new FieldValueMetaData((byte) 8, false)));
        tmpMap.put(_Fields.FARE_INFO, new FieldMetaData("fareInfo", (byte) 2, new StructMetaData((byte) 12, MVPTBFareInfo.class)));
        tmpMap.put(_Fields.CONTEXT, new FieldMetaData("context", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift's generic metadata lookups can find it by
        // class.
        FieldMetaData.addStructMetaDataMap(MVPTBGetStationInfo.class, metaDataMap);
    }

    /**
     * Ties each field to its wire id and name, for the generic TBase accessors and for lookup by
     * name.
     */
    public enum _Fields implements TFieldIdEnum {
        STOP_ID((short) 1, "stopId"),
        STATION_NAME((short) 2, "stationName"),
        AGENCY_IMAGE((short) 3, "agencyImage"),
        ACTIVATION_PRICE((short) 4, "activationPrice"),
        DESTINATION_STOP_ID((short) 5, "destinationStopId"),
        FARE_INFO((short) 6, "fareInfo"),
        CONTEXT((short) 7, "context");

        /**
         * Filled once in the static block from every constant, so findByName covers all seven wire
         * names.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = (_Fields) it.next();
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id outside 1 to 7, and fieldForId passes that null on unchanged;
         * StandardScheme.read does not use this and skips unknown ids itself.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return STOP_ID;
                case 2:
                    return STATION_NAME;
                case 3:
                    return AGENCY_IMAGE;
                case 4:
                    return ACTIVATION_PRICE;
                case 5:
                    return DESTINATION_STOP_ID;
                case 6:
                    return FARE_INFO;
                case 7:
                    return CONTEXT;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error: id 9 throws IllegalArgumentException
         * with the message "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Matches the wire name, such as "stopId", not the constant name STOP_ID; an unknown name
         * yields null.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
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

    /**
     * A new scheme object is created on every read and write call.
     */
    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Tagged encoding: each field goes out with its id and type, so a reader can skip fields it
     * does not know.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVPTBGetStationInfo struct = (MVPTBGetStationInfo) base;
            TField schemeField;
            iprot.readStructBegin();
            // Reads tagged fields until the stop marker; fields may arrive in any order, and a
            // repeated id overwrites the earlier value.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that writeFieldStop emits.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // A known id with an unexpected type is skipped rather than read, leaving
                        // the field as it was; for example, id 1 arriving as a string leaves
                        // stopId and its bit untouched.
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.stopId = iprot.readI32();
                            struct.setStopIdIsSet();
                            break;
                        }
                    case 2:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.stationName = iprot.readString();
                            break;
                        }
                    case 3:
                        if (schemeField.type != 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // A fresh nested struct is created and reads itself from the same
                            // protocol, consuming its own fields up to its own stop marker.
                            struct.agencyImage = new MVImageReferenceWithParams();
                            struct.agencyImage.read(iprot);
                            break;
                        }
                    case 4:
                        if (schemeField.type != 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.activationPrice = new MVPTBActivationPrice();
                            struct.activationPrice.read(iprot);
                            break;
                        }
                    case 5:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.destinationStopId = iprot.readI32();
                            struct.setDestinationStopIdIsSet();
                            break;
                        }
                    case 6:
                        if (schemeField.type != 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.fareInfo = new MVPTBFareInfo();
                            struct.fareInfo.read(iprot);
                            break;
                        }
                    case 7:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.context = iprot.readString();
                            break;
                        }
                    // Ids this class does not know are skipped whole, so data from a writer with
                    // more fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            // No field is checked for presence after reading; only a present activationPrice is
            // validated, and whatever its validate throws propagates out of read.
            iprot.readStructEnd();
            MVImageReferenceWithParams agencyImage = struct.agencyImage;
            MVPTBActivationPrice activationPrice = struct.activationPrice;
            if (activationPrice != null) {
                activationPrice.validate();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVPTBGetStationInfo struct = (MVPTBGetStationInfo) base;
            MVImageReferenceWithParams agencyImage = struct.agencyImage;
            MVPTBActivationPrice activationPrice = struct.activationPrice;
            // The nested price is validated before anything is written, so a failing validation
            // leaves the protocol untouched.
            if (activationPrice != null) {
                activationPrice.validate();
            }
            TField field = MVPTBGetStationInfo.STOP_ID_FIELD_DESC;
            oprot.writeStructBegin(null);
            // stopId goes out unconditionally, whatever its set bit, so an unset stopId is sent as
            // its current value, 0 unless assigned directly.
            oprot.writeFieldBegin(MVPTBGetStationInfo.STOP_ID_FIELD_DESC);
            oprot.writeI32(struct.stopId);
            oprot.writeFieldEnd();
            // stationName, agencyImage and context are written when non-null and omitted
            // otherwise.
            if (struct.stationName != null) {
                oprot.writeFieldBegin(MVPTBGetStationInfo.STATION_NAME_FIELD_DESC);
                oprot.writeString(struct.stationName);
                oprot.writeFieldEnd();
            }
            if (struct.agencyImage != null) {
                oprot.writeFieldBegin(MVPTBGetStationInfo.AGENCY_IMAGE_FIELD_DESC);
                struct.agencyImage.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.activationPrice != null && struct.isSetActivationPrice()) {
                oprot.writeFieldBegin(MVPTBGetStationInfo.ACTIVATION_PRICE_FIELD_DESC);
                struct.activationPrice.write(oprot);
                oprot.writeFieldEnd();
            }
            // destinationStopId depends on its bit alone: assigning the field without calling
            // setDestinationStopIdIsSet keeps it off the wire.
            if (struct.isSetDestinationStopId()) {
                oprot.writeFieldBegin(MVPTBGetStationInfo.DESTINATION_STOP_ID_FIELD_DESC);
                oprot.writeI32(struct.destinationStopId);
                oprot.writeFieldEnd();
            }
            if (struct.fareInfo != null && struct.isSetFareInfo()) {
                oprot.writeFieldBegin(MVPTBGetStationInfo.FARE_INFO_FIELD_DESC);
                struct.fareInfo.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.context != null) {
                oprot.writeFieldBegin(MVPTBGetStationInfo.CONTEXT_FIELD_DESC);
                oprot.writeString(struct.context);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the struct, and StandardScheme.read stops on it.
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

    /**
     * Positional encoding: a seven-bit presence header, then the present values in id order with
     * no tags. write and read must list fields in the same order, and both sides must agree on
     * this layout.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPTBGetStationInfo struct = (MVPTBGetStationInfo) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1; unlike StandardScheme, stopId is included only when
            // its bit is set.
            BitSet optionals = new BitSet();
            if (struct.isSetStopId()) {
                optionals.set(0);
            }
            if (struct.isSetStationName()) {
                optionals.set(1);
            }
            if (struct.isSetAgencyImage()) {
                optionals.set(2);
            }
            if (struct.isSetActivationPrice()) {
                optionals.set(3);
            }
            if (struct.isSetDestinationStopId()) {
                optionals.set(4);
            }
            if (struct.isSetFareInfo()) {
                optionals.set(5);
            }
            if (struct.isSetContext()) {
                optionals.set(6);
            }
            // With only stopId and context set, the header has bits 0 and 6, followed by the int
            // and then the string.
            oprot.writeBitSet(optionals, 7);
            if (struct.isSetStopId()) {
                oprot.writeI32(struct.stopId);
            }
            if (struct.isSetStationName()) {
                oprot.writeString(struct.stationName);
            }
            if (struct.isSetAgencyImage()) {
                struct.agencyImage.write(oprot);
            }
            if (struct.isSetActivationPrice()) {
                struct.activationPrice.write(oprot);
            }
            if (struct.isSetDestinationStopId()) {
                oprot.writeI32(struct.destinationStopId);
            }
            if (struct.isSetFareInfo()) {
                struct.fareInfo.write(oprot);
            }
            if (struct.isSetContext()) {
                oprot.writeString(struct.context);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPTBGetStationInfo struct = (MVPTBGetStationInfo) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the header written above, then each flagged value in the same order; fields
            // whose bit is clear keep their current values and presence.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.stopId = iprot.readI32();
                struct.setStopIdIsSet();
            }
            if (incoming.get(1)) {
                struct.stationName = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.agencyImage = new MVImageReferenceWithParams();
                struct.agencyImage.read(iprot);
            }
            if (incoming.get(3)) {
                struct.activationPrice = new MVPTBActivationPrice();
                struct.activationPrice.read(iprot);
            }
            if (incoming.get(4)) {
                struct.destinationStopId = iprot.readI32();
                struct.setDestinationStopIdIsSet();
            }
            if (incoming.get(5)) {
                struct.fareInfo = new MVPTBFareInfo();
                struct.fareInfo.read(iprot);
            }
            if (incoming.get(6)) {
                struct.context = iprot.readString();
            }
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Unknown ids give null, exactly as _Fields.findByThriftId does.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // The cast expects a constant of this class's _Fields; each of the seven returns the same
        // test the typed isSet methods use.
        switch ((_Fields) field) {
            case STOP_ID: return isSetStopId();
            case STATION_NAME: return isSetStationName();
            case AGENCY_IMAGE: return isSetAgencyImage();
            case ACTIVATION_PRICE: return isSetActivationPrice();
            case DESTINATION_STOP_ID: return isSetDestinationStopId();
            case FARE_INFO: return isSetFareInfo();
            case CONTEXT: return isSetContext();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        // The ints are boxed and returned even when unset, so the result cannot tell an unset
        // stopId from 0; isSet answers that.
        switch ((_Fields) field) {
            case STOP_ID: return this.stopId;
            case STATION_NAME: return this.stationName;
            case AGENCY_IMAGE: return this.agencyImage;
            case ACTIVATION_PRICE: return this.activationPrice;
            case DESTINATION_STOP_ID: return this.destinationStopId;
            case FARE_INFO: return this.fareInfo;
            case CONTEXT: return this.context;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // Mirrors the readers: the int cases also set their presence bits, and a null for a
        // reference field leaves that field unset.
        switch ((_Fields) field) {
            case STOP_ID: this.stopId = (Integer) value; setStopIdIsSet(); break;
            case STATION_NAME: this.stationName = (String) value; break;
            case AGENCY_IMAGE: this.agencyImage = (MVImageReferenceWithParams) value; break;
            case ACTIVATION_PRICE: this.activationPrice = (MVPTBActivationPrice) value; break;
            case DESTINATION_STOP_ID: this.destinationStopId = (Integer) value; setDestinationStopIdIsSet(); break;
            case FARE_INFO: this.fareInfo = (MVPTBFareInfo) value; break;
            case CONTEXT: this.context = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns the object to its freshly constructed state: both ints 0 and all references
        // null.
        this.stopId = 0;
        this.stationName = null;
        this.agencyImage = null;
        this.activationPrice = null;
        this.destinationStopId = 0;
        this.fareInfo = null;
        this.context = null;
        // Clearing the bits is what makes isSetStopId and isSetDestinationStopId false again;
        // zeroing the ints alone would not.
        this.__isset_bitfield = 0;
    }
}
