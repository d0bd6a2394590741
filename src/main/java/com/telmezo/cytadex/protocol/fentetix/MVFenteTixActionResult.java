/*
 * A Thrift union that can hold exactly one alternative, deepLink, whose value is an
 * MVFenteTixActionResultDeepLink, with the selected field and its value kept in TUnion's setField_
 * and value_. checkType guards every stored value, and the read and write methods dispatch on the
 * _Fields constant for both the standard scheme (with field headers) and the tuple scheme (ids
 * only). Java serialization is routed through Thrift's compact protocol, and a static block
 * registers field metadata under this class.
 */
package com.telmezo.cytadex.protocol.fentetix;



import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TUnion;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class MVFenteTixActionResult extends TUnion {
    /**
     * Header for the deepLink alternative: wire type 12 (Thrift's struct type) and field id 1;
     * getFieldDesc returns it whenever DEEP_LINK is the set field.
     */
    public static final org.apache.thrift.protocol.TField deepLinkFieldDesc = new org.apache.thrift.protocol.TField("deepLink", (byte) 12, (short)1);

    /**
     * No argument constructor
     */
    public MVFenteTixActionResult() {
        super();
    }

    /**
     * Copy constructor
     */
    public MVFenteTixActionResult(MVFenteTixActionResult other) {
        // Delegates to TUnion's copy constructor; deepCopy below calls it with this.
        super(other);
    }

    public MVFenteTixActionResult(_Fields setField, Object value) {
        // TUnion passes the pair to checkType, so anything other than an
        // MVFenteTixActionResultDeepLink under DEEP_LINK is rejected with ClassCastException.
        super(setField, value);
    }

    /**
     * Deep copy method
     */
    @Override
    public final TBase deepCopy() {
        return new MVFenteTixActionResult(this);
    }

    /**
     * @see MVFenteTixActionResult._Fields
     */
    @Override
    public final TFieldIdEnum enumForId(short fieldId) {
        // Unlike fieldForId, which returns null for an unknown id such as 2, this throws
        // IllegalArgumentException.
        return _Fields.findByThriftIdOrThrow(fieldId);
    }

    public final boolean isDeepLinkSet() {
        // With a single alternative, this is false only while no field has been set.
        return this.setField_ == _Fields.DEEP_LINK;
    }

    @Override
    public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
        // A null value under DEEP_LINK fails the instanceof test and is reported as "null" in the
        // exception message.
        switch ((_Fields) setField) {
            case DEEP_LINK:
                if (value instanceof MVFenteTixActionResultDeepLink) {
                    break;
                }

                throw new ClassCastException("Was expecting value of type MVFenteTixActionResultDeepLink for field 'deepLink', but got " + (value == null ? "null" : value.getClass().getSimpleName()));
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }

    }

    @Override
    public final org.apache.thrift.protocol.TField getFieldDesc(TFieldIdEnum setField) {
        switch ((_Fields) setField) {
            case DEEP_LINK:
                return deepLinkFieldDesc;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }

    }

    /**
     * Reads the value of the field described by the given header; a field of unexpected type is skipped.
     */
    @Override
    public final Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TField field) throws TException {
        // An id other than 1 maps to null, and its bytes are skipped so the protocol stays
        // positioned at the next field.
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case DEEP_LINK:
                    // A field with id 1 but another wire type, such as a string, is skipped and
                    // yields null instead of failing.
                    if (field.type == 12) {
                        MVFenteTixActionResultDeepLink deepLink;
                        deepLink = new MVFenteTixActionResultDeepLink();
                        deepLink.read(iprot);
                        return deepLink;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    public final void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        switch ((_Fields) setField_) {
            case DEEP_LINK:
                // This cast holds only because a admits nothing but
                // MVFenteTixActionResultDeepLink for this field.
                MVFenteTixActionResultDeepLink deepLink = (MVFenteTixActionResultDeepLink)value_;
                deepLink.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }

    }

    /**
     * Reads the value of the field with the given id; unknown ids are rejected.
     */
    @Override
    public final Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, short fieldId) throws TException {
        // The tuple scheme carries no type header, so an unknown id cannot be skipped and must
        // throw.
        _Fields setField = _Fields.findByThriftId(fieldId);
        if (setField == null) {
            throw new TProtocolException("Couldn't find a field with field id " + fieldId);
        }
        switch (setField) {
            case DEEP_LINK:
                MVFenteTixActionResultDeepLink deepLink;
                deepLink = new MVFenteTixActionResultDeepLink();
                deepLink.read(iprot);
                return deepLink;
            default:
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        }
    }

    @Override
    public final void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        // Writes only the struct body; the surrounding field id is handled by TUnion's
        // tuple-scheme writer.
        switch ((_Fields) setField_) {
            case DEEP_LINK:
                MVFenteTixActionResultDeepLink deepLink = (MVFenteTixActionResultDeepLink)value_;
                deepLink.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }

    }

    @Override
    public final int compareTo(Object o) {
        // Any argument of another class fails here with ClassCastException. Ordering is by
        // getSetField() first, then by getFieldValue().
        TUnion other = (MVFenteTixActionResult) o;
        // Two unions that both hold DEEP_LINK compare as 0 here, so the result comes from
        // comparing their deep-link values.
        int compareTo = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
        if (compareTo == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return compareTo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof MVFenteTixActionResult) {
            TUnion other = (MVFenteTixActionResult) o;
            // Enum constants are singletons, so == is enough for the field; the values are
            // compared with their own equals.
            if (getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // The class name goes in first, so unions of different classes with the same field id and
        // value usually hash differently.
        builder.appendObject(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            builder.appendShort(setField.getThriftFieldId());
            Object value = getFieldValue();
            // A TEnum value contributes its numeric Thrift value rather than its object hash.
            if (value instanceof TEnum) {
                builder.appendInt(((TEnum) getFieldValue()).getValue());
            } else {
                builder.appendObject(value);
            }
        }
        return builder.total;
    }

    public enum _Fields implements TFieldIdEnum {
        DEEP_LINK((short)1, "deepLink");

        /**
         * Filled once by the static block below from every constant; findByName returns null for
         * any other string, for example "deep_link".
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }

        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static MVFenteTixActionResult._Fields findByThriftId(int fieldId) {
            // Only id 1 is known; every other id returns null.
            switch (fieldId) {
                case 1:
                    return DEEP_LINK;
                default:
                    return null;
            }
        }

        public static MVFenteTixActionResult._Fields findByThriftIdOrThrow(int fieldId) {
            MVFenteTixActionResult._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static MVFenteTixActionResult._Fields findByName(String name) {
            return (MVFenteTixActionResult._Fields) byName.get(name);
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }


	/**
	 * Handle java object serialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			// Java serialization writes the union as Thrift compact-protocol bytes directly onto
			// the object stream. A TException is wrapped because this method may throw only
			// IOException.
			write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Handle java object serialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			// Must mirror writeObject's compact-protocol encoding, or deserialization reads
			// misaligned bytes and fails with an IOException wrapping the TException.
			read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map <_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // 3 is Thrift's default requirement type; the StructMetaData records wire type 12 and the Java
    // class of the value.
    tmpMap.put(_Fields.DEEP_LINK, new FieldMetaData("deepLink", (byte) 3, 
        new StructMetaData((byte) 12, MVFenteTixActionResultDeepLink.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the unmodifiable map in FieldMetaData's global registry, keyed by this class, so
    // it can be looked up without an instance.
    FieldMetaData.addStructMetaDataMap(MVFenteTixActionResult.class, metaDataMap);
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // The struct name passed to the protocol when TUnion writes the struct header; a new
        // TStruct is created on each call.
        return new org.apache.thrift.protocol.TStruct("MVFenteTixActionResult");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id, where enumForId would throw.
        return _Fields.findByThriftId(fieldId);
    }
}
