/*
 * Models a Thrift union that holds at most one of two alternatives: a ride real-time info struct
 * under field id 1, or a new ride id string under field id 2. The TUnion base keeps the chosen
 * field in setField_ and its value in value_. On read it finds the field by id through _Fields,
 * then runs the standard or tuple scheme reader below. On write it casts value_ back according to
 * setField_. Java serialization goes through the Thrift compact protocol, and equality, ordering
 * and hashing combine the set field with its value.
 */
package com.telmezo.cytadex.protocol.tod.passenger;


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
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TUnion;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVTodRideRealTimeInfoResponse extends TUnion {
  /**
   * The id and wire type in these descriptors must match _Fields and the metadata map. The
   * standard scheme reader compares an incoming field's type with them to decide whether to decode
   * it or skip it.
   */
  public static final TField INFO_FIELD_DESC = new TField("info", TType.STRUCT, (short)1);
  public static final TField NEW_RIDE_ID_FIELD_DESC = new TField("newRideId", TType.STRING, (short)2);


  /**
   * Starts with no field set; a field and value must be assigned before writing.
   */
  public MVTodRideRealTimeInfoResponse() {
  }

  /**
   * The TUnion base passes the pair to checkType, so a value of the wrong class, such as an
   * Integer for NEW_RIDE_ID, fails with ClassCastException.
   */
  public MVTodRideRealTimeInfoResponse(_Fields setField, Object value) {
    super(setField, value);
  }

  public MVTodRideRealTimeInfoResponse(MVTodRideRealTimeInfoResponse other) {
    super(other);
  }

  @Override
  public final TBase deepCopy() {
    return new MVTodRideRealTimeInfoResponse(this);
  }

  @Override
  public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // An id other than 1 or 2 is skipped and yields null rather than an error, so unions from
    // peers that know more alternatives still decode.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case INFO:
          // A known id that arrives with an unexpected wire type is skipped and also yields null
          // instead of failing.
          if (field.type == INFO_FIELD_DESC.type) {
            MVTodRideRealTimeInfo info;
            info = new MVTodRideRealTimeInfo();
            info.read(iprot);
            return info;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case NEW_RIDE_ID:
          if (field.type == NEW_RIDE_ID_FIELD_DESC.type) {
            String newRideId;
            newRideId = iprot.readString();
            return newRideId;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          // findByThriftId only returns INFO or NEW_RIDE_ID, so this branch cannot be reached with
          // the current enum.
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // Writes only the value; the surrounding field header comes from the base class using
    // getFieldDesc.
    switch ((_Fields)setField_) {
      case INFO:
        MVTodRideRealTimeInfo info = (MVTodRideRealTimeInfo)value_;
        info.write(oprot);
        return;
      case NEW_RIDE_ID:
        String newRideId = (String)value_;
        oprot.writeString(newRideId);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case INFO:
          MVTodRideRealTimeInfo info;
          info = new MVTodRideRealTimeInfo();
          info.read(iprot);
          return info;
        case NEW_RIDE_ID:
          String newRideId;
          newRideId = iprot.readString();
          return newRideId;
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
      case INFO:
        MVTodRideRealTimeInfo info = (MVTodRideRealTimeInfo)value_;
        info.write(oprot);
        return;
      case NEW_RIDE_ID:
        String newRideId = (String)value_;
        oprot.writeString(newRideId);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /** Returns the wire descriptor of the given union field. */
  public static TField getFieldDesc(_Fields setField) {
    // Maps each alternative to its descriptor; the base class uses it when writing the field
    // header.
    switch (setField) {
      case INFO:
        return INFO_FIELD_DESC;
      case NEW_RIDE_ID:
        return NEW_RIDE_ID_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final TField getFieldDesc(TFieldIdEnum setField) {
    return getFieldDesc((_Fields)setField);
  }

  @Override
  public final TFieldIdEnum enumForId(short id) {
    // Unlike fieldForId, this throws IllegalArgumentException for any id other than 1 or 2.
    return _Fields.findByThriftIdOrThrow(id);
  }


  public final boolean isInfo() {
    return setField_ == _Fields.INFO;
  }


  public final boolean isNewRideId() {
    return setField_ == _Fields.NEW_RIDE_ID;
  }


  @Override
  public final boolean equals(Object other) {
    if (other instanceof MVTodRideRealTimeInfoResponse) {
      TUnion union = (MVTodRideRealTimeInfoResponse)other;
      // Both the field and the value must match: two unions holding NEW_RIDE_ID "r1" are equal,
      // but INFO and NEW_RIDE_ID are never equal, even if their values are.
      if (getSetField() == union.getSetField() && getFieldValue().equals(union.getFieldValue())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int compareTo(Object other) {
    TUnion union = (MVTodRideRealTimeInfoResponse)other;
    // Orders by set field first, and enum constants compare by declaration order, so any INFO
    // union sorts before any NEW_RIDE_ID union. Values are compared only when both sides hold the
    // same field.
    int lastComparison = ((Comparable)getSetField()).compareTo((Comparable)union.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), union.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public final int hashCode() {
    // The hash mixes the class name, the set field's Thrift id and the value, with TEnum values
    // hashed by their integer code, matching the field-plus-value rule of equals.
    HashCodeBuilder hcb = new HashCodeBuilder();
    hcb.appendObject(this.getClass().getName());
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      hcb.appendShort(setField.getThriftFieldId());
      Object value = getFieldValue();
      if (value instanceof TEnum) {
        hcb.appendInt(((TEnum) value).getValue());
      } else {
        hcb.appendObject(value);
      }
    }
    // An unset union contributes only its class name.
    return hcb.total;
  }

  private void writeObject(ObjectOutputStream oos) throws IOException {
    try {
      // Java serialization delegates to Thrift, so the object stream carries compact-protocol
      // bytes and readObject must decode with the same protocol.
      write(new TCompactProtocol(new TIOStreamTransport(oos)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(ois)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }


  @Override
  public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
    switch ((_Fields)setField) {
      case INFO:
        // Only the set field's expected class is accepted; subclasses pass the instanceof test.
        if (value instanceof MVTodRideRealTimeInfo) {
          return;
        }
        throw new ClassCastException("Was expecting value of type MVTodRideRealTimeInfo for field 'info', but got " + value.getClass().getSimpleName());
      case NEW_RIDE_ID:
        if (value instanceof String) {
          return;
        }
        throw new ClassCastException("Was expecting value of type String for field 'newRideId', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  public enum _Fields implements TFieldIdEnum {
    INFO((short)1, "info"),
    NEW_RIDE_ID((short)2, "newRideId");

    /**
     * Filled once by the static block below from every constant's field name, for findByName
     * lookups.
     */
    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public static _Fields findByName(String name) {
      // Returns null for names that match no field.
      return byName.get(name);
    }

    public static _Fields findByThriftId(int fieldId) {
      // Wire ids map to constants here; a new alternative needs a case here and in every switch
      // above.
      switch (fieldId) {
        case 1:
          return INFO;
        case 2:
          return NEW_RIDE_ID;
        default:
          return null;
      }
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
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
   * The read-only field metadata is also registered globally with FieldMetaData under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
    // Type code 12 is the Thrift struct type, the same as TType.STRUCT on INFO_FIELD_DESC.
    tmpMap.put(_Fields.INFO, new FieldMetaData("info", TFieldRequirementType.DEFAULT, new StructMetaData((byte) 12, MVTodRideRealTimeInfo.class)));
    tmpMap.put(_Fields.NEW_RIDE_ID, new FieldMetaData("newRideId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVTodRideRealTimeInfoResponse.class, metaDataMap);
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // The name is written as the struct header by the base class write path.
        return new org.apache.thrift.protocol.TStruct("MVTodRideRealTimeInfoResponse");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for unknown ids rather than throwing.
    return _Fields.findByThriftId(fieldId);
  }
}
