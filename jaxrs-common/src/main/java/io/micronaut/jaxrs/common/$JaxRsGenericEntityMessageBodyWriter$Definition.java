package io.micronaut.jaxrs.common;

import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanRegistration;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.body.MessageBodyHandlerRegistry;
import io.micronaut.http.body.MessageBodyWriter;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.core.GenericEntity;
import jakarta.ws.rs.ext.WriterInterceptor;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Class for bean definition {@link JaxRsGenericEntityMessageBodyWriter}.
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
@SuppressWarnings("all")
public class $JaxRsGenericEntityMessageBodyWriter$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsGenericEntityMessageBodyWriter<Object>> {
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
            "io.micronaut.core.annotation.Indexes", Map.of(
                "value",
                new AnnotationValue[] {
                    new AnnotationValue(
                        "io.micronaut.core.annotation.Indexed",
                        Map.of(
                            "value", messageBodyWriterClassValue()
                        ),
                        AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER
                    )
                }
            ), 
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
                JaxRsGenericEntityMessageBodyWriter.class,
                /* name */
                "<init>",
                /* arguments */
                new Argument[] {
                    Argument.of(JaxRsMessageBodyHandlerRegistry.class, "jaxRsMessageBodyHandlerRegistry"), 
                    Argument.of(MessageBodyHandlerRegistry.class, "registry"), 
                    Argument.of(List.class, "writerInterceptorsRegistrations", (AnnotationMetadata) null,
                        Argument.of(BeanRegistration.class, "E", (AnnotationMetadata) null,
                            Argument.of(WriterInterceptor.class, "T")
                        )
                    ), 
                    Argument.of(NameBindingPredicate.class, "nameBindingPredicate")
                },
                null
            );
            $TYPE_ARGUMENTS = Map.of("io.micronaut.http.body.MessageBodyWriter",
                new Argument[] {
                    Argument.of(GenericEntity.class, "T", (AnnotationMetadata) null,
                        Argument.ofTypeVariable(Object.class, "T")
                    )
                },
                "io.micronaut.jaxrs.common.JaxRsGenericEntityMessageBodyWriter",
                new Argument[] {
                    Argument.ofTypeVariable(Object.class, "T")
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
        return new $JaxRsGenericEntityMessageBodyWriter$Definition();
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
    public JaxRsGenericEntityMessageBodyWriter<Object> instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        MethodReference constructorDef = (MethodReference) $CONSTRUCTOR;
        return new JaxRsGenericEntityMessageBodyWriter<>(
            (JaxRsMessageBodyHandlerRegistry) super.getBeanForConstructorArgument(resolutionContext, context, 0, null),
            (MessageBodyHandlerRegistry) super.getBeanForConstructorArgument(resolutionContext, context, 1, null),
            (List) super.getBeanRegistrationsForConstructorArgument(resolutionContext, context, 2, constructorDef.arguments[2].getTypeParameters()[0].getTypeParameters()[0], null),
            (NameBindingPredicate) super.getBeanForConstructorArgument(resolutionContext, context, 3, null)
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

    protected $JaxRsGenericEntityMessageBodyWriter$Definition(Class beanType,
            MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[ 0 ], new Condition[ 0 ], $FAILURE);
    }

    /**
     * Default constructor.
     */
    public $JaxRsGenericEntityMessageBodyWriter$Definition() {
        this(JaxRsGenericEntityMessageBodyWriter.class, $CONSTRUCTOR);
    }

    private static final AnnotationClassValue messageBodyWriterClassValue() {
        try {
            return new AnnotationClassValue(MessageBodyWriter.class);
        } catch (Throwable e) {
            return new AnnotationClassValue("io.micronaut.http.body.MessageBodyWriter");
        }
    }
}
