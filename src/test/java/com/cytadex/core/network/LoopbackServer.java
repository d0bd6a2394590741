package com.cytadex.core.network;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.request.ApiRequest;

/**
 * A test's own HTTP server on the loopback address. Every request is answered with the status and
 * answer set (a Thrift struct in the binary protocol, or raw bytes; with several answers the n-th
 * request gets the n-th, the last one repeating), and what each request carried is kept.
 * As a rule it starts before each test and stops after it; {@link #pointing} makes it point
 * {@link ApiRequest#environmentConfig} at itself for one server key while it runs.
 */
public class LoopbackServer extends ExternalResource {

    /** What one request carried. */
    public static final class Request {
        public final String method;
        public final URI uri;
        public final Headers headers;
        public final byte[] body;

        Request(String method, URI uri, Headers headers, byte[] body) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger count = new AtomicInteger();
    private final Map<String, String> answerHeaders = Collections.synchronizedMap(new LinkedHashMap<>());
    private volatile List<byte[]> answers = Collections.singletonList(new byte[0]);
    private volatile int status = 200;
    private String serverKey;
    private String basePath;

    public LoopbackServer() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    /** While it runs, {@link ApiRequest#environmentConfig} gives serverKey this server's basePath. */
    public LoopbackServer pointing(String serverKey, String basePath) {
        this.serverKey = serverKey;
        this.basePath = basePath;
        return this;
    }

    @Override
    protected void before() {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public LoopbackServer start() {
        server.start();
        if (serverKey != null) {
            ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                    Collections.singletonMap(serverKey, url(basePath)), false);
        }
        return this;
    }

    public void stop() {
        if (serverKey != null) {
            ApiRequest.environmentConfig = null;
        }
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** This server's address with the given path, e.g. url("/services/"). */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public LoopbackServer status(int status) {
        this.status = status;
        return this;
    }

    public LoopbackServer answer(TBase<?, ?> answer) {
        return answer(serialize(answer));
    }

    public LoopbackServer answer(byte[]... answers) {
        List<byte[]> list = new ArrayList<>();
        Collections.addAll(list, answers);
        this.answers = list;
        return this;
    }

    /** A header every answer carries, e.g. its Content-Type. */
    public LoopbackServer answerHeader(String name, String value) {
        answerHeaders.put(name, value);
        return this;
    }

    public static byte[] serialize(TBase<?, ?> struct) {
        try {
            return new TSerializer(new TBinaryProtocol.Factory()).serialize(struct);
        } catch (TException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** How many requests arrived so far. */
    public int requestCount() {
        return count.get();
    }

    /** The last request, or null if none came. */
    public Request last() {
        List<Request> all = requests();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The last request's body, or null if none came. */
    public byte[] body() {
        Request last = last();
        return last == null ? null : last.body;
    }

    /** The last request's path (without its query), or null if none came. */
    public String path() {
        Request last = last();
        return last == null ? null : last.uri.getPath();
    }

    /** The last request's decoded query, or null if none came or it had none. */
    public String query() {
        Request last = last();
        return last == null ? null : last.uri.getQuery();
    }

    /** The last request's body read into the given struct (binary protocol). */
    public <T extends TBase<?, ?>> T sent(T into) throws TException {
        return sent(into, body());
    }

    /** The given body read into the given struct (binary protocol). */
    public static <T extends TBase<?, ?>> T sent(T into, byte[] body) throws TException {
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(into, body);
        return into;
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Headers headers = new Headers();
        headers.putAll(exchange.getRequestHeaders());
        requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI(), headers, body));
        int n = count.incrementAndGet();
        List<byte[]> answers = this.answers;
        byte[] answer = answers.get(Math.min(n, answers.size()) - 1);
        synchronized (answerHeaders) {
            answerHeaders.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer);
        }
    }
}
