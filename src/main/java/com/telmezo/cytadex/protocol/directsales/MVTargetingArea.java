/*
 * Represents a targeting area as a Thrift union with one member, circular, holding an
 * MVCircularTargetingArea. TUnion keeps the chosen member in setField_ and its value in value_.
 * This class supplies the per-member hooks TUnion calls: type checking before a value is stored,
 * and reading and writing that value in the standard and tuple schemes. equals, hashCode and
 * compareTo look at the chosen member first and then at its value, and Java serialization goes
 * through the Thrift compact encoding.
 */
package com.telmezo.cytadex.protocol.directsales;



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
import org.apache.thrift.TException;
import org.apache.thrift.TUnion;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public class MVTargetingArea extends TUnion<MVTargetingArea, MVTargetingArea._Fields> {
  /**
   * Type code 12 is Thrift's struct type; standardSchemeReadValue compares the incoming field type
   * against it.
   */
  public static final TField CIRCULAR_FIELD_DESC = new TField("circular", (byte)12, (short)1);

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CIRCULAR((short)1, "circular");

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
        case 1: // CIRCULAR
          return CIRCULAR;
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    // Requirement code 2 marks circular as optional; the entry is registered globally so metadata
    // lookups by class find it.
    tmpMap.put(_Fields.CIRCULAR, new FieldMetaData("circular", (byte)2, 
        new StructMetaData((byte) 12, MVCircularTargetingArea.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVTargetingArea.class, metaDataMap);
  }

  public MVTargetingArea() {
    super();
  }

  public MVTargetingArea(_Fields setField, Object value) {
    // Goes through TUnion, which validates the value with checkType before storing it.
    super(setField, value);
  }

  public MVTargetingArea(MVTargetingArea other) {
    // TUnion's copy constructor deep-copies the held value, and deepCopy below relies on it.
    super(other);
  }

  @Override
  public final MVTargetingArea deepCopy() {
    return new MVTargetingArea(this);
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization restores the union by decoding the Thrift compact encoding from the
      // stream, wrapping TException as IOException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Writes the union as Thrift compact encoding into the object stream, wrapping TException as
      // IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  @Override
  public final void checkType(_Fields setField, Object value) throws ClassCastException {
    // Called before a member is stored: circular accepts only an MVCircularTargetingArea, and a
    // non-null value of any other class gets a ClassCastException naming that class.
    switch (setField) {
      case CIRCULAR:
        if (value instanceof MVCircularTargetingArea) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVCircularTargetingArea for field 'circular', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // Returns null both for an unknown field id and for circular arriving with a non-struct type.
    // In both cases the bytes are skipped first so the stream stays aligned for what follows.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case CIRCULAR:
          if (field.type == CIRCULAR_FIELD_DESC.type) {
            MVCircularTargetingArea circular;
            circular = new MVCircularTargetingArea();
            circular.read(iprot);
            return circular;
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
  public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // Writes only the chosen member's struct body; the cast relies on checkType having admitted
    // only MVCircularTargetingArea for circular.
    switch ((_Fields)setField_) {
      case CIRCULAR:
        MVCircularTargetingArea circular = (MVCircularTargetingArea)value_;
        circular.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    // Unlike the standard read, an unknown id fails with TProtocolException: the tuple encoding
    // gives no field type here, so the value cannot be skipped.
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case CIRCULAR:
          MVCircularTargetingArea circular;
          circular = new MVCircularTargetingArea();
          circular.read(iprot);
          return circular;
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  @Override
  public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    switch ((_Fields)setField_) {
      case CIRCULAR:
        MVCircularTargetingArea circular = (MVCircularTargetingArea)value_;
        circular.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final TField getFieldDesc(_Fields setField) {
    switch (setField) {
      case CIRCULAR:
        return CIRCULAR_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final _Fields enumForId(short id) {
    // Unlike fieldForId, an unknown id raises IllegalArgumentException instead of returning null.
    return _Fields.findByThriftIdOrThrow(id);
  }


  public MVCircularTargetingArea getCircular() {
    // Returns the member only when circular is the chosen one; otherwise it throws instead of
    // returning null, so callers check isSetCircular first. With no member set, switching on the
    // null field throws NullPointerException.
    if (getSetField() == _Fields.CIRCULAR) {
      return (MVCircularTargetingArea)getFieldValue();
    } else {
      _Fields setField = (_Fields)getSetField();
      switch (setField) {
        case CIRCULAR:
          throw new RuntimeException("Cannot get field 'circular' because union is currently set to circular");
        default:
          throw new IllegalArgumentException("Unknown field id " + setField);
      }
    }
  }

  public boolean isSetCircular() {
    return setField_ == _Fields.CIRCULAR;
  }


  @Override
  public boolean equals(Object other) {
    if (other instanceof MVTargetingArea) {
      MVTargetingArea that = (MVTargetingArea)other;
      // Two unions are equal when they chose the same member and hold equal values.
      return getSetField() == that.getSetField() && getFieldValue().equals(that.getFieldValue());
    } else {
      return false;
    }
  }

  @Override
  public int compareTo(MVTargetingArea other) {
    // Orders first by the chosen member's enum order, then by the held values through TBaseHelper.
    int lastComparison = ((Comparable)getSetField()).compareTo((Comparable)other.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    // Mixes in the class name, then the member id and value; an enum value contributes its int
    // value, and an empty union hashes only its class name.
    builder.appendObject(this.getClass().getName());
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      builder.appendShort(setField.getThriftFieldId());
      Object value = getFieldValue();
      if (value instanceof org.apache.thrift.TEnum) {
        builder.appendInt(((org.apache.thrift.TEnum)getFieldValue()).getValue());
      } else {
        builder.appendObject(value);
      }
    }
    return builder.total;
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // A new struct descriptor is built on each call, carrying the union's name.
        return new org.apache.thrift.protocol.TStruct("MVTargetingArea");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
}
