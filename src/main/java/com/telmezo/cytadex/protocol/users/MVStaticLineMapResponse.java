/*
 * Holds one optional list of MVStaticLineMap structs and moves it to and from Thrift protocols.
 * read and write look up a scheme factory in SCHEME_FACTORIES by the class the protocol reports
 * from getScheme, so standard tagged-field protocols go through the standard scheme and tuple
 * protocols through the tuple scheme. The list counts as set whenever it is non-null, and equals,
 * hashCode, compareTo, the copy constructor and both schemes all rest on that test. Java
 * serialization goes through the same Thrift write and read, using a compact protocol over the
 * object stream.
 */
package com.telmezo.cytadex.protocol.users;

import hashing.HashCodeBuilder;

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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVStaticLineMapResponse implements TBase, Serializable, Cloneable, Comparable {
  // field type 15 is a list
  public static final TField STATIC_LINE_MAP_FIELD_DESC = new TField("staticLineMap", (byte) 15, (short)1);

  /**
   * Keyed by the scheme class a protocol reports; the static block below registers the standard
   * and tuple schemes, and read and write fetch their factory from here.
   */
  public static final HashMap<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new MVStaticLineMapResponseStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new MVStaticLineMapResponseTupleSchemeFactory());
  }

  /**
   * A null list means unset: neither scheme writes it, and equals treats two null lists as equal
   * but a null list and an empty list as different.
   */
  public List<MVStaticLineMap> staticLineMap;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STATIC_LINE_MAP((short)1, "staticLineMap");

    /**
     * Filled once from every constant by the static block below, so findByName returns null for
     * any name other than "staticLineMap".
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
      // Only id 1 is known and any other id yields null; the standard scheme does the same by
      // skipping unknown ids.
      switch(fieldId) {
        case 1: // STATIC_LINE_MAP
          return STATIC_LINE_MAP;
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

  public static final Map<_Fields, FieldMetaData> METADATA_MAP;
  static {
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes field 1 as a list whose elements are MVStaticLineMap structs; the unmodifiable map
    // is also registered with FieldMetaData under this class.
    tmpMap.put(_Fields.STATIC_LINE_MAP, new FieldMetaData("staticLineMap", (byte) 3, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, MVStaticLineMap.class))));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVStaticLineMapResponse.class, METADATA_MAP);
  }

  public MVStaticLineMapResponse() {
  }

  public MVStaticLineMapResponse(
    List<MVStaticLineMap> staticLineMap)
  {
    this();
    // Keeps the caller's list itself rather than a copy, so later changes to that list show
    // through this struct.
    this.staticLineMap = staticLineMap;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVStaticLineMapResponse(MVStaticLineMapResponse other) {
    // An unset source leaves this copy unset rather than empty; otherwise each element is rebuilt
    // through MVStaticLineMap's copy constructor into a new ArrayList sized to the source.
    if (other.isStaticLineMapSet()) {
      List<MVStaticLineMap> copy = new ArrayList<MVStaticLineMap>(other.staticLineMap.size());
      for (MVStaticLineMap other_element : other.staticLineMap) {
        copy.add(new MVStaticLineMap(other_element));
      }
      this.staticLineMap = copy;
    }
  }

  @Override
  public TBase deepCopy() {
    return new MVStaticLineMapResponse(this);
  }

  /** Returns true if field staticLineMap is set (has been assigned a value) and false otherwise */
  public boolean isStaticLineMapSet() {
    return this.staticLineMap != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (!(that instanceof MVStaticLineMapResponse))
      return false;
    MVStaticLineMapResponse other = (MVStaticLineMapResponse) that;

    // Both present compares the lists with List.equals, exactly one present is unequal, and both
    // absent is equal.
    boolean this_present_staticLineMap = true && this.isStaticLineMapSet();
    boolean that_present_staticLineMap = true && other.isStaticLineMapSet();
    if (this_present_staticLineMap || that_present_staticLineMap) {
      if (!(this_present_staticLineMap && that_present_staticLineMap))
        return false;
      if (!this.staticLineMap.equals(other.staticLineMap))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // The presence flag goes in first, so a null list and an empty list feed the builder different
    // inputs.
    boolean present_staticLineMap = true && (isStaticLineMapSet());
    builder.append(present_staticLineMap);
    if (present_staticLineMap)
      builder.append(staticLineMap);

    return builder.total;
  }

  @Override
  public int compareTo(Object o) {
    MVStaticLineMapResponse other = (MVStaticLineMapResponse) o;
    // If the runtime classes differ, the order falls back to comparing class names.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean order puts an unset list (false) before a set one (true); only when both are set are
    // the lists compared, element by element, through TBaseHelper.
    lastComparison = Boolean.valueOf(isStaticLineMapSet()).compareTo(other.isStaticLineMapSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isStaticLineMapSet()) {
      lastComparison = TBaseHelper.compareTo(this.staticLineMap, other.staticLineMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol's scheme class chooses the factory, and a new scheme instance is created on
    // each call.
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MVStaticLineMapResponse(");

    sb.append("staticLineMap:");
    if (this.staticLineMap == null) {
      sb.append("null");
    } else {
      sb.append(this.staticLineMap);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Writes the struct as Thrift compact bytes into the object stream, wrapping any TException as
   * an IOException; readObject reads back the same format.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVStaticLineMapResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new MVStaticLineMapResponseStandardScheme();
    }
  }

  public static final class MVStaticLineMapResponseStandardScheme extends StandardScheme {

    @Override
    public void read(TProtocol iprot, TBase base) throws TException {
      MVStaticLineMapResponse struct = (MVStaticLineMapResponse) base;
      TField schemeField;
      iprot.readStructBegin();
      // Reads tagged fields in whatever order they arrive until the end marker.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STATIC_LINE_MAP
            // A field 1 carrying the wrong wire type is skipped rather than rejected, leaving
            // staticLineMap as it was.
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // A new list replaces any earlier one, so if field 1 repeats only the last list
                // read is kept; the declared size presizes the list and bounds the loop.
                struct.staticLineMap = new ArrayList<MVStaticLineMap>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                  MVStaticLineMap element;
                  element = new MVStaticLineMap();
                  element.read(iprot);
                  struct.staticLineMap.add(element);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown field ids are skipped, so input with extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      MVStaticLineMapResponse struct = (MVStaticLineMapResponse) base;

      oprot.writeStructBegin(null);
      // An unset list is left out entirely; the stop marker is written either way, so an unset
      // struct is just begin, stop and end.
      if (struct.staticLineMap != null) {
        oprot.writeFieldBegin(STATIC_LINE_MAP_FIELD_DESC);
        {
          // element type 12 is a struct
          oprot.writeListBegin(new TList((byte) 12, struct.staticLineMap.size()));
          for (MVStaticLineMap element : struct.staticLineMap)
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

  public static final class MVStaticLineMapResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public IScheme getScheme() {
      return new MVStaticLineMapResponseTupleScheme();
    }
  }

  public static final class MVStaticLineMapResponseTupleScheme extends TupleScheme {

    @Override
    public void write(TProtocol prot, TBase base) throws TException {
      MVStaticLineMapResponse struct = (MVStaticLineMapResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // The tuple form has no field ids: bit 0 alone says whether the list follows, so writer and
      // reader must agree on this one-bit layout and order.
      BitSet optionals = new BitSet();
      if (struct.isStaticLineMapSet()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isStaticLineMapSet()) {
        {
          // Unlike the standard scheme, only the element count is written, as a plain i32 with no
          // list header; read mirrors this with readI32.
          oprot.writeI32(struct.staticLineMap.size());
          for (MVStaticLineMap element : struct.staticLineMap)
          {
            element.write(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      MVStaticLineMapResponse struct = (MVStaticLineMapResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // With bit 0 clear the list is left untouched, for example null on a freshly built struct.
      if (incoming.get(0)) {
        {
          int size = iprot.readI32();
          struct.staticLineMap = new ArrayList<MVStaticLineMap>(size);
          for (int i = 0; i < size; ++i)
          {
            MVStaticLineMap element;
            element = new MVStaticLineMap();
            element.read(iprot);
            struct.staticLineMap.add(element);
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
    switch ((_Fields) field) {
        // Same non-null test as isStaticLineMapSet.
        case STATIC_LINE_MAP: return this.staticLineMap != null;
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case STATIC_LINE_MAP: return this.staticLineMap;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The value is cast to a list without a check, and passing null makes the field unset.
        case STATIC_LINE_MAP: this.staticLineMap = (List<MVStaticLineMap>) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the struct to the unset state of a newly constructed one.
    this.staticLineMap = null;
  }
}
