/*
 * Holds the result of a ticket cancellation offer request as a Thrift struct with one optional
 * field, offer, and moves it to and from the wire. Reading and writing go through the static
 * schemes map. The map is keyed by the protocol's scheme class and picks either a field-tagged
 * standard encoding or a compact tuple encoding with a one-bit presence mask. Java serialization
 * takes the same path by wrapping the object stream in a compact protocol. A null offer means the
 * field is unset, and equals, hashCode, compareTo, toString and both encodings all treat it that
 * way.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVGetTicketCancellationOfferResponse implements TBase, java.io.Serializable, Cloneable, Comparable {
  // field type 12 is a struct
  public static final TField OFFER_FIELD_DESC = new TField("offer", (byte) 12, (short)1);

  /**
   * Maps StandardScheme.class and TupleScheme.class to the factories that build the matching
   * encoder, filled in the static block below. It is a raw map, so lookups return Object and are
   * cast where they are used.
   */
  public static final HashMap schemes = new HashMap<>();

  /**
   * Public and directly assignable; null is the only unset marker, so assigning null here has the
   * same effect as clear().
   */
  public MVTicketCancellationOffer offer;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    OFFER((short)1, "offer");

    /**
     * Filled by the static loop from every constant's field name, so findByName("offer") returns
     * OFFER and any other name returns null.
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
    // Only id 1 is known; every other id, including negative ones, yields null so callers such as
    // fieldForId can tell unknown fields apart.
    switch(fieldId) {
      case 1: // OFFER
        return OFFER;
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

  /**
   * Per-field metadata keyed by _Fields; it is wrapped unmodifiable, so callers can read it but
   * any put throws UnsupportedOperationException.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    schemes.put(StandardScheme.class, new MVGetTicketCancellationOfferResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVGetTicketCancellationOfferResponseTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.OFFER, new FieldMetaData("offer", (byte) 3, 
        new StructMetaData((byte) 12, MVTicketCancellationOffer.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's shared per-class metadata registry so the fields can be looked
    // up by this class.
    FieldMetaData.addStructMetaDataMap(MVGetTicketCancellationOfferResponse.class, metaDataMap);
  }

  public MVGetTicketCancellationOfferResponse() {
  }

  public MVGetTicketCancellationOfferResponse(
    MVTicketCancellationOffer offer)
  {
    this();
    // Stores the reference as given; a null argument produces an unset struct.
    this.offer = offer;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVGetTicketCancellationOfferResponse(MVGetTicketCancellationOfferResponse other) {
    if (other.isSetOffer()) {
      // Builds a new offer from other's through the offer type's copy constructor rather than
      // sharing the reference; an unset offer stays null here.
      this.offer = new MVTicketCancellationOffer(other.offer);
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVGetTicketCancellationOfferResponse(this);
  }

  /** Returns true if field offer is set (has been assigned a value) and false otherwise */
  public final boolean isSetOffer() {
    return this.offer != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVGetTicketCancellationOfferResponse) {
      MVGetTicketCancellationOfferResponse other = (MVGetTicketCancellationOfferResponse)that;
      boolean this_present_offer = this.isSetOffer();
      boolean that_present_offer = other.isSetOffer();
      // Equal when both offers are unset, or both set and equal by the offer's equals; one set and
      // one unset is unequal, and a non-instance falls through to false.
      if (!this_present_offer && !that_present_offer
          || this_present_offer && that_present_offer && this.offer.equals(other.offer))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_offer = isSetOffer();
    // Presence is mixed in first, so an unset struct and a set one hash from different inputs, in
    // line with equals telling the two apart before comparing values.
    builder.appendBoolean(present_offer);
    if (present_offer)
      builder.appendObject(offer);

    return builder.total;
  }

  @Override
  public final int compareTo(Object other) {
    // The cast throws ClassCastException for any object that is not this type; the class-name
    // comparison below only matters when other is a subclass instance.
    MVGetTicketCancellationOfferResponse typedOther = (MVGetTicketCancellationOfferResponse)other;
    if (!getClass().equals(typedOther.getClass())) {
      return getClass().getName().compareTo(typedOther.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set: Boolean false compared with true gives -1, so a struct with a null
    // offer is less than one with an offer.
    lastComparison = Boolean.valueOf(isSetOffer()).compareTo(Boolean.valueOf(typedOther.isSetOffer()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOffer()) {
      lastComparison = this.offer.compareTo(typedOther.offer);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Looks up the scheme for the protocol's scheme class and decodes into this object; a protocol
   * reporting a class absent from schemes makes the lookup return null and the call throw
   * NullPointerException.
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
    StringBuilder sb = new StringBuilder("MVGetTicketCancellationOfferResponse(");

    sb.append("offer:");
    if (this.offer == null) {
      sb.append("null");
    } else {
      sb.append(this.offer);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization hook: writes this struct with the compact protocol over the object stream,
   * which uses the standard field-tagged scheme. Thrift failures are rethrown as IOException so
   * callers see the usual serialization exception.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Counterpart to writeObject; it reads the compact form back, so both sides must use the compact
   * protocol.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVGetTicketCancellationOfferResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetTicketCancellationOfferResponseStandardScheme();
    }
  }

  public static final class MVGetTicketCancellationOfferResponseStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVGetTicketCancellationOfferResponse struct = (MVGetTicketCancellationOfferResponse) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields are read one at a time until the stop marker, so their order on the wire does not
        // matter.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // end of struct
          break;
        }
        switch (schemeField.id) {
          case 1: // OFFER
            // A field with id 1 but another wire type is skipped rather than rejected, leaving
            // offer unchanged.
            if (schemeField.type == 12) {
              // A fresh offer is built for each occurrence of field 1, so a repeated field means
              // the last one wins. If the field is absent, an offer already on the struct is kept,
              // since read never clears it.
              struct.offer = new MVTicketCancellationOffer();
              struct.offer.read(iprot);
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
      // Validation runs only after the whole struct is consumed and only on a present offer; an
      // absent offer is accepted.
      if (struct.offer != null) {
        struct.offer.validate();
      }
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVGetTicketCancellationOfferResponse struct = (MVGetTicketCancellationOfferResponse) base;
      // Validation runs before anything is written, so a failing offer aborts with no bytes of
      // this struct emitted.
      if (struct.offer != null) {
        struct.offer.validate();
      }

      // begins the struct
      oprot.writeStructBegin(null);
      // An unset offer is simply left out; the reader then sees only the stop marker.
      if (struct.offer != null) {
        oprot.writeFieldBegin(OFFER_FIELD_DESC);
        struct.offer.write(oprot);
        oprot.writeFieldEnd();
      }
      // The stop marker is always written, even for an empty struct, and is what ends the reader's
      // loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVGetTicketCancellationOfferResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVGetTicketCancellationOfferResponseTupleScheme();
    }
  }

  public static final class MVGetTicketCancellationOfferResponseTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVGetTicketCancellationOfferResponse struct = (MVGetTicketCancellationOfferResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple encoding carries no field ids or types: one presence bit, bit 0 for offer,
      // followed by the bare offer value, so writer and reader must agree on this exact layout.
      BitSet optionals = new BitSet();
      if (struct.isSetOffer()) {
        optionals.set(0);
      }
      // Width 1 matches the single optional field; the reader passes the same width.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetOffer()) {
        struct.offer.write(oprot);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVGetTicketCancellationOfferResponse struct = (MVGetTicketCancellationOfferResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Unlike the standard reader, this path calls no validate on the decoded offer, and it
      // leaves an existing offer untouched when bit 0 is clear.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.offer = new MVTicketCancellationOffer();
        struct.offer.read(iprot);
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
    // OFFER is the only constant, so a non-null field always returns here; a null field fails in
    // the switch with a NullPointerException.
    switch ((_Fields) field) {
        case OFFER: return isSetOffer();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case OFFER: return this.offer;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The cast throws ClassCastException for a value of another type; passing null unsets the
        // offer.
        case OFFER: this.offer = (MVTicketCancellationOffer) value; break;
    }
  }

  @Override
  public void clear() {
    // Back to the unset state, the same as a struct built with the no-argument constructor.
    this.offer = null;
  }
}
