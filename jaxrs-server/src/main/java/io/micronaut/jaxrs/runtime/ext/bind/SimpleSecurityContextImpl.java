/*
 * Adapts a Micronaut HTTP request to the JAX-RS security context, reading the principal, transport
 * security and authentication scheme straight from the request on every call, with nothing cached.
 */
package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.http.HttpHeaders;
import io.micronaut.http.HttpRequest;

import jakarta.ws.rs.core.SecurityContext;

import java.security.Principal;
import java.util.Objects;

/**
 * Simple implementation of {@link SecurityContext} using the request principal.
 *
 */
public class SimpleSecurityContextImpl implements SecurityContext {

    private final HttpRequest<?> request;

    /**
     * Creates a security context for the given request.
     * @param request The request object
     */
    protected SimpleSecurityContextImpl(HttpRequest<?> request) {
        // Rejecting null here lets every accessor use the request without guarding.
        this.request = Objects.requireNonNull(request, "Request cannot be null");
    }

    @Override
    public Principal getUserPrincipal() {
        // An empty Optional becomes null, the JAX-RS signal for an unauthenticated caller.
        return request.getUserPrincipal().orElse(null);
    }

    @Override
    public boolean isUserInRole(String role) {
        return false;
    }

    @Override
    public boolean isSecure() {
        return request.isSecure();
    }

    @Override
    public String getAuthenticationScheme() {
        // The certificate is checked first, so a request with both a client certificate and a
        // Basic header reports CLIENT_CERT_AUTH.
        if (request.getCertificate().isPresent()) {
            return SecurityContext.CLIENT_CERT_AUTH;
        }
        String authorization = request.getHeaders().get(HttpHeaders.AUTHORIZATION);
        // The prefix match is case-sensitive, so "basic abc" or "Bearer xyz" falls through to
        // null, as does a missing header.
        if (authorization != null && authorization.startsWith("Basic")) {
            return SecurityContext.BASIC_AUTH;
        }
        return null;
    }
}
