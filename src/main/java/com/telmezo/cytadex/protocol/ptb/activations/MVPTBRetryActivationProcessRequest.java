/*
 * Holds a retry request made of a parent price reference string and a list of failed contact
 * strings, and moves it to and from Apache Thrift protocols. write and read look up the protocol's
 * scheme class in the shared static schemes map and hand the work to either StandardScheme or
 * TupleScheme. StandardScheme writes tagged fields ended by a stop marker, while TupleScheme
 * writes a presence bit set followed by only the set values, with no tags. A null field counts as
 * unset: it is skipped on write, left null on read, and treated as absent by equals, hashCode and
 * compareTo. Java serialization goes through the same write and read over TCompactProtocol.
 */
package com.telmezo.cytadex.protocol.ptb.activations;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Both fields are public and mutable, so callers may assign them directly; for that reason every
 * method tests them for null instead of relying on values set by a constructor.
 */
public class MVPTBRetryActivationProcessRequest implements TBase, Serializable, Cloneable, Comparable {

    /**
     * StandardScheme.write uses this header: the name, wire type 11 (Thrift's TType.STRING) and
     * field id 1, which is the id that case 1 in StandardScheme.read matches on.
     */
    public static final TField PARENT_PRICE_REFERENCE_FIELD_DESC = new TField("parentPriceReference", (byte) 11, (short) 1);

    /**
     * Type 15 is TType.LIST. Id 2 must stay in step with case 2 in StandardScheme.read and with
     * FAILED_CONTACTS in _Fields.
     */
    public static final TField FAILED_CONTACTS_FIELD_DESC = new TField("failedContacts", (byte) 15, (short) 2);

    // Maps the protocol's scheme class to the factory of the matching serializer
    public static final HashMap schemes = new HashMap<>();
    /**
     * Null means unset; neither field has a separate isset flag, so an empty string or an empty
     * list still counts as set.
     */
    public String parentPriceReference;
    public List<String> failedContacts;

    static {
        // The keys are the classes that TProtocol.getScheme() returns. For a protocol whose scheme
        // class is not a key, schemes.get yields null and read or write then throws a
        // NullPointerException.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Read-only metadata for each field. It is also registered with FieldMetaData under this
     * class, so generic Thrift utilities can find it by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement type 3 is TFieldRequirementType.DEFAULT, meaning the field is neither
        // required nor optional.
        tmpMap.put(_Fields.PARENT_PRICE_REFERENCE, new FieldMetaData("parentPriceReference", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        // The element metadata inside the list is again type 11, a string.
        tmpMap.put(_Fields.FAILED_CONTACTS, new FieldMetaData("failedContacts", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, false))));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVPTBRetryActivationProcessRequest.class, metaDataMap);
    }

    /**
     * Leaves both fields null, which is the unset state.
     */
    public MVPTBRetryActivationProcessRequest() {
    }

    /**
     * Stores the caller's list reference as is, without copying it, so later changes to that list
     * show up in this request.
     */
    public MVPTBRetryActivationProcessRequest(String parentPriceReference, List<String> failedContacts) {
        this();
        this.parentPriceReference = parentPriceReference;

        this.failedContacts = failedContacts;
    }

    /**
     * Backs deepCopy. The string is shared because strings are immutable. The list is copied into
     * a new ArrayList, so adding to or removing from one object's list does not affect the other,
     * although both lists hold the same string elements. other must not be null.
     */
    public MVPTBRetryActivationProcessRequest(MVPTBRetryActivationProcessRequest other) {
        if (other.isSetParentPriceReference()) {
            this.parentPriceReference = other.parentPriceReference;
        }
        if (other.isSetFailedContacts()) {
            List<String> __this__failedContacts = new ArrayList<String>(other.failedContacts);
            this.failedContacts = __this__failedContacts;
        }
    }

    public final boolean isSetParentPriceReference() {
        return this.parentPriceReference != null;
    }

    public final boolean isSetFailedContacts() {
        return this.failedContacts != null;
    }

    /**
     * Declared to return the raw TBase type because it overrides TBase's raw signature.
     */
    @Override
    public final TBase deepCopy() {
        return new MVPTBRetryActivationProcessRequest(this);
    }

    /**
     * Two requests are equal when each field is either unset on both sides or set on both with
     * equal values. For example, a null list against an empty list is unequal, because the list is
     * set on only one side.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVPTBRetryActivationProcessRequest) {
            MVPTBRetryActivationProcessRequest typedThat = (MVPTBRetryActivationProcessRequest) that;
            boolean this_present_parentPriceReference = isSetParentPriceReference();
            boolean that_present_parentPriceReference = typedThat.isSetParentPriceReference();
            if ((this_present_parentPriceReference) || (that_present_parentPriceReference)) {
                if (!(this_present_parentPriceReference && that_present_parentPriceReference)) {
                    return false;
                }
                if (!this.parentPriceReference.equals(typedThat.parentPriceReference)) {
                    return false;
                }
            }

            boolean this_present_failedContacts = isSetFailedContacts();
            boolean that_present_failedContacts = typedThat.isSetFailedContacts();
            if ((this_present_failedContacts) || (that_present_failedContacts)) {
                if (!(this_present_failedContacts && that_present_failedContacts)) {
                    return false;
                }
                if (!this.failedContacts.equals(typedThat.failedContacts)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }


    /**
     * Each field's presence flag is appended before its value, so an unset field and a set one
     * contribute differently; this keeps the hash consistent with equals.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_parentPriceReference = isSetParentPriceReference();
        builder.append(present_parentPriceReference);
        if (present_parentPriceReference) {
            builder.append(this.parentPriceReference);
        }

        boolean present_failedContacts = isSetFailedContacts();
        builder.append(present_failedContacts);
        if (present_failedContacts) {
            builder.append(this.failedContacts);
        }

        return builder.total;
    }


    /**
     * For each field, unset sorts before set because false compares below true; values are then
     * compared, parentPriceReference first. For example, a request with no reference sorts before
     * one with reference "A", whatever their lists hold. The cast runs first, so an argument of
     * another type throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        MVPTBRetryActivationProcessRequest typedOther = (MVPTBRetryActivationProcessRequest) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetParentPriceReference()).compareTo(typedOther.isSetParentPriceReference());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetParentPriceReference()) {
            lastComparison = this.parentPriceReference.compareTo(typedOther.parentPriceReference);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFailedContacts()).compareTo(typedOther.isSetFailedContacts());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFailedContacts()) {
            // TBaseHelper.compareTo compares the list sizes first and then the elements in order,
            // so a shorter list sorts first.
            lastComparison = TBaseHelper.compareTo(this.failedContacts, typedOther.failedContacts);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }


    /**
     * Chooses the scheme by the protocol's scheme class; each call creates a new scheme object
     * through the factory.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }


    /**
     * Uses the same lookup as read, so a request written with one scheme must be read back with
     * that same scheme.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }


    /**
     * Unset fields print as null, and the list prints through List.toString, for example
     * MVPTBRetryActivationProcessRequest(parentPriceReference:p1, failedContacts:[a, b]).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVPTBRetryActivationProcessRequest(");

        sb.append("parentPriceReference:");
        if (this.parentPriceReference == null)
            sb.append("null");
        else {
            sb.append(this.parentPriceReference);
        }
        sb.append(", ");
        sb.append("failedContacts:");
        if (this.failedContacts == null)
            sb.append("null");
        else {
            sb.append(this.failedContacts);
        }
        sb.append(")");
        return sb.toString();
    }


    /**
     * Replaces Java's default field serialization: the state is written as compact-protocol Thrift
     * bytes, and any TException is wrapped in an IOException to fit the method signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }


    /**
     * Reads back the compact-protocol bytes that writeObject produced, so the protocol used here
     * must match writeObject's.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Links each field to its numeric id and its name; the generic TBase accessors at the end of
     * the class use it.
     */
    public static enum _Fields
            implements TFieldIdEnum {
        PARENT_PRICE_REFERENCE((short) 1, "parentPriceReference"),
        FAILED_CONTACTS((short) 2, "failedContacts");

        /**
         * Filled once in the static block below and keyed by each field's name.
         */
        private static final Map<String, _Fields> byName = new HashMap();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }

        private final short _thriftId;

        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns null for any id other than 1 or 2; findByThriftIdOrThrow turns that null into an
         * IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PARENT_PRICE_REFERENCE;
                case 2:
                    return FAILED_CONTACTS;
            }
            return null;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Returns null for a name that matches no field.
         */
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

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVPTBRetryActivationProcessRequest.StandardScheme();
        }
    }


    /**
     * Reads and writes the tagged form, in which each field carries its own id and type.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVPTBRetryActivationProcessRequest struct = (MVPTBRetryActivationProcessRequest) base;
            TField schemeField;
            iprot.readStructBegin();
            // Loops over tagged fields until the stop marker, whose type is 0 (TType.STOP).
            // Because each field is matched by its id, fields may arrive in any order.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // A known id with an unexpected wire type, or an unknown id, is skipped rather
                // than rejected, so that field keeps whatever value the struct already had.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.parentPriceReference = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;

                    case 2:
                        if (schemeField.type == 15) {
                            TList _list16 = iprot.readListBegin();
                            // Replaces any list already present, with its capacity taken from the
                            // size declared in the list header.
                            struct.failedContacts = new ArrayList(_list16.size);
                            for (int _i18 = 0; _i18 < _list16.size; _i18++) {
                                String _elem17 = iprot.readString();
                                struct.failedContacts.add(_elem17);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;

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
            MVPTBRetryActivationProcessRequest struct = (MVPTBRetryActivationProcessRequest) base;
            oprot.writeStructBegin(null);
            // An unset field is left out entirely, so a reader never sees it and leaves its own
            // field null.
            if (struct.parentPriceReference != null) {
                oprot.writeFieldBegin(MVPTBRetryActivationProcessRequest.PARENT_PRICE_REFERENCE_FIELD_DESC);
                oprot.writeString(struct.parentPriceReference);
                oprot.writeFieldEnd();
            }
            if (struct.failedContacts != null) {
                oprot.writeFieldBegin(MVPTBRetryActivationProcessRequest.FAILED_CONTACTS_FIELD_DESC);
                // The list header carries element type 11 (string) and the count, and the reader
                // uses that count to bound its loop.
                oprot.writeListBegin(new TList((byte) 11, struct.failedContacts.size()));
                for (String _iter19 : struct.failedContacts) {
                    oprot.writeString(_iter19);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the field loop in read.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVPTBRetryActivationProcessRequest.TupleScheme();
        }
    }


    /**
     * Writes no field headers, so both sides must agree on the order and number of fields; the
     * reader relies entirely on the bit set and on that order.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPTBRetryActivationProcessRequest struct = (MVPTBRetryActivationProcessRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks parentPriceReference and bit 1 marks failedContacts. For example, if
            // only the list is set, the bits are {1}, and only the list's count and its strings
            // follow.
            BitSet optionals = new BitSet();
            if (struct.isSetParentPriceReference()) {
                optionals.set(0);
            }
            if (struct.isSetFailedContacts()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetParentPriceReference()) {
                oprot.writeString(struct.parentPriceReference);
            }
            if (struct.isSetFailedContacts()) {
                // Writes only the count, with no element type; the reader assumes strings.
                oprot.writeI32(struct.failedContacts.size());
                for (String _iter20 : struct.failedContacts) {
                    oprot.writeString(_iter20);
                }
            }
        }


        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPTBRetryActivationProcessRequest struct = (MVPTBRetryActivationProcessRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly 2 bits, the same width write uses; the values then follow in write's
            // order.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.parentPriceReference = iprot.readString();
            }
            if (incoming.get(1)) {
                int _size21 = iprot.readI32();
                struct.failedContacts = new ArrayList(_size21);
                for (int _i23 = 0; _i23 < _size21; _i23++) {
                    String _elem22 = iprot.readString();
                    struct.failedContacts.add(_elem22);
                }
            }
        }

    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Throws IllegalStateException for a constant this switch does not handle, and a null field
     * throws NullPointerException when the switch runs.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PARENT_PRICE_REFERENCE: return isSetParentPriceReference();
            case FAILED_CONTACTS: return isSetFailedContacts();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PARENT_PRICE_REFERENCE: return this.parentPriceReference;
            case FAILED_CONTACTS: return this.failedContacts;
        }
        throw new IllegalStateException();
    }

    /**
     * The cast is unchecked, so a value of the wrong type throws ClassCastException; a null value
     * unsets the field, and an unhandled constant is ignored.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case PARENT_PRICE_REFERENCE: this.parentPriceReference = (String) value; break;
            case FAILED_CONTACTS: this.failedContacts = (List<String>) value; break;
        }
    }

    /**
     * Returns the object to the unset state that the no-argument constructor produces.
     */
    @Override
    public void clear() {
        this.parentPriceReference = null;
        this.failedContacts = null;
    }
}
