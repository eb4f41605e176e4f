package io.micronaut.jaxrs.runtime.ext.bind;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.bind.ArgumentBinder;
import io.micronaut.core.bind.TypeArgumentBinder;
import io.micronaut.core.bind.annotation.AnnotatedArgumentBinder;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.http.annotation.CookieValue;
import io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder;
import io.micronaut.http.bind.binders.RequestArgumentBinder;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.core.Cookie;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $CookieRequestArgumentBinder$Definition extends AbstractInitializableBeanDefinitionAndReference<CookieRequestArgumentBinder> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()),Map.of("jakarta.inject.Scope", Map.of()),Map.of("jakarta.inject.Scope", Map.of()),Map.of("io.micronaut.core.annotation.Indexes", Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Indexed", Map.of("value", $micronaut_load_class_value_0()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton", Map.of()),Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),false,false);

  private static final Throwable $FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  private static Class[] $INDEXES;

  private static Set<Class> $EXPOSED_TYPES;

  static {
    Throwable failure = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    // A class that cannot be loaded is recorded as the definition's failure instead of aborting class init
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(CookieRequestArgumentBinder.class,"<init>",null,null);
      $TYPE_ARGUMENTS = Map.of("io.micronaut.core.bind.ArgumentBinder",
        new Argument[]{Argument.of(Cookie.class, "T"), Argument.of(HttpRequest.class, "S", (AnnotationMetadata) null, new Argument[]{Argument.ofTypeVariable(Object.class, "B")})},
        "io.micronaut.core.bind.TypeArgumentBinder",
        new Argument[]{Argument.of(Cookie.class, "T"), Argument.of(HttpRequest.class, "S", (AnnotationMetadata) null, new Argument[]{Argument.ofTypeVariable(Object.class, "B")})},
        "io.micronaut.core.bind.annotation.AnnotatedArgumentBinder",
        new Argument[]{Argument.of(CookieValue.class, "A"), Argument.of(Cookie.class, "T"), Argument.of(HttpRequest.class, "S", (AnnotationMetadata) null, new Argument[]{Argument.ofTypeVariable(Object.class, "B")})},
        "io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder",
        new Argument[]{Argument.of(CookieValue.class, "A"), Argument.of(Cookie.class, "T")},
        "io.micronaut.http.bind.binders.RequestArgumentBinder",
        new Argument[]{Argument.of(Cookie.class, "T")},
        "io.micronaut.http.bind.binders.TypedRequestArgumentBinder",
        new Argument[]{Argument.of(Cookie.class, "T")},
        "io.micronaut.jaxrs.runtime.ext.bind.CookieRequestArgumentBinder", new Argument[0]);
      $INDEXES = new Class[]{RequestArgumentBinder.class};
    } catch (Throwable e) {
      failure = e;
      $TYPE_ARGUMENTS = null;
      $INDEXES = new Class[0];
    }
    $FAILURE = failure;
    $CONSTRUCTOR = constructor;
    try {
      $EXPOSED_TYPES = Set.of(CookieRequestArgumentBinder.class, TypedRequestArgumentBinder.class, RequestArgumentBinder.class, ArgumentBinder.class, TypeArgumentBinder.class, AnnotatedRequestArgumentBinder.class, AnnotatedArgumentBinder.class);
    } catch (Throwable e) {
      $EXPOSED_TYPES = Set.of();
    }
  }

  public BeanDefinition load() {
    return new $CookieRequestArgumentBinder$Definition();
  }

  @Override
  public boolean isEnabled(BeanContext context) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
    return true;
  }

  public CookieRequestArgumentBinder instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new CookieRequestArgumentBinder();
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

  protected $CookieRequestArgumentBinder$Definition(Class beanType, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor,$ANNOTATION_METADATA,null,null,
      null,null,$TYPE_ARGUMENTS,
      $INFO,new Condition[0],new Condition[0],$FAILURE);
  }

  public $CookieRequestArgumentBinder$Definition() {
    this(CookieRequestArgumentBinder.class,$CONSTRUCTOR);
    }

  @Override
  public boolean isParallel() {
    return false;
  }

  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(RequestArgumentBinder.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.bind.binders.RequestArgumentBinder");
    }
  }
}
