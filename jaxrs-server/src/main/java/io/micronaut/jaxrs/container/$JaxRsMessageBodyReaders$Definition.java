package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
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
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.jaxrs.common.JaxRsMessageBodyHandlerRegistry;
import io.micronaut.jaxrs.common.NameBindingPredicate;

import jakarta.ws.rs.ext.ReaderInterceptor;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
* Definition for JaxRsMessageBodyReaders.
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
public class $JaxRsMessageBodyReaders$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsMessageBodyReaders<Object>> {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
            Map.of(
                "io.micronaut.core.annotation.Order",Map.of("value",Integer.MIN_VALUE),
                "jakarta.inject.Singleton",Map.of()
            ),
            Map.of("jakarta.inject.Scope",Map.of()),
            Map.of("jakarta.inject.Scope",Map.of()),
            Map.of(
                "io.micronaut.core.annotation.Indexes",Map.of("value",new AnnotationValue[]{
                    new AnnotationValue(
                        "io.micronaut.core.annotation.Indexed",
                        Map.of("value",$micronaut_load_class_value_0())
                     , AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
                }),
                "io.micronaut.core.annotation.Order",Map.of("value",Integer.MIN_VALUE),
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


    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
            Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

    static {
        java.lang.Throwable throwable = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
        try {
            constructor=new AbstractInitializableBeanDefinition.MethodReference(
            JaxRsMessageBodyReaders.class,"<init>",new Argument[]{
                Argument.of(JaxRsMessageBodyHandlerRegistry.class,"registry"),
                Argument.of(List.class,"readerInterceptorsRegistrations", (AnnotationMetadata) null,new Argument[]{
                    Argument.of(BeanRegistration.class,"E", (AnnotationMetadata) null,new Argument[]{
                        Argument.of(ReaderInterceptor.class,"T")
                    })
                }),
                Argument.of(NameBindingPredicate.class,"nameBindingPredicate")
            },(AnnotationMetadata)null
            );
            $TYPE_ARGUMENTS = Map.of(
                "io.micronaut.http.body.MessageBodyReader",new Argument[]{
                    Argument.ofTypeVariable(Object.class,"T")
                },
                "io.micronaut.jaxrs.container.JaxRsMessageBodyReaders",new Argument[]{
                    Argument.ofTypeVariable(Object.class,"T")
                }
                );
        } catch (Throwable e) {
            throwable = e;
            $TYPE_ARGUMENTS = null;
        }

        $CONSTRUCTOR = constructor;
        $FAILURE = throwable;
    }

    @Override
    public int getOrder() {
        return Integer.MIN_VALUE;
    }

    @Override
    public BeanDefinition load() {
        return new $JaxRsMessageBodyReaders$Definition();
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
    public JaxRsMessageBodyReaders<Object> instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        AbstractInitializableBeanDefinition.MethodReference constructorDef = (AbstractInitializableBeanDefinition.MethodReference) $CONSTRUCTOR;
        return new JaxRsMessageBodyReaders<>(
            (JaxRsMessageBodyHandlerRegistry)super.getBeanForConstructorArgument(resolutionContext,context,0,null),
            (List)super.getBeanRegistrationsForConstructorArgument(resolutionContext,context,1,constructorDef.arguments[1].getTypeParameters()[0].getTypeParameters()[0],null),
            (NameBindingPredicate)super.getBeanForConstructorArgument(resolutionContext,context,2,null)
        );
    }

    protected $JaxRsMessageBodyReaders$Definition(Class beanType,
            AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType,
                constructor,
                $ANNOTATION_METADATA,
                null,
                null,
                null,
                null,
                $TYPE_ARGUMENTS,
                $INFO,
                new Condition[0],
                new Condition[0],
                $FAILURE);
    }

    public $JaxRsMessageBodyReaders$Definition() {
        this(JaxRsMessageBodyReaders.class,$CONSTRUCTOR);
    }

    private static final AnnotationClassValue $micronaut_load_class_value_0() {
        try {
            return new AnnotationClassValue(io.micronaut.http.body.MessageBodyReader.class);
        } catch (Throwable ignored) {
            return new AnnotationClassValue("io.micronaut.http.body.MessageBodyReader");
        }
    }
}
