package io.micronaut.jaxrs.container;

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
import io.micronaut.core.type.Argument;
import io.micronaut.http.body.MessageBodyReader;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsOverrideStringMessageBodyReader$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsOverrideStringMessageBodyReader> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
    /** 3 elements */
    Map.of("io.micronaut.context.annotation.Prototype", Map.of(),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.core.annotation.Order", Map.of("value", Integer.MIN_VALUE)),
    /** 2 elements */
    Map.of("io.micronaut.context.annotation.Bean", Map.of(), 
        "jakarta.inject.Scope", Map.of()),
    /** 2 elements */
    Map.of("io.micronaut.context.annotation.Bean", Map.of(), 
        "jakarta.inject.Scope", Map.of()),
    /** 4 elements */
    Map.of("io.micronaut.context.annotation.Prototype", Map.of(),
        "io.micronaut.core.annotation.Indexes", Map.of("value", new AnnotationValue[]{
             new AnnotationValue("io.micronaut.core.annotation.Indexed", Map.of("value", $micronaut_load_class_value_0()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
        "io.micronaut.core.annotation.Internal", Map.of(),
        "io.micronaut.core.annotation.Order", Map.of("value", Integer.MIN_VALUE)),
    /** 2 elements */
    Map.of("io.micronaut.context.annotation.Bean", List.of("io.micronaut.context.annotation.Prototype"), 
        "jakarta.inject.Scope", List.of("io.micronaut.context.annotation.Prototype")),
    false,
    false
    );

  private static final Throwable $FAILURE;

  private static final MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  private static final PrecalculatedInfo $INFO = new PrecalculatedInfo(
          Optional.of("io.micronaut.context.annotation.Prototype"),
          false,
          false,
          false,
          false,
          false,
          false,
          false,
          false);

  @Override
  public int getOrder() {
    return Integer.MIN_VALUE;
  }

  @Override
  public BeanDefinition load() {
    return new $JaxRsOverrideStringMessageBodyReader$Definition();
  }

  static {
    Throwable $preFailure;
    MethodOrFieldReference $preCtor;
    try{
      $preCtor = new MethodReference(JaxRsOverrideStringMessageBodyReader.class, "<init>", new Argument[]{Argument.of(JaxRsMessageBodyReaders.class,"readers", (AnnotationMetadata) null,new Argument[]{Argument.of(String.class,"T")})}, null);
      $TYPE_ARGUMENTS = Map.of("io.micronaut.http.body.MessageBodyReader",new Argument[]{Argument.of(String.class,"T")},"io.micronaut.jaxrs.container.JaxRsOverrideStringMessageBodyReader",new Argument[]{});
      $preFailure = null;
    } catch(Throwable e) {
      $preFailure = e;
      $TYPE_ARGUMENTS = null;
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
  public JaxRsOverrideStringMessageBodyReader instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new JaxRsOverrideStringMessageBodyReader((JaxRsMessageBodyReaders) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
  }

  @SuppressWarnings("ALL")
      protected $JaxRsOverrideStringMessageBodyReader$Definition(Class beanType,
      MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0], $FAILURE);
  }

  public $JaxRsOverrideStringMessageBodyReader$Definition() {
    this(JaxRsOverrideStringMessageBodyReader.class, $CONSTRUCTOR);
  }

  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(MessageBodyReader.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.body.MessageBodyReader");
    }
  }
}
