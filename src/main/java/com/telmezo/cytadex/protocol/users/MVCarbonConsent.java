/*
 * Carries a boolean consent flag and a long timestamp through Thrift protocols. A byte bitfield
 * records which of the two has been assigned, since primitives cannot be null. Scheme dispatch and
 * Java serialization work as in MVAllValidNotifications. StandardScheme always writes both fields,
 * while TupleScheme writes only those whose set bit is on. equals and hashCode compare the values
 * alone; compareTo also orders by the set bits.
 */
package com.telmezo.cytadex.protocol.users;


import org.apache.thrift.EncodingUtils;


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
import org.apache.thrift.TBaseHelper;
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

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class MVCarbonConsent implements TBase, Serializable, Cloneable, Comparable {
	/**
	 * Field id 1, wire type 2 (bool).
	 */
	public static final TField CONSENT_FIELD_DESC = new TField("consent", (byte) 2, (short) 1);
	/**
	 * Field id 2, wire type 10 (i64).
	 */
	public static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", (byte) 10, (short) 2);
	public static final HashMap SCHEMES = new HashMap();
	public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
	public boolean consent;
	public long timestamp;
	/**
	 * Bit 0 marks consent as set and bit 1 marks timestamp; both start cleared, so a
	 * default-constructed struct reports neither field as set.
	 */
	private byte __isset_bitfield = 0;

	static {
		SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
		SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
		EnumMap fieldMap = new EnumMap(_Fields.class);
		fieldMap.put(_Fields.CONSENT, new FieldMetaData("consent", (byte) 3, new FieldValueMetaData((byte) 2, false)));
		// The timestamp metadata carries the typedef name "DateTime" over an i64 value.
		fieldMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte) 3, new FieldValueMetaData((byte) 10, "DateTime")));
		META_DATA_MAP = Collections.unmodifiableMap(fieldMap);
		FieldMetaData.addStructMetaDataMap(MVCarbonConsent.class, META_DATA_MAP);
	}

	public MVCarbonConsent() {
	}

	/**
	 * Assigning through this constructor always marks both fields set, even for false or 0.
	 */
	public MVCarbonConsent(boolean consent, long timestamp) {
		this();
		this.consent = consent;
		this.setConsentIsSet();
		this.timestamp = timestamp;
		this.setTimestampIsSet();
	}

	public MVCarbonConsent(MVCarbonConsent other) {
		// Copies the set bits along with the values, so the copy reports the same presence as the
		// source.
		this.__isset_bitfield = other.__isset_bitfield;
		this.consent = other.consent;
		this.timestamp = other.timestamp;
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		try {
			// Clears the set bits before reading, so afterwards they show only the fields found in
			// the stream.
			this.__isset_bitfield = 0;
			this.read(new TCompactProtocol(new TIOStreamTransport(stream)));
		} catch (TException e) {
			throw new IOException(e);
		}
	}

	@Override
	public final void read(TProtocol iprot) throws TException {
		((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		try {
			this.write(new TCompactProtocol(new TIOStreamTransport(stream)));
		} catch (TException e) {
			throw new IOException(e);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj != null && obj instanceof MVCarbonConsent) {
			MVCarbonConsent other = (MVCarbonConsent) obj;
			// Ignores the set bits: a default struct equals a fully constructed one holding false
			// and 0.
			return this.consent == other.consent && this.timestamp == other.timestamp;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Both fields always count as present: seed 17, multiplier 37
		int hash = ((17 * 37 + (1 ^ 1)) * 37 + (!this.consent ? 1 : 0)) * 37 + (1 ^ 1);
		long timestamp = this.timestamp;
		// Shift binds tighter than ^, so the long's high half is XORed into its low half before
		// narrowing. For example, timestamp 2^32 contributes 1.
		return hash * 37 + (int) (timestamp ^ timestamp >> 32);
	}

	@Override
	public final int compareTo(Object obj) {
		MVCarbonConsent other = (MVCarbonConsent) obj;
		int result;
		if (!this.getClass().equals(other.getClass())) {
			result = this.getClass().getName().compareTo(other.getClass().getName());
			return result;
		} else {
			// Structs with a field unset sort before those with it set; values are compared only
			// when both sides have the field.
			result = Boolean.valueOf(this.isSetConsent()).compareTo(other.isSetConsent());
			if (result != 0) {
				return result;
			} else {
				if (this.isSetConsent()) {
					// TBaseHelper orders false before true.
					result = TBaseHelper.compareTo(this.consent, other.consent);
					if (result != 0) {
						return result;
					}
				}

				result = Boolean.valueOf(this.isSetTimestamp()).compareTo(other.isSetTimestamp());
				if (result != 0) {
					return result;
				} else {
					if (this.isSetTimestamp()) {
						result = TBaseHelper.compareTo(this.timestamp, other.timestamp);
						if (result != 0) {
							return result;
						}
					}

					return 0;
				}
			}
		}
	}

	public final boolean isSetConsent() {
		return EncodingUtils.testBit(this.__isset_bitfield, 0);
	}

	public final void setConsentIsSet() {
		// Works on the byte widened to int, so the result is cast back to byte.
		this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
	}

	public final boolean isSetTimestamp() {
		return EncodingUtils.testBit(this.__isset_bitfield, 1);
	}

	public final void setTimestampIsSet() {
		this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 1, true);
	}

	@Override
	public final TBase deepCopy() {
		return new MVCarbonConsent(this);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("MVCarbonConsent(consent:");
		sb.append(this.consent).append(", ").append("timestamp:");
		return sb.append(this.timestamp).append(")").toString();
	}

	@Override
	public final void write(TProtocol oprot) throws TException {
		((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
	}

	/**
	 * Writes a two-bit presence set, then only the set fields in id order. The reader consumes
	 * them in the same order.
	 */
	public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
		@Override
		public final void write(TProtocol protocol, TBase base) throws TException {
			MVCarbonConsent struct = (MVCarbonConsent) base;
			TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
			BitSet optionals = new BitSet();
			if (struct.isSetConsent()) {
				optionals.set(0);
			}

			if (struct.isSetTimestamp()) {
				optionals.set(1);
			}

			// The width 2 must match readBitSet(2) in read; bit 0 is consent and bit 1 is
			// timestamp.
			tupleProtocol.writeBitSet(optionals, 2);
			if (struct.isSetConsent()) {
				tupleProtocol.writeBool(struct.consent);
			}

			if (struct.isSetTimestamp()) {
				tupleProtocol.writeI64(struct.timestamp);
			}

		}

		@Override
		public final void read(TProtocol protocol, TBase base) throws TException {
			MVCarbonConsent struct = (MVCarbonConsent) base;
			TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
			// A field whose bit is clear keeps its current value and set bit.
			BitSet incoming = tupleProtocol.readBitSet(2);
			if (incoming.get(0)) {
				struct.consent = tupleProtocol.readBool();
				struct.setConsentIsSet();
			}

			if (incoming.get(1)) {
				struct.timestamp = tupleProtocol.readI64();
				struct.setTimestampIsSet();
			}

		}
	}

	public static final class TupleSchemeFactory implements SchemeFactory {
		@Override
		public final IScheme getScheme() {
			return new TupleScheme();
		}
	}

	public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
		@Override
		public final void read(TProtocol protocol, TBase base) throws TException {
			MVCarbonConsent struct = (MVCarbonConsent) base;
			protocol.readStructBegin();

			while (true) {
				TField field = protocol.readFieldBegin();
				// Type 0 is the stop marker that ends the struct.
				if (field.type == 0) {
					protocol.readStructEnd();
					return;
				}

				switch (field.id) {
					case 1:
						// A consent field with the wrong wire type is skipped and stays unset.
						if (field.type == 2) {
							struct.consent = protocol.readBool();
							struct.setConsentIsSet();
						} else {
							TProtocolUtil.skip(protocol, field.type);
						}
						break;
					case 2:
						if (field.type == 10) {
							struct.timestamp = protocol.readI64();
							struct.setTimestampIsSet();
						} else {
							TProtocolUtil.skip(protocol, field.type);
						}
						break;
					// Unknown field ids are skipped so the rest of the struct can still be read.
					default:
						TProtocolUtil.skip(protocol, field.type);
				}

				protocol.readFieldEnd();
			}
		}

		@Override
		public final void write(TProtocol protocol, TBase base) throws TException {
			MVCarbonConsent struct = (MVCarbonConsent) base;
			// begins the struct
			protocol.writeStructBegin(null);
			// Both fields are written whatever the set bits say, so an unset field goes out as
			// false or 0 and reads back as set.
			protocol.writeFieldBegin(MVCarbonConsent.CONSENT_FIELD_DESC);
			protocol.writeBool(struct.consent);
			protocol.writeFieldEnd();
			protocol.writeFieldBegin(MVCarbonConsent.TIMESTAMP_FIELD_DESC);
			// Stop marker and struct end close the record that read loops over.
			protocol.writeI64(struct.timestamp); protocol.writeFieldEnd(); protocol.writeFieldStop(); protocol.writeStructEnd();
		}
	}

	public static final class StandardSchemeFactory implements SchemeFactory {
		@Override
		public final IScheme getScheme() {
			return new StandardScheme();
		}
	}

	/**
	 * Links Thrift ids 1 and 2 and their names to constants for the generic accessors below.
	 */
	public static enum _Fields implements TFieldIdEnum {
		CONSENT((short) 1, "consent"),
		TIMESTAMP((short) 2, "timestamp");

		private static final Map<String, _Fields> byName = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		private _Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		/**
		 * Any id other than 1 or 2 returns null.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
				case 1:
					return CONSENT;
				case 2:
					return TIMESTAMP;
				default:
					return null;
			}
		}

		/**
		 * Same lookup as findByThriftId, but an unknown id becomes IllegalArgumentException.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields field = findByThriftId(fieldId);
			if (field == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			} else {
				return field;
			}
		}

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

		static {
			// Fills byName from every constant once they all exist.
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
		// Delegates to findByThriftId, so an unknown id gives null.
		return _Fields.findByThriftId(fieldId);
	}

	@Override
	public boolean isSet(TFieldIdEnum field) {
		// A null field makes the enum switch throw NullPointerException.
		switch ((_Fields) field) {
		    case CONSENT: return isSetConsent();
		    case TIMESTAMP: return isSetTimestamp();
		}
		throw new IllegalStateException();
	}

	@Override
	public Object getFieldValue(TFieldIdEnum field) {
		switch ((_Fields) field) {
		    // Primitive values come back autoboxed as Boolean or Long.
		    case CONSENT: return this.consent;
		    case TIMESTAMP: return this.timestamp;
		}
		throw new IllegalStateException();
	}

	@Override
	public void setFieldValue(TFieldIdEnum field, Object value) {
		switch ((_Fields) field) {
		    // Unboxing a null value throws NullPointerException. A successful assignment also
		    // marks the field set.
		    case CONSENT: this.consent = (Boolean) value; setConsentIsSet(); break;
		    case TIMESTAMP: this.timestamp = (Long) value; setTimestampIsSet(); break;
		}
	}

	@Override
	public void clear() {
		this.consent = false;
		this.timestamp = 0L;
		// Clearing the bitfield makes both fields unset again, matching a default-constructed
		// struct.
		this.__isset_bitfield = 0;
	}
}
