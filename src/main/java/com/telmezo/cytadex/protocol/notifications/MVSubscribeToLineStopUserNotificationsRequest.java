/*
 * Holds a four-field Thrift request and converts it to and from the wire through one of two
 * schemes, picked by the scheme class the protocol reports. The fields are two ints, an optional
 * long and a boolean. A byte bitfield records which fields have been assigned. The constructors,
 * both readers and setFieldValue set bits, and clear() zeroes them. Only fromTime's bit affects
 * equals, hashCode, toString and the standard-scheme output, while the tuple scheme and compareTo
 * check all four bits. Java serialization is routed through the same read/write over a compact
 * protocol.
 */
package com.telmezo.cytadex.protocol.notifications;

import org.apache.thrift.EncodingUtils;

import hashing.HashCodeBuilder;


import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;


public class MVSubscribeToLineStopUserNotificationsRequest implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Each descriptor gives the name, wire type and id that the standard scheme writes before a
   * value; ids 1 to 4 must match both _Fields.findByThriftId and the standard reader's switch, or
   * fields are skipped on read.
   */
  public static final org.apache.thrift.protocol.TField LINE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("lineId", org.apache.thrift.protocol.TType.I32, (short)1);
  public static final org.apache.thrift.protocol.TField STOP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("stopId", org.apache.thrift.protocol.TType.I32, (short)2);
  public static final org.apache.thrift.protocol.TField FROM_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("fromTime", org.apache.thrift.protocol.TType.I64, (short)3);
  public static final org.apache.thrift.protocol.TField FORCE_FIELD_DESC = new org.apache.thrift.protocol.TField("force", org.apache.thrift.protocol.TType.BOOL, (short)4);

  /**
   * Keyed by scheme class. read() and write() look up the factory here by the key iprot.getScheme()
   * or oprot.getScheme() returns, so only these two registered classes can be served.
   */
  public static final HashMap<Class<?>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVSubscribeToLineStopUserNotificationsRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVSubscribeToLineStopUserNotificationsRequestTupleSchemeFactory());
  }

  /**
   * lineId, stopId and force are written by the standard scheme whatever their isset bits say, so
   * a default-constructed instance sends 0, 0 and false for them.
   */
  public int lineId;
  public int stopId;
  /**
   * The standard scheme writes fromTime only when its isset bit is on; when the bit is off,
   * equals, hashCode and toString ignore this value.
   */
  public long fromTime; // optional
  public boolean force;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    LINE_ID((short)1, "lineId"),
    STOP_ID((short)2, "stopId"),
    FROM_TIME((short)3, "fromTime"),
    FORCE((short)4, "force");

    /**
     * Filled once from every constant during class initialization; findByName returns null for a
     * name not in the map.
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
      // Ids other than 1 to 4 return null, which is what fieldForId passes back to callers.
      switch(fieldId) {
        case 1: // LINE_ID
          return LINE_ID;
        case 2: // STOP_ID
          return STOP_ID;
        case 3: // FROM_TIME
          return FROM_TIME;
        case 4: // FORCE
          return FORCE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Gives the same lookup as findByThriftId but turns an unknown id into
      // IllegalArgumentException instead of null.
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
  private static final int __LINEID_ISSET_ID = 0;
  private static final int __STOPID_ISSET_ID = 1;
  private static final int __FROMTIME_ISSET_ID = 2;
  private static final int __FORCE_ISSET_ID = 3;
  /**
   * Bits 0 to 3 mark lineId, stopId, fromTime and force as set, in that order; after the
   * three-argument constructor the byte is 1 + 2 + 8 = 11, because bit 2 for fromTime stays clear.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.FROM_TIME};
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // The map is keyed by _Fields, wrapped as unmodifiable and registered for this class through
    // FieldMetaData.addStructMetaDataMap.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LINE_ID, new org.apache.thrift.meta_data.FieldMetaData("lineId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32, false)));
    tmpMap.put(_Fields.STOP_ID, new org.apache.thrift.meta_data.FieldMetaData("stopId", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32, false)));
    // fromTime alone is OPTIONAL and carries the typedef name "DateTime" on an I64; the other
    // three fields use DEFAULT.
    tmpMap.put(_Fields.FROM_TIME, new org.apache.thrift.meta_data.FieldMetaData("fromTime", org.apache.thrift.TFieldRequirementType.OPTIONAL, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I64 , "DateTime")));
    tmpMap.put(_Fields.FORCE, new org.apache.thrift.meta_data.FieldMetaData("force", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVSubscribeToLineStopUserNotificationsRequest.class, metaDataMap);
  }

  /**
   * Leaves every value at zero or false and every isset bit clear, so the tuple scheme would write
   * only its four-bit header.
   */
  public MVSubscribeToLineStopUserNotificationsRequest() {
  }

  /**
   * Marks lineId, stopId and force as set but leaves fromTime unset; to have fromTime sent, assign
   * it and then call setFromTimeIsSet.
   */
  public MVSubscribeToLineStopUserNotificationsRequest(
    int lineId,
    int stopId,
    boolean force)
  {
    this();
    this.lineId = lineId;
    setLineIdIsSet();
    this.stopId = stopId;
    setStopIdIsSet();
    this.force = force;
    setForceIsSet();
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVSubscribeToLineStopUserNotificationsRequest(MVSubscribeToLineStopUserNotificationsRequest other) {
    // The bitfield is copied along with the values, so presence carries over; every field is a
    // primitive, so the copy shares no state with other.
    __isset_bitfield = other.__isset_bitfield;
    this.lineId = other.lineId;
    this.stopId = other.stopId;
    this.fromTime = other.fromTime;
    this.force = other.force;
  }

  @Override
  public final org.apache.thrift.TBase deepCopy() {
    return new MVSubscribeToLineStopUserNotificationsRequest(this);
  }

  /** Returns true if field lineId is set (has been assigned a value) and false otherwise */
  public final boolean isSetLineId() {
    // testBit reads one bit of the byte; no method here clears a single bit, and only clear()
    // resets them all.
    return EncodingUtils.testBit(__isset_bitfield, __LINEID_ISSET_ID);
  }

  public final void setLineIdIsSet() {
    // EncodingUtils.setBit returns an int, so the result is cast back to byte; only the low four
    // bits are ever used.
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __LINEID_ISSET_ID, true);
  }

  /** Returns true if field stopId is set (has been assigned a value) and false otherwise */
  public final boolean isSetStopId() {
    return EncodingUtils.testBit(__isset_bitfield, __STOPID_ISSET_ID);
  }

  public final void setStopIdIsSet() {
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __STOPID_ISSET_ID, true);
  }

  /** Returns true if field fromTime is set (has been assigned a value) and false otherwise */
  public final boolean isSetFromTime() {
    return EncodingUtils.testBit(__isset_bitfield, __FROMTIME_ISSET_ID);
  }

  public final void setFromTimeIsSet() {
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __FROMTIME_ISSET_ID, true);
  }

  /** Returns true if field force is set (has been assigned a value) and false otherwise */
  public final boolean isSetForce() {
    return EncodingUtils.testBit(__isset_bitfield, __FORCE_ISSET_ID);
  }

  public final void setForceIsSet() {
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __FORCE_ISSET_ID, true);
  }

  @Override
  public final boolean equals(Object that) {
    // lineId, stopId and force are compared by value whatever their isset bits. fromTime is
    // checked only when at least one side has it set, and then both must have it set with equal
    // values. For example, two instances that both lack fromTime are equal even if their fromTime
    // values differ.
    if (that == null)
      return false;
    if (!(that instanceof MVSubscribeToLineStopUserNotificationsRequest))
      return false;
    MVSubscribeToLineStopUserNotificationsRequest other = (MVSubscribeToLineStopUserNotificationsRequest)that;

    if (this.lineId != other.lineId)
      return false;

    if (this.stopId != other.stopId)
      return false;

    boolean this_present_fromTime = this.isSetFromTime();
    boolean that_present_fromTime = other.isSetFromTime();
    if (this_present_fromTime || that_present_fromTime) {
      if (!(this_present_fromTime && that_present_fromTime))
        return false;
      if (this.fromTime != other.fromTime)
        return false;
    }

    if (this.force != other.force)
      return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Follows equals. Fields that are always compared add a true flag and then their value, and
    // fromTime adds its presence flag plus its value only when set, so objects that are equal by
    // equals hash alike.
    HashCodeBuilder builder = new HashCodeBuilder();

    builder.appendBoolean(true);
    builder.appendInt(lineId);

    builder.appendBoolean(true);
    builder.appendInt(stopId);

    boolean present_fromTime = true && (isSetFromTime());
    builder.appendBoolean(present_fromTime);
    if (present_fromTime)
      builder.appendLong(fromTime);

    builder.appendBoolean(true);
    builder.appendBoolean(force);

    return builder.total;
  }

  @Override
  public final int compareTo(Object other) {
    // The cast comes first, so an argument of an unrelated type throws ClassCastException; a
    // different runtime class is ordered by class name.
    MVSubscribeToLineStopUserNotificationsRequest typedOther = (MVSubscribeToLineStopUserNotificationsRequest)other;
    if (!getClass().equals(typedOther.getClass())) {
      return getClass().getName().compareTo(typedOther.getClass().getName());
    }

    int lastComparison = 0;

    // Each field in id order compares presence first (unset sorts before set, since false < true)
    // and then its value only when both are set; unlike equals, this checks the isset bits of all
    // four fields.
    lastComparison = Boolean.valueOf(isSetLineId()).compareTo(typedOther.isSetLineId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLineId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lineId, typedOther.lineId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStopId()).compareTo(typedOther.isSetStopId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStopId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stopId, typedOther.stopId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetFromTime()).compareTo(typedOther.isSetFromTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetFromTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.fromTime, typedOther.fromTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetForce()).compareTo(typedOther.isSetForce());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetForce()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.force, typedOther.force);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Dispatches on the key iprot.getScheme() returns; a key not in schemes gives null and a
    // NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Dispatches on oprot.getScheme() in the same way read does, so writing and reading with
    // matching protocols uses the same scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // lineId, stopId and force always appear and fromTime only when set, e.g.
    // "MVSubscribeToLineStopUserNotificationsRequest(lineId:5, stopId:7, force:true)".
    StringBuilder sb = new StringBuilder("MVSubscribeToLineStopUserNotificationsRequest(");
    boolean first = true;

    sb.append("lineId:");
    sb.append(this.lineId);
    first = false;
    if (!first) sb.append(", ");
    sb.append("stopId:");
    sb.append(this.stopId);
    first = false;
    if (isSetFromTime()) {
      if (!first) sb.append(", ");
      sb.append("fromTime:");
      sb.append(this.fromTime);
      first = false;
    }
    if (!first) sb.append(", ");
    sb.append("force:");
    sb.append(this.force);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Replaces default Java serialization with the Thrift compact protocol over the object stream; a
   * TException is wrapped in an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Zeroed before reading so that only fields found in the stream end up marked as set.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVSubscribeToLineStopUserNotificationsRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      // A new scheme instance is returned on every call.
      return new MVSubscribeToLineStopUserNotificationsRequestStandardScheme();
    }
  }

  public static final class MVSubscribeToLineStopUserNotificationsRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVSubscribeToLineStopUserNotificationsRequest struct = (MVSubscribeToLineStopUserNotificationsRequest) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LINE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.lineId = iprot.readI32();
              struct.setLineIdIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // STOP_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.stopId = iprot.readI32();
              struct.setStopIdIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // FROM_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
              struct.fromTime = iprot.readI64();
              struct.setFromTimeIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // FORCE
            if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
              struct.force = iprot.readBool();
              struct.setForceIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVSubscribeToLineStopUserNotificationsRequest struct = (MVSubscribeToLineStopUserNotificationsRequest) base;
      org.apache.thrift.protocol.TField lineIdField = LINE_ID_FIELD_DESC;
      oprot.writeStructBegin(null);
      oprot.writeFieldBegin(LINE_ID_FIELD_DESC);
      oprot.writeI32(struct.lineId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STOP_ID_FIELD_DESC);
      oprot.writeI32(struct.stopId);
      oprot.writeFieldEnd();
      if (struct.isSetFromTime()) {
        oprot.writeFieldBegin(FROM_TIME_FIELD_DESC);
        oprot.writeI64(struct.fromTime);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(FORCE_FIELD_DESC);
      // writes the value, then closes the field and the struct
      oprot.writeBool(struct.force);
      oprot.writeFieldEnd();
      // The STOP marker is what ends the standard reader's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVSubscribeToLineStopUserNotificationsRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVSubscribeToLineStopUserNotificationsRequestTupleScheme();
    }
  }

  public static final class MVSubscribeToLineStopUserNotificationsRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVSubscribeToLineStopUserNotificationsRequest struct = (MVSubscribeToLineStopUserNotificationsRequest) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetLineId()) {
        optionals.set(0);
      }
      if (struct.isSetStopId()) {
        optionals.set(1);
      }
      if (struct.isSetFromTime()) {
        optionals.set(2);
      }
      if (struct.isSetForce()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetLineId()) {
        oprot.writeI32(struct.lineId);
      }
      if (struct.isSetStopId()) {
        oprot.writeI32(struct.stopId);
      }
      if (struct.isSetFromTime()) {
        oprot.writeI64(struct.fromTime);
      }
      if (struct.isSetForce()) {
        oprot.writeBool(struct.force);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVSubscribeToLineStopUserNotificationsRequest struct = (MVSubscribeToLineStopUserNotificationsRequest) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.lineId = iprot.readI32();
        struct.setLineIdIsSet();
      }
      if (incoming.get(1)) {
        struct.stopId = iprot.readI32();
        struct.setStopIdIsSet();
      }
      if (incoming.get(2)) {
        struct.fromTime = iprot.readI64();
        struct.setFromTimeIsSet();
      }
      if (incoming.get(3)) {
        struct.force = iprot.readBool();
        struct.setForceIsSet();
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
  public boolean isSet(org.apache.thrift.TFieldIdEnum field) {
    // Every constant has a case; a null field throws NullPointerException at the switch.
    switch ((_Fields) field) {
        case LINE_ID: return isSetLineId();
        case STOP_ID: return isSetStopId();
        case FROM_TIME: return isSetFromTime();
        case FORCE: return isSetForce();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(org.apache.thrift.TFieldIdEnum field) {
    switch ((_Fields) field) {
        // Primitives come back boxed, and fromTime is returned even when its bit is clear.
        case LINE_ID: return this.lineId;
        case STOP_ID: return this.stopId;
        case FROM_TIME: return this.fromTime;
        case FORCE: return this.force;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(org.apache.thrift.TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The casts require Integer, Long or Boolean to match the field. A null value throws
        // NullPointerException on unboxing and a wrong type throws ClassCastException. Each case
        // also marks its field as set.
        case LINE_ID: this.lineId = (Integer) value; setLineIdIsSet(); break;
        case STOP_ID: this.stopId = (Integer) value; setStopIdIsSet(); break;
        case FROM_TIME: this.fromTime = (Long) value; setFromTimeIsSet(); break;
        case FORCE: this.force = (Boolean) value; setForceIsSet(); break;
    }
  }

  @Override
  public void clear() {
    // Restores the same state as the no-argument constructor: default values and all four bits
    // clear.
    this.lineId = 0;
    this.stopId = 0;
    this.fromTime = 0L;
    this.force = false;
    this.__isset_bitfield = 0;
  }
}
