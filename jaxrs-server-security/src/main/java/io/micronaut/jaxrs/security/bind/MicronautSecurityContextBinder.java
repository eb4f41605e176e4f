package io.micronaut.jaxrs.security.bind;

import io.micronaut.context.annotation.Replaces;
import io.micronaut.http.HttpRequest;
import io.micronaut.jaxrs.runtime.ext.bind.SimpleSecurityContextBinder;
import io.micronaut.jaxrs.runtime.ext.bind.SimpleSecurityContextImpl;
import io.micronaut.security.authentication.Authentication;

import jakarta.inject.Singleton;
import jakarta.ws.rs.core.SecurityContext;

import java.security.Principal;

/**
 * Binds the JAX-RS {@link SecurityContext} that a request filter set, else one whose principal is the
 * {@link Authentication} of micronaut-security, and whose roles are its roles.
 */
@Replaces(SimpleSecurityContextBinder.class)
@Singleton
public class MicronautSecurityContextBinder extends SimpleSecurityContextBinder {

    @Override
    protected SecurityContext securityContext(HttpRequest<?> source) {
        return new SimpleSecurityContextImpl(source) {
            @Override
            public Principal getUserPrincipal() {
                return source.getUserPrincipal(Authentication.class).orElse(null);
            }

            @Override
            public boolean isUserInRole(String role) {
                return source.getUserPrincipal(Authentication.class)
                    .map(authentication -> authentication.getRoles().contains(role))
                    .orElse(false);
            }
        };
    }
}
