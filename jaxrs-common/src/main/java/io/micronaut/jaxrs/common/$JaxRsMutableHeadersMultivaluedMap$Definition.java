package io.micronaut.jaxrs.common;

import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.core.type.MutableHeaders;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Class for bean definition {@link JaxRsMutableHeadersMultivaluedMap}.
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
@SuppressWarnings("all")
public class $JaxRsMutableHeadersMultivaluedMap$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsMutableHeadersMultivaluedMap> {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
        Map.of(
            "io.micronaut.core.annotation.Internal", Map.of(), 
            "jakarta.inject.Singleton", Map.of()
        ),
        Map.of(
            "jakarta.inject.Scope", Map.of()
        ),
        Map.of(
            "jakarta.inject.Scope", Map.of()
        ),
        Map.of(
            "io.micronaut.core.annotation.Internal", Map.of(), 
            "jakarta.inject.Singleton", Map.of()
        ),
        Map.of(
            "jakarta.inject.Scope", 
            List.of(
                "jakarta.inject.Singleton"
            )
        ),
        false, false
    );
    private static final java.lang.Throwable $FAILURE;
    private static final MethodOrFieldReference $CONSTRUCTOR;
    private static Map $TYPE_ARGUMENTS;
    static {
        Throwable t;
        MethodOrFieldReference cn;
        try {
            cn = new MethodReference(
                /* declaringType */
                JaxRsMutableHeadersMultivaluedMap.class,
                /* name */
                "<init>",
                /* arguments */
                new Argument[] {
                    Argument.of(MutableHeaders.class, "mutableHeaders")
                },
                null
            );
            $TYPE_ARGUMENTS = Map.of("io.micronaut.jaxrs.common.JaxRsHeadersMultivaluedMap",
                new Argument[] {
                },
                "io.micronaut.jaxrs.common.JaxRsMutableHeadersMultivaluedMap",
                new Argument[] {
                },
                "jakarta.ws.rs.core.MultivaluedMap",
                new Argument[] {
                    Argument.of(String.class, "K"), 
                    Argument.of(String.class, "V")
                },
                "java.util.AbstractMap",
                new Argument[] {
                    Argument.of(String.class, "K"), 
                    Argument.of(List.class, "V", (AnnotationMetadata) null,
                        Argument.of(String.class, "E")
                    )
                },
                "java.util.Map",
                new Argument[] {
                    Argument.of(String.class, "K"), 
                    Argument.of(List.class, "V", (AnnotationMetadata) null,
                        Argument.of(String.class, "E")
                    )
                }
            );
            t = null;
        } catch (Throwable e) {
            t = e;
            cn = null;
            $TYPE_ARGUMENTS = null;
        }
        $CONSTRUCTOR = cn;
        $FAILURE = t;
    }

    public BeanDefinition load() {
        return new $JaxRsMutableHeadersMultivaluedMap$Definition();
    }

    /**
     * Predicate that evaluates to true if the bean is enabled.
     *
     * @param beanContext The bean context
     * @return true if it is
     */
    @Override
    public boolean isEnabled(BeanContext beanContext) {
        return true;
    }

    /**
     * Predicate that evaluates to true if the bean is enabled.
     *
     * @param beanContext The bean context
     * @param resolutionContext The resolution context
     * @return true if it is
     */
    @Override
    public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
        return true;
    }

    /**
     * Construct a new instance.
     *
     * @param resolutionContext The resolution context
     * @param context The context
     * @return The built bean
     */
    public JaxRsMutableHeadersMultivaluedMap instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new JaxRsMutableHeadersMultivaluedMap(
            (MutableHeaders) super.getBeanForConstructorArgument(resolutionContext, context, 0, null)
        );
    }
    private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(
        // scope
        Optional.of("jakarta.inject.Singleton"),
        false,
        false,
        true,
        false,
        false,
        false,
        false,
        false
    );

    protected $JaxRsMutableHeadersMultivaluedMap$Definition(Class beanType,
            MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[ 0 ], new Condition[ 0 ], $FAILURE);
    }

    /**
     * Default constructor.
     */
    public $JaxRsMutableHeadersMultivaluedMap$Definition() {
        this(JaxRsMutableHeadersMultivaluedMap.class, $CONSTRUCTOR);
    }
}
