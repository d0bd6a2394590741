/*
 * Builds the Thrift binary protocol used on server exchanges. createProtocol wraps an input stream
 * in a binary protocol so a struct can be read from a reply, and toBytes turns a struct into
 * binary bytes for a request body. The class holds no state, and its private constructor leaves
 * only the static members.
 */
package com.cytadex.app.thrift;

import androidx.annotation.NonNull;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * The app's servers speak Thrift's binary protocol in both directions.
 */
public final class ThriftReader {

    public static final String CONTENT_TYPE = "application/octet";

    private ThriftReader() {
    }

    @NonNull
    public static TProtocol createProtocol(@NonNull HttpURLConnection connection, @NonNull InputStream in) throws TTransportException {
        return new TBinaryProtocol(new TIOStreamTransport(in));
    }

    @NonNull
    public static byte[] toBytes(@NonNull TBase<?, ?> struct) throws TException {
        // Each call makes a new serializer because one TSerializer keeps a single output buffer,
        // so calls from different threads stay apart.
        return new TSerializer(new TBinaryProtocol.Factory()).serialize(struct);
    }
}
