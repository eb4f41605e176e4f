/*
 * Registers the micronaut-jaxrs-server-security module with Micronaut's module-info mechanism by
 * passing a fixed id, name, description, version and Maven coordinates to the superclass
 * constructor.
 */
package io.micronaut.jaxrs.info;

import io.micronaut.module.info.AbstractMicronautModuleInfo;
import io.micronaut.module.info.MavenCoordinates;

import java.util.Set;

/**
 * Module Informations for {@code micronaut-jaxrs-server-security}.
 *
 */
public class MicronautJaxrsServerSecurityModuleInfo extends AbstractMicronautModuleInfo {

    /**
     * Constructor.
     */
    public MicronautJaxrsServerSecurityModuleInfo() {
        // The version string appears both alone and inside the Maven coordinates, so change both
        // together; micronaut-jaxrs-common is passed where the superclass takes its next argument,
        // and the last argument is an empty set.
        super(
            "io.micronaut.jaxrs:micronaut-jaxrs-server-security",
            "micronaut-jaxrs-server-security",
            "JAX-RS Support for Micronaut",
            "5.0.0-M1",
            new MavenCoordinates("io.micronaut.jaxrs", "micronaut-jaxrs-server-security", "5.0.0-M1"),
            "io.micronaut.jaxrs:micronaut-jaxrs-common",
            Set.of()
        );
    }
}
