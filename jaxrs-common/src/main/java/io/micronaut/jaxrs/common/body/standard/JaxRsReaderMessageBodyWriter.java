package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The JAX-RS writer of {@link Reader} entities, in the media type's charset.
 *
 * @param <T> The reader type
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Internal
@Singleton
public final class JaxRsReaderMessageBodyWriter<T extends Reader> implements MessageBodyWriter<T> {

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return Reader.class.isAssignableFrom(type);
    }

    @Override
    public void writeTo(T reader, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // The entity stream is flushed, not closed: it belongs to the caller
        Writer writer = new OutputStreamWriter(entityStream, JaxRsStringMessageBodyReaderWriter.charset(mediaType));
        try (reader) {
            reader.transferTo(writer);
        }
        writer.flush();
    }
}
