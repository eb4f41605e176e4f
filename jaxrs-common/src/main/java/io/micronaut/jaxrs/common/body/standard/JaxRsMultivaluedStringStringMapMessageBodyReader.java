/*
 * Decodes a form-urlencoded request body into a JAX-RS MultivaluedMap of strings. isReadable
 * accepts a request only when the base check passes and the media type equals form-urlencoded.
 * read then loads the whole stream as text, hands it to the decoder and copies each decoded entry
 * into a new MultivaluedHashMap, which it returns. Being a prototype bean, each injected reader
 * gets its own decoder.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.io.IOUtils;
import io.micronaut.core.order.Ordered;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.Headers;
import io.micronaut.http.MediaType;
import io.micronaut.http.annotation.Consumes;
import io.micronaut.http.body.MessageBodyReader;
import io.micronaut.http.codec.CodecException;
import io.micronaut.http.form.FormUrlEncodedDecoder;
import io.micronaut.jaxrs.common.JaxRsIOException;

import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * A reader for multi valued maps.
 *
 * @see jakarta.ws.rs.core.MultivaluedHashMap
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
@Internal
@Prototype
public final class JaxRsMultivaluedStringStringMapMessageBodyReader implements MessageBodyReader<MultivaluedMap<String, String>> {
    /**
     * Created once per reader instance and reused by every read call on it.
     */
    private final FormUrlEncodedDecoder formUrlEncodedDecoder = new DefaultFormUrlEncodedDecoder();

    @Override
    public boolean isReadable(@NonNull Argument<MultivaluedMap<String, String>> type, @Nullable MediaType mediaType) {
        // read calls getCharset on mediaType, so a caller must pass a non-null media type that
        // passed this check.
        return MessageBodyReader.super.isReadable(type, mediaType)
            && MediaType.APPLICATION_FORM_URLENCODED_TYPE.equals(mediaType);
    }

    @Nullable
    @Override
    public MultivaluedMap<String, String> read(@NonNull Argument<MultivaluedMap<String, String>> type,
                                               @Nullable MediaType mediaType,
                                               @NonNull Headers httpHeaders,
                                               @NonNull InputStream inputStream) throws CodecException {
        try {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                // The stream is always decoded as UTF-8 here; the declared charset, defaulting to
                // UTF-8, is only passed to the decoder.
                Map<String, Object> decoded = formUrlEncodedDecoder.decode(IOUtils.readText(reader), mediaType.getCharset().orElse(StandardCharsets.UTF_8));
                MultivaluedHashMap<String, String> map = new MultivaluedHashMap<String, String>();
                // Null values become null entries. A repeated key's values are each appended to
                // the key's list; any other value is stored through toString().
                decoded.forEach((key, value) -> {
                    if (value instanceof List<?> values) {
                        // For example, if the decoder yields the list ["1", "2"] for key a, the
                        // map ends up with a mapped to ["1", "2"].
                        values.forEach(v -> map.add(key, v.toString()));
                    } else {
                        map.add(key, value == null ? null : value.toString());
                    }
                });
                return map;
            }
        } catch (IOException e) {
            // Failures while reading the stream or closing the reader surface as JaxRsIOException
            // with the cause kept.
            throw new JaxRsIOException("Failed to read to a string", e);
        }
    }
}
