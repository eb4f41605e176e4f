package io.micronaut.jaxrs.container;

import io.micronaut.context.BeanContext;
import io.micronaut.context.annotation.Value;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationMetadataProvider;
import io.micronaut.core.annotation.Internal;

import jakarta.inject.Singleton;
import jakarta.ws.rs.ApplicationPath;
import jakarta.ws.rs.core.Application;

import org.jspecify.annotations.Nullable;

/**
 * Provides the active JAX-RS {@link Application} (a user's before the built-in empty one), its annotations
 * and its path after the server's context path.
 */
@Internal
@Singleton
public final class ApplicationProvider implements AnnotationMetadataProvider {
    private final BeanContext beanContext;
    private final @Nullable String contextPath;

    ApplicationProvider(BeanContext beanContext, @Value("${micronaut.server.context-path}") @Nullable String contextPath) {
        this.beanContext = beanContext;
        this.contextPath = contextPath;
    }

    /**
     * @return The application
     */
    public Application getApplication() {
        return beanContext.getBean(Application.class);
    }

    @Override
    public AnnotationMetadata getAnnotationMetadata() {
        return beanContext.getBeanDefinition(Application.class).getAnnotationMetadata();
    }

    /**
     * @return The server's context path followed by the {@link ApplicationPath}, as {@code /a/b}, or empty for neither
     */
    public String getApplicationPath() {
        return normalize(contextPath) + normalize(getAnnotationMetadata().stringValue(ApplicationPath.class).orElse(null));
    }

    private static String normalize(@Nullable String path) {
        // "api", "/api/" and "/api/*" all stand for "/api"
        String trimmed = path == null ? "" : path.replaceAll("^/+|/*\\*?$", "");
        return trimmed.isEmpty() ? "" : "/" + trimmed;
    }
}
