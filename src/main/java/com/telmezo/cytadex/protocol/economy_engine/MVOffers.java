/*
 * A Thrift struct that wraps one optional list of MVOffer structs, with value equality, ordering,
 * deep copying and two wire encodings. write and read pick a scheme from SCHEMES using the
 * protocol's scheme class. Both schemes write the element count and then let each MVOffer write
 * itself; on read they build a fresh MVOffer for each element in the same way. The list counts as
 * set when it is non-null, so an empty list is set but holds nothing. Java serialization goes
 * through the compact protocol, and the static block registers schemes and metadata when the class
 * loads.
 */
package com.telmezo.cytadex.protocol.economy_engine;

import hashing.HashCodeBuilder;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class MVOffers implements TBase, Serializable, Cloneable, Comparable {
/**
 * Type 15 is Thrift's LIST type; id 1 must match _Fields.OFFERS and the read switch.
 */
public static final TField OFFERS_FIELD_DESC = new TField("offers", (byte)15, (short)1);
// Scheme factories keyed by the scheme class a protocol asks for.
public static final HashMap SCHEMES = new HashMap();
/**
 * Null means unset; an empty list is a set value and is written with a count of zero.
 */
public List<MVOffer> offers;
public static final Map<_Fields, FieldMetaData> META_DATA_MAP;

public MVOffers() {
}

/**
 * Keeps the caller's list by reference, so later changes to that list show through this object.
 */
public MVOffers(List<MVOffer> offers) {
    this();
    this.offers = offers;
}

/**
 * Builds a new ArrayList and copies each element with the MVOffer copy constructor, so the copy
 * shares no list with other. For example, a source list of three offers yields a new list of three
 * new MVOffer objects in the same order.
 */
public MVOffers(MVOffers other) {
    if (other.isSetOffers()) {
        List list = new ArrayList(other.offers.size());
        Iterator iterator = other.offers.iterator();

        while(iterator.hasNext()) {
            MVOffer offer = (MVOffer)iterator.next();
            list.add(new MVOffer(offer));
        }

        this.offers = list;
    }

}

@Override
public final TBase deepCopy() {
    return new MVOffers(this);
}

public final boolean isSetOffers() {
    return this.offers != null;
}

@Override
public final boolean equals(Object other) {
    if (other == null) {
        return false;
    }
    if (other instanceof MVOffers) {
        MVOffers that = (MVOffers)other;
        boolean thisPresent = this.isSetOffers();
        boolean thatPresent = that.isSetOffers();
        // Unset on both sides is equal; otherwise both must be set and List.equals must hold,
        // which compares sizes and then elements in order.
        if (!thisPresent && !thatPresent || thisPresent && thatPresent && this.offers.equals(that.offers)) {
            return true;
        }
    }
    return false;
}

@Override
public final int hashCode() {
    // The presence flag goes in before the list, so a null list and an empty list give different
    // inputs.
    HashCodeBuilder accumulator = new HashCodeBuilder();
    boolean present = this.isSetOffers();
    accumulator.append(present);
    if (present) {
        accumulator.append(this.offers);
    }

    return accumulator.total;
}

@Override
public final int compareTo(Object object) {
    // The cast throws ClassCastException for an argument of another type; the class-name branch
    // only matters for subclasses.
    MVOffers other = (MVOffers)object;
    if (!this.getClass().equals(other.getClass())) {
        return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
        // An unset list sorts before a set one; when both are set, TBaseHelper compares the two
        // lists.
        int result = Boolean.valueOf(this.isSetOffers()).compareTo(other.isSetOffers());
        if (result != 0) {
            return result;
        } else {
            if (this.isSetOffers()) {
                result = TBaseHelper.compareTo(this.offers, other.offers);
                if (result != 0) {
                    return result;
                }
            }

            return 0;
        }
    }
}

/**
 * Dispatches on protocol.getScheme(); only the two registered scheme classes are served.
 */
@Override
public final void write(TProtocol protocol) throws TException {
    ((SchemeFactory)SCHEMES.get(protocol.getScheme())).getScheme().write(protocol, this);
}

/**
 * Reads into this object; if the input has no offers field, an existing list is kept.
 */
@Override
public final void read(TProtocol protocol) throws TException {
    ((SchemeFactory)SCHEMES.get(protocol.getScheme())).getScheme().read(protocol, this);
}

@Override
public final String toString() {
    StringBuilder builder = new StringBuilder("MVOffers(");
    builder.append("offers:");
    if (this.offers == null) {
        builder.append("null");
    } else {
        // The list's own toString supplies the elements, so each offer prints through MVOffer's
        // toString.
        builder.append(this.offers);
    }

    builder.append(")");
    return builder.toString();
}

/**
 * Writes through TCompactProtocol and wraps TException, because writeObject may only throw
 * IOException.
 */
private void writeObject(ObjectOutputStream stream) throws IOException {
    try {
        this.write(new TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
        throw new IOException(e);
    }
}

/**
 * Must use the same compact protocol as writeObject for the bytes to read back.
 */
private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    try {
        this.read(new TCompactProtocol(new TIOStreamTransport(stream)));
    } catch (TException e) {
        throw new IOException(e);
    }
}

static {
    SCHEMES.put(StandardScheme.class, new MVOffersStandardSchemeFactory());
    SCHEMES.put(TupleScheme.class, new MVOffersTupleSchemeFactory());
    Map<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
    // Records a list of MVOffer structs, using Thrift type codes 15 for the list and 12 for the
    // elements.
    map.put(MVOffers._Fields.OFFERS, new FieldMetaData("offers", (byte)3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, MVOffer.class))));
    META_DATA_MAP = Collections.unmodifiableMap(map);
    FieldMetaData.addStructMetaDataMap(MVOffers.class, META_DATA_MAP);
}

/**
 * Pairs the single field id with its name; id 1 must match OFFERS_FIELD_DESC and the read switch.
 */
public static enum _Fields implements TFieldIdEnum {
    OFFERS((short)1, "offers");

    private static final Map<String, _Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Any id other than 1 returns null.
     */
    public static _Fields findByThriftId(int thriftId) {
        switch(thriftId) {
        case 1:
            return OFFERS;
        default:
            return null;
        }
    }

    public static _Fields findByThriftIdOrThrow(int thriftId) {
        _Fields field = findByThriftId(thriftId);
        if (field == null) {
            throw new IllegalArgumentException("Field " + thriftId + " doesn't exist!");
        } else {
            return field;
        }
    }

    /**
     * Unknown names return null.
     */
    public static _Fields findByName(String name) {
        return (_Fields)byName.get(name);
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
        // Runs after the constant exists, so OFFERS is indexed by its field name.
        Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

        while(iterator.hasNext()) {
            _Fields field = (_Fields)iterator.next();
            byName.put(field.getFieldName(), field);
        }

    }
}

/**
 * Returns a new scheme on each call; no state is kept between calls.
 */
public static final class MVOffersStandardSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
        return new MVOffersStandardScheme();
    }
}

public static final class MVOffersStandardScheme extends StandardScheme {
    @Override
    public final void write(TProtocol protocol, TBase base) throws TException {
        MVOffers message = (MVOffers)base;
        TField firstField = MVOffers.OFFERS_FIELD_DESC;
        protocol.writeStructBegin(null);
        // A null list is left out entirely rather than written as an empty list.
        if (message.offers != null) {
            protocol.writeFieldBegin(MVOffers.OFFERS_FIELD_DESC);
            // The header carries element type 12 and the current size, and then each element
            // writes itself; the count is taken before iterating, so the list must not change
            // during the write.
            protocol.writeListBegin(new TList((byte)12, message.offers.size()));
            Iterator iterator = message.offers.iterator();

            while(iterator.hasNext()) {
                MVOffer offer = (MVOffer)iterator.next();
                offer.write(protocol);
            }

            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }

        // The stop marker ends the field list and is what ends the read loop.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public final void read(TProtocol protocol, TBase base) throws TException {
        MVOffers message = (MVOffers)base;
        protocol.readStructBegin();

        while(true) {
            TField field = protocol.readFieldBegin();
            // Type 0 is STOP, so the loop ends here after readStructEnd.
            if (field.type == 0) {
                protocol.readStructEnd();
                return;
            }

            int index;
            switch(field.id) {
            case 1:
                // If field 1 has any type other than LIST, control drops into the default case and
                // the field is skipped, leaving offers unchanged.
                if (field.type == 15) {
                    TList list = protocol.readListBegin();
                    // Sized from the header's count; exactly that many elements are read, and an
                    // existing list is replaced.
                    message.offers = new ArrayList(list.size);

                    for(index = 0; index < list.size; ++index) {
                        // Each element is a new MVOffer that reads its own struct from the same
                        // protocol.
                        MVOffer offer;
                        (offer = new MVOffer()).read(protocol);
                        message.offers.add(offer);
                    }

                    protocol.readListEnd();
                    break;
                }
            // Unknown ids are skipped by wire type, so extra fields from a peer do not break
            // parsing.
            default:
                TProtocolUtil.skip(protocol, field.type);
            }

            // Each field, skipped or not, is closed before the next header is read.
            protocol.readFieldEnd();
        }
    }
}

public static final class MVOffersTupleSchemeFactory implements SchemeFactory {
    @Override
    public final IScheme getScheme() {
        return new MVOffersTupleScheme();
    }
}

public static final class MVOffersTupleScheme extends TupleScheme {
    @Override
    public final void write(TProtocol protocol, TBase base) throws TException {
        MVOffers message = (MVOffers)base;
        TTupleProtocol tuple = (TTupleProtocol)protocol;
        // Marks whether the optional list follows.
        BitSet present = new BitSet();
        if (message.isSetOffers()) {
            present.set(0);
        }

        // One bit is written; when it is set, the count follows as an i32 and then each element in
        // tuple form, with no element type byte. For example, two offers write bit 0, the value 2,
        // then two structs.
        tuple.writeBitSet(present, 1);
        if (message.isSetOffers()) {
            tuple.writeI32(message.offers.size());
            Iterator iterator = message.offers.iterator();

            while(iterator.hasNext()) {
                MVOffer offer = (MVOffer)iterator.next();
                offer.write(tuple);
            }
        }

    }

    @Override
    public final void read(TProtocol protocol, TBase base) throws TException {
        MVOffers message = (MVOffers)base;
        TTupleProtocol tuple = (TTupleProtocol)protocol;
        // Must match the writer's one-bit width; with bit 0 clear, offers is left as it was.
        BitSet present = tuple.readBitSet(1);
        if (present.get(0)) {
            // This count both sizes the new ArrayList and bounds the loop, so it must equal the
            // number of structs that follow.
            int size = tuple.readI32();
            message.offers = new ArrayList(size);

            for(int index = 0; index < size; ++index) {
                MVOffer offer;
                (offer = new MVOffer()).read(tuple);
                message.offers.add(offer);
            }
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
        // The cast throws ClassCastException for a TFieldIdEnum of another struct; the throw after
        // the switch runs only for a constant with no case.
        switch ((_Fields) field) {
            case OFFERS: return isSetOffers();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(TFieldIdEnum field) {
        switch ((_Fields) field) {
            case OFFERS: return this.offers;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum field, Object value) {
        switch ((_Fields) field) {
            // A non-List value throws ClassCastException, but the generic cast is unchecked, so
            // element types are not verified here; null clears the field.
            case OFFERS: this.offers = (List<MVOffer>) value; break;
        }
    }

    @Override
    public void clear() {
        // Returns the field to the unset state, so isSetOffers reports false.
        this.offers = null;
    }
}
