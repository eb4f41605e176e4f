package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.bind.ArgumentBinder;
import io.micronaut.core.bind.annotation.AbstractArgumentBinder;
import io.micronaut.core.bind.annotation.AnnotatedArgumentBinder;
import io.micronaut.core.convert.ConversionService;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder;
import io.micronaut.http.bind.binders.RequestArgumentBinder;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ext.ParamConverterProvider;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Support inner class definition for {@link io.micronaut.jaxrs.container.QueryParamArgumentBinder}
 *
 */
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $QueryParamArgumentBinder$Definition extends AbstractInitializableBeanDefinitionAndReference<QueryParamArgumentBinder<Object>> {
    public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Prototype",
            Map.of()), Map.of("io.micronaut.context.annotation.Bean", Map.of(), "jakarta.inject.Scope", Map.of()),
            Map.of("io.micronaut.context.annotation.Bean", Map.of(), "jakarta.inject.Scope", Map.of()),
            Map.of("io.micronaut.context.annotation.Prototype", Map.of(), "io.micronaut.core.annotation.Indexes",
            Map.of("value",
            new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Indexed",
            Map.of("value", $micronaut_load_class_value_0()),
            AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})),
            Map.of("io.micronaut.context.annotation.Bean", List.of("io.micronaut.context.annotation.Prototype"),
            "jakarta.inject.Scope", List.of("io.micronaut.context.annotation.Prototype")), false, false);

    private static Throwable $FAILURE;

    private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

    private static Map $TYPE_ARGUMENTS;

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

    private static Class[] $INDEXES;

    private static Set<Class> $EXPOSED_TYPES;

    static {
        try {
            $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(QueryParamArgumentBinder.class, "<init>",new Argument[]{Argument.of(ConversionService.class,"conversionService"),Argument.of(List.class,"paramConverterProviders", (AnnotationMetadata) null,new Argument[]{Argument.of(ParamConverterProvider.class,"E")})},null);
            $TYPE_ARGUMENTS = Map.of("io.micronaut.core.bind.ArgumentBinder", new Argument[]{Argument.ofTypeVariable(Object.class,"T"),Argument.of(HttpRequest.class,"S", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")})}, "io.micronaut.core.bind.annotation.AbstractArgumentBinder", new Argument[]{Argument.ofTypeVariable(Object.class,"T")}, "io.micronaut.core.bind.annotation.AnnotatedArgumentBinder", new Argument[]{Argument.of(QueryParam.class,"A"),Argument.ofTypeVariable(Object.class,"T"),Argument.of(HttpRequest.class,"S", (AnnotationMetadata) null,new Argument[]{Argument.ofTypeVariable(Object.class,"B")})}, "io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder", new Argument[]{Argument.of(QueryParam.class,"A"),Argument.ofTypeVariable(Object.class,"T")}, "io.micronaut.http.bind.binders.RequestArgumentBinder", new Argument[]{Argument.ofTypeVariable(Object.class,"T")}, "io.micronaut.jaxrs.container.QueryParamArgumentBinder", new Argument[]{Argument.ofTypeVariable(Object.class,"T")});
            $INDEXES = new Class[]{RequestArgumentBinder.class};
        } catch(Throwable e) {
            $FAILURE = e;
            $TYPE_ARGUMENTS = null;
            $INDEXES = new Class[0];
        }
        $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("io.micronaut.context.annotation.Prototype"),false,false,false,false,false,false,false,false);
        try {
            $EXPOSED_TYPES = Set.of(QueryParamArgumentBinder.class, AbstractArgumentBinder.class, AnnotatedRequestArgumentBinder.class, RequestArgumentBinder.class, ArgumentBinder.class, AnnotatedArgumentBinder.class);
        } catch(Throwable e) {
            $EXPOSED_TYPES = Set.of();
        }
    }

    @Override
    public BeanDefinition load() {
        return new $QueryParamArgumentBinder$Definition();
    }

    @Override
    public boolean isEnabled(BeanContext context) {
        return true;
    }

    @Override
    public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
        return true;
    }

    @Override
    public QueryParamArgumentBinder<Object> instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        AbstractInitializableBeanDefinition.MethodReference constructorDef = (AbstractInitializableBeanDefinition.MethodReference) $CONSTRUCTOR;
        return new QueryParamArgumentBinder<>(context.getConversionService(), (List) super.getBeansOfTypeForConstructorArgument(resolutionContext, context, 1, constructorDef.arguments[1].getTypeParameters()[0], null));
    }

    @Override
    public Class[] getIndexes() {
        return $INDEXES;
    }

    @Override
    public Set getExposedTypes() {
        return $EXPOSED_TYPES;
    }

    @Override
    public ReplacesDefinition getReplacesDefinition() {
        return null;
    }

    protected $QueryParamArgumentBinder$Definition(Class arg1, AbstractInitializableBeanDefinition.MethodOrFieldReference arg2) {
        super(arg1, arg2, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
    }

    public $QueryParamArgumentBinder$Definition() {
        this(QueryParamArgumentBinder.class, $CONSTRUCTOR);
    }

    @Override
    public boolean isParallel() {
        return false;
    }

    private static final AnnotationClassValue $micronaut_load_class_value_0() {
        try {
            return new AnnotationClassValue(RequestArgumentBinder.class);
        } catch (Throwable ignored) {
            return new AnnotationClassValue("io.micronaut.http.bind.binders.RequestArgumentBinder");
        }
    }
}
