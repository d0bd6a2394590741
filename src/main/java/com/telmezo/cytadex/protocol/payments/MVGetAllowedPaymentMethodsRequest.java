/*
 * Wraps a single MVPaymentRequestProperties struct, field id 1, as a Thrift struct that can be
 * read and written in two forms. read and write look up a scheme factory in schemes by the
 * protocol's scheme class, and the chosen scheme does the work. The standard scheme tags each
 * field, skips anything unknown and validates the nested struct. The tuple scheme writes a one-bit
 * presence set followed by the value. A null requestProperties counts as unset throughout equals,
 * hashCode, compareTo, both schemes and the generic TBase accessors. Java serialization goes
 * through the compact protocol.
 */
package com.telmezo.cytadex.protocol.payments;


import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;

/**
 * A request to get allowed payment methods
 *
 */
public class MVGetAllowedPaymentMethodsRequest implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Heads the field in the standard write; its id 1 and STRUCT type must match case 1 of the
   * standard read.
   */
  public static final org.apache.thrift.protocol.TField REQUEST_PROPERTIES_FIELD_DESC = new org.apache.thrift.protocol.TField("requestProperties", org.apache.thrift.protocol.TType.STRUCT, (short)1);

  /**
   * Keyed by scheme class. read() and write() look up the entry with the protocol's getScheme(), so
   * that result must be one of these two keys; otherwise get returns null and the call throws
   * NullPointerException.
   */
  public static final java.util.HashMap schemes = new java.util.HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVGetAllowedPaymentMethodsRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVGetAllowedPaymentMethodsRequestTupleSchemeFactory());
  }

  /**
   * Null means unset. The field is public, so callers may assign it directly, bypassing the
   * constructors.
   */
  public MVPaymentRequestProperties requestProperties;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Only id 1 exists, so findByThriftId returns null for every other id.
     */
    REQUEST_PROPERTIES((short)1, "requestProperties");

    /**
     * Filled once from each constant's field name; findByName("requestProperties") gives
     * REQUEST_PROPERTIES and any other name gives null.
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
        case 1: // REQUEST_PROPERTIES
          return REQUEST_PROPERTIES;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, an id of 2 ends in IllegalArgumentException("Field 2 doesn't exist!").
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
   * An unmodifiable EnumMap registered with FieldMetaData under this class, so generic Thrift
   * tooling can find the nested struct type.
   */
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REQUEST_PROPERTIES, new org.apache.thrift.meta_data.FieldMetaData("requestProperties", (byte) 3, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVPaymentRequestProperties.class)));
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVGetAllowedPaymentMethodsRequest.class, metaDataMap);
  }

  /**
   * Leaves requestProperties null, which is the unset state.
   */
  public MVGetAllowedPaymentMethodsRequest() {
  }

  /**
   * Stores the given reference as is; passing null yields an unset request.
   */
  public MVGetAllowedPaymentMethodsRequest(
    MVPaymentRequestProperties requestProperties)
  {
    this();
    this.requestProperties = requestProperties;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVGetAllowedPaymentMethodsRequest(MVGetAllowedPaymentMethodsRequest other) {
    // An unset other leaves this copy null. A set value goes through MVPaymentRequestProperties'
    // copy constructor, so this object does not hold other's reference.
    if (other.isSetRequestProperties()) {
      this.requestProperties = new MVPaymentRequestProperties(other.requestProperties);
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVGetAllowedPaymentMethodsRequest(this);
  }

  /** Returns true if field requestProperties is set (has been assigned a value) and false otherwise */
  public final boolean isSetRequestProperties() {
    return this.requestProperties != null;
  }

  @Override
  public final boolean equals(java.lang.Object that) {
    if (that == null)
      return false;
    if (that instanceof MVGetAllowedPaymentMethodsRequest) {
      MVGetAllowedPaymentMethodsRequest other = (MVGetAllowedPaymentMethodsRequest)that;
      // Equal when both are unset, or both are set and their nested structs are equal. When only
      // one side is set, or that is null or of another class, the result is false.
      boolean this_present_requestProperties = this.isSetRequestProperties();
      boolean that_present_requestProperties = other.isSetRequestProperties();
      if (!this_present_requestProperties && !that_present_requestProperties
          || this_present_requestProperties && that_present_requestProperties && this.requestProperties.equals(other.requestProperties))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    hashing.HashCodeBuilder hcb = new hashing.HashCodeBuilder();

    boolean present_requestProperties = isSetRequestProperties();
    // The presence flag is hashed before the value, so an unset request contributes only false.
    hcb.append(present_requestProperties);
    if (present_requestProperties)
      hcb.append(requestProperties);

    return hcb.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVGetAllowedPaymentMethodsRequest other = (MVGetAllowedPaymentMethodsRequest) o;
    // A subclass instance passes the cast, so the two are ordered by class name before their
    // fields are compared.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset request sorts before a set one:
    // false.compareTo(true) is negative.
    lastComparison = java.lang.Boolean.valueOf(isSetRequestProperties()).compareTo(other.isSetRequestProperties());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestProperties()) {
      // Reached only when both sides are set, so the nested compareTo never sees a null receiver.
      lastComparison = this.requestProperties.compareTo(other.requestProperties);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Looks up iprot.getScheme() in schemes, StandardScheme.class or TupleScheme.class, and reads
   * through a new scheme instance made by that factory.
   */
  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  /**
   * Dispatches on oprot.getScheme() the same way as read, so both sides of a link must use
   * protocols of the same scheme family.
   */
  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final java.lang.String toString() {
    // An unset request prints as "MVGetAllowedPaymentMethodsRequest(requestProperties:null)".
    java.lang.StringBuilder sb = new java.lang.StringBuilder("MVGetAllowedPaymentMethodsRequest(");

    sb.append("requestProperties:");
    if (this.requestProperties == null) {
      sb.append("null");
    } else {
      sb.append(this.requestProperties);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization writes compact-protocol bytes, and a TException is rethrown as the cause of
   * an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must mirror writeObject, reading the compact-protocol bytes back through read.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme object.
   */
  public static final class MVGetAllowedPaymentMethodsRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetAllowedPaymentMethodsRequestStandardScheme();
    }
  }

  /**
   * Field-tagged form: every field carries its id and type, then STOP ends the struct.
   */
  public static final class MVGetAllowedPaymentMethodsRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws org.apache.thrift.TException {
      MVGetAllowedPaymentMethodsRequest struct = (MVGetAllowedPaymentMethodsRequest) base;
      org.apache.thrift.protocol.TField schemeField;
      // Reads fields until STOP. Any id other than 1, or id 1 with a type other than STRUCT, goes
      // to TProtocolUtil.skip. If id 1 never arrives, requestProperties keeps whatever it held
      // before the read.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REQUEST_PROPERTIES
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new struct is made for each id 1 seen, so if id 1 repeats, the last occurrence
              // replaces the earlier one.
              struct.requestProperties = new MVPaymentRequestProperties();
              struct.requestProperties.read(iprot);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs after every field, read or skipped, to keep the protocol's field framing balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for sub-struct validity
      if (struct.requestProperties != null) {
        // Runs only after STOP and readStructEnd, so this struct's bytes are already consumed when
        // validation of the nested struct can throw.
        struct.requestProperties.validate();
      }
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws org.apache.thrift.TException {
      MVGetAllowedPaymentMethodsRequest struct = (MVGetAllowedPaymentMethodsRequest) base;
      // check for sub-struct validity
      if (struct.requestProperties != null) {
        // Validation comes before any byte is written, so a nested struct that fails it leaves
        // nothing of this struct on the stream.
        struct.requestProperties.validate();
      }

      oprot.writeStructBegin(null);
      // An unset field is left out entirely, so the reader sees only STOP and keeps
      // requestProperties unset.
      if (struct.requestProperties != null) {
        oprot.writeFieldBegin(REQUEST_PROPERTIES_FIELD_DESC);
        struct.requestProperties.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVGetAllowedPaymentMethodsRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetAllowedPaymentMethodsRequestTupleScheme();
    }
  }

  /**
   * Compact form with no field headers: a presence bit set, then the values of the set fields in
   * id order.
   */
  public static final class MVGetAllowedPaymentMethodsRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVGetAllowedPaymentMethodsRequest struct = (MVGetAllowedPaymentMethodsRequest) base;
      // Works only with a TTupleProtocol; any other protocol fails this cast with
      // ClassCastException.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Bit 0 stands for requestProperties. When it is set the bit set is {0} and the struct
      // follows; when unset the bit set is empty and nothing follows.
      java.util.BitSet optionals = new java.util.BitSet();
      if (struct.isSetRequestProperties()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetRequestProperties()) {
        struct.requestProperties.write(oprot);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVGetAllowedPaymentMethodsRequest struct = (MVGetAllowedPaymentMethodsRequest) base;
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Must read the same width of 1 bit that write used, or the stream loses alignment.
      java.util.BitSet incoming = iprot.readBitSet(1);
      // When bit 0 is clear, requestProperties keeps whatever it held before the read.
      if (incoming.get(0)) {
        struct.requestProperties = new MVPaymentRequestProperties();
        struct.requestProperties.read(iprot);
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
    // Only REQUEST_PROPERTIES is handled here; any other constant falls through to the
    // IllegalStateException.
    switch ((_Fields) field) {
        case REQUEST_PROPERTIES: return isSetRequestProperties();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case REQUEST_PROPERTIES: return this.requestProperties;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // A value of the wrong type fails the cast with ClassCastException, and null returns the
        // field to unset.
        case REQUEST_PROPERTIES: this.requestProperties = (MVPaymentRequestProperties) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the request to the unset state left by the no-arg constructor.
    this.requestProperties = null;
  }
}
