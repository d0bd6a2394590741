/*
 * Holds at most one of five step-result structs as a Thrift union and lets the TUnion base class
 * do the framing while this class handles the single set value. TUnion calls back into it:
 * checkType validates a value against the chosen branch, the standard and tuple read/write hooks
 * read or write the value alone, and getFieldDesc and enumForId translate between _Fields
 * constants and wire descriptors. Reads dispatch on the numeric field id through
 * _Fields.findByThriftId, and metaDataMap records the struct class of each branch. The static for*
 * factories set the protected setField_ and value_ directly, and Java serialization is routed
 * through the compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccount;

import hashing.HashCodeBuilder;


import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TUnion;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVAccountFlowStepResult extends TUnion {
  // field type 12 is a struct
  public static final TField SELECTION_STEP_RESULT_FIELD_DESC = new TField("selectionStepResult", (byte)12, (short)1);
  public static final TField FORM_STEP_RESULT_FIELD_DESC = new TField("formStepResult", (byte)12, (short)2);
  public static final TField HTML_STEP_RESULT_FIELD_DESC = new TField("htmlStepResult", (byte)12, (short)3);
  public static final TField PAYMENT_STEP_RESULT_FIELD_DESC = new TField("paymentStepResult", (byte)12, (short)4);
  public static final TField WEB_STEP_RESULT_FIELD_DESC = new TField("webStepResult", (byte)12, (short)5);

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs a wire id with its field name. A new branch needs a constant here, a
     * case in findByThriftId and a case in every switch below, or its reads and writes fall to the
     * default branches.
     */
    SELECTION_STEP_RESULT((short)1, "selectionStepResult"),
    FORM_STEP_RESULT((short)2, "formStepResult"),
    HTML_STEP_RESULT((short)3, "htmlStepResult"),
    PAYMENT_STEP_RESULT((short)4, "paymentStepResult"),
    WEB_STEP_RESULT((short)5, "webStepResult");

    /**
     * Name lookup table, filled once by the static block below from every constant and read only
     * by findByName.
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
      // An id with no case, such as 0 or 6, yields null. The standard read path skips such a
      // field, while the tuple read path rejects it.
      switch(fieldId) {
        case 1: // SELECTION_STEP_RESULT
          return SELECTION_STEP_RESULT;
        case 2: // FORM_STEP_RESULT
          return FORM_STEP_RESULT;
        case 3: // HTML_STEP_RESULT
          return HTML_STEP_RESULT;
        case 4: // PAYMENT_STEP_RESULT
          return PAYMENT_STEP_RESULT;
        case 5: // WEB_STEP_RESULT
          return WEB_STEP_RESULT;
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
      // enumForId relies on this to turn an unknown id into an IllegalArgumentException instead of
      // a null.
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
   * Per-branch metadata, read-only once the static block has run. Each entry names the struct
   * class that branch carries.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps its keys in _Fields declaration order, so iteration runs from
    // selectionStepResult to webStepResult.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // requirement type 3 is the default requirement
    tmpMap.put(_Fields.SELECTION_STEP_RESULT, new FieldMetaData("selectionStepResult", (byte)3, 
        new StructMetaData((byte) 12, MVAccountFlowOptionSelectionStepResult.class)));
    tmpMap.put(_Fields.FORM_STEP_RESULT, new FieldMetaData("formStepResult", (byte)3, 
        new StructMetaData((byte) 12, MVAccountFlowInputStepResult.class)));
    tmpMap.put(_Fields.HTML_STEP_RESULT, new FieldMetaData("htmlStepResult", (byte)3, 
        new StructMetaData((byte) 12, MVAccountFlowHtmlStepResult.class)));
    tmpMap.put(_Fields.PAYMENT_STEP_RESULT, new FieldMetaData("paymentStepResult", (byte)3, 
        new StructMetaData((byte) 12, MVAccountFlowPaymentStepResult.class)));
    tmpMap.put(_Fields.WEB_STEP_RESULT, new FieldMetaData("webStepResult", (byte)3, 
        new StructMetaData((byte) 12, MVAccountFlowWebStepResult.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry under this class, so code working
    // from metadata can find the branch types.
    FieldMetaData.addStructMetaDataMap(MVAccountFlowStepResult.class, metaDataMap);
  }

  /**
   * Creates a union with no branch set.
   */
  public MVAccountFlowStepResult() {
    super();
  }

  /**
   * Goes through TUnion, which passes the pair to checkType, so a value of the wrong class is
   * rejected here, unlike with the for* factories.
   */
  public MVAccountFlowStepResult(_Fields setField, Object value) {
    super(setField, value);
  }

  /**
   * Used by deepCopy to build the new instance from this one.
   */
  public MVAccountFlowStepResult(MVAccountFlowStepResult other) {
    super(other);
  }
  @Override
  public final TBase deepCopy() {
    return new MVAccountFlowStepResult(this);
  }

  /**
   * The parameter type fixes the value type, so the check in checkType() is not applied here. A
   * null value is stored as given.
   */
  public static MVAccountFlowStepResult forSelectionStepResult(MVAccountFlowOptionSelectionStepResult value) {
    MVAccountFlowStepResult x = new MVAccountFlowStepResult();
    x.setField_ = _Fields.SELECTION_STEP_RESULT;
    x.value_ = value;
    return x;
  }

  /**
   * Same pattern as forSelectionStepResult, for the formStepResult branch, whose value class is
   * MVAccountFlowInputStepResult.
   */
  public static MVAccountFlowStepResult forFormStepResult(MVAccountFlowInputStepResult value) {
    MVAccountFlowStepResult x = new MVAccountFlowStepResult();
    x.setField_ = _Fields.FORM_STEP_RESULT;
    x.value_ = value;
    return x;
  }

  public static MVAccountFlowStepResult forHtmlStepResult(MVAccountFlowHtmlStepResult value) {
    MVAccountFlowStepResult x = new MVAccountFlowStepResult();
    x.setField_ = _Fields.HTML_STEP_RESULT;
    x.value_ = value;
    return x;
  }

  public static MVAccountFlowStepResult forPaymentStepResult(MVAccountFlowPaymentStepResult value) {
    MVAccountFlowStepResult x = new MVAccountFlowStepResult();
    x.setField_ = _Fields.PAYMENT_STEP_RESULT;
    x.value_ = value;
    return x;
  }

  public static MVAccountFlowStepResult forWebStepResult(MVAccountFlowWebStepResult value) {
    MVAccountFlowStepResult x = new MVAccountFlowStepResult();
    x.setField_ = _Fields.WEB_STEP_RESULT;
    x.value_ = value;
    return x;
  }


  /**
   * Called by TUnion when a value is assigned. Each branch accepts only its own struct class; for
   * example FORM_STEP_RESULT given an MVAccountFlowHtmlStepResult throws ClassCastException naming
   * the expected type, the field and the class it got.
   */
  @Override
  public final void checkType(TFieldIdEnum field, Object value) throws ClassCastException {
    _Fields setField = (_Fields) field;
    switch (setField) {
      case SELECTION_STEP_RESULT:
        if (value instanceof MVAccountFlowOptionSelectionStepResult) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVAccountFlowOptionSelectionStepResult for field 'selectionStepResult', but got " + value.getClass().getSimpleName());
      case FORM_STEP_RESULT:
        if (value instanceof MVAccountFlowInputStepResult) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVAccountFlowInputStepResult for field 'formStepResult', but got " + value.getClass().getSimpleName());
      case HTML_STEP_RESULT:
        if (value instanceof MVAccountFlowHtmlStepResult) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVAccountFlowHtmlStepResult for field 'htmlStepResult', but got " + value.getClass().getSimpleName());
      case PAYMENT_STEP_RESULT:
        if (value instanceof MVAccountFlowPaymentStepResult) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVAccountFlowPaymentStepResult for field 'paymentStepResult', but got " + value.getClass().getSimpleName());
      case WEB_STEP_RESULT:
        if (value instanceof MVAccountFlowWebStepResult) {
          break;
        }
        throw new ClassCastException("Was expecting value of type MVAccountFlowWebStepResult for field 'webStepResult', but got " + value.getClass().getSimpleName());
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  /**
   * Reads one branch value after TUnion has read the field header. A known id whose wire type is
   * not the struct type in its descriptor is skipped and gives null; for example id 3 arriving
   * with type 11 is skipped. An unknown id is also skipped, so unexpected input is consumed
   * without aborting the read.
   */
  @Override
  public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
    _Fields setField = _Fields.findByThriftId(field.id);
    if (setField != null) {
      switch (setField) {
        case SELECTION_STEP_RESULT:
          if (field.type == SELECTION_STEP_RESULT_FIELD_DESC.type) {
            MVAccountFlowOptionSelectionStepResult selectionStepResult;
            selectionStepResult = new MVAccountFlowOptionSelectionStepResult();
            // The nested struct reads its own fields from the same protocol, which leaves the
            // stream positioned after the value.
            selectionStepResult.read(iprot);
            return selectionStepResult;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case FORM_STEP_RESULT:
          if (field.type == FORM_STEP_RESULT_FIELD_DESC.type) {
            MVAccountFlowInputStepResult formStepResult;
            formStepResult = new MVAccountFlowInputStepResult();
            formStepResult.read(iprot);
            return formStepResult;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case HTML_STEP_RESULT:
          if (field.type == HTML_STEP_RESULT_FIELD_DESC.type) {
            MVAccountFlowHtmlStepResult htmlStepResult;
            htmlStepResult = new MVAccountFlowHtmlStepResult();
            htmlStepResult.read(iprot);
            return htmlStepResult;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case PAYMENT_STEP_RESULT:
          if (field.type == PAYMENT_STEP_RESULT_FIELD_DESC.type) {
            MVAccountFlowPaymentStepResult paymentStepResult;
            paymentStepResult = new MVAccountFlowPaymentStepResult();
            paymentStepResult.read(iprot);
            return paymentStepResult;
          } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
          }
        case WEB_STEP_RESULT:
          if (field.type == WEB_STEP_RESULT_FIELD_DESC.type) {
            MVAccountFlowWebStepResult webStepResult;
            webStepResult = new MVAccountFlowWebStepResult();
            webStepResult.read(iprot);
            return webStepResult;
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

  /**
   * Writes only the value; TUnion writes the field header and the struct framing around it. value_
   * must be of the class for setField_, or the cast throws ClassCastException.
   */
  @Override
  public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
    switch ((_Fields) setField_) {
      case SELECTION_STEP_RESULT:
        MVAccountFlowOptionSelectionStepResult selectionStepResult = (MVAccountFlowOptionSelectionStepResult)value_;
        selectionStepResult.write(oprot);
        return;
      case FORM_STEP_RESULT:
        MVAccountFlowInputStepResult formStepResult = (MVAccountFlowInputStepResult)value_;
        formStepResult.write(oprot);
        return;
      case HTML_STEP_RESULT:
        MVAccountFlowHtmlStepResult htmlStepResult = (MVAccountFlowHtmlStepResult)value_;
        htmlStepResult.write(oprot);
        return;
      case PAYMENT_STEP_RESULT:
        MVAccountFlowPaymentStepResult paymentStepResult = (MVAccountFlowPaymentStepResult)value_;
        paymentStepResult.write(oprot);
        return;
      case WEB_STEP_RESULT:
        MVAccountFlowWebStepResult webStepResult = (MVAccountFlowWebStepResult)value_;
        webStepResult.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Unlike the standard scheme, an unknown id is an error here. The method receives only the id
   * and no wire type, so there is nothing to skip the value by.
   */
  @Override
  public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
    _Fields setField = _Fields.findByThriftId(fieldID);
    if (setField == null) {
      throw new TProtocolException("Couldn't find a field with field id " + fieldID);
    }
    switch (setField) {
      case SELECTION_STEP_RESULT:
        MVAccountFlowOptionSelectionStepResult selectionStepResult;
        selectionStepResult = new MVAccountFlowOptionSelectionStepResult();
        selectionStepResult.read(iprot);
        return selectionStepResult;
      case FORM_STEP_RESULT:
        MVAccountFlowInputStepResult formStepResult;
        formStepResult = new MVAccountFlowInputStepResult();
        formStepResult.read(iprot);
        return formStepResult;
      case HTML_STEP_RESULT:
        MVAccountFlowHtmlStepResult htmlStepResult;
        htmlStepResult = new MVAccountFlowHtmlStepResult();
        htmlStepResult.read(iprot);
        return htmlStepResult;
      case PAYMENT_STEP_RESULT:
        MVAccountFlowPaymentStepResult paymentStepResult;
        paymentStepResult = new MVAccountFlowPaymentStepResult();
        paymentStepResult.read(iprot);
        return paymentStepResult;
      case WEB_STEP_RESULT:
        MVAccountFlowWebStepResult webStepResult;
        webStepResult = new MVAccountFlowWebStepResult();
        webStepResult.read(iprot);
        return webStepResult;
      default:
        throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
    }
  }

  /**
   * Writes the same values as the standard scheme. TUnion writes the field id ahead of the value,
   * and tupleSchemeReadValue reads the value back by that id.
   */
  @Override
  public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
    switch ((_Fields) setField_) {
      case SELECTION_STEP_RESULT:
        MVAccountFlowOptionSelectionStepResult selectionStepResult = (MVAccountFlowOptionSelectionStepResult)value_;
        selectionStepResult.write(oprot);
        return;
      case FORM_STEP_RESULT:
        MVAccountFlowInputStepResult formStepResult = (MVAccountFlowInputStepResult)value_;
        formStepResult.write(oprot);
        return;
      case HTML_STEP_RESULT:
        MVAccountFlowHtmlStepResult htmlStepResult = (MVAccountFlowHtmlStepResult)value_;
        htmlStepResult.write(oprot);
        return;
      case PAYMENT_STEP_RESULT:
        MVAccountFlowPaymentStepResult paymentStepResult = (MVAccountFlowPaymentStepResult)value_;
        paymentStepResult.write(oprot);
        return;
      case WEB_STEP_RESULT:
        MVAccountFlowWebStepResult webStepResult = (MVAccountFlowWebStepResult)value_;
        webStepResult.write(oprot);
        return;
      default:
        throw new IllegalStateException("Cannot write union with unknown field " + setField_);
    }
  }

  /**
   * Maps a constant to its descriptor; TUnion uses it to write the header of whichever branch is
   * set.
   */
  @Override
  public final TField getFieldDesc(TFieldIdEnum field) {
    _Fields setField = (_Fields) field;
    switch (setField) {
      case SELECTION_STEP_RESULT:
        return SELECTION_STEP_RESULT_FIELD_DESC;
      case FORM_STEP_RESULT:
        return FORM_STEP_RESULT_FIELD_DESC;
      case HTML_STEP_RESULT:
        return HTML_STEP_RESULT_FIELD_DESC;
      case PAYMENT_STEP_RESULT:
        return PAYMENT_STEP_RESULT_FIELD_DESC;
      case WEB_STEP_RESULT:
        return WEB_STEP_RESULT_FIELD_DESC;
      default:
        throw new IllegalArgumentException("Unknown field id " + setField);
    }
  }

  /**
   * Unlike fieldForId, which returns null, an unknown id here throws IllegalArgumentException.
   */
  @Override
  public final TFieldIdEnum enumForId(short id) {
    return _Fields.findByThriftIdOrThrow(id);
  }

  /**
   * Orders first by which branch is set, then by value through TBaseHelper.compareTo. Enum
   * constants compare by declaration order, so a FORM_STEP_RESULT union sorts before a
   * WEB_STEP_RESULT union whatever their values; for two FORM_STEP_RESULT unions the values
   * decide. An argument of another class throws ClassCastException at the cast.
   */
  @Override
  public final int compareTo(Object o) {
    TUnion other = (MVAccountFlowStepResult) o;
    int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) other.getSetField());
    if (lastComparison == 0) {
      return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
    }
    return lastComparison;
  }

  /**
   * Equal only when the same branch is set and the two values are equal. Comparing the set fields
   * with == works because each enum constant is a single instance.
   */
  @Override
  public final boolean equals(Object other) {
    if (other instanceof MVAccountFlowStepResult) {
      TUnion that = (MVAccountFlowStepResult) other;
      if (getSetField() == that.getSetField() && getFieldValue().equals(that.getFieldValue())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Appends the class name, and then, when a branch is set, its wire id and its value, and returns
   * the builder's total. A union with no branch set hashes on the class name alone.
   */
  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();
    builder.append(getClass().getName());
    TFieldIdEnum setField = getSetField();
    if (setField != null) {
      builder.append(setField.getThriftFieldId());
      Object value = getFieldValue();
      // enum values hash by their numeric value
      if (value instanceof TEnum) {
        builder.append(((TEnum) getFieldValue()).getValue());
      } else {
        builder.append(value);
      }
    }
    return builder.total;
  }


  /**
   * Java serialization is routed through write() over a stream transport. A TException is wrapped
   * so the method throws only IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject: fills this instance from the stream with the compact protocol. Both sides
   * must use the same protocol for the bytes to match.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

    /**
     * Struct name used in the struct header; a new descriptor is built on each call.
     */
    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVAccountFlowStepResult");
    }

  /**
   * Returns null for an id with no constant, for example 9.
   */
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }
}
