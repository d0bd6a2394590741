/*
 * Holds a Thrift request with an intent struct and a list of contact id strings, and moves it to
 * and from the wire. Callers fill the public fields directly or through the constructors. read and
 * write look up a scheme factory by the protocol's scheme class and pass the struct to one of two
 * encoders. The standard scheme tags each field with its id and type; the compact tuple scheme
 * writes no tags, so both ends must use the same one. A field counts as set exactly when it is
 * non-null, and the copy constructor, equals, hashCode, compareTo and both schemes all branch on
 * that test, while _Fields and metaDataMap serve Thrift's generic access through fieldForId,
 * isSet, getFieldValue and setFieldValue.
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

public class MVPTBGetContactsPricesRequest implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * The standard scheme writes these descriptors before each value, and readers match fields on
   * the ids 1 and 2, so changing an id breaks exchange with existing peers. In Thrift's type
   * codes, 12 marks a struct and 15 a list.
   */
  public static final org.apache.thrift.protocol.TField INTENT_FIELD_DESC = new org.apache.thrift.protocol.TField("intent", (byte) 12, (short)1);
  public static final org.apache.thrift.protocol.TField CONTACT_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("contactIds", (byte) 15, (short)2);

  /**
   * Keyed by scheme class so read and write can pick an encoder from TProtocol.getScheme(). The
   * static block fills it once, and after that it is only read.
   */
  public static final HashMap<Class<?>, SchemeFactory> schemes = new HashMap<Class<?>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MVPTBGetContactsPricesRequestStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVPTBGetContactsPricesRequestTupleSchemeFactory());
  }

  /**
   * Both fields are public and nullable, and null means unset; no separate set flags are kept.
   */
  public MVPTBGetPricesIntent intent;
  public List<String> contactIds;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    INTENT((short)1, "intent"),
    CONTACT_IDS((short)2, "contactIds");

    /**
     * Name lookup table filled from every constant when the enum initializes. findByName returns
     * null for any name not spelled exactly as given here.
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
      // Maps wire ids to constants: id 2 gives CONTACT_IDS, and id 3 gives null.
      switch(fieldId) {
        case 1: // INTENT
          return INTENT;
        case 2: // CONTACT_IDS
          return CONTACT_IDS;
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
    // Requirement level 3 is Thrift's default, so neither field is marked required. The list entry
    // records string elements (type 11), with the false flag marking them as not binary.
    tmpMap.put(_Fields.INTENT, new org.apache.thrift.meta_data.FieldMetaData("intent", (byte) 3, 
        new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVPTBGetPricesIntent.class)));
    tmpMap.put(_Fields.CONTACT_IDS, new org.apache.thrift.meta_data.FieldMetaData("contactIds", (byte) 3, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11, false))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so Thrift's metadata lookup by class can find these field
    // descriptions.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVPTBGetContactsPricesRequest.class, metaDataMap);
  }

  public MVPTBGetContactsPricesRequest() {
  }

  /**
   * Stores the given references as they are, so this object shares the caller's list and sees any
   * later changes made to it.
   */
  public MVPTBGetContactsPricesRequest(
    MVPTBGetPricesIntent intent,
    List<String> contactIds)
  {
    this();
    this.intent = intent;
    this.contactIds = contactIds;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVPTBGetContactsPricesRequest(MVPTBGetContactsPricesRequest other) {
    // The intent is copied through its own copy constructor and the ids into a fresh ArrayList, so
    // changing either object's fields or list leaves the other alone. The String elements are
    // shared, which is harmless because strings are immutable, and unset fields stay null.
    if (other.isSetIntent()) {
      this.intent = new MVPTBGetPricesIntent(other.intent);
    }
    if (other.isSetContactIds()) {
      List<String> __this__contactIds = new ArrayList<String>(other.contactIds);
      this.contactIds = __this__contactIds;
    }
  }

  @Override
  public final org.apache.thrift.TBase deepCopy() {
    return new MVPTBGetContactsPricesRequest(this);
  }

  /** Returns true if field intent is set (has been assigned a value) and false otherwise */
  public final boolean isSetIntent() {
    return this.intent != null;
  }

  /** Returns true if field contactIds is set (has been assigned a value) and false otherwise */
  public final boolean isSetContactIds() {
    return this.contactIds != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVPTBGetContactsPricesRequest) {
      MVPTBGetContactsPricesRequest other = (MVPTBGetContactsPricesRequest)that;

      boolean this_present_intent = true && this.isSetIntent();
      boolean that_present_intent = true && other.isSetIntent();
      // Two unset fields count as equal, and one set with one unset does not. Only when both are
      // set are the values compared; the list uses List.equals, so order and duplicates matter.
      if (this_present_intent || that_present_intent) {
        if (!(this_present_intent && that_present_intent))
          return false;
        if (!this.intent.equals(other.intent))
          return false;
      }

      boolean this_present_contactIds = true && this.isSetContactIds();
      boolean that_present_contactIds = true && other.isSetContactIds();
      if (this_present_contactIds || that_present_contactIds) {
        if (!(this_present_contactIds && that_present_contactIds))
          return false;
        if (!this.contactIds.equals(other.contactIds))
          return false;
      }

      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_intent = true && (isSetIntent());
    // The presence flag goes in before the value, so a set field and an unset one contribute
    // differently, which matches how equals separates them.
    builder.append(present_intent);
    if (present_intent)
      builder.append(intent);

    boolean present_contactIds = true && (isSetContactIds());
    builder.append(present_contactIds);
    if (present_contactIds)
      builder.append(contactIds);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVPTBGetContactsPricesRequest other = (MVPTBGetContactsPricesRequest) o;
    // An instance of a subclass is ordered against this class by class name, not by field values.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because Boolean false compares below true. Values are compared only
    // when both sides are set, and the first field that differs decides the result.
    lastComparison = Boolean.valueOf(isSetIntent()).compareTo(other.isSetIntent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIntent()) {
      lastComparison = this.intent.compareTo(other.intent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetContactIds()).compareTo(other.isSetContactIds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContactIds()) {
      // TBaseHelper compares lists by size first and then element by element, so ["z"] sorts
      // before ["a","b"].
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.contactIds, other.contactIds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // A TTupleProtocol reports TupleScheme and other protocols report StandardScheme. The factory
    // builds a new scheme object on each call.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVPTBGetContactsPricesRequest(");

    sb.append("intent:");
    if (this.intent == null) {
      sb.append("null");
    } else {
      sb.append(this.intent);
    }
    sb.append(", ");
    sb.append("contactIds:");
    if (this.contactIds == null) {
      sb.append("null");
    } else {
      sb.append(this.contactIds);
    }
    sb.append(")");
    return sb.toString();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the Thrift compact encoding instead of the default field layout.
      // Any TException is wrapped in the IOException that ObjectOutputStream expects.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Mirrors writeObject by reading the compact encoding back through the standard scheme, so
      // the two must stay paired.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVPTBGetContactsPricesRequestStandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPTBGetContactsPricesRequestStandardScheme();
    }
  }

  public static final class MVPTBGetContactsPricesRequestStandardScheme extends StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVPTBGetContactsPricesRequest struct = (MVPTBGetContactsPricesRequest) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // Field headers are read until the stop marker of type 0, and fields may arrive in any
        // order. Nothing is cleared first, so a field missing from the input keeps whatever value
        // the object already held.
        if (schemeField.type == 0) { 
          break;
        }
        // An unknown id, or a known id with an unexpected type, is skipped rather than rejected,
        // so messages from peers with extra fields still decode.
        switch (schemeField.id) {
          case 1: // INTENT
            if (schemeField.type == 12) {
              struct.intent = new MVPTBGetPricesIntent();
              struct.intent.read(iprot);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONTACT_IDS
            if (schemeField.type == 15) {
              {
                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                // The list is presized from the count in the list header, and the strings are
                // appended in wire order, keeping duplicates.
                struct.contactIds = new ArrayList<String>(list.size);
                String element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = iprot.readString();
                  struct.contactIds.add(element);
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
      MVPTBGetContactsPricesRequest struct = (MVPTBGetContactsPricesRequest) base;
      oprot.writeStructBegin(null);
      // Null fields are left out of the output, so a reader decoding into a new object leaves them
      // null.
      if (struct.intent != null) {
        oprot.writeFieldBegin(INTENT_FIELD_DESC);
        struct.intent.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.contactIds != null) {
        oprot.writeFieldBegin(CONTACT_IDS_FIELD_DESC);
        {
          oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 11, struct.contactIds.size()));
          for (String element : struct.contactIds)
          {
            oprot.writeString(element);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the struct; the standard reader's loop needs it to exit.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVPTBGetContactsPricesRequestTupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPTBGetContactsPricesRequestTupleScheme();
    }
  }

  public static final class MVPTBGetContactsPricesRequestTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVPTBGetContactsPricesRequest struct = (MVPTBGetContactsPricesRequest) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags intent and bit 1 flags contactIds. With only contactIds set the bits are {1},
      // written in a width of 2.
      BitSet optionals = new BitSet();
      if (struct.isSetIntent()) {
        optionals.set(0);
      }
      if (struct.isSetContactIds()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // After the bit set, the values follow in fixed field order with no ids or type tags, so
      // writer and reader must agree on exactly these fields in this order.
      if (struct.isSetIntent()) {
        struct.intent.write(oprot);
      }
      if (struct.isSetContactIds()) {
        {
          oprot.writeI32(struct.contactIds.size());
          for (String element : struct.contactIds)
          {
            oprot.writeString(element);
          }
        }
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVPTBGetContactsPricesRequest struct = (MVPTBGetContactsPricesRequest) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width of 2 must match the writer's. With bits {1}, intent is left untouched, and a
      // count followed by that many strings is read into a new contactIds list.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.intent = new MVPTBGetPricesIntent();
        struct.intent.read(iprot);
      }
      if (incoming.get(1)) {
        {
          // Here a plain int count comes before the strings, not the list header the standard
          // scheme uses.
          int size = iprot.readI32();
          struct.contactIds = new ArrayList<String>(size);
          String element;
          for (int i = 0; i < size; ++i)
          {
            element = iprot.readString();
            struct.contactIds.add(element);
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
        case INTENT: return isSetIntent();
        case CONTACT_IDS: return isSetContactIds();
    }
    // Reached only for a constant that has no case above, so a field added to _Fields also needs a
    // case here.
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(org.apache.thrift.TFieldIdEnum field) {
    switch ((_Fields) field) {
        case INTENT: return this.intent;
        case CONTACT_IDS: return this.contactIds;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(org.apache.thrift.TFieldIdEnum field, Object value) {
    // The value is cast unchecked to the field's type. A constant with no case is silently
    // ignored, unlike isSet and getFieldValue, which throw.
    switch ((_Fields) field) {
        case INTENT: this.intent = (MVPTBGetPricesIntent) value; break;
        case CONTACT_IDS: this.contactIds = (List<String>) value; break;
    }
  }

  @Override
  public void clear() {
    // Both fields become unset, so a later write emits neither.
    this.intent = null;
    this.contactIds = null;
  }
}
