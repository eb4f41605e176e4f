/*
 * Stand-in for micronaut-servlet, which is not served for Micronaut 5: only what the servlet part calls.
 */
package io.micronaut.servlet.http;

/**
 * The response of a servlet exchange.
 *
 * @param <N> The native response type
 * @param <B> The body type
 */
public interface ServletHttpResponse<N, B> {

    /**
     * @return The servlet response behind this response
     */
    N getNativeResponse();
}
