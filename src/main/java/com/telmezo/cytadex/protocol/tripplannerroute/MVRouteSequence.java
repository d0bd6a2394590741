/*
 * Holds an ordered list of route steps as a Thrift struct with one optional field, steps, which is
 * unset when null. read and write fetch a factory from the static schemes map by the protocol's
 * scheme class. The standard scheme writes the list with its element type and length. The tuple
 * scheme writes a 1-bit presence mask, then the length and the steps. Copying, equality, hashing
 * and ordering all work on the whole list, step by step in list order, and Java serialization goes
 * through the Thrift compact protocol.
 */
package com.telmezo.cytadex.protocol.tripplannerroute;

import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVRouteSequence implements TBase, Serializable, Cloneable, Comparable {
  /**
   * Header for the steps field: wire type 15 is a Thrift list, and the field ID is 1.
   */
  public static final TField STEPS_FIELD_DESC = new TField("steps", (byte)15, (short)1);

  // Scheme factories keyed by the scheme class a protocol asks for
  public static final HashMap schemes = new HashMap<>();

  /**
   * Null means unset. An empty list counts as set, so it is written and compares as present.
   */
  public List<MVRouteSequenceStep> steps;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * The single field, with ID 1, matched by findByThriftId and by the metadata map.
     */
    STEPS((short)1, "steps");

    /**
     * Built once, in the static block below, from every constant and keyed by name, for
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
      // Only ID 1 is known; any other ID, such as 2, returns null.
      switch(fieldId) {
        case 1: // STEPS
          return STEPS;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Throws IllegalArgumentException for any ID other than 1.
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact match on "steps"; anything else gives null.
      return byName.get(name);
    }

    /**
     * Set by the constructor and returned unchanged by the getters.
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
   * Read-only metadata, registered with FieldMetaData under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // Both factories must be registered before read or write, because those methods look them up
    // here by scheme class.
    schemes.put(StandardScheme.class, new MVRouteSequenceStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVRouteSequenceTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Describes steps as a list (15) of structs (12) of type MVRouteSequenceStep, with the default
    // requirement type 3.
    tmpMap.put(_Fields.STEPS, new FieldMetaData("steps", (byte)3, 
        new ListMetaData((byte) 15, 
            new StructMetaData((byte) 12, MVRouteSequenceStep.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVRouteSequence.class, metaDataMap);
  }

  /**
   * steps stays null, so a new instance writes as an empty struct.
   */
  public MVRouteSequence() {
  }

  public MVRouteSequence(
      List<MVRouteSequenceStep> steps)
  {
    this();
    // Keeps the caller's list itself, not a copy, so later changes to that list are visible here.
    this.steps = steps;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVRouteSequence(MVRouteSequence other) {
    // Builds a new list of the same size and copies each step through its copy constructor, so
    // neither the list nor its steps are shared. An unset list stays null.
    if (other.hasSteps()) {
      List<MVRouteSequenceStep> copiedSteps = new ArrayList<MVRouteSequenceStep>(other.steps.size());
      for (MVRouteSequenceStep otherStep : other.steps) {
        copiedSteps.add(new MVRouteSequenceStep(otherStep));
      }
      this.steps = copiedSteps;
    }
  }

  /**
   * Returns a deep copy built by the copy constructor.
   */
  @Override
  public final TBase deepCopy() {
    return new MVRouteSequence(this);
  }

  /** Returns true if field steps is set (has been assigned a value) and false otherwise */
  public final boolean hasSteps() {
    // A non-null but empty list counts as set.
    return this.steps != null;
  }

  @Override
  public final boolean equals(Object that) {
    // Null and objects that are not MVRouteSequence are unequal.
    if (that == null)
      return false;
    if (that instanceof MVRouteSequence)
      return this.equalTo((MVRouteSequence)that);
    return false;
  }

  public final boolean equalTo(MVRouteSequence that) {
    if (that == null)
      return false;

    boolean this_present_steps = true && this.hasSteps();
    boolean that_present_steps = true && that.hasSteps();
    // Unset on both sides is equal; set on only one side is unequal, so a null list and an empty
    // list differ.
    if (this_present_steps || that_present_steps) {
      if (!(this_present_steps && that_present_steps))
        return false;
      // List.equals compares size and then each pair of steps in order, so the same steps in a
      // different order are unequal.
      if (!this.steps.equals(that.steps))
        return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // The presence flag goes in before the list, which keeps an unset list apart from a set one
    // and matches what equalTo compares.
    HashCodeBuilder builder = new HashCodeBuilder();

    boolean present_steps = true && (hasSteps());
    builder.append(present_steps);
    if (present_steps)
      builder.append(steps);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast throws ClassCastException for other types; differing classes fall back to
    // class-name order.
    MVRouteSequence other = (MVRouteSequence) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset list sorts before a set one, since false sorts before true.
    lastComparison = Boolean.valueOf(hasSteps()).compareTo(other.hasSteps());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (hasSteps()) {        
      // TBaseHelper compares lists by size first and then element by element, so a 2-step list
      // sorts before any 3-step list regardless of contents.
      lastComparison = TBaseHelper.compareTo(this.steps, other.steps);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Dispatches to the factory registered for the protocol's scheme class.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  @Override
  public final void write(TProtocol oprot) throws TException {
    ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /** Called by the generated structs that hold a route sequence; steps is optional, so nothing to check. */
  public void validate() throws TException {
  }

  @Override
  public final String toString() {
    // Prints the list using its own toString, or null when unset.
    StringBuilder sb = new StringBuilder("MVRouteSequence(");

    sb.append("steps:");
    if (this.steps == null) {
      sb.append("null");
    } else {
      sb.append(this.steps);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization writes compact-protocol bytes, and a TException is rethrown as an
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads the fields back from compact-protocol bytes in the object stream.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Returns a new standard scheme on each call.
   */
  public static final class MVRouteSequenceStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVRouteSequenceStandardScheme();
    }
  }

  public static final class MVRouteSequenceStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      // Loops over tagged fields until the stop marker; unknown IDs and a steps field of the wrong
      // wire type are skipped. Unlike the itinerary read, validate is not called afterwards.
      MVRouteSequence struct = (MVRouteSequence) base;
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // Type 0 is the stop marker that ends the field list.
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // STEPS
            if (schemeField.type == 15) {
              {
                // The list header carries the element count that drives the loop below.
                TList list = iprot.readListBegin();
                // The count from the stream sizes the new list, and a negative count makes the
                // ArrayList constructor throw IllegalArgumentException. Any earlier list is
                // replaced, not appended to.
                struct.steps = new ArrayList<MVRouteSequenceStep>(list.size);
                MVRouteSequenceStep step;
                // Reads exactly list.size steps, each into a fresh instance, keeping wire order.
                for (int i = 0; i < list.size; ++i) {
                  step = new MVRouteSequenceStep();
                  step.read(iprot);
                  struct.steps.add(step);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(TProtocol oprot, TBase base) throws TException {
      // validate is not called here; for this struct it has nothing to check.
      MVRouteSequence struct = (MVRouteSequence) base;

      oprot.writeStructBegin(null);
      // A null list is left out, while an empty list is written with length 0.
      if (struct.steps != null) {
        oprot.writeFieldBegin(STEPS_FIELD_DESC);
        {
          // The header holds element type 12 (struct) and the size taken before the loop, so that
          // size must match the number of steps written after it.
          oprot.writeListBegin(new TList((byte)12, struct.steps.size()));
          for (MVRouteSequenceStep step : struct.steps) {
            step.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVRouteSequenceTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVRouteSequenceTupleScheme();
    }
  }

  /**
   * Positional encoding with no field headers: a 1-bit mask, then, for a set list, its length as
   * an i32 followed by each step.
   */
  public static final class MVRouteSequenceTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVRouteSequence struct = (MVRouteSequence) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks steps as present.
      BitSet optionals = new BitSet();
      if (struct.hasSteps()) {
        optionals.set(0);
      }
      // Width 1 matches the readBitSet(1) in read.
      oprot.writeBitSet(optionals, 1);
      if (struct.hasSteps()) {
        {
          // Only the length is written, with no element type, unlike the standard scheme's list
          // header; for 3 steps this writes 3 followed by the three steps.
          oprot.writeI32(struct.steps.size());
          for (MVRouteSequenceStep step : struct.steps) {
            step.write(oprot);
          }
        }
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVRouteSequence struct = (MVRouteSequence) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // When bit 0 is clear, steps is left as it was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        {
          // The length read here sizes the list, and a negative value makes the ArrayList
          // constructor throw IllegalArgumentException.
          int size = iprot.readI32();
          struct.steps = new ArrayList<MVRouteSequenceStep>(size);
          MVRouteSequenceStep step;
          for (int i = 0; i < size; ++i) {
            step = new MVRouteSequenceStep();
            step.read(iprot);
            struct.steps.add(step);
          }
        }
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Gives null for any ID other than 1.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(TFieldIdEnum field) {
    // Other TFieldIdEnum types fail the cast; STEPS returns inside the switch, so the throw only
    // gives the compiler a return path.
    switch ((_Fields) field) {
        case STEPS: return this.steps != null;
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    // Returns the list itself, not a copy, so changes through the returned reference affect this
    // struct.
    switch ((_Fields) field) {
        case STEPS: return this.steps;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The value is cast to a list without checking its elements, and null unsets steps.
        case STEPS: this.steps = (List<MVRouteSequenceStep>) value; break;
    }
  }

  @Override
  public void clear() {
    // Unsets steps, so a standard write then emits only the stop marker.
    this.steps = null;
  }
}
