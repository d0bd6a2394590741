/*
 * Carries an add-contact response with one optional nested contacts struct and converts it to and
 * from Thrift protocols. read and write pick a scheme factory from the static schemes map by the
 * protocol's scheme class. The standard scheme also follows the contacts to their add-contact
 * properties and then to a disclaimer, and calls validate on it after reading and before writing;
 * it skips the call when any link in that chain is null. The tuple scheme reads and writes without
 * that step. The _Fields enum and metadata map give generic Thrift code access to the single
 * field, and Java serialization goes through the binary encoding.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;

import com.telmezo.cytadex.protocol.common.MVInfoBoxData;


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

public class MVPaymentAccountAddContactResponse implements TBase, Serializable, Cloneable, Comparable {
   /**
    * Field id 1 with Thrift type 12, a struct; the standard reader checks both before parsing
    * contacts.
    */
   public static final TField CONTACTS_FIELD_DESC = new TField("contacts", (byte)12, (short)1);
   /**
    * Null means unset; every presence check in this class tests only for null.
    */
   public MVPaymentAccountContacts contacts;
   public static final HashMap schemes = new HashMap();
   public static final Map<MVPaymentAccountAddContactResponse._Fields, FieldMetaData> metaDataMap;

   public MVPaymentAccountAddContactResponse() {
   }

   public MVPaymentAccountAddContactResponse(MVPaymentAccountContacts contacts) {
      this();
      this.contacts = contacts;
   }

   /**
    * Copies contacts through their own copy constructor, so the copy does not hold the same
    * contacts object.
    */
   public MVPaymentAccountAddContactResponse(MVPaymentAccountAddContactResponse other) {
      if (other.isSetContacts()) {
         this.contacts = new MVPaymentAccountContacts(other.contacts);
      }

   }

   @Override
   public final TBase deepCopy() {
      return new MVPaymentAccountAddContactResponse(this);
   }

   public final boolean isSetContacts() {
      return this.contacts != null;
   }

   /**
    * Both unset counts as equal; when both are set, the comparison goes to the contacts' isEqualTo
    * rather than equals.
    */
   @Override
   public final boolean equals(Object that) {
      if (that == null) {
         return false;
      }
      if (that instanceof MVPaymentAccountAddContactResponse) {
         MVPaymentAccountAddContactResponse other = (MVPaymentAccountAddContactResponse)that;
         boolean this_present_contacts = this.isSetContacts();
         boolean that_present_contacts = other.isSetContacts();
         if (!this_present_contacts && !that_present_contacts || this_present_contacts && that_present_contacts && this.contacts.isEqualTo(other.contacts)) {
            return true;
         }
      }
      return false;
   }

   /**
    * The presence flag goes in first, so an unset response hashes apart from one holding contacts.
    */
   @Override
   public final int hashCode() {
      HashCodeBuilder builder = new HashCodeBuilder();
      boolean present_contacts = this.isSetContacts();
      builder.append(present_contacts);
      if (present_contacts) {
         builder.append(this.contacts);
      }

      return builder.total;
   }

   /**
    * An unset contacts field sorts before a set one because false compares below true; two set
    * values are ordered by the contacts' own compareTo.
    */
   @Override
   public final int compareTo(Object o) {
      MVPaymentAccountAddContactResponse other = (MVPaymentAccountAddContactResponse)o;
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = 0;
         lastComparison = Boolean.valueOf(this.isSetContacts()).compareTo(other.isSetContacts());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetContacts()) {
               lastComparison = this.contacts.compareTo(other.contacts);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            return 0;
         }
      }
   }

   /**
    * The scheme class the protocol reports selects standard or tuple handling. A field missing
    * from the input keeps its previous value.
    */
   @Override
   public final void read(TProtocol iprot) throws TException {
      ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
   }

   @Override
   public final void write(TProtocol oprot) throws TException {
      ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("MVPaymentAccountAddContactResponse(");
      sb.append("contacts:");
      if (this.contacts == null) {
         sb.append("null");
      } else {
         sb.append(this.contacts);
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Java serialization is carried as Thrift binary on the object stream, with any TException
    * wrapped in an IOException.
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
      // Both factories must be registered before the first read or write, which the class
      // initializer does before any instance is used.
      schemes.put(StandardScheme.class, new MVPaymentAccountAddContactResponse.MVPaymentAccountAddContactResponseStandardSchemeFactory());
      schemes.put(TupleScheme.class, new MVPaymentAccountAddContactResponse.MVPaymentAccountAddContactResponseTupleSchemeFactory());
      Map tmpMap = new EnumMap(MVPaymentAccountAddContactResponse._Fields.class);
      // Requirement byte 3 is Thrift's default requirement. The map is made unmodifiable and
      // registered with FieldMetaData for lookup by class.
      tmpMap.put(MVPaymentAccountAddContactResponse._Fields.CONTACTS, new FieldMetaData("contacts", (byte)3, new StructMetaData((byte) 12, MVPaymentAccountContacts.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(MVPaymentAccountAddContactResponse.class, metaDataMap);
   }

   public static enum _Fields implements TFieldIdEnum {
      CONTACTS((short)1, "contacts");

      private static final Map byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Only id 1 is known; any other id yields null so readers can skip it, while
       * findByThriftIdOrThrow turns that null into an IllegalArgumentException.
       */
      public static MVPaymentAccountAddContactResponse._Fields findByThriftId(int fieldId) {
         switch (fieldId) {
            case 1:
               return CONTACTS;
            default:
               return null;
         }
      }

      public static MVPaymentAccountAddContactResponse._Fields findByThriftIdOrThrow(int fieldId) {
         MVPaymentAccountAddContactResponse._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Reads the name index that the enum's static block fills from each constant's name.
       */
      public static MVPaymentAccountAddContactResponse._Fields findByName(String name) {
         return (MVPaymentAccountAddContactResponse._Fields)byName.get(name);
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
         for (MVPaymentAccountAddContactResponse._Fields field : EnumSet.allOf(MVPaymentAccountAddContactResponse._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }
   }

   /**
    * Compact encoding: a one-bit presence set, followed by the contacts struct only when bit 0 is
    * set, with no field ids on the wire.
    */
   public static final class MVPaymentAccountAddContactResponseTupleScheme extends TupleScheme {
      @Override
      public final void write(TProtocol prot, TBase base) throws TException {
         MVPaymentAccountAddContactResponse struct = (MVPaymentAccountAddContactResponse)base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetContacts()) {
            optionals.set(0);
         }

         oprot.writeBitSet(optionals, 1);
         if (struct.isSetContacts()) {
            struct.contacts.write(oprot);
         }

      }

      @Override
      public final void read(TProtocol prot, TBase base) throws TException {
         MVPaymentAccountAddContactResponse struct = (MVPaymentAccountAddContactResponse)base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Width 1 must match the writer. A set bit replaces contacts with a freshly read object,
         // and a clear bit leaves the existing field untouched.
         BitSet incoming = iprot.readBitSet(1);
         if (incoming.get(0)) {
            struct.contacts = new MVPaymentAccountContacts();
            struct.contacts.read(iprot);
         }

      }
   }

   public static final class MVPaymentAccountAddContactResponseTupleSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVPaymentAccountAddContactResponse.MVPaymentAccountAddContactResponseTupleScheme();
      }
   }

   /**
    * Reads tagged fields until the STOP header, type 0, then runs the disclaimer check on the
    * completed struct. If validate throws, read ends with that exception only after all bytes of
    * this struct have been consumed.
    */
   public static final class MVPaymentAccountAddContactResponseStandardScheme extends StandardScheme {
      @Override
      public final void read(TProtocol iprot, TBase base) throws TException {
         MVPaymentAccountAddContactResponse struct = (MVPaymentAccountAddContactResponse)base;
         iprot.readStructBegin();

         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               // Validate the nested disclaimer once the struct is fully read.
               MVPaymentAccountContacts contacts = struct.contacts;
               if (contacts != null) {
                  MVPaymentAccountAddContactProperties addContactProperties = contacts.addContactProperties;
                  if (addContactProperties != null) {
                     MVInfoBoxData disclaimer = addContactProperties.disclaimer;
                     if (disclaimer != null) {
                        disclaimer.validate();
                     }
                  }
               }
               return;
            }

            // A wrong type for id 1, or any unknown id, is skipped by its type; a repeated
            // contacts field overwrites the earlier one.
            switch (schemeField.id) {
               case 1:
                  if (schemeField.type == 12) {
                     struct.contacts = new MVPaymentAccountContacts();
                     struct.contacts.read(iprot);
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

      /**
       * The disclaimer check runs before writeStructBegin, so if validate throws, nothing of this
       * struct reaches the protocol. A null contacts field is omitted, and writeFieldStop closes
       * the struct for the reader's loop.
       */
      @Override
      public final void write(TProtocol oprot, TBase base) throws TException {
         MVPaymentAccountAddContactResponse struct = (MVPaymentAccountAddContactResponse)base;
         // Validate the nested disclaimer before writing.
         MVPaymentAccountContacts contacts = struct.contacts;
         if (contacts != null) {
            MVPaymentAccountAddContactProperties addContactProperties = contacts.addContactProperties;
            if (addContactProperties != null) {
               MVInfoBoxData disclaimer = addContactProperties.disclaimer;
               if (disclaimer != null) {
                  disclaimer.validate();
               }
            }
         }
         TField fieldDesc = MVPaymentAccountAddContactResponse.CONTACTS_FIELD_DESC;
         oprot.writeStructBegin(null);
         if (struct.contacts != null) {
            oprot.writeFieldBegin(MVPaymentAccountAddContactResponse.CONTACTS_FIELD_DESC);
            struct.contacts.write(oprot);
            oprot.writeFieldEnd();
         }

         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }
   }

   public static final class MVPaymentAccountAddContactResponseStandardSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVPaymentAccountAddContactResponse.MVPaymentAccountAddContactResponseStandardScheme();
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
          case CONTACTS: return isSetContacts();
      }
      throw new IllegalStateException();
   }

   @Override
   public Object getFieldValue(TFieldIdEnum field) {
      switch ((_Fields) field) {
          case CONTACTS: return this.contacts;
      }
      throw new IllegalStateException();
   }

   /**
    * Casts to MVPaymentAccountContacts, so a value of another type throws ClassCastException; null
    * unsets the field.
    */
   @Override
   public void setFieldValue(TFieldIdEnum field, Object value) {
      switch ((_Fields) field) {
          case CONTACTS: this.contacts = (MVPaymentAccountContacts) value; break;
      }
   }

   /**
    * After clearing, a standard write emits only the stop marker and a tuple write only an empty
    * presence bit.
    */
   @Override
   public void clear() {
      this.contacts = null;
   }
}
