package io.payload;

import java.util.Arrays;

import bits.BitWriter;

/**
 * <p>{@code PayloadChunk} represents a piece of a bigger message, it consists of an id and a
 * {@code byte[]} for its content, together with the encoded header bytes for them.</p>
 *
 * <p>Ids below 63 are written in 6 bits; larger ids are written as a marker followed by a byte
 * holding {@code id - 63}. Content lengths 1, 2 and 4 are written as a 2-bit code, any other
 * length takes a full byte.</p>
 */
public final class PayloadChunk {
	public final byte[] encoded;

	public final int id;

	public final byte[] content;

	public PayloadChunk(int id, byte[] content) {
		this.id = id;
		this.content = content;
		byte[] data;
		switch (content.length) {
		case 1:
		case 2:
		case 4:
			// Id 63 fills all six bits and serves as the marker, so ids from 63 up store id - 63
			// in an extra byte. For example, id 70 writes 63 and then 7.
			if (id >= 0x3f) {
				data = new byte[2];
				BitWriter.writeBits(0x3f, data, 0, 6);
				BitWriter.writeBits(lengthCode(content.length), data, 6, 2);
				BitWriter.writeBits(id - 0x3f, data, 8, 8);
			} else {
				data = new byte[1];
				BitWriter.writeBits(id, data, 0, 6);
				BitWriter.writeBits(lengthCode(content.length), data, 6, 2);
			}
			break;
		default:
			if (id >= 0x3f) {
				data = new byte[3];
				// Marker 63 with length code 3 fills the whole first byte.
				BitWriter.writeBits(0xff, data, 0, 8);
				BitWriter.writeBits(id - 0x3f, data, 8, 8);
				BitWriter.writeBits(content.length, data, 16, 8);
			} else {
				data = new byte[2];
				BitWriter.writeBits(id, data, 0, 6);
				// Code 3 means the real length follows in a full byte. Empty content also takes
				// this path, with length 0.
				BitWriter.writeBits(0x03, data, 6, 2);
				BitWriter.writeBits(content.length, data, 8, 8);
			}
		}
		this.encoded = data;
	}

	/**
	 * Returns the 2-bit code for a content length between 1 and 4.
	 */
	public static int lengthCode(int length) {
		// Lengths 3 and 4 share code 2. The constructor only passes 1, 2 and 4 here.
		switch (length) {
		case 1:
			return 0;
		case 2:
			return 1;
		case 3:
		case 4:
			return 2;
		default:
			throw new IllegalArgumentException("valid length argument should be betwen 1 and 4, given : " + length);
		}
	}

	/**
	 * Encoded is left out of the comparison because it is derived from id and content.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (!(this == obj)) {
			if (!((null == obj) || !(PayloadChunk.class == obj.getClass()))) {
				final PayloadChunk other = (PayloadChunk) obj;
				return Arrays.equals(content, other.content) && id == other.id;
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 31 * (31 + Arrays.hashCode(content)) + id;
	}

	@Override
	public String toString() {
		return "PayloadChunk [id=" + id + ", content=" + Arrays.toString(content) + "]";
	}
}
