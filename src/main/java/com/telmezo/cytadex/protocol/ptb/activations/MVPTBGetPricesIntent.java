/*
 * Holds at most one of two price-request variants, a bus intent or a station intent, as a Thrift
 * union, and converts it to and from Thrift's standard and tuple encodings. The inherited union
 * state is a pair: setField_ names the active variant and value_ holds it. Constructors, typed
 * setters and the read methods fill that pair, and the write, equality, ordering and hashing
 * methods dispatch on setField_. The _Fields enum maps wire ids 1 and 2 and field names to
 * variants, while metaDataMap describes both as struct-typed fields. Java serialization is routed
 * through the Thrift compact protocol.
 */
package com.telmezo.cytadex.protocol.ptb.activations;



import hashing.HashCodeBuilder;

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
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * A union of the possible intents for getting prices: a bus intent or a station intent.
 *
 */
public class MVPTBGetPricesIntent extends TUnion {
  /**
   * These descriptors carry the wire id and type for each variant, and the standard reader
   * compares an incoming field's type against their type byte to decide whether to decode or skip.
   */
  public static final TField BUS_INTENT_FIELD_DESC = new TField("busIntent", TType.STRUCT, (short) 1);
  public static final TField STATION_INTENT_FIELD_DESC = new TField("stationIntent", TType.STRUCT, (short) 2);

  /**
   * The set of fields this struct contains, along with convenience methods for finding them.
   */
  public enum _Fields implements TFieldIdEnum {
    BUS_INTENT((short) 1, "busIntent"),
    STATION_INTENT((short) 2, "stationIntent");

    /**
     * Filled once in the static block from every constant, so findByName resolves "busIntent" and
     * "stationIntent" and returns null for any other name.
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
      // Ids are matched by hand against the constants; an id read from the wire that is not 1 or
      // 2, such as 3, yields null, which callers turn into a skip, a null or an exception.
      switch(fieldId) {
        case 1: // BUS_INTENT
          return BUS_INTENT;
        case 2: // STATION_INTENT
          return STATION_INTENT;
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

  /**
   * Read-only after class initialisation; both entries use DEFAULT requirement and struct type 12
   * and name the class that a nested value is decoded into.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  static {
    EnumMap<_Fields, FieldMetaData> tempMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tempMap.put(_Fields.BUS_INTENT, new FieldMetaData("busIntent", TFieldRequirementType.DEFAULT,
        new StructMetaData((byte) 12, MVPTBGetPricesBusIntent.class)));
    tempMap.put(_Fields.STATION_INTENT, new FieldMetaData("stationIntent", TFieldRequirementType.DEFAULT,
        new StructMetaData((byte) 12, MVPTBGetPricesStationIntent.class)));
    metaDataMap = Collections.unmodifiableMap(tempMap);
  }

  static {
    // Registers the map under this class in Thrift's global metadata registry; it relies on the
    // preceding static block having already assigned metaDataMap.
    FieldMetaData.addStructMetaDataMap(MVPTBGetPricesIntent.class, metaDataMap);
  }

  public MVPTBGetPricesIntent() {
    super();
  }

  public MVPTBGetPricesIntent(_Fields setField, Object value) {
    super(setField, value);
  }

  public MVPTBGetPricesIntent(MVPTBGetPricesIntent other) {
    super(other);
  }

  @Override
  public final TBase deepCopy() {
    return new MVPTBGetPricesIntent(this);
  }

  @Override
  public final void checkType(TFieldIdEnum setField, Object value) throws ClassCastException {
    // Because the test is instanceof, a subclass of the expected type is also accepted, while
    // passing a station intent for BUS_INTENT throws ClassCastException naming the expected type
    // and the actual simple class name.
    _Fields fields = (_Fields) setField;
    switch (fields) {
      case BUS_INTENT:
        if (value instanceof MVPTBGetPricesBusIntent) {
          return;
        }
        throw new ClassCastException("Was expecting value of type MVPTBGetPricesBusIntent for field 'busIntent', but got " + value.getClass().getSimpleName());
      case STATION_INTENT:
        if (value instanceof MVPTBGetPricesStationIntent) {
          return;
        }
        throw new ClassCastException("Was expecting value of type MVPTBGetPricesStationIntent for field 'stationIntent', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + fields);
    }
  }

  @Override
  public final Object tupleSchemeReadValue(TProtocol iprot, short id) throws TException {
    // The tuple encoding gives only the id here, so the id alone decides the variant, and an
    // unknown id is a protocol error instead of being skipped.
    _Fields fields = _Fields.findByThriftId(id);
    if (fields != null) {
      switch (fields) {
        case BUS_INTENT:
          MVPTBGetPricesBusIntent busIntent;
          busIntent = new MVPTBGetPricesBusIntent();
          busIntent.read(iprot);
          return busIntent;
        case STATION_INTENT:
          MVPTBGetPricesStationIntent stationIntent;
          stationIntent = new MVPTBGetPricesStationIntent();
          stationIntent.read(iprot);
          return stationIntent;
        default:
          // Unreachable in practice because findByThriftId returns only the two constants handled
          // above.
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      throw new TProtocolException("Couldn't find a field with field id " + id);
    }
  }

  @Override
  public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    // Unknown ids, and known ids arriving with a non-struct type, are both consumed with
    // TProtocolUtil.skip and reported as null, so the reader moves past data it cannot decode; for
    // example, id 1 sent as an i32 is skipped and ignored.
    _Fields fields = _Fields.findByThriftId(field.id);
    if (fields != null) {
      switch (fields) {
        case BUS_INTENT:
          if (field.type == BUS_INTENT_FIELD_DESC.type) {
        MVPTBGetPricesBusIntent busIntent;
            busIntent = new MVPTBGetPricesBusIntent();
            busIntent.read(iprot);
            return busIntent;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case STATION_INTENT:
          if (field.type == STATION_INTENT_FIELD_DESC.type) {
        MVPTBGetPricesStationIntent stationIntent;
            stationIntent = new MVPTBGetPricesStationIntent();
            stationIntent.read(iprot);
            return stationIntent;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        default:
          throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
      }
    } else {
      TProtocolUtil.skip(iprot, field.type);
      return null;
    }
  }

  @Override
  public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
    // Writes only the nested struct; the field header comes from getFieldDesc. The cast assumes
    // value_ matches setField_, which checkType and the typed setters maintain.
    switch ((_Fields) setField_) {
      case BUS_INTENT:
        MVPTBGetPricesBusIntent busIntent;
        busIntent = (MVPTBGetPricesBusIntent) value_;
        busIntent.write(oprot);
        return;
      case STATION_INTENT:
        MVPTBGetPricesStationIntent stationIntent;
        stationIntent = (MVPTBGetPricesStationIntent) value_;
        stationIntent.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    // Identical to the standard writer, because the nested struct's own write lets oprot decide
    // the encoding.
    switch ((_Fields) setField_) {
      case BUS_INTENT:
        MVPTBGetPricesBusIntent busIntent;
        busIntent = (MVPTBGetPricesBusIntent) value_;
        busIntent.write(oprot);
        return;
      case STATION_INTENT:
        MVPTBGetPricesStationIntent stationIntent;
        stationIntent = (MVPTBGetPricesStationIntent) value_;
        stationIntent.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  @Override
  public final TField getFieldDesc(TFieldIdEnum setField) {
    _Fields fields = (_Fields) setField;
    switch (fields) {
      case BUS_INTENT:
        return BUS_INTENT_FIELD_DESC;
      case STATION_INTENT:
        return STATION_INTENT_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + fields);
    }
  }

  @Override
  public final TFieldIdEnum enumForId(short id) {
    // Unlike fieldForId, which returns null for an unknown id, this throws
    // IllegalArgumentException.
    return _Fields.findByThriftIdOrThrow(id);
  }

  public final void setBusIntent(MVPTBGetPricesBusIntent value) {
    // Tag and value are assigned together so the union switches variant in one step, replacing
    // whichever intent was held before; no checkType call is needed because the parameter type
    // already fixes the variant.
    setField_ = _Fields.BUS_INTENT;
    value_ = value;
  }

  public final void setStationIntent(MVPTBGetPricesStationIntent value) {
    setField_ = _Fields.STATION_INTENT;
    value_ = value;
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof MVPTBGetPricesIntent) {
      return equalsIntent((MVPTBGetPricesIntent)other);
    } else {
      return false;
    }
  }

  public final boolean equalsIntent(MVPTBGetPricesIntent other) {
    // Equality needs both the same active variant and equal held values, so a bus intent never
    // equals a station intent even if their contents look alike.
    return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
  }

  @Override
  public final int compareTo(Object o) {
    MVPTBGetPricesIntent other = (MVPTBGetPricesIntent) o;
    // Orders first by variant in enum declaration order, so any bus intent sorts before any
    // station intent. Only when both hold the same variant are the values compared through
    // TBaseHelper.compareTo. A non-union argument fails the cast with ClassCastException.
    int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
    if (lastComparison == 0) {
      return org.apache.thrift.TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder hcb = new HashCodeBuilder();
    // Mixes in the class name, then the active field id and value. An enum value contributes its
    // numeric value rather than its object hash, and an unset union contributes only the class
    // name.
    hcb.appendObject(this.getClass().getName());
    org.apache.thrift.TFieldIdEnum setField = getSetField();
    if (setField != null) {
      hcb.appendShort(setField.getThriftFieldId());
      Object value = getFieldValue();
      if (value instanceof org.apache.thrift.TEnum) {
        hcb.appendInt(((org.apache.thrift.TEnum) getFieldValue()).getValue());
      } else {
        hcb.appendObject(value);
      }
    }
    return hcb.total;
  }

  /**
   * Write the object to the specified stream.
   *
   * @param stream the stream to write to
   * @throws IOException could not write to stream
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    try {
      // Java serialization is delegated to the Thrift compact encoding over the object stream, so
      // the serialized form is the Thrift bytes. TException is wrapped because writeObject may
      // only throw IOException.
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Rebuild object from given stream.
   *
   * @param stream the stream to read from
   * @throws IOException could not read from stream
   */
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    try {
      // The compact protocol here must match the one in writeObject, or the stored bytes would be
      // misparsed.
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        // Supplies the struct name written as the struct header, and a new descriptor is built on
        // every call.
        return new org.apache.thrift.protocol.TStruct("MVPTBGetPricesIntent");
    }

  @Override
  public _Fields fieldForId(int fieldId) {
    // Returns null for ids other than 1 and 2, leaving callers to treat them as unknown.
    return _Fields.findByThriftId(fieldId);
  }
}
