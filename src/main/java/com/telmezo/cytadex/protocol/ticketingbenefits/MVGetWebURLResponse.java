/*
 * Wraps one optional nested struct, webUrlStepResponse of type MVWebURLStepResponse, and moves it
 * to and from Apache Thrift protocols. read and write pick a scheme from SCHEME_FACTORIES by the
 * protocol's scheme class. The standard scheme frames the nested value as struct field id 1 and
 * lets the nested object encode itself, while the tuple scheme writes a one-bit presence mask and
 * then the nested value. Java serialization goes through the same path with the compact protocol.
 * Null means unset throughout, and equality compares the nested value as a Thrift union by its set
 * field and that field's value.
 */
package com.telmezo.cytadex.protocol.ticketingbenefits;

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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TUnion;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVGetWebURLResponse implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptor written ahead of the nested value: name webUrlStepResponse, Thrift type 12
     * (struct), field id 1.
     */
    public static final org.apache.thrift.protocol.TField WEB_URL_STEP_RESPONSE_FIELD_DESC = new org.apache.thrift.protocol.TField("webUrlStepResponse", (byte) 12, (short) 1);
    /**
     * Keyed by scheme class and filled once by the static block; read and write use it to find the
     * scheme for a protocol.
     */
    public static final HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES;
    public static final Map<MVGetWebURLResponse._Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    /**
     * Null marks the field unset. The copy constructor builds a separate nested object from this
     * one rather than sharing the reference.
     */
    public MVWebURLStepResponse webUrlStepResponse;

    public enum _Fields implements TFieldIdEnum {
        WEB_URL_STEP_RESPONSE((short) 1, "webUrlStepResponse");
        
        /**
         * Filled by the static block once all constants exist, so findByName resolves
         * "webUrlStepResponse" and returns null for any other name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields _fields = (_Fields) it.next();
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        public static _Fields findByThriftId(int fieldId) {
            // Only id 1 maps to a constant; any other id, for instance 0 or 2, yields null, and
            // findByThriftIdOrThrow then throws IllegalArgumentException.
            return fieldId != 1 ? null : WEB_URL_STEP_RESPONSE;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Field ");
                sb.append(fieldId);
                sb.append(" doesn't exist!");
                throw new IllegalArgumentException(sb.toString());
            } else {
                return field;
            }
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    public static final class MVGetWebURLResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
            MVGetWebURLResponse struct = (MVGetWebURLResponse) base;
            iprot.writeStructBegin(null);
            // No field is written while unset, so the encoded struct is just the stop marker and a
            // reader leaves the field null.
            if (struct.webUrlStepResponse != null) {
                iprot.writeFieldBegin(MVGetWebURLResponse.WEB_URL_STEP_RESPONSE_FIELD_DESC);
                // The nested object writes its own struct framing, so this call must sit between
                // the field header and the field end.
                struct.webUrlStepResponse.write(iprot);
                iprot.writeFieldEnd();
            }

            iprot.writeFieldStop();
            iprot.writeStructEnd();
        }

        @Override
        public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
            MVGetWebURLResponse struct = (MVGetWebURLResponse) base;
            iprot.readStructBegin();

            // Loops until the stop marker (type 0) and dispatches each field by its id, so field
            // order on the wire does not matter.
            while(true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                byte fieldType = schemeField.type;
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    return;
                }

                // An unknown id, or id 1 with a non-struct type, is skipped whole by
                // TProtocolUtil.skip, and the field keeps its prior value.
                if (schemeField.id == 1) {
                    if (fieldType == 12) {
                        // A fresh nested object is made for each occurrence, so a second id 1
                        // field replaces the first rather than merging into it.
                        struct.webUrlStepResponse = new MVWebURLStepResponse();
                        struct.webUrlStepResponse.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, fieldType);
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, fieldType);
                }
                iprot.readFieldEnd();
            }
        }
    }

    public static final class MVGetWebURLResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVGetWebURLResponseStandardScheme();
        }
    }

    public static final class MVGetWebURLResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
            MVGetWebURLResponse struct = (MVGetWebURLResponse) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The one-bit mask is the only presence marker in the tuple layout. No ids or types
            // are sent, so both sides need the same field list.
            BitSet optionals = new BitSet();

            if (struct.isSetWebUrlStepResponse()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);

            if (struct.isSetWebUrlStepResponse()) {
                struct.webUrlStepResponse.write(oprot);
            }
        }

        @Override
        public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
            MVGetWebURLResponse struct = (MVGetWebURLResponse) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);

            // Bit 0 set means a nested value follows and is read into a new object; with it clear
            // nothing more is consumed and the field is left untouched.
            if (incoming.get(0)) {
                struct.webUrlStepResponse = new MVWebURLStepResponse();
                struct.webUrlStepResponse.read(iprot);
            }
        }
    }

    public static final class MVGetWebURLResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVGetWebURLResponseTupleScheme();
        }
    }

    static {
        // Each scheme type is served by its own factory
        HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> map = new HashMap<>();
        SCHEME_FACTORIES = map;
        map.put(org.apache.thrift.scheme.StandardScheme.class, new MVGetWebURLResponseStandardSchemeFactory());
        map.put(org.apache.thrift.scheme.TupleScheme.class, new MVGetWebURLResponseTupleSchemeFactory());
        EnumMap enumMap = new EnumMap(_Fields.class);
        // StructMetaData ties the field to type 12 and the MVWebURLStepResponse class, with
        // requirement type 3, Thrift's default requirement.
        enumMap.put(_Fields.WEB_URL_STEP_RESPONSE, new org.apache.thrift.meta_data.FieldMetaData("webUrlStepResponse", (byte) 3, new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVWebURLStepResponse.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the read-only map in Thrift's global FieldMetaData registry under this class.
        FieldMetaData.addStructMetaDataMap(MVGetWebURLResponse.class, metaDataMap);
    }

    public MVGetWebURLResponse() {
    }

    public MVGetWebURLResponse(MVGetWebURLResponse other) {
        if (other.isSetWebUrlStepResponse()) {
            // Builds a separate nested object through MVWebURLStepResponse's own copy constructor,
            // so the copy and the source do not hold the same reference.
            this.webUrlStepResponse = new MVWebURLStepResponse(other.webUrlStepResponse);
        }
    }

    /**
     * Stores the given nested object itself without copying; passing null leaves the field unset.
     */
    public MVGetWebURLResponse(MVWebURLStepResponse webUrlStepResponse) {
        this();
        this.webUrlStepResponse = webUrlStepResponse;
    }

    /**
     * Java deserialization reads the state as a compact-protocol Thrift struct. Any TException is
     * wrapped in an IOException to match the serialization signature.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Writes with the same compact protocol readObject expects, so the two stay paired for a round
     * trip.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public final boolean isSetWebUrlStepResponse() {
        return this.webUrlStepResponse != null;
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for any other type, so the class-name comparison only
        // orders subclasses.
        MVGetWebURLResponse other = (MVGetWebURLResponse) o;
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;

            // Unset sorts before set because Boolean false compares below true, so an empty
            // response against a filled one gives -1. With both set, the order is whatever
            // MVWebURLStepResponse.compareTo returns.
            lastComparison = Boolean.valueOf(this.isSetWebUrlStepResponse()).compareTo(other.isSetWebUrlStepResponse());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetWebUrlStepResponse()) {
                    lastComparison = this.webUrlStepResponse.compareTo(other.webUrlStepResponse);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVGetWebURLResponse(this);
    }

    @Override
    public final boolean equals(Object that) {
        if (that != null && that instanceof MVGetWebURLResponse) {
            MVGetWebURLResponse other = (MVGetWebURLResponse) that;
            boolean this_present_webUrlStepResponse = this.isSetWebUrlStepResponse();
            boolean that_present_webUrlStepResponse = other.isSetWebUrlStepResponse();
            // Both unset counts as equal, and exactly one set counts as unequal, before any nested
            // comparison is made.
            if (this_present_webUrlStepResponse || that_present_webUrlStepResponse) {
                if (!this_present_webUrlStepResponse || !that_present_webUrlStepResponse) {
                    return false;
                }
                // The two sides are compared through their TUnion type: both getSetField() results
                // must be identical, and both getFieldValue() results must be equal.
                TUnion thisStepResponse = this.webUrlStepResponse;
                TUnion thatStepResponse = other.webUrlStepResponse;
                if (thatStepResponse == null) {
                    return false;
                }
                // Objects.equals also treats two null field values as equal, so two unions with
                // the same set field and no value match.
                if (thisStepResponse.getSetField() != thatStepResponse.getSetField()
                        || !java.util.Objects.equals(thisStepResponse.getFieldValue(), thatStepResponse.getFieldValue())) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_webUrlStepResponse = this.isSetWebUrlStepResponse();
        // The presence flag is appended first, then the nested object itself when set, so unset
        // and set responses hash from different inputs.
        builder.append(present_webUrlStepResponse);
        if (present_webUrlStepResponse) {
            builder.append(this.webUrlStepResponse);
        }
        return builder.total;
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class; only StandardScheme and TupleScheme are
        // registered keys, and each call gets a new scheme object.
        SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder ret = new StringBuilder("MVGetWebURLResponse(");
        ret.append("webUrlStepResponse:");
        // The nested value is appended through its own toString, so its text appears inside these
        // parentheses.
        MVWebURLStepResponse webUrlStepResponse = this.webUrlStepResponse;
        if (webUrlStepResponse == null) {
            ret.append("null");
        } else {
            ret.append(webUrlStepResponse);
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A null field makes the switch on the enum throw NullPointerException.
        switch ((_Fields) field) {
            case WEB_URL_STEP_RESPONSE: return isSetWebUrlStepResponse();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case WEB_URL_STEP_RESPONSE: return this.webUrlStepResponse;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // A null value clears the field, and anything that is not an MVWebURLStepResponse
            // fails the cast with ClassCastException.
            case WEB_URL_STEP_RESPONSE: this.webUrlStepResponse = (MVWebURLStepResponse) value; break;
        }
    }

    @Override
    public void clear() {
        // Drops the reference to the nested object, returning to the unset state; the nested
        // object itself is left as it was.
        this.webUrlStepResponse = null;
    }
}
