/*
 * Thrift struct that carries one optional nested struct, sdkConnectionInfo, where null means
 * unset. Reading and writing go through the static schemes map, which picks a field-tagged
 * encoding or a compact tuple encoding from the protocol's scheme. Java serialization reuses the
 * same path over the compact protocol. equals, hashCode and compareTo all treat presence as part
 * of the value, and compareTo orders an unset field before a set one.
 */
package com.telmezo.cytadex.protocol.zalririx;

import hashing.HashCodeBuilder;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVZalririxSdkConnectionResponse implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Describes field id 1 with type byte 12, which the read code marks as STRUCT; the standard
   * scheme writes this header before the nested struct.
   */
  public static final org.apache.thrift.protocol.TField SDK_CONNECTION_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("sdkConnectionInfo", (byte) 12, (short)1);

  /**
   * Keyed by scheme class; read and write look up the protocol's getScheme() here. Only
   * StandardScheme and TupleScheme are registered.
   */
  public static final HashMap<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVZalririxSdkConnectionResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVZalririxSdkConnectionResponseTupleSchemeFactory());
  }

  /**
   * Public and nullable; direct assignment is how callers set it, and null is the only unset
   * marker that isSetSdkConnectionInfo checks.
   */
  public MVZalririxSdkConnectionInfo sdkConnectionInfo;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    SDK_CONNECTION_INFO((short)1, "sdkConnectionInfo");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills byName once at class initialisation, keyed by the wire name, so findByName needs no
      // scan.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only id 1 maps to a constant; every other id gives null, which fieldForId passes straight
      // through.
      switch(fieldId) {
        case 1: // SDK_CONNECTION_INFO
          return SDK_CONNECTION_INFO;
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
      // The message carries the rejected id, so asking for 2 throws "Field 2 doesn't exist!".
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
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.SDK_CONNECTION_INFO, new FieldMetaData("sdkConnectionInfo", (byte) 3, 
        new StructMetaData((byte) 12, MVZalririxSdkConnectionInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this class's field metadata with Thrift's global FieldMetaData registry so it can
    // be looked up by class.
    FieldMetaData.addStructMetaDataMap(MVZalririxSdkConnectionResponse.class, metaDataMap);
  }

  public MVZalririxSdkConnectionResponse() {
  }

  public MVZalririxSdkConnectionResponse(MVZalririxSdkConnectionInfo sdkConnectionInfo) {
    this();
    this.sdkConnectionInfo = sdkConnectionInfo;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVZalririxSdkConnectionResponse(MVZalririxSdkConnectionResponse other) {
    // An unset field stays null; a set one goes through MVZalririxSdkConnectionInfo's copy
    // constructor instead of being shared.
    if (other.isSetSdkConnectionInfo()) {
      // The copy is never shared with other: a later change to either nested struct does not show
      // in the other.
      this.sdkConnectionInfo = new MVZalririxSdkConnectionInfo(other.sdkConnectionInfo);
    }
  }

  @Override
  public final TBase deepCopy() {
    // Returns a copy built by the copy constructor above, so deepCopy copies just as deeply as it
    // does.
    return new MVZalririxSdkConnectionResponse(this);
  }

  /** Returns true if field sdkConnectionInfo is set (has been assigned a value) and false otherwise */
  public final boolean isSetSdkConnectionInfo() {
    return this.sdkConnectionInfo != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVZalririxSdkConnectionResponse) {
      MVZalririxSdkConnectionResponse other = (MVZalririxSdkConnectionResponse)that;
      boolean this_present_sdkConnectionInfo = this.isSetSdkConnectionInfo();
      boolean that_present_sdkConnectionInfo = other.isSetSdkConnectionInfo();
      // Equal when both fields are unset, or when both are set and the nested structs are equal;
      // one set and one unset is unequal.
      if (!this_present_sdkConnectionInfo && !that_present_sdkConnectionInfo
          || this_present_sdkConnectionInfo && that_present_sdkConnectionInfo
              && this.sdkConnectionInfo.equals(other.sdkConnectionInfo))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_sdkConnectionInfo = true && (isSetSdkConnectionInfo());
    // The presence flag is fed in first and the nested struct only when set, so two instances that
    // equals accepts give the same inputs.
    builder.appendBoolean(present_sdkConnectionInfo);
    if (present_sdkConnectionInfo)
      builder.appendObject(sdkConnectionInfo);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast runs before the class check, so an unrelated type fails with ClassCastException;
    // the name comparison only orders different subclasses.
    MVZalririxSdkConnectionResponse other = (MVZalririxSdkConnectionResponse) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset instance compares as -1 against a set
    // one and 0 against another unset one.
    lastComparison = Boolean.valueOf(isSetSdkConnectionInfo()).compareTo(other.isSetSdkConnectionInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSdkConnectionInfo()) {
      // Reached only when this field is set, and the presence check above means other's field is
      // set too.
      lastComparison = this.sdkConnectionInfo.compareTo(other.sdkConnectionInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Each call builds a fresh scheme object through the factory, so no state is kept between
    // reads.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVZalririxSdkConnectionResponse(");

    sb.append("sdkConnectionInfo:");
    if (this.sdkConnectionInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.sdkConnectionInfo);
    }
    sb.append(")");
    return sb.toString();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the compact-protocol bytes straight into the object stream;
      // readObject must use the same protocol for the bytes to match.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVZalririxSdkConnectionResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVZalririxSdkConnectionResponseStandardScheme();
    }
  }

  public static final class MVZalririxSdkConnectionResponseStandardScheme extends StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws org.apache.thrift.TException {
      MVZalririxSdkConnectionResponse struct = (MVZalririxSdkConnectionResponse) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads field headers until a type 0 (STOP) header, so fields may arrive in any order.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // SDK_CONNECTION_INFO
            // A field with id 1 but the wrong type is skipped rather than rejected, and unknown
            // ids are skipped in the default branch, so extra fields from a peer don't break
            // reading.
            if (schemeField.type == 12) { // STRUCT
              // A new nested struct is made for each occurrence, so if id 1 appears twice the last
              // one wins.
              struct.sdkConnectionInfo = new MVZalririxSdkConnectionInfo();
              struct.sdkConnectionInfo.read(iprot);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for skipped fields too, so every readFieldBegin has its matching end.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws org.apache.thrift.TException {
      MVZalririxSdkConnectionResponse struct = (MVZalririxSdkConnectionResponse) base;

      oprot.writeStructBegin(null);
      // A null field is left out of the output; on reading, an absent field leaves
      // sdkConnectionInfo as it was.
      if (struct.sdkConnectionInfo != null) {
        oprot.writeFieldBegin(SDK_CONNECTION_INFO_FIELD_DESC);
        struct.sdkConnectionInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct and is what ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVZalririxSdkConnectionResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVZalririxSdkConnectionResponseTupleScheme();
    }
  }

  public static final class MVZalririxSdkConnectionResponseTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVZalririxSdkConnectionResponse struct = (MVZalririxSdkConnectionResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple encoding has no field headers: a presence bitset comes first and the values
      // follow, so both sides must agree on the field order.
      BitSet optionals = new BitSet();
      if (struct.isSetSdkConnectionInfo()) {
        optionals.set(0);
      }
      // Width 1 matches the single optional field; read must ask for the same width.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetSdkConnectionInfo()) {
        // For a set field the bytes are bit 0 = 1 followed by the nested struct; for an unset
        // field only the bitset is written.
        struct.sdkConnectionInfo.write(oprot);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVZalririxSdkConnectionResponse struct = (MVZalririxSdkConnectionResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // A clear bit reads nothing more and leaves the field as it was.
      if (incoming.get(0)) {
        struct.sdkConnectionInfo = new MVZalririxSdkConnectionInfo();
        struct.sdkConnectionInfo.read(iprot);
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Delegates to the enum lookup, so an unknown id gives null rather than an exception.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    switch ((_Fields) field) {
        // A null field argument fails in the switch with NullPointerException before any case is
        // tried.
        case SDK_CONNECTION_INFO: return isSetSdkConnectionInfo();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case SDK_CONNECTION_INFO: return this.sdkConnectionInfo;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // A value of another type fails the cast with ClassCastException; passing null unsets the
        // field.
        case SDK_CONNECTION_INFO: this.sdkConnectionInfo = (MVZalririxSdkConnectionInfo) value; break;
    }
  }

  @Override
  public void clear() {
    // After clear, isSetSdkConnectionInfo is false and both encodings write the field as absent.
    this.sdkConnectionInfo = null;
  }
}
