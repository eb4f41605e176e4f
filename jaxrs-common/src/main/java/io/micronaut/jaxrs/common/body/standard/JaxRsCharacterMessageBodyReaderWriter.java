/*
 * A JAX-RS reader and writer of single characters as plain text. Reading takes the first char of
 * the decoded text, and writing writes the one-char string. Both go through the shared text
 * helpers of the string reader and writer.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;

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
 * The JAX-RS reader and writer of {@link Character} entities as {@code text/plain}.
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Consumes(MediaType.TEXT_PLAIN)
@Produces(MediaType.TEXT_PLAIN)
@Internal
@Prototype
public final class JaxRsCharacterMessageBodyReaderWriter implements MessageBodyReader<Character>, MessageBodyWriter<Character> {

    /**
     * Both Character and char are accepted, so a char resource parameter can use this reader.
     */
    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return type == Character.class || type == char.class;
    }

    @Override
    public Character readFrom(Class<Character> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                      MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
        // The body is decoded to text by the string reader's helper in the charset that the media
        // type gives.
        String text = JaxRsStringMessageBodyReaderWriter.readText(mediaType, entityStream);
        if (text.isEmpty()) {
            // JAX-RS: an empty entity can't be read as a value
            throw new NoContentException("No content to read as " + type.getSimpleName());
        }
        // Only the first UTF-16 char is kept and the text isn't trimmed. For example, "abc" reads
        // as 'a' and " x" reads as a space. A character outside the BMP yields only its high
        // surrogate.
        return text.charAt(0);
    }

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // The writer accepts the same two classes as the reader.
        return type == Character.class || type == char.class;
    }

    @Override
    public void writeTo(Character value, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        // The character is written as a one-char string through the shared text helper.
        JaxRsStringMessageBodyReaderWriter.writeText(String.valueOf(value), mediaType, entityStream);
    }
}
