/*
 * Stand-in sign-in: a plain authentication provider that knows the users of the application's configuration
 * (example.users.NAME.password and .roles). A real application signs users in against its own user store.
 */
package io.micronaut.jaxrs.example;

import io.micronaut.context.env.Environment;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.security.authentication.AuthenticationRequest;
import io.micronaut.security.authentication.AuthenticationResponse;
import io.micronaut.security.authentication.provider.HttpRequestAuthenticationProvider;

import jakarta.inject.Singleton;

import java.util.List;

/**
 * Authenticates the configured users with their configured roles.
 *
 * @param <B> The request body type
 */
@Singleton
public class ConfiguredUsersAuthenticationProvider<B> implements HttpRequestAuthenticationProvider<B> {
    private final Environment environment;

    public ConfiguredUsersAuthenticationProvider(Environment environment) {
        this.environment = environment;
    }

    @Override
    public AuthenticationResponse authenticate(HttpRequest<B> requestContext, AuthenticationRequest<String, String> authRequest) {
        String user = "example.users." + authRequest.getIdentity();
        boolean known = environment.getProperty(user + ".password", String.class)
            .filter(password -> password.equals(authRequest.getSecret()))
            .isPresent();
        return known
            ? AuthenticationResponse.success(authRequest.getIdentity(), environment.getProperty(user + ".roles", Argument.listOf(String.class)).orElse(List.of()))
            : AuthenticationResponse.failure();
    }
}
