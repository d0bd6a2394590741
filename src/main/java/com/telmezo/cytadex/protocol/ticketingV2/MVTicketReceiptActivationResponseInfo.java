/*
 * Holds a ticket id, a receipt struct and optional cache instructions, and converts them to and
 * from Thrift protocols. The read and write methods look up a scheme factory in schemeMap by the
 * protocol's scheme class: the standard scheme writes tagged fields, and the tuple scheme writes a
 * presence bit set followed by values. Java serialization is routed through the compact protocol.
 * Equality, hashing and ordering treat a null field as unset and check presence before value. The
 * _Fields enum maps ids and names to fields for the generic TBase accessors at the end.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVTicketReceiptActivationResponseInfo implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Each descriptor pairs a field name with its Thrift type code (11 is string, 12 is struct)
     * and its field id. The standard scheme writes these ahead of each value, so ids 1 to 3 must
     * stay in step with _Fields and with the read switch.
     */
    public static final TField TICKET_ID_FIELD_DESC = new TField("ticketId", (byte)11, (short)1);
    public static final TField RECEIPT_FIELD_DESC = new TField("receipt", (byte)12, (short)2);
    public static final TField CACHE_INSTRUNCTIONS_FIELD_DESC = new TField("cacheInstrunctions", (byte)12, (short)3);
    public String ticketId;
    public MVTicketReceipt receipt;
    public MVTicketCacheInstructions cacheInstrunctions;
    /**
     * Built once in the static block as an unmodifiable EnumMap. ticketId and receipt carry
     * requirement code 3, which is default, and cacheInstrunctions carries code 2, which is
     * optional.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Keyed by scheme class. Only StandardScheme and TupleScheme are registered, so a protocol
     * reporting any other scheme gets null from the lookup, and read or write then throws a
     * NullPointerException.
     */
    public static final HashMap schemeMap;
    private _Fields[] optionals = { _Fields.CACHE_INSTRUNCTIONS };

    public MVTicketReceiptActivationResponseInfo() {
    }

    /**
     * Leaves cacheInstrunctions null, which means unset. It is then omitted from both wire forms
     * and from toString.
     */
    public MVTicketReceiptActivationResponseInfo(final String ticketId, final MVTicketReceipt receipt) {
        this();
        this.ticketId = ticketId;
        this.receipt = receipt;
    }

    /**
     * ticketId is shared as the same String. receipt and cacheInstrunctions get new instances
     * built by their own copy constructors. Fields unset in other stay null here.
     */
    public MVTicketReceiptActivationResponseInfo(final MVTicketReceiptActivationResponseInfo other) {
        if (other.isSetTicketId()) {
            ticketId = other.ticketId;
        }
        if (other.isSetReceipt()) {
            receipt = new MVTicketReceipt(other.receipt);
        }
        if (other.isSetCacheInstrunctions()) {
            cacheInstrunctions = new MVTicketCacheInstructions(other.cacheInstrunctions);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVTicketReceiptActivationResponseInfo(this);
    }

    /**
     * Presence is tracked only by nullness, with no separate isset flags, so assigning null to a
     * field unsets it.
     */
    public final boolean isSetTicketId() {
        return ticketId != null;
    }

    public final boolean isSetReceipt() {
        return receipt != null;
    }

    public final boolean isSetCacheInstrunctions() {
        return cacheInstrunctions != null;
    }

    /**
     * The object stream is wrapped as a Thrift transport and read with the compact protocol, which
     * uses the standard scheme, so the bytes carry field ids. A TException is rethrown as
     * IOException because that is all the serialization hook may throw.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Must use the same protocol as readObject, or a stream written by one cannot be read back by
     * the other.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * A tuple protocol gets the tuple scheme and other protocols get the standard one. Fields are
     * not reset before reading, so reading into a used object keeps the old values of any fields
     * the input leaves out.
     */
    @Override
    public final void read(final TProtocol protocol) throws TException {
        ((SchemeFactory)MVTicketReceiptActivationResponseInfo.schemeMap.get(protocol.getScheme())).getScheme().read(protocol, this);
    }

    @Override
    public final void write(final TProtocol protocol) throws TException {
        ((SchemeFactory)MVTicketReceiptActivationResponseInfo.schemeMap.get(protocol.getScheme())).getScheme().write(protocol, this);
    }

    /**
     * Compares field by field in id order, presence first and then value. Boolean false sorts
     * before true, so an unset field sorts first. For example, if this lacks ticketId and other
     * has one, FALSE.compareTo(TRUE) gives -1, returned before receipts are compared. A
     * non-instance argument throws ClassCastException at the cast.
     */
    @Override
    public final int compareTo(final Object o) {
        final MVTicketReceiptActivationResponseInfo other = (MVTicketReceiptActivationResponseInfo) o;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetTicketId()).compareTo(other.isSetTicketId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTicketId()) {
            lastComparison = ticketId.compareTo(other.ticketId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceipt()).compareTo(other.isSetReceipt());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceipt()) {
            lastComparison = receipt.compareTo(other.receipt);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCacheInstrunctions()).compareTo(other.isSetCacheInstrunctions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCacheInstrunctions()) {
            lastComparison = cacheInstrunctions.compareTo(other.cacheInstrunctions);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVTicketReceiptActivationResponseInfo) {
            final MVTicketReceiptActivationResponseInfo other = (MVTicketReceiptActivationResponseInfo)that;
            final boolean this_present_ticketId = this.isSetTicketId();
            final boolean that_present_ticketId = other.isSetTicketId();
            // If both sides are unset, the field counts as equal. One set and one unset, or both
            // set with unequal values, makes the objects unequal. The same rule repeats for the
            // other two fields.
            if ((this_present_ticketId || that_present_ticketId) && (!this_present_ticketId || !that_present_ticketId || !this.ticketId.equals(other.ticketId))) {
                return false;
            }
            final boolean this_present_receipt = this.isSetReceipt();
            final boolean that_present_receipt = other.isSetReceipt();
            if ((this_present_receipt || that_present_receipt) && (!this_present_receipt || !that_present_receipt || !this.receipt.equals(other.receipt))) {
                return false;
            }
            final boolean this_present_cacheInstrunctions = this.isSetCacheInstrunctions();
            final boolean that_present_cacheInstrunctions = other.isSetCacheInstrunctions();
            if ((this_present_cacheInstrunctions || that_present_cacheInstrunctions) && (!this_present_cacheInstrunctions || !that_present_cacheInstrunctions || !this.cacheInstrunctions.equals(other.cacheInstrunctions))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each presence flag is appended before its value, so the hash agrees with equals. An
        // unset field contributes only a false flag, and two objects with the same fields set to
        // equal values build the same total.
        final HashCodeBuilder builder = new HashCodeBuilder();
        final boolean present_ticketId = this.isSetTicketId();
        builder.append(present_ticketId);
        if (present_ticketId) {
            builder.append(this.ticketId);
        }
        final boolean present_receipt = this.isSetReceipt();
        builder.append(present_receipt);
        if (present_receipt) {
            builder.append(this.receipt);
        }
        final boolean present_cacheInstrunctions = this.isSetCacheInstrunctions();
        builder.append(present_cacheInstrunctions);
        if (present_cacheInstrunctions) {
            builder.append(this.cacheInstrunctions);
        }
        return builder.total;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MVTicketReceiptActivationResponseInfo(");
        sb.append("ticketId:");
        // ticketId and receipt are always printed, as the text null when absent.
        // cacheInstrunctions below appears only when set.
        if (this.ticketId == null) {
            sb.append("null");
        }
        else {
            sb.append(this.ticketId);
        }
        sb.append(", ");
        sb.append("receipt:");
        if (this.receipt == null) {
            sb.append("null");
        }
        else {
            sb.append(this.receipt);
        }
        // When cacheInstrunctions is unset, neither the separator nor its label is written.
        if (this.isSetCacheInstrunctions()) {
            sb.append(", ");
            sb.append("cacheInstrunctions:");
            if (this.cacheInstrunctions == null) {
                sb.append("null");
            }
            else {
                sb.append(this.cacheInstrunctions);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // The static block must fill schemeMap before any read or write can dispatch. The same
        // metadata map is then registered with FieldMetaData under this class.
        schemeMap = new HashMap();
        schemeMap.put(StandardScheme.class, new StandardSchemeFactory());
        schemeMap.put(TupleScheme.class, new TupleSchemeFactory());
        final Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TICKET_ID, new FieldMetaData("ticketId", (byte)3, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.RECEIPT, new FieldMetaData("receipt", (byte)3, new StructMetaData((byte) 12, MVTicketReceipt.class)));
        tmpMap.put(_Fields.CACHE_INSTRUNCTIONS, new FieldMetaData("cacheInstrunctions", (byte)2, new StructMetaData((byte) 12, MVTicketCacheInstructions.class)));
        metaDataMap = Collections.unmodifiableMap((Map<? extends _Fields, ? extends FieldMetaData>)tmpMap);
        FieldMetaData.addStructMetaDataMap(MVTicketReceiptActivationResponseInfo.class, MVTicketReceiptActivationResponseInfo.metaDataMap);
    }

    public enum _Fields implements TFieldIdEnum
    {
        TICKET_ID((short)1, "ticketId"),
        RECEIPT((short)2, "receipt"),
        CACHE_INSTRUNCTIONS((short)3, "cacheInstrunctions");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id other than 1, 2 or 3. The standard scheme reader does not call
         * this; it skips unknown ids itself.
         */
        public static _Fields findByThriftId(final int fieldId) {
            switch (fieldId) {
                case 1: {
                    return _Fields.TICKET_ID;
                }
                case 2: {
                    return _Fields.RECEIPT;
                }
                case 3: {
                    return _Fields.CACHE_INSTRUNCTIONS;
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Use this where an unknown id is an error. For example, id 4 fails the null check and
         * throws "Field 4 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(final String name) {
            return _Fields.byName.get(name);
        }

        private _Fields(final short thriftId, final String fieldName) {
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
            // Runs once the enum constants exist and builds the name lookup from getFieldName.
            // findByName returns null for any name not among the three.
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory
    {
        @Override
        public final IScheme getScheme() {
            return new MVTicketReceiptActivationResponseInfoStandardScheme();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory
    {
        @Override
        public final IScheme getScheme() {
            return new MVTicketReceiptActivationResponseInfoTupleScheme();
        }
    }

    /**
     * Used with tuple protocols. It writes no field headers, only a 3-bit presence set followed by
     * the present values in id order, so the writer and reader must agree on the exact field list.
     */
    public static final class MVTicketReceiptActivationResponseInfoTupleScheme extends TupleScheme
    {
        @Override
        public final void write(final TProtocol prot, final TBase base) throws TException {
            final MVTicketReceiptActivationResponseInfo struct = (MVTicketReceiptActivationResponseInfo)base;
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            // One bit per field that is present and written below
            final BitSet optionals = new BitSet();
            if (struct.isSetTicketId()) {
                optionals.set(0);
            }
            if (struct.isSetReceipt()) {
                optionals.set(1);
            }
            if (struct.isSetCacheInstrunctions()) {
                optionals.set(2);
            }
            // The width of 3 must match readBitSet(3) in read. For example, with ticketId and
            // receipt set and cache unset, bits 0 and 1 are set, and only the string and the
            // receipt struct follow.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetTicketId()) {
                oprot.writeString(struct.ticketId);
            }
            if (struct.isSetReceipt()) {
                struct.receipt.write(oprot);
            }
            if (struct.isSetCacheInstrunctions()) {
                struct.cacheInstrunctions.write(oprot);
            }
        }

        @Override
        public final void read(final TProtocol prot, final TBase base) throws TException {
            final MVTicketReceiptActivationResponseInfo struct = (MVTicketReceiptActivationResponseInfo)base;
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            // Each set bit means its value follows, in the same order the writer emitted them. A
            // clear bit leaves that field as it was before the read.
            final BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.ticketId = iprot.readString();
            }
            if (incoming.get(1)) {
                (struct.receipt = new MVTicketReceipt()).read(iprot);
            }
            if (incoming.get(2)) {
                (struct.cacheInstrunctions = new MVTicketCacheInstructions()).read(iprot);
            }
        }
    }

    /**
     * Used with other protocols, such as compact. Each present field is written behind its
     * descriptor, and a field stop ends the struct, so readers can skip ids they do not know.
     */
    public static final class MVTicketReceiptActivationResponseInfoStandardScheme extends StandardScheme
    {
        @Override
        public final void write(final TProtocol oprot, final TBase base) throws TException {
            final MVTicketReceiptActivationResponseInfo struct = (MVTicketReceiptActivationResponseInfo)base;
            if (struct.cacheInstrunctions != null) {}
            oprot.writeStructBegin(null);
            // A null field is left out entirely, and a reader leaves it unset.
            if (struct.ticketId != null) {
                oprot.writeFieldBegin(MVTicketReceiptActivationResponseInfo.TICKET_ID_FIELD_DESC);
                oprot.writeString(struct.ticketId);
                oprot.writeFieldEnd();
            }
            if (struct.receipt != null) {
                oprot.writeFieldBegin(MVTicketReceiptActivationResponseInfo.RECEIPT_FIELD_DESC);
                struct.receipt.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.cacheInstrunctions != null && struct.isSetCacheInstrunctions()) {
                oprot.writeFieldBegin(MVTicketReceiptActivationResponseInfo.CACHE_INSTRUNCTIONS_FIELD_DESC);
                struct.cacheInstrunctions.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop. Without it the reader would treat
            // the following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public final void read(final TProtocol iprot, final TBase base) throws TException {
            final MVTicketReceiptActivationResponseInfo struct = (MVTicketReceiptActivationResponseInfo)base;
            iprot.readStructBegin();
            // Reads field headers until the stop marker, whose type code is 0.
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // An unknown id, or a known id whose type code does not match, is skipped with
                // TProtocolUtil.skip instead of failing. Data from peers with a different field
                // set therefore still parses, keeping the fields this class knows.
                switch (schemeField.id) {
                    case 1: {
                        // Type 11 is string, as in TICKET_ID_FIELD_DESC. Any other type under id 1
                        // is discarded and ticketId keeps its previous value.
                        if (schemeField.type == 11) {
                            struct.ticketId = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 2: {
                        if (schemeField.type == 12) {
                            (struct.receipt = new MVTicketReceipt()).read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 3: {
                        if (schemeField.type == 12) {
                            (struct.cacheInstrunctions = new MVTicketCacheInstructions()).read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    default: {
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                }
                // Called after every field, including skipped ones, so the protocol stays aligned
                // for the next header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            if (struct.cacheInstrunctions != null) {}
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Delegates to findByThriftId, so an unknown id yields null here.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // A null field makes this switch throw NullPointerException. The IllegalStateException
        // after it is thrown only if no case returns.
        switch ((_Fields) field) {
            case TICKET_ID: return isSetTicketId();
            case RECEIPT: return isSetReceipt();
            case CACHE_INSTRUNCTIONS: return isSetCacheInstrunctions();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        // Returns the live field objects, not copies, and null for an unset field.
        switch ((_Fields) field) {
            case TICKET_ID: return this.ticketId;
            case RECEIPT: return this.receipt;
            case CACHE_INSTRUNCTIONS: return this.cacheInstrunctions;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // value is cast to the field's type, so a value of the wrong type throws
        // ClassCastException. Passing null unsets the field.
        switch ((_Fields) field) {
            case TICKET_ID: this.ticketId = (String) value; break;
            case RECEIPT: this.receipt = (MVTicketReceipt) value; break;
            case CACHE_INSTRUNCTIONS: this.cacheInstrunctions = (MVTicketCacheInstructions) value; break;
        }
    }

    @Override
    public void clear() {
        // Nulling all three fields makes every isSet check return false, the same state the no-arg
        // constructor leaves.
        this.ticketId = null;
        this.receipt = null;
        this.cacheInstrunctions = null;
    }
}
