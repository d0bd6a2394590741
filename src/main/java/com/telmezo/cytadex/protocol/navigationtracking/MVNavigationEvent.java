/*
 * Holds at most one of five navigation event structs (start, stop, progress, deviation, return) as
 * a Thrift union keyed by field ids 1 to 5. The TUnion base keeps the chosen field in setField_
 * and its payload in value_. The typed setters, the two-argument constructor and the read methods
 * fill these, and the write methods dispatch on setField_ to the payload struct's own write.
 * _Fields translates between wire ids, names and constants and drives every dispatch switch, while
 * the static metaDataMap registers per-field type information when the class loads. Java
 * serialization goes through the compact protocol, so an object stream carries the Thrift encoding
 * rather than the object graph.
 */
package com.telmezo.cytadex.protocol.navigationtracking;



import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TUnion;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class MVNavigationEvent extends TUnion {
    /**
     * Each descriptor pairs a field name with wire type 12, which is Thrift's STRUCT type, and the
     * field id that _Fields also uses. The standard-scheme reader compares an incoming field's
     * type against these descriptors' type before reading a payload.
     */
    public static final TField NAVIGATION_START_EVENT_FIELD_DESC = new TField("navigationStartEvent", (byte) 12, (short)1);
    public static final TField NAVIGATION_STOP_EVENT_FIELD_DESC = new TField("navigationStopEvent", (byte) 12, (short)2);
    public static final TField NAVIGATION_PROGRESS_EVENT_FIELD_DESC = new TField("navigationProgressEvent", (byte) 12, (short)3);
    public static final TField NAVIGATION_DEVIATION_EVENT_FIELD_DESC = new TField("navigationDeviationEvent", (byte) 12, (short)4);
    public static final TField NAVIGATION_RETURN_EVENT_FIELD_DESC = new TField("navigationReturnEvent", (byte) 12, (short)5);

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The ids here must match both the descriptor constants above and the numeric cases in
         * findByThriftId, or reading and writing would disagree on which event a field id means.
         */
        NAVIGATION_START_EVENT((short)1, "navigationStartEvent"),
        NAVIGATION_STOP_EVENT((short)2, "navigationStopEvent"),
        NAVIGATION_PROGRESS_EVENT((short)3, "navigationProgressEvent"),
        NAVIGATION_DEVIATION_EVENT((short)4, "navigationDeviationEvent"),
        NAVIGATION_RETURN_EVENT((short)5, "navigationReturnEvent");

        /**
         * Filled once in the static block below from every constant, so name lookups cost one hash
         * probe. The map is never changed afterwards.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Runs at enum initialization, after all constants exist. Two constants with the same
            // field name would leave only the last one reachable by name.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps ids with a switch instead of a map, so any id outside 1 to 5 (for example 0 or
            // 6) falls to default and yields null rather than an exception.
            switch(fieldId) {
                case 1: // NAVIGATION_START_EVENT
                    return NAVIGATION_START_EVENT;
                case 2: // NAVIGATION_STOP_EVENT
                    return NAVIGATION_STOP_EVENT;
                case 3: // NAVIGATION_PROGRESS_EVENT
                    return NAVIGATION_PROGRESS_EVENT;
                case 4: // NAVIGATION_DEVIATION_EVENT
                    return NAVIGATION_DEVIATION_EVENT;
                case 5: // NAVIGATION_RETURN_EVENT
                    return NAVIGATION_RETURN_EVENT;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps the null-returning lookup, so callers that treat an unknown id as a protocol
            // error get an IllegalArgumentException carrying the id.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for an unknown or null name, because HashMap.get allows a null key.
            return byName.get(name);
        }

        /**
         * The wire id that getThriftFieldId reports and that hashCode mixes in, so it must stay
         * stable for encoded data to stay readable.
         */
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
     * Read-only view of each field's metadata. Every entry uses requirement type 3, Thrift's
     * DEFAULT requirement, and a StructMetaData naming the payload class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps entries in constant order, so anything iterating metaDataMap sees
        // fields in id order 1 through 5.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.NAVIGATION_START_EVENT, new FieldMetaData("navigationStartEvent", (byte) 3,
            new StructMetaData((byte) 12, MVNavigationStartEvent.class)));
        tmpMap.put(_Fields.NAVIGATION_STOP_EVENT, new FieldMetaData("navigationStopEvent", (byte) 3,
            new StructMetaData((byte) 12, MVNavigationStopEvent.class)));
        tmpMap.put(_Fields.NAVIGATION_PROGRESS_EVENT, new FieldMetaData("navigationProgressEvent", (byte) 3,
            new StructMetaData((byte) 12, MVNavigationProgressEvent.class)));
        tmpMap.put(_Fields.NAVIGATION_DEVIATION_EVENT, new FieldMetaData("navigationDeviationEvent", (byte) 3,
            new StructMetaData((byte) 12, MVNavigationDeviationEvent.class)));
        tmpMap.put(_Fields.NAVIGATION_RETURN_EVENT, new FieldMetaData("navigationReturnEvent", (byte) 3,
            new StructMetaData((byte) 12, MVNavigationReturnEvent.class)));
        // Wrapped before publishing, so the shared static map cannot be altered after class
        // initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this class's metadata with the library's global registry, so it becomes
        // available as soon as the class is loaded.
        FieldMetaData.addStructMetaDataMap(MVNavigationEvent.class, metaDataMap);
    }

    /**
     * Creates a union with no field set; a field must be set before writing, since the write
     * methods dispatch on setField_.
     */
    public MVNavigationEvent() {
        super();
    }

    /**
     * The base constructor is expected to validate the pair through checkType below, which accepts
     * only the payload class that matches the given field.
     */
    public MVNavigationEvent(_Fields setField, Object value) {
        super(setField, value);
    }

    /**
     * Copy constructor used by deepCopy; how deeply the payload is copied is decided by the TUnion
     * base.
     */
    public MVNavigationEvent(MVNavigationEvent other) {
        super(other);
    }

    @Override
    public final TBase deepCopy() {
        // Returns the same concrete type, so callers can cast the TBase result back to
        // MVNavigationEvent.
        return new MVNavigationEvent(this);
    }

    @Override
    public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
        // Each case breaks out only when the value is an instance of the struct class listed for
        // that field in metaDataMap; for example, a stop event passed with NAVIGATION_START_EVENT
        // throws ClassCastException naming both types.
        switch ((_Fields) setField) {
            case NAVIGATION_START_EVENT:
                if (value instanceof MVNavigationStartEvent) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type MVNavigationStartEvent for field 'navigationStartEvent', but got " + value.getClass().getSimpleName());
            case NAVIGATION_STOP_EVENT:
                if (value instanceof MVNavigationStopEvent) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type MVNavigationStopEvent for field 'navigationStopEvent', but got " + value.getClass().getSimpleName());
            case NAVIGATION_PROGRESS_EVENT:
                if (value instanceof MVNavigationProgressEvent) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type MVNavigationProgressEvent for field 'navigationProgressEvent', but got " + value.getClass().getSimpleName());
            case NAVIGATION_DEVIATION_EVENT:
                if (value instanceof MVNavigationDeviationEvent) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type MVNavigationDeviationEvent for field 'navigationDeviationEvent', but got " + value.getClass().getSimpleName());
            case NAVIGATION_RETURN_EVENT:
                if (value instanceof MVNavigationReturnEvent) {
                    break;
                }
                throw new ClassCastException("Was expecting value of type MVNavigationReturnEvent for field 'navigationReturnEvent', but got " + value.getClass().getSimpleName());
            default:
                // Reached only for a TFieldIdEnum that is not one of the five constants here.
                throw new IllegalArgumentException("Unknown field id ".concat(String.valueOf(setField)));
        }
    }

    @Override
    public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // An id this class does not know (say 9, from a newer schema) is not an error here: the
        // else branch skips the field's bytes so the stream stays aligned.
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case NAVIGATION_START_EVENT:
                    // Reads a payload only when the wire type matches the descriptor's STRUCT
                    // type; a field with a known id but a different wire type is skipped and
                    // yields null instead of being misread.
                    if (field.type == NAVIGATION_START_EVENT_FIELD_DESC.type) {
                        MVNavigationStartEvent navigationStartEvent;
                        navigationStartEvent = new MVNavigationStartEvent();
                        navigationStartEvent.read(iprot);
                        return navigationStartEvent;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case NAVIGATION_STOP_EVENT:
                    if (field.type == NAVIGATION_STOP_EVENT_FIELD_DESC.type) {
                        MVNavigationStopEvent navigationStopEvent;
                        navigationStopEvent = new MVNavigationStopEvent();
                        navigationStopEvent.read(iprot);
                        return navigationStopEvent;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case NAVIGATION_PROGRESS_EVENT:
                    if (field.type == NAVIGATION_PROGRESS_EVENT_FIELD_DESC.type) {
                        MVNavigationProgressEvent navigationProgressEvent;
                        navigationProgressEvent = new MVNavigationProgressEvent();
                        navigationProgressEvent.read(iprot);
                        return navigationProgressEvent;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case NAVIGATION_DEVIATION_EVENT:
                    if (field.type == NAVIGATION_DEVIATION_EVENT_FIELD_DESC.type) {
                        MVNavigationDeviationEvent navigationDeviationEvent;
                        navigationDeviationEvent = new MVNavigationDeviationEvent();
                        navigationDeviationEvent.read(iprot);
                        return navigationDeviationEvent;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case NAVIGATION_RETURN_EVENT:
                    if (field.type == NAVIGATION_RETURN_EVENT_FIELD_DESC.type) {
                        MVNavigationReturnEvent navigationReturnEvent;
                        navigationReturnEvent = new MVNavigationReturnEvent();
                        navigationReturnEvent.read(iprot);
                        return navigationReturnEvent;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            // Skipping by the declared wire type consumes exactly the unknown field's encoded
            // bytes, so the next read starts at the right position.
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    // Writes the value of the set field.
    @Override
    public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // Writes only the payload body; the field header comes from getFieldDesc, which maps the
        // same setField_ to its descriptor.
        switch ((_Fields) setField_) {
            case NAVIGATION_START_EVENT:
                MVNavigationStartEvent navigationStartEvent = (MVNavigationStartEvent)value_;
                navigationStartEvent.write(oprot);
                return;
            case NAVIGATION_STOP_EVENT:
                MVNavigationStopEvent navigationStopEvent = (MVNavigationStopEvent)value_;
                navigationStopEvent.write(oprot);
                return;
            case NAVIGATION_PROGRESS_EVENT:
                MVNavigationProgressEvent navigationProgressEvent = (MVNavigationProgressEvent)value_;
                navigationProgressEvent.write(oprot);
                return;
            case NAVIGATION_DEVIATION_EVENT:
                MVNavigationDeviationEvent navigationDeviationEvent = (MVNavigationDeviationEvent)value_;
                navigationDeviationEvent.write(oprot);
                return;
            case NAVIGATION_RETURN_EVENT:
                MVNavigationReturnEvent navigationReturnEvent = (MVNavigationReturnEvent)value_;
                navigationReturnEvent.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        // The tuple scheme sends no per-field wire type, so unlike the standard reader there is no
        // type check and nothing to skip.
        _Fields setField = _Fields.findByThriftId(fieldID);
        if (setField == null) {
            // Without a type, an unknown id's bytes cannot be skipped, so the only choice is to
            // fail with a protocol exception.
            throw new TProtocolException("Couldn't find a field with field id " + fieldID);
        }
        // Both sides must agree on the id-to-class mapping, since the payload is decoded purely by
        // the id.
        switch (setField) {
            case NAVIGATION_START_EVENT:
                MVNavigationStartEvent navigationStartEvent = new MVNavigationStartEvent();
                navigationStartEvent.read(iprot);
                return navigationStartEvent;
            case NAVIGATION_STOP_EVENT:
                MVNavigationStopEvent navigationStopEvent = new MVNavigationStopEvent();
                navigationStopEvent.read(iprot);
                return navigationStopEvent;
            case NAVIGATION_PROGRESS_EVENT:
                MVNavigationProgressEvent navigationProgressEvent = new MVNavigationProgressEvent();
                navigationProgressEvent.read(iprot);
                return navigationProgressEvent;
            case NAVIGATION_DEVIATION_EVENT:
                MVNavigationDeviationEvent navigationDeviationEvent = new MVNavigationDeviationEvent();
                navigationDeviationEvent.read(iprot);
                return navigationDeviationEvent;
            case NAVIGATION_RETURN_EVENT:
                MVNavigationReturnEvent navigationReturnEvent = new MVNavigationReturnEvent();
                navigationReturnEvent.read(iprot);
                return navigationReturnEvent;
            default:
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        }
    }

    // Writes the value of the set field.
    @Override
    public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        switch ((_Fields) setField_) {
            case NAVIGATION_START_EVENT:
                MVNavigationStartEvent navigationStartEvent = (MVNavigationStartEvent)value_;
                navigationStartEvent.write(oprot);
                return;
            case NAVIGATION_STOP_EVENT:
                MVNavigationStopEvent navigationStopEvent = (MVNavigationStopEvent)value_;
                navigationStopEvent.write(oprot);
                return;
            case NAVIGATION_PROGRESS_EVENT:
                MVNavigationProgressEvent navigationProgressEvent = (MVNavigationProgressEvent)value_;
                navigationProgressEvent.write(oprot);
                return;
            case NAVIGATION_DEVIATION_EVENT:
                MVNavigationDeviationEvent navigationDeviationEvent = (MVNavigationDeviationEvent)value_;
                navigationDeviationEvent.write(oprot);
                return;
            case NAVIGATION_RETURN_EVENT:
                MVNavigationReturnEvent navigationReturnEvent = (MVNavigationReturnEvent)value_;
                navigationReturnEvent.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum setField) {
        // Supplies the field header (name, STRUCT type, id) that the base writes in front of the
        // payload from standardSchemeWriteValue.
        switch ((_Fields) setField) {
            case NAVIGATION_START_EVENT:
                return NAVIGATION_START_EVENT_FIELD_DESC;
            case NAVIGATION_STOP_EVENT:
                return NAVIGATION_STOP_EVENT_FIELD_DESC;
            case NAVIGATION_PROGRESS_EVENT:
                return NAVIGATION_PROGRESS_EVENT_FIELD_DESC;
            case NAVIGATION_DEVIATION_EVENT:
                return NAVIGATION_DEVIATION_EVENT_FIELD_DESC;
            case NAVIGATION_RETURN_EVENT:
                return NAVIGATION_RETURN_EVENT_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id ".concat(String.valueOf(setField)));
        }
    }

    @Override
    public final TFieldIdEnum enumForId(short id) {
        // Unlike fieldForId at the end of the class, this lookup throws on an unknown id instead
        // of returning null.
        return _Fields.findByThriftIdOrThrow(id);
    }

    /**
     * Replaces whichever field was set before, because the union holds one field slot and one
     * value slot. Unlike the two-argument constructor, the setters do not pass through checkType.
     */
    public final void setNavigationStartEvent(MVNavigationStartEvent value) {
        setField_ = _Fields.NAVIGATION_START_EVENT;
        value_ = value;
    }

    public final void setNavigationStopEvent(MVNavigationStopEvent value) {
        setField_ = _Fields.NAVIGATION_STOP_EVENT;
        value_ = value;
    }

    public final void setNavigationProgressEvent(MVNavigationProgressEvent value) {
        setField_ = _Fields.NAVIGATION_PROGRESS_EVENT;
        value_ = value;
    }

    public final void setNavigationDeviationEvent(MVNavigationDeviationEvent value) {
        setField_ = _Fields.NAVIGATION_DEVIATION_EVENT;
        value_ = value;
    }

    public final void setNavigationReturnEvent(MVNavigationReturnEvent value) {
        setField_ = _Fields.NAVIGATION_RETURN_EVENT;
        value_ = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Two unions are equal only when they have the same set field and equal payloads; a start
        // event never equals a stop event, even if both payloads compare equal.
        if (other instanceof MVNavigationEvent) {
            MVNavigationEvent event = (MVNavigationEvent)other;
            // The set fields are enum constants, so reference comparison is enough; two unions
            // with no field set and null values compare equal.
            return getSetField() == event.getSetField() && (getFieldValue() == null ? event.getFieldValue() == null : getFieldValue().equals(event.getFieldValue()));
        } else {
            return false;
        }
    }

    @Override
    public final int compareTo(Object o) {
        // Casting to MVNavigationEvent makes comparison with a different type fail with
        // ClassCastException before any field is examined.
        TUnion other = (MVNavigationEvent) o;
        // Orders first by field constant, which follows declaration order; for example, a start
        // event (id 1) sorts before a return event (id 5) whatever their payloads.
        int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
        if (lastComparison == 0) {
            // Only when both unions hold the same field are the payloads compared, through the
            // library's generic comparison helper.
            return org.apache.thrift.TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    public final int hashCode() {
        // Builds the hash from the same parts equals uses (which field is set and its value), so
        // equal unions produce equal hashes.
        HashCodeBuilder hcb = new HashCodeBuilder();
        // Mixing in the class name makes unions of different classes with the same field id and
        // value hash differently.
        hcb.append(this.getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            hcb.appendShort(setField.getThriftFieldId());
            Object value = getFieldValue();
            // An enum payload contributes its integer value rather than its object hash, so the
            // result depends on the value and not on the object's identity.
            if (value instanceof org.apache.thrift.TEnum) {
                hcb.appendInt(((org.apache.thrift.TEnum)getFieldValue()).getValue());
            } else {
                hcb.append(value);
            }
        }
        // With no field set, the hash depends only on the class name.
        return hcb.total;
    }

    /**
     * Called by ObjectInputStream in place of default field deserialization; the union state is
     * rebuilt by decoding the compact protocol from the stream.
     */
    private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
        try {
            // Any Thrift decoding failure is rethrown as IOException, the only checked type that
            // readObject may throw besides ClassNotFoundException.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(aInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream aOutputStream) throws IOException {
        try {
            // Must mirror readObject: the same protocol over the same stream, or deserialization
            // would misread what was written.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(aOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // Builds a new struct descriptor on each call; only the name matters, and it is the name
        // written as the struct header.
        return new org.apache.thrift.protocol.TStruct("MVNavigationEvent");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id rather than throwing, matching findByThriftId.
        return _Fields.findByThriftId(fieldId);
    }
}
