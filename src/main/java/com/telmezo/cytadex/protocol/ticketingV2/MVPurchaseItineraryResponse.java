/*
 * A Thrift union that holds at most one of three alternatives: a purchase result struct, the
 * missing payment registration steps struct, or a verification type enum. The TUnion base keeps
 * the chosen field in setField_ and its value in value_. This class supplies what differs per
 * field: the type check in checkType, the header descriptors from getFieldDesc, and the per-field
 * value read and write for the standard and tuple schemes. The union writes the value for the
 * standard scheme only after a header has been read or written, and for the tuple scheme only
 * after a field id has been read or written. Java serialization is routed through the same Thrift
 * write and read, using the compact protocol.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;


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
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Union holding either a purchase result, the missing payment registration steps
 * or the required verification type.
 */
public class MVPurchaseItineraryResponse extends TUnion {
  /**
   * Type byte 12 marks a struct field and 8 a 32-bit int. standardSchemeReadValue compares each
   * incoming header type against these descriptors, and getFieldDesc hands them out for writing
   * headers.
   */
  public static final org.apache.thrift.protocol.TField ITINERARY_RESULT_FIELD_DESC = new org.apache.thrift.protocol.TField("itineraryResult", (byte) 12, (short)1);
  public static final org.apache.thrift.protocol.TField MISSING_STEPS_FIELD_DESC = new org.apache.thrift.protocol.TField("missingSteps", (byte) 12, (short)2);
  public static final org.apache.thrift.protocol.TField VERIFICATION_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("verificationType", (byte) 8, (short)3);

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * These Thrift ids must match the case labels in findByThriftId and the ids in the
     * *_FIELD_DESC constants, because the wire carries only ids and never names.
     */
    ITINERARY_RESULT((short)1, "itineraryResult"),
    MISSING_STEPS((short)2, "missingSteps"),
    VERIFICATION_TYPE((short)3, "verificationType");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Filled once while the enum initialises, so findByName maps a wire name such as
      // "missingSteps" to MISSING_STEPS and returns null for any other string.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Any id other than 1, 2 or 3, for example 0 or 4, yields null, and standardSchemeReadValue
      // then skips that field.
      switch (fieldId) {
        case 1: // ITINERARY_RESULT
          return ITINERARY_RESULT;
        case 2: // MISSING_STEPS
          return MISSING_STEPS;
        case 3: // VERIFICATION_TYPE
          return VERIFICATION_TYPE;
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
      // Used by enumForId, so an unknown id there becomes IllegalArgumentException instead of
      // null.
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
   * A read-only EnumMap, so iteration follows the declaration order of _Fields. It is registered
   * with FieldMetaData.addStructMetaDataMap once, when the class loads.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Each entry pairs the wire name, a requirement byte and the value's type metadata: struct
    // metadata for the two struct alternatives and enum metadata for the verification type.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ITINERARY_RESULT, new FieldMetaData("itineraryResult", (byte) 3, 
        new StructMetaData((byte) 12, MVPurchaseItineraryResult.class)));
    tmpMap.put(_Fields.MISSING_STEPS, new FieldMetaData("missingSteps", (byte) 3, 
        new StructMetaData((byte) 12, MVMissingPaymentRegistrationSteps.class)));
    tmpMap.put(_Fields.VERIFICATION_TYPE, new FieldMetaData("verificationType", (byte) 3, 
        new EnumMetaData((byte) 16, MVPurchaseVerifacationType.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVPurchaseItineraryResponse.class, metaDataMap);
  }

  public MVPurchaseItineraryResponse() {
    super();
  }

  /**
   * checkType decides which value class each field accepts, e.g. VERIFICATION_TYPE accepts only an
   * MVPurchaseVerifacationType constant.
   */
  public MVPurchaseItineraryResponse(_Fields setField, Object value) {
    super(setField, value);
  }

  public MVPurchaseItineraryResponse(MVPurchaseItineraryResponse other) {
    super(other);
  }

  @Override
  public final TBase deepCopy() {
    // Copies through the copy constructor, so the result has the same set field as this union.
    return new MVPurchaseItineraryResponse(this);
  }

  @Override
  public final void checkType(TFieldIdEnum field, Object value) throws ClassCastException {
    // The cast means a field constant from another struct's enum throws ClassCastException before
    // any value is examined.
    _Fields setField = (_Fields) field;
    switch (setField) {
      case ITINERARY_RESULT:
        if (value instanceof MVPurchaseItineraryResult) {
          break;
        }
        // For example, ITINERARY_RESULT paired with a MVPurchaseVerifacationType value throws
        // here, and the message names the simple class of that value.
        throw new ClassCastException("Was expecting value of type MVPurchaseItineraryResult for field 'itineraryResult', but got " + value.getClass().getSimpleName());
      case MISSING_STEPS:
        if (value instanceof MVMissingPaymentRegistrationSteps) {
          break;
        }
        throw new ClassCastException("Was expecting value of type com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps for field 'missingSteps', but got " + value.getClass().getSimpleName());
      case VERIFICATION_TYPE:
        if (value instanceof MVPurchaseVerifacationType) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVPurchaseVerifacationType for field 'verificationType', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  /**
   * Reads a value for an already read field header. An unknown field id, or a known id whose type
   * byte differs from that field's descriptor, is passed to TProtocolUtil.skip with that type byte
   * and yields null instead of an error.
   */
  @Override
  public final Object standardSchemeReadValue(TProtocol iprot, org.apache.thrift.protocol.TField field) throws TException {
    // field.id comes from the header the caller already read; a null lookup result falls to the
    // outer else and skips the field.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case ITINERARY_RESULT:
          if (field.type == ITINERARY_RESULT_FIELD_DESC.type) {
            MVPurchaseItineraryResult itineraryResult;
            itineraryResult = new MVPurchaseItineraryResult();
            itineraryResult.read(iprot);
            return itineraryResult;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case MISSING_STEPS:
          if (field.type == MISSING_STEPS_FIELD_DESC.type) {
            com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case VERIFICATION_TYPE:
          if (field.type == VERIFICATION_TYPE_FIELD_DESC.type) {
            MVPurchaseVerifacationType verificationType;
            // The enum travels as its i32 number and is mapped back to a constant with
            // findByValue, mirroring writeI32(getValue()) on the write side.
            verificationType = MVPurchaseVerifacationType.findByValue(iprot.readI32());
            return verificationType;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          // Not reachable while every _Fields constant has a case above.
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  /**
   * Writes only the held value, with no field header. Structs write themselves through write() and
   * the verification type is written as its getValue() number. An unset union (null setField_)
   * makes the switch throw NullPointerException, not the default branch.
   */
  @Override
  public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
    switch ((_Fields) setField_) {
      case ITINERARY_RESULT:
        MVPurchaseItineraryResult itineraryResult = (MVPurchaseItineraryResult)value_;
        itineraryResult.write(oprot);
        return;
      case MISSING_STEPS:
        MVMissingPaymentRegistrationSteps missingSteps = (MVMissingPaymentRegistrationSteps)value_;
        missingSteps.write(oprot);
        return;
      case VERIFICATION_TYPE:
        MVPurchaseVerifacationType verificationType = (MVPurchaseVerifacationType)value_;
        // Writes the numeric value, not the constant name, so reordering enum constants does not
        // change the encoding as long as their numbers stay fixed.
        oprot.writeI32(verificationType.getValue());
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final Object tupleSchemeReadValue(TProtocol iprot, short fieldId) throws TException {
    // Only a field id is passed in, with no type byte, so an unknown id cannot be skipped and the
    // read fails with TProtocolException instead.
    _Fields setField = _Fields.findByThriftId(fieldId);
    if (setField == null) {
      throw new TProtocolException("Couldn't find a field with field id " + fieldId);
    }
    switch (setField) {
      case ITINERARY_RESULT:
        MVPurchaseItineraryResult itineraryResult = new MVPurchaseItineraryResult();
        itineraryResult.read(iprot);
        return itineraryResult;
      case MISSING_STEPS:
        com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
      case VERIFICATION_TYPE:
        return MVPurchaseVerifacationType.findByValue(iprot.readI32());
      default:
        throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
    }
  }

  @Override
  public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    // Uses the same encoding as standardSchemeWriteValue, so standard and tuple readers see
    // identical value bytes after their own field markers.
    switch ((_Fields) setField_) {
      case ITINERARY_RESULT:
        MVPurchaseItineraryResult itineraryResult = (MVPurchaseItineraryResult)value_;
        itineraryResult.write(oprot);
        return;
      case MISSING_STEPS:
        MVMissingPaymentRegistrationSteps missingSteps = (MVMissingPaymentRegistrationSteps)value_;
        missingSteps.write(oprot);
        return;
      case VERIFICATION_TYPE:
        MVPurchaseVerifacationType verificationType = (MVPurchaseVerifacationType)value_;
        oprot.writeI32(verificationType.getValue());
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Maps a field to its header descriptor. Passing a null field makes the switch throw
   * NullPointerException rather than reach the default branch.
   */
  public static org.apache.thrift.protocol.TField getFieldDesc(_Fields setField) {
    switch (setField) {
      case ITINERARY_RESULT:
        return ITINERARY_RESULT_FIELD_DESC;
      case MISSING_STEPS:
        return MISSING_STEPS_FIELD_DESC;
      case VERIFICATION_TYPE:
        return VERIFICATION_TYPE_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final org.apache.thrift.protocol.TField getFieldDesc(TFieldIdEnum field) {
    return getFieldDesc((_Fields) field);
  }

  @Override
  public final TFieldIdEnum enumForId(short id) {
    // Unlike fieldForId, which returns null, an unknown id throws here.
    return _Fields.findByThriftIdOrThrow(id);
  }

  public final boolean isSetMissingSteps() {
    return setField_ == _Fields.MISSING_STEPS;
  }


  public final boolean isSetVerificationType() {
    return setField_ == _Fields.VERIFICATION_TYPE;
  }


  @Override
  public final boolean equals(Object other) {
    if (other instanceof MVPurchaseItineraryResponse) {
      MVPurchaseItineraryResponse that = (MVPurchaseItineraryResponse)other;
      // Two unions are equal only when the same field is set, compared by identity, and the held
      // values are equal by equals. For example, both holding VERIFICATION_TYPE with the same
      // constant are equal.
      return getSetField() == that.getSetField() && getFieldValue().equals(that.getFieldValue());
    } else {
      return false;
    }
  }

  @Override
  public final int compareTo(Object other) {
    MVPurchaseItineraryResponse that = (MVPurchaseItineraryResponse)other;
    // Orders first by the set field's enum ordinal, so ITINERARY_RESULT < MISSING_STEPS <
    // VERIFICATION_TYPE. Only when the fields match does it compare the values through
    // TBaseHelper.compareTo.
    int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) that.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), that.getFieldValue());
    }
    return lastComparison;
  }


  /**
   * Mixes in the class name and the set field's Thrift id before the value, so equal values held
   * in different fields hash differently. Values of type org.apache.thrift.TEnum contribute their
   * getValue() instead of the object itself.
   */
  @Override
  public final int hashCode() {
    hashing.HashCodeBuilder hcb = new hashing.HashCodeBuilder();

    hcb.append(this.getClass().getName());
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      hcb.append(setField.getThriftFieldId());
      Object value = getFieldValue();
      if (value instanceof org.apache.thrift.TEnum) {
        hcb.append(((org.apache.thrift.TEnum)getFieldValue()).getValue());
      } else {
        hcb.append(value);
      }
    }

    // The builder's accumulated total after appending the class name and, when a field is set, its
    // id and value.
    return hcb.total;
  }
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the union in Thrift compact form straight onto the object
      // stream, and readObject reads that same form back. The two must stay paired. A TException
      // is wrapped into IOException as the serialization API requires.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // A new descriptor is built on each call, carrying only the struct name.
        return new org.apache.thrift.protocol.TStruct("MVPurchaseItineraryResponse");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for an unknown id, which callers must handle.
    return _Fields.findByThriftId(fieldId);
  }
}
