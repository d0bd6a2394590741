/*
 * Holds the reply to a remove-contact call as a Thrift struct with one optional field, contacts,
 * and converts it to and from a Thrift protocol. read() and write() pick a scheme by the
 * protocol's scheme class from the static schemes map. The standard scheme writes field-tagged
 * data ending in a STOP marker, while the tuple scheme writes a one-bit presence set followed by
 * the value. Both standard-scheme paths call validate() on
 * contacts.addContactProperties.disclaimer when every link in that chain is non-null. Java
 * serialization goes through the same read and write using a compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;

import com.telmezo.cytadex.protocol.common.MVInfoBoxData;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.Serializable;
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

public class MVPaymentAccountRemoveContactResponse implements TBase, Serializable, Cloneable, Comparable {
  /**
   * The standard scheme emits this descriptor before the contacts value; its name, type code 12
   * and id 1 have to agree with the reader's case 1 and with _Fields.CONTACTS.
   */
  public static final TField CONTACTS_FIELD_DESC = new TField("contacts", (byte) 12, (short)1);

  /**
   * Keyed by scheme class, and read() and write() look up their factory here. A protocol whose key
   * matches neither entry gets null and fails with a NullPointerException.
   */
  public static final HashMap schemes = new HashMap();
  static {
    schemes.put(StandardScheme.class, new MVPaymentAccountRemoveContactResponseStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVPaymentAccountRemoveContactResponseTupleSchemeFactory());
  }

  /**
   * Null is the unset state, and both schemes omit the field when it is null; a read replaces it
   * with a newly built instance whenever the field is present in the input.
   */
  public MVPaymentAccountContacts contacts;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    CONTACTS((short)1, "contacts");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills byName once at class load, so findByName is a plain map lookup and an unknown name
      // returns null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids come from outside, so any value other than 1 maps to null instead of throwing;
      // findByThriftIdOrThrow is the variant that rejects them.
      switch(fieldId) {
        case 1: // CONTACTS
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

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 3 is Thrift's default requirement, so contacts is neither required nor
    // optional; the nested StructMetaData records its struct class.
    tmpMap.put(_Fields.CONTACTS, new FieldMetaData("contacts", (byte) 3,
        new StructMetaData((byte) 12, MVPaymentAccountContacts.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class once, at class initialization, so FieldMetaData can find
    // it by class.
    FieldMetaData.addStructMetaDataMap(MVPaymentAccountRemoveContactResponse.class, metaDataMap);
  }

  public MVPaymentAccountRemoveContactResponse() {
  }

  public MVPaymentAccountRemoveContactResponse(
    MVPaymentAccountContacts contacts)
  {
    this();
    this.contacts = contacts;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVPaymentAccountRemoveContactResponse(MVPaymentAccountRemoveContactResponse other) {
    // An unset source leaves this.contacts null; a set one is copied through
    // MVPaymentAccountContacts's copy constructor, so the new response gets its own contacts
    // instance.
    if (other.isSetContacts()) {
      this.contacts = new MVPaymentAccountContacts(other.contacts);
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVPaymentAccountRemoveContactResponse(this);
  }

  /** Returns true if field contacts is set (has been assigned a value) and false otherwise */
  public final boolean isSetContacts() {
    return this.contacts != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVPaymentAccountRemoveContactResponse) {
      MVPaymentAccountRemoveContactResponse other = (MVPaymentAccountRemoveContactResponse) that;
      boolean this_present_contacts = this.isSetContacts();
      boolean that_present_contacts = other.isSetContacts();
      // Two responses are equal when both lack contacts, or both have them and isEqualTo holds; a
      // set field against an unset one is unequal, and any other type falls through to false.
      if (!this_present_contacts && !that_present_contacts
          || this_present_contacts && that_present_contacts && this.contacts.isEqualTo(other.contacts))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // The presence flag is appended before the value, so an unset field and a set one feed
    // different input into the builder.
    boolean present_contacts = true && (isSetContacts());
    builder.appendBoolean(present_contacts);
    if (present_contacts)
      builder.appendObject(contacts);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast runs first, so an argument of an unrelated type throws ClassCastException; the
    // class-name comparison only separates this class from subclasses.
    MVPaymentAccountRemoveContactResponse other = (MVPaymentAccountRemoveContactResponse) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset (false) before set (true), so a response without contacts sorts
    // ahead of one with them; the values are compared only when both are set.
    lastComparison = Boolean.valueOf(isSetContacts()).compareTo(other.isSetContacts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetContacts()) {
      lastComparison = this.contacts.compareTo(other.contacts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Each call asks the factory for a new scheme instance, so no scheme state carries from one read
   * or write to the next.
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
    StringBuilder sb = new StringBuilder("MVPaymentAccountRemoveContactResponse(");

    sb.append("contacts:");
    if (this.contacts == null) {
      sb.append("null");
    } else {
      sb.append(this.contacts);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization goes through Thrift's compact protocol, which reports the standard scheme,
   * so the stream gets the field-tagged encoding; a TException is wrapped as IOException to fit
   * the serialization contract.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads back what writeObject produced; a stream without the contacts field leaves it null.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVPaymentAccountRemoveContactResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPaymentAccountRemoveContactResponseStandardScheme();
    }
  }

  public static final class MVPaymentAccountRemoveContactResponseStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVPaymentAccountRemoveContactResponse struct = (MVPaymentAccountRemoveContactResponse) base;
      TField schemeField;
      // Reads fields until the STOP marker (type 0); nothing is reset first, so reading into a
      // reused struct keeps its previous contacts when the input leaves that field out.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // CONTACTS
            // A field 1 with any type other than struct is skipped instead of rejected, leaving
            // contacts as it was.
            if (schemeField.type == 12) { // STRUCT
              struct.contacts = new MVPaymentAccountContacts();
              struct.contacts.read(iprot);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown field ids are skipped whole, so input that carries extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // check for sub-struct validity
      MVPaymentAccountContacts contacts = struct.contacts;
      if (contacts != null) {
        MVPaymentAccountAddContactProperties addContactProperties = contacts.addContactProperties;
        if (addContactProperties != null) {
          MVInfoBoxData disclaimer = addContactProperties.disclaimer;
          if (disclaimer != null) {
            disclaimer.validate();
          }
        }
      }
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVPaymentAccountRemoveContactResponse struct = (MVPaymentAccountRemoveContactResponse) base;
      // check for sub-struct validity
      MVPaymentAccountContacts contacts = struct.contacts;
      if (contacts != null) {
        MVPaymentAccountAddContactProperties addContactProperties = contacts.addContactProperties;
        if (addContactProperties != null) {
          MVInfoBoxData disclaimer = addContactProperties.disclaimer;
          if (disclaimer != null) {
            disclaimer.validate();
          }
        }
      }

      oprot.writeStructBegin(null);
      if (struct.contacts != null) {
        oprot.writeFieldBegin(CONTACTS_FIELD_DESC);
        struct.contacts.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the reader's loop; it is written even when contacts is null, which
      // leaves an empty struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVPaymentAccountRemoveContactResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVPaymentAccountRemoveContactResponseTupleScheme();
    }
  }

  public static final class MVPaymentAccountRemoveContactResponseTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVPaymentAccountRemoveContactResponse struct = (MVPaymentAccountRemoveContactResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks contacts as present, and the value follows the bits directly because the tuple
      // encoding carries no field ids; the width of 1 has to equal the width passed to readBitSet.
      BitSet optionals = new BitSet();
      if (struct.isSetContacts()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetContacts()) {
        struct.contacts.write(oprot);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      // Unlike the standard scheme, the tuple read and write never call validate() on the nested
      // disclaimer.
      MVPaymentAccountRemoveContactResponse struct = (MVPaymentAccountRemoveContactResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.contacts = new MVPaymentAccountContacts();
        struct.contacts.read(iprot);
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
    // A null field makes the enum switch throw NullPointerException before any case is tried.
    switch ((_Fields) field) {
        case CONTACTS: return isSetContacts();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case CONTACTS: return this.contacts;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The value is cast without a check, so an argument of any other type throws
        // ClassCastException; passing null unsets the field.
        case CONTACTS: this.contacts = (MVPaymentAccountContacts) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the struct to its unset state, the same as a freshly constructed instance.
    this.contacts = null;
  }
}
