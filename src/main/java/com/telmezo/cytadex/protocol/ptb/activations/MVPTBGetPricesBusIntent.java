/*
 * Holds one Thrift struct of five fields and converts it to and from Thrift protocols and Java
 * serialization. Four fields are references (two nested structs, a string and a location struct),
 * and each counts as present when it is non-null. The fifth, originRegionId, is a primitive, so a
 * separate bit in __isset_bitfield records whether it is set, and the setters, readers and clear()
 * keep that bit in step with the value. read and write take a StandardScheme or TupleScheme from
 * the static schemes map, keyed by the protocol's scheme class. The standard path writes tagged
 * fields and skips unknown ones, while the tuple path writes a five-bit presence mask followed by
 * the present values in id order. Both standard read and standard write call validate() on the
 * activation price nested in regionPrice.
 */
package com.telmezo.cytadex.protocol.ptb.activations;

import org.apache.thrift.EncodingUtils;

import com.telmezo.cytadex.protocol.common.MVLatLon;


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

public class MVPTBGetPricesBusIntent implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field descriptors used by the standard writer: Thrift type code 12 marks a struct, 8 a
     * 32-bit integer and 11 a string, and the short is the field id, which must match _Fields and
     * the standard reader's switch.
     */
    public static final TField FARE_INFO_FIELD_DESC = new TField("fareInfo", (byte)12, (short)1);
    public static final TField REGION_PRICE_FIELD_DESC = new TField("regionPrice", (byte)12, (short)2);
    public static final TField ORIGIN_REGION_ID_FIELD_DESC = new TField("originRegionId", (byte)8, (short)3);
    public static final TField CONTEXT_FIELD_DESC = new TField("context", (byte)11, (short)4);
    public static final TField SCAN_LOCATION_FIELD_DESC = new TField("scanLocation", (byte)12, (short)5);
    /**
     * Maps a scheme class to its factory; the static block fills it with exactly the standard and
     * tuple entries, and read and write look up protocol.getScheme() here, so a protocol reporting
     * any other scheme class finds no factory.
     */
    public static final HashMap schemes = new HashMap();
    public MVPTBFareInfo fareInfo;
    public MVPTBRegionPrice regionPrice;
    /**
     * Meaningful only when bit 0 of __isset_bitfield is set; the value 0 alone cannot tell an
     * unset id from a real zero.
     */
    public int originRegionId;
    public String context;
    public MVLatLon scanLocation;
    /**
     * Bit 0 records whether originRegionId is set; no other bit is read or written in this class.
     */
    private byte __isset_bitfield;
    private MVPTBGetPricesBusIntent._Fields[] optionals;
    /**
     * Unmodifiable per-field metadata, built in the static block and also registered with
     * FieldMetaData under this class.
     */
    public static final Map<MVPTBGetPricesBusIntent._Fields, FieldMetaData> metaDataMap;

    /**
     * Starts with every field absent: all references null and the originRegionId bit clear.
     */
    public MVPTBGetPricesBusIntent() {
        this.__isset_bitfield = 0;
        this.optionals = new MVPTBGetPricesBusIntent._Fields[]{MVPTBGetPricesBusIntent._Fields.ORIGIN_REGION_ID};
    }

    /**
     * Sets only the four reference fields; originRegionId stays unset until setOriginRegionIdIsSet
     * or setFieldValue marks it, so the writers leave it out.
     */
    public MVPTBGetPricesBusIntent(MVPTBFareInfo fareInfo, MVPTBRegionPrice regionPrice, String context, MVLatLon scanLocation) {
        this();
        this.fareInfo = fareInfo;
        this.regionPrice = regionPrice;
        this.context = context;
        this.scanLocation = scanLocation;
    }

    /**
     * Copies the presence bit, then builds each present nested struct through its own copy
     * constructor; context is shared by reference, which suffices for an immutable String, and
     * originRegionId is copied whether or not it is set.
     */
    public MVPTBGetPricesBusIntent(MVPTBGetPricesBusIntent other) {
        this.__isset_bitfield = 0;
        this.optionals = new MVPTBGetPricesBusIntent._Fields[]{MVPTBGetPricesBusIntent._Fields.ORIGIN_REGION_ID};
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.hasFareInfo()) {
            this.fareInfo = new MVPTBFareInfo(other.fareInfo);
        }

        if (other.hasRegionPrice()) {
            this.regionPrice = new MVPTBRegionPrice(other.regionPrice);
        }

        this.originRegionId = other.originRegionId;
        if (other.hasContext()) {
            this.context = other.context;
        }

        if (other.hasScanLocation()) {
            this.scanLocation = new MVLatLon(other.scanLocation);
        }

    }

    @Override
    public final TBase deepCopy() {
        // Delegates to the copy constructor, so the result has the same presence state as this
        // object.
        return new MVPTBGetPricesBusIntent(this);
    }

    public final boolean hasFareInfo() {
        return this.fareInfo != null;
    }

    public final boolean hasRegionPrice() {
        return this.regionPrice != null;
    }

    /**
     * Unlike the other presence checks this one reads a bit, because an int field cannot be null.
     */
    public final boolean isSetOriginRegionId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final boolean hasContext() {
        return this.context != null;
    }

    public final boolean hasScanLocation() {
        return this.scanLocation != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof MVPTBGetPricesBusIntent) {
            MVPTBGetPricesBusIntent other = (MVPTBGetPricesBusIntent)obj;
            // Each field matches when both sides lack it, or when both have it with equal values;
            // an unset originRegionId is never compared, so two objects that differ only in an
            // unset id value are equal.
            return (!this.hasFareInfo() && !other.hasFareInfo() || this.hasFareInfo() && other.hasFareInfo() && this.fareInfo.equals(other.fareInfo)) && (!this.hasRegionPrice() && !other.hasRegionPrice() || this.hasRegionPrice() && other.hasRegionPrice() && this.regionPrice.equals(other.regionPrice)) && (!this.isSetOriginRegionId() && !other.isSetOriginRegionId() || this.isSetOriginRegionId() && other.isSetOriginRegionId() && this.originRegionId == other.originRegionId) && (!this.hasContext() && !other.hasContext() || this.hasContext() && other.hasContext() && this.context.equals(other.context)) && (!this.hasScanLocation() && !other.hasScanLocation() || this.hasScanLocation() && other.hasScanLocation() && this.scanLocation.equals(other.scanLocation));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Adds a presence flag ahead of each present value, mirroring equals: an absent field,
        // including an unset originRegionId, contributes only its flag, so no value that equals
        // ignores feeds the hash.
        hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();
        boolean presentFareInfo = this.hasFareInfo();
        builder.append(presentFareInfo);
        if (presentFareInfo) {
            builder.append(this.fareInfo);
        }

        boolean present = this.hasRegionPrice();
        builder.append(present);
        if (present) {
            builder.append(this.regionPrice);
        }

        present = this.isSetOriginRegionId();
        builder.append(present);
        if (present) {
            builder.append(this.originRegionId);
        }

        present = this.hasContext();
        builder.append(present);
        if (present) {
            builder.append(this.context);
        }

        present = this.hasScanLocation();
        builder.append(present);
        if (present) {
            builder.append(this.scanLocation);
        }

        return builder.total;
    }

    @Override
    public final int compareTo(Object obj) {
        MVPTBGetPricesBusIntent other = (MVPTBGetPricesBusIntent)obj;
        // Objects of different runtime classes, such as a subclass, order by class name.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            // Compares field by field in id order, and an absent value sorts before a present one
            // because Boolean false orders before true; for example, if only the other object has
            // fareInfo, the result is negative at once.
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.hasFareInfo()).compareTo(other.hasFareInfo());
            if (0 != lastComparison) {
                return lastComparison;
            } else {
                if (this.hasFareInfo()) {
                    lastComparison = this.fareInfo.compareTo(other.fareInfo);
                    if (0 != lastComparison) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.hasRegionPrice()).compareTo(other.hasRegionPrice());
                if (0 != lastComparison) {
                    return lastComparison;
                } else {
                    if (this.hasRegionPrice()) {
                        lastComparison = this.regionPrice.compareTo(other.regionPrice);
                        if (0 != lastComparison) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetOriginRegionId()).compareTo(other.isSetOriginRegionId());
                    if (0 != lastComparison) {
                        return lastComparison;
                    } else {
                        if (this.isSetOriginRegionId()) {
                            // Reached only when both ids are set, because the presence comparison
                            // above has already returned in every other case.
                            lastComparison = TBaseHelper.compareTo(this.originRegionId, other.originRegionId);
                            if (0 != lastComparison) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.hasContext()).compareTo(other.hasContext());
                        if (0 != lastComparison) {
                            return lastComparison;
                        } else {
                            if (this.hasContext()) {
                                lastComparison = this.context.compareTo(other.context);
                                if (0 != lastComparison) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.hasScanLocation()).compareTo(other.hasScanLocation());
                            // The last field returns directly: the presence comparison if it
                            // differs, else the location comparison when both have one, else 0
                            // when both lack it.
                            return 0 != lastComparison ? lastComparison : (!this.hasScanLocation() ? 0 : this.scanLocation.compareTo(other.scanLocation));
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the factory for the protocol's scheme class and lets its scheme fill this object;
     * fields missing from the input keep whatever values this object already holds.
     */
    @Override
    public final void read(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)schemes.get(protocol.getScheme())).getScheme().read(protocol, this);
    }

    /**
     * Same lookup as read; the chosen scheme decides the wire layout.
     */
    @Override
    public final void write(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)schemes.get(protocol.getScheme())).getScheme().write(protocol, this);
    }

    @Override
    public final String toString() {
        // originRegionId appears only when set, while the other four fields are always listed,
        // showing null when absent.
        StringBuilder builder = new StringBuilder("MVPTBGetPricesBusIntent(");
        builder.append("fareInfo:");
        if (this.fareInfo == null) {
            builder.append("null");
        } else {
            builder.append(this.fareInfo);
        }

        builder.append(", ");
        builder.append("regionPrice:");
        if (this.regionPrice == null) {
            builder.append("null");
        } else {
            builder.append(this.regionPrice);
        }

        if (this.isSetOriginRegionId()) {
            builder.append(", ");
            builder.append("originRegionId:");
            builder.append(this.originRegionId);
        }

        builder.append(", ");
        builder.append("context:");
        if (this.context == null) {
            builder.append("null");
        } else {
            builder.append(this.context);
        }

        builder.append(", ");
        builder.append("scanLocation:");
        if (this.scanLocation == null) {
            builder.append("null");
        } else {
            builder.append(this.scanLocation);
        }

        builder.append(")");
        return builder.toString();
    }

    /**
     * Java deserialization does not run this class's constructor, and this method does not call
     * defaultReadObject, so all state comes from the compact-protocol read; the bit is cleared
     * first so that originRegionId is marked set only if the stream carries it.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Writes the same compact-protocol encoding that readObject expects, and wraps TException in
     * IOException because only IOException is declared.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Only ever sets the bit; it is cleared only by clear(), by the reset in readObject, or in a
     * new object.
     */
    public final void setOriginRegionIdIsSet() {
        this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    static {
        // Registering both schemes here is what lets read and write work with both tuple and
        // standard protocols.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map map = new EnumMap(MVPTBGetPricesBusIntent._Fields.class);
        // Requirement code 3 is Thrift's default requirement and 2 is optional; originRegionId is
        // the only optional field, and the writers emit it only when its bit is set.
        map.put(MVPTBGetPricesBusIntent._Fields.FARE_INFO, new FieldMetaData("fareInfo", (byte)3, new StructMetaData((byte) 12, MVPTBFareInfo.class)));
        map.put(MVPTBGetPricesBusIntent._Fields.REGION_PRICE, new FieldMetaData("regionPrice", (byte)3, new StructMetaData((byte) 12, MVPTBRegionPrice.class)));
        map.put(MVPTBGetPricesBusIntent._Fields.ORIGIN_REGION_ID, new FieldMetaData("originRegionId", (byte)2, new FieldValueMetaData((byte)8, false)));
        map.put(MVPTBGetPricesBusIntent._Fields.CONTEXT, new FieldMetaData("context", (byte)3, new FieldValueMetaData((byte)11, false)));
        map.put(MVPTBGetPricesBusIntent._Fields.SCAN_LOCATION, new FieldMetaData("scanLocation", (byte)3, new StructMetaData((byte) 12, MVLatLon.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVPTBGetPricesBusIntent.class, metaDataMap);
    }

    /**
     * Binds each field's Thrift id to its name; these ids must agree with the FIELD_DESC
     * constants, the standard reader's switch and the tuple bit order, where the bit index is the
     * id minus one.
     */
    public static enum _Fields implements TFieldIdEnum {
        FARE_INFO((short)1, "fareInfo"),
        REGION_PRICE((short)2, "regionPrice"),
        ORIGIN_REGION_ID((short)3, "originRegionId"),
        CONTEXT((short)4, "context"),
        SCAN_LOCATION((short)5, "scanLocation");

        /**
         * Filled in the enum's static block after all constants exist, because an enum constructor
         * cannot reach a non-constant static field such as this map.
         */
        private static final Map<String, MVPTBGetPricesBusIntent._Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for an unknown id, such as 6, so callers can skip fields they do not know.
         */
        public static MVPTBGetPricesBusIntent._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return FARE_INFO;
                case 2:
                    return REGION_PRICE;
                case 3:
                    return ORIGIN_REGION_ID;
                case 4:
                    return CONTEXT;
                case 5:
                    return SCAN_LOCATION;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error: an id of 6 yields an
         * IllegalArgumentException that names the id.
         */
        public static MVPTBGetPricesBusIntent._Fields findByThriftIdOrThrow(int fieldId) {
            MVPTBGetPricesBusIntent._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup by Thrift field name; an unknown name gives null.
         */
        public static MVPTBGetPricesBusIntent._Fields findByName(String name) {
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

        static {
            Iterator iterator = EnumSet.allOf(MVPTBGetPricesBusIntent._Fields.class).iterator();

            while(iterator.hasNext()) {
                MVPTBGetPricesBusIntent._Fields fields = (MVPTBGetPricesBusIntent._Fields)iterator.next();
                byName.put(fields.getFieldName(), fields);
            }

        }
    }

    /**
     * Compact layout that relies on both ends sharing the same field list: no ids or types go on
     * the wire, only a presence mask and the values.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol protocol, TBase base) throws TException {
            MVPTBGetPricesBusIntent intent = (MVPTBGetPricesBusIntent)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Bit i marks field id i+1; for example, a message with only fareInfo and context sets
            // bits 0 and 3.
            BitSet optionals = new BitSet();
            if (intent.hasFareInfo()) {
                optionals.set(0);
            }

            if (intent.hasRegionPrice()) {
                optionals.set(1);
            }

            if (intent.isSetOriginRegionId()) {
                optionals.set(2);
            }

            if (intent.hasContext()) {
                optionals.set(3);
            }

            if (intent.hasScanLocation()) {
                optionals.set(4);
            }

            // The width 5 must equal the reader's readBitSet(5); the values then follow in the
            // same id order in which the reader consumes them.
            tuple.writeBitSet(optionals, 5);
            if (intent.hasFareInfo()) {
                intent.fareInfo.write(tuple);
            }

            if (intent.hasRegionPrice()) {
                intent.regionPrice.write(tuple);
            }

            if (intent.isSetOriginRegionId()) {
                tuple.writeI32(intent.originRegionId);
            }

            if (intent.hasContext()) {
                tuple.writeString(intent.context);
            }

            if (intent.hasScanLocation()) {
                intent.scanLocation.write(tuple);
            }

        }

        @Override
        public final void read(TProtocol protocol, TBase base) throws TException {
            MVPTBGetPricesBusIntent intent = (MVPTBGetPricesBusIntent)base;
            TTupleProtocol tuple = (TTupleProtocol)protocol;
            // Reads the mask first, then each present value in id order; if the order differed
            // from the writer's, every later field would be misread.
            BitSet incoming = tuple.readBitSet(5);
            if (incoming.get(0)) {
                // A new nested object is created before reading, so any earlier value is replaced
                // rather than merged.
                intent.fareInfo = new MVPTBFareInfo();
                intent.fareInfo.read(tuple);
            }

            if (incoming.get(1)) {
                intent.regionPrice = new MVPTBRegionPrice();
                intent.regionPrice.read(tuple);
            }

            if (incoming.get(2)) {
                intent.originRegionId = tuple.readI32();
                // Marks the id as set, so that later writes, equals and toString treat it as
                // present.
                intent.setOriginRegionIdIsSet();
            }

            if (incoming.get(3)) {
                intent.context = tuple.readString();
            }

            if (incoming.get(4)) {
                intent.scanLocation = new MVLatLon();
                intent.scanLocation.read(tuple);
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
     * Tagged layout: each field carries its id and type, so a reader can skip what it does not
     * recognise.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol protocol, TBase base) throws TException {
            MVPTBGetPricesBusIntent intent = (MVPTBGetPricesBusIntent)base;
            protocol.readStructBegin();

            // Reads one field per pass until the stop marker, which has type 0.
            while(true) {
                TField field = protocol.readFieldBegin();
                // Validation runs only after the whole struct has been read, so it sees the final
                // regionPrice even if that field arrived late or more than once.
                if (field.type == 0) {
                    protocol.readStructEnd();
                    // validate the nested activation price, if any
                    MVPTBRegionPrice regionPrice = intent.regionPrice;
                    if (regionPrice != null) {
                        MVPTBActivationPrice activationPrice = regionPrice.activationPrice;
                        if (activationPrice != null) {
                            activationPrice.validate();
                        }
                    }
                    return;
                }

                switch(field.id) {
                    case 1:
                        // A known id with an unexpected type is skipped instead of failing, and
                        // the field keeps its earlier value.
                        if (field.type == 12) {
                            intent.fareInfo = new MVPTBFareInfo();
                            intent.fareInfo.read(protocol);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 12) {
                            intent.regionPrice = new MVPTBRegionPrice();
                            intent.regionPrice.read(protocol);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 8) {
                            intent.originRegionId = protocol.readI32();
                            // Setting the bit here matters: without it, equals would ignore the
                            // value and the next write would drop it.
                            intent.setOriginRegionIdIsSet();
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == 11) {
                            intent.context = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 5:
                        if (field.type == 12) {
                            intent.scanLocation = new MVLatLon();
                            intent.scanLocation.read(protocol);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        // Any other id is skipped whole, whatever its type, so the read continues
                        // at the next field.
                        TProtocolUtil.skip(protocol, field.type);
                }

                // Closes each field before the next readFieldBegin, as the protocol calls are
                // paired.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol protocol, TBase base) throws TException {
            MVPTBGetPricesBusIntent intent = (MVPTBGetPricesBusIntent)base;
            // validate the nested activation price, if any
            MVPTBRegionPrice regionPrice = intent.regionPrice;
            if (regionPrice != null) {
                MVPTBActivationPrice activationPrice = regionPrice.activationPrice;
                if (activationPrice != null) {
                    activationPrice.validate();
                }
            }
            // The validation above runs before anything is written, so if it throws, no part of
            // this struct has reached the protocol.
            protocol.writeStructBegin(null);
            // Null reference fields are left out entirely rather than written as empty values.
            if (intent.fareInfo != null) {
                protocol.writeFieldBegin(MVPTBGetPricesBusIntent.FARE_INFO_FIELD_DESC);
                intent.fareInfo.write(protocol);
                protocol.writeFieldEnd();
            }

            if (intent.regionPrice != null) {
                protocol.writeFieldBegin(MVPTBGetPricesBusIntent.REGION_PRICE_FIELD_DESC);
                intent.regionPrice.write(protocol);
                protocol.writeFieldEnd();
            }

            // The id is sent only when its bit is set, so an unset 0 never goes on the wire.
            if (intent.isSetOriginRegionId()) {
                protocol.writeFieldBegin(MVPTBGetPricesBusIntent.ORIGIN_REGION_ID_FIELD_DESC);
                protocol.writeI32(intent.originRegionId);
                protocol.writeFieldEnd();
            }

            if (intent.context != null) {
                protocol.writeFieldBegin(MVPTBGetPricesBusIntent.CONTEXT_FIELD_DESC);
                protocol.writeString(intent.context);
                protocol.writeFieldEnd();
            }

            if (intent.scanLocation != null) {
                protocol.writeFieldBegin(MVPTBGetPricesBusIntent.SCAN_LOCATION_FIELD_DESC);
                intent.scanLocation.write(protocol);
                protocol.writeFieldEnd();
            }

            // The stop marker is what ends the standard reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Uses the same table as _Fields.findByThriftId, so an unknown id gives null.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // Presence follows the same rules as the has and isSet methods; the trailing throw is
        // reached only when no case matches.
        switch ((_Fields) field) {
            case FARE_INFO: return this.fareInfo != null;
            case REGION_PRICE: return this.regionPrice != null;
            case ORIGIN_REGION_ID: return isSetOriginRegionId();
            case CONTEXT: return this.context != null;
            case SCAN_LOCATION: return this.scanLocation != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case FARE_INFO: return this.fareInfo;
            case REGION_PRICE: return this.regionPrice;
            // Returns the boxed int even when the id is unset, either 0 or an old value, so only
            // isSet tells the two cases apart.
            case ORIGIN_REGION_ID: return this.originRegionId;
            case CONTEXT: return this.context;
            case SCAN_LOCATION: return this.scanLocation;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // Assigning null to a reference field makes it absent, because presence is a null check;
        // for ORIGIN_REGION_ID the value is unboxed from Integer, so null throws
        // NullPointerException, and otherwise the bit is always set.
        switch ((_Fields) field) {
            case FARE_INFO: this.fareInfo = (MVPTBFareInfo) value; break;
            case REGION_PRICE: this.regionPrice = (MVPTBRegionPrice) value; break;
            case ORIGIN_REGION_ID: this.originRegionId = (Integer) value; setOriginRegionIdIsSet(); break;
            case CONTEXT: this.context = (String) value; break;
            case SCAN_LOCATION: this.scanLocation = (MVLatLon) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns the object to its freshly constructed state; clearing the bitfield is what makes
        // originRegionId absent, because zeroing the value alone would not.
        this.fareInfo = null;
        this.regionPrice = null;
        this.originRegionId = 0;
        this.context = null;
        this.scanLocation = null;
        this.__isset_bitfield = 0;
    }
}
