/*
 * Carries two optional strings and an optional list of MVProximityTagValue structs, each one unset
 * when null, and encodes them with Thrift's standard or tuple scheme. read and write pick a
 * factory from SCHEMES by the protocol's scheme class. The standard scheme writes tagged fields
 * with ids 1 to 3 and skips unknown ones; the tuple scheme writes a three-bit presence mask, then
 * only the set values in fixed order. Java serialization runs through read and write over a
 * compact protocol. equals, hashCode and compareTo work field by field in id order, checking
 * presence before value.
 */
package com.telmezo.cytadex.protocol.directsales;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings("all") public class MVGetProximityTagsInfoResponse implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Descriptors used by the standard writer. Types 11, 11 and 15 match the STRING and LIST tests
   * in the standard read, and ids 1 to 3 match its case labels; a mismatch makes the reader skip
   * the field.
   */
  public static final org.apache.thrift.protocol.TField TAG_KEY_CURRENT_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("tagKeyCurrentLocation", (byte) 11, (short)1);
  public static final org.apache.thrift.protocol.TField TAG_KEY_DESTINATION_LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("tagKeyDestinationLocation", (byte) 11, (short)2);
  public static final org.apache.thrift.protocol.TField TAG_VALUES_FIELD_DESC = new org.apache.thrift.protocol.TField("tagValues", (byte) 15, (short)3);

  /**
   * Raw map from scheme class to factory. read and write cast what they look up to SchemeFactory,
   * and the static block below fills it once.
   */
  public static final HashMap SCHEMES = new HashMap();
  static {
    SCHEMES.put(StandardScheme.class, new MVGetProximityTagsInfoResponseStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new MVGetProximityTagsInfoResponseTupleSchemeFactory());
  }

  /**
   * Each field is unset when null. In the tuple scheme these three fields are mask bits 0, 1 and
   * 2, in this order.
   */
  public String tagKeyCurrentLocation;
  public String tagKeyDestinationLocation;
  public List<MVProximityTagValue> tagValues;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Ids and names must agree with the field descriptors and the metaDataMap entries. findByName
     * matches these strings.
     */
    TAG_KEY_CURRENT_LOCATION((short)1, "tagKeyCurrentLocation"),
    TAG_KEY_DESTINATION_LOCATION((short)2, "tagKeyDestinationLocation"),
    TAG_VALUES((short)3, "tagValues");

    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Fills byName from every constant when the enum is initialised. A duplicate name would keep
      // only the later constant.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids 1 to 3 map to constants; any other id gives null.
      switch(fieldId) {
        case 1: // TAG_KEY_CURRENT_LOCATION
          return TAG_KEY_CURRENT_LOCATION;
        case 2: // TAG_KEY_DESTINATION_LOCATION
          return TAG_KEY_DESTINATION_LOCATION;
        case 3: // TAG_VALUES
          return TAG_VALUES;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // For example, findByThriftIdOrThrow(4) throws IllegalArgumentException with the message
      // "Field 4 doesn't exist!".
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
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.TAG_KEY_CURRENT_LOCATION, new org.apache.thrift.meta_data.FieldMetaData("tagKeyCurrentLocation", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11, false)));
    tmpMap.put(_Fields.TAG_KEY_DESTINATION_LOCATION, new org.apache.thrift.meta_data.FieldMetaData("tagKeyDestinationLocation", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11, false)));
    // The list entry nests element metadata, so a lookup by struct class also finds the element
    // type MVProximityTagValue.
    tmpMap.put(_Fields.TAG_VALUES, new org.apache.thrift.meta_data.FieldMetaData("tagValues", (byte) 3, 
        new org.apache.thrift.meta_data.ListMetaData((byte) 15, 
            new org.apache.thrift.meta_data.StructMetaData((byte) 12, MVProximityTagValue.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the read-only map under this class for Thrift's FieldMetaData lookup by struct
    // class.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVGetProximityTagsInfoResponse.class, metaDataMap);
  }

  public MVGetProximityTagsInfoResponse() {
  }

  public MVGetProximityTagsInfoResponse(
    String tagKeyCurrentLocation,
    String tagKeyDestinationLocation,
    List<MVProximityTagValue> tagValues)
  {
    this();
    this.tagKeyCurrentLocation = tagKeyCurrentLocation;
    this.tagKeyDestinationLocation = tagKeyDestinationLocation;
    // Stores the caller's list reference itself, not a copy. Later changes to that list show up in
    // this struct and in what it writes.
    this.tagValues = tagValues;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVGetProximityTagsInfoResponse(MVGetProximityTagsInfoResponse other) {
    if (other.isSetTagKeyCurrentLocation()) {
      // String values are immutable, so sharing the reference is enough; only the list is rebuilt.
      this.tagKeyCurrentLocation = other.tagKeyCurrentLocation;
    }
    if (other.isSetTagKeyDestinationLocation()) {
      this.tagKeyDestinationLocation = other.tagKeyDestinationLocation;
    }
    if (other.isSetTagValues()) {
      // The new list is sized to the source and filled through MVProximityTagValue's copy
      // constructor in order, so adding to or removing from one list does not affect the other.
      List<MVProximityTagValue> tagValuesCopy = new ArrayList<MVProximityTagValue>(other.tagValues.size());
      for (MVProximityTagValue other_element : other.tagValues) {
        tagValuesCopy.add(new MVProximityTagValue(other_element));
      }
      this.tagValues = tagValuesCopy;
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization is routed through Thrift's compact encoding. TException is wrapped
      // because this signature allows only IOException.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Must use the same protocol as readObject, or the serialized bytes cannot be read back.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new IOException(te);
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVGetProximityTagsInfoResponse(this);
  }

  /** Returns true if field tagKeyCurrentLocation is set (has been assigned a value) and false otherwise */
  public final boolean isSetTagKeyCurrentLocation() {
    return this.tagKeyCurrentLocation != null;
  }

  /** Returns true if field tagKeyDestinationLocation is set (has been assigned a value) and false otherwise */
  public final boolean isSetTagKeyDestinationLocation() {
    return this.tagKeyDestinationLocation != null;
  }

  /** Returns true if field tagValues is set (has been assigned a value) and false otherwise */
  public final boolean isSetTagValues() {
    return this.tagValues != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVGetProximityTagsInfoResponse) {
      MVGetProximityTagsInfoResponse other = (MVGetProximityTagsInfoResponse)that;

      boolean this_present_tagKeyCurrentLocation = true && this.isSetTagKeyCurrentLocation();
      boolean that_present_tagKeyCurrentLocation = true && other.isSetTagKeyCurrentLocation();
      // If both are unset they are equal; if only one is set they are unequal; if both are set,
      // String.equals decides.
      if (this_present_tagKeyCurrentLocation || that_present_tagKeyCurrentLocation) {
        if (!(this_present_tagKeyCurrentLocation && that_present_tagKeyCurrentLocation))
          return false;
        if (!this.tagKeyCurrentLocation.equals(other.tagKeyCurrentLocation))
          return false;
      }

      boolean this_present_tagKeyDestinationLocation = true && this.isSetTagKeyDestinationLocation();
      boolean that_present_tagKeyDestinationLocation = true && other.isSetTagKeyDestinationLocation();
      if (this_present_tagKeyDestinationLocation || that_present_tagKeyDestinationLocation) {
        if (!(this_present_tagKeyDestinationLocation && that_present_tagKeyDestinationLocation))
          return false;
        if (!this.tagKeyDestinationLocation.equals(other.tagKeyDestinationLocation))
          return false;
      }

      boolean this_present_tagValues = true && this.isSetTagValues();
      boolean that_present_tagValues = true && other.isSetTagValues();
      if (this_present_tagValues || that_present_tagValues) {
        if (!(this_present_tagValues && that_present_tagValues))
          return false;
        // List.equals compares elements pairwise in order, so the same values in a different order
        // are unequal.
        if (!this.tagValues.equals(other.tagValues))
          return false;
      }

      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // Each field adds its presence flag and, when set, its value, in id order, mirroring the
    // presence checks in equals.
    boolean present_tagKeyCurrentLocation = true && (isSetTagKeyCurrentLocation());
    builder.append(present_tagKeyCurrentLocation);
    if (present_tagKeyCurrentLocation)
      builder.append(tagKeyCurrentLocation);

    boolean present_tagKeyDestinationLocation = true && (isSetTagKeyDestinationLocation());
    builder.append(present_tagKeyDestinationLocation);
    if (present_tagKeyDestinationLocation)
      builder.append(tagKeyDestinationLocation);

    boolean present_tagValues = true && (isSetTagValues());
    builder.append(present_tagValues);
    if (present_tagValues)
      builder.append(tagValues);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVGetProximityTagsInfoResponse other = (MVGetProximityTagsInfoResponse) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // If this has tagKeyCurrentLocation set and other does not, true compareTo false gives 1. This
    // then sorts after other without looking at later fields.
    lastComparison = Boolean.valueOf(isSetTagKeyCurrentLocation()).compareTo(other.isSetTagKeyCurrentLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagKeyCurrentLocation()) {
      // Lexicographic by UTF-16 code unit. For "abc" against "abd", the result is 'c' minus 'd',
      // which is -1.
      lastComparison = this.tagKeyCurrentLocation.compareTo(other.tagKeyCurrentLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTagKeyDestinationLocation()).compareTo(other.isSetTagKeyDestinationLocation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagKeyDestinationLocation()) {
      lastComparison = this.tagKeyDestinationLocation.compareTo(other.tagKeyDestinationLocation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTagValues()).compareTo(other.isSetTagValues());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTagValues()) {
      // Both lists are set at this point. TBaseHelper compares them, and its result matters only
      // when both strings tied.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tagValues, other.tagValues);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    ((SchemeFactory) SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    ((SchemeFactory) SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // For example, current location "a", destination unset and an empty list print as
    // MVGetProximityTagsInfoResponse(tagKeyCurrentLocation:a, tagKeyDestinationLocation:null,
    // tagValues:[]).
    StringBuilder sb = new StringBuilder("MVGetProximityTagsInfoResponse(");

    sb.append("tagKeyCurrentLocation:");
    if (this.tagKeyCurrentLocation == null) {
      sb.append("null");
    } else {
      sb.append(this.tagKeyCurrentLocation);
    }
    sb.append(", ");
    sb.append("tagKeyDestinationLocation:");
    if (this.tagKeyDestinationLocation == null) {
      sb.append("null");
    } else {
      sb.append(this.tagKeyDestinationLocation);
    }
    sb.append(", ");
    sb.append("tagValues:");
    if (this.tagValues == null) {
      sb.append("null");
    } else {
      sb.append(this.tagValues);
    }
    sb.append(")");
    return sb.toString();
  }

  public static final class MVGetProximityTagsInfoResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVGetProximityTagsInfoResponseStandardScheme();
    }
  }

  public static final class MVGetProximityTagsInfoResponseStandardScheme extends StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws org.apache.thrift.TException {
      // Reads fields until STOP in any order. Unknown ids and fields with an unexpected wire type
      // are skipped. Nothing is cleared first, so a field missing from the input keeps its earlier
      // value.
      MVGetProximityTagsInfoResponse struct = (MVGetProximityTagsInfoResponse) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) { // STOP
          break;
        }
        switch (schemeField.id) {
          case 1: // TAG_KEY_CURRENT_LOCATION
            if (schemeField.type == 11) { // STRING
              struct.tagKeyCurrentLocation = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TAG_KEY_DESTINATION_LOCATION
            if (schemeField.type == 11) { // STRING
              struct.tagKeyDestinationLocation = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TAG_VALUES
            if (schemeField.type == 15) { // LIST
              {
                // b holds the element count of the list
                TList list = iprot.readListBegin();
                // Capacity comes from the element count the protocol reports. Each element is a
                // new MVProximityTagValue filled by its own read and appended in wire order. A
                // second field 3 replaces the list rather than extending it.
                struct.tagValues = new ArrayList<MVProximityTagValue>(list.size);
                MVProximityTagValue element;
                for (int i = 0; i < list.size; ++i)
                {
                  element = new MVProximityTagValue();
                  element.read(iprot);
                  struct.tagValues.add(element);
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
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws org.apache.thrift.TException {
      MVGetProximityTagsInfoResponse struct = (MVGetProximityTagsInfoResponse) base;
      org.apache.thrift.protocol.TField fieldDesc = TAG_KEY_CURRENT_LOCATION_FIELD_DESC;

      // starts the struct
      oprot.writeStructBegin(null);
      // Null fields are left out. An empty but non-null list is still written, with a count of 0,
      // and read returns it as an empty list rather than null.
      if (struct.tagKeyCurrentLocation != null) {
        oprot.writeFieldBegin(TAG_KEY_CURRENT_LOCATION_FIELD_DESC);
        oprot.writeString(struct.tagKeyCurrentLocation);
        oprot.writeFieldEnd();
      }
      if (struct.tagKeyDestinationLocation != null) {
        oprot.writeFieldBegin(TAG_KEY_DESTINATION_LOCATION_FIELD_DESC);
        oprot.writeString(struct.tagKeyDestinationLocation);
        oprot.writeFieldEnd();
      }
      if (struct.tagValues != null) {
        oprot.writeFieldBegin(TAG_VALUES_FIELD_DESC);
        {
          // element count first, then the STRUCT element type
          oprot.writeListBegin(new TList((byte) 12, struct.tagValues.size()));
          // Elements are written in list order, and the reader appends them in that same order.
          for (MVProximityTagValue value : struct.tagValues)
          {
            value.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVGetProximityTagsInfoResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVGetProximityTagsInfoResponseTupleScheme();
    }
  }

  public static final class MVGetProximityTagsInfoResponseTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVGetProximityTagsInfoResponse struct = (MVGetProximityTagsInfoResponse) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Example: current location "x" and an empty list, with destination null, set bits 0 and 2.
      // The output is the mask, then "x", then a count of 0 and no elements.
      BitSet optionals = new BitSet();
      if (struct.isSetTagKeyCurrentLocation()) {
        optionals.set(0);
      }
      if (struct.isSetTagKeyDestinationLocation()) {
        optionals.set(1);
      }
      if (struct.isSetTagValues()) {
        optionals.set(2);
      }
      // Three bits, matching readBitSet(3) on the read side; both sides must change together if
      // fields are added.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetTagKeyCurrentLocation()) {
        oprot.writeString(struct.tagKeyCurrentLocation);
      }
      if (struct.isSetTagKeyDestinationLocation()) {
        oprot.writeString(struct.tagKeyDestinationLocation);
      }
      if (struct.isSetTagValues()) {
        {
          // Only the count is written, with no element type, because the reader already knows the
          // elements are MVProximityTagValue.
          oprot.writeI32(struct.tagValues.size());
          for (MVProximityTagValue value : struct.tagValues)
          {
            value.write(oprot);
          }
        }
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws org.apache.thrift.TException {
      MVGetProximityTagsInfoResponse struct = (MVGetProximityTagsInfoResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Bits are read in the same order the writer set them. A clear bit leaves the matching field
      // as it was.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.tagKeyCurrentLocation = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.tagKeyDestinationLocation = iprot.readString();
      }
      if (incoming.get(2)) {
        {
          // The count comes straight from the input; a negative value makes new ArrayList(size)
          // throw IllegalArgumentException.
          int size = iprot.readI32();
          struct.tagValues = new ArrayList<MVProximityTagValue>(size);
          MVProximityTagValue element;
          for (int i = 0; i < size; ++i)
          {
            element = new MVProximityTagValue();
            element.read(iprot);
            struct.tagValues.add(element);
          }
        }
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for any id outside 1 to 3.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // A null field throws NullPointerException from the switch. A constant without a case ends in
    // IllegalStateException.
    switch ((_Fields) field) {
        case TAG_KEY_CURRENT_LOCATION: return isSetTagKeyCurrentLocation();
        case TAG_KEY_DESTINATION_LOCATION: return isSetTagKeyDestinationLocation();
        case TAG_VALUES: return isSetTagValues();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case TAG_KEY_CURRENT_LOCATION: return this.tagKeyCurrentLocation;
        case TAG_KEY_DESTINATION_LOCATION: return this.tagKeyDestinationLocation;
        case TAG_VALUES: return this.tagValues;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // A non-String value for either location throws ClassCastException. null is accepted and
        // unsets the field.
        case TAG_KEY_CURRENT_LOCATION: this.tagKeyCurrentLocation = (String) value; break;
        case TAG_KEY_DESTINATION_LOCATION: this.tagKeyDestinationLocation = (String) value; break;
        // The cast checks only that the value is a List. A wrong element type shows up later as
        // ClassCastException when write iterates the list.
        case TAG_VALUES: this.tagValues = (List<MVProximityTagValue>) value; break;
    }
  }

  @Override
  public void clear() {
    // Returns the object to the all-unset state of the no-argument constructor.
    this.tagKeyCurrentLocation = null;
    this.tagKeyDestinationLocation = null;
    this.tagValues = null;
  }
}
