/*
 * Carries a resend-link request as a Thrift struct with two optional string fields, paymentContext
 * (id 1) and id (id 2), and converts it to and from a Thrift protocol. read() and write() look up
 * a scheme factory by the protocol's scheme class. The standard scheme writes each non-null field
 * tagged with its id and ends with a STOP marker, while the tuple scheme writes a two-bit presence
 * set followed by the present strings in field order. A null string means the field is unset in
 * equality, hashing, ordering and both encodings. Java serialization goes through the same read
 * and write using a compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPaymentAccountResendLinkRequest implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Type code 11 and id 1 have to agree with the standard reader's case 1 and with
   * _Fields.PAYMENT_CONTEXT; the descriptor comes before the string in the output.
   */
  public static final TField PAYMENT_CONTEXT_FIELD_DESC = new TField("paymentContext", (byte) 11, (short)1);
  /**
   * Fields are written in id order, 1 then 2, but the reader accepts them in any order because it
   * switches on each tagged id.
   */
  public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short)2);

  /**
   * read() and write() look up their factory here. A protocol key other than the two entries yields
   * null and a NullPointerException.
   */
  public static final HashMap schemes = new HashMap();
  static {
    schemes.put(StandardScheme.class, new MVPaymentAccountResendLinkRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVPaymentAccountResendLinkRequestTupleSchemeFactory());
  }

  /**
   * Null is the unset state, so both schemes omit a field while it is null.
   */
  public String paymentContext;
  public String id;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    PAYMENT_CONTEXT((short)1, "paymentContext"),
    ID((short)2, "id");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Builds the name lookup once at class load from every constant, so findByName("id") returns
      // ID and an unknown name returns null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Unknown ids map to null instead of throwing; for example, findByThriftId(3) is null, and
      // findByThriftIdOrThrow turns that into IllegalArgumentException.
      switch(fieldId) {
        case 1: // PAYMENT_CONTEXT
          return PAYMENT_CONTEXT;
        case 2: // ID
          return ID;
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Both fields use requirement code 3, Thrift's default, with plain string value metadata; the
    // false flag marks them as not binary.
    tmpMap.put(_Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte) 3,
        new FieldValueMetaData((byte) 11, false)));
    tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3,
        new FieldValueMetaData((byte) 11, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map under the class once, at class initialization, so FieldMetaData can find
    // it by class.
    FieldMetaData.addStructMetaDataMap(MVPaymentAccountResendLinkRequest.class, metaDataMap);
  }

  public MVPaymentAccountResendLinkRequest() {
  }

  public MVPaymentAccountResendLinkRequest(
    String paymentContext,
    String id)
  {
    this();
    this.paymentContext = paymentContext;
    this.id = id;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVPaymentAccountResendLinkRequest(MVPaymentAccountResendLinkRequest other) {
    // Strings are immutable, so copying the references gives an independent copy in effect; unset
    // fields stay null.
    if (other.isSetPaymentContext()) {
      this.paymentContext = other.paymentContext;
    }
    if (other.isSetId()) {
      this.id = other.id;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVPaymentAccountResendLinkRequest(this);
  }

  /** Returns true if field paymentContext is set (has been assigned a value) and false otherwise */
  public final boolean isSetPaymentContext() {
    return this.paymentContext != null;
  }

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  public final boolean isSetId() {
    return this.id != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVPaymentAccountResendLinkRequest) {
      MVPaymentAccountResendLinkRequest other = (MVPaymentAccountResendLinkRequest) that;
      boolean this_present_paymentContext = this.isSetPaymentContext();
      boolean that_present_paymentContext = other.isSetPaymentContext();
      // Each field has to match the same way: both unset, or both set and equal by String.equals.
      // The id check runs only after paymentContext matched, so ("ctx", null) equals ("ctx", null)
      // but not ("ctx", "a").
      if (!this_present_paymentContext && !that_present_paymentContext
          || this_present_paymentContext && that_present_paymentContext && this.paymentContext.equals(other.paymentContext)) {
        boolean this_present_id = this.isSetId();
        boolean that_present_id = other.isSetId();
        if (!this_present_id && !that_present_id
            || this_present_id && that_present_id && this.id.equals(other.id))
          return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // Each field adds a presence flag before its value, so (null, "x") and ("x", null) feed
    // different sequences into the builder.
    boolean present_paymentContext = true && (isSetPaymentContext());
    builder.appendBoolean(present_paymentContext);
    if (present_paymentContext)
      builder.appendObject(paymentContext);

    boolean present_id = true && (isSetId());
    builder.appendBoolean(present_id);
    if (present_id)
      builder.appendObject(id);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast runs first, so unrelated types throw ClassCastException; the name comparison only
    // separates this class from subclasses.
    MVPaymentAccountResendLinkRequest other = (MVPaymentAccountResendLinkRequest) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, presence first, with unset sorting before set; two set
    // strings then compare lexicographically. For example, (null, "b") sorts before ("a", null)
    // because paymentContext decides before id is looked at.
    lastComparison = Boolean.valueOf(isSetPaymentContext()).compareTo(other.isSetPaymentContext());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPaymentContext()) {
      lastComparison = this.paymentContext.compareTo(other.paymentContext);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetId()) {
      lastComparison = this.id.compareTo(other.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Each call gets a new scheme instance from the factory, so no state carries between reads or
   * writes.
   */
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
    StringBuilder sb = new StringBuilder("MVPaymentAccountResendLinkRequest(");

    sb.append("paymentContext:");
    if (this.paymentContext == null) {
      sb.append("null");
    } else {
      sb.append(this.paymentContext);
    }
    sb.append(", ");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Serialization writes through Thrift's compact protocol, whose scheme is the standard one, so
   * the Java stream holds the field-tagged encoding; a TException surfaces as IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads the same encoding back; fields that are missing from the stream remain null.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVPaymentAccountResendLinkRequestStandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPaymentAccountResendLinkRequestStandardScheme();
    }
  }

  public static final class MVPaymentAccountResendLinkRequestStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVPaymentAccountResendLinkRequest struct = (MVPaymentAccountResendLinkRequest) base;
      TField schemeField;
      // Reads tagged fields until a STOP (type 0); nothing is cleared first, so a reused instance
      // keeps its old values for fields the input leaves out.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // PAYMENT_CONTEXT
            // A field 1 of any type other than string is skipped, leaving paymentContext unchanged
            // instead of failing.
            if (schemeField.type == 11) { // STRING
              struct.paymentContext = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ID
            if (schemeField.type == 11) { // STRING
              struct.id = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids other than 1 and 2 are skipped whole, so this reader accepts input that carries
          // extra fields.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // No required-field check follows, so a message with neither field reads as an all-null
      // request.
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVPaymentAccountResendLinkRequest struct = (MVPaymentAccountResendLinkRequest) base;

      oprot.writeStructBegin(null);
      // Null fields are left out entirely, so a request with both fields null is written as the
      // STOP marker alone.
      if (struct.paymentContext != null) {
        oprot.writeFieldBegin(PAYMENT_CONTEXT_FIELD_DESC);
        oprot.writeString(struct.paymentContext);
        oprot.writeFieldEnd();
      }
      if (struct.id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(struct.id);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVPaymentAccountResendLinkRequestTupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPaymentAccountResendLinkRequestTupleScheme();
    }
  }

  public static final class MVPaymentAccountResendLinkRequestTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVPaymentAccountResendLinkRequest struct = (MVPaymentAccountResendLinkRequest) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for paymentContext and bit 1 for id; for example, when only id is set the
      // bits are {1} and only the id string follows.
      BitSet optionals = new BitSet();
      if (struct.isSetPaymentContext()) {
        optionals.set(0);
      }
      if (struct.isSetId()) {
        optionals.set(1);
      }
      // The width of 2 has to equal the width passed to readBitSet, and the strings must follow in
      // bit order, because the tuple encoding carries no field ids.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetPaymentContext()) {
        oprot.writeString(struct.paymentContext);
      }
      if (struct.isSetId()) {
        oprot.writeString(struct.id);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVPaymentAccountResendLinkRequest struct = (MVPaymentAccountResendLinkRequest) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the two presence bits, then the strings in the order the writer used; absent fields
      // are not assigned and keep their prior values.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.paymentContext = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.id = iprot.readString();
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
    // A null field makes the enum switch throw NullPointerException.
    switch ((_Fields) field) {
        case PAYMENT_CONTEXT: return isSetPaymentContext();
        case ID: return isSetId();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case PAYMENT_CONTEXT: return this.paymentContext;
        case ID: return this.id;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // Values are cast to String without a check, so an argument of any other type throws
        // ClassCastException; passing null unsets the field.
        case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
        case ID: this.id = (String) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns both fields to the unset state, matching a newly constructed request.
    this.paymentContext = null;
    this.id = null;
  }
}
