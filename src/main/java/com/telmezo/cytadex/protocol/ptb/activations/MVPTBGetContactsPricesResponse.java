/*
 * Holds a Thrift response with a single list of contact activation price structs, and moves it to
 * and from the wire. read and write pick a scheme factory by the protocol's scheme class. The
 * standard scheme tags the field with its id and type; the tuple scheme writes a one-bit presence
 * set and then the raw values, so both ends must use the same scheme. The list counts as set
 * exactly when it is non-null, and copying, equality, hashing, ordering and both schemes test
 * that. Each price element encodes and decodes itself through its own read and write, and Java
 * serialization reuses the compact protocol.
 */
package com.telmezo.cytadex.protocol.ptb.activations;

import hashing.HashCodeBuilder;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVPTBGetContactsPricesResponse implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Type 15 marks a list. Readers match the field on id 1, so changing the id breaks exchange with
   * existing peers.
   */
  public static final org.apache.thrift.protocol.TField CONTACT_PRICES_FIELD_DESC = new org.apache.thrift.protocol.TField("contactPrices", (byte) 15, (short)1);

  /**
   * Filled once by the static block below and only read afterwards, when read and write look up an
   * encoder by the protocol's scheme class.
   */
  public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<Class<?>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVPTBGetContactsPricesResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVPTBGetContactsPricesResponseTupleSchemeFactory());
  }

  /**
   * Null means unset, while an empty list is set and is written with a count of zero, so the two
   * cases stay distinct on the wire.
   */
  public List<MVPTBContactActivationPrice> contactPrices;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    CONTACT_PRICES((short)1, "contactPrices");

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
      // Id 1 is the only known id; every other id gives null.
      switch(fieldId) {
        case 1: // CONTACT_PRICES
          return CONTACT_PRICES;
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
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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
    // Requirement level 3 is Thrift's default, so the list is not marked required. Its elements
    // are recorded as structs (type 12) of the price class.
    tmpMap.put(_Fields.CONTACT_PRICES, new org.apache.thrift.meta_data.FieldMetaData("contactPrices", (byte) 3, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVPTBContactActivationPrice.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class for Thrift's metadata lookup by class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVPTBGetContactsPricesResponse.class, metaDataMap);
  }

  public MVPTBGetContactsPricesResponse() {
  }

  public MVPTBGetContactsPricesResponse(
    List<MVPTBContactActivationPrice> contactPrices)
  {
    this();
    // Keeps the caller's list reference, so later changes to that list show through this object.
    this.contactPrices = contactPrices;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVPTBGetContactsPricesResponse(MVPTBGetContactsPricesResponse other) {
    if (other.isSetContactPrices()) {
      // Each element is copied through its own copy constructor into a new list presized to the
      // source's size, so the copy shares neither the list nor its elements with other.
      List<MVPTBContactActivationPrice> __this__contactPrices = new ArrayList<MVPTBContactActivationPrice>(other.contactPrices.size());
      for (MVPTBContactActivationPrice other_element : other.contactPrices) {
        __this__contactPrices.add(new MVPTBContactActivationPrice(other_element));
      }
      this.contactPrices = __this__contactPrices;
    }
  }

  @Override
  public final org.apache.thrift.TBase deepCopy() {
    return new MVPTBGetContactsPricesResponse(this);
  }

  /** Returns true if field contactPrices is set (has been assigned a value) and false otherwise */
  public final boolean isSetContactPrices() {
    return this.contactPrices != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVPTBGetContactsPricesResponse) {
      MVPTBGetContactsPricesResponse other = (MVPTBGetContactsPricesResponse)that;

      boolean this_present_contactPrices = true && this.isSetContactPrices();
      boolean that_present_contactPrices = true && other.isSetContactPrices();
      // Two unset lists count as equal, and set against unset does not. When both are set,
      // List.equals compares the elements pairwise in order, using the price class's equals.
      if (this_present_contactPrices || that_present_contactPrices) {
        if (!(this_present_contactPrices && that_present_contactPrices))
          return false;
        if (!this.contactPrices.equals(other.contactPrices))
          return false;
      }

      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_contactPrices = true && (isSetContactPrices());
    // The presence flag goes in before the list, so an unset list and an empty one hash
    // differently, matching equals.
    builder.append(present_contactPrices);
    if (present_contactPrices)
      builder.append(contactPrices);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVPTBGetContactsPricesResponse other = (MVPTBGetContactsPricesResponse) o;
    // An instance of a subclass is ordered against this class by class name rather than by
    // content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set. When both are set, TBaseHelper compares the sizes first and then the
    // elements in order, so a list of two prices sorts before any list of three.
    lastComparison = Boolean.valueOf(isSetContactPrices()).compareTo(other.isSetContactPrices());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactPrices()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contactPrices, other.contactPrices);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // A TTupleProtocol reports TupleScheme and other protocols report StandardScheme, and each
    // call gets a new scheme object from its factory.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVPTBGetContactsPricesResponse(");

    sb.append("contactPrices:");
    if (this.contactPrices == null) {
      sb.append("null");
    } else {
      sb.append(this.contactPrices);
    }
    sb.append(")");
    return sb.toString();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the compact encoding, and a TException surfaces as an
      // IOException; readObject must read the same form back.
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

  public static final class MVPTBGetContactsPricesResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPTBGetContactsPricesResponseStandardScheme();
    }
  }

  public static final class MVPTBGetContactsPricesResponseStandardScheme extends StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVPTBGetContactsPricesResponse struct = (MVPTBGetContactsPricesResponse) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Field headers are read until the stop marker of type 0. The list is not cleared first,
        // so if the input lacks field 1 the object keeps its earlier list.
        if (schemeField.type == 0) { 
          break;
        }
        // An unknown id, or id 1 with a type other than list, is skipped rather than rejected, so
        // messages with extra fields still decode.
        switch (schemeField.id) {
          case 1: // CONTACT_PRICES
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // For each of list.size entries, a new price struct fills itself from the stream
                // and is then appended, so the list keeps wire order.
                struct.contactPrices = new ArrayList<MVPTBContactActivationPrice>(list.size);
                MVPTBContactActivationPrice element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new MVPTBContactActivationPrice();
                  element.read(iprot);
                  struct.contactPrices.add(element);
                }
                iprot.readListEnd();
              }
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
    public final void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVPTBGetContactsPricesResponse struct = (MVPTBGetContactsPricesResponse) base;
      oprot.writeStructBegin(null);
      // A null list is left out entirely, and the stop marker that follows is what ends the
      // reader's loop.
      if (struct.contactPrices != null) {
        oprot.writeFieldBegin(CONTACT_PRICES_FIELD_DESC);
        {
          // The list header carries the element type 12 and the count, and the reader relies on
          // the count to know how many structs follow.
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, struct.contactPrices.size()));
          for (MVPTBContactActivationPrice element : struct.contactPrices)
          {
            element.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVPTBGetContactsPricesResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPTBGetContactsPricesResponseTupleScheme();
    }
  }

  public static final class MVPTBGetContactsPricesResponseTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVPTBGetContactsPricesResponse struct = (MVPTBGetContactsPricesResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // A single presence bit. A set list of three prices gives bits {0}, then the int 3, then the
      // three structs in order, with no tags between them.
      BitSet optionals = new BitSet();
      if (struct.isSetContactPrices()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetContactPrices()) {
        {
          oprot.writeI32(struct.contactPrices.size());
          for (MVPTBContactActivationPrice element : struct.contactPrices)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVPTBGetContactsPricesResponse struct = (MVPTBGetContactsPricesResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width of 1 must match the writer's. If bit 0 is clear, nothing more is read and
      // contactPrices keeps its previous value.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          int size = iprot.readI32();
          struct.contactPrices = new ArrayList<MVPTBContactActivationPrice>(size);
          MVPTBContactActivationPrice element;
          for (int i = 0; i < size; ++i)
          {
            element = new MVPTBContactActivationPrice();
            element.read(iprot);
            struct.contactPrices.add(element);
          }
        }
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(org.apache.thrift.TFieldIdEnum field) {
    switch ((_Fields) field) {
        case CONTACT_PRICES: return isSetContactPrices();
    }
    // Reached only for a constant without a case above, so a new field needs a case here and in
    // getFieldValue.
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(org.apache.thrift.TFieldIdEnum field) {
    switch ((_Fields) field) {
        case CONTACT_PRICES: return this.contactPrices;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(org.apache.thrift.TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The cast is unchecked, so a list holding other element types is accepted here and fails
        // only later, when an element is used as a price.
        case CONTACT_PRICES: this.contactPrices = (List<MVPTBContactActivationPrice>) value; break;
    }
  }

  @Override
  public void clear() {
    // Marks the list unset, so a later write leaves the field out and the tuple scheme writes its
    // bit as clear.
    this.contactPrices = null;
  }
}
