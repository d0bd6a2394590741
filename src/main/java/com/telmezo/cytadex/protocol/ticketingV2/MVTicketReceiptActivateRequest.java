/*
 * Holds a Thrift request with an int provider id and a ticket id string, plus two optional parts:
 * a nested MVTicketActivationRequestInfo and an action id string. It sends and receives that
 * request over Thrift protocols. read and write pick a serializer from the static schemes map by
 * the protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker,
 * while the tuple scheme writes a four-bit presence mask and then only the present values in id
 * order. The string and struct fields count as present when non-null, but providerId is a
 * primitive and keeps its flag in bit 0 of __isset_bitfield. Java serialization goes through the
 * compact protocol, and equals, hashCode and compareTo walk the fields in id order.
 */
package com.telmezo.cytadex.protocol.ticketingV2;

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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class MVTicketReceiptActivateRequest implements TBase, Serializable, Cloneable, Comparable {
   /**
    * Wire descriptors pairing each field's name with its Thrift type code (8 is I32, 11 is STRING,
    * 12 is STRUCT) and its field id. The standard scheme writes them as field headers, so these
    * ids must stay in step with _Fields and with the read switch in the standard scheme.
    */
   public static final TField PROVIDER_ID_DESC = new TField("providerId", (byte)8, (short)1);
   public static final TField TICKET_ID_DESC = new TField("ticketId", (byte)11, (short)2);
   public static final TField REQUEST_INFO_DESC = new TField("requestInfo", (byte)12, (short)3);
   public static final TField ACTION_ID_DESC = new TField("actionId", (byte)11, (short)4);
   /**
    * Maps a scheme class, StandardScheme or TupleScheme, to the factory that builds its
    * serializer. It is filled in the static block and looked up on every read and write, so a
    * protocol reporting any other scheme class finds no entry.
    */
   public static final HashMap schemes = new HashMap();

   public int providerId;
   public String ticketId;
   public MVTicketActivationRequestInfo requestInfo;
   public String actionId;
   /**
    * Presence flags for primitive fields, since an int cannot mark absence with null. Only bit 0
    * is used, for providerId.
    */
   private byte __isset_bitfield = 0;
   private _Fields[] optionals = {_Fields.REQUEST_INFO, _Fields.ACTION_ID};
   /**
    * Per-field metadata, built once in the static block and unmodifiable afterwards.
    */
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   /**
    * Leaves every field absent: providerId is 0 with its flag clear, and the reference fields are
    * null.
    */
   public MVTicketReceiptActivateRequest() {
   }

   /**
    * Sets the two non-optional fields. Marking providerId as set is what makes the tuple scheme
    * write it and compareTo weigh its value.
    */
   public MVTicketReceiptActivateRequest(int providerId, String ticketId) {
      this();
      this.providerId = providerId;
      this.setProviderIdIsSet();
      this.ticketId = ticketId;
   }

   /**
    * The bitfield is copied whole so providerId's flag carries over, and the strings are shared
    * since Java strings are immutable. requestInfo gets a new MVTicketActivationRequestInfo built
    * from the source's, so the two requests do not hold the same nested object.
    */
   public MVTicketReceiptActivateRequest(MVTicketReceiptActivateRequest other) {
      this.__isset_bitfield = other.__isset_bitfield;
      this.providerId = other.providerId;
      if (other.isSetTicketId()) {
         this.ticketId = other.ticketId;
      }

      if (other.isSetRequestInfo()) {
         this.requestInfo = new MVTicketActivationRequestInfo(other.requestInfo);
      }

      if (other.isSetActionId()) {
         this.actionId = other.actionId;
      }

   }

   @Override
   public final TBase deepCopy() {
      return new MVTicketReceiptActivateRequest(this);
   }

   /**
    * Sets the one flag bit. It is cleared again only by clear() and by the reset at the start of
    * readObject.
    */
   public final void setProviderIdIsSet() {
      this.__isset_bitfield = (byte) EncodingUtils.setBit(this.__isset_bitfield, 0, true);
   }

   public final boolean isSetProviderId() {
      return EncodingUtils.testBit(this.__isset_bitfield, 0);
   }

   /**
    * String and struct fields count as set exactly when they are non-null, so assigning null to
    * one unsets it.
    */
   public final boolean isSetTicketId() {
      return this.ticketId != null;
   }

   public final boolean isSetRequestInfo() {
      return this.requestInfo != null;
   }

   public final boolean isSetActionId() {
      return this.actionId != null;
   }

   /**
    * Compares providerId by value without looking at its set flag. For each reference field, both
    * absent counts as equal and one absent as unequal. For example, ticketId null on both sides
    * passes, but null against "A" returns false.
    */
   @Override
   public final boolean equals(Object that) {
      if (that == null) {
         return false;
      } else {
         if (that instanceof MVTicketReceiptActivateRequest) {
            MVTicketReceiptActivateRequest that2 = (MVTicketReceiptActivateRequest)that;
            if (this.providerId == that2.providerId) {
               boolean this_present_ticketId = this.isSetTicketId();
               boolean that_present_ticketId = that2.isSetTicketId();
               if (this_present_ticketId || that_present_ticketId) {
                  if (!this_present_ticketId || !that_present_ticketId || !this.ticketId.equals(that2.ticketId)) {
                     return false;
                  }
               }

               // The two flag variables are reused for each later field.
               this_present_ticketId = this.isSetRequestInfo();
               that_present_ticketId = that2.isSetRequestInfo();
               if (this_present_ticketId || that_present_ticketId) {
                  if (!this_present_ticketId || !that_present_ticketId || !this.requestInfo.equals(that2.requestInfo)) {
                     return false;
                  }
               }

               this_present_ticketId = this.isSetActionId();
               that_present_ticketId = that2.isSetActionId();
               if (this_present_ticketId || that_present_ticketId) {
                  if (!this_present_ticketId || !that_present_ticketId || !this.actionId.equals(that2.actionId)) {
                     return false;
                  }
               }

               return true;
            }
         }

         return false;
      }
   }

   /**
    * Feeds in providerId, then for each reference field a presence boolean and, only when present,
    * the value itself. Equal requests under equals therefore feed the same sequence; the result is
    * the builder's accumulated total.
    */
   @Override
   public final int hashCode() {
      HashCodeBuilder builder = new HashCodeBuilder().append(true);
      builder.appendInt(this.providerId);
      boolean present_ticketId = this.isSetTicketId();
      builder.appendBoolean(present_ticketId);
      if (present_ticketId) {
         builder.appendObject(this.ticketId);
      }

      boolean present_requestInfo = this.isSetRequestInfo();
      builder.appendBoolean(present_requestInfo);
      if (present_requestInfo) {
         builder.appendObject(this.requestInfo);
      }

      boolean present_actionId = this.isSetActionId();
      builder.appendBoolean(present_actionId);
      if (present_actionId) {
         builder.appendObject(this.actionId);
      }

      return builder.total;
   }

   /**
    * Orders by class name when the classes differ, and otherwise field by field in id order. Each
    * field is compared first by presence (absent sorts before present, as false < true) and then
    * by value, and the first nonzero result wins. For example, providerId 3 against 5 returns a
    * negative value before ticketId is looked at. An argument of another type fails on the cast
    * with ClassCastException.
    */
   @Override
   public final int compareTo(Object o) {
      MVTicketReceiptActivateRequest other = (MVTicketReceiptActivateRequest)o;
      if (!this.getClass().equals(other.getClass())) {
         return this.getClass().getName().compareTo(other.getClass().getName());
      } else {
         int lastComparison = Boolean.valueOf(this.isSetProviderId()).compareTo(other.isSetProviderId());
         if (lastComparison != 0) {
            return lastComparison;
         } else {
            if (this.isSetProviderId()) {
               lastComparison = TBaseHelper.compareTo(this.providerId, other.providerId);
               if (lastComparison != 0) {
                  return lastComparison;
               }
            }

            lastComparison = Boolean.valueOf(this.isSetTicketId()).compareTo(other.isSetTicketId());
            if (lastComparison != 0) {
               return lastComparison;
            } else {
               if (this.isSetTicketId()) {
                  lastComparison = this.ticketId.compareTo(other.ticketId);
                  if (lastComparison != 0) {
                     return lastComparison;
                  }
               }

               lastComparison = Boolean.valueOf(this.isSetRequestInfo()).compareTo(other.isSetRequestInfo());
               if (lastComparison != 0) {
                  return lastComparison;
               } else {
                  if (this.isSetRequestInfo()) {
                     // Delegates to the nested struct's own ordering.
                     lastComparison = this.requestInfo.compareTo(other.requestInfo);
                     if (lastComparison != 0) {
                        return lastComparison;
                     }
                  }

                  lastComparison = Boolean.valueOf(this.isSetActionId()).compareTo(other.isSetActionId());
                  if (lastComparison != 0) {
                     return lastComparison;
                  } else {
                     if (this.isSetActionId()) {
                        lastComparison = this.actionId.compareTo(other.actionId);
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
   }

   /**
    * Finds the serializer by the protocol's scheme class. Only the two classes registered in the
    * static block are present in the map.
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
    * Always prints providerId and ticketId, even when unset, but prints requestInfo and actionId
    * only when they are present.
    */
   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("MVTicketReceiptActivateRequest(");
      sb.append("providerId:");
      sb.append(this.providerId).append(", ").append("ticketId:");
      if (this.ticketId == null) {
         sb.append("null");
      } else {
         sb.append(this.ticketId);
      }

      if (this.isSetRequestInfo()) {
         sb.append(", ");
         sb.append("requestInfo:");
         if (this.requestInfo == null) {
            sb.append("null");
         } else {
            sb.append(this.requestInfo);
         }
      }

      if (this.isSetActionId()) {
         sb.append(", ");
         sb.append("actionId:");
         if (this.actionId == null) {
            sb.append("null");
         } else {
            sb.append(this.actionId);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Java serialization is handed to Thrift's compact protocol over the object stream, with any
    * TException wrapped in an IOException.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      try {
         this.write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
         // Clears the presence flags first, so providerId counts as set only when the stream
         // carries it.
         this.__isset_bitfield = 0;
         this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Registers both serializer factories, then builds the field metadata. Requirement code 3 is
      // Thrift's default requirement (providerId, ticketId) and 2 is optional (requestInfo,
      // actionId).
      schemes.put(StandardScheme.class, new MVTicketReceiptActivateRequestStandardSchemeFactory());
      schemes.put(TupleScheme.class, new MVTicketReceiptActivateRequestTupleSchemeFactory());
      EnumMap<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
      tmpMap.put(MVTicketReceiptActivateRequest._Fields.PROVIDER_ID, new FieldMetaData("providerId", (byte)3, new FieldValueMetaData((byte)8, false)));
      tmpMap.put(MVTicketReceiptActivateRequest._Fields.TICKET_ID, new FieldMetaData("ticketId", (byte)3, new FieldValueMetaData((byte)11, false)));
      tmpMap.put(MVTicketReceiptActivateRequest._Fields.REQUEST_INFO, new FieldMetaData("requestInfo", (byte)2, new StructMetaData((byte) 12, MVTicketActivationRequestInfo.class)));
      tmpMap.put(MVTicketReceiptActivateRequest._Fields.ACTION_ID, new FieldMetaData("actionId", (byte)2, new FieldValueMetaData((byte)11, false)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      // Publishes the metadata in Thrift's global registry under this class.
      FieldMetaData.addStructMetaDataMap(MVTicketReceiptActivateRequest.class, metaDataMap);
   }

   /**
    * Maps field ids and names to constants. The ids here must match the TField descriptors and
    * both schemes' field handling.
    */
   public static enum _Fields implements TFieldIdEnum {
      PROVIDER_ID((short)1, "providerId"),
      TICKET_ID((short)2, "ticketId"),
      REQUEST_INFO((short)3, "requestInfo"),
      ACTION_ID((short)4, "actionId");

      private static final Map byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for an unknown id rather than throwing, so callers can choose to skip such
       * fields.
       */
      public static MVTicketReceiptActivateRequest._Fields findByThriftId(int fieldId) {
         switch(fieldId) {
            case 1:
               return PROVIDER_ID;
            case 2:
               return TICKET_ID;
            case 3:
               return REQUEST_INFO;
            case 4:
               return ACTION_ID;
            default:
               return null;
         }
      }

      /**
       * For callers that treat an unknown id as an error.
       */
      public static MVTicketReceiptActivateRequest._Fields findByThriftIdOrThrow(int fieldId) {
         MVTicketReceiptActivateRequest._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Looks up by the Thrift field name such as "ticketId", not by the constant name, and
       * returns null when no field matches.
       */
      public static MVTicketReceiptActivateRequest._Fields findByName(String name) {
         return (MVTicketReceiptActivateRequest._Fields)byName.get(name);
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
         // Runs after every constant has been constructed, so byName is complete once the enum
         // class is initialized.
         Iterator iterator = EnumSet.allOf(MVTicketReceiptActivateRequest._Fields.class).iterator();

         while(iterator.hasNext()) {
            MVTicketReceiptActivateRequest._Fields field = (MVTicketReceiptActivateRequest._Fields)iterator.next();
            byName.put(field.getFieldName(), field);
         }

      }
   }

   /**
    * Each call creates a new standard scheme instance.
    */
   public static final class MVTicketReceiptActivateRequestStandardSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVTicketReceiptActivateRequestStandardScheme();
      }
   }

   public static final class MVTicketReceiptActivateRequestTupleSchemeFactory implements SchemeFactory {
      @Override
      public final org.apache.thrift.scheme.IScheme getScheme() {
         return new MVTicketReceiptActivateRequestTupleScheme();
      }
   }

   /**
    * Compact encoding without field headers: a four-bit mask states which fields follow, then the
    * present values come in id order. For example, providerId and ticketId set with nothing else
    * gives bits 0 and 1, then an I32 and a string. Reader and writer must keep the same bit
    * assignment and order, since the stream carries no ids to resync on.
    */
   public static final class MVTicketReceiptActivateRequestTupleScheme extends TupleScheme {
      @Override
      public final void write(TProtocol prot, TBase base) throws TException {
         MVTicketReceiptActivateRequest struct = (MVTicketReceiptActivateRequest)base;
         TTupleProtocol oprot = (TTupleProtocol)prot;
         BitSet optionals = new BitSet();
         if (struct.isSetProviderId()) {
            optionals.set(0);
         }

         if (struct.isSetTicketId()) {
            optionals.set(1);
         }

         if (struct.isSetRequestInfo()) {
            optionals.set(2);
         }

         if (struct.isSetActionId()) {
            optionals.set(3);
         }

         // The width 4 must match readBitSet(4) in read below.
         oprot.writeBitSet(optionals, 4);
         if (struct.isSetProviderId()) {
            oprot.writeI32(struct.providerId);
         }

         if (struct.isSetTicketId()) {
            oprot.writeString(struct.ticketId);
         }

         if (struct.isSetRequestInfo()) {
            struct.requestInfo.write(oprot);
         }

         if (struct.isSetActionId()) {
            oprot.writeString(struct.actionId);
         }

      }

      @Override
      public final void read(TProtocol prot, TBase base) throws TException {
         MVTicketReceiptActivateRequest struct = (MVTicketReceiptActivateRequest)base;
         TTupleProtocol iprot = (TTupleProtocol)prot;
         // Fields whose bit is clear are left untouched, so reading into an already-used instance
         // keeps their old values.
         BitSet incoming = iprot.readBitSet(4);
         if (incoming.get(0)) {
            struct.providerId = iprot.readI32();
            struct.setProviderIdIsSet();
         }

         if (incoming.get(1)) {
            struct.ticketId = iprot.readString();
         }

         if (incoming.get(2)) {
            // A new nested struct is created before reading into it.
            struct.requestInfo = new MVTicketActivationRequestInfo();
            struct.requestInfo.read(iprot);
         }

         if (incoming.get(3)) {
            struct.actionId = iprot.readString();
         }

      }
   }

   /**
    * Writes each field as a header plus value and ends with a stop field. providerId is written on
    * every call, ticketId when non-null, and the optional fields only when present.
    */
   public static final class MVTicketReceiptActivateRequestStandardScheme extends StandardScheme {
      @Override
      public final void write(TProtocol oprot, TBase base) throws TException {
         MVTicketReceiptActivateRequest struct = (MVTicketReceiptActivateRequest)base;
         struct.getClass();
         oprot.writeStructBegin(null);
         oprot.writeFieldBegin(MVTicketReceiptActivateRequest.PROVIDER_ID_DESC);
         oprot.writeI32(struct.providerId);
         oprot.writeFieldEnd();
         if (struct.ticketId != null) {
            oprot.writeFieldBegin(MVTicketReceiptActivateRequest.TICKET_ID_DESC);
            oprot.writeString(struct.ticketId);
            oprot.writeFieldEnd();
         }

         if (struct.requestInfo != null && struct.isSetRequestInfo()) {
            oprot.writeFieldBegin(MVTicketReceiptActivateRequest.REQUEST_INFO_DESC);
            struct.requestInfo.write(oprot);
            oprot.writeFieldEnd();
         }

         if (struct.actionId != null && struct.isSetActionId()) {
            oprot.writeFieldBegin(MVTicketReceiptActivateRequest.ACTION_ID_DESC);
            oprot.writeString(struct.actionId);
            oprot.writeFieldEnd();
         }

         // The stop marker is what ends the read loop on the receiving side.
         oprot.writeFieldStop();
         oprot.writeStructEnd();
      }

      @Override
      public final void read(TProtocol iprot, TBase base) throws TException {
         MVTicketReceiptActivateRequest struct = (MVTicketReceiptActivateRequest)base;
         iprot.readStructBegin();

         // Reads fields until the stop marker (type 0), so fields may arrive in any order.
         while(true) {
            TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
               iprot.readStructEnd();
               struct.getClass();
               return;
            }

            // A known id is read only when its wire type matches. A mismatched type or an unknown
            // id is skipped, so a peer with more or fewer fields does not break this reader.
            switch(schemeField.id) {
               case 1:
                  if (schemeField.type == 8) {
                     struct.providerId = iprot.readI32();
                     // Marks providerId present so a later tuple write includes it.
                     struct.setProviderIdIsSet();
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 2:
                  if (schemeField.type == 11) {
                     struct.ticketId = iprot.readString();
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 3:
                  if (schemeField.type == 12) {
                     struct.requestInfo = new MVTicketActivationRequestInfo();
                     struct.requestInfo.read(iprot);
                  } else {
                     TProtocolUtil.skip(iprot, schemeField.type);
                  }
                  break;
               case 4:
                  if (schemeField.type == 11) {
                     struct.actionId = iprot.readString();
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
   }

   // The generic TBase access to the fields, by their _Fields constant.
   @Override
   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }

   /**
    * Dispatches to the per-field presence checks. providerId reports its bitfield flag, not
    * whether its value is non-zero.
    */
   @Override
   public boolean isSet(TFieldIdEnum field) {
      switch ((_Fields) field) {
          case PROVIDER_ID: return isSetProviderId();
          case TICKET_ID: return isSetTicketId();
          case REQUEST_INFO: return isSetRequestInfo();
          case ACTION_ID: return isSetActionId();
      }
      throw new IllegalStateException();
   }

   /**
    * providerId is returned boxed as an Integer.
    */
   @Override
   public Object getFieldValue(TFieldIdEnum field) {
      switch ((_Fields) field) {
          case PROVIDER_ID: return this.providerId;
          case TICKET_ID: return this.ticketId;
          case REQUEST_INFO: return this.requestInfo;
          case ACTION_ID: return this.actionId;
      }
      throw new IllegalStateException();
   }

   /**
    * A null value unsets a reference field. For PROVIDER_ID the value must be a non-null Integer,
    * since unboxing null throws NullPointerException; when it succeeds, the flag is set.
    */
   @Override
   public void setFieldValue(TFieldIdEnum field, Object value) {
      switch ((_Fields) field) {
          case PROVIDER_ID: this.providerId = (Integer) value; setProviderIdIsSet(); break;
          case TICKET_ID: this.ticketId = (String) value; break;
          case REQUEST_INFO: this.requestInfo = (MVTicketActivationRequestInfo) value; break;
          case ACTION_ID: this.actionId = (String) value; break;
      }
   }

   /**
    * Returns the request to the state of the no-argument constructor, including clearing
    * providerId's flag.
    */
   @Override
   public void clear() {
      this.providerId = 0;
      this.ticketId = null;
      this.requestInfo = null;
      this.actionId = null;
      this.__isset_bitfield = 0;
   }
}
