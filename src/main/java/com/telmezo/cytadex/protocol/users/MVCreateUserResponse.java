/*
 * Models a Thrift union that holds at most one of two struct values: a MVCreateUser under wire id
 * 1, or a MVCountriesResponse under wire id 2. Each method works on the inherited TUnion state
 * setField_ and value_. checkType guards assignments, the standard and tuple scheme hooks read or
 * write only the active member, and getFieldDesc supplies that member's header. The _Fields enum
 * maps wire ids and names to members, and metaDataMap registers both members with Thrift's
 * metadata registry when the class loads.
 */
package com.telmezo.cytadex.protocol.users;

import com.telmezo.cytadex.protocol.commonauth.MVCreateUser;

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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVCreateUserResponse extends TUnion {
  // field type 12 is a struct
  public static final TField USER_FIELD_DESC = new TField("user", (byte) 12, (short)1);
  public static final TField COUNTRIES_FIELD_DESC = new TField("countries", (byte) 12, (short)2);

  /**
   * Per-member metadata keyed by _Fields, made unmodifiable and registered under this class so
   * that generic Thrift code can look up each member's name and struct type.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement type 3 is Thrift's default requirement, which is neither required nor optional.
    tmpMap.put(_Fields.USER, new FieldMetaData("user", (byte) 3,
        new StructMetaData((byte) 12, com.telmezo.cytadex.protocol.commonauth.MVCreateUser.class)));
    tmpMap.put(_Fields.COUNTRIES, new FieldMetaData("countries", (byte) 3,
        new StructMetaData((byte) 12, com.telmezo.cytadex.protocol.users.MVCountriesResponse.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVCreateUserResponse.class, metaDataMap);
  }

  /**
   * Starts with no member set, so getSetField stays null until a value is assigned.
   */
  public MVCreateUserResponse() {
    super();
  }

  /**
   * Java deserialization hook that reads the union with the compact protocol, so the Java
   * serialized form is Thrift compact bytes; TException is wrapped because this hook may only
   * throw IOException.
   */
  private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Counterpart of readObject, writing the same compact encoding that readObject expects.
   */
  private void writeObject(java.io.ObjectOutputStream stream) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * True only while USER is the active member; false when the union is unset or COUNTRIES holds
   * the value.
   */
  public final boolean isUserSet() {
    return setField_ == _Fields.USER;
  }

  @Override
  public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
    switch ((_Fields) setField) {
      case USER:
        if (value instanceof com.telmezo.cytadex.protocol.commonauth.MVCreateUser) {
          return;
        } else {
          throw new ClassCastException("Was expecting value of type com.telmezo.cytadex.protocol.commonauth.MVCreateUser for field 'user', but got " + value.getClass().getSimpleName());
        }
      case COUNTRIES:
        if (value instanceof com.telmezo.cytadex.protocol.users.MVCountriesResponse) {
          return;
        } else {
          throw new ClassCastException("Was expecting value of type com.telmezo.cytadex.protocol.users.MVCountriesResponse for field 'countries', but got " + value.getClass().getSimpleName());
        }
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  /**
   * The value goes through checkType, so USER paired with a MVCountriesResponse throws
   * ClassCastException.
   */
  public MVCreateUserResponse(_Fields setField, Object value) {
    super(setField, value);
  }

  public MVCreateUserResponse(com.telmezo.cytadex.protocol.users.MVCreateUserResponse other) {
    super(other);
  }

  @Override
  public final TBase deepCopy() {
    return new com.telmezo.cytadex.protocol.users.MVCreateUserResponse(this);
  }

  @Override
  public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField == null) {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    } else {
      switch (setField) {
        case USER:
          if (field.type == USER_FIELD_DESC.type) {
            com.telmezo.cytadex.protocol.commonauth.MVCreateUser user;
            user = new com.telmezo.cytadex.protocol.commonauth.MVCreateUser();
            user.read(iprot);
            return user;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case COUNTRIES:
          if (field.type == COUNTRIES_FIELD_DESC.type) {
            com.telmezo.cytadex.protocol.users.MVCountriesResponse countries;
            countries = new com.telmezo.cytadex.protocol.users.MVCountriesResponse();
            countries.read(iprot);
            return countries;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          // Unreachable while findByThriftId only yields USER or COUNTRIES; adding a _Fields
          // constant without a case here ends in this exception.
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    }
  }

  @Override
  public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
    switch ((_Fields) setField_) {
      case USER:
        com.telmezo.cytadex.protocol.commonauth.MVCreateUser user = (com.telmezo.cytadex.protocol.commonauth.MVCreateUser)value_;
        user.write(oprot);
        return;
      case COUNTRIES:
        com.telmezo.cytadex.protocol.users.MVCountriesResponse countries = (com.telmezo.cytadex.protocol.users.MVCountriesResponse)value_;
        countries.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField == null) {
      throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }
    switch (setField) {
      case USER:
        MVCreateUser user = new MVCreateUser();
        user.read(iprot);
        return user;
      case COUNTRIES:
        MVCountriesResponse countries = new MVCountriesResponse();
        countries.read(iprot);
        return countries;
      default:
        throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
    }
  }

  @Override
  public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    switch ((_Fields) setField_) {
      case USER:
        ((MVCreateUser) value_).write(oprot);
        return;
      case COUNTRIES:
        ((MVCountriesResponse) value_).write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final TFieldIdEnum enumForId(short id) {
    return _Fields.findByThriftIdOrThrow(id);
  }

  @Override
  public final int compareTo(Object o) {
    TUnion other = (MVCreateUserResponse) o;
    int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof MVCreateUserResponse) {
      TUnion other = (MVCreateUserResponse) o;
      if (getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.appendObject(getClass().getName());
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      builder.appendShort(setField.getThriftFieldId());
      Object value = getFieldValue();
      if (value instanceof TEnum) {
        builder.appendInt(((TEnum) getFieldValue()).getValue());
      } else {
        builder.appendObject(value);
      }
    }
    return builder.total;
  }

  @Override
  public final TField getFieldDesc(TFieldIdEnum setField) {
    switch ((_Fields) setField) {
      case USER:
        return USER_FIELD_DESC;
      case COUNTRIES:
        return COUNTRIES_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  /**
   * Wire ids 1 and 2 plus the field names of the two members; id lookups, name lookups and both
   * scheme readers resolve through these constants.
   */
  public enum _Fields implements TFieldIdEnum {
    USER((short) 1, "user"),
    COUNTRIES((short) 2, "countries");

    /**
     * Filled once from every constant when the enum initializes, so findByName resolves "user" or
     * "countries" and returns null for any other name.
     */
    private static final Map<String, com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields> byName = new HashMap<String, com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields>();

    static {
      EnumSet<com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields> all = EnumSet.allOf(com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields.class);
      for (com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields field : all) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for an unknown id such as 3, which lets the standard reader skip that field.
     */
    public static com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // USER
          return USER;
        case 2: // COUNTRIES
          return COUNTRIES;
        default:
          return null;
      }
    }

    public static com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields findByThriftIdOrThrow(int fieldId) {
      com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static com.telmezo.cytadex.protocol.users.MVCreateUserResponse._Fields findByName(String name) {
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

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVCreateUserResponse");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
}
