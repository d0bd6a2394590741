/*
 * Carries an optional option id string and a 64-bit timestamp as an Apache Thrift struct. read and
 * write pick a field-tagged StandardScheme or a bit-prefixed TupleScheme from the static schemes
 * map. Presence is tracked in two ways: the string counts as set whenever it is non-null, while
 * the timestamp uses bit 0 of __isset_bitfield. That bit is turned on by setTimeStampIsSet and
 * cleared by clear or readObject. Java serialization reuses the same path with the compact
 * protocol. equals, hashCode and compareTo all treat a null option id as absent.
 */
package com.telmezo.cytadex.protocol.ticketingV2;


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
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;


public class MVOfflineActivation implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 11 is Thrift's STRING on field id 1. On the next line, type 10 is I64 on field id 2.
     */
    public static final TField SELECTED_OPTION_ID_FIELD_DESC = new TField("selectedOptionId", (byte) 11, (short) 1);
    public static final TField TIME_STAMP_FIELD_DESC = new TField("timeStamp", (byte) 10, (short) 2);
    public static final HashMap schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    // Bit 0 records whether timeStamp has been assigned.
    private byte __isset_bitfield = (byte) 0;
    private _Fields[] optionals = new _Fields[]{_Fields.SELECTED_OPTION_ID};
    /**
     * Null means absent. isSetSelectedOptionId only tests for null, so assigning any value is
     * enough for both schemes to write it.
     */
    public String selectedOptionId;
    /**
     * Direct assignment leaves bit 0 clear. The tuple scheme and compareTo then treat the
     * timestamp as unset, while the standard scheme writes it anyway.
     */
    public long timeStamp;

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVOfflineActivation struct = (MVOfflineActivation) base;
            iprot.readStructBegin();
            // Fields arrive in any order until the stop marker. On the stop marker the loop breaks
            // and the struct end is read after it.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case (short) 1:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // No isset call is made here, because any non-null string read here
                            // already counts as present.
                            struct.selectedOptionId = iprot.readString();
                            break;
                        }
                    case (short) 2:
                        // A field with the wrong wire type is skipped, leaving the timestamp and
                        // its bit unchanged.
                        if (schemeField.type != (byte) 10) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.timeStamp = iprot.readI64();
                            struct.setTimeStampIsSet();
                            break;
                        }
                    // Unknown ids are skipped, so input carrying extra fields still parses.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVOfflineActivation struct = (MVOfflineActivation) base;
            oprot.writeStructBegin(null);
            // The option id is written only when non-null. A reader of this output keeps its own
            // field null.
            if (struct.selectedOptionId != null && struct.isSetSelectedOptionId()) {
                oprot.writeFieldBegin(MVOfflineActivation.SELECTED_OPTION_ID_FIELD_DESC);
                oprot.writeString(struct.selectedOptionId);
                oprot.writeFieldEnd();
            }
            // The timestamp is always written, so a standard-scheme reader marks it set even if it
            // was never set here.
            oprot.writeFieldBegin(MVOfflineActivation.TIME_STAMP_FIELD_DESC);
            oprot.writeI64(struct.timeStamp); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVOfflineActivation struct = (MVOfflineActivation) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The two bits mean: bit 0 for an option id and bit 1 for a timestamp. Example: option
            // "x" with no timestamp writes only bit 0 followed by the string.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.selectedOptionId = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.timeStamp = iprot.readI64();
                struct.setTimeStampIsSet();
            }
        }

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVOfflineActivation struct = (MVOfflineActivation) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The bit set must be written before the values, in the same order the reader tests
            // them.
            BitSet optionals = new BitSet();
            if (struct.isSetSelectedOptionId()) {
                optionals.set(0);
            }
            if (struct.isSetTimeStamp()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetSelectedOptionId()) {
                oprot.writeString(struct.selectedOptionId);
            }
            if (struct.isSetTimeStamp()) {
                oprot.writeI64(struct.timeStamp);
            }
        }
    }

    public enum _Fields implements TFieldIdEnum {
        SELECTED_OPTION_ID((short) 1, "selectedOptionId"),
        TIME_STAMP((short) 2, "timeStamp");
        
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Ids 1 and 2 map to the two constants, and any other id gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SELECTED_OPTION_ID;
                case 2:
                    return TIME_STAMP;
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

        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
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
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Code 2 is Thrift's optional requirement, while the timestamp's code 3 is the default
        // requirement.
        tmpMap.put(_Fields.SELECTED_OPTION_ID, new FieldMetaData("selectedOptionId", (byte) 2, new FieldValueMetaData((byte) 11, false)));
        // "DateTime" is only a typedef name in the metadata. Both schemes still encode the
        // timestamp as a plain i64.
        tmpMap.put(_Fields.TIME_STAMP, new FieldMetaData("timeStamp", (byte) 3, new FieldValueMetaData((byte) 10, "DateTime")));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVOfflineActivation.class, metaDataMap);
    }

    public MVOfflineActivation() {}

    /**
     * The timestamp is marked set, while the option id stays null and so absent.
     */
    public MVOfflineActivation(long timeStamp) {
        this();
        this.timeStamp = timeStamp;
        setTimeStampIsSet();
    }

    /**
     * Strings are immutable, so sharing the reference is a full copy. Copying the byte carries
     * over the timestamp's presence.
     */
    public MVOfflineActivation(MVOfflineActivation other) {
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.isSetSelectedOptionId()) {
            this.selectedOptionId = other.selectedOptionId;
        }
        this.timeStamp = other.timeStamp;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            // No defaultReadObject call happens, so the bit reflects only what the compact-encoded
            // stream contains.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final void write(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(protocol.getScheme())).getScheme().write(protocol, this);
    }

    /**
     * The option ids must be both absent or equal. The timestamp is compared by value only,
     * ignoring its bit, so (null, 5) equals (null, 5) however the 5 was assigned.
     */
    public final boolean equals(MVOfflineActivation other) {
        if (other == null) {
            return false;
        }
        boolean thisHasOption = isSetSelectedOptionId();
        boolean otherHasOption = other.isSetSelectedOptionId();
        if (thisHasOption || otherHasOption) {
            if (!thisHasOption || !otherHasOption) {
                return false;
            }
            // Both ids are non-null at this point, because presence means non-null.
            if (!selectedOptionId.equals(other.selectedOptionId)) {
                return false;
            }
        }
        return timeStamp == other.timeStamp;
    }

    public final boolean isSetSelectedOptionId() {
        return this.selectedOptionId != null;
    }

    @Override
    public final TBase deepCopy() {
        return new MVOfflineActivation(this);
    }

    public final boolean isSetTimeStamp() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    @Override
    public final int compareTo(Object o) {
        MVOfflineActivation other = (MVOfflineActivation) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // An absent option id sorts before a present one. Two present ids compare
        // lexicographically, so "a" orders before "b" before timestamps are looked at.
        int compareTo = Boolean.valueOf(isSetSelectedOptionId()).compareTo(Boolean.valueOf(other.isSetSelectedOptionId()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetSelectedOptionId()) {
            int optionCompare = selectedOptionId.compareTo(other.selectedOptionId);
            if (optionCompare != 0) {
                return optionCompare;
            }
        }
        // The timestamp is then ordered by its presence bit, and by value only when both sides
        // have it set.
        int setCompare = Boolean.valueOf(isSetTimeStamp()).compareTo(Boolean.valueOf(other.isSetTimeStamp()));
        if (setCompare != 0) {
            return setCompare;
        }
        if (isSetTimeStamp()) {
            int timeCompare = TBaseHelper.compareTo(timeStamp, other.timeStamp);
            if (timeCompare != 0) {
                return timeCompare;
            }
        }
        return 0;
    }

    public final void setTimeStampIsSet() {
        // The int result of setBit is narrowed back to the byte field. Nothing except clear or
        // readObject turns the bit off.
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof MVOfflineActivation) {
            // Delegates to the typed overload, so both overloads give the same result for an
            // MVOfflineActivation.
            return equals((MVOfflineActivation) o);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The inputs are the option's presence, the string when present, a constant true for the
        // timestamp and then the timestamp. Objects equal under equals therefore feed identical
        // inputs.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean hasOption = isSetSelectedOptionId();
        builder.appendBoolean(hasOption);
        if (hasOption) {
            builder.appendObject(selectedOptionId);
        }
        builder.appendBoolean(true);
        builder.appendLong(timeStamp);
        return builder.total;
    }

    @Override
    public final String toString() {
        // Example output: "MVOfflineActivation(selectedOptionId:abc, timeStamp:5)". With no option
        // id it is "MVOfflineActivation(timeStamp:5)".
        StringBuilder builder = new StringBuilder("MVOfflineActivation(");
        if (isSetSelectedOptionId()) {
            builder.append("selectedOptionId:");
            String selectedOptionId = this.selectedOptionId;
            if (selectedOptionId == null) {
                builder.append("null");
            } else {
                builder.append(selectedOptionId);
            }
            builder.append(", ");
        }
        // append returns the same builder, so timeBuilder and builder are one object.
        StringBuilder timeBuilder = builder.append("timeStamp:");
        timeBuilder.append(timeStamp);
        timeBuilder.append(")");
        return timeBuilder.toString();
    }

    @Override
    public final void read(TProtocol protocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(protocol.getScheme())).getScheme().read(protocol, this);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // Option presence is the null test, while timestamp presence reads bit 0.
            case SELECTED_OPTION_ID: return isSetSelectedOptionId();
            case TIME_STAMP: return isSetTimeStamp();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case SELECTED_OPTION_ID: return this.selectedOptionId;
            case TIME_STAMP: return this.timeStamp;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // Assigning null makes the option id absent again. The string case never touches the
            // isset byte.
            case SELECTED_OPTION_ID: this.selectedOptionId = (String) value; break;
            // The value is cast to Long, unboxed and marked set.
            case TIME_STAMP: this.timeStamp = (Long) value; setTimeStampIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Nulls the option id, zeroes the timestamp and clears its bit, matching a
        // default-constructed object.
        this.selectedOptionId = null;
        this.timeStamp = 0L;
        this.__isset_bitfield = 0;
    }
}
