/*
 * Holds one route type and one text label as a Thrift struct, and reads and writes it through
 * either a tagged standard scheme or a compact tuple scheme. The public read and write methods
 * look up the protocol's scheme class in SCHEMES, which the static block fills, and hand the work
 * to a fresh scheme object. A field counts as present exactly when it is non-null, and the
 * schemes, equals, hashCode and compareTo all use that rule. Java serialization reuses the same
 * write and read over a compact protocol, so both paths share one wire format.
 */
package com.telmezo.cytadex.protocol.ptb.activations;

import com.telmezo.cytadex.protocol.common.MVRouteType;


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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVPTBRouteTypeData implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Type codes 8 and 11 are Thrift's I32 and STRING type ids, and ids 1 and 2 must match both
     * _Fields and the case labels in the standard scheme's read loop.
     */
    public static final TField ROUTE_TYPE_FIELD_DESC = new TField("routeType", (byte) 8, (short) 1);
    public static final TField LABEL_FIELD_DESC = new TField("label", (byte) 11, (short) 2);
    /**
     * Keyed by the scheme class a protocol reports from getScheme(), so read and write can pick
     * the matching factory without knowing the protocol type.
     */
    public static final HashMap<Class<? extends IScheme>, SchemeFactory> SCHEMES = new HashMap<>();
    /**
     * Built as an EnumMap in the static block and wrapped unmodifiable, so callers can inspect the
     * field descriptions but not change them.
     */
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    public String label;
    public MVRouteType routeType;

    public enum _Fields implements TFieldIdEnum {
        ROUTE_TYPE((short) 1, "routeType"),
        LABEL((short) 2, "label");

        /**
         * Filled once by the static block below from every constant, so findByName returns null
         * for any name other than "routeType" or "label".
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

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Returns null for unknown ids, which lets fieldForId and readers ignore fields added by
         * newer senders.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ROUTE_TYPE;
                case 2:
                    return LABEL;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error; for example, id 3 yields "Field 3
         * doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static final class MVPTBRouteTypeDataStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVPTBRouteTypeData struct = (MVPTBRouteTypeData) base;
            iprot.readStructBegin();
            // Fields may arrive in any order and any may be missing; the loop ends only on the
            // STOP marker, whose type is 0.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // A known id with an unexpected type is skipped rather than read, so the
                        // stream stays aligned and routeType keeps its previous value.
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // The wire carries the integer from MVRouteType.getValue(), and
                            // findByValue maps it back to the constant.
                            struct.routeType = MVRouteType.findByValue(iprot.readI32());
                            break;
                        }
                    case 2:
                        if (schemeField.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.label = iprot.readString();
                        break;
                    // Unknown field ids are skipped whole, so data written with extra fields still
                    // parses.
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
            MVPTBRouteTypeData struct = (MVPTBRouteTypeData) base;
            oprot.writeStructBegin(null);
            // A null field is simply not written, so a reader leaves that field unset rather than
            // receiving an explicit null.
            if (struct.routeType != null) {
                oprot.writeFieldBegin(MVPTBRouteTypeData.ROUTE_TYPE_FIELD_DESC);
                oprot.writeI32(struct.routeType.getValue());
                oprot.writeFieldEnd();
            }
            if (struct.label != null) {
                oprot.writeFieldBegin(MVPTBRouteTypeData.LABEL_FIELD_DESC);
                oprot.writeString(struct.label);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's loop; without it the reader would keep
            // reading into whatever follows.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class MVPTBRouteTypeDataStandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVPTBRouteTypeDataStandardScheme();
        }
    }

    public static final class MVPTBRouteTypeDataTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPTBRouteTypeData struct = (MVPTBRouteTypeData) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit per field, set when the field is present
            BitSet optionals = new BitSet();
            if (struct.isSetRouteType()) {
                optionals.set(0);
            }
            if (struct.isSetLabel()) {
                optionals.set(1);
            }
            // For example, with only label set, bit 1 alone is written, followed by just the
            // string.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetRouteType()) {
                oprot.writeI32(struct.routeType.getValue());
            }
            if (struct.isSetLabel()) {
                oprot.writeString(struct.label);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPTBRouteTypeData struct = (MVPTBRouteTypeData) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The order of reads must mirror write exactly: routeType's int before the label
            // string, each only when its bit is set.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.routeType = MVRouteType.findByValue(iprot.readI32());
            }
            if (incoming.get(1)) {
                struct.label = iprot.readString();
            }
        }
    }

    public static final class MVPTBRouteTypeDataTupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVPTBRouteTypeDataTupleScheme();
        }
    }

    static {
        // Both scheme families are registered, so read and write work with standard protocols and
        // with TTupleProtocol.
        SCHEMES.put(StandardScheme.class, new MVPTBRouteTypeDataStandardSchemeFactory());
        SCHEMES.put(TupleScheme.class, new MVPTBRouteTypeDataTupleSchemeFactory());
        // Requirement type 3 is Thrift's DEFAULT, and 16 marks the routeType value as an enum.
        EnumMap<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.ROUTE_TYPE, new FieldMetaData("routeType", (byte) 3, new EnumMetaData((byte) 16, MVRouteType.class)));
        tmpMap.put(_Fields.LABEL, new FieldMetaData("label", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Publishes the field descriptions in Thrift's global registry under this class, where
        // generic metadata code can find them.
        FieldMetaData.addStructMetaDataMap(MVPTBRouteTypeData.class, META_DATA_MAP);
    }

    public MVPTBRouteTypeData() {
    }

    public MVPTBRouteTypeData(MVRouteType routeType, String label) {
        this();
        this.routeType = routeType;
        this.label = label;
    }

    /**
     * Assigns the other object's references directly, and a field that is unset in the source
     * stays null here.
     */
    public MVPTBRouteTypeData(MVPTBRouteTypeData other) {
        if (other.isSetRouteType()) {
            this.routeType = other.routeType;
        }
        if (other.isSetLabel()) {
            this.label = other.label;
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVPTBRouteTypeData(this);
    }

    public final boolean isSetRouteType() {
        return this.routeType != null;
    }

    public final boolean isSetLabel() {
        return this.label != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVPTBRouteTypeData) {
            MVPTBRouteTypeData other = (MVPTBRouteTypeData) that;
            boolean this_present_routeType = isSetRouteType();
            boolean that_present_routeType = other.isSetRouteType();
            // If either side has routeType, both must have it and it must be equal; for example, a
            // set value against an unset one returns false here.
            if ((this_present_routeType || that_present_routeType) && (!this_present_routeType || !that_present_routeType || !this.routeType.equals(other.routeType))) {
                return false;
            }
            boolean this_present_label = isSetLabel();
            boolean that_present_label = other.isSetLabel();
            // Label is the last field, so its result decides the whole comparison; two instances
            // with both fields unset are equal.
            if (this_present_label || that_present_label) {
                if (this_present_label && that_present_label && this.label.equals(other.label)) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each presence flag goes in before its value, so an unset field and a set one hash
        // differently; routeType contributes its wire integer.
        HashCodeBuilder hashcodeBuilder = new HashCodeBuilder();
        boolean present_routeType = isSetRouteType();
        hashcodeBuilder.append(present_routeType);
        if (present_routeType) {
            hashcodeBuilder.append(this.routeType.getValue());
        }
        boolean present_label = isSetLabel();
        hashcodeBuilder.append(present_label);
        if (present_label) {
            hashcodeBuilder.append(this.label);
        }
        return hashcodeBuilder.total;
    }

    @Override
    public final int compareTo(Object o) {
        // An argument that is not an MVPTBRouteTypeData fails this cast first, so the class-name
        // comparison only separates subclasses.
        MVPTBRouteTypeData other = (MVPTBRouteTypeData) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        // Boolean ordering puts false first, so an instance without routeType sorts before one
        // with it, whatever the labels are.
        int lastComparison2 = Boolean.valueOf(isSetRouteType()).compareTo(Boolean.valueOf(other.isSetRouteType()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetRouteType()) {
            // Ties on presence fall through to the value order, then to label presence and label
            // text in the same way.
            lastComparison2 = ((Comparable) this.routeType).compareTo(other.routeType);
            if (lastComparison2 != 0) {
                return lastComparison2;
            }
        }
        lastComparison2 = Boolean.valueOf(isSetLabel()).compareTo(Boolean.valueOf(other.isSetLabel()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetLabel()) {
            lastComparison = this.label.compareTo(other.label);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * TTupleProtocol reports TupleScheme.class and other protocols report StandardScheme.class,
     * which chooses the matching entry in SCHEMES.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Unset fields print as "null", for example "MVPTBRouteTypeData(routeType:null, label:x)".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVPTBRouteTypeData(");
        sb.append("routeType:");
        if (this.routeType == null) {
            sb.append("null");
        } else {
            sb.append(this.routeType);
        }
        sb.append(", ");
        sb.append("label:");
        if (this.label == null) {
            sb.append("null");
        } else {
            sb.append(this.label);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization stores the Thrift compact encoding instead of the default field layout,
     * and a TException comes back wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirrors writeObject with the same compact protocol; fields absent from the stream stay null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Only ROUTE_TYPE and LABEL are handled; passing an object that is not a _Fields fails the
     * cast.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ROUTE_TYPE: return isSetRouteType();
            case LABEL: return isSetLabel();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ROUTE_TYPE: return this.routeType;
            case LABEL: return this.label;
        }
        throw new IllegalStateException();
    }

    /**
     * Casts value to the field's type, so a value of the wrong type throws ClassCastException, and
     * passing null unsets the field.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ROUTE_TYPE: this.routeType = (MVRouteType) value; break;
            case LABEL: this.label = (String) value; break;
        }
    }

    /**
     * Resets both fields to null, which every presence check in this class reads as unset.
     */
    @Override
    public void clear() {
        this.routeType = null;
        this.label = null;
    }
}
