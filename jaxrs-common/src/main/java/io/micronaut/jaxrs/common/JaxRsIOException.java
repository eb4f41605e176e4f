/*
 * Wraps an IOException as a CodecException, keeping the IOException as the cause.
 */
package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.http.codec.CodecException;

import java.io.IOException;

/**
 * A {@link CodecException} that wraps an {@link IOException}.
 */
@Internal
public final class JaxRsIOException extends CodecException {
    public JaxRsIOException(String message, IOException cause) {
        super(message, cause);
    }

    public JaxRsIOException(IOException cause) {
        // Copies the cause's message, which can be null, as this exception's message.
        this(cause.getMessage(), cause);
    }
}
