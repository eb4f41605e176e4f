package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpResponse;
import io.micronaut.http.exceptions.HttpStatusException;
import io.micronaut.http.server.exceptions.response.ErrorResponseProcessor;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ExecutableMethodsDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.ext.Providers;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
* Definition for JaxRsHttpStatusExceptionHandler.
*
*/
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "deprecation",
        "unused"
})
public class $JaxRsHttpStatusExceptionHandler$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsHttpStatusExceptionHandler> {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of(
                "io.micronaut.core.annotation.Internal",Map.of(),
                "io.micronaut.core.annotation.Order",Map.of("value",Integer.MIN_VALUE),
                "io.micronaut.http.annotation.Produces",Map.of(),
                "jakarta.inject.Singleton",Map.of()
            ),
            Map.of("jakarta.inject.Scope",Map.of()),
            Map.of("jakarta.inject.Scope",Map.of()),
            Map.of(
                "io.micronaut.core.annotation.Internal",Map.of(),
                "io.micronaut.core.annotation.Order",Map.of("value",Integer.MIN_VALUE),
                "io.micronaut.http.annotation.Produces",Map.of(),
                "jakarta.inject.Singleton",Map.of()
            ),
            Map.of(
                "jakarta.inject.Scope",List.of("jakarta.inject.Singleton")
            ),
            false,
            false
            );

    private static final java.lang.Throwable $FAILURE;

    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

    private static Map $TYPE_ARGUMENTS;

    private static  $JaxRsHttpStatusExceptionHandler$Definition$Exec $EXEC;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
            Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

    static {
        java.lang.Throwable throwable = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        try {
            constructor=new AbstractInitializableBeanDefinition.MethodReference(
            JaxRsHttpStatusExceptionHandler.class,"<init>",new Argument[]{
                Argument.of(ErrorResponseProcessor.class,"responseProcessor", (AnnotationMetadata) null,new Argument[]{
                    Argument.ofTypeVariable(Object.class,"T")
                }),
                Argument.of(Providers.class,"providers")
            },new DefaultAnnotationMetadata(
                Map.of("jakarta.inject.Inject",Map.of()),
                Map.of(),
                Map.of(),
                Map.of("jakarta.inject.Inject",Map.of()),
                Map.of(),
                false,
                false
            )
            );
            $TYPE_ARGUMENTS = Map.of(
                "io.micronaut.http.server.exceptions.ExceptionHandler",new Argument[]{
                    Argument.of(HttpStatusException.class,"T"),
                    Argument.of(HttpResponse.class,"R", (AnnotationMetadata) null,new Argument[]{
                        Argument.ofTypeVariable(Object.class,"B")
                    })
                },
                "io.micronaut.jaxrs.container.JaxRsHttpStatusExceptionHandler",new Argument[]{
                    
                }
                );
            $EXEC=new $JaxRsHttpStatusExceptionHandler$Definition$Exec();
        } catch (Throwable e) {
            throwable = e;
            $TYPE_ARGUMENTS = null;
            $EXEC=null;
        }

        $CONSTRUCTOR = constructor;
        $FAILURE = throwable;
        DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_0(), Map.of("single",Boolean.valueOf(false),"value",new String[]{
                "application/json"
            }));
    }

    @Override
    public int getOrder() {
        return Integer.MIN_VALUE;
    }

    @Override
    public BeanDefinition load() {
        return new $JaxRsHttpStatusExceptionHandler$Definition();
    }

    @Override
    public boolean isEnabled(BeanContext beanContext) {
        return true;
    }

    @Override
    public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
        return true;
    }

    @Override
    public JaxRsHttpStatusExceptionHandler instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new JaxRsHttpStatusExceptionHandler(
            (ErrorResponseProcessor)super.getBeanForConstructorArgument(resolutionContext,context,0,null),
            (Providers)super.getBeanForConstructorArgument(resolutionContext,context,1,null)
        );
    }

    protected $JaxRsHttpStatusExceptionHandler$Definition(Class beanType,
            AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType,
                constructor,
                $ANNOTATION_METADATA,
                null,
                null,
                null,
                (ExecutableMethodsDefinition)(Object)$EXEC,
                $TYPE_ARGUMENTS,
                $INFO,
                new Condition[0],
                new Condition[0],
                $FAILURE);
    }

    public $JaxRsHttpStatusExceptionHandler$Definition() {
        this(JaxRsHttpStatusExceptionHandler.class,$CONSTRUCTOR);
    }

    private static final AnnotationClassValue $micronaut_load_class_value_0() {
        try {
            return new AnnotationClassValue(io.micronaut.http.annotation.Produces.class);
        } catch (Throwable ignored) {
            return new AnnotationClassValue("io.micronaut.http.annotation.Produces");
        }
    }
}
