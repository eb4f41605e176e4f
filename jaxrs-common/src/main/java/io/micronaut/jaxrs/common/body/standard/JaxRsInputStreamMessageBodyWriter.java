/*
 * A JAX-RS writer that copies any input stream into the response body and then closes the input.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The JAX-RS writer of {@link InputStream} entities: copies the stream, then closes it.
 *
 * @param <T> The stream type
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Internal
@Prototype
public final class JaxRsInputStreamMessageBodyWriter<T extends InputStream> implements MessageBodyWriter<T> {

    /**
     * Any subclass of InputStream is accepted, unlike the reader, which matches only the exact
     * class.
     */
    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return InputStream.class.isAssignableFrom(type);
    }

    @Override
    public void writeTo(T inputStream, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // Try-with-resources closes the input stream even when the copy throws. The entity stream
        // is not closed here.
        try (inputStream) {
            // Copies from the current position to the end of the input.
            inputStream.transferTo(entityStream);
        }
    }
}
