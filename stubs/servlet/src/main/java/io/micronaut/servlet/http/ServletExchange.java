/*
 * Stand-in for micronaut-servlet, which is not served for Micronaut 5: only what the servlet part calls.
 */
package io.micronaut.servlet.http;

/**
 * A request and its response, as a servlet container serves them.
 *
 * @param <Q> The native request type
 * @param <S> The native response type
 */
public interface ServletExchange<Q, S> {

    /**
     * @return The request
     */
    ServletHttpRequest<Q, ? super Object> getRequest();

    /**
     * @return The response
     */
    ServletHttpResponse<S, ? super Object> getResponse();
}
