/*
 * Lets String request bodies go through JaxRsMessageBodyReaders, so the JAX-RS readers and reader
 * interceptors also apply to Strings. Both methods only delegate, passing the String type argument
 * through unchanged. It is a prototype bean that holds a readers instance typed for String.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.Headers;
import io.micronaut.http.MediaType;
import io.micronaut.http.body.MessageBodyReader;
import io.micronaut.http.codec.CodecException;

import java.io.InputStream;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Reads String bodies through the JAX-RS readers and interceptors, before Micronaut's own String reader.
 */
@Prototype
@Internal
@Order(Integer.MIN_VALUE)
final class JaxRsOverrideStringMessageBodyReader implements MessageBodyReader<String> {
    private final JaxRsMessageBodyReaders<String> readers;

    JaxRsOverrideStringMessageBodyReader(JaxRsMessageBodyReaders<String> readers) {
        this.readers = readers;
    }

    @Override
    public boolean isReadable(@NonNull Argument<String> type, @Nullable MediaType mediaType) {
        // A String body counts as readable only when the JAX-RS registry has a String reader for
        // the given media type.
        return readers.isReadable(type, mediaType);
    }

    @Override
    public String read(@NonNull Argument<String> type, @Nullable MediaType mediaType, @NonNull Headers httpHeaders,
                       @NonNull InputStream inputStream) throws CodecException {
        // Failures surface just as in JaxRsMessageBodyReaders.read: a CodecException when no
        // reader fits, and JaxRsIOException for I/O errors.
        return readers.read(type, mediaType, httpHeaders, inputStream);
    }
}
