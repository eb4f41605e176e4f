/*
 * Runs an embedded server with micronaut-security and calls a plain-text /whoami controller over
 * HTTP to see what the injected JAX-RS SecurityContext reports. Users checks basic-auth
 * credentials against a fixed table of roles. Impersonation, a request filter, may replace the
 * security context based on a header. The controller prints the principal name, role checks,
 * scheme and secure flag, so each test compares a single response string, and spec.name limits the
 * nested beans to this test.
 */
package io.micronaut.jaxrs.security;

import io.micronaut.context.annotation.Property;
import io.micronaut.context.annotation.Requires;
import io.micronaut.core.annotation.Nullable;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.MediaType;
import io.micronaut.http.annotation.Controller;
import io.micronaut.http.annotation.Get;
import io.micronaut.http.annotation.Produces;
import io.micronaut.http.client.HttpClient;
import io.micronaut.http.client.annotation.Client;
import io.micronaut.http.client.exceptions.HttpClientResponseException;
import io.micronaut.module.info.MicronautModuleInfo;
import io.micronaut.module.info.MicronautModuleInfoLoader;
import io.micronaut.security.annotation.Secured;
import io.micronaut.security.authentication.AuthenticationRequest;
import io.micronaut.security.authentication.AuthenticationResponse;
import io.micronaut.security.authentication.provider.HttpRequestAuthenticationProvider;
import io.micronaut.security.rules.SecurityRule;
import io.micronaut.test.extensions.junit5.annotation.MicronautTest;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.SecurityContext;

import java.security.Principal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@MicronautTest
@Property(name = "spec.name", value = "SecurityContextTest")
class SecurityContextTest {
    /**
     * The client targets the embedded server's root.
     */
    @Inject
    @Client("/")
    HttpClient client;

    /**
     * Error statuses come back as responses instead of exceptions, so tests can assert on the
     * status code.
     */
    HttpResponse<?> exchange(HttpRequest<?> request) {
        try {
            return client.toBlocking().exchange(request, String.class);
        } catch (HttpClientResponseException e) {
            return e.getResponse();
        }
    }

    /**
     * With no user, no Authorization header is sent. The result is the status code, a space and
     * the body, for example 200 bob admin=false user=true.
     */
    String whoami(@Nullable String user, @Nullable String password) {
        HttpRequest<?> request = HttpRequest.GET("/whoami");
        if (user != null) {
            request = HttpRequest.GET("/whoami").basicAuth(user, password);
        }
        HttpResponse<?> response = exchange(request);
        return response.code() + " " + response.getBody(String.class).orElse("");
    }

    @Test
    void theSecurityContextHasTheAuthenticatedUserAndItsRoles() {
        // alice holds ADMIN and USER and bob only USER, as the Users table lists.
        assertEquals("200 alice admin=true user=true", whoami("alice", "wonderland"));
        assertEquals("200 bob admin=false user=true", whoami("bob", "builder"));
        // Anonymous access is allowed, so an unauthenticated call still gets 200, with a null
        // principal and no roles.
        assertEquals("200 null admin=false user=false", whoami(null, null));
        // a wrong password authenticates no one
        assertEquals("200 null admin=false user=false", whoami("alice", "wrong"));
    }

    @Test
    void aSecurityContextThatAFilterSetIsTheOneBound() {
        HttpResponse<?> response = exchange(HttpRequest.GET("/whoami").basicAuth("bob", "builder").header("X-Impersonate", "carol"));
        // The filter's context replaces the one built from bob's authentication. The name is
        // carol, and ADMIN is true while USER is false because the filter grants only ADMIN.
        assertEquals("carol admin=true user=false", response.getBody(String.class).orElseThrow());
    }

    @Test
    void isSecureAndTheSchemeAnswerAsTheSimpleContext() {
        HttpResponse<?> response = exchange(HttpRequest.GET("/whoami/scheme").basicAuth("bob", "builder"));
        // Basic auth over plain HTTP gives the scheme BASIC and isSecure false.
        assertEquals("BASIC false", response.getBody(String.class).orElseThrow());
        // Without credentials the scheme is null.
        assertEquals("null false", exchange(HttpRequest.GET("/whoami/scheme")).getBody(String.class).orElseThrow());
    }

    @Test
    void theModuleIsListed() {
        List<String> ids = MicronautModuleInfoLoader.getAllModules().stream().map(MicronautModuleInfo::getId).toList();
        // The ids come from every module's info that MicronautModuleInfoLoader finds on the
        // classpath.
        assertTrue(ids.contains("io.micronaut.jaxrs:micronaut-jaxrs-server-security"), ids.toString());
    }

    /**
     * IS_ANONYMOUS lets unauthenticated requests reach the controller, so the security context
     * itself decides what is reported.
     */
    @Controller("/whoami")
    @Secured(SecurityRule.IS_ANONYMOUS)
    @Produces(MediaType.TEXT_PLAIN)
    @Requires(property = "spec.name", value = "SecurityContextTest")
    static class WhoAmI {
        @Get
        String whoami(@Context SecurityContext securityContext) {
            // getUserPrincipal is null for anonymous calls, so the name is guarded and printed as
            // null.
            String name = securityContext.getUserPrincipal() == null ? null : securityContext.getUserPrincipal().getName();
            return name + " admin=" + securityContext.isUserInRole("ADMIN") + " user=" + securityContext.isUserInRole("USER");
        }

        @Get("/scheme")
        String scheme(@Context SecurityContext securityContext) {
            // Prints the scheme and the secure flag, separated by a space.
            return securityContext.getAuthenticationScheme() + " " + securityContext.isSecure();
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "SecurityContextTest")
    static class Impersonation implements ContainerRequestFilter {
        @Override
        public void filter(ContainerRequestContext requestContext) {
            // Without the header the filter leaves the security context unchanged.
            String user = requestContext.getHeaderString("X-Impersonate");
            if (user != null) {
                requestContext.setSecurityContext(new SecurityContext() {
                    @Override
                    public Principal getUserPrincipal() {
                        return () -> user;
                    }

                    @Override
                    public boolean isUserInRole(String role) {
                        // Any role other than ADMIN is denied, whatever roles the authenticated
                        // user had.
                        return role.equals("ADMIN");
                    }

                    @Override
                    public boolean isSecure() {
                        return false;
                    }

                    @Override
                    public String getAuthenticationScheme() {
                        return "X-Impersonate";
                    }
                });
            }
        }
    }

    @Singleton
    @Requires(property = "spec.name", value = "SecurityContextTest")
    static class Users<B> implements HttpRequestAuthenticationProvider<B> {
        /**
         * Keys are the identity and the secret joined by a colon.
         */
        private static final Map<String, List<String>> ROLES = Map.of("alice:wonderland", List.of("ADMIN", "USER"), "bob:builder", List.of("USER"));

        @Override
        public AuthenticationResponse authenticate(@Nullable HttpRequest<B> requestContext, AuthenticationRequest<String, String> authRequest) {
            // A wrong password builds a key that is not in the table, so roles is null and
            // authentication fails.
            List<String> roles = ROLES.get(authRequest.getIdentity() + ":" + authRequest.getSecret());
            return roles == null ? AuthenticationResponse.failure() : AuthenticationResponse.success(authRequest.getIdentity(), roles);
        }
    }
}
