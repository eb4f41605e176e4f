/*
 * Stand-in for micronaut-servlet, which is not served for Micronaut 5: the servlet host's request, a Micronaut
 * request made from a servlet request that carries it and its response.
 */
package io.micronaut.servlet.http;

import io.micronaut.http.HttpMethod;
import io.micronaut.http.simple.SimpleHttpRequest;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Collections;

/**
 * A Micronaut request with the method, URI and headers of a servlet request, carrying it and its response.
 *
 * @param <B> The body type
 */
public class StandInServletHttpRequest<B> extends SimpleHttpRequest<B>
    implements ServletHttpRequest<HttpServletRequest, B>, ServletExchange<HttpServletRequest, HttpServletResponse> {
    private final HttpServletRequest request;
    private final HttpServletResponse response;

    public StandInServletHttpRequest(HttpServletRequest request, HttpServletResponse response) {
        super(HttpMethod.parse(request.getMethod()),
            request.getRequestURI() + (request.getQueryString() == null ? "" : "?" + request.getQueryString()), null);
        this.request = request;
        this.response = response;
        Collections.list(request.getHeaderNames()).forEach(name ->
            Collections.list(request.getHeaders(name)).forEach(value -> getHeaders().add(name, value)));
    }

    @Override
    public HttpServletRequest getNativeRequest() {
        return request;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ServletHttpRequest<HttpServletRequest, ? super Object> getRequest() {
        return (ServletHttpRequest<HttpServletRequest, ? super Object>) (ServletHttpRequest<HttpServletRequest, ?>) this;
    }

    @Override
    public ServletHttpResponse<HttpServletResponse, ? super Object> getResponse() {
        return () -> response;
    }
}
