/*
 * Holds an optional access token and an optional refresh token, and moves them to and from Thrift
 * protocols. The static schemes map is keyed by the protocol's scheme class and picks one of two
 * encodings. The standard scheme tags each field with its id and type and ends with a stop marker.
 * The tuple scheme writes a two-bit presence mask and then only the set tokens, in order. read and
 * write look up that factory on every call, and Java serialization goes through the same path with
 * the compact protocol; equality, ordering and hashing treat a null field as unset and check
 * presence before content.
 */
package com.telmezo.cytadex.protocol.commonauth;

import hashing.HashCodeBuilder;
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

public class MVValidationTokens implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field descriptors written ahead of each token by the standard scheme, both with struct type
     * 12 and ids 1 and 2. They are assigned in the later static block, which must have run before
     * any write.
     */
    public static final TField ACCESS_TOKEN_FIELD_DESC;
    public static final TField REFRESH_TOKEN_FIELD_DESC;
    /**
     * Null means unset; every presence check in the class is a null test on these two references.
     */
    public MVAccessToken accessToken;
    public MVRefreshToken refreshToken;
    /**
     * Maps StandardScheme or TupleScheme to the factory that builds the matching reader and
     * writer, so a protocol must report one of these two classes for read and write to find a
     * factory.
     */
    public static final HashMap schemes = new HashMap<>();
    /**
     * Per-field metadata, read-only once the static block has built it; both fields are registered
     * with the same requirement byte and struct type 12.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Links each field's Thrift id to its name, so generic TBase code can address a field without
     * knowing this class.
     */
    public enum _Fields implements TFieldIdEnum {
        ACCESS_TOKEN((short) 1, "accessToken"),
        REFRESH_TOKEN((short) 2, "refreshToken");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Filled once at class load from every constant, so findByName returns null for any
            // name other than "accessToken" or "refreshToken".
            HashMap hashMap = new HashMap();
            byName = hashMap;
            for (_Fields fields : EnumSet.allOf(_Fields.class)) {
                hashMap.put(fields.getFieldName(), fields);
            }
        }

        _Fields(short s, String str) {
            this._thriftId = s;
            this._fieldName = str;
        }

        public static _Fields findByName(String str) {
            return byName.get(str);
        }

        /**
         * Id 1 gives ACCESS_TOKEN and id 2 gives REFRESH_TOKEN; any other id, e.g. 3, gives null
         * rather than throwing.
         */
        public static _Fields findByThriftId(int i) {
            if (i != 1) {
                if (i != 2) {
                    return null;
                }
                return REFRESH_TOKEN;
            }
            return ACCESS_TOKEN;
        }

        /**
         * Same lookup, but unknown ids are rejected: findByThriftIdOrThrow(5) throws
         * IllegalArgumentException with "Field 5 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int i) {
            _Fields findByThriftId = findByThriftId(i);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        public String getFieldName() {
            return this._fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    static {
        // EnumMap keeps constant order, so the metadata iterates the access token before the
        // refresh token. The map is wrapped read-only and registered with FieldMetaData under this
        // class.
        EnumMap<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
        map.put(_Fields.ACCESS_TOKEN, new FieldMetaData("accessToken", (byte) 3, new StructMetaData((byte) 12, MVAccessToken.class)));
        map.put(_Fields.REFRESH_TOKEN, new FieldMetaData("refreshToken", (byte) 3, new StructMetaData((byte) 12, MVRefreshToken.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVValidationTokens.class, metaDataMap);
    }

    /**
     * Tagged field-by-field encoding; unknown ids are tolerated, so data carrying extra fields
     * still reads.
     */
    public static final class MVValidationTokensStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokens mVValidationTokens = (MVValidationTokens) base;
            // Fields absent from the stream keep the values the object already held, because
            // nothing is cleared before reading.
            tProtocol.readStructBegin();
            while (true) {
                TField field = tProtocol.readFieldBegin();
                byte type = field.type;
                // a field type of 0 marks the end of the struct
                if (type == 0) {
                    tProtocol.readStructEnd();
                    mVValidationTokens.validate();
                    return;
                }
                short id = field.id;
                // Id 1 with type 12 fills accessToken and id 2 with type 12 fills refreshToken.
                // Any other id, or a known id with another type, is skipped so the stream stays
                // aligned. A repeated id replaces the earlier token, since a fresh object is built
                // each time.
                if (id != 1) {
                    if (id != 2) {
                        TProtocolUtil.skip(tProtocol, type);
                    } else if (type == 12) {
                        mVValidationTokens.refreshToken = new MVRefreshToken();
                        mVValidationTokens.refreshToken.read(tProtocol);
                    } else {
                        TProtocolUtil.skip(tProtocol, type);
                    }
                } else if (type == 12) {
                    mVValidationTokens.accessToken = new MVAccessToken();
                    mVValidationTokens.accessToken.read(tProtocol);
                } else {
                    TProtocolUtil.skip(tProtocol, type);
                }
                tProtocol.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokens mVValidationTokens = (MVValidationTokens) base;
            mVValidationTokens.validate();
            tProtocol.writeStructBegin(null);
            // An unset token is left out entirely rather than written as null, so a reader sees
            // only the ids that are present; writeFieldStop gives the reader its type-0 end
            // marker.
            if (mVValidationTokens.accessToken != null) {
                tProtocol.writeFieldBegin(MVValidationTokens.ACCESS_TOKEN_FIELD_DESC);
                mVValidationTokens.accessToken.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            if (mVValidationTokens.refreshToken != null) {
                tProtocol.writeFieldBegin(MVValidationTokens.REFRESH_TOKEN_FIELD_DESC);
                mVValidationTokens.refreshToken.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }

    public static final class MVValidationTokensStandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVValidationTokensStandardScheme();
        }
    }

    /**
     * Positional encoding with no field headers, so the reader must test bits and read tokens in
     * the same order the writer used.
     */
    public static final class MVValidationTokensTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokens mVValidationTokens = (MVValidationTokens) base;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // one bit per optional field, marking which ones follow
            BitSet bitSet = new BitSet();
            if (mVValidationTokens.isSetAccessToken()) {
                bitSet.set(0);
            }
            if (mVValidationTokens.isSetRefreshToken()) {
                bitSet.set(1);
            }
            // Bit 0 is the access token and bit 1 the refresh token. With only the refresh token
            // set, the mask has just bit 1 on and exactly one struct follows it.
            tTupleProtocol.writeBitSet(bitSet, 2);
            if (mVValidationTokens.isSetAccessToken()) {
                mVValidationTokens.accessToken.write(tTupleProtocol);
            }
            if (mVValidationTokens.isSetRefreshToken()) {
                mVValidationTokens.refreshToken.write(tTupleProtocol);
            }
        }

        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokens mVValidationTokens = (MVValidationTokens) base;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // The width of 2 must match the writer's. Tokens whose bit is clear keep their prior
            // values.
            BitSet bitSet = tTupleProtocol.readBitSet(2);
            if (bitSet.get(0)) {
                mVValidationTokens.accessToken = new MVAccessToken();
                mVValidationTokens.accessToken.read(tTupleProtocol);
            }
            if (bitSet.get(1)) {
                mVValidationTokens.refreshToken = new MVRefreshToken();
                mVValidationTokens.refreshToken.read(tTupleProtocol);
            }
        }
    }

    public static final class MVValidationTokensTupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVValidationTokensTupleScheme();
        }
    }

    static {
        // Static initializers run in textual order, so this block runs after the metadata block;
        // it registers both factories and builds the field descriptors.
        schemes.put(StandardScheme.class, new MVValidationTokensStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVValidationTokensTupleSchemeFactory());
        ACCESS_TOKEN_FIELD_DESC = new TField("accessToken", (byte) 12, (short) 1);
        REFRESH_TOKEN_FIELD_DESC = new TField("refreshToken", (byte) 12, (short) 2);
    }

    public MVValidationTokens() {
    }

    /**
     * Java serialization of this object goes through the Thrift compact protocol, which reports
     * the standard scheme, so the tagged encoding is used. Protocol errors surface as IOException.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Differing classes order by class name. Otherwise each field is compared in turn: an unset
     * field sorts before a set one (false before true), and two set tokens compare by their own
     * compareTo. For example, this without an access token against one that has it returns -1 at
     * once.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        MVValidationTokens mVValidationTokens = (MVValidationTokens) o;
        int compareTo;
        int compareTo2;
        if (getClass().equals(mVValidationTokens.getClass())) {
            int compareTo3 = Boolean.valueOf(isSetAccessToken()).compareTo(Boolean.valueOf(mVValidationTokens.isSetAccessToken()));
            if (compareTo3 != 0) {
                return compareTo3;
            }
            if (isSetAccessToken() && (compareTo2 = this.accessToken.compareTo(mVValidationTokens.accessToken)) != 0) {
                return compareTo2;
            }
            int compareTo4 = Boolean.valueOf(isSetRefreshToken()).compareTo(Boolean.valueOf(mVValidationTokens.isSetRefreshToken()));
            if (compareTo4 != 0) {
                return compareTo4;
            }
            if (!isSetRefreshToken() || (compareTo = this.refreshToken.compareTo(mVValidationTokens.refreshToken)) == 0) {
                return 0;
            }
            return compareTo;
        }
        return getClass().getName().compareTo(mVValidationTokens.getClass().getName());
    }

    @Override // org.apache.thrift.TBase
    public final TBase deepCopy() {
        return new MVValidationTokens(this);
    }

    /**
     * Each field must be either unset on both sides or set on both with matching content. One side
     * set and the other unset makes them unequal, and so does a null argument.
     */
    public final boolean equals(MVValidationTokens mVValidationTokens) {
        if (mVValidationTokens == null) {
            return false;
        }
        boolean isSetAccessToken = isSetAccessToken();
        boolean isSetAccessToken2 = mVValidationTokens.isSetAccessToken();
        if ((isSetAccessToken || isSetAccessToken2) && !(isSetAccessToken && isSetAccessToken2 && this.accessToken.fieldsEqual(mVValidationTokens.accessToken))) {
            return false;
        }
        boolean isSetRefreshToken = isSetRefreshToken();
        boolean isSetRefreshToken2 = mVValidationTokens.isSetRefreshToken();
        return !(isSetRefreshToken || isSetRefreshToken2) || (isSetRefreshToken && isSetRefreshToken2 && this.refreshToken.equals(mVValidationTokens.refreshToken));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof MVValidationTokens) {
            return equals((MVValidationTokens) obj);
        }
        return false;
    }

    public final boolean isSetAccessToken() {
        return this.accessToken != null;
    }

    public final boolean isSetRefreshToken() {
        return this.refreshToken != null;
    }

    @Override // org.apache.thrift.TBase
    public final void read(TProtocol tProtocol) throws TException {
        ((SchemeFactory) schemes.get(tProtocol.getScheme())).getScheme().read(tProtocol, this);
    }

    /**
     * Puts no presence rule on either token, so both may be null. The standard scheme calls it
     * after reading and before writing; the tuple scheme does not.
     */
    public final void validate() throws TException {
        MVAccessToken mVAccessToken = this.accessToken;
        if (mVAccessToken != null) {
            mVAccessToken.getClass();
        }
        MVRefreshToken mVRefreshToken = this.refreshToken;
        if (mVRefreshToken != null) {
            mVRefreshToken.getClass();
        }
    }

    @Override // org.apache.thrift.TBase
    public final void write(TProtocol tProtocol) throws TException {
        ((SchemeFactory) schemes.get(tProtocol.getScheme())).getScheme().write(tProtocol, this);
    }

    /**
     * Stores the given references as they are; a null argument leaves that field unset.
     */
    public MVValidationTokens(MVAccessToken mVAccessToken, MVRefreshToken mVRefreshToken) {
        this();
        this.accessToken = mVAccessToken;
        this.refreshToken = mVRefreshToken;
    }

    /**
     * Each set token is copied through its own copy constructor, so the two objects do not share
     * token instances; unset fields stay null.
     */
    public MVValidationTokens(MVValidationTokens mVValidationTokens) {
        if (mVValidationTokens.isSetAccessToken()) {
            this.accessToken = new MVAccessToken(mVValidationTokens.accessToken);
        }
        if (mVValidationTokens.isSetRefreshToken()) {
            this.refreshToken = new MVRefreshToken(mVValidationTokens.refreshToken);
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSetAccessToken = isSetAccessToken();
        hashCodeBuilder.appendBoolean(isSetAccessToken);
        if (isSetAccessToken) {
            hashCodeBuilder.appendObject(this.accessToken);
        }
        boolean isSetRefreshToken = isSetRefreshToken();
        hashCodeBuilder.appendBoolean(isSetRefreshToken);
        if (isSetRefreshToken) {
            hashCodeBuilder.appendObject(this.refreshToken);
        }
        return hashCodeBuilder.total;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("MVValidationTokens(accessToken:");
        MVAccessToken mVAccessToken = this.accessToken;
        if (mVAccessToken == null) {
            builder.append("null");
        } else {
            builder.append(mVAccessToken);
        }
        builder.append(", ");
        builder.append("refreshToken:");
        MVRefreshToken mVRefreshToken = this.refreshToken;
        if (mVRefreshToken == null) {
            builder.append("null");
        } else {
            builder.append(mVRefreshToken);
        }
        builder.append(")");
        return builder.toString();
    }

    // The generic TBase access to the fields, by their _Fields constant.
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ACCESS_TOKEN: return isSetAccessToken();
            case REFRESH_TOKEN: return isSetRefreshToken();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case ACCESS_TOKEN: return this.accessToken;
            case REFRESH_TOKEN: return this.refreshToken;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case ACCESS_TOKEN: this.accessToken = (MVAccessToken) value; break;
            case REFRESH_TOKEN: this.refreshToken = (MVRefreshToken) value; break;
        }
    }

    @Override
    public void clear() {
        this.accessToken = null;
        this.refreshToken = null;
    }
}
