/*
 * Stand-in for micronaut-servlet, which is not served for Micronaut 5: only what the servlet part calls.
 */
package io.micronaut.servlet.http;

import io.micronaut.http.HttpRequest;

/**
 * A Micronaut request that a servlet container serves.
 *
 * @param <N> The native request type
 * @param <B> The body type
 */
public interface ServletHttpRequest<N, B> extends HttpRequest<B> {

    /**
     * @return The servlet request behind this request
     */
    N getNativeRequest();
}
