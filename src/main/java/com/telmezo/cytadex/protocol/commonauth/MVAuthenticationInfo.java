/*
 * Wraps an optional MVValidationTokens value as a Thrift struct with the single field id 1, and
 * moves it through Thrift protocols and Java serialization. The field counts as present exactly
 * when it is non-null, so no presence bit field is kept. validate hands the check to the nested
 * value, and the standard scheme calls it after reading and before writing, while the tuple scheme
 * does not. Equality and ordering defer to MVValidationTokens's equals and compareTo, and reading
 * and writing to its read and write.
 */
package com.telmezo.cytadex.protocol.commonauth;

import hashing.HashCodeBuilder;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class MVAuthenticationInfo implements TBase, java.io.Serializable, Cloneable, Comparable {
    /**
     * Type code 12 marks a nested struct; field id 1 is what the standard scheme's read switches
     * on.
     */
    public static final TField validationTokensFieldDesc = new TField("validationTokens", (byte) 12, (short) 1);
    public MVValidationTokens validationTokens;

    public MVAuthenticationInfo() {
    }

    /**
     * Performs a deep copy on other.
     */
    public MVAuthenticationInfo(MVAuthenticationInfo other) {
        // Builds a new MVValidationTokens from the other's value through its copy constructor, so
        // the two objects never share that instance; an absent field stays null.
        if (other.isValidationTokensSet()) {
            this.validationTokens = new MVValidationTokens(other.validationTokens);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVAuthenticationInfo(this);
    }

    /**
     * Returns true if field validationTokens is set (has been assigned a value) and false otherwise
     */
    public final boolean isValidationTokensSet() {
        return this.validationTokens != null;
    }

    /**
     * Adds no check of its own: an absent field passes, and a present one is checked by its own
     * validate, whose TException reaches the caller. The field is read once into a local, so the
     * null check and the call use the same reference.
     */
    public final void validate() throws TException {
        MVValidationTokens validationTokens = this.validationTokens;
        if (validationTokens != null) {
            validationTokens.validate();
        }
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVAuthenticationInfo)
            return this.fieldsEqual((MVAuthenticationInfo) that);
        return false;
    }

    public final boolean fieldsEqual(MVAuthenticationInfo that) {
        if (that == null)
            return false;

        boolean this_present_validationTokens = true && this.isValidationTokensSet();
        boolean that_present_validationTokens = true && that.isValidationTokensSet();
        // Two absent values count as equal, and one absent never equals one present. Only when
        // both are present are the values compared with equals.
        if (this_present_validationTokens || that_present_validationTokens) {
            if (!(this_present_validationTokens && that_present_validationTokens))
                return false;
            if (!this.validationTokens.equals(that.validationTokens))
                return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        // The presence flag is appended first, and the nested value only when present, so absence
        // is handled the same way fieldsEqual handles it.
        boolean present_validationTokens = true && (isValidationTokensSet());
        builder.append(present_validationTokens);
        if (present_validationTokens)
            builder.append(validationTokens);

        return builder.total;
    }

    @Override
    public final int compareTo(Object other) {
        // An argument of another type throws ClassCastException, and null throws
        // NullPointerException at getClass; objects of different classes are ordered by class name
        // first.
        MVAuthenticationInfo typedOther = (MVAuthenticationInfo) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        int lastComparison = 0;

        // An absent field sorts before a present one, because Boolean false compares below true;
        // two present values are then ordered by MVValidationTokens.compareTo.
        lastComparison = Boolean.valueOf(isValidationTokensSet()).compareTo(typedOther.isValidationTokensSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isValidationTokensSet()) {
            lastComparison = this.validationTokens.compareTo(typedOther.validationTokens);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * The factory is looked up by the protocol's scheme class; any scheme class other than the two
     * registered below yields null and a NullPointerException.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVAuthenticationInfo(");

        // When the field is absent, nothing is printed between the parentheses, giving
        // MVAuthenticationInfo(); when present, the nested struct's toString is used.
        if (isValidationTokensSet()) {
            sb.append("validationTokens:");
            if (this.validationTokens == null) {
                sb.append("null");
            } else {
                sb.append(this.validationTokens);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization writes the Thrift compact encoding onto the object stream, wrapping a
     * TException in IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Deserializing goes through the standard scheme, so that scheme's validate call also
            // runs here.
            read(new TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                // Fields are read until the STOP marker; anything under id 1 that is not a struct,
                // and every other id, is skipped.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // VALIDATION_TOKENS
                        if (schemeField.type == TType.STRUCT) {
                            // A fresh instance is created before reading, so a previously held
                            // MVValidationTokens is replaced, not merged into.
                            struct.validationTokens = new MVValidationTokens();
                            struct.validationTokens.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs only once the whole struct has been read, so a TException here comes
            // after the field was already assigned.
            struct.validate();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
            // Validating before writeStructBegin means a failing check throws before anything
            // reaches the protocol.
            struct.validate();

            // begins the struct
            oprot.writeStructBegin(null);
            // An absent field is left out entirely, so the struct on the wire holds only the STOP
            // marker.
            if (struct.validationTokens != null) {
                if (struct.isValidationTokensSet()) {
                    oprot.writeFieldBegin(MVAuthenticationInfo.validationTokensFieldDesc);
                    struct.validationTokens.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new TupleScheme on each call, for tuple protocols.
     */
    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Single-constant field enum used by the generic accessors; byName is filled from all
     * constants in the static block.
     */
    public enum _Fields implements TFieldIdEnum {
        VALIDATION_TOKENS((short) 1, "validationTokens");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Any id other than 1 returns null; findByThriftIdOrThrow turns that into an
            // IllegalArgumentException.
            switch (fieldId) {
                case 1: // VALIDATION_TOKENS
                    return VALIDATION_TOKENS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public String getFieldName() {
            return _fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One presence bit is written, then the nested struct in its own encoding when the bit
            // is on, so an absent field costs only that bit.
            BitSet optionals = new BitSet();
            if (struct.isValidationTokensSet()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isValidationTokensSet()) {
                struct.validationTokens.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same single bit the writer sent. When it is off, the field keeps whatever
            // value it already had, and no validate call follows, unlike in the standard scheme.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.validationTokens = new MVValidationTokens();
                struct.validationTokens.read(iprot);
            }
        }
    }

    /**
     * Filled in the static block below, which runs after this initializer because static
     * initializers run in textual order.
     */
    public static final HashMap schemes = new HashMap();
    private _Fields optionals[] = {_Fields.VALIDATION_TOKENS};
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());

        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        // The field is registered as OPTIONAL with struct type 12 naming MVValidationTokens. The
        // map is then made read-only and registered with FieldMetaData under this class.
        tmpMap.put(_Fields.VALIDATION_TOKENS, new org.apache.thrift.meta_data.FieldMetaData("validationTokens", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVValidationTokens.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVAuthenticationInfo.class, metaDataMap);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            // Presence is just non-null. A null field argument throws NullPointerException at the
            // switch, and the IllegalStateException is reached only for a constant without a case.
            case VALIDATION_TOKENS: return this.validationTokens != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case VALIDATION_TOKENS: return this.validationTokens;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // A value of any type other than MVValidationTokens throws ClassCastException, and
            // null makes the field absent.
            case VALIDATION_TOKENS: this.validationTokens = (MVValidationTokens) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns to the freshly constructed state, with the field absent.
        this.validationTokens = null;
    }
}
