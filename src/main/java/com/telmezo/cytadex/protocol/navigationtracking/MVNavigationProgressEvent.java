/*
 * Holds one navigation progress snapshot as a Thrift struct of sixteen numbered fields (32-bit
 * integers, doubles and an MVArrivalState) and moves it to and from Thrift protocols. read() and
 * write() pick a serializer from the static schemes map by the protocol's scheme class. The
 * standard scheme writes id-tagged fields ended by a stop marker, while the tuple scheme writes a
 * 16-bit presence mask followed by the present values. For the primitive fields, whether a field
 * counts as set is kept in the short __isset_bitfield, while arrivalState counts as set when
 * non-null. equals, hashCode, compareTo, toString and both serializers consult this presence
 * state, each to a different extent, and Java serialization is routed through the compact
 * protocol.
 */
package com.telmezo.cytadex.protocol.navigationtracking;

import org.apache.thrift.EncodingUtils;


import hashing.HashCodeBuilder;





import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Implements the raw TBase and Comparable interfaces, so compareTo receives a plain Object and
 * casts it. Java serialization is handled by the private writeObject and readObject methods below,
 * which stream Thrift data instead of default field-by-field serialization.
 */
public class MVNavigationProgressEvent implements org.apache.thrift.TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Wire descriptors used by the standard scheme's write(). The byte is the Thrift type code (8
   * for a 32-bit integer, 4 for a double) and the short is the field id, 1 through 16. The
   * reader's switch and _Fields.findByThriftId must keep matching these ids.
   */
  public static final org.apache.thrift.protocol.TField LEG_INDEX_FIELD_DESC = new org.apache.thrift.protocol.TField("legIndex", (byte) 8, (short)1);
  public static final org.apache.thrift.protocol.TField PATH_INDEX_FIELD_DESC = new org.apache.thrift.protocol.TField("pathIndex", (byte) 8, (short)2);
  public static final org.apache.thrift.protocol.TField ARRIVAL_STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("arrivalState", (byte) 8, (short)3);
  /**
   * Type 4 marks a double here and for fields 5, 11 and 13. If one of these codes changed without
   * the matching readDouble/writeDouble calls, readers would skip the field as a type mismatch.
   */
  public static final org.apache.thrift.protocol.TField DISTANCE_PROGRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("distanceProgress", (byte) 4, (short)4);
  public static final org.apache.thrift.protocol.TField TIME_PROGRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("timeProgress", (byte) 4, (short)5);
  public static final org.apache.thrift.protocol.TField DIST_TO_DEST_FIELD_DESC = new org.apache.thrift.protocol.TField("distToDest", (byte) 8, (short)6);
  public static final org.apache.thrift.protocol.TField STOPS_TO_DEST_FIELD_DESC = new org.apache.thrift.protocol.TField("stopsToDest", (byte) 8, (short)7);
  public static final org.apache.thrift.protocol.TField TIME_TO_DEST_FIELD_DESC = new org.apache.thrift.protocol.TField("timeToDest", (byte) 8, (short)8);
  public static final org.apache.thrift.protocol.TField NEXT_STOP_INDEX_FIELD_DESC = new org.apache.thrift.protocol.TField("nextStopIndex", (byte) 8, (short)9);
  public static final org.apache.thrift.protocol.TField DISTANCE_TO_NEXT_STOP_FIELD_DESC = new org.apache.thrift.protocol.TField("distanceToNextStop", (byte) 8, (short)10);
  public static final org.apache.thrift.protocol.TField DISTANCE_PROGRESS_TO_NEXT_STOP_FIELD_DESC = new org.apache.thrift.protocol.TField("distanceProgressToNextStop", (byte) 4, (short)11);
  public static final org.apache.thrift.protocol.TField TIME_TO_NEXT_STOP_FIELD_DESC = new org.apache.thrift.protocol.TField("timeToNextStop", (byte) 8, (short)12);
  public static final org.apache.thrift.protocol.TField TIME_PROGRESS_TO_NEXT_STOP_FIELD_DESC = new org.apache.thrift.protocol.TField("timeProgressToNextStop", (byte) 4, (short)13);
  public static final org.apache.thrift.protocol.TField EXPIRATION_FROM_ETA_SECONDS_FIELD_DESC = new org.apache.thrift.protocol.TField("expirationFromEtaSeconds", (byte) 8, (short)14);
  public static final org.apache.thrift.protocol.TField DISTANCE_TO_END_FIELD_DESC = new org.apache.thrift.protocol.TField("distanceToEnd", (byte) 8, (short)15);
  public static final org.apache.thrift.protocol.TField TIME_TO_END_FIELD_DESC = new org.apache.thrift.protocol.TField("timeToEnd", (byte) 8, (short)16);

  /**
   * Maps a scheme class to the factory for this struct's reader and writer. Only these two entries
   * exist, so read() and write() can serve no other scheme.
   */
  public static final HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
  static {
    // Keyed by scheme class, because read() and write() fetch the entry for protocol.getScheme().
    // Standard-style protocols such as TCompactProtocol therefore land on the field-tagged format,
    // and TTupleProtocol lands on the bit-mask format below.
    schemes.put(org.apache.thrift.scheme.StandardScheme.class, new MVNavigationProgressEventStandardSchemeFactory());
    schemes.put(org.apache.thrift.scheme.TupleScheme.class, new MVNavigationProgressEventTupleSchemeFactory());
  }

  /**
   * Public and assignable directly, but a direct assignment does not touch __isset_bitfield. The
   * tuple writer and compareTo look at the bit, so code that assigns the field should also call
   * setLegIndexIsSet().
   */
  public int legIndex;
  public int pathIndex;
  /**
   * Unlike the numeric fields, presence here is the reference itself: null means unset. It
   * therefore has no isset bit, and making it unset is just assigning null.
   */
  public MVArrivalState arrivalState;
  public double distanceProgress;
  public double timeProgress;
  public int distToDest;
  public int stopsToDest;
  public int timeToDest;
  public int nextStopIndex;
  public int distanceToNextStop;
  public double distanceProgressToNextStop;
  public int timeToNextStop;
  public double timeProgressToNextStop;
  public int expirationFromEtaSeconds;
  public int distanceToEnd;
  /**
   * The only field the standard scheme writes conditionally. Its isset bit, not its value, decides
   * whether it goes out, so a value of 0 with the bit set is still written.
   */
  public int timeToEnd; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the wire id with the wire name. The ids here, the *_FIELD_DESC
     * constants, the reader switch and findByThriftId all have to agree.
     */
    LEG_INDEX((short)1, "legIndex"),
    PATH_INDEX((short)2, "pathIndex"),
    ARRIVAL_STATE((short)3, "arrivalState"),
    DISTANCE_PROGRESS((short)4, "distanceProgress"),
    TIME_PROGRESS((short)5, "timeProgress"),
    DIST_TO_DEST((short)6, "distToDest"),
    STOPS_TO_DEST((short)7, "stopsToDest"),
    TIME_TO_DEST((short)8, "timeToDest"),
    NEXT_STOP_INDEX((short)9, "nextStopIndex"),
    DISTANCE_TO_NEXT_STOP((short)10, "distanceToNextStop"),
    DISTANCE_PROGRESS_TO_NEXT_STOP((short)11, "distanceProgressToNextStop"),
    TIME_TO_NEXT_STOP((short)12, "timeToNextStop"),
    TIME_PROGRESS_TO_NEXT_STOP((short)13, "timeProgressToNextStop"),
    EXPIRATION_FROM_ETA_SECONDS((short)14, "expirationFromEtaSeconds"),
    DISTANCE_TO_END((short)15, "distanceToEnd"),
    TIME_TO_END((short)16, "timeToEnd");

    /**
     * Filled once in the static block below from every constant, so findByName is a single hash
     * lookup. Nothing writes to it afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Runs once at class load, after all constants exist. The sixteen names are distinct, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static MVNavigationProgressEvent._Fields findByThriftId(int fieldId) {
      // A direct switch rather than a table. Ids outside 1 to 16, including 0 and negatives, fall
      // to default and give null.
      switch (fieldId) {
        case 1: // LEG_INDEX
          return LEG_INDEX;
        case 2: // PATH_INDEX
          return PATH_INDEX;
        case 3: // ARRIVAL_STATE
          return ARRIVAL_STATE;
        case 4: // DISTANCE_PROGRESS
          return DISTANCE_PROGRESS;
        case 5: // TIME_PROGRESS
          return TIME_PROGRESS;
        case 6: // DIST_TO_DEST
          return DIST_TO_DEST;
        case 7: // STOPS_TO_DEST
          return STOPS_TO_DEST;
        case 8: // TIME_TO_DEST
          return TIME_TO_DEST;
        case 9: // NEXT_STOP_INDEX
          return NEXT_STOP_INDEX;
        case 10: // DISTANCE_TO_NEXT_STOP
          return DISTANCE_TO_NEXT_STOP;
        case 11: // DISTANCE_PROGRESS_TO_NEXT_STOP
          return DISTANCE_PROGRESS_TO_NEXT_STOP;
        case 12: // TIME_TO_NEXT_STOP
          return TIME_TO_NEXT_STOP;
        case 13: // TIME_PROGRESS_TO_NEXT_STOP
          return TIME_PROGRESS_TO_NEXT_STOP;
        case 14: // EXPIRATION_FROM_ETA_SECONDS
          return EXPIRATION_FROM_ETA_SECONDS;
        case 15: // DISTANCE_TO_END
          return DISTANCE_TO_END;
        case 16: // TIME_TO_END
          return TIME_TO_END;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
     */
    public static MVNavigationProgressEvent._Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that treat an unknown id as an error. For example, id 17
      // throws IllegalArgumentException with a message naming 17.
      MVNavigationProgressEvent._Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static MVNavigationProgressEvent._Fields findByName(String name) {
      // Matching is exact and case-sensitive on the camelCase wire name, so "legIndex" finds
      // LEG_INDEX but "LEG_INDEX" gives null.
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

  // isset id assignments
  private static final int __LEGINDEX_ISSET_ID = 0;
  /**
   * Bit positions inside __isset_bitfield, 0 through 14, one per primitive field in declaration
   * order. arrivalState has none because null marks it unset. Fifteen positions fit within the
   * 16-bit short.
   */
  private static final int __PATHINDEX_ISSET_ID = 1;
  private static final int __DISTANCEPROGRESS_ISSET_ID = 2;
  private static final int __TIMEPROGRESS_ISSET_ID = 3;
  private static final int __DISTTODEST_ISSET_ID = 4;
  private static final int __STOPSTODEST_ISSET_ID = 5;
  private static final int __TIMETODEST_ISSET_ID = 6;
  private static final int __NEXTSTOPINDEX_ISSET_ID = 7;
  private static final int __DISTANCETONEXTSTOP_ISSET_ID = 8;
  private static final int __DISTANCEPROGRESSTONEXTSTOP_ISSET_ID = 9;
  private static final int __TIMETONEXTSTOP_ISSET_ID = 10;
  private static final int __TIMEPROGRESSTONEXTSTOP_ISSET_ID = 11;
  private static final int __EXPIRATIONFROMETASECONDS_ISSET_ID = 12;
  private static final int __DISTANCETOEND_ISSET_ID = 13;
  private static final int __TIMETOEND_ISSET_ID = 14;
  /**
   * Presence mask for the primitive fields: bit n belongs to the field whose *_ISSET_ID is n.
   * Example: after only setLegIndexIsSet() and setDistanceProgressIsSet(), it holds 1 + 4 = 5.
   * timeToEnd's bit 14 is worth 16384, which is still within the positive short range.
   */
  private short __isset_bitfield = 0;
  private MVNavigationProgressEvent._Fields optionals[] = {MVNavigationProgressEvent._Fields.TIME_TO_END};
  /**
   * Per-field metadata for Thrift's reflection-style helpers. It is filled in the static block
   * below and then made read-only.
   */
  public static final Map<MVNavigationProgressEvent._Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap iterates in _Fields declaration order, which here is also field-id order.
    Map<MVNavigationProgressEvent._Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<MVNavigationProgressEvent._Fields, org.apache.thrift.meta_data.FieldMetaData>(MVNavigationProgressEvent._Fields.class);
    // In each FieldMetaData the second argument is the requirement type, where 3 means default
    // (neither required nor optional). The value metadata carries the Thrift type code, 8 for a
    // 32-bit integer.
    tmpMap.put(MVNavigationProgressEvent._Fields.LEG_INDEX, new org.apache.thrift.meta_data.FieldMetaData("legIndex", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.PATH_INDEX, new org.apache.thrift.meta_data.FieldMetaData("pathIndex", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    // The enum field is described by EnumMetaData with type code 16 and the enum class, although
    // on the wire it travels as a 32-bit integer from getValue().
    tmpMap.put(MVNavigationProgressEvent._Fields.ARRIVAL_STATE, new org.apache.thrift.meta_data.FieldMetaData("arrivalState", (byte) 3, 
        new org.apache.thrift.meta_data.EnumMetaData((byte) 16, MVArrivalState.class)));
    tmpMap.put(MVNavigationProgressEvent._Fields.DISTANCE_PROGRESS, new org.apache.thrift.meta_data.FieldMetaData("distanceProgress", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 4, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.TIME_PROGRESS, new org.apache.thrift.meta_data.FieldMetaData("timeProgress", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 4, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.DIST_TO_DEST, new org.apache.thrift.meta_data.FieldMetaData("distToDest", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.STOPS_TO_DEST, new org.apache.thrift.meta_data.FieldMetaData("stopsToDest", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.TIME_TO_DEST, new org.apache.thrift.meta_data.FieldMetaData("timeToDest", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.NEXT_STOP_INDEX, new org.apache.thrift.meta_data.FieldMetaData("nextStopIndex", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.DISTANCE_TO_NEXT_STOP, new org.apache.thrift.meta_data.FieldMetaData("distanceToNextStop", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.DISTANCE_PROGRESS_TO_NEXT_STOP, new org.apache.thrift.meta_data.FieldMetaData("distanceProgressToNextStop", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 4, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.TIME_TO_NEXT_STOP, new org.apache.thrift.meta_data.FieldMetaData("timeToNextStop", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.TIME_PROGRESS_TO_NEXT_STOP, new org.apache.thrift.meta_data.FieldMetaData("timeProgressToNextStop", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 4, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.EXPIRATION_FROM_ETA_SECONDS, new org.apache.thrift.meta_data.FieldMetaData("expirationFromEtaSeconds", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    tmpMap.put(MVNavigationProgressEvent._Fields.DISTANCE_TO_END, new org.apache.thrift.meta_data.FieldMetaData("distanceToEnd", (byte) 3, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    // Requirement type 2 marks timeToEnd as optional, the only field not at 3. This matches the
    // standard writer emitting it only when its bit is set.
    tmpMap.put(MVNavigationProgressEvent._Fields.TIME_TO_END, new org.apache.thrift.meta_data.FieldMetaData("timeToEnd", (byte) 2, 
        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8, false)));
    // Wrapped read-only before publication, so users of metaDataMap cannot alter it. The
    // registration on the next line then makes the map reachable through FieldMetaData by class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVNavigationProgressEvent.class, metaDataMap);
  }

  /**
   * Leaves every numeric field at 0, arrivalState null and __isset_bitfield 0. Nothing counts as
   * set until a setter, read() or setFieldValue marks it.
   */
  public MVNavigationProgressEvent() {
  }

  /**
   * Takes every field except the optional timeToEnd and marks each primitive it assigns as set.
   * timeToEnd stays 0 with its bit clear, so the standard writer leaves it out.
   */
  public MVNavigationProgressEvent(
    int legIndex,
    int pathIndex,
    MVArrivalState arrivalState,
    double distanceProgress,
    double timeProgress,
    int distToDest,
    int stopsToDest,
    int timeToDest,
    int nextStopIndex,
    int distanceToNextStop,
    double distanceProgressToNextStop,
    int timeToNextStop,
    double timeProgressToNextStop,
    int expirationFromEtaSeconds,
    int distanceToEnd)
  {
    // The no-argument constructor has an empty body, so this call adds nothing beyond the field
    // defaults.
    this();
    this.legIndex = legIndex;
    setLegIndexIsSet();
    this.pathIndex = pathIndex;
    setPathIndexIsSet();
    // No isset call is needed here; passing null simply leaves arrivalState unset.
    this.arrivalState = arrivalState;
    this.distanceProgress = distanceProgress;
    setDistanceProgressIsSet();
    this.timeProgress = timeProgress;
    setTimeProgressIsSet();
    this.distToDest = distToDest;
    setDistToDestIsSet();
    this.stopsToDest = stopsToDest;
    setStopsToDestIsSet();
    this.timeToDest = timeToDest;
    setTimeToDestIsSet();
    this.nextStopIndex = nextStopIndex;
    setNextStopIndexIsSet();
    this.distanceToNextStop = distanceToNextStop;
    setDistanceToNextStopIsSet();
    this.distanceProgressToNextStop = distanceProgressToNextStop;
    setDistanceProgressToNextStopIsSet();
    this.timeToNextStop = timeToNextStop;
    setTimeToNextStopIsSet();
    this.timeProgressToNextStop = timeProgressToNextStop;
    setTimeProgressToNextStopIsSet();
    this.expirationFromEtaSeconds = expirationFromEtaSeconds;
    setExpirationFromEtaSecondsIsSet();
    this.distanceToEnd = distanceToEnd;
    setDistanceToEndIsSet();
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVNavigationProgressEvent(MVNavigationProgressEvent other) {
    // Copying the whole mask first carries over exactly which fields were set, including a clear
    // bit on a field whose value is nonzero.
    __isset_bitfield = other.__isset_bitfield;
    this.legIndex = other.legIndex;
    this.pathIndex = other.pathIndex;
    // Only the reference is copied, not the MVArrivalState object. When other holds null, the
    // field here stays null from its default.
    if (other.isSetArrivalState()) {
      this.arrivalState = other.arrivalState;
    }
    this.distanceProgress = other.distanceProgress;
    this.timeProgress = other.timeProgress;
    this.distToDest = other.distToDest;
    this.stopsToDest = other.stopsToDest;
    this.timeToDest = other.timeToDest;
    this.nextStopIndex = other.nextStopIndex;
    this.distanceToNextStop = other.distanceToNextStop;
    this.distanceProgressToNextStop = other.distanceProgressToNextStop;
    this.timeToNextStop = other.timeToNextStop;
    this.timeProgressToNextStop = other.timeProgressToNextStop;
    this.expirationFromEtaSeconds = other.expirationFromEtaSeconds;
    this.distanceToEnd = other.distanceToEnd;
    // timeToEnd is copied whatever its bit says; the bit carried over in the mask decides whether
    // the copy treats it as present.
    this.timeToEnd = other.timeToEnd;
  }

  @Override
  public final org.apache.thrift.TBase deepCopy() {
    // Returns a fresh instance built by the copy constructor, so later setter calls or field
    // assignments on either object leave the other unchanged.
    return new MVNavigationProgressEvent(this);
  }

  /** Returns true if field legIndex is set (has been assigned a value) and false otherwise */
  public final boolean isSetLegIndex() {
    // Reads bit 0 of the mask. The field's value plays no part, so a legIndex of 0 can be set and
    // a legIndex of 7 can be unset.
    return EncodingUtils.testBit(__isset_bitfield, __LEGINDEX_ISSET_ID);
  }

  public final void setLegIndexIsSet() {
    // Only turns the bit on; no method here clears a single bit. The way back to unset is clear()
    // or Java deserialization, both of which zero the whole mask.
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __LEGINDEX_ISSET_ID, true);
  }

  /** Returns true if field pathIndex is set (has been assigned a value) and false otherwise */
  public final boolean isSetPathIndex() {
    return EncodingUtils.testBit(__isset_bitfield, __PATHINDEX_ISSET_ID);
  }

  public final void setPathIndexIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __PATHINDEX_ISSET_ID, true);
  }

  /** Returns true if field arrivalState is set (has been assigned a value) and false otherwise */
  public final boolean isSetArrivalState() {
    // Presence is a null test here rather than a bit, so assigning the public field directly is
    // enough to make it set.
    return this.arrivalState != null;
  }

  /** Returns true if field distanceProgress is set (has been assigned a value) and false otherwise */
  public final boolean isSetDistanceProgress() {
    return EncodingUtils.testBit(__isset_bitfield, __DISTANCEPROGRESS_ISSET_ID);
  }

  public final void setDistanceProgressIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __DISTANCEPROGRESS_ISSET_ID, true);
  }

  /** Returns true if field timeProgress is set (has been assigned a value) and false otherwise */
  public final boolean isSetTimeProgress() {
    return EncodingUtils.testBit(__isset_bitfield, __TIMEPROGRESS_ISSET_ID);
  }

  public final void setTimeProgressIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __TIMEPROGRESS_ISSET_ID, true);
  }

  /** Returns true if field distToDest is set (has been assigned a value) and false otherwise */
  public final boolean isSetDistToDest() {
    return EncodingUtils.testBit(__isset_bitfield, __DISTTODEST_ISSET_ID);
  }

  public final void setDistToDestIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __DISTTODEST_ISSET_ID, true);
  }

  /** Returns true if field stopsToDest is set (has been assigned a value) and false otherwise */
  public final boolean isSetStopsToDest() {
    return EncodingUtils.testBit(__isset_bitfield, __STOPSTODEST_ISSET_ID);
  }

  public final void setStopsToDestIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __STOPSTODEST_ISSET_ID, true);
  }

  /** Returns true if field timeToDest is set (has been assigned a value) and false otherwise */
  public final boolean isSetTimeToDest() {
    return EncodingUtils.testBit(__isset_bitfield, __TIMETODEST_ISSET_ID);
  }

  public final void setTimeToDestIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __TIMETODEST_ISSET_ID, true);
  }

  /** Returns true if field nextStopIndex is set (has been assigned a value) and false otherwise */
  public final boolean isSetNextStopIndex() {
    return EncodingUtils.testBit(__isset_bitfield, __NEXTSTOPINDEX_ISSET_ID);
  }

  public final void setNextStopIndexIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __NEXTSTOPINDEX_ISSET_ID, true);
  }

  /** Returns true if field distanceToNextStop is set (has been assigned a value) and false otherwise */
  public final boolean isSetDistanceToNextStop() {
    return EncodingUtils.testBit(__isset_bitfield, __DISTANCETONEXTSTOP_ISSET_ID);
  }

  public final void setDistanceToNextStopIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __DISTANCETONEXTSTOP_ISSET_ID, true);
  }

  /** Returns true if field distanceProgressToNextStop is set (has been assigned a value) and false otherwise */
  public final boolean isSetDistanceProgressToNextStop() {
    return EncodingUtils.testBit(__isset_bitfield, __DISTANCEPROGRESSTONEXTSTOP_ISSET_ID);
  }

  public final void setDistanceProgressToNextStopIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __DISTANCEPROGRESSTONEXTSTOP_ISSET_ID, true);
  }

  /** Returns true if field timeToNextStop is set (has been assigned a value) and false otherwise */
  public final boolean isSetTimeToNextStop() {
    return EncodingUtils.testBit(__isset_bitfield, __TIMETONEXTSTOP_ISSET_ID);
  }

  public final void setTimeToNextStopIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __TIMETONEXTSTOP_ISSET_ID, true);
  }

  /** Returns true if field timeProgressToNextStop is set (has been assigned a value) and false otherwise */
  public final boolean isSetTimeProgressToNextStop() {
    return EncodingUtils.testBit(__isset_bitfield, __TIMEPROGRESSTONEXTSTOP_ISSET_ID);
  }

  public final void setTimeProgressToNextStopIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __TIMEPROGRESSTONEXTSTOP_ISSET_ID, true);
  }

  /** Returns true if field expirationFromEtaSeconds is set (has been assigned a value) and false otherwise */
  public final boolean isSetExpirationFromEtaSeconds() {
    return EncodingUtils.testBit(__isset_bitfield, __EXPIRATIONFROMETASECONDS_ISSET_ID);
  }

  public final void setExpirationFromEtaSecondsIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __EXPIRATIONFROMETASECONDS_ISSET_ID, true);
  }

  /** Returns true if field distanceToEnd is set (has been assigned a value) and false otherwise */
  public final boolean isSetDistanceToEnd() {
    return EncodingUtils.testBit(__isset_bitfield, __DISTANCETOEND_ISSET_ID);
  }

  public final void setDistanceToEndIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __DISTANCETOEND_ISSET_ID, true);
  }

  /** Returns true if field timeToEnd is set (has been assigned a value) and false otherwise */
  public final boolean isSetTimeToEnd() {
    // Bit 14 is the highest one used. It gates this optional field in toString, equals, hashCode,
    // compareTo and the standard writer.
    return EncodingUtils.testBit(__isset_bitfield, __TIMETOEND_ISSET_ID);
  }

  public final void setTimeToEndIsSet() {
    __isset_bitfield = (short) EncodingUtils.setBit(__isset_bitfield, __TIMETOEND_ISSET_ID, true);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == null)
      return false;
    if (!(o instanceof MVNavigationProgressEvent))
      return false;
    MVNavigationProgressEvent that = (MVNavigationProgressEvent) o;

    if (this.legIndex != that.legIndex)
      return false;

    if (this.pathIndex != that.pathIndex)
      return false;

    boolean arrivalState_this_present = true && this.isSetArrivalState();
    boolean arrivalState_that_present = true && that.isSetArrivalState();
    if (arrivalState_this_present || arrivalState_that_present) {
      // If one side has the field and the other does not, the events are unequal. If both lack it,
      // the value test is skipped.
      if (!(arrivalState_this_present && arrivalState_that_present))
        return false;
      if (!this.arrivalState.equals(that.arrivalState))
        return false;
    }

    if (this.distanceProgress != that.distanceProgress)
      return false;

    if (this.timeProgress != that.timeProgress)
      return false;

    if (this.distToDest != that.distToDest)
      return false;

    if (this.stopsToDest != that.stopsToDest)
      return false;

    if (this.timeToDest != that.timeToDest)
      return false;

    if (this.nextStopIndex != that.nextStopIndex)
      return false;

    if (this.distanceToNextStop != that.distanceToNextStop)
      return false;

    if (this.distanceProgressToNextStop != that.distanceProgressToNextStop)
      return false;

    if (this.timeToNextStop != that.timeToNextStop)
      return false;

    if (this.timeProgressToNextStop != that.timeProgressToNextStop)
      return false;

    if (this.expirationFromEtaSeconds != that.expirationFromEtaSeconds)
      return false;

    if (this.distanceToEnd != that.distanceToEnd)
      return false;

    boolean timeToEnd_this_present = true && this.isSetTimeToEnd();
    boolean timeToEnd_that_present = true && that.isSetTimeToEnd();
    // timeToEnd values are compared only when both sides carry the bit, matching how hashCode
    // mixes in the value only when it is present.
    if (timeToEnd_this_present || timeToEnd_that_present) {
      if (!(timeToEnd_this_present && timeToEnd_that_present))
        return false;
      if (this.timeToEnd != that.timeToEnd)
        return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Feeds the builder a presence flag before each field's value, in field-id order; the initial
    // append(true) is legIndex's flag. Fields that equals compares by raw value get a constant
    // true flag, so equal objects feed identical sequences.
    HashCodeBuilder builder = new HashCodeBuilder().append(true);

    builder.appendInt(legIndex);

    builder.appendBoolean(true);
    builder.appendInt(pathIndex);

    boolean present_arrivalState = true && (isSetArrivalState());
    builder.appendBoolean(present_arrivalState);
    // Hashes the enum's numeric getValue() rather than the object, so the contribution does not
    // depend on the identity hash of the enum instance.
    if (present_arrivalState)
      builder.appendInt(arrivalState.getValue());

    builder.appendBoolean(true);
    builder.append(distanceProgress);

    builder.appendBoolean(true);
    builder.append(timeProgress);

    builder.appendBoolean(true);
    builder.appendInt(distToDest);

    builder.appendBoolean(true);
    builder.appendInt(stopsToDest);

    builder.appendBoolean(true);
    builder.appendInt(timeToDest);

    builder.appendBoolean(true);
    builder.appendInt(nextStopIndex);

    builder.appendBoolean(true);
    builder.appendInt(distanceToNextStop);

    builder.appendBoolean(true);
    builder.append(distanceProgressToNextStop);

    builder.appendBoolean(true);
    builder.appendInt(timeToNextStop);

    builder.appendBoolean(true);
    builder.append(timeProgressToNextStop);

    builder.appendBoolean(true);
    builder.appendInt(expirationFromEtaSeconds);

    builder.appendBoolean(true);
    builder.appendInt(distanceToEnd);

    boolean present_timeToEnd = true && (isSetTimeToEnd());
    builder.appendBoolean(present_timeToEnd);
    // An absent timeToEnd contributes only a false flag, so a leftover value in the field cannot
    // make equal objects hash differently.
    if (present_timeToEnd)
      builder.appendInt(timeToEnd);

    // The result is the builder's accumulated total. The order of appends above fixes the hash, so
    // reordering them changes every computed hash.
    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    // The cast happens before the class check, so any argument that is not an
    // MVNavigationProgressEvent throws ClassCastException. The class check only separates
    // subclasses, which it orders by class name.
    MVNavigationProgressEvent other = (MVNavigationProgressEvent) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Each field is compared first by presence, with Boolean ordering false before true, so an
    // event missing a field sorts before one that has it. Values are compared only when both sides
    // have the field. Example: legIndex unset here but set in other gives -1 at once.
    lastComparison = Boolean.valueOf(isSetLegIndex()).compareTo(other.isSetLegIndex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLegIndex()) {
      // Fields are visited in id order and the first difference decides; later fields matter only
      // when all earlier ones tie.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.legIndex, other.legIndex);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPathIndex()).compareTo(other.isSetPathIndex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPathIndex()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pathIndex, other.pathIndex);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetArrivalState()).compareTo(other.isSetArrivalState());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetArrivalState()) {
      lastComparison = this.arrivalState.compareTo(other.arrivalState);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDistanceProgress()).compareTo(other.isSetDistanceProgress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDistanceProgress()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.distanceProgress, other.distanceProgress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeProgress()).compareTo(other.isSetTimeProgress());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeProgress()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeProgress, other.timeProgress);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDistToDest()).compareTo(other.isSetDistToDest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDistToDest()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.distToDest, other.distToDest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStopsToDest()).compareTo(other.isSetStopsToDest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStopsToDest()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.stopsToDest, other.stopsToDest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeToDest()).compareTo(other.isSetTimeToDest());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeToDest()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeToDest, other.timeToDest);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetNextStopIndex()).compareTo(other.isSetNextStopIndex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNextStopIndex()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.nextStopIndex, other.nextStopIndex);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDistanceToNextStop()).compareTo(other.isSetDistanceToNextStop());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDistanceToNextStop()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.distanceToNextStop, other.distanceToNextStop);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDistanceProgressToNextStop()).compareTo(other.isSetDistanceProgressToNextStop());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDistanceProgressToNextStop()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.distanceProgressToNextStop, other.distanceProgressToNextStop);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeToNextStop()).compareTo(other.isSetTimeToNextStop());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeToNextStop()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeToNextStop, other.timeToNextStop);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeProgressToNextStop()).compareTo(other.isSetTimeProgressToNextStop());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeProgressToNextStop()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeProgressToNextStop, other.timeProgressToNextStop);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetExpirationFromEtaSeconds()).compareTo(other.isSetExpirationFromEtaSeconds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetExpirationFromEtaSeconds()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expirationFromEtaSeconds, other.expirationFromEtaSeconds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDistanceToEnd()).compareTo(other.isSetDistanceToEnd());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDistanceToEnd()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.distanceToEnd, other.distanceToEnd);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // timeToEnd is the last tie-breaker: two events that tie on every other field are ordered by
    // its presence and then its value.
    lastComparison = Boolean.valueOf(isSetTimeToEnd()).compareTo(other.isSetTimeToEnd());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeToEnd()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeToEnd, other.timeToEnd);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field matches in presence and, where present, in value. Here the isset
    // bits of all sixteen fields take part.
    return 0;
  }

  @Override
  public final void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Dispatch is by the protocol's scheme class, and a new scheme object is made for each call
    // through the factory. A protocol whose scheme class is neither key gets null from the map,
    // and the call ends in NullPointerException.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public final void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    // Mirrors read(): the same lookup in schemes decides the write format, so a value written
    // through one protocol must be read back through the same one.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public final String toString() {
    // Prints every field except timeToEnd regardless of its isset bit, so unset numeric fields
    // show as 0 or 0.0, and an absent arrivalState prints as null.
    StringBuilder sb = new StringBuilder("MVNavigationProgressEvent(legIndex:");
    sb.append(this.legIndex).append(", ").append("pathIndex:");
    sb.append(this.pathIndex).append(", ").append("arrivalState:");
    if (this.arrivalState == null) {
      sb.append("null");
    } else {
      sb.append(this.arrivalState);
    }
    sb.append(", ");
    sb.append("distanceProgress:");
    sb.append(this.distanceProgress).append(", ").append("timeProgress:");
    sb.append(this.timeProgress).append(", ").append("distToDest:");
    sb.append(this.distToDest).append(", ").append("stopsToDest:");
    sb.append(this.stopsToDest).append(", ").append("timeToDest:");
    sb.append(this.timeToDest).append(", ").append("nextStopIndex:");
    sb.append(this.nextStopIndex).append(", ").append("distanceToNextStop:");
    sb.append(this.distanceToNextStop).append(", ").append("distanceProgressToNextStop:");
    sb.append(this.distanceProgressToNextStop).append(", ").append("timeToNextStop:");
    sb.append(this.timeToNextStop).append(", ").append("timeProgressToNextStop:");
    sb.append(this.timeProgressToNextStop).append(", ").append("expirationFromEtaSeconds:");
    sb.append(this.expirationFromEtaSeconds).append(", ").append("distanceToEnd:");
    sb.append(this.distanceToEnd);
    // timeToEnd appears only when its bit is set, matching the standard writer.
    if (isSetTimeToEnd()) {
      sb.append(", ");
      sb.append("timeToEnd:");
      sb.append(this.timeToEnd);
    }
    sb.append(")");
    return sb.toString();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization is routed through Thrift: the object writes itself in compact protocol
      // onto the ObjectOutputStream. That protocol maps to the standard scheme, so the stream
      // holds the tagged fields.
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      // TException is not an IOException, so it is wrapped to fit the signature that Java
      // serialization requires.
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Starting from an empty mask means only fields actually present in the stream end up marked
      // set.
      __isset_bitfield = 0;
      // Reading goes through read(), so the scheme chosen matches the one writeObject used. Both
      // wrap the stream in the same protocol class.
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on each call; the schemes map holds the factory, not the scheme.
   */
  public static final class MVNavigationProgressEventStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVNavigationProgressEventStandardScheme();
    }
  }

  public static final class MVNavigationProgressEventStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      // Reads tagged fields until the stop marker, in whatever order the writer chose. Each
      // recognised id with the expected type overwrites the field and sets its bit, so a repeated
      // id leaves the last value read.
      MVNavigationProgressEvent struct = (MVNavigationProgressEvent) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Each pass consumes one field header carrying the type code and the id.
        schemeField = iprot.readFieldBegin();
        // a field of type 0 marks the end of the struct
        if (schemeField.type == 0) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // LEG_INDEX
            // A known id with an unexpected type code is skipped, not rejected, leaving this
            // field's earlier value and bit as they were.
            if (schemeField.type == 8) {
              struct.legIndex = iprot.readI32();
              struct.setLegIndexIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PATH_INDEX
            if (schemeField.type == 8) {
              struct.pathIndex = iprot.readI32();
              struct.setPathIndexIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ARRIVAL_STATE
            if (schemeField.type == 8) {
              // Converts the integer back through MVArrivalState.findByValue. There is no isset
              // call because presence is a non-null result.
              struct.arrivalState = MVArrivalState.findByValue(iprot.readI32());
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // DISTANCE_PROGRESS
            if (schemeField.type == 4) {
              struct.distanceProgress = iprot.readDouble();
              struct.setDistanceProgressIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // TIME_PROGRESS
            if (schemeField.type == 4) {
              struct.timeProgress = iprot.readDouble();
              struct.setTimeProgressIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // DIST_TO_DEST
            if (schemeField.type == 8) {
              struct.distToDest = iprot.readI32();
              struct.setDistToDestIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // STOPS_TO_DEST
            if (schemeField.type == 8) {
              struct.stopsToDest = iprot.readI32();
              struct.setStopsToDestIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // TIME_TO_DEST
            if (schemeField.type == 8) {
              struct.timeToDest = iprot.readI32();
              struct.setTimeToDestIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // NEXT_STOP_INDEX
            if (schemeField.type == 8) {
              struct.nextStopIndex = iprot.readI32();
              struct.setNextStopIndexIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // DISTANCE_TO_NEXT_STOP
            if (schemeField.type == 8) {
              struct.distanceToNextStop = iprot.readI32();
              struct.setDistanceToNextStopIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // DISTANCE_PROGRESS_TO_NEXT_STOP
            if (schemeField.type == 4) {
              struct.distanceProgressToNextStop = iprot.readDouble();
              struct.setDistanceProgressToNextStopIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // TIME_TO_NEXT_STOP
            if (schemeField.type == 8) {
              struct.timeToNextStop = iprot.readI32();
              struct.setTimeToNextStopIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // TIME_PROGRESS_TO_NEXT_STOP
            if (schemeField.type == 4) {
              struct.timeProgressToNextStop = iprot.readDouble();
              struct.setTimeProgressToNextStopIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // EXPIRATION_FROM_ETA_SECONDS
            if (schemeField.type == 8) {
              struct.expirationFromEtaSeconds = iprot.readI32();
              struct.setExpirationFromEtaSecondsIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // DISTANCE_TO_END
            if (schemeField.type == 8) {
              struct.distanceToEnd = iprot.readI32();
              struct.setDistanceToEndIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // TIME_TO_END
            if (schemeField.type == 8) {
              struct.timeToEnd = iprot.readI32();
              struct.setTimeToEndIsSet();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids outside 1 to 16 are skipped according to their type, so a stream carrying extra
          // fields still reads and the extras are dropped.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            break;
        }
        iprot.readFieldEnd();
      }
      // No check follows that any field arrived. If the stream holds no fields, every prior value
      // and bit here is kept.
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVNavigationProgressEvent struct = (MVNavigationProgressEvent) base;
      oprot.writeStructBegin(null);
      // Every field except arrivalState and timeToEnd is written whatever its isset bit says, so a
      // reader marks it set even if it was unset here. Example: a fresh event writes legIndex 0,
      // and after it is read back isSetLegIndex() is true.
      oprot.writeFieldBegin(LEG_INDEX_FIELD_DESC);
      oprot.writeI32(struct.legIndex);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PATH_INDEX_FIELD_DESC);
      oprot.writeI32(struct.pathIndex);
      oprot.writeFieldEnd();
      // A null arrivalState is left out entirely rather than written as a placeholder.
      if (struct.arrivalState != null) {
        oprot.writeFieldBegin(ARRIVAL_STATE_FIELD_DESC);
        oprot.writeI32(struct.arrivalState.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(DISTANCE_PROGRESS_FIELD_DESC);
      oprot.writeDouble(struct.distanceProgress);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TIME_PROGRESS_FIELD_DESC);
      oprot.writeDouble(struct.timeProgress);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DIST_TO_DEST_FIELD_DESC);
      oprot.writeI32(struct.distToDest);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STOPS_TO_DEST_FIELD_DESC);
      oprot.writeI32(struct.stopsToDest);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TIME_TO_DEST_FIELD_DESC);
      oprot.writeI32(struct.timeToDest);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(NEXT_STOP_INDEX_FIELD_DESC);
      oprot.writeI32(struct.nextStopIndex);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DISTANCE_TO_NEXT_STOP_FIELD_DESC);
      oprot.writeI32(struct.distanceToNextStop);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DISTANCE_PROGRESS_TO_NEXT_STOP_FIELD_DESC);
      oprot.writeDouble(struct.distanceProgressToNextStop);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TIME_TO_NEXT_STOP_FIELD_DESC);
      oprot.writeI32(struct.timeToNextStop);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TIME_PROGRESS_TO_NEXT_STOP_FIELD_DESC);
      oprot.writeDouble(struct.timeProgressToNextStop);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(EXPIRATION_FROM_ETA_SECONDS_FIELD_DESC);
      oprot.writeI32(struct.expirationFromEtaSeconds);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(DISTANCE_TO_END_FIELD_DESC);
      oprot.writeI32(struct.distanceToEnd);
      oprot.writeFieldEnd();
      // Gated on the bit rather than the value, so a set timeToEnd of 0 is written and an unset
      // one of 9 is not.
      if (struct.isSetTimeToEnd()) {
        oprot.writeFieldBegin(TIME_TO_END_FIELD_DESC);
        oprot.writeI32(struct.timeToEnd);
        oprot.writeFieldEnd();
      }
      // The stop marker, type 0, is what ends the reader's loop at the end of this struct.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVNavigationProgressEventTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public final org.apache.thrift.scheme.IScheme getScheme() {
      return new MVNavigationProgressEventTupleScheme();
    }
  }

  public static final class MVNavigationProgressEventTupleScheme extends org.apache.thrift.scheme.TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVNavigationProgressEvent struct = (MVNavigationProgressEvent) base;
      // The cast succeeds for TTupleProtocol, the protocol whose scheme class selects this scheme
      // through schemes.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetLegIndex()) {
        optionals.set(0);
      }
      if (struct.isSetPathIndex()) {
        optionals.set(1);
      }
      if (struct.isSetArrivalState()) {
        optionals.set(2);
      }
      if (struct.isSetDistanceProgress()) {
        optionals.set(3);
      }
      if (struct.isSetTimeProgress()) {
        optionals.set(4);
      }
      if (struct.isSetDistToDest()) {
        optionals.set(5);
      }
      if (struct.isSetStopsToDest()) {
        optionals.set(6);
      }
      if (struct.isSetTimeToDest()) {
        optionals.set(7);
      }
      if (struct.isSetNextStopIndex()) {
        optionals.set(8);
      }
      if (struct.isSetDistanceToNextStop()) {
        optionals.set(9);
      }
      if (struct.isSetDistanceProgressToNextStop()) {
        optionals.set(10);
      }
      if (struct.isSetTimeToNextStop()) {
        optionals.set(11);
      }
      if (struct.isSetTimeProgressToNextStop()) {
        optionals.set(12);
      }
      if (struct.isSetExpirationFromEtaSeconds()) {
        optionals.set(13);
      }
      if (struct.isSetDistanceToEnd()) {
        optionals.set(14);
      }
      if (struct.isSetTimeToEnd()) {
        optionals.set(15);
      }
      // Exactly 16 positions go out. Example: with only legIndex and timeToEnd set, positions 0
      // and 15 are on and just two integers follow.
      oprot.writeBitSet(optionals, 16);
      // Values carry no tags, so the reader recovers them purely by position; this order must
      // match read() below exactly.
      if (struct.isSetLegIndex()) {
        oprot.writeI32(struct.legIndex);
      }
      if (struct.isSetPathIndex()) {
        oprot.writeI32(struct.pathIndex);
      }
      if (struct.isSetArrivalState()) {
        oprot.writeI32(struct.arrivalState.getValue());
      }
      if (struct.isSetDistanceProgress()) {
        oprot.writeDouble(struct.distanceProgress);
      }
      if (struct.isSetTimeProgress()) {
        oprot.writeDouble(struct.timeProgress);
      }
      if (struct.isSetDistToDest()) {
        oprot.writeI32(struct.distToDest);
      }
      if (struct.isSetStopsToDest()) {
        oprot.writeI32(struct.stopsToDest);
      }
      if (struct.isSetTimeToDest()) {
        oprot.writeI32(struct.timeToDest);
      }
      if (struct.isSetNextStopIndex()) {
        oprot.writeI32(struct.nextStopIndex);
      }
      if (struct.isSetDistanceToNextStop()) {
        oprot.writeI32(struct.distanceToNextStop);
      }
      if (struct.isSetDistanceProgressToNextStop()) {
        oprot.writeDouble(struct.distanceProgressToNextStop);
      }
      if (struct.isSetTimeToNextStop()) {
        oprot.writeI32(struct.timeToNextStop);
      }
      if (struct.isSetTimeProgressToNextStop()) {
        oprot.writeDouble(struct.timeProgressToNextStop);
      }
      if (struct.isSetExpirationFromEtaSeconds()) {
        oprot.writeI32(struct.expirationFromEtaSeconds);
      }
      if (struct.isSetDistanceToEnd()) {
        oprot.writeI32(struct.distanceToEnd);
      }
      if (struct.isSetTimeToEnd()) {
        oprot.writeI32(struct.timeToEnd);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, org.apache.thrift.TBase base) throws org.apache.thrift.TException {
      MVNavigationProgressEvent struct = (MVNavigationProgressEvent) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Must use the same width of 16 as the writer. Each present value is read in the writer's
      // order, and absent positions keep this object's current value and bit.
      BitSet incoming = iprot.readBitSet(16);
      if (incoming.get(0)) {
        struct.legIndex = iprot.readI32();
        struct.setLegIndexIsSet();
      }
      if (incoming.get(1)) {
        struct.pathIndex = iprot.readI32();
        struct.setPathIndexIsSet();
      }
      if (incoming.get(2)) {
        // As in the standard reader, presence of arrivalState comes from a non-null result, not
        // from a bit.
        struct.arrivalState = MVArrivalState.findByValue(iprot.readI32());
      }
      if (incoming.get(3)) {
        struct.distanceProgress = iprot.readDouble();
        struct.setDistanceProgressIsSet();
      }
      if (incoming.get(4)) {
        struct.timeProgress = iprot.readDouble();
        struct.setTimeProgressIsSet();
      }
      if (incoming.get(5)) {
        struct.distToDest = iprot.readI32();
        struct.setDistToDestIsSet();
      }
      if (incoming.get(6)) {
        struct.stopsToDest = iprot.readI32();
        struct.setStopsToDestIsSet();
      }
      if (incoming.get(7)) {
        struct.timeToDest = iprot.readI32();
        struct.setTimeToDestIsSet();
      }
      if (incoming.get(8)) {
        struct.nextStopIndex = iprot.readI32();
        struct.setNextStopIndexIsSet();
      }
      if (incoming.get(9)) {
        struct.distanceToNextStop = iprot.readI32();
        struct.setDistanceToNextStopIsSet();
      }
      if (incoming.get(10)) {
        struct.distanceProgressToNextStop = iprot.readDouble();
        struct.setDistanceProgressToNextStopIsSet();
      }
      if (incoming.get(11)) {
        struct.timeToNextStop = iprot.readI32();
        struct.setTimeToNextStopIsSet();
      }
      if (incoming.get(12)) {
        struct.timeProgressToNextStop = iprot.readDouble();
        struct.setTimeProgressToNextStopIsSet();
      }
      if (incoming.get(13)) {
        struct.expirationFromEtaSeconds = iprot.readI32();
        struct.setExpirationFromEtaSecondsIsSet();
      }
      if (incoming.get(14)) {
        struct.distanceToEnd = iprot.readI32();
        struct.setDistanceToEndIsSet();
      }
      if (incoming.get(15)) {
        struct.timeToEnd = iprot.readI32();
        struct.setTimeToEndIsSet();
      }
    }
  }

  // The generic TBase access to the fields, by their _Fields constant.
  @Override
  public _Fields fieldForId(int fieldId) {
    // Same lookup as the enum's static method, exposed through the TBase interface; unknown ids
    // give null.
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public boolean isSet(org.apache.thrift.TFieldIdEnum field) {
    // A null field throws NullPointerException at the switch. Each of the 16 constants has a case
    // that returns, so the IllegalStateException after the switch only satisfies Java's need for a
    // return.
    switch ((_Fields) field) {
        case LEG_INDEX: return isSetLegIndex();
        case PATH_INDEX: return isSetPathIndex();
        case ARRIVAL_STATE: return isSetArrivalState();
        case DISTANCE_PROGRESS: return isSetDistanceProgress();
        case TIME_PROGRESS: return isSetTimeProgress();
        case DIST_TO_DEST: return isSetDistToDest();
        case STOPS_TO_DEST: return isSetStopsToDest();
        case TIME_TO_DEST: return isSetTimeToDest();
        case NEXT_STOP_INDEX: return isSetNextStopIndex();
        case DISTANCE_TO_NEXT_STOP: return isSetDistanceToNextStop();
        case DISTANCE_PROGRESS_TO_NEXT_STOP: return isSetDistanceProgressToNextStop();
        case TIME_TO_NEXT_STOP: return isSetTimeToNextStop();
        case TIME_PROGRESS_TO_NEXT_STOP: return isSetTimeProgressToNextStop();
        case EXPIRATION_FROM_ETA_SECONDS: return isSetExpirationFromEtaSeconds();
        case DISTANCE_TO_END: return isSetDistanceToEnd();
        case TIME_TO_END: return isSetTimeToEnd();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(org.apache.thrift.TFieldIdEnum field) {
    switch ((_Fields) field) {
        // Primitive values come back boxed as Integer or Double. They are returned whatever their
        // isset bits, so an unset field reads as its stored value, 0 by default.
        case LEG_INDEX: return this.legIndex;
        case PATH_INDEX: return this.pathIndex;
        case ARRIVAL_STATE: return this.arrivalState;
        case DISTANCE_PROGRESS: return this.distanceProgress;
        case TIME_PROGRESS: return this.timeProgress;
        case DIST_TO_DEST: return this.distToDest;
        case STOPS_TO_DEST: return this.stopsToDest;
        case TIME_TO_DEST: return this.timeToDest;
        case NEXT_STOP_INDEX: return this.nextStopIndex;
        case DISTANCE_TO_NEXT_STOP: return this.distanceToNextStop;
        case DISTANCE_PROGRESS_TO_NEXT_STOP: return this.distanceProgressToNextStop;
        case TIME_TO_NEXT_STOP: return this.timeToNextStop;
        case TIME_PROGRESS_TO_NEXT_STOP: return this.timeProgressToNextStop;
        case EXPIRATION_FROM_ETA_SECONDS: return this.expirationFromEtaSeconds;
        case DISTANCE_TO_END: return this.distanceToEnd;
        case TIME_TO_END: return this.timeToEnd;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(org.apache.thrift.TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // Each case casts to the boxed type matching the field. Passing a Long for an int field
        // throws ClassCastException, and null for a primitive field throws NullPointerException on
        // unboxing. Every primitive case also sets its bit.
        case LEG_INDEX: this.legIndex = (Integer) value; setLegIndexIsSet(); break;
        case PATH_INDEX: this.pathIndex = (Integer) value; setPathIndexIsSet(); break;
        // Passing null here makes arrivalState unset, the only way in this method to unset a
        // field.
        case ARRIVAL_STATE: this.arrivalState = (MVArrivalState) value; break;
        case DISTANCE_PROGRESS: this.distanceProgress = (Double) value; setDistanceProgressIsSet(); break;
        case TIME_PROGRESS: this.timeProgress = (Double) value; setTimeProgressIsSet(); break;
        case DIST_TO_DEST: this.distToDest = (Integer) value; setDistToDestIsSet(); break;
        case STOPS_TO_DEST: this.stopsToDest = (Integer) value; setStopsToDestIsSet(); break;
        case TIME_TO_DEST: this.timeToDest = (Integer) value; setTimeToDestIsSet(); break;
        case NEXT_STOP_INDEX: this.nextStopIndex = (Integer) value; setNextStopIndexIsSet(); break;
        case DISTANCE_TO_NEXT_STOP: this.distanceToNextStop = (Integer) value; setDistanceToNextStopIsSet(); break;
        case DISTANCE_PROGRESS_TO_NEXT_STOP: this.distanceProgressToNextStop = (Double) value; setDistanceProgressToNextStopIsSet(); break;
        case TIME_TO_NEXT_STOP: this.timeToNextStop = (Integer) value; setTimeToNextStopIsSet(); break;
        case TIME_PROGRESS_TO_NEXT_STOP: this.timeProgressToNextStop = (Double) value; setTimeProgressToNextStopIsSet(); break;
        case EXPIRATION_FROM_ETA_SECONDS: this.expirationFromEtaSeconds = (Integer) value; setExpirationFromEtaSecondsIsSet(); break;
        case DISTANCE_TO_END: this.distanceToEnd = (Integer) value; setDistanceToEndIsSet(); break;
        case TIME_TO_END: this.timeToEnd = (Integer) value; setTimeToEndIsSet(); break;
    }
  }

  @Override
  public void clear() {
    // Restores the state of a freshly constructed event, so isSet reports false for all sixteen
    // fields afterwards.
    this.legIndex = 0;
    this.pathIndex = 0;
    this.arrivalState = null;
    this.distanceProgress = 0.0;
    this.timeProgress = 0.0;
    this.distToDest = 0;
    this.stopsToDest = 0;
    this.timeToDest = 0;
    this.nextStopIndex = 0;
    this.distanceToNextStop = 0;
    this.distanceProgressToNextStop = 0.0;
    this.timeToNextStop = 0;
    this.timeProgressToNextStop = 0.0;
    this.expirationFromEtaSeconds = 0;
    this.distanceToEnd = 0;
    this.timeToEnd = 0;
    // Zeroing the mask is what marks the primitives unset; the zero values assigned above would
    // leave their bits on by themselves.
    this.__isset_bitfield = 0;
  }
}
