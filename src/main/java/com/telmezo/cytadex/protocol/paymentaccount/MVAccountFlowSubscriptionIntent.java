/*
 * Represents a Thrift struct with no fields: any two instances are equal, every instance hashes to
 * 17, and it serializes as an empty struct. read and write look up a scheme factory in the static
 * schemes map by the protocol's scheme class. The standard scheme writes only a stop marker and
 * skips every field it reads, and the tuple scheme reads and writes nothing. Java serialization
 * goes through the same write and read with the compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccount;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVAccountFlowSubscriptionIntent implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Registry from scheme class to scheme factory, filled in the static block below. read and write
   * look a factory up here by the protocol's scheme class.
   */
  public static final HashMap schemes = new HashMap<>();


  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
/**
 * The enum has no constants, so byName stays empty, findByName returns null for every name, and
 * findByThriftIdOrThrow throws for every id.
 */
;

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
      // Only a default case exists, so every id gives null.
      switch(fieldId) {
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
    // Both factories are registered here at class load, so they are in place before any read or
    // write on an instance.
    schemes.put(StandardScheme.class, new MVAccountFlowSubscriptionIntentStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVAccountFlowSubscriptionIntentTupleSchemeFactory());
    // The metadata map is empty because there are no fields, and it is still registered the same
    // way as for any other struct.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVAccountFlowSubscriptionIntent.class, metaDataMap);
  }

  public MVAccountFlowSubscriptionIntent() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVAccountFlowSubscriptionIntent(MVAccountFlowSubscriptionIntent other) {
  }

  /**
   * Returns a new instance, which equals this one since there is no state to carry over.
   */
  @Override
  public final TBase deepCopy() {
    return new MVAccountFlowSubscriptionIntent(this);
  }

  /**
   * Any instance of this class, including a subclass, counts as equal because there is no state to
   * compare; null and objects of other types do not.
   */
  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVAccountFlowSubscriptionIntent)
      return true;
    return false;
  }

  /**
   * A constant hash keeps equal objects hashing alike, since all instances are equal.
   */
  @Override
  public final int hashCode() {
    return 17;
  }

  /**
   * When the runtime classes differ, orders by class name; otherwise returns 0 because there are
   * no fields to compare. An argument that is not this type throws ClassCastException.
   */
  @Override
  public final int compareTo(Object o) {
    MVAccountFlowSubscriptionIntent other = (MVAccountFlowSubscriptionIntent) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    return 0;
  }

  /**
   * Picks the scheme by the key from iprot.getScheme(). If no factory is registered for that key,
   * get returns null and the call throws NullPointerException.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  /**
   * Dispatches the same way as read, by the key returned from oprot.getScheme().
   */
  @Override
  public final void write(TProtocol oprot) throws TException {
    ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * Prints the class name and empty parentheses, because there are no fields to list.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVAccountFlowSubscriptionIntent(");

    sb.append(")");
    return sb.toString();
  }

  /**
   * Writes the compact-protocol form, which for this struct is a struct frame holding only the
   * stop marker.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVAccountFlowSubscriptionIntentStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVAccountFlowSubscriptionIntentStandardScheme();
    }
  }

  public static final class MVAccountFlowSubscriptionIntentStandardScheme extends StandardScheme {

    /**
     * Reads field headers until the stop type, skipping each field by its wire type. Input from a
     * struct that has fields is therefore consumed without error and none of it is kept.
     */
    @Override
    public final void read(TProtocol iprot, TBase struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // field type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * Writes a struct frame holding only the stop marker, and the struct argument is not used. A
     * null name is passed to writeStructBegin.
     */
    @Override
    public final void write(TProtocol oprot, TBase struct) throws TException {
      oprot.writeStructBegin(null);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVAccountFlowSubscriptionIntentTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVAccountFlowSubscriptionIntentTupleScheme();
    }
  }

  /**
   * The tuple form of a struct with no fields is empty. The casts still require a TTupleProtocol,
   * or they throw ClassCastException.
   */
  public static final class MVAccountFlowSubscriptionIntentTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
    }

    @Override
    public final void read(TProtocol prot, TBase struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Always returns null, as no id has a constant.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // With no case labels, any non-null field falls through to IllegalStateException.
    switch ((_Fields) field) {

    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    // As in isSet, there is no field to return, so any non-null field falls through to
    // IllegalStateException.
    switch ((_Fields) field) {

    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    // Stores nothing; the value is ignored.
    switch ((_Fields) field) {

    }
  }

  @Override
  public void clear() {

  }
}
