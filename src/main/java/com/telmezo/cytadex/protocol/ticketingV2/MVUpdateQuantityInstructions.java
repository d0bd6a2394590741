/*
 * Holds one optional 32-bit quantity limit as a Thrift struct and moves it through Thrift
 * protocols and Java serialization. A one-bit presence flag, not the int value, decides whether
 * the field exists. Equality, ordering, hashing, toString and both wire schemes all consult that
 * flag, so a 0 that was never set differs from an explicitly set 0. Reading and writing look up a
 * factory in a static map keyed by protocol scheme class. The factory picks either the
 * field-tagged standard scheme or the tuple scheme, which writes a one-bit presence mask and then
 * the value. Java serialization reuses the same path over the compact protocol.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import org.apache.thrift.EncodingUtils;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVUpdateQuantityInstructions implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Public and writable directly; assigning it without calling setMaxAllowedQuantityIsSet leaves
     * the field counted as absent, so it is neither written nor compared.
     */
    public int maxAllowedQuantity;

    /**
     * Wire descriptor for field id 1 with Thrift type 8 (I32); the standard scheme writes it
     * before the value, and its reader matches the same id and type.
     */
    public static final TField fieldDesc = new TField("maxAllowedQuantity", (byte) 8, (short) 1);
    public static final HashMap schemeFactories = new HashMap();

    /**
     * Filled once in the static block with an unmodifiable map and registered with FieldMetaData
     * under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    // Bit 0 records whether maxAllowedQuantity has been set
    private byte __isset_bitfield = 0;
    private MVUpdateQuantityInstructions._Fields optionals [] = {MVUpdateQuantityInstructions._Fields.MAX_ALLOWED_QUANTITY}
    ;

    /**
     * Maps between Thrift field ids, field names and the struct's single field, used by fieldForId
     * and the generic accessors.
     */
    public enum _Fields implements TFieldIdEnum {
        MAX_ALLOWED_QUANTITY((short) 1, "maxAllowedQuantity");

        private static final Map<String, MVUpdateQuantityInstructions._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static MVUpdateQuantityInstructions._Fields findByThriftId(int fieldId) {
            // Only id 1 exists; any other id yields null rather than an exception, and
            // findByThriftIdOrThrow turns that null into IllegalArgumentException.
            if (fieldId != 1) {
                return null;
            }

            return MAX_ALLOWED_QUANTITY;
        }

        public static MVUpdateQuantityInstructions._Fields findByThriftIdOrThrow(int fieldId) {
            MVUpdateQuantityInstructions._Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        static {
            // Filled once at class load so findByName is a plain map lookup; a name not in the map
            // returns null.
            for (MVUpdateQuantityInstructions._Fields field : EnumSet.allOf(MVUpdateQuantityInstructions._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        public static MVUpdateQuantityInstructions._Fields findByName(String name) {
            return byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }
    }

    public MVUpdateQuantityInstructions() {
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization bypasses constructors, so the flag byte is reset before
            // reading; a field absent from the stream then stays unset.
            __isset_bitfield = 0;
            // Uses the compact protocol over the object stream, so the serialized form is the
            // Thrift encoding rather than default Java field serialization; writeObject uses the
            // same protocol so the two match.
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    public final void write(TProtocol iprot) throws TException {
        ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().write(iprot, this);
    }

    /**
     * Two instances are equal when the field is unset in both, or set in both with the same int;
     * set versus unset is unequal even if both ints are 0, and the ints are compared only when
     * both sides are set.
     */
    public final boolean isEqualTo(MVUpdateQuantityInstructions thatMVUpdateQuantityInstructions) {
        if (thatMVUpdateQuantityInstructions == null) {
            return false;
        }
        boolean thisMaxAllowedQuantity = isMaxAllowedQuantitySet();
        boolean thatMaxAllowedQuantity = thatMVUpdateQuantityInstructions.isMaxAllowedQuantitySet();
        if (thisMaxAllowedQuantity || thatMaxAllowedQuantity) {
            if (!(thisMaxAllowedQuantity && thatMaxAllowedQuantity)) {
                return false;
            }
            if (maxAllowedQuantity != thatMVUpdateQuantityInstructions.maxAllowedQuantity) {
                return false;
            }
        }
        return true;
    }

    public final boolean isMaxAllowedQuantitySet() {
        return EncodingUtils.testBit(__isset_bitfield, 0);
    }

    @Override
    public final TBase deepCopy() {
        return new MVUpdateQuantityInstructions(this);
    }

    public final void setMaxAllowedQuantityIsSet() {
        // Sets bit 0 only; the only way shown to unset it again is clear, which resets the whole
        // flag byte.
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, 0, true);
    }

    @Override
    public final int compareTo(Object other) {
        // Casts without a check, so an argument of another type throws ClassCastException and null
        // throws NullPointerException.
        MVUpdateQuantityInstructions typedOther = (MVUpdateQuantityInstructions) other;
        if (!getClass().equals(typedOther.getClass())) {
            return getClass().getName().compareTo(typedOther.getClass().getName());
        }
        // Unset sorts before set because false compares below true, so unset against a set 5 gives
        // a negative result; only when both are set are the ints compared, e.g. 3 against 7 gives
        // negative.
        int lastComparison = Boolean.valueOf(isMaxAllowedQuantitySet()).compareTo(Boolean.valueOf(typedOther.isMaxAllowedQuantitySet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isMaxAllowedQuantitySet()) {
            lastComparison = TBaseHelper.compareTo(maxAllowedQuantity, typedOther.maxAllowedQuantity);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVUpdateQuantityInstructions) {
            return isEqualTo((MVUpdateQuantityInstructions) that);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 17;

        // Mixes the presence flag in first: 17*37 + 0 = 629 when set, 630 when unset. With value 4
        // set the result is 629*37 + 4 = 23277; unset instances ignore the value, which keeps this
        // consistent with isEqualTo.
        hash = hash * 37 + (isMaxAllowedQuantitySet() ? 0 : 1);
        if (isMaxAllowedQuantitySet()) {
            hash = hash * 37 + maxAllowedQuantity;
        }
        return hash;
    }

    // Its one field is optional, so there is nothing to check; a cart item's validate calls it.
    public void validate() throws TException {
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("MVUpdateQuantityInstructions(");
        // Prints only present fields, so an unset instance shows as MVUpdateQuantityInstructions()
        // and a set 0 as MVUpdateQuantityInstructions(maxAllowedQuantity:0).
        if (isMaxAllowedQuantitySet()) {
            stringbuilder.append("maxAllowedQuantity:");
            stringbuilder.append(maxAllowedQuantity);
        }
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public MVUpdateQuantityInstructions(MVUpdateQuantityInstructions other) {
        // Copies the flag byte together with the value so the copy keeps the same presence state;
        // deepCopy relies on this constructor.
        __isset_bitfield = other.__isset_bitfield;
        maxAllowedQuantity = other.maxAllowedQuantity;
    }

    static {
        // write() and read() pick the scheme factory by the key the protocol returns; a key not in
        // this map gives null and a NullPointerException.
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());

        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement type 2 marks the field optional and value type 8 is I32, matching fieldDesc.
        tmpMap.put(MVUpdateQuantityInstructions._Fields.MAX_ALLOWED_QUANTITY, new FieldMetaData("maxAllowedQuantity", (byte) 2, new FieldValueMetaData((byte) 8, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVUpdateQuantityInstructions.class, metaDataMap);
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVUpdateQuantityInstructions mvupdatequantityinstructions = (MVUpdateQuantityInstructions) base;
            iprot.readStructBegin();
            // Reads fields until a STOP field of type 0. Field 1 is accepted only with type I32; a
            // mismatched type or any other id is skipped, so unknown fields are tolerated and
            // dropped.
            do {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            mvupdatequantityinstructions.maxAllowedQuantity = iprot.readI32();
                            // Marking the flag is what makes the read value count; without it the
                            // struct would still look empty to every other method.
                            mvupdatequantityinstructions.setMaxAllowedQuantityIsSet();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;

                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            } while (true);
            iprot.readStructEnd();
            mvupdatequantityinstructions.getClass();
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVUpdateQuantityInstructions mvupdatequantityinstructions = (MVUpdateQuantityInstructions) base;
            // Calling getClass throws NullPointerException on a null struct before any bytes are
            // written.
            mvupdatequantityinstructions.getClass();
            TField sFieldDesc = MVUpdateQuantityInstructions.fieldDesc;
            oprot.writeStructBegin(null);
            // An unset field is omitted entirely, leaving only the STOP marker, so the reader sees
            // it as absent rather than as 0.
            if (mvupdatequantityinstructions.isMaxAllowedQuantitySet()) {
                oprot.writeFieldBegin(MVUpdateQuantityInstructions.fieldDesc);
                oprot.writeI32(mvupdatequantityinstructions.maxAllowedQuantity);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVUpdateQuantityInstructions mvupdatequantityinstructions = (MVUpdateQuantityInstructions) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple form carries no field ids: a one-bit mask says which optional fields
            // follow, then their values in order. Reader and writer must agree on the bit count,
            // here 1.
            BitSet optionals = new BitSet();
            if (mvupdatequantityinstructions.isMaxAllowedQuantitySet()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (mvupdatequantityinstructions.isMaxAllowedQuantitySet()) {
                oprot.writeI32(mvupdatequantityinstructions.maxAllowedQuantity);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVUpdateQuantityInstructions mvupdatequantityinstructions = (MVUpdateQuantityInstructions) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            // Reads the int only when the mask bit is set, mirroring write; any difference between
            // the two sides in field order or count would misread the stream.
            if (incoming.get(0)) {
                mvupdatequantityinstructions.maxAllowedQuantity = iprot.readI32();
                mvupdatequantityinstructions.setMaxAllowedQuantityIsSet();
            }
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new TupleScheme();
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
            case MAX_ALLOWED_QUANTITY: return isMaxAllowedQuantitySet();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case MAX_ALLOWED_QUANTITY: return this.maxAllowedQuantity;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // Unboxes the value, so null throws NullPointerException and a non-Integer throws
            // ClassCastException; on success the field is marked set.
            case MAX_ALLOWED_QUANTITY: this.maxAllowedQuantity = (Integer) value; setMaxAllowedQuantityIsSet(); break;
        }
    }

    @Override
    public void clear() {
        // Resets both the value and the flag byte, returning the struct to the state the
        // no-argument constructor leaves it in.
        this.maxAllowedQuantity = 0;
        this.__isset_bitfield = 0;
    }
}
