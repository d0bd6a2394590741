/*
 * Holds the five optional string fields of a ticket customer-care request and moves them through
 * Apache Thrift. The read and write methods pick a scheme from the protocol in use. The standard
 * scheme tags each set field with its id and type and skips unknown fields when reading. The tuple
 * scheme sends a five-bit presence mask followed by the set values in a fixed order. Throughout, a
 * null field means unset: equals, hashCode, compareTo, the schemes and the generic accessors all
 * test presence this way and walk the fields in id order 1 to 5. Java serialization reuses the
 * compact protocol.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.SchemeFactory;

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

/**
 * Every field is public and is assigned directly by the schemes, the constructors and
 * setFieldValue, so there is no setter logic to keep in step. Presence is nothing more than
 * nullness.
 */
public class MVTicketCustomerCareRequest implements TBase, Serializable, Cloneable, Comparable {

    /**
     * Each descriptor holds the wire name, the type tag 11 (Thrift's string type) and the field
     * id. The standard scheme writes these as they are, so an id here must match the case in
     * StandardScheme.read, the _Fields constant and findByThriftId.
     */
    public static final TField TICKET_ID_FIELD_DESC = new TField(
                    "ticketId",
                    (byte) 11,
                    (short) 1);
    public static final TField REQUEST_CONTEXT_FIELD_DESC = new TField(
                    "requestContext",
                    (byte) 11,
                    (short) 2);
    public static final TField RESPONSE_EMAIL_FIELD_DESC = new TField(
                    "responseEmail",
                    (byte) 11,
                    (short) 3);
    public static final TField SELECTED_CATEGORY_FIELD_DESC = new TField(
                    "selectedCategory",
                    (byte) 11,
                    (short) 4);
    public static final TField COMMENT_FIELD_DESC = new TField(
                    "comment",
                    (byte) 11,
                    (short) 5);
    /**
     * Keyed by the scheme class that a protocol reports from getScheme(). The map is raw, so read
     * and write cast the looked-up value to SchemeFactory. Only the two classes registered below
     * can be found.
     */
    public static final HashMap schemeFactories = new HashMap();

    static {
        schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Filled once in the static block below and wrapped as unmodifiable, so callers can read it
     * but not change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Byte 3 is Thrift's default requirement level, meaning neither required nor optional. The
        // value metadata repeats type 11, the string type, with no typedef.
        java.util.EnumMap tmpMap = new java.util.EnumMap(_Fields.class);
        tmpMap.put(
                        _Fields.TICKET_ID,
                        new FieldMetaData("ticketId", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(
                        _Fields.REQUEST_CONTEXT,
                        new FieldMetaData("requestContext", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(
                        _Fields.RESPONSE_EMAIL,
                        new FieldMetaData("responseEmail", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(
                        _Fields.SELECTED_CATEGORY,
                        new FieldMetaData("selectedCategory", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        tmpMap.put(
                        _Fields.COMMENT,
                        new FieldMetaData("comment", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally under this class, so Thrift code that holds only the Class
        // object can look up the field metadata.
        FieldMetaData.addStructMetaDataMap(MVTicketCustomerCareRequest.class, metaDataMap);
    }

    /**
     * Null means the field is absent. It is then neither written nor counted by equals, hashCode
     * or compareTo.
     */
    public String ticketId;
    public String requestContext;
    public String responseEmail;
    public String selectedCategory;
    public String comment;

    /**
     * Leaves every field null. The schemes and readObject fill in an instance made this way.
     */
    public MVTicketCustomerCareRequest() {
    }

    /**
     * Any argument may be null, which leaves that field unset. Values are stored without any
     * checks.
     */
    public MVTicketCustomerCareRequest(String ticketId, String requestContext, String responseEmail, String selectedCategory, String comment) {
        this();
        this.ticketId = ticketId;
        this.requestContext = requestContext;
        this.responseEmail = responseEmail;
        this.selectedCategory = selectedCategory;
        this.comment = comment;
    }

    /**
     * Copies only the fields that are set. The others are already null, so the result equals
     * other. Strings are immutable, so sharing the references still gives an independent copy. A
     * null other throws NullPointerException on the first presence check.
     */
    public MVTicketCustomerCareRequest(MVTicketCustomerCareRequest other) {
        if (other.hasTicketId()) {
            this.ticketId = other.ticketId;
        }
        if (other.hasRequestContext()) {
            this.requestContext = other.requestContext;
        }
        if (other.hasResponseEmail()) {
            this.responseEmail = other.responseEmail;
        }
        if (other.hasSelectedCategory()) {
            this.selectedCategory = other.selectedCategory;
        }
        if (other.hasComment()) {
            this.comment = other.comment;
        }
    }

    @Override
    public final TBase deepCopy() {
        MVTicketCustomerCareRequest other = new MVTicketCustomerCareRequest(this);
        return other;
    }

    /**
     * Presence tests are pure null checks. The schemes, equals, hashCode and compareTo all call
     * these or repeat the same test.
     */
    public final boolean hasTicketId() {
        return this.ticketId != null;
    }

    public final boolean hasRequestContext() {
        return this.requestContext != null;
    }

    public final boolean hasResponseEmail() {
        return this.responseEmail != null;
    }

    public final boolean hasSelectedCategory() {
        return this.selectedCategory != null;
    }

    public final boolean hasComment() {
        return this.comment != null;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        } else if (!(that instanceof MVTicketCustomerCareRequest)) {
            return false;
        } else {
            MVTicketCustomerCareRequest other = (MVTicketCustomerCareRequest) that;
            boolean thisPresentTicketId = this.hasTicketId();
            boolean thatPresentTicketId = other.hasTicketId();
            // The first test runs only if at least one side is set. The inner test then rejects a
            // mismatch in presence before equals is called, so neither side is dereferenced while
            // null.
            if (thisPresentTicketId || thatPresentTicketId) {
                if (!thisPresentTicketId || !thatPresentTicketId) {
                    return false;
                }
                if (!this.ticketId.equals(other.ticketId)) {
                    return false;
                }
            }
            boolean thisPresentRequestContext = this.hasRequestContext();
            boolean thatPresentRequestContext = other.hasRequestContext();
            if (thisPresentRequestContext || thatPresentRequestContext) {
                if (!thisPresentRequestContext || !thatPresentRequestContext) {
                    return false;
                }
                if (!this.requestContext.equals(other.requestContext)) {
                    return false;
                }
            }
            boolean thisPresentResponseEmail = this.hasResponseEmail();
            boolean thatPresentResponseEmail = other.hasResponseEmail();
            if (thisPresentResponseEmail || thatPresentResponseEmail) {
                if (!thisPresentResponseEmail || !thatPresentResponseEmail) {
                    return false;
                }
                if (!this.responseEmail.equals(other.responseEmail)) {
                    return false;
                }
            }
            boolean thisPresentSelectedCategory = this.hasSelectedCategory();
            boolean thatPresentSelectedCategory = other.hasSelectedCategory();
            if (thisPresentSelectedCategory || thatPresentSelectedCategory) {
                if (!thisPresentSelectedCategory || !thatPresentSelectedCategory) {
                    return false;
                }
                if (!this.selectedCategory.equals(other.selectedCategory)) {
                    return false;
                }
            }
            boolean thisPresentComment = this.hasComment();
            boolean thatPresentComment = other.hasComment();
            if (thisPresentComment || thatPresentComment) {
                if (!thisPresentComment || !thatPresentComment) {
                    return false;
                }
                if (!this.comment.equals(other.comment)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean presentTicketId = this.hasTicketId();
        builder.appendBoolean(presentTicketId);
        if (presentTicketId) {
            builder.appendValue(this.ticketId);
        }
        boolean presentRequestContext = this.hasRequestContext();
        builder.appendBoolean(presentRequestContext);
        if (presentRequestContext) {
            builder.appendValue(this.requestContext);
        }
        boolean presentResponseEmail = this.hasResponseEmail();
        builder.appendBoolean(presentResponseEmail);
        if (presentResponseEmail) {
            builder.appendValue(this.responseEmail);
        }
        boolean presentSelectedCategory = this.hasSelectedCategory();
        builder.appendBoolean(presentSelectedCategory);
        if (presentSelectedCategory) {
            builder.appendValue(this.selectedCategory);
        }
        boolean presentComment = this.hasComment();
        builder.appendBoolean(presentComment);
        if (presentComment) {
            builder.appendValue(this.comment);
        }
        return builder.total;
    }

    @Override
    public final int compareTo(Object that) {
        MVTicketCustomerCareRequest other = (MVTicketCustomerCareRequest) that;
        // This matters only when a subclass is compared. Differing classes are ordered by their
        // class names.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true, so an unset field sorts first. For example,
            // if this has ticketId "a" and other has none, the result is true compared with false,
            // which is 1, so this sorts after other.
            lastComparison = Boolean.valueOf(this.hasTicketId()).compareTo(other.hasTicketId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.hasTicketId()) {
                    // Reached only when both sides share the same presence, so when this one is
                    // set the other is too, and String.compareTo gives lexicographic order.
                    lastComparison = this.ticketId.compareTo(other.ticketId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(this.hasRequestContext()).compareTo(other.hasRequestContext());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.hasRequestContext()) {
                        lastComparison = this.requestContext.compareTo(other.requestContext);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = Boolean.valueOf(this.hasResponseEmail()).compareTo(other.hasResponseEmail());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.hasResponseEmail()) {
                            lastComparison = this.responseEmail.compareTo(other.responseEmail);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }
                        lastComparison = Boolean.valueOf(this.hasSelectedCategory()).compareTo(other.hasSelectedCategory());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.hasSelectedCategory()) {
                                lastComparison = this.selectedCategory.compareTo(other.selectedCategory);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }
                            lastComparison = Boolean.valueOf(this.hasComment()).compareTo(other.hasComment());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.hasComment()) {
                                    lastComparison = this.comment.compareTo(other.comment);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }
                                // Every field matched in both presence and value. This agrees with
                                // equals returning true.
                                return 0;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemeFactories.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVTicketCustomerCareRequest(");
        sb.append("ticketId:");
        if (this.ticketId == null) {
            sb.append("null");
        } else {
            sb.append(this.ticketId);
        }
        sb.append(", ");
        sb.append("requestContext:");
        if (this.requestContext == null) {
            sb.append("null");
        } else {
            sb.append(this.requestContext);
        }
        sb.append(", ");
        sb.append("responseEmail:");
        if (this.responseEmail == null) {
            sb.append("null");
        } else {
            sb.append(this.responseEmail);
        }
        sb.append(", ");
        sb.append("selectedCategory:");
        if (this.selectedCategory == null) {
            sb.append("null");
        } else {
            sb.append(this.selectedCategory);
        }
        sb.append(", ");
        sb.append("comment:");
        if (this.comment == null) {
            sb.append("null");
        } else {
            sb.append(this.comment);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization writes the struct through the Thrift compact protocol instead of the
     * default field format. TException is wrapped in IOException to satisfy the serialization
     * signature.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of writeObject. Since defaultReadObject is not called, the fields start null and only
     * the ones present in the compact stream are set.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The tagged format. Each set field carries its id and type, so a reader can skip ids it does
     * not know.
     */
    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

        @Override
        public final void read(TProtocol iprot, TBase struct) throws TException {
            MVTicketCustomerCareRequest struct_ = (MVTicketCustomerCareRequest) struct;
            iprot.readStructBegin();

            // Reads field headers until the stop marker. Fields may arrive in any order, and a
            // later duplicate id overwrites the earlier value.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker, written by write() after the last field. This is
                // the only way the loop ends.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                // Dispatches on the field id from the header, not on the name.
                switch(schemeField.id) {
                    case 1:
                        // Accepts the value only when the wire type is 11, the string type. Any
                        // other type is skipped so the stream stays aligned and the field keeps
                        // its old value.
                        if (schemeField.type == 11) {
                            struct_.ticketId = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct_.requestContext = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct_.responseEmail = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct_.selectedCategory = iprot.readString();
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Shaped differently from the cases above but with the same effect: a string
                    // is stored and anything else is skipped.
                    case 5:
                        if (schemeField.type == 11) {
                            struct_.comment = iprot.readString();
                            break;
                        }

                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    // Ids outside 1 to 5 are consumed and discarded, so data written with
                    // additional fields can still be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }

                // Closes each field before the next header is read, including fields that were
                // skipped.
                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase struct) throws TException {
            MVTicketCustomerCareRequest struct_ = (MVTicketCustomerCareRequest) struct;
            // The struct name is passed as null.
            oprot.writeStructBegin(null);
            // A null field is left out entirely, so a reader sees it as absent rather than as an
            // empty value.
            if (struct_.ticketId != null) {
                oprot.writeFieldBegin(MVTicketCustomerCareRequest.TICKET_ID_FIELD_DESC);
                oprot.writeString(struct_.ticketId);
                oprot.writeFieldEnd();
            }

            if (struct_.requestContext != null) {
                oprot.writeFieldBegin(MVTicketCustomerCareRequest.REQUEST_CONTEXT_FIELD_DESC);
                oprot.writeString(struct_.requestContext);
                oprot.writeFieldEnd();
            }

            if (struct_.responseEmail != null) {
                oprot.writeFieldBegin(MVTicketCustomerCareRequest.RESPONSE_EMAIL_FIELD_DESC);
                oprot.writeString(struct_.responseEmail);
                oprot.writeFieldEnd();
            }

            if (struct_.selectedCategory != null) {
                oprot.writeFieldBegin(MVTicketCustomerCareRequest.SELECTED_CATEGORY_FIELD_DESC);
                oprot.writeString(struct_.selectedCategory);
                oprot.writeFieldEnd();
            }

            if (struct_.comment != null) {
                oprot.writeFieldBegin(MVTicketCustomerCareRequest.COMMENT_FIELD_DESC);
                oprot.writeString(struct_.comment);
                oprot.writeFieldEnd();
            }

            // The stop marker must follow the last field. StandardScheme.read ends its loop on it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Each call returns a new StandardScheme.
     */
    public static final class StandardSchemeFactory implements SchemeFactory {

        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * The presence-mask format. No field ids or types are written, so the writer and reader must
     * agree exactly on the field count and order.
     */
    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase struct) throws TException {
            MVTicketCustomerCareRequest struct_ = (MVTicketCustomerCareRequest) struct;
            // The cast means this scheme works only with a TTupleProtocol. Any other protocol
            // throws ClassCastException here.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit per field, marking which values follow.
            BitSet optionals = new BitSet();
            if (struct_.hasTicketId()) {
                optionals.set(0);
            }

            if (struct_.hasRequestContext()) {
                optionals.set(1);
            }

            if (struct_.hasResponseEmail()) {
                optionals.set(2);
            }

            if (struct_.hasSelectedCategory()) {
                optionals.set(3);
            }

            if (struct_.hasComment()) {
                optionals.set(4);
            }

            // The width 5 must equal the width in read(). For example, with only ticketId and
            // comment set, bits 0 and 4 are written, followed by two strings.
            oprot.writeBitSet(optionals, 5);
            // Values follow in the same order as the bits. A value is written only when its bit
            // was set, so the reader can match them up by position.
            if (struct_.hasTicketId()) {
                oprot.writeString(struct_.ticketId);
            }

            if (struct_.hasRequestContext()) {
                oprot.writeString(struct_.requestContext);
            }

            if (struct_.hasResponseEmail()) {
                oprot.writeString(struct_.responseEmail);
            }

            if (struct_.hasSelectedCategory()) {
                oprot.writeString(struct_.selectedCategory);
            }

            if (struct_.hasComment()) {
                oprot.writeString(struct_.comment);
            }

        }

        @Override
        public final void read(TProtocol prot, TBase struct) throws TException {
            MVTicketCustomerCareRequest struct_ = (MVTicketCustomerCareRequest) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly five bits, matching the width passed to writeBitSet in write().
            BitSet incoming = iprot.readBitSet(5);
            // Must test the bits in the same order that write() emitted the values, or strings
            // would be assigned to the wrong fields.
            if (incoming.get(0)) {
                struct_.ticketId = iprot.readString();
            }

            if (incoming.get(1)) {
                struct_.requestContext = iprot.readString();
            }

            if (incoming.get(2)) {
                struct_.responseEmail = iprot.readString();
            }

            if (incoming.get(3)) {
                struct_.selectedCategory = iprot.readString();
            }

            if (incoming.get(4)) {
                struct_.comment = iprot.readString();
            }

        }
    }

    /**
     * Each call returns a new TupleScheme.
     */
    public static final class TupleSchemeFactory implements SchemeFactory {

        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and wire name, for generic access through TBase and for the
     * metadata map.
     */
    public static enum _Fields implements TFieldIdEnum {
        TICKET_ID((short) 1, "ticketId"),
        REQUEST_CONTEXT((short) 2, "requestContext"),
        RESPONSE_EMAIL((short) 3, "responseEmail"),
        SELECTED_CATEGORY((short) 4, "selectedCategory"),
        COMMENT((short) 5, "comment");
        /**
         * Declared before the static block below so it exists when that block fills it. Lookups
         * are exact and case-sensitive string matches.
         */
        private static final java.util.Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns null for an unknown or null name instead of throwing.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Returns null for any id other than 1 to 5. fieldForId relies on this.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return TICKET_ID;
                case 2:
                    return REQUEST_CONTEXT;
                case 3:
                    return RESPONSE_EMAIL;
                case 4:
                    return SELECTED_CATEGORY;
                case 5:
                    return COMMENT;
                default:
                    return null;
            }
        }

        /**
         * Use this where an unknown id must be an error. The exception message includes the id
         * that was asked for.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        public final String getFieldName() {
            return this._fieldName;
        }

        @Override
        public final short getThriftFieldId() {
            return this._thriftId;
        }

        static {
            // Enum constants are built before this static block runs, so every constant and its
            // name are ready when the map is filled.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id rather than throwing.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case TICKET_ID: return this.ticketId != null;
            case REQUEST_CONTEXT: return this.requestContext != null;
            case RESPONSE_EMAIL: return this.responseEmail != null;
            case SELECTED_CATEGORY: return this.selectedCategory != null;
            case COMMENT: return this.comment != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case TICKET_ID: return this.ticketId;
            case REQUEST_CONTEXT: return this.requestContext;
            case RESPONSE_EMAIL: return this.responseEmail;
            case SELECTED_CATEGORY: return this.selectedCategory;
            case COMMENT: return this.comment;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case TICKET_ID: this.ticketId = (String) value; break;
            case REQUEST_CONTEXT: this.requestContext = (String) value; break;
            case RESPONSE_EMAIL: this.responseEmail = (String) value; break;
            case SELECTED_CATEGORY: this.selectedCategory = (String) value; break;
            case COMMENT: this.comment = (String) value; break;
        }
    }

    @Override
    public void clear() {
        this.ticketId = null;
        this.requestContext = null;
        this.responseEmail = null;
        this.selectedCategory = null;
        this.comment = null;
    }
}
