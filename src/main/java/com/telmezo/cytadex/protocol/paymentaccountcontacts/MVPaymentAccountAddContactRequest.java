/*
 * Carries an add-contact request with two optional fields, a string context and a nested
 * personal-info struct, and converts it to and from Thrift protocols. read and write look up a
 * scheme factory in the static schemes map by the protocol's scheme class. A standard protocol
 * goes through the tagged field-by-field scheme, and a tuple protocol goes through the compact
 * presence-bitset scheme. The _Fields enum and the metadata map, both built in static
 * initializers, give generic code access to the fields by id or name. Java serialization is routed
 * through the binary Thrift encoding, and equality, hashing and ordering all treat a null field as
 * unset.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;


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
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVPaymentAccountAddContactRequest implements TBase, Serializable, Cloneable, Comparable {
   /**
    * Wire descriptors for the standard scheme: type 11 is a Thrift string and type 12 a struct,
    * with field ids 1 and 2 that readers match against.
    */
   public static final TField PAYMENT_CONTEXT_FIELD_DESC = new TField("paymentContext", (byte)11, (short)1);
   public static final TField PERSONAL_INFO_FIELD_DESC = new TField("personalInfo", (byte)12, (short)2);
   /**
    * Both fields are public and optional, and null means unset; isSet, equals, hashCode, compareTo
    * and both schemes all test presence this way.
    */
   public String paymentContext;
   public MVPaymentAccountContactPersonalInfo personalInfo;
   /**
    * Keyed by scheme class (StandardScheme or TupleScheme) and filled in the static block; read
    * and write depend on that block having run.
    */
   public static final HashMap schemes = new HashMap();
   public static final Map<MVPaymentAccountAddContactRequest._Fields, FieldMetaData> metaDataMap;

   public MVPaymentAccountAddContactRequest() {
   }

   public MVPaymentAccountAddContactRequest(String paymentContext, MVPaymentAccountContactPersonalInfo personalInfo) {
      this();
      this.paymentContext = paymentContext;
      this.personalInfo = personalInfo;
   }

   /**
    * Copies only set fields. The string is shared because it is immutable, while the personal info
    * goes through its own copy constructor so the two requests do not hold the same object.
    */
   public MVPaymentAccountAddContactRequest(MVPaymentAccountAddContactRequest other) {
      if (other.isSetPaymentContext()) {
         this.paymentContext = other.paymentContext;
      }

      if (other.isSetPersonalInfo()) {
         this.personalInfo = new MVPaymentAccountContactPersonalInfo(other.personalInfo);
      }

   }

   @Override
   public final TBase deepCopy() {
      return new MVPaymentAccountAddContactRequest(this);
   }

   public final boolean isSetPaymentContext() {
      return this.paymentContext != null;
   }

   public final boolean isSetPersonalInfo() {
      return this.personalInfo != null;
   }

   @Override
   public final boolean equals(Object that) {
      if (that == null) {
         return false;
      }
      // Each field must either be unset on both sides or set on both and equal; one set and one
      // unset fails. For example, context "a" with null info equals another request with "a" and
      // null info, but not one whose info is set.
      if (that instanceof MVPaymentAccountAddContactRequest) {
         MVPaymentAccountAddContactRequest other = (MVPaymentAccountAddContactRequest)that;
         boolean this_present_paymentContext = this.isSetPaymentContext();
         boolean that_present_paymentContext = other.isSetPaymentContext();
         if (!this_present_paymentContext && !that_present_paymentContext || this_present_paymentContext && that_present_paymentContext && this.paymentContext.equals(other.paymentContext)) {
            boolean this_present_personalInfo = this.isSetPersonalInfo();
            boolean that_present_personalInfo = other.isSetPersonalInfo();
            if (!this_present_personalInfo && !that_present_personalInfo || this_present_personalInfo && that_present_personalInfo && this.personalInfo.equals(other.personalInfo)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Appending each presence flag before its value keeps an unset field distinct from a set one,
    * in line with equals.
    */
   @Override
   public final int hashCode() {
      HashCodeBuilder builder = new HashCodeBuilder();
      boolean present_paymentContext = this.isSetPaymentContext();
      builder.append(present_paymentContext);
      if (present_paymentContext) {
         builder.append(this.paymentContext);
      }

      boolean present_personalInfo = this.isSetPersonalInfo();
      builder.append(present_personalInfo);
      if (present_personalInfo) {
         builder.append(this.personalInfo);
      }

      return builder.total;
   }

   /**
    * Orders first by presence, where an unset field sorts before a set one because false compares
    * below true, then by value, with context checked before personal info. For example, a null
    * context against "x" gives a negative result before any values are looked at, and "a" against
    * "b" gives a negative result from String.compareTo.
    */
   @Override
   public final int compareTo(Object o) {
      MVPaymentAccountAddContactRequest other = (MVPaymentAccountAddContactRequest)o;
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         lastComparison = Boolean.valueOf(this.isSetPaymentContext()).compareTo(other.isSetPaymentContext());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetPaymentContext()) {
               lastComparison = this.paymentContext.compareTo(other.paymentContext);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetPersonalInfo()).compareTo(other.isSetPersonalInfo());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetPersonalInfo()) {
                  lastComparison = this.personalInfo.compareTo(other.personalInfo);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               return 0;
            }
         }
      }
   }

   /**
    * The scheme class the protocol reports picks standard or tuple handling. Nothing is cleared
    * first, so fields absent from the input keep the values they already had.
    */
   @Override
   public final void read(TProtocol iprot) throws TException {
      ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
   }

   @Override
   public final void write(TProtocol oprot) throws TException {
      ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
   }

   /**
    * Unset fields print as the word null; the nested struct prints through its own toString.
    */
   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("MVPaymentAccountAddContactRequest(");
      sb.append("paymentContext:");
      if (this.paymentContext == null) {
         sb.append("null");
      } else {
         sb.append(this.paymentContext);
      }

      sb.append(", ");
      sb.append("personalInfo:");
      if (this.personalInfo == null) {
         sb.append("null");
      } else {
         sb.append(this.personalInfo);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Java serialization hooks: the object is written and read as Thrift binary over the object
    * stream. Any TException is wrapped in an IOException, the checked exception that the stream
    * callers expect.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new TBinaryProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         this.read(new TBinaryProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Both scheme factories must be in the map before the first read or write, which the class
      // initializer ensures.
      schemes.put(StandardScheme.class, new MVPaymentAccountAddContactRequest.MVPaymentAccountAddContactRequestStandardSchemeFactory());
      schemes.put(TupleScheme.class, new MVPaymentAccountAddContactRequest.MVPaymentAccountAddContactRequestTupleSchemeFactory());
      Map tmpMap = new EnumMap(MVPaymentAccountAddContactRequest._Fields.class);
      // Requirement byte 3 is Thrift's default requirement, neither required nor optional, which
      // matches both schemes leaving a null field out.
      tmpMap.put(MVPaymentAccountAddContactRequest._Fields.PAYMENT_CONTEXT, new FieldMetaData("paymentContext", (byte)3, new FieldValueMetaData((byte)11, false)));
      tmpMap.put(MVPaymentAccountAddContactRequest._Fields.PERSONAL_INFO, new FieldMetaData("personalInfo", (byte)3, new StructMetaData((byte) 12, MVPaymentAccountContactPersonalInfo.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishing the unmodifiable map in FieldMetaData's registry lets generic Thrift code fetch
      // it by class.
      FieldMetaData.addStructMetaDataMap(MVPaymentAccountAddContactRequest.class, metaDataMap);
   }

   /**
    * Maps between field ids, names and constants; ids 1 and 2 must agree with the field
    * descriptors and with the switch cases in both schemes.
    */
   public static enum _Fields implements TFieldIdEnum {
      PAYMENT_CONTEXT((short)1, "paymentContext"),
      PERSONAL_INFO((short)2, "personalInfo");

      private static final Map byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for any id other than 1 or 2, which lets callers skip unknown fields.
       */
      public static MVPaymentAccountAddContactRequest._Fields findByThriftId(int fieldId) {
         switch (fieldId) {
            case 1:
               return PAYMENT_CONTEXT;
            case 2:
               return PERSONAL_INFO;
            default:
               return null;
         }
      }

      /**
       * Same lookup, but an unknown id such as 3 is rejected with an IllegalArgumentException
       * naming it.
       */
      public static MVPaymentAccountAddContactRequest._Fields findByThriftIdOrThrow(int fieldId) {
         MVPaymentAccountAddContactRequest._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Looks up the name index filled by the static block below; an unknown name gives null.
       */
      public static MVPaymentAccountAddContactRequest._Fields findByName(String name) {
         return (MVPaymentAccountAddContactRequest._Fields)byName.get(name);
      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      @Override
      public short getThriftFieldId() {
         return this._thriftId;
      }

      public String getFieldName() {
         return this._fieldName;
      }

      static {
         for (MVPaymentAccountAddContactRequest._Fields field : EnumSet.allOf(MVPaymentAccountAddContactRequest._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }

   /**
    * Compact encoding with no field headers: a two-bit presence set (bit 0 context, bit 1 personal
    * info) is followed by only the set values, in that order. Reader and writer must agree on bit
    * width and order, since the tuple stream carries no ids to recover from a mismatch.
    */
   public static final class MVPaymentAccountAddContactRequestTupleScheme extends TupleScheme {
      @Override
      public final void write(TProtocol prot, TBase base) throws TException {
         MVPaymentAccountAddContactRequest struct = (MVPaymentAccountAddContactRequest)base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetPaymentContext()) {
            optionals.set(0);
         }

         if (struct.isSetPersonalInfo()) {
            optionals.set(1);
         }

         // Example: with only personal info set, only bit 1 is on, and just the nested struct
         // follows the bitset.
         oprot.writeBitSet(optionals, 2);
         if (struct.isSetPaymentContext()) {
            oprot.writeString(struct.paymentContext);
         }

         if (struct.isSetPersonalInfo()) {
            struct.personalInfo.write(oprot);
         }

      }

      @Override
      public final void read(TProtocol prot, TBase base) throws TException {
         MVPaymentAccountAddContactRequest struct = (MVPaymentAccountAddContactRequest)base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Bit 1 creates a fresh personal-info object, so any previous value is replaced, not
         // merged; a clear bit leaves the existing field as it was.
         BitSet incoming = iprot.readBitSet(2);
         if (incoming.get(0)) {
            struct.paymentContext = iprot.readString();
         }

         if (incoming.get(1)) {
            struct.personalInfo = new MVPaymentAccountContactPersonalInfo();
            struct.personalInfo.read(iprot);
         }

      }
   }

   public static final class MVPaymentAccountAddContactRequestTupleSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVPaymentAccountAddContactRequest.MVPaymentAccountAddContactRequestTupleScheme();
      }
   }

   /**
    * Tagged encoding: each set field is written with its header, and reading loops until the STOP
    * header, type 0.
    */
   public static final class MVPaymentAccountAddContactRequestStandardScheme extends StandardScheme {
      @Override
      public final void read(TProtocol iprot, TBase base) throws TException {
         MVPaymentAccountAddContactRequest struct = (MVPaymentAccountAddContactRequest)base;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               return;
            }

            // An unknown id, or a known id with an unexpected type, is skipped by its type, so
            // data from peers with other field sets still parses. A repeated field overwrites the
            // earlier value.
            switch (schemeField.id) {
               case 1:
                  if (schemeField.type == 11) {
                     struct.paymentContext = iprot.readString();
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 2:
                  if (schemeField.type == 12) {
                     struct.personalInfo = new MVPaymentAccountContactPersonalInfo();
                     struct.personalInfo.read(iprot);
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
      public final void write(TProtocol oprot, TBase base) throws TException {
         // Null fields are left out entirely rather than written as empty values, and
         // writeFieldStop marks the end that the read loop waits for.
         MVPaymentAccountAddContactRequest struct = (MVPaymentAccountAddContactRequest)base;
         TField fieldDesc = MVPaymentAccountAddContactRequest.PAYMENT_CONTEXT_FIELD_DESC;
         oprot.writeStructBegin(null);
         if (struct.paymentContext != null) {
            oprot.writeFieldBegin(MVPaymentAccountAddContactRequest.PAYMENT_CONTEXT_FIELD_DESC);
            oprot.writeString(struct.paymentContext);
            oprot.writeFieldEnd();
         }

         if (struct.personalInfo != null) {
            oprot.writeFieldBegin(MVPaymentAccountAddContactRequest.PERSONAL_INFO_FIELD_DESC);
            struct.personalInfo.write(oprot);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   /**
    * Each call returns a new scheme object; the tuple factory does the same.
    */
   public static final class MVPaymentAccountAddContactRequestStandardSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVPaymentAccountAddContactRequest.MVPaymentAccountAddContactRequestStandardScheme();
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
          case PAYMENT_CONTEXT: return isSetPaymentContext();
          case PERSONAL_INFO: return isSetPersonalInfo();
      }
      throw new IllegalStateException();
   }

   @Override
   public Object getFieldValue(TFieldIdEnum field) {
      switch ((_Fields) field) {
          case PAYMENT_CONTEXT: return this.paymentContext;
          case PERSONAL_INFO: return this.personalInfo;
      }
      throw new IllegalStateException();
   }

   /**
    * Casts the value to the field's type, so a value of the wrong class throws ClassCastException;
    * passing null unsets the field.
    */
   @Override
   public void setFieldValue(TFieldIdEnum field, Object value) {
      switch ((_Fields) field) {
          case PAYMENT_CONTEXT: this.paymentContext = (String) value; break;
          case PERSONAL_INFO: this.personalInfo = (MVPaymentAccountContactPersonalInfo) value; break;
      }
   }

   /**
    * Resets both fields to unset. A standard write after this emits an empty struct with only the
    * stop marker.
    */
   @Override
   public void clear() {
      this.paymentContext = null;
      this.personalInfo = null;
   }
}
