package io.micronaut.jaxrs.common.body.standard;

import io.micronaut.context.AbstractInitializableBeanDefinition.MethodOrFieldReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.MethodReference;
import io.micronaut.context.AbstractInitializableBeanDefinition.PrecalculatedInfo;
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
 * Class file for {@link io.micronaut.jaxrs.common.body.standard.JaxRsBooleanMessageBodyReaderWriter}.
 */
@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsBooleanMessageBodyReaderWriter$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsBooleanMessageBodyReaderWriter> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Prototype",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.annotation.Order",Map.of("value",Integer.valueOf(Integer.MAX_VALUE)),"jakarta.ws.rs.Consumes",Map.of("value",new String[]{"text/plain"}),"jakarta.ws.rs.Produces",Map.of("value",new String[]{"text/plain"})),Map.of("io.micronaut.context.annotation.Bean",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.context.annotation.Bean",Map.of(),"jakarta.inject.Scope",Map.of()),Map.of("io.micronaut.context.annotation.Prototype",Map.of(),"io.micronaut.core.annotation.Internal",Map.of(),"io.micronaut.core.annotation.Order",Map.of("value",Integer.valueOf(Integer.MAX_VALUE)),"jakarta.ws.rs.Consumes",Map.of("value",new String[]{"text/plain"}),"jakarta.ws.rs.Produces",Map.of("value",new String[]{"text/plain"})),Map.of("io.micronaut.context.annotation.Bean",List.of("io.micronaut.context.annotation.Prototype"),"jakarta.inject.Scope",List.of("io.micronaut.context.annotation.Prototype")),false,false);

  private static Throwable $FAILURE;

  private static MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final PrecalculatedInfo $INFO;

  private static Set<Class> $EXPOSED_TYPES;

  static {
    try {
      $CONSTRUCTOR = new MethodReference(JaxRsBooleanMessageBodyReaderWriter.class, "<init>", null, null);
      $TYPE_ARGUMENTS = Map.of("io.micronaut.jaxrs.common.body.standard.JaxRsBooleanMessageBodyReaderWriter",new Argument[]{},"jakarta.ws.rs.ext.MessageBodyReader",new Argument[]{Argument.of(Boolean.class,"T")},"jakarta.ws.rs.ext.MessageBodyWriter",new Argument[]{Argument.of(Boolean.class,"T")});
    } catch (Throwable e) {
      $FAILURE = e;
      $TYPE_ARGUMENTS = null;
    }
    $INFO  = new PrecalculatedInfo(Optional.of("io.micronaut.context.annotation.Prototype"),false,false,false,false,false,false,false,false)
    ;
    try {
      $EXPOSED_TYPES = Set.of(JaxRsBooleanMessageBodyReaderWriter.class,MessageBodyReader.class,MessageBodyWriter.class)
      ;
    } catch (Throwable e) {
      $EXPOSED_TYPES = Set.of()
      ;
    }
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_0(), Map.of("value",new String[]{"*/*"}));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_1(), Map.of("value",new String[]{"*/*"}));
  }

  @Override
  public int getOrder() {
    return Integer.MAX_VALUE;
  }

  @Override
  public BeanDefinition load() {
    return new $JaxRsBooleanMessageBodyReaderWriter$Definition();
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
  public JaxRsBooleanMessageBodyReaderWriter instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsBooleanMessageBodyReaderWriter();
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

  protected $JaxRsBooleanMessageBodyReaderWriter$Definition(Class beanType, MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $JaxRsBooleanMessageBodyReaderWriter$Definition() {
    this(JaxRsBooleanMessageBodyReaderWriter.class, $CONSTRUCTOR
    );
  }

  public boolean isParallel() {
    return false;
  }

  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(Produces.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.ws.rs.Produces");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_1() {
    try {
      return new AnnotationClassValue(Consumes.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("jakarta.ws.rs.Consumes");
    }
  }
}
