/*
 * A JAX-RS reader that gives the resource the entity stream itself, with nothing read from it or
 * copied.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyReader;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The JAX-RS reader of {@link InputStream} entities: the entity stream itself.
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Internal
@Prototype
public final class JaxRsInputStreamMessageBodyReader implements MessageBodyReader<InputStream> {

    /**
     * Only the exact InputStream class matches, so a parameter declared as a subclass of it is not
     * served by this reader.
     */
    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return type == InputStream.class;
    }

    @Override
    public InputStream readFrom(Class<InputStream> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                                MultivaluedMap<String, String> httpHeaders, InputStream entityStream) {
        // The same stream object is returned unread, so the resource method consumes it. This
        // reader neither buffers it nor closes it.
        return entityStream;
    }
}
