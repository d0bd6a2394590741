/*
 * Holds one optional string field, id 1 and named html, as a Thrift struct, and moves it through
 * Thrift protocols. read() and write() pick a scheme from schemes by the protocol's scheme class.
 * The standard scheme writes a tagged field header and reads headers until STOP, skipping unknown
 * ids. The tuple scheme writes a one-bit presence mask and then the string. A null field means
 * unset, and equality, hashing, ordering, copying, printing and both encodings all branch on that
 * null test, while Java serialization routes through the same write() and read() over a compact
 * protocol.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

import hashing.HashCodeBuilder;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVHtmlTicketReceipt implements TBase, java.io.Serializable, Cloneable, Comparable {
  /**
   * Header the standard scheme writes before the value: name html, type STRING, id 1. The id must
   * stay in step with findByThriftId and with the case 1 branch in the standard reader, or a
   * written value is skipped when read back.
   */
  public static final org.apache.thrift.protocol.TField HTML_FIELD_DESC = new org.apache.thrift.protocol.TField("html", org.apache.thrift.protocol.TType.STRING, (short)1);

  /**
   * Keyed by scheme class. read() and write() look up their factory here. A protocol whose
   * getScheme() result has no entry gets null back, and the call throws NullPointerException.
   */
  public static final HashMap schemes = new HashMap();
  static {
    schemes.put(StandardScheme.class, new MVHtmlTicketReceiptStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MVHtmlTicketReceiptTupleSchemeFactory());
  }

  /**
   * There is no separate isset flag, so assigning null directly is the same as unsetting the
   * field.
   */
  public String html;

  /** The set of fields this struct contains, along with convenience methods for finding them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    HTML((short)1, "html");

    /**
     * Filled once by the static block below from every constant, so findByName("html") returns
     * HTML and any other name, including a different case, returns null.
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
      switch(fieldId) {
        case 1: // HTML
          return HTML;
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

  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Records the field as DEFAULT requirement with a plain STRING value (false means not binary);
    // the registration below makes this map retrievable through FieldMetaData by struct class.
    tmpMap.put(_Fields.HTML, new org.apache.thrift.meta_data.FieldMetaData("html", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING, false)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(MVHtmlTicketReceipt.class, metaDataMap);
  }

  public MVHtmlTicketReceipt() {
  }

  public MVHtmlTicketReceipt(
    String html)
  {
    this();
    this.html = html;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public MVHtmlTicketReceipt(MVHtmlTicketReceipt other) {
    // String is immutable, so sharing the reference is enough for a deep copy; a null source
    // leaves the copy unset as well.
    if (other.isSetHtml()) {
      this.html = other.html;
    }
  }

  @Override
  public final TBase deepCopy() {
    return new MVHtmlTicketReceipt(this);
  }

  /** Returns true if field html is set (has been assigned a value) and false otherwise */
  public final boolean isSetHtml() {
    return this.html != null;
  }

  @Override
  public final boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MVHtmlTicketReceipt) {
      MVHtmlTicketReceipt other = (MVHtmlTicketReceipt) that;
      boolean this_present_html = this.isSetHtml();
      boolean that_present_html = other.isSetHtml();
      // Two unset values count as equal, one set and one unset do not, and two set values compare
      // with String.equals.
      if (!this_present_html && !that_present_html || this_present_html && that_present_html && this.html.equals(other.html))
        return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    HashCodeBuilder builder = new HashCodeBuilder();

    // The presence flag goes into the builder before the value, so an unset field and a set one
    // feed different inputs.
    boolean present_html = true && (isSetHtml());
    builder.append(present_html);
    if (present_html)
      builder.append(html);

    return builder.total;
  }

  @Override
  public final int compareTo(Object o) {
    MVHtmlTicketReceipt other = (MVHtmlTicketReceipt) o;
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset (false) before set (true): this null against "a" returns -1 here
    // before any string comparison.
    lastComparison = Boolean.valueOf(isSetHtml()).compareTo(other.isSetHtml());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHtml()) {
      // Reached only when both sides are set, since a presence mismatch returned above; order is
      // String.compareTo, by UTF-16 code unit.
      lastComparison = this.html.compareTo(other.html);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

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
    StringBuilder sb = new StringBuilder("MVHtmlTicketReceipt(");

    sb.append("html:");
    if (this.html == null) {
      sb.append("null");
    } else {
      sb.append(this.html);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Java serialization carries the Thrift encoding through write() instead of default field
   * serialization. TException is wrapped because this hook may only throw IOException.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Each call builds a new scheme instance; the schemes keep no state between calls.
   */
  public static final class MVHtmlTicketReceiptStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVHtmlTicketReceiptStandardScheme();
    }
  }

  public static final class MVHtmlTicketReceiptStandardScheme extends StandardScheme {

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol iprot, TBase base) throws TException {
      MVHtmlTicketReceipt struct = (MVHtmlTicketReceipt) base;
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        // Fields are not cleared before reading, so a stream that lacks id 1 leaves any earlier
        // html value in place.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // HTML
            // An id 1 field carrying another wire type is skipped instead of failing, which leaves
            // html unchanged.
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.html = iprot.readString();
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped by their wire type, so data from a writer with extra fields
            // still reads.
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol oprot, TBase base) throws TException {
      MVHtmlTicketReceipt struct = (MVHtmlTicketReceipt) base;

      oprot.writeStructBegin(null);
      // An unset field writes no header at all; the reader then meets STOP at once and html stays
      // null on a fresh object.
      if (struct.html != null) {
        if (struct.isSetHtml()) {
          oprot.writeFieldBegin(HTML_FIELD_DESC);
          oprot.writeString(struct.html);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  public static final class MVHtmlTicketReceiptTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
      return new MVHtmlTicketReceiptTupleScheme();
    }
  }

  public static final class MVHtmlTicketReceiptTupleScheme extends TupleScheme {

    @Override
    public final void write(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVHtmlTicketReceipt struct = (MVHtmlTicketReceipt) base;
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 says whether the string follows. Example: html "abc" writes the bit set and then
      // "abc"; null writes a clear bit and nothing more.
      BitSet optionals = new BitSet();
      if (struct.isSetHtml()) {
        optionals.set(0);
      }
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetHtml()) {
        oprot.writeString(struct.html);
      }
    }

    @Override
    public final void read(org.apache.thrift.protocol.TProtocol prot, TBase base) throws TException {
      MVHtmlTicketReceipt struct = (MVHtmlTicketReceipt) base;
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width of 1 must match the writer's; a clear bit reads no string and leaves html as it
      // was.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        struct.html = iprot.readString();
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
    switch ((_Fields) field) {
        case HTML: return isSetHtml();
    }
    throw new IllegalStateException();
  }

  @Override
  public Object getFieldValue(TFieldIdEnum field) {
    switch ((_Fields) field) {
        case HTML: return this.html;
    }
    throw new IllegalStateException();
  }

  @Override
  public void setFieldValue(TFieldIdEnum field, Object value) {
    switch ((_Fields) field) {
        // The value is cast to String, so any other type throws ClassCastException, and passing
        // null unsets the field.
        case HTML: this.html = (String) value; break;
    }
  }

  @Override
  public void clear() {
    // Null is what every presence check in this class reads as unset.
    this.html = null;
  }
}
