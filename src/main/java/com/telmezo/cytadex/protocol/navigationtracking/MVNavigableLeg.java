/*
 * Holds one leg as a Thrift struct made of an int leg index (field 1) and a list of
 * MVNavigablePath values (field 2). write and read look up the standard or tuple scheme nested
 * here in the schemes map, keyed by the protocol's scheme, and both schemes fill the public fields
 * directly. Bit 0 of __isset_bitfield records whether legIndex was assigned, and paths counts as
 * present whenever it is non-null. equals, hashCode, compareTo and the generic TBase accessors all
 * work from these same two fields, and Java serialization reuses write and read over the compact
 * protocol.
 */
package com.telmezo.cytadex.protocol.navigationtracking;



import org.apache.thrift.EncodingUtils;


import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVNavigableLeg implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Wire headers for the two fields: type 8 is the Thrift i32 type and type 15 the list type.
     */
    public static final TField LEG_INDEX_FIELD_DESC;
    public static final TField PATHS_FIELD_DESC;
    /**
     * Maps StandardScheme or TupleScheme to the factory that builds the matching nested scheme for
     * write() and read().
     */
    public static final HashMap schemes;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * A primitive int cannot be null, so its presence is tracked in this byte instead.
     */
    private byte __isset_bitfield;
    public int legIndex;
    /**
     * Null means the field is absent; isSetPaths relies on this.
     */
    public List<MVNavigablePath> paths;

    public enum _Fields implements TFieldIdEnum {
        LEG_INDEX((short) 1, "legIndex"),
        PATHS((short) 2, "paths");
        
        /**
         * Built once from every constant; findByName returns null for a name not listed.
         */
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
         * Unknown ids give null, which lets the standard reader skip them.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return LEG_INDEX;
                case 2:
                    return PATHS;
                default:
                    return null;
            }
        }

        /**
         * An id such as 3 throws IllegalArgumentException instead of returning null.
         */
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

    /**
     * Tagged encoding in which every field carries its id and type, so a reader can skip fields it
     * does not know or whose type does not match.
     */
    public static final class MVNavigableLegStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVNavigableLeg struct = (MVNavigableLeg) base;
            iprot.readStructBegin();
            // Reads one field after another until the STOP marker (type 0) ends the struct.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    iprot.readStructEnd();
                    struct.getClass();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        // legIndex is taken only when the wire type is i32 (8); the isset bit is
                        // then raised so isSetLegIndex reports it.
                        if (schemeField.type == (byte) 8) {
                            struct.legIndex = iprot.readI32();
                            struct.setLegIndexIsSet();
                            break;
                        }
                        // A mismatched type is skipped instead of failing, which keeps the stream
                        // aligned.
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    case 2:
                        if (schemeField.type == (byte) 15) {
                            TList list = iprot.readListBegin();
                            // The list header's size presizes the array, and each element is read
                            // as a struct by a new MVNavigablePath; a list of 3 paths makes 3 read
                            // calls in wire order.
                            struct.paths = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; i++) {
                                MVNavigablePath path = new MVNavigablePath();
                                path.read(iprot);
                                struct.paths.add(path);
                            }
                            iprot.readListEnd();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    // Ids this struct does not define are skipped, so data written with extra
                    // fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVNavigableLeg struct = (MVNavigableLeg) base;
            struct.getClass();
            oprot.writeStructBegin(null);
            // legIndex is written even when its isset bit is clear, so a leg from the no-argument
            // constructor goes out with index 0.
            oprot.writeFieldBegin(MVNavigableLeg.LEG_INDEX_FIELD_DESC);
            oprot.writeI32(struct.legIndex);
            oprot.writeFieldEnd();
            // A null list is left out entirely, so a freshly created reader leaves paths null.
            if (struct.paths != null) {
                oprot.writeFieldBegin(MVNavigableLeg.PATHS_FIELD_DESC);
                // The list header records element type 12 (struct) and the count before the
                // elements.
                oprot.writeListBegin(new TList((byte) 12, struct.paths.size()));
                for (MVNavigablePath path : struct.paths) {
                    path.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class MVNavigableLegStandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVNavigableLegStandardScheme();
        }
    }

    /**
     * Encoding without field headers: a bitmap of the present fields followed by their values in
     * field order. Reader and writer must agree on that order and on a bitmap width of 2.
     */
    public static final class MVNavigableLegTupleScheme extends TupleScheme {
        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVNavigableLeg struct = (MVNavigableLeg) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            // Bit 0 stands for legIndex and bit 1 for paths.
            if (incoming.get(0)) {
                struct.legIndex = iprot.readI32();
                struct.setLegIndexIsSet();
            }
            if (incoming.get(1)) {
                // The list is framed only by an i32 count, with no element type.
                int size = iprot.readI32();
                struct.paths = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    MVNavigablePath path = new MVNavigablePath();
                    path.read(iprot);
                    struct.paths.add(path);
                }
            }
        }

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVNavigableLeg struct = (MVNavigableLeg) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // With legIndex set and paths null only bit 0 is set, so the output is the bitmap and
            // one i32; with both set, the count and each path follow.
            BitSet optionals = new BitSet();
            if (struct.isSetLegIndex()) {
                optionals.set(0);
            }
            if (struct.isSetPaths()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetLegIndex()) {
                oprot.writeI32(struct.legIndex);
            }
            if (struct.isSetPaths()) {
                oprot.writeI32(struct.paths.size());
                for (MVNavigablePath path : struct.paths) {
                    path.write(oprot);
                }
            }
        }
    }

    public static final class MVNavigableLegTupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVNavigableLegTupleScheme();
        }
    }

    /**
     * Starts with no isset bits, so legIndex reads as unset even though its value is 0.
     */
    public MVNavigableLeg() {
        this.__isset_bitfield = (byte) 0;
    }

    /**
     * Marks legIndex as set and keeps the caller's list reference, so later changes to that list
     * show through this leg.
     */
    public MVNavigableLeg(int legIndex, List<MVNavigablePath> paths) {
        this();
        this.legIndex = legIndex;
        setLegIndexIsSet();
        this.paths = paths;
    }

    /**
     * Takes other's isset bits and legIndex, and builds a new list of new MVNavigablePath objects
     * made from other's elements; a null paths stays null.
     */
    public MVNavigableLeg(MVNavigableLeg other) {
        this.__isset_bitfield = (byte) 0;
        this.__isset_bitfield = other.__isset_bitfield;
        this.legIndex = other.legIndex;
        if (other.isSetPaths()) {
            List<MVNavigablePath> copiedPaths = new ArrayList<>(other.paths.size());
            for (MVNavigablePath path : other.paths) {
                copiedPaths.add(new MVNavigablePath(path));
            }
            this.paths = copiedPaths;
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVNavigableLeg(this);
    }

    // Bit 0 of __isset_bitfield records whether legIndex has been assigned.
    public final boolean isSetLegIndex() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    /**
     * Only raises the bit; only clear() and readObject lower it again.
     */
    public final void setLegIndexIsSet() {
        this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    public final boolean isSetPaths() {
        return this.paths != null;
    }

    /**
     * Compares legIndex values regardless of their isset bits, then paths: two null lists are
     * equal, a single null list is not, and otherwise List.equals decides.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVNavigableLeg) {
            MVNavigableLeg other = (MVNavigableLeg) that;
            if (this.legIndex != other.legIndex) {
                return false;
            }
            if (isSetPaths() || other.isSetPaths()) {
                return isSetPaths() && other.isSetPaths() && this.paths.equals(other.paths);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The inputs are a leading true, legIndex, a presence flag for paths, and the list only
        // when present; index 2 with paths null appends true, 2 and false.
        HashCodeBuilder builder = new HashCodeBuilder().append(true);
        builder.appendInt(this.legIndex);
        boolean present_paths = isSetPaths();
        builder.appendBoolean(present_paths);
        if (present_paths) {
            builder.append(this.paths);
        }
        return builder.total;
    }

    @Override
    public final int compareTo(Object obj) {
        // A different runtime class orders by class name. Otherwise fields are compared in id
        // order, each first by whether it is set (unset before set, because false sorts before
        // true) and then by value.
        MVNavigableLeg other = (MVNavigableLeg) obj;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetLegIndex()).compareTo(Boolean.valueOf(other.isSetLegIndex()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLegIndex()) {
            lastComparison = TBaseHelper.compareTo(this.legIndex, other.legIndex);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPaths()).compareTo(Boolean.valueOf(other.isSetPaths()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaths()) {
            // TBaseHelper compares list sizes first, then elements in order.
            lastComparison = TBaseHelper.compareTo(this.paths, other.paths);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The protocol's getScheme() result selects the factory from schemes. Only StandardScheme.class
     * and TupleScheme.class are registered, so any other key yields null and a
     * NullPointerException.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Mirrors write(): the factory found for iprot.getScheme() decides whether the standard or
     * tuple reader fills this object.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Prints legIndex even when its isset bit is clear, and null for an absent list.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVNavigableLeg(");
        sb.append("legIndex:");
        sb.append(this.legIndex).append(", ").append("paths:");
        if (this.paths == null) {
            sb.append("null");
        } else {
            sb.append(this.paths);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The compact protocol selects the standard scheme, so the stream holds the tagged-field
     * encoding; a TException surfaces as IOException.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run this class's constructors, so the isset bits are
            // cleared before read() sets them from the stream.
            this.__isset_bitfield = (byte) 0;
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(ois)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        LEG_INDEX_FIELD_DESC = new TField("legIndex", (byte) 8, (short) 1);
        PATHS_FIELD_DESC = new TField("paths", (byte) 15, (short) 2);
        // schemes must be populated before any write() or read() call. Filling it in this static
        // initializer guarantees that for every instance.
        schemes = new HashMap();
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        schemes.put(StandardScheme.class, new MVNavigableLegStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVNavigableLegTupleSchemeFactory());
        // legIndex is a plain i32, not a typedef, and paths is a list of MVNavigablePath structs;
        // both use the default requirement (3).
        tmpMap.put(_Fields.LEG_INDEX, new FieldMetaData("legIndex", (byte) 3, new FieldValueMetaData((byte) 8, false)));
        tmpMap.put(_Fields.PATHS, new FieldMetaData("paths", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVNavigablePath.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registration lets generic Thrift code look the map up by this class.
        FieldMetaData.addStructMetaDataMap(MVNavigableLeg.class, metaDataMap);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches to the per-field checks; a constant the switch does not handle reaches
     * IllegalStateException.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case LEG_INDEX: return isSetLegIndex();
            case PATHS: return isSetPaths();
        }
        throw new IllegalStateException();
    }

    /**
     * legIndex comes back boxed as an Integer, whether or not it is set.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case LEG_INDEX: return this.legIndex;
            case PATHS: return this.paths;
        }
        throw new IllegalStateException();
    }

    /**
     * LEG_INDEX unboxes value as an Integer, so it must be non-null, and raises the isset bit;
     * PATHS stores the list as given, and null marks it absent.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case LEG_INDEX: this.legIndex = (Integer) value; setLegIndexIsSet(); break;
            case PATHS: this.paths = (List<MVNavigablePath>) value; break;
        }
    }

    /**
     * Returns the struct to the no-argument constructor's state: index 0, no paths, no isset bits.
     */
    @Override
    public void clear() {
        this.legIndex = 0;
        this.paths = null;
        this.__isset_bitfield = 0;
    }
}
