/*
 * Holds one optional card id string and moves it through Thrift protocols. read() and write() look
 * up a scheme factory by the key the protocol's getScheme() returns. The standard scheme writes
 * the id as string field 1 followed by a stop marker. The tuple scheme writes a one-bit presence
 * set followed by the string. The id counts as set whenever it is non-null, and equality, hashing,
 * ordering, copying and the writers of both schemes all use that test. Java serialization reuses
 * write() and read() over a compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccount;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.IScheme;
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
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVAccountFlowLoadSmartCardIntent implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Header for the standard writer: name cardId, type code 11 (the type that readString reads
   * back) and field id 1.
   */
  public static final TField cardIdField = new TField("cardId", (byte)11, (short)1);

  /**
   * The factory is chosen by the key the protocol's getScheme() returns. A key absent here makes
   * read() and write() throw NullPointerException.
   */
  public static final HashMap schemeFactories = new HashMap<>();
  static {
    schemeFactories.put(StandardScheme.class, new MVAccountFlowLoadSmartCardIntentStandardSchemeFactory());
    schemeFactories.put(TupleScheme.class, new MVAccountFlowLoadSmartCardIntentTupleSchemeFactory());
  }

  /**
   * Null means unset; present values are compared with String.equals and String.compareTo, so
   * matching and ordering are case-sensitive and go by UTF-16 code units.
   */
  public String cardId;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CARD_ID((short)1, "cardId");

    /**
     * Built from every constant by getFieldName(), so findByName("cardId") returns CARD_ID; names
     * must match exactly, so "cardid" gives null.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    /**
     Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static MVAccountFlowLoadSmartCardIntent._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // CARD_ID
          return CARD_ID;
        default:
          return null;
      }
    }

    /**
     Find the _Fields constant that matches fieldId, throwing an exception
     if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      MVAccountFlowLoadSmartCardIntent._Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     Find the _Fields constant that matches name, or null if its not found.
     */
    public static MVAccountFlowLoadSmartCardIntent._Fields findByName(String name) {
      return MVAccountFlowLoadSmartCardIntent._Fields.byName.get(name);
    }

    @Override
    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }

  public static final Map<MVAccountFlowLoadSmartCardIntent._Fields, FieldMetaData> metaDataMap;
  static {
    Map<MVAccountFlowLoadSmartCardIntent._Fields, FieldMetaData> tmpMap = new EnumMap<MVAccountFlowLoadSmartCardIntent._Fields, FieldMetaData>(MVAccountFlowLoadSmartCardIntent._Fields.class);
    // The metadata types the field as Thrift type 11 with false as its binary flag, and the
    // read-only map is registered against this class through FieldMetaData.
    tmpMap.put(MVAccountFlowLoadSmartCardIntent._Fields.CARD_ID, new FieldMetaData("cardId", (byte)3, 
        new FieldValueMetaData((byte)11, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVAccountFlowLoadSmartCardIntent.class, metaDataMap);
  }

  public MVAccountFlowLoadSmartCardIntent() {
  }

  public MVAccountFlowLoadSmartCardIntent(String cardId) {
    this();
    this.cardId = cardId;
  }

  /**
   Performs a deep copy on <i>other</i>.
   */
  public MVAccountFlowLoadSmartCardIntent(MVAccountFlowLoadSmartCardIntent other) {
    // Sharing the reference is enough for a deep copy here because String is immutable; an unset
    // source leaves the copy's id null.
    if (other.isSetCardId()) {
      this.cardId = other.cardId;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVAccountFlowLoadSmartCardIntent(this);
  }

  // Returns true if field cardId is set (has been assigned a value) and false otherwise
  public final boolean isSetCardId() {
    return this.cardId != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof MVAccountFlowLoadSmartCardIntent) {
      MVAccountFlowLoadSmartCardIntent other = (MVAccountFlowLoadSmartCardIntent) that;
      // Equal when both ids are null or both are equal strings; one set and one unset id, or an
      // argument of another type, gives false.
      boolean this_present_cardId = this.isSetCardId();
      boolean that_present_cardId = other.isSetCardId();
      if (!this_present_cardId && !that_present_cardId
          || this_present_cardId && that_present_cardId && this.cardId.equals(other.cardId)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // Presence is appended before the string so the hash follows the same null/non-null split that
    // equals uses.
    boolean present_cardId = true && (this.isSetCardId());
    builder.append(present_cardId);
    if (present_cardId) {
      builder.append(this.cardId);
    }

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // o must be a non-null instance of this type; otherwise the cast throws ClassCastException or
    // getClass() throws NullPointerException.
    MVAccountFlowLoadSmartCardIntent other = (MVAccountFlowLoadSmartCardIntent) o;
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset id orders before a set one because false sorts before true. For example, a null id
    // compares less than "A", and "A" compares less than "B" through String.compareTo.
    lastComparison = Boolean.valueOf(this.isSetCardId()).compareTo(Boolean.valueOf(other.isSetCardId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetCardId()) {
      lastComparison = this.cardId.compareTo(other.cardId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * The scheme used depends only on the protocol handed in, and each call takes a fresh scheme
   * object from its factory.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((SchemeFactory) schemeFactories.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVAccountFlowLoadSmartCardIntent(");
    sb.append("cardId:");
    if (this.cardId == null) {
      sb.append("null");
    } else {
      sb.append(this.cardId);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization goes through write() with a compact protocol over the stream, so the
   * serialized form is Thrift's encoding; a TException is wrapped as the cause of an IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Reads with the same compact protocol as writeObject, so the two methods must stay in step.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVAccountFlowLoadSmartCardIntentStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVAccountFlowLoadSmartCardIntentStandardScheme();
    }
  }

  public static final class MVAccountFlowLoadSmartCardIntentStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVAccountFlowLoadSmartCardIntent struct = (MVAccountFlowLoadSmartCardIntent) base;
      TField schemeField;
      iprot.readStructBegin();
      // Reads headers until one with type 0, the stop marker written after the last field; ids
      // other than 1 are skipped, so extra fields do not fail the read.
      do {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch(schemeField.id) {
          case 1: // CARD_ID
            // An id 1 with another type code goes to TProtocolUtil.skip, leaving cardId as it was.
            // A repeated id 1 keeps the last value read.
            if (schemeField.type == 11) {
              struct.cardId = iprot.readString();
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      } while (true);
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVAccountFlowLoadSmartCardIntent struct = (MVAccountFlowLoadSmartCardIntent) base;

      oprot.writeStructBegin(null);
      // A null id is left out of the output entirely, leaving only the stop marker, and readers
      // then keep whatever id they already held.
      if (struct.cardId != null) {
        oprot.writeFieldBegin(MVAccountFlowLoadSmartCardIntent.cardIdField);
        oprot.writeString(struct.cardId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVAccountFlowLoadSmartCardIntentTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVAccountFlowLoadSmartCardIntentTupleScheme();
    }
  }

  public static final class MVAccountFlowLoadSmartCardIntentTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVAccountFlowLoadSmartCardIntent struct = (MVAccountFlowLoadSmartCardIntent) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 flags the string: the set is {0} when the id is present and empty otherwise, and the
      // string follows only in the first case.
      BitSet optionals = new BitSet();
      if (struct.isSetCardId()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetCardId()) {
        oprot.writeString(struct.cardId);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVAccountFlowLoadSmartCardIntent struct = (MVAccountFlowLoadSmartCardIntent) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Mirrors the tuple writer: a clear bit reads nothing more and leaves any existing cardId in
      // place.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.cardId = iprot.readString();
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
    // The only constant returns before the throw; a null field makes the switch throw
    // NullPointerException.
    switch ((_Fields) field) {
        case CARD_ID: return isSetCardId();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case CARD_ID: return this.cardId;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // Casts the value to String: null clears the field, and a non-String throws
        // ClassCastException.
        case CARD_ID: this.cardId = (String) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns to the unset state, so both writers skip the id afterward.
    this.cardId = null;
  }
}
