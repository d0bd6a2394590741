/*
 * Holds one smart card record as a Thrift struct with eight fields: three identifying strings, an
 * isPrimary flag, two image references and two optional strings. Reading and writing go through
 * one of two nested scheme classes, picked by the scheme type the protocol reports: the standard
 * scheme writes tagged fields ended by a stop marker, and the tuple scheme writes an 8-bit
 * presence mask followed by the present values in field order. Reference fields count as present
 * when non-null, while the primitive isPrimary has its own isset bit that every constructor,
 * reader and setter must keep in step. Java serialization reuses the same Thrift write and read
 * over the compact protocol.
 */
package com.telmezo.cytadex.protocol.payments;

import org.apache.thrift.EncodingUtils;

import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams;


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
import org.apache.thrift.TBaseHelper;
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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Each field id used here (1 to 8) has to match in four places: the TField descriptors, the case
 * labels in StandardScheme.read, the bit order in TupleScheme and the _Fields constants. Changing
 * one without the others breaks round trips.
 */
public class MVSmartCard implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Each descriptor is TField(name, Thrift type code, field id); type 11 is Thrift's string
     * type, 2 is bool and 12 is struct. The standard scheme writes these descriptors as field
     * headers.
     */
    public static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte)11, (short)1);
    public static final org.apache.thrift.protocol.TField NUMBER_FIELD_DESC = new org.apache.thrift.protocol.TField("number", (byte)11, (short)2);
    public static final org.apache.thrift.protocol.TField NICKNAME_FIELD_DESC = new org.apache.thrift.protocol.TField("nickname", (byte)11, (short)3);
    public static final org.apache.thrift.protocol.TField IS_PRIMARY_FIELD_DESC = new org.apache.thrift.protocol.TField("isPrimary", (byte)2, (short)4);
    public static final org.apache.thrift.protocol.TField ICON_FIELD_DESC = new org.apache.thrift.protocol.TField("icon", (byte)12, (short)5);
    public static final org.apache.thrift.protocol.TField BACKGROUND_FIELD_DESC = new org.apache.thrift.protocol.TField("background", (byte)12, (short)6);
    public static final org.apache.thrift.protocol.TField SUPPORT_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("supportUrl", (byte)11, (short)7);
    public static final org.apache.thrift.protocol.TField CTA_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField("ctaText", (byte)11, (short)8);
    // Serialization schemes keyed by the scheme type a protocol asks for
    public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<>();

    static {
        // The key is the scheme class that TProtocol.getScheme() returns, so read and write
        // dispatch with a single map lookup.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // The requirement byte is Thrift's requirement type: 3 means default and 2 means optional.
        // So id, number, nickname and isPrimary are default fields, and the four display fields
        // are optional.
        final Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte)3, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.NUMBER, new FieldMetaData("number", (byte)3, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.NICKNAME, new FieldMetaData("nickname", (byte)3, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.IS_PRIMARY, new FieldMetaData("isPrimary", (byte)3, new FieldValueMetaData((byte)2, false)));
        tmpMap.put(_Fields.ICON, new FieldMetaData("icon", (byte)2, new StructMetaData((byte) 12, MVImageReferenceWithParams.class)));
        tmpMap.put(_Fields.BACKGROUND, new FieldMetaData("background", (byte)2, new StructMetaData((byte) 12, MVImageReferenceWithParams.class)));
        tmpMap.put(_Fields.SUPPORT_URL, new FieldMetaData("supportUrl", (byte)2, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.CTA_TEXT, new FieldMetaData("ctaText", (byte)2, new FieldValueMetaData((byte)11, false)));
        // The map is wrapped unmodifiable and registered with FieldMetaData under this class, so
        // generic Thrift code can look up the struct's fields by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MVSmartCard.class, MVSmartCard.metaDataMap);
    }

    // Bit 0 records whether isPrimary has been set
    private byte __isset_bitfield;
    /**
     * Names the same four fields that the metadata map marks as optional.
     */
    private _Fields[] optionals;
    public String id;
    public String number;
    public String nickname;
    /**
     * Being a primitive, this defaults to false and can never be null, so whether it was set is
     * tracked separately in bit 0 of __isset_bitfield.
     */
    public boolean isPrimary;
    public MVImageReferenceWithParams icon;
    public MVImageReferenceWithParams background;
    public String supportUrl;
    public String ctaText;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every reference field null and the isset bit clear, so every presence check returns
     * false. Both schemes rely on this state when they fill in a new struct.
     */
    public MVSmartCard() {
        this.__isset_bitfield = 0;
        this.optionals = new _Fields[] { _Fields.ICON, _Fields.BACKGROUND, _Fields.SUPPORT_URL, _Fields.CTA_TEXT };
    }

    /**
     * Setting the isset bit here means a false passed in still counts as a set value. The four
     * optional fields stay null.
     */
    public MVSmartCard(final String id, final String number, final String nickname, final boolean isPrimary) {
        this();
        this.id = id;
        this.number = number;
        this.nickname = nickname;
        this.isPrimary = isPrimary;
        this.setIsPrimaryIsSet();
    }

    /**
     * Copies field by field. Strings are shared, since they are immutable. Each image reference is
     * rebuilt through its own copy constructor, so the copy gets its own
     * MVImageReferenceWithParams object instead of sharing the original's reference.
     */
    public MVSmartCard(final MVSmartCard other) {
        this.__isset_bitfield = 0;
        this.optionals = new _Fields[] { _Fields.ICON, _Fields.BACKGROUND, _Fields.SUPPORT_URL, _Fields.CTA_TEXT };
        // Copying the whole byte carries the isPrimary isset bit across. isPrimary itself is
        // copied below without any check, because a primitive has no null state.
        this.__isset_bitfield = other.__isset_bitfield;
        if (other.hasId()) {
            this.id = other.id;
        }
        if (other.hasNumber()) {
            this.number = other.number;
        }
        if (other.hasNickname()) {
            this.nickname = other.nickname;
        }
        this.isPrimary = other.isPrimary;
        if (other.hasIcon()) {
            this.icon = new MVImageReferenceWithParams(other.icon);
        }
        if (other.hasBackground()) {
            this.background = new MVImageReferenceWithParams(other.background);
        }
        if (other.hasSupportUrl()) {
            this.supportUrl = other.supportUrl;
        }
        if (other.hasCtaText()) {
            this.ctaText = other.ctaText;
        }
    }

    @Override
    public final TBase deepCopy() {
        // Delegates to the copy constructor, so a deep copy follows the same presence rules as
        // that constructor.
        return new MVSmartCard(this);
    }

    public final boolean hasId() {
        return this.id != null;
    }

    public final boolean hasNumber() {
        return this.number != null;
    }

    public final boolean hasNickname() {
        return this.nickname != null;
    }

    /**
     * Bit 0 is clear after the no-arg constructor, readObject and clear(). It is set by the
     * four-argument constructor, both scheme readers when the value is present, and setFieldValue.
     */
    public final boolean isSetIsPrimary() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public final void setIsPrimaryIsSet() {
        // EncodingUtils.setBit returns an int, so the result is narrowed back to the byte field.
        // Only bit 0 is ever touched.
        this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 0, true);
    }

    public final boolean hasIcon() {
        return this.icon != null;
    }

    public final boolean hasBackground() {
        return this.background != null;
    }

    public final boolean hasSupportUrl() {
        return this.supportUrl != null;
    }

    public final boolean hasCtaText() {
        return this.ctaText != null;
    }

    @Override
    public final boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        // Anything that is not an MVSmartCard, including a subclass check failing, falls through
        // to the final return false.
        if (that instanceof MVSmartCard) {
            final MVSmartCard other = (MVSmartCard) that;
            final boolean this_present_id = this.hasId();
            final boolean that_present_id = other.hasId();
            if ((!this_present_id && !that_present_id) || (this_present_id && that_present_id && this.id.equals(other.id))) {
                final boolean this_present_number = this.hasNumber();
                final boolean that_present_number = other.hasNumber();
                if ((!this_present_number && !that_present_number) || (this_present_number && that_present_number && this.number.equals(other.number))) {
                    final boolean this_present_nickname = this.hasNickname();
                    final boolean that_present_nickname = other.hasNickname();
                    if ((!this_present_nickname && !that_present_nickname) || (this_present_nickname && that_present_nickname && this.nickname.equals(other.nickname))) {
                        if (this.isPrimary == other.isPrimary) {
                            final boolean this_present_icon = this.hasIcon();
                            final boolean that_present_icon = other.hasIcon();
                            if ((!this_present_icon && !that_present_icon) || (this_present_icon && that_present_icon && this.icon.equals(other.icon))) {
                                final boolean this_present_background = this.hasBackground();
                                final boolean that_present_background = other.hasBackground();
                                if ((!this_present_background && !that_present_background) || (this_present_background && that_present_background && this.background.equals(other.background))) {
                                    final boolean this_present_supportUrl = this.hasSupportUrl();
                                    final boolean that_present_supportUrl = other.hasSupportUrl();
                                    if ((!this_present_supportUrl && !that_present_supportUrl) || (this_present_supportUrl && that_present_supportUrl && this.supportUrl.equals(other.supportUrl))) {
                                        final boolean this_present_ctaText = this.hasCtaText();
                                        final boolean that_present_ctaText = other.hasCtaText();
                                        // ctaText is the last field, so reaching this point means
                                        // all seven earlier fields already matched. Equality then
                                        // depends only on ctaText.
                                        if (!this_present_ctaText && !that_present_ctaText) {
                                            return true;
                                        }
                                        if (this_present_ctaText && that_present_ctaText && this.ctaText.equals(other.ctaText)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final HashCodeBuilder builder = new HashCodeBuilder();
        final boolean present_id = this.hasId();
        builder.append(present_id);
        if (present_id) {
            builder.append(this.id);
        }
        final boolean present_number = this.hasNumber();
        builder.append(present_number);
        if (present_number) {
            builder.append(this.number);
        }
        final boolean present_nickname = this.hasNickname();
        builder.append(present_nickname);
        if (present_nickname) {
            builder.append(this.nickname);
        }
        // isPrimary is always treated as present here, matching equals, which compares it by value
        // without looking at the isset bit.
        final boolean present_isPrimary = true;
        builder.append(present_isPrimary);
        builder.append(this.isPrimary);
        final boolean present_icon = this.hasIcon();
        builder.append(present_icon);
        if (present_icon) {
            builder.append(this.icon);
        }
        final boolean present_background = this.hasBackground();
        builder.append(present_background);
        if (present_background) {
            builder.append(this.background);
        }
        final boolean present_supportUrl = this.hasSupportUrl();
        builder.append(present_supportUrl);
        if (present_supportUrl) {
            builder.append(this.supportUrl);
        }
        final boolean present_ctaText = this.hasCtaText();
        builder.append(present_ctaText);
        if (present_ctaText) {
            builder.append(this.ctaText);
        }
        return builder.total;
    }

    @Override
    public final int compareTo(final Object o) {
        final MVSmartCard other = (MVSmartCard) o;
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        // For each field, presence is compared first. Boolean orders false before true, so an
        // absent field sorts first. For example, a card with no id against one with id "a" returns
        // a negative value before any values are compared.
        lastComparison = Boolean.valueOf(this.hasId()).compareTo(other.hasId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasId()) {
            lastComparison = this.id.compareTo(other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasNumber()).compareTo(other.hasNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasNumber()) {
            lastComparison = this.number.compareTo(other.number);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasNickname()).compareTo(other.hasNickname());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasNickname()) {
            lastComparison = this.nickname.compareTo(other.nickname);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Here presence is the isset bit, not the value. A card whose isPrimary was never set
        // sorts before one where it was set, whatever the two boolean values are.
        lastComparison = Boolean.valueOf(this.isSetIsPrimary()).compareTo(other.isSetIsPrimary());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSetIsPrimary()) {
            // Orders false before true.
            lastComparison = TBaseHelper.compareTo(this.isPrimary, other.isPrimary);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasIcon()).compareTo(other.hasIcon());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasIcon()) {
            // Delegates to the image reference's own ordering, and does so only when both sides
            // have an icon, because the presence comparison above has already returned otherwise.
            lastComparison = this.icon.compareTo(other.icon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasBackground()).compareTo(other.hasBackground());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasBackground()) {
            lastComparison = this.background.compareTo(other.background);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasSupportUrl()).compareTo(other.hasSupportUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasSupportUrl()) {
            lastComparison = this.supportUrl.compareTo(other.supportUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasCtaText()).compareTo(other.hasCtaText());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasCtaText()) {
            lastComparison = this.ctaText.compareTo(other.ctaText);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public final void read(final TProtocol iprot) throws TException {
        // Picks the scheme registered for the class iprot.getScheme() returns. Only the standard
        // and tuple bases are in schemes; any other key yields a null factory and a
        // NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public final void write(final TProtocol oprot) throws TException {
        // Dispatches the same way as read, so the protocol's scheme type decides between tagged
        // and tuple output.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("MVSmartCard(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        }
        else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("number:");
        if (this.number == null) {
            sb.append("null");
        }
        else {
            sb.append(this.number);
        }
        sb.append(", ");
        sb.append("nickname:");
        if (this.nickname == null) {
            sb.append("null");
        }
        else {
            sb.append(this.nickname);
        }
        sb.append(", ");
        sb.append("isPrimary:");
        sb.append(this.isPrimary);
        if (this.hasIcon()) {
            sb.append(", ");
            sb.append("icon:");
            if (this.icon == null) {
                sb.append("null");
            }
            else {
                sb.append(this.icon);
            }
        }
        if (this.hasBackground()) {
            sb.append(", ");
            sb.append("background:");
            if (this.background == null) {
                sb.append("null");
            }
            else {
                sb.append(this.background);
            }
        }
        if (this.hasSupportUrl()) {
            sb.append(", ");
            sb.append("supportUrl:");
            if (this.supportUrl == null) {
                sb.append("null");
            }
            else {
                sb.append(this.supportUrl);
            }
        }
        if (this.hasCtaText()) {
            sb.append(", ");
            sb.append("ctaText:");
            if (this.ctaText == null) {
                sb.append("null");
            }
            else {
                sb.append(this.ctaText);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * This is the Java serialization hook. It writes the Thrift compact encoding onto the object
     * stream instead of default field serialization. TException is wrapped because the hook may
     * only throw IOException.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's constructors. The isset byte is therefore
     * zeroed first, so bit 0 reflects only what the stream carries before the compact-protocol
     * read fills the fields.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bitfield = 0;
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }

    public static final class StandardSchemeFactory implements SchemeFactory
    {
        @Override
        public final IScheme getScheme() {
            // Each call returns a new scheme. The scheme keeps no state of its own, and all data
            // lives in the struct passed to it.
            return new StandardScheme();
        }
    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {
        @Override
        public final void read(final TProtocol iprot, final TBase base) throws TException {
            final MVSmartCard struct = (MVSmartCard) base;
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: {
                        if (schemeField.type == 11) {
                            struct.id = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 2: {
                        if (schemeField.type == 11) {
                            struct.number = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 3: {
                        if (schemeField.type == 11) {
                            struct.nickname = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 4: {
                        if (schemeField.type == 2) {
                            // The isset bit is set right after the value is read, so even a false
                            // read from the wire counts as present.
                            struct.isPrimary = iprot.readBool();
                            struct.setIsPrimaryIsSet();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 5: {
                        // A new image reference is created and then reads its own nested struct
                        // from the same protocol, which advances the stream past it.
                        if (schemeField.type == 12) {
                            (struct.icon = new MVImageReferenceWithParams()).read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 6: {
                        if (schemeField.type == 12) {
                            (struct.background = new MVImageReferenceWithParams()).read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 7: {
                        if (schemeField.type == 11) {
                            struct.supportUrl = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 8: {
                        if (schemeField.type == 11) {
                            struct.ctaText = iprot.readString();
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
                // Called for every field, skipped ones included, so the protocol's field framing
                // stays balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            final MVImageReferenceWithParams icon = struct.icon;
        }

        @Override
        public final void write(final TProtocol oprot, final TBase base) throws TException {
            final MVSmartCard struct = (MVSmartCard) base;
            final MVImageReferenceWithParams icon = struct.icon;
            final TField idField = MVSmartCard.ID_FIELD_DESC;
            oprot.writeStructBegin(null);
            if (struct.id != null) {
                oprot.writeFieldBegin(MVSmartCard.ID_FIELD_DESC);
                oprot.writeString(struct.id);
                oprot.writeFieldEnd();
            }
            if (struct.number != null) {
                oprot.writeFieldBegin(MVSmartCard.NUMBER_FIELD_DESC);
                oprot.writeString(struct.number);
                oprot.writeFieldEnd();
            }
            if (struct.nickname != null) {
                oprot.writeFieldBegin(MVSmartCard.NICKNAME_FIELD_DESC);
                oprot.writeString(struct.nickname);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(MVSmartCard.IS_PRIMARY_FIELD_DESC);
            oprot.writeBool(struct.isPrimary);
            oprot.writeFieldEnd();
            if (struct.icon != null && struct.hasIcon()) {
                oprot.writeFieldBegin(MVSmartCard.ICON_FIELD_DESC);
                struct.icon.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.background != null && struct.hasBackground()) {
                oprot.writeFieldBegin(MVSmartCard.BACKGROUND_FIELD_DESC);
                struct.background.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.supportUrl != null && struct.hasSupportUrl()) {
                oprot.writeFieldBegin(MVSmartCard.SUPPORT_URL_FIELD_DESC);
                oprot.writeString(struct.supportUrl);
                oprot.writeFieldEnd();
            }
            if (struct.ctaText != null && struct.hasCtaText()) {
                oprot.writeFieldBegin(MVSmartCard.CTA_TEXT_FIELD_DESC);
                oprot.writeString(struct.ctaText);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the read loop in the standard reader; without it the
            // reader would treat the following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory implements SchemeFactory
    {
        @Override
        public final IScheme getScheme() {
            // Like the standard factory, it returns a new stateless scheme on each call.
            return new TupleScheme();
        }
    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {
        @Override
        public final void write(final TProtocol prot, final TBase base) throws TException {
            final MVSmartCard struct = (MVSmartCard) base;
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            // One presence bit per field, in field order
            final BitSet optionals = new BitSet();
            if (struct.hasId()) {
                optionals.set(0);
            }
            if (struct.hasNumber()) {
                optionals.set(1);
            }
            if (struct.hasNickname()) {
                optionals.set(2);
            }
            if (struct.isSetIsPrimary()) {
                optionals.set(3);
            }
            if (struct.hasIcon()) {
                optionals.set(4);
            }
            if (struct.hasBackground()) {
                optionals.set(5);
            }
            if (struct.hasSupportUrl()) {
                optionals.set(6);
            }
            if (struct.hasCtaText()) {
                optionals.set(7);
            }
            // Eight bits cover all eight fields. For a card with only id, number and isPrimary
            // set, bits 0, 1 and 3 are set.
            oprot.writeBitSet(optionals, 8);
            if (struct.hasId()) {
                oprot.writeString(struct.id);
            }
            if (struct.hasNumber()) {
                oprot.writeString(struct.number);
            }
            if (struct.hasNickname()) {
                oprot.writeString(struct.nickname);
            }
            // Unlike the standard scheme, isPrimary is written here only when its isset bit is
            // set, so an unset flag stays unset after a tuple round trip.
            if (struct.isSetIsPrimary()) {
                oprot.writeBool(struct.isPrimary);
            }
            if (struct.hasIcon()) {
                struct.icon.write(oprot);
            }
            if (struct.hasBackground()) {
                struct.background.write(oprot);
            }
            if (struct.hasSupportUrl()) {
                oprot.writeString(struct.supportUrl);
            }
            if (struct.hasCtaText()) {
                oprot.writeString(struct.ctaText);
            }
        }

        @Override
        public final void read(final TProtocol prot, final TBase base) throws TException {
            final MVSmartCard struct = (MVSmartCard) base;
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            final BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                struct.id = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.number = iprot.readString();
            }
            if (incoming.get(2)) {
                struct.nickname = iprot.readString();
            }
            if (incoming.get(3)) {
                struct.isPrimary = iprot.readBool();
                // Marks isPrimary as present, matching the writer, which only sends it when the
                // bit was set.
                struct.setIsPrimaryIsSet();
            }
            if (incoming.get(4)) {
                (struct.icon = new MVImageReferenceWithParams()).read(iprot);
            }
            if (incoming.get(5)) {
                (struct.background = new MVImageReferenceWithParams()).read(iprot);
            }
            if (incoming.get(6)) {
                struct.supportUrl = iprot.readString();
            }
            if (incoming.get(7)) {
                struct.ctaText = iprot.readString();
            }
        }
    }

    /**
     * Links each field's Thrift id and name to a constant. The generic TBase accessors at the end
     * of the class switch on these constants.
     */
    public enum _Fields implements TFieldIdEnum
    {
        ID((short)1, "id"),
        NUMBER((short)2, "number"),
        NICKNAME((short)3, "nickname"),
        IS_PRIMARY((short)4, "isPrimary"),
        ICON((short)5, "icon"),
        BACKGROUND((short)6, "background"),
        SUPPORT_URL((short)7, "supportUrl"),
        CTA_TEXT((short)8, "ctaText");

        /**
         * Filled in the static block at the end of the enum, from each constant's field name.
         */
        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id outside 1 to 8, which is how fieldForId reports an unknown
         * field.
         */
        public static _Fields findByThriftId(final int fieldId) {
            switch (fieldId) {
                case 1: {
                    return _Fields.ID;
                }
                case 2: {
                    return _Fields.NUMBER;
                }
                case 3: {
                    return _Fields.NICKNAME;
                }
                case 4: {
                    return _Fields.IS_PRIMARY;
                }
                case 5: {
                    return _Fields.ICON;
                }
                case 6: {
                    return _Fields.BACKGROUND;
                }
                case 7: {
                    return _Fields.SUPPORT_URL;
                }
                case 8: {
                    return _Fields.CTA_TEXT;
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * For callers that need a field to exist. An unknown id raises IllegalArgumentException
         * instead of returning null.
         */
        public static _Fields findByThriftIdOrThrow(final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Matches the exact field name and returns null for an unknown name.
         */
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
            byName = new HashMap<String, _Fields>();
            // EnumSet.allOf visits all eight constants, so every field name maps to exactly one
            // constant.
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                _Fields.byName.put(field.getFieldName(), field);
            }
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id, as findByThriftId does.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ID: return this.id != null;
            case NUMBER: return this.number != null;
            case NICKNAME: return this.nickname != null;
            case IS_PRIMARY: return isSetIsPrimary();
            case ICON: return this.icon != null;
            case BACKGROUND: return this.background != null;
            case SUPPORT_URL: return this.supportUrl != null;
            case CTA_TEXT: return this.ctaText != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ID: return this.id;
            case NUMBER: return this.number;
            case NICKNAME: return this.nickname;
            // The primitive is autoboxed to a Boolean. It is returned even when the isset bit is
            // clear, in which case it is the default false.
            case IS_PRIMARY: return this.isPrimary;
            case ICON: return this.icon;
            case BACKGROUND: return this.background;
            case SUPPORT_URL: return this.supportUrl;
            case CTA_TEXT: return this.ctaText;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ID: this.id = (String) value; break;
            case NUMBER: this.number = (String) value; break;
            case NICKNAME: this.nickname = (String) value; break;
            case IS_PRIMARY: this.isPrimary = (Boolean) value; setIsPrimaryIsSet(); break;
            case ICON: this.icon = (MVImageReferenceWithParams) value; break;
            case BACKGROUND: this.background = (MVImageReferenceWithParams) value; break;
            case SUPPORT_URL: this.supportUrl = (String) value; break;
            case CTA_TEXT: this.ctaText = (String) value; break;
        }
    }

    @Override
    public void clear() {
        this.id = null;
        this.number = null;
        this.nickname = null;
        this.isPrimary = false;
        this.icon = null;
        this.background = null;
        this.supportUrl = null;
        this.ctaText = null;
        this.__isset_bitfield = 0;
    }
}
