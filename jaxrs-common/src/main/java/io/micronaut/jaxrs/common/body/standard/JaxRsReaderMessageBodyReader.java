/*
 * Turns a request body into a Reader. It accepts only the exact Reader type and wraps the entity
 * stream in an InputStreamReader that decodes with the charset
 * JaxRsStringMessageBodyReaderWriter.charset takes from the media type.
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
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The JAX-RS reader of {@link Reader} entities, in the media type's charset.
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Internal
@Prototype
public final class JaxRsReaderMessageBodyReader implements MessageBodyReader<Reader> {

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // This is an identity check, so a request for a subclass such as StringReader is not
        // matched here.
        return type == Reader.class;
    }

    @Override
    public Reader readFrom(Class<Reader> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                           MultivaluedMap<String, String> httpHeaders, InputStream entityStream) {
        // Nothing is read yet: bytes are decoded as the caller reads, and closing the returned
        // Reader closes the entity stream.
        return new InputStreamReader(entityStream, JaxRsStringMessageBodyReaderWriter.charset(mediaType));
    }
}
