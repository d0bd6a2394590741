/*
 * Holds one 32-bit integer, the allowed activation count, as an Apache Thrift struct, with a
 * one-bit flag that records whether the value has been assigned. Serialization goes through read
 * and write, which pick a scheme object from SCHEME_FACTORIES by the protocol's scheme class. The
 * standard scheme reads and writes tagged fields, while the tuple scheme writes a bit set of
 * assigned fields followed by only those values. Java serialization is sent through the compact
 * protocol over the object streams. The _Fields enum and META_DATA let generic Thrift code reach
 * the field by id or by name.
 */
package com.telmezo.cytadex.protocol.ticketingV2;


import org.apache.thrift.EncodingUtils;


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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVTicketMultipleActivationsInfo implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Field descriptor used when writing: the name, wire type 8 (i32) and field id 1, which are
     * the same id and type the standard reader matches on.
     */
    public static final TField MAX_ACTIVATIONS_ALLOWED_FIELD_DESC = new TField("maxActivationsAllowed", (byte)8, (short) 1);
    public int maxActivationsAllowed;
    /**
     * Bit 0 records whether maxActivationsAllowed has been assigned; the int itself cannot be
     * null, so this flag is the only way to tell an unset field from an explicit 0.
     */
    private byte __isset_bitfield = 0;

    public static final Map<_Fields, FieldMetaData> META_DATA;

    public static enum _Fields implements TFieldIdEnum {

        MAX_ACTIVATIONS_ALLOWED((short)1, "maxActivationsAllowed");

        /**
         * Filled once from every constant in the static block below, so findByName returns null
         * for any name other than "maxActivationsAllowed".
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        static {
            for (_Fields field : EnumSet.allOf(_Fields.class))  {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Maps a wire id to its constant; any id other than 1 returns null, and fieldForId passes
         * that null straight back to its callers.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return MAX_ACTIVATIONS_ALLOWED;
                default:
                    return null;
            }
        }

        /**
         * Does the same lookup, but an unknown id raises IllegalArgumentException naming the id,
         * for callers that must not go on with a bad id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }


    private final short _thriftId;
    private final String _fieldName;

        @Override
    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
    }

    static {
        // The map goes into a registry keyed by this class, so generic Thrift tooling can look up
        // this struct's fields; it is wrapped as unmodifiable before it is published.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.MAX_ACTIVATIONS_ALLOWED, new FieldMetaData("maxActivationsAllowed", (byte)3, new FieldValueMetaData((byte)8, false)));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVTicketMultipleActivationsInfo.class, META_DATA);
    }

    public MVTicketMultipleActivationsInfo() {
    }

    /**
     * The no-argument constructor leaves the value 0 and unset; this one marks the field set even
     * when it is passed 0.
     */
    public MVTicketMultipleActivationsInfo(int maxActivationsAllowed) {
        this();
        this.maxActivationsAllowed = maxActivationsAllowed;
        setMaxActivationsAllowedSet();
    }

    /**
     * Copies the flag byte as well as the value, so an unset source yields an unset copy; deepCopy
     * relies on this.
     */
    public MVTicketMultipleActivationsInfo(MVTicketMultipleActivationsInfo source) {
        __isset_bitfield = source.__isset_bitfield;
        this.maxActivationsAllowed = source.maxActivationsAllowed;
    }

    @Override
    public final TBase deepCopy() {
        return new MVTicketMultipleActivationsInfo(this);
    }


    public final boolean isSetMaxActivationsAllowed() {
        return EncodingUtils.testBit(__isset_bitfield, 0);
    }

    public final void setMaxActivationsAllowedSet() {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, 0, true);
    }

        /**
         * Compares only the integer values and ignores the set flags, so an unset instance and one
         * explicitly set to 0 are equal.
         */
        @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVTicketMultipleActivationsInfo)
            return this.maxActivationsAllowed == ((MVTicketMultipleActivationsInfo) that).maxActivationsAllowed;
        return false;
        }

        @Override
    public final int hashCode() {
        // The prefix is constant because 1 ^ 1 is 0, so the hash is 629 * 37 plus the value; for
        // example, 5 gives 23273 + 5 = 23278. Like equals, it depends only on the value.
        return (17 * 37 + (1 ^ 1)) * 37 + maxActivationsAllowed;
    }

        @Override
    public final int compareTo(Object o) {
        // An argument of any other type fails this cast with ClassCastException; for a subclass
        // instance, the ordering falls back to the class names.
        MVTicketMultipleActivationsInfo other = (MVTicketMultipleActivationsInfo) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Unset sorts before set because Boolean false compares below true; the values are
        // compared only when both sides are set, so two unset instances compare equal whatever
        // ints they hold.
        lastComparison = Boolean.valueOf(isSetMaxActivationsAllowed()).compareTo(Boolean.valueOf(other.isSetMaxActivationsAllowed()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMaxActivationsAllowed()) {
            lastComparison = TBaseHelper.compareTo(this.maxActivationsAllowed, other.maxActivationsAllowed);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

        /**
         * The scheme is looked up by the protocol's scheme class; a protocol that reports a class
         * other than the two registered in SCHEME_FACTORIES gets null and fails with
         * NullPointerException.
         */
        @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

        @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

        @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTicketMultipleActivationsInfo(");
        sb.append("maxActivationsAllowed:");
        sb.append(this.maxActivationsAllowed);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes with the compact protocol straight onto the object stream and wraps any Thrift
     * failure as IOException, the only checked exception this hook may throw.
     */
    private void writeObject (ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Clears the flags first so that, after the read, the field counts as set only if the
            // stream actually carried it.
            __isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public static final class MVTicketMultipleActivationsInfoStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        // Reads the struct field by field
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVTicketMultipleActivationsInfo struct = (MVTicketMultipleActivationsInfo) base;
            iprot.readStructBegin();
            while (true) {
                TField f = iprot.readFieldBegin();
                // A field of type 0 ends the struct; fields with unknown ids, and id 1 with a wire
                // type other than i32, are skipped so the rest of the struct still parses.
                if (f.type == 0) { // stop marker
                    break;
                }
                switch (f.id) {
                    case 1:  if (f.type == 8) { // i32
                        struct.maxActivationsAllowed = iprot.readI32();
                        struct.setMaxActivationsAllowedSet();
                    } else { 
                        TProtocolUtil.skip(iprot, f.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, f.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        // Writes the struct field by field
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVTicketMultipleActivationsInfo struct = (MVTicketMultipleActivationsInfo) base;
            oprot.writeStructBegin(null);
            // Writes the field whatever its set flag says, so an unset instance goes out as 0 and
            // comes back marked set after a standard read.
            oprot.writeFieldBegin(MAX_ACTIVATIONS_ALLOWED_FIELD_DESC);
            oprot.writeI32(struct.maxActivationsAllowed); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
        }

    }

    public static final class MVTicketMultipleActivationsInfoTupleScheme extends org.apache.thrift.scheme.TupleScheme {

        // Writes the set-flags bitset followed by the set fields
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVTicketMultipleActivationsInfo struct = (MVTicketMultipleActivationsInfo) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 stands for maxActivationsAllowed; a value follows on the wire only when its
            // bit is set.
            BitSet optionals = new BitSet();
            if (struct.isSetMaxActivationsAllowed()) {
                optionals.set(0);
            }
            // The bitset width of 1 must match the width read in read() below, or the two ends will
            // disagree on where the value starts.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetMaxActivationsAllowed()) {
                oprot.writeI32(struct.maxActivationsAllowed);
            }
        }

        // Reads the set-flags bitset followed by the set fields
        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVTicketMultipleActivationsInfo struct = (MVTicketMultipleActivationsInfo) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly one flag bit; when it is clear, the struct keeps its current value and
            // flag unchanged.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.maxActivationsAllowed = iprot.readI32();
                struct.setMaxActivationsAllowedSet();
            }
        }
    }

    /**
     * Keyed by scheme class; the map uses raw types, so read and write cast the value they look up
     * to SchemeFactory.
     */
    public static final HashMap SCHEME_FACTORIES = new HashMap();
    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new MVTicketMultipleActivationsInfoStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new MVTicketMultipleActivationsInfoTupleSchemeFactory());
    }

    /**
     * Each call to getScheme builds a new scheme instance rather than sharing one.
     */
    public static final class MVTicketMultipleActivationsInfoStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVTicketMultipleActivationsInfoStandardScheme();
        }
    }

    public static final class MVTicketMultipleActivationsInfoTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVTicketMultipleActivationsInfoTupleScheme();
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // Casts to this struct's _Fields, so a TFieldIdEnum from another struct fails with
        // ClassCastException.
        switch ((_Fields) field) {
            case MAX_ACTIVATIONS_ALLOWED: return isSetMaxActivationsAllowed();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // The int is boxed to Integer, and the stored value comes back even when the field is
            // unset, so callers that care must check isSet first.
            case MAX_ACTIVATIONS_ALLOWED: return this.maxActivationsAllowed;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case MAX_ACTIVATIONS_ALLOWED:
                // A null value only clears the set flag and leaves the old int in place; a
                // non-null value must be an Integer, or the cast fails.
                if (value == null) {
                    __isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, 0);
                } else {
                    this.maxActivationsAllowed = (Integer) value;
                    setMaxActivationsAllowedSet();
                }
                break;
        }
    }

    @Override
    public void clear() {
        // Resets both the value and the flag, which leaves the instance as the no-argument
        // constructor makes it.
        this.maxActivationsAllowed = 0;
        this.__isset_bitfield = 0;
    }
}
