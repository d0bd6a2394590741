/*
 * Holds exactly one of two id lists for an arrivals request, either structured stop-and-line
 * entries or bare integer stop ids, as a Thrift union. The TUnion base keeps the chosen field in
 * setField_ and its value in value_. It calls back into this class to encode and decode only that
 * value, under the standard or the tuple scheme. Each list goes on the wire as a header with
 * element type and count followed by the elements, and the readers rebuild an ArrayList of that
 * length. Equality, ordering and hashing look at the chosen field first and the list second.
 */
package com.telmezo.cytadex.protocol.linearrivals;



import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TUnion;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Only one field is held at a time, and choosing the other one through the base class replaces
 * both setField_ and value_.
 */
public class MVRequestedArrivalsIds extends TUnion {
    /**
     * Both fields are lists (type 15). The ids 1 and 2 here are the ones that findByThriftId, the
     * readers and the tuple scheme's field id depend on.
     */
    public static final TField STOP_AND_LINE_IDS_FIELD_DESC = new TField("stopAndlineIds", (byte) 15, (short) 1);
    public static final TField STOP_IDS_FIELD_DESC = new TField("stopIds", (byte) 15, (short) 2);
    public static final Map<_Fields, FieldMetaData> METADATA;

    public static enum _Fields implements TFieldIdEnum {
        STOP_ANDLINE_IDS((short) 1, "stopAndlineIds"),
        STOP_IDS((short) 2, "stopIds");

        /**
         * Filled by the static block below from every constant and used by findByName for
         * exact-name lookups.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields fieldName = (_Fields) it.next();
                byName.put(fieldName.getFieldName(), fieldName);
            }
        }

        /**
         * An unknown id gives null, which standardSchemeReadValue skips and tupleSchemeReadValue
         * turns into a TProtocolException.
         */
        public static _Fields findByThriftId(int _fields) {
            switch (_fields) {
                case 1:
                    return STOP_ANDLINE_IDS;
                case 2:
                    return STOP_IDS;
                default:
                    return null;
            }
        }

        /**
         * Used by enumForId, so an unknown id there fails with IllegalArgumentException.
         */
        public static _Fields findByThriftIdOrThrow(int _fields) {
            _Fields findByThriftId = findByThriftId(_fields);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + _fields + " doesn't exist!");
        }

        public static _Fields findByName(String _fieldName) {
            return (_Fields) byName.get(_fieldName);
        }

        private _Fields(short _thriftId, String _fieldName) {
            this._thriftId = _thriftId;
            this._fieldName = _fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * The base constructor stores the pair through setFieldValue, which validates it with
     * checkType below.
     */
    public MVRequestedArrivalsIds(_Fields _fields, Object obj) {
        super(_fields, obj);
    }

    /**
     * The TUnion copy constructor carries over the field choice and a copy of its value.
     */
    public MVRequestedArrivalsIds(MVRequestedArrivalsIds mVRequestedArrivalsIds) {
        super(mVRequestedArrivalsIds);
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum tFieldIdEnum) {
        _Fields _fields = (_Fields) tFieldIdEnum;
        switch (_fields) {
            case STOP_ANDLINE_IDS:
                return STOP_AND_LINE_IDS_FIELD_DESC;
            case STOP_IDS:
                return STOP_IDS_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id ".concat(String.valueOf(_fields)));
        }
    }

    @Override
    public final Object standardSchemeReadValue(TProtocol tProtocol, TField tField) throws TException {
        int i = 0;
        TList listHeader;
        ArrayList arrayList;
        _Fields findByThriftId = _Fields.findByThriftId(tField.id);
        if (findByThriftId == null) {
            TProtocolUtil.skip(tProtocol, tField.type);
            return null;
        }
        switch (findByThriftId) {
            case STOP_ANDLINE_IDS:
                if (tField.type == (byte) 15) {
                    listHeader = tProtocol.readListBegin();
                    // Presizes the list to the declared count. For example, a header of size 3
                    // makes the loop read three MVStopLineIds structs, in wire order, into a list
                    // of size 3.
                    arrayList = new ArrayList(listHeader.size);
                    while (i < listHeader.size) {
                        MVStopLineIds mVStopLineIds = new MVStopLineIds();
                        mVStopLineIds.read(tProtocol);
                        arrayList.add(mVStopLineIds);
                        i++;
                    }
                    tProtocol.readListEnd();
                    return arrayList;
                }
                TProtocolUtil.skip(tProtocol, tField.type);
                return null;
            case STOP_IDS:
                if (tField.type == (byte) 15) {
                    listHeader = tProtocol.readListBegin();
                    arrayList = new ArrayList(listHeader.size);
                    while (i < listHeader.size) {
                        // For example, a header of size 2 followed by 5 and 7 yields [5, 7] as
                        // boxed Integers.
                        arrayList.add(Integer.valueOf(tProtocol.readI32()));
                        i++;
                    }
                    tProtocol.readListEnd();
                    return arrayList;
                }
                TProtocolUtil.skip(tProtocol, tField.type);
                return null;
            default:
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        }
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol tProtocol) throws TException {
        Iterator it;
        switch ((_Fields) this.setField_) {
            case STOP_ANDLINE_IDS:
                List list = (List) this.value_;
                tProtocol.writeListBegin(new TList((byte) 12, list.size()));
                it = list.iterator();
                while (it.hasNext()) {
                    ((MVStopLineIds) it.next()).write(tProtocol);
                }
                tProtocol.writeListEnd();
                return;
            case STOP_IDS:
                List list2 = (List) this.value_;
                tProtocol.writeListBegin(new TList((byte) 8, list2.size()));
                it = list2.iterator();
                while (it.hasNext()) {
                    // A null element throws NullPointerException when it is unboxed.
                    tProtocol.writeI32((Integer) it.next());
                }
                tProtocol.writeListEnd();
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final Object tupleSchemeReadValue(TProtocol tProtocol, short s) throws TException {
        int i = 0;
        TList listHeader;
        ArrayList arrayList;
        _Fields findByThriftId = _Fields.findByThriftId(s);
        if (findByThriftId != null) {
            switch (findByThriftId) {
                case STOP_ANDLINE_IDS:
                    listHeader = tProtocol.readListBegin();
                    arrayList = new ArrayList(listHeader.size);
                    while (i < listHeader.size) {
                        MVStopLineIds mVStopLineIds = new MVStopLineIds();
                        mVStopLineIds.read(tProtocol);
                        arrayList.add(mVStopLineIds);
                        i++;
                    }
                    tProtocol.readListEnd();
                    return arrayList;
                case STOP_IDS:
                    listHeader = tProtocol.readListBegin();
                    arrayList = new ArrayList(listHeader.size);
                    while (i < listHeader.size) {
                        arrayList.add(Integer.valueOf(tProtocol.readI32()));
                        i++;
                    }
                    tProtocol.readListEnd();
                    return arrayList;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
        throw new TProtocolException("Couldn't find a field with field id " + s);
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol tProtocol) throws TException {
        Iterator it;
        switch ((_Fields) this.setField_) {
            case STOP_ANDLINE_IDS:
                List list = (List) this.value_;
                tProtocol.writeListBegin(new TList((byte) 12, list.size()));
                it = list.iterator();
                while (it.hasNext()) {
                    ((MVStopLineIds) it.next()).write(tProtocol);
                }
                tProtocol.writeListEnd();
                return;
            case STOP_IDS:
                List list2 = (List) this.value_;
                tProtocol.writeListBegin(new TList((byte) 8, list2.size()));
                it = list2.iterator();
                while (it.hasNext()) {
                    tProtocol.writeI32((Integer) it.next());
                }
                tProtocol.writeListEnd();
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final TFieldIdEnum enumForId(short s) {
        return _Fields.findByThriftIdOrThrow(s);
    }

    @Override
    public final TBase deepCopy() {
        return new MVRequestedArrivalsIds(this);
    }

    @Override
    public final int compareTo(Object obj) {
        TUnion union = (MVRequestedArrivalsIds) obj;
        int compare = ((Comparable) getSetField()).compareTo((Comparable) union.getSetField());
        if (compare == 0) {
            return TBaseHelper.compareTo(getFieldValue(), union.getFieldValue());
        }
        return compare;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MVRequestedArrivalsIds) {
            TUnion union = (MVRequestedArrivalsIds) obj;
            if (getSetField() == union.getSetField() && getFieldValue().equals(union.getFieldValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the class name, then adds the chosen field's id and its value, so a union
        // with no field chosen hashes on the class name alone. List values never take the TEnum
        // branch.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        hashCodeBuilder.appendObject(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            hashCodeBuilder.appendShort(setField.getThriftFieldId());
            Object value = getFieldValue();
            if (value instanceof TEnum) {
                hashCodeBuilder.appendInt(((TEnum) getFieldValue()).getValue());
            } else {
                hashCodeBuilder.appendObject(value);
            }
        }
        return hashCodeBuilder.total;
    }

    /**
     * Java serialization emits the Thrift compact encoding of the union, and any TException is
     * wrapped in IOException.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final void checkType(TFieldIdEnum tFieldIdEnum, Object obj) throws ClassCastException {
        _Fields _fields = (_Fields) tFieldIdEnum;
        switch (_fields) {
            case STOP_ANDLINE_IDS:
                if (!(obj instanceof List)) {
                    throw new ClassCastException("Was expecting value of type List<MVStopLineIds> for field 'stopAndlineIds', but got " + obj.getClass().getSimpleName());
                }
                return;
            case STOP_IDS:
                if (!(obj instanceof List)) {
                    throw new ClassCastException("Was expecting value of type List<Integer> for field 'stopIds', but got " + obj.getClass().getSimpleName());
                }
                return;
            default:
                throw new IllegalArgumentException("Unknown field id ".concat(String.valueOf(_fields)));
        }
    }

    /**
     * Builds a stopAndlineIds union by assigning the base fields directly, so checkType is not
     * called and the list is kept without copying.
     */
    public static MVRequestedArrivalsIds fromStopAndlineIds(ArrayList arrayList) {
        MVRequestedArrivalsIds mVRequestedArrivalsIds = new MVRequestedArrivalsIds();
        mVRequestedArrivalsIds.setField_ = _Fields.STOP_ANDLINE_IDS;
        mVRequestedArrivalsIds.value_ = arrayList;
        return mVRequestedArrivalsIds;
    }

    static {
        // Registers list-of-struct and list-of-i32 metadata for the two fields, both at Thrift's
        // default requirement level.
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.STOP_ANDLINE_IDS, new FieldMetaData("stopAndlineIds", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVStopLineIds.class))));
        enumMap.put(_Fields.STOP_IDS, new FieldMetaData("stopIds", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 8, false))));
        METADATA = Collections.unmodifiableMap(enumMap);
        FieldMetaData.addStructMetaDataMap(MVRequestedArrivalsIds.class, METADATA);
    }

    /**
     * Leaves no field chosen, so one must be set before the union is written.
     */
    public MVRequestedArrivalsIds() {
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVRequestedArrivalsIds");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
}
