/*
 * Carries the ticket id for a web ticket details request as a Thrift struct with one optional
 * string field. It encodes that field in both the field-tagged standard scheme and the compact
 * tuple scheme. read and write look up the scheme factory in the static schemes map by the
 * protocol's scheme class and hand this object to the scheme it builds. A null ticketId means
 * unset; an empty string is non-null, so it counts as set and is written. Java serialization
 * reuses the compact protocol path.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import hashing.HashCodeBuilder;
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

public class MVGetWebTicketDetailsRequest implements TBase, java.io.Serializable, Cloneable, Comparable {
  // field type 11 is a string
  public static final TField TICKET_ID_FIELD_DESC = new TField("ticketId", (byte) 11, (short)1);

  /**
   * Factory registry keyed by scheme class, filled in the static block; read and write depend on
   * the protocol's scheme class being one of the two keys put there.
   */
  public static final HashMap schemes = new HashMap<>();

  /**
   * Null is the only unset marker; isSetTicketId, equals, hashCode, compareTo and both encoders
   * test for null only.
   */
  public String ticketId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    TICKET_ID((short)1, "ticketId");

    /**
     * Built from every constant's field name, so findByName("ticketId") gives TICKET_ID. Lookups
     * are case-sensitive, so "ticketid" gives null.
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
    // Only id 1 maps to a constant; any other id returns null.
    switch(fieldId) {
      case 1: // TICKET_ID
        return TICKET_ID;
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
      // Turns an unknown id into an IllegalArgumentException; for example, id 2 gives the message
      // "Field 2 doesn't exist!".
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
    schemes.put(StandardScheme.class, new MVGetWebTicketDetailsRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVGetWebTicketDetailsRequestTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TICKET_ID, new FieldMetaData("ticketId", (byte) 3, 
        new FieldValueMetaData((byte) 11, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Publishes the read-only map under this class in Thrift's shared metadata registry.
    FieldMetaData.addStructMetaDataMap(MVGetWebTicketDetailsRequest.class, metaDataMap);
  }

  public MVGetWebTicketDetailsRequest() {
  }

  public MVGetWebTicketDetailsRequest(
    String ticketId)
  {
    this();
    // Keeps the given reference; null yields an unset request.
    this.ticketId = ticketId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVGetWebTicketDetailsRequest(MVGetWebTicketDetailsRequest other) {
    if (other.isSetTicketId()) {
      // Sharing the reference is enough for a deep copy here because Java strings are immutable.
      this.ticketId = other.ticketId;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVGetWebTicketDetailsRequest(this);
  }

  /** Returns true if field ticketId is set (has been assigned a value) and false otherwise */
  public final boolean isSetTicketId() {
    return this.ticketId != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVGetWebTicketDetailsRequest) {
      MVGetWebTicketDetailsRequest other = (MVGetWebTicketDetailsRequest)that;
      boolean this_present_ticketId = this.isSetTicketId();
      boolean that_present_ticketId = other.isSetTicketId();
      // Equal when both ids are null, or both non-null and equal by String.equals, which is
      // case-sensitive: "T1" and "t1" differ.
      if (!this_present_ticketId && !that_present_ticketId
          || this_present_ticketId && that_present_ticketId && this.ticketId.equals(other.ticketId))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_ticketId = isSetTicketId();
    // Presence is hashed before the value, in line with equals treating null and non-null ids as
    // different.
    builder.appendBoolean(present_ticketId);
    if (present_ticketId)
      builder.appendObject(ticketId);

    return builder.total;
  }

  @Override
  public final int compareTo(Object other) {
    // Non-instances throw ClassCastException; a subclass instance is ordered by class name before
    // any field is looked at.
    MVGetWebTicketDetailsRequest typedOther = (MVGetWebTicketDetailsRequest)other;
    if (!getClass().equals(typedOther.getClass())) {
      return getClass().getName().compareTo(typedOther.getClass().getName());
    }

    int lastComparison = 0;

    // A null id sorts first: false compared with true gives -1, so an unset request is less than
    // any set one, even one holding an empty string.
    lastComparison = Boolean.valueOf(isSetTicketId()).compareTo(Boolean.valueOf(typedOther.isSetTicketId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTicketId()) {
      // Lexicographic by UTF-16 code unit, so "T10" sorts before "T9" because '1' (49) is less
      // than '9' (57).
      lastComparison = this.ticketId.compareTo(typedOther.ticketId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Decodes through the scheme matching the protocol; a scheme class missing from schemes gives a
   * null factory and a NullPointerException.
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
    StringBuilder sb = new StringBuilder("MVGetWebTicketDetailsRequest(");

    sb.append("ticketId:");
    if (this.ticketId == null) {
      sb.append("null");
    } else {
      sb.append(this.ticketId);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization writes through the compact protocol, which uses the standard scheme, and
   * wraps Thrift errors in IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject, reading the compact form back and wrapping Thrift errors in IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVGetWebTicketDetailsRequestStandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetWebTicketDetailsRequestStandardScheme();
    }
  }

  public static final class MVGetWebTicketDetailsRequestStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVGetWebTicketDetailsRequest struct = (MVGetWebTicketDetailsRequest) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Loops over tagged fields until the stop marker, so an unknown or extra field from the
        // sender is skipped instead of failing the read.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // end of struct
          break;
        }
        switch (schemeField.id) {
          case 1: // TICKET_ID
            // A field 1 with any type other than string is skipped, leaving ticketId as it was; if
            // field 1 is repeated, the last string read wins.
            if (schemeField.type == 11) {
              struct.ticketId = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      // No validation follows. An absent ticketId leaves the field null, or unchanged if it was
      // already set.
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVGetWebTicketDetailsRequest struct = (MVGetWebTicketDetailsRequest) base;

      // begins the struct
      oprot.writeStructBegin(null);
      // Nothing is checked before writing; a null id is just left out, and the stop marker that
      // follows is always written.
      if (struct.ticketId != null) {
        oprot.writeFieldBegin(TICKET_ID_FIELD_DESC);
        oprot.writeString(struct.ticketId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVGetWebTicketDetailsRequestTupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetWebTicketDetailsRequestTupleScheme();
    }
  }

  public static final class MVGetWebTicketDetailsRequestTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVGetWebTicketDetailsRequest struct = (MVGetWebTicketDetailsRequest) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple layout is one presence bit (bit 0 for ticketId) then the raw string, with no ids
      // or types, so both ends must use this same layout.
      BitSet optionals = new BitSet();
      if (struct.isSetTicketId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetTicketId()) {
        oprot.writeString(struct.ticketId);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVGetWebTicketDetailsRequest struct = (MVGetWebTicketDetailsRequest) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the one-bit mask with the same width the writer used; a clear bit leaves ticketId
      // untouched rather than setting it to null.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.ticketId = iprot.readString();
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Null for every id but 1.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // TICKET_ID is the only constant, so any non-null argument of this enum returns here; a null
    // one throws NullPointerException in the switch.
    switch ((_Fields) field) {
        case TICKET_ID: return isSetTicketId();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case TICKET_ID: return this.ticketId;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // Throws ClassCastException for a non-String value; null unsets the id.
        case TICKET_ID: this.ticketId = (String) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the request to the unset state that the no-argument constructor gives.
    this.ticketId = null;
  }
}
