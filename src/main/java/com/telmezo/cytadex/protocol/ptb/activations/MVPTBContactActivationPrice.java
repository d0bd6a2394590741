/*
 * Holds a contact paired with an optional activation price and converts it to and from Thrift wire
 * formats. Reading and writing pick a scheme by the protocol's scheme class: the standard scheme
 * writes tagged fields ended by a stop marker, and the tuple scheme writes a two-bit presence mask
 * followed by the fields that are set. Java serialization goes through the same path, using
 * Thrift's compact protocol. A field counts as set exactly when it is non-null, so equality,
 * ordering, hashing, copying and both schemes all test presence first.
 */
package com.telmezo.cytadex.protocol.ptb.activations;

import com.telmezo.cytadex.protocol.paymentaccountcontacts.MVPaymentAccountContact;


import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;

public class MVPTBContactActivationPrice implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Both descriptors carry type 12, which is Thrift's struct type, with field ids 1 and 2. The
   * standard scheme writes them as the field headers.
   */
  public static final TField CONTACT_FIELD_DESC = new TField("contact", (byte)12, (short)1);
  public static final TField ACTIVATION_PRICE_FIELD_DESC = new TField("activationPrice", (byte)12, (short)2);

  public MVPaymentAccountContact contact;
  public MVPTBActivationPrice activationPrice;

  /**
   * Filled in the static block near the end of the class, once the _Fields constants exist.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  /**
   * Keyed by scheme class. read and write look up the entry for the protocol's getScheme() and ask
   * that factory for a fresh scheme instance.
   */
  public static final HashMap SCHEME_FACTORIES = new HashMap();

  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
  }

  private _Fields[] optionals = new _Fields[] {_Fields.ACTIVATION_PRICE};

  /**
   * Links each field's Thrift id and its wire name to one constant, so lookups work by either key.
   */
  public static enum _Fields implements TFieldIdEnum
  {
    CONTACT((short) 1, "contact"), 
    ACTIVATION_PRICE((short) 2, "activationPrice");

    private static final Map<String, _Fields> byName = new HashMap();

    static {
      // Fills the name index once, when the class loads, with every constant.
      Iterator localIterator = EnumSet.allOf(_Fields.class).iterator(); _Fields field;
      while (localIterator.hasNext()) {
        field = (_Fields)localIterator.next();
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for any id other than 1 or 2. fieldForId relies on this, and
     * findByThriftIdOrThrow turns the null into an IllegalArgumentException.
     */
    public static _Fields findByThriftId(int fieldId)
    {
      switch (fieldId) {
      case 1:
        return CONTACT;
      case 2:
        return ACTIVATION_PRICE;
      }
      return null;
    }

    public static _Fields findByThriftIdOrThrow(int fieldId)
    {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name)
    {
      return (_Fields)byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName)
    {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId()
    {
      return this._thriftId;
    }

    public String getFieldName()
    {
      return this._fieldName;
    }
  }

  public MVPTBContactActivationPrice()
  {
  }

  public MVPTBContactActivationPrice(MVPaymentAccountContact contact)
  {
    this();
    this.contact = contact;
  }

  /**
   * Passes each set field to its own type's copy constructor and leaves unset fields null.
   * deepCopy is built on this constructor.
   */
  public MVPTBContactActivationPrice(MVPTBContactActivationPrice other)
  {
    if (other.isSetContact()) {
      this.contact = new MVPaymentAccountContact(other.contact);
    }
    if (other.isSetActivationPrice()) {
      this.activationPrice = new MVPTBActivationPrice(other.activationPrice);
    }
  }

  @Override
  public final TBase deepCopy()
  {
    return new MVPTBContactActivationPrice(this);
  }

  public final boolean isSetActivationPrice() {
    return this.activationPrice != null;
  }

  public final boolean isSetContact() {
    return this.contact != null;
  }

  @Override
  public final void write(TProtocol oprot) throws TException
  {
    ((org.apache.thrift.scheme.SchemeFactory)SCHEME_FACTORIES.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * Java deserialization reads the whole struct through Thrift's compact protocol on the raw
   * stream. Any TException is wrapped in an IOException, so callers see a normal I/O failure.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  @Override
  public final void read(TProtocol iprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory)SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  /**
   * Compares the contacts first and the activation prices second. For each field, an unset value
   * sorts before a set one because false orders below true. For example, a price-less instance is
   * less than an otherwise equal instance that has a price. The nested compareTo runs only when
   * both sides are set.
   */
  @Override
  public final int compareTo(Object o) {
    MVPTBContactActivationPrice other = (MVPTBContactActivationPrice) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetContact()).compareTo(Boolean.valueOf(other.isSetContact()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContact()) {
      lastComparison = this.contact.compareTo(other.contact);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetActivationPrice()).compareTo(Boolean.valueOf(other.isSetActivationPrice()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActivationPrice()) {
      lastComparison = this.activationPrice.compareTo(other.activationPrice);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * A field that is unset on both sides counts as equal. If it is set on only one side, the result
   * is false, even when the other field matches.
   */
  @Override
  public final boolean equals(Object that)
  {
    if (that == null)
      return false;
    if ((that instanceof MVPTBContactActivationPrice)) {
      MVPTBContactActivationPrice other = (MVPTBContactActivationPrice)that;

      boolean this_present_contact = isSetContact();
      boolean that_present_contact = other.isSetContact();
      if ((this_present_contact) || (that_present_contact)) {
        if ((!this_present_contact) || (!that_present_contact)) {
          return false;
        }
        if (!this.contact.equals(other.contact)) {
          return false;
        }
      }
      boolean this_present_activationPrice = isSetActivationPrice();
      boolean that_present_activationPrice = other.isSetActivationPrice();
      if ((this_present_activationPrice) || (that_present_activationPrice)) {
        if ((!this_present_activationPrice) || (!that_present_activationPrice)) {
          return false;
        }
        if (!this.activationPrice.equals(other.activationPrice)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Appends each presence flag before its value, mirroring equals, where presence is checked
   * before the values.
   */
  @Override
  public final int hashCode()
  {
    hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();

    boolean present_contact = isSetContact();
    builder.append(present_contact);
    if (present_contact) {
      builder.append(this.contact);
    }

    boolean present_activationPrice = isSetActivationPrice();
    builder.append(present_activationPrice);
    if (present_activationPrice) {
      builder.append(this.activationPrice);
    }

    return builder.total;
  }

  /**
   * The contact is always printed, as "null" when unset. The activation price part appears only
   * when it is set, so an empty instance prints MVPTBContactActivationPrice(contact:null).
   */
  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder("MVPTBContactActivationPrice(");
    sb.append("contact:");
    if (this.contact == null)
      sb.append("null");
    else {
      sb.append(this.contact);
    }

    if (isSetActivationPrice()) {
      sb.append(", ");
      sb.append("activationPrice:");
      if (this.activationPrice == null)
        sb.append("null");
      else {
        sb.append(this.activationPrice);
      }

    }

    sb.append(")");
    return sb.toString();
  }

  static
  {
    // In Thrift's requirement codes, 3 marks the contact as a default field and 2 marks the
    // activation price as optional.
    Map tmpMap = new EnumMap(_Fields.class);
    tmpMap.put(_Fields.CONTACT, new FieldMetaData("contact", (byte)3, new StructMetaData((byte) 12, MVPaymentAccountContact.class)));
    tmpMap.put(_Fields.ACTIVATION_PRICE, new FieldMetaData("activationPrice", (byte)2, new StructMetaData((byte) 12, MVPTBActivationPrice.class)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map with Thrift's global metadata registry, so the field descriptions can be
    // looked up by class.
    FieldMetaData.addStructMetaDataMap(MVPTBContactActivationPrice.class, metaDataMap);
  }

  /**
   * Writes no field ids or types. Reader and writer must therefore agree on both the bit positions
   * and the order of the fields that follow.
   */
  public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme
  {
    @Override
    public final void write(TProtocol prot, TBase base)
      throws TException
    {
      MVPTBContactActivationPrice struct = (MVPTBContactActivationPrice)base;
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 marks the contact, bit 1 the activation price.
      BitSet optionals = new BitSet();
      if (struct.isSetContact()) {
        optionals.set(0);
      }
      if (struct.isSetActivationPrice()) {
        optionals.set(1);
      }
      // Exactly two bits are written. The reader reads the same two bits back in read below.
      oprot.writeBitSet(optionals, 2);
      // The contact goes before the price to match read's order. With only a price set, the mask
      // is {1} and just the price struct follows.
      if (struct.isSetContact()) {
        struct.contact.write(oprot);
      }
      if (struct.isSetActivationPrice())
        struct.activationPrice.write(oprot);
    }

    @Override
    public final void read(TProtocol prot, TBase base)
      throws TException
    {
      MVPTBContactActivationPrice struct = (MVPTBContactActivationPrice)base;
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Each set bit causes a fresh nested struct to be built and filled from the stream. A clear
      // bit leaves that field untouched.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.contact = new MVPaymentAccountContact();
        struct.contact.read(iprot);
      }
      if (incoming.get(1)) {
        struct.activationPrice = new MVPTBActivationPrice();
        struct.activationPrice.read(iprot);
      }
    }
  }

  public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme
  {
    @Override
    public final void read(TProtocol iprot, TBase base)
      throws TException
    {
      MVPTBContactActivationPrice struct = (MVPTBContactActivationPrice)base;
      iprot.readStructBegin();
      // Reads field headers until the stop marker, type 0. Fields may arrive in any order.
      while (true) {
        TField schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        // Any unknown id, or a known id with a type other than struct, is skipped rather than
        // rejected, so data from other schema versions still reads.
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 12) {
            struct.contact = new MVPaymentAccountContact();
            struct.contact.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == 12) {
            struct.activationPrice = new MVPTBActivationPrice();
            struct.activationPrice.read(iprot);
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

      // Only the activation price is validated, and only after the whole struct has been read.
      if (struct.activationPrice != null)
        struct.activationPrice.validate();
    }

    @Override
    public final void write(TProtocol oprot, TBase base)
      throws TException
    {
      MVPTBContactActivationPrice struct = (MVPTBContactActivationPrice)base;
      // Validation runs before writeStructBegin, so a failing price leaves nothing of this struct
      // on the protocol.
      if (struct.activationPrice != null) {
        struct.activationPrice.validate();
      }
      oprot.writeStructBegin(null);
      // A null field is left out entirely rather than written as an empty value.
      if (struct.contact != null) {
        oprot.writeFieldBegin(MVPTBContactActivationPrice.CONTACT_FIELD_DESC);
        struct.contact.write(oprot);
        oprot.writeFieldEnd();
      }
      if ((struct.activationPrice != null) && (struct.isSetActivationPrice())) {
        oprot.writeFieldBegin(MVPTBContactActivationPrice.ACTIVATION_PRICE_FIELD_DESC);
        struct.activationPrice.write(oprot);
        oprot.writeFieldEnd();
      }
      // Emits the stop marker that ends the read loop on the other side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static final class TupleSchemeFactory
    implements org.apache.thrift.scheme.SchemeFactory
  {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme()
    {
      return new MVPTBContactActivationPrice.TupleScheme();
    }
  }

  public static final class StandardSchemeFactory
    implements org.apache.thrift.scheme.SchemeFactory
  {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme()
    {
      return new MVPTBContactActivationPrice.StandardScheme();
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case CONTACT: return isSetContact();
        case ACTIVATION_PRICE: return isSetActivationPrice();
    }
    // Reached only for a field constant that the switch does not handle.
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case CONTACT: return this.contact;
        case ACTIVATION_PRICE: return this.activationPrice;
    }
    throw new IllegalStateException();
  }

  /**
   * The value is cast to the field's own type, so a value of another type throws
   * ClassCastException. Passing null unsets the field.
   */
  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        case CONTACT: this.contact = (MVPaymentAccountContact) value; break;
        case ACTIVATION_PRICE: this.activationPrice = (MVPTBActivationPrice) value; break;
    }
  }

  @Override
  public void clear() {
    // After this, both isSet checks return false, and both schemes write no fields.
    this.contact = null;
    this.activationPrice = null;
  }
}
