/*
 * Holds exactly one of three step payloads for getting a station, as an Apache Thrift union: a
 * confirmation step carried by MVPTBGetStationInfo, or a destination or origin selection step,
 * both carried by MVPTBManualStopSelection. The nested _Fields enum maps wire ids and names to the
 * three branches, and the static metadata map registers their struct types with Thrift. TUnion
 * drives reading and writing and calls back into the standard-scheme and tuple-scheme hooks here,
 * which dispatch on the branch held in the shared setField_/value_ state. Typed getters and isSet
 * checks read that state, and Java serialization is routed through Thrift's compact protocol.
 */
package com.telmezo.cytadex.protocol.ptb.activations;



import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPTBGetStation extends TUnion {
  /**
   * Field headers used on the wire; type byte 12 is Thrift's STRUCT type, and the short is the
   * field id that _Fields and the read hooks match against.
   */
  public static final TField CONFIRMATION_STEP_FIELD_DESC = new TField("confirmationStep", (byte) 12, (short)1);
  public static final TField SELECT_DESTINATION_STEP_FIELD_DESC = new TField("selectDestinationStep", (byte) 12, (short)2);
  public static final TField SELECT_ORIGIN_STEP_FIELD_DESC = new TField("selectOriginStep", (byte) 12, (short)3);

  /**
   * Ties each branch to its wire id and name; ids 1 to 3 must stay in step with the descriptors
   * above and the switch in findByThriftId.
   */
  public enum _Fields implements TFieldIdEnum {
    CONFIRMATION_STEP((short)1, "confirmationStep"),
    SELECT_DESTINATION_STEP((short)2, "selectDestinationStep"),
    SELECT_ORIGIN_STEP((short)3, "selectOriginStep");

    /**
     * Filled once when the enum class loads, so findByName never sees a partly built map.
     */
    private static final Map<String, com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields> byName = new HashMap<>();

    static {
      // One entry per constant, keyed by the exact field name string, so lookups are
      // case-sensitive.
      for (com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields field : EnumSet.allOf(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields findByThriftId(int fieldId) {
      // For example, findByThriftId(2) returns SELECT_DESTINATION_STEP and findByThriftId(4)
      // returns null; the null lets callers skip unknown fields instead of failing.
      switch(fieldId) {
        case 1: // CONFIRMATION_STEP
          return CONFIRMATION_STEP;
        case 2: // SELECT_DESTINATION_STEP
          return SELECT_DESTINATION_STEP;
        case 3: // SELECT_ORIGIN_STEP
          return SELECT_ORIGIN_STEP;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields findByThriftIdOrThrow(int fieldId) {
      // With fieldId 4 this throws "Field 4 doesn't exist!", which suits callers that treat an
      // unknown id as a hard error.
      com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields findByName(String name) {
      // Returns null for an unknown or differently cased name, such as "ConfirmationStep".
      return byName.get(name);
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Thrift reflection metadata per branch, exposed read-only so callers cannot alter the
   * registered shape.
   */
  public static final Map<com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields, FieldMetaData> metaDataMap;
  static {
    Map<com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields, FieldMetaData> tmpMap = new EnumMap<com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields, FieldMetaData>(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.class);
    // The byte 3 is Thrift's default requirement level, and each StructMetaData names the class
    // that a branch's value must be.
    tmpMap.put(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.CONFIRMATION_STEP, new FieldMetaData("confirmationStep", (byte) 3, 
        new StructMetaData((byte) 12, com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStationInfo.class)));
    tmpMap.put(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.SELECT_DESTINATION_STEP, new FieldMetaData("selectDestinationStep", (byte) 3, 
        new StructMetaData((byte) 12, MVPTBManualStopSelection.class)));
    tmpMap.put(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.SELECT_ORIGIN_STEP, new FieldMetaData("selectOriginStep", (byte) 3, 
        new StructMetaData((byte) 12, MVPTBManualStopSelection.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map globally under this class so Thrift metadata lookups can find it.
    FieldMetaData.addStructMetaDataMap(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation.class, metaDataMap);
  }

  /**
   * Creates a union with no branch set; a branch must be set before writing or calling a getter.
   */
  public MVPTBGetStation() {
    super();
  }

  /**
   * TUnion passes the pair through checkType, so a value of the wrong class for setField is
   * rejected here.
   */
  public MVPTBGetStation(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields setField, Object value) {
    super(setField, value);
  }

  /**
   * deepCopy depends on this copy constructor to produce a new instance of the same branch.
   */
  public MVPTBGetStation(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation other) {
    super(other);
  }

  @Override
  public final TBase deepCopy() {
    return new com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation(this);
  }

  @Override
  public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
    // The cast fails with ClassCastException if a TFieldIdEnum from another union is passed.
    com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields fields = (com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields) setField;
    switch (fields) {
      case CONFIRMATION_STEP:
        // The destination and origin branches share one value class, so only the field id tells
        // them apart; checking the class alone would not catch a swapped branch.
        if (!(value instanceof MVPTBGetStationInfo)) {
          throw new ClassCastException("Was expecting value of type MVPTBGetStationInfo for field 'confirmationStep', but got " + value.getClass().getSimpleName());
        }
        return;
      case SELECT_DESTINATION_STEP:
        if (!(value instanceof MVPTBManualStopSelection)) {
          throw new ClassCastException("Was expecting value of type MVPTBManualStopSelection for field 'selectDestinationStep', but got " + value.getClass().getSimpleName());
        }
        return;
      case SELECT_ORIGIN_STEP:
        if (!(value instanceof MVPTBManualStopSelection)) {
          throw new ClassCastException("Was expecting value of type MVPTBManualStopSelection for field 'selectOriginStep', but got " + value.getClass().getSimpleName());
        }
        return;
      default:
        throw new IllegalArgumentException("Unknown field id " + fields);
    }
  }

  @Override
  public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // Called by TUnion after it reads a field header; returning null tells TUnion that no branch
    // was set from this field.
    com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields setField = com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case CONFIRMATION_STEP:
          // A known id with a different wire type is skipped rather than parsed, so the struct
          // reader never runs on mismatched bytes.
          if (field.type == CONFIRMATION_STEP_FIELD_DESC.type) {
            MVPTBGetStationInfo confirmationStep;
            confirmationStep = new MVPTBGetStationInfo();
            confirmationStep.read(iprot);
            return confirmationStep;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case SELECT_DESTINATION_STEP:
          if (field.type == SELECT_DESTINATION_STEP_FIELD_DESC.type) {
            MVPTBManualStopSelection selectDestinationStep;
            selectDestinationStep = new MVPTBManualStopSelection();
            selectDestinationStep.read(iprot);
            return selectDestinationStep;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case SELECT_ORIGIN_STEP:
          if (field.type == SELECT_ORIGIN_STEP_FIELD_DESC.type) {
            MVPTBManualStopSelection selectOriginStep;
            selectOriginStep = new MVPTBManualStopSelection();
            selectOriginStep.read(iprot);
            return selectOriginStep;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      // Unknown ids come from peers with newer schemas; skipping consumes their bytes so the
      // stream stays aligned.
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // TUnion writes the field header from getFieldDesc before this call, so only the struct body
    // is written here.
    switch ((com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields) setField_) {
      case CONFIRMATION_STEP:
        MVPTBGetStationInfo confirmationStep = (MVPTBGetStationInfo)value_;
        confirmationStep.write(oprot);
        return;
      case SELECT_DESTINATION_STEP:
        MVPTBManualStopSelection selectDestinationStep = (MVPTBManualStopSelection)value_;
        selectDestinationStep.write(oprot);
        return;
      case SELECT_ORIGIN_STEP:
        MVPTBManualStopSelection selectOriginStep = (MVPTBManualStopSelection)value_;
        selectOriginStep.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Returns the static descriptor whose id and type byte are written ahead of the branch value.
   */
  public static TField fieldDescFor(com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields setField) {
    switch (setField) {
      case CONFIRMATION_STEP:
        return CONFIRMATION_STEP_FIELD_DESC;
      case SELECT_DESTINATION_STEP:
        return SELECT_DESTINATION_STEP_FIELD_DESC;
      case SELECT_ORIGIN_STEP:
        return SELECT_ORIGIN_STEP_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  @Override
  public final TField getFieldDesc(TFieldIdEnum setField) {
    return fieldDescFor((com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields) setField);
  }

  @Override
  public final TFieldIdEnum enumForId(short id) {
    // Unlike fieldForId, an unknown id throws here instead of returning null.
    return com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.findByThriftIdOrThrow(id);
  }

  public final MVPTBGetStationInfo getConfirmationStep() {
    // Each getter works only for its own branch; asking for another branch throws a
    // RuntimeException that names the branch currently held.
    if (getSetField() == com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.CONFIRMATION_STEP) {
      return (MVPTBGetStationInfo)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'confirmationStep' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public final MVPTBManualStopSelection getSelectDestinationStep() {
    if (getSetField() == com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.SELECT_DESTINATION_STEP) {
      return (MVPTBManualStopSelection)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'selectDestinationStep' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  public final MVPTBManualStopSelection getSelectOriginStep() {
    if (getSetField() == com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.SELECT_ORIGIN_STEP) {
      return (MVPTBManualStopSelection)getFieldValue();
    } else {
      throw new RuntimeException("Cannot get field 'selectOriginStep' because union is currently set to " + getFieldDesc(getSetField()).name);
    }
  }

  /**
   * Compares against setField_ directly, so it returns false both for another branch and for an
   * unset union.
   */
  public final boolean isSetConfirmationStep() {
    return setField_ == com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.CONFIRMATION_STEP;
  }


  public final boolean isSetSelectDestinationStep() {
    return setField_ == com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.SELECT_DESTINATION_STEP;
  }


  public final boolean isSetSelectOriginStep() {
    return setField_ == com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.SELECT_ORIGIN_STEP;
  }


  @Override
  public final boolean equals(Object other) {
    if (other instanceof com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation) {
      com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation otherStation = (com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation)other;
      // Equal only when both hold the same branch and equal values; a destination step and an
      // origin step with equal contents are not equal.
      if (getSetField() == otherStation.getSetField() && getFieldValue().equals(otherStation.getFieldValue())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int compareTo(Object other) {
    com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation otherStation = (com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation)other;
    // Enum comparison follows declaration order, which here matches id order, so a confirmation
    // step sorts before either selection step; values are compared only on a tie.
    int lastComparison = ((Comparable) getSetField()).compareTo(otherStation.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), otherStation.getFieldValue());
    }
    return lastComparison;
  }


  @Override
  public final int hashCode() {
    // Mixes the class name, then the branch id and value when a branch is set, so equal unions
    // hash alike, matching equals.
    hashing.HashCodeBuilder hcb = new hashing.HashCodeBuilder();
    hcb.append(this.getClass().getName());
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      hcb.append(setField.getThriftFieldId());
      Object value = getFieldValue();
      // Enum values are hashed by their integer value, and other values by the value itself.
      if (value instanceof TEnum) {
        hcb.append(((TEnum)getFieldValue()).getValue());
      } else {
        hcb.append(value);
      }
    }
    return hcb.total;
  }

  /**
   * Read the value of the set field in the tuple scheme.
   */
  @Override
  public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    // The tuple scheme writes no type byte, so there is nothing to check against; an unknown id
    // cannot be skipped and so throws.
    com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields setField = com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields.findByThriftId(fieldID);
    if (setField == null) {
      throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }

    switch (setField) {
      case CONFIRMATION_STEP:
        MVPTBGetStationInfo confirmationStep;
        confirmationStep = new MVPTBGetStationInfo();
        confirmationStep.read(iprot);
        return confirmationStep;
      case SELECT_DESTINATION_STEP:
        MVPTBManualStopSelection selectDestinationStep;
        selectDestinationStep = new MVPTBManualStopSelection();
        selectDestinationStep.read(iprot);
        return selectDestinationStep;
      case SELECT_ORIGIN_STEP:
        MVPTBManualStopSelection selectOriginStep;
        selectOriginStep = new MVPTBManualStopSelection();
        selectOriginStep.read(iprot);
        return selectOriginStep;
      default:
        throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
    }
  }

  /**
   * Write the value of the set field in the tuple scheme.
   */
  @Override
  public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    // Matches tupleSchemeReadValue: only the struct body is written, and the reader depends on the
    // same branch order.
    switch ((com.telmezo.cytadex.protocol.ptb.activations.MVPTBGetStation._Fields) setField_) {
      case CONFIRMATION_STEP:
        MVPTBGetStationInfo confirmationStep = (MVPTBGetStationInfo)value_;
        confirmationStep.write(oprot);
        return;
      case SELECT_DESTINATION_STEP:
        MVPTBManualStopSelection selectDestinationStep = (MVPTBManualStopSelection)value_;
        selectDestinationStep.write(oprot);
        return;
      case SELECT_ORIGIN_STEP:
        MVPTBManualStopSelection selectOriginStep = (MVPTBManualStopSelection)value_;
        selectOriginStep.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Implement Java Serialization by writing the object through a Thrift protocol.
   */
  @SuppressWarnings("unused")
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // Java serialization uses the compact protocol, so writeObject and readObject must keep
      // using the same protocol to read each other's bytes.
      TProtocol proto = new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out));
      this.write(proto);
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Implement Java Serialization by reading the object through a Thrift protocol.
   */
  @SuppressWarnings("unused")
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Fills this instance in place from the stream; a Thrift decoding failure is rethrown as
      // IOException, as ObjectInputStream expects.
      TProtocol proto = new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in));
      this.read(proto);
    } catch (TException e) {
      throw new IOException(e);
    }
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // The struct name Thrift protocols use when writing and reading this union.
        return new org.apache.thrift.protocol.TStruct("MVPTBGetStation");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Lookup that returns null for unknown ids, matching findByThriftId.
    return _Fields.findByThriftId(fieldId);
  }
}
