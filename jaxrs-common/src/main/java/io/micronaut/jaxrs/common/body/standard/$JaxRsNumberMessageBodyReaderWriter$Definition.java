package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ext.MessageBodyReader;
import jakarta.ws.rs.ext.MessageBodyWriter;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Builds instances of {@link JaxRsNumberMessageBodyReaderWriter}.
 *
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsNumberMessageBodyReaderWriter$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsNumberMessageBodyReaderWriter<Number>> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      // Declared
      Map.of("io.micronaut.context.annotation.Prototype", Map.of(),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.annotation.Order", Map.of("value",Integer.MAX_VALUE),"jakarta.ws.rs.Consumes", Map.of("value",new String[]{"text/plain"}),"jakarta.ws.rs.Produces", Map.of("value",new String[]{"text/plain"})),
      // Declared stereotypes
      Map.of("io.micronaut.context.annotation.Bean", Map.of(),"jakarta.inject.Scope", Map.of()),
      // All stereotypes
      Map.of("io.micronaut.context.annotation.Bean", Map.of(),"jakarta.inject.Scope", Map.of()),
      // All annotations
      Map.of("io.micronaut.context.annotation.Prototype", Map.of(),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.annotation.Order", Map.of("value",Integer.MAX_VALUE),"jakarta.ws.rs.Consumes", Map.of("value",new String[]{"text/plain"}),"jakarta.ws.rs.Produces", Map.of("value",new String[]{"text/plain"})),
      // Annotations by stereotype
      Map.of("io.micronaut.context.annotation.Bean", List.of("io.micronaut.context.annotation.Prototype"),"jakarta.inject.Scope", List.of("io.micronaut.context.annotation.Prototype")),
      false, false);

  private static Throwable FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

  private static Map typeArguments;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO;

  private static Set<Class> exposedTypes;

  static {
    try {
      CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(JaxRsNumberMessageBodyReaderWriter.class, "<init>", null, null);
      typeArguments = Map.of("io.micronaut.jaxrs.common.body.standard.JaxRsNumberMessageBodyReaderWriter", new Argument[]{Argument.ofTypeVariable(Number.class,"T")},"jakarta.ws.rs.ext.MessageBodyReader", new Argument[]{Argument.ofTypeVariable(Number.class,"T")},"jakarta.ws.rs.ext.MessageBodyWriter", new Argument[]{Argument.of(Number.class,"T")});
    } catch (Throwable e) {
      FAILURE = e;
      typeArguments = null;
    }
    INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
      Optional.of("io.micronaut.context.annotation.Prototype"),
      false,
      false,
      false,
      false,
      false,
      false,
      false,
      false
    );
    try {
      exposedTypes = Set.of(JaxRsNumberMessageBodyReaderWriter.class,MessageBodyReader.class,MessageBodyWriter.class);
    } catch (Throwable e) {
      exposedTypes = Set.of();
    }
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadProducesClassValue(), Map.of("value",new String[]{"*/*"}));
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadConsumesClassValue(), Map.of("value",new String[]{"*/*"}));
  }

  @Override
  public int getOrder() {
    return Integer.MAX_VALUE;
  }

  @Override
  public BeanDefinition load() {
    return new $JaxRsNumberMessageBodyReaderWriter$Definition();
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
  public JaxRsNumberMessageBodyReaderWriter<Number> instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsNumberMessageBodyReaderWriter();
  }

  public Set getExposedTypes() {
    return exposedTypes;
  }

  @Override
  public ReplacesDefinition getReplacesDefinition() {
    return null;
  }

  protected $JaxRsNumberMessageBodyReaderWriter$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, typeArguments, INFO, new Condition[0], new Condition[0], FAILURE);
  }

  public $JaxRsNumberMessageBodyReaderWriter$Definition() {
    this(JaxRsNumberMessageBodyReaderWriter.class, CONSTRUCTOR);
  }

  @Override
  public boolean isParallel() {
    return false;
  }

  private static final AnnotationClassValue loadProducesClassValue(
      ) {
    try {
      return new AnnotationClassValue(Produces.class);
    } catch (Throwable ignored) {
      // unloadable in context
      return new AnnotationClassValue("jakarta.ws.rs.Produces");
    }
  }

  private static final AnnotationClassValue loadConsumesClassValue(
      ) {
    try {
      return new AnnotationClassValue(Consumes.class);
    } catch (Throwable ignored) {
      // unloadable in context
      return new AnnotationClassValue("jakarta.ws.rs.Consumes");
    }
  }
}
