/*
 * Holds a list of payment account contacts and an optional properties struct, and moves them over
 * Apache Thrift. read and write look up a scheme factory in schemes by the protocol's scheme
 * class. StandardScheme writes tagged fields ended by a stop marker, while TupleScheme writes a
 * presence bitset and then only the set fields. A field is present when it is non-null, and
 * equals, hashCode and compareTo all check presence before they compare values. The standard
 * scheme validates the disclaimer nested in the properties after each read and before each write,
 * and Java serialization goes through the compact protocol.
 */
package com.telmezo.cytadex.protocol.paymentaccountcontacts;

import com.telmezo.cytadex.protocol.common.MVInfoBoxData;

import hashing.HashCodeBuilder;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;



import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MVPaymentAccountContacts implements TBase, Serializable, Cloneable, Comparable {
    /**
     * Field descriptors used by the standard writer: contacts is id 1 with Thrift type 15 (list),
     * and addContactProperties is id 2 with type 12 (struct).
     */
    public static final TField contacts_field_desc;
    public static final TField add_contact_properties_field_desc;
    /**
     * Maps a scheme class to its factory; read and write index it with the protocol's getScheme()
     * result, and it holds only the two entries added in the static block.
     */
    public static final HashMap schemes;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Lists the fields declared optional; the no-argument and the copy constructor both fill it
     * with ADD_CONTACT_PROPERTIES.
     */
    private _Fields[] optionals;
    /**
     * Null means unset; a set list is written even when it is empty, because presence is tested
     * against null and not against size.
     */
    public List<MVPaymentAccountContact> contacts;
    public MVPaymentAccountAddContactProperties addContactProperties;

    static {
        contacts_field_desc = new TField("contacts", (byte)15, (short)1);
        add_contact_properties_field_desc = new TField("addContactProperties", (byte)12, (short)2);
        schemes = new HashMap();
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // Requirement byte 3 marks contacts as default and 2 marks addContactProperties as
        // optional, matching Thrift's TFieldRequirementType values; the list metadata declares
        // MVPaymentAccountContact struct elements.
        tmpMap.put(_Fields.CONTACTS, new FieldMetaData("contacts", (byte)3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVPaymentAccountContact.class))));
        tmpMap.put(_Fields.ADD_CONTACT_PROPERTIES, new FieldMetaData("addContactProperties", (byte)2, new StructMetaData((byte) 12, MVPaymentAccountAddContactProperties.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the read-only map under this class so generic Thrift code can find its field
        // metadata.
        FieldMetaData.addStructMetaDataMap(MVPaymentAccountContacts.class, metaDataMap);
    }

    public MVPaymentAccountContacts() {
        this.optionals = new _Fields[]{_Fields.ADD_CONTACT_PROPERTIES};
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * struct.
     */
    public MVPaymentAccountContacts(List<MVPaymentAccountContact> contacts) {
        this();
        this.contacts = contacts;
    }

    /**
     * Builds a deep copy: each contact goes through its own copy constructor into a new ArrayList,
     * the properties struct is copied too, and unset fields stay null; optionals is set here
     * because this() is not called.
     */
    public MVPaymentAccountContacts(MVPaymentAccountContacts other) {
        this.optionals = new _Fields[]{_Fields.ADD_CONTACT_PROPERTIES};
        if (other.isSetContacts()) {
            ArrayList<MVPaymentAccountContact> thisContacts = new ArrayList<>(other.contacts.size());
            for (MVPaymentAccountContact otherElement : other.contacts) {
                thisContacts.add(new MVPaymentAccountContact(otherElement));
            }
            this.contacts = thisContacts;
        }

        if (other.isSetAddContactProperties()) {
            this.addContactProperties = new MVPaymentAccountAddContactProperties(other.addContactProperties);
        }

    }

    @Override
    public final TBase deepCopy() {
        return new MVPaymentAccountContacts(this);
    }

    public final boolean isSetContacts() {
        return this.contacts != null;
    }

    public final boolean isSetAddContactProperties() {
        return this.addContactProperties != null;
    }

    @Override
    public final boolean equals(Object that) {
        // Null and any object that is not an MVPaymentAccountContacts compare unequal; subclasses
        // pass the instanceof test.
        return that == null ? false : (that instanceof MVPaymentAccountContacts ? this.isEqualTo((MVPaymentAccountContacts) that) : false);
    }

    public final boolean isEqualTo(MVPaymentAccountContacts that) {
        if (that == null) {
            return false;
        }
        boolean thisPresentContacts = this.isSetContacts();
        boolean thatPresentContacts = that.isSetContacts();
        // Unset on both sides counts as equal, and set on one side only makes the structs differ.
        // Set on both sides defers to List.equals, so order and each element matter.
        if (thisPresentContacts || thatPresentContacts) {
            if (!thisPresentContacts || !thatPresentContacts) {
                return false;
            }
            if (!this.contacts.equals(that.contacts)) {
                return false;
            }
        }

        boolean thisPresentAddContactProperties = this.isSetAddContactProperties();
        boolean thatPresentAddContactProperties = that.isSetAddContactProperties();
        if (thisPresentAddContactProperties || thatPresentAddContactProperties) {
            if (!thisPresentAddContactProperties || !thatPresentAddContactProperties) {
                return false;
            }
            if (!this.addContactProperties.equals(that.addContactProperties)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean presentContacts = this.isSetContacts();
        // The presence flag goes in before the value, so an unset field and a set one feed
        // different input, which matches isEqualTo treating two unset fields as equal.
        builder.appendBoolean(presentContacts);
        if (presentContacts) {
            builder.appendObject(this.contacts);
        }

        boolean presentAddContactProperties = this.isSetAddContactProperties();
        builder.appendBoolean(presentAddContactProperties);
        if (presentAddContactProperties) {
            builder.appendObject(this.addContactProperties);
        }

        return builder.total;
    }

    @Override
    public final int compareTo(Object o) {
        MVPaymentAccountContacts other = (MVPaymentAccountContacts) o;
        // Objects of different classes order by class name; a non-MVPaymentAccountContacts
        // argument fails the cast above with ClassCastException, and null fails at getClass with
        // NullPointerException.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            // Boolean order puts unset before set: if this has no contacts and the other does,
            // false.compareTo(true) gives -1 and nothing further is compared.
            int lastComparison = Boolean.valueOf(this.isSetContacts()).compareTo(Boolean.valueOf(other.isSetContacts()));
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetContacts()) {
                    // TBaseHelper orders the lists by size first and then element by element with
                    // each contact's compareTo.
                    lastComparison = TBaseHelper.compareTo(this.contacts, other.contacts);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetAddContactProperties()).compareTo(Boolean.valueOf(other.isSetAddContactProperties()));
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetAddContactProperties()) {
                        // Reached only when both sides are set, so other.addContactProperties is
                        // non-null here.
                        lastComparison = this.addContactProperties.compareTo(other.addContactProperties);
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
     * The scheme factory is looked up in schemes by the key from iprot.getScheme(). A key not
     * registered there yields null and a NullPointerException.
     */
    @Override
    public final void read(TProtocol iprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same factory lookup as read, so the protocol's scheme decides between the tagged
     * layout and the bitset layout.
     */
    @Override
    public final void write(TProtocol oprot) throws TException {
        ((org.apache.thrift.scheme.SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public final String toString() {
        // Contacts are always printed, as null when unset; addContactProperties is left out
        // entirely unless it is set.
        StringBuilder sb = new StringBuilder("MVPaymentAccountContacts(");
        sb.append("contacts:");
        if (this.contacts == null) {
            sb.append("null");
        } else {
            sb.append(this.contacts);
        }

        if (this.isSetAddContactProperties()) {
            sb.append(", ");
            sb.append("addContactProperties:");
            if (this.addContactProperties == null) {
                sb.append("null");
            } else {
                sb.append(this.addContactProperties);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Java serialization writes the struct as Thrift compact bytes instead of default field
     * serialization, and a TException is rethrown wrapped in IOException as the ObjectOutputStream
     * contract needs.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reads back the compact bytes written by writeObject, filling this instance through the
     * scheme lookup in read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    // Checks the nested disclaimer, if any.
    private static void validateDisclaimer(MVPaymentAccountContacts struct) throws TException {
        // Called by StandardScheme after the stop marker on read and before writeStructBegin on
        // write; a null properties struct or a null disclaimer skips the check, and whatever
        // validate throws propagates before anything of this struct is written.
        MVPaymentAccountAddContactProperties addContactProperties = struct.addContactProperties;
        if (addContactProperties != null) {
            MVInfoBoxData disclaimer = addContactProperties.disclaimer;
            if (disclaimer != null) {
                disclaimer.validate();
            }
        }
    }

    public static final class TupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new TupleScheme();
        }

    }

    public static final class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        @Override
        public final void write(TProtocol prot, TBase struct) throws TException {
            MVPaymentAccountContacts struct1 = (MVPaymentAccountContacts) struct;
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 marks contacts and bit 1 addContactProperties; the width 2 here must match
            // readBitSet(2). Example: three contacts and no properties give bits {0}, then the
            // count 3, then the three contacts.
            BitSet optionals = new BitSet();
            if (struct1.isSetContacts()) {
                optionals.set(0);
            }

            if (struct1.isSetAddContactProperties()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (struct1.isSetContacts()) {
                // The tuple layout carries no field headers and no list element type, only the
                // count, so writer and reader must keep the same field order.
                oprot.writeI32(struct1.contacts.size());
                for (MVPaymentAccountContact contact : struct1.contacts) {
                    contact.write(oprot);
                }
            }

            if (struct1.isSetAddContactProperties()) {
                struct1.addContactProperties.write(oprot);
            }

        }

        @Override
        public final void read(TProtocol prot, TBase struct) throws TException {
            MVPaymentAccountContacts struct1 = (MVPaymentAccountContacts) struct;
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // A field whose bit is clear is left as it was, not nulled, so reading into a used
            // instance keeps its old value.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                int size = iprot.readI32();
                // The count comes straight from the input and sizes the ArrayList, so a negative
                // count makes the ArrayList constructor throw IllegalArgumentException.
                struct1.contacts = new ArrayList<>(size);
                for (int i = 0; i < size; ++i) {
                    MVPaymentAccountContact contact = new MVPaymentAccountContact();
                    contact.read(iprot);
                    struct1.contacts.add(contact);
                }
            }

            if (incoming.get(1)) {
                struct1.addContactProperties = new MVPaymentAccountAddContactProperties();
                struct1.addContactProperties.read(iprot);
            }

        }

    }

    public static final class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        @Override
        public final void read(TProtocol iprot, TBase struct) throws TException {
            MVPaymentAccountContacts struct1 = (MVPaymentAccountContacts) struct;
            iprot.readStructBegin();

            while (true) {
                TField field = iprot.readFieldBegin();
                // Type 0 is the stop marker that ends the struct, so the disclaimer check runs
                // only after every field has been read.
                if (field.type == 0) {
                    iprot.readStructEnd();
                    validateDisclaimer(struct1);
                    return;
                }

                // Unknown ids, and known ids with an unexpected wire type, are skipped instead of
                // rejected, so input with extra or retyped fields still reads.
                switch (field.id) {
                    case 1:
                        if (field.type == 15) {
                            TList list = iprot.readListBegin();
                            // A repeated field 1 replaces the earlier list rather than adding to
                            // it.
                            struct1.contacts = new ArrayList<>(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                MVPaymentAccountContact contact = new MVPaymentAccountContact();
                                contact.read(iprot);
                                struct1.contacts.add(contact);
                            }
                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 12) {
                            struct1.addContactProperties = new MVPaymentAccountAddContactProperties();
                            struct1.addContactProperties.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public final void write(TProtocol oprot, TBase struct) throws TException {
            MVPaymentAccountContacts struct1 = (MVPaymentAccountContacts) struct;
            validateDisclaimer(struct1);

            oprot.writeStructBegin(null);
            // Unset fields are left out of the output, and a reader that gets no value for a field
            // keeps whatever that field held.
            if (struct1.contacts != null) {
                oprot.writeFieldBegin(MVPaymentAccountContacts.contacts_field_desc);
                // Element type 12 declares struct elements, and each contact then writes its own
                // nested struct.
                oprot.writeListBegin(new TList((byte)12, struct1.contacts.size()));
                for (MVPaymentAccountContact contact : struct1.contacts) {
                    contact.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct1.addContactProperties != null && struct1.isSetAddContactProperties()) {
                oprot.writeFieldBegin(MVPaymentAccountContacts.add_contact_properties_field_desc);
                struct1.addContactProperties.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    public static final class StandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public final org.apache.thrift.scheme.IScheme getScheme() {
            return new StandardScheme();
        }

    }

    /**
     * Ties Thrift field ids and names to constants for the generic TBase accessors at the end of
     * the class.
     */
    public enum _Fields implements TFieldIdEnum {
        CONTACTS((short)1, "contacts"),
        ADD_CONTACT_PROPERTIES((short)2, "addContactProperties");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id other than 1 or 2; findByThriftIdOrThrow turns that null into
         * IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CONTACTS;
                case 2:
                    return ADD_CONTACT_PROPERTIES;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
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
            // Runs after the constants exist; findByName returns null for any name not entered
            // here, and names must match exactly.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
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
        // A null field throws NullPointerException from the switch.
        switch ((_Fields) field) {
            case CONTACTS: return isSetContacts();
            case ADD_CONTACT_PROPERTIES: return isSetAddContactProperties();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case CONTACTS: return this.contacts;
            case ADD_CONTACT_PROPERTIES: return this.addContactProperties;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // The cast to List is unchecked, so a list of another element type passes here and
            // fails only when an element is used; a non-List throws ClassCastException, and null
            // unsets the field.
            case CONTACTS: this.contacts = (List<MVPaymentAccountContact>) value; break;
            case ADD_CONTACT_PROPERTIES: this.addContactProperties = (MVPaymentAccountAddContactProperties) value; break;
        }
    }

    @Override
    public void clear() {
        // Both fields become unset; optionals keeps its value.
        this.contacts = null;
        this.addContactProperties = null;
    }
}
