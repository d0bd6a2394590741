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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.c_2;
import org.apache.thrift.protocol.f_2;
import org.apache.thrift.transport.TIOStreamTransport;

import scheme.IScheme;
import scheme.SchemeFactory;
import scheme.StandardScheme;
import scheme.TupleScheme;

/**
 * Thrift struct with one field, staticLineMap, that is unset when null. An empty list counts as
 * set, so equals, hashCode, compareTo and both schemes treat null and empty differently.
 */
public class MVStaticLineMapResponse implements TBase, Serializable, Cloneable, Comparable {
  // field type 15 is a list
  public static final TField STATIC_LINE_MAP_FIELD_DESC = new TField("staticLineMap", (byte) 15, (short)1);

  public static final HashMap<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    SCHEME_FACTORIES.put(StandardScheme.class, new MVStaticLineMapResponseStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new MVStaticLineMapResponseTupleSchemeFactory());
  }

  public List<MVStaticLineMap> staticLineMap;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    STATIC_LINE_MAP((short)1, "staticLineMap");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // The name index is filled once from every constant when the enum initializes. Unknown names
      // give null.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only id 1 is known, and every other id yields null.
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
    tmpMap.put(_Fields.STATIC_LINE_MAP, new FieldMetaData("staticLineMap", (byte) 3, 
        new ListMetaData(
            new StructMetaData(MVStaticLineMap.class))));
    METADATA_MAP = Collections.unmodifiableMap(tmpMap);
    // Registers this class's metadata globally once, when the class is initialized.
    FieldMetaData.addStructMetaDataMap(MVStaticLineMapResponse.class, METADATA_MAP);
  }

  public MVStaticLineMapResponse() {
  }

  public MVStaticLineMapResponse(
    List<MVStaticLineMap> staticLineMap)
  {
    this();
    // Stores the caller's list itself without copying it, so later changes to that list show here.
    this.staticLineMap = staticLineMap;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVStaticLineMapResponse(MVStaticLineMapResponse other) {
    // Each element is copied through MVStaticLineMap's copy constructor. An unset source leaves
    // this copy unset as well.
    if (other.isStaticLineMapSet()) {
      List<MVStaticLineMap> copy = new ArrayList<MVStaticLineMap>(other.staticLineMap.size());
      for (MVStaticLineMap other_element : other.staticLineMap) {
        copy.add(new MVStaticLineMap(other_element));
      }
      this.staticLineMap = copy;
    }
  }

  @Override
  public TBase b2() {
    // Returns a deep copy made by the copy constructor.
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

    boolean this_present_staticLineMap = true && this.isStaticLineMapSet();
    boolean that_present_staticLineMap = true && other.isStaticLineMapSet();
    // Two unset fields are equal, and a set field never equals an unset one. Otherwise the lists
    // are compared element by element.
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

    boolean present_staticLineMap = true && (isStaticLineMapSet());
    // The presence flag is added before the list, which keeps the hash consistent with equals for
    // unset fields.
    builder.append(present_staticLineMap);
    if (present_staticLineMap)
      builder.append(staticLineMap);

    return builder.total;
  }

  @Override
  public int compareTo(Object o) {
    // Throws ClassCastException for an argument of any other type. The class-name check then
    // orders subclasses by name.
    MVStaticLineMapResponse other = (MVStaticLineMapResponse) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field orders before a set one because false compares below true.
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
  public void x0(TProtocol iprot) throws TException {
    // The scheme is chosen by the key the protocol returns. Only StandardScheme and TupleScheme
    // are registered, and any other key gives null here and a NullPointerException.
    SCHEME_FACTORIES.get(iprot.a()).getScheme().read(iprot, this);
  }

  @Override
  public void P(TProtocol oprot) throws TException {
    SCHEME_FACTORIES.get(oprot.a()).getScheme().write(oprot, this);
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

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization writes the Thrift encoding instead of the default field layout.
      // readObject must use the same protocol class to read it back.
      P(new c_2(new TIOStreamTransport(out)));
    } catch (TException te) {
      // TException is wrapped so that it fits the IOException contract of Java serialization.
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      x0(new c_2(new TIOStreamTransport(in)));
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
      iprot.r();
      while (true)
      {
        schemeField = iprot.f();
        // type 0 marks the end of the struct
        if (schemeField.b == 0) { 
          break;
        }
        switch (schemeField.c) {
          case 1: // STATIC_LINE_MAP
            if (schemeField.b == 15) {
              {
                f_2 list = iprot.k();
                // The capacity comes from the input, and the list replaces any earlier value
                // instead of being appended to.
                struct.staticLineMap = new ArrayList<MVStaticLineMap>(list.b);
                for (int i = 0; i < list.b; ++i)
                {
                  MVStaticLineMap element;
                  element = new MVStaticLineMap();
                  element.x0(iprot);
                  struct.staticLineMap.add(element);
                }
                iprot.l();
              }
            } else { 
              // Field id 1 with an unexpected type is skipped rather than rejected, which leaves
              // the field unchanged.
              TProtocolUtil.skip(iprot, schemeField.b);
            }
            break;
          default:
            // Unknown field ids are skipped, so input with extra fields still reads.
            TProtocolUtil.skip(iprot, schemeField.b);
        }
        iprot.g();
      }
      iprot.s();
    }

    @Override
    public void write(TProtocol oprot, TBase base) throws TException {
      MVStaticLineMapResponse struct = (MVStaticLineMapResponse) base;

      oprot.K();
      // A null list omits the field entirely. An empty list is written with zero elements, so the
      // reader sees it as set.
      if (struct.staticLineMap != null) {
        oprot.writeFieldBegin(STATIC_LINE_MAP_FIELD_DESC);
        {
          // element type 12 is a struct
          oprot.D(new f_2(struct.staticLineMap.size(), (byte) 12));
          for (MVStaticLineMap element : struct.staticLineMap)
          {
            element.P(oprot);
          }
          oprot.E();
        }
        oprot.y();
      }
      oprot.z();
      oprot.L();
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
      BitSet optionals = new BitSet();
      if (struct.isStaticLineMapSet()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isStaticLineMapSet()) {
        {
          // Only the count precedes the elements. The reader relies on knowing that each element
          // is an MVStaticLineMap.
          oprot.B(struct.staticLineMap.size());
          for (MVStaticLineMap element : struct.staticLineMap)
          {
            element.P(oprot);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, TBase base) throws TException {
      MVStaticLineMapResponse struct = (MVStaticLineMapResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The bitset width of 1 must match the writer's, because the tuple encoding carries no field
      // ids. When the bit is clear, staticLineMap keeps whatever value it already had rather than
      // being reset to null.
      BitSet incoming = iprot.T(1);
      if (incoming.get(0)) {
        {
          // This count comes from the input and sizes the list up front, so a negative count makes
          // ArrayList throw IllegalArgumentException.
          int size = iprot.i();
          struct.staticLineMap = new ArrayList<MVStaticLineMap>(size);
          for (int i = 0; i < size; ++i)
          {
            MVStaticLineMap element;
            element = new MVStaticLineMap();
            element.x0(iprot);
            struct.staticLineMap.add(element);
          }
        }
      }
    }
  }

}
