/*
 * Holds the title, subtitle, optional image and two optional button texts of one confirmation
 * prompt as a Thrift struct, and moves it over the wire in either of two encodings. read and write
 * look up a scheme factory in SCHEMES by the protocol's scheme class, so a TTupleProtocol goes
 * through TupleScheme and other protocols, such as compact or binary, go through StandardScheme. A
 * field counts as set exactly when it is non-null, and the has methods, equals, hashCode,
 * compareTo, the copy constructor and both schemes all rely on that one rule. Java serialization
 * uses the same Thrift path with the compact protocol. _Fields and META_DATA_MAP give the generic
 * TBase accessors and Thrift reflection each field's name, id and requirement level.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import com.telmezo.cytadex.protocol.common.MVImageReferenceWithParams;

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

public class MVMissingTicketActivationConfirmationInstructions implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Built once in the static block and wrapped unmodifiable; it is also registered with
     * FieldMetaData so that reflective Thrift lookups by class find this same map.
     */
    public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
    /**
     * Type byte 11 is Thrift's string type and 12 its struct type; the short is the field id
     * written on the wire, which must stay 1 to 5 in step with _Fields and both schemes.
     */
    public static final TField TITLE_FIELD_DESC = new TField("title", (byte)11, (short)1);
    public static final TField SUBTITLE_FIELD_DESC = new TField("subtitle", (byte)11, (short)2);
    public static final TField IMAGE_FIELD_DESC = new TField("image", (byte)12, (short)3);
    public static final TField POSITIVE_TEXT_FIELD_DESC = new TField("positiveText", (byte)11, (short)4);
    public static final TField NEGATIVE_TEXT_FIELD_DESC = new TField("negativeText", (byte)11, (short)5);
    /**
     * Keyed by scheme class, valued by factory; read and write fetch from it with the protocol's
     * getScheme(), so only the standard and tuple scheme classes registered below are handled, and
     * any other class gets null back and the call fails with a NullPointerException.
     */
    public static final HashMap SCHEMES;
    private _Fields[] optionals = { _Fields.IMAGE, _Fields.POSITIVE_TEXT, _Fields.NEGATIVE_TEXT };
    
    /**
     * The schemes read and write these public fields directly; assigning null to any of them marks
     * it absent for every method here.
     */
    public MVImageReferenceWithParams image;
    public String negativeText;
    public String positiveText;
    public String subtitle;
    public String title;
    
    static {
        SCHEMES = new HashMap();
        MVMissingTicketActivationConfirmationInstructions.SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        MVMissingTicketActivationConfirmationInstructions.SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        EnumMap<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement byte 3 is Thrift's default level, used for title and subtitle, and 2 is the
        // optional level, used for the other three; neither scheme enforces either level, and both
        // accept a struct with every field missing.
        tmpMap.put(_Fields.TITLE, new FieldMetaData("title", (byte)3, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.SUBTITLE, new FieldMetaData("subtitle", (byte)3, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.IMAGE, new FieldMetaData("image", (byte)2, new StructMetaData((byte) 12, MVImageReferenceWithParams.class)));
        tmpMap.put(_Fields.POSITIVE_TEXT, new FieldMetaData("positiveText", (byte)2, new FieldValueMetaData((byte)11, false)));
        tmpMap.put(_Fields.NEGATIVE_TEXT, new FieldMetaData("negativeText", (byte)2, new FieldValueMetaData((byte)11, false)));
        // The assignment inside the call sets the final META_DATA_MAP exactly once, before the map
        // is registered.
        FieldMetaData.addStructMetaDataMap(MVMissingTicketActivationConfirmationInstructions.class, META_DATA_MAP = Collections.unmodifiableMap(tmpMap));
    }
    
    public MVMissingTicketActivationConfirmationInstructions() {
    }
    
    /**
     * Sets only the two texts; image, positiveText and negativeText stay null and so count as
     * absent.
     */
    public MVMissingTicketActivationConfirmationInstructions(final String title, final String subtitle) {
        this();
        this.title = title;
        this.subtitle = subtitle;
    }
    
    /**
     * Copies only set fields, so absent ones stay null; strings are shared because they are
     * immutable, while the image is rebuilt through its own copy constructor so the copy and the
     * source do not hold the same image object.
     */
    public MVMissingTicketActivationConfirmationInstructions(final MVMissingTicketActivationConfirmationInstructions other) {
        if (other.hasTitle()) {
            this.title = other.title;
        }
        if (other.hasSubtitle()) {
            this.subtitle = other.subtitle;
        }
        if (other.hasImage()) {
            this.image = new MVImageReferenceWithParams(other.image);
        }
        if (other.hasPositiveText()) {
            this.positiveText = other.positiveText;
        }
        if (other.hasNegativeText()) {
            this.negativeText = other.negativeText;
        }
    }
    
    /**
     * Java deserialization hook that reads the whole state back as Thrift compact encoding from
     * the object stream instead of using default field serialization; a TException is rewrapped as
     * IOException because this hook may only throw the latter.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    /**
     * Mirror of readObject; both must use the same protocol or a serialized object cannot be read
     * back.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch (TException te) {
            throw new IOException(te);
        }
    }
    
    @Override
    public final int compareTo(final Object o) {
        // The cast throws ClassCastException for an object of an unrelated type.
        final MVMissingTicketActivationConfirmationInstructions other = (MVMissingTicketActivationConfirmationInstructions)o;
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // before any field is looked at.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        // Each field is compared first on presence and then on value, in id order, and the first
        // difference wins. Boolean false sorts before true, so an absent field sorts first: with
        // this.title null and other.title "A", the result is false.compareTo(true), which is -1,
        // and the null string is never touched.
        lastComparison = Boolean.valueOf(this.hasTitle()).compareTo(other.hasTitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only reached when both sides have the field, so neither title is null here.
        if (this.hasTitle()) {
            lastComparison = this.title.compareTo(other.title);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasSubtitle()).compareTo(other.hasSubtitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasSubtitle()) {
            lastComparison = this.subtitle.compareTo(other.subtitle);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasImage()).compareTo(other.hasImage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasImage()) {
            // Delegates to the image's own ordering to decide how two present images rank.
            lastComparison = this.image.compareTo(other.image);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasPositiveText()).compareTo(other.hasPositiveText());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasPositiveText()) {
            lastComparison = this.positiveText.compareTo(other.positiveText);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.hasNegativeText()).compareTo(other.hasNegativeText());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.hasNegativeText()) {
            lastComparison = this.negativeText.compareTo(other.negativeText);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }
    
    @Override
    public final TBase deepCopy() {
        // Deep only as far as the copy constructor goes: the strings are shared and the image is
        // copied.
        return new MVMissingTicketActivationConfirmationInstructions(this);
    }
    
    @Override
    public final boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        // instanceof also admits subclasses, unlike compareTo, which separates classes by name.
        if (!(that instanceof MVMissingTicketActivationConfirmationInstructions)) {
            return false;
        }
        final MVMissingTicketActivationConfirmationInstructions other = (MVMissingTicketActivationConfirmationInstructions)that;
        final boolean thisPresentTitle = this.hasTitle();
        final boolean thatPresentTitle = other.hasTitle();
        // A field absent on both sides counts as equal and is skipped, and a field absent on
        // exactly one side makes the objects unequal; values are compared only when both are set,
        // so equals never calls a method on null.
        if (thisPresentTitle || thatPresentTitle) {
            if (!thisPresentTitle || !thatPresentTitle) {
                return false;
            }
            if (!this.title.equals(other.title)) {
                return false;
            }
        }
        final boolean thisPresentSubtitle = this.hasSubtitle();
        final boolean thatPresentSubtitle = other.hasSubtitle();
        if (thisPresentSubtitle || thatPresentSubtitle) {
            if (!thisPresentSubtitle || !thatPresentSubtitle) {
                return false;
            }
            if (!this.subtitle.equals(other.subtitle)) {
                return false;
            }
        }
        final boolean thisPresentImage = this.hasImage();
        final boolean thatPresentImage = other.hasImage();
        if (thisPresentImage || thatPresentImage) {
            if (!thisPresentImage || !thatPresentImage) {
                return false;
            }
            if (!this.image.equals(other.image)) {
                return false;
            }
        }
        final boolean thisPresentPositiveText = this.hasPositiveText();
        final boolean thatPresentPositiveText = other.hasPositiveText();
        if (thisPresentPositiveText || thatPresentPositiveText) {
            if (!thisPresentPositiveText || !thatPresentPositiveText) {
                return false;
            }
            if (!this.positiveText.equals(other.positiveText)) {
                return false;
            }
        }
        final boolean thisPresentNegativeText = this.hasNegativeText();
        final boolean thatPresentNegativeText = other.hasNegativeText();
        if (thisPresentNegativeText || thatPresentNegativeText) {
            if (!thisPresentNegativeText || !thatPresentNegativeText) {
                return false;
            }
            if (!this.negativeText.equals(other.negativeText)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Appends each field's presence flag before its value, in the same id order that equals
        // checks, so objects that equals calls equal feed the builder the same sequence; an absent
        // field contributes only its false flag.
        final hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();
        final boolean presentTitle = this.hasTitle();
        builder.append(presentTitle);
        if (presentTitle) {
            builder.append(this.title);
        }
        final boolean presentSubtitle = this.hasSubtitle();
        builder.append(presentSubtitle);
        if (presentSubtitle) {
            builder.append(this.subtitle);
        }
        final boolean presentImage = this.hasImage();
        builder.append(presentImage);
        if (presentImage) {
            builder.append(this.image);
        }
        final boolean presentPositiveText = this.hasPositiveText();
        builder.append(presentPositiveText);
        if (presentPositiveText) {
            builder.append(this.positiveText);
        }
        final boolean presentNegativeText = this.hasNegativeText();
        builder.append(presentNegativeText);
        if (presentNegativeText) {
            builder.append(this.negativeText);
        }
        return builder.total;
    }
    
    /**
     * Presence test shared by equals, hashCode, compareTo, toString and the tuple scheme; there is
     * no separate isset bit, so null and unset mean the same thing.
     */
    public final boolean hasImage() {
        return this.image != null;
    }
    
    public final boolean hasNegativeText() {
        return this.negativeText != null;
    }
    
    public final boolean hasPositiveText() {
        return this.positiveText != null;
    }
    
    public final boolean hasSubtitle() {
        return this.subtitle != null;
    }
    
    public final boolean hasTitle() {
        return this.title != null;
    }
    
    /**
     * Dispatches to the scheme that matches the protocol; fields missing from the input keep
     * whatever values this object already held, so call clear first when reusing an instance.
     */
    @Override
    public final void read(final TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)MVMissingTicketActivationConfirmationInstructions.SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Title and subtitle are always printed, as "null" when absent, while the three optional
        // fields appear only when set; with only title "A" set, the result is
        // "MVMissingTicketActivationConfirmationInstructions(title:A, subtitle:null)".
        sb.append("MVMissingTicketActivationConfirmationInstructions(");
        sb.append("title:");
        if (this.title == null) {
            sb.append("null");
        }
        else {
            sb.append(this.title);
        }
        sb.append(", ");
        sb.append("subtitle:");
        if (this.subtitle == null) {
            sb.append("null");
        }
        else {
            sb.append(this.subtitle);
        }
        if (this.hasImage()) {
            sb.append(", ");
            sb.append("image:");
            if (this.image == null) {
                sb.append("null");
            }
            else {
                sb.append(this.image);
            }
        }
        if (this.hasPositiveText()) {
            sb.append(", ");
            sb.append("positiveText:");
            if (this.positiveText == null) {
                sb.append("null");
            }
            else {
                sb.append(this.positiveText);
            }
        }
        if (this.hasNegativeText()) {
            sb.append(", ");
            sb.append("negativeText:");
            if (this.negativeText == null) {
                sb.append("null");
            }
            else {
                sb.append(this.negativeText);
            }
        }
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * Same dispatch as read; which scheme runs depends only on the protocol object passed in.
     */
    @Override
    public final void write(final TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory)MVMissingTicketActivationConfirmationInstructions.SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }
    
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme
    {
        @Override
        public final void read(final TProtocol iprot, final TBase base) throws TException {
            final MVMissingTicketActivationConfirmationInstructions struct = (MVMissingTicketActivationConfirmationInstructions)base;
            // Reads fields in whatever order the stream gives them until the stop marker, type 0,
            // ends the struct.
            iprot.readStructBegin();
            while (true) {
                final TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // A known id with the expected type is stored. A known id with any other type, and
                // any unknown id, is skipped with TProtocolUtil.skip, so data from a peer with
                // more or different fields can still be read.
                switch (schemeField.id) {
                    case 1: {
                        if (schemeField.type == 11) {
                            struct.title = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 2: {
                        if (schemeField.type == 11) {
                            struct.subtitle = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 3: {
                        // A fresh image is allocated and filled in place; an image this object
                        // already held is replaced, not merged.
                        if (schemeField.type == 12) {
                            (struct.image = new MVImageReferenceWithParams()).read(iprot);
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 4: {
                        if (schemeField.type == 11) {
                            struct.positiveText = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    case 5: {
                        if (schemeField.type == 11) {
                            struct.negativeText = iprot.readString();
                            break;
                        }
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    }
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // readFieldEnd must follow every field, whether read or skipped, to keep the
                // protocol's state in step.
                iprot.readFieldEnd();
            }
            // No presence check runs after the loop, so a struct missing title or subtitle is
            // accepted as it is.
            iprot.readStructEnd();
        }
        
        @Override
        public final void write(final TProtocol oprot, final TBase base) throws TException {
            final MVMissingTicketActivationConfirmationInstructions struct = (MVMissingTicketActivationConfirmationInstructions)base;
            // Null is passed as the struct name. Fields are written in id order 1 to 5 and absent
            // ones are left out entirely.
            oprot.writeStructBegin(null);
            if (struct.title != null) {
                oprot.writeFieldBegin(MVMissingTicketActivationConfirmationInstructions.TITLE_FIELD_DESC);
                oprot.writeString(struct.title);
                oprot.writeFieldEnd();
            }
            if (struct.subtitle != null) {
                oprot.writeFieldBegin(MVMissingTicketActivationConfirmationInstructions.SUBTITLE_FIELD_DESC);
                oprot.writeString(struct.subtitle);
                oprot.writeFieldEnd();
            }
            if (struct.image != null && struct.hasImage()) {
                oprot.writeFieldBegin(MVMissingTicketActivationConfirmationInstructions.IMAGE_FIELD_DESC);
                struct.image.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.positiveText != null && struct.hasPositiveText()) {
                oprot.writeFieldBegin(MVMissingTicketActivationConfirmationInstructions.POSITIVE_TEXT_FIELD_DESC);
                oprot.writeString(struct.positiveText);
                oprot.writeFieldEnd();
            }
            if (struct.negativeText != null && struct.hasNegativeText()) {
                oprot.writeFieldBegin(MVMissingTicketActivationConfirmationInstructions.NEGATIVE_TEXT_FIELD_DESC);
                oprot.writeString(struct.negativeText);
                oprot.writeFieldEnd();
            }
            // The stop marker is what breaks the reader's loop; without it the reader would go on
            // into whatever bytes follow.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory
    {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            // Returns a new scheme object on every call.
            return new StandardScheme();
        }
    }
    
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme
    {
        @Override
        public final void read(final TProtocol prot, final TBase base) throws TException {
            final MVMissingTicketActivationConfirmationInstructions struct = (MVMissingTicketActivationConfirmationInstructions)base;
            final TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width 5 and each bit position must match TupleScheme.write exactly. The tuple
            // encoding carries no field ids or types, so bit n here means the nth value written
            // there. A new field needs a new bit at the end on both sides, or peers misread every
            // later value.
            final BitSet incoming = iprot.readBitSet(5);
            // A clear bit leaves the field as it was, so reading into a reused object keeps old
            // values for absent fields unless clear runs first.
            if (incoming.get(0)) {
                struct.title = iprot.readString();
            }
            if (incoming.get(1)) {
                struct.subtitle = iprot.readString();
            }
            // The image reads itself with the same tuple protocol, nested in place, and replaces
            // any image this object held.
            if (incoming.get(2)) {
                (struct.image = new MVImageReferenceWithParams()).read(iprot);
            }
            if (incoming.get(3)) {
                struct.positiveText = iprot.readString();
            }
            if (incoming.get(4)) {
                struct.negativeText = iprot.readString();
            }
        }
        
        @Override
        public final void write(final TProtocol prot, final TBase base) throws TException {
            final MVMissingTicketActivationConfirmationInstructions struct = (MVMissingTicketActivationConfirmationInstructions)base;
            final TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit n is set when the nth field in id order is present; with title and positiveText
            // set, bits 0 and 3 are set, the five-bit set is written, and exactly two strings
            // follow, title first.
            final BitSet optionals = new BitSet();
            if (struct.hasTitle()) {
                optionals.set(0);
            }
            if (struct.hasSubtitle()) {
                optionals.set(1);
            }
            if (struct.hasImage()) {
                optionals.set(2);
            }
            if (struct.hasPositiveText()) {
                optionals.set(3);
            }
            if (struct.hasNegativeText()) {
                optionals.set(4);
            }
            oprot.writeBitSet(optionals, 5);
            // Values follow in the same order as the bits and only for set fields; absent fields
            // take no bytes at all, which is why the reader depends on the bit set to know what
            // comes next.
            if (struct.hasTitle()) {
                oprot.writeString(struct.title);
            }
            if (struct.hasSubtitle()) {
                oprot.writeString(struct.subtitle);
            }
            // The image writes itself with the same tuple protocol, so its own tuple layout is
            // nested here.
            if (struct.hasImage()) {
                struct.image.write(oprot);
            }
            if (struct.hasPositiveText()) {
                oprot.writeString(struct.positiveText);
            }
            if (struct.hasNegativeText()) {
                oprot.writeString(struct.negativeText);
            }
        }
    }
    
    public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory
    {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            // Returns a new scheme object on every call, like the standard factory.
            return new TupleScheme();
        }
    }
    
    /**
     * Ties each field's Thrift id to its wire name; the ids must agree with the TField
     * descriptors, both schemes and META_DATA_MAP.
     */
    public enum _Fields implements TFieldIdEnum
    {
        TITLE((short)1, "title"), 
        SUBTITLE((short)2, "subtitle"), 
        IMAGE((short)3, "image"), 
        POSITIVE_TEXT((short)4, "positiveText"), 
        NEGATIVE_TEXT((short)5, "negativeText");
        
        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;
        
        static {
            // Filled once from every constant when the enum class initializes, keyed by the wire
            // name such as "positiveText", not by the constant name POSITIVE_TEXT.
            byName = new HashMap<String, _Fields>();
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                _Fields.byName.put(field.getFieldName(), field);
            }
        }
        
        private _Fields(final short thriftId, final String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }
        
        public static _Fields findByName(final String name) {
            // Returns null for a name that matches no field.
            return _Fields.byName.get(name);
        }
        
        public static _Fields findByThriftId(final int fieldId) {
            // Ids outside 1 to 5 give null, which fieldForId passes on unchanged.
            switch (fieldId) {
                case 1: {
                    return TITLE;
                }
                case 2: {
                    return SUBTITLE;
                }
                case 3: {
                    return IMAGE;
                }
                case 4: {
                    return POSITIVE_TEXT;
                }
                case 5: {
                    return NEGATIVE_TEXT;
                }
                default: {
                    return null;
                }
            }
        }
        
        public static _Fields findByThriftIdOrThrow(final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                // For example, findByThriftIdOrThrow(6) finds no constant and throws with the
                // message "Field 6 doesn't exist!".
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }
        
        public String getFieldName() {
            return this._fieldName;
        }
        
        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        // Same presence rule as the has methods.
        switch ((_Fields) field) {
            case TITLE: return this.title != null;
            case SUBTITLE: return this.subtitle != null;
            case IMAGE: return this.image != null;
            case POSITIVE_TEXT: return this.positiveText != null;
            case NEGATIVE_TEXT: return this.negativeText != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        // Returns the raw field, so an absent field comes back as null.
        switch ((_Fields) field) {
            case TITLE: return this.title;
            case SUBTITLE: return this.subtitle;
            case IMAGE: return this.image;
            case POSITIVE_TEXT: return this.positiveText;
            case NEGATIVE_TEXT: return this.negativeText;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // The value is cast to the field's type, so a value of the wrong type throws
        // ClassCastException; passing null clears the field.
        switch ((_Fields) field) {
            case TITLE: this.title = (String) value; break;
            case SUBTITLE: this.subtitle = (String) value; break;
            case IMAGE: this.image = (MVImageReferenceWithParams) value; break;
            case POSITIVE_TEXT: this.positiveText = (String) value; break;
            case NEGATIVE_TEXT: this.negativeText = (String) value; break;
        }
    }

    @Override
    public void clear() {
        // Afterwards every has method returns false, a standard write emits only the stop marker,
        // and a tuple write emits only an all-clear bit set.
        this.title = null;
        this.subtitle = null;
        this.image = null;
        this.positiveText = null;
        this.negativeText = null;
    }
}
