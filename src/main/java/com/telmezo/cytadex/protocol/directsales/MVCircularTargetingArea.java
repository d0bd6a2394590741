/*
 * Holds a circular targeting area, a location struct plus an int radius, and reads and writes it
 * with Apache Thrift. read and write look up a scheme factory in schemes by the protocol's scheme
 * class. The standard scheme writes tagged fields ended by a stop marker. The tuple scheme writes
 * a two-bit presence set, then only the present values. Location counts as set when it is
 * non-null, while radius presence lives in bit 0 of __isset_bitfield, which the full constructor,
 * both readers and setFieldValue turn on. Java serialization goes through the compact protocol.
 */
package com.telmezo.cytadex.protocol.directsales;


import org.apache.thrift.EncodingUtils;

import com.telmezo.cytadex.protocol.common.MVLatLon;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVCircularTargetingArea implements TBase, Serializable, Cloneable, Comparable {
  /**
   * The standard writer emits these descriptors. Type 12 is Thrift's struct type and 8 its i32
   * type, and the short is the field id that the standard reader switches on.
   */
  public static final TField LOCATION_FIELD_DESC = new TField("location", (byte) 12, (short)1);
  public static final TField RADIUS_FIELD_DESC = new TField("radius", (byte) 8, (short)2);

  /**
   * Keys are scheme classes. read() and write() look up the factory by the protocol's scheme class,
   * so a protocol whose key is absent here gets null and fails at the cast call.
   */
  public static final HashMap schemes = new HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVCircularTargetingAreaStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVCircularTargetingAreaTupleSchemeFactory());
  }

  /**
   * Bit 0 records whether radius was set, since a primitive int of 0 cannot by itself tell an
   * unset radius from one set to zero.
   */
  private byte __isset_bitfield = 0;
  public MVLatLon location;
  public int radius;

  /**
   * Lets generic Thrift code look up each field's name and value type; the static block registers
   * it globally under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.LOCATION, new FieldMetaData("location", (byte) 3, 
        new StructMetaData((byte) 12, MVLatLon.class)));
    tmpMap.put(_Fields.RADIUS, new FieldMetaData("radius", (byte) 3, 
        new FieldValueMetaData((byte) 8, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVCircularTargetingArea.class, metaDataMap);
  }

  public MVCircularTargetingArea() {
  }

  /**
   * Marks radius as set even when it is 0, and stores location as given, so a null location stays
   * unset.
   */
  public MVCircularTargetingArea(
    MVLatLon location,
    int radius)
  {
    this();
    this.location = location;
    this.radius = radius;
    setRadiusIsSet();
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVCircularTargetingArea(MVCircularTargetingArea other) {
    // Copying the bit field carries radius' set state over; location's state follows from the null
    // check below, so a null location stays null in the copy.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetLocation()) {
      this.location = new MVLatLon(other.location);
    }
    this.radius = other.radius;
  }

  @Override
  public final TBase deepCopy() {
    return new MVCircularTargetingArea(this);
  }

  public final boolean isSetLocation() {
    return this.location != null;
  }

  public final boolean isSetRadius() {
    return EncodingUtils.testBit(__isset_bitfield, 0);
  }

  public final void setRadiusIsSet() {
    this.__isset_bitfield = (byte)EncodingUtils.setBit(__isset_bitfield, 0, true);
  }

  /**
   * Location must be absent on both sides or present and equal, but radius is compared by value
   * alone with its set bit ignored, so an unset radius of 0 equals a set radius of 0.
   */
  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVCircularTargetingArea) {
      MVCircularTargetingArea other = (MVCircularTargetingArea)that;
      boolean this_present_location = this.isSetLocation();
      boolean that_present_location = other.isSetLocation();
      if ((!this_present_location && !that_present_location
          || this_present_location && that_present_location && this.location.equals(other.location))
          && this.radius == other.radius)
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Location adds a presence flag and, only when present, its own value; radius is always
    // appended with a true flag, in line with equals ignoring its set bit.
    hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();

    boolean present_location = true && (isSetLocation());
    builder.append(present_location);
    if (present_location)
      builder.append(location);

    boolean present_radius = true;
    builder.append(present_radius);
    if (present_radius)
      builder.append(radius);

    return builder.total;
  }

  /**
   * Orders by location presence (absent first, since false sorts before true), then location, then
   * radius presence, then radius value; for example radius 5 against radius 9, both set, returns a
   * negative number. An argument of another type fails with ClassCastException at the cast.
   */
  @Override
  public final int compareTo(Object o) {
    MVCircularTargetingArea other = (MVCircularTargetingArea) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetLocation()).compareTo(other.isSetLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocation()) {
      lastComparison = this.location.compareTo(other.location);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRadius()).compareTo(other.isSetRadius());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRadius()) {
      lastComparison = TBaseHelper.compareTo(this.radius, other.radius);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Fills this object in place, so fields missing from the input keep their current values.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVCircularTargetingArea(");

    sb.append("location:");
    if (this.location == null) {
      sb.append("null");
    } else {
      sb.append(this.location);
    }
    sb.append(", ");
    sb.append("radius:");
    sb.append(this.radius);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Writes the struct in Thrift compact form straight onto the object stream, wrapping TException
   * in IOException as the serialization hooks require.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Maps each field to its wire id and name; byName is filled once in the static block for
   * findByName.
   */
  public enum _Fields implements TFieldIdEnum {
    LOCATION((short)1, "location"),
    RADIUS((short)2, "radius");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Unknown ids give null; findByThriftIdOrThrow turns that null into an
     * IllegalArgumentException naming the id.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1: // LOCATION
          return LOCATION;
        case 2: // RADIUS
          return RADIUS;
        default:
          return null;
      }
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields field = findByThriftId(fieldId);
      if (field == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return field;
    }

    public String getFieldName() {
      return _fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }
  }

  public static final class MVCircularTargetingAreaStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVCircularTargetingAreaStandardScheme();
    }
  }

  public static final class MVCircularTargetingAreaStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVCircularTargetingArea struct = (MVCircularTargetingArea) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's stop marker, which the writer emits after the last field and which
        // ends this loop.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LOCATION
            // When the id matches but the wire type does not, the value is skipped and the field
            // keeps its current value.
            if (schemeField.type == 12) {
              // A fresh MVLatLon is created and read into, so an earlier location object is
              // replaced, not overwritten.
              struct.location = new MVLatLon();
              struct.location.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // RADIUS
            if (schemeField.type == 8) {
              struct.radius = iprot.readI32();
              struct.setRadiusIsSet();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Field ids this struct does not know are skipped, so input that carries extra fields
            // still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVCircularTargetingArea struct = (MVCircularTargetingArea) base;
      oprot.writeStructBegin(null);
      // A null location is left out entirely, while radius is written whether or not its set bit
      // is on, followed by the stop marker.
      if (struct.location != null) {
        oprot.writeFieldBegin(LOCATION_FIELD_DESC);
        struct.location.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(RADIUS_FIELD_DESC);
      oprot.writeI32(struct.radius); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
    }

  }

  public static final class MVCircularTargetingAreaTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVCircularTargetingAreaTupleScheme();
    }
  }

  public static final class MVCircularTargetingAreaTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVCircularTargetingArea struct = (MVCircularTargetingArea) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags location and bit 1 radius, and the values follow in that same order. For
      // example, a null location with radius 7 set writes only bit 1 and then the int 7.
      BitSet optionals = new BitSet();
      if (struct.isSetLocation()) {
        optionals.set(0);
      }
      if (struct.isSetRadius()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetLocation()) {
        struct.location.write(oprot);
      }
      if (struct.isSetRadius()) {
        oprot.writeI32(struct.radius);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVCircularTargetingArea struct = (MVCircularTargetingArea) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read bits and values in the writer's order; with bit 1 clear, radius and its set bit
      // stay as they were.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.location = new MVLatLon();
        struct.location.read(iprot);
      }
      if (incoming.get(1)) {
        struct.radius = iprot.readI32();
        struct.setRadiusIsSet();
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The argument is cast to _Fields, so another TFieldIdEnum type fails with ClassCastException.
   */
  @Override
  public boolean isSet(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case LOCATION: return isSetLocation();
        case RADIUS: return isSetRadius();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case LOCATION: return this.location;
        // Returns radius boxed as an Integer whether or not its set bit is on.
        case RADIUS: return this.radius;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        case LOCATION: this.location = (MVLatLon) value; break;
        // Unboxing throws NullPointerException for a null value and the cast throws
        // ClassCastException for a non-Integer; a null location simply leaves location unset.
        case RADIUS: this.radius = (Integer) value; setRadiusIsSet(); break;
    }
  }

  /**
   * Returns the object to the state of a freshly built one: no location, radius 0 and its set bit
   * cleared.
   */
  @Override
  public void clear() {
    this.location = null;
    this.radius = 0;
    this.__isset_bitfield = 0;
  }
}
