package io.micronaut.jaxrs.common;

import io.micronaut.core.annotation.Internal;
import io.micronaut.core.order.Ordered;
import io.micronaut.core.type.Argument;
import io.micronaut.http.body.MessageBodyReader;

/**
 * {@link MessageBodyReader} definition for reader obtained from JAX-RS.
 *
 * @param type          Type for reader
 * @param messageBodyReader       Reader
 * @param priority     Priority for reader
 */
@Internal
public record JaxRsMessageBodyReaderDefinition(Argument<?> type, MessageBodyReader<?> messageBodyReader, int priority) implements Ordered {

    @Override
    public int getOrder() {
        return priority;
    }
}
