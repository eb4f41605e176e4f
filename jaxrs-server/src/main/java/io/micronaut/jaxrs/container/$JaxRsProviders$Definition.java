package io.micronaut.jaxrs.container;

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
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsProviders$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsProviders> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    /** 2 elements */
    Map.of("io.micronaut.core.annotation.Internal", Map.of(),
        "jakarta.inject.Singleton", Map.of()),
    /** 1 elements */
    Map.of("jakarta.inject.Scope", Map.of()),
    /** 1 elements */
    Map.of("jakarta.inject.Scope", Map.of()),
    /** 2 elements */
    Map.of("io.micronaut.core.annotation.Internal", Map.of(),
        "jakarta.inject.Singleton", Map.of()),
    /** 1 elements */
    Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
    false,
    false
    );

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(
          Optional.of("jakarta.inject.Singleton"),
          false,
          false,
          true,
          false,
          false,
          false,
          false,
          false);

  @Override
  public BeanDefinition load() {
    return new $JaxRsProviders$Definition();
  }

  static {
    Throwable $preFailure;
    MethodOrFieldReference $preCtor;
    try{
      $preCtor = new MethodReference(JaxRsProviders.class, "<init>", new Argument[]{Argument.of(BeanContext.class,"beanContext")}, null);
      $preFailure = null;
    } catch(Throwable e) {
      $preFailure = e;
      $preCtor = null;
    }
    $FAILURE = $preFailure;
    $CONSTRUCTOR = $preCtor;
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
  public JaxRsProviders instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsProviders(context);
  }

  @SuppressWarnings("ALL")
      protected $JaxRsProviders$Definition(Class beanType,
      MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $JaxRsProviders$Definition() {
    this(JaxRsProviders.class, $CONSTRUCTOR);
  }
}
