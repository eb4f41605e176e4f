/*
 * Decodes a form-urlencoded string into a map of parameters through Micronaut's query-string
 * decoder.
 */
package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.core.annotation.Internal;
import io.micronaut.http.form.FormUrlEncodedDecoder;
import io.micronaut.http.uri.QueryStringDecoder;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Decodes a form-urlencoded body as Micronaut's own decoder does with its default settings.
 */
@Internal
final class DefaultFormUrlEncodedDecoder implements FormUrlEncodedDecoder {
    /**
     * The largest number of parameters the decoder is asked to parse.
     */
    private static final int MAX_PARAMETERS = 1024;

    @Override
    public Map<String, Object> decode(String formUrlEncodedString, Charset charset) {
        // The parsed parameters are passed through flatten to build the returned map.
        return flatten(new QueryStringDecoder(formUrlEncodedString, charset, false, MAX_PARAMETERS, false).parameters());
    }
}
