/*
 * Holds one optional dalviVik struct and converts it to and from Thrift's standard and tuple
 * encodings. read and write look up a scheme factory in SCHEMES by the class the protocol reports
 * from getScheme(), then hand the work to a new scheme object that handles the single field. Java
 * serialization goes through the same read and write over a compact protocol. equals, hashCode and
 * compareTo all treat a null dalviVik as unset and check presence before comparing values. The
 * _Fields enum, metaDataMap and the generic isSet, getFieldValue and setFieldValue methods give
 * access to the field by id, name or constant.
 */
package com.telmezo.cytadex.protocol.directsales;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Thrift struct with one field, dalviVik (id 1). A null reference means the field is unset. The
 * standard and tuple schemes below must agree with the id, type and order declared here.
 */
@SuppressWarnings("all") public class MVGetDalviVikResponse implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Name, wire type and id that the standard writer puts before the value; id 1 and type 12 must
   * match the case label and type test in MVGetDalviVikResponseStandardScheme.read, or a written
   * field is skipped when read back.
   */
  public static final org.apache.thrift.protocol.TField MAP_ITEM_AD_FIELD_DESC = new org.apache.thrift.protocol.TField("dalviVik", (byte) 12, (short)1);

  /**
   * Raw map from scheme class to factory. read and write cast each value they look up to
   * SchemeFactory, so every entry must be one. It is filled once in the static block below.
   */
  public static final HashMap SCHEMES = new HashMap();
  static {
    SCHEMES.put(StandardScheme.class, new MVGetDalviVikResponseStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new MVGetDalviVikResponseTupleSchemeFactory());
  }

  public MVDalviVik dalviVik;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 1 and the name "dalviVik" must agree with MAP_ITEM_AD_FIELD_DESC and the metaDataMap
     * entry. findByName matches this string, not the constant's own name.
     */
    MAP_ITEM_AD((short)1, "dalviVik");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs once when the enum is initialised and fills byName from every constant. A duplicate
      // field name would keep only the later constant.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only id 1 maps to a constant. Any other id, including 0 or a negative one, gives null.
      switch(fieldId) {
        case 1: // MAP_ITEM_AD
          return MAP_ITEM_AD;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, findByThriftIdOrThrow(2) throws IllegalArgumentException with the message
      // "Field 2 doesn't exist!".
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
    tmpMap.put(_Fields.MAP_ITEM_AD, new org.apache.thrift.meta_data.FieldMetaData("dalviVik", (byte) 3, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVDalviVik.class)));
    // The EnumMap keeps entries in constant order, and the unmodifiable wrapper makes the public
    // map read-only.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class, so Thrift's FieldMetaData lookup by struct class can
    // find it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVGetDalviVikResponse.class, metaDataMap);
  }

  public MVGetDalviVikResponse() {
  }

  public MVGetDalviVikResponse(
    MVDalviVik dalviVik)
  {
    this();
    // Keeps the given reference as is; passing null leaves the field unset.
    this.dalviVik = dalviVik;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVGetDalviVikResponse(MVGetDalviVikResponse other) {
    // A null other throws NullPointerException here. An unset field stays null in the copy; a set
    // one is rebuilt through MVDalviVik's copy constructor.
    if (other.isSetDalviVik()) {
      this.dalviVik = new MVDalviVik(other.dalviVik);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization is routed through Thrift's compact encoding rather than default field
      // serialization. TException is wrapped in IOException because this signature allows only
      // IOException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Must use the same protocol as readObject, or a serialized object cannot be read back.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVGetDalviVikResponse(this);
  }

  /** Returns true if field dalviVik is set (has been assigned a value) and false otherwise */
  public final boolean isSetDalviVik() {
    return this.dalviVik != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVGetDalviVikResponse) {
      MVGetDalviVikResponse other = (MVGetDalviVikResponse)that;

      boolean this_present_dalviVik = true && this.isSetDalviVik();
      boolean that_present_dalviVik = true && other.isSetDalviVik();
      // If both are unset they count as equal. If exactly one is set they are unequal. If both are
      // set, MVDalviVik.equals decides.
      if (this_present_dalviVik || that_present_dalviVik) {
        if (!(this_present_dalviVik && that_present_dalviVik))
          return false;
        if (!this.dalviVik.equals(other.dalviVik))
          return false;
      }

      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // The presence flag is added before the value, mirroring the presence test in equals.
    boolean present_dalviVik = true && (isSetDalviVik());
    builder.append(present_dalviVik);
    if (present_dalviVik)
      builder.append(dalviVik);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVGetDalviVikResponse other = (MVGetDalviVikResponse) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set. If this is unset and other is set, false compareTo true gives -1,
    // which is returned at once.
    lastComparison = Boolean.valueOf(isSetDalviVik()).compareTo(other.isSetDalviVik());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDalviVik()) {
      // This runs only when both sides are set, because equal presence was just checked.
      lastComparison = this.dalviVik.compareTo(other.dalviVik);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    ((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    ((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVGetDalviVikResponse(");

    sb.append("dalviVik:");
    if (this.dalviVik == null) {
      sb.append("null");
    } else {
      sb.append(this.dalviVik);
    }
    sb.append(")");
    return sb.toString();
  }

  public static final class MVGetDalviVikResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVGetDalviVikResponseStandardScheme();
    }
  }

  public static final class MVGetDalviVikResponseStandardScheme extends StandardScheme {

    /**
     * Reads fields in any order until STOP. Nothing is cleared first, so a field missing from the
     * input keeps whatever value this object already held.
     */
    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws org.apache.thrift.TException {
      MVGetDalviVikResponse struct = (MVGetDalviVikResponse) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // MAP_ITEM_AD
            // A known id arriving with a wire type other than STRUCT is skipped rather than
            // rejected, and dalviVik keeps whatever value it already had.
            if (schemeField.type == 12) { // STRUCT
              // A new MVDalviVik is built for each occurrence, so if id 1 appears twice, the last
              // one read wins.
              struct.dalviVik = new MVDalviVik();
              struct.dalviVik.read(iprot);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped rather than rejected, so input carrying extra fields can
            // still be read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      MVDalviVik dalviVik = struct.dalviVik;
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws org.apache.thrift.TException {
      MVGetDalviVikResponse struct = (MVGetDalviVikResponse) base;
      MVDalviVik dalviVik = struct.dalviVik;
      org.apache.thrift.protocol.TField fieldDesc = MAP_ITEM_AD_FIELD_DESC;

      // starts the struct
      oprot.writeStructBegin(null);
      // A null dalviVik is left out entirely. The struct is then just the STOP marker, which read
      // turns back into an unset field.
      if (struct.dalviVik != null) {
        oprot.writeFieldBegin(MAP_ITEM_AD_FIELD_DESC);
        struct.dalviVik.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVGetDalviVikResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVGetDalviVikResponseTupleScheme();
    }
  }

  public static final class MVGetDalviVikResponseTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVGetDalviVikResponse struct = (MVGetDalviVikResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple encoding has no field headers. Presence travels in a one-bit mask written before
      // the values, so writer and reader must use the same bit positions and field order.
      BitSet optionals = new BitSet();
      if (struct.isSetDalviVik()) {
        optionals.set(0);
      }
      // When bit 0 is set, the mask is followed by dalviVik's own encoding; otherwise only the
      // mask is written.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetDalviVik()) {
        struct.dalviVik.write(oprot);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVGetDalviVikResponse struct = (MVGetDalviVikResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same one-bit mask. When bit 0 is clear, dalviVik is left as it was, not set to
      // null.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.dalviVik = new MVDalviVik();
        struct.dalviVik.read(iprot);
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for any id other than 1.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // A null field throws NullPointerException from the switch. Any constant without a case here
    // ends in IllegalStateException.
    switch ((_Fields) field) {
        case MAP_ITEM_AD: return isSetDalviVik();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case MAP_ITEM_AD: return this.dalviVik;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // A value that is not an MVDalviVik throws ClassCastException. null is accepted and unsets
        // the field.
        case MAP_ITEM_AD: this.dalviVik = (MVDalviVik) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the object to the same unset state that the no-argument constructor gives.
    this.dalviVik = null;
  }
}
