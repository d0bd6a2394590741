/*
 * Holds a tag value string paired with a list of targeting areas, and moves it between Java
 * objects and Thrift wire formats. Callers fill it through the constructors or the public fields.
 * read and write go through SCHEME_FACTORIES to either the field-tagged standard scheme or the
 * compact tuple scheme, chosen by the protocol. Both fields are optional: null means unset, and
 * equals, hashCode, compareTo and both schemes all treat presence as part of the state. Java
 * serialization reuses the same Thrift encoding through writeObject and readObject, and each list
 * element is an MVTargetingArea union that copies and encodes itself.
 */
package com.telmezo.cytadex.protocol.directsales;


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
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVProximityTagValue implements TBase<MVProximityTagValue, MVProximityTagValue._Fields>, Serializable, Cloneable, Comparable<MVProximityTagValue> {

  /**
   * Type code 11 is Thrift's string type and 15 its list type; the short is the field id written
   * on the wire, which must match the ids in _Fields and in the standard scheme's switch.
   */
  public static final TField VALUE_FIELD_DESC = new TField("value", (byte)11, (short)1);
  public static final TField TARGETING_AREAS_FIELD_DESC = new TField("targetingAreas", (byte)15, (short)2);

  /**
   * Keyed by the scheme class a protocol reports; read and write look the scheme up here, so only
   * the standard and tuple scheme classes registered below are served.
   */
  public static final HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
  static
  {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new MVProximityTagValueStandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new MVProximityTagValueTupleSchemeFactory());
  }

  /**
   * Tag value
   */
  public String value;
  /**
   * List of targeting areas
   */
  public List<MVTargetingArea> targetingAreas;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Tag value
     */
    VALUE((short)1, "value"),
    /**
     * List of targeting areas
     */
    TARGETING_AREAS((short)2, "targetingAreas");

    /**
     * Filled once, from every constant's field name, in the static block below, so findByName is a
     * single map lookup; nothing changes it afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // VALUE
          return VALUE;
        case 2: // TARGETING_AREAS
          return TARGETING_AREAS;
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

  /**
   * Requirement code 3 gives both fields default requirement; the targetingAreas entry describes a
   * list of MVTargetingArea structs. The map is also registered globally so Thrift metadata
   * lookups by class can find it.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    tmpMap.put(_Fields.VALUE, new FieldMetaData("value", (byte)3, 
        new FieldValueMetaData((byte)11, false)));
    tmpMap.put(_Fields.TARGETING_AREAS, new FieldMetaData("targetingAreas", (byte)3, 
        new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVTargetingArea.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVProximityTagValue.class, metaDataMap);
  }

  public MVProximityTagValue() {
  }

  public MVProximityTagValue(
    String value,
    List<MVTargetingArea> targetingAreas)
  {
    // The list is stored by reference, not copied, so later changes the caller makes to it show up
    // in this instance.
    this();
    this.value = value;
    this.targetingAreas = targetingAreas;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVProximityTagValue(MVProximityTagValue other) {
    // The string is immutable, so sharing it is enough. Each area is copied through its own copy
    // constructor, so the new list shares no mutable element with other.
    if (other.hasValue()) {
      this.value = other.value;
    }
    if (other.hasTargetingAreas()) {
      List<MVTargetingArea> __this__targetingAreas = new ArrayList<MVTargetingArea>(other.targetingAreas.size());
      for (MVTargetingArea other_element : other.targetingAreas) {
        __this__targetingAreas.add(new MVTargetingArea(other_element));
      }
      this.targetingAreas = __this__targetingAreas;
    }
  }

  @Override
  public final MVProximityTagValue deepCopy() {
    return new MVProximityTagValue(this);
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public boolean hasValue() {
    return this.value != null;
  }

  /** Returns true if field targetingAreas is set (has been assigned a value) and false otherwise */
  public boolean hasTargetingAreas() {
    return this.targetingAreas != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (!(that instanceof MVProximityTagValue))
      return false;
    MVProximityTagValue other = (MVProximityTagValue)that;

    // A field matches when both sides are unset, or when both are set and equal; one set and one
    // unset fails. For example, a value of "x" against a null value returns false.
    boolean this_present_value = hasValue();
    boolean that_present_value = other.hasValue();
    if (this_present_value || that_present_value) {
      if (!(this_present_value && that_present_value))
        return false;
      if (!this.value.equals(other.value))
        return false;
    }

    boolean this_present_targetingAreas = hasTargetingAreas();
    boolean that_present_targetingAreas = other.hasTargetingAreas();
    if (this_present_targetingAreas || that_present_targetingAreas) {
      if (!(this_present_targetingAreas && that_present_targetingAreas))
        return false;
      if (!this.targetingAreas.equals(other.targetingAreas))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // Each field's presence flag is mixed in before its value, as in equals, so two unset fields
    // hash alike and an unset field differs from a set one.
    boolean present_value = hasValue();
    builder.appendBoolean(present_value);
    if (present_value)
      builder.appendObject(value);

    boolean present_targetingAreas = hasTargetingAreas();
    builder.appendBoolean(present_targetingAreas);
    if (present_targetingAreas)
      builder.appendObject(targetingAreas);

    return builder.total;
  }

  @Override
  public int compareTo(MVProximityTagValue other) {
    // Instances of different classes, such as a subclass, are ordered by class name before any
    // field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance with no value sorts ahead of one
    // with a value; for example (null, areas) < ("a", areas). Fields are compared in id order and
    // the first difference decides.
    lastComparison = Boolean.valueOf(hasValue()).compareTo(other.hasValue());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasValue()) {
      lastComparison = this.value.compareTo(other.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasTargetingAreas()).compareTo(other.hasTargetingAreas());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasTargetingAreas()) {
      // List ordering is delegated to TBaseHelper, which compares the MVTargetingArea elements
      // through their compareTo.
      lastComparison = TBaseHelper.compareTo(this.targetingAreas, other.targetingAreas);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(TProtocol iprot) throws TException {
    // Fields that are absent from the input are not cleared first, so reading into a reused
    // instance keeps their earlier values.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVProximityTagValue(");

    sb.append("value:");
    if (this.value == null) {
      sb.append("null");
    } else {
      sb.append(this.value);
    }
    sb.append(", ");
    sb.append("targetingAreas:");
    if (this.targetingAreas == null) {
      sb.append("null");
    } else {
      sb.append(this.targetingAreas);
    }
    sb.append(")");
    return sb.toString();
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization writes the Thrift compact encoding to the object stream instead of the
      // default field layout; TException is wrapped so the method fits the IOException contract.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Mirror of writeObject: the fields are filled by decoding the compact encoding from the
      // object stream.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  public static final class MVProximityTagValueStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVProximityTagValueStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each present field is written with its id and type, and a stop marker
   * follows, so a reader can skip fields it does not know.
   */
  public static final class MVProximityTagValueStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVProximityTagValue struct = (MVProximityTagValue) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VALUE
            // A known id that arrives with an unexpected type is skipped rather than failing,
            // which leaves the field unchanged.
            if (schemeField.type == 11) {
              struct.value = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TARGETING_AREAS
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // Capacity comes from the declared list size, and each element is decoded as a
                // union by MVTargetingArea.read on the same protocol.
                struct.targetingAreas = new ArrayList<MVTargetingArea>(list.size);
                MVTargetingArea area;
                for (int i = 0; i < list.size; ++i)
                {
                  area = new MVTargetingArea();
                  area.read(iprot);
                  struct.targetingAreas.add(area);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped, so data that carries newer fields still decodes.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVProximityTagValue struct = (MVProximityTagValue) base;

      oprot.writeStructBegin(null);
      // Null fields are left out entirely, which is how unset is represented on the wire.
      if (struct.value != null) {
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeString(struct.value);
        oprot.writeFieldEnd();
      }
      if (struct.targetingAreas != null) {
        oprot.writeFieldBegin(TARGETING_AREAS_FIELD_DESC);
        {
          // Element type 12 is Thrift's struct type; the size goes first so the reader knows how
          // many elements to decode.
          oprot.writeListBegin(new TList((byte)12, struct.targetingAreas.size()));
          for (MVTargetingArea area : struct.targetingAreas)
          {
            area.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop above.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVProximityTagValueTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVProximityTagValueTupleScheme();
    }
  }

  /**
   * Compact encoding with no field ids or types: a presence bit set comes first, then the values
   * of the set fields in id order, so reader and writer must agree exactly on field order.
   */
  public static final class MVProximityTagValueTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVProximityTagValue struct = (MVProximityTagValue) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for value and bit 1 for targetingAreas. For example, value set and areas null
      // gives bits {0}, and only the string follows.
      BitSet optionals = new BitSet();
      if (struct.hasValue()) {
        optionals.set(0);
      }
      if (struct.hasTargetingAreas()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.hasValue()) {
        oprot.writeString(struct.value);
      }
      if (struct.hasTargetingAreas()) {
        {
          // Only the count is written, with no element type, because the reader already knows the
          // elements are MVTargetingArea.
          oprot.writeI32(struct.targetingAreas.size());
          for (MVTargetingArea area : struct.targetingAreas)
          {
            area.write(oprot);
          }
        }
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVProximityTagValue struct = (MVProximityTagValue) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The two bits are read in the writer's layout, and each one decides whether the matching
      // value follows.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.value = iprot.readString();
      }
      if (incoming.get(1)) {
        {
          // Element type 12 is filled in locally because the tuple encoding carries only the
          // count.
          TList list = new TList((byte)12, iprot.readI32());
          struct.targetingAreas = new ArrayList<MVTargetingArea>(list.size);
          MVTargetingArea area;
          for (int i = 0; i < list.size; ++i)
          {
            area = new MVTargetingArea();
            area.read(iprot);
            struct.targetingAreas.add(area);
          }
        }
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(_Fields field) {
    // A null field makes the switch throw NullPointerException; the IllegalStateException after it
    // is reached only for a constant not listed here.
    switch ((_Fields) field) {
        case VALUE: return this.value != null;
        case TARGETING_AREAS: return this.targetingAreas != null;
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(_Fields field) {
    switch ((_Fields) field) {
        case VALUE: return this.value;
        case TARGETING_AREAS: return this.targetingAreas;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch ((_Fields) field) {
        // Each value is cast to the field's type, so a wrong type throws ClassCastException; the
        // List cast does not check element types, and a null value clears the field.
        case VALUE: this.value = (String) value; break;
        case TARGETING_AREAS: this.targetingAreas = (List<MVTargetingArea>) value; break;
    }
  }

  @Override
  public void clear() {
    // Both fields go back to null, which every presence check in this class treats as unset.
    this.value = null;
    this.targetingAreas = null;
  }
}
