/*
 * A Thrift struct carries a site with an i32 id (field 1), a string text (field 2) and an optional
 * i32 imageReference (field 3). The presence of the two ints is held in bits of __isset_bitfield,
 * and text counts as present when it is non-null. read and write look up the protocol's scheme
 * class in SCHEME_FACTORIES and hand the work to one of two schemes. The standard scheme writes
 * tagged fields up to a stop marker, and the tuple scheme writes a presence bitset followed by the
 * bare values. Java serialization routes through the same read and write, using the compact
 * protocol.
 */
package com.telmezo.cytadex.protocol.common;


import org.apache.thrift.EncodingUtils;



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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;


public class MVSite implements TBase, Serializable, Cloneable, Comparable {
   /**
    * In Thrift's type codes 8 is i32 and 11 is string; the short is the field id that goes on the
    * wire and that the standard scheme's read switches on.
    */
   public static final TField ID_FIELD_DESC = new TField("id", (byte)8, (short)1);
   public static final TField TEXT_FIELD_DESC = new TField("text", (byte)11, (short)2);
   public static final TField IMAGE_REFERENCE_FIELD_DESC = new TField("imageReference", (byte)8, (short)3);
   // Scheme class reported by a protocol, mapped to the factory of the matching scheme for this struct
   public static final HashMap<Class<?>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<>();
   /**
    * An int has no null state, so whether id is present is kept in bit 0 of __isset_bitfield, not
    * in the value.
    */
   public int id;
   /**
    * Presence of text is simply text != null, so no bit is kept for it.
    */
   public String text;
   /**
    * Present only when bit 1 of __isset_bitfield is set; a value of 0 with the bit clear counts as
    * absent.
    */
   public int imageReference;
   /**
    * Bit 0 marks id and bit 1 marks imageReference; clear() and readObject zero it.
    */
   private byte __isset_bitfield = 0;
   /**
    * Built once in the static block and wrapped as unmodifiable.
    */
   public static final Map<_Fields, FieldMetaData> metaDataMap;
   private _Fields[] optionals;

   /**
    * Leaves all three fields unset: the bitfield is 0 and text is null.
    */
   public MVSite() {
      this.optionals = new _Fields[]{MVSite._Fields.IMAGE_REFERENCE};
   }

   /**
    * id is marked set, while text becomes present only if the argument is non-null; imageReference
    * stays unset.
    */
   public MVSite(int id, String text) {
      this();
      this.id = id;
      this.setIdIsSet();
      this.text = text;
   }

   /**
    * Copying the bitfield carries both int presence flags over, and the text String reference is
    * shared rather than duplicated.
    */
   public MVSite(MVSite other) {
      this.optionals = new _Fields[]{MVSite._Fields.IMAGE_REFERENCE};
      this.__isset_bitfield = other.__isset_bitfield;
      this.id = other.id;
      if (other.isSetText()) {
         this.text = other.text;
      }

      this.imageReference = other.imageReference;
   }

   @Override
   public final TBase deepCopy() {
      return new MVSite(this);
   }

   public final boolean isSetId() {
      return EncodingUtils.testBit(this.__isset_bitfield, 0);
   }

   /**
    * Bits are only ever turned on here; only clear() and readObject turn them off.
    */
   public final void setIdIsSet() {
      this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 0, true);
   }

   public final boolean isSetText() {
      return this.text != null;
   }

   public final boolean isSetImageReference() {
      return EncodingUtils.testBit(this.__isset_bitfield, 1);
   }

   public final void setImageReferenceIsSet() {
      this.__isset_bitfield = (byte)EncodingUtils.setBit(this.__isset_bitfield, 1, true);
   }

   @Override
   public final boolean equals(Object that) {
      if (that == null) {
         return false;
      } else if (!(that instanceof MVSite)) {
         return false;
      } else {
         MVSite site = (MVSite)that;
         if (this.id != site.id) {
            return false;
         }

         boolean this_present_text = this.isSetText();
         boolean that_present_text = site.isSetText();
         if (this_present_text || that_present_text) {
            if (!this_present_text || !that_present_text) {
               return false;
            }

            if (!this.text.equals(site.text)) {
               return false;
            }
         }

         boolean this_present_imageReference = this.isSetImageReference();
         boolean that_present_imageReference = site.isSetImageReference();
         if (this_present_imageReference || that_present_imageReference) {
            if (!this_present_imageReference || !that_present_imageReference) {
               return false;
            }

            if (this.imageReference != site.imageReference) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Follows equals: id is always hashed, and for text and imageReference the presence flag is
      // hashed before the value, so objects that equals treats as equal produce equal totals.
      HashCodeBuilder builder_1 = new HashCodeBuilder().append(true);
      builder_1.appendInt(this.id);
      boolean present_text = this.isSetText();
      builder_1.appendBoolean(present_text);
      if (present_text) {
         builder_1.appendObject(this.text);
      }

      boolean present_imageReference = this.isSetImageReference();
      builder_1.appendBoolean(present_imageReference);
      if (present_imageReference) {
         builder_1.appendInt(this.imageReference);
      }

      return builder_1.total;
   }

   @Override
   public final int compareTo(Object other) {
      MVSite that = (MVSite)other;
      if (!this.getClass().equals(that.getClass())) {
         return this.getClass().getName().compareTo(that.getClass().getName());
      } else {
         int lastComparison = Boolean.valueOf(this.isSetId()).compareTo(that.isSetId());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetId()) {
               lastComparison = TBaseHelper.compareTo(this.id, that.id);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetText()).compareTo(that.isSetText());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetText()) {
                  // Both sides have non-null text here, because their presence flags compared
                  // equal and this side's is set.
                  lastComparison = this.text.compareTo(that.text);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetImageReference()).compareTo(that.isSetImageReference());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetImageReference()) {
                     lastComparison = TBaseHelper.compareTo(this.imageReference, that.imageReference);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  return 0;
               }
            }
         }
      }
   }

   @Override
   public final void read(TProtocol iprot) throws TException {
      ((org.apache.thrift.scheme.SchemeFactory)SCHEME_FACTORIES.get(iprot.getScheme())).getScheme().read(iprot, this);
   }

   @Override
   public final void write(TProtocol oprot) throws TException {
      ((org.apache.thrift.scheme.SchemeFactory)SCHEME_FACTORIES.get(oprot.getScheme())).getScheme().write(oprot, this);
   }

   @Override
   public final String toString() {
      // id and text are always printed, with null shown literally, while imageReference appears
      // only when its bit is set.
      StringBuilder sb = new StringBuilder("MVSite(id:");
      sb.append(this.id).append(", ").append("text:");
      if (this.text == null) {
         sb.append("null");
      } else {
         sb.append(this.text);
      }

      if (this.isSetImageReference()) {
         sb.append(", ");
         sb.append("imageReference:");
         sb.append(this.imageReference);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Java serialization writes the struct in the compact protocol straight onto the object stream.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         // Zeroing the presence bits first means only the fields actually found in the stream end
         // up marked as set.
         this.__isset_bitfield = 0;
         read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Both encodings are registered when the class loads, before read() or write() can look them
      // up.
      SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new MVSite.MVSiteStandardSchemeFactory());
      SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new MVSite.MVSiteTupleSchemeFactory());
      // The requirement byte 3 marks id and text as default-requirement fields and 2 marks
      // imageReference as optional; the last entry also records the typedef name of its i32.
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
      tmpMap.put(MVSite._Fields.ID, new FieldMetaData("id", (byte)3, new FieldValueMetaData((byte)8, false)));
      tmpMap.put(MVSite._Fields.TEXT, new FieldMetaData("text", (byte)3, new FieldValueMetaData((byte)11, false)));
      tmpMap.put(MVSite._Fields.IMAGE_REFERENCE, new FieldMetaData("imageReference", (byte)2, new FieldValueMetaData((byte)8, "MVImageReference")));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Registers the map so Thrift's generic metadata lookups can find it by class.
      FieldMetaData.addStructMetaDataMap(MVSite.class, metaDataMap);
   }

   public static enum _Fields implements TFieldIdEnum {
      ID((short)1, "id"),
      TEXT((short)2, "text"),
      IMAGE_REFERENCE((short)3, "imageReference");

      /**
       * Filled by the enum's static block, which runs after all three constants exist.
       */
      private static final Map<String, _Fields> byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      /**
       * Maps a wire field id to its constant; any id other than 1 to 3 yields null.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return ID;
         case 2:
            return TEXT;
         case 3:
            return IMAGE_REFERENCE;
         default:
            return null;
         }
      }

      /**
       * Like findByThriftId, but throws IllegalArgumentException for an unknown id.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
         _Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Returns null for a name that is not one of the three field names.
       */
      public static _Fields findByName(String name) {
         return (_Fields)byName.get(name);
      }

      @Override
      public short getThriftFieldId() {
         return this._thriftId;
      }

      public String getFieldName() {
         return this._fieldName;
      }

      static {
         for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }

   public static final class MVSiteTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVSite.MVSiteTupleScheme();
      }
   }

   /**
    * Writes a three-bit presence set, then only the present values in field order; read must
    * consume them in that same order. Example: id=5, text null, imageReference=7 sets bits 0 and 2
    * and is followed by two i32s, 5 and then 7.
    */
   public static final class MVSiteTupleScheme extends org.apache.thrift.scheme.TupleScheme {
      @Override
      public final void write(TProtocol prot, TBase base) throws TException {
         MVSite struct = (MVSite)base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetId()) {
            optionals.set(0);
         }

         if (struct.isSetText()) {
            optionals.set(1);
         }

         if (struct.isSetImageReference()) {
            optionals.set(2);
         }

         oprot.writeBitSet(optionals, 3);
         if (struct.isSetId()) {
            oprot.writeI32(struct.id);
         }

         if (struct.isSetText()) {
            oprot.writeString(struct.text);
         }

         if (struct.isSetImageReference()) {
            oprot.writeI32(struct.imageReference);
         }

      }

      @Override
      public final void read(TProtocol prot, TBase base) throws TException {
         MVSite struct = (MVSite)base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Fields whose bit is clear are not touched, so they keep whatever values the struct
         // already held.
         BitSet incoming = iprot.readBitSet(3);
         if (incoming.get(0)) {
            struct.id = iprot.readI32();
            struct.setIdIsSet();
         }

         if (incoming.get(1)) {
            struct.text = iprot.readString();
         }

         if (incoming.get(2)) {
            struct.imageReference = iprot.readI32();
            struct.setImageReferenceIsSet();
         }

      }
   }

   public static final class MVSiteStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVSite.MVSiteStandardScheme();
      }
   }

   /**
    * Reads tagged fields in any order and writes them as field-header, value pairs.
    */
   public static final class MVSiteStandardScheme extends org.apache.thrift.scheme.StandardScheme {
      @Override
      public final void read(TProtocol iprot, TBase base) throws TException {
         MVSite struct = (MVSite)base;
         iprot.readStructBegin();

         // Reads field headers until the stop marker, whose type is 0.
         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            // An unknown field id, or a known id arriving with an unexpected type, is skipped as a
            // whole value, so data carrying extra fields still reads.
            switch(schemeField.id) {
            case 1:
               if (schemeField.type == 8) {
                  struct.id = iprot.readI32();
                  struct.setIdIsSet();
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 2:
               if (schemeField.type == 11) {
                  struct.text = iprot.readString();
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            case 3:
               if (schemeField.type == 8) {
                  struct.imageReference = iprot.readI32();
                  struct.setImageReferenceIsSet();
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
            }

            // Closes each field before the loop reads the next header.
            iprot.readFieldEnd();
         }
      }

      @Override
      public final void write(TProtocol oprot, TBase base) throws TException {
         // id is written whether or not its bit is set, text only when it is non-null, and
         // imageReference only when its bit is set.
         MVSite struct = (MVSite)base;
         oprot.writeStructBegin(null);
         oprot.writeFieldBegin(MVSite.ID_FIELD_DESC);
         oprot.writeI32(struct.id);
         oprot.writeFieldEnd();
         if (struct.text != null) {
            oprot.writeFieldBegin(MVSite.TEXT_FIELD_DESC);
            oprot.writeString(struct.text);
            oprot.writeFieldEnd();
         }

         if (struct.isSetImageReference()) {
            oprot.writeFieldBegin(MVSite.IMAGE_REFERENCE_FIELD_DESC);
            oprot.writeI32(struct.imageReference);
            oprot.writeFieldEnd();
         }

         // The stop marker ends the field list that read's loop waits for.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   // The generic TBase access to the fields, by their _Fields constant.
   @Override
   public _Fields fieldForId(int fieldId) {
      // Returns null for ids it does not know, as findByThriftId does.
      return _Fields.findByThriftId(fieldId);
   }

   @Override
   public boolean isSet(TFieldIdEnum field) {
      // The argument is cast to _Fields; a case that matches none of the three ends in
      // IllegalStateException.
      switch ((_Fields) field) {
          case ID: return isSetId();
          case TEXT: return isSetText();
          case IMAGE_REFERENCE: return isSetImageReference();
      }
      throw new IllegalStateException();
   }

   @Override
   public Object getFieldValue(TFieldIdEnum field) {
      switch ((_Fields) field) {
          // The int fields are returned autoboxed as Integer, whether or not they are set.
          case ID: return this.id;
          case TEXT: return this.text;
          case IMAGE_REFERENCE: return this.imageReference;
      }
      throw new IllegalStateException();
   }

   @Override
   public void setFieldValue(TFieldIdEnum field, Object value) {
      switch ((_Fields) field) {
          // Setting either int also marks it set, and unboxing a null value throws
          // NullPointerException; passing null for TEXT makes text unset.
          case ID: this.id = (Integer) value; setIdIsSet(); break;
          case TEXT: this.text = (String) value; break;
          case IMAGE_REFERENCE: this.imageReference = (Integer) value; setImageReferenceIsSet(); break;
      }
   }

   @Override
   public void clear() {
      // Resetting both the values and the bitfield leaves all three fields unset, the same state
      // the no-arg constructor produces.
      this.id = 0;
      this.text = null;
      this.imageReference = 0;
      this.__isset_bitfield = 0;
   }
}
