/*
 * A JAX-RS reader and writer of raw byte arrays. It declares no media types, so it is offered for
 * any content type, and the bytes pass through unchanged in both directions.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyReader;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The JAX-RS reader and writer of {@code byte[]} entities.
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Internal
@Prototype
public final class JaxRsByteArrayMessageBodyReaderWriter implements MessageBodyReader<byte[]>, MessageBodyWriter<byte[]> {

    /**
     * Only the exact byte[] class matches.
     */
    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return type == byte[].class;
    }

    @Override
    public byte[] readFrom(Class<byte[]> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                           MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
        // The stream is read to its end in one array, so the whole body is held in memory. This
        // method doesn't close the stream.
        return entityStream.readAllBytes();
    }

    /**
     * The writer matches only the exact byte[] class, the same as the reader.
     */
    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return type == byte[].class;
    }

    @Override
    public void writeTo(byte[] bytes, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // The bytes are written as they are, with no charset or encoding step. The entity stream
        // is left open.
        entityStream.write(bytes);
    }
}
