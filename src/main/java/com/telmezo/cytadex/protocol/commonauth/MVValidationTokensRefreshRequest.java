/*
 * Carries one optional refresh token string and moves it to and from Thrift protocols. The static
 * schemes map, keyed by the protocol's scheme class, picks one of two encodings. The standard
 * scheme writes field id 1 with string type 11 followed by a stop marker. The tuple scheme writes
 * a one-bit presence mask and then the string only when it is set. Java serialization reuses this
 * path through the compact protocol; equality, ordering and hashing treat null as unset.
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVValidationTokensRefreshRequest implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Descriptor for field id 1 with string type 11, written before the token by the standard
     * scheme. It is assigned in the later static block.
     */
    public static final TField REFRESH_TOKEN_FIELD_DESC;
    /**
     * Null means unset. An empty string counts as a set value and is written and compared like any
     * other.
     */
    public String refreshToken;
    /**
     * Maps the scheme class to the factory used by read and write, so a protocol must report
     * StandardScheme or TupleScheme for the lookup to find a factory.
     */
    public static final HashMap schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Single-constant field table linking id 1 to the name "refreshToken" for generic TBase
     * access.
     */
    public enum _Fields implements TFieldIdEnum {
        REFRESH_TOKEN((short) 1, "refreshToken");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Built once when the enum loads; findByName returns null for every other name.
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
         * Only id 1 resolves; 0, 2 or any other id gives null.
         */
        public static _Fields findByThriftId(int i) {
            return i != 1 ? null : REFRESH_TOKEN;
        }

        /**
         * Unknown ids throw IllegalArgumentException, e.g. "Field 2 doesn't exist!" for id 2.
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
        // Records type 11 for a plain string value. The read-only map is also registered with
        // FieldMetaData under this class.
        EnumMap<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
        map.put(_Fields.REFRESH_TOKEN, new FieldMetaData("refreshToken", (byte) 3, new FieldValueMetaData((byte) 11, false)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVValidationTokensRefreshRequest.class, metaDataMap);
    }

    public static final class MVValidationTokensRefreshRequestStandardScheme extends StandardScheme {
        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokensRefreshRequest mVValidationTokensRefreshRequest = (MVValidationTokensRefreshRequest) base;
            // A token absent from the stream keeps the value already held, since nothing is reset
            // before reading. No validation step runs at the end.
            tProtocol.readStructBegin();
            while (true) {
                TField field = tProtocol.readFieldBegin();
                byte type = field.type;
                // a field type of 0 marks the end of the struct
                if (type == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                // Id 1 with type 11 is taken as the token. Any other id, or id 1 with another
                // type, is skipped so later fields stay aligned, and a repeated id 1 overwrites
                // the earlier string.
                if (field.id != 1) {
                    TProtocolUtil.skip(tProtocol, type);
                } else if (type == 11) {
                    mVValidationTokensRefreshRequest.refreshToken = tProtocol.readString();
                } else {
                    TProtocolUtil.skip(tProtocol, type);
                }
                tProtocol.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokensRefreshRequest mVValidationTokensRefreshRequest = (MVValidationTokensRefreshRequest) base;
            tProtocol.writeStructBegin(null);
            // A null token is left out, so the encoded struct is then only the stop marker.
            if (mVValidationTokensRefreshRequest.refreshToken != null) {
                tProtocol.writeFieldBegin(MVValidationTokensRefreshRequest.REFRESH_TOKEN_FIELD_DESC);
                tProtocol.writeString(mVValidationTokensRefreshRequest.refreshToken);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }

    public static final class MVValidationTokensRefreshRequestStandardSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVValidationTokensRefreshRequestStandardScheme();
        }
    }

    public static final class MVValidationTokensRefreshRequestTupleScheme extends TupleScheme {
        @Override
        public final void write(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokensRefreshRequest mVValidationTokensRefreshRequest = (MVValidationTokensRefreshRequest) base;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // one bit marking whether the refresh token follows
            BitSet bitSet = new BitSet();
            if (mVValidationTokensRefreshRequest.isSetRefreshToken()) {
                bitSet.set(0);
            }
            // The mask width of 1 must match the reader's. With a token set, the output is the bit
            // followed by the string; otherwise it is the bit alone.
            tTupleProtocol.writeBitSet(bitSet, 1);
            if (mVValidationTokensRefreshRequest.isSetRefreshToken()) {
                tTupleProtocol.writeString(mVValidationTokensRefreshRequest.refreshToken);
            }
        }

        @Override
        public final void read(TProtocol tProtocol, TBase base) throws TException {
            MVValidationTokensRefreshRequest mVValidationTokensRefreshRequest = (MVValidationTokensRefreshRequest) base;
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // The string is read only when bit 0 is set; otherwise the field keeps its prior
            // value.
            if (tTupleProtocol.readBitSet(1).get(0)) {
                mVValidationTokensRefreshRequest.refreshToken = tTupleProtocol.readString();
            }
        }
    }

    public static final class MVValidationTokensRefreshRequestTupleSchemeFactory implements SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new MVValidationTokensRefreshRequestTupleScheme();
        }
    }

    static {
        // Static initializers run in textual order, so this block runs after the metadata block;
        // both must finish before any read or write.
        schemes.put(StandardScheme.class, new MVValidationTokensRefreshRequestStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MVValidationTokensRefreshRequestTupleSchemeFactory());
        REFRESH_TOKEN_FIELD_DESC = new TField("refreshToken", (byte) 11, (short) 1);
    }

    public MVValidationTokensRefreshRequest() {
    }

    /**
     * Java serialization uses the Thrift compact protocol, which reports the standard scheme, so
     * the tagged encoding is used; TException is rethrown as IOException.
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
     * Differing classes order by class name. Otherwise an unset token sorts before a set one, and
     * two set tokens compare with String.compareTo, so "a" against "b" gives a negative result.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        MVValidationTokensRefreshRequest mVValidationTokensRefreshRequest = (MVValidationTokensRefreshRequest) o;
        int compareTo;
        if (getClass().equals(mVValidationTokensRefreshRequest.getClass())) {
            int compareTo2 = Boolean.valueOf(isSetRefreshToken()).compareTo(Boolean.valueOf(mVValidationTokensRefreshRequest.isSetRefreshToken()));
            if (compareTo2 != 0) {
                return compareTo2;
            }
            return (!isSetRefreshToken() || (compareTo = this.refreshToken.compareTo(mVValidationTokensRefreshRequest.refreshToken)) == 0) ? 0 : compareTo;
        }
        return getClass().getName().compareTo(mVValidationTokensRefreshRequest.getClass().getName());
    }

    @Override // org.apache.thrift.TBase
    public final TBase deepCopy() {
        return new MVValidationTokensRefreshRequest(this);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof MVValidationTokensRefreshRequest) {
            MVValidationTokensRefreshRequest mVValidationTokensRefreshRequest = (MVValidationTokensRefreshRequest) obj;
            boolean isSetRefreshToken = isSetRefreshToken();
            boolean isSetRefreshToken2 = mVValidationTokensRefreshRequest.isSetRefreshToken();
            return !(isSetRefreshToken || isSetRefreshToken2) || (isSetRefreshToken && isSetRefreshToken2 && this.refreshToken.equals(mVValidationTokensRefreshRequest.refreshToken));
        }
        return false;
    }

    public final boolean isSetRefreshToken() {
        return this.refreshToken != null;
    }

    /**
     * Looks up the factory by the protocol's scheme class and reads with a fresh scheme instance.
     */
    @Override // org.apache.thrift.TBase
    public final void read(TProtocol tProtocol) throws TException {
        ((SchemeFactory) schemes.get(tProtocol.getScheme())).getScheme().read(tProtocol, this);
    }

    @Override // org.apache.thrift.TBase
    public final void write(TProtocol tProtocol) throws TException {
        ((SchemeFactory) schemes.get(tProtocol.getScheme())).getScheme().write(tProtocol, this);
    }

    /**
     * A null argument leaves the token unset.
     */
    public MVValidationTokensRefreshRequest(String str) {
        this();
        this.refreshToken = str;
    }

    /**
     * Strings are immutable, so sharing the reference is enough for deepCopy.
     */
    public MVValidationTokensRefreshRequest(MVValidationTokensRefreshRequest mVValidationTokensRefreshRequest) {
        if (mVValidationTokensRefreshRequest.isSetRefreshToken()) {
            this.refreshToken = mVValidationTokensRefreshRequest.refreshToken;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder();
        boolean isSetRefreshToken = isSetRefreshToken();
        hashCodeBuilder.appendBoolean(isSetRefreshToken);
        if (isSetRefreshToken) {
            hashCodeBuilder.appendObject(this.refreshToken);
        }
        return hashCodeBuilder.total;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("MVValidationTokensRefreshRequest(refreshToken:");
        String str = this.refreshToken;
        if (str == null) {
            builder.append("null");
        } else {
            builder.append(str);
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
            case REFRESH_TOKEN: return isSetRefreshToken();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case REFRESH_TOKEN: return this.refreshToken;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            case REFRESH_TOKEN: this.refreshToken = (String) value; break;
        }
    }

    @Override
    public void clear() {
        this.refreshToken = null;
    }
}
