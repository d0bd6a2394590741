/*
 * Holds one Thrift message of seven numbered fields (a route type, a stop id, an optional
 * destination stop id, two currency amounts, fare info and a context string) and moves it to and
 * from a Thrift protocol. read and write look up a scheme factory by the protocol's scheme class.
 * The standard scheme writes tagged fields ended by a stop marker, while the tuple scheme writes a
 * 7-bit presence set followed by bare values. Object fields count as present when non-null, but
 * the two int fields rely on a shared bit field, so code that assigns them directly must also call
 * the matching set...IsSet method. Java serialization is routed through the compact protocol.
 */
package com.telmezo.cytadex.protocol.ptb.activations;

import org.apache.thrift.EncodingUtils;

import com.telmezo.cytadex.protocol.common.MVCurrencyAmount;
import com.telmezo.cytadex.protocol.common.MVRouteType;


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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Implements the raw TBase and Comparable types, so compareTo and both schemes receive untyped
 * arguments and cast them to this class; an argument of any other type fails with a
 * ClassCastException.
 */
public class MVPTBGetPricesStationIntent implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field descriptors used by the standard scheme's writeFieldBegin. Each pairs the wire name
     * with a Thrift type code (8 for i32, 12 for struct, 11 for string) and the field id 1 to 7.
     * The readers here match incoming fields on the id, not the name.
     */
    public static final TField transitType_field_desc = new TField("transitType", (byte) 8, (short) 1);
    public static final TField stopId_field_desc = new TField("stopId", (byte) 8, (short) 2);
    public static final TField destinationStopId_field_desc = new TField("destinationStopId", (byte) 8, (short) 3);
    public static final TField price_field_desc = new TField("price", (byte) 12, (short) 4);
    public static final TField fullPrice_field_desc = new TField("fullPrice", (byte) 12, (short) 5);
    public static final TField fareInfo_field_desc = new TField("fareInfo", (byte) 12, (short) 6);
    public static final TField context_field_desc = new TField("context", (byte) 11, (short) 7);
    /**
     * Maps a protocol's scheme class to the factory that builds the matching reader and writer.
     * read and write look it up with getScheme(), so a protocol whose scheme class is neither of
     * the two keys registered below gets null and fails with a NullPointerException.
     */
    public static final HashMap schemes = new HashMap<>();
    /**
     * Null means unset; it is written as the integer from getValue and rebuilt with
     * MVRouteType.findByValue.
     */
    public MVRouteType transitType;
    /**
     * Primitive, so its presence lives in bit 0 of __isset_bitfield rather than in a null check; a
     * stored 0 is a real value and does not by itself mean unset.
     */
    public int stopId;
    /**
     * Only meaningful when bit 1 of __isset_bitfield is set: equals, hashCode, toString and both
     * writers ignore the value otherwise.
     */
    public int destinationStopId;
    /**
     * This and the three fields below are unset exactly when null, so assigning null is how they
     * are cleared.
     */
    public MVCurrencyAmount price;
    public MVCurrencyAmount fullPrice;
    public MVPTBFareInfo fareInfo;
    public String context;
    // Bit 0 marks stopId as set, bit 1 marks destinationStopId as set.
    private byte __isset_bitfield = 0;
    private _Fields[] optionals = new _Fields[]{_Fields.DESTINATION_STOP_ID, _Fields.PRICE, _Fields.FULL_PRICE, _Fields.FARE_INFO, _Fields.CONTEXT};
    /**
     * Per-field metadata keyed by _Fields, built once in the static block and wrapped read-only.
     * Requirement byte 3 gives transitType and stopId Thrift's default requirement, and byte 2
     * marks the other five optional.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Runs at class load, so read and write can always find these two keys before any instance
        // is used.
        schemes.put(StandardScheme.class, new MVPTBGetPricesStationIntentStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVPTBGetPricesStationIntentTupleSchemeFactory());
        // The EnumMap keeps entries in _Fields declaration order, which matches field ids 1 to 7.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // transitType is described as an enum (type 16) of MVRouteType even though both schemes
        // move it as an i32 value.
        tmpMap.put(_Fields.TRANSIT_TYPE, new FieldMetaData("transitType", (byte) 3,
                new EnumMetaData((byte) 16, com.telmezo.cytadex.protocol.common.MVRouteType.class)));
        tmpMap.put(_Fields.STOP_ID, new FieldMetaData("stopId", (byte) 3,
                new FieldValueMetaData((byte) 8, false)));
        tmpMap.put(_Fields.DESTINATION_STOP_ID, new FieldMetaData("destinationStopId", (byte) 2,
                new FieldValueMetaData((byte) 8, false)));
        tmpMap.put(_Fields.PRICE, new FieldMetaData("price", (byte) 2,
                new StructMetaData((byte) 12, com.telmezo.cytadex.protocol.common.MVCurrencyAmount.class)));
        tmpMap.put(_Fields.FULL_PRICE, new FieldMetaData("fullPrice", (byte) 2,
                new StructMetaData((byte) 12, com.telmezo.cytadex.protocol.common.MVCurrencyAmount.class)));
        tmpMap.put(_Fields.FARE_INFO, new FieldMetaData("fareInfo", (byte) 2,
                new StructMetaData((byte) 12, com.telmezo.cytadex.protocol.ptb.activations.MVPTBFareInfo.class)));
        tmpMap.put(_Fields.CONTEXT, new FieldMetaData("context", (byte) 2,
                new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's global metadata registry under this class, so generic code
        // can find the field descriptions by struct class.
        FieldMetaData.addStructMetaDataMap(MVPTBGetPricesStationIntent.class, metaDataMap);
    }

    /**
     * Leaves every field unset: object fields null, both ints 0 with their is-set bits clear.
     */
    public MVPTBGetPricesStationIntent() {
    }

    /**
     * Fills the two fields not marked optional in the metadata. Only stopId needs an explicit
     * flag, because transitType's presence is its non-null value, so passing null leaves it unset.
     */
    public MVPTBGetPricesStationIntent(MVRouteType transitType, int stopId) {
        this();
        this.transitType = transitType;
        this.stopId = stopId;
        setStopIdIsSet();
    }

    /**
     * Copy constructor used by deepCopy. It copies the bit field first so both int flags carry
     * over, copies the ints and the enum and String references directly, and builds new
     * MVCurrencyAmount and MVPTBFareInfo instances through their own copy constructors rather than
     * sharing the originals.
     */
    public MVPTBGetPricesStationIntent(MVPTBGetPricesStationIntent other) {
        __isset_bitfield = other.__isset_bitfield;
        if (other.isSetTransitType()) {
            this.transitType = other.transitType;
        }
        this.stopId = other.stopId;
        this.destinationStopId = other.destinationStopId;
        if (other.isSetPrice()) {
            this.price = new MVCurrencyAmount(other.price);
        }
        if (other.isSetFullPrice()) {
            this.fullPrice = new MVCurrencyAmount(other.fullPrice);
        }
        if (other.isSetFareInfo()) {
            this.fareInfo = new MVPTBFareInfo(other.fareInfo);
        }
        if (other.isSetContext()) {
            this.context = other.context;
        }
    }

    /**
     * Java serialization hook. It writes the struct in Thrift compact form onto the object stream
     * in place of default field serialization and turns any TException into an IOException;
     * readObject must read the same form back.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a copy built by the copy constructor, so price, fullPrice and fareInfo are new
     * objects rather than shared references.
     */
    @Override
    public final TBase deepCopy() {
        return new MVPTBGetPricesStationIntent(this);
    }

    public final boolean isSetTransitType() {
        return this.transitType != null;
    }

    /**
     * Reads bit 0 of the shared bit field; assigning the public stopId field directly does not
     * change it.
     */
    public final boolean isSetStopId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Only ever sets the bit to true. No method here clears a single flag; clear() and readObject
     * reset the whole bit field instead.
     */
    public final void setStopIdIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    public final boolean isSetDestinationStopId() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    public final void setDestinationStopIdIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 1, true);
    }

    /**
     * Presence for object fields is just a null test, so setting price to null through the public
     * field or setFieldValue unsets it.
     */
    public final boolean isSetPrice() {
        return this.price != null;
    }

    public final boolean isSetFullPrice() {
        return this.fullPrice != null;
    }

    public final boolean isSetFareInfo() {
        return this.fareInfo != null;
    }

    public final boolean isSetContext() {
        return this.context != null;
    }

    /**
     * Compares field by field with presence rules. Two unset values match, one set and one unset
     * do not, and two set values are compared by value. stopId is the exception: its raw ints are
     * compared and its is-set bit is not consulted, so an object whose stopId was never set equals
     * one where it was explicitly set to 0.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof MVPTBGetPricesStationIntent)) {
            return false;
        }
        MVPTBGetPricesStationIntent other = (MVPTBGetPricesStationIntent) that;
        boolean this_present_transitType = isSetTransitType();
        boolean that_present_transitType = other.isSetTransitType();
        // Both null passes; exactly one null makes the second clause true and returns false; both
        // set falls through to transitType.equals.
        if ((this_present_transitType || that_present_transitType) && (!this_present_transitType || !that_present_transitType || !this.transitType.equals(other.transitType))) {
            return false;
        }
        if (this.stopId != other.stopId) {
            return false;
        }
        boolean this_present_destinationStopId = isSetDestinationStopId();
        boolean that_present_destinationStopId = other.isSetDestinationStopId();
        // A destinationStopId set on one side only is unequal even when both ints are 0, because
        // presence is checked before the values.
        if ((this_present_destinationStopId || that_present_destinationStopId) && (!this_present_destinationStopId || !that_present_destinationStopId || this.destinationStopId != other.destinationStopId)) {
            return false;
        }
        boolean this_present_price = isSetPrice();
        boolean that_present_price = other.isSetPrice();
        if ((this_present_price || that_present_price) && (!this_present_price || !that_present_price || !this.price.equals(other.price))) {
            return false;
        }
        boolean this_present_fullPrice = isSetFullPrice();
        boolean that_present_fullPrice = other.isSetFullPrice();
        if ((this_present_fullPrice || that_present_fullPrice) && (!this_present_fullPrice || !that_present_fullPrice || !this.fullPrice.equals(other.fullPrice))) {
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

    /**
     * Mixes each field's presence flag and, when present, its value into the builder in field id
     * order. stopId always contributes true followed by its value regardless of its bit, matching
     * how equals treats it.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_transitType = isSetTransitType();
        builder.append(present_transitType);
        if (present_transitType) {
            // Hashes the integer from getValue rather than the enum reference itself.
            builder.append(this.transitType.getValue());
        }
        builder.append(true);
        builder.append(this.stopId);
        boolean present_destinationStopId = isSetDestinationStopId();
        builder.append(present_destinationStopId);
        if (present_destinationStopId) {
            builder.append(this.destinationStopId);
        }
        boolean present_price = isSetPrice();
        builder.append(present_price);
        if (present_price) {
            builder.append(this.price);
        }
        boolean present_fullPrice = isSetFullPrice();
        builder.append(present_fullPrice);
        if (present_fullPrice) {
            builder.append(this.fullPrice);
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
     * Orders first by class name when the classes differ, then field by field in id order; the
     * first nonzero result wins. At each field an unset value sorts before a set one, because
     * Boolean false precedes true, and two set values are compared by value. For example, if both
     * have the same transitType and stopId but only the other has a destinationStopId,
     * Boolean.FALSE.compareTo(Boolean.TRUE) gives -1 and this sorts first. Unlike equals, stopId's
     * is-set bit takes part here.
     */
    @Override
    public final int compareTo(Object o) {
        // The cast comes before the class check, so an argument of an unrelated type throws
        // ClassCastException and the class-name comparison is reached only for subclass instances.
        MVPTBGetPricesStationIntent other = (MVPTBGetPricesStationIntent) o;
        int lastComparison;
        int lastComparison2;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison3 = Boolean.valueOf(isSetTransitType()).compareTo(Boolean.valueOf(other.isSetTransitType()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetTransitType() && (lastComparison2 = ((Comparable) this.transitType).compareTo(other.transitType)) != 0) {
            return lastComparison2;
        }
        int lastComparison4 = Boolean.valueOf(isSetStopId()).compareTo(Boolean.valueOf(other.isSetStopId()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetStopId() && (lastComparison = TBaseHelper.compareTo(this.stopId, other.stopId)) != 0) {
            return lastComparison;
        }
        int lastComparison5 = Boolean.valueOf(isSetDestinationStopId()).compareTo(Boolean.valueOf(other.isSetDestinationStopId()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isSetDestinationStopId()) {
            int lastComparison6 = TBaseHelper.compareTo(this.destinationStopId, other.destinationStopId);
            if (lastComparison6 != 0) {
                return lastComparison6;
            }
        }
        int lastComparison7 = Boolean.valueOf(isSetPrice()).compareTo(Boolean.valueOf(other.isSetPrice()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (isSetPrice()) {
            int lastComparison8 = this.price.compareTo(other.price);
            if (lastComparison8 != 0) {
                return lastComparison8;
            }
        }
        int lastComparison9 = Boolean.valueOf(isSetFullPrice()).compareTo(Boolean.valueOf(other.isSetFullPrice()));
        if (lastComparison9 != 0) {
            return lastComparison9;
        }
        if (isSetFullPrice()) {
            int lastComparison10 = this.fullPrice.compareTo(other.fullPrice);
            if (lastComparison10 != 0) {
                return lastComparison10;
            }
        }
        int lastComparison11 = Boolean.valueOf(isSetFareInfo()).compareTo(Boolean.valueOf(other.isSetFareInfo()));
        if (lastComparison11 != 0) {
            return lastComparison11;
        }
        if (isSetFareInfo()) {
            int lastComparison12 = this.fareInfo.compareTo(other.fareInfo);
            if (lastComparison12 != 0) {
                return lastComparison12;
            }
        }
        int lastComparison13 = Boolean.valueOf(isSetContext()).compareTo(Boolean.valueOf(other.isSetContext()));
        if (lastComparison13 != 0) {
            return lastComparison13;
        }
        if (isSetContext()) {
            // String.compareTo orders by UTF-16 code units, so the result is case-sensitive and
            // lexicographic.
            int lastComparison14 = this.context.compareTo(other.context);
            if (lastComparison14 != 0) {
                return lastComparison14;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Dispatches to the standard or tuple scheme chosen by the protocol's getScheme(); the factory
     * creates a new scheme object on every call.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Mirrors read: the protocol picks the scheme, and that scheme decides which fields go on the
     * wire.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * transitType and stopId are always printed, stopId even when its bit is unset; every other
     * field appears only when set, each preceded by a comma. For example, transitType null and
     * stopId 5 with nothing else set gives MVPTBGetPricesStationIntent(transitType:null,
     * stopId:5).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVPTBGetPricesStationIntent(");
        sb.append("transitType:");
        if (this.transitType == null) {
            sb.append("null");
        } else {
            sb.append(this.transitType);
        }
        sb.append(", ");
        sb.append("stopId:");
        sb.append(this.stopId);
        if (isSetDestinationStopId()) {
            sb.append(", ");
            sb.append("destinationStopId:");
            sb.append(this.destinationStopId);
        }
        if (isSetPrice()) {
            sb.append(", ");
            sb.append("price:");
            if (this.price == null) {
                sb.append("null");
            } else {
                sb.append(this.price);
            }
        }
        if (isSetFullPrice()) {
            sb.append(", ");
            sb.append("fullPrice:");
            if (this.fullPrice == null) {
                sb.append("null");
            } else {
                sb.append(this.fullPrice);
            }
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
        if (isSetContext()) {
            sb.append(", ");
            sb.append("context:");
            if (this.context == null) {
                sb.append("null");
            } else {
                sb.append(this.context);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Counterpart of writeObject. The bit field is zeroed first so the int flags end up set only
     * for fields actually present in the compact stream, then the scheme read fills the fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Maps each wire field id and name to a constant. The ids here must stay in step with the
     * field descriptors, the switch in findByThriftId and the cases in both scheme readers.
     */
    public static enum _Fields implements TFieldIdEnum {
        TRANSIT_TYPE((short) 1, "transitType"),
        STOP_ID((short) 2, "stopId"),
        DESTINATION_STOP_ID((short) 3, "destinationStopId"),
        PRICE((short) 4, "price"),
        FULL_PRICE((short) 5, "fullPrice"),
        FARE_INFO((short) 6, "fareInfo"),
        CONTEXT((short) 7, "context"),
        ;

        /**
         * Filled once in the static block from every constant, so findByName is a single map
         * lookup and returns null for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Reverse lookup from a wire id; an id outside 1 to 7 yields null, which fieldForId passes
         * straight back to its caller.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TRANSIT_TYPE;
                case 2:
                    return STOP_ID;
                case 3:
                    return DESTINATION_STOP_ID;
                case 4:
                    return PRICE;
                case 5:
                    return FULL_PRICE;
                case 6:
                    return FARE_INFO;
                case 7:
                    return CONTEXT;
                default:
                    return null;
            }
        }

        /**
         * Strict variant of findByThriftId: for example, id 8 throws IllegalArgumentException with
         * the message Field 8 doesn't exist!
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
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
     * Each getScheme call returns a new standard scheme instance.
     */
    public static final class MVPTBGetPricesStationIntentStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVPTBGetPricesStationIntentStandardScheme();
        }
    }

    /**
     * Tagged encoding: every field is written with its type and id, and the struct ends with a
     * stop field, so a reader can skip fields it doesn't recognise.
     */
    public static final class MVPTBGetPricesStationIntentStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVPTBGetPricesStationIntent struct = (MVPTBGetPricesStationIntent) base;
            iprot.readStructBegin();
            // Loops until the stop field, whose type byte is 0; each pass handles one field header
            // and its value.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Fields are matched first by id, then by expected type. A known id with a
                // different type, or an unknown id, is skipped with TProtocolUtil.skip so the rest
                // of the struct can still be read. Fields absent from the stream keep whatever
                // value the object already held.
                switch (schemeField.id) {
                    case 1:
                        if (b == 8) {
                            // The is-set state of transitType comes entirely from the reference
                            // findByValue returns.
                            struct.transitType = MVRouteType.findByValue(iprot.readI32());
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            break;
                        }
                    case 2:
                        if (b == 8) {
                            struct.stopId = iprot.readI32();
                            // Assigning the int alone would not register presence, so each int
                            // read is followed by its set...IsSet call.
                            struct.setStopIdIsSet();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            break;
                        }
                    case 3:
                        if (b == 8) {
                            struct.destinationStopId = iprot.readI32();
                            struct.setDestinationStopIdIsSet();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            break;
                        }
                    case 4:
                        if (b == 12) {
                            // A new nested object is created before reading, replacing any price
                            // the struct held rather than merging into it.
                            struct.price = new MVCurrencyAmount();
                            struct.price.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            break;
                        }
                    case 5:
                        if (b == 12) {
                            struct.fullPrice = new MVCurrencyAmount();
                            struct.fullPrice.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            break;
                        }
                    case 6:
                        if (b == 12) {
                            struct.fareInfo = new MVPTBFareInfo();
                            struct.fareInfo.read(iprot);
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            break;
                        }
                    case 7:
                        if (b == 11) {
                            struct.context = iprot.readString();
                            break;
                        } else {
                            TProtocolUtil.skip(iprot, b);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, b);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes transitType only when non-null, and stopId unconditionally, even with its bit
         * clear, so an unset stopId goes out as whatever the int holds. destinationStopId is
         * written only when its bit is set, and the remaining fields only when non-null.
         */
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVPTBGetPricesStationIntent struct = (MVPTBGetPricesStationIntent) base;
            oprot.writeStructBegin(null);
            if (struct.transitType != null) {
                oprot.writeFieldBegin(MVPTBGetPricesStationIntent.transitType_field_desc);
                oprot.writeI32(struct.transitType.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(MVPTBGetPricesStationIntent.stopId_field_desc);
            oprot.writeI32(struct.stopId);
            oprot.writeFieldEnd();
            if (struct.isSetDestinationStopId()) {
                oprot.writeFieldBegin(MVPTBGetPricesStationIntent.destinationStopId_field_desc);
                oprot.writeI32(struct.destinationStopId);
                oprot.writeFieldEnd();
            }
            if (struct.price != null && struct.isSetPrice()) {
                oprot.writeFieldBegin(MVPTBGetPricesStationIntent.price_field_desc);
                struct.price.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.fullPrice != null && struct.isSetFullPrice()) {
                oprot.writeFieldBegin(MVPTBGetPricesStationIntent.fullPrice_field_desc);
                struct.fullPrice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.fareInfo != null && struct.isSetFareInfo()) {
                oprot.writeFieldBegin(MVPTBGetPricesStationIntent.fareInfo_field_desc);
                struct.fareInfo.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.context != null && struct.isSetContext()) {
                oprot.writeFieldBegin(MVPTBGetPricesStationIntent.context_field_desc);
                oprot.writeString(struct.context);
                oprot.writeFieldEnd();
            }
            // The reader's loop returns only on this stop field, so it must close every struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Supplies a new tuple scheme per call; read and write use it only when the protocol reports
     * TupleScheme as its scheme.
     */
    public static final class MVPTBGetPricesStationIntentTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVPTBGetPricesStationIntentTupleScheme();
        }
    }

    /**
     * Positional encoding: a 7-bit presence set followed by the present values in field id order,
     * with no ids or types, so writer and reader must agree exactly on bit positions and order.
     */
    public static final class MVPTBGetPricesStationIntentTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPTBGetPricesStationIntent struct = (MVPTBGetPricesStationIntent) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit n marks field id n+1. For example, with only transitType and stopId set, bits 0
            // and 1 are on and the values that follow are two i32s: transitType's integer, then
            // stopId.
            BitSet optionals = new BitSet();
            if (struct.isSetTransitType()) {
                optionals.set(0);
            }
            if (struct.isSetStopId()) {
                optionals.set(1);
            }
            if (struct.isSetDestinationStopId()) {
                optionals.set(2);
            }
            if (struct.isSetPrice()) {
                optionals.set(3);
            }
            if (struct.isSetFullPrice()) {
                optionals.set(4);
            }
            if (struct.isSetFareInfo()) {
                optionals.set(5);
            }
            if (struct.isSetContext()) {
                optionals.set(6);
            }
            // Width 7 matches readBitSet(7) in read, so adding a field means changing both.
            oprot.writeBitSet(optionals, 7);
            if (struct.isSetTransitType()) {
                oprot.writeI32(struct.transitType.getValue());
            }
            // Unlike the standard scheme, stopId is sent here only when its bit is set.
            if (struct.isSetStopId()) {
                oprot.writeI32(struct.stopId);
            }
            if (struct.isSetDestinationStopId()) {
                oprot.writeI32(struct.destinationStopId);
            }
            if (struct.isSetPrice()) {
                struct.price.write(oprot);
            }
            if (struct.isSetFullPrice()) {
                struct.fullPrice.write(oprot);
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
            MVPTBGetPricesStationIntent struct = (MVPTBGetPricesStationIntent) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 7-bit presence set, then consumes values strictly in the order write
            // produced them. A field whose bit is clear is left untouched in the struct rather
            // than cleared.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.transitType = MVRouteType.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.stopId = iprot.readI32();
                struct.setStopIdIsSet();
            }
            if (incoming.get(2)) {
                struct.destinationStopId = iprot.readI32();
                struct.setDestinationStopIdIsSet();
            }
            if (incoming.get(3)) {
                struct.price = new MVCurrencyAmount();
                struct.price.read(iprot);
            }
            if (incoming.get(4)) {
                struct.fullPrice = new MVCurrencyAmount();
                struct.fullPrice.read(iprot);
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
        // Returns null for an id outside 1 to 7, as findByThriftId does.
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Routes a generic field constant to its own presence test. A null argument throws
     * NullPointerException from the enum switch, and the trailing IllegalStateException applies
     * only to a constant with no case here.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case TRANSIT_TYPE: return isSetTransitType();
            case STOP_ID: return isSetStopId();
            case DESTINATION_STOP_ID: return isSetDestinationStopId();
            case PRICE: return isSetPrice();
            case FULL_PRICE: return isSetFullPrice();
            case FARE_INFO: return isSetFareInfo();
            case CONTEXT: return isSetContext();
        }
        throw new IllegalStateException();
    }

    /**
     * Returns the raw value regardless of presence; the two ints come back boxed as Integer, so an
     * unset stopId reads as 0, not null.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case TRANSIT_TYPE: return this.transitType;
            case STOP_ID: return this.stopId;
            case DESTINATION_STOP_ID: return this.destinationStopId;
            case PRICE: return this.price;
            case FULL_PRICE: return this.fullPrice;
            case FARE_INFO: return this.fareInfo;
            case CONTEXT: return this.context;
        }
        throw new IllegalStateException();
    }

    /**
     * Casts the value to the field's own type, so a wrong type throws ClassCastException. A null
     * Integer for STOP_ID or DESTINATION_STOP_ID throws NullPointerException on unboxing before
     * the flag is touched, while null for an object field unsets it. Int assignments also set
     * their is-set bit.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case TRANSIT_TYPE: this.transitType = (MVRouteType) value; break;
            case STOP_ID: this.stopId = (Integer) value; setStopIdIsSet(); break;
            case DESTINATION_STOP_ID: this.destinationStopId = (Integer) value; setDestinationStopIdIsSet(); break;
            case PRICE: this.price = (MVCurrencyAmount) value; break;
            case FULL_PRICE: this.fullPrice = (MVCurrencyAmount) value; break;
            case FARE_INFO: this.fareInfo = (MVPTBFareInfo) value; break;
            case CONTEXT: this.context = (String) value; break;
        }
    }

    /**
     * Returns the object to the no-arg-constructor state: object fields null and ints 0, with both
     * is-set bits cleared by zeroing the whole byte.
     */
    @Override
    public void clear() {
        this.transitType = null;
        this.stopId = 0;
        this.destinationStopId = 0;
        this.price = null;
        this.fullPrice = null;
        this.fareInfo = null;
        this.context = null;
        this.__isset_bitfield = 0;
    }
}
