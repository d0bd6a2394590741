/*
 * Defines a Thrift request message that carries one optional list of string alert ids as field 1
 * and converts it to and from the wire. Reading and writing pick a codec from the static schemes
 * map by the protocol's scheme class. The standard codec tags the field and ends the struct with a
 * stop marker, while the tuple codec writes a one-bit presence mask followed by the bare values.
 * Copying, comparison, equality and hashing all treat a null list as "unset", and Java
 * serialization is routed through the Thrift compact protocol.
 */
package com.telmezo.cytadex.protocol.dordeNex;


import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVGetDordeNexByIdRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Header for field id 1; type code 15 is Thrift's list type, matching the list branch that the
     * standard reader accepts.
     */
    public static final TField ALERT_IDS_FIELD_DESC = new TField("alertIds", (byte)15, (short)1);

    /**
     * Maps each scheme class to the factory that builds its codec; read and write look up the
     * codec here by the protocol's getScheme().
     */
    public static final HashMap schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public List<String> alertIds;

    static {
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());

        EnumMap enumMap = new EnumMap(_Fields.class);
        ((AbstractMap) enumMap).put(_Fields.ALERT_IDS, new FieldMetaData("alertIds", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 11, false))));

        // Made unmodifiable and registered globally, so the field metadata is fixed once the class
        // is initialised.
        metaDataMap = Collections.unmodifiableMap(enumMap);

        FieldMetaData.addStructMetaDataMap(MVGetDordeNexByIdRequest.class, metaDataMap);
    }

    public MVGetDordeNexByIdRequest() {
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list are visible through
     * this request.
     */
    public MVGetDordeNexByIdRequest(List<String> alertIds) {
        this();
        this.alertIds = alertIds;
    }

    /**
     * Copies into a new ArrayList, so the copy and the original no longer share list structure;
     * the String elements are shared. An unset source leaves the copy's list null.
     */
    public MVGetDordeNexByIdRequest(MVGetDordeNexByIdRequest other) {
        if (other.isSetAlertIds()) {
            List<String> alertIds = new ArrayList<>(other.alertIds);
            this.alertIds = alertIds;
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVGetDordeNexByIdRequest(this);
    }

    public final boolean isSetAlertIds() {
        return this.alertIds != null;
    }

    @Override
    public final int compareTo(Object o) {
        MVGetDordeNexByIdRequest other = (MVGetDordeNexByIdRequest) o;
        int lastComparison;

        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetAlertIds()).compareTo(Boolean.valueOf(other.isSetAlertIds()));
        if (lastComparison != 0) {
            return lastComparison;
        }

        if (isSetAlertIds()) {
            lastComparison = TBaseHelper.compareTo(this.alertIds, other.alertIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        // Two requests with null lists are equal. A null list and an empty list are not equal. Two
        // set lists are compared with List.equals.
        if (that == null) {
            return false;
        }

        if (that instanceof MVGetDordeNexByIdRequest) {
            MVGetDordeNexByIdRequest other = (MVGetDordeNexByIdRequest) that;
            boolean thisPresentAlertIds = this.isSetAlertIds();
            boolean thatPresentAlertIds = other.isSetAlertIds();

            if ((thisPresentAlertIds || thatPresentAlertIds) && (!thisPresentAlertIds || !thatPresentAlertIds || !this.alertIds.equals(other.alertIds))) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();

        // Mixes in the presence flag and, only when the list is set, the list itself. This mirrors
        // the cases equals distinguishes, so equal requests hash alike.
        boolean presentAlertIds = isSetAlertIds();
        builder.append(presentAlertIds);
        if (presentAlertIds) {
            builder.append(this.alertIds);
        }

        return builder.total;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVGetDordeNexByIdRequest(");

        sb.append("alertIds:");
        if (this.alertIds == null) {
            sb.append("null");
        } else {
            sb.append(this.alertIds);
        }

        sb.append(")");

        return sb.toString();
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Java deserialization rebuilds the object by decoding compact-protocol bytes from the stream.
     * A TException is wrapped so it surfaces as an IOException.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Java serialization emits the Thrift compact encoding rather than default field
     * serialization, so both directions must stay in step.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    public enum _Fields implements TFieldIdEnum {
        ALERT_IDS((short) 1, "alertIds");

        /**
         * Filled by the static block below with each constant keyed by its field name, for
         * findByName.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();
            while (iterator.hasNext()) {
                _Fields fields = (_Fields) iterator.next();
                byName.put(fields.getFieldName(), fields);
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
         * Id 1 is the only known id; any other id returns null, which lets callers treat it as an
         * unknown field.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                return null;
            }
            return ALERT_IDS;
        }

        /**
         * Same lookup as findByThriftId, except that an unknown id raises IllegalArgumentException
         * instead of returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardSchemeImpl();
        }
    }

    public static final class StandardSchemeImpl extends StandardScheme {
        @Override
        public final void read(TProtocol iproto, TBase base) throws TException {
            MVGetDordeNexByIdRequest struct = (MVGetDordeNexByIdRequest) base;
            iproto.readStructBegin();
            // Reads fields until the stop marker (type 0). The fields may arrive in any order.
            while (true) {
                TField schemeField = iproto.readFieldBegin();
                if (schemeField.type == 0) {
                    iproto.readStructEnd();
                    struct.getClass();
                    return;
                }

                switch (schemeField.id) {
                    case 1: // ALERT_IDS
                        // An id-1 field whose type is not a list is skipped rather than rejected.
                        // Unknown ids are skipped the same way, so data from a sender with extra
                        // fields still decodes.
                        if (schemeField.type == 15) {
                            TList tList = iproto.readListBegin();
                            // Replaces any existing list with a new one presized to the declared
                            // element count; each element is read as a string.
                            struct.alertIds = new ArrayList<>(tList.size);
                            for (int i = 0; i < tList.size; i++) {
                                String alertId = iproto.readString();
                                struct.alertIds.add(alertId);
                            }
                            iproto.readListEnd();
                            break;
                        } else {
                            TProtocolUtil.skip(iproto, schemeField.type);
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iproto, schemeField.type);
                        break;
                }

                iproto.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oproto, TBase base) throws TException {
            MVGetDordeNexByIdRequest struct = (MVGetDordeNexByIdRequest) base;
            struct.getClass();

            oproto.writeStructBegin(null);
            // A null list is left out entirely, so a reader sees the field as unset; an empty list
            // is still written with a size of 0.
            if (struct.alertIds != null) {
                oproto.writeFieldBegin(ALERT_IDS_FIELD_DESC);
                oproto.writeListBegin(new TList((byte) 11, struct.alertIds.size()));
                for (String alertId : struct.alertIds) {
                    oproto.writeString(alertId);
                }
                oproto.writeListEnd();
                oproto.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop; without it the reader would keep
            // consuming input.
            oproto.writeFieldStop();
            oproto.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new TupleSchemeImpl();
        }
    }

    public static final class TupleSchemeImpl extends TupleScheme {
        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVGetDordeNexByIdRequest struct = (MVGetDordeNexByIdRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The tuple encoding has no field headers, only a one-bit mask of which fields follow.
            // Both sides must therefore agree on field order and types.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // The element count comes from a bare i32. The element type is fixed as string
                // here rather than read from the wire.
                TList tList = new TList((byte) 11, iprot.readI32());
                struct.alertIds = new ArrayList<>(tList.size);

                for (int i = 0; i < tList.size; i++) {
                    String alertId = iprot.readString();
                    struct.alertIds.add(alertId);
                }
            }
        }

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVGetDordeNexByIdRequest struct = (MVGetDordeNexByIdRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;

            // For the list ["a","b"], this writes a mask with bit 0 set, then the i32 value 2,
            // then "a" and "b". A null list writes only the cleared mask.
            BitSet optionals = new BitSet();
            if (struct.isSetAlertIds()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);

            if (struct.isSetAlertIds()) {
                oprot.writeI32(struct.alertIds.size());
                Iterator<String> iter = struct.alertIds.iterator();
                while (iter.hasNext()) {
                    String alertId = iter.next();
                    oprot.writeString(alertId);
                }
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
        switch ((_Fields) field) {
            case ALERT_IDS: return isSetAlertIds();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ALERT_IDS: return this.alertIds;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // An unchecked cast stores the value as is; passing null leaves the field unset.
            case ALERT_IDS: this.alertIds = (List<String>) value; break;
        }
    }

    @Override
    public void clear() {
        // Resetting to null makes isSetAlertIds false, so both writers will omit the field.
        this.alertIds = null;
    }
}
