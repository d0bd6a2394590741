/*
 * Holds one custom user property as a pair of optional strings: key under wire id 1 and value
 * under wire id 2. A field counts as set only when it is non-null, and that rule drives equals,
 * hashCode, compareTo, both serializers and the copy constructor. read and write choose a
 * serializer by looking up the protocol's scheme class in schemeFactories. The standard scheme
 * writes tagged fields and skips unknown ones, while the tuple scheme writes a two-bit presence
 * mask followed by the present strings.
 */
package com.telmezo.cytadex.protocol.users;

import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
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
import org.apache.thrift.transport.TIOStreamTransport;

public class MVCustomUserProperty implements TBase, Serializable, Cloneable, Comparable {
  // field type 11 is a string
  public static final TField KEY_FIELD_DESC = new TField("key", (byte) 11, (short)1);
  public static final TField VALUE_FIELD_DESC = new TField("value", (byte) 11, (short)2);

  // scheme factories keyed by the scheme class that a protocol asks for
  public static final HashMap schemeFactories = new HashMap<>();

  public static final Map<com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields, FieldMetaData> metaDataMap;
  static {
    // Registers the two scheme classes that read and write dispatch on; the key is the class a
    // protocol returns from getScheme.
    schemeFactories.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    schemeFactories.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    Map<com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields, FieldMetaData> tmpMap = new EnumMap<com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields, FieldMetaData>(com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields.class);
    // Both fields use requirement type 3, Thrift's default requirement, and the false flag marks
    // them as plain strings rather than binary.
    tmpMap.put(com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields.KEY, new FieldMetaData("key", (byte) 3,
        new FieldValueMetaData((byte) 11, false)));
    tmpMap.put(com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields.VALUE, new FieldMetaData("value", (byte) 3,
        new FieldValueMetaData((byte) 11, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVCustomUserProperty.class, metaDataMap);
  }

  /**
   * Public and mutable; because null means unset, assigning null directly has the same effect as
   * clearing the field.
   */
  public String key;
  public String value;

  /**
   * Wire ids and names for the two fields, used by the generic TBase accessors and metaDataMap.
   */
  public enum _Fields implements TFieldIdEnum {
    KEY((short)1, "key"),
    VALUE((short)2, "value");

    /**
     * Built once from every constant, so findByName accepts "key" or "value" and returns null
     * otherwise.
     */
    private static final Map<String, com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields> byName = new HashMap<String, com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields>();

    static {
      EnumSet<com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields> all = EnumSet.allOf(com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields.class);
      for (com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields field : all) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for any id other than 1 and 2; the standard reader switches on raw ids instead,
     * so this serves the generic lookups.
     */
    public static com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // KEY
          return KEY;
        case 2: // VALUE
          return VALUE;
        default:
          return null;
      }
    }

    public static com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields findByThriftIdOrThrow(int fieldId) {
      com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static com.telmezo.cytadex.protocol.users.MVCustomUserProperty._Fields findByName(String name) {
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
   * Leaves both fields null, so isKeySet and isValueSet start false.
   */
  public MVCustomUserProperty() {
  }

  /**
   * Either argument may be null, which leaves that field unset.
   */
  public MVCustomUserProperty(
      String key,
      String value) {
    this();
    this.key = key;
    this.value = value;
  }

  /**
   * Copies only the fields that are set; sharing the String references is enough for deepCopy
   * because Java strings are immutable.
   */
  public MVCustomUserProperty(MVCustomUserProperty other) {
    if (other.isKeySet()) {
      this.key = other.key;
    }
    if (other.isValueSet()) {
      this.value = other.value;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new com.telmezo.cytadex.protocol.users.MVCustomUserProperty(this);
  }

  /** Returns true if field key is set (has been assigned a value) and false otherwise */
  public final boolean isKeySet() {
    return this.key != null;
  }

  /** Returns true if field value is set (has been assigned a value) and false otherwise */
  public final boolean isValueSet() {
    return this.value != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof com.telmezo.cytadex.protocol.users.MVCustomUserProperty) {
      MVCustomUserProperty other = (MVCustomUserProperty) that;

      boolean this_present_key = true && this.isKeySet();
      boolean that_present_key = true && other.isKeySet();
      if (this_present_key || that_present_key) {
        if (!(this_present_key && that_present_key))
          return false;
        if (!this.key.equals(other.key))
          return false;
      }

      boolean this_present_value = true && this.isValueSet();
      boolean that_present_value = true && other.isValueSet();
      if (this_present_value || that_present_value) {
        if (!(this_present_value && that_present_value))
          return false;
        if (!this.value.equals(other.value))
          return false;
      }

      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_key = true && (isKeySet());
    builder.appendBoolean(present_key);
    if (present_key)
      builder.appendObject(key);

    boolean present_value = true && (isValueSet());
    builder.appendBoolean(present_value);
    if (present_value)
      builder.appendObject(value);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVCustomUserProperty other = (MVCustomUserProperty) o;
    // Runtime classes can differ only through a subclass, and such pairs are ordered by class
    // name.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isKeySet()).compareTo(other.isKeySet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isKeySet()) {
      lastComparison = this.key.compareTo(other.key);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isValueSet()).compareTo(other.isValueSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isValueSet()) {
      lastComparison = this.value.compareTo(other.value);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(TProtocol iprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemeFactories.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVCustomUserProperty(");
    boolean first = true;

    sb.append("key:");
    if (this.key == null) {
      sb.append("null");
    } else {
      sb.append(this.key);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("value:");
    if (this.value == null) {
      sb.append("null");
    } else {
      sb.append(this.value);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization hook that writes the fields with the compact protocol; TException is
   * wrapped because this hook may only throw IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart of writeObject, and it must read the same compact encoding.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each call creates a new scheme instance, so no scheme state is shared between reads or writes.
   */
  public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new StandardScheme();
    }
  }

  public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new TupleScheme();
    }
  }

  public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVCustomUserProperty struct = (MVCustomUserProperty) base;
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
          case 1: // KEY
            if (schemeField.type == 11) {
              struct.key = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // VALUE
            if (schemeField.type == 11) {
              struct.value = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, skipped ones included, so the protocol's field framing stays
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVCustomUserProperty struct = (MVCustomUserProperty) base;

      oprot.writeStructBegin(null);
      if (struct.key != null) {
        oprot.writeFieldBegin(KEY_FIELD_DESC);
        oprot.writeString(struct.key);
        oprot.writeFieldEnd();
      }
      if (struct.value != null) {
        oprot.writeFieldBegin(VALUE_FIELD_DESC);
        oprot.writeString(struct.value);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Writes no ids or types, so both sides must agree on field order; the casts mean it works only
   * with a TTupleProtocol.
   */
  public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVCustomUserProperty struct = (MVCustomUserProperty) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isKeySet()) {
        optionals.set(0);
      }
      if (struct.isValueSet()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isKeySet()) {
        oprot.writeString(struct.key);
      }
      if (struct.isValueSet()) {
        oprot.writeString(struct.value);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVCustomUserProperty struct = (MVCustomUserProperty) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      java.util.BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.key = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.value = iprot.readString();
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids, as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case KEY: return this.key != null;
        case VALUE: return this.value != null;
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case KEY: return this.key;
        case VALUE: return this.value;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        case KEY: this.key = (String) value; break;
        case VALUE: this.value = (String) value; break;
    }
  }

  @Override
  public void clear() {
    this.key = null;
    this.value = null;
  }
}
