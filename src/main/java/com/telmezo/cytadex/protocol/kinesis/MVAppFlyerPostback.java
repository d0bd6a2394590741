/*
 * Holds one string-to-string map, params, and converts it to and from a Thrift protocol stream in
 * either of two layouts. read and write look up a scheme factory in SCHEMES by the protocol's
 * scheme class. The standard scheme writes the map as field 1 followed by a stop marker, while the
 * tuple scheme writes a one-bit presence set and then the bare entries. Java serialization reuses
 * the same path through the compact protocol. equals, hashCode and compareTo all treat an unset
 * (null) map as a state of its own, distinct from any set map, and _Fields with metaDataMap give
 * generic access to the single field by id or name.
 */
package com.telmezo.cytadex.protocol.kinesis;

import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * A null params means unset, and every method below, from equality to both wire layouts, branches
 * on that null check rather than on the map's contents. An empty map therefore counts as set and
 * is written as a map of zero entries.
 */
public class MVAppFlyerPostback implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Field id 1 with type 13, the map type the standard reader checks for before decoding params; a
   * field with that id but another type is skipped on read.
   */
  public static final TField PARAMS_FIELD_DESC = new TField("params", (byte) 13, (short)1);

  // scheme class -> factory of the matching scheme
  public static final HashMap SCHEMES = new HashMap<>();

  public Map<String,String> params;

  /** The set of fields this struct contains, along with methods for finding them. */
  public enum _Fields implements TFieldIdEnum {
    PARAMS((short)1, "params");

    /**
     * Filled once in the static block below from each constant's field name, so findByName answers
     * only the exact name "params".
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
      // Ids come from the wire; any id other than 1 yields null, which fieldForId passes on
      // unchanged.
      switch(fieldId) {
        case 1: // PARAMS
          return PARAMS;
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
    // Both factories must be registered before any instance is read or written. read() and write()
    // look up SCHEMES by the value of getScheme(), and a missing entry leaves a null that fails on
    // the cast-and-call.
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new MVAppFlyerPostbackStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new MVAppFlyerPostbackTupleSchemeFactory());
    // EnumMap keeps its entries in constant order, and it is wrapped unmodifiable before being
    // published.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 3, and a map with string keys and string values (type 11 on both sides),
    // the same element types the standard writer declares in its TMap header.
    tmpMap.put(_Fields.PARAMS, new FieldMetaData("params", (byte) 3, 
        new MapMetaData((byte) 13, 
            new FieldValueMetaData((byte) 11, false), 
            new FieldValueMetaData((byte) 11, false))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so that library code can find the field metadata by
    // class.
    FieldMetaData.addStructMetaDataMap(MVAppFlyerPostback.class, metaDataMap);
  }

  /**
   * Leaves params null, so a new instance is unset and writes as an empty struct in the standard
   * layout.
   */
  public MVAppFlyerPostback() {
  }

  public MVAppFlyerPostback(
    Map<String,String> params)
  {
    this();
    // Stores the caller's map itself, not a copy, so later changes the caller makes show through
    // this struct.
    this.params = params;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVAppFlyerPostback(MVAppFlyerPostback other) {
    // An unset source leaves params null here too, so the copy still compares equal to its source.
    if (other.isSetParams()) {
      // A new HashMap with the same entries, so later puts or removes on either map do not affect
      // the other; the String keys and values themselves are shared.
      Map<String,String> copiedParams = new HashMap<String,String>(other.params);
      this.params = copiedParams;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVAppFlyerPostback(this);
  }

  /** Returns true if field params is set (has been assigned a value) and false otherwise */
  public final boolean isSetParams() {
    return this.params != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    // Only instances of this type or a subclass can be equal; anything else falls through to
    // false.
    if (that instanceof MVAppFlyerPostback) {
      MVAppFlyerPostback other = (MVAppFlyerPostback) that;
      boolean this_present_params = this.isSetParams();
      boolean that_present_params = other.isSetParams();
      // Equal when both maps are unset, or when both are set and Map.equals is true. For example,
      // a null map and an empty map are unequal, because the empty map counts as set.
      if (!this_present_params && !that_present_params
          || this_present_params && that_present_params && this.params.equals(other.params))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder hasher = new HashCodeBuilder();
    boolean present_params = isSetParams();
    // The presence flag goes in first, so an unset map and a set map feed the builder different
    // inputs, in line with equals telling null and empty apart.
    hasher.appendBoolean(present_params);
    if (present_params)
      hasher.appendObject(params);

    return hasher.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast runs first, so an argument of an unrelated type throws ClassCastException.
    // Class-name ordering applies only when the two runtime classes differ, as with a subclass.
    MVAppFlyerPostback other = (MVAppFlyerPostback) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an unset map sorts before any set one: unset
    // against {a=1} gives a negative result.
    lastComparison = Boolean.valueOf(isSetParams()).compareTo(other.isSetParams());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParams()) {
      // Both sides are set here; TBaseHelper compares the two maps, and a 0 from it falls through
      // to 0 overall.
      lastComparison = TBaseHelper.compareTo(this.params, other.params);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Delegates to the scheme whose factory is stored in SCHEMES under iprot.getScheme(). The scheme
   * decides the field layout.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((org.apache.thrift.scheme.SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // Output looks like MVAppFlyerPostback(params:{k=v}) or MVAppFlyerPostback(params:null), with
    // the map part taken from the map's own toString.
    StringBuilder sb = new StringBuilder("MVAppFlyerPostback(");

    sb.append("params:");
    if (this.params == null) {
      sb.append("null");
    } else {
      sb.append(this.params);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization is routed through Thrift: the compact protocol reports the standard scheme,
   * so the stream holds the field-tagged layout rather than default object fields.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Fills params from the stream through the same compact protocol that writeObject used; the
      // two must agree for the bytes to decode.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a fresh scheme on each call; the scheme holds no fields, and the struct is passed to
   * each read and write.
   */
  public static final class MVAppFlyerPostbackStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVAppFlyerPostbackStandardScheme();
    }
  }

  public static final class MVAppFlyerPostbackStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVAppFlyerPostback struct = (MVAppFlyerPostback) base;
      TField schemeField;
      // Reads fields in whatever order they arrive, up to the stop field; a field missing from the
      // input leaves the struct's current value untouched.
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // A field of type 0 ends the struct. Every other field is followed by iprot.readFieldEnd()
        // after its body.
        if (schemeField.type == 0) { 
          break;
        }
        // Dispatch is on the raw id, and unknown ids fall to default and are skipped by type, so
        // input carrying extra fields still decodes.
        switch (schemeField.id) {
          case 1: // PARAMS
            // The field must also carry the map type; a field with id 1 but another type is
            // skipped, and params keeps its prior value.
            if (schemeField.type == 13) {
              {
                TMap map = iprot.readMapBegin();
                // A new map replaces any earlier one, so a second params field wins entirely.
                // Capacity is twice the announced size, so 3 entries gives 6.
                struct.params = new HashMap<String,String>(2*map.size);
                String key;
                String value;
                for (int i = 0; i < map.size; ++i)
                {
                  key = iprot.readString();
                  value = iprot.readString();
                  // A repeated key overwrites the earlier entry, so the last value read for that
                  // key is kept.
                  struct.params.put(key, value);
                }
                iprot.readMapEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Runs after every field except the stop field, whether that field was decoded or skipped.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVAppFlyerPostback struct = (MVAppFlyerPostback) base;

      oprot.writeStructBegin(null);
      // An unset map writes nothing at all, not even a field header; the reader then sees only the
      // stop field and leaves params as it was.
      if (struct.params != null) {
        oprot.writeFieldBegin(PARAMS_FIELD_DESC);
        {
          // The header announces the entry count, so exactly that many key-value pairs must
          // follow; the loop writes them in the map's iteration order.
          oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, struct.params.size()));
          for (Map.Entry<String, String> entry : struct.params.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop field ends the struct, and the reader's type 0 check breaks on it.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVAppFlyerPostbackTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVAppFlyerPostbackTupleScheme();
    }
  }

  /**
   * Writes a presence bit set and then only the set values, with no field ids or types, so reader
   * and writer must agree on field order and field count.
   */
  public static final class MVAppFlyerPostbackTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVAppFlyerPostback struct = (MVAppFlyerPostback) base;
      // Requires a TTupleProtocol; SCHEMES routes here for protocols whose getScheme reports the
      // tuple scheme.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetParams()) {
        optionals.set(0);
      }
      // One bit wide, with bit 0 for params. For example, a set map of 2 entries writes bit 0 on,
      // then the count 2, then key, value, key, value.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetParams()) {
        {
          oprot.writeI32(struct.params.size());
          for (Map.Entry<String, String> entry : struct.params.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
        }
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVAppFlyerPostback struct = (MVAppFlyerPostback) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must read the same width of 1 that write used, or the bytes that follow are misread.
      BitSet incoming = iprot.readBitSet(1);
      // A clear bit leaves params untouched rather than setting it to null.
      if (incoming.get(0)) {
        {
          int size = iprot.readI32();
          // As in the standard reader, a fresh map replaces any earlier one.
          struct.params = new HashMap<String,String>(2*size);
          String key;
          String value;
          for (int i = 0; i < size; ++i)
          {
            key = iprot.readString();
            value = iprot.readString();
            struct.params.put(key, value);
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
    // field must be one of this struct's _Fields constants; the cast fails for any other
    // TFieldIdEnum.
    switch ((_Fields) field) {
        case PARAMS: return isSetParams();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case PARAMS: return this.params;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The cast checks only that value is a Map, not that its entries are Strings. Passing null
        // unsets the field.
        case PARAMS: this.params = (Map<String,String>) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns params to the unset state that a new instance starts in.
    this.params = null;
  }
}
