/*
 * A Thrift struct that carries a list of MVTicket and an int purchase transaction id. The list
 * counts as present when it is non-null; the int's presence is a bit in __isset_bitfield. read and
 * write look up a scheme in the schemes map by the protocol's scheme class. The standard scheme
 * encodes tagged fields ended by a stop marker. The tuple scheme writes a two-bit presence set
 * followed by the present values. equals, hashCode, compareTo and the copy constructor all walk
 * the same two fields in id order.
 */
package com.telmezo.cytadex.protocol.ticketingV2;


import org.apache.thrift.EncodingUtils;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;


/**
 * Implements the generic TBase access through fieldForId, isSet, getFieldValue, setFieldValue and
 * clear, alongside typed access through the public fields.
 */
public class MVPurchaseItineraryResult implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Type byte 15 marks a list and 8 an i32. StandardScheme.read checks incoming headers against
   * these same numbers, written there as literals.
   */
  public static final org.apache.thrift.protocol.TField TICKETS_FIELD_DESC = new org.apache.thrift.protocol.TField("tickets", (byte) 15, (short)1);
  public static final org.apache.thrift.protocol.TField PURCHASE_TRANSACTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("purchaseTransactionId", (byte) 8, (short)2);

  /**
   * Keyed by the base classes that StandardScheme and TupleScheme extend. read() and write() look
   * up their scheme here.
   */
  public static final HashMap schemes = new HashMap<>();
  static {
    // The key is the scheme base class, not the nested class that extends it, since that is what a
    // protocol's getScheme() returns.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
  }

  /**
   * Null means unset. The int below cannot be null, so its presence lives in bit 0 of
   * __isset_bitfield instead.
   */
  public List<MVTicket> tickets;
  public int purchaseTransactionId;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    TICKETS((short)1, "tickets"),
    PURCHASE_TRANSACTION_ID((short)2, "purchaseTransactionId");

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
        case 1: // TICKETS
          return TICKETS;
        case 2: // PURCHASE_TRANSACTION_ID
          return PURCHASE_TRANSACTION_ID;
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
  private static final int __PURCHASETRANSACTIONID_ISSET_ID = 0;
  /**
   * One bit per primitive field. Only bit 0, for purchaseTransactionId, is used.
   */
  private byte __isset_bitfield = 0;
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // A list whose elements are MVTicket structs.
    tmpMap.put(_Fields.TICKETS, new FieldMetaData("tickets", (byte) 3, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, MVTicket.class))));
    tmpMap.put(_Fields.PURCHASE_TRANSACTION_ID, new FieldMetaData("purchaseTransactionId", (byte) 3, 
        new FieldValueMetaData((byte) 8, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVPurchaseItineraryResult.class, metaDataMap);
  }

  public MVPurchaseItineraryResult() {
  }

  public MVPurchaseItineraryResult(
    List<MVTicket> tickets,
    int purchaseTransactionId)
  {
    this();
    this.tickets = tickets;
    this.purchaseTransactionId = purchaseTransactionId;
    // Marks the id as set even when it is 0, so the tuple scheme writes it.
    setPurchaseTransactionIdIsSet();
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVPurchaseItineraryResult(MVPurchaseItineraryResult other) {
    // Copies the presence bits first. A null tickets list stays null, and otherwise each ticket is
    // copied through MVTicket's copy constructor into a new ArrayList of the same size.
    __isset_bitfield = other.__isset_bitfield;
    if (other.isSetTickets()) {
      List<MVTicket> copiedTickets = new ArrayList<MVTicket>(other.tickets.size());
      for (MVTicket otherTicket : other.tickets) {
        copiedTickets.add(new MVTicket(otherTicket));
      }
      this.tickets = copiedTickets;
    }
    this.purchaseTransactionId = other.purchaseTransactionId;
  }

  @Override
  public final TBase deepCopy() {
    return new MVPurchaseItineraryResult(this);
  }

  /** Returns true if field tickets is set (has been assigned a value) and false otherwise */
  public final boolean isSetTickets() {
    return this.tickets != null;
  }

  /** Returns true if field purchaseTransactionId is set (has been assigned a value) and false otherwise */
  public final boolean isSetPurchaseTransactionId() {
    // Tests bit 0 of the bitfield.
    return EncodingUtils.testBit(__isset_bitfield, __PURCHASETRANSACTIONID_ISSET_ID);
  }

  public final void setPurchaseTransactionIdIsSet() {
    // Once set, the bit stays set until clear() or readObject resets the bitfield.
    __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __PURCHASETRANSACTIONID_ISSET_ID, true);
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVPurchaseItineraryResult) {
      MVPurchaseItineraryResult other = (MVPurchaseItineraryResult)that;
      boolean this_present_tickets = this.isSetTickets();
      boolean that_present_tickets = other.isSetTickets();
      // The lists must be both null, or both non-null and equal, and the ints must match. The
      // isset bit is not consulted, so an instance whose id was never set equals one explicitly
      // set to 0.
      if ((!this_present_tickets && !that_present_tickets
          || this_present_tickets && that_present_tickets && this.tickets.equals(other.tickets))
          && this.purchaseTransactionId == other.purchaseTransactionId)
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    hashing.HashCodeBuilder hcb = new hashing.HashCodeBuilder();

    boolean present_tickets = isSetTickets();
    // The presence flag goes in first, and the list is appended only when present.
    hcb.append(present_tickets);
    if (present_tickets)
      hcb.append(tickets);

    // A constant true stands in for the int's presence, because the int is always hashed whatever
    // its isset bit says.
    hcb.append(true);
    hcb.append(purchaseTransactionId);

    return hcb.total;
  }

  @Override
  public final int compareTo(Object that) {
    MVPurchaseItineraryResult other = (MVPurchaseItineraryResult) that;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // For each field in id order, presence is compared first, and an unset field sorts before a
    // set one because false < true. For example, null tickets against a non-null list returns a
    // negative value before the ids are looked at.
    lastComparison = Boolean.valueOf(isSetTickets()).compareTo(Boolean.valueOf(other.isSetTickets()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTickets()) {
      lastComparison = TBaseHelper.compareTo(this.tickets, other.tickets);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPurchaseTransactionId()).compareTo(Boolean.valueOf(other.isSetPurchaseTransactionId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPurchaseTransactionId()) {
      // Unlike equals, this consults the isset bit, so an unset id and a set 0 are not ordered as
      // equal.
      lastComparison = TBaseHelper.compareTo(this.purchaseTransactionId, other.purchaseTransactionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Uses the factory registered in schemes under the key that the protocol's getScheme() returns. A
   * key missing from the map gives null and then a NullPointerException.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // The list prints through its own toString, and the int is printed even when its isset bit is
    // clear.
    StringBuilder sb = new StringBuilder("MVPurchaseItineraryResult(");

    sb.append("tickets:");
    if (this.tickets == null) {
      sb.append("null");
    } else {
      sb.append(this.tickets);
    }
    sb.append(", ");
    sb.append("purchaseTransactionId:");
    return sb.append(this.purchaseTransactionId).append(")").toString();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Compact protocol encoding over the Java object stream. readObject clears the bitfield
      // first because deserialization does not run field initializers.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // deserialization skips field initializers
      __isset_bitfield = 0;
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme instance.
   */
  public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new StandardScheme();
    }
  }

  public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {

    /**
     * Reads field headers until one has type byte 0, then returns. Fields with an unknown id or an
     * unexpected type byte are passed to TProtocolUtil.skip and otherwise ignored. Nothing checks
     * presence at the end, so a stream without field 2 leaves the isset bit as it was before the
     * call.
     */
    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVPurchaseItineraryResult struct = (MVPurchaseItineraryResult) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Type byte 0 is the stop marker that ends the struct, written by writeFieldStop on the
        // write side.
        if (schemeField.type == 0) { 
          iprot.readStructEnd();
          return;
        }
        switch (schemeField.id) {
          case 1: // TICKETS
            if (schemeField.type == 15) {
              {
                // The element type in the list header is not checked. Every element is read as an
                // MVTicket struct.
                TList list = iprot.readListBegin();
                // Replaces any existing list. list.size serves both as initial capacity and as the
                // element count.
                struct.tickets = new ArrayList<MVTicket>(list.size);
                MVTicket ticket;
                for (int i = 0; i < list.size; ++i)
                {
                  ticket = new MVTicket();
                  ticket.read(iprot);
                  struct.tickets.add(ticket);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PURCHASE_TRANSACTION_ID
            if (schemeField.type == 8) {
              // Sets the isset bit along with the value, so the stored presence tracks what was
              // read.
              struct.purchaseTransactionId = iprot.readI32();
              struct.setPurchaseTransactionIdIsSet();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called after every field, including skipped ones, to keep the protocol's field framing
        // balanced.
        iprot.readFieldEnd();
      }
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVPurchaseItineraryResult struct = (MVPurchaseItineraryResult) base;

      // The tickets field is left out when null. Field 2 is always written, even if its bit is
      // clear, so a round trip through this scheme sets the bit on the reading side.
      oprot.writeStructBegin(null);
      if (struct.tickets != null) {
        oprot.writeFieldBegin(TICKETS_FIELD_DESC);
        {
          // The header records element type 12 and the current list size as the count.
          oprot.writeListBegin(new TList((byte) 12, struct.tickets.size()));
          for (MVTicket ticket : struct.tickets)
          {
            ticket.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PURCHASE_TRANSACTION_ID_FIELD_DESC);
      // writeFieldStop emits the marker that ends the loop at the type 0 check in read.
      oprot.writeI32(struct.purchaseTransactionId); oprot.writeFieldEnd(); oprot.writeFieldStop(); oprot.writeStructEnd();
    }

  }

  public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new TupleScheme();
    }
  }

  public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVPurchaseItineraryResult struct = (MVPurchaseItineraryResult) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for tickets and bit 1 for the id. For example, tickets present and id unset
      // gives {0}, and then only the list follows. read checks the same bits in the same order.
      BitSet optionals = new BitSet();
      if (struct.isSetTickets()) {
        optionals.set(0);
      }
      if (struct.isSetPurchaseTransactionId()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetTickets()) {
        {
          // The size is written as a plain i32 with no element type, then each ticket follows,
          // matching the readI32 loop in read.
          oprot.writeI32(struct.tickets.size());
          for (MVTicket ticket : struct.tickets)
          {
            ticket.write(oprot);
          }
        }
      }
      if (struct.isSetPurchaseTransactionId()) {
        oprot.writeI32(struct.purchaseTransactionId);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVPurchaseItineraryResult struct = (MVPurchaseItineraryResult) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is absent keep whatever value the struct already held; they are not
      // cleared.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          int size = iprot.readI32();
          // The count read from the stream serves both as the initial capacity and as the loop
          // bound.
          struct.tickets = new ArrayList<MVTicket>(size);
          MVTicket ticket;
          for (int i = 0; i < size; ++i)
          {
            ticket = new MVTicket();
            ticket.read(iprot);
            struct.tickets.add(ticket);
          }
        }
      }
      if (incoming.get(1)) {
        struct.purchaseTransactionId = iprot.readI32();
        struct.setPurchaseTransactionIdIsSet();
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
    // With only two constants, each handled, the throw after the switch is reached only if another
    // constant is added without a case.
    switch ((_Fields) field) {
        case TICKETS: return isSetTickets();
        case PURCHASE_TRANSACTION_ID: return isSetPurchaseTransactionId();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case TICKETS: return this.tickets;
        case PURCHASE_TRANSACTION_ID: return this.purchaseTransactionId;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        case TICKETS: this.tickets = (List<MVTicket>) value; break;
        // A null value unboxes with NullPointerException. Setting tickets to null makes it unset.
        // A field with no case does nothing.
        case PURCHASE_TRANSACTION_ID: this.purchaseTransactionId = (Integer) value; setPurchaseTransactionIdIsSet(); break;
    }
  }

  @Override
  public void clear() {
    // Returns the struct to the state the no-argument constructor gives, with tickets null, the id
    // 0 and every isset bit cleared.
    this.tickets = null;
    this.purchaseTransactionId = 0;
    this.__isset_bitfield = 0;
  }
}
