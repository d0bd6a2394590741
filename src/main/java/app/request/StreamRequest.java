package app.request;

import com.cytadex.commons.request.Response2;

/**
 * An answer that its subclass reads from the raw body stream, for a request of any kind.
 */
public abstract class StreamRequest extends Response2 {
}
