/*
 * Holds an info box record in Thrift form: a long validUntil timestamp, an MVInfoBoxData payload,
 * and two optional fields, a deep-link string and an MVProgressBarData. Serialization goes through
 * read() and write(), which pick a scheme factory from SCHEME_BY_CLASS by the protocol's scheme
 * class. The standard scheme writes tagged fields ended by a stop marker, while the tuple scheme
 * writes a four-bit presence mask followed by the present values. Presence of the long is kept in
 * a bit of __isset_bitfield, and the object fields count as set when non-null. Java serialization
 * reuses the same path through a compact protocol.
 */
package com.telmezo.cytadex.protocol.ptb.activations;


import org.apache.thrift.EncodingUtils;

import com.telmezo.cytadex.protocol.common.MVInfoBoxData;
import com.telmezo.cytadex.protocol.common.MVProgressBarData;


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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.transport.TIOStreamTransport;

import hashing.HashCodeBuilder;


import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@SuppressWarnings({ "unused", "serial" })
public class MVPTBInfoBox implements TBase, Serializable, Cloneable, Comparable {

    // Wire descriptor for field id 1; type byte 10 is TType.I64. The ids here must match the cases
    // in findByThriftId and in the standard reader's switch.
    public static final TField VALID_UNTIL_FIELD_DESC = new TField("validUntil", (byte) 10, (short) 1);

    // Type byte 12 is TType.STRUCT, used for both nested records; type byte 11 on the deep-link
    // descriptor is TType.STRING.
    public static final TField DATA_FIELD_DESC = new TField("data", (byte) 12, (short) 2);
    public static final TField ACTION_DEEP_LINK_FIELD_DESC = new TField("actionDeepLink", (byte) 11, (short) 3);
    public static final TField PROGRESS_BAR_DATA_FIELD_DESC = new TField("progressBarData", (byte) 12, (short) 4);
    // Being a primitive, it cannot signal absence by null, so its set state lives in bit 0 of
    // __isset_bitfield; a value of 0 may mean either unset or a real zero.
    public long validUntil;
    // Unlike validUntil, the three reference fields count as set exactly when non-null, so
    // assigning null unsets them.
    public MVInfoBoxData data;
    public String actionDeepLink;
    public MVProgressBarData progressBarData;
    // Maps between numeric Thrift field ids and field names for the generic TBase accessors and
    // the metadata map.
    public enum _Fields implements TFieldIdEnum {
        VALID_UNTIL((short) 1, "validUntil"),

        DATA((short) 2, "data"),
        ACTION_DEEP_LINK((short) 3, "actionDeepLink"),
        PROGRESS_BAR_DATA((short) 4, "progressBarData");
        /**
         * Filled by the static block below; it must be declared before that block because enum
         * static initializers run in textual order after the constants are built.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Only ids 1 to 4 are known; any other id yields null so callers can skip the field.
            switch (fieldId) {
                case 1:
                    // VALID_UNTIL
                    return VALID_UNTIL;
                case 2:
                    // DATA
                    return DATA;
                case 3:
                    // ACTION_DEEP_LINK
                    return ACTION_DEEP_LINK;
                case 4:
                    // PROGRESS_BAR_DATA
                    return PROGRESS_BAR_DATA;
                default:
                    return null;
            }
        }
        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: findByThriftIdOrThrow(7) throws IllegalArgumentException with the message
            // "Field 7 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }
        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Lookup is case-sensitive on the names given to the constants: "actionDeepLink"
            // matches, "ActionDeepLink" returns null.
            return byName.get(name);
        }
        private final short _thriftId;
        private final String _fieldName;
        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }
        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }
        public String getFieldName() {
            return _fieldName;
        }
    }
    // isset id assignments
    private static final int __VALIDUNTIL_ISSET_ID = 0;
    // Bit 0 records whether validUntil was assigned; the other bits are unused. Copied by the copy
    // constructor and zeroed by clear() and readObject.
    private byte __isset_bitfield = 0;
    // optional
    private _Fields optionals[] = {_Fields.ACTION_DEEP_LINK, _Fields.PROGRESS_BAR_DATA};
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    static {
        // An EnumMap keeps entries in field-id order. The requirement bytes follow
        // TFieldRequirementType: 3 is DEFAULT for validUntil and data, 2 is OPTIONAL for the deep
        // link and progress bar.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.VALID_UNTIL, new FieldMetaData("validUntil", (byte) 3,
            new FieldValueMetaData((byte) 10, "DateTime")));
        tmpMap.put(_Fields.DATA, new FieldMetaData("data", (byte) 3,
            new StructMetaData((byte) 12, MVInfoBoxData.class)));
        tmpMap.put(_Fields.ACTION_DEEP_LINK, new FieldMetaData("actionDeepLink", (byte) 2,
            new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.PROGRESS_BAR_DATA, new FieldMetaData("progressBarData", (byte) 2,
            new StructMetaData((byte) 12, MVProgressBarData.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's global struct metadata registry so generic code can find
        // it by class.
        FieldMetaData.addStructMetaDataMap(MVPTBInfoBox.class, META_DATA_MAP);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVPTBInfoBox(MVPTBInfoBox other) {
        // Copying the whole bitfield carries over the validUntil flag, so a copy of an instance
        // whose timestamp was never assigned also reports it unset.
        __isset_bitfield = other.__isset_bitfield;
        this.validUntil = other.validUntil;
        if (other.isSetData()) {
            // The nested structs are rebuilt through their own copy constructors, so the copy
            // holds new instances rather than other's references; the string is shared, which
            // strings allow because they are immutable.
            this.data = new MVInfoBoxData(other.data);
        }
        if (other.isSetActionDeepLink()) {
            this.actionDeepLink = other.actionDeepLink;
        }
        if (other.isSetProgressBarData()) {
            this.progressBarData = new MVProgressBarData(other.progressBarData);
        }
    }

    @Override
    public TBase deepCopy() {
        return new MVPTBInfoBox(this);
    }

    /**
     * Returns true if field validUntil is set (has been assigned a value) and false otherwise
     */
    public boolean isSetValidUntil() {
        // True only after setValidUntilIsSet, the two-argument constructor, setFieldValue or a
        // read has assigned the field.
        return EncodingUtils.testBit(this.__isset_bitfield, __VALIDUNTIL_ISSET_ID);
    }
    public void setValidUntilIsSet() {
        // No method here clears only this bit; clear() zeroes the whole bitfield instead.
        this.__isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __VALIDUNTIL_ISSET_ID, true);
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetActionDeepLink() {
        return this.actionDeepLink != null;
    }

    public boolean isSetProgressBarData() {
        return this.progressBarData != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVPTBInfoBox) {
            return this.deepEquals((MVPTBInfoBox) that);
        }
        return false;
    }

    // Compares field by field in id order and stops at the first difference. For each reference
    // field both sides must agree on presence before values are compared, so null and null count
    // as equal while null and non-null do not.
    public boolean deepEquals(MVPTBInfoBox that) {
        if (that == null) {
            return false;
        }
        // Both presence flags are constant true, so validUntil is always compared by value,
        // regardless of its set bit.
        boolean this_present_validUntil = true;
        boolean that_present_validUntil = true;
        if (this_present_validUntil || that_present_validUntil) {
            if (!(this_present_validUntil && that_present_validUntil))
                return false;
            if (this.validUntil != that.validUntil)
                return false;
        }
        boolean this_present_data = true && this.isSetData();
        boolean that_present_data = true && that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data))
                return false;
            if (!this.data.equals(that.data)) {
                return false;
            }
        }
        boolean this_present_actionDeepLink = true && this.isSetActionDeepLink();
        boolean that_present_actionDeepLink = true && that.isSetActionDeepLink();
        if (this_present_actionDeepLink || that_present_actionDeepLink) {
            if (!(this_present_actionDeepLink && that_present_actionDeepLink))
                return false;
            if (!this.actionDeepLink.equals(that.actionDeepLink))
                return false;
        }
        boolean this_present_progressBarData = true && this.isSetProgressBarData();
        boolean that_present_progressBarData = true && that.isSetProgressBarData();
        if (this_present_progressBarData || that_present_progressBarData) {
            if (!(this_present_progressBarData && that_present_progressBarData))
                return false;
            if (!this.progressBarData.isEqualTo(that.progressBarData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each reference field contributes a presence flag before its value, so a null field and a
        // set one mix in different inputs; validUntil is always mixed in as a long.
        HashCodeBuilder builder = new HashCodeBuilder().append(true);
        builder.appendLong(validUntil);

        boolean present_data = true && (isSetData());
        builder.appendBoolean(present_data);
        if (present_data)
            builder.appendObject(data);

        boolean present_actionDeepLink = true && (isSetActionDeepLink());
        builder.appendBoolean(present_actionDeepLink);
        if (present_actionDeepLink)
            builder.appendObject(actionDeepLink);

        boolean present_progressBarData = true && (isSetProgressBarData());
        builder.appendBoolean(present_progressBarData);
        if (present_progressBarData)
            builder.appendObject(progressBarData);

        return builder.total;
    }

    @Override
    public int compareTo(Object o) {
        // A non-MVPTBInfoBox argument fails this cast with ClassCastException, and null fails with
        // NullPointerException at other.getClass() below.
        MVPTBInfoBox other = (MVPTBInfoBox) o;
        // Instances of different classes, such as a subclass, are ordered by class name instead of
        // by content.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before value, and Boolean ordering puts false first, so an unset
        // field sorts before a set one. Example: A has validUntil unset, B has it set to 5;
        // false.compareTo(true) is negative, so A sorts before B without comparing values.
        lastComparison = Boolean.valueOf(isSetValidUntil()).compareTo(other.isSetValidUntil());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetValidUntil()) {
            // Reached only when both sides are set, since the flags were just found equal.
            lastComparison = TBaseHelper.compareTo(this.validUntil, other.validUntil);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetData()).compareTo(other.isSetData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetData()) {
            lastComparison = this.data.compareTo(other.data);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetActionDeepLink()).compareTo(other.isSetActionDeepLink());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActionDeepLink()) {
            // String.compareTo is lexicographic by UTF-16 code unit, so "Z" sorts before "a".
            lastComparison = this.actionDeepLink.compareTo(other.actionDeepLink);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetProgressBarData()).compareTo(other.isSetProgressBarData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProgressBarData()) {
            lastComparison = this.progressBarData.compareTo(other.progressBarData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // A protocol whose getScheme() returns a class missing from SCHEME_BY_CLASS gets a null
    // factory and fails with NullPointerException.
    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEME_BY_CLASS.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    // Uses the same lookup as read(), so writing and reading with the same protocol type share one
    // layout.
    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) SCHEME_BY_CLASS.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    // validUntil and data are always printed, the two optional fields only when non-null. Example:
    // timestamp 100 with nothing else set prints "MVPTBInfoBox(validUntil:100, data:null)".
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MVPTBInfoBox(validUntil:");
        builder.append(this.validUntil).append(", ").append("data:");
        if (this.data == null) {
            builder.append("null");
        } else {
            builder.append(this.data);
        }
        if (isSetActionDeepLink()) {
            builder.append(", ");
            builder.append("actionDeepLink:");
            if (this.actionDeepLink == null) {
                builder.append("null");
            } else {
                builder.append(this.actionDeepLink);
            }
        }
        if (isSetProgressBarData()) {
            builder.append(", ");
            builder.append("progressBarData:");
            if (this.progressBarData == null) {
                builder.append("null");
            } else {
                builder.append(this.progressBarData);
            }
        }
        builder.append(")");
        return builder.toString();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization is routed through Thrift's compact protocol over the object
            // stream, so the stored form is the Thrift encoding; TException is wrapped because
            // writeObject may only throw IOException.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bitfield = 0;
            // TCompactProtocol reports StandardScheme, so this goes through the field-tagged
            // reader.
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
    // Each getScheme call makes a new scheme instance; the schemes hold no state of their own.
    public static final class MVPTBInfoBoxStandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVPTBInfoBoxStandardScheme();
        }
    }
    public static final class MVPTBInfoBoxStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            // Fields are consumed until a STOP marker, in whatever order they arrive. A known id
            // with the wrong wire type, or an unknown id, is skipped with TProtocolUtil.skip
            // instead of failing, so unexpected fields are passed over.
            MVPTBInfoBox struct = (MVPTBInfoBox) base;
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // VALID_UNTIL
                        if (schemeField.type == TType.I64) {
                            struct.validUntil = iprot.readI64();
                            // Marks the long as set only when it actually arrived, so
                            // isSetValidUntil stays false if field 1 is absent.
                            struct.setValidUntilIsSet();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        // DATA
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh nested object is created for each occurrence, replacing any
                            // earlier value on the struct.
                            struct.data = new MVInfoBoxData();
                            struct.data.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        // ACTION_DEEP_LINK
                        if (schemeField.type == TType.STRING) {
                            struct.actionDeepLink = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        // PROGRESS_BAR_DATA
                        if (schemeField.type == TType.STRUCT) {
                            struct.progressBarData = new MVProgressBarData();
                            struct.progressBarData.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Called for every field, skipped ones included, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // check for sub-struct validity
            MVInfoBoxData data = struct.data;
            // Validation runs once the whole struct is read and only on data; the top-level fields
            // are not checked here.
            if (data != null) {
                data.validate();
            }
        }
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVPTBInfoBox struct = (MVPTBInfoBox) base;
            // check for sub-struct validity
            MVInfoBoxData data = struct.data;
            // data is validated before anything is written, so a failing validation throws before
            // this struct emits any bytes.
            if (data != null) {
                data.validate();
            }
            oprot.writeStructBegin(null);
            // validUntil is written whether or not its set bit is on; an unassigned field goes out
            // as 0 and is marked set when read back.
            oprot.writeFieldBegin(VALID_UNTIL_FIELD_DESC);
            oprot.writeI64(struct.validUntil);
            oprot.writeFieldEnd();
            // data is written whenever non-null, while the two optional fields below are also
            // gated by their isSet checks, which test the same null condition.
            if (struct.data != null) {
                oprot.writeFieldBegin(DATA_FIELD_DESC);
                struct.data.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.actionDeepLink != null) {
                if (struct.isSetActionDeepLink()) {
                    oprot.writeFieldBegin(ACTION_DEEP_LINK_FIELD_DESC);
                    oprot.writeString(struct.actionDeepLink);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.progressBarData != null) {
                if (struct.isSetProgressBarData()) {
                    oprot.writeFieldBegin(PROGRESS_BAR_DATA_FIELD_DESC);
                    struct.progressBarData.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker ends the field list; the reader's loop depends on it to terminate.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class MVPTBInfoBoxTupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVPTBInfoBoxTupleScheme();
        }
    }
    // The tuple layout carries no field ids: a fixed four-bit mask tells which fields follow, and
    // values come in id order. Writer and reader must agree on bit positions and order, so adding
    // or reordering fields changes the format.
    public static final class MVPTBInfoBoxTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPTBInfoBox struct = (MVPTBInfoBox) base;
            // Throws ClassCastException unless the protocol is a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1. Example: validUntil and data set, others null gives
            // bits 0 and 1, then an i64 and the data struct, nothing more.
            BitSet optionals = new BitSet();
            if (struct.isSetValidUntil()) {
                optionals.set(0);
            }
            if (struct.isSetData()) {
                optionals.set(1);
            }
            if (struct.isSetActionDeepLink()) {
                optionals.set(2);
            }
            if (struct.isSetProgressBarData()) {
                optionals.set(3);
            }
            // The width 4 must match readBitSet(4) in read.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetValidUntil()) {
                oprot.writeI64(struct.validUntil);
            }
            if (struct.isSetData()) {
                struct.data.write(oprot);
            }
            if (struct.isSetActionDeepLink()) {
                oprot.writeString(struct.actionDeepLink);
            }
            if (struct.isSetProgressBarData()) {
                struct.progressBarData.write(oprot);
            }
        }
        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPTBInfoBox struct = (MVPTBInfoBox) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Fields whose bit is clear keep whatever value the struct already had; nothing is
            // reset here.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.validUntil = iprot.readI64();
                struct.setValidUntilIsSet();
            }
            if (incoming.get(1)) {
                struct.data = new MVInfoBoxData();
                struct.data.read(iprot);
            }
            if (incoming.get(2)) {
                struct.actionDeepLink = iprot.readString();
            }
            if (incoming.get(3)) {
                struct.progressBarData = new MVProgressBarData();
                struct.progressBarData.read(iprot);
            }
        }
    }
    // Keyed by the scheme class that a protocol reports. read() and write() look up their factory
    // here.
    public static final HashMap SCHEME_BY_CLASS = new HashMap<>();
    static {
        SCHEME_BY_CLASS.put(StandardScheme.class, new MVPTBInfoBoxStandardSchemeFactory());
        SCHEME_BY_CLASS.put(TupleScheme.class, new MVPTBInfoBoxTupleSchemeFactory());
    }

    // Leaves every field unset: validUntil is 0 with its bit clear and the references are null.
    public MVPTBInfoBox() {
    }

    // Marks validUntil as set even when 0 is passed; data may be null, in which case it counts as
    // unset.
    public MVPTBInfoBox(
        long validUntil,
        MVInfoBoxData data)
    {
        this();
        this.validUntil = validUntil;
        setValidUntilIsSet();
        this.data = data;
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A null argument throws NullPointerException from the enum switch; the trailing
        // IllegalStateException covers only a constant not listed.
        switch ((_Fields) field) {
            case VALID_UNTIL: return isSetValidUntil();
            case DATA: return isSetData();
            case ACTION_DEEP_LINK: return isSetActionDeepLink();
            case PROGRESS_BAR_DATA: return isSetProgressBarData();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // The long is returned boxed as a Long.
            case VALID_UNTIL: return this.validUntil;
            case DATA: return this.data;
            case ACTION_DEEP_LINK: return this.actionDeepLink;
            case PROGRESS_BAR_DATA: return this.progressBarData;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The value is unboxed from Long, so null throws NullPointerException and an Integer
            // throws ClassCastException. Setting VALID_UNTIL always marks it set, while null for
            // the other fields leaves them unset.
            case VALID_UNTIL: this.validUntil = (Long) value; setValidUntilIsSet(); break;
            case DATA: this.data = (MVInfoBoxData) value; break;
            case ACTION_DEEP_LINK: this.actionDeepLink = (String) value; break;
            case PROGRESS_BAR_DATA: this.progressBarData = (MVProgressBarData) value; break;
        }
    }

    @Override
    public void clear() {
        // Zeroing the bitfield below is what makes isSetValidUntil false again; the 0L alone would
        // not.
        this.validUntil = 0L;
        this.data = null;
        this.actionDeepLink = null;
        this.progressBarData = null;
        this.__isset_bitfield = 0;
    }
}
