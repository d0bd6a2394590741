/*
 * Models an intent whose meaning lies only in its type, as a Thrift struct with no fields. read
 * and write look up a scheme factory in schemeRegistry by the protocol's scheme class and hand the
 * work to the standard or tuple scheme. The standard scheme writes an empty struct and, on
 * reading, skips every field it meets up to the stop marker. Java serialization goes through the
 * same read and write over a compact protocol. Equality, hashing and ordering treat any two
 * instances of this class as the same.
 */
package com.telmezo.cytadex.protocol.paymentaccount;


import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Payment account flow intent for registering a smart card.
 */
public class MVAccountFlowRegisterSmartCardIntent implements TBase, Serializable, Cloneable, Comparable {
  /**
   * The fields of the intent.
   */
  public static enum _Fields implements TFieldIdEnum {
    /**
     * The enum has no constants, so byName stays empty and each lookup below finds nothing.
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
      // With no case labels, every id, such as 1 or 0, falls through to null.
      switch (fieldId) {
      }
      return null;
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Since findByThriftId returns null for every id, this always throws; for example, fieldId 3
      // gives "Field 3 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // byName is empty, so any name yields null.
      return byName.get(name);
    }

    private final short _thriftId;

    private final String _fieldName;

    _Fields(short thriftId , String fieldName) {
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
   * Maps each field to its metadata; with no fields it is empty and cannot be modified.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public static final HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> schemeRegistry = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();

  static {
    // read and write find their scheme here by the protocol's scheme class, so both factories must
    // be present before any instance is read or written.
    schemeRegistry.put(StandardScheme.class, new StandardSchemeFactory());
    schemeRegistry.put(TupleScheme.class, new TupleSchemeFactory());
    metaDataMap = Collections.unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class));
    // Registers the empty metadata under this class so the library's per-struct metadata lookup
    // can find it.
    FieldMetaData.addStructMetaDataMap(MVAccountFlowRegisterSmartCardIntent.class, metaDataMap);
  }

  public MVAccountFlowRegisterSmartCardIntent() {
    super();
  }

  /**
   * Clones the given intent into a newly-allocated intent.
   */
  public MVAccountFlowRegisterSmartCardIntent( MVAccountFlowRegisterSmartCardIntent other ) {
  }

  @Override
  public final TBase deepCopy() {
    return new MVAccountFlowRegisterSmartCardIntent(this);
  }

  @Override
  public final boolean equals( Object that ) {
    // Any non-null instance of this class is equal to any other, because there is no field state
    // to compare.
    if (that == null) {
      return false;
    }
    return that instanceof MVAccountFlowRegisterSmartCardIntent;
  }

  @Override
  public final int hashCode() {
    // A fixed hash keeps hashCode consistent with equals, which treats all instances as equal.
    return 17;
  }

  @Override
  public final int compareTo( Object obj ) {
    // A null obj fails at getClass and an argument of another type fails the cast; objects of
    // different runtime classes are ordered by class name.
    MVAccountFlowRegisterSmartCardIntent other = ( MVAccountFlowRegisterSmartCardIntent ) obj;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }
    return 0;
  }

  @Override
  public final void read( TProtocol iprot ) throws TException {
    // The protocol's getScheme picks the entry; a TTupleProtocol reports TupleScheme and the other
    // protocols report StandardScheme.
    schemeRegistry.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public final void write( TProtocol oprot ) throws TException {
    schemeRegistry.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  private void writeObject( ObjectOutputStream out ) throws IOException {
    try {
      // Java serialization stores the Thrift compact encoding in the object stream and turns any
      // TException into an IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  @Override
  public final String toString() {
    // The result is always "MVAccountFlowRegisterSmartCardIntent()" since there are no fields to
    // list.
    StringBuilder sb = new StringBuilder("MVAccountFlowRegisterSmartCardIntent(");
    sb.append(")");
    return sb.toString();
  }

  public static final class StandardSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVAccountFlowRegisterSmartCardIntentStandardScheme();
    }
  }

  public static final class MVAccountFlowRegisterSmartCardIntentStandardScheme extends StandardScheme {
    @Override
    public final void read( TProtocol iprot, TBase base ) throws TException {
      MVAccountFlowRegisterSmartCardIntent struct = ( MVAccountFlowRegisterSmartCardIntent ) base;
      byte fieldType;
      iprot.readStructBegin();
      // Loops until the stop field, skipping each field it reads, so input that carries extra
      // fields is still consumed in full.
      while (true) {
        fieldType = iprot.readFieldBegin().type;
        // field type 0 marks the end of the struct
        if (fieldType == 0) {
          break;
        }
        // skip reads past the field's value according to its wire type, leaving the protocol at
        // the next field header.
        TProtocolUtil.skip(iprot, fieldType);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.getClass();
    }

    @Override
    public final void write( TProtocol oprot, TBase base ) throws TException {
      ( ( MVAccountFlowRegisterSmartCardIntent ) base ).getClass();
      HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> registry = MVAccountFlowRegisterSmartCardIntent.schemeRegistry;
      // Only the struct delimiters and the stop marker are written, so the encoding holds no field
      // data.
      oprot.writeStructBegin(null);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  public static final class TupleSchemeFactory implements SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVAccountFlowRegisterSmartCardIntentTupleScheme();
    }
  }

  public static final class MVAccountFlowRegisterSmartCardIntentTupleScheme extends TupleScheme {
    @Override
    public final void read( TProtocol prot, TBase base ) throws TException {
      MVAccountFlowRegisterSmartCardIntent struct = ( MVAccountFlowRegisterSmartCardIntent ) base;
      // The tuple encoding of a struct with no fields is empty, so read consumes nothing and write
      // emits nothing.
      TTupleProtocol iprot = ( TTupleProtocol ) prot;
    }

    @Override
    public final void write( TProtocol prot, TBase base ) throws TException {
      MVAccountFlowRegisterSmartCardIntent struct = ( MVAccountFlowRegisterSmartCardIntent ) base;
      TTupleProtocol oprot = ( TTupleProtocol ) prot;
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // With no fields defined, this returns null for every id.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // No case matches, so any call ends in IllegalStateException.
    switch ((_Fields) field) {

    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {

    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    // No case matches, so the call returns without changing anything.
    switch ((_Fields) field) {

    }
  }

  @Override
  public void clear() {

  }
}
