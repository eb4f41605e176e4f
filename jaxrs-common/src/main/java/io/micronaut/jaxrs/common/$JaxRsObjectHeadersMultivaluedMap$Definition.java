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
import io.micronaut.core.type.Headers;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.core.MultivaluedMap;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Class file for {@link io.micronaut.jaxrs.common.JaxRsObjectHeadersMultivaluedMap}.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsObjectHeadersMultivaluedMap$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsObjectHeadersMultivaluedMap> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Internal",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Scope",Map.of()),Map.of("jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.core.annotation.Internal",Map.of(),"jakarta.inject.Singleton",Map.of()),Map.of("jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),false,false);

  private static Throwable $FAILURE;

  private static MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final PrecalculatedInfo $INFO;

  private static Set<Class> $EXPOSED_TYPES;

  static {
    try {
      $CONSTRUCTOR = new MethodReference(JaxRsObjectHeadersMultivaluedMap.class, "<init>", new Argument[]{Argument.of(Headers.class,"headers")}, null);
      $TYPE_ARGUMENTS = Map.of("io.micronaut.jaxrs.common.JaxRsObjectHeadersMultivaluedMap",new Argument[]{},"jakarta.ws.rs.core.MultivaluedMap",new Argument[]{Argument.of(String.class,"K"),Argument.of(Object.class,"V")},"java.util.AbstractMap",new Argument[]{Argument.of(String.class,"K"),Argument.of(List.class,"V", (AnnotationMetadata) null,new Argument[]{Argument.of(Object.class,"E")})},"java.util.Map",new Argument[]{Argument.of(String.class,"K"),Argument.of(List.class,"V", (AnnotationMetadata) null,new Argument[]{Argument.of(Object.class,"E")})});
    } catch (Throwable e) {
      $FAILURE = e;
      $TYPE_ARGUMENTS = null;
    }
    $INFO  = new PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false)
    ;
    try {
      $EXPOSED_TYPES = Set.of(JaxRsObjectHeadersMultivaluedMap.class,AbstractMap.class,Map.class,MultivaluedMap.class)
      ;
    } catch (Throwable e) {
      $EXPOSED_TYPES = Set.of()
      ;
    }
  }

  @Override
  public BeanDefinition load() {
    return new $JaxRsObjectHeadersMultivaluedMap$Definition();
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
  @SuppressWarnings("unchecked")
  public JaxRsObjectHeadersMultivaluedMap instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsObjectHeadersMultivaluedMap((Headers) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
  }

  @Override
  public Set getExposedTypes() {
    return $EXPOSED_TYPES
    ;
  }

  @Override
  public ReplacesDefinition getReplacesDefinition() {
    return null;
  }

  protected $JaxRsObjectHeadersMultivaluedMap$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $JaxRsObjectHeadersMultivaluedMap$Definition() {
    this(JaxRsObjectHeadersMultivaluedMap.class, $CONSTRUCTOR
    );
  }

  public boolean isParallel() {
    return false;
  }
}
