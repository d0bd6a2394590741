/*
 * Holds two enum values, pickup and dropoff, and two optional strings, phoneNumber and
 * additionalContact, as a Thrift struct, and moves it to and from Thrift protocols and Java
 * serialization. read and write choose a scheme from the static schemes map by the protocol's
 * scheme class. StandardScheme writes tagged fields ended by a stop marker. TupleScheme writes a
 * four-bit presence mask followed by the set values in field order. A field counts as set exactly
 * when its reference is non-null, and equals, hashCode, compareTo, toString and both schemes all
 * use that test.
 */
package com.telmezo.cytadex.protocol.gtfs;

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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;

/**
 * Fields are public and may be assigned directly, and null means unset. Comparable is raw, so
 * compareTo casts its argument and throws ClassCastException for any other type.
 */
public class MVStopEmbarkation implements TBase, Serializable, Cloneable, Comparable {
    private _Fields[] optionals;
    public MVStopEmbarkationType pickup;
    public MVStopEmbarkationType dropoff;
    public String phoneNumber;
    public String additionalContact;
    /**
     * Filled once in the static block below as an unmodifiable EnumMap that gives each field's
     * name, requirement and value type.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Descriptors used by StandardScheme.write. Type 8 is Thrift's I32, used for the enum values,
     * and 11 is its STRING. The short is the field id that read() switches on, so the ids must
     * stay equal to those in _Fields and in read().
     */
    public static final TField PICKUP_FIELD_DESC = new TField("pickup", (byte) 8, (short) 1);
    public static final TField DROPOFF_FIELD_DESC = new TField("dropoff", (byte) 8, (short) 2);
    public static final TField PHONE_NUMBER_FIELD_DESC = new TField("phoneNumber", (byte) 11, (short) 3);
    public static final TField ADDITIONAL_CONTACT_FIELD_DESC = new TField("additionalContact", (byte) 11, (short) 4);

    /**
     * Raw map from scheme class to SchemeFactory, filled in the static block; read and write look
     * up a factory here on every call.
     */
    public static final HashMap schemes = new HashMap();

    /**
     * Leaves all four fields null, so a new instance reports nothing set and writes an empty
     * struct.
     */
    public MVStopEmbarkation() {
        this.optionals = new _Fields[]{_Fields.PHONE_NUMBER, _Fields.ADDITIONAL_CONTACT};
    }

    /**
     * Sets only the two enum fields; passing null for either leaves it unset.
     */
    public MVStopEmbarkation(MVStopEmbarkationType pickup, MVStopEmbarkationType dropoff) {
        this();
        this.pickup = pickup;
        this.dropoff = dropoff;
    }

    /**
     * Copies each set field by reference. Strings are immutable and enum constants are shared, so
     * the copy cannot be changed through the source. A null argument throws NullPointerException
     * at the first isSet call.
     */
    public MVStopEmbarkation(MVStopEmbarkation embarkation) {
        this.optionals = new _Fields[]{_Fields.PHONE_NUMBER, _Fields.ADDITIONAL_CONTACT};
        if (embarkation.isSetPickup()) {
            this.pickup = embarkation.pickup;
        }
        if (embarkation.isSetDropoff()) {
            this.dropoff = embarkation.dropoff;
        }
        if (embarkation.isSetPhoneNumber()) {
            this.phoneNumber = embarkation.phoneNumber;
        }
        if (embarkation.isSetAdditionalContact()) {
            this.additionalContact = embarkation.additionalContact;
        }
    }

    @Override
    public final TBase deepCopy() {
        // Uses the copy constructor, so the result equals this object under equals and hashCode.
        return new MVStopEmbarkation(this);
    }

    /**
     * Reached through schemes for protocols that report the standard scheme class; each call
     * builds a new scheme, which holds no state.
     */
    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            // Reads fields until the STOP marker, type 0. A field absent from the stream keeps
            // whatever value the struct already had, so reading into a used instance can mix old
            // and new values unless clear() ran first.
            MVStopEmbarkation struct = (MVStopEmbarkation) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    return;
                }
                // Each known id is taken only with its expected wire type. A field with an unknown
                // id or a mismatched type is skipped whole by TProtocolUtil.skip, so input
                // carrying extra or retyped fields still parses.
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        // The I32 on the wire is turned back into an enum constant by
                        // MVStopEmbarkationType.findByValue.
                        struct.pickup = MVStopEmbarkationType.findByValue(iprot.readI32());
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.dropoff = MVStopEmbarkationType.findByValue(iprot.readI32());
                        break;
                    case (short) 3:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.phoneNumber = iprot.readString();
                        break;
                    case (short) 4:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.additionalContact = iprot.readString();
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Closes the field before the next readFieldBegin, including after a skip.
                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVStopEmbarkation struct = (MVStopEmbarkation) base;
            TField firstField = MVStopEmbarkation.PICKUP_FIELD_DESC;
            oprot.writeStructBegin(null);
            // An unset field is left out entirely rather than written as an empty value, so a
            // reader sees it as absent and keeps its prior value.
            if (struct.pickup != null) {
                oprot.writeFieldBegin(MVStopEmbarkation.PICKUP_FIELD_DESC);
                oprot.writeI32(struct.pickup.getValue());
                oprot.writeFieldEnd();
            }
            if (struct.dropoff != null) {
                oprot.writeFieldBegin(MVStopEmbarkation.DROPOFF_FIELD_DESC);
                oprot.writeI32(struct.dropoff.getValue());
                oprot.writeFieldEnd();
            }
            if (struct.phoneNumber != null && struct.isSetPhoneNumber()) {
                oprot.writeFieldBegin(MVStopEmbarkation.PHONE_NUMBER_FIELD_DESC);
                oprot.writeString(struct.phoneNumber);
                oprot.writeFieldEnd();
            }
            if (struct.additionalContact != null && struct.isSetAdditionalContact()) {
                oprot.writeFieldBegin(MVStopEmbarkation.ADDITIONAL_CONTACT_FIELD_DESC);
                oprot.writeString(struct.additionalContact);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the struct. read() loops until it sees this marker, so without
            // it a reader would go on into whatever bytes follow.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Compact positional form with no field ids or types on the wire, so writer and reader must
     * agree exactly on bit positions and value order. For example, if only pickup and phoneNumber
     * are set, bits 0 and 2 are set, and one I32 and one string follow.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVStopEmbarkation struct = (MVStopEmbarkation) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit per field, telling which fields follow
            BitSet optionals = new BitSet();
            if (struct.isSetPickup()) {
                optionals.set(0);
            }
            if (struct.isSetDropoff()) {
                optionals.set(1);
            }
            if (struct.isSetPhoneNumber()) {
                optionals.set(2);
            }
            if (struct.isSetAdditionalContact()) {
                optionals.set(3);
            }
            // Exactly four bits are written, one per field, matching readBitSet(4) in read().
            oprot.writeBitSet(optionals, 4);
            // Values follow in bit order, and the reader takes the next value for each set bit in
            // turn, so changing this order breaks reading.
            if (struct.isSetPickup()) {
                oprot.writeI32(struct.pickup.getValue());
            }
            if (struct.isSetDropoff()) {
                oprot.writeI32(struct.dropoff.getValue());
            }
            if (struct.isSetPhoneNumber()) {
                oprot.writeString(struct.phoneNumber);
            }
            if (struct.isSetAdditionalContact()) {
                oprot.writeString(struct.additionalContact);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVStopEmbarkation struct = (MVStopEmbarkation) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the four-bit mask. For each clear bit no value is read and that field keeps
            // its prior value.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.pickup = MVStopEmbarkationType.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.dropoff = MVStopEmbarkationType.findByValue(iprot.readI32());
            }
            if (incoming.get(2)) {
                struct.phoneNumber = iprot.readString();
            }
            if (incoming.get(3)) {
                struct.additionalContact = iprot.readString();
            }
        }
    }

    /**
     * Maps each field to its Thrift id and wire name. Ids 1 to 4 must match the TField descriptors
     * and the case labels in both schemes.
     */
    public enum _Fields implements TFieldIdEnum {
        PICKUP((short) 1, "pickup"),
        DROPOFF((short) 2, "dropoff"),
        PHONE_NUMBER((short) 3, "phoneNumber"),
        ADDITIONAL_CONTACT((short) 4, "additionalContact");
        
        /**
         * Filled by the static block below from every constant, keyed by wire name, for example
         * "phoneNumber".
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
         * Returns null for any id outside 1 to 4, so callers can pass over unknown ids;
         * findByThriftIdOrThrow turns that null into an IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PICKUP;
                case 2:
                    return DROPOFF;
                case 3:
                    return PHONE_NUMBER;
                case 4:
                    return ADDITIONAL_CONTACT;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Exact, case-sensitive lookup by wire name; an unknown name gives null.
         */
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

    static {
        // These two classes are the only keys. A protocol whose key is neither makes schemes.get
        // return null, and read() or write() then throw NullPointerException.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // Requirement byte 3 is Thrift's default requirement, used for the two enum fields, and 2
        // is optional, used for the two strings. Value type 16 marks an enum and 11 a string.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.PICKUP, new FieldMetaData("pickup", (byte) 3, new EnumMetaData((byte) 16, MVStopEmbarkationType.class)));
        tmpMap.put(_Fields.DROPOFF, new FieldMetaData("dropoff", (byte) 3, new EnumMetaData((byte) 16, MVStopEmbarkationType.class)));
        tmpMap.put(_Fields.PHONE_NUMBER, new FieldMetaData("phoneNumber", (byte) 2, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.ADDITIONAL_CONTACT, new FieldMetaData("additionalContact", (byte) 2, new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally under this class, so generic Thrift code can find the field
        // metadata by class.
        FieldMetaData.addStructMetaDataMap(MVStopEmbarkation.class, metaDataMap);
    }

    /**
     * Presence is nullness: assigning null unsets a field, and there is no separate flag to keep
     * in step.
     */
    public final boolean isSetPickup() {
        return this.pickup != null;
    }

    public final boolean isSetDropoff() {
        return this.dropoff != null;
    }

    public final boolean isSetPhoneNumber() {
        return this.phoneNumber != null;
    }

    public final boolean isSetAdditionalContact() {
        return this.additionalContact != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVStopEmbarkation) {
            return isEqualTo((MVStopEmbarkation) that);
        }
        return false;
    }

    /**
     * When a field is unset on both sides it counts as equal, but a field set on only one side
     * makes the structs unequal. For example, two instances with the same pickup constant and
     * everything else null are equal, but giving one of them a phoneNumber makes them differ.
     */
    public final boolean isEqualTo(MVStopEmbarkation that) {
        if (that == null) {
            return false;
        }
        boolean this_present_pickup = isSetPickup();
        boolean that_present_pickup = that.isSetPickup();
        if (this_present_pickup || that_present_pickup) {
            if (!this_present_pickup || !that_present_pickup) {
                return false;
            }
            if (!this.pickup.equals(that.pickup)) {
                return false;
            }
        }
        // The presence variables are reused for each later field, so here they hold dropoff's
        // state, not pickup's.
        this_present_pickup = isSetDropoff();
        that_present_pickup = that.isSetDropoff();
        if (this_present_pickup || that_present_pickup) {
            if (!this_present_pickup || !that_present_pickup) {
                return false;
            }
            if (!this.dropoff.equals(that.dropoff)) {
                return false;
            }
        }
        this_present_pickup = isSetPhoneNumber();
        that_present_pickup = that.isSetPhoneNumber();
        if (this_present_pickup || that_present_pickup) {
            if (!this_present_pickup || !that_present_pickup) {
                return false;
            }
            if (!this.phoneNumber.equals(that.phoneNumber)) {
                return false;
            }
        }
        this_present_pickup = isSetAdditionalContact();
        that_present_pickup = that.isSetAdditionalContact();
        if (this_present_pickup || that_present_pickup) {
            if (!this_present_pickup || !that_present_pickup) {
                return false;
            }
            if (!this.additionalContact.equals(that.additionalContact)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean present_pickup;
        HashCodeBuilder builder = new HashCodeBuilder();
        if (isSetPickup()) {
            present_pickup = true;
        } else {
            present_pickup = false;
        }
        builder.appendBoolean(present_pickup);
        if (present_pickup) {
            builder.append(this.pickup.getValue());
        }
        if (isSetDropoff()) {
            present_pickup = true;
        } else {
            present_pickup = false;
        }
        builder.appendBoolean(present_pickup);
        if (present_pickup) {
            builder.append(this.dropoff.getValue());
        }
        if (isSetPhoneNumber()) {
            present_pickup = true;
        } else {
            present_pickup = false;
        }
        builder.appendBoolean(present_pickup);
        if (present_pickup) {
            builder.append(this.phoneNumber);
        }
        if (isSetAdditionalContact()) {
            present_pickup = true;
        } else {
            present_pickup = false;
        }
        builder.appendBoolean(present_pickup);
        if (present_pickup) {
            builder.append(this.additionalContact);
        }
        return builder.total;
    }

    /**
     * Compares field by field in id order. An unset field sorts before a set one, because Boolean
     * false compares below true; when both are set, the values decide. For example, if this has
     * pickup set and other does not, Boolean.TRUE.compareTo(FALSE) gives 1, so this sorts after.
     * Enums compare by declaration order, and strings compare lexicographically.
     */
    @Override
    public final int compareTo(Object o) {
        MVStopEmbarkation other = (MVStopEmbarkation) o;
        if (getClass().equals(other.getClass())) {
            int lastComparison = Boolean.valueOf(isSetPickup()).compareTo(Boolean.valueOf(other.isSetPickup()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPickup()) {
                lastComparison = this.pickup.compareTo(other.pickup);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetDropoff()).compareTo(Boolean.valueOf(other.isSetDropoff()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDropoff()) {
                lastComparison = this.dropoff.compareTo(other.dropoff);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPhoneNumber()).compareTo(Boolean.valueOf(other.isSetPhoneNumber()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPhoneNumber()) {
                lastComparison = this.phoneNumber.compareTo(other.phoneNumber);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetAdditionalContact()).compareTo(Boolean.valueOf(other.isSetAdditionalContact()));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetAdditionalContact()) {
                lastComparison = this.additionalContact.compareTo(other.additionalContact);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        // Reached only when the runtime classes differ, as with a subclass, and such objects are
        // ordered by class name.
        return getClass().getName().compareTo(other.getClass().getName());
    }

    /**
     * Dispatches to StandardScheme or TupleScheme by the protocol's scheme class: TTupleProtocol
     * reports the tuple scheme, and other protocols report the standard one.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same dispatch as read, so a value written with one kind of protocol must be read
     * back with the same kind.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVStopEmbarkation(");
        sb.append("pickup:");
        if (this.pickup == null) {
            sb.append("null");
        } else {
            sb.append(this.pickup);
        }
        sb.append(", ");
        sb.append("dropoff:");
        if (this.dropoff == null) {
            sb.append("null");
        } else {
            sb.append(this.dropoff);
        }
        if (isSetPhoneNumber()) {
            sb.append(", ");
            sb.append("phoneNumber:");
            if (this.phoneNumber == null) {
                sb.append("null");
            } else {
                sb.append(this.phoneNumber);
            }
        }
        if (isSetAdditionalContact()) {
            sb.append(", ");
            sb.append("additionalContact:");
            if (this.additionalContact == null) {
                sb.append("null");
            } else {
                sb.append(this.additionalContact);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization writes the struct with Thrift's compact protocol straight onto the object
     * stream. TException is wrapped in IOException because writeObject may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirror of writeObject, so it must use the same compact protocol. Java deserialization does
     * not run this class's constructors, so the fields start null and read fills only those
     * present in the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null field throws NullPointerException from the switch, and a TFieldIdEnum of another
     * struct throws ClassCastException at the cast; every _Fields constant has its own case.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PICKUP: return isSetPickup();
            case DROPOFF: return isSetDropoff();
            case PHONE_NUMBER: return isSetPhoneNumber();
            case ADDITIONAL_CONTACT: return isSetAdditionalContact();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PICKUP: return this.pickup;
            case DROPOFF: return this.dropoff;
            case PHONE_NUMBER: return this.phoneNumber;
            case ADDITIONAL_CONTACT: return this.additionalContact;
        }
        throw new IllegalStateException();
    }

    /**
     * Casts value to the field's type, so a value of the wrong type throws ClassCastException, and
     * a null value unsets the field.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case PICKUP: this.pickup = (MVStopEmbarkationType) value; break;
            case DROPOFF: this.dropoff = (MVStopEmbarkationType) value; break;
            case PHONE_NUMBER: this.phoneNumber = (String) value; break;
            case ADDITIONAL_CONTACT: this.additionalContact = (String) value; break;
        }
    }

    @Override
    public void clear() {
        this.pickup = null;
        this.dropoff = null;
        this.phoneNumber = null;
        this.additionalContact = null;
    }
}
