/*
 * Holds a url string and a ctaText string as an Apache Thrift struct. It is read and written
 * through either a tagged standard scheme or a bit-set tuple scheme, chosen by the protocol's
 * scheme class. A field is present only when non-null, and equality, hashing, ordering, copying
 * and both schemes decide this through hasUrl and hasCtaText. Java serialization goes through the
 * same Thrift read and write, using the compact protocol.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;


public class MVOfferContentWebLink implements TBase, Serializable, Cloneable, Comparable
{
    /**
     * Standard-scheme header for ctaText: id 2, Thrift type 11 (string). URL_FIELD_DESC carries id
     * 1 with the same type, and the reader's case labels depend on both.
     */
    public static final TField CTA_TEXT_FIELD_DESC;
    // Serialization schemes keyed by the scheme type a protocol reports
    public static final HashMap schemes;
    public static final TField URL_FIELD_DESC;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Absent when null; an empty string still counts as present.
     */
    public String ctaText;
    /**
     * Absent when null; an empty string still counts as present.
     */
    public String url;
    
    public MVOfferContentWebLink() {
    }
    
    /**
     * Takes url before ctaText, the same order as their field ids 1 and 2.
     */
    public MVOfferContentWebLink(final String url, final String ctaText) {
        this();
        this.url = url;
        this.ctaText = ctaText;
    }
    
    /**
     * Copies only present fields. Both are immutable strings, so sharing the references is enough
     * for deepCopy. A null argument fails at hasUrl.
     */
    public MVOfferContentWebLink(final MVOfferContentWebLink mvOfferContentWebLink) {
        if (mvOfferContentWebLink.hasUrl()) {
            this.url = mvOfferContentWebLink.url;
        }
        if (mvOfferContentWebLink.hasCtaText()) {
            this.ctaText = mvOfferContentWebLink.ctaText;
        }
    }
    
    /**
     * Java deserialization hook that reads Thrift compact bytes from the object stream, so it must
     * mirror writeObject. A TException is wrapped in IOException.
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
     * Writes Thrift compact form in place of default Java field serialization.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException e) {
            throw new IOException(e);
        }
    }
    
    /**
     * Orders by class name, then by url, then by ctaText, with an absent field sorting before a
     * present one. Example: url "a" against url "b" returns a negative value without looking at
     * ctaText. With equal urls, ctaText null against "Go" gives false versus true, so -1.
     */
    @Override
    public final int compareTo(final Object o) {
        final MVOfferContentWebLink mvOfferContentWebLink = (MVOfferContentWebLink)o;
        if (!this.getClass().equals(mvOfferContentWebLink.getClass())) {
            return this.getClass().getName().compareTo(mvOfferContentWebLink.getClass().getName());
        }
        final int compareTo = Boolean.valueOf(this.hasUrl()).compareTo(mvOfferContentWebLink.hasUrl());
        if (compareTo != 0) {
            return compareTo;
        }
        if (this.hasUrl()) {
            final int compareTo2 = this.url.compareTo(mvOfferContentWebLink.url);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        final int compareTo3 = Boolean.valueOf(this.hasCtaText()).compareTo(mvOfferContentWebLink.hasCtaText());
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (this.hasCtaText()) {
            final int compareTo4 = this.ctaText.compareTo(mvOfferContentWebLink.ctaText);
            if (compareTo4 != 0) {
                return compareTo4;
            }
        }
        return 0;
    }
    
    @Override
    public final TBase deepCopy() {
        return new MVOfferContentWebLink(this);
    }
    
    /**
     * Equal only when each field is absent on both sides or present on both with equal strings.
     * Example: url "u" with ctaText null differs from url "u" with ctaText "", because an empty
     * string counts as present.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof MVOfferContentWebLink)) {
            return false;
        }
        final MVOfferContentWebLink mvOfferContentWebLink = (MVOfferContentWebLink)o;
        final boolean hasUrl = this.hasUrl();
        final boolean hasUrl2 = mvOfferContentWebLink.hasUrl();
        if (hasUrl || hasUrl2) {
            if (!hasUrl || !hasUrl2 || !this.url.equals(mvOfferContentWebLink.url)) {
                return false;
            }
        }
        final boolean hasCtaText = this.hasCtaText();
        final boolean hasCtaText2 = mvOfferContentWebLink.hasCtaText();
        return !(hasCtaText || hasCtaText2) || (hasCtaText && hasCtaText2 && this.ctaText.equals(mvOfferContentWebLink.ctaText));
    }
    
    @Override
    public final int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        final boolean url = this.hasUrl();
        hashCodeBuilder.appendBoolean(url);
        if (url) {
            hashCodeBuilder.append(this.url);
        }
        final boolean ctaText = this.hasCtaText();
        hashCodeBuilder.appendBoolean(ctaText);
        if (ctaText) {
            hashCodeBuilder.append(this.ctaText);
        }
        return hashCodeBuilder.total;
    }
    
    public final boolean hasCtaText() {
        return this.ctaText != null;
    }
    
    public final boolean hasUrl() {
        return this.url != null;
    }
    
    /**
     * Dispatches on the protocol's scheme class. Only the standard and tuple classes are
     * registered, so any other class yields a null factory and a NullPointerException.
     */
    @Override
    public final void read(final TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)MVOfferContentWebLink.schemes.get(tProtocol.getScheme())).getScheme().read(tProtocol, this);
    }
    
    /**
     * Unlike the schemes, this always prints both fields and uses "null" for an absent one.
     * Example: new MVOfferContentWebLink("u", null) prints MVOfferContentWebLink(url:u,
     * ctaText:null).
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MVOfferContentWebLink(");
        sb.append("url:");
        if (this.url == null) {
            sb.append("null");
        }
        else {
            sb.append(this.url);
        }
        sb.append(", ");
        sb.append("ctaText:");
        if (this.ctaText == null) {
            sb.append("null");
        }
        else {
            sb.append(this.ctaText);
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Uses the same dispatch as read, so reader and writer need protocols that report the same
     * scheme.
     */
    @Override
    public final void write(final TProtocol tProtocol) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)MVOfferContentWebLink.schemes.get(tProtocol.getScheme())).getScheme().write(tProtocol, this);
    }
    
    static {
        // Runs once at class load. Both fields are strings (type 11), recorded with requirement 3
        // (default), so the metadata marks neither one as required or optional.
        URL_FIELD_DESC = new TField("url", (byte)11, (short)1);
        CTA_TEXT_FIELD_DESC = new TField("ctaText", (byte)11, (short)2);
        (schemes = new HashMap()).put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        MVOfferContentWebLink.schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        final EnumMap enumMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        enumMap.put(_Fields.URL, new FieldMetaData("url", (byte)3, new FieldValueMetaData((byte)11, false)));
        enumMap.put(_Fields.CTA_TEXT, new FieldMetaData("ctaText", (byte)3, new FieldValueMetaData((byte)11, false)));
        // Publishes the map as read-only and registers it with Thrift's global struct metadata,
        // keyed by this class.
        FieldMetaData.addStructMetaDataMap((Class)MVOfferContentWebLink.class, (Map)(metaDataMap = Collections.unmodifiableMap((Map<? extends _Fields, ? extends FieldMetaData>)enumMap)));
    }
    
    /**
     * Ids 1 and 2 must match the field descriptors and the scheme switch cases.
     */
    public enum _Fields implements TFieldIdEnum
    {
        URL((short)1, "url"), 
        CTA_TEXT((short)2, "ctaText");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;
        
        static {
            // Filled once from every constant and keyed by field name, for example "ctaText".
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
         * Any other id yields null rather than an exception.
         */
        public static _Fields findByThriftId(final int n) {
            switch (n) {
                default: {
                    return null;
                }
                case 1: {
                    return _Fields.URL;
                }
                case 2: {
                    return _Fields.CTA_TEXT;
                }
            }
        }
        
        /**
         * Example: 5 throws IllegalArgumentException with the message "Field 5 doesn't exist!".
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
     * Each field is tagged with its id and type, so fields can arrive in any order and unknown
     * ones can be skipped.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {
        @Override
        public final void read(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentWebLink mvOfferContentWebLink = (MVOfferContentWebLink)base;
            tProtocol.readStructBegin();
            // Reads until the STOP marker (type 0). Fields not in the stream keep their previous
            // values, because nothing is cleared first.
            while (true) {
                final TField field = tProtocol.readFieldBegin();
                final byte type = field.type;
                if (type == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                switch (field.id) {
                    default: {
                        // Unknown ids are skipped by wire type, so data with extra fields still
                        // reads.
                        TProtocolUtil.skip(tProtocol, type);
                        break;
                    }
                    case 1: {
                        // A url arriving with a non-string type is skipped and leaves url
                        // unchanged.
                        if (type != 11) {
                            TProtocolUtil.skip(tProtocol, type);
                            break;
                        }
                        mvOfferContentWebLink.url = tProtocol.readString();
                        break;
                    }
                    case 2: {
                        // The same type guard applies to ctaText.
                        if (type != 11) {
                            TProtocolUtil.skip(tProtocol, type);
                            break;
                        }
                        mvOfferContentWebLink.ctaText = tProtocol.readString();
                        break;
                    }
                }
                // Every field, skipped or not, is closed before the next header is read.
                tProtocol.readFieldEnd();
            }
        }
        
        @Override
        public final void write(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentWebLink mvOfferContentWebLink = (MVOfferContentWebLink)base;
            // Null fields are left out entirely. The stop marker written at the end is what
            // terminates the reader's loop.
            tProtocol.writeStructBegin(null);
            if (mvOfferContentWebLink.url != null) {
                tProtocol.writeFieldBegin(MVOfferContentWebLink.URL_FIELD_DESC);
                tProtocol.writeString(mvOfferContentWebLink.url);
                tProtocol.writeFieldEnd();
            }
            if (mvOfferContentWebLink.ctaText != null) {
                tProtocol.writeFieldBegin(MVOfferContentWebLink.CTA_TEXT_FIELD_DESC);
                tProtocol.writeString(mvOfferContentWebLink.ctaText);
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
     * Writes no headers: a 2-bit presence set, then only the present strings in fixed order.
     * Reader and writer must therefore agree on this layout.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {
        @Override
        public final void read(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentWebLink mvOfferContentWebLink = (MVOfferContentWebLink)base;
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            // Bit 0 stands for url and bit 1 for ctaText, as set by write below.
            final BitSet t = tTupleProtocol.readBitSet(2);
            if (t.get(0)) {
                mvOfferContentWebLink.url = tTupleProtocol.readString();
            }
            if (t.get(1)) {
                mvOfferContentWebLink.ctaText = tTupleProtocol.readString();
            }
        }
        
        @Override
        public final void write(final TProtocol tProtocol, final TBase base) throws TException {
            final MVOfferContentWebLink mvOfferContentWebLink = (MVOfferContentWebLink)base;
            final TTupleProtocol tTupleProtocol = (TTupleProtocol)tProtocol;
            // Example: ctaText "Go" with url null sets only bit 1, then writes just "Go". With
            // both present, url is written first.
            final BitSet set = new BitSet();
            if (mvOfferContentWebLink.hasUrl()) {
                set.set(0);
            }
            if (mvOfferContentWebLink.hasCtaText()) {
                set.set(1);
            }
            tTupleProtocol.writeBitSet(set, 2);
            if (mvOfferContentWebLink.hasUrl()) {
                tTupleProtocol.writeString(mvOfferContentWebLink.url);
            }
            if (mvOfferContentWebLink.hasCtaText()) {
                tTupleProtocol.writeString(mvOfferContentWebLink.ctaText);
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
            case URL: return this.url != null;
            case CTA_TEXT: return this.ctaText != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case URL: return this.url;
            case CTA_TEXT: return this.ctaText;
        }
        throw new IllegalStateException();
    }

    /**
     * The value is cast to String, so a value of another type throws ClassCastException. Passing
     * null makes the field absent.
     */
    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case URL: this.url = (String) value; break;
            case CTA_TEXT: this.ctaText = (String) value; break;
        }
    }

    /**
     * Both fields become absent, so the tuple scheme would write an empty presence set and no
     * values.
     */
    @Override
    public void clear() {
        this.url = null;
        this.ctaText = null;
    }
}
