/*
 * Holds a passenger count and an optional list of contact price entries, and moves them through
 * Thrift protocols and Java serialization. The standard scheme tags each field with an id and
 * type, while the tuple scheme writes a two-bit presence mask and then the values in a fixed
 * order. The static schemes map picks the scheme from the protocol in read and write, and
 * writeObject and readObject route Java serialization through the compact protocol. Whether the
 * count is set lives in a bit of __isset_bitfield, while the list counts as set whenever it is
 * non-null.
 */
package com.telmezo.cytadex.protocol.ptb.activations;


import org.apache.thrift.EncodingUtils;

import hashing.HashCodeBuilder;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPTBFinishTrainEstimatedPricePassengersInfo implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Field id 1 with Thrift type 8 (i32) and field id 2 with type 15 (list); the standard scheme
   * writes these and expects the same id and type pairs on read.
   */
  public static final TField NUMBER_OF_PASSENGERS_FIELD_DESC = new TField("numberOfPassengers", (byte)8, (short)1);
  public static final TField CONTACTS_FIELD_DESC = new TField("contacts", (byte)15, (short)2);

  /**
   * Keyed by scheme class, so read and write can look up the factory from iprot.getScheme() or
   * oprot.getScheme(); a protocol reporting an unregistered scheme class would get null here.
   */
  public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<Class<?>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVPTBFinishTrainEstimatedPricePassengersInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVPTBFinishTrainEstimatedPricePassengersInfoTupleSchemeFactory());
  }

  /**
   * A primitive int cannot be null, so whether it was assigned is tracked separately in bit 0 of
   * __isset_bitfield.
   */
  public int numberOfPassengers;
  /**
   * Presence of this field is simply contacts != null; there is no bit for it.
   */
  public List<MVPTBContactActivationPrice> contacts; // optional

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    NUMBER_OF_PASSENGERS((short)1, "numberOfPassengers"),
    CONTACTS((short)2, "contacts");

    /**
     * Filled once in the static block below from every constant, so findByName works for
     * "numberOfPassengers" and "contacts" and returns null for anything else.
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
      // Ids match the TField descriptors above; unknown ids such as 3 return null instead of
      // throwing, which the OrThrow variant turns into an exception.
      switch(fieldId) {
        case 1: // NUMBER_OF_PASSENGERS
          return NUMBER_OF_PASSENGERS;
        case 2: // CONTACTS
          return CONTACTS;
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
  private static final int __NUMBEROFPASSENGERS_ISSET_ID = 0;
  /**
   * Only bit 0 (__NUMBEROFPASSENGERS_ISSET_ID) is used; clear and readObject reset it to 0.
   */
  private byte __isset_bitfield = 0;
  private _Fields optionals[] = {_Fields.CONTACTS};
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement byte 3 marks the count as a default field and byte 2 marks contacts as optional,
    // and the list metadata records struct elements (type 12) of MVPTBContactActivationPrice.
    tmpMap.put(_Fields.NUMBER_OF_PASSENGERS, new FieldMetaData("numberOfPassengers", (byte)3, 
        new FieldValueMetaData((byte)8, false)));
    tmpMap.put(_Fields.CONTACTS, new FieldMetaData("contacts", (byte)2, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, MVPTBContactActivationPrice.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map globally under the class, so generic Thrift code can find field metadata
    // without an instance.
    FieldMetaData.addStructMetaDataMap(MVPTBFinishTrainEstimatedPricePassengersInfo.class, metaDataMap);
  }

  public MVPTBFinishTrainEstimatedPricePassengersInfo() {
  }

  public MVPTBFinishTrainEstimatedPricePassengersInfo(
    int numberOfPassengers)
  {
    this();
    this.numberOfPassengers = numberOfPassengers;
    // Marks the count as set, so this constructor with 0 differs from the no-arg constructor in
    // isSetNumberOfPassengers and compareTo.
    setNumberOfPassengersIsSet();
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVPTBFinishTrainEstimatedPricePassengersInfo(MVPTBFinishTrainEstimatedPricePassengersInfo other) {
    // Copying the bitfield carries over whether the count was set; each contact goes through
    // MVPTBContactActivationPrice's copy constructor into a new list, so the two structs never
    // share the list object.
    __isset_bitfield = other.__isset_bitfield;
    this.numberOfPassengers = other.numberOfPassengers;
    if (other.isSetContacts()) {
      List<MVPTBContactActivationPrice> contactsCopy = new ArrayList<MVPTBContactActivationPrice>(other.contacts.size());
      for (MVPTBContactActivationPrice otherElement : other.contacts) {
        contactsCopy.add(new MVPTBContactActivationPrice(otherElement));
      }
      this.contacts = contactsCopy;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVPTBFinishTrainEstimatedPricePassengersInfo(this);
  }

  /** Returns true if field numberOfPassengers is set (has been assigned a value) and false otherwise */
  public final boolean isSetNumberOfPassengers() {
    return EncodingUtils.testBit(__isset_bitfield, __NUMBEROFPASSENGERS_ISSET_ID);
  }

  public final void setNumberOfPassengersIsSet() {
    __isset_bitfield = (byte)EncodingUtils.setBit(__isset_bitfield, __NUMBEROFPASSENGERS_ISSET_ID, true);
  }

  /** Returns true if field contacts is set (has been assigned a value) and false otherwise */
  public final boolean isSetContacts() {
    return this.contacts != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVPTBFinishTrainEstimatedPricePassengersInfo)
      return this.deepEquals((MVPTBFinishTrainEstimatedPricePassengersInfo)that);
    return false;
  }

  public final boolean deepEquals(MVPTBFinishTrainEstimatedPricePassengersInfo that) {
    if (that == null)
      return false;

    // The count is compared whether or not its set bit is on, so an unset 0 equals an explicitly
    // set 0 here.
    if (this.numberOfPassengers != that.numberOfPassengers)
      return false;

    boolean this_present_contacts = this.isSetContacts();
    boolean that_present_contacts = that.isSetContacts();
    // Contacts match when both are null, or both are non-null and equal by List.equals, which
    // falls back on the elements' equals.
    if (this_present_contacts || that_present_contacts) {
      if (!(this_present_contacts && that_present_contacts))
        return false;
      if (!this.contacts.equals(that.contacts))
        return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Mirrors deepEquals: the count always, then a presence flag, then the list only when present,
    // so equal structs feed the builder the same values.
    HashCodeBuilder builder = new HashCodeBuilder().append(true);

    builder.append(numberOfPassengers);

    boolean present_contacts = isSetContacts();
    builder.append(present_contacts);
    if (present_contacts)
      builder.append(contacts);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast throws ClassCastException for an object of another type, and a null argument throws
    // NullPointerException on getClass.
    MVPTBFinishTrainEstimatedPricePassengersInfo other = (MVPTBFinishTrainEstimatedPricePassengersInfo) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one because Boolean false compares below true; for
    // example, an instance with only the count set precedes one with the same count and a contacts
    // list.
    lastComparison = Boolean.valueOf(isSetNumberOfPassengers()).compareTo(other.isSetNumberOfPassengers());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNumberOfPassengers()) {
      lastComparison = TBaseHelper.compareTo(this.numberOfPassengers, other.numberOfPassengers);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContacts()).compareTo(other.isSetContacts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContacts()) {
      lastComparison = TBaseHelper.compareTo(this.contacts, other.contacts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct with the scheme registered for the protocol's scheme class.
  @Override
  public final void read(TProtocol iprot) throws TException {
    // A TTupleProtocol reports TupleScheme and gets the compact tuple layout; other protocols
    // report StandardScheme and get the tagged-field layout.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct with the scheme registered for the protocol's scheme class.
  @Override
  public final void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /** Called by the generated structs that hold the passengers info; nothing to check. */
  public void validate() throws TException {
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVPTBFinishTrainEstimatedPricePassengersInfo(");
    boolean first = true;

    // The count is always printed, contacts only when non-null, for example
    // "MVPTBFinishTrainEstimatedPricePassengersInfo(numberOfPassengers:2, contacts:[...])".
    sb.append("numberOfPassengers:");
    sb.append(this.numberOfPassengers);
    first = false;
    if (isSetContacts()) {
      if (!first) sb.append(", ");
      sb.append("contacts:");
      if (this.contacts == null) {
        sb.append("null");
      } else {
        sb.append(this.contacts);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization is replaced by the compact protocol over the stream, and TException is
   * wrapped because writeObject may only throw IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
      __isset_bitfield = 0;
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  public static final class MVPTBFinishTrainEstimatedPricePassengersInfoStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVPTBFinishTrainEstimatedPricePassengersInfoStandardScheme();
    }
  }

  public static final class MVPTBFinishTrainEstimatedPricePassengersInfoStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      // Reads tagged fields until a field of type 0 (stop); ids it does not know and known ids
      // arriving with the wrong type are skipped, so extra fields in the data do not break the
      // read.
      MVPTBFinishTrainEstimatedPricePassengersInfo struct = (MVPTBFinishTrainEstimatedPricePassengersInfo) base;
      TField schemeField;
      iprot.readStructBegin(); // struct begin
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // stop
          break;
        }
        switch (schemeField.id) {
          case 1: // NUMBER_OF_PASSENGERS
            if (schemeField.type == 8) { // i32
              struct.numberOfPassengers = iprot.readI32();
              struct.setNumberOfPassengersIsSet();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONTACTS
            if (schemeField.type == 15) { // list
              TList list = iprot.readListBegin();
              // The list size announced in the data sets the initial capacity, and a new list
              // replaces any contacts the struct held before.
              struct.contacts = new ArrayList<MVPTBContactActivationPrice>(list.size);
              MVPTBContactActivationPrice element;
              for (int i = 0; i < list.size; ++i)
              {
                element = new MVPTBContactActivationPrice();
                element.read(iprot);
                struct.contacts.add(element);
              }
              iprot.readListEnd(); // list end
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd(); // field end
      }
      iprot.readStructEnd(); // struct end
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVPTBFinishTrainEstimatedPricePassengersInfo struct = (MVPTBFinishTrainEstimatedPricePassengersInfo) base;

      oprot.writeStructBegin(null); // struct begin
      // The count is written unconditionally, even when its set bit is clear, so the reader always
      // marks it set.
      oprot.writeFieldBegin(NUMBER_OF_PASSENGERS_FIELD_DESC);
      oprot.writeI32(struct.numberOfPassengers);
      oprot.writeFieldEnd(); // field end
      if (struct.contacts != null) {
        if (struct.isSetContacts()) {
          oprot.writeFieldBegin(CONTACTS_FIELD_DESC);
          // Element type 12 (struct) is declared before writing each entry with its own write.
          oprot.writeListBegin(new TList((byte)12, struct.contacts.size()));
          for (MVPTBContactActivationPrice price : struct.contacts)
          {
            price.write(oprot);
          }
          oprot.writeListEnd(); // list end
          oprot.writeFieldEnd(); // field end
        }
      }
      oprot.writeFieldStop(); // field stop
      oprot.writeStructEnd(); // struct end
    }

  }

  public static final class MVPTBFinishTrainEstimatedPricePassengersInfoTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVPTBFinishTrainEstimatedPricePassengersInfoTupleScheme();
    }
  }

  public static final class MVPTBFinishTrainEstimatedPricePassengersInfoTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVPTBFinishTrainEstimatedPricePassengersInfo struct = (MVPTBFinishTrainEstimatedPricePassengersInfo) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the count and bit 1 the contacts, and values follow in that same order; for a
      // set count of 3 with null contacts, the mask holds only bit 0 and a single i32 of 3
      // follows.
      BitSet optionals = new BitSet();
      if (struct.isSetNumberOfPassengers()) {
        optionals.set(0);
      }
      if (struct.isSetContacts()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetNumberOfPassengers()) {
        oprot.writeI32(struct.numberOfPassengers);
      }
      if (struct.isSetContacts()) {
        oprot.writeI32(struct.contacts.size());
        for (MVPTBContactActivationPrice price : struct.contacts)
        {
          price.write(oprot);
        }
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVPTBFinishTrainEstimatedPricePassengersInfo struct = (MVPTBFinishTrainEstimatedPricePassengersInfo) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must mirror write exactly: two mask bits, then the count, then the list size and elements,
      // because the tuple format carries no field ids to resync on.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.numberOfPassengers = iprot.readI32();
        struct.setNumberOfPassengersIsSet();
      }
      if (incoming.get(1)) {
        // The element count is a bare i32 read from the stream and is used directly as the list
        // capacity and loop bound.
        int size = iprot.readI32();
        struct.contacts = new ArrayList<MVPTBContactActivationPrice>(size);
        MVPTBContactActivationPrice element;
        for (int i = 0; i < size; ++i)
        {
          element = new MVPTBContactActivationPrice();
          element.read(iprot);
          struct.contacts.add(element);
        }
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Delegates to the id switch, so unknown ids give null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // Both constants are handled, so the exception after the switch is reached only if another
    // value appears.
    switch ((_Fields) field) {
        case NUMBER_OF_PASSENGERS: return isSetNumberOfPassengers();
        case CONTACTS: return isSetContacts();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        // The int is returned boxed as an Integer.
        case NUMBER_OF_PASSENGERS: return this.numberOfPassengers;
        case CONTACTS: return this.contacts;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The value is unboxed from Integer, so passing null throws NullPointerException; a
        // successful set also turns on the set bit, while contacts becomes set simply by being
        // non-null.
        case NUMBER_OF_PASSENGERS: this.numberOfPassengers = (Integer) value; setNumberOfPassengersIsSet(); break;
        case CONTACTS: this.contacts = (List<MVPTBContactActivationPrice>) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns to the no-arg constructor's state: count 0 and unset, contacts absent.
    this.numberOfPassengers = 0;
    this.contacts = null;
    this.__isset_bitfield = 0;
  }
}
