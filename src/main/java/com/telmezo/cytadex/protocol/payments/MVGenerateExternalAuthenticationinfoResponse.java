/*
 * Holds exactly one of two values as a Thrift union built on TUnion: a jwt string under id 1, or a
 * MVMissingPaymentRegistrationSteps struct under id 2. _Fields maps ids and names to the two
 * members, and the field descriptors and metaDataMap tie each id to its wire type. TUnion keeps
 * the chosen member and its value, and it calls the standard-scheme and tuple-scheme hooks here to
 * read or write that one value. checkType enforces the Java type for the chosen member. equals,
 * compareTo and hashCode work from the set member plus its value, and Java serialization goes
 * through Thrift's compact protocol.
 */
package com.telmezo.cytadex.protocol.payments;



import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TUnion;

/**
 * The chosen member lives in TUnion's setField_ and its payload in value_, and every hook below
 * switches on setField_ to pick the Java type and encoding.
 */
public class MVGenerateExternalAuthenticationinfoResponse extends TUnion {
  /**
   * Ids 1 and 2 must agree with _Fields and findByThriftId. standardSchemeReadValue compares an
   * incoming field's type byte against the .type of these descriptors.
   */
  public static final org.apache.thrift.protocol.TField JWT_FIELD_DESC = new org.apache.thrift.protocol.TField("jwt", org.apache.thrift.protocol.TType.STRING, (short)1);
  public static final org.apache.thrift.protocol.TField MISSING_STEPS_FIELD_DESC = new org.apache.thrift.protocol.TField("missingSteps", org.apache.thrift.protocol.TType.STRUCT, (short)2);

  /**
   * The wire ids here must stay in step with findByThriftId, getFieldDesc and the two descriptors
   * when a member is added or renumbered.
   */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    JWT((short)1, "jwt"),
    MISSING_STEPS((short)2, "missingSteps");

    /**
     * Filled once in the static block from each constant's field name, so findByName("jwt") gives
     * JWT and any other name gives null.
     */
    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // JWT
          return JWT;
        case 2: // MISSING_STEPS
          return MISSING_STEPS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, an id of 3 gets null from findByThriftId and ends in
      // IllegalArgumentException("Field 3 doesn't exist!").
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * An unmodifiable EnumMap with one entry per member, registered with FieldMetaData under this
   * class so generic Thrift tooling can look up each member's type.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.JWT, new org.apache.thrift.meta_data.FieldMetaData("jwt", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    tmpMap.put(_Fields.MISSING_STEPS, new org.apache.thrift.meta_data.FieldMetaData("missingSteps", (byte) 3, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVMissingPaymentRegistrationSteps.class)));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVGenerateExternalAuthenticationinfoResponse.class, metaDataMap);
  }

  /**
   * Leaves no member set, so isSetJwt and isSetMissingSteps both return false until a value is
   * assigned.
   */
  public MVGenerateExternalAuthenticationinfoResponse() {
    super();
  }

  /**
   * The value must have the Java type that checkType demands for setField.
   */
  public MVGenerateExternalAuthenticationinfoResponse(_Fields setField, Object value) {
    super(setField, value);
  }

  /**
   * deepCopy builds its copy through this constructor.
   */
  public MVGenerateExternalAuthenticationinfoResponse(MVGenerateExternalAuthenticationinfoResponse other) {
    super(other);
  }

  @Override
  public final TBase deepCopy() {
    return new MVGenerateExternalAuthenticationinfoResponse(this);
  }

  @Override
  public final void checkType(org.apache.thrift.TFieldIdEnum field, Object value) throws ClassCastException {
    // A TFieldIdEnum from another class fails this cast with ClassCastException.
    _Fields setField = (_Fields) field;
    switch (setField) {
      case JWT:
        if (value instanceof java.lang.String) {
          break;
        }
        // For example, an Integer passed for JWT gives "Was expecting value of type String for
        // field 'jwt', but got Integer".
        throw new ClassCastException("Was expecting value of type String for field 'jwt', but got " + value.getClass().getSimpleName());
      case MISSING_STEPS:
        if (value instanceof MVMissingPaymentRegistrationSteps) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVMissingPaymentRegistrationSteps for field 'missingSteps', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TField field) throws org.apache.thrift.TException {
    // An id other than 1 or 2 goes to the skip branch at the bottom, so unknown members from a
    // newer writer are consumed and ignored.
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case JWT:
          // When id 1 arrives with a type other than STRING, such as i32, the value is skipped by
          // its actual type so the stream stays aligned, and null is returned.
          if (field.type == JWT_FIELD_DESC.type) {
            java.lang.String jwt;
            jwt = iprot.readString();
            return jwt;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case MISSING_STEPS:
          if (field.type == MISSING_STEPS_FIELD_DESC.type) {
            // A fresh struct is filled from the stream, and its own read consumes that nested
            // struct through its STOP.
            com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  public final void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Writes only the value; the enclosing field header is described by getFieldDesc for the set
    // member.
    switch ((_Fields) setField_) {
      case JWT:
        java.lang.String jwt = (java.lang.String)value_;
        oprot.writeString(jwt);
        return;
      case MISSING_STEPS:
        MVMissingPaymentRegistrationSteps missingSteps = (MVMissingPaymentRegistrationSteps)value_;
        missingSteps.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, short fieldId) throws org.apache.thrift.TException {
    // The tuple path gets only an id and no type, so an unknown id cannot be skipped and is
    // reported as a protocol error instead.
    _Fields setField = _Fields.findByThriftId(fieldId);
    if (setField == null) {
      throw new org.apache.thrift.protocol.TProtocolException("Couldn't find a field with field id " + fieldId);
    }
    switch (setField) {
      case JWT:
        return iprot.readString();
      case MISSING_STEPS:
        // No type check is possible here, so the reader must expect the same member layout that
        // the writer used.
        com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
      default:
        throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
    }
  }

  @Override
  public final void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // The value bytes match the standard path; only the framing around them differs.
    switch ((_Fields) setField_) {
      case JWT:
        java.lang.String jwt = (java.lang.String)value_;
        oprot.writeString(jwt);
        return;
      case MISSING_STEPS:
        MVMissingPaymentRegistrationSteps missingSteps = (MVMissingPaymentRegistrationSteps)value_;
        missingSteps.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Maps the set member to the descriptor whose id and type head the field on the wire.
   */
  public static org.apache.thrift.protocol.TField getFieldDesc(_Fields setField) {
    switch (setField) {
      case JWT:
        return JWT_FIELD_DESC;
      case MISSING_STEPS:
        return MISSING_STEPS_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final org.apache.thrift.protocol.TField getFieldDesc(org.apache.thrift.TFieldIdEnum setField) {
    return getFieldDesc((_Fields) setField);
  }

  @Override
  public final org.apache.thrift.TFieldIdEnum enumForId(short thriftId) {
    // Unlike fieldForId, which returns null, an unknown id here throws IllegalArgumentException.
    return _Fields.findByThriftIdOrThrow(thriftId);
  }

  /**
   * At most one of isSetJwt and isSetMissingSteps is true, because only one setField_ is held.
   */
  public final boolean isSetJwt() {
    return setField_ == _Fields.JWT;
  }

  public final boolean isSetMissingSteps() {
    return setField_ == _Fields.MISSING_STEPS;
  }

  @Override
  public final boolean equals(java.lang.Object other) {
    if (other instanceof MVGenerateExternalAuthenticationinfoResponse) {
      MVGenerateExternalAuthenticationinfoResponse that = (MVGenerateExternalAuthenticationinfoResponse) other;
      // Equal only when getSetField() is the identical constant on both sides and the
      // getFieldValue() values are equal. An object of any other class is never equal.
      return getSetField() == that.getSetField() && getFieldValue().equals(that.getFieldValue());
    } else {
      return false;
    }
  }

  @Override
  public final int compareTo(Object o) {
    // Orders first by getSetField(), then by getFieldValue(). An o of another class throws
    // ClassCastException from this cast.
    MVGenerateExternalAuthenticationinfoResponse other = (MVGenerateExternalAuthenticationinfoResponse) o;
    // The cast to Comparable is needed because TFieldIdEnum does not declare it. Enum constants
    // compare by declaration order, so a jwt union sorts before a missingSteps union.
    int lastComparison = ((Comparable) getSetField()).compareTo(other.getSetField());
    if (lastComparison == 0) {
      // Used only when both sides hold the same member, for example two jwt strings, which are
      // then compared as strings.
      return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }

  @Override
  public final int hashCode() {
    // The class name goes in first so that the same payload in a different union type hashes
    // differently. An unset union contributes only that name.
    hashing.HashCodeBuilder hcb = new hashing.HashCodeBuilder();
    hcb.append(getClass().getName());
    org.apache.thrift.TFieldIdEnum setField = getSetField();
    if (setField != null) {
      hcb.append(setField.getThriftFieldId());
      java.lang.Object value = getFieldValue();
      if (value instanceof org.apache.thrift.TEnum) {
        // TEnum payloads are hashed by their numeric getValue rather than the enum object.
        hcb.append(((org.apache.thrift.TEnum)getFieldValue()).getValue());
      } else {
        hcb.append(value);
      }
    }
    return hcb.total;
  }

  /**
   * Write the standard object representation.
   */
  private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
    try {
      // Java serialization stores compact-protocol bytes, and any TException surfaces as the
      // IOException's cause.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(oos)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Read the standard object representation.
   */
  private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      // Rebuilds the member and value from compact-protocol bytes, so it must mirror writeObject.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(ois)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // Builds a new descriptor on each call; it names the struct for protocols that record
        // struct names.
        return new org.apache.thrift.protocol.TStruct("MVGenerateExternalAuthenticationinfoResponse");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for any id other than 1 or 2.
    return _Fields.findByThriftId(fieldId);
  }
}
