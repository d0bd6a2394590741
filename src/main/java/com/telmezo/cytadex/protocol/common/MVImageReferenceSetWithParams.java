/*
 * Holds one optional list of image-reference entries as a Thrift struct, where a null list means
 * the field is unset. Thrift reads and writes go through a scheme chosen by the protocol. The
 * standard scheme uses field-tagged encoding and the tuple scheme uses a presence bitset, and Java
 * serialization is routed through the compact protocol. Equality, hashing and ordering all check
 * whether the list is present before comparing contents. The copy constructor copies each entry,
 * so a copy shares no entries with its source.
 */
package com.telmezo.cytadex.protocol.common;


import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVImageReferenceSetWithParams implements TBase, java.io.Serializable, Cloneable, Comparable {

   /**
    * Null marks the field as unset, and every method branches on that rather than on emptiness: an
    * empty list is set and is written as a zero-length list.
    */
   public List<MVImageReferenceSetWithParamsEntry> images;
   /**
    * Descriptor used by the standard scheme: Thrift type 15 is LIST and the field id is 1, which
    * must match the case label in StandardScheme.read and the IMAGES constant.
    */
   public static final org.apache.thrift.protocol.TField IMAGES_FIELD_DESC = new org.apache.thrift.protocol.TField("images", (byte)15, (short)1);
   /**
    * Maps a scheme class to its factory. read and write look it up by the protocol's getScheme(),
    * so only protocols whose scheme is registered in the static block below can be used.
    */
   public static final HashMap SCHEMES = new HashMap();
   public static final Map<_Fields, FieldMetaData> META_DATA_MAP;


   public MVImageReferenceSetWithParams() {
   }

   /**
    * Stores the caller's list reference directly, so later changes to that list are visible
    * through this struct.
    */
   public MVImageReferenceSetWithParams(List<MVImageReferenceSetWithParamsEntry> images) {
      this();
      this.images = images;
   }

   /**
    * Java deserialization decodes the compact protocol from the object stream, so it only accepts
    * bytes produced by writeObject. A TException is rethrown wrapped in an IOException.
    */
   private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
      try {
         this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(ois)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   /**
    * Must use the same protocol as readObject, or serialized objects cannot be read back.
    */
   private void writeObject(ObjectOutputStream oos) throws IOException {
      try {
         this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(oos)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   @Override
   public final void read(TProtocol iprot) throws TException {
      ((org.apache.thrift.scheme.SchemeFactory)SCHEMES.get(iprot.getScheme())).getScheme().read(iprot, this);
   }

   @Override
   public final void write(TProtocol oprot) throws TException {
      ((org.apache.thrift.scheme.SchemeFactory)SCHEMES.get(oprot.getScheme())).getScheme().write(oprot, this);
   }

   /**
    * Both unset gives true and exactly one set gives false. When both are set, the lists are
    * compared with List.equals, which is order-sensitive and uses each entry's equals.
    */
   public final boolean isEqualTo(MVImageReferenceSetWithParams that) {
      if(that == null) {
         return false;
      } else {
         boolean this_present_images = this.isSetImages();
         boolean that_present_images = that.isSetImages();
         // Example: a null list against an empty list is unequal, because only one side is
         // present.
         return !this_present_images && !that_present_images || this_present_images && that_present_images && this.images.equals(that.images);
      }
   }

   public final boolean isSetImages() {
      return this.images != null;
   }

   @Override
   public final boolean equals(Object that) {
      if(that == null) {
         return false;
      } else {
         return that instanceof MVImageReferenceSetWithParams?this.isEqualTo((MVImageReferenceSetWithParams)that):false;
      }
   }

   @Override
   public final int hashCode() {
      // Appends the presence flag before the list, so an unset struct and one with a set list feed
      // different inputs even when the list is empty.
      hashing.HashCodeBuilder builder = new hashing.HashCodeBuilder();
      boolean present_images = this.isSetImages();
      builder.append(present_images);
      if(present_images) {
         builder.append(this.images);
      }

      return builder.total;
   }

   /**
    * Casts without checking, so a non-instance argument throws ClassCastException. If the classes
    * differ, the order falls back to the class names.
    */
   @Override
   public final int compareTo(Object other) {
      MVImageReferenceSetWithParams typedOther = (MVImageReferenceSetWithParams)other;
      if(!this.getClass().equals(typedOther.getClass())) {
         return this.getClass().getName().compareTo(typedOther.getClass().getName());
      } else {
         int lastComparison = 0;
         // Boolean ordering puts false before true, so an unset list sorts before any set list,
         // including an empty one.
         lastComparison = Boolean.valueOf(this.isSetImages()).compareTo(Boolean.valueOf(typedOther.isSetImages()));
         if(lastComparison != 0) {
            return lastComparison;
         } else {
            if(this.isSetImages()) {
               // Both lists are known to be non-null here, and the comparison of their contents is
               // delegated to Thrift's helper.
               lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.images, typedOther.images);
               if(lastComparison != 0) {
                  return lastComparison;
               }
            }

            return 0;
         }
      }
   }

   @Override
   public final TBase deepCopy() {
      // Relies on the copy constructor, so entries are copied rather than shared.
      return new MVImageReferenceSetWithParams(this);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("MVImageReferenceSetWithParams(");
      sb.append("images:");
      if(this.images == null) {
         sb.append("null");
      } else {
         sb.append(this.images);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * If the source list is unset, this one stays null. Otherwise each element is copied through
    * the entry's own copy constructor into a new ArrayList sized to match.
    */
   public MVImageReferenceSetWithParams(MVImageReferenceSetWithParams other) {
      if(other.isSetImages()) {
         ArrayList<MVImageReferenceSetWithParamsEntry> __this__images = new ArrayList<MVImageReferenceSetWithParamsEntry>(other.images.size());
         Iterator iterator = other.images.iterator();

         while(iterator.hasNext()) {
            MVImageReferenceSetWithParamsEntry other_element = (MVImageReferenceSetWithParamsEntry)iterator.next();
            __this__images.add(new MVImageReferenceSetWithParamsEntry(other_element));
         }

         this.images = __this__images;
      }

   }

   static {
      // Both schemes must be registered before any read or write, which this static initializer
      // guarantees on class load.
      SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
      SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
      Map tmpMap = new EnumMap(_Fields.class);
      // Requirement type 3 is Thrift's DEFAULT, so the field is neither required nor optional. The
      // element type is STRUCT (12) of the entry class.
      tmpMap.put(_Fields.IMAGES, new FieldMetaData("images", (byte)3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVImageReferenceSetWithParamsEntry.class))));
      META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
      // Publishes the metadata in Thrift's global registry, keyed by this class.
      FieldMetaData.addStructMetaDataMap(MVImageReferenceSetWithParams.class, META_DATA_MAP);
   }

   /**
    * Field-tagged encoding: each present field carries its id and type, and a STOP field ends the
    * struct, so readers can skip ids they don't know.
    */
   public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
      @Override
      public final void read(TProtocol iprot, TBase struct) throws TException {
         MVImageReferenceSetWithParams params = (MVImageReferenceSetWithParams)struct;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is STOP, the end of the struct. Fields never seen keep their current values,
            // so a struct read without field 1 leaves images as it was.
            if(schemeField.type == 0) {
               iprot.readStructEnd();
               params.getClass();
               return;
            }

            switch(schemeField.id) {
            case 1:
               // A field 1 whose wire type isn't LIST is skipped instead of failing, and images is
               // left unchanged.
               if(schemeField.type == 15) {
                  TList list = iprot.readListBegin();
                  // Replaces any existing list and pre-sizes it from the count in the list header.
                  params.images = new ArrayList<MVImageReferenceSetWithParamsEntry>(list.size);

                  for(int i = 0; i < list.size; ++i) {
                     MVImageReferenceSetWithParamsEntry elem = new MVImageReferenceSetWithParamsEntry();
                     elem.read(iprot);
                     params.images.add(elem);
                  }

                  iprot.readListEnd();
               } else {
                  TProtocolUtil.skip(iprot, schemeField.type);
               }
               break;
            default:
               TProtocolUtil.skip(iprot, schemeField.type);
            }

            iprot.readFieldEnd();
         }
      }

      @Override
      public final void write(TProtocol oprot, TBase struct) throws TException {
         MVImageReferenceSetWithParams params = (MVImageReferenceSetWithParams)struct;
         params.getClass();
         TField fieldDesc = MVImageReferenceSetWithParams.IMAGES_FIELD_DESC;
         oprot.writeStructBegin(null);
         // An unset list is omitted entirely, and readers then see only the STOP marker.
         if(params.images != null) {
            oprot.writeFieldBegin(MVImageReferenceSetWithParams.IMAGES_FIELD_DESC);
            // The header declares the element type as STRUCT and the current size, and each entry
            // then writes itself.
            oprot.writeListBegin(new TList((byte)12, params.images.size()));
            Iterator iterator = params.images.iterator();

            while(iterator.hasNext()) {
               MVImageReferenceSetWithParamsEntry element = (MVImageReferenceSetWithParamsEntry)iterator.next();
               element.write(oprot);
            }

            oprot.writeListEnd();
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Compact positional encoding with no field ids or types: a one-bit set marks presence,
    * followed by the count and the entries. Reader and writer must agree on the exact field
    * layout.
    */
   public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
      @Override
      public final void read(TProtocol prot, TBase struct) throws TException {
         MVImageReferenceSetWithParams params = (MVImageReferenceSetWithParams)struct;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Bit 0 corresponds to images, and if it is clear nothing else follows for this struct.
         BitSet incoming = iprot.readBitSet(1);
         if(incoming.get(0)) {
            // The count is a bare i32 with no list header. Entries are read with the same tuple
            // protocol, so nested entries use their tuple encoding as well.
            int size = iprot.readI32();
            params.images = new ArrayList<MVImageReferenceSetWithParamsEntry>(size);

            for(int i = 0; i < size; ++i) {
               MVImageReferenceSetWithParamsEntry elem = new MVImageReferenceSetWithParamsEntry();
               elem.read(iprot);
               params.images.add(elem);
            }
         }

      }

      @Override
      public final void write(TProtocol prot, TBase struct) throws TException {
         MVImageReferenceSetWithParams params = (MVImageReferenceSetWithParams)struct;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         // Presence bits are written before any data, so the reader knows which values follow.
         BitSet optionals = new BitSet();
         if(params.isSetImages()) {
            optionals.set(0);
         }

         oprot.writeBitSet(optionals, 1);
         if(params.isSetImages()) {
            oprot.writeI32(params.images.size());
            Iterator iterator = params.images.iterator();

            while(iterator.hasNext()) {
               MVImageReferenceSetWithParamsEntry element = (MVImageReferenceSetWithParamsEntry)iterator.next();
               element.write(oprot);
            }
         }

      }
   }

   /**
    * Hands out a new scheme instance on each call.
    */
   public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVImageReferenceSetWithParams.TupleScheme();
      }
   }

   public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVImageReferenceSetWithParams.StandardScheme();
      }
   }

   /**
    * Maps Thrift field ids and names to this struct's single field, for generic access through
    * TBase.
    */
   public static enum _Fields implements TFieldIdEnum {

      IMAGES((short)1, "images");

      /**
       * Filled by the static block below, which runs after the enum constants exist.
       */
      private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
      private final short _thriftId;
      private final String _fieldName;


      /**
       * Returns null for any id other than 1, which lets callers skip unknown fields.
       */
      public static _Fields findByThriftId(int fieldId) {
         switch(fieldId) {
         case 1:
            return IMAGES;
         default:
            return null;
         }
      }

      /**
       * Use this one where an unknown id must be an error rather than null.
       */
      public static _Fields findByThriftIdOrThrow(int fieldId) {
         _Fields fields = findByThriftId(fieldId);
         if(fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
         } else {
            return fields;
         }
      }

      public static _Fields findByName(String name) {
         return byName.get(name);
      }


      @Override
      public final short getThriftFieldId() {
         return this._thriftId;
      }

      public final String getFieldName() {
         return this._fieldName;
      }

      static {
         for(_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }
   }

   // The generic TBase access to the fields, by their _Fields constant.
   @Override
   public _Fields fieldForId(int fieldId) {
      // Returns null for ids that this struct doesn't define.
      return _Fields.findByThriftId(fieldId);
   }

   @Override
   public boolean isSet(TFieldIdEnum field) {
      // A null argument makes the switch throw NullPointerException.
      switch ((_Fields) field) {
          case IMAGES: return isSetImages();
      }
      throw new IllegalStateException();
   }

   @Override
   public Object getFieldValue(TFieldIdEnum field) {
      switch ((_Fields) field) {
          case IMAGES: return this.images;
      }
      throw new IllegalStateException();
   }

   @Override
   public void setFieldValue(TFieldIdEnum field, Object value) {
      switch ((_Fields) field) {
          // Unchecked cast: a non-List value fails here with ClassCastException. The list is
          // stored without copying, and passing null unsets the field.
          case IMAGES: this.images = (List<MVImageReferenceSetWithParamsEntry>) value; break;
      }
   }

   @Override
   public void clear() {
      // Resets the field to unset, so later writes omit it and isSetImages returns false.
      this.images = null;
   }
}
