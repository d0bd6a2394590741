/*
 * Holds a response's list of MVTodSnapshot structs as a one-field Thrift struct (id 1), and
 * encodes it in either the field-tagged standard layout or the compact tuple layout. read and
 * write choose the scheme from SCHEME_FACTORIES by the protocol's scheme class. A null list means
 * unset and is left out of the output, while an empty list is set and is written with a count of
 * zero. Java serialization reuses the same read and write over the compact protocol. equals,
 * compareTo and hashCode all check presence before they look at list contents.
 */
package com.telmezo.cytadex.protocol.tod.passenger;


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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVTodGetZonePickupConfirmationInfoResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type byte 15 is Thrift's list code, and the standard reader accepts field 1 only with this
     * type.
     */
    public static final TField PICKUP_SNAPSHOTS_FIELD_DESC = new TField("pickupSnapshots", (byte) 15, (short) 1);
    /**
     * Null means unset. An empty list is a set value and round-trips as an empty list, not as
     * null.
     */
    public List<MVTodSnapshot> pickupSnapshots;
    /**
     * Keyed by scheme class and filled in the static block. read and write ask the matching
     * factory for a new scheme on each call.
     */
    public static final HashMap SCHEME_FACTORIES = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Prints the list through its own toString, so each snapshot shows as its toString. An empty
     * ArrayList gives MVTodGetZonePickupConfirmationInfoResponse(pickupSnapshots:[]).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTodGetZonePickupConfirmationInfoResponse(");
        sb.append("pickupSnapshots:");
        if (this.pickupSnapshots == null) {
            sb.append("null");
        } else {
            sb.append(this.pickupSnapshots);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Dispatches on the protocol's scheme. A binary or compact protocol reaches the standard
     * reader, and a TTupleProtocol reaches the tuple reader; write below does the same.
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
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new ResponseStandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new ResponseTupleSchemeFactory());
        Map enumMap = new EnumMap(_Fields.class);
        // Describes the field as a list (15) of MVTodSnapshot structs (12) at Thrift's default
        // requirement level 3, so a message without the field is still accepted.
        enumMap.put(_Fields.PICKUP_SNAPSHOTS, new FieldMetaData("pickupSnapshots", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVTodSnapshot.class))));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(MVTodGetZonePickupConfirmationInfoResponse.class, metaDataMap);
    }

    public MVTodGetZonePickupConfirmationInfoResponse() {
    }

    /**
     * Keeps the caller's list object itself, so later changes made through that list show up in
     * this response.
     */
    public MVTodGetZonePickupConfirmationInfoResponse(List<MVTodSnapshot> pickupSnapshots) {
        this();
        this.pickupSnapshots = pickupSnapshots;
    }

    /**
     * Builds a new ArrayList sized to the source and fills it with a new MVTodSnapshot made from
     * each element, in the same order. The copy therefore owns its list and element objects, and a
     * null source list stays null.
     */
    public MVTodGetZonePickupConfirmationInfoResponse(MVTodGetZonePickupConfirmationInfoResponse mVTodGetZonePickupConfirmationInfoResponse) {
        if (mVTodGetZonePickupConfirmationInfoResponse.isSetPickupSnapshots()) {
            List arrayList = new ArrayList(mVTodGetZonePickupConfirmationInfoResponse.pickupSnapshots.size());
            for (MVTodSnapshot mVTodSnapshot : mVTodGetZonePickupConfirmationInfoResponse.pickupSnapshots) {
                arrayList.add(new MVTodSnapshot(mVTodSnapshot));
            }
            this.pickupSnapshots = arrayList;
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVTodGetZonePickupConfirmationInfoResponse(this);
    }

    /**
     * Throws ClassCastException for an argument that is not a response. When the two runtime
     * classes differ, the order falls back to comparing class names.
     */
    @Override
    public final int compareTo(Object obj) {
        MVTodGetZonePickupConfirmationInfoResponse mVTodGetZonePickupConfirmationInfoResponse = (MVTodGetZonePickupConfirmationInfoResponse) obj;
        if (!getClass().equals(mVTodGetZonePickupConfirmationInfoResponse.getClass())) {
            return getClass().getName().compareTo(mVTodGetZonePickupConfirmationInfoResponse.getClass().getName());
        }
        // Unset sorts before set because Boolean false orders before true, so a null list comes
        // before even an empty one. When both lists are set, TBaseHelper.compareTo decides the
        // order.
        int compareTo = Boolean.valueOf(isSetPickupSnapshots()).compareTo(Boolean.valueOf(mVTodGetZonePickupConfirmationInfoResponse.isSetPickupSnapshots()));
        if (compareTo != 0) {
            return compareTo;
        }
        if (!isSetPickupSnapshots()) {
            return 0;
        }
        compareTo = TBaseHelper.compareTo(this.pickupSnapshots, mVTodGetZonePickupConfirmationInfoResponse.pickupSnapshots);
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    public final boolean isSetPickupSnapshots() {
        return this.pickupSnapshots != null;
    }

    /**
     * The instanceof test admits subclasses, while compareTo requires the exact same class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof MVTodGetZonePickupConfirmationInfoResponse)) {
            return false;
        }
        MVTodGetZonePickupConfirmationInfoResponse mVTodGetZonePickupConfirmationInfoResponse = (MVTodGetZonePickupConfirmationInfoResponse) obj;
        boolean isSetPickupSnapshots = isSetPickupSnapshots();
        boolean isSetPickupSnapshots2 = mVTodGetZonePickupConfirmationInfoResponse.isSetPickupSnapshots();
        if (isSetPickupSnapshots || isSetPickupSnapshots2) {
            // When both lists are set they are compared with List.equals, which is element by
            // element and depends on order. So the same snapshots in a different order are not
            // equal.
            if (!(isSetPickupSnapshots && isSetPickupSnapshots2 && this.pickupSnapshots.equals(mVTodGetZonePickupConfirmationInfoResponse.pickupSnapshots))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends the presence flag first and the list only when it is set, so an unset list and an
     * empty list give the builder different inputs.
     */
    @Override
    public final int hashCode() {
        hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();
        boolean isSetPickupSnapshots = isSetPickupSnapshots();
        builder.append(isSetPickupSnapshots);
        if (isSetPickupSnapshots) {
            builder.append(this.pickupSnapshots);
        }
        return builder.total;
    }

    /**
     * Java serialization writes the compact Thrift encoding into the object stream in place of the
     * default field layout. TException is wrapped because this hook may only declare IOException,
     * and readObject below reverses it.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Maps the single Thrift field, id 1, to its constant and name.
     */
    public enum _Fields implements TFieldIdEnum {
        PICKUP_SNAPSHOTS((short) 1, "pickupSnapshots");

        /**
         * Filled once in the static block below, so findByName returns null for any name other
         * than pickupSnapshots.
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
         * Only id 1 is known, and any other id returns null, which fieldForId passes through.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId == 1) {
                return PICKUP_SNAPSHOTS;
            }
            return null;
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
    public static final class ResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new ResponseStandardScheme();
        }
    }

    public static final class ResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new ResponseTupleScheme();
        }
    }

    /**
     * Writes a presence bitset of width 1. When the list is set, it then writes a bare i32 count
     * and the snapshots back to back, with no list header. The reader must use the same width and
     * the same count-first order.
     */
    public static final class ResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoResponse response = (MVTodGetZonePickupConfirmationInfoResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) tProtocol;
            // One bit per field, telling the reader which fields follow
            BitSet optionals = new BitSet();
            if (response.isSetPickupSnapshots()) {
                optionals.set(0);
            }
            tupleProtocol.writeBitSet(optionals, 1);
            if (response.isSetPickupSnapshots()) {
                // For example, three snapshots give bit 0 set, then the count 3, then the three
                // snapshot encodings in list order.
                tupleProtocol.writeI32(response.pickupSnapshots.size());
                for (MVTodSnapshot snapshot : response.pickupSnapshots) {
                    snapshot.write(tupleProtocol);
                }
            }
        }

        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoResponse response = (MVTodGetZonePickupConfirmationInfoResponse) base;
            TTupleProtocol tupleProtocol = (TTupleProtocol) tProtocol;
            BitSet incoming = tupleProtocol.readBitSet(1);
            if (incoming.get(0)) {
                // The count read here sizes the new ArrayList and bounds the loop. A count of 0
                // gives an empty list that still counts as set.
                int size = tupleProtocol.readI32();
                response.pickupSnapshots = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    MVTodSnapshot snapshot = new MVTodSnapshot();
                    snapshot.read(tupleProtocol);
                    response.pickupSnapshots.add(snapshot);
                }
            }
        }
    }

    /**
     * The field-tagged layout writes the list only when it is set. An unset list produces just the
     * stop marker, which readers accept because the field is not required.
     */
    public static final class ResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoResponse response = (MVTodGetZonePickupConfirmationInfoResponse) base;
            tProtocol.writeStructBegin(null);
            if (response.pickupSnapshots != null) {
                tProtocol.writeFieldBegin(PICKUP_SNAPSHOTS_FIELD_DESC);
                // The list header records element type 12 (struct) and the size before the
                // elements, for example (12, 3) for three snapshots.
                tProtocol.writeListBegin(new TList((byte) 12, response.pickupSnapshots.size()));
                for (MVTodSnapshot snapshot : response.pickupSnapshots) {
                    snapshot.write(tProtocol);
                }
                tProtocol.writeListEnd();
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVTodGetZonePickupConfirmationInfoResponse response = (MVTodGetZonePickupConfirmationInfoResponse) base;
            tProtocol.readStructBegin();
            while (true) {
                TField field = tProtocol.readFieldBegin();
                byte type = field.type;
                // Type 0 marks the end of the struct
                if (type == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                // Ids other than 1, and id 1 with a type other than list, are skipped, and
                // pickupSnapshots keeps its earlier value.
                if (field.id != 1) {
                    TProtocolUtil.skip(tProtocol, type);
                } else if (type == 15) {
                    // Each of list.size elements is read as an MVTodSnapshot into a new list that
                    // replaces any earlier value. A size of 0 gives an empty list that still
                    // counts as set.
                    TList list = tProtocol.readListBegin();
                    response.pickupSnapshots = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        MVTodSnapshot snapshot = new MVTodSnapshot();
                        snapshot.read(tProtocol);
                        response.pickupSnapshots.add(snapshot);
                    }
                    tProtocol.readListEnd();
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
     * A null argument makes the enum switch throw NullPointerException. With the single constant
     * handled, the IllegalStateException is not reached.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PICKUP_SNAPSHOTS: return isSetPickupSnapshots();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PICKUP_SNAPSHOTS: return this.pickupSnapshots;
        }
        throw new IllegalStateException();
    }

    /**
     * Because of erasure, the cast checks only that the value is a List, not the element type.
     * Passing null unsets the field.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case PICKUP_SNAPSHOTS: this.pickupSnapshots = (List<MVTodSnapshot>) value; break;
        }
    }

    /**
     * Leaves the list unset, the same as a newly built response, so a write afterwards omits the
     * field entirely.
     */
    @Override
    public void clear() {
        this.pickupSnapshots = null;
    }
}
