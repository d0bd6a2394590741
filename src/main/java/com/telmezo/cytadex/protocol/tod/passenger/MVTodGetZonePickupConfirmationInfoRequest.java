/*
 * Holds a provider id string and an origin location as a Thrift struct, and encodes or decodes it
 * in two wire layouts. read and write look up the protocol's scheme class in SCHEME_FACTORIES and
 * pass the work to either the field-tagged standard scheme or the compact tuple scheme. Both
 * schemes treat a null field as unset and leave it out. Java serialization goes through the same
 * read and write over the compact protocol. equals and compareTo check whether a field is set
 * before they compare values, so an unset field never equals a set one.
 */
package com.telmezo.cytadex.protocol.tod.passenger;

import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;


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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVTodGetZonePickupConfirmationInfoRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field ids 1 and 2 must stay in step with _Fields and with the id checks in
     * RequestStandardScheme.read. Type bytes 11 and 12 are Thrift's string and struct codes, and
     * the reader checks them before it accepts a field.
     */
    public static final TField PROVIDER_ID_FIELD_DESC = new TField("providerId", (byte) 11, (short) 1);
    public static final TField ORIGIN_FIELD_DESC = new TField("origin", (byte) 12, (short) 2);
    /**
     * Null means unset. Every isSet check, the copy constructor and both schemes use this null
     * test to decide presence, so there is no separate flag to keep in step.
     */
    public String providerId;
    /**
     * Follows the same null-means-unset rule as providerId. The standard scheme calls validate on
     * it before writing and again after reading a whole struct.
     */
    public MVLocationDescriptor origin;
    /**
     * Keyed by scheme class (StandardScheme or TupleScheme) and filled in the static block. read
     * and write cast the value to SchemeFactory and ask it for a new scheme on each call, so a
     * protocol that reports any other scheme class finds no entry.
     */
    public static final HashMap SCHEME_FACTORIES = new HashMap<>();
    /**
     * Field metadata by _Fields constant, made unmodifiable and registered with FieldMetaData
     * under this class, so it can be looked up from the class alone.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Prints each field as name:value in declaration order and writes the word null for an unset
     * field, for example MVTodGetZonePickupConfirmationInfoRequest(providerId:p1, origin:null).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTodGetZonePickupConfirmationInfoRequest(");
        sb.append("providerId:");
        if (this.providerId == null) {
            sb.append("null");
        } else {
            sb.append(this.providerId);
        }
        sb.append(", ");
        sb.append("origin:");
        if (this.origin == null) {
            sb.append("null");
        } else {
            sb.append(this.origin);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Dispatches on the protocol's scheme. A binary or compact protocol reaches the standard
     * reader, and a TTupleProtocol reaches the tuple reader; write below does the same for output.
     */
    @Override
    public final void read(TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(tProtocol.getScheme())).getScheme().read(tProtocol, this);
    }

    @Override
    public final void write(TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(tProtocol.getScheme())).getScheme().write(tProtocol, this);
    }

    static {
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new RequestStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new RequestTupleSchemeFactory());
        Map enumMap = new EnumMap(_Fields.class);
        // Requirement byte 3 is Thrift's default level, neither required nor optional, so no read
        // path rejects a message that lacks either field.
        enumMap.put(_Fields.PROVIDER_ID, new FieldMetaData("providerId", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        enumMap.put(_Fields.ORIGIN, new FieldMetaData("origin", (byte) 3, new StructMetaData((byte) 12, MVLocationDescriptor.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(MVTodGetZonePickupConfirmationInfoRequest.class, metaDataMap);
    }

    public MVTodGetZonePickupConfirmationInfoRequest() {
    }

    /**
     * Stores both references as given. A null argument leaves the matching field unset.
     */
    public MVTodGetZonePickupConfirmationInfoRequest(String providerId, MVLocationDescriptor origin) {
        this();
        this.providerId = providerId;
        this.origin = origin;
    }

    /**
     * Copies only the fields that are set. The String reference is shared, while the origin is
     * rebuilt through MVLocationDescriptor's constructor, so the copy holds its own descriptor
     * object rather than the source's.
     */
    public MVTodGetZonePickupConfirmationInfoRequest(MVTodGetZonePickupConfirmationInfoRequest mVTodGetZonePickupConfirmationInfoRequest) {
        if (mVTodGetZonePickupConfirmationInfoRequest.isSetProviderId()) {
            this.providerId = mVTodGetZonePickupConfirmationInfoRequest.providerId;
        }
        if (mVTodGetZonePickupConfirmationInfoRequest.isSetOrigin()) {
            this.origin = new MVLocationDescriptor(mVTodGetZonePickupConfirmationInfoRequest.origin);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVTodGetZonePickupConfirmationInfoRequest(this);
    }

    /**
     * Throws ClassCastException for an argument that is not a request. When the two runtime
     * classes differ, the order falls back to comparing class names.
     */
    @Override
    public final int compareTo(Object obj) {
        MVTodGetZonePickupConfirmationInfoRequest mVTodGetZonePickupConfirmationInfoRequest = (MVTodGetZonePickupConfirmationInfoRequest) obj;
        if (!getClass().equals(mVTodGetZonePickupConfirmationInfoRequest.getClass())) {
            return getClass().getName().compareTo(mVTodGetZonePickupConfirmationInfoRequest.getClass().getName());
        }
        // Unset sorts before set because Boolean false orders before true. A request with
        // providerId null compared with one holding "p1" returns a negative number before any
        // string is compared.
        int compareTo = Boolean.valueOf(isSetProviderId()).compareTo(Boolean.valueOf(mVTodGetZonePickupConfirmationInfoRequest.isSetProviderId()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSetProviderId()) {
            compareTo = this.providerId.compareTo(mVTodGetZonePickupConfirmationInfoRequest.providerId);
            if (compareTo != 0) {
                return compareTo;
            }
        }
        compareTo = Boolean.valueOf(isSetOrigin()).compareTo(Boolean.valueOf(mVTodGetZonePickupConfirmationInfoRequest.isSetOrigin()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetOrigin()) {
            return 0;
        }
        // Reached only when both origins are set, and the ordering comes from
        // MVLocationDescriptor.compareTo.
        compareTo = this.origin.compareTo(mVTodGetZonePickupConfirmationInfoRequest.origin);
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    public final boolean isSetProviderId() {
        return this.providerId != null;
    }

    public final boolean isSetOrigin() {
        return this.origin != null;
    }

    /**
     * The instanceof test admits subclasses, while compareTo requires the exact same class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof MVTodGetZonePickupConfirmationInfoRequest)) {
            return false;
        }
        MVTodGetZonePickupConfirmationInfoRequest mVTodGetZonePickupConfirmationInfoRequest = (MVTodGetZonePickupConfirmationInfoRequest) obj;
        boolean isSetProviderId = isSetProviderId();
        boolean isSetProviderId2 = mVTodGetZonePickupConfirmationInfoRequest.isSetProviderId();
        // Returns false when exactly one side is set, or when both are set with different strings.
        // Both unset passes. For example, null against "p1" returns false, and null against null
        // moves on to origin.
        if ((isSetProviderId || isSetProviderId2) && !(isSetProviderId && isSetProviderId2 && this.providerId.equals(mVTodGetZonePickupConfirmationInfoRequest.providerId))) {
            return false;
        }
        isSetProviderId = isSetOrigin();
        isSetProviderId2 = mVTodGetZonePickupConfirmationInfoRequest.isSetOrigin();
        if (isSetProviderId || isSetProviderId2) {
            if (!(isSetProviderId && isSetProviderId2 && this.origin.equals(mVTodGetZonePickupConfirmationInfoRequest.origin))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends each field's presence flag before its value, in the same field order that equals
     * checks. Two requests that differ only in which fields are set therefore feed different
     * sequences to the builder.
     */
    @Override
    public final int hashCode() {
        hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();
        boolean isSetProviderId = isSetProviderId();
        builder.append(isSetProviderId);
        if (isSetProviderId) {
            builder.append(this.providerId);
        }
        boolean isSetOrigin = isSetOrigin();
        builder.append(isSetOrigin);
        if (isSetOrigin) {
            builder.append(this.origin);
        }
        return builder.total;
    }

    /**
     * Java serialization writes the compact Thrift encoding into the object stream in place of the
     * default field layout. TException is wrapped because this serialization hook may only declare
     * IOException.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors writeObject and fills this instance through the compact protocol's standard reader,
     * so the stream must hold what writeObject wrote.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Maps Thrift field ids and names to constants. Ids 1 and 2 are the ones the field descriptors
     * write.
     */
    public enum _Fields implements TFieldIdEnum {
        PROVIDER_ID((short) 1, "providerId"),
        ORIGIN((short) 2, "origin");

        /**
         * Filled once in the static block below from every constant, so findByName returns null
         * for any name not declared here.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Returns null for an unknown id, and fieldForId passes that null through. Use
         * findByThriftIdOrThrow when an unknown id should fail.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PROVIDER_ID;
                case 2:
                    return ORIGIN;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        public String getFieldName() {
            return _fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }
    }

    /**
     * Each call returns a new scheme object, so separate read and write calls share no scheme
     * state.
     */
    public static final class RequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new RequestStandardScheme();
        }
    }

    public static final class RequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new RequestTupleScheme();
        }
    }

    /**
     * The tuple layout carries no field ids or types, only a presence bitset followed by the set
     * values in fixed order. Writer and reader must agree on that order and on the bitset width of
     * 2.
     */
    public static final class RequestTupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoRequest request = (MVTodGetZonePickupConfirmationInfoRequest) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) tProtocol;
            // One bit per field, telling the reader which fields follow
            BitSet optionals = new BitSet();
            if (request.isSetProviderId()) {
                optionals.set(0);
            }
            if (request.isSetOrigin()) {
                optionals.set(1);
            }
            // For example, with only origin set the bits are {1}. The bitset is written, then the
            // origin struct, and no providerId bytes at all.
            tupleProtocol.writeBitSet(optionals, 2);
            if (request.isSetProviderId()) {
                tupleProtocol.writeString(request.providerId);
            }
            if (request.isSetOrigin()) {
                request.origin.write(tupleProtocol);
            }
        }

        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoRequest request = (MVTodGetZonePickupConfirmationInfoRequest) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) tProtocol;
            // The width 2 must match the writer's. Values are read in the same order the writer
            // emitted them, one for each set bit.
            BitSet incoming = tupleProtocol.readBitSet(2);
            if (incoming.get(0)) {
                request.providerId = tupleProtocol.readString();
            }
            if (incoming.get(1)) {
                request.origin = new MVLocationDescriptor();
                request.origin.read(tupleProtocol);
            }
        }
    }

    /**
     * The field-tagged layout writes each set field with its id and type, then a stop marker, so a
     * reader can skip ids it does not know.
     */
    public static final class RequestStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoRequest request = (MVTodGetZonePickupConfirmationInfoRequest) base;
            // origin is validated before writeStructBegin, so any exception from validate is
            // raised before any bytes are written.
            MVLocationDescriptor origin = request.origin;
            if (origin != null) {
                origin.validate();
            }
            tProtocol.writeStructBegin(null);
            if (request.providerId != null) {
                tProtocol.writeFieldBegin(PROVIDER_ID_FIELD_DESC);
                tProtocol.writeString(request.providerId);
                tProtocol.writeFieldEnd();
            }
            if (request.origin != null) {
                tProtocol.writeFieldBegin(ORIGIN_FIELD_DESC);
                request.origin.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoRequest request = (MVTodGetZonePickupConfirmationInfoRequest) base;
            tProtocol.readStructBegin();
            while (true) {
                // Reads field by field until the stop marker. Fields absent from the input keep
                // whatever values this object already held.
                TField field = tProtocol.readFieldBegin();
                byte type = field.type;
                // Type 0 marks the end of the struct
                if (type == 0) {
                    tProtocol.readStructEnd();
                    MVLocationDescriptor origin = request.origin;
                    if (origin != null) {
                        origin.validate();
                    }
                    return;
                }
                short id = field.id;
                // Unknown ids, and known ids that arrive with an unexpected type, are skipped with
                // TProtocolUtil.skip rather than failing. For example, id 2 sent as a string is
                // skipped and origin stays as it was.
                if (id != 1) {
                    if (id != 2) {
                        TProtocolUtil.skip(tProtocol, type);
                    } else if (type == 12) {
                        request.origin = new MVLocationDescriptor();
                        request.origin.read(tProtocol);
                    } else {
                        TProtocolUtil.skip(tProtocol, type);
                    }
                } else if (type == 11) {
                    request.providerId = tProtocol.readString();
                } else {
                    TProtocolUtil.skip(tProtocol, type);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null argument makes the enum switch throw NullPointerException. With both constants
     * handled, the IllegalStateException is not reached.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PROVIDER_ID: return isSetProviderId();
            case ORIGIN: return isSetOrigin();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PROVIDER_ID: return this.providerId;
            case ORIGIN: return this.origin;
        }
        throw new IllegalStateException();
    }

    /**
     * The value must have the field's type or the cast throws ClassCastException. Passing null
     * unsets the field.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case PROVIDER_ID: this.providerId = (String) value; break;
            case ORIGIN: this.origin = (MVLocationDescriptor) value; break;
        }
    }

    /**
     * Leaves both fields unset, the same as a newly built request.
     */
    @Override
    public void clear() {
        this.providerId = null;
        this.origin = null;
    }
}
