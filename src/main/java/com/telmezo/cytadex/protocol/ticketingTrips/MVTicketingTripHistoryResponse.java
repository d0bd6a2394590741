/*
 * Wraps a list of trip entries as the single field of a response struct and moves it over Thrift
 * protocols. read() and write() choose the standard or the tuple scheme by the protocol's scheme
 * class. Both schemes write a count and then hand each entry to the entry's own read or write, so
 * entries travel in the same scheme as the list around them. A null list means the field is unset
 * and is left out of the output. The copy constructor copies each entry, while equals, hashCode
 * and compareTo work on the list as a whole.
 */
package com.telmezo.cytadex.protocol.ticketingTrips;


import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Raw TBase and Comparable types mean that compareTo and the schemes take untyped arguments and
 * cast them.
 */
@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked" })
public class MVTicketingTripHistoryResponse implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  // The single field has id 1 and wire type LIST; the standard reader only accepts that id with
  // that type.
  public static final org.apache.thrift.protocol.TField TRIPS_FIELD_DESC = new org.apache.thrift.protocol.TField("trips", org.apache.thrift.protocol.TType.LIST, (short)1);

  // Same lookup as in the entry struct: a protocol key other than these two classes yields null
  // and a NullPointerException in read() or write().
  public static final HashMap schemes = new HashMap<>();
  static {
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVTicketingTripHistoryResponseStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVTicketingTripHistoryResponseTupleSchemeFactory());
  }

  // null means unset. Entries are not checked for null when the list is assigned.
  public List<MVTicketingTripHistory> trips;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * TRIPS is the only constant, with id 1.
     */
    TRIPS((short)1, "trips");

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
      // Any id other than 1 returns null.
      switch(fieldId) {
        case 1: // TRIPS
          return TRIPS;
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

  // Describes trips as a list of structs of the entry class; (byte) 15 and (byte) 12 are the
  // Thrift TType codes for LIST and STRUCT.
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TRIPS, new org.apache.thrift.meta_data.FieldMetaData("trips", (byte) 3, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVTicketingTripHistory.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVTicketingTripHistoryResponse.class, metaDataMap);
  }

  public MVTicketingTripHistoryResponse() {
  }

  // Stores the caller's list reference, so later changes to that list show through this object.
  public MVTicketingTripHistoryResponse(
    List<MVTicketingTripHistory> trips)
  {
    this();
    this.trips = trips;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVTicketingTripHistoryResponse(MVTicketingTripHistoryResponse other) {
    // Builds a new ArrayList sized to the source and copies each entry through the entry's copy
    // constructor, so the copy shares no entry objects; an unset list stays null.
    if (other.isSetTrips()) {
      List<MVTicketingTripHistory> __this__trips = new ArrayList<MVTicketingTripHistory>(other.trips.size());
      for (MVTicketingTripHistory other_element : other.trips) {
        __this__trips.add(new MVTicketingTripHistory(other_element));
      }
      this.trips = __this__trips;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVTicketingTripHistoryResponse(this);
  }

  /** Returns true if field trips is set (has been assigned a value) and false otherwise */
  public final boolean isSetTrips() {
    return this.trips != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (!(that instanceof MVTicketingTripHistoryResponse))
      return false;
    MVTicketingTripHistoryResponse other = (MVTicketingTripHistoryResponse) that;

    boolean this_present_trips = true && this.isSetTrips();
    boolean that_present_trips = true && other.isSetTrips();
    // Two null lists are equal and a single null is unequal. Otherwise List.equals compares the
    // sizes and then each pair of entries in order with the entry's equals.
    if (this_present_trips || that_present_trips) {
      if (!(this_present_trips && that_present_trips))
        return false;
      if (!this.trips.equals(other.trips))
        return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();

    // Presence is pushed first and then the list, matching the checks in equals.
    boolean present_trips = true && (isSetTrips());
    builder.append(present_trips);
    if (present_trips)
      builder.append(trips);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVTicketingTripHistoryResponse other = (MVTicketingTripHistoryResponse) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison;

    // An unset list sorts before a set one.
    lastComparison = Boolean.valueOf(isSetTrips()).compareTo(other.isSetTrips());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTrips()) {
      // TBaseHelper compares the list sizes first and then the entries pairwise by their
      // compareTo, so a shorter list orders first whatever its contents.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.trips, other.trips);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Same scheme lookup as in the entry struct; each call gets a fresh scheme.
  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // Appends the list's own toString, which prints each entry's toString inside brackets, or the
    // word null when trips is unset.
    StringBuilder sb = new StringBuilder("MVTicketingTripHistoryResponse(");

    sb.append("trips:");
    if (this.trips == null) {
      sb.append("null");
    } else {
      sb.append(this.trips);
    }
    sb.append(")");
    return sb.toString();
  }

  // Java serialization stores compact-protocol bytes, with TException wrapped in IOException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  // This struct has no isset bitfield, so there is nothing to reset before reading.
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVTicketingTripHistoryResponseStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVTicketingTripHistoryResponseStandardScheme();
    }
  }

  // Standard scheme: a tagged field wrapping a list header and its entries, ended by a STOP
  // marker.
  public static final class MVTicketingTripHistoryResponseStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistoryResponse struct = (MVTicketingTripHistoryResponse) base;
      org.apache.thrift.protocol.TField schemeField;
      // begin struct
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TRIPS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                // The list header supplies the entry count, which presizes the list. Each entry
                // reads itself through element.read, which picks its scheme from the same
                // protocol.
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // Replaces any previous list rather than appending to it.
                struct.trips = new ArrayList<MVTicketingTripHistory>(list.size);
                MVTicketingTripHistory element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new MVTicketingTripHistory();
                  element.read(iprot);
                  struct.trips.add(element);
                }
                // end of list
                iprot.readListEnd();
              }
            } else { 
              // A field with id 1 but a type other than LIST is skipped, and trips keeps its prior
              // value.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // end of field
        iprot.readFieldEnd();
      }
      // end of struct
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistoryResponse struct = (MVTicketingTripHistoryResponse) base;
      // begin struct
      oprot.writeStructBegin(null);
      // A null list leaves the field out; an empty list still writes the field with a count of 0.
      if (struct.trips != null) {
        oprot.writeFieldBegin(TRIPS_FIELD_DESC);
        {
          // The header records the entry count and the STRUCT element type. A null entry throws
          // NullPointerException at element.write().
          oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, struct.trips.size()));
          for (MVTicketingTripHistory element : struct.trips)
          {
            element.write(oprot);
          }
          // end of list
          oprot.writeListEnd();
        }
        // end of field
        oprot.writeFieldEnd();
      }
      // field stop and end of struct
      oprot.writeFieldStop();
      // Closes the struct after the STOP marker, as the standard reader expects.
      oprot.writeStructEnd();
    }

  }

  public static final class MVTicketingTripHistoryResponseTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVTicketingTripHistoryResponseTupleScheme();
    }
  }

  // Tuple scheme: a 1-bit mask, then the count and the entries when the mask bit is set.
  public static final class MVTicketingTripHistoryResponseTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistoryResponse struct = (MVTicketingTripHistoryResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetTrips()) {
        optionals.set(0);
      }
      // Mask width 1 matches readBitSet(1) in the tuple reader.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetTrips()) {
        {
          // list size
          oprot.writeI32(struct.trips.size());
          // Through the tuple protocol, element.write selects the entry's tuple scheme, so each
          // entry carries its own 4-bit mask.
          for (MVTicketingTripHistory element : struct.trips)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVTicketingTripHistoryResponse struct = (MVTicketingTripHistoryResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // bit set telling which fields follow
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // list size
          int size = iprot.readI32();
          // The count read from the wire presizes the list; a negative count makes the ArrayList
          // constructor throw IllegalArgumentException.
          struct.trips = new ArrayList<MVTicketingTripHistory>(size);
          MVTicketingTripHistory element;
          for (int i = 0; i < size; ++i)
          {
            element = new MVTicketingTripHistory();
            element.read(iprot);
            struct.trips.add(element);
          }
        }
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Delegates to the enum; any id other than 1 yields null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    switch ((_Fields) field) {
        // A null argument fails in the switch; anything unhandled reaches IllegalStateException.
        case TRIPS: return isSetTrips();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case TRIPS: return this.trips;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // An unchecked cast: the element types of the list are not verified here, so a wrong
        // element type only surfaces when an entry is used.
        case TRIPS: this.trips = (List<MVTicketingTripHistory>) value; break;
    }
  }

  @Override
  public void clear() {
    // With trips null, both writers leave the field out and isSetTrips() returns false.
    this.trips = null;
  }
}
