/*
 * Holds an optional list of MVNotificationPayload structs and moves it through Thrift protocols.
 * The read and write methods look up the protocol's scheme class in SCHEMES. They hand off to
 * StandardScheme, which writes field ids and types, or to TupleScheme, which writes a presence
 * bitset and then bare values. Java serialization goes through the same path on a compact
 * protocol. A null list means the field is unset. equals, hashCode and compareTo all check that
 * presence first and only then the list contents.
 */
package com.telmezo.cytadex.protocol.users;


import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;

public class MVAllValidNotifications implements TBase, Serializable, Cloneable, Comparable {
	/**
	 * Field id 1 with wire type 15, the Thrift list type. StandardScheme writes this header before
	 * the list header.
	 */
	public static final TField NOTIFICATIONS_FIELD_DESC = new TField("notifications", (byte) 15, (short) 1);
	/**
	 * Maps a scheme class to its factory; read and write key into it with the protocol's
	 * getScheme(), so only the two classes put here in the static block resolve.
	 */
	public static final HashMap SCHEMES = new HashMap();
	/**
	 * Read-only metadata keyed by field; requirement code 3 is Thrift's default requirement, and
	 * the value is a list (15) of structs (12) of MVNotificationPayload.
	 */
	public static final Map<_Fields, FieldMetaData> META_DATA_MAP;
	/**
	 * Null is the only "unset" state; isSetNotifications tests exactly that, so an empty list
	 * still counts as set.
	 */
	public List<MVNotificationPayload> notifications;

	static {
		SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
		SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
		EnumMap fieldMap = new EnumMap(_Fields.class);
		fieldMap.put(_Fields.NOTIFICATIONS, new FieldMetaData("notifications", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVNotificationPayload.class))));
		META_DATA_MAP = Collections.unmodifiableMap(fieldMap);
		// Registers the map globally so FieldMetaData lookups by this class find it.
		FieldMetaData.addStructMetaDataMap(MVAllValidNotifications.class, META_DATA_MAP);
	}

	public MVAllValidNotifications() {
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through this
	 * struct.
	 */
	public MVAllValidNotifications(List<MVNotificationPayload> notifications) {
		this();
		this.notifications = notifications;
	}

	/**
	 * A null source list leaves this one null; otherwise every element is copied with
	 * MVNotificationPayload's copy constructor into a new ArrayList sized to match.
	 */
	public MVAllValidNotifications(MVAllValidNotifications other) {
		if (other.isSetNotifications()) {
			ArrayList list = new ArrayList(other.notifications.size());
			Iterator iterator = other.notifications.iterator();

			while (iterator.hasNext()) {
				MVNotificationPayload payload = (MVNotificationPayload) iterator.next();
				MVNotificationPayload copy = new MVNotificationPayload(payload);
				list.add(copy);
			}

			this.notifications = list;
		}

	}

	/**
	 * Java deserialization path: reads the struct from the object stream with the compact protocol
	 * and wraps any TException in IOException, since readObject may only throw IO or class errors.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		try {
			this.read(new TCompactProtocol(new TIOStreamTransport(stream)));
		} catch (TException e) {
			throw new IOException(e);
		}
	}

	@Override
	public final void read(TProtocol iprot) throws TException {
		((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
	}

	/**
	 * Mirror of readObject; the bytes must be compact-protocol output so that readObject can parse
	 * them.
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		try {
			this.write(new TCompactProtocol(new TIOStreamTransport(stream)));
		} catch (TException e) {
			throw new IOException(e);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		// A null argument fails the instanceof test, so it lands in the false branch.
		if (obj != null && obj instanceof MVAllValidNotifications) {
			MVAllValidNotifications other = (MVAllValidNotifications) obj;
			boolean thisPresent = this.isSetNotifications();
			boolean otherPresent = other.isSetNotifications();
			// Both unset gives true, and exactly one set gives false. Both set defers to
			// List.equals, which compares elements in order with their own equals.
			return !thisPresent && !otherPresent || thisPresent && otherPresent && this.notifications.equals(other.notifications);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		HashCodeBuilder hashBuilder = new HashCodeBuilder();
		// Presence is folded in first, so a null list and an empty list feed the builder different
		// inputs.
		boolean present = this.isSetNotifications();
		hashBuilder.append(present);
		if (present) {
			hashBuilder.append(this.notifications);
		}

		return hashBuilder.total;
	}

	@Override
	public final int compareTo(Object obj) {
		// A non-MVAllValidNotifications argument throws ClassCastException here; the class-name
		// check below only orders subclasses.
		MVAllValidNotifications other = (MVAllValidNotifications) obj;
		int result;
		if (!this.getClass().equals(other.getClass())) {
			result = this.getClass().getName().compareTo(other.getClass().getName());
			return result;
		} else {
			// Boolean order puts false first, so an unset struct sorts before a set one.
			result = Boolean.valueOf(this.isSetNotifications()).compareTo(other.isSetNotifications());
			if (result != 0) {
				return result;
			} else {
				if (this.isSetNotifications()) {
					// Only reached when both lists are set, because the presence comparison above
					// returned 0.
					result = TBaseHelper.compareTo(this.notifications, other.notifications);
					if (result != 0) {
						return result;
					}
				}

				return 0;
			}
		}
	}

	public final boolean isSetNotifications() {
		return this.notifications != null;
	}

	@Override
	public final TBase deepCopy() {
		return new MVAllValidNotifications(this);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("MVAllValidNotifications(");
		sb.append("notifications:");
		if (this.notifications == null) {
			sb.append("null");
		} else {
			sb.append(this.notifications);
		}

		sb.append(")");
		return sb.toString();
	}

	@Override
	public final void write(TProtocol oprot) throws TException {
		((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
	}

	/**
	 * The layout carries no field ids or types: a one-bit presence set, then the element count and
	 * each payload. Reader and writer must therefore agree on the field order.
	 */
	public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
		@Override
		public final void write(TProtocol protocol, TBase base) throws TException {
			MVAllValidNotifications struct = (MVAllValidNotifications) base;
			TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
			BitSet optionals = new BitSet();
			if (struct.isSetNotifications()) {
				optionals.set(0);
			}

			// Bit 0 is notifications; the width 1 must match readBitSet(1) in read.
			tupleProtocol.writeBitSet(optionals, 1);
			if (struct.isSetNotifications()) {
				tupleProtocol.writeI32(struct.notifications.size());
				Iterator iterator = struct.notifications.iterator();

				while (iterator.hasNext()) {
					MVNotificationPayload payload = (MVNotificationPayload) iterator.next();
					payload.write(tupleProtocol);
				}
			}

		}

		@Override
		public final void read(TProtocol protocol, TBase base) throws TException {
			MVAllValidNotifications struct = (MVAllValidNotifications) base;
			TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
			BitSet incoming = tupleProtocol.readBitSet(1);
			if (incoming.get(0)) {
				// The count comes straight from the wire and becomes the ArrayList capacity; a
				// negative value makes the ArrayList constructor throw IllegalArgumentException.
				int size = tupleProtocol.readI32();
				struct.notifications = new ArrayList(size);

				for (int i = 0; i < size; ++i) {
					MVNotificationPayload payload = new MVNotificationPayload();
					payload.read(tupleProtocol);
					struct.notifications.add(payload);
				}
			}

		}
	}

	public static final class TupleSchemeFactory implements SchemeFactory {
		@Override
		public final IScheme getScheme() {
			return new TupleScheme();
		}
	}

	/**
	 * Field-tagged format: read loops until a stop field, and unknown ids or mismatched types are
	 * skipped rather than rejected.
	 */
	public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
		@Override
		public final void read(TProtocol protocol, TBase base) throws TException {
			MVAllValidNotifications struct = (MVAllValidNotifications) base;
			protocol.readStructBegin();

			while (true) {
				TField field = protocol.readFieldBegin();
				// Type 0 is the stop marker that ends the struct.
				if (field.type == 0) {
					protocol.readStructEnd();
					return;
				}
				TList list;
				switch (field.id) {
					case 1:
						if (field.type == 15) {
							list = protocol.readListBegin();
							// Any list already held is replaced, not appended to.
							struct.notifications = new ArrayList(list.size);

							for (int i = 0; i < list.size; ++i) {
								MVNotificationPayload payload = new MVNotificationPayload();
								payload.read(protocol);
								struct.notifications.add(payload);
							}

							protocol.readListEnd();
						} else {
							// Id 1 arriving with a non-list type is skipped, leaving notifications
							// as it was.
							TProtocolUtil.skip(protocol, field.type);
						}
						break;
					default:
						TProtocolUtil.skip(protocol, field.type);
				}

				protocol.readFieldEnd();
			}
		}

		@Override
		public final void write(TProtocol protocol, TBase base) throws TException {
			MVAllValidNotifications struct = (MVAllValidNotifications) base;
			// begins the struct
			protocol.writeStructBegin(null);
			// An unset list is omitted entirely, so a reader sees no id-1 field and keeps
			// notifications null.
			if (struct.notifications != null) {
				protocol.writeFieldBegin(MVAllValidNotifications.NOTIFICATIONS_FIELD_DESC);
				// Element type 12 marks struct elements, matching the list metadata registered
				// above.
				protocol.writeListBegin(new TList((byte) 12, struct.notifications.size()));
				Iterator iterator = struct.notifications.iterator();

				while (iterator.hasNext()) {
					MVNotificationPayload payload = (MVNotificationPayload) iterator.next();
					payload.write(protocol);
				}

				protocol.writeListEnd();
				protocol.writeFieldEnd();
			}

			// The stop field is always written, even with no fields, because the reader's loop
			// depends on it to end.
			protocol.writeFieldStop();
			protocol.writeStructEnd();
		}
	}

	public static final class StandardSchemeFactory implements SchemeFactory {
		@Override
		public final IScheme getScheme() {
			return new StandardScheme();
		}
	}

	/**
	 * Links Thrift field id 1 and the name "notifications" to a constant for the generic field
	 * access below.
	 */
	public static enum _Fields implements TFieldIdEnum {
		NOTIFICATIONS((short) 1, "notifications");

		private static final Map<String, _Fields> byName = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		private _Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		/**
		 * Any id other than 1 returns null rather than throwing.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
				case 1:
					return NOTIFICATIONS;
				default:
					return null;
			}
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields field = findByThriftId(fieldId);
			if (field == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			} else {
				return field;
			}
		}

		/**
		 * Looks up byName, which the static block below fills; an unknown name returns null.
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

		static {
			// Runs after the enum constants exist, filling byName from every constant's field
			// name.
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
		// Unknown ids give null, through findByThriftId.
		return _Fields.findByThriftId(fieldId);
	}

	@Override
	public boolean isSet(TFieldIdEnum field) {
		// A null field makes the enum switch throw NullPointerException before any case runs.
		switch ((_Fields) field) {
		    case NOTIFICATIONS: return isSetNotifications();
		}
		throw new IllegalStateException();
	}

	@Override
	public Object getFieldValue(TFieldIdEnum field) {
		switch ((_Fields) field) {
		    case NOTIFICATIONS: return this.notifications;
		}
		throw new IllegalStateException();
	}

	@Override
	public void setFieldValue(TFieldIdEnum field, Object value) {
		switch ((_Fields) field) {
		    // Unchecked cast: element types are not verified, and passing null makes the field
		    // unset.
		    case NOTIFICATIONS: this.notifications = (List<MVNotificationPayload>) value; break;
		}
	}

	@Override
	public void clear() {
		// Resets to the unset state that isSetNotifications reports.
		this.notifications = null;
	}
}
