/*
 * A Thrift struct that carries two optional strings, url and ctaText, with value equality,
 * ordering and two wire encodings. write and read look up a scheme factory in SCHEMES using the
 * protocol's scheme class, so the field-tagged StandardScheme and the compact TupleScheme share
 * the same entry points. A field counts as set exactly when it is non-null, and equals, hashCode,
 * compareTo and both schemes all apply that same rule. Java serialization is sent through the
 * compact protocol rather than default field serialization. The static block registers the schemes
 * and the field metadata when the class loads, before any read or write can run.
 */
package com.telmezo.cytadex.protocol.economy_engine;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVOfferDeepLink implements TBase, Serializable, Cloneable, Comparable {
/**
 * Descriptors used as field headers by the standard scheme; type 11 is Thrift's STRING type, and
 * the short is the field id, which must agree with _Fields and with the ids in the read switch.
 */
public static final TField URL_FIELD_DESC = new TField("url", (byte)11, (short)1);
public static final TField CTA_TEXT_FIELD_DESC = new TField("ctaText", (byte)11, (short)2);
// Scheme factories keyed by the scheme class a protocol asks for.
public static final HashMap SCHEMES = new HashMap();
/**
 * Null means unset, since there is no separate isset flag, so assigning null is how either field
 * is cleared.
 */
public String url;
public String ctaText;
/**
 * Filled once in the static block and made unmodifiable; it maps each field to its name,
 * requirement level and value type for Thrift's reflective tools.
 */
public static final Map<_Fields, FieldMetaData> META_DATA_MAP;

public MVOfferDeepLink() {
}

/**
 * Stores both arguments as given; a null argument leaves that field unset.
 */
public MVOfferDeepLink(String url, String ctaText) {
    this();
    this.url = url;
    this.ctaText = ctaText;
}

/**
 * Copies only the fields that are set; Strings are immutable, so sharing the references is enough
 * for deepCopy. A null other throws NullPointerException at the first isSet call.
 */
public MVOfferDeepLink(MVOfferDeepLink other) {
    if (other.isSetUrl()) {
        this.url = other.url;
    }

    if (other.isSetCtaText()) {
        this.ctaText = other.ctaText;
    }

}

@Override
public final TBase deepCopy() {
    return new MVOfferDeepLink(this);
}

public final boolean isSetUrl() {
    return this.url != null;
}

public final boolean isSetCtaText() {
    return this.ctaText != null;
}

@Override
public final boolean equals(Object other) {
    // Anything that is not an MVOfferDeepLink, including null, is unequal; otherwise the typed
    // overload decides.
    return other == null ? false : (other instanceof MVOfferDeepLink ? this.equals((MVOfferDeepLink)other) : false);
}

/**
 * Fields are checked in id order: two unset values match, a set value never matches an unset one,
 * and two set values must be equal strings. For example, null url on both sides with ctaText "a"
 * on both is equal, but a null url against "" is not.
 */
public final boolean equals(MVOfferDeepLink other) {
    if (other == null) {
        return false;
    } else {
        boolean thisPresent = this.isSetUrl();
        boolean thatPresent = other.isSetUrl();
        if (!thisPresent && !thatPresent || thisPresent && thatPresent && this.url.equals(other.url)) {
            thisPresent = this.isSetCtaText();
            thatPresent = other.isSetCtaText();
            return !thisPresent && !thatPresent ? true : thisPresent && thatPresent && this.ctaText.equals(other.ctaText);
        } else {
            return false;
        }
    }
}

@Override
public final int hashCode() {
    // The presence flag goes in before each value, so an unset field and a set one feed different
    // inputs, and the same presence rules as equals keep the two consistent.
    HashCodeBuilder accumulator = new HashCodeBuilder();
    boolean present = this.isSetUrl();
    accumulator.append(present);
    if (present) {
        accumulator.append(this.url);
    }

    present = this.isSetCtaText();
    accumulator.append(present);
    if (present) {
        accumulator.append(this.ctaText);
    }

    return accumulator.total;
}

@Override
public final int compareTo(Object object) {
    // The cast throws ClassCastException for an argument of another type; the class-name branch
    // only matters when a subclass instance takes part.
    MVOfferDeepLink other = (MVOfferDeepLink)object;
    if (!this.getClass().equals(other.getClass())) {
        return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
        // Presence is compared before content, and Boolean ordering puts false before true, so an
        // unset url sorts ahead of any set url.
        int result = Boolean.valueOf(this.isSetUrl()).compareTo(other.isSetUrl());
        if (result != 0) {
            return result;
        } else {
            if (this.isSetUrl()) {
                // Reached only when both urls are set, because the presence comparison above
                // returned 0, so neither side is null.
                result = this.url.compareTo(other.url);
                if (result != 0) {
                    return result;
                }
            }

            result = Boolean.valueOf(this.isSetCtaText()).compareTo(other.isSetCtaText());
            if (result != 0) {
                return result;
            } else {
                if (this.isSetCtaText()) {
                    result = this.ctaText.compareTo(other.ctaText);
                    if (result != 0) {
                        return result;
                    }
                }

                return 0;
            }
        }
    }
}

/**
 * Dispatches on protocol.getScheme(); only StandardScheme and TupleScheme keys are registered, so
 * the protocol must report one of those two.
 */
@Override
public final void write(TProtocol protocol) throws TException {
    ((SchemeFactory)SCHEMES.get(protocol.getScheme())).getScheme().write(protocol, this);
}

/**
 * Fills this object in place; a field missing from the input keeps whatever value it already had.
 */
@Override
public final void read(TProtocol protocol) throws TException {
    ((SchemeFactory)SCHEMES.get(protocol.getScheme())).getScheme().read(protocol, this);
}

@Override
public final String toString() {
    // Unset fields print as null and set ones as the raw string, with no quoting, so a null field
    // and the text "null" look the same.
    StringBuilder builder = new StringBuilder("MVOfferDeepLink(");
    builder.append("url:");
    if (this.url == null) {
        builder.append("null");
    } else {
        builder.append(this.url);
    }

    builder.append(", ");
    builder.append("ctaText:");
    if (this.ctaText == null) {
        builder.append("null");
    } else {
        builder.append(this.ctaText);
    }

    builder.append(")");
    return builder.toString();
}

/**
 * Java serialization writes the struct with TCompactProtocol over the object stream; TException is
 * wrapped because writeObject may only throw IOException.
 */
private void writeObject(ObjectOutputStream stream) throws IOException {
    try {
        this.write(new TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
        throw new IOException(e);
    }
}

/**
 * Must use the same compact protocol as writeObject so the bytes written there read back.
 */
private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    try {
        this.read(new TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
        throw new IOException(e);
    }
}

static {
    // Keys are scheme classes, the same values write and read get from protocol.getScheme().
    SCHEMES.put(StandardScheme.class, new MVOfferDeepLinkStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new MVOfferDeepLinkTupleSchemeFactory());
    Map<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
    // Requirement code 3 is Thrift's default requirement level, and value type 11 is string.
    map.put(MVOfferDeepLink._Fields.URL, new FieldMetaData("url", (byte)3, new FieldValueMetaData((byte)11, false)));
    map.put(MVOfferDeepLink._Fields.CTA_TEXT, new FieldMetaData("ctaText", (byte)3, new FieldValueMetaData((byte)11, false)));
    META_DATA_MAP = Collections.unmodifiableMap(map);
    // Registers the metadata under this class so Thrift's FieldMetaData lookups by class can find
    // it.
    FieldMetaData.addStructMetaDataMap(MVOfferDeepLink.class, META_DATA_MAP);
}

/**
 * Pairs each Thrift field id with its name; the ids must match the TField descriptors and the
 * scheme read switch.
 */
public static enum _Fields implements TFieldIdEnum {
    URL((short)1, "url"),
    CTA_TEXT((short)2, "ctaText");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Unknown ids return null instead of throwing, so id 3 gives null; findByThriftIdOrThrow turns
     * that null into an IllegalArgumentException.
     */
    public static _Fields findByThriftId(int thriftId) {
        switch(thriftId) {
        case 1:
            return URL;
        case 2:
            return CTA_TEXT;
        default:
            return null;
        }
    }

    public static _Fields findByThriftIdOrThrow(int thriftId) {
        _Fields field = findByThriftId(thriftId);
        if (field == null) {
            throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
        } else {
            return field;
        }
    }

    /**
     * Unknown names return null.
     */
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
        // Runs after every constant exists, so each one is indexed under its field name.
        Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

        while(iterator.hasNext()) {
            _Fields field = (_Fields)iterator.next();
            byName.put(field.getFieldName(), field);
        }

    }
}

/**
 * Returns a new scheme instance on each call; the scheme holds no state between calls.
 */
public static final class MVOfferDeepLinkStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
        return new MVOfferDeepLinkStandardScheme();
    }
}

public static final class MVOfferDeepLinkStandardScheme extends StandardScheme {
    @Override
    public final void write(TProtocol protocol, TBase base) throws TException {
        // Only set fields are written; an unset field is left out of the stream instead of being
        // written as null.
        MVOfferDeepLink link = (MVOfferDeepLink)base;
        TField firstField = MVOfferDeepLink.URL_FIELD_DESC;
        protocol.writeStructBegin(null);
        if (link.url != null) {
            protocol.writeFieldBegin(MVOfferDeepLink.URL_FIELD_DESC);
            protocol.writeString(link.url);
            protocol.writeFieldEnd();
        }

        if (link.ctaText != null) {
            protocol.writeFieldBegin(MVOfferDeepLink.CTA_TEXT_FIELD_DESC);
            protocol.writeString(link.ctaText);
            protocol.writeFieldEnd();
        }

        // The stop marker ends the field list, and read depends on it to leave its loop.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public final void read(TProtocol protocol, TBase base) throws TException {
        MVOfferDeepLink link = (MVOfferDeepLink)base;
        protocol.readStructBegin();

        // Reads field headers until the STOP type 0. Unknown ids, and known ids whose type is not
        // string, are skipped, so input with extra or differently typed fields still parses.
        while(true) {
            TField field = protocol.readFieldBegin();
            if (field.type == 0) {
                protocol.readStructEnd();
                return;
            }

            switch(field.id) {
            case 1:
                if (field.type == 11) {
                    link.url = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, field.type);
                }
                break;
            case 2:
                if (field.type == 11) {
                    link.ctaText = protocol.readString();
                } else {
                    TProtocolUtil.skip(protocol, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(protocol, field.type);
            }

            // Every field, skipped ones included, is closed before the next header is read.
            protocol.readFieldEnd();
        }
    }
}

public static final class MVOfferDeepLinkTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
        return new MVOfferDeepLinkTupleScheme();
    }
}

public static final class MVOfferDeepLinkTupleScheme extends TupleScheme {
    @Override
    public final void write(TProtocol protocol, TBase base) throws TException {
        MVOfferDeepLink link = (MVOfferDeepLink)base;
        TTupleProtocol tuple = (TTupleProtocol)protocol;
        // Marks which of the optional fields follow.
        BitSet present = new BitSet();
        if (link.isSetUrl()) {
            present.set(0);
        }

        if (link.isSetCtaText()) {
            present.set(1);
        }

        // Exactly two bits are written, then the set strings in id order with no headers. For
        // example, with only ctaText set, bit 1 is written and one string follows.
        tuple.writeBitSet(present, 2);
        if (link.isSetUrl()) {
            tuple.writeString(link.url);
        }

        if (link.isSetCtaText()) {
            tuple.writeString(link.ctaText);
        }

    }

    @Override
    public final void read(TProtocol protocol, TBase base) throws TException {
        MVOfferDeepLink link = (MVOfferDeepLink)base;
        TTupleProtocol tuple = (TTupleProtocol)protocol;
        // Must use the writer's two-bit width and field order; tuple data carries no ids or types
        // that could recover from a mismatch.
        BitSet present = tuple.readBitSet(2);
        if (present.get(0)) {
            link.url = tuple.readString();
        }

        if (present.get(1)) {
            link.ctaText = tuple.readString();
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
        // The cast throws ClassCastException for a TFieldIdEnum that is not this struct's _Fields;
        // the throw after the switch runs only for a constant with no case.
        switch ((_Fields) field) {
            case URL: return isSetUrl();
            case CTA_TEXT: return isSetCtaText();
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

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // Casts the value to String, so null clears the field and a non-String throws
        // ClassCastException.
        switch ((_Fields) field) {
            case URL: this.url = (String) value; break;
            case CTA_TEXT: this.ctaText = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Both fields return to the unset state, so isSet reports false for each.
        this.url = null;
        this.ctaText = null;
    }
}
