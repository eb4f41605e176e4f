package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.annotation.Consumes;
import io.micronaut.http.body.MessageBodyReader;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.core.MultivaluedMap;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Builds instances of {@link JaxRsMultivaluedStringStringMapMessageBodyReader}.
 *
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsMultivaluedStringStringMapMessageBodyReader$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsMultivaluedStringStringMapMessageBodyReader> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      // Declared
      Map.of("io.micronaut.context.annotation.Prototype", Map.of(),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.annotation.Order", Map.of("value",Integer.MAX_VALUE),"io.micronaut.http.annotation.Consumes", Map.of("value",new String[]{"application/x-www-form-urlencoded"})),
      // Declared stereotypes
      Map.of("io.micronaut.context.annotation.Bean", Map.of(),"jakarta.inject.Scope", Map.of()),
      // All stereotypes
      Map.of("io.micronaut.context.annotation.Bean", Map.of(),"jakarta.inject.Scope", Map.of()),
      // All annotations
      Map.of("io.micronaut.context.annotation.Prototype", Map.of(),"io.micronaut.core.annotation.Indexes", Map.of("value",new AnnotationValue<?>[]{new AnnotationValue("io.micronaut.core.annotation.Indexed",Map.of("value",loadMessageBodyReaderClassValue()),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),"io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.core.annotation.Order", Map.of("value",Integer.MAX_VALUE),"io.micronaut.http.annotation.Consumes", Map.of("value",new String[]{"application/x-www-form-urlencoded"})),
      // Annotations by stereotype
      Map.of("io.micronaut.context.annotation.Bean", List.of("io.micronaut.context.annotation.Prototype"),"jakarta.inject.Scope", List.of("io.micronaut.context.annotation.Prototype")),
      false, false);

  private static Throwable FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

  private static Map typeArguments;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO;

  private static Class[] indexes;

  private static Set<Class> exposedTypes;

  static {
    try {
      CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(JaxRsMultivaluedStringStringMapMessageBodyReader.class, "<init>", null, null);
      typeArguments = Map.of("io.micronaut.http.body.MessageBodyReader", new Argument[]{Argument.of(MultivaluedMap.class,"T", (AnnotationMetadata) null,Argument.of(String.class,"K"),Argument.of(String.class,"V"))},"io.micronaut.jaxrs.common.body.standard.JaxRsMultivaluedStringStringMapMessageBodyReader", new Argument[]{});
      indexes = new Class[]{MessageBodyReader.class};
    } catch (Throwable e) {
      FAILURE = e;
      typeArguments = null;
      indexes = new Class[0];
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
      exposedTypes = Set.of(JaxRsMultivaluedStringStringMapMessageBodyReader.class,MessageBodyReader.class);
    } catch (Throwable e) {
      exposedTypes = Set.of();
    }
    DefaultAnnotationMetadata.registerAnnotationDefaults(loadConsumesClassValue(), Map.of("single",false,"value",new String[]{"application/json"}));
  }

  @Override
  public int getOrder() {
    return Integer.MAX_VALUE;
  }

  @Override
  public BeanDefinition load() {
    return new $JaxRsMultivaluedStringStringMapMessageBodyReader$Definition();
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
  public JaxRsMultivaluedStringStringMapMessageBodyReader instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsMultivaluedStringStringMapMessageBodyReader();
  }

  public Class[] getIndexes() {
    return indexes;
  }

  public Set getExposedTypes() {
    return exposedTypes;
  }

  @Override
  public ReplacesDefinition getReplacesDefinition() {
    return null;
  }

  protected $JaxRsMultivaluedStringStringMapMessageBodyReader$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, typeArguments, INFO, new Condition[0], new Condition[0], FAILURE);
  }

  public $JaxRsMultivaluedStringStringMapMessageBodyReader$Definition() {
    this(JaxRsMultivaluedStringStringMapMessageBodyReader.class, CONSTRUCTOR);
  }

  @Override
  public boolean isParallel() {
    return false;
  }

  private static final AnnotationClassValue loadMessageBodyReaderClassValue(
      ) {
    try {
      return new AnnotationClassValue(MessageBodyReader.class);
    } catch (Throwable ignored) {
      // unloadable in context
      return new AnnotationClassValue("io.micronaut.http.body.MessageBodyReader");
    }
  }

  private static final AnnotationClassValue loadConsumesClassValue(
      ) {
    try {
      return new AnnotationClassValue(Consumes.class);
    } catch (Throwable ignored) {
      // unloadable in context
      return new AnnotationClassValue("io.micronaut.http.annotation.Consumes");
    }
  }
}
