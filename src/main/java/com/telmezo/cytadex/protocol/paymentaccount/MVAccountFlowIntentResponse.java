/*
 * Holds one optional account flow step and converts it to and from Thrift protocols. read() and
 * write() look up a scheme factory in schemeFactories by the key the protocol's getScheme()
 * returns. The standard scheme writes the step as field id 1 followed by a stop marker. The tuple
 * scheme writes a one-bit presence set followed by the step. The step counts as set exactly when
 * the field is non-null, and equals, hashCode, compareTo, the copy constructor and the writers of
 * both schemes all apply that test. Java serialization goes through the same write() and read()
 * calls over a compact protocol.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVAccountFlowIntentResponse implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Header the standard writer puts before the step: name accountFlowStep, Thrift type code 12
   * (struct) and field id 1, the same id that findByThriftId maps to ACCOUNT_FLOW_STEP.
   */
  public static final TField accountFlowStepField = new TField("accountFlowStep", (byte)12, (short)1);

  /**
   * Keyed by scheme class. read() and write() look up the factory with the key the protocol's
   * getScheme() returns, so a key missing here gives null and the call throws NullPointerException.
   */
  public static final HashMap schemeFactories = new HashMap<>();
  static {
    schemeFactories.put(StandardScheme.class, new MVAccountFlowIntentResponseStandardSchemeFactory());
    schemeFactories.put(TupleScheme.class, new MVAccountFlowIntentResponseTupleSchemeFactory());
  }

  /**
   * Null means unset; a non-null value counts as present, so the standard writer emits field 1 and
   * the tuple writer sets bit 0.
   */
  public MVAccountFlowStep accountFlowStep;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ACCOUNT_FLOW_STEP((short)1, "accountFlowStep");

    /**
     * The static block below fills this once from every constant, keyed by getFieldName(), so
     * findByName("accountFlowStep") yields ACCOUNT_FLOW_STEP and any other name yields null.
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
    public static MVAccountFlowIntentResponse._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // ACCOUNT_FLOW_STEP
          return ACCOUNT_FLOW_STEP;
        default:
          return null;
      }
    }

    /**
     Find the _Fields constant that matches fieldId, throwing an exception
     if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Example: findByThriftIdOrThrow(2) gets null from findByThriftId and throws
      // IllegalArgumentException with the message Field 2 doesn't exist!
      MVAccountFlowIntentResponse._Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     Find the _Fields constant that matches name, or null if its not found.
     */
    public static MVAccountFlowIntentResponse._Fields findByName(String name) {
      return MVAccountFlowIntentResponse._Fields.byName.get(name);
    }

    @Override
    public short getThriftFieldId() {
      return this._thriftId;
    }

    public String getFieldName() {
      return this._fieldName;
    }
  }

  public static final Map<MVAccountFlowIntentResponse._Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields is wrapped read-only before it is published, then registered
    // with FieldMetaData so that Thrift code can look up this struct's field metadata by class.
    Map<MVAccountFlowIntentResponse._Fields, FieldMetaData> tmpMap = new EnumMap<MVAccountFlowIntentResponse._Fields, FieldMetaData>(MVAccountFlowIntentResponse._Fields.class);
    tmpMap.put(MVAccountFlowIntentResponse._Fields.ACCOUNT_FLOW_STEP, new FieldMetaData("accountFlowStep", (byte)3, 
        new StructMetaData((byte) 12, MVAccountFlowStep.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(MVAccountFlowIntentResponse.class, metaDataMap);
  }

  public MVAccountFlowIntentResponse() {
  }

  public MVAccountFlowIntentResponse(MVAccountFlowStep accountFlowStep) {
    this();
    this.accountFlowStep = accountFlowStep;
  }

  /**
   Performs a deep copy on <i>other</i>.
   */
  public MVAccountFlowIntentResponse(MVAccountFlowIntentResponse other) {
    // The step is copied only when present, through MVAccountFlowStep's copy constructor; an unset
    // source leaves the copy's step null.
    if (other.isSetAccountFlowStep()) {
      this.accountFlowStep = new MVAccountFlowStep(other.accountFlowStep);
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVAccountFlowIntentResponse(this);
  }

  // Returns true if field accountFlowStep is set (has been assigned a value) and false otherwise
  public final boolean isSetAccountFlowStep() {
    return this.accountFlowStep != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof MVAccountFlowIntentResponse) {
      MVAccountFlowIntentResponse other = (MVAccountFlowIntentResponse) that;
      // Two instances are equal when both lack a step, or when both have steps that
      // MVAccountFlowStep.equals finds equal; one set and one unset gives false, as does any
      // object that is not an MVAccountFlowIntentResponse.
      boolean this_present_accountFlowStep = this.isSetAccountFlowStep();
      boolean that_present_accountFlowStep = other.isSetAccountFlowStep();
      if (!this_present_accountFlowStep && !that_present_accountFlowStep
          || this_present_accountFlowStep && that_present_accountFlowStep && this.accountFlowStep.equals(other.accountFlowStep)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // The presence flag is appended before the value so the hash follows the same set/unset split
    // that equals uses; an unset step contributes only the false flag.
    boolean present_accountFlowStep = true && (this.isSetAccountFlowStep());
    builder.append(present_accountFlowStep);
    if (present_accountFlowStep) {
      builder.append(this.accountFlowStep);
    }

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // o must be a non-null MVAccountFlowIntentResponse: the cast throws ClassCastException for
    // other types, and the getClass() call below throws NullPointerException for null.
    MVAccountFlowIntentResponse other = (MVAccountFlowIntentResponse) o;
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first, and Boolean false sorts before true, so an instance without a
    // step orders before one with a step; only when both steps are set does the order fall to
    // MVAccountFlowStep.compareTo.
    lastComparison = Boolean.valueOf(this.isSetAccountFlowStep()).compareTo(Boolean.valueOf(other.isSetAccountFlowStep()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (this.isSetAccountFlowStep()) {
      lastComparison = this.accountFlowStep.compareTo(other.accountFlowStep);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Each call takes a fresh scheme object from its factory, and which scheme decodes depends only
   * on the protocol passed in.
   */
  @Override
  public final void read(TProtocol iprot) throws TException {
    ((SchemeFactory) schemeFactories.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  /**
   * Encodes through the scheme that matches the protocol, so the same instance can be written in
   * standard or tuple form.
   */
  @Override
  public final void write(TProtocol oprot) throws TException {
    ((SchemeFactory) schemeFactories.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("MVAccountFlowIntentResponse(");
    sb.append("accountFlowStep:");
    if (this.accountFlowStep == null) {
      sb.append("null");
    } else {
      sb.append(this.accountFlowStep);
    }
    sb.append(")");
    return sb.toString();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization goes through write(), so the stream carries the Thrift encoding rather
      // than default field serialization. TException is rethrown as IOException to fit
      // writeObject's signature.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Must mirror writeObject: both use a compact protocol over the object stream, so data written
   * by one can be decoded by the other; a TException becomes an IOException that carries it as the
   * cause.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  public static final class MVAccountFlowIntentResponseStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVAccountFlowIntentResponseStandardScheme();
    }
  }

  public static final class MVAccountFlowIntentResponseStandardScheme extends StandardScheme {

    @Override
    public final void read(TProtocol iprot, TBase base) throws TException {
      MVAccountFlowIntentResponse struct = (MVAccountFlowIntentResponse) base;
      TField schemeField;
      iprot.readStructBegin();
      // Reads field by field until a header with type 0, the stop marker the writer adds after the
      // last field; field ids other than 1 are skipped rather than rejected.
      do {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch(schemeField.id) {
          case 1: // ACCOUNT_FLOW_STEP
            // An id 1 arriving with any other type code goes to TProtocolUtil.skip and the step
            // keeps its old value. If id 1 appears twice, the later step replaces the earlier one.
            if (schemeField.type == 12) {
              struct.accountFlowStep = new MVAccountFlowStep();
              struct.accountFlowStep.read(iprot);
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
      MVAccountFlowIntentResponse struct = (MVAccountFlowIntentResponse) base;

      oprot.writeStructBegin(null);
      // A null step writes no field at all, so the output is just the struct with its stop marker,
      // and a standard reader leaves its own step untouched.
      if (struct.accountFlowStep != null) {
        oprot.writeFieldBegin(MVAccountFlowIntentResponse.accountFlowStepField);
        struct.accountFlowStep.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVAccountFlowIntentResponseTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVAccountFlowIntentResponseTupleScheme();
    }
  }

  public static final class MVAccountFlowIntentResponseTupleScheme extends TupleScheme {

    @Override
    public final void write(TProtocol prot, TBase base) throws TException {
      MVAccountFlowIntentResponse struct = (MVAccountFlowIntentResponse) base;
      // The tuple form needs a TTupleProtocol; any other protocol fails this cast with
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 records whether the step follows: the set is {0} when a step is present and empty
      // otherwise, and writeBitSet is given a width of 1.
      BitSet optionals = new BitSet();
      if (struct.isSetAccountFlowStep()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetAccountFlowStep()) {
        struct.accountFlowStep.write(oprot);
      }
    }

    @Override
    public final void read(TProtocol prot, TBase base) throws TException {
      MVAccountFlowIntentResponse struct = (MVAccountFlowIntentResponse) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads back the one-bit presence set from the tuple writer, so both sides must agree on the
      // bit order. A clear bit 0 leaves any existing step in place and does not null it.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.accountFlowStep = new MVAccountFlowStep();
        struct.accountFlowStep.read(iprot);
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
    // The only constant returns before the throw below; a null argument fails on the switch itself
    // with NullPointerException.
    switch ((_Fields) field) {
        case ACCOUNT_FLOW_STEP: return isSetAccountFlowStep();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case ACCOUNT_FLOW_STEP: return this.accountFlowStep;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // value must be an MVAccountFlowStep or null: null clears the field, and any other type
        // throws ClassCastException.
        case ACCOUNT_FLOW_STEP: this.accountFlowStep = (MVAccountFlowStep) value; break;
    }
  }

  @Override
  public void clear() {
    // Resets to the unset state, after which isSetAccountFlowStep returns false and both writers
    // omit the step.
    this.accountFlowStep = null;
  }
}
