package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.ApplicationContext;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfBeansCondition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.core.Application;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Support inner class definition for {@link io.micronaut.jaxrs.container.JaxRsRuntime}
 *
 */
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsRuntime$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsRuntime> {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Context",
            Map.of(), "io.micronaut.context.annotation.Requirements",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",
            Map.of("beans", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.core.annotation.Internal",
            Map.of()), Map.of("jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),
            Map.of("jakarta.inject.Scope", Map.of(), "jakarta.inject.Singleton", Map.of()),
            Map.of("io.micronaut.context.annotation.Context", Map.of(), "io.micronaut.context.annotation.Requirements",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",
            Map.of("beans", new AnnotationClassValue[]{$micronaut_load_class_value_0()}),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.core.annotation.Internal",
            Map.of()),
            Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton"), "jakarta.inject.Singleton",
            List.of("io.micronaut.context.annotation.Context")), false, false);

    private static Throwable $FAILURE;

    private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

    private static Set<Class> $EXPOSED_TYPES;

    private static final Condition[] $PRE_CONDITIONS;

    private static final Condition[] $POST_CONDITIONS;

    static {
        try {
            $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(JaxRsRuntime.class, "<init>",new Argument[]{Argument.of(ApplicationContext.class,"applicationContext"),Argument.of(Application.class,"application")},null);
        } catch(Throwable e) {
            $FAILURE = e;
        }
        $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);
        try {
            $EXPOSED_TYPES = Set.of(JaxRsRuntime.class);
        } catch(Throwable e) {
            $EXPOSED_TYPES = Set.of();
        }
        $PRE_CONDITIONS = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
        $POST_CONDITIONS = new Condition[]{new MatchesPresenceOfBeansCondition(new AnnotationClassValue[]{$micronaut_load_class_value_0()})};
    }

    @Override
    public BeanDefinition load() {
        return new $JaxRsRuntime$Definition();
    }

    @Override
    public boolean isContextScope() {
        return true;
    }

    @Override
    public JaxRsRuntime instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new JaxRsRuntime((ApplicationContext) context, (Application) super.getBeanForConstructorArgument(resolutionContext, context, 1, null));
    }

    @Override
    public Set getExposedTypes() {
        return $EXPOSED_TYPES;
    }

    @Override
    public boolean isCandidateBean(Argument beanType) {
        return beanType.getType().isAssignableFrom(JaxRsRuntime.class);
    }

    @Override
    public ReplacesDefinition getReplacesDefinition() {
        return null;
    }

    protected $JaxRsRuntime$Definition(Class arg1, AbstractInitializableBeanDefinition.MethodOrFieldReference arg2) {
        super(arg1, arg2, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, $PRE_CONDITIONS, $POST_CONDITIONS, $FAILURE);
    }

    public $JaxRsRuntime$Definition() {
        this(JaxRsRuntime.class, $CONSTRUCTOR);
    }

    @Override
    public boolean isParallel() {
        return false;
    }

    private static final AnnotationClassValue $micronaut_load_class_value_0() {
        try {
            return new AnnotationClassValue(Application.class);
        } catch (Throwable ignored) {
            return new AnnotationClassValue("jakarta.ws.rs.core.Application");
        }
    }
}
