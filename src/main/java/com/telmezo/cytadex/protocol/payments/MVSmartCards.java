/*
 * Holds one optional list of MVSmartCard structs as an Apache Thrift TBase and moves it to and
 * from Thrift protocols. read and write look up a scheme factory in the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields ended by a STOP marker, and
 * the tuple scheme writes a one-bit presence set followed by untagged data. The list counts as set
 * whenever it is non-null, and equality, hashing, ordering, copying and both writers branch on
 * that test. Java serialization goes through the same Thrift path with a compact protocol, and the
 * _Fields enum and metaDataMap give generic by-id and by-name access to the one field.
 */
package com.telmezo.cytadex.protocol.payments;

import hashing.HashCodeBuilder;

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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TList;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVSmartCards implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Descriptor the standard scheme writes before the list: name registeredCards, list type, id 1.
   * The id must match case 1 in the readers and _Fields.REGISTERED_CARDS.
   */
  public static final org.apache.thrift.protocol.TField REGISTERED_CARDS_FIELD_DESC = new org.apache.thrift.protocol.TField("registeredCards", org.apache.thrift.protocol.TType.LIST, (short)1);

  /**
   * Maps a protocol's scheme class to the factory for the matching reader and writer; read and
   * write index it with getScheme(). Each factory call builds a new scheme object.
   */
  public static final HashMap<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVSmartCardsStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVSmartCardsTupleSchemeFactory());
  }

  /**
   * the list of registered cards
   */
  public List<MVSmartCard> registeredCards;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * the list of registered cards
     */
    REGISTERED_CARDS((short)1, "registeredCards");

    /**
     * Filled once by the static block below from each constant's field name, so findByName is a
     * plain map lookup that returns null for an unknown name.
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
      // Only id 1 is known; any other id returns null rather than throwing.
      switch(fieldId) {
        case 1: // REGISTERED_CARDS
          return REGISTERED_CARDS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null for an unknown id into IllegalArgumentException; for example, id 2 gives
      // "Field 2 doesn't exist!".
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

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Built as an EnumMap, then wrapped read-only, so metaDataMap cannot change after class
    // initialization. addStructMetaDataMap also registers it under MVSmartCards.class for lookup
    // by class.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.REGISTERED_CARDS, new org.apache.thrift.meta_data.FieldMetaData("registeredCards", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, MVSmartCard.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVSmartCards.class, metaDataMap);
  }

  public MVSmartCards() {
  }

  /**
   * Stores the given list reference without copying, so later changes to that list show through
   * this struct; null leaves the field unset.
   */
  public MVSmartCards(
    List<MVSmartCard> registeredCards)
  {
    this();
    this.registeredCards = registeredCards;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVSmartCards(MVSmartCards other) {
    // An unset source leaves the copy unset. Otherwise each element goes through MVSmartCard's
    // copy constructor into a new ArrayList of the same size, keeping element order.
    if (other.hasRegisteredCards()) {
      List<MVSmartCard> __this__registeredCards = new ArrayList<MVSmartCard>(other.registeredCards.size());
      for (MVSmartCard other_element : other.registeredCards) {
        __this__registeredCards.add(new MVSmartCard(other_element));
      }
      this.registeredCards = __this__registeredCards;
    }
  }

  /** Performs a deep copy of this struct. */
  @Override
  public final org.apache.thrift.TBase deepCopy() {
    return new MVSmartCards(this);
  }

  /** Returns true if field registeredCards is set (has been assigned a value) and false otherwise */
  public final boolean hasRegisteredCards() {
    // Presence means non-null only, so an empty list counts as set for equality, hashing, ordering
    // and what the writers emit.
    return this.registeredCards != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVSmartCards)
      return this.isEqualTo((MVSmartCards)that);
    return false;
  }

  public final boolean isEqualTo(MVSmartCards that) {
    if (that == null)
      return false;
    boolean this_present_registeredCards = hasRegisteredCards();
    boolean that_present_registeredCards = that.hasRegisteredCards();
    // Both unset is equal, and one set with one unset is unequal, so an empty list never equals an
    // unset field. When both are set, List.equals compares size and each element in order.
    if (this_present_registeredCards || that_present_registeredCards) {
      if (!(this_present_registeredCards && that_present_registeredCards))
        return false;
      if (!this.registeredCards.equals(that.registeredCards))
        return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // The presence flag is hashed first and the list only when set, mirroring the presence check
    // in isEqualTo.
    boolean present_registeredCards = hasRegisteredCards();
    builder.appendBoolean(present_registeredCards);
    if (present_registeredCards)
      builder.append(registeredCards);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // A non-MVSmartCards argument throws ClassCastException here. A subclass instance passes the
    // cast and is then ordered by class name before any field is compared.
    MVSmartCards other = (MVSmartCards) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset list sorts before any set list,
    // including an empty one.
    lastComparison = Boolean.valueOf(hasRegisteredCards()).compareTo(other.hasRegisteredCards());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasRegisteredCards()) {
      // TBaseHelper compares list sizes first and then elements in order; for example, a one-card
      // list sorts before a two-card list whatever the cards hold.
      lastComparison = TBaseHelper.compareTo(this.registeredCards, other.registeredCards);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /** Reads this struct from the given protocol. */
  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // The protocol's getScheme() picks the scheme class used as the key into schemes. Only
    // StandardScheme and TupleScheme are registered, so any other key gives null and this line
    // throws NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /** Writes this struct to the given protocol. */
  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Same scheme lookup as read. The chosen scheme fixes the wire layout, so the bytes must be
    // read back through a protocol with the same scheme.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVSmartCards(");

    sb.append("registeredCards:");
    if (this.registeredCards == null) {
      sb.append("null");
    } else {
      sb.append(this.registeredCards);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization goes through the Thrift writer write(), and a TException is rethrown as
   * IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // TCompactProtocol reports the standard scheme, so Java serialization writes the tagged
      // form.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Deserialization goes through the Thrift reader read(), with the same wrapping of TException as
   * IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run this class's constructors, so the field starts null and
      // stays unset unless the stream carries field 1.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVSmartCardsStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVSmartCardsStandardScheme();
    }
  }

  /**
   * Tagged layout: each field carries its id and type, so the reader can skip unknown or mistyped
   * fields, and an unset list is simply left out.
   */
  public static final class MVSmartCardsStandardScheme extends StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws org.apache.thrift.TException {
      MVSmartCards struct = (MVSmartCards) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The field loop ends only at a STOP field. Every field that is read must be followed by
        // the readFieldEnd() call at the bottom of the loop.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // REGISTERED_CARDS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                TList _list0 = iprot.readListBegin();
                // A new list replaces whatever the struct held, sized from the count in the list
                // header. If field 1 appears twice, the last occurrence wins.
                struct.registeredCards = new ArrayList<MVSmartCard>(_list0.size);
                for (int _i1 = 0; _i1 < _list0.size; ++_i1)
                {
                  MVSmartCard _elem2;
                  _elem2 = new MVSmartCard();
                  _elem2.read(iprot);
                  struct.registeredCards.add(_elem2);
                }
                iprot.readListEnd();
              }
            } else { 
              // Field 1 with a type other than LIST is skipped, not rejected, and registeredCards
              // keeps its previous value.
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped by their declared type, so extra fields in the input
            // do not stop the read.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws org.apache.thrift.TException {
      MVSmartCards struct = (MVSmartCards) base;

      oprot.writeStructBegin(null);
      // A null list writes no field at all, while an empty list writes field 1 with zero elements,
      // so a reader can tell unset from empty.
      if (struct.registeredCards != null) {
        oprot.writeFieldBegin(REGISTERED_CARDS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.registeredCards.size()));
          for (MVSmartCard _iter3 : struct.registeredCards)
          {
            _iter3.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // This STOP marker is what ends the field loop in read above.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVSmartCardsTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVSmartCardsTupleScheme();
    }
  }

  /**
   * Layout without ids or types: the reader learns what follows only from the presence bits, so
   * both sides must agree on the field list.
   */
  public static final class MVSmartCardsTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVSmartCards struct = (MVSmartCards) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether the list is set. writeBitSet with width 1 puts it in the header, and
      // the list data follows only when the bit is 1.
      BitSet optionals = new BitSet();
      if (struct.hasRegisteredCards()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.hasRegisteredCards()) {
        {
          // Only the count and the elements follow. An empty set list writes count 0 and reads
          // back as an empty set list.
          oprot.writeI32(struct.registeredCards.size());
          for (MVSmartCard _iter4 : struct.registeredCards)
          {
            _iter4.write(oprot);
          }
        }
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVSmartCards struct = (MVSmartCards) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the same one-bit header. When bit 0 is clear the struct is left untouched, so a
      // reused instance keeps any earlier list.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The count read here sizes the new list and bounds the loop, and MVSmartCard reads each
          // element through the same tuple protocol.
          int _size5 = iprot.readI32();
          struct.registeredCards = new ArrayList<MVSmartCard>(_size5);
          for (int _i6 = 0; _i6 < _size5; ++_i6)
          {
            MVSmartCard _elem7;
            _elem7 = new MVSmartCard();
            _elem7.read(iprot);
            struct.registeredCards.add(_elem7);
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
  public boolean isSet(TFieldIdEnum field) {
    // A null argument throws NullPointerException at this switch. The throw below is reached only
    // by a constant with no case here.
    switch ((_Fields) field) {
        case REGISTERED_CARDS: return this.registeredCards != null;
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case REGISTERED_CARDS: return this.registeredCards;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The value is cast without checking its element type. A non-List value throws
        // ClassCastException, and null makes the field unset.
        case REGISTERED_CARDS: this.registeredCards = (List<MVSmartCard>) value; break;
    }
  }

  @Override
  public void clear() {
    // Setting the field to null returns the struct to the unset state the no-argument constructor
    // leaves.
    this.registeredCards = null;
  }
}
