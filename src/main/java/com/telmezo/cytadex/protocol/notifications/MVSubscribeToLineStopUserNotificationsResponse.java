/*
 * Holds a Thrift union whose one set field is either a success struct or a replace-consent struct.
 * It supplies the per-field hooks that the TUnion base class calls to read, write, type-check and
 * describe that field. Reading maps the wire field id to a _Fields constant and hands off to the
 * nested struct's own read(), and writing switches on setField_ and calls the held value's
 * write(). equals, compareTo and hashCode look at the set field first and the value second. Java
 * serialization runs through Thrift read/write over a compact protocol.
 */
package com.telmezo.cytadex.protocol.notifications;

import hashing.HashCodeBuilder;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class MVSubscribeToLineStopUserNotificationsResponse extends org.apache.thrift.TUnion {
  /**
   * Both descriptors are STRUCT-typed with ids 1 and 2; standardSchemeReadValue compares the
   * incoming field type against these before reading.
   */
  public static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short)1);
  public static final org.apache.thrift.protocol.TField REPLACE_CONSENT_FIELD_DESC = new org.apache.thrift.protocol.TField("replaceConsent", org.apache.thrift.protocol.TType.STRUCT, (short)2);
  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    SUCCESS((short)1, "success"),
    REPLACE_CONSENT((short)2, "replaceConsent");

    /**
     * Filled once from every constant during class initialization; an unknown name gives null.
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
      // Ids other than 1 and 2 return null, which makes standardSchemeReadValue skip the field and
      // tupleSchemeReadValue throw.
      switch(fieldId) {
        case 1: // SUCCESS
          return SUCCESS;
        case 2: // REPLACE_CONSENT
          return REPLACE_CONSENT;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // enumForId uses this, so an unknown id there throws IllegalArgumentException.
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

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // The type byte 12 is TType.STRUCT; each entry records which struct class the field holds.
    tmpMap.put(_Fields.SUCCESS, new org.apache.thrift.meta_data.FieldMetaData("success", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVSubscribeToLineStopUserNotifications.class)));
    tmpMap.put(_Fields.REPLACE_CONSENT, new org.apache.thrift.meta_data.FieldMetaData("replaceConsent", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVSubscribeToLineStopUserNotificationsReplaceConsent.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVSubscribeToLineStopUserNotificationsResponse.class, metaDataMap);
  }

  public MVSubscribeToLineStopUserNotificationsResponse() {
    super();
  }

  public MVSubscribeToLineStopUserNotificationsResponse(_Fields setField, Object value) {
    super(setField, value);
  }

  public MVSubscribeToLineStopUserNotificationsResponse(MVSubscribeToLineStopUserNotificationsResponse other) {
    super(other);
  }

  @Override
  public final org.apache.thrift.TBase deepCopy() {
    return new MVSubscribeToLineStopUserNotificationsResponse(this);
  }

  /**
   * Maps a constant to its descriptor; a null argument throws NullPointerException at the switch.
   */
  public static org.apache.thrift.protocol.TField getFieldDesc(_Fields setField) {
    switch (setField) {
      case SUCCESS:
        return SUCCESS_FIELD_DESC;
      case REPLACE_CONSENT:
        return REPLACE_CONSENT_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final void checkType(org.apache.thrift.TFieldIdEnum field, Object value) throws ClassCastException {
    _Fields setField = (_Fields) field;
    switch (setField) {
      case SUCCESS:
        if (value instanceof MVSubscribeToLineStopUserNotifications) {
          return;
        }
        throw new ClassCastException("Was expecting value of type MVSubscribeToLineStopUserNotifications for field 'success', but got " + value.getClass().getSimpleName());
      case REPLACE_CONSENT:
        if (value instanceof MVSubscribeToLineStopUserNotificationsReplaceConsent) {
          return;
        }
        throw new ClassCastException("Was expecting value of type MVSubscribeToLineStopUserNotificationsReplaceConsent for field 'replaceConsent', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TField field) throws org.apache.thrift.TException {
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case SUCCESS:
          if (field.type == SUCCESS_FIELD_DESC.type) {
            MVSubscribeToLineStopUserNotifications success;
            success = new MVSubscribeToLineStopUserNotifications();
            // The nested struct reads itself through its own read(), so its scheme is picked from
            // iprot again.
            success.read(iprot);
            return success;
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case REPLACE_CONSENT:
          if (field.type == REPLACE_CONSENT_FIELD_DESC.type) {
            MVSubscribeToLineStopUserNotificationsReplaceConsent replaceConsent;
            replaceConsent = new MVSubscribeToLineStopUserNotificationsReplaceConsent();
            replaceConsent.read(iprot);
            return replaceConsent;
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

  /**
   * Same body as tupleSchemeWriteValue: the held value's write() is called with oprot. A null
   * setField_ fails in the switch, and a constant outside these cases throws.
   */
  @Override
  public final void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    switch ((_Fields) setField_) {
      case SUCCESS:
        MVSubscribeToLineStopUserNotifications success = (MVSubscribeToLineStopUserNotifications)value_;
        success.write(oprot);
        return;
      case REPLACE_CONSENT:
        MVSubscribeToLineStopUserNotificationsReplaceConsent replaceConsent = (MVSubscribeToLineStopUserNotificationsReplaceConsent)value_;
        replaceConsent.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, short fieldID) throws org.apache.thrift.TException {
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField != null) {
      switch (setField) {
        case SUCCESS:
          MVSubscribeToLineStopUserNotifications success;
          success = new MVSubscribeToLineStopUserNotifications();
          success.read(iprot);
          return success;
        case REPLACE_CONSENT:
          MVSubscribeToLineStopUserNotificationsReplaceConsent replaceConsent;
          replaceConsent = new MVSubscribeToLineStopUserNotificationsReplaceConsent();
          replaceConsent.read(iprot);
          return replaceConsent;
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new org.apache.thrift.protocol.TProtocolException("Couldn't find a field with field id " + fieldID);
    }
  }

  @Override
  public final void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    switch ((_Fields) setField_) {
      case SUCCESS:
        MVSubscribeToLineStopUserNotifications success = (MVSubscribeToLineStopUserNotifications)value_;
        success.write(oprot);
        return;
      case REPLACE_CONSENT:
        MVSubscribeToLineStopUserNotificationsReplaceConsent replaceConsent = (MVSubscribeToLineStopUserNotificationsReplaceConsent)value_;
        replaceConsent.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final org.apache.thrift.protocol.TField getFieldDesc(org.apache.thrift.TFieldIdEnum setField) {
    // Casts to _Fields, so a TFieldIdEnum from another type throws ClassCastException.
    return getFieldDesc((_Fields) setField);
  }

  @Override
  public final org.apache.thrift.TFieldIdEnum enumForId(short id) {
    return _Fields.findByThriftIdOrThrow(id);
  }

  public final boolean isSuccess() {
    // Compares by reference with the enum constant; returns false while no field is set, and
    // isReplaceConsent works the same way.
    return setField_ == _Fields.SUCCESS;
  }


  public final boolean isReplaceConsent() {
    return setField_ == _Fields.REPLACE_CONSENT;
  }


  @Override
  public final boolean equals(Object other) {
    // Equal when getSetField() returns the same object for both and the getFieldValue() results are
    // equal; another type is never equal.
    if (other instanceof MVSubscribeToLineStopUserNotificationsResponse) {
      MVSubscribeToLineStopUserNotificationsResponse typedOther = (MVSubscribeToLineStopUserNotificationsResponse)other;
      return getSetField() == typedOther.getSetField() && getFieldValue().equals(typedOther.getFieldValue());
    } else {
      return false;
    }
  }

  @Override
  public final int compareTo(Object other) {
    MVSubscribeToLineStopUserNotificationsResponse typedOther = (MVSubscribeToLineStopUserNotificationsResponse)other;
    // Orders by the getSetField() results first, then by getFieldValue() only when those compare
    // equal. An argument of another type throws ClassCastException.
    int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) typedOther.getSetField());
    if (lastComparison == 0) {
      return org.apache.thrift.TBaseHelper.compareTo(getFieldValue(), typedOther.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public final int hashCode() {
    // Always starts from the class name. When a field is set, its id and value follow, with a
    // TEnum value hashed by its integer code, so an empty union hashes only the class name.
    HashCodeBuilder hcb = new HashCodeBuilder();
    hcb.appendObject(this.getClass().getName());
    org.apache.thrift.TFieldIdEnum setField = getSetField();
    if (setField != null) {
      hcb.appendShort(setField.getThriftFieldId());
      Object value = getFieldValue();
      if (value instanceof org.apache.thrift.TEnum) {
        hcb.appendInt(((org.apache.thrift.TEnum)getFieldValue()).getValue());
      } else {
        hcb.appendObject(value);
      }
    }
    return hcb.total;
  }

  /**
   * Same compact-protocol routing as the request class; a TException is wrapped in an IOException.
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
      // Reading fills the union through the base class's read with whichever field the stream
      // carries.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // The name given here is the struct name the base class supplies when the union is
        // written.
        return new org.apache.thrift.protocol.TStruct("MVSubscribeToLineStopUserNotificationsResponse");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
}
