/*
 * Holds a retry response made of an MVPTBActivationsGroup struct and an optional list of
 * MVPTBActivationFailedContact structs, and moves it to and from Thrift protocols. write and read
 * choose StandardScheme or TupleScheme from the shared static schemes map by the protocol's scheme
 * class, and both pass each nested struct to that struct's own read or write. A null field counts
 * as unset: it is left out on write, stays null on read, and is treated as absent by equals,
 * hashCode and compareTo. Java serialization uses the same write and read over TCompactProtocol.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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
 * Its public fields may be assigned directly, so every method tests them for null rather than
 * relying on a constructor having set them.
 */
public class MVPTBRetryActivationProcessResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type 12 is TType.STRUCT; the bytes of this field come from MVPTBActivationsGroup's own
     * write.
     */
    public static final TField ACTIVATION_GROUP_FIELD_DESC = new TField("activationGroup", (byte) 12, (short) 1);

    /**
     * Id 2 must stay in step with case 2 in StandardScheme.read and with FAILED_CONTACTS in
     * _Fields.
     */
    public static final TField FAILED_CONTACTS_FIELD_DESC = new TField("failedContacts", (byte) 15, (short) 2);

    // Maps the protocol's scheme class to the factory of the matching serializer
    public static final HashMap schemes = new HashMap<>();
    /**
     * Null means unset; the contact list is likewise unset when null, even though an empty list
     * counts as set.
     */
    public MVPTBActivationsGroup activationGroup;
    public List<MVPTBActivationFailedContact> failedContacts;
    private _Fields[] optionals = {_Fields.FAILED_CONTACTS};

    static {
        // The keys are the classes that TProtocol.getScheme() returns; a scheme class that is not
        // a key yields null and makes read or write throw a NullPointerException.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement type 3 is TFieldRequirementType.DEFAULT.
        tmpMap.put(_Fields.ACTIVATION_GROUP, new FieldMetaData("activationGroup", (byte) 3, new StructMetaData((byte) 12, MVPTBActivationsGroup.class)));

        // Requirement type 2 is TFieldRequirementType.OPTIONAL, and the list elements are structs
        // (type 12) of the failed contact class.
        tmpMap.put(_Fields.FAILED_CONTACTS, new FieldMetaData("failedContacts", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVPTBActivationFailedContact.class))));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVPTBRetryActivationProcessResponse.class, metaDataMap);
    }

    public MVPTBRetryActivationProcessResponse() {
    }

    /**
     * Sets only the group; the contact list stays null, so it is unset and left out when the
     * response is written.
     */
    public MVPTBRetryActivationProcessResponse(MVPTBActivationsGroup activationGroup) {
        this();
        this.activationGroup = activationGroup;
    }

    /**
     * Makes a deep copy: the group and each contact go through their own copy constructors, so the
     * new response shares no nested struct with other. other must not be null.
     */
    public MVPTBRetryActivationProcessResponse(MVPTBRetryActivationProcessResponse other) {
        if (other.isSetActivationGroup()) {
            this.activationGroup = new MVPTBActivationsGroup(other.activationGroup);
        }
        if (other.isSetFailedContacts()) {
            List<MVPTBActivationFailedContact> __this__failedContacts = new ArrayList(other.failedContacts.size());
            for (MVPTBActivationFailedContact other_element : other.failedContacts) {
                __this__failedContacts.add(new MVPTBActivationFailedContact(other_element));
            }
            this.failedContacts = __this__failedContacts;
        }
    }

    public final boolean isSetActivationGroup() {
        return this.activationGroup != null;
    }

    public final boolean isSetFailedContacts() {
        return this.failedContacts != null;
    }

    @Override
    public final TBase deepCopy() {
        return new MVPTBRetryActivationProcessResponse(this);
    }

    /**
     * Set values are compared with MVPTBActivationsGroup.equals and with List.equals, which
     * compares the contacts pairwise in order using their equals.
     */
    @Override
    public final boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVPTBRetryActivationProcessResponse) {
            MVPTBRetryActivationProcessResponse typedThat = (MVPTBRetryActivationProcessResponse) that;
            boolean this_present_activationGroup = isSetActivationGroup();
            boolean that_present_activationGroup = typedThat.isSetActivationGroup();
            if ((this_present_activationGroup) || (that_present_activationGroup)) {
                if (!(this_present_activationGroup && that_present_activationGroup)) {
                    return false;
                }
                if (!this.activationGroup.equals(typedThat.activationGroup)) {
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
     * Each field's presence flag is appended before its value, keeping the hash consistent with
     * equals, which treats unset fields as absent.
     */
    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_activationGroup = isSetActivationGroup();
        builder.append(present_activationGroup);
        if (present_activationGroup) {
            builder.append(this.activationGroup);
        }

        boolean present_failedContacts = isSetFailedContacts();
        builder.append(present_failedContacts);
        if (present_failedContacts) {
            builder.append(this.failedContacts);
        }

        return builder.total;
    }


    /**
     * For each field, unset sorts before set; then the group is compared by
     * MVPTBActivationsGroup.compareTo, and after that the lists by TBaseHelper, which checks sizes
     * first and then each contact in order. The cast runs first, so an argument of another type
     * throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        MVPTBRetryActivationProcessResponse typedOther = (MVPTBRetryActivationProcessResponse) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetActivationGroup()).compareTo(typedOther.isSetActivationGroup());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActivationGroup()) {
            lastComparison = this.activationGroup.compareTo(typedOther.activationGroup);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFailedContacts()).compareTo(typedOther.isSetFailedContacts());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFailedContacts()) {
            lastComparison = TBaseHelper.compareTo(this.failedContacts, typedOther.failedContacts);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }


    /**
     * Chooses the scheme by the protocol's scheme class and fills this object in place.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }


    /**
     * A response written with one scheme must be read back with that same scheme.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }


    /**
     * The group prints null when unset, but the contact list is printed only when set. For
     * example, an empty response prints MVPTBRetryActivationProcessResponse(activationGroup:null).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVPTBRetryActivationProcessResponse(");

        sb.append("activationGroup:");
        if (this.activationGroup == null)
            sb.append("null");
        else {
            sb.append(this.activationGroup);
        }
        if (isSetFailedContacts()) {
            sb.append(", ");
            sb.append("failedContacts:");
            if (this.failedContacts == null)
                sb.append("null");
            else {
                sb.append(this.failedContacts);
            }
        }
        sb.append(")");
        return sb.toString();
    }


    /**
     * Replaces default Java serialization with compact-protocol Thrift bytes, and wraps a
     * TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }


    /**
     * Reads back the compact-protocol bytes written by writeObject, so the protocol used here must
     * match writeObject's.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Links each field to its numeric id and its name for the generic TBase accessors.
     */
    public static enum _Fields
            implements TFieldIdEnum {
        ACTIVATION_GROUP((short) 1, "activationGroup"),
        FAILED_CONTACTS((short) 2, "failedContacts");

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
         * Returns null for any id other than 1 or 2; findByThriftIdOrThrow throws
         * IllegalArgumentException in that case instead.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ACTIVATION_GROUP;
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
         * Returns null for an unknown name; byName is filled from every constant in the static
         * block above.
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
            return new MVPTBRetryActivationProcessResponse.StandardScheme();
        }
    }


    /**
     * Reads and writes the tagged form, in which each field carries its own id and type.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVPTBRetryActivationProcessResponse struct = (MVPTBRetryActivationProcessResponse) base;
            TField schemeField;
            iprot.readStructBegin();
            // Loops until a field of type 0 (TType.STOP) appears; the fields may arrive in any
            // order.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // An unknown id, or a known id with an unexpected type, is skipped, so that field
                // keeps its current value.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            // A fresh group is created and then filled by its own read, which
                            // consumes the nested struct through to its end.
                            struct.activationGroup = new MVPTBActivationsGroup();
                            struct.activationGroup.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;

                    case 2:
                        if (schemeField.type == 15) {
                            TList _list8 = iprot.readListBegin();
                            // Replaces any existing list, sized from the count in the list header.
                            struct.failedContacts = new ArrayList(_list8.size);
                            for (int _i10 = 0; _i10 < _list8.size; _i10++) {
                                // Each element is a new contact that reads itself from the same
                                // protocol.
                                MVPTBActivationFailedContact _elem9 = new MVPTBActivationFailedContact();
                                _elem9.read(iprot);
                                struct.failedContacts.add(_elem9);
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
            MVPTBRetryActivationProcessResponse struct = (MVPTBRetryActivationProcessResponse) base;
            oprot.writeStructBegin(null);
            // An unset group is left out, so a reader keeps its own group null.
            if (struct.activationGroup != null) {
                oprot.writeFieldBegin(MVPTBRetryActivationProcessResponse.ACTIVATION_GROUP_FIELD_DESC);
                struct.activationGroup.write(oprot);
                oprot.writeFieldEnd();
            }
            // The contact list is written only when it is set, which matches its optional
            // requirement.
            if ((struct.failedContacts != null) &&
                    (struct.isSetFailedContacts())) {
                oprot.writeFieldBegin(MVPTBRetryActivationProcessResponse.FAILED_CONTACTS_FIELD_DESC);
                // The list header carries element type 12 (struct) and the count; each contact
                // then writes itself.
                oprot.writeListBegin(new TList((byte) 12, struct.failedContacts.size()));
                for (MVPTBActivationFailedContact _iter11 : struct.failedContacts) {
                    _iter11.write(oprot);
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
            return new MVPTBRetryActivationProcessResponse.TupleScheme();
        }
    }


    /**
     * Writes no field headers, so both sides must agree on the order and number of fields.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPTBRetryActivationProcessResponse struct = (MVPTBRetryActivationProcessResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks the group and bit 1 the contact list. For example, a response built with
            // only a group gets bits {0}, and only the group's bytes follow.
            BitSet optionals = new BitSet();
            if (struct.isSetActivationGroup()) {
                optionals.set(0);
            }
            if (struct.isSetFailedContacts()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetActivationGroup()) {
                // The nested group is written with this same tuple protocol, so it too must be
                // read back with the tuple scheme.
                struct.activationGroup.write(oprot);
            }
            if (struct.isSetFailedContacts()) {
                // Writes only the count before the contacts, with no element type header.
                oprot.writeI32(struct.failedContacts.size());
                for (MVPTBActivationFailedContact _iter12 : struct.failedContacts) {
                    _iter12.write(oprot);
                }
            }
        }


        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPTBRetryActivationProcessResponse struct = (MVPTBRetryActivationProcessResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly 2 bits, the width write uses; the values then follow in write's order.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.activationGroup = new MVPTBActivationsGroup();
                struct.activationGroup.read(iprot);
            }
            if (incoming.get(1)) {
                int _size13 = iprot.readI32();
                struct.failedContacts = new ArrayList(_size13);
                for (int _i15 = 0; _i15 < _size13; _i15++) {
                    MVPTBActivationFailedContact _elem14 = new MVPTBActivationFailedContact();
                    _elem14.read(iprot);
                    struct.failedContacts.add(_elem14);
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
     * Throws IllegalStateException for a constant the switch does not handle, and
     * NullPointerException for a null field.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ACTIVATION_GROUP: return isSetActivationGroup();
            case FAILED_CONTACTS: return isSetFailedContacts();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ACTIVATION_GROUP: return this.activationGroup;
            case FAILED_CONTACTS: return this.failedContacts;
        }
        throw new IllegalStateException();
    }

    /**
     * The cast is unchecked, so a wrong value type throws ClassCastException; null unsets the
     * field, and an unhandled constant is ignored.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ACTIVATION_GROUP: this.activationGroup = (MVPTBActivationsGroup) value; break;
            case FAILED_CONTACTS: this.failedContacts = (List<MVPTBActivationFailedContact>) value; break;
        }
    }

    /**
     * Returns the response to the unset state of the no-argument constructor.
     */
    @Override
    public void clear() {
        this.activationGroup = null;
        this.failedContacts = null;
    }
}
