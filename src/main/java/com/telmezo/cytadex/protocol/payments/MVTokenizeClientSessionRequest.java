/*
 * Holds a two-field request, an optional text payment context and a clearance provider, and turns
 * it into Thrift wire data and back. A field counts as set exactly when it is non-null, and that
 * rule drives writing, copying, equality, ordering, hashing and printing alike. The `read` and
 * `write` methods look up the protocol's scheme class in `schemes`: the standard scheme writes
 * tagged fields and skips ones it does not know, and the tuple scheme writes a two-bit presence
 * mask followed by the values. Java serialization is routed through the compact protocol, so the
 * `Serializable` form is Thrift bytes.
 */
package com.telmezo.cytadex.protocol.payments;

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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVTokenizeClientSessionRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field descriptors pair each name with its Thrift type code and field id; these ids must
     * match `_Fields` and the `case` labels in `StandardScheme.read`, or fields would be skipped
     * on read.
     */
    public static final TField CLEARANCE_PROVIDER_FIELD_DESC = new TField("clearanceProvider", (byte) 8, (short) 2);
    public static final TField PAYMENT_CONTEXT_FIELD_DESC = new TField("paymentContext", (byte) 11, (short) 1);
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    public static final HashMap schemes;
    public MVClearanceProviderType clearanceProvider;
    public String paymentContext;
    /**
     * Only `paymentContext` is listed here as optional; `clearanceProvider` is not.
     */
    private _Fields[] optionals = {_Fields.PAYMENT_CONTEXT};

    /**
     * Maps each field to its wire id and name, so that generic Thrift code can address fields
     * without reflection.
     */
    public enum _Fields implements TFieldIdEnum {
        PAYMENT_CONTEXT((short) 1, "paymentContext"),
        CLEARANCE_PROVIDER((short) 2, "clearanceProvider");
        
        private static final Map<String, _Fields> byName;
        private final String fieldName;
        private final short thriftId;

        static {
            byName = new HashMap();
            Iterator localIterator = EnumSet.allOf(_Fields.class).iterator();
            while (localIterator.hasNext()) {
                _Fields localFields = (_Fields) localIterator.next();
                byName.put(localFields.getFieldName(), localFields);
            }
        }

        private _Fields(short paramShort, String paramString) {
            this.thriftId = paramShort;
            this.fieldName = paramString;
        }

        public static _Fields findByName(String paramString) {
            return (_Fields) byName.get(paramString);
        }

        /**
         * Lookup by numeric id; an unknown id such as 3 yields null rather than an exception,
         * which is what `fieldForId` passes on.
         */
        public static _Fields findByThriftId(int paramInt) {
            switch (paramInt) {
                case 1:
                    return PAYMENT_CONTEXT;
                case 2:
                    return CLEARANCE_PROVIDER;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id, for example 7, throws `IllegalArgumentException` with
         * the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int paramInt) {
            _Fields localFields = findByThriftId(paramInt);
            if (localFields == null) {
                throw new IllegalArgumentException("Field " + paramInt + " doesn't exist!");
            }
            return localFields;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void write(TProtocol paramTProtocol, TBase paramTBase) throws TException {
            MVTokenizeClientSessionRequest localMVTokenizeClientSessionRequest = (MVTokenizeClientSessionRequest) paramTBase;
            localMVTokenizeClientSessionRequest.getClass();
            // Field order on the wire is id 1 and then id 2; a reader must not depend on this,
            // because `read` dispatches on the id.
            paramTProtocol.writeStructBegin(null);
            // A null field is left off the wire entirely, so a reader cannot tell an unset value
            // from one that was never sent.
            if ((localMVTokenizeClientSessionRequest.paymentContext != null) && (localMVTokenizeClientSessionRequest.isSetPaymentContext())) {
                paramTProtocol.writeFieldBegin(MVTokenizeClientSessionRequest.PAYMENT_CONTEXT_FIELD_DESC);
                paramTProtocol.writeString(localMVTokenizeClientSessionRequest.paymentContext);
                paramTProtocol.writeFieldEnd();
            }
            if (localMVTokenizeClientSessionRequest.clearanceProvider != null) {
                paramTProtocol.writeFieldBegin(MVTokenizeClientSessionRequest.CLEARANCE_PROVIDER_FIELD_DESC);
                paramTProtocol.writeI32(localMVTokenizeClientSessionRequest.clearanceProvider.getValue());
                paramTProtocol.writeFieldEnd();
            }
            paramTProtocol.writeFieldStop();
            paramTProtocol.writeStructEnd();
        }

        @Override
        public final void read(TProtocol paramTProtocol, TBase paramTBase) throws TException {
            MVTokenizeClientSessionRequest localMVTokenizeClientSessionRequest = (MVTokenizeClientSessionRequest) paramTBase;
            paramTProtocol.readStructBegin();
            // Reads fields until the stop marker of type 0; fields may arrive in any order, and a
            // later duplicate id overwrites the earlier value.
            for (; ; ) {
                TField localTField = paramTProtocol.readFieldBegin();
                if (localTField.type == 0) {
                    paramTProtocol.readStructEnd();
                    localMVTokenizeClientSessionRequest.getClass();
                    return;
                }
                switch (localTField.id) {
                    case 1:
                        // A known id arriving with an unexpected type code is skipped rather than
                        // misread, so the field stays as it was.
                        if (localTField.type == 11) {
                            localMVTokenizeClientSessionRequest.paymentContext = paramTProtocol.readString();
                        } else {
                            TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    case 2:
                        if (localTField.type == 8) {
                            localMVTokenizeClientSessionRequest.clearanceProvider = MVClearanceProviderType.findByValue(paramTProtocol.readI32());
                        } else {
                            TProtocolUtil.skip(paramTProtocol, localTField.type);
                        }
                        break;
                    // Unknown ids are skipped by type, so data carrying extra fields can still be
                    // read.
                    default:
                        TProtocolUtil.skip(paramTProtocol, localTField.type);
                }
                paramTProtocol.readFieldEnd();
            }
        }
    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVTokenizeClientSessionRequest.StandardScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol paramTProtocol, TBase paramTBase) throws TException {
            TTupleProtocol localTTupleProtocol = (TTupleProtocol) paramTProtocol;
            Object localObject = (MVTokenizeClientSessionRequest) paramTBase;
            // Bit 0 marks `paymentContext` and bit 1 marks `clearanceProvider`; for example, with
            // only the provider set, the mask is {1} and a single i32 follows it.
            BitSet localBitSet = new BitSet();
            if (((MVTokenizeClientSessionRequest) localObject).isSetPaymentContext()) {
                localBitSet.set(0);
            }
            if (((MVTokenizeClientSessionRequest) localObject).isSetClearanceProvider()) {
                localBitSet.set(1);
            }
            localTTupleProtocol.writeBitSet(localBitSet, 2);
            // Values must follow the mask in bit order, because the tuple reader has no field ids
            // and relies on position alone.
            if (((MVTokenizeClientSessionRequest) localObject).isSetPaymentContext()) {
                localTTupleProtocol.writeString(((MVTokenizeClientSessionRequest) localObject).paymentContext);
            }
            if (((MVTokenizeClientSessionRequest) localObject).isSetClearanceProvider()) {
                localTTupleProtocol.writeI32(((MVTokenizeClientSessionRequest) localObject).clearanceProvider.getValue());
            }
        }

        @Override
        public final void read(TProtocol paramTProtocol, TBase paramTBase) throws TException {
            TTupleProtocol localTTupleProtocol = (TTupleProtocol) paramTProtocol;
            MVTokenizeClientSessionRequest localMVTokenizeClientSessionRequest = (MVTokenizeClientSessionRequest) paramTBase;
            // Reads the two-bit mask first, then only the values it flags, in the same order the
            // writer used; fields whose bit is clear keep their current values.
            BitSet localBitSet = localTTupleProtocol.readBitSet(2);
            if (localBitSet.get(0)) {
                localMVTokenizeClientSessionRequest.paymentContext = localTTupleProtocol.readString();
            }
            if (localBitSet.get(1)) {
                localMVTokenizeClientSessionRequest.clearanceProvider = MVClearanceProviderType.findByValue(localTTupleProtocol.readI32());
            }
        }
    }

    public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVTokenizeClientSessionRequest.TupleScheme();
        }
    }

    static {
        // Keys are the scheme classes that a protocol reports from `getScheme()`; `read` and
        // `write` use them to choose the matching factory.
        schemes = new HashMap();
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap localEnumMap = new EnumMap(_Fields.class);
        // Registers per-field metadata globally for this class, so Thrift utilities can look up
        // the field names and types.
        localEnumMap.put(_Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte) 2, new FieldValueMetaData((byte) 11, false)));
        localEnumMap.put(_Fields.CLEARANCE_PROVIDER, new FieldMetaData("clearanceProvider", (byte) 3, new EnumMetaData((byte) 16, MVClearanceProviderType.class)));
        metaDataMap = Collections.unmodifiableMap(localEnumMap);
        FieldMetaData.addStructMetaDataMap(MVTokenizeClientSessionRequest.class, metaDataMap);
    }

    public MVTokenizeClientSessionRequest() {
    }

    /**
     * Sets only the provider and leaves `paymentContext` unset (null).
     */
    public MVTokenizeClientSessionRequest(MVClearanceProviderType paramMVClearanceProviderType) {
        this();
        this.clearanceProvider = paramMVClearanceProviderType;
    }

    /**
     * Copies by reference, which is enough for a deep copy here because `String` values are
     * immutable and enum constants are shared.
     */
    public MVTokenizeClientSessionRequest(MVTokenizeClientSessionRequest paramMVTokenizeClientSessionRequest) {
        if (paramMVTokenizeClientSessionRequest.isSetPaymentContext()) {
            this.paymentContext = paramMVTokenizeClientSessionRequest.paymentContext;
        }
        if (paramMVTokenizeClientSessionRequest.isSetClearanceProvider()) {
            this.clearanceProvider = paramMVTokenizeClientSessionRequest.clearanceProvider;
        }
    }

    /**
     * Java deserialization rebuilds the fields by reading compact-protocol bytes, which go through
     * the standard scheme; any Thrift error is rethrown wrapped in an `IOException`.
     */
    private void readObject(ObjectInputStream paramObjectInputStream)
            throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(paramObjectInputStream)));
            return;
        } catch (TException localTException) {
            throw new IOException(localTException);
        }
    }

    /**
     * Mirror of `readObject`, so both sides of a Java stream must use this same compact encoding.
     */
    private void writeObject(ObjectOutputStream paramObjectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(paramObjectOutputStream)));
            return;
        } catch (TException localTException) {
            throw new IOException(localTException);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVTokenizeClientSessionRequest(this);
    }

    @Override
    public final int compareTo(Object paramObject) {
        MVTokenizeClientSessionRequest paramMVTokenizeClientSessionRequest = (MVTokenizeClientSessionRequest) paramObject;
        if (!getClass().equals(paramMVTokenizeClientSessionRequest.getClass())) {
            return getClass().getName().compareTo(paramMVTokenizeClientSessionRequest.getClass().getName());
        }
        // Per field, an unset value sorts before a set one (`false` < `true`); for example, a
        // request without a context sorts ahead of one that has a context, whatever their
        // providers are. Set values are then compared naturally, and the first field that differs
        // decides the result.
        int k = Boolean.valueOf(isSetPaymentContext()).compareTo(Boolean.valueOf(paramMVTokenizeClientSessionRequest.isSetPaymentContext()));
        if (k != 0) {
            return k;
        }
        if (isSetPaymentContext()) {
            int i = this.paymentContext.compareTo(paramMVTokenizeClientSessionRequest.paymentContext);
            if (i != 0) {
                return i;
            }
        }
        k = Boolean.valueOf(isSetClearanceProvider()).compareTo(Boolean.valueOf(paramMVTokenizeClientSessionRequest.isSetClearanceProvider()));
        if (k != 0) {
            return k;
        }
        if (isSetClearanceProvider()) {
            // Enums compare by declaration order, not by their numeric wire value.
            int i = ((Comparable) this.clearanceProvider).compareTo(paramMVTokenizeClientSessionRequest.clearanceProvider);
            if (i != 0) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == null) {
            return false;
        }
        if (paramObject instanceof MVTokenizeClientSessionRequest) {
            MVTokenizeClientSessionRequest paramMVTokenizeClientSessionRequest = (MVTokenizeClientSessionRequest) paramObject;
            boolean bool3 = isSetPaymentContext();
            boolean bool4 = paramMVTokenizeClientSessionRequest.isSetPaymentContext();
            // Two requests match on a field when both leave it unset, or when both set it to equal
            // values; an unset field never equals a set one.
            if (((!bool3) && (!bool4)) || ((bool3) && (bool4) && (this.paymentContext.equals(paramMVTokenizeClientSessionRequest.paymentContext)))) {
                bool3 = isSetClearanceProvider();
                bool4 = paramMVTokenizeClientSessionRequest.isSetClearanceProvider();
                if (((!bool3) && (!bool4)) || ((bool3) && (bool4) && (this.clearanceProvider.equals(paramMVTokenizeClientSessionRequest.clearanceProvider)))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field's set flag, and its value only if set, so that requests equal under
        // `equals` produce the same hash; the provider contributes its numeric value rather than
        // the enum object.
        hashing.HashCodeBuilder localHashCodeBuilder = new hashing.HashCodeBuilder();
        boolean bool = isSetPaymentContext();
        localHashCodeBuilder.append(bool);
        if (bool) {
            localHashCodeBuilder.append(this.paymentContext);
        }
        bool = isSetClearanceProvider();
        localHashCodeBuilder.append(bool);
        if (bool) {
            localHashCodeBuilder.append(this.clearanceProvider.getValue());
        }
        return localHashCodeBuilder.total;
    }

    public final boolean isSetClearanceProvider() {
        return this.clearanceProvider != null;
    }

    public final boolean isSetPaymentContext() {
        return this.paymentContext != null;
    }

    /**
     * Dispatches on the protocol's scheme class; a protocol whose scheme is not registered in
     * `schemes` makes `get` return null, and the call then throws `NullPointerException`.
     */
    @Override
    public final void read(TProtocol paramTProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(paramTProtocol.getScheme())).getScheme().read(paramTProtocol, this);
    }

    @Override
    public final String toString() {
        // The context is printed only when set, while the provider is always printed, shown as
        // "null" when unset; for example,
        // `MVTokenizeClientSessionRequest(clearanceProvider:null)`.
        StringBuilder localStringBuilder = new StringBuilder("MVTokenizeClientSessionRequest(");
        if (isSetPaymentContext()) {
            localStringBuilder.append("paymentContext:");
            if (this.paymentContext == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.paymentContext);
            }
            localStringBuilder.append(", ");
        }
        localStringBuilder.append("clearanceProvider:");
        if (this.clearanceProvider == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.clearanceProvider);
        }
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }

    /**
     * Same scheme lookup as `read`, so the standard and tuple protocols each write their own
     * layout.
     */
    @Override
    public final void write(TProtocol paramTProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(paramTProtocol.getScheme())).getScheme().write(paramTProtocol, this);
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for ids other than 1 and 2.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return isSetPaymentContext();
            case CLEARANCE_PROVIDER: return isSetClearanceProvider();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: return this.paymentContext;
            case CLEARANCE_PROVIDER: return this.clearanceProvider;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // The value is cast to the field's Java type, so a wrong type throws `ClassCastException`;
        // passing null stores null, which makes the field unset.
        switch ((_Fields) field) {
            case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
            case CLEARANCE_PROVIDER: this.clearanceProvider = (MVClearanceProviderType) value; break;
        }
    }

    @Override
    public void clear() {
        // Leaves both fields unset, which is the same state as a newly created default instance.
        this.paymentContext = null;
        this.clearanceProvider = null;
    }
}
