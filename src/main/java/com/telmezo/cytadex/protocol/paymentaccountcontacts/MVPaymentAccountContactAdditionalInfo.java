/*
 * Holds an optional list of payment account profiles and carries it through Apache Thrift
 * serialization. The read and write methods look up a scheme factory in the static schemes map,
 * keyed by the protocol's scheme class. The standard scheme writes field 1 as a tagged list of
 * structs followed by a stop marker. The tuple scheme writes a one-bit presence set, then a count
 * and the elements with no field headers. Java serialization goes through the same read and write
 * over a compact protocol, and a null profiles list is treated as unset everywhere.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;

import com.telmezo.cytadex.protocol.payments.MVPaymentAccountProfile;


import hashing.HashCodeBuilder;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;


public class MVPaymentAccountContactAdditionalInfo implements
        TBase, Serializable, Cloneable, Comparable {

    /**
     * Field id 1 with type LIST: the standard writer emits this header, and the standard reader
     * accepts field 1 only when its type is LIST.
     */
    public static final TField PROFILES_FIELD_DESC = new TField("profiles",
            TType.LIST, (short) 1);

    /**
     * A null value means unset, which isSetProfiles tests. The field is public, so callers can
     * assign it directly without going through setFieldValue.
     */
    public List<MVPaymentAccountProfile> profiles;

    public MVPaymentAccountContactAdditionalInfo() {
    }

    /**
     * Keeps the caller's list object itself, so later changes made through that reference show up
     * in this struct.
     */
    public MVPaymentAccountContactAdditionalInfo(
            List<MVPaymentAccountProfile> profiles) {
        this();
        this.profiles = profiles;
    }

    /**
     * Makes a deep copy by copying each element through MVPaymentAccountProfile's copy constructor
     * into a new list of the same size. If the source is unset, this copy stays null rather than
     * getting an empty list.
     */
    public MVPaymentAccountContactAdditionalInfo(
            MVPaymentAccountContactAdditionalInfo other) {
        if (other.isSetProfiles()) {
            List<MVPaymentAccountProfile> __this__profiles = new ArrayList<MVPaymentAccountProfile>(
                    other.profiles.size());
            for (MVPaymentAccountProfile other_element : other.profiles) {
                __this__profiles.add(new MVPaymentAccountProfile(other_element));
            }
            this.profiles = __this__profiles;
        }
    }

    /**
     * The copy constructor does the work, so the returned struct shares no profile objects with
     * this one.
     */
    @Override
    public TBase deepCopy() {
        return new MVPaymentAccountContactAdditionalInfo(this);
    }

    public boolean isSetProfiles() {
        return this.profiles != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MVPaymentAccountContactAdditionalInfo)
            return isEqualTo((MVPaymentAccountContactAdditionalInfo) that);
        return false;
    }

    /**
     * Both unset counts as equal, and exactly one set counts as unequal. When both are set,
     * List.equals compares the elements pairwise in order, so two lists with the same profiles in
     * a different order are unequal. The leading true && does not change the value.
     */
    public boolean isEqualTo(MVPaymentAccountContactAdditionalInfo that) {
        if (that == null)
            return false;
        boolean this_present_profiles = true && this.isSetProfiles();
        boolean that_present_profiles = true && that.isSetProfiles();
        if (this_present_profiles || that_present_profiles) {
            if (!(this_present_profiles && that_present_profiles))
                return false;
            if (!this.profiles.equals(that.profiles))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The presence flag is appended before the list, so an unset struct and one holding an
        // empty list hash differently. This matches isEqualTo, which also treats those two as
        // unequal.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_profiles = true && (isSetProfiles());
        builder.appendBoolean(present_profiles);
        if (present_profiles)
            builder.appendObject(profiles);
        return builder.total;
    }

    @Override
    public int compareTo(Object other) {
        // A non-struct argument fails the cast with ClassCastException, and different runtime
        // classes are ordered by class name. After that an unset field sorts first, because
        // Boolean false compared to true gives -1. TBaseHelper orders the lists only when both are
        // set.
        MVPaymentAccountContactAdditionalInfo typedOther = (MVPaymentAccountContactAdditionalInfo) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetProfiles()).compareTo(
                typedOther.isSetProfiles());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProfiles()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(
                    this.profiles, typedOther.profiles);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Only StandardScheme and TupleScheme are registered in schemes, so the protocol's scheme
        // class picks one of the two nested implementations.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /** No field is required, so there is nothing to check (a contact's struct asks it). */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(
                "MVPaymentAccountContactAdditionalInfo(");
        sb.append("profiles:");
        if (this.profiles == null) {
            sb.append("null");
        } else {
            sb.append(this.profiles);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization hook that stores the struct as compact-protocol bytes on the object
     * stream. A TException is wrapped in an IOException because this hook may only throw I/O
     * errors.
     */
    private void writeObject(java.io.ObjectOutputStream out)
            throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Mirrors writeObject and must stay in step with it, so that what one writes the other can
     * read back.
     */
    private void readObject(java.io.ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Hands out a new standard scheme on each call.
     */
    public static final class MVPaymentAccountContactAdditionalInfoStandardSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return new MVPaymentAccountContactAdditionalInfoStandardScheme();
        }
    }

    public static final class MVPaymentAccountContactAdditionalInfoStandardScheme
            extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            // Reads fields until STOP, so fields may arrive in any order. An id other than 1, or
            // id 1 with a type other than LIST, is skipped rather than rejected. If field 1 never
            // appears, profiles keeps whatever value it had before.
            MVPaymentAccountContactAdditionalInfo struct = (MVPaymentAccountContactAdditionalInfo) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                case 1:
                    if (schemeField.type == TType.LIST) {
                        {
                            // The list header supplies the element count, which presizes the new
                            // list and bounds the loop. A count of zero yields an empty list,
                            // which still counts as set.
                            TList list = iprot.readListBegin();
                            struct.profiles = new ArrayList<MVPaymentAccountProfile>(
                                    list.size);
                            for (int i = 0; i < list.size; ++i) {
                                MVPaymentAccountProfile element;
                                element = new MVPaymentAccountProfile();
                                // Each profile decodes its own nested struct from the same
                                // protocol, advancing the stream past it.
                                element.read(iprot);
                                struct.profiles.add(element);
                            }
                            iprot.readListEnd();
                        }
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
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            MVPaymentAccountContactAdditionalInfo struct = (MVPaymentAccountContactAdditionalInfo) base;

            oprot.writeStructBegin(null);
            // An unset list is left out of the output entirely, so a reader sees no field 1 and
            // leaves its own value alone. The stop marker is written either way.
            if (struct.profiles != null) {
                oprot.writeFieldBegin(PROFILES_FIELD_DESC);
                {
                    // The header records STRUCT as the element type and the current size, so the
                    // size must not change while the loop runs.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.profiles.size()));
                    for (MVPaymentAccountProfile profile : struct.profiles) {
                        profile.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class MVPaymentAccountContactAdditionalInfoTupleSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public org.apache.thrift.scheme.IScheme getScheme() {
            return new MVPaymentAccountContactAdditionalInfoTupleScheme();
        }
    }

    public static final class MVPaymentAccountContactAdditionalInfoTupleScheme
            extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            MVPaymentAccountContactAdditionalInfo struct = (MVPaymentAccountContactAdditionalInfo) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks profiles as present. writeBitSet is given a width of 1, and the reader
            // must ask for the same width or the bytes that follow will be misaligned.
            BitSet optionals = new BitSet();
            if (struct.isSetProfiles()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetProfiles()) {
                {
                    // No field or list header goes out here, only an I32 count and then the
                    // elements. The reader therefore has to follow the exact same layout.
                    oprot.writeI32(struct.profiles.size());
                    for (MVPaymentAccountProfile profile : struct.profiles) {
                        profile.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            MVPaymentAccountContactAdditionalInfo struct = (MVPaymentAccountContactAdditionalInfo) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // With bit 0 clear, nothing else is read and profiles stays untouched.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                {
                    int size = iprot.readI32();
                    struct.profiles = new ArrayList<MVPaymentAccountProfile>(
                            size);
                    for (int i = 0; i < size; ++i) {
                        MVPaymentAccountProfile element;
                        element = new MVPaymentAccountProfile();
                        element.read(iprot);
                        struct.profiles.add(element);
                    }
                }
            }
        }
    }

    // Scheme factories keyed by the scheme type a protocol asks for.
    public static final HashMap<Class<?>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<?>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        // Registers both factories once, when the class loads, before any read or write can look
        // them up.
        schemes
                .put(org.apache.thrift.scheme.StandardScheme.class,
                        new MVPaymentAccountContactAdditionalInfoStandardSchemeFactory());
        schemes
                .put(org.apache.thrift.scheme.TupleScheme.class,
                        new MVPaymentAccountContactAdditionalInfoTupleSchemeFactory());
    }

    /**
     * Maps the one field between its Thrift id and its name, for the generic TBase accessors.
     */
    public enum _Fields implements TFieldIdEnum {
        PROFILES((short) 1, "profiles");

        /**
         * Filled from every constant in the static block below, keyed by getFieldName, so
         * findByName("profiles") returns PROFILES.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids give null here instead of an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
            case 1:
                return PROFILES;
            default:
                return null;
            }
        }

        /**
         * Turns the null from findByThriftId into an exception, so an id of 2 throws
         * IllegalArgumentException with the message "Field 2 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * An unknown name, or null, returns null.
         */
        public static _Fields findByName(String name) {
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

    /**
     * Read-only field metadata describing profiles as a list of MVPaymentAccountProfile structs.
     * It is registered with FieldMetaData under this class when the class loads.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(
                _Fields.class);
        tmpMap
                .put(_Fields.PROFILES,
                        new FieldMetaData("profiles",
                                (byte) 3,
                                new ListMetaData((byte) 15, 
                                        new StructMetaData((byte) 12, 
                                                MVPaymentAccountProfile.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(
                MVPaymentAccountContactAdditionalInfo.class, metaDataMap);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Like findByThriftId, it returns null for any id other than 1.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // The cast means a TFieldIdEnum from another struct fails with ClassCastException.
        switch ((_Fields) field) {
            case PROFILES: return isSetProfiles();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PROFILES: return this.profiles;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The cast is unchecked, so a list holding other element types is only caught when it
            // is later used. A null value unsets the field.
            case PROFILES: this.profiles = (List<MVPaymentAccountProfile>) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns the struct to its unset state, just as the no-argument constructor leaves it.
        this.profiles = null;
    }
}
