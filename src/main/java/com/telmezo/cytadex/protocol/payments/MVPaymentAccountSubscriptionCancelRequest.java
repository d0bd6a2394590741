/*
 * Holds one optional string, identifier, as a Thrift struct with field metadata, equality,
 * ordering and two wire formats. read and write look up a factory in schemes by the protocol's
 * scheme class. The standard scheme writes tagged fields closed by a stop marker, and the tuple
 * scheme writes a one-bit presence set and then the value. Java serialization goes through the
 * same read and write using the compact protocol. Throughout, set means non-null: isSetIdentifier
 * drives copying, comparing, equals, hashCode and both schemes.
 */
package com.telmezo.cytadex.protocol.payments;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVPaymentAccountSubscriptionCancelRequest implements TBase, Serializable, Cloneable, Comparable {
   /**
    * Wire header for identifier, with Thrift type 11 (string) and field id 1. The standard scheme
    * writes it before the value, and its reader matches the same id and type.
    */
   public static final TField identifierField;
   public String identifier;
   /**
    * Keyed by scheme class. read() and write() look up protocol.getScheme() here, so a protocol
    * whose scheme is neither registered class gets a null factory and a NullPointerException.
    */
   public static final HashMap schemes;
   /**
    * Unmodifiable and registered with FieldMetaData in the static block, so generic Thrift code
    * can find this struct's fields by class. Requirement 3 is Thrift's default kind, neither
    * required nor optional.
    */
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   static {
      identifierField = new TField("identifier", (byte)11, (short)1);
      schemes = new HashMap();
      schemes.put(StandardScheme.class, new StandardSchemeFactory());
      schemes.put(TupleScheme.class, new TupleSchemeFactory());
      EnumMap map = new EnumMap(MVPaymentAccountSubscriptionCancelRequest._Fields.class);
      map.put(MVPaymentAccountSubscriptionCancelRequest._Fields.IDENTIFIER, new FieldMetaData("identifier", (byte)3, new FieldValueMetaData((byte)11, false)));
      metaDataMap = Collections.unmodifiableMap(map);
      FieldMetaData.addStructMetaDataMap(MVPaymentAccountSubscriptionCancelRequest.class, metaDataMap);
   }

   public MVPaymentAccountSubscriptionCancelRequest() {
   }

   /**
    * A null argument leaves the field unset, the same as the no-argument constructor.
    */
   public MVPaymentAccountSubscriptionCancelRequest(String identifier) {
      this();
      this.identifier = identifier;
   }

   /**
    * Copies the String reference only when set; an unset source leaves this copy unset. deepCopy
    * relies on this constructor.
    */
   public MVPaymentAccountSubscriptionCancelRequest(MVPaymentAccountSubscriptionCancelRequest other) {
      if(other.isSetIdentifier()) {
         this.identifier = other.identifier;
      }

   }

   /**
    * Deserialization fills the field by reading compact-protocol bytes from the stream. TException
    * is wrapped because readObject may only throw IOException or ClassNotFoundException.
    * writeObject uses the same protocol, and the two must stay matched.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      try {
         TIOStreamTransport transport = new TIOStreamTransport(stream);
         this.read(new org.apache.thrift.protocol.TCompactProtocol(transport));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      try {
         TIOStreamTransport transport = new TIOStreamTransport(stream);
         this.write(new org.apache.thrift.protocol.TCompactProtocol(transport));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   @Override
   public final int compareTo(Object other) {
      MVPaymentAccountSubscriptionCancelRequest request = (MVPaymentAccountSubscriptionCancelRequest)other;
      if(!this.getClass().equals(request.getClass())) {
         return this.getClass().getName().compareTo(request.getClass().getName());
      } else {
         int result = Boolean.valueOf(this.isSetIdentifier()).compareTo(Boolean.valueOf(request.isSetIdentifier()));
         if(result != 0) {
            return result;
         }

         if(this.isSetIdentifier()) {
            result = this.identifier.compareTo(request.identifier);
            if(result != 0) {
               return result;
            }
         }

         return 0;
      }
   }

   @Override
   public final TBase deepCopy() {
      return new MVPaymentAccountSubscriptionCancelRequest(this);
   }

   @Override
   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else {
         boolean result;
         if(other instanceof MVPaymentAccountSubscriptionCancelRequest) {
            MVPaymentAccountSubscriptionCancelRequest request = (MVPaymentAccountSubscriptionCancelRequest)other;
            boolean thisSet = this.isSetIdentifier();
            boolean otherSet = request.isSetIdentifier();
            if(!thisSet && !otherSet || thisSet && otherSet && this.identifier.equals(request.identifier)) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Appends the set flag first and the value only when set, so all unset instances get the
      // same hash.
      HashCodeBuilder builder = new HashCodeBuilder();
      boolean isSet = this.isSetIdentifier();
      builder.appendBoolean(isSet);
      if(isSet) {
         builder.appendObject(this.identifier);
      }

      return builder.total;
   }

   /**
    * Only null counts as unset, so an empty string is set and is written to the wire.
    */
   public final boolean isSetIdentifier() {
      boolean isSet;
      if(this.identifier != null) {
         isSet = true;
      } else {
         isSet = false;
      }

      return isSet;
   }

   /** Reads this struct with the scheme registered for the protocol. */
   @Override
   public final void read(TProtocol protocol) throws TException {
      ((SchemeFactory)schemes.get(protocol.getScheme())).getScheme().read(protocol, this);
   }

   @Override
   public final String toString() {
      // An unset identifier prints as the word null, e.g.
      // MVPaymentAccountSubscriptionCancelRequest(identifier:null).
      StringBuilder builder = new StringBuilder("MVPaymentAccountSubscriptionCancelRequest(");
      builder.append("identifier:");
      String identifier = this.identifier;
      if(identifier == null) {
         builder.append("null");
      } else {
         builder.append(this.identifier);
      }

      builder.append(")");
      return builder.toString();
   }

   /** Writes this struct with the scheme registered for the protocol. */
   @Override
   public final void write(TProtocol protocol) throws TException {
      ((SchemeFactory)schemes.get(protocol.getScheme())).getScheme().write(protocol, this);
   }

   /**
    * Links each field to its Thrift id and its name. byName is filled from every constant when the
    * enum is initialized.
    */
   public static enum _Fields implements TFieldIdEnum {
      IDENTIFIER((short)1, "identifier");

      private static final Map<String, MVPaymentAccountSubscriptionCancelRequest._Fields> byName;
      private final String _fieldName;
      private final short _thriftId;

      static {
         byName = new HashMap();

         for(MVPaymentAccountSubscriptionCancelRequest._Fields field : EnumSet.allOf(MVPaymentAccountSubscriptionCancelRequest._Fields.class)) {
            byName.put(field.getFieldName(), field);
         }

      }

      private _Fields(short thriftId, String fieldName) {
         this._thriftId = thriftId;
         this._fieldName = fieldName;
      }

      /**
       * Returns null for an unknown name.
       */
      public static MVPaymentAccountSubscriptionCancelRequest._Fields findByName(String name) {
         return (MVPaymentAccountSubscriptionCancelRequest._Fields)byName.get(name);
      }

      /**
       * Only id 1 is known. Any other id returns null, which lets callers tell unknown fields
       * apart.
       */
      public static MVPaymentAccountSubscriptionCancelRequest._Fields findByThriftId(int thriftId) {
         MVPaymentAccountSubscriptionCancelRequest._Fields field;
         switch(thriftId) {
         case 1:
            field = IDENTIFIER;
            break;
         default:
            field = null;
         }

         return field;
      }

      /**
       * Turns the null from findByThriftId into an exception, e.g. id 7 gives "Field 7 doesn't
       * exist!".
       */
      public static MVPaymentAccountSubscriptionCancelRequest._Fields findByThriftIdOrThrow(int thriftId) {
         MVPaymentAccountSubscriptionCancelRequest._Fields field = findByThriftId(thriftId);
         if(field == null) {
            throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
         } else {
            return field;
         }
      }

      public final String getFieldName() {
         return this._fieldName;
      }

      @Override
      public final short getThriftFieldId() {
         return this._thriftId;
      }
   }

   public static final class StandardSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVPaymentAccountSubscriptionCancelRequest.StandardSchemeImpl();
      }
   }

   public static final class StandardSchemeImpl extends StandardScheme {
      @Override
      public final void read(TProtocol protocol, TBase base) throws TException {
         // Reads field headers until the stop type. Field 1 is taken only when its type is 11
         // (string). A type mismatch or an unknown id is skipped, so data with extra or retyped
         // fields still parses. A field missing from the input leaves identifier unchanged, not
         // cleared, so reading into a reused instance keeps its old value.
         MVPaymentAccountSubscriptionCancelRequest request = (MVPaymentAccountSubscriptionCancelRequest)base;
         protocol.readStructBegin();

         while(true) {
            TField field = protocol.readFieldBegin();
            byte type = field.type;
            // type 0 marks the end of the struct's fields
            if(type == 0) {
               protocol.readStructEnd();
               request.getClass();
               return;
            }

            switch(field.id) {
            case 1:
               if(type == 11) {
                  request.identifier = protocol.readString();
               } else {
                  TProtocolUtil.skip(protocol, type);
               }
               break;
            default:
               TProtocolUtil.skip(protocol, type);
            }

            // Runs after every field, including skipped ones, to keep the protocol's field framing
            // in step.
            protocol.readFieldEnd();
         }
      }

      @Override
      public final void write(TProtocol protocol, TBase base) throws TException {
         // A null identifier is left out entirely, so the reader sees it as absent. The stop
         // marker written after it is what ends the reader's loop.
         MVPaymentAccountSubscriptionCancelRequest request = (MVPaymentAccountSubscriptionCancelRequest)base;
         request.getClass();
         protocol.writeStructBegin(null);
         if(request.identifier != null) {
            protocol.writeFieldBegin(MVPaymentAccountSubscriptionCancelRequest.identifierField);
            protocol.writeString(request.identifier);
            protocol.writeFieldEnd();
         }

         protocol.writeFieldStop();
         protocol.writeStructEnd();
      }
   }

   public static final class TupleSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVPaymentAccountSubscriptionCancelRequest.TupleSchemeImpl();
      }
   }

   public static final class TupleSchemeImpl extends TupleScheme {
      @Override
      public final void read(TProtocol protocol, TBase base) throws TException {
         // The cast throws ClassCastException for any protocol that is not a TTupleProtocol. No
         // field ids are on the wire: a one-bit set says whether the string follows, so writer and
         // reader must agree on the field layout.
         MVPaymentAccountSubscriptionCancelRequest request = (MVPaymentAccountSubscriptionCancelRequest)base;
         TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
         if(tupleProtocol.readBitSet(1).get(0)) {
            request.identifier = tupleProtocol.readString();
         }

      }

      @Override
      public final void write(TProtocol protocol, TBase base) throws TException {
         // Example: with identifier "x", bit 0 is set and then "x" is written; when unset, only
         // the one-bit set is written. The bitset width of 1 must match the width in the reader.
         MVPaymentAccountSubscriptionCancelRequest request = (MVPaymentAccountSubscriptionCancelRequest)base;
         TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
         BitSet setFields = new BitSet();
         if(request.isSetIdentifier()) {
            setFields.set(0);
         }

         tupleProtocol.writeBitSet(setFields, 1);
         if(request.isSetIdentifier()) {
            tupleProtocol.writeString(request.identifier);
         }

      }
   }

   // The generic TBase access to the fields, by their _Fields constant.
   @Override
   public _Fields fieldForId(int fieldId) {
      // Returns null for any id other than 1.
      return _Fields.findByThriftId(fieldId);
   }

   @Override
   public boolean isSet(TFieldIdEnum field) {
      // A null field throws NullPointerException at the switch. The IllegalStateException below
      // can only be reached by a constant with no case, and IDENTIFIER has one.
      switch ((_Fields) field) {
          case IDENTIFIER: return isSetIdentifier();
      }
      throw new IllegalStateException();
   }

   @Override
   public Object getFieldValue(TFieldIdEnum field) {
      switch ((_Fields) field) {
          case IDENTIFIER: return this.identifier;
      }
      throw new IllegalStateException();
   }

   @Override
   public void setFieldValue(TFieldIdEnum field, Object value) {
      // A null value clears the field, and a non-String value throws ClassCastException.
      switch ((_Fields) field) {
          case IDENTIFIER: this.identifier = (String) value; break;
      }
   }

   @Override
   public void clear() {
      // Makes identifier unset, so both schemes then omit it.
      this.identifier = null;
   }
}
