/*
 * Writes a multivalued map of strings as a form-urlencoded body for Micronaut's body-writer API.
 * Every value becomes its own key=value pair, and the pairs are joined with '&' in the map's entry
 * order. The Content-Type header is set only when it is not already present.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.annotation.Prototype;
import io.micronaut.core.annotation.Internal;
import io.micronaut.core.annotation.Order;
import io.micronaut.core.order.Ordered;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.MutableHeaders;
import io.micronaut.http.HttpHeaders;
import io.micronaut.http.MediaType;
import io.micronaut.http.body.MessageBodyWriter;
import io.micronaut.http.codec.CodecException;
import io.micronaut.jaxrs.common.JaxRsIOException;

import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * A writer of multi valued maps as form-urlencoded bodies.
 *
 * @see JaxRsMultivaluedStringStringMapMessageBodyReader
 */
@Order(Ordered.LOWEST_PRECEDENCE)
@Produces(MediaType.APPLICATION_FORM_URLENCODED)
@Internal
@Prototype
public final class JaxRsMultivaluedMapMessageBodyWriter implements MessageBodyWriter<MultivaluedMap<String, String>> {

    @Override
    public boolean isWriteable(@NonNull Argument<MultivaluedMap<String, String>> type, @Nullable MediaType mediaType) {
        // Micronaut offers this writer for every media type: only form-urlencoded is written
        return MediaType.APPLICATION_FORM_URLENCODED_TYPE.equals(mediaType);
    }

    /**
     * The body is built in memory as one string, then encoded with the same charset that
     * URLEncoder used.
     */
    @Override
    public void writeTo(@NonNull Argument<MultivaluedMap<String, String>> type,
                        @NonNull MediaType mediaType,
                        MultivaluedMap<String, String> object,
                        @NonNull MutableHeaders outgoingHeaders,
                        @NonNull OutputStream outputStream) throws CodecException {
        // A media type with no charset parameter falls back to UTF-8.
        Charset charset = mediaType.getCharset().orElse(StandardCharsets.UTF_8);
        // One key=value pair per value, keys and values encoded in the media type's charset
        String body = object.entrySet().stream()
            .flatMap(entry -> entry.getValue().stream()
                .map(value -> URLEncoder.encode(entry.getKey(), charset) + "=" + URLEncoder.encode(value, charset)))
            .collect(Collectors.joining("&"));
        // An explicit Content-Type that was set earlier is kept, and mediaType fills the header in
        // only when none is there.
        outgoingHeaders.setIfMissing(HttpHeaders.CONTENT_TYPE, mediaType.toString());
        try {
            outputStream.write(body.getBytes(charset));
        } catch (IOException e) {
            // The checked IOException is wrapped so that it can leave a method that declares only
            // CodecException.
            throw new JaxRsIOException("Failed to write the form", e);
        }
    }
}
