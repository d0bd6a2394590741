/*
 * Holds a Thrift struct with one optional field, newLocale, an MVLocale struct sent with field id
 * 1 and type code 12. read and write pass the work to a scheme chosen by the protocol's scheme
 * class. StandardScheme writes tagged fields ended by a stop marker, and TupleScheme writes a
 * presence bitset followed by the values. Java serialization goes through the same read and write
 * using TCompactProtocol. A null newLocale means the field is unset, and isSetNewLocale drives
 * copying, ordering, equality, hashing and both schemes.
 */
package com.telmezo.cytadex.protocol.users;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVChangeUserLangRequest
        implements TBase,
        Serializable,
        Cloneable,
        Comparable {
    /**
     * Header that StandardScheme writes in front of the newLocale value. It carries the name, type
     * 12 (struct) and id 1, which must match the id that StandardScheme.read checks for.
     */
    public static final TField NEW_LOCALE_FIELD_DESC;
    public static final HashMap SCHEME_FACTORIES;
    public static final Map<com.telmezo.cytadex.protocol.users.MVChangeUserLangRequest._Fields, FieldMetaData> META_DATA_MAP;
    public MVLocale newLocale;
    static {
        NEW_LOCALE_FIELD_DESC = new TField("newLocale", (byte) 12, (short) 1);
        SCHEME_FACTORIES = new HashMap();
        // read() and write() look the scheme up by iprot.getScheme() / oprot.getScheme(). A key
        // missing from this map yields null and fails with a NullPointerException.
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new MVChangeUserLangRequest.StandardSchemeFactory());
        SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new MVChangeUserLangRequest.TupleSchemeFactory());
        // The metadata map is keyed by _Fields and registered with FieldMetaData under this class,
        // so generic Thrift code can look up the field's declared type.
        EnumMap tmpMap = new EnumMap(com.telmezo.cytadex.protocol.users.MVChangeUserLangRequest._Fields.class);

        ((EnumMap) tmpMap).put(com.telmezo.cytadex.protocol.users.MVChangeUserLangRequest._Fields.NEW_LOCALE,
                new FieldMetaData("newLocale",
                        (byte) 3, new StructMetaData((byte) 12, MVLocale.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(com.telmezo.cytadex.protocol.users.MVChangeUserLangRequest.class, META_DATA_MAP);
    }

    public MVChangeUserLangRequest() {
    }

    /**
     * Stores the given reference as is; passing null leaves the field unset.
     */
    public MVChangeUserLangRequest(MVLocale newLocale) {
        this();
        this.newLocale = newLocale;
    }

    /**
     * Gives the copy its own MVLocale through MVLocale's copy constructor, so changing the copy's
     * locale cannot affect other. An unset field stays null, and a null other throws a
     * NullPointerException.
     */
    public MVChangeUserLangRequest(MVChangeUserLangRequest other) {
        if (other.isSetNewLocale()) {
            this.newLocale = new MVLocale(other.newLocale);
        }
    }

    @Override
    public final TBase deepCopy() {
        return new MVChangeUserLangRequest(this);
    }

    public final boolean isSetNewLocale() {
        return this.newLocale != null;
    }

    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) SCHEME_FACTORIES.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MVChangeUserLangRequest(");
        sb.append("newLocale:");
        if (this.newLocale == null) {
            sb.append("null");
        } else {
            sb.append(this.newLocale);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Java deserialization calls this instead of a constructor and reads the compact Thrift
     * encoding from the object stream. Any TException is wrapped in an IOException to fit the
     * Serializable contract.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Must use the same protocol as readObject, or a round trip through Java serialization would
     * fail to decode.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    @Override
    public final int compareTo(Object o) {
        MVChangeUserLangRequest other = (MVChangeUserLangRequest) o;
        if (!(getClass().equals(other.getClass()))) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = Boolean.valueOf(isSetNewLocale()).compareTo(
                Boolean.valueOf(other.isSetNewLocale()));

        if (lastComparison != 0) {
            return lastComparison;
        }

        if (isSetNewLocale()) {
            lastComparison = this.newLocale.compareTo(other.newLocale);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        return 0;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MVChangeUserLangRequest) {
            MVChangeUserLangRequest other = (MVChangeUserLangRequest) that;
            boolean thisPresent = isSetNewLocale();
            boolean thatPresent = other.isSetNewLocale();
            if (!thisPresent && !thatPresent
                    || thisPresent && thatPresent && this.newLocale.equals(other.newLocale)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present = isSetNewLocale();
        builder.appendBoolean(present);
        if (present) {
            builder.appendObject(this.newLocale);
        }
        return builder.total;
    }

    public static enum _Fields implements TFieldIdEnum {
        NEW_LOCALE((short) 1, "newLocale");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;
        static {
            Iterator localIterator = EnumSet.allOf(_Fields.class)
                    .iterator();

            while (localIterator.hasNext()) {
                _Fields field = (_Fields) localIterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns null for any id other than 1, for example a field added by a newer peer.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return NEW_LOCALE;
            }
            return null;
        }

        /**
         * For example, id 2 throws IllegalArgumentException with the message "Field 2 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException(
                        "Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Exact, case-sensitive match on the field name; any other string returns null.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVChangeUserLangRequest.StandardScheme();
        }
    }

    public static final class StandardScheme
            extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase base)
                throws TException {
            // Reads fields until the stop marker, type 0. Field 1 with struct type replaces
            // newLocale with a freshly read MVLocale. A wrong type or an unknown id is skipped, so
            // the stream stays aligned. If field 1 never arrives, newLocale keeps whatever it held
            // before the call.
            MVChangeUserLangRequest struct = (MVChangeUserLangRequest) base;
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 12) {
                            struct.newLocale = new MVLocale();
                            struct.newLocale
                                    .read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }

            iprot.readStructEnd();

            MVLocale newLocale = struct.newLocale;
        }

        @Override
        public final void write(TProtocol oprot, TBase base)
                throws TException {
            // Leaves the field out entirely when newLocale is null. The stop marker is always
            // written so the reader's loop can end.
            MVChangeUserLangRequest struct = (MVChangeUserLangRequest) base;
            MVLocale newLocale = struct.newLocale;
            TField fieldDesc = MVChangeUserLangRequest.NEW_LOCALE_FIELD_DESC;

            oprot.writeStructBegin(null);

            if (struct.newLocale != null) {
                oprot
                        .writeFieldBegin(MVChangeUserLangRequest.NEW_LOCALE_FIELD_DESC);
                struct.newLocale
                        .write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class TupleSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            // Returns a new TupleScheme on each call, so no instance is shared between reads or
            // writes.
            return new MVChangeUserLangRequest.TupleScheme();
        }
    }

    public static final class TupleScheme
            extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase base)
                throws TException {
            // The cast requires a TTupleProtocol and throws ClassCastException otherwise. Writes a
            // 1-bit presence set, with bit 0 standing for newLocale. A set locale gives {0}
            // followed by the locale; an unset one gives an empty set and nothing else.
            MVChangeUserLangRequest struct = (MVChangeUserLangRequest) base;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetNewLocale()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetNewLocale()) {
                struct.newLocale.write(oprot);
            }
        }

        @Override
        public final void read(TProtocol prot, TBase base)
                throws TException {
            // No field ids are sent, so the reader must expect the same field order and bit width
            // as the writer. A clear bit leaves newLocale unchanged rather than nulling it.
            MVChangeUserLangRequest struct = (MVChangeUserLangRequest) base;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.newLocale = new MVLocale();
                struct.newLocale.read(iprot);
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
        // Switching on a null field throws NullPointerException. Any constant this switch does not
        // handle throws IllegalStateException.
        switch ((_Fields) field) {
            case NEW_LOCALE: return isSetNewLocale();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        // Returns the stored reference itself, or null when the field is unset.
        switch ((_Fields) field) {
            case NEW_LOCALE: return this.newLocale;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        // A value that is not an MVLocale throws ClassCastException; a null value unsets the
        // field.
        switch ((_Fields) field) {
            case NEW_LOCALE: this.newLocale = (MVLocale) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns the object to the unset state that the no-argument constructor creates.
        this.newLocale = null;
    }
}
