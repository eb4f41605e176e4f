package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractExecutableMethodsDefinition;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.reflect.ReflectionUtils;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.server.exceptions.NotAllowedException;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.lang.reflect.Method;
import java.util.Map;

/**
* Executable Method definition for JaxRsNotAllowedExceptionHandler.
*
*/
@Generated
class $JaxRsNotAllowedExceptionHandler$Definition$Exec extends AbstractExecutableMethodsDefinition {

    private static final AbstractExecutableMethodsDefinition.MethodReference $metadata$handle() {
        return new AbstractExecutableMethodsDefinition.MethodReference(
            JaxRsNotAllowedExceptionHandler.class,
            new AnnotationMetadataHierarchy(
                $JaxRsNotAllowedExceptionHandler$Definition.$ANNOTATION_METADATA,
                new DefaultAnnotationMetadata(
                    Map.of(),
                        Map.of(),
                        Map.of(),
                        Map.of("io.micronaut.context.annotation.Executable",Map.of()),
                        Map.of(),
                        false,
                        false
                    )
                ),
            "handle",
            Argument.of(HttpResponse.class,"io.micronaut.http.HttpResponse",null,new Argument[]{
                Argument.ofTypeVariable(Object.class,"B")
            }),
            new Argument[]{
                Argument.of(HttpRequest.class,"request", (io.micronaut.core.annotation.AnnotationMetadata) null,new Argument[]{
                    Argument.ofTypeVariable(Object.class,"B")
                }),
                Argument.of(NotAllowedException.class,"exception")
            },
            false,
            false
        );
    }

    public $JaxRsNotAllowedExceptionHandler$Definition$Exec() {
        super(new MethodReference[]{
            $metadata$handle()
        });
    }

    @Override
    protected Object dispatch(int index, Object target, Object[] arguments) {
        switch (index) {
            case 0:
                return ((JaxRsNotAllowedExceptionHandler) target).handle(
                    (HttpRequest)arguments[0],
                    (NotAllowedException)arguments[1]
                );
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }

    @Override
    protected Method getTargetMethodByIndex(int index) {
        switch (index) {
            case 0:
                return ReflectionUtils.getRequiredMethod(JaxRsNotAllowedExceptionHandler.class, "handle", HttpRequest.class, NotAllowedException.class);
            default:
                throw unknownDispatchAtIndexException(index);
        }
    }
}
