package app.request;

import com.cytadex.app.thrift.ThriftReader;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.utils.ApplicationBugException;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The answer of an {@link ImageRequest}: a Thrift struct of the given class, which {@link #convert}
 * turns into the {@link #result}.
 */
public abstract class ThriftResponse extends Response2 {

    private final Class<? extends TBase> responseClass;

    /** What {@link #convert} made of the answer; null until one is read. */
    public Object result;

    protected ThriftResponse(Class<? extends TBase> responseClass) {
        this.responseClass = responseClass;
    }

    public abstract Object convert(TBase base) throws BadResponseException;

    @Override
    public void readResponse(Request2 request, HttpURLConnection connection, BufferedInputStream bis) throws IOException, BadResponseException {
        TBase base;
        try {
            base = responseClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new ApplicationBugException("Unable to create " + responseClass, e);
        }
        try {
            base.read(ThriftReader.createProtocol(connection, bis));
        } catch (TTransportException e) {
            throw new IOException(e);
        } catch (TException e) {
            throw new BadResponseException(e);
        }
        result = convert(base);
    }
}
