/*
 * Holds a weekly subscription proposal, made of a string id and an MVTodDaysOfWeek struct, and
 * moves it to and from Thrift protocols. read and write look up a scheme factory in SCHEMES by the
 * protocol's scheme class. A standard protocol goes through the field-tagged
 * ProposalStandardScheme and a tuple protocol through the bitset-prefixed ProposalTupleScheme. A
 * field counts as present when it is non-null, and both schemes, the copy constructor, equals,
 * hashCode and compareTo share that rule. Java serialization is sent through the same Thrift path
 * using the compact protocol.
 */
package com.telmezo.cytadex.protocol.tod.shuttles;

import com.telmezo.cytadex.protocol.tod.passenger.MVTodDaysOfWeek;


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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVTodWeeklySubscriptionProposal implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptor written before the id value: Thrift type 11 is string, and 1 is the field id a
     * reader matches on.
     */
    public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
    /**
     * Type 12 marks a nested struct; field id 2 ties it to availableDays on the wire.
     */
    public static final TField AVAILABLE_DAYS_FIELD_DESC = new TField("availableDays", (byte) 12, (short) 2);
    /**
     * Keyed by scheme class and filled in the static block; if a protocol reports a scheme not put
     * here, read and write get null and fail with a NullPointerException.
     */
    public static final HashMap SCHEMES = new HashMap<>();
    /**
     * Set once in the static block, wrapped unmodifiable.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; both write paths then leave it out.
     */
    public MVTodDaysOfWeek availableDays;
    public String id;

    /**
     * Maps each wire field id and name to a constant, for the generic TBase accessors further
     * down.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        AVAILABLE_DAYS((short) 2, "availableDays");
        
        /**
         * Filled from every constant by the static block below, so findByName covers both fields
         * and gives null for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator<_Fields> it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields field = it.next();
                byName.put(field.getFieldName(), field);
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
         * Checks ids directly rather than through a map: 1 gives ID, 2 gives AVAILABLE_DAYS, and
         * any other id, e.g. 7, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return ID;
            }
            if (fieldId != 2) {
                return null;
            }
            return AVAILABLE_DAYS;
        }

        /**
         * For callers that treat an unknown id as an error; e.g. 3 throws with a message naming
         * field 3.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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
        public final IScheme getScheme() {
            return new ProposalStandardScheme();
        }
    }

    /**
     * Each field carries its own id and type on the wire, so fields may come in any order and
     * unknown ones can be skipped.
     */
    public static final class ProposalStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase struct) throws TException {
            MVTodWeeklySubscriptionProposal tod = (MVTodWeeklySubscriptionProposal) struct;
            iprot.readStructBegin();
            // Runs until the stop marker, whose type is 0.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                byte b = schemeField.type;
                if (b == 0) {
                    break;
                }
                short s = schemeField.id;
                // A known id with a mismatched type, e.g. id 1 arriving as type 12, is skipped
                // rather than read, and the field keeps whatever value it already had.
                if (s != 1) {
                    if (s != 2) {
                        TProtocolUtil.skip(iprot, b);
                    } else if (b == 12) {
                        // A fresh struct is built on each read, so an earlier availableDays is
                        // replaced, not merged.
                        tod.availableDays = new MVTodDaysOfWeek();
                        tod.availableDays.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, b);
                    }
                } else if (b == 11) {
                    tod.id = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, b);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase struct) throws TException {
            MVTodWeeklySubscriptionProposal tod = (MVTodWeeklySubscriptionProposal) struct;
            oprot.writeStructBegin(null);
            // Unset fields are not written at all, so a reader sees them as absent.
            if (tod.id != null) {
                oprot.writeFieldBegin(MVTodWeeklySubscriptionProposal.ID_FIELD_DESC);
                oprot.writeString(tod.id);
                oprot.writeFieldEnd();
            }
            if (tod.availableDays != null) {
                oprot.writeFieldBegin(MVTodWeeklySubscriptionProposal.AVAILABLE_DAYS_FIELD_DESC);
                tod.availableDays.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop above.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new ProposalTupleScheme();
        }
    }

    /**
     * Writes no field headers, so both sides must agree on field order; only a two-bit presence
     * mask comes before the values.
     */
    public static final class ProposalTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase struct) throws TException {
            MVTodWeeklySubscriptionProposal tod = (MVTodWeeklySubscriptionProposal) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks id as present, bit 1 marks availableDays as present.
            BitSet optionals = new BitSet();
            if (tod.isSetId()) {
                optionals.set(0);
            }
            if (tod.isSetAvailableDays()) {
                optionals.set(1);
            }
            // Writes exactly two bits, matching readBitSet(2) in read.
            oprot.writeBitSet(optionals, 2);
            if (tod.isSetId()) {
                oprot.writeString(tod.id);
            }
            if (tod.isSetAvailableDays()) {
                tod.availableDays.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase struct) throws TException {
            MVTodWeeklySubscriptionProposal tod = (MVTodWeeklySubscriptionProposal) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values follow in the order written, id then availableDays; a field whose bit is
            // clear is left as it was.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                tod.id = iprot.readString();
            }
            if (incoming.get(1)) {
                tod.availableDays = new MVTodDaysOfWeek();
                tod.availableDays.read(iprot);
            }
        }
    }

    static {
        // Registers both schemes so read and write can dispatch on the protocol.
        SCHEMES.put(StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement byte 3 is Thrift's default requirement, neither required nor optional.
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.AVAILABLE_DAYS, new FieldMetaData("availableDays", (byte) 3, new StructMetaData((byte) 12, MVTodDaysOfWeek.class)));
        Map<_Fields, FieldMetaData> unmodifiableMap = Collections.unmodifiableMap(tmpMap);
        metaDataMap = unmodifiableMap;
        // Registers the metadata under this class so Thrift's metadata lookups can find it.
        FieldMetaData.addStructMetaDataMap(MVTodWeeklySubscriptionProposal.class, unmodifiableMap);
    }

    /**
     * Java deserialization reads the Thrift compact encoding straight from the stream, and any
     * TException comes out as an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Must stay in step with readObject, since both use the compact protocol.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public MVTodWeeklySubscriptionProposal() {
    }

    /**
     * Stores the arguments as given, without copying; a null argument leaves that field unset.
     */
    public MVTodWeeklySubscriptionProposal(String id, MVTodDaysOfWeek availableDays) {
        this();
        this.id = id;
        this.availableDays = availableDays;
    }

    /**
     * id is shared as is, while availableDays is rebuilt through the MVTodDaysOfWeek constructor
     * that takes another instance rather than sharing the same object.
     */
    public MVTodWeeklySubscriptionProposal(MVTodWeeklySubscriptionProposal other) {
        if (other.isSetId()) {
            this.id = other.id;
        }
        if (other.isSetAvailableDays()) {
            this.availableDays = new MVTodDaysOfWeek(other.availableDays);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVTodWeeklySubscriptionProposal(this);
    }

    public final boolean isSetId() {
        return this.id != null;
    }

    public final boolean isSetAvailableDays() {
        return this.availableDays != null;
    }

    /**
     * Orders first by class name, then for each field in turn puts unset before set, then compares
     * values; e.g. a proposal with a null id sorts before one with id "a", whatever their days.
     */
    @Override
    public final int compareTo(Object other) {
        int lastComparison;
        MVTodWeeklySubscriptionProposal typedOther = (MVTodWeeklySubscriptionProposal) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison2 = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(typedOther.isSetId()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // Reached only when both ids are set or both unset, so compareTo is called on a set id
        // only when the other id is set too.
        if (isSetId() && (lastComparison = this.id.compareTo(typedOther.id)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = Boolean.valueOf(isSetAvailableDays()).compareTo(Boolean.valueOf(typedOther.isSetAvailableDays()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetAvailableDays() && (lastComparison3 = this.availableDays.compareTo(typedOther.availableDays)) != 0) {
            return lastComparison3;
        }
        return 0;
    }

    /**
     * Picks the scheme from the protocol's scheme class, so the same call handles both encodings.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Null fields print as "null", and availableDays prints through its own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTodWeeklySubscriptionProposal(");
        sb.append("id:");
        String str = this.id;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        sb.append(", ");
        sb.append("availableDays:");
        MVTodDaysOfWeek days = this.availableDays;
        if (days == null) {
            sb.append("null");
        } else {
            sb.append(days);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Equal when each field is unset on both sides, or set on both with equal values; any object
     * not of this type is unequal.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVTodWeeklySubscriptionProposal) {
            MVTodWeeklySubscriptionProposal typedThat = (MVTodWeeklySubscriptionProposal) that;
            boolean this_present_id = isSetId();
            boolean that_present_id = typedThat.isSetId();
            if ((!this_present_id && !that_present_id) || (this_present_id && that_present_id && this.id.equals(typedThat.id))) {
                boolean this_present_availableDays = isSetAvailableDays();
                boolean that_present_availableDays = typedThat.isSetAvailableDays();
                if ((!this_present_availableDays && !that_present_availableDays)
                        || (this_present_availableDays && that_present_availableDays && this.availableDays.equals(typedThat.availableDays))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends a presence flag before each set value, in the same field order that equals checks.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean this_present_id = isSetId();
        builder.appendBoolean(this_present_id);
        if (this_present_id) {
            builder.append(this.id);
        }
        boolean this_present_availableDays = isSetAvailableDays();
        builder.appendBoolean(this_present_availableDays);
        if (this_present_availableDays) {
            builder.append(this.availableDays);
        }
        return builder.total;
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Answers with the same non-null test as the isSet methods.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ID: return isSetId();
            case AVAILABLE_DAYS: return isSetAvailableDays();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ID: return this.id;
            case AVAILABLE_DAYS: return this.availableDays;
        }
        throw new IllegalStateException();
    }

    /**
     * The value is cast to the field's type, so a wrong type throws ClassCastException; passing
     * null unsets the field.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ID: this.id = (String) value; break;
            case AVAILABLE_DAYS: this.availableDays = (MVTodDaysOfWeek) value; break;
        }
    }

    /**
     * Puts both fields back in the unset state a no-argument instance starts in.
     */
    @Override
    public void clear() {
        this.id = null;
        this.availableDays = null;
    }
}
