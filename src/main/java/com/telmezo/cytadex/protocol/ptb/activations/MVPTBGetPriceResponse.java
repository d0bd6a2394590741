/*
 * Carries two optional activation prices, one for the main user and one for the anonymous user, as
 * a Thrift struct, and moves them to and from Thrift protocols and Java serialization.
 * schemeFactories selects either the standard codec, which writes each present price as a tagged
 * field, or the tuple codec, which writes a two-bit presence set followed by the present prices in
 * field order. The standard codec asks each present price to validate itself after reading and
 * before writing. Equality, hashing and ordering take the fields in declaration order, main user
 * price first, and treat an absent price as differing from any present one.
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
 * Response to a ptb get price request.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MVPTBGetPriceResponse implements TBase, Serializable, Cloneable, Comparable {
    // Header for field 1, a struct; ids must stay distinct from ANONYMOUS_PRICE_FIELD_DESC's id 2,
    // because readers choose the target field by id alone.
    public static final TField MAIN_USER_PRICE_FIELD_DESC = new TField("mainUserPrice", (byte) 12, (short) 1);
    public static final TField ANONYMOUS_PRICE_FIELD_DESC = new TField("anonymousPrice", (byte) 12, (short) 2);

    /**
     * The price for the main user.
     */
    public MVPTBActivationPrice mainUserPrice;
    /**
     * The price for the anonymous user.
     */
    public MVPTBActivationPrice anonymousPrice;

    /** The set of fields this struct contains, along with convenience methods for finding them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The price for the main user.
         */
        MAIN_USER_PRICE((short) 1, "mainUserPrice"),
        /**
         * The price for the anonymous user.
         */
        ANONYMOUS_PRICE((short) 2, "anonymousPrice");

        /**
         * Filled by the static block from each constant's name, so findByName("anonymousPrice")
         * returns ANONYMOUS_PRICE and an unknown name returns null.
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
            // Ids 1 and 2 map to the two prices; any other id, including 0, returns null.
            switch (fieldId) {
                case 1: // MAIN_USER_PRICE
                    return MAIN_USER_PRICE;
                case 2: // ANONYMOUS_PRICE
                    return ANONYMOUS_PRICE;
                default:
                    return null;
            }
        }

        /** Find the _Fields constant that matches fieldId, throwing an exception if it is not found. */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example, id 3 has no constant, so this throws IllegalArgumentException with
            // "Field 3 doesn't exist!".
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
        // Both fields share the same struct metadata type, and the EnumMap iterates them in
        // _Fields order, main user price first.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.MAIN_USER_PRICE, new FieldMetaData("mainUserPrice", (byte) 3,
                new StructMetaData((byte) 12, MVPTBActivationPrice.class)));
        tmpMap.put(_Fields.ANONYMOUS_PRICE, new FieldMetaData("anonymousPrice", (byte) 3,
                new StructMetaData((byte) 12, MVPTBActivationPrice.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this metadata under this class in Thrift's shared metadata registry.
        FieldMetaData.addStructMetaDataMap(MVPTBGetPriceResponse.class, metaDataMap);
    }

    public MVPTBGetPriceResponse() {
    }

    public MVPTBGetPriceResponse(
            MVPTBActivationPrice mainUserPrice,
            MVPTBActivationPrice anonymousPrice) {
        this();
        // References are stored as given, with no copy, so later changes to either price object
        // show through this response.
        this.mainUserPrice = mainUserPrice;
        this.anonymousPrice = anonymousPrice;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MVPTBGetPriceResponse(MVPTBGetPriceResponse other) {
        // Each set price is copied with MVPTBActivationPrice's copy constructor, so the copy
        // shares no price object with other; unset prices stay null.
        if (other.isSetMainUserPrice()) {
            this.mainUserPrice = new MVPTBActivationPrice(other.mainUserPrice);
        }
        if (other.isSetAnonymousPrice()) {
            this.anonymousPrice = new MVPTBActivationPrice(other.anonymousPrice);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVPTBGetPriceResponse(this);
    }

    /** Returns true if field mainUserPrice is set (has been assigned a value) and false otherwise */
    public final boolean isSetMainUserPrice() {
        return this.mainUserPrice != null;
    }

    /** Returns true if field anonymousPrice is set (has been assigned a value) and false otherwise */
    public final boolean isSetAnonymousPrice() {
        return this.anonymousPrice != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVPTBGetPriceResponse) {
            MVPTBGetPriceResponse typedThat = (MVPTBGetPriceResponse) that;

            // The main user price is checked first, and a mismatch there returns false before the
            // anonymous price is examined.
            boolean this_present_mainUserPrice = true && this.isSetMainUserPrice();
            boolean that_present_mainUserPrice = true && typedThat.isSetMainUserPrice();
            if (this_present_mainUserPrice || that_present_mainUserPrice) {
                // A price present on one side only means the responses are unequal; null on both
                // sides counts as equal.
                if (!(this_present_mainUserPrice && that_present_mainUserPrice)) {
                    return false;
                }
                if (!this.mainUserPrice.equals(typedThat.mainUserPrice)) {
                    return false;
                }
            }

            boolean this_present_anonymousPrice = true && this.isSetAnonymousPrice();
            boolean that_present_anonymousPrice = true && typedThat.isSetAnonymousPrice();
            // Same presence rule for the anonymous price: two responses with equal main user
            // prices and no anonymous price on either side are equal.
            if (this_present_anonymousPrice || that_present_anonymousPrice) {
                if (!(this_present_anonymousPrice && that_present_anonymousPrice)) {
                    return false;
                }
                if (!this.anonymousPrice.equals(typedThat.anonymousPrice)) {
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

        boolean present_mainUserPrice = true && (isSetMainUserPrice());
        // Each field contributes its presence flag and, only when present, its value, so responses
        // that are equal under equals produce the same total.
        builder.append(present_mainUserPrice);
        if (present_mainUserPrice) {
            builder.append(mainUserPrice);
        }

        boolean present_anonymousPrice = true && (isSetAnonymousPrice());
        builder.append(present_anonymousPrice);
        if (present_anonymousPrice) {
            builder.append(anonymousPrice);
        }

        return builder.total;
    }

    @Override
    public final int compareTo(Object other) {
        MVPTBGetPriceResponse typedOther = (MVPTBGetPriceResponse) other;
        // An instance of a different class, such as a subclass, is ordered by class name only,
        // without comparing any fields.
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before value and false sorts first, so a response without a main
        // user price sorts before one with it, whatever the anonymous prices are.
        lastComparison = Boolean.valueOf(isSetMainUserPrice()).compareTo(typedOther.isSetMainUserPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMainUserPrice()) {
            lastComparison = this.mainUserPrice.compareTo(typedOther.mainUserPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Reached only when the main user prices tie, either because both are unset or because
        // they compare equal.
        lastComparison = Boolean.valueOf(isSetAnonymousPrice()).compareTo(typedOther.isSetAnonymousPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAnonymousPrice()) {
            // Both anonymous prices are set here, since their presence just compared equal.
            lastComparison = this.anonymousPrice.compareTo(typedOther.anonymousPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // Uses the factory registered for the protocol's scheme class; only the standard and tuple
    // schemes are registered.
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    // Dispatches like read, so the scheme the protocol reports decides between the tagged-field
    // form and the bitset form.
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemeFactories.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // With no prices set this yields MVPTBGetPriceResponse(mainUserPrice:null,
        // anonymousPrice:null).
        StringBuilder builder = new StringBuilder("MVPTBGetPriceResponse(");
        builder.append("mainUserPrice:");
        if (this.mainUserPrice == null) {
            builder.append("null");
        } else {
            builder.append(this.mainUserPrice);
        }
        builder.append(", ");
        builder.append("anonymousPrice:");
        if (this.anonymousPrice == null) {
            builder.append("null");
        } else {
            builder.append(this.anonymousPrice);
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
            MVPTBGetPriceResponse struct = (MVPTBGetPriceResponse) base;
            TField schemeField;
            iprot.readStructBegin();
            // Reads tagged fields until the stop marker; order on the wire does not matter, and a
            // repeated id replaces the earlier price.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // MAIN_USER_PRICE
                        // type 12 is a struct
                        if (schemeField.type == 12) {
                            struct.mainUserPrice = new MVPTBActivationPrice();
                            struct.mainUserPrice.read(iprot);
                        } else {
                            // A field 1 whose type is not a struct is skipped, leaving
                            // mainUserPrice unchanged.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ANONYMOUS_PRICE
                        // Applies the same struct-type check to field 2 as field 1 gets above.
                        if (schemeField.type == 12) {
                            struct.anonymousPrice = new MVPTBActivationPrice();
                            struct.anonymousPrice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped by their declared type, so extra fields do not
                        // stop parsing.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for sub-struct validity
            if (struct.mainUserPrice != null) {
                // Validation runs only after the whole struct has been consumed, and absent prices
                // are not validated at all.
                struct.mainUserPrice.validate();
            }
            if (struct.anonymousPrice != null) {
                struct.anonymousPrice.validate();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVPTBGetPriceResponse struct = (MVPTBGetPriceResponse) base;

            // check for sub-struct validity
            if (struct.mainUserPrice != null) {
                // Validating both prices before writeStructBegin means a failing price stops the
                // write before any part of this struct reaches the protocol.
                struct.mainUserPrice.validate();
            }
            if (struct.anonymousPrice != null) {
                struct.anonymousPrice.validate();
            }

            oprot.writeStructBegin(null);
            // Unset prices are left out, so the reader sees them as absent and keeps its own value
            // for them.
            if (struct.mainUserPrice != null) {
                oprot.writeFieldBegin(MAIN_USER_PRICE_FIELD_DESC);
                struct.mainUserPrice.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.anonymousPrice != null) {
                oprot.writeFieldBegin(ANONYMOUS_PRICE_FIELD_DESC);
                struct.anonymousPrice.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the reader's field loop.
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
            MVPTBGetPriceResponse struct = (MVPTBGetPriceResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks the main user price and bit 1 the anonymous price; with only the
            // anonymous price set, the bits are {1}, written as two bits and followed only by the
            // anonymous price's encoding.
            BitSet optionals = new BitSet();
            if (struct.isSetMainUserPrice()) {
                optionals.set(0);
            }
            if (struct.isSetAnonymousPrice()) {
                optionals.set(1);
            }
            // The count of 2 must equal readBitSet(2) in the reader, and the values below must
            // follow bit order.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetMainUserPrice()) {
                struct.mainUserPrice.write(oprot);
            }
            if (struct.isSetAnonymousPrice()) {
                struct.anonymousPrice.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVPTBGetPriceResponse struct = (MVPTBGetPriceResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // No field ids are read, so this relies on the writer's bit order; a clear bit leaves
            // that field as it was.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.mainUserPrice = new MVPTBActivationPrice();
                struct.mainUserPrice.read(iprot);
            }
            if (incoming.get(1)) {
                struct.anonymousPrice = new MVPTBActivationPrice();
                struct.anonymousPrice.read(iprot);
            }
        }
    }

    /** Scheme factories keyed by the scheme class a protocol reports. */
    public static final HashMap schemeFactories;

    static {
        // Keyed by the scheme classes that protocols report from getScheme, which is how read and
        // write look up a factory.
        schemeFactories = new HashMap();
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    // Java deserialization decodes a compact-protocol stream through the standard scheme, so the
    // price validation in that scheme also runs here; a TException is rethrown as an IOException.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // Writes the compact encoding that readObject expects; a TException from validation or from
    // the protocol surfaces as an IOException.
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
        // Returns null for any id other than 1 or 2.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A _Fields constant from another struct fails this cast with ClassCastException.
        switch ((_Fields) field) {
            case MAIN_USER_PRICE: return isSetMainUserPrice();
            case ANONYMOUS_PRICE: return isSetAnonymousPrice();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case MAIN_USER_PRICE: return this.mainUserPrice;
            case ANONYMOUS_PRICE: return this.anonymousPrice;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // The cast rejects any value that is not an MVPTBActivationPrice; null unsets the chosen
        // price.
        switch ((_Fields) field) {
            case MAIN_USER_PRICE: this.mainUserPrice = (MVPTBActivationPrice) value; break;
            case ANONYMOUS_PRICE: this.anonymousPrice = (MVPTBActivationPrice) value; break;
        }
    }

    @Override
    public void clear() {
        // Leaves both prices unset, matching the state the no-arg constructor produces.
        this.mainUserPrice = null;
        this.anonymousPrice = null;
    }
}
