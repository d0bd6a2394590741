/*
 * Holds a request with two optional fields, a payment context string and an
 * MVAlternateAuthProviderResult, and moves it through Apache Thrift protocols and Java
 * serialization. A field counts as present when it is non-null. The copy constructor, equals,
 * hashCode, compareTo and both wire schemes test presence first and only then touch the value.
 * read and write fetch a scheme factory keyed by the protocol's scheme class: standard protocols
 * get tagged fields, and tuple protocols get a two-bit presence header followed by bare values.
 * Java serialization is routed through that same write and read on a compact protocol.
 */
package com.telmezo.cytadex.protocol.payments;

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
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import app.util3.StringUtils2;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVAlternateAuthProviderRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptors written ahead of each value by the standard scheme. Type byte 11 is a Thrift
     * string and 12 a struct. Ids 1 and 2 must agree with _Fields, the metadata below and the id
     * dispatch in the standard scheme's read.
     */
    public static final TField paymentContextDesc = new TField("paymentContext", (byte) 11, (short) 1);
    public static final TField authResultDesc = new TField("authResult", (byte) 12, (short) 2);
    /**
     * Filled once in the static block with exactly two keys, StandardScheme and TupleScheme, which
     * are the only scheme classes read and write can serve.
     */
    public static final HashMap schemeFactoryMap = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public MVAlternateAuthProviderResult authResult;
    public String paymentContext;

    static {
        schemeFactoryMap.put(StandardScheme.class, new StandardSchemeFactory());
        schemeFactoryMap.put(TupleScheme.class, new TupleSchemeFactory());
        // EnumMap keeps entries in _Fields order. The map is wrapped read-only and registered with
        // FieldMetaData, so Thrift lookups of metadata by this class find it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(_Fields.AUTH_RESULT, new FieldMetaData("authResult", (byte) 3, new StructMetaData((byte) 12, MVAlternateAuthProviderResult.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVAlternateAuthProviderRequest.class, metaDataMap);
    }

    public MVAlternateAuthProviderRequest() {
    }

    /**
     * Stores the given references without copying; passing null leaves that field unset.
     */
    public MVAlternateAuthProviderRequest(String paymentContext, MVAlternateAuthProviderResult authResult) {
        this();
        this.paymentContext = paymentContext;
        this.authResult = authResult;
    }

    /**
     * The String is shared, but authResult is rebuilt through its copy constructor, so the two
     * requests never hold the same result object; unset fields stay null.
     */
    public MVAlternateAuthProviderRequest(MVAlternateAuthProviderRequest other) {
        if (other.isSetPaymentContext()) {
            this.paymentContext = other.paymentContext;
        }
        if (other.isSetAuthResult()) {
            this.authResult = new MVAlternateAuthProviderResult(other.authResult);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVAlternateAuthProviderRequest(this);
    }

    /**
     * An empty string still counts as set, since only null means absent.
     */
    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    public final boolean isSetAuthResult() {
        return this.authResult != null;
    }

    @Override
    public final boolean equals(Object that) {
        // Equal only when each field is unset on both sides or set on both with equal values.
        // Example: context "a" against a null context fails the first test and falls through to
        // false.
        if (that != null && that instanceof MVAlternateAuthProviderRequest) {
            MVAlternateAuthProviderRequest other = (MVAlternateAuthProviderRequest) that;
            boolean this_present_paymentContext = isSetPaymentContext();
            boolean that_present_paymentContext = other.isSetPaymentContext();
            if (!this_present_paymentContext && !that_present_paymentContext
                    || this_present_paymentContext && that_present_paymentContext && this.paymentContext.equals(other.paymentContext)) {
                boolean this_present_authResult = isSetAuthResult();
                boolean that_present_authResult = other.isSetAuthResult();
                if (this_present_authResult || that_present_authResult) {
                    if (!this_present_authResult || !that_present_authResult) {
                        return false;
                    }
                    // The result is compared through its TUnion view, using the set field and that
                    // field's value, rather than through its own equals.
                    TUnion thisAuthResult = this.authResult;
                    TUnion thatAuthResult = other.authResult;
                    if (thatAuthResult == null) {
                        return false;
                    }
                    // unions match when the same field is set to an equal value
                    if (thisAuthResult.getSetField() != thatAuthResult.getSetField() || !java.util.Objects.equals(thisAuthResult.getFieldValue(), thatAuthResult.getFieldValue())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For each field in id order, appends its presence flag and then, only if present, its
        // value, so an unset field and a set one feed the builder differently.
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_paymentContext = isSetPaymentContext();
        builder.append(present_paymentContext);
        if (present_paymentContext) {
            builder.append(this.paymentContext);
        }
        boolean present_authResult = isSetAuthResult();
        builder.append(present_authResult);
        if (present_authResult) {
            builder.append(this.authResult);
        }
        return builder.total;
    }

    @Override
    public final int compareTo(Object o) {
        // Any argument that is not a request throws ClassCastException here. Order is class name
        // first, then paymentContext presence (unset sorts first because false is less than true),
        // then String order, then authResult presence and the result's own compareTo. Example: a
        // null context against "x" returns negative at the first presence step.
        MVAlternateAuthProviderRequest other = (MVAlternateAuthProviderRequest) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isSetPaymentContext()).compareTo(Boolean.valueOf(other.isSetPaymentContext()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentContext()) {
            lastComparison = this.paymentContext.compareTo(other.paymentContext);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAuthResult()).compareTo(Boolean.valueOf(other.isSetAuthResult()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAuthResult()) {
            lastComparison = this.authResult.compareTo(other.authResult);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * read() and write() pick the scheme by looking up the protocol's getScheme() key in
     * schemeFactoryMap. A key missing from the map yields null, and the call then throws
     * NullPointerException.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemeFactoryMap.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemeFactoryMap.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // Fields appear in id order, with "null" for unset ones; authResult is rendered by its own
        // toString.
        StringBuilder sb = new StringBuilder("MVAlternateAuthProviderRequest(");
        sb.append("paymentContext:");
        if (this.paymentContext == null) {
            sb.append("null");
        } else {
            sb.append(this.paymentContext);
        }
        sb.append(", ");
        sb.append("authResult:");
        if (this.authResult == null) {
            sb.append("null");
        } else {
            sb.append(this.authResult);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Replaces default field serialization: the struct goes onto the object stream in compact
     * form, and a TException is wrapped so callers see an ordinary IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Fields are filled by read() from the compact data that writeObject produced.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must use the same protocol as writeObject. Fields absent from the stream keep their
        // default null, which reads as unset.
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Links Thrift field ids and names to constants, used by the metadata map and the generic
     * field accessors.
     */
    public enum _Fields implements TFieldIdEnum {
        PAYMENT_CONTEXT((short) 1, "paymentContext"),
        AUTH_RESULT((short) 2, "authResult");

        /**
         * Filled by the static block after the constants exist; findByName returns null for any
         * unknown name.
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
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Unknown ids give null rather than failing, so callers can ignore fields they do not
         * know; findByThriftIdOrThrow turns that null into IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return PAYMENT_CONTEXT;
                case 2:
                    return AUTH_RESULT;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    /**
     * A new scheme object is made on every call, and read and write ask for one per operation.
     */
    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVAlternateAuthProviderRequestStandardScheme();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final IScheme getScheme() {
            return new MVAlternateAuthProviderRequestTupleScheme();
        }
    }

    /**
     * Layout with no field headers: a presence bit set, then only the present values in fixed id
     * order. Both sides must agree on that order and count. Example: with only authResult set, bit
     * 1 is written, then the result, and no string.
     */
    public static final class MVAlternateAuthProviderRequestTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVAlternateAuthProviderRequest struct = (MVAlternateAuthProviderRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per optional field that is present
            BitSet optionals = new BitSet();
            if (struct.isSetPaymentContext()) {
                optionals.set(0);
            }
            if (struct.isSetAuthResult()) {
                optionals.set(1);
            }
            // Width 2 must match the width passed to readBitSet in read; otherwise the value bytes
            // are misaligned.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetPaymentContext()) {
                oprot.writeString(struct.paymentContext);
            }
            if (struct.isSetAuthResult()) {
                struct.authResult.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVAlternateAuthProviderRequest struct = (MVAlternateAuthProviderRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bits are read in the order they were written. A field whose bit is clear keeps
            // whatever value the struct already held rather than being cleared.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.paymentContext = iprot.readString();
            }
            if (incoming.get(1)) {
                // A fresh result is created before reading, so no existing object is overwritten
                // in place.
                struct.authResult = new MVAlternateAuthProviderResult();
                struct.authResult.read(iprot);
            }
        }
    }

    /**
     * Tagged layout: each present field is written with its descriptor and unset fields are
     * omitted entirely.
     */
    public static final class MVAlternateAuthProviderRequestStandardScheme extends StandardScheme {
        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVAlternateAuthProviderRequest struct = (MVAlternateAuthProviderRequest) base;
            oprot.writeStructBegin(null);
            if (struct.paymentContext != null) {
                oprot.writeFieldBegin(paymentContextDesc);
                oprot.writeString(struct.paymentContext);
                oprot.writeFieldEnd();
            }
            if (struct.authResult != null) {
                oprot.writeFieldBegin(authResultDesc);
                struct.authResult.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what the read loop below waits for; without it the reader would
            // run into whatever data follows the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVAlternateAuthProviderRequest struct = (MVAlternateAuthProviderRequest) base;
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                byte fieldType = field.type;
                // type 0 marks the end of the struct
                if (fieldType == 0) {
                    iprot.readStructEnd();
                    return;
                }
                short fieldId = field.id;
                // Dispatches on id, then checks the wire type. An unknown id or a mismatched type
                // is skipped instead of failing, so data carrying extra or retyped fields still
                // reads. Example: id 3 of any type is skipped, and id 1 sent as a struct is
                // skipped, leaving paymentContext unchanged.
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        TProtocolUtil.skip(iprot, fieldType);
                    } else if (fieldType == 12) {
                        struct.authResult = new MVAlternateAuthProviderResult();
                        struct.authResult.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, fieldType);
                    }
                } else if (fieldType == 11) {
                    struct.paymentContext = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, fieldType);
                }
                // Runs after every field, skipped ones included, so the protocol's field framing
                // stays balanced.
                iprot.readFieldEnd();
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
        // A null field throws NullPointerException from the switch, and a TFieldIdEnum of another
        // enum fails the cast with ClassCastException.
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return isSetPaymentContext();
            case AUTH_RESULT: return isSetAuthResult();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return this.paymentContext;
            case AUTH_RESULT: return this.authResult;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // Values are cast without checks, so a wrong type throws ClassCastException; passing
            // null unsets the field.
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
            case AUTH_RESULT: this.authResult = (MVAlternateAuthProviderResult) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns both fields to the unset state, since presence is defined as non-null.
        this.paymentContext = null;
        this.authResult = null;
    }
}
