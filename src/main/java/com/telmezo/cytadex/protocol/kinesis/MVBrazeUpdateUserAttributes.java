/*
 * Holds a reason enum value and two identifier strings, and converts them to and from a Thrift
 * protocol in either a field-tagged layout or a compact positional layout. read and write pick a
 * scheme factory from SCHEMES by the protocol's scheme class. The standard scheme tags each set
 * field with its id and type, while the tuple scheme writes a three-bit presence set followed by
 * the set values in field order. A null field counts as unset throughout: it is omitted on write,
 * left untouched on read, and treated as its own state by equals, hashCode, compareTo and
 * toString. Java serialization goes through the compact protocol, and _Fields with metaDataMap
 * give generic access by id or name.
 */
package com.telmezo.cytadex.protocol.kinesis;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * All fields are public, and null means unset for each of the three. The two-argument constructor
 * sets reason and brazeAliasUniqueId, while oldBrazeAliasUniqueId is the one field marked
 * optional.
 */
public class MVBrazeUpdateUserAttributes implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Id 1 with type 8, the 32-bit integer type; the reason travels as its getValue() number.
     */
    public static final TField REASON_FIELD_DESC = new TField("reason", (byte) 8, (short) 1);
    /**
     * Ids 2 and 3 both carry type 11, the string type the standard reader checks for before
     * reading either field.
     */
    public static final TField BRAZE_ALIAS_UNIQUE_ID_FIELD_DESC = new TField("brazeAliasUniqueId", (byte) 11, (short) 2);
    public static final TField OLD_BRAZE_ALIAS_UNIQUE_ID_FIELD_DESC = new TField("oldBrazeAliasUniqueId", (byte) 11, (short) 3);

    // scheme class -> factory of the matching scheme
    public static final HashMap SCHEMES = new HashMap<>();

    public MVBrazeUpdateUserAttributesReason reason;
    public String brazeAliasUniqueId;
    public String oldBrazeAliasUniqueId; // optional

    /**
     * The set of fields this struct contains, along with methods for finding them.
     */
    public enum _Fields implements TFieldIdEnum {
        REASON((short) 1, "reason"),
        BRAZE_ALIAS_UNIQUE_ID((short) 2, "brazeAliasUniqueId"),
        OLD_BRAZE_ALIAS_UNIQUE_ID((short) 3, "oldBrazeAliasUniqueId");

        /**
         * Built once in the static block from each constant's field name, so findByName returns
         * null for any other name, including one that differs only in letter case.
         */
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
            // Maps wire ids 1 to 3 onto the constants; any other id, including 0 or a negative
            // one, returns null.
            switch (fieldId) {
                case 1: // REASON
                    return REASON;
                case 2: // BRAZE_ALIAS_UNIQUE_ID
                    return BRAZE_ALIAS_UNIQUE_ID;
                case 3: // OLD_BRAZE_ALIAS_UNIQUE_ID
                    return OLD_BRAZE_ALIAS_UNIQUE_ID;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup, but an unknown id throws instead, so 4 gives "Field 4 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    private _Fields optionals[] = {_Fields.OLD_BRAZE_ALIAS_UNIQUE_ID};
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Both factories must be registered before use. read() and write() look up SCHEMES by the
        // value of getScheme(), and a missing entry leaves a null that fails on the cast-and-call.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new MVBrazeUpdateUserAttributesStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new MVBrazeUpdateUserAttributesTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Reason is registered as enum metadata bound to its enum class, with requirement code 3
        // like brazeAliasUniqueId.
        tmpMap.put(_Fields.REASON, new FieldMetaData("reason", (byte) 3,
                new EnumMetaData((byte) 16, MVBrazeUpdateUserAttributesReason.class)));
        tmpMap.put(_Fields.BRAZE_ALIAS_UNIQUE_ID, new FieldMetaData("brazeAliasUniqueId", (byte) 3,
                new FieldValueMetaData((byte) 11, false)));
        // Requirement code 2 here, unlike the 3 on the other two, matching the optional comment on
        // this field.
        tmpMap.put(_Fields.OLD_BRAZE_ALIAS_UNIQUE_ID, new FieldMetaData("oldBrazeAliasUniqueId", (byte) 2,
                new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVBrazeUpdateUserAttributes.class, metaDataMap);
    }

    /**
     * All three fields start null, so a new instance is unset and writes as an empty struct.
     */
    public MVBrazeUpdateUserAttributes() {
    }

    /**
     * Leaves oldBrazeAliasUniqueId null, so toString and both writers omit it until it is
     * assigned.
     */
    public MVBrazeUpdateUserAttributes(
            MVBrazeUpdateUserAttributesReason reason,
            String brazeAliasUniqueId) {
        this();
        this.reason = reason;
        this.brazeAliasUniqueId = brazeAliasUniqueId;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVBrazeUpdateUserAttributes(MVBrazeUpdateUserAttributes other) {
        // Field values are shared, not cloned. Each field of the copy can still be reassigned
        // without affecting the source, and unset fields stay null.
        if (other.isSetReason()) {
            this.reason = other.reason;
        }
        if (other.isSetBrazeAliasUniqueId()) {
            this.brazeAliasUniqueId = other.brazeAliasUniqueId;
        }
        if (other.isSetOldBrazeAliasUniqueId()) {
            this.oldBrazeAliasUniqueId = other.oldBrazeAliasUniqueId;
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVBrazeUpdateUserAttributes(this);
    }

    /**
     * Returns true if field reason is set (has been assigned a value) and false otherwise
     */
    public final boolean isSetReason() {
        return this.reason != null;
    }

    /**
     * Returns true if field brazeAliasUniqueId is set (has been assigned a value) and false otherwise
     */
    public final boolean isSetBrazeAliasUniqueId() {
        return this.brazeAliasUniqueId != null;
    }

    /**
     * Returns true if field oldBrazeAliasUniqueId is set (has been assigned a value) and false otherwise
     */
    public final boolean isSetOldBrazeAliasUniqueId() {
        return this.oldBrazeAliasUniqueId != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVBrazeUpdateUserAttributes)
            return this.equalsTo((MVBrazeUpdateUserAttributes) that);
        return false;
    }

    /**
     * A public entry point that equals also uses; a null argument returns false rather than
     * throwing.
     */
    public final boolean equalsTo(MVBrazeUpdateUserAttributes that) {
        if (that == null)
            return false;

        boolean this_present_reason = true && this.isSetReason();
        boolean that_present_reason = true && that.isSetReason();
        // For each field, both unset passes, exactly one set fails, and both set must be equal by
        // equals. For example, brazeAliasUniqueId null on both sides still compares equal as long
        // as the reasons and old ids match.
        if (this_present_reason || that_present_reason) {
            if (!(this_present_reason && that_present_reason))
                return false;
            if (!this.reason.equals(that.reason))
                return false;
        }

        boolean this_present_brazeAliasUniqueId = true && this.isSetBrazeAliasUniqueId();
        boolean that_present_brazeAliasUniqueId = true && that.isSetBrazeAliasUniqueId();
        if (this_present_brazeAliasUniqueId || that_present_brazeAliasUniqueId) {
            if (!(this_present_brazeAliasUniqueId && that_present_brazeAliasUniqueId))
                return false;
            if (!this.brazeAliasUniqueId.equals(that.brazeAliasUniqueId))
                return false;
        }

        boolean this_present_oldBrazeAliasUniqueId = true && this.isSetOldBrazeAliasUniqueId();
        boolean that_present_oldBrazeAliasUniqueId = true && that.isSetOldBrazeAliasUniqueId();
        if (this_present_oldBrazeAliasUniqueId || that_present_oldBrazeAliasUniqueId) {
            if (!(this_present_oldBrazeAliasUniqueId && that_present_oldBrazeAliasUniqueId))
                return false;
            if (!this.oldBrazeAliasUniqueId.equals(that.oldBrazeAliasUniqueId))
                return false;
        }

        // Reached only when all three fields have matched under the rule above.
        return true;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder hasher = new HashCodeBuilder();

        boolean present_reason = isSetReason();
        // Each field adds its presence flag before its value, so structs that equalsTo finds equal
        // agree on presence field by field and feed the builder the same sequence.
        hasher.appendBoolean(present_reason);
        if (present_reason)
            hasher.appendInt(reason.getValue());

        boolean present_brazeAliasUniqueId = isSetBrazeAliasUniqueId();
        hasher.appendBoolean(present_brazeAliasUniqueId);
        if (present_brazeAliasUniqueId)
            hasher.appendObject(brazeAliasUniqueId);

        boolean present_oldBrazeAliasUniqueId = isSetOldBrazeAliasUniqueId();
        hasher.appendBoolean(present_oldBrazeAliasUniqueId);
        if (present_oldBrazeAliasUniqueId)
            hasher.appendObject(oldBrazeAliasUniqueId);

        return hasher.total;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast runs first, so an argument of an unrelated type throws ClassCastException.
        // Class-name ordering applies only when the two runtime classes differ, as with a
        // subclass.
        MVBrazeUpdateUserAttributes other = (MVBrazeUpdateUserAttributes) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are compared in id order, and the first difference decides. Unset sorts before
        // set because false precedes true, so reason unset against reason set gives a negative
        // result before the strings are looked at.
        lastComparison = Boolean.valueOf(isSetReason()).compareTo(other.isSetReason());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReason()) {
            // Requires reason to be Comparable; the cast throws ClassCastException otherwise.
            lastComparison = ((Comparable) this.reason).compareTo(other.reason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBrazeAliasUniqueId()).compareTo(other.isSetBrazeAliasUniqueId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBrazeAliasUniqueId()) {
            // String ordering is lexicographic by UTF-16 code unit, so "B" sorts before "a".
            lastComparison = this.brazeAliasUniqueId.compareTo(other.brazeAliasUniqueId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOldBrazeAliasUniqueId()).compareTo(other.isSetOldBrazeAliasUniqueId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOldBrazeAliasUniqueId()) {
            lastComparison = this.oldBrazeAliasUniqueId.compareTo(other.oldBrazeAliasUniqueId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to the scheme whose factory is stored in SCHEMES under iprot.getScheme().
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // Output looks like MVBrazeUpdateUserAttributes(reason:R, brazeAliasUniqueId:null), with
        // ", oldBrazeAliasUniqueId:x" appended only when that field is set.
        StringBuilder sb = new StringBuilder("MVBrazeUpdateUserAttributes(");

        sb.append("reason:");
        if (this.reason == null) {
            sb.append("null");
        } else {
            sb.append(this.reason);
        }
        sb.append(", ");
        sb.append("brazeAliasUniqueId:");
        if (this.brazeAliasUniqueId == null) {
            sb.append("null");
        } else {
            sb.append(this.brazeAliasUniqueId);
        }
        // Unlike the first two fields, this one is left out of the text entirely when unset.
        if (isSetOldBrazeAliasUniqueId()) {
            sb.append(", ");
            sb.append("oldBrazeAliasUniqueId:");
            if (this.oldBrazeAliasUniqueId == null) {
                sb.append("null");
            } else {
                sb.append(this.oldBrazeAliasUniqueId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization stores the field-tagged layout: the compact protocol reports the
            // standard scheme, so SCHEMES selects the standard scheme factory.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Must pair with the protocol that writeObject used; a failed read surfaces as an
            // IOException wrapping the TException.
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme on each call; the scheme holds no fields, and the struct is passed to
     * every read and write.
     */
    public static final class MVBrazeUpdateUserAttributesStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVBrazeUpdateUserAttributesStandardScheme();
        }
    }

    public static final class MVBrazeUpdateUserAttributesStandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVBrazeUpdateUserAttributes struct = (MVBrazeUpdateUserAttributes) base;
            TField schemeField;
            // Fields are decoded in arrival order until the stop field, type 0; a field absent
            // from the input keeps whatever value the struct already had.
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // REASON
                        // The reason is read as a 32-bit integer and converted with findByValue; a
                        // field with id 1 but another type is skipped, and reason is left as it
                        // was.
                        if (schemeField.type == 8) {
                            struct.reason = MVBrazeUpdateUserAttributesReason.findByValue(iprot.readI32());
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // BRAZE_ALIAS_UNIQUE_ID
                        // Ids 2 and 3 decode only when they carry the string type, and are skipped
                        // otherwise. If an id repeats, the later value overwrites the earlier one.
                        if (schemeField.type == 11) {
                            struct.brazeAliasUniqueId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // OLD_BRAZE_ALIAS_UNIQUE_ID
                        if (schemeField.type == 11) {
                            struct.oldBrazeAliasUniqueId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped by type, so input carrying extra fields still
                    // decodes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes every field except the stop field, whether that field was decoded or
                // skipped.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVBrazeUpdateUserAttributes struct = (MVBrazeUpdateUserAttributes) base;

            oprot.writeStructBegin(null);
            // Each null field is omitted rather than written as null, and the reader then leaves
            // that field as it was.
            if (struct.reason != null) {
                oprot.writeFieldBegin(REASON_FIELD_DESC);
                // Writes the enum's numeric value, which the reader turns back into a reason
                // through findByValue.
                oprot.writeI32(struct.reason.getValue());
                oprot.writeFieldEnd();
            }
            if (struct.brazeAliasUniqueId != null) {
                oprot.writeFieldBegin(BRAZE_ALIAS_UNIQUE_ID_FIELD_DESC);
                oprot.writeString(struct.brazeAliasUniqueId);
                oprot.writeFieldEnd();
            }
            if (struct.oldBrazeAliasUniqueId != null) {
                if (struct.isSetOldBrazeAliasUniqueId()) {
                    oprot.writeFieldBegin(OLD_BRAZE_ALIAS_UNIQUE_ID_FIELD_DESC);
                    oprot.writeString(struct.oldBrazeAliasUniqueId);
                    oprot.writeFieldEnd();
                }
            }
            // The stop field ends the struct, and the reader's loop ends only when it reaches it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class MVBrazeUpdateUserAttributesTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVBrazeUpdateUserAttributesTupleScheme();
        }
    }

    /**
     * A positional layout: a presence bit set, then the set values in id order with no ids or
     * types, so both sides must agree on field order and field count.
     */
    public static final class MVBrazeUpdateUserAttributesTupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVBrazeUpdateUserAttributes struct = (MVBrazeUpdateUserAttributes) base;
            // Requires a TTupleProtocol; SCHEMES routes here for protocols whose getScheme reports
            // the tuple scheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetReason()) {
                optionals.set(0);
            }
            if (struct.isSetBrazeAliasUniqueId()) {
                optionals.set(1);
            }
            if (struct.isSetOldBrazeAliasUniqueId()) {
                optionals.set(2);
            }
            // Three bits, one per field in id order. For example, with reason and
            // oldBrazeAliasUniqueId set and brazeAliasUniqueId null, bits 0 and 2 are on, and the
            // reason's integer and the old id string follow, with nothing written for bit 1.
            oprot.writeBitSet(optionals, 3);
            // Values must follow in the same order as the bits, because the reader consumes them
            // in bit order.
            if (struct.isSetReason()) {
                oprot.writeI32(struct.reason.getValue());
            }
            if (struct.isSetBrazeAliasUniqueId()) {
                oprot.writeString(struct.brazeAliasUniqueId);
            }
            if (struct.isSetOldBrazeAliasUniqueId()) {
                oprot.writeString(struct.oldBrazeAliasUniqueId);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVBrazeUpdateUserAttributes struct = (MVBrazeUpdateUserAttributes) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width must match the 3 that write used; a clear bit leaves that field's current
            // value in place rather than setting it to null.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                // Uses the same integer-to-enum conversion as the standard reader.
                struct.reason = MVBrazeUpdateUserAttributesReason.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.brazeAliasUniqueId = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.oldBrazeAliasUniqueId = iprot.readString();
            }
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // field must be one of this struct's _Fields constants; the cast fails for any other
        // TFieldIdEnum.
        switch ((_Fields) field) {
            case REASON: return isSetReason();
            case BRAZE_ALIAS_UNIQUE_ID: return isSetBrazeAliasUniqueId();
            case OLD_BRAZE_ALIAS_UNIQUE_ID: return isSetOldBrazeAliasUniqueId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case REASON: return this.reason;
            case BRAZE_ALIAS_UNIQUE_ID: return this.brazeAliasUniqueId;
            case OLD_BRAZE_ALIAS_UNIQUE_ID: return this.oldBrazeAliasUniqueId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // Each case casts value to its field's type, so a value of the wrong type throws
        // ClassCastException; null unsets the field.
        switch ((_Fields) field) {
            case REASON: this.reason = (MVBrazeUpdateUserAttributesReason) value; break;
            case BRAZE_ALIAS_UNIQUE_ID: this.brazeAliasUniqueId = (String) value; break;
            case OLD_BRAZE_ALIAS_UNIQUE_ID: this.oldBrazeAliasUniqueId = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns all three fields to the unset state that a new instance starts in.
        this.reason = null;
        this.brazeAliasUniqueId = null;
        this.oldBrazeAliasUniqueId = null;
    }
}
