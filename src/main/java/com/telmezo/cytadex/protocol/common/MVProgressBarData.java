/*
 * Holds a progress bar's two 64-bit time bounds and two color-scheme enums as an Apache Thrift
 * struct, and converts it to and from Thrift protocols. read and write look up the protocol's
 * scheme class in the schemes map and hand the work to either the field-tagged standard scheme or
 * the compact tuple scheme, both of which fill or drain the public fields directly. Whether each
 * long field was assigned is recorded in a private bit field, while a color counts as set when it
 * is non-null. Ordering, copying and both encodings consult these flags. Java serialization is
 * routed through the same write and read using the compact protocol.
 */
package com.telmezo.cytadex.protocol.common;

import org.apache.thrift.EncodingUtils;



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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The progress bar data.
 */
public class MVProgressBarData implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Each descriptor pairs a field name with its wire type and id, and the standard scheme writes
   * one before each value it emits; types 10 and 8 are Thrift's i64 and i32 codes, so the colors
   * travel as their integer values.
   */
  public static final TField VALID_FROM_FIELD_DESC = new TField("validFrom", (byte) 10, (short)1);
  public static final TField VALID_UNTIL_FIELD_DESC = new TField("validUntil", (byte) 10, (short)2);
  public static final TField PROGRESS_COLOR_FIELD_DESC = new TField("progressColor", (byte) 8, (short)3);
  public static final TField BACKGROUND_COLOR_FIELD_DESC = new TField("backgroundColor", (byte) 8, (short)4);

  /**
   * Maps each scheme class to its factory. read() and write() look up here to choose between the
   * standard and tuple encodings.
   */
  public static final HashMap schemes = new HashMap();
  static {
    schemes.put(StandardScheme.class, new MVProgressBarDataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVProgressBarDataTupleSchemeFactory());
  }

  /**
   * Primitive fields cannot be null, so whether validFrom and validUntil were assigned is tracked
   * separately in __isset_bitfield; a fresh instance holds 0 here with the flag clear.
   */
  public long validFrom;
  public long validUntil;
  /**
   * The two color fields use null to mean unset, and no bit is reserved for them.
   */
  public MVClientColorScheme progressColor;
  public MVClientColorScheme backgroundColor;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    VALID_FROM((short)1, "validFrom"),
    VALID_UNTIL((short)2, "validUntil"),
    PROGRESS_COLOR((short)3, "progressColor"),
    BACKGROUND_COLOR((short)4, "backgroundColor");

    /**
     * Filled once at class load from every constant, so findByName is a plain map lookup that
     * returns null for any name not among the four.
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
      // Ids follow the numbers in the field descriptors above; 0, 5 or a negative id falls to
      // default and yields null.
      switch(fieldId) {
        case 1: // VALID_FROM
          return VALID_FROM;
        case 2: // VALID_UNTIL
          return VALID_UNTIL;
        case 3: // PROGRESS_COLOR
          return PROGRESS_COLOR;
        case 4: // BACKGROUND_COLOR
          return BACKGROUND_COLOR;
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
      // Turns the null from findByThriftId into an exception for callers that expect only known
      // ids; fieldId 7, for example, gives "Field 7 doesn't exist!".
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
  private static final int __VALIDFROM_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield: bit 0 for validFrom and bit 1 for validUntil, so with
   * both set the byte holds 3.
   */
  private static final int __VALIDUNTIL_ISSET_ID = 1;
  /**
   * Starts at 0, so neither long counts as set until a setter, the four-argument constructor, a
   * read or setFieldValue marks it.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 3 is Thrift's default requirement, and value type 10 is i64, tagged with
    // the typedef name DateTime; the color entries use type 16, the enum code, together with the
    // enum class.
    tmpMap.put(_Fields.VALID_FROM, new FieldMetaData("validFrom", (byte) 3,
        new FieldValueMetaData((byte) 10, "DateTime")));
    tmpMap.put(_Fields.VALID_UNTIL, new FieldMetaData("validUntil", (byte) 3,
        new FieldValueMetaData((byte) 10, "DateTime")));
    tmpMap.put(_Fields.PROGRESS_COLOR, new FieldMetaData("progressColor", (byte) 3,
        new EnumMetaData((byte) 16, MVClientColorScheme.class)));
    tmpMap.put(_Fields.BACKGROUND_COLOR, new FieldMetaData("backgroundColor", (byte) 3,
        new EnumMetaData((byte) 16, MVClientColorScheme.class)));
    // Published read-only and registered under this class, so Thrift metadata lookups by class can
    // find these descriptions.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVProgressBarData.class, metaDataMap);
  }

  /**
   * Leaves both longs at 0 with their flags cleared and both colors null, so every field reads as
   * unset.
   */
  public MVProgressBarData() {
  }

  public MVProgressBarData(
    long validFrom,
    long validUntil,
    MVClientColorScheme progressColor,
    MVClientColorScheme backgroundColor)
  {
    this();
    this.validFrom = validFrom;
    // Marking the flags makes both longs count as set even when 0 is passed, while a null color
    // argument stays unset.
    setValidFromIsSet();
    this.validUntil = validUntil;
    setValidUntilIsSet();
    this.progressColor = progressColor;
    this.backgroundColor = backgroundColor;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVProgressBarData(MVProgressBarData other) {
    // Copying the whole byte carries both long flags over at once; colors are enum constants, so
    // sharing the reference is the copy, and a null source color leaves the target null.
    __isset_bitfield = other.__isset_bitfield;
    this.validFrom = other.validFrom;
    this.validUntil = other.validUntil;
    if (other.isSetProgressColor()) {
      this.progressColor = other.progressColor;
    }
    if (other.isSetBackgroundColor()) {
      this.backgroundColor = other.backgroundColor;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVProgressBarData(this);
  }

  /** Returns true if field validFrom is set (has been assigned a value) and false otherwise */
  public final boolean isSetValidFrom() {
    // EncodingUtils.testBit checks bit 0 of the byte; once set, the flag stays on, since only
    // clear and readObject reset the byte on an existing object.
    return EncodingUtils.testBit(__isset_bitfield, __VALIDFROM_ISSET_ID);
  }

  public final void setValidFromIsSet() {
    // Sets only the validFrom bit and keeps the validUntil bit; there is no matching method to
    // unset it.
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __VALIDFROM_ISSET_ID, true);
  }

  /** Returns true if field validUntil is set (has been assigned a value) and false otherwise */
  public final boolean isSetValidUntil() {
    return EncodingUtils.testBit(__isset_bitfield, __VALIDUNTIL_ISSET_ID);
  }

  public final void setValidUntilIsSet() {
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __VALIDUNTIL_ISSET_ID, true);
  }

  /** Returns true if field progressColor is set (has been assigned a value) and false otherwise */
  public final boolean isSetProgressColor() {
    // Because null means unset, assigning the public field directly changes this answer with no
    // other bookkeeping.
    return this.progressColor != null;
  }

  /** Returns true if field backgroundColor is set (has been assigned a value) and false otherwise */
  public final boolean isSetBackgroundColor() {
    return this.backgroundColor != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    // Objects of other types are never equal; matching instances go to isEqualTo for a
    // field-by-field check.
    if (that instanceof MVProgressBarData)
      return this.isEqualTo((MVProgressBarData)that);
    return false;
  }

  public final boolean isEqualTo(MVProgressBarData that) {
    if (that == null)
      return false;

    // The long fields are treated as present on both sides, so validFrom and validUntil compare by
    // value alone whatever their isset flags; a fresh instance equals one built with validFrom 0,
    // validUntil 0 and the same colors.
    boolean this_present_validFrom = true;
    boolean that_present_validFrom = true;
    if (this_present_validFrom || that_present_validFrom) {
      if (!(this_present_validFrom && that_present_validFrom))
        return false;
      if (this.validFrom != that.validFrom)
        return false;
    }

    boolean this_present_validUntil = true;
    boolean that_present_validUntil = true;
    if (this_present_validUntil || that_present_validUntil) {
      if (!(this_present_validUntil && that_present_validUntil))
        return false;
      if (this.validUntil != that.validUntil)
        return false;
    }

    // A color present on one side only makes the objects unequal; present on both sides, the enum
    // values must match; absent on both sides, the field is passed over.
    boolean this_present_progressColor = true && this.isSetProgressColor();
    boolean that_present_progressColor = true && that.isSetProgressColor();
    if (this_present_progressColor || that_present_progressColor) {
      if (!(this_present_progressColor && that_present_progressColor))
        return false;
      if (!this.progressColor.equals(that.progressColor))
        return false;
    }

    boolean this_present_backgroundColor = true && this.isSetBackgroundColor();
    boolean that_present_backgroundColor = true && that.isSetBackgroundColor();
    if (this_present_backgroundColor || that_present_backgroundColor) {
      if (!(this_present_backgroundColor && that_present_backgroundColor))
        return false;
      if (!this.backgroundColor.equals(that.backgroundColor))
        return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes the same fields equality reads: both longs by value and, for each color, a presence
    // flag followed by its integer value when present.
    HashCodeBuilder builder = new HashCodeBuilder().append(true);

    builder.appendLong(validFrom);

    builder.appendBoolean(true);
    builder.appendLong(validUntil);

    boolean present_progressColor = true && (isSetProgressColor());
    builder.appendBoolean(present_progressColor);
    if (present_progressColor)
      builder.appendInt(progressColor.getValue());

    boolean present_backgroundColor = true && (isSetBackgroundColor());
    builder.appendBoolean(present_backgroundColor);
    if (present_backgroundColor)
      builder.appendInt(backgroundColor.getValue());

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast comes before the class check, so an argument of another type fails with
    // ClassCastException, and the name comparison only separates this class from subclasses.
    MVProgressBarData other = (MVProgressBarData) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field orders first by its set flag, where unset sorts before set because false is less
    // than true, and only then by value; with validFrom unset here and set on other, the result is
    // negative before any value is read.
    lastComparison = Boolean.valueOf(isSetValidFrom()).compareTo(other.isSetValidFrom());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValidFrom()) {
      lastComparison = TBaseHelper.compareTo(this.validFrom, other.validFrom);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetValidUntil()).compareTo(other.isSetValidUntil());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetValidUntil()) {
      lastComparison = TBaseHelper.compareTo(this.validUntil, other.validUntil);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProgressColor()).compareTo(other.isSetProgressColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProgressColor()) {
      // Enum constants compare by declaration order through Comparable, not by their wire integer.
      lastComparison = ((Comparable) this.progressColor).compareTo(other.progressColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBackgroundColor()).compareTo(other.isSetBackgroundColor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBackgroundColor()) {
      lastComparison = ((Comparable) this.backgroundColor).compareTo(other.backgroundColor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * The protocol reports which scheme family it uses, and the matching factory from schemes builds
   * a fresh scheme that fills this object in place, leaving fields absent from the input as they
   * were.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  /**
   * Mirrors read: the scheme chosen by the protocol decides whether field headers or a presence
   * bit set precede the values.
   */
  @Override
  public final void write(TProtocol oprot) throws TException {
    ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // For a fresh instance this builds MVProgressBarData(validFrom:0, validUntil:0,
    // progressColor:null, backgroundColor:null); the longs print even when unset.
    StringBuilder sb = new StringBuilder("MVProgressBarData(validFrom:");

    sb.append(this.validFrom).append(", ").append("validUntil:");

    sb.append(this.validUntil).append(", ").append("progressColor:");

    if (this.progressColor == null) {
      sb.append("null");
    } else {
      sb.append(this.progressColor);
    }
    sb.append(", ");
    sb.append("backgroundColor:");
    if (this.backgroundColor == null) {
      sb.append("null");
    } else {
      sb.append(this.backgroundColor);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization stores the struct as Thrift compact-protocol bytes written through the
   * object stream, and a TException surfaces as an IOException with it as the cause.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java serialization doesn't call the default constructor, so reset the isset flags.
      __isset_bitfield = 0;
      // Reads back what writeObject wrote; the compact protocol reports the standard scheme, so
      // unknown fields are skipped here too.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each call hands out a new scheme object, which keeps no state between calls.
   */
  public static final class MVProgressBarDataStandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVProgressBarDataStandardScheme();
    }
  }

  public static final class MVProgressBarDataStandardScheme extends StandardScheme {

    // Field type codes: 0 = stop, 8 = i32, 10 = i64.
    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVProgressBarData struct = (MVProgressBarData) base;
      TField schemeField;
      iprot.readStructBegin();
      // Loops over tagged fields until the stop marker; fields may arrive in any order, and a
      // repeated id overwrites the earlier value.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // VALID_FROM
            // A known id with an unexpected wire type is skipped instead of failing, leaving the
            // field and its flag as they were.
            if (schemeField.type == 10) {
              struct.validFrom = iprot.readI64();
              struct.setValidFromIsSet();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // VALID_UNTIL
            if (schemeField.type == 10) {
              struct.validUntil = iprot.readI64();
              struct.setValidUntilIsSet();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PROGRESS_COLOR
            if (schemeField.type == 8) {
              // The received integer is mapped back to an enum constant by
              // MVClientColorScheme.findByValue, and the color counts as set only if that call
              // returns non-null.
              struct.progressColor = MVClientColorScheme.findByValue(iprot.readI32());
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BACKGROUND_COLOR
            if (schemeField.type == 8) {
              struct.backgroundColor = MVClientColorScheme.findByValue(iprot.readI32());
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped whole, so input that carries extra fields
          // still parses.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVProgressBarData struct = (MVProgressBarData) base;

      oprot.writeStructBegin(null);
      // Both longs are written whatever their set flags, so an unset field goes out as 0 and comes
      // back marked set after a read.
      oprot.writeFieldBegin(VALID_FROM_FIELD_DESC);
      oprot.writeI64(struct.validFrom);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(VALID_UNTIL_FIELD_DESC);
      oprot.writeI64(struct.validUntil);
      oprot.writeFieldEnd();
      // Null colors are left out entirely, which the reader then sees as unset.
      if (struct.progressColor != null) {
        oprot.writeFieldBegin(PROGRESS_COLOR_FIELD_DESC);
        oprot.writeI32(struct.progressColor.getValue());
        oprot.writeFieldEnd();
      }
      if (struct.backgroundColor != null) {
        oprot.writeFieldBegin(BACKGROUND_COLOR_FIELD_DESC);
        oprot.writeI32(struct.backgroundColor.getValue());
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the read loop on the receiving side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVProgressBarDataTupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVProgressBarDataTupleScheme();
    }
  }

  public static final class MVProgressBarDataTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVProgressBarData struct = (MVProgressBarData) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form has no field headers: a 4-bit presence mask comes first, then only the
      // present values in id order. If validFrom, validUntil and only progressColor are set, the
      // mask has bits 0, 1 and 2, followed by two i64 values and one i32. An unset long is omitted
      // here rather than written as 0.
      BitSet optionals = new BitSet();
      if (struct.isSetValidFrom()) {
        optionals.set(0);
      }
      if (struct.isSetValidUntil()) {
        optionals.set(1);
      }
      if (struct.isSetProgressColor()) {
        optionals.set(2);
      }
      if (struct.isSetBackgroundColor()) {
        optionals.set(3);
      }
      oprot.writeBitSet(optionals, 4);
      if (struct.isSetValidFrom()) {
        oprot.writeI64(struct.validFrom);
      }
      if (struct.isSetValidUntil()) {
        oprot.writeI64(struct.validUntil);
      }
      if (struct.isSetProgressColor()) {
        oprot.writeI32(struct.progressColor.getValue());
      }
      if (struct.isSetBackgroundColor()) {
        oprot.writeI32(struct.backgroundColor.getValue());
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVProgressBarData struct = (MVProgressBarData) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The reader must take the bit set and the values in exactly the writer's order and widths,
      // because there are no headers by which to skip data, so both sides need the same field
      // list.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.validFrom = iprot.readI64();
        struct.setValidFromIsSet();
      }
      if (incoming.get(1)) {
        struct.validUntil = iprot.readI64();
        struct.setValidUntilIsSet();
      }
      if (incoming.get(2)) {
        struct.progressColor = MVClientColorScheme.findByValue(iprot.readI32());
      }
      if (incoming.get(3)) {
        struct.backgroundColor = MVClientColorScheme.findByValue(iprot.readI32());
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Delegates to the enum's id switch, so an unknown id gives null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // Dispatches by constant so generic Thrift code can query fields without knowing their names;
    // the trailing throw runs only if no case matches.
    switch ((_Fields) field) {
        case VALID_FROM: return isSetValidFrom();
        case VALID_UNTIL: return isSetValidUntil();
        case PROGRESS_COLOR: return isSetProgressColor();
        case BACKGROUND_COLOR: return isSetBackgroundColor();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        // Long fields come back boxed as Long, and their value is returned whether or not the set
        // flag is on.
        case VALID_FROM: return this.validFrom;
        case VALID_UNTIL: return this.validUntil;
        case PROGRESS_COLOR: return this.progressColor;
        case BACKGROUND_COLOR: return this.backgroundColor;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // value must be a Long, since unboxing null throws NullPointerException and other types
        // throw ClassCastException; setting a long marks it set, while passing null for a color
        // makes that color unset.
        case VALID_FROM: this.validFrom = (Long) value; setValidFromIsSet(); break;
        case VALID_UNTIL: this.validUntil = (Long) value; setValidUntilIsSet(); break;
        case PROGRESS_COLOR: this.progressColor = (MVClientColorScheme) value; break;
        case BACKGROUND_COLOR: this.backgroundColor = (MVClientColorScheme) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the object to the state of a fresh no-arg instance, which includes clearing both
    // long flags.
    this.validFrom = 0L;
    this.validUntil = 0L;
    this.progressColor = null;
    this.backgroundColor = null;
    this.__isset_bitfield = 0;
  }
}
