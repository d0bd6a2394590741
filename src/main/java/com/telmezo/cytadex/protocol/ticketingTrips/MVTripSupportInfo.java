/*
 * Holds a single optional string, supportDeepLink, as an Apache Thrift struct and moves it to and
 * from the wire. The read and write methods look up a scheme factory in the static schemes map by
 * the protocol's scheme class. The standard scheme works with tagged fields and a stop marker. The
 * tuple scheme writes a one-bit presence set and then the value. Java serialization is sent
 * through the compact protocol. A null value counts as unset everywhere: in the wire formats,
 * equality, hashing and ordering.
 */
package com.telmezo.cytadex.protocol.ticketingTrips;

import hashing.HashCodeBuilder;
import app.util3.StringUtils2;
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

public class MVTripSupportInfo implements TBase, Serializable, Cloneable, Comparable {
	/**
	 * Descriptor used by the standard scheme's write: field name, Thrift wire type 11 (string) and
	 * field id 1.
	 */
	public static final TField SUPPORT_DEEP_LINK_FIELD_DESC = new TField("supportDeepLink", (byte)11, (short)1);

	// Scheme factories keyed by scheme class
	public static final HashMap schemes = new HashMap<>();

	/**
	 * Null means unset, and neither scheme writes it; any non-null value, including an empty
	 * string, counts as set.
	 */
	public String supportDeepLink;

	public enum _Fields implements TFieldIdEnum {
		SUPPORT_DEEP_LINK((short)1, "supportDeepLink");

		private final short _thriftId;
		private final String _fieldName;

		/**
		 * Filled once in the enum's static block, which maps each constant's field name to the
		 * constant.
		 */
		private static final Map<String, _Fields> byName;
		/**
		 * Only id 1 resolves; every other id gives null, and fieldForId passes that null on to its
		 * callers.
		 */
		public static _Fields findByThriftId(int fieldId) {
			if (fieldId != 1) return null;
			return SUPPORT_DEEP_LINK;
		}

		/**
		 * Turns the null from findByThriftId into an IllegalArgumentException naming the bad id.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}

		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		private _Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return _thriftId;
		}

		public String getFieldName() {
			return _fieldName;
		}

		static {
			byName = new HashMap();
			for (_Fields field : EnumSet.allOf(_Fields.class))
				byName.put(field.getFieldName(), field);
		}
	}

	public static final Map<_Fields, FieldMetaData> metaDataMap;

	static {
		// These entries must be present before any read or write, because both methods fetch their
		// factory from this map and cast the result straight away.
		schemes.put(StandardScheme.class, new MVTripSupportInfoStandardSchemeFactory());
		schemes.put(TupleScheme.class, new MVTripSupportInfoTupleSchemeFactory());
		EnumMap<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
		map.put(_Fields.SUPPORT_DEEP_LINK,
				new FieldMetaData("supportDeepLink", (byte)3, new FieldValueMetaData((byte)11, false)));
		// Wrapped unmodifiable, then registered globally so Thrift's generic metadata lookup can
		// find this struct's fields.
		metaDataMap = Collections.unmodifiableMap(map);
		FieldMetaData.addStructMetaDataMap(MVTripSupportInfo.class, metaDataMap);
	}

	public MVTripSupportInfo()
	{
	}

	public MVTripSupportInfo(String supportDeepLink) {
		this();
		this.supportDeepLink = supportDeepLink;
	}

	/**
	 * Copies the reference only when it is set; strings are immutable, so the copy and the
	 * original cannot affect each other.
	 */
	public MVTripSupportInfo(MVTripSupportInfo other)
	{
		if (other.isSetSupportDeepLink())
			this.supportDeepLink = other.supportDeepLink;
	}

	@Override
	public final TBase deepCopy()
	{
		return new MVTripSupportInfo(this);
	}

	@Override
	public final boolean equals(Object that)
	{
		if (that == null) return false;
		if ((that instanceof MVTripSupportInfo)) return isEqualTo((MVTripSupportInfo)that);
		return false;
	}

	/**
	 * Two unset values are equal, and one set with one unset is unequal; for example "a" against
	 * null returns false before equals is ever called.
	 */
	public final boolean isEqualTo(MVTripSupportInfo that)
	{
		if (that == null) return false;
		boolean this_present_supportDeepLink = isSetSupportDeepLink();
		boolean that_present_supportDeepLink = that.isSetSupportDeepLink();
		if ((this_present_supportDeepLink) || (that_present_supportDeepLink)) {
			if ((!this_present_supportDeepLink) || (!that_present_supportDeepLink)) return false;
			if (!this.supportDeepLink.equals(that.supportDeepLink)) return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Presence is appended before the value, which mirrors isEqualTo, so two unset instances
		// hash alike.
		HashCodeBuilder builder = new HashCodeBuilder();
		boolean present_supportDeepLink = isSetSupportDeepLink();
		builder.appendBoolean(present_supportDeepLink);
		if (present_supportDeepLink) builder.append(this.supportDeepLink);
		return builder.total;
	}

	@Override
	public final int compareTo(Object o)
	{
		MVTripSupportInfo other = (MVTripSupportInfo) o;
		// Instances of different classes are ordered by their class names.
		if (!getClass().equals(other.getClass())) return getClass().getName().compareTo(other.getClass().getName());
		int lastComparison = 0;

		// Boolean ordering puts false before true, so an unset instance sorts before a set one;
		// the strings themselves are compared only when both are set.
		lastComparison = Boolean.valueOf(isSetSupportDeepLink()).compareTo(Boolean.valueOf(other.isSetSupportDeepLink()));
		if (lastComparison != 0) return lastComparison;
		if (isSetSupportDeepLink()) {
			lastComparison = this.supportDeepLink.compareTo(other.supportDeepLink);
			if (lastComparison != 0) return lastComparison;
		}
		return 0;
	}

	/**
	 * A new scheme object is created for each call, through the factory registered for the
	 * protocol's scheme class.
	 */
	@Override
	public final void read(TProtocol iprot) throws TException
	{
		((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
	}

	@Override
	public final void write(TProtocol oprot) throws TException
	{
		((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("MVTripSupportInfo(");
		sb.append("supportDeepLink:");
		if (this.supportDeepLink == null) sb.append("null");
		else sb.append(this.supportDeepLink);
		sb.append(")");
		return sb.toString();
	}

	public final boolean isSetSupportDeepLink()
	{
		return this.supportDeepLink != null;
	}

	/**
	 * Java serialization writes the Thrift compact encoding into the object stream and wraps any
	 * TException in an IOException; readObject has to decode the same protocol.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		try {
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	public static final class MVTripSupportInfoStandardSchemeFactory
			implements SchemeFactory
	{
		@Override
		public final org.apache.thrift.scheme.IScheme getScheme()
		{
			return new MVTripSupportInfo.MVTripSupportInfoStandardScheme();
		}
	}

	/**
	 * Tagged encoding, in which each field carries its id and type, so the reader can skip fields
	 * it does not recognise.
	 */
	public static final class MVTripSupportInfoStandardScheme extends StandardScheme {
		@Override
		public final void read(TProtocol iprot, TBase base) throws TException {
			MVTripSupportInfo struct = (MVTripSupportInfo) base;
			iprot.readStructBegin();

			while (true)
			{
				TField schemeField = iprot.readFieldBegin();
				// Type 0 is Thrift's stop marker, which ends the field loop.
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					// If id 1 arrives with a non-string type, the value is skipped and the field
					// keeps its earlier value.
					if (schemeField.type == 11) {
						struct.supportDeepLink = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Unknown ids are skipped, so input that carries extra fields still decodes.
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}

				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		@Override
		public final void write(TProtocol oprot, TBase base) throws TException {
			MVTripSupportInfo struct = (MVTripSupportInfo) base;

			oprot.writeStructBegin(null);
			// An unset field writes nothing, so on the wire a missing field is how unset is
			// expressed.
			if ((struct.supportDeepLink != null)) {
				oprot.writeFieldBegin(MVTripSupportInfo.SUPPORT_DEEP_LINK_FIELD_DESC);
				oprot.writeString(struct.supportDeepLink);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	public static final class MVTripSupportInfoTupleSchemeFactory
			implements SchemeFactory
	{
		@Override
		public final org.apache.thrift.scheme.IScheme getScheme()
		{
			return new MVTripSupportInfo.MVTripSupportInfoTupleScheme();
		}
	}

	/**
	 * Compact positional encoding with no field ids, so the writer and the reader must agree on
	 * the bit order and the value order.
	 */
	public static final class MVTripSupportInfoTupleScheme extends TupleScheme
	{
		@Override
		public final void write(TProtocol prot, TBase base) throws TException
		{
			MVTripSupportInfo struct = (MVTripSupportInfo) base;
			TTupleProtocol oprot = (TTupleProtocol)prot;
			BitSet optionals = new BitSet();
			if (struct.isSetSupportDeepLink()) {
				optionals.set(0);
			}
			// Bit set one bit wide; for "x" it writes bit 0 set and then "x", and for null it
			// writes a clear bit and no string.
			oprot.writeBitSet(optionals, 1);
			if (struct.isSetSupportDeepLink())
				oprot.writeString(struct.supportDeepLink);
		}

		@Override
		public final void read(TProtocol prot, TBase base) throws TException
		{
			MVTripSupportInfo struct = (MVTripSupportInfo) base;
			TTupleProtocol iprot = (TTupleProtocol)prot;
			// Reads the same one-bit set; when bit 0 is clear the field is left as it was.
			BitSet incoming = iprot.readBitSet(1);
			if (incoming.get(0)) {
				struct.supportDeepLink = iprot.readString();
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
		// Any constant other than SUPPORT_DEEP_LINK falls through to the IllegalStateException.
		switch ((_Fields) field) {
		    case SUPPORT_DEEP_LINK: return isSetSupportDeepLink();
		}
		throw new IllegalStateException();
	}

	@Override
	public Object getFieldValue(TFieldIdEnum field) {
		switch ((_Fields) field) {
		    case SUPPORT_DEEP_LINK: return this.supportDeepLink;
		}
		throw new IllegalStateException();
	}

	@Override
	public void setFieldValue(TFieldIdEnum field, Object value) {
		switch ((_Fields) field) {
		    // The cast throws ClassCastException for a non-String value; passing null makes the
		    // field unset.
		    case SUPPORT_DEEP_LINK: this.supportDeepLink = (String) value; break;
		}
	}

	@Override
	public void clear() {
		// Returns the struct to its unset state, so isSetSupportDeepLink then reports false.
		this.supportDeepLink = null;
	}
}
