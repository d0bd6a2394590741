/*
 * Holds a Thrift struct of two optional strings, a payment context and a success URL, where a null
 * field counts as unset everywhere. Equality, ordering and hashing look first at whether each
 * field is set and only then at its value, in field-id order. Binary I/O goes through read and
 * write, which pick a scheme from the static schemes map by the protocol's scheme class. The
 * standard scheme writes tagged fields ending in a stop marker, and the tuple scheme writes a
 * two-bit presence mask followed by the set values. Java serialization reuses the same path over
 * Thrift's compact protocol.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;

public class MVCompleteWebStepRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptors used by the standard scheme's write: field name, wire type 11 (Thrift's string
     * type) and field id, which must agree with the ids in _Fields and in the read switch.
     */
    public static final TField PAYMENT_CONTEXT_FIELD_DESC = new TField("paymentContext", (byte)11, (short)1);
    public static final TField SUCCESS_URL_FIELD_DESC = new TField("successUrl", (byte)11, (short)2);
    /**
     * Maps a scheme class to its factory; filled once in the static block and consulted by read
     * and write on every call.
     */
    public static final HashMap schemes;
    /**
     * Null means unset; the isSet methods, equals, hashCode, toString and both schemes all rely on
     * that.
     */
    public String paymentContext;
    public String successUrl;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public MVCompleteWebStepRequest() {
    }

    /**
     * Either argument may be null, which leaves that field unset.
     */
    public MVCompleteWebStepRequest(String paymentContext, String successUrl) {
        this();
        this.paymentContext = paymentContext;
        this.successUrl = successUrl;
    }

    /**
     * Copies only set fields, so unset ones stay null; the strings are shared, which gives no
     * aliasing because Java strings are immutable.
     */
    public MVCompleteWebStepRequest(MVCompleteWebStepRequest other) {
        if(other.isSetPaymentContext()) {
            this.paymentContext = other.paymentContext;
        }

        if(other.isSetSuccessUrl()) {
            this.successUrl = other.successUrl;
        }

    }

    @Override
    public final TBase deepCopy() {
        return new MVCompleteWebStepRequest(this);
    }

    @Override
    public final int compareTo(Object other) {
        // The cast throws ClassCastException for an unrelated type, so the class-name comparison
        // below only separates this class from a subclass.
        MVCompleteWebStepRequest typedOther = (MVCompleteWebStepRequest)other;
        if(!this.getClass().equals(typedOther.getClass())) {
            return this.getClass().getName().compareTo(typedOther.getClass().getName());
        } else {
            // Boolean ordering puts unset before set: if this has no payment context and the other
            // does, false.compareTo(true) gives -1 and this sorts first. Values are compared only
            // when both are set, by String.compareTo.
            int lastComparison = Boolean.valueOf(this.isSetPaymentContext()).compareTo(Boolean.valueOf(typedOther.isSetPaymentContext()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetPaymentContext()) {
                    lastComparison = this.paymentContext.compareTo(typedOther.paymentContext);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // Ties fall through to successUrl with the same presence-then-value rule; 0 comes
                // back only when both fields match in presence and value.
                lastComparison = Boolean.valueOf(this.isSetSuccessUrl()).compareTo(Boolean.valueOf(typedOther.isSetSuccessUrl()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetSuccessUrl()) {
                        lastComparison = this.successUrl.compareTo(typedOther.successUrl);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(other == null) {
            return false;
        }

        if(other instanceof MVCompleteWebStepRequest) {
            MVCompleteWebStepRequest typedOther = (MVCompleteWebStepRequest)other;
            boolean thisPresentPaymentContext = this.isSetPaymentContext();
            boolean thatPresentPaymentContext = typedOther.isSetPaymentContext();
            // Two unset fields count as equal, while a set field never equals an unset one, so
            // values are only compared when both are non-null.
            if(!thisPresentPaymentContext && !thatPresentPaymentContext || thisPresentPaymentContext && thatPresentPaymentContext && this.paymentContext.equals(typedOther.paymentContext)) {
                boolean thisPresentSuccessUrl = this.isSetSuccessUrl();
                boolean thatPresentSuccessUrl = typedOther.isSetSuccessUrl();
                if(!thisPresentSuccessUrl && !thatPresentSuccessUrl || thisPresentSuccessUrl && thatPresentSuccessUrl && this.successUrl.equals(typedOther.successUrl)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean presentPaymentContext = this.isSetPaymentContext();
        // The presence flag goes in before the value, so an unset field still changes the hash, in
        // step with equals treating unset and set as different.
        builder.appendBoolean(presentPaymentContext);
        if(presentPaymentContext) {
            builder.appendObject(this.paymentContext);
        }

        boolean presentSuccessUrl = this.isSetSuccessUrl();
        builder.appendBoolean(presentSuccessUrl);
        if(presentSuccessUrl) {
            builder.appendObject(this.successUrl);
        }

        return builder.total;
    }

    /**
     * Looks up the factory by the protocol's scheme class and reads with a fresh scheme instance;
     * a protocol whose scheme class is not in the map gets null and fails with
     * NullPointerException.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Same dispatch as read, so a struct written with one scheme must be read back with a protocol
     * reporting the same scheme.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // Unset fields print as the word null, for example
        // "MVCompleteWebStepRequest(paymentContext:null, successUrl:...)" when only the URL is
        // set.
        StringBuilder sb = new StringBuilder("MVCompleteWebStepRequest(");
        sb.append("paymentContext:");
        if(this.paymentContext == null) {
            sb.append("null");
        } else {
            sb.append(this.paymentContext);
        }

        sb.append(", ");

        sb.append("successUrl:");
        if(this.successUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.successUrl);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Called by Java serialization; the object stream is wrapped as a Thrift transport, and a
     * TException is rewrapped because this hook may throw only IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java deserialization reads back through read(), which must mirror the protocol used in
        // writeObject.
        try {
            // On deserialization the fields start as null, so any field absent from the stream
            // stays unset.
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    public final boolean isSetSuccessUrl() {
        return this.successUrl != null;
    }

    static {
        // Both schemes are registered, so read and write work with standard protocols and with
        // TTupleProtocol.
        schemes = new HashMap();
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // Each entry records the field name, requirement code 3 (Thrift's default requirement) and
        // value type 11 (string); the map is made unmodifiable and registered by class so generic
        // Thrift code can inspect the struct.
        tmpMap.put(_Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte)3, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.SUCCESS_URL, new FieldMetaData("successUrl", (byte)3, new FieldValueMetaData((byte)11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVCompleteWebStepRequest.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        PAYMENT_CONTEXT((short)1, "paymentContext"),
        SUCCESS_URL((short)2, "successUrl");
        /**
         * Filled from every constant by the static block below, which runs after this initializer,
         * so the map exists by then; findByName returns null for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Only ids 1 and 2 exist; any other id returns null, which fieldForId passes straight on.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return PAYMENT_CONTEXT;
                case 2:
                    return SUCCESS_URL;
                default:
                    return null;
            }
        }

        /**
         * For callers that want an error instead of null, e.g. id 3 throws "Field 3 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base) throws TException {
            MVCompleteWebStepRequest struct = (MVCompleteWebStepRequest)base;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 flags paymentContext and bit 1 successUrl; with only successUrl set the mask
            // is {1} and a single string follows it.
            BitSet optionals = new BitSet();
            if(struct.isSetPaymentContext()) {
                optionals.set(0);
            }

            if(struct.isSetSuccessUrl()) {
                optionals.set(1);
            }

            // The width 2 must equal the one passed to readBitSet in read, or the mask and values
            // go out of step.
            oprot.writeBitSet(optionals, 2);
            // Values carry no tags, so they must be written in bit order, the same order read
            // consumes them.
            if(struct.isSetPaymentContext()) {
                oprot.writeString(struct.paymentContext);
            }

            if(struct.isSetSuccessUrl()) {
                oprot.writeString(struct.successUrl);
            }

        }

        @Override
        public final void read(TProtocol prot, TBase base) throws TException {
            MVCompleteWebStepRequest struct = (MVCompleteWebStepRequest)base;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // A field whose bit is clear is left untouched, so reading into an object that already
            // holds values keeps the old ones.
            BitSet incoming = iprot.readBitSet(2);
            if(incoming.get(0)) {
                struct.paymentContext = iprot.readString();
            }

            if(incoming.get(1)) {
                struct.successUrl = iprot.readString();
            }

        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base) throws TException {
            MVCompleteWebStepRequest struct = (MVCompleteWebStepRequest)base;
            iprot.readStructBegin();

            // Reads field headers until the stop marker, type 0, then closes the struct and
            // returns.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                // Fields are matched by id; a known id with a non-string type, or an unknown id,
                // is skipped with TProtocolUtil.skip so the next header is read from the right
                // place.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 11) {
                            struct.paymentContext = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 11) {
                            struct.successUrl = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase base) throws TException {
            MVCompleteWebStepRequest struct = (MVCompleteWebStepRequest)base;
            oprot.writeStructBegin(null);
            // Null fields are left out entirely, so a reader leaves them null.
            if(struct.paymentContext != null) {
                oprot.writeFieldBegin(MVCompleteWebStepRequest.PAYMENT_CONTEXT_FIELD_DESC);
                oprot.writeString(struct.paymentContext);
                oprot.writeFieldEnd();
            }

            if(struct.successUrl != null) {
                oprot.writeFieldBegin(MVCompleteWebStepRequest.SUCCESS_URL_FIELD_DESC);
                oprot.writeString(struct.successUrl);
                oprot.writeFieldEnd();
            }

            // The stop field ends the struct; the read loop returns when it sees it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // Switching on a null field throws NullPointerException; the IllegalStateException after
        // the switch is reached only if a constant had no case.
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return isSetPaymentContext();
            case SUCCESS_URL: return isSetSuccessUrl();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return this.paymentContext;
            case SUCCESS_URL: return this.successUrl;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // A value that is not a String throws ClassCastException, while null unsets the field.
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
            case SUCCESS_URL: this.successUrl = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns both fields to unset, the same state as a newly built object.
        this.paymentContext = null;
        this.successUrl = null;
    }
}
