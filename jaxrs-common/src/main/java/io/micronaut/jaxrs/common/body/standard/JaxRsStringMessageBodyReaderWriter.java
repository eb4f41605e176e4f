/*
 * Reads and writes String bodies, and holds the static charset and text helpers that the Reader
 * providers share. Both directions take the charset from the media type's charset parameter and
 * fall back to UTF-8. A body written and then read under the same media type therefore gives back
 * the same text.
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
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.jspecify.annotations.Nullable;

/**
 * The JAX-RS reader and writer of {@link String} entities, in the media type's charset.
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Internal
@Prototype
public final class JaxRsStringMessageBodyReaderWriter implements MessageBodyReader<String>, MessageBodyWriter<String> {

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // Only String itself is served, not CharSequence or Object.
        return type == String.class;
    }

    @Override
    public String readFrom(Class<String> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                           MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
        // The whole body is decoded at once by readText.
        return readText(mediaType, entityStream);
    }

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return type == String.class;
    }

    @Override
    public void writeTo(String s, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        writeText(s, mediaType, entityStream);
    }

    /**
     * @param mediaType The media type, or null
     * @return Its charset parameter, UTF-8 when it has none
     */
    static Charset charset(@Nullable MediaType mediaType) {
        // A null media type, or one without a charset parameter, leaves this null. For example,
        // text/plain gives null, and text/plain;charset=ISO-8859-1 gives ISO-8859-1.
        String charset = mediaType == null ? null : mediaType.getParameters().get(MediaType.CHARSET_PARAMETER);
        // Charset.forName throws for an unknown or illegal name, so a bad charset parameter makes
        // the read or write fail rather than fall back to UTF-8.
        return charset == null ? StandardCharsets.UTF_8 : Charset.forName(charset);
    }

    /**
     * The body is held in memory in full before decoding, and an empty stream gives the empty
     * string.
     */
    static String readText(@Nullable MediaType mediaType, InputStream entityStream) throws IOException {
        // The caller owns the stream and closes it
        return new String(entityStream.readAllBytes(), charset(mediaType));
    }

    static void writeText(String text, @Nullable MediaType mediaType, OutputStream entityStream) throws IOException {
        // The text is encoded in one step and the stream is left open and unflushed.
        entityStream.write(text.getBytes(charset(mediaType)));
    }
}
