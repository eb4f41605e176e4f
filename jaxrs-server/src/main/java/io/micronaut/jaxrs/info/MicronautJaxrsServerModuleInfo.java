/*
 * Supplies descriptive metadata for the JAX-RS server module by passing fixed identifiers, a
 * version and Maven coordinates to the shared module-info base class.
 */
package io.micronaut.jaxrs.info;

import io.micronaut.module.info.AbstractMicronautModuleInfo;
import io.micronaut.module.info.MavenCoordinates;

import java.util.Set;

public class MicronautJaxrsServerModuleInfo extends AbstractMicronautModuleInfo {
  public MicronautJaxrsServerModuleInfo() {
    // The version string appears both here and inside the Maven coordinates, so both must be
    // updated together.
    super("io.micronaut.jaxrs:micronaut-jaxrs-server", "micronaut-jaxrs-server", "JAX-RS Support for Micronaut", "5.1.0", new MavenCoordinates("io.micronaut.jaxrs", "micronaut-jaxrs-server", "5.1.0"), "io.micronaut.jaxrs:micronaut-jaxrs-common", Set.of());
  }
}
