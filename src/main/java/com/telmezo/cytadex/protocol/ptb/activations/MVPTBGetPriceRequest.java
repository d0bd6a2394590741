/*
 * Carries a single optional intent struct as a Thrift price request and moves it to and from
 * Thrift protocols and Java serialization. Reading and writing go through schemeFactories, which
 * picks the standard codec (tagged fields) or the tuple codec (presence bitset) from the scheme
 * class the protocol reports. Java serialization routes through the same path using the compact
 * protocol. Equality, hashing and ordering all treat an absent intent as a state that differs from
 * any present one. The generic TBase accessors map the _Fields constant back onto the intent
 * field.
 */
package com.telmezo.cytadex.protocol.ptb.activations;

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
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Request for the price of a ptb intent.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MVPTBGetPriceRequest implements TBase, Serializable, Cloneable, Comparable {
    // Field header written before the intent by the standard scheme: id 1 with type 12, the same
    // struct type the reader accepts for this id.
    public static final TField INTENT_FIELD_DESC = new TField("intent", (byte) 12, (short) 1);

    /**
     * The ptb intent
     */
    public MVPTBGetPricesIntent intent;

    /** The set of fields this struct contains, along with convenience methods for finding them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The ptb intent
         */
        INTENT((short) 1, "intent");

        /**
         * Filled by the static block below from each constant's field name, so
         * findByName("intent") returns INTENT and any other name returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /** Find the _Fields constant that matches fieldId, or null if its not found. */
        public static _Fields findByThriftId(int fieldId) {
            // Only id 1 is known; any other id yields null, which fieldForId passes on unchanged.
            switch (fieldId) {
                case 1: // INTENT
                    return INTENT;
                default:
                    return null;
            }
        }

        /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an exception; for example, id 2 fails with
            // "Field 2 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /** Find the _Fields constant that matches name, or null if its not found. */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in _Fields order, and the map is wrapped as unmodifiable before it
        // is published.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.INTENT, new FieldMetaData("intent", (byte) 3,
                new StructMetaData((byte) 12, MVPTBGetPricesIntent.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class in Thrift's shared registry so it can be looked
        // up by class.
        FieldMetaData.addStructMetaDataMap(MVPTBGetPriceRequest.class, metaDataMap);
    }

    public MVPTBGetPriceRequest() {
    }

    public MVPTBGetPriceRequest(
            MVPTBGetPricesIntent intent) {
        this();
        // Stores the given reference as is, so the caller and the request share the same intent
        // object; passing null leaves the field unset.
        this.intent = intent;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVPTBGetPriceRequest(MVPTBGetPriceRequest other) {
        // An unset intent stays null in the copy; a set one is copied through
        // MVPTBGetPricesIntent's copy constructor instead of being shared.
        if (other.isSetIntent()) {
            this.intent = new MVPTBGetPricesIntent(other.intent);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVPTBGetPriceRequest(this);
    }

    /** Returns true if field intent is set (has been assigned a value) and false otherwise */
    public final boolean isSetIntent() {
        return this.intent != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVPTBGetPriceRequest) {
            MVPTBGetPriceRequest typedThat = (MVPTBGetPriceRequest) that;

            // A field present on one side only makes the structs unequal, an absent field on both
            // sides counts as equal, and the intents are compared only when both are present.
            boolean this_present_intent = true && this.isSetIntent();
            boolean that_present_intent = true && typedThat.isSetIntent();
            if (this_present_intent || that_present_intent) {
                if (!(this_present_intent && that_present_intent)) {
                    return false;
                }
                if (!this.intent.equals(typedThat.intent)) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_intent = true && (isSetIntent());
        // The presence flag is mixed in before the value, so two requests with no intent hash
        // alike, matching equals, which treats them as equal.
        builder.append(present_intent);
        if (present_intent) {
            builder.append(intent);
        }

        return builder.total;
    }

    @Override
    public final int compareTo(Object other) {
        // An argument that is not a request fails this cast with ClassCastException; a subclass
        // instance passes the cast and is then ordered by class name alone.
        MVPTBGetPriceRequest typedOther = (MVPTBGetPriceRequest) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean order puts false first, so a request without an intent sorts before one with an
        // intent; unset against set gives a negative result.
        lastComparison = Boolean.valueOf(isSetIntent()).compareTo(typedOther.isSetIntent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIntent()) {
            // Both sides are set here, because the presence comparison above returned 0.
            lastComparison = this.intent.compareTo(typedOther.intent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // Picks the codec from the scheme class the protocol reports; only the standard and tuple
    // scheme classes are registered in schemeFactories.
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    // Dispatches the same way as read, so a tuple protocol writes the bitset form and a protocol
    // reporting the standard scheme writes tagged fields.
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemeFactories.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // With no intent the result is MVPTBGetPriceRequest(intent:null).
        StringBuilder builder = new StringBuilder("MVPTBGetPriceRequest(");
        builder.append("intent:");
        if (this.intent == null) {
            builder.append("null");
        } else {
            builder.append(this.intent);
        }
        builder.append(")");
        return builder.toString();
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVPTBGetPriceRequest struct = (MVPTBGetPriceRequest) base;
            TField schemeField;
            iprot.readStructBegin();
            // Loops over tagged fields until the stop marker; fields may arrive in any order, and
            // a repeated id 1 overwrites the earlier intent.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // INTENT
                        // type 12 is a struct
                        if (schemeField.type == 12) {
                            struct.intent = new MVPTBGetPricesIntent();
                            struct.intent.read(iprot);
                        } else {
                            // An id 1 that carries a non-struct type is skipped instead of
                            // rejected, which leaves intent as it was.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped by their type, so a payload with extra fields
                        // still parses.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVPTBGetPriceRequest struct = (MVPTBGetPriceRequest) base;

            oprot.writeStructBegin(null);
            // An unset intent is left out entirely instead of being written as an empty field.
            if (struct.intent != null) {
                oprot.writeFieldBegin(INTENT_FIELD_DESC);
                struct.intent.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's field loop above.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVPTBGetPriceRequest struct = (MVPTBGetPriceRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple form has no field ids: it writes one presence bit per field, then the
            // values in bit order, so reader and writer must agree on the field list.
            BitSet optionals = new BitSet();
            if (struct.isSetIntent()) {
                optionals.set(0);
            }
            // Exactly one bit is written, matching readBitSet(1) in the reader.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetIntent()) {
                struct.intent.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPTBGetPriceRequest struct = (MVPTBGetPriceRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the single presence bit; when the bit is clear, intent keeps whatever value
            // the object already had.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.intent = new MVPTBGetPricesIntent();
                struct.intent.read(iprot);
            }
        }
    }

    /** Scheme factories keyed by the scheme class a protocol reports. */
    public static final HashMap schemeFactories;

    static {
        // Keys are the scheme classes that TProtocol.getScheme reports, which read and write use
        // to select a factory.
        schemeFactories = new HashMap();
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    // Java deserialization decodes the stream with the compact protocol through the standard
    // scheme instead of default field-by-field serialization; a TException is rethrown as an
    // IOException.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // Writes the same compact encoding that readObject expects, so the two methods must stay
    // paired.
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for any id except 1.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A constant from another struct's _Fields fails this cast with ClassCastException before
        // the switch is reached.
        switch ((_Fields) field) {
            case INTENT: return isSetIntent();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case INTENT: return this.intent;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // The cast rejects a value of any other type with ClassCastException; passing null unsets
        // the intent.
        switch ((_Fields) field) {
            case INTENT: this.intent = (MVPTBGetPricesIntent) value; break;
        }
    }

    @Override
    public void clear() {
        // Resets the request to the same state the no-arg constructor produces.
        this.intent = null;
    }
}
