/*
 * Carries one optional string field, id 1 and named accountJsonPayload, as a Thrift struct,
 * treating it as an opaque string. Encoding goes through schemes: write() and read() fetch a
 * factory keyed by the protocol's scheme class, which yields either the field-header standard
 * scheme or the presence-bitmask tuple scheme. A null field is the only unset marker, and the copy
 * constructor, equals, hashCode, compareTo, toString and both schemes all test for it. Java
 * serialization hooks send the struct through the same compact Thrift encoding instead of default
 * field serialization.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import hashing.HashCodeBuilder;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVInterCityTicketingAccountData implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Field header for the standard scheme: name, STRING type and id 1. Changing the id without
   * changing findByThriftId and the reader's case 1 makes written values unreadable.
   */
  public static final org.apache.thrift.protocol.TField ACCOUNT_JSON_PAYLOAD_FIELD_DESC = new org.apache.thrift.protocol.TField("accountJsonPayload", org.apache.thrift.protocol.TType.STRING, (short)1);

  /**
   * Keyed by scheme class. read() and write() fetch their factory from here by the protocol's
   * getScheme() result. A missing entry yields null and a NullPointerException.
   */
  public static final HashMap schemes = new HashMap();
  static {
    schemes.put(StandardScheme.class, new MVInterCityTicketingAccountDataStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVInterCityTicketingAccountDataTupleSchemeFactory());
  }

  /**
   * Null stands for unset; there is no isset bit, so callers unset the field by assigning null.
   */
  public String accountJsonPayload;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ACCOUNT_JSON_PAYLOAD((short)1, "accountJsonPayload");

    /**
     * Built once in the static block from every constant; lookup is exact, so only
     * "accountJsonPayload" maps to ACCOUNT_JSON_PAYLOAD and anything else gives null.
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
      switch(fieldId) {
        case 1: // ACCOUNT_JSON_PAYLOAD
          return ACCOUNT_JSON_PAYLOAD;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but id 2 or 0 here throws IllegalArgumentException naming
      // the id instead of returning null.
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
    // DEFAULT requirement and a plain, non-binary STRING value; the map is made unmodifiable and
    // then registered under this class in FieldMetaData.
    tmpMap.put(_Fields.ACCOUNT_JSON_PAYLOAD, new org.apache.thrift.meta_data.FieldMetaData("accountJsonPayload", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVInterCityTicketingAccountData.class, metaDataMap);
  }

  public MVInterCityTicketingAccountData() {
  }

  public MVInterCityTicketingAccountData(
    String accountJsonPayload)
  {
    this();
    this.accountJsonPayload = accountJsonPayload;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVInterCityTicketingAccountData(MVInterCityTicketingAccountData other) {
    // Strings are immutable, so copying the reference gives an independent copy; an unset source
    // leaves this one unset.
    if (other.isSetAccountJsonPayload()) {
      this.accountJsonPayload = other.accountJsonPayload;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVInterCityTicketingAccountData(this);
  }

  /** Returns true if field accountJsonPayload is set (has been assigned a value) and false otherwise */
  public final boolean isSetAccountJsonPayload() {
    return this.accountJsonPayload != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVInterCityTicketingAccountData) {
      MVInterCityTicketingAccountData other = (MVInterCityTicketingAccountData) that;
      boolean this_present_accountJsonPayload = this.isSetAccountJsonPayload();
      boolean that_present_accountJsonPayload = other.isSetAccountJsonPayload();
      // True when both are unset, or both are set with equal strings; a set value never equals an
      // unset one.
      if (!this_present_accountJsonPayload && !that_present_accountJsonPayload || this_present_accountJsonPayload && that_present_accountJsonPayload && this.accountJsonPayload.equals(other.accountJsonPayload))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // The presence flag is appended first and the string only when present, so unset hashes from
    // the flag alone.
    boolean present_accountJsonPayload = true && (isSetAccountJsonPayload());
    builder.append(present_accountJsonPayload);
    if (present_accountJsonPayload)
      builder.append(accountJsonPayload);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVInterCityTicketingAccountData other = (MVInterCityTicketingAccountData) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset orders before set because Boolean false sorts before true; null against "x" yields -1
    // right here.
    lastComparison = Boolean.valueOf(isSetAccountJsonPayload()).compareTo(other.isSetAccountJsonPayload());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccountJsonPayload()) {
      // Both sides are set at this point, since a presence mismatch already returned; the order is
      // String.compareTo, by UTF-16 code unit.
      lastComparison = this.accountJsonPayload.compareTo(other.accountJsonPayload);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(TProtocol iprot) throws TException {
    ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVInterCityTicketingAccountData(");

    sb.append("accountJsonPayload:");
    if (this.accountJsonPayload == null) {
      sb.append("null");
    } else {
      sb.append(this.accountJsonPayload);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization writes the Thrift encoding through write() rather than the default field
   * layout. TException becomes IOException, the only checked exception this hook may declare.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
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

  /**
   * Each getScheme() call returns a fresh, stateless scheme object.
   */
  public static final class MVInterCityTicketingAccountDataStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVInterCityTicketingAccountDataStandardScheme();
    }
  }

  public static final class MVInterCityTicketingAccountDataStandardScheme extends StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
      MVInterCityTicketingAccountData struct = (MVInterCityTicketingAccountData) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // The loop ends only on a STOP header; fields are not reset first, so an old value
        // survives a stream without id 1.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ACCOUNT_JSON_PAYLOAD
            // An id 1 field of a non-STRING type is skipped, not rejected, and the current value
            // is kept.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.accountJsonPayload = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are consumed by wire type so the stream stays aligned for the next
            // header.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws TException {
      MVInterCityTicketingAccountData struct = (MVInterCityTicketingAccountData) base;

      oprot.writeStructBegin(null);
      // When unset, no header is written and the struct is just STOP, which a reader turns back
      // into an unset field on a fresh object.
      if (struct.accountJsonPayload != null) {
        if (struct.isSetAccountJsonPayload()) {
          oprot.writeFieldBegin(ACCOUNT_JSON_PAYLOAD_FIELD_DESC);
          oprot.writeString(struct.accountJsonPayload);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVInterCityTicketingAccountDataTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVInterCityTicketingAccountDataTupleScheme();
    }
  }

  public static final class MVInterCityTicketingAccountDataTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVInterCityTicketingAccountData struct = (MVInterCityTicketingAccountData) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags the string. Example: "{}" writes a set bit then "{}"; null writes a clear bit
      // and no string. Reader and writer must both use width 1.
      BitSet optionals = new BitSet();
      if (struct.isSetAccountJsonPayload()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetAccountJsonPayload()) {
        oprot.writeString(struct.accountJsonPayload);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVInterCityTicketingAccountData struct = (MVInterCityTicketingAccountData) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // A clear bit reads no string, leaving accountJsonPayload as it already was on the target
      // object.
      if (incoming.get(0)) {
        struct.accountJsonPayload = iprot.readString();
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for any id other than 1, matching findByThriftId rather than the throwing
    // variant.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case ACCOUNT_JSON_PAYLOAD: return isSetAccountJsonPayload();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case ACCOUNT_JSON_PAYLOAD: return this.accountJsonPayload;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The cast throws ClassCastException for a non-String value; null is accepted and unsets
        // the field.
        case ACCOUNT_JSON_PAYLOAD: this.accountJsonPayload = (String) value; break;
    }
  }

  @Override
  public void clear() {
    // After this, isSet for ACCOUNT_JSON_PAYLOAD returns false and both schemes write the field as
    // absent.
    this.accountJsonPayload = null;
  }
}
