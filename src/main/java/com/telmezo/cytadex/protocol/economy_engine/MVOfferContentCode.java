/*
 * Holds an offer content code string and an optional deeplink struct as an Apache Thrift struct,
 * and converts it to and from Thrift protocols. read and write pick a scheme factory by the
 * protocol's scheme class. The standard scheme writes tagged fields and skips unknown ones. The
 * tuple scheme writes a presence bit set, then only the present values. A field is present when
 * its reference is non-null, and equals, hashCode, compareTo, the copy constructor and both
 * schemes test this through hasCode and hasDeeplink. Java serialization goes through the same
 * Thrift read and write, using the compact protocol.
 */
package com.telmezo.cytadex.protocol.economy_engine;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;


public class MVOfferContentCode implements TBase, Serializable, Cloneable, Comparable
{
    /**
     * Header written by the standard scheme for code: id 1, Thrift type 11 (string).
     * DEEPLINK_FIELD_DESC carries id 2 with type 12 (struct), and the reader's case labels must
     * keep these same ids and types.
     */
    public static final TField CODE_FIELD_DESC;
    public static final TField DEEPLINK_FIELD_DESC;
    // Serialization schemes keyed by the scheme type a protocol reports
    public static final HashMap schemes;
    /**
     * Read-only per-field metadata, which the static block also registers with Thrift for this
     * class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Absent when null; an empty string still counts as present and is written.
     */
    public String code;
    /**
     * Absent when null; neither scheme writes it in that case.
     */
    public MVOfferDeepLink deeplink;
    private _Fields[] optionals = { _Fields.DEEPLINK };
    
    public MVOfferContentCode() {
    }
    
    /**
     * Leaves deeplink null, so only the code is present.
     */
    public MVOfferContentCode(final String code) {
        this();
        this.code = code;
    }
    
    /**
     * Copies only present fields. The deeplink is rebuilt through MVOfferDeepLink's copy
     * constructor rather than sharing the reference, while the immutable string is shared. A null
     * argument fails at the first hasCode call.
     */
    public MVOfferContentCode(final MVOfferContentCode mvOfferContentCode) {
        if (mvOfferContentCode.hasCode()) {
            this.code = mvOfferContentCode.code;
        }
        if (mvOfferContentCode.hasDeeplink()) {
            this.deeplink = new MVOfferDeepLink(mvOfferContentCode.deeplink);
        }
    }
    
    /**
     * Java deserialization hook that reads Thrift compact bytes from the object stream, so it must
     * mirror writeObject. A TException is wrapped in IOException to fit the serialization
     * contract.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException e) {
            throw new IOException(e);
        }
    }
    
    /**
     * Writes this struct in Thrift compact form in place of default Java field serialization.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException e) {
            throw new IOException(e);
        }
    }
    
    @Override
    public final int compareTo(final Object o) {
        final MVOfferContentCode mvOfferContentCode = (MVOfferContentCode)o;
        if (!this.getClass().equals(mvOfferContentCode.getClass())) {
            return this.getClass().getName().compareTo(mvOfferContentCode.getClass().getName());
        }
        final int compareTo = Boolean.valueOf(this.hasCode()).compareTo(mvOfferContentCode.hasCode());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.hasCode()) {
            final int compareTo2 = this.code.compareTo(mvOfferContentCode.code);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        final int compareTo3 = Boolean.valueOf(this.hasDeeplink()).compareTo(mvOfferContentCode.hasDeeplink());
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.hasDeeplink()) {
            final int compareTo4 = this.deeplink.compareTo(mvOfferContentCode.deeplink);
            if (compareTo4 != 0) {
                return compareTo4;
            }
        }
        return 0;
    }
    
    @Override
    public final TBase deepCopy() {
        // Uses the copy constructor, so the copy gets its own MVOfferDeepLink.
        return new MVOfferContentCode(this);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof MVOfferContentCode)) {
            return false;
        }
        final MVOfferContentCode mvOfferContentCode = (MVOfferContentCode)o;
        final boolean hasCode = this.hasCode();
        final boolean hasCode2 = mvOfferContentCode.hasCode();
        if (hasCode || hasCode2) {
            if (!hasCode || !hasCode2 || !this.code.equals(mvOfferContentCode.code)) {
                return false;
            }
        }
        final boolean hasDeeplink = this.hasDeeplink();
        final boolean hasDeeplink2 = mvOfferContentCode.hasDeeplink();
        return !(hasDeeplink || hasDeeplink2) || (hasDeeplink && hasDeeplink2 && this.deeplink.equals(mvOfferContentCode.deeplink));
    }
    
    @Override
    public final int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        final boolean code = this.hasCode();
        hashCodeBuilder.appendBoolean(code);
        if (code) {
            hashCodeBuilder.append(this.code);
        }
        final boolean deeplink = this.hasDeeplink();
        hashCodeBuilder.appendBoolean(deeplink);
        if (deeplink) {
            hashCodeBuilder.append(this.deeplink);
        }
        return hashCodeBuilder.total;
    }
    
    public final boolean hasCode() {
        return this.code != null;
    }
    
    public final boolean hasDeeplink() {
        return this.deeplink != null;
    }
    
    /**
     * Dispatches to the factory registered for the scheme class the protocol reports. Only the
     * standard and tuple scheme classes are in the map, so any other scheme class yields a null
     * factory and a NullPointerException.
     */
    @Override
    public final void read(final TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)MVOfferContentCode.schemes.get(tProtocol.getScheme())).getScheme().read(tProtocol, this);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MVOfferContentCode(");
        sb.append("code:");
        if (this.code == null) {
            sb.append("null");
        }
        else {
            sb.append(this.code);
        }
        if (this.hasDeeplink()) {
            sb.append(", ");
            sb.append("deeplink:");
            if (this.deeplink == null) {
                sb.append("null");
            }
            else {
                sb.append(this.deeplink);
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Uses the same dispatch as read, so reader and writer must use protocols that report the same
     * scheme.
     */
    @Override
    public final void write(final TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)MVOfferContentCode.schemes.get(tProtocol.getScheme())).getScheme().write(tProtocol, this);
    }
    
    static {
        // Runs once at class load. In the metadata, code is recorded with requirement 3 (default)
        // and deeplink with requirement 2 (optional).
        CODE_FIELD_DESC = new TField("code", (byte)11, (short)1);
        DEEPLINK_FIELD_DESC = new TField("deeplink", (byte)12, (short)2);
        (schemes = new HashMap()).put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        MVOfferContentCode.schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        final EnumMap enumMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        enumMap.put(_Fields.CODE, new FieldMetaData("code", (byte)3, new FieldValueMetaData((byte)11, false)));
        enumMap.put(_Fields.DEEPLINK, new FieldMetaData("deeplink", (byte)2, new StructMetaData((byte) 12, MVOfferDeepLink.class)));
        // Publishes the map as read-only and registers it in Thrift's global struct metadata
        // registry, keyed by this class.
        FieldMetaData.addStructMetaDataMap((Class)MVOfferContentCode.class, (Map)(metaDataMap = Collections.unmodifiableMap((Map<? extends _Fields, ? extends FieldMetaData>)enumMap)));
    }
    
    /**
     * Field ids 1 and 2 here must match the field descriptors and the scheme switch cases.
     */
    public enum _Fields implements TFieldIdEnum
    {
        CODE((short)1, "code"), 
        DEEPLINK((short)2, "deeplink");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;
        
        static {
            // Filled once from every constant and keyed by field name, for example "code".
            byName = new HashMap<String, _Fields>();
            for (final _Fields obj : EnumSet.allOf(_Fields.class)) {
                _Fields.byName.put(obj.getFieldName(), obj);
            }
        }
        
        private _Fields(final short thriftId, final String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }
        
        public static _Fields findByName(final String name) {
            return _Fields.byName.get(name);
        }
        
        /**
         * Any other id, including 0 or a negative id, yields null rather than an exception.
         */
        public static _Fields findByThriftId(final int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 1: {
                    return _Fields.CODE;
                }
                case 2: {
                    return _Fields.DEEPLINK;
                }
            }
        }
        
        /**
         * Example: 3 throws IllegalArgumentException with the message "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(final int i) {
            final _Fields byThriftId = findByThriftId(i);
            if (byThriftId == null) {
                throw new IllegalArgumentException("Field " + i + " doesn't exist!");
            }
            return byThriftId;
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
     * Each field carries its id and type, so the reader accepts fields in any order and skips ones
     * it does not know.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {
        @Override
        public final void read(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentCode mvOfferContentCode = (MVOfferContentCode)base;
            tProtocol.readStructBegin();
            // Loops until the STOP marker (type 0). Fields missing from the stream keep the values
            // this object already had, because nothing is reset first.
            while (true) {
                final TField field = tProtocol.readFieldBegin();
                final byte type = field.type;
                if (type == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    default: {
                        // Unknown ids are skipped by their wire type, so data carrying extra
                        // fields can still be read.
                        TProtocolUtil.skip(tProtocol, type);
                        break;
                    }
                    case 1: {
                        // A known id arriving with the wrong wire type is skipped and leaves code
                        // unchanged.
                        if (type != 11) {
                            TProtocolUtil.skip(tProtocol, type);
                            break;
                        }
                        mvOfferContentCode.code = tProtocol.readString();
                        break;
                    }
                    case 2: {
                        // The deeplink is always a fresh MVOfferDeepLink, which reads its own
                        // nested struct from the same protocol.
                        if (type != 12) {
                            TProtocolUtil.skip(tProtocol, type);
                            break;
                        }
                        (mvOfferContentCode.deeplink = new MVOfferDeepLink()).read(tProtocol);
                        break;
                    }
                }
                // Closes every field, skipped ones included, before the next header is read.
                tProtocol.readFieldEnd();
            }
        }
        
        @Override
        public final void write(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentCode mvOfferContentCode = (MVOfferContentCode)base;
            // Null fields are left out, so the reader sees them as absent. The stop marker written
            // last is what ends the reader's loop.
            tProtocol.writeStructBegin(null);
            if (mvOfferContentCode.code != null) {
                tProtocol.writeFieldBegin(MVOfferContentCode.CODE_FIELD_DESC);
                tProtocol.writeString(mvOfferContentCode.code);
                tProtocol.writeFieldEnd();
            }
            if (mvOfferContentCode.deeplink != null && mvOfferContentCode.hasDeeplink()) {
                tProtocol.writeFieldBegin(MVOfferContentCode.DEEPLINK_FIELD_DESC);
                mvOfferContentCode.deeplink.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }
    
    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory
    {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }
    
    /**
     * Writes no field headers: a 2-bit presence set comes first, then only the present values in
     * fixed order. Both sides must therefore share this exact layout.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {
        @Override
        public final void read(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentCode mvOfferContentCode = (MVOfferContentCode)base;
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            // Bit 0 stands for code and bit 1 for deeplink, matching write below.
            final BitSet t = tTupleProtocol.readBitSet(2);
            if (t.get(0)) {
                mvOfferContentCode.code = tTupleProtocol.readString();
            }
            if (t.get(1)) {
                (mvOfferContentCode.deeplink = new MVOfferDeepLink()).read(tTupleProtocol);
            }
        }
        
        @Override
        public final void write(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentCode mvOfferContentCode = (MVOfferContentCode)base;
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            // Example: code "A" with no deeplink sets only bit 0, then writes the string "A" and
            // nothing more. When both fields are present, the string is written before the
            // deeplink.
            final BitSet set = new BitSet();
            if (mvOfferContentCode.hasCode()) {
                set.set(0);
            }
            if (mvOfferContentCode.hasDeeplink()) {
                set.set(1);
            }
            tTupleProtocol.writeBitSet(set, 2);
            if (mvOfferContentCode.hasCode()) {
                tTupleProtocol.writeString(mvOfferContentCode.code);
            }
            if (mvOfferContentCode.hasDeeplink()) {
                mvOfferContentCode.deeplink.write(tTupleProtocol);
            }
        }
    }
    
    public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory
    {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for any id other than 1 or 2.
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A null field argument fails at the switch with a NullPointerException.
     */
    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case CODE: return this.code != null;
            case DEEPLINK: return this.deeplink != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case CODE: return this.code;
            case DEEPLINK: return this.deeplink;
        }
        throw new IllegalStateException();
    }

    /**
     * The value is cast to the field's type, so a value of the wrong type throws
     * ClassCastException. Passing null makes the field absent.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case CODE: this.code = (String) value; break;
            case DEEPLINK: this.deeplink = (MVOfferDeepLink) value; break;
        }
    }

    /**
     * Afterwards both has-methods return false, and the standard scheme writes no fields.
     */
    @Override
    public void clear() {
        this.code = null;
        this.deeplink = null;
    }
}
