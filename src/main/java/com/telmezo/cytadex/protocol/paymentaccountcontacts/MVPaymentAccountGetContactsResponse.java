/*
 * A Thrift union response that holds at most one of two struct values: an MVPaymentAccountContacts
 * under field id 1, or an MVMissingPaymentRegistrationSteps under field id 2. The TUnion base
 * keeps the chosen field in setField_ and its value in value_, and it drives reading and writing.
 * TUnion calls back into the hooks here to map ids to descriptors, check value types, and read or
 * write just the value. Java serialization goes through the Thrift compact protocol. Equality,
 * ordering and hashing look first at which field is set, then at its value.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;

import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;


import hashing.HashCodeBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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

public class MVPaymentAccountGetContactsResponse extends TUnion {
    /**
     * Both descriptors use type code 12, Thrift's struct type, which is the only type the standard
     * read hook accepts under ids 1 and 2.
     */
    public static final TField CONTACTS_FIELD_DESC = new TField("contacts", (byte) 12, (short) 1);
    public static final TField MISSING_STEPS_FIELD_DESC = new TField("missingSteps", (byte) 12, (short) 2);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        EnumMap<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
        // (byte) 3 is TFieldRequirementType.DEFAULT; registering the map with FieldMetaData lets
        // Thrift tooling look up this union's field types by class.
        map.put(_Fields.CONTACTS, new FieldMetaData("contacts", (byte) 3, new StructMetaData((byte) 12, MVPaymentAccountContacts.class)));
        map.put(_Fields.MISSING_STEPS, new FieldMetaData("missingSteps", (byte) 3, new StructMetaData((byte) 12, MVMissingPaymentRegistrationSteps.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(MVPaymentAccountGetContactsResponse.class, metaDataMap);
    }

    /**
     * Leaves no field set, so isContacts and isMissingSteps both return false until a value is
     * stored.
     */
    public MVPaymentAccountGetContactsResponse() {
    }

    /**
     * TUnion passes the pair through checkType before storing it, so a value of the wrong class
     * for the field is rejected with ClassCastException.
     */
    public MVPaymentAccountGetContactsResponse(_Fields _fields, Object obj) {
        super(_fields, obj);
    }

    /**
     * Copies the other union's set field and value through TUnion; deepCopy relies on this
     * constructor.
     */
    public MVPaymentAccountGetContactsResponse(MVPaymentAccountGetContactsResponse response) {
        super(response);
    }

    /**
     * Dispatches on the enum ordinal, which follows declaration order: CONTACTS is 0 and
     * MISSING_STEPS is 1, so MISSING_STEPS yields MISSING_STEPS_FIELD_DESC. Reordering the enum
     * constants would swap these branches.
     */
    public static TField getFieldDesc(_Fields setField) {
        int ordinal = setField.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalArgumentException("Unknown field id " + setField);
            }
            return MISSING_STEPS_FIELD_DESC;
        }
        return CONTACTS_FIELD_DESC;
    }

    /**
     * Java deserialization hook: it wraps the object stream as a Thrift transport and reads with
     * the compact protocol. It rethrows TException as IOException because readObject may only
     * throw I/O and class errors.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Must use the same protocol as readObject, or a serialized union could not be read back.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final void checkType(TFieldIdEnum fieldId, Object value) throws ClassCastException {
        // The ordinal branches match getFieldDesc, so each field accepts only its own struct
        // class.
        _Fields field = (_Fields) fieldId;
        int ordinal = field.ordinal();
        if (ordinal == 0) {
            if (value instanceof MVPaymentAccountContacts) {
                return;
            }
            throw new ClassCastException("Was expecting value of type MVPaymentAccountContacts for field 'contacts', but got " + value.getClass().getSimpleName());
        } else if (ordinal == 1) {
            if (value instanceof MVMissingPaymentRegistrationSteps) {
                return;
            }
            throw new ClassCastException("Was expecting value of type com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps for field 'missingSteps', but got " + value.getClass().getSimpleName());
        } else {
            throw new IllegalArgumentException("Unknown field id " + field);
        }
    }

    // Reads the value of the field described by the given header, skipping it if unknown or of the wrong type
    @Override
    public final Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // Skipping by the header's type consumes exactly that value's bytes, so the next read
        // stays in step with the stream; the null return tells TUnion nothing was set.
        _Fields setField = _Fields.findByThriftId(field.id);
        if (setField == null) {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
        int ordinal = setField.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
            // Only type code 12 (struct) is read into missingSteps. Any other type goes to
            // TProtocolUtil.skip and yields null, the same as an unknown id.
            if (field.type == 12) {
                com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
            }
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
        // contacts follows the same rule as missingSteps: its value is read only when the header
        // carries type 12.
        if (field.type == 12) {
            MVPaymentAccountContacts contacts = new MVPaymentAccountContacts();
            contacts.read(iprot);
            return contacts;
        }
        TProtocolUtil.skip(iprot, field.type);
        return null;
    }

    @Override
    public final void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // Writes only the value; TUnion writes the struct, the field header chosen through
        // getFieldDesc, and the stop marker around this call.
        int ordinal = ((_Fields) this.setField_).ordinal();
        if (ordinal == 0) {
            ((MVPaymentAccountContacts) this.value_).write(oprot);
        } else if (ordinal == 1) {
            ((MVMissingPaymentRegistrationSteps) this.value_).write(oprot);
        } else {
            throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    // Reads the value of the field with the given id; unknown ids are rejected
    @Override
    public final Object tupleSchemeReadValue(TProtocol iprot, short fieldId) throws TException {
        // The tuple encoding carries no type code with the value, so an unknown id cannot be
        // skipped and is reported as a protocol error instead.
        _Fields setField = _Fields.findByThriftId(fieldId);
        if (setField == null) {
            throw new TProtocolException("Couldn't find a field with field id " + fieldId);
        }
        int ordinal = setField.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
            com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps steps = new com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps(); steps.read(iprot); return steps;
        }
        MVPaymentAccountContacts contacts = new MVPaymentAccountContacts();
        contacts.read(iprot);
        return contacts;
    }

    @Override
    public final void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        // Same value-only write as the standard scheme; TUnion writes the field id in front of it.
        int ordinal = ((_Fields) this.setField_).ordinal();
        if (ordinal == 0) {
            ((MVPaymentAccountContacts) this.value_).write(oprot);
        } else if (ordinal == 1) {
            ((MVMissingPaymentRegistrationSteps) this.value_).write(oprot);
        } else {
            throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    public final TField getFieldDesc(TFieldIdEnum fieldId) {
        return getFieldDesc((_Fields) fieldId);
    }

    @Override
    public final TFieldIdEnum enumForId(short fieldId) {
        // Unlike fieldForId, which returns null, an id other than 1 or 2 throws
        // IllegalArgumentException here.
        return _Fields.findByThriftIdOrThrow(fieldId);
    }

    @Override
    public final TBase deepCopy() {
        return new MVPaymentAccountGetContactsResponse(this);
    }

    public final boolean isContacts() {
        return this.setField_ == _Fields.CONTACTS;
    }

    public final boolean isMissingSteps() {
        return this.setField_ == _Fields.MISSING_STEPS;
    }

    public final MVPaymentAccountContacts getContacts() {
        // TUnion's getFieldValue checks the requested field against the one that is set and
        // rejects a mismatch, so this is only valid while isContacts is true.
        return (MVPaymentAccountContacts) getFieldValue(_Fields.CONTACTS);
    }

    public final MVMissingPaymentRegistrationSteps getMissingSteps() {
        return (MVMissingPaymentRegistrationSteps) getFieldValue(_Fields.MISSING_STEPS);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other instanceof MVPaymentAccountGetContactsResponse) {
            MVPaymentAccountGetContactsResponse response = (MVPaymentAccountGetContactsResponse) other;
            // Equal only when the same field is set and the values are equal; a union holding
            // contacts never equals one holding missingSteps.
            if (getSetField() == response.getSetField() && getFieldValue().equals(response.getFieldValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int compareTo(Object other) {
        MVPaymentAccountGetContactsResponse response = (MVPaymentAccountGetContactsResponse) other;
        // Enum compareTo orders by ordinal, so a union holding contacts sorts before one holding
        // missingSteps; only unions with the same field go on to compare their values.
        int lastComparison = ((Comparable) getSetField()).compareTo((Comparable) response.getSetField());
        return lastComparison == 0 ? TBaseHelper.compareTo(getFieldValue(), response.getFieldValue()) : lastComparison;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // The class name goes in first, then the Thrift field id and the value, so the same value
        // under id 1 and id 2 feeds the builder different inputs. With no field set, only the
        // class name is appended.
        builder.appendObject(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            builder.appendShort(setField.getThriftFieldId());
            Object value = getFieldValue();
            // A TEnum value would be hashed by its integer code; both fields here hold structs, so
            // the appendObject branch is the one taken.
            if (value instanceof org.apache.thrift.TEnum) {
                builder.appendInt(((org.apache.thrift.TEnum) getFieldValue()).getValue());
            } else {
                builder.appendObject(value);
            }
        }
        return builder.total;
    }

    public enum _Fields implements TFieldIdEnum {
        CONTACTS((short) 1, "contacts"),
        MISSING_STEPS((short) 2, "missingSteps");

        /**
         * Filled once in the static block from each constant's field name; findByName returns null
         * for any other name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            // Maps wire ids to constants: 1 to CONTACTS, 2 to MISSING_STEPS, and anything else to
            // null.
            if (fieldId == 1) {
                return CONTACTS;
            }
            if (fieldId != 2) {
                return null;
            }
            return MISSING_STEPS;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return new org.apache.thrift.protocol.TStruct("MVPaymentAccountGetContactsResponse");
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }
}
