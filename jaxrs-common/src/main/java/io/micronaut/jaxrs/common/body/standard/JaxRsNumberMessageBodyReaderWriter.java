/*
 * A JAX-RS reader and writer of numbers as plain text. The reader decodes the body to text with
 * the shared string helper, trims it and converts it to the requested number class through
 * Micronaut's shared conversion service. The writer writes the number's String.valueOf form. An
 * empty body and text that doesn't convert are rejected in two different ways.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.convert.ConversionService;
import io.micronaut.core.order.Ordered;
import io.micronaut.core.reflect.ReflectionUtils;

import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.NoContentException;
import jakarta.ws.rs.ext.MessageBodyReader;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * The JAX-RS reader and writer of {@link Number} entities as {@code text/plain}.
 *
 * @param <T> The number type read
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Consumes(MediaType.TEXT_PLAIN)
@Produces(MediaType.TEXT_PLAIN)
@Internal
@Prototype
public final class JaxRsNumberMessageBodyReaderWriter<T extends Number> implements MessageBodyReader<T>, MessageBodyWriter<Number> {

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // Mapping primitives to their wrappers lets int, double and the like match as well as
        // Integer, BigDecimal and other Number subclasses.
        return Number.class.isAssignableFrom(ReflectionUtils.getWrapperType(type));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T readFrom(Class<T> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                      MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
        // The charset comes from the media type and is applied by the shared string helper.
        String text = JaxRsStringMessageBodyReaderWriter.readText(mediaType, entityStream);
        // The empty check runs on the untrimmed text, so a body of only spaces gets past it and
        // fails at conversion instead.
        if (text.isEmpty()) {
            // JAX-RS: an empty entity can't be read as a value
            throw new NoContentException("No content to read as " + type.getSimpleName());
        }
        // The requested Number subclass, or its primitive, is converted from the text
        return ConversionService.SHARED.convert(text.trim(), (Class<T>) ReflectionUtils.getWrapperType(type))
            .orElseThrow(() -> new BadRequestException("Not a " + type.getSimpleName() + ": " + text));
    }

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // The writer accepts the same classes as the reader.
        return Number.class.isAssignableFrom(ReflectionUtils.getWrapperType(type));
    }

    @Override
    public void writeTo(Number value, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // The number is written as String.valueOf gives it, for example 3.5 as "3.5", through the
        // shared text helper.
        JaxRsStringMessageBodyReaderWriter.writeText(String.valueOf(value), mediaType, entityStream);
    }
}
