package io.micronaut.jaxrs.example;

import io.micronaut.runtime.Micronaut;

/**
 * Starts the example on Micronaut's Netty server; the port is Micronaut's {@code micronaut.server.port}.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        Micronaut.run(Main.class, args);
    }
}
