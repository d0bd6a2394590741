/*
 * Holds one trip record (an id, two description strings and a 64-bit time) and moves it to and
 * from Thrift protocols. read() and write() look up a scheme factory by the protocol's scheme
 * class and hand the object to either the field-tagged standard scheme or the bitset-prefixed
 * tuple scheme. The strings count as set when they are non-null. The primitive time relies instead
 * on a bit in a private byte, which the constructor with arguments, the readers, setFieldValue and
 * clear() keep in step with the value. Java serialization goes through the same write and read
 * over a compact protocol.
 */
package com.telmezo.cytadex.protocol.ticketingTrips;


import org.apache.thrift.EncodingUtils;


import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Implements the raw TBase and Comparable types, so compareTo and the schemes take Object or TBase
 * arguments and cast them; the suppressed warnings cover those casts.
 */
@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked" })
public class MVTicketingTripHistory implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  // Each descriptor gives the name, wire type and numeric id that the standard scheme writes
  // before a value; ids 1 to 4 must match the _Fields constants and the case labels in the
  // standard reader.
  public static final org.apache.thrift.protocol.TField TRIP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("tripId", org.apache.thrift.protocol.TType.STRING, (short)1);
  public static final org.apache.thrift.protocol.TField FROM_DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("fromDescription", org.apache.thrift.protocol.TType.STRING, (short)2);
  public static final org.apache.thrift.protocol.TField TO_DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("toDescription", org.apache.thrift.protocol.TType.STRING, (short)3);
  // Typed I64, so both schemes move time with writeI64 and readI64.
  public static final org.apache.thrift.protocol.TField TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("time", org.apache.thrift.protocol.TType.I64, (short)4);

  // Schemes are keyed by class. read() and write() look up the key taken from the protocol and call
  // straight through, so a key other than these two classes gets null here and fails with
  // NullPointerException.
  public static final HashMap schemes = new HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVTicketingTripHistoryStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVTicketingTripHistoryTupleSchemeFactory());
  }

  // For each of the three strings, null means unset; no isset bit exists for them.
  public String tripId;
  public String fromDescription;
  public String toDescription;
  // A primitive long can never be null, and 0 may be a real value, so whether time was assigned is
  // tracked by bit __TIME_ISSET_ID of __isset_bitfield rather than by the value itself.
  public long time;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names here mirror the field descriptors above.
     */
    TRIP_ID((short)1, "tripId"),
    FROM_DESCRIPTION((short)2, "fromDescription"),
    TO_DESCRIPTION((short)3, "toDescription"),
    TIME((short)4, "time");

    /**
     * Filled once from every constant in the static block below, so findByName is a single map
     * lookup; an unknown name yields null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps ids directly; any id outside 1 to 4, such as 0 or 5, returns null.
      switch(fieldId) {
        case 1: // TRIP_ID
          return TRIP_ID;
        case 2: // FROM_DESCRIPTION
          return FROM_DESCRIPTION;
        case 3: // TO_DESCRIPTION
          return TO_DESCRIPTION;
        case 4: // TIME
          return TIME;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, findByThriftIdOrThrow(7) finds no constant and throws
      // IllegalArgumentException with the message "Field 7 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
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
  }

  // isset id assignments
  private static final int __TIME_ISSET_ID = 0;
  // Only bit 0 is in use, for time. It is set by the constructor with arguments, by both readers
  // and by setFieldValue, and clear() zeroes the whole byte.
  private byte __isset_bitfield = 0;
  // Built once at class load, wrapped so it cannot be modified, and registered with FieldMetaData
  // under this class so that generic Thrift helpers can look up the field types.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TRIP_ID, new org.apache.thrift.meta_data.FieldMetaData("tripId", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    tmpMap.put(_Fields.FROM_DESCRIPTION, new org.apache.thrift.meta_data.FieldMetaData("fromDescription", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    tmpMap.put(_Fields.TO_DESCRIPTION, new org.apache.thrift.meta_data.FieldMetaData("toDescription", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    // time is described as I64 under the typedef name "DateTime"; on the wire it is still a plain
    // i64.
    tmpMap.put(_Fields.TIME, new org.apache.thrift.meta_data.FieldMetaData("time", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64        , "DateTime")));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVTicketingTripHistory.class, metaDataMap);
  }

  // Leaves every string null and time at 0 with its bit clear; the schemes fill the fields in
  // afterwards.
  public MVTicketingTripHistory() {
  }

  public MVTicketingTripHistory(
    String tripId,
    String fromDescription,
    String toDescription,
    long time)
  {
    this();
    this.tripId = tripId;
    this.fromDescription = fromDescription;
    this.toDescription = toDescription;
    this.time = time;
    // Assigning the field alone would leave isSetTime() false, and the tuple writer would then
    // drop time.
    setTimeIsSet();
  }

  /**
   * Performs a copy on <i>other</i>.
   */
  public MVTicketingTripHistory(MVTicketingTripHistory other) {
    // The bitfield is copied first, so the copy reports time as set exactly when the source does.
    // Strings are immutable, so copying the references is enough.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetTripId()) {
      this.tripId = other.tripId;
    }
    if (other.isSetFromDescription()) {
      this.fromDescription = other.fromDescription;
    }
    if (other.isSetToDescription()) {
      this.toDescription = other.toDescription;
    }
    // time is copied even when its bit is clear, in which case it carries whatever value the
    // source holds.
    this.time = other.time;
  }

  @Override
  public final TBase deepCopy() {
    // Every field is a String or a primitive, so the copy constructor already yields a full copy.
    return new MVTicketingTripHistory(this);
  }

  /** Returns true if field tripId is set (has been assigned a value) and false otherwise */
  public final boolean isSetTripId() {
    return this.tripId != null;
  }

  /** Returns true if field fromDescription is set (has been assigned a value) and false otherwise */
  public final boolean isSetFromDescription() {
    return this.fromDescription != null;
  }

  /** Returns true if field toDescription is set (has been assigned a value) and false otherwise */
  public final boolean isSetToDescription() {
    return this.toDescription != null;
  }

  /** Returns true if field time is set (has been assigned a value) and false otherwise */
  public final boolean isSetTime() {
    // Reads bit 0 of the bitfield.
    return EncodingUtils.testBit(__isset_bitfield, __TIME_ISSET_ID);
  }

  /** Marks field time as set */
  public final void setTimeIsSet() {
    // EncodingUtils.setBit returns an int, which is narrowed back to the byte field.
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __TIME_ISSET_ID, true);
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (!(that instanceof MVTicketingTripHistory))
      return false;
    MVTicketingTripHistory other = (MVTicketingTripHistory) that;

    // An unset field on both sides counts as equal, a field set on only one side makes the objects
    // unequal, and two set fields are compared with String.equals.
    boolean this_present_tripId = true && this.isSetTripId();
    boolean that_present_tripId = true && other.isSetTripId();
    if (this_present_tripId || that_present_tripId) {
      if (!(this_present_tripId && that_present_tripId))
        return false;
      if (!this.tripId.equals(other.tripId))
        return false;
    }

    boolean this_present_fromDescription = true && this.isSetFromDescription();
    boolean that_present_fromDescription = true && other.isSetFromDescription();
    if (this_present_fromDescription || that_present_fromDescription) {
      if (!(this_present_fromDescription && that_present_fromDescription))
        return false;
      if (!this.fromDescription.equals(other.fromDescription))
        return false;
    }

    boolean this_present_toDescription = true && this.isSetToDescription();
    boolean that_present_toDescription = true && other.isSetToDescription();
    if (this_present_toDescription || that_present_toDescription) {
      if (!(this_present_toDescription && that_present_toDescription))
        return false;
      if (!this.toDescription.equals(other.toDescription))
        return false;
    }

    // Compared by value alone, without the isset bit, so an object whose time was never set (0)
    // equals one with time explicitly set to 0.
    if (this.time != other.time)
      return false;

    return true;
  }

  @Override
  public final int hashCode() {
    hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();

    // Feeds presence and then value in the same field order that equals checks, so objects that
    // are equal push the same sequence into the builder.
    boolean present_tripId = true && (isSetTripId());
    builder.append(present_tripId);
    if (present_tripId)
      builder.append(tripId);

    boolean present_fromDescription = true && (isSetFromDescription());
    builder.append(present_fromDescription);
    if (present_fromDescription)
      builder.append(fromDescription);

    boolean present_toDescription = true && (isSetToDescription());
    builder.append(present_toDescription);
    if (present_toDescription)
      builder.append(toDescription);

    // time is always part of the hash
    builder.append(true);
    builder.append(time);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast comes before the class check, so the argument must be an MVTicketingTripHistory or
    // a subclass, or a ClassCastException results; the name comparison only orders different
    // subclasses.
    MVTicketingTripHistory other = (MVTicketingTripHistory) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison;

    // Fields are compared in id order, and the first nonzero result decides. Boolean false sorts
    // before true, so an unset field orders first: a null tripId against "A" gives -1.
    lastComparison = Boolean.valueOf(isSetTripId()).compareTo(other.isSetTripId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTripId()) {
      lastComparison = this.tripId.compareTo(other.tripId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFromDescription()).compareTo(other.isSetFromDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromDescription()) {
      lastComparison = this.fromDescription.compareTo(other.fromDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetToDescription()).compareTo(other.isSetToDescription());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetToDescription()) {
      lastComparison = this.toDescription.compareTo(other.toDescription);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, the isset bit matters here: an unset time sorts before a set one even when
    // both values are 0.
    lastComparison = Boolean.valueOf(isSetTime()).compareTo(other.isSetTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTime()) {
      // Numeric order of the two longs.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.time, other.time);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Each call takes a fresh scheme instance from the factory, which fills this object in place.
  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // Unset strings print as null, and time always prints its value. For example:
    // MVTicketingTripHistory(tripId:T1, fromDescription:null, toDescription:B, time:0).
    StringBuilder sb = new StringBuilder("MVTicketingTripHistory(");

    sb.append("tripId:");
    if (this.tripId == null) {
      sb.append("null");
    } else {
      sb.append(this.tripId);
    }
    sb.append(", ");
    sb.append("fromDescription:");
    if (this.fromDescription == null) {
      sb.append("null");
    } else {
      sb.append(this.fromDescription);
    }
    sb.append(", ");
    sb.append("toDescription:");
    if (this.toDescription == null) {
      sb.append("null");
    } else {
      sb.append(this.toDescription);
    }
    sb.append(", ");
    sb.append("time:");
    return sb.append(this.time).append(")").toString();
  }

  // Java serialization stores the compact-protocol bytes of this object instead of its fields.
  // TException is wrapped in IOException to fit the method signature.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the isset bits are reset here
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // Returns a new scheme on every call, so no scheme state is shared between reads or writes.
  public static final class MVTicketingTripHistoryStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVTicketingTripHistoryStandardScheme();
    }
  }

  // Writes each field as id, type and value, and ends the struct with a STOP marker.
  public static final class MVTicketingTripHistoryStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistory struct = (MVTicketingTripHistory) base;
      org.apache.thrift.protocol.TField schemeField;
      // begin struct
      iprot.readStructBegin();
      // Loops until the STOP field. A known id with the expected type is assigned; a wrong type or
      // an unknown id is skipped with TProtocolUtil.skip, which keeps the stream aligned. Fields
      // absent from the input keep whatever value the object already held.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TRIP_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.tripId = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // FROM_DESCRIPTION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.fromDescription = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TO_DESCRIPTION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.toDescription = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.time = iprot.readI64();
              // Marks time as set as soon as it comes off the wire, so isSetTime() and the tuple
              // writer see it.
              struct.setTimeIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // end of field
        iprot.readFieldEnd();
      }
      // end of struct
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistory struct = (MVTicketingTripHistory) base;
      // begin struct
      oprot.writeStructBegin(null);
      // A null string is left out entirely, and the reader then leaves that field untouched.
      if (struct.tripId != null) {
        oprot.writeFieldBegin(TRIP_ID_FIELD_DESC);
        oprot.writeString(struct.tripId);
        oprot.writeFieldEnd();
      }
      if (struct.fromDescription != null) {
        oprot.writeFieldBegin(FROM_DESCRIPTION_FIELD_DESC);
        oprot.writeString(struct.fromDescription);
        oprot.writeFieldEnd();
      }
      if (struct.toDescription != null) {
        oprot.writeFieldBegin(TO_DESCRIPTION_FIELD_DESC);
        oprot.writeString(struct.toDescription);
        oprot.writeFieldEnd();
      }
      // time is written even when its bit is clear, so reading the output back marks time as set.
      oprot.writeFieldBegin(TIME_FIELD_DESC);
      oprot.writeI64(struct.time); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
    }

  }

  public static final class MVTicketingTripHistoryTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVTicketingTripHistoryTupleScheme();
    }
  }

  // Carries no field ids and no STOP marker. A leading 4-bit mask says which values follow, and
  // they follow in a fixed order, so writer and reader must agree on both the field order and the
  // field count.
  public static final class MVTicketingTripHistoryTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistory struct = (MVTicketingTripHistory) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // For example, with tripId "T1" and time set and both descriptions null, bits 0 and 3 are
      // set, and the output is the mask, then the string, then the i64.
      BitSet optionals = new BitSet();
      if (struct.isSetTripId()) {
        optionals.set(0);
      }
      if (struct.isSetFromDescription()) {
        optionals.set(1);
      }
      if (struct.isSetToDescription()) {
        optionals.set(2);
      }
      if (struct.isSetTime()) {
        optionals.set(3);
      }
      // Unlike the standard writer, this one omits time when its bit is clear.
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetTripId()) {
        oprot.writeString(struct.tripId);
      }
      if (struct.isSetFromDescription()) {
        oprot.writeString(struct.fromDescription);
      }
      if (struct.isSetToDescription()) {
        oprot.writeString(struct.toDescription);
      }
      if (struct.isSetTime()) {
        oprot.writeI64(struct.time);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistory struct = (MVTicketingTripHistory) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // bit set telling which fields follow
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.tripId = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.fromDescription = iprot.readString();
      }
      if (incoming.get(2)) {
        struct.toDescription = iprot.readString();
      }
      if (incoming.get(3)) {
        struct.time = iprot.readI64();
        struct.setTimeIsSet();
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Delegates to the enum, so an unknown id returns null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // A null argument fails in the switch with NullPointerException; any constant not listed falls
    // through to IllegalStateException.
    switch ((_Fields) field) {
        case TRIP_ID: return isSetTripId();
        case FROM_DESCRIPTION: return isSetFromDescription();
        case TO_DESCRIPTION: return isSetToDescription();
        case TIME: return isSetTime();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case TRIP_ID: return this.tripId;
        case FROM_DESCRIPTION: return this.fromDescription;
        case TO_DESCRIPTION: return this.toDescription;
        case TIME: return this.time;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        case TRIP_ID: this.tripId = (String) value; break;
        case FROM_DESCRIPTION: this.fromDescription = (String) value; break;
        case TO_DESCRIPTION: this.toDescription = (String) value; break;
        // value must be a non-null Long, because unboxing null throws NullPointerException; the
        // bit is set so that later tuple writes include time.
        case TIME: this.time = (Long) value; setTimeIsSet(); break;
    }
  }

  @Override
  public void clear() {
    // Restores the no-arg state; zeroing the bitfield makes isSetTime() false again.
    this.tripId = null;
    this.fromDescription = null;
    this.toDescription = null;
    this.time = 0L;
    this.__isset_bitfield = 0;
  }
}
