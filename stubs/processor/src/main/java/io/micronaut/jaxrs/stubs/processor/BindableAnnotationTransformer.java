/*
 * Stand-in for the compile-time mapping that is not part of this program: gives exactly the JAX-RS
 * parameter annotations @QueryParam and @Context the @Bindable stereotype, so that Micronaut hands their
 * arguments to the annotated binders (QueryParamArgumentBinder, ContextAnnotationBinder).
 */
package io.micronaut.jaxrs.stubs.processor;

import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.bind.annotation.Bindable;
import io.micronaut.inject.annotation.NamedAnnotationTransformer;
import io.micronaut.inject.visitor.VisitorContext;

import java.lang.annotation.Annotation;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Keeps the named annotation and adds the {@link Bindable} stereotype to it.
 */
public abstract class BindableAnnotationTransformer implements NamedAnnotationTransformer {
    private final String name;

    protected BindableAnnotationTransformer(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<AnnotationValue<?>> transform(AnnotationValue<Annotation> annotation, VisitorContext visitorContext) {
        return List.of(AnnotationValue.builder(annotation, RetentionPolicy.RUNTIME)
            .stereotype(AnnotationValue.builder(Bindable.class).build())
            .build());
    }

    /**
     * For {@code jakarta.ws.rs.QueryParam}.
     */
    public static final class QueryParam extends BindableAnnotationTransformer {
        public QueryParam() {
            super("jakarta.ws.rs.QueryParam");
        }
    }

    /**
     * For {@code jakarta.ws.rs.core.Context}.
     */
    public static final class Context extends BindableAnnotationTransformer {
        public Context() {
            super("jakarta.ws.rs.core.Context");
        }
    }
}
