/*
 * Writes a StreamingOutput entity by handing it the raw entity stream, so the entity alone decides
 * which bytes go out. The media type, annotations and headers are not consulted.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.StreamingOutput;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The JAX-RS writer of {@link StreamingOutput} entities.
 *
 * @param <T> The streaming output type
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Internal
@Prototype
public final class JaxRsStreamingOutputMessageBodyWriter<T extends StreamingOutput> implements MessageBodyWriter<T> {

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // isAssignableFrom accepts the interface itself and any implementation, lambdas included,
        // unlike the exact-type checks of the String and Reader providers.
        return StreamingOutput.class.isAssignableFrom(type);
    }

    @Override
    public void writeTo(T streamingOutput, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // The stream is neither flushed nor closed here; that is left to the StreamingOutput and
        // to the stream's owner.
        streamingOutput.write(entityStream);
    }
}
