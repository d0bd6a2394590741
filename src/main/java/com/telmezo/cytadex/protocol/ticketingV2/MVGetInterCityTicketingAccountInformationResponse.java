/*
 * Holds a response that carries one optional account-information value, and moves it to and from
 * Thrift protocols. Reading and writing go through the schemes map, which picks a codec by the
 * protocol's scheme class: the standard codec writes the field with an id tag, and the tuple codec
 * writes a presence bit first. Both codecs treat the field as set exactly when it is non-null. The
 * _Fields enum and metaDataMap give generic code lookups by id, by name and by type. Java
 * serialization is routed through the compact protocol, and equality, hashing and ordering look
 * only at presence and then at the nested contents.
 */
package com.telmezo.cytadex.protocol.ticketingV2;


import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;

public class MVGetInterCityTicketingAccountInformationResponse implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Field header used by the standard scheme: the name, the struct type and id 1. These must match
   * the case 1 branch in the reader and ACCOUNT_INFORMATION in _Fields.
   */
  public static final org.apache.thrift.protocol.TField ACCOUNT_INFORMATION_FIELD_DESC = new org.apache.thrift.protocol.TField("accountInformation", org.apache.thrift.protocol.TType.STRUCT, (short)1);

  /**
   * Maps each scheme class to its codec factory; read and write look it up with the protocol's
   * getScheme(). A scheme class that is not one of these two keys yields null, so the call that
   * follows throws NullPointerException.
   */
  public static final HashMap schemes = new HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVGetInterCityTicketingAccountInformationResponseStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVGetInterCityTicketingAccountInformationResponseTupleSchemeFactory());
  }

  /**
   * Null means unset; there is no separate isset flag, so assigning null clears the field.
   */
  public MVInterCityTicketingAccountInformation accountInformation;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Thrift id 1 and its wire name; findByThriftId and byName have to stay in step with these two
     * values.
     */
    ACCOUNT_INFORMATION((short)1, "accountInformation");

    /**
     * Filled once from every constant in the static block below, so findByName is a plain map
     * lookup that returns null for an unknown name.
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
      // Only id 1 is known here; any other id returns null rather than throwing.
      switch(fieldId) {
        case 1: // ACCOUNT_INFORMATION
          return ACCOUNT_INFORMATION;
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
   * Read-only map from each field to its requiredness code, name and value type. Registering it
   * with FieldMetaData lets generic Thrift code find this class's layout.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ACCOUNT_INFORMATION, new FieldMetaData("accountInformation", (byte) 3, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVInterCityTicketingAccountInformation.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVGetInterCityTicketingAccountInformationResponse.class, metaDataMap);
  }

  public MVGetInterCityTicketingAccountInformationResponse() {
  }

  public MVGetInterCityTicketingAccountInformationResponse(MVInterCityTicketingAccountInformation accountInformation) {
    this();
    this.accountInformation = accountInformation;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVGetInterCityTicketingAccountInformationResponse(MVGetInterCityTicketingAccountInformationResponse other) {
    // Copies through the nested type's own copy constructor, so the new response does not share
    // the account object with other; an unset field stays null.
    if (other.isSetAccountInformation()) {
      this.accountInformation = new MVInterCityTicketingAccountInformation(other.accountInformation);
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVGetInterCityTicketingAccountInformationResponse(this);
  }

  /** Returns true if field accountInformation is set (has been assigned a value) and false otherwise */
  public final boolean isSetAccountInformation() {
    return this.accountInformation != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVGetInterCityTicketingAccountInformationResponse) {
      MVGetInterCityTicketingAccountInformationResponse other = (MVGetInterCityTicketingAccountInformationResponse)that;
      // Both sides must agree on presence, and two unset fields count as equal.
      boolean this_present_accountInformation = true && this.isSetAccountInformation();
      boolean that_present_accountInformation = true && other.isSetAccountInformation();
      if (this_present_accountInformation || that_present_accountInformation) {
        if (!(this_present_accountInformation && that_present_accountInformation))
          return false;
        // compare the unions by their set field and its value
        TUnion thisUnion = this.accountInformation;
        TUnion thatUnion = other.accountInformation;
        if (thatUnion == null)
          return false;
        if (thisUnion.getSetField() != thatUnion.getSetField()
            || !java.util.Objects.equals(thisUnion.getFieldValue(), thatUnion.getFieldValue()))
          return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Adds the presence flag first, then the value only when it is present, so every unset
    // response produces the same total.
    hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();

    boolean present_accountInformation = true && (isSetAccountInformation());
    builder.appendBoolean(present_accountInformation);
    if (present_accountInformation)
      builder.appendObject(accountInformation);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // Throws ClassCastException if o is not this type. A subclass instance passes the cast, and
    // then the class names alone decide the order.
    MVGetInterCityTicketingAccountInformationResponse other = (MVGetInterCityTicketingAccountInformationResponse) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set because false compares below true; the nested values are compared
    // only when both sides are set.
    lastComparison = Boolean.valueOf(isSetAccountInformation()).compareTo(other.isSetAccountInformation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccountInformation()) {
      lastComparison = this.accountInformation.compareTo(other.accountInformation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the codec registered for the protocol's scheme class, and that codec decides the
   * wire layout.
   */
  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVGetInterCityTicketingAccountInformationResponse(");

    sb.append("accountInformation:");
    if (this.accountInformation == null) {
      sb.append("null");
    } else {
      sb.append(this.accountInformation);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization stores the Thrift compact encoding in the object stream in place of the
   * default field form, and wraps Thrift errors in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back the compact encoding written by writeObject, with the same wrapping of Thrift
   * errors.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVGetInterCityTicketingAccountInformationResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetInterCityTicketingAccountInformationResponseStandardScheme();
    }
  }

  public static final class MVGetInterCityTicketingAccountInformationResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
      MVGetInterCityTicketingAccountInformationResponse struct = (MVGetInterCityTicketingAccountInformationResponse) base;
      org.apache.thrift.protocol.TField schemeField;
      // Reads tagged fields until the STOP marker. An unknown id, or id 1 with a non-struct type,
      // is skipped, so the member keeps the value it already had.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ACCOUNT_INFORMATION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A fresh nested object is created each time, so a repeated id 1 replaces the
              // earlier value.
              struct.accountInformation = new MVInterCityTicketingAccountInformation();
              struct.accountInformation.read(iprot);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default: 
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws TException {
      MVGetInterCityTicketingAccountInformationResponse struct = (MVGetInterCityTicketingAccountInformationResponse) base;

      // Writes the field only when it is non-null, then the STOP marker the reader loops until; an
      // unset response encodes as just the stop.
      oprot.writeStructBegin(null);
      if (struct.accountInformation != null) {
        if (struct.isSetAccountInformation()) {
          oprot.writeFieldBegin(ACCOUNT_INFORMATION_FIELD_DESC);
          struct.accountInformation.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVGetInterCityTicketingAccountInformationResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetInterCityTicketingAccountInformationResponseTupleScheme();
    }
  }

  public static final class MVGetInterCityTicketingAccountInformationResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVGetInterCityTicketingAccountInformationResponse struct = (MVGetInterCityTicketingAccountInformationResponse) base;
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // The tuple layout has no field tags: one presence bit (bit 0) comes first, then the nested
      // value only if that bit is set. The reader must use the same bit count and order.
      BitSet optionals = new BitSet();
      if (struct.isSetAccountInformation()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetAccountInformation()) {
        struct.accountInformation.write(oprot);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVGetInterCityTicketingAccountInformationResponse struct = (MVGetInterCityTicketingAccountInformationResponse) base;
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the one-bit prefix written above; when bit 0 is clear the field is left untouched.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.accountInformation = new MVInterCityTicketingAccountInformation();
        struct.accountInformation.read(iprot);
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Unknown ids give null, as in findByThriftId.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // A null field argument makes this enum switch throw NullPointerException; the
    // IllegalStateException after it is reached only for a constant that has no case.
    switch ((_Fields) field) {
        case ACCOUNT_INFORMATION: return isSetAccountInformation();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case ACCOUNT_INFORMATION: return this.accountInformation;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The value is cast without a check, so a wrong type throws ClassCastException; null
        // clears the field.
        case ACCOUNT_INFORMATION: this.accountInformation = (MVInterCityTicketingAccountInformation) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the object to the unset state of a new empty response.
    this.accountInformation = null;
  }
}
