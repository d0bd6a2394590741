/*
 * Holds a request with an integer provider id and two optional strings, an agency key and a ticket
 * id, and encodes it with Thrift. The two strings count as set when non-null, while the int uses
 * bit 0 of __isset_bitfield. The constructors, both readers, setFieldValue and clear keep that bit
 * in step with the value. The schemes map picks one of two codecs: the standard codec writes
 * fields with id tags and always emits providerId, and the tuple codec prefixes a three-bit
 * presence mask and emits only the set fields. Java serialization goes through the compact
 * protocol, and equals, hashCode and compareTo walk the fields in id order.
 */
package com.telmezo.cytadex.protocol.ticketingV2;


import org.apache.thrift.EncodingUtils;


import hashing.HashCodeBuilder;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;


public class MVGetTicketCancellationOfferRequest implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Headers used by the standard scheme. Ids 1 to 3 and their types must match the reader's cases
   * and the _Fields constants.
   */
  public static final org.apache.thrift.protocol.TField PROVIDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("providerId", org.apache.thrift.protocol.TType.I32, (short)1);
  public static final org.apache.thrift.protocol.TField AGENCY_KEY_FIELD_DESC = new org.apache.thrift.protocol.TField("agencyKey", org.apache.thrift.protocol.TType.STRING, (short)2);
  public static final org.apache.thrift.protocol.TField TICKET_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("ticketId", org.apache.thrift.protocol.TType.STRING, (short)3);

  /**
   * Maps each scheme class to its codec factory. A protocol that reports any other class finds no
   * entry, and read or write then throws NullPointerException.
   */
  public static final HashMap schemes = new HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVGetTicketCancellationOfferRequestStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVGetTicketCancellationOfferRequestTupleSchemeFactory());
  }

  /**
   * The default 0 cannot be told from an assigned 0 by its value alone, which is why a separate
   * isset bit tracks it.
   */
  public int providerId;
  /**
   * For both strings, null means unset.
   */
  public String agencyKey;
  public String ticketId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and wire names must stay in step with findByThriftId, the FIELD_DESC headers and the
     * scheme readers.
     */
    PROVIDER_ID((short)1, "providerId"),
    AGENCY_KEY((short)2, "agencyKey"),
    TICKET_ID((short)3, "ticketId");

    /**
     * Filled once from every constant, so findByName returns null for an unknown name.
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
      // Unknown ids return null; findByThriftIdOrThrow turns that into an
      // IllegalArgumentException.
      switch(fieldId) {
        case 1: // PROVIDER_ID
          return PROVIDER_ID;
        case 2: // AGENCY_KEY
          return AGENCY_KEY;
        case 3: // TICKET_ID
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

  // isset id assignments
  private static final int __PROVIDERID_ISSET_ID = 0;
  /**
   * Bit 0 (from __PROVIDERID_ISSET_ID) records whether providerId was assigned. The deep-copy
   * constructor copies the whole byte, and readObject zeroes it before reading.
   */
  private byte __isset_bitfield = 0;
  /**
   * Read-only map from each field to its requiredness code, name and value type, registered with
   * FieldMetaData for generic Thrift lookups.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.PROVIDER_ID, new FieldMetaData("providerId", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32, false)));
    tmpMap.put(_Fields.AGENCY_KEY, new FieldMetaData("agencyKey", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    tmpMap.put(_Fields.TICKET_ID, new FieldMetaData("ticketId", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVGetTicketCancellationOfferRequest.class, metaDataMap);
  }

  public MVGetTicketCancellationOfferRequest() {
  }

  /**
   * Only providerId needs an explicit mark; passing null for a string leaves that field unset.
   */
  public MVGetTicketCancellationOfferRequest(
    int providerId,
    String agencyKey,
    String ticketId)
  {
    this();
    this.providerId = providerId;
    markProviderIdSet();
    this.agencyKey = agencyKey;
    this.ticketId = ticketId;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVGetTicketCancellationOfferRequest(MVGetTicketCancellationOfferRequest other) {
    // Copies the isset byte along with the int, so the copy reports providerId as set exactly when
    // other does. The strings are immutable, so sharing them is enough.
    __isset_bitfield = other.__isset_bitfield;
    this.providerId = other.providerId;
    if (other.isSetAgencyKey()) {
      this.agencyKey = other.agencyKey;
    }
    if (other.isSetTicketId()) {
      this.ticketId = other.ticketId;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVGetTicketCancellationOfferRequest(this);
  }

  /** Returns true if field providerId is set (has been assigned a value) and false otherwise */
  public final boolean isSetProviderId() {
    // Tests bit 0 of the byte: a byte of 1 gives true and a byte of 0 gives false.
    return EncodingUtils.testBit(__isset_bitfield, __PROVIDERID_ISSET_ID);
  }

  /** Marks field providerId as set. */
  public final void markProviderIdSet() {
    // Sets bit 0 without touching the other bits and narrows the result back to a byte; providerId
    // itself is not changed.
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __PROVIDERID_ISSET_ID, true);
  }

  /** Returns true if field agencyKey is set (has been assigned a value) and false otherwise */
  public final boolean isSetAgencyKey() {
    return this.agencyKey != null;
  }

  /** Returns true if field ticketId is set (has been assigned a value) and false otherwise */
  public final boolean isSetTicketId() {
    return this.ticketId != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVGetTicketCancellationOfferRequest) {
      MVGetTicketCancellationOfferRequest other = (MVGetTicketCancellationOfferRequest)that;

      // providerId is always treated as present here, so its value is compared even when neither
      // side marked it set. Two requests with providerId 0, one marked and one not, are equal.
      boolean this_present_providerId = true;
      boolean that_present_providerId = true;
      if (this_present_providerId || that_present_providerId) {
        if (!(this_present_providerId && that_present_providerId))
          return false;
        if (this.providerId != other.providerId)
          return false;
      }

      // Each string must be null on both sides, or equal on both sides by String.equals.
      boolean this_present_agencyKey = true && this.isSetAgencyKey();
      boolean that_present_agencyKey = true && other.isSetAgencyKey();
      if (this_present_agencyKey || that_present_agencyKey) {
        if (!(this_present_agencyKey && that_present_agencyKey))
          return false;
        if (!this.agencyKey.equals(other.agencyKey))
          return false;
      }

      boolean this_present_ticketId = true && this.isSetTicketId();
      boolean that_present_ticketId = true && other.isSetTicketId();
      if (this_present_ticketId || that_present_ticketId) {
        if (!(this_present_ticketId && that_present_ticketId))
          return false;
        if (!this.ticketId.equals(other.ticketId))
          return false;
      }

      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeds the builder with a constant true for providerId's presence and then adds the int. Each
    // string adds its presence flag, and its value only when it is non-null.
    hashing.HashCodeBuilder builder = new HashCodeBuilder().append(true);

    builder.appendInt(providerId);

    boolean present_agencyKey = true && (isSetAgencyKey());
    builder.appendBoolean(present_agencyKey);
    if (present_agencyKey)
      builder.appendObject(agencyKey);

    boolean present_ticketId = true && (isSetTicketId());
    builder.appendBoolean(present_ticketId);
    if (present_ticketId)
      builder.appendObject(ticketId);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVGetTicketCancellationOfferRequest other = (MVGetTicketCancellationOfferRequest) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order. For each one, the unset side sorts first, and the values
    // are compared only when both are set. Example: providerId 5 set against 7 set gives a
    // negative result before the strings are looked at.
    lastComparison = Boolean.valueOf(isSetProviderId()).compareTo(other.isSetProviderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProviderId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.providerId, other.providerId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAgencyKey()).compareTo(other.isSetAgencyKey());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAgencyKey()) {
      // String.compareTo is lexicographic by char value, so case matters: "B" sorts before "a".
      lastComparison = this.agencyKey.compareTo(other.agencyKey);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTicketId()).compareTo(other.isSetTicketId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTicketId()) {
      lastComparison = this.ticketId.compareTo(other.ticketId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the codec registered for the protocol's scheme class.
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
    StringBuilder sb = new StringBuilder("MVGetTicketCancellationOfferRequest(");

    sb.append("providerId:");
    // providerId is printed as its raw int even when unset, so an unset id shows as 0.
    sb.append(providerId).append(", ").append("agencyKey:");
    if (this.agencyKey == null) {
      sb.append("null");
    } else {
      sb.append(this.agencyKey);
    }
    sb.append(", ");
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
   * Java serialization stores the Thrift compact encoding in place of the default field form, and
   * wraps Thrift errors in IOException.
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
      // Objects rebuilt by Java deserialization skip this class's constructors and field
      // initializers, and the reader only ever sets the bit, so the byte is reset explicitly
      // first.
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVGetTicketCancellationOfferRequestStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetTicketCancellationOfferRequestStandardScheme();
    }
  }

  public static final class MVGetTicketCancellationOfferRequestStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
      MVGetTicketCancellationOfferRequest struct = (MVGetTicketCancellationOfferRequest) base;
      org.apache.thrift.protocol.TField schemeField;
      // Loops over tagged fields until STOP. A known id with the wrong type, or an unknown id, is
      // skipped, leaving that member and its isset state unchanged.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // PROVIDER_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              // Marking the bit right after the read keeps isSetProviderId true even when the wire
              // value is 0.
              struct.providerId = iprot.readI32();
              struct.markProviderIdSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // AGENCY_KEY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.agencyKey = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TICKET_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.ticketId = iprot.readString();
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
      MVGetTicketCancellationOfferRequest struct = (MVGetTicketCancellationOfferRequest) base;

      // providerId is written on every call, set or not, so an unset request still sends 0 under
      // id 1; the strings are written only when non-null.
      oprot.writeStructBegin(null);
      oprot.writeFieldBegin(PROVIDER_ID_FIELD_DESC);
      oprot.writeI32(struct.providerId);
      oprot.writeFieldEnd();
      if (struct.agencyKey != null) {
          oprot.writeFieldBegin(AGENCY_KEY_FIELD_DESC);
          oprot.writeString(struct.agencyKey);
          oprot.writeFieldEnd();
      }
      if (struct.ticketId != null) {
          oprot.writeFieldBegin(TICKET_ID_FIELD_DESC);
          oprot.writeString(struct.ticketId);
          oprot.writeFieldEnd();
      }
      // The STOP marker ends the reader's loop, so it must follow the last field.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVGetTicketCancellationOfferRequestTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetTicketCancellationOfferRequestTupleScheme();
    }
  }

  public static final class MVGetTicketCancellationOfferRequestTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVGetTicketCancellationOfferRequest struct = (MVGetTicketCancellationOfferRequest) base;
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Presence bits follow id order: bit 0 is providerId, bit 1 is agencyKey and bit 2 is
      // ticketId. Example: with providerId and ticketId set, bits 0 and 2 are on, and only the int
      // and the ticket string follow.
      BitSet optionals = new BitSet();
      if (struct.isSetProviderId()) {
        optionals.set(0);
      }
      if (struct.isSetAgencyKey()) {
        optionals.set(1);
      }
      if (struct.isSetTicketId()) {
        optionals.set(2);
      }
      // The three bits must match readBitSet(3) in read, and the values then follow in the same
      // bit order with no tags.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetProviderId()) {
        oprot.writeI32(struct.providerId);
      }
      if (struct.isSetAgencyKey()) {
        oprot.writeString(struct.agencyKey);
      }
      if (struct.isSetTicketId()) {
        oprot.writeString(struct.ticketId);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVGetTicketCancellationOfferRequest struct = (MVGetTicketCancellationOfferRequest) base;
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
      // Reads the mask written above, then only the flagged values in the same order; a clear bit
      // leaves that member and its isset state as they were.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.providerId = iprot.readI32();
        struct.markProviderIdSet();
      }
      if (incoming.get(1)) {
        struct.agencyKey = iprot.readString();
      }
      if (incoming.get(2)) {
        struct.ticketId = iprot.readString();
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
    // A null field argument makes this enum switch throw NullPointerException before any case
    // runs.
    switch ((_Fields) field) {
        case PROVIDER_ID: return isSetProviderId();
        case AGENCY_KEY: return isSetAgencyKey();
        case TICKET_ID: return isSetTicketId();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        // The int is autoboxed and returned even when unset, so only isSet tells an unset 0 from
        // an assigned one.
        case PROVIDER_ID: return this.providerId;
        case AGENCY_KEY: return this.agencyKey;
        case TICKET_ID: return this.ticketId;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        case PROVIDER_ID:
          // Null clears only the isset bit: the old int stays in providerId but reads as unset. A
          // non-null value is cast to Integer, so any other type throws ClassCastException.
          if (value == null) {
            __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __PROVIDERID_ISSET_ID, false);
          } else {
            this.providerId = (Integer) value;
            markProviderIdSet();
          }
          break;
        // String fields take null to mean unset.
        case AGENCY_KEY: this.agencyKey = (String) value; break;
        case TICKET_ID: this.ticketId = (String) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns every member to the state of a new empty request, including the zeroed isset byte.
    this.providerId = 0;
    this.agencyKey = null;
    this.ticketId = null;
    this.__isset_bitfield = 0;
  }
}
