/*
 * Wraps one optional MVValidationTokens struct as Thrift field 1 and converts it to and from
 * Thrift wire form and Java serialization. Presence is simply non-null, so there is no bit field;
 * read and write pick a scheme by the protocol's scheme class, and the nested struct reads and
 * writes itself through the same protocol. The standard scheme runs the nested struct's validate
 * after reading and before writing, while the tuple scheme does neither. Copying, equality and
 * ordering all hand the nested value to MVValidationTokens.
 */
package com.telmezo.cytadex.protocol.payments;


import org.apache.thrift.protocol.TStruct;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;

@SuppressWarnings("all") public class MVAuthenticationInfo implements TBase, Serializable, Cloneable, Comparable {
  static {
    new TStruct("MVAuthenticationInfo");
  }

  /**
   * Type byte 12 is the Thrift struct wire type, matching the check in the standard reader.
   */
  public static final TField VALIDATION_TOKENS_FIELD_DESC = new TField("validationTokens", (byte)12, (short)1);

  public MVValidationTokens validationTokens;

  public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
  }

  public static final Map<MVAuthenticationInfo._Fields, FieldMetaData> metaDataMap;
  private _Fields optionals[] = {_Fields.VALIDATION_TOKENS};

  /**
   * Orders by class name first, then absent before present, and only when both hold tokens hands
   * off to MVValidationTokens.compareTo. Example: this with null validationTokens against other
   * with a value gives Boolean false compared to true, which is -1.
   */
  @Override
  public int compareTo(Object o) {
    MVAuthenticationInfo other = (MVAuthenticationInfo) o;
    int lastComparison = 0;

    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = Boolean.valueOf(isSetValidationTokens()).compareTo(other.isSetValidationTokens());
    if (lastComparison == 0) {
      if (isSetValidationTokens()) {
        lastComparison = this.validationTokens.compareTo(other.validationTokens);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
    } else {
      return lastComparison;
    }

    return 0;
  }

  static {
    Map<MVAuthenticationInfo._Fields, FieldMetaData> tmpMap = new EnumMap<>(MVAuthenticationInfo._Fields.class);
    // Requirement byte 2 is Thrift's optional level, and the StructMetaData names
    // MVValidationTokens as the nested type.
    tmpMap.put(MVAuthenticationInfo._Fields.VALIDATION_TOKENS, new FieldMetaData("validationTokens", (byte)2, 
        new StructMetaData((byte) 12, com.telmezo.cytadex.protocol.payments.MVValidationTokens.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVAuthenticationInfo.class, metaDataMap);
  }

  public MVAuthenticationInfo() {
  }

  /**
   * Deep copy: the nested struct is copied through its own copy constructor rather than shared, so
   * changing the copy's tokens leaves the source alone, and an absent value stays null.
   */
  public MVAuthenticationInfo(MVAuthenticationInfo other) {
    if (other.isSetValidationTokens()) {
      this.validationTokens = new MVValidationTokens(other.validationTokens);
    }
  }

  @Override
  public TBase deepCopy() {
    return new MVAuthenticationInfo(this);
  }

  public boolean isSetValidationTokens() {
    return this.validationTokens != null;
  }

  @Override
  public void write(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().write(iprot, this);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }


  private void writeObject(ObjectOutputStream oos) throws IOException {
    try {
      // Serializes through the binary protocol onto the object stream, wrapping a TException in an
      // IOException as Java serialization requires.
      write(new TBinaryProtocol(new TIOStreamTransport(oos)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    try {

      // Presence is the null check alone, so no flags need resetting before reading.
      read(new TBinaryProtocol(new TIOStreamTransport(ois)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }


  /**
   * Absent on both sides counts as equal and present on only one side as unequal; otherwise
   * MVValidationTokens.equals decides.
   */
  public boolean deepEquals(MVAuthenticationInfo other) {
    if (other == null)
      return false;

    boolean this_present_validationTokens = this.isSetValidationTokens();
    boolean other_present_validationTokens = other.isSetValidationTokens();
    if (this_present_validationTokens || other_present_validationTokens) {
      if (!(this_present_validationTokens && other_present_validationTokens))
        return false;
      if (!this.validationTokens.equals(other.validationTokens))
        return false;
    }

    return true;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVAuthenticationInfo)
      return this.deepEquals((MVAuthenticationInfo) that);
    return false;
  }

  @Override
  public int hashCode() {
    // Same constant for every instance, so equal objects always share a hash code.
    return 0;
  }

  @Override
  public String toString() {
    // Omits the field entirely when absent, so an empty instance prints as MVAuthenticationInfo().
    StringBuilder sb = new StringBuilder("MVAuthenticationInfo(");

    if (isSetValidationTokens()) {
      sb.append("validationTokens:");
      if (this.validationTokens == null) {
        sb.append("null");
      } else {
        sb.append(this.validationTokens);
      }
    }
    sb.append(")");
    return sb.toString();
  }


  public enum _Fields implements TFieldIdEnum
   {
    VALIDATION_TOKENS((short)1, "validationTokens");

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    private static final Map<String, _Fields> byName = new HashMap<>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // VALIDATIONTOKENS
          return VALIDATION_TOKENS;
        default:
          return null;
      }
    }

    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final class StandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new StandardScheme(0);
    }
  }

  @SuppressWarnings("unchecked")
  public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

    public StandardScheme(int i) {
    }

    /**
     * Loops until the stop marker, skipping unknown ids and a field 1 of the wrong type; a fresh
     * MVValidationTokens replaces any earlier value and reads its own nested struct from the same
     * protocol.
     */
    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // VALIDATION_TOKENS
            // struct
            if (schemeField.type == 12) {
              struct.validationTokens = new MVValidationTokens();
              struct.validationTokens.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct is read and only when tokens arrived, so an
      // empty struct is accepted.
      if (struct.validationTokens != null) {
        struct.validationTokens.validate();
      }
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
      // The nested struct is validated before anything is written, so if validate throws, nothing
      // of this struct has reached the protocol yet.
      if (struct.validationTokens != null) {
        struct.validationTokens.validate();
      }

      // When validationTokens is null, only the stop marker is written, which gives an empty
      // struct.
      oprot.writeStructBegin(null);
      if (struct.validationTokens != null) {
        if (struct.isSetValidationTokens()) {
          oprot.writeFieldBegin(VALIDATION_TOKENS_FIELD_DESC);
          struct.validationTokens.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class TupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new TupleScheme(0);
    }
  }

  public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

    public TupleScheme(int i) {
    }

    /**
     * Writes a one-bit mask and then the nested struct only when present; unlike the standard
     * scheme, no validate call is made here.
     */
    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetValidationTokens()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetValidationTokens()) {
        struct.validationTokens.write(oprot);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVAuthenticationInfo struct = (MVAuthenticationInfo) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same single bit the writer produced; when bit 0 is clear the field is left
      // as it was, not reset to null.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.validationTokens = new MVValidationTokens();
        struct.validationTokens.read(iprot);
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // The trailing throw is reached only if no case matches.
    switch ((_Fields) field) {
        case VALIDATION_TOKENS: return isSetValidationTokens();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case VALIDATION_TOKENS: return this.validationTokens;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // A value that is not an MVValidationTokens throws ClassCastException, and null makes the
        // field absent.
        case VALIDATION_TOKENS: this.validationTokens = (MVValidationTokens) value; break;
    }
  }

  @Override
  public void clear() {
    // Setting the field to null is all that is needed, since presence is the null check.
    this.validationTokens = null;
  }
}
