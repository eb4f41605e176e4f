package io.micronaut.jaxrs.example;

/**
 * What {@link GreetingResource} throws, and {@link GreetingExceptionMapper} maps.
 */
public class GreetingException extends RuntimeException {
    public GreetingException(String message) {
        super(message);
    }
}
