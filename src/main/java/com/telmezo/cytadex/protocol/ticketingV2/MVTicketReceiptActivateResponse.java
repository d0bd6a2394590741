/*
 * Represents a Thrift union whose single value is either a ticket activation response info struct
 * (id 1) or a missing activation instructions struct (id 2). The TUnion base class holds the
 * chosen field in setField_ and the value in value_, and drives reading and writing. It calls back
 * into the hooks here: checkType to validate an assigned value, the standard and tuple value
 * methods to move the chosen struct, and getFieldDesc, enumForId and getStructDesc for the wire
 * headers. equals, compareTo and hashCode look at the chosen field first and then its value, and
 * Java serialization goes through the compact protocol.
 */
package com.telmezo.cytadex.protocol.ticketingV2;



import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TEnum;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVTicketReceiptActivateResponse extends TUnion {
   /**
    * Descriptors with wire type 12 (STRUCT). standardSchemeReadValue compares an incoming header's
    * type against these to decide between reading and skipping.
    */
   public static final TField TICKET_INFO_DESC = new TField("ticketInfo", (byte)12, (short)1);
   public static final TField MISSING_ACTIVATION_INSTRUCTIONS_DESC = new TField("missingActivationInstructions", (byte)12, (short)2);
   public static final Map<_Fields, FieldMetaData> metaDataMap;

   /**
    * Creates a union with no field chosen.
    */
   public MVTicketReceiptActivateResponse() {
   }

   /**
    * Sets the chosen field and value through TUnion, which checks the pair with checkType.
    */
   public MVTicketReceiptActivateResponse(MVTicketReceiptActivateResponse._Fields setField, Object value) {
      super(setField, value);
   }

   /**
    * Delegates copying of the chosen field and value to TUnion.
    */
   public MVTicketReceiptActivateResponse(MVTicketReceiptActivateResponse other) {
      super(other);
   }

   @Override
   public final TBase deepCopy() {
      return new MVTicketReceiptActivateResponse(this);
   }

   /**
    * Maps a field constant to its wire descriptor. It is used by getFieldDesc for headers and by
    * getTicketInfo to name the held field in its error message.
    */
   public static TField fieldDescFor(MVTicketReceiptActivateResponse._Fields setField) {
      switch(setField) {
         case TICKET_INFO:
            return TICKET_INFO_DESC;
         case MISSING_ACTIVATION_INSTRUCTIONS:
            return MISSING_ACTIVATION_INSTRUCTIONS_DESC;
         default:
            throw new IllegalArgumentException("Unknown field id " + setField);
      }
   }

   /**
    * Rejects a value whose class does not fit the chosen field. For example, an
    * MVMissingTicketActivationInstructions given for TICKET_INFO throws ClassCastException naming
    * both types.
    */
   @Override
   public final void checkType(TFieldIdEnum field, Object value) throws ClassCastException {
      MVTicketReceiptActivateResponse._Fields setField = (MVTicketReceiptActivateResponse._Fields)field;
      switch(setField) {
         case TICKET_INFO:
            if (!(value instanceof MVTicketReceiptActivationResponseInfo)) {
               throw new ClassCastException("Was expecting value of type MVTicketReceiptActivationResponseInfo for field 'ticketInfo', but got " + value.getClass().getSimpleName());
            }
            break;
         case MISSING_ACTIVATION_INSTRUCTIONS:
            if (!(value instanceof MVMissingTicketActivationInstructions)) {
               throw new ClassCastException("Was expecting value of type MVMissingTicketActivationInstructions for field 'missingActivationInstructions', but got " + value.getClass().getSimpleName());
            }
            break;
         default:
            throw new IllegalArgumentException("Unknown field id " + setField);
      }

   }

   /**
    * Reads the value after TUnion has consumed the field header. An unknown id, or a known id with
    * a type other than STRUCT, is skipped and returns null, so no value is taken from it.
    */
   @Override
   public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
      MVTicketReceiptActivateResponse._Fields setField = MVTicketReceiptActivateResponse._Fields.findByThriftId(field.id);
      if (setField != null) {
         switch(setField) {
            case TICKET_INFO:
               if (field.type == MVTicketReceiptActivateResponse.TICKET_INFO_DESC.type) {
                  MVTicketReceiptActivationResponseInfo ticketInfo = new MVTicketReceiptActivationResponseInfo();
                  ticketInfo.read(iprot);
                  return ticketInfo;
               }

               TProtocolUtil.skip(iprot, field.type);
               return null;
            case MISSING_ACTIVATION_INSTRUCTIONS:
               if (field.type == MVTicketReceiptActivateResponse.MISSING_ACTIVATION_INSTRUCTIONS_DESC.type) {
                  MVMissingTicketActivationInstructions missingActivationInstructions = new MVMissingTicketActivationInstructions();
                  missingActivationInstructions.read(iprot);
                  return missingActivationInstructions;
               }

               TProtocolUtil.skip(iprot, field.type);
               return null;
            default:
               throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
         }
      } else {
         TProtocolUtil.skip(iprot, field.type);
         return null;
      }
   }

   /**
    * Writes only the struct body; TUnion writes the field header and stop marker around it.
    */
   @Override
   public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
      switch((MVTicketReceiptActivateResponse._Fields)this.setField_) {
         case TICKET_INFO:
            MVTicketReceiptActivationResponseInfo ticketInfo = (MVTicketReceiptActivationResponseInfo)this.value_;
            ticketInfo.write(oprot);
            return;
         case MISSING_ACTIVATION_INSTRUCTIONS:
            MVMissingTicketActivationInstructions missingActivationInstructions = (MVMissingTicketActivationInstructions)this.value_;
            missingActivationInstructions.write(oprot);
            return;
         default:
            throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
      }
   }

   /**
    * Unlike the standard read, an unknown id throws TProtocolException. The tuple encoding
    * supplies only an id here, with no type to skip by.
    */
   @Override
   public final Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
      MVTicketReceiptActivateResponse._Fields setField = MVTicketReceiptActivateResponse._Fields.findByThriftId(fieldID);
      if (setField != null) {
         switch(setField) {
            case TICKET_INFO:
               MVTicketReceiptActivationResponseInfo ticketInfo = new MVTicketReceiptActivationResponseInfo();
               ticketInfo.read(iprot);
               return ticketInfo;
            case MISSING_ACTIVATION_INSTRUCTIONS:
               MVMissingTicketActivationInstructions missingActivationInstructions = new MVMissingTicketActivationInstructions();
               missingActivationInstructions.read(iprot);
               return missingActivationInstructions;
            default:
               throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
         }
      } else {
         throw new TProtocolException("Couldn't find a field with field id " + fieldID);
      }
   }

   /**
    * Same body as the standard write; in the tuple encoding, TUnion writes the field id before it.
    */
   @Override
   public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
      switch((MVTicketReceiptActivateResponse._Fields)this.setField_) {
         case TICKET_INFO:
            MVTicketReceiptActivationResponseInfo ticketInfo = (MVTicketReceiptActivationResponseInfo)this.value_;
            ticketInfo.write(oprot);
            return;
         case MISSING_ACTIVATION_INSTRUCTIONS:
            MVMissingTicketActivationInstructions missingActivationInstructions = (MVMissingTicketActivationInstructions)this.value_;
            missingActivationInstructions.write(oprot);
            return;
         default:
            throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
      }
   }

   /**
    * Supplies the header descriptor TUnion writes before the chosen value.
    */
   @Override
   public final TField getFieldDesc(TFieldIdEnum setField) {
      return fieldDescFor((MVTicketReceiptActivateResponse._Fields)setField);
   }

   /**
    * Throws IllegalArgumentException for an unknown id, unlike fieldForId, which returns null.
    */
   @Override
   public final TFieldIdEnum enumForId(short id) {
      return MVTicketReceiptActivateResponse._Fields.findByThriftIdOrThrow(id);
   }

   /**
    * Returns the value only when ticketInfo is the chosen field. Otherwise it throws a
    * RuntimeException naming the field that is set.
    */
   public final MVTicketReceiptActivationResponseInfo getTicketInfo() {
      if (this.getSetField() == MVTicketReceiptActivateResponse._Fields.TICKET_INFO) {
         return (MVTicketReceiptActivationResponseInfo)this.getFieldValue();
      } else {
         throw new RuntimeException("Cannot get field 'ticketInfo' because union is currently set to " + fieldDescFor((MVTicketReceiptActivateResponse._Fields)this.getSetField()).name);
      }
   }

   /**
    * Compares against setField_ directly, so both checks are false when no field is chosen.
    */
   public final boolean isSetTicketInfo() {
      return this.setField_ == MVTicketReceiptActivateResponse._Fields.TICKET_INFO;
   }

   public final boolean isSetMissingActivationInstructions() {
      return this.setField_ == MVTicketReceiptActivateResponse._Fields.MISSING_ACTIVATION_INSTRUCTIONS;
   }

   /**
    * Equal only when both unions hold the same chosen field and their values are equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof MVTicketReceiptActivateResponse)) {
         return false;
      }
      MVTicketReceiptActivateResponse that = (MVTicketReceiptActivateResponse)other;
      return this.getSetField() == that.getSetField() && this.getFieldValue().equals(that.getFieldValue());
   }

   /**
    * Orders first by the chosen field's enum order, so a ticketInfo union sorts before a
    * missingActivationInstructions one. Ties are then broken by value via TBaseHelper.
    */
   @Override
   public final int compareTo(Object o) {
      MVTicketReceiptActivateResponse other = (MVTicketReceiptActivateResponse)o;
      int lastComparison = ((Comparable)this.getSetField()).compareTo((Comparable)other.getSetField());
      return lastComparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()) : lastComparison;
   }

   /**
    * Mixes in the class name, then, when a field is chosen, its Thrift id and value, with a TEnum
    * value contributing its integer code. An empty union hashes on the class name alone.
    */
   @Override
   public final int hashCode() {
      HashCodeBuilder hcb = new HashCodeBuilder();
      hcb.appendObject(this.getClass().getName());
      TFieldIdEnum setField = this.getSetField();
      if (setField != null) {
         hcb.appendShort(setField.getThriftFieldId());
         Object value = this.getFieldValue();
         if (value instanceof TEnum) {
            hcb.appendInt(((TEnum)this.getFieldValue()).getValue());
         } else {
            hcb.appendObject(value);
         }
      }

      return hcb.total;
   }

   /**
    * Java serialization goes through the compact protocol, with any TException wrapped in an
    * IOException.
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
         this.read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException e) {
         throw new IOException(e);
      }
   }

   static {
      // Both fields carry requirement code 3, Thrift's default, with STRUCT metadata naming their
      // classes. The map is then made unmodifiable and registered globally for this class.
      EnumMap<MVTicketReceiptActivateResponse._Fields, FieldMetaData> tmpMap = new EnumMap(MVTicketReceiptActivateResponse._Fields.class);
      tmpMap.put(MVTicketReceiptActivateResponse._Fields.TICKET_INFO, new FieldMetaData("ticketInfo", (byte)3, new StructMetaData((byte) 12, MVTicketReceiptActivationResponseInfo.class)));
      tmpMap.put(MVTicketReceiptActivateResponse._Fields.MISSING_ACTIVATION_INSTRUCTIONS, new FieldMetaData("missingActivationInstructions", (byte)3, new StructMetaData((byte) 12, MVMissingTicketActivationInstructions.class)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(MVTicketReceiptActivateResponse.class, metaDataMap);
   }

   /**
    * The ids here must match the TField descriptors above and the cases in each read and write
    * hook.
    */
   public static enum _Fields implements TFieldIdEnum {
      TICKET_INFO((short)1, "ticketInfo"),
      MISSING_ACTIVATION_INSTRUCTIONS((short)2, "missingActivationInstructions");

      private static final Map byName = new HashMap();
      private final short _thriftId;
      private final String _fieldName;

      /**
       * Returns null for an unknown id; callers decide whether to skip or fail.
       */
      public static MVTicketReceiptActivateResponse._Fields findByThriftId(int fieldId) {
         switch(fieldId) {
            case 1:
               return TICKET_INFO;
            case 2:
               return MISSING_ACTIVATION_INSTRUCTIONS;
            default:
               return null;
         }
      }

      public static MVTicketReceiptActivateResponse._Fields findByThriftIdOrThrow(int fieldId) {
         MVTicketReceiptActivateResponse._Fields fields = findByThriftId(fieldId);
         if (fields == null) {
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
         } else {
            return fields;
         }
      }

      /**
       * Looks up by Thrift field name, using the map filled when the enum loads.
       */
      public static MVTicketReceiptActivateResponse._Fields findByName(String name) {
         return (MVTicketReceiptActivateResponse._Fields)byName.get(name);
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
         // Runs after both constants exist, so byName is complete once the enum class is
         // initialized.
         Iterator iterator = EnumSet.allOf(MVTicketReceiptActivateResponse._Fields.class).iterator();

         while(iterator.hasNext()) {
            MVTicketReceiptActivateResponse._Fields field = (MVTicketReceiptActivateResponse._Fields)iterator.next();
            byName.put(field.getFieldName(), field);
         }

      }
   }

    /**
     * Struct name that TUnion writes as the struct header.
     */
    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVTicketReceiptActivateResponse");
    }

   /**
    * Returns null for an unknown id, unlike enumForId.
    */
   @Override
   public _Fields fieldForId(int fieldId) {
      return _Fields.findByThriftId(fieldId);
   }
}
