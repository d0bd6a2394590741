/*
 * Holds one itinerary route as a Thrift struct: a string id, origin and destination location
 * descriptors, and an MVRouteSequence of intermediate steps, each optional and unset when null.
 * read and write look up the protocol's scheme class in the static schemes map and pass the struct
 * to one of two schemes. The standard scheme writes tagged fields and skips unknown ones. The
 * tuple scheme writes a 4-bit presence mask followed by the set fields in a fixed order. equalTo,
 * hashCode and compareTo all walk the fields in ID order and treat presence as part of the value,
 * and Java serialization goes through the Thrift compact protocol.
 */
package com.telmezo.cytadex.protocol.tripplannerroute;

import com.telmezo.cytadex.protocol.common.MVLocationDescriptor;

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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVItineraryRoute implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Field headers written by the standard scheme: the name, the Thrift wire type (11 is string, 12
   * is struct) and the field ID. The IDs must match those in _Fields and the cases in the standard
   * read.
   */
  public static final TField ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
  public static final TField ORIGIN_FIELD_DESC = new TField("origin", (byte)12, (short)2);
  public static final TField DESTINATION_FIELD_DESC = new TField("destination", (byte)12, (short)3);
  public static final TField INTERMEDIATE_ROUTE_FIELD_DESC = new TField("intermediateRoute", (byte)12, (short)4);

  // Scheme factories keyed by the scheme class a protocol asks for
  public static final HashMap schemes = new HashMap<>();

  /**
   * All four fields are public and null means unset. The has methods, isSet and both schemes test
   * only for null, so assigning null directly is how a field is cleared.
   */
  public String id;
  public MVLocationDescriptor origin;
  public MVLocationDescriptor destination;
  public MVRouteSequence intermediateRoute;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs a field ID with its name; findByThriftId and the metadata map rely on
     * these IDs staying 1 to 4.
     */
    ID((short)1, "id"),
    ORIGIN((short)2, "origin"),
    DESTINATION((short)3, "destination"),
    INTERMEDIATE_ROUTE((short)4, "intermediateRoute");

    /**
     * Filled once, in the static block below, from every constant and keyed by field name, for
     * findByName.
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
      // Returns null rather than throwing for IDs outside 1 to 4, so callers such as fieldForId
      // must handle null; for example 5 yields null.
      switch(fieldId) {
        case 1: // ID
          return ID;
        case 2: // ORIGIN
          return ORIGIN;
        case 3: // DESTINATION
          return DESTINATION;
        case 4: // INTERMEDIATE_ROUTE
          return INTERMEDIATE_ROUTE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup, but an unknown ID such as 0 raises IllegalArgumentException naming that ID.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the field name: "intermediateRoute" finds
      // INTERMEDIATE_ROUTE, while "intermediate_route" gives null.
      return byName.get(name);
    }

    /**
     * Set once per constant by the constructor and returned unchanged by the two getters.
     */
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

  /**
   * Read-only per-field metadata, also registered with FieldMetaData so generic Thrift code can
   * look up this struct's fields by class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Both factories must be in schemes before any read or write, because those methods fetch the
    // factory from this map by the protocol's scheme class. No other scheme is registered.
    schemes.put(StandardScheme.class, new MVItineraryRouteStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVItineraryRouteTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement type 3 is Thrift's default requirement, neither required nor optional; the value
    // types match the field descriptors above.
    tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte)3, 
        new FieldValueMetaData((byte)11, false)));
    tmpMap.put(_Fields.ORIGIN, new FieldMetaData("origin", (byte)3, 
        new StructMetaData((byte) 12, MVLocationDescriptor.class)));
    tmpMap.put(_Fields.DESTINATION, new FieldMetaData("destination", (byte)3, 
        new StructMetaData((byte) 12, MVLocationDescriptor.class)));
    tmpMap.put(_Fields.INTERMEDIATE_ROUTE, new FieldMetaData("intermediateRoute", (byte)3, 
        new StructMetaData((byte) 12, MVRouteSequence.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVItineraryRoute.class, metaDataMap);
  }

  /**
   * Leaves every field null, so a fresh instance writes as an empty struct.
   */
  public MVItineraryRoute() {
  }

  public MVItineraryRoute(
      String id,
      MVLocationDescriptor origin,
      MVLocationDescriptor destination,
      MVRouteSequence intermediateRoute)
  {
    this();
    // Stores the given references as they are, without copying, so later changes to those objects
    // show through this struct.
    this.id = id;
    this.origin = origin;
    this.destination = destination;
    this.intermediateRoute = intermediateRoute;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVItineraryRoute(MVItineraryRoute other) {
    // The id string is shared, while origin, destination and intermediateRoute are rebuilt through
    // their own copy constructors. Fields unset in other stay null here.
    if (other.hasId()) {
      this.id = other.id;
    }
    if (other.hasOrigin()) {
      this.origin = new MVLocationDescriptor(other.origin);
    }
    if (other.hasDestination()) {
      this.destination = new MVLocationDescriptor(other.destination);
    }
    if (other.hasIntermediateRoute()) {
      this.intermediateRoute = new MVRouteSequence(other.intermediateRoute);
    }
  }

  /**
   * Returns a fresh deep copy built by the copy constructor above.
   */
  @Override
  public final TBase deepCopy() {
    return new MVItineraryRoute(this);
  }

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  public final boolean hasId() {
    // Presence is plain non-null, so an empty string counts as set.
    return this.id != null;
  }

  /** Returns true if field origin is set (has been assigned a value) and false otherwise */
  public final boolean hasOrigin() {
    return this.origin != null;
  }

  /** Returns true if field destination is set (has been assigned a value) and false otherwise */
  public final boolean hasDestination() {
    return this.destination != null;
  }

  /** Returns true if field intermediateRoute is set (has been assigned a value) and false otherwise */
  public final boolean hasIntermediateRoute() {
    return this.intermediateRoute != null;
  }

  @Override
  public final boolean equals(Object that) {
    // Any object that is not an MVItineraryRoute, including null, is unequal; matching types are
    // compared field by field through equalTo.
    if (that == null)
      return false;
    if (that instanceof MVItineraryRoute)
      return this.equalTo((MVItineraryRoute)that);
    return false;
  }

  public final boolean equalTo(MVItineraryRoute that) {
    if (that == null)
      return false;

    // A field unset on both sides counts as equal and is skipped. A field set on only one side
    // makes the structs unequal at once.
    boolean this_present_id = true && this.hasId();
    boolean that_present_id = true && that.hasId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    boolean this_present_origin = true && this.hasOrigin();
    boolean that_present_origin = true && that.hasOrigin();
    if (this_present_origin || that_present_origin) {
      if (!(this_present_origin && that_present_origin))
        return false;
      if (!this.origin.equals(that.origin))
        return false;
    }

    boolean this_present_destination = true && this.hasDestination();
    boolean that_present_destination = true && that.hasDestination();
    if (this_present_destination || that_present_destination) {
      if (!(this_present_destination && that_present_destination))
        return false;
      if (!this.destination.equals(that.destination))
        return false;
    }

    boolean this_present_intermediateRoute = true && this.hasIntermediateRoute();
    boolean that_present_intermediateRoute = true && that.hasIntermediateRoute();
    if (this_present_intermediateRoute || that_present_intermediateRoute) {
      if (!(this_present_intermediateRoute && that_present_intermediateRoute))
        return false;
      // The route sequence is compared with its own equalTo, which compares the step lists element
      // by element.
      if (!this.intermediateRoute.equalTo(that.intermediateRoute))
        return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // A presence flag is appended before each value, so an unset field and a set one feed
    // different inputs to the builder. It uses the same fields as equalTo, so equal structs get
    // equal hash codes.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_id = true && (hasId());
    builder.append(present_id);
    if (present_id)
      builder.append(id);

    boolean present_origin = true && (hasOrigin());
    builder.append(present_origin);
    if (present_origin)
      builder.append(origin);

    boolean present_destination = true && (hasDestination());
    builder.append(present_destination);
    if (present_destination)
      builder.append(destination);

    boolean present_intermediateRoute = true && (hasIntermediateRoute());
    builder.append(present_intermediateRoute);
    if (present_intermediateRoute)
      builder.append(intermediateRoute);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The raw Comparable cast throws ClassCastException for any other type. The class-name
    // comparison below only applies when one side is a subclass.
    MVItineraryRoute other = (MVItineraryRoute) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first, and Boolean false sorts before true. So a struct with no id
    // comes before one with an id, whatever the other fields hold.
    lastComparison = Boolean.valueOf(hasId()).compareTo(other.hasId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasId()) {        
      // Both ids are non-null here, because presence already compared equal; ids are ordered by
      // String's natural order.
      lastComparison = this.id.compareTo(other.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasOrigin()).compareTo(other.hasOrigin());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasOrigin()) {        
      lastComparison = this.origin.compareTo(other.origin);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasDestination()).compareTo(other.hasDestination());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasDestination()) {        
      lastComparison = this.destination.compareTo(other.destination);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(hasIntermediateRoute()).compareTo(other.hasIntermediateRoute());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasIntermediateRoute()) {        
      lastComparison = this.intermediateRoute.compareTo(other.intermediateRoute);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Looks up the factory for the protocol's scheme class in schemes and delegates to it. A
   * protocol reporting any scheme other than standard or tuple finds no factory.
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
    // Unset fields print as null, for example MVItineraryRoute(id:r1, origin:null,
    // destination:..., intermediateRoute:null).
    StringBuilder sb = new StringBuilder("MVItineraryRoute(");

    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("origin:");
    if (this.origin == null) {
      sb.append("null");
    } else {
      sb.append(this.origin);
    }
    sb.append(", ");
    sb.append("destination:");
    if (this.destination == null) {
      sb.append("null");
    } else {
      sb.append(this.destination);
    }
    sb.append(", ");
    sb.append("intermediateRoute:");
    if (this.intermediateRoute == null) {
      sb.append("null");
    } else {
      sb.append(this.intermediateRoute);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Calls validate on origin and destination when they are set. The standard scheme calls this
   * method after reading and before writing; the tuple scheme does not call it.
   */
  public final void validate() throws TException {
    // check for sub-struct validity
    if (origin != null) {
      origin.validate();
    }
    if (destination != null) {
      destination.validate();
    }
  }

  /**
   * Java serialization writes this struct as Thrift compact-protocol bytes instead of using
   * default field serialization. A TException is rethrown wrapped in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * The reverse of writeObject: fills the fields by reading compact-protocol bytes from the object
   * stream.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Each getScheme call returns a new scheme instance.
   */
  public static final class MVItineraryRouteStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVItineraryRouteStandardScheme();
    }
  }

  public static final class MVItineraryRouteStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVItineraryRoute struct = (MVItineraryRoute) base;
      TField schemeField;
      // Reads tagged fields in any order until the stop marker, so the wire order need not match
      // ID order. Fields absent from the input keep whatever value they already had.
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // Type 0 is Thrift's stop marker, which ends the field list.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // ID
            // A known ID arriving with an unexpected wire type is skipped rather than failing. For
            // example, field 1 sent as a struct is read past and id stays as it was.
            if (schemeField.type == 11) {
              struct.id = iprot.readString();
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ORIGIN
            if (schemeField.type == 12) {
              // A new descriptor is created and filled in place, replacing any earlier origin.
              struct.origin = new MVLocationDescriptor();
              struct.origin.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DESTINATION
            if (schemeField.type == 12) {
              struct.destination = new MVLocationDescriptor();
              struct.destination.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // INTERMEDIATE_ROUTE
            if (schemeField.type == 12) {
              struct.intermediateRoute = new MVRouteSequence();
              struct.intermediateRoute.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown field IDs are skipped using their wire type, so reading stays in step with the
          // stream.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct has been read, so an invalid origin or
      // destination fails the read after its bytes are consumed.
      struct.validate();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      MVItineraryRoute struct = (MVItineraryRoute) base;
      // Validating first means an invalid origin or destination throws before any bytes of this
      // struct are written.
      struct.validate();

      oprot.writeStructBegin(null);
      // Null fields are omitted entirely, so readers see them as absent; fields go out in ID
      // order.
      if (struct.id != null) {
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeString(struct.id);
        oprot.writeFieldEnd();
      }
      if (struct.origin != null) {
        oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
        struct.origin.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.destination != null) {
        oprot.writeFieldBegin(DESTINATION_FIELD_DESC);
        struct.destination.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.intermediateRoute != null) {
        oprot.writeFieldBegin(INTERMEDIATE_ROUTE_FIELD_DESC);
        struct.intermediateRoute.write(oprot);
        oprot.writeFieldEnd();
      }
      // This stop marker is what ends the read loop on the receiving side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVItineraryRouteTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVItineraryRouteTupleScheme();
    }
  }

  /**
   * Positional encoding with no field headers or IDs, only a presence mask, so reader and writer
   * must agree on field order and count.
   */
  public static final class MVItineraryRouteTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVItineraryRoute struct = (MVItineraryRoute) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field i+1 as present; for example, a route with only id and destination set
      // gets bits 0 and 2.
      BitSet optionals = new BitSet();
      if (struct.hasId()) {
        optionals.set(0);
      }
      if (struct.hasOrigin()) {
        optionals.set(1);
      }
      if (struct.hasDestination()) {
        optionals.set(2);
      }
      if (struct.hasIntermediateRoute()) {
        optionals.set(3);
      }
      // Exactly 4 bits are written, one per field, and the reader must read the same width.
      oprot.writeBitSet(optionals, 4);
      // Values follow in ID order, for set fields only; read below consumes them in the same
      // order.
      if (struct.hasId()) {
        oprot.writeString(struct.id);
      }
      if (struct.hasOrigin()) {
        struct.origin.write(oprot);
      }
      if (struct.hasDestination()) {
        struct.destination.write(oprot);
      }
      if (struct.hasIntermediateRoute()) {
        struct.intermediateRoute.write(oprot);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVItineraryRoute struct = (MVItineraryRoute) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the 4-bit mask, then only the fields it marks. Unmarked fields are left untouched,
      // and validate is not called.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.id = iprot.readString();
      }
      if (incoming.get(1)) {
        struct.origin = new MVLocationDescriptor();
        struct.origin.read(iprot);
      }
      if (incoming.get(2)) {
        struct.destination = new MVLocationDescriptor();
        struct.destination.read(iprot);
      }
      if (incoming.get(3)) {
        struct.intermediateRoute = new MVRouteSequence();
        struct.intermediateRoute.read(iprot);
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Maps a wire ID to its constant, giving null for unknown IDs, as findByThriftId does.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // A TFieldIdEnum that is not one of these constants fails the cast with ClassCastException.
    // Every constant returns inside the switch, so the throw below only gives the compiler a
    // return path.
    switch ((_Fields) field) {
        case ID: return this.id != null;
        case ORIGIN: return this.origin != null;
        case DESTINATION: return this.destination != null;
        case INTERMEDIATE_ROUTE: return this.intermediateRoute != null;
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case ID: return this.id;
        case ORIGIN: return this.origin;
        case DESTINATION: return this.destination;
        case INTERMEDIATE_ROUTE: return this.intermediateRoute;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    // The value is cast to the field's type, so a wrong type throws ClassCastException; null
    // unsets the field.
    switch ((_Fields) field) {
        case ID: this.id = (String) value; break;
        case ORIGIN: this.origin = (MVLocationDescriptor) value; break;
        case DESTINATION: this.destination = (MVLocationDescriptor) value; break;
        case INTERMEDIATE_ROUTE: this.intermediateRoute = (MVRouteSequence) value; break;
    }
  }

  @Override
  public void clear() {
    // Unsets every field, so all has methods return false and a standard write emits only the stop
    // marker.
    this.id = null;
    this.origin = null;
    this.destination = null;
    this.intermediateRoute = null;
  }
}
