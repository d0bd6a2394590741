/*
 * Holds a Thrift response made of a list of MVPTBActivationsGroup, an optional MVPTBInfoBox and an
 * optional list of MVPTBRouteTypeData, and moves it to and from Thrift protocols. read() and
 * write() choose StandardScheme or TupleScheme from SCHEMES by the protocol's scheme class. Each
 * field counts as set when it is non-null, and the has* methods, isSet, compareTo, equals,
 * hashCode and the copy constructor all test presence that way. When info and its data are
 * present, data.validate() runs at the end of a standard read and before a standard write; the
 * tuple scheme does not call it. Java serialization goes over the compact protocol through the
 * same read() and write().
 */
package com.telmezo.cytadex.protocol.ptb.activations;

import com.telmezo.cytadex.protocol.common.MVInfoBoxData;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPTBGetUserActivationsResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptors written before each value on the standard scheme: ids 1, 2 and 3, with type 15
     * for Thrift lists and 12 for structs. The reader checks incoming fields against the same
     * pairs.
     */
    public static final TField ACTIVATIONS_FIELD_DESC = new TField("activations", (byte) 15, (short) 1);
    public static final TField INFO_FIELD_DESC = new TField("info", (byte) 12, (short) 2);
    public static final TField ROUTE_TYPE_DATA_FIELD_DESC = new TField("routeTypeData", (byte) 15, (short) 3);
    /**
     * Scheme class to factory map, filled in the static block and consulted by read() and write().
     */
    public static final HashMap SCHEMES = new HashMap();
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Names the two fields whose metadata marks them optional; ACTIVATIONS is not among them.
     */
    private _Fields[] optionals = {_Fields.INFO, _Fields.ROUTE_TYPE_DATA};
    /**
     * Null means absent, while an empty list is present and is written as a zero-length list.
     */
    public List<MVPTBActivationsGroup> activations;
    public MVPTBInfoBox info;
    public List<MVPTBRouteTypeData> routeTypeData;

    /**
     * Maps the three fields between Thrift ids 1 to 3 and their names.
     */
    public enum _Fields implements TFieldIdEnum {
        ACTIVATIONS((short) 1, "activations"),
        INFO((short) 2, "info"),
        ROUTE_TYPE_DATA((short) 3, "routeTypeData");

        private static final Map<String, _Fields> byName = new HashMap();

        private final short _thriftId;

        private final String _fieldName;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        private _Fields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Ids 1, 2 and 3 resolve to their fields; any other id, such as 0 or 4, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        return null;
                    }
                    return ROUTE_TYPE_DATA;
                }
                return INFO;
            }
            return ACTIVATIONS;
        }

        /**
         * Like findByThriftId, but an unknown id throws IllegalArgumentException.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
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
        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        /**
         * Loops over tagged fields until the stop marker, accepting them in any order. Unknown ids
         * and mismatched types are skipped, and a repeated field replaces the earlier value with a
         * freshly built one.
         */
        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            MVPTBGetUserActivationsResponse struct = (MVPTBGetUserActivationsResponse) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Reset for every field, so the element counter of one list never carries into the
                // other list's loop.
                int i2 = 0;
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Runs on the stop marker after the struct end is consumed; if validate
                    // throws, the exception leaves read with every field already assigned.
                    MVPTBInfoBox info = struct.info;
                    if (info != null) {
                        MVInfoBoxData data = info.data;
                        if (data != null) {
                            data.validate();
                        }
                    }
                    return;
                }
                // Ids 1 to 3 are parsed only with their expected type: 15 for the lists and 12 for
                // info, as in the FIELD_DESC constants. Any other id or type goes to
                // TProtocolUtil.skip, and the read carries on.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type != 15) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // The list header's count sizes the ArrayList and bounds the loop,
                            // e.g. a size of 3 reads three MVPTBActivationsGroup structs in order.
                            TList _list0 = iprot.readListBegin();
                            struct.activations = new ArrayList(_list0.size);
                            while (i2 < _list0.size) {
                                MVPTBActivationsGroup _elem1 = new MVPTBActivationsGroup();
                                _elem1.read(iprot);
                                struct.activations.add(_elem1);
                                i2++;
                            }
                            // Closes the list before the shared readFieldEnd below.
                            iprot.readListEnd();
                            break;
                        }
                    case 2:
                        if (schemeField.type != 12) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // A new MVPTBInfoBox replaces any info already held.
                            struct.info = new MVPTBInfoBox();
                            struct.info.read(iprot);
                            break;
                        }
                    case 3:
                        if (schemeField.type != 15) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            // Same list pattern as field 1, counting from the i2 reset at the top
                            // of this iteration.
                            TList _list2 = iprot.readListBegin();
                            struct.routeTypeData = new ArrayList(_list2.size);
                            while (i2 < _list2.size) {
                                MVPTBRouteTypeData _elem3 = new MVPTBRouteTypeData();
                                _elem3.read(iprot);
                                struct.routeTypeData.add(_elem3);
                                i2++;
                            }
                            iprot.readListEnd();
                            break;
                        }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
        }

        /**
         * Info's data is validated first, so if validate throws, nothing of this struct has been
         * written yet.
         */
        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            MVPTBGetUserActivationsResponse struct = (MVPTBGetUserActivationsResponse) base;
            MVPTBInfoBox info = struct.info;
            if (info != null) {
                MVInfoBoxData data = info.data;
                if (data != null) {
                    data.validate();
                }
            }
            oprot.writeStructBegin(null);
            // activations is written whenever it is non-null, even when empty, with element type
            // 12 and its current size in the list header.
            if (struct.activations != null) {
                oprot.writeFieldBegin(MVPTBGetUserActivationsResponse.ACTIVATIONS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, struct.activations.size()));
                for (MVPTBActivationsGroup _iter4 : struct.activations) {
                    _iter4.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // Optional fields are left out entirely when null, so a reader keeps them null.
            if (struct.info != null && struct.hasInfo()) {
                oprot.writeFieldBegin(MVPTBGetUserActivationsResponse.INFO_FIELD_DESC);
                struct.info.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.routeTypeData != null && struct.hasRouteTypeData()) {
                oprot.writeFieldBegin(MVPTBGetUserActivationsResponse.ROUTE_TYPE_DATA_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, struct.routeTypeData.size()));
                for (MVPTBRouteTypeData _iter5 : struct.routeTypeData) {
                    _iter5.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The stop marker always ends the struct, even with every field null, and it is what
            // ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Header-free layout: a three-bit presence set in field order, then, for each set bit in that
     * order, either a 32-bit count followed by the elements of a list or the info struct.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        /**
         * For example, two activation groups, a null info and an empty routeTypeData give bits 0
         * and 2. Those bits are followed by count 2 and two groups, then count 0.
         */
        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            MVPTBGetUserActivationsResponse struct = (MVPTBGetUserActivationsResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit per field telling whether it is present
            BitSet optionals = new BitSet();
            if (struct.hasActivations()) {
                optionals.set(0);
            }
            if (struct.hasInfo()) {
                optionals.set(1);
            }
            if (struct.hasRouteTypeData()) {
                optionals.set(2);
            }
            // The width 3 must match readBitSet(3) in read.
            oprot.writeBitSet(optionals, 3);
            if (struct.hasActivations()) {
                // Lists carry only a count here, with no element type, unlike the standard
                // scheme's list header.
                oprot.writeI32(struct.activations.size());
                for (MVPTBActivationsGroup _iter6 : struct.activations) {
                    _iter6.write(oprot);
                }
            }
            if (struct.hasInfo()) {
                struct.info.write(oprot);
            }
            if (struct.hasRouteTypeData()) {
                oprot.writeI32(struct.routeTypeData.size());
                for (MVPTBRouteTypeData _iter7 : struct.routeTypeData) {
                    _iter7.write(oprot);
                }
            }
        }

        /**
         * Reads the fields in the same bit order write used. A clear bit leaves that field as it
         * already was on this object, and no validate step runs here.
         */
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            MVPTBGetUserActivationsResponse struct = (MVPTBGetUserActivationsResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(3);
            int i2 = 0;
            if (incoming.get(0)) {
                // The count sizes the ArrayList before any element is read.
                int activationsSize = iprot.readI32();
                struct.activations = new ArrayList(activationsSize);
                for (int j = 0; j < activationsSize; j++) {
                    MVPTBActivationsGroup _elem9 = new MVPTBActivationsGroup();
                    _elem9.read(iprot);
                    struct.activations.add(_elem9);
                }
            }
            if (incoming.get(1)) {
                struct.info = new MVPTBInfoBox();
                struct.info.read(iprot);
            }
            if (incoming.get(2)) {
                // Count for routeTypeData; i2 starts at 0 and is used only by this loop.
                int i3 = iprot.readI32();
                struct.routeTypeData = new ArrayList(i3);
                while (i2 < i3) {
                    MVPTBRouteTypeData _elem11 = new MVPTBRouteTypeData();
                    _elem11.read(iprot);
                    struct.routeTypeData.add(_elem11);
                    i2++;
                }
            }
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    static {
        // read() and write() find their scheme by looking it up in this map, so each scheme class
        // must be registered here before any read or write.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Requirement type 3, Thrift's default, for activations, and 2, optional, for info and
        // routeTypeData below; both lists are described as lists of structs.
        tmpMap.put(_Fields.ACTIVATIONS, new FieldMetaData("activations", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVPTBActivationsGroup.class))));
        tmpMap.put(_Fields.INFO, new FieldMetaData("info", (byte) 2, new StructMetaData((byte) 12, MVPTBInfoBox.class)));
        tmpMap.put(_Fields.ROUTE_TYPE_DATA, new FieldMetaData("routeTypeData", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVPTBRouteTypeData.class))));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVPTBGetUserActivationsResponse.class, META_DATA_MAP);
    }

    public MVPTBGetUserActivationsResponse() {
    }

    /**
     * Sets only activations, keeping the given list reference; info and routeTypeData stay null.
     */
    public MVPTBGetUserActivationsResponse(List<MVPTBActivationsGroup> activations) {
        this();
        this.activations = activations;
    }

    /**
     * Each list is rebuilt as a new ArrayList of element copies made by the element's copy
     * constructor, and info is copied the same way. The result shares no list or element reference
     * with other, and null fields stay null.
     */
    public MVPTBGetUserActivationsResponse(MVPTBGetUserActivationsResponse other) {
        if (other.hasActivations()) {
            // Presized to the source length, e.g. four groups give a list with capacity 4.
            List<MVPTBActivationsGroup> __this__activations = new ArrayList<>(other.activations.size());
            for (MVPTBActivationsGroup other_element : other.activations) {
                __this__activations.add(new MVPTBActivationsGroup(other_element));
            }
            this.activations = __this__activations;
        }
        if (other.hasInfo()) {
            this.info = new MVPTBInfoBox(other.info);
        }
        if (other.hasRouteTypeData()) {
            List<MVPTBRouteTypeData> __this__routeTypeData = new ArrayList<>(other.routeTypeData.size());
            for (MVPTBRouteTypeData other_element : other.routeTypeData) {
                __this__routeTypeData.add(new MVPTBRouteTypeData(other_element));
            }
            this.routeTypeData = __this__routeTypeData;
        }
    }

    @Override
    public TBase deepCopy() {
        return new MVPTBGetUserActivationsResponse(this);
    }

    public boolean hasActivations() {
        return this.activations != null;
    }

    public boolean hasInfo() {
        return this.info != null;
    }

    public boolean hasRouteTypeData() {
        return this.routeTypeData != null;
    }

    /**
     * Compares field by field in id order: presence first, with absent before present since false
     * sorts before true, then value. It returns the first nonzero result, and lists are compared
     * through TBaseHelper.compareTo.
     */
    @Override
    public int compareTo(Object o) {
        MVPTBGetUserActivationsResponse other = (MVPTBGetUserActivationsResponse) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(hasActivations()).compareTo(Boolean.valueOf(other.hasActivations()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (hasActivations() && (lastComparison = TBaseHelper.compareTo((List) this.activations, (List) other.activations)) != 0) {
            return lastComparison;
        }
        int lastComparison2 = Boolean.valueOf(hasInfo()).compareTo(Boolean.valueOf(other.hasInfo()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (hasInfo() && (lastComparison2 = this.info.compareTo(other.info)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = Boolean.valueOf(hasRouteTypeData()).compareTo(Boolean.valueOf(other.hasRouteTypeData()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        // Both lacking routeTypeData, or holding equal lists, ends the comparison at 0.
        if (!hasRouteTypeData() || (lastComparison3 = TBaseHelper.compareTo((List) this.routeTypeData, (List) other.routeTypeData)) == 0) {
            return 0;
        }
        return lastComparison3;
    }

    /**
     * The protocol's getScheme() class picks the factory, so a TTupleProtocol goes to TupleScheme
     * and other protocols go to the standard scheme.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * activations always appears, as "null" when unset, while info and routeTypeData appear only
     * when set, e.g. "MVPTBGetUserActivationsResponse(activations:null)" for an empty object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MVPTBGetUserActivationsResponse(");
        sb.append("activations:");
        if (this.activations == null) {
            sb.append("null");
        } else {
            sb.append(this.activations);
        }
        if (hasInfo()) {
            sb.append(", ");
            sb.append("info:");
            if (this.info == null) {
                sb.append("null");
            } else {
                sb.append(this.info);
            }
        }
        if (hasRouteTypeData()) {
            sb.append(", ");
            sb.append("routeTypeData:");
            if (this.routeTypeData == null) {
                sb.append("null");
            } else {
                sb.append(this.routeTypeData);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization goes through write() and read(). TException is wrapped to fit the
     * IOException that the stream methods declare.
     */
    private void writeObject(ObjectOutputStream out2) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out2)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads through the compact protocol, which uses the standard scheme, so the validate step
     * runs here too; it pairs only with bytes produced by writeObject.
     */
    private void readObject(ObjectInputStream in2) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in2)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each field must be absent on both sides or present on both with equal values, lists by
     * List.equals and info by deepEquals; checking stops at the first mismatch.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVPTBGetUserActivationsResponse) {
            MVPTBGetUserActivationsResponse other = (MVPTBGetUserActivationsResponse) that;
            boolean this_present_activations = hasActivations();
            boolean that_present_activations = other.hasActivations();
            if ((this_present_activations || that_present_activations) && (!this_present_activations || !that_present_activations || !this.activations.equals(other.activations))) {
                return false;
            }
            boolean this_present_info = hasInfo();
            boolean that_present_info = other.hasInfo();
            if ((this_present_info || that_present_info) && (!this_present_info || !that_present_info || !this.info.deepEquals(other.info))) {
                return false;
            }
            boolean this_present_routeTypeData = hasRouteTypeData();
            boolean that_present_routeTypeData = other.hasRouteTypeData();
            if (this_present_routeTypeData || that_present_routeTypeData) {
                // Once either side has routeTypeData, this comparison alone decides the result.
                return this_present_routeTypeData && that_present_routeTypeData && this.routeTypeData.equals(other.routeTypeData);
            }
            return true;
        }
        return false;
    }

    /**
     * Appends a presence flag for each field, and the field object only when present, in id order,
     * then returns the builder's total.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_activations = hasActivations();
        builder.appendBoolean(present_activations);
        if (present_activations) {
            builder.appendObject(this.activations);
        }
        boolean present_info = hasInfo();
        builder.appendBoolean(present_info);
        if (present_info) {
            builder.appendObject(this.info);
        }
        boolean present_routeTypeData = hasRouteTypeData();
        builder.appendBoolean(present_routeTypeData);
        if (present_routeTypeData) {
            builder.appendObject(this.routeTypeData);
        }
        return builder.total;
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Answers by null check, the same presence rule as the has* methods.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ACTIVATIONS: return this.activations != null;
            case INFO: return this.info != null;
            case ROUTE_TYPE_DATA: return this.routeTypeData != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ACTIVATIONS: return this.activations;
            case INFO: return this.info;
            case ROUTE_TYPE_DATA: return this.routeTypeData;
        }
        throw new IllegalStateException();
    }

    /**
     * A wrong type for info throws ClassCastException, while the list casts check only that the
     * value is a List.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ACTIVATIONS: this.activations = (List<MVPTBActivationsGroup>) value; break;
            case INFO: this.info = (MVPTBInfoBox) value; break;
            case ROUTE_TYPE_DATA: this.routeTypeData = (List<MVPTBRouteTypeData>) value; break;
        }
    }

    /**
     * After this the standard write emits only the stop marker and the tuple write an all-clear
     * bit set.
     */
    @Override
    public void clear() {
        this.activations = null;
        this.info = null;
        this.routeTypeData = null;
    }
}
