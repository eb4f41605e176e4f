package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanRegistration;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.EntryPoint;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.annotation.RequestFilter;
import io.micronaut.http.annotation.ResponseFilter;
import io.micronaut.http.annotation.ServerFilter;
import io.micronaut.http.server.annotation.PreMatching;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ExecutableMethodsDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.jaxrs.common.NameBindingPredicate;

import jakarta.inject.Singleton;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.container.ContainerResponseFilter;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link JaxRsFilters}.
 */
@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $JaxRsFilters$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsFilters> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.http.annotation.ServerFilter",Map.of("value",new String[]{"/**"}),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.Bean",Map.of(),"io.micronaut.context.annotation.DefaultScope",Map.of("value",$micronaut_load_class_value_0())),Map.of("io.micronaut.context.annotation.Bean",Map.of(),"io.micronaut.context.annotation.DefaultScope",Map.of("value",$micronaut_load_class_value_0())),Map.of("io.micronaut.core.annotation.Internal", Map.of(),"io.micronaut.http.annotation.ServerFilter",Map.of("value",new String[]{"/**"}),"jakarta.inject.Singleton",Map.of()),Map.of("io.micronaut.context.annotation.Bean",List.of("io.micronaut.http.annotation.ServerFilter"),"io.micronaut.context.annotation.DefaultScope",List.of("io.micronaut.http.annotation.ServerFilter")),false,false);

  private static Throwable $FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static $JaxRsFilters$Definition$Exec $EXEC;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.empty(),false,false,true,false,false,false,false,false);

  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(JaxRsFilters.class, "<init>", new io.micronaut.core.type.Argument[]{Argument.of(ApplicationProvider.class,"applicationProvider"),Argument.of(List.class,"requestFilters", (AnnotationMetadata) null,new io.micronaut.core.type.Argument[]{Argument.of(BeanRegistration.class,"E", (AnnotationMetadata) null,new io.micronaut.core.type.Argument[]{Argument.of(ContainerRequestFilter.class,"T")})}),Argument.of(List.class,"containerResponseFilters", (AnnotationMetadata) null,new io.micronaut.core.type.Argument[]{Argument.of(BeanRegistration.class,"E", (AnnotationMetadata) null,new io.micronaut.core.type.Argument[]{Argument.of(ContainerResponseFilter.class,"T")})}),Argument.of(NameBindingPredicate.class,"nameBindingPredicate")},null);
      $EXEC = new $JaxRsFilters$Definition$Exec();
    }
    catch(Throwable e) {
      $FAILURE = e;
      $EXEC = null;
    }
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_1(), Map.of("appendContextPath",true,"methods",new String[0],"patternStyle","ANT","patterns",new String[0],"value",new String[0]));
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_2(), Map.of("methods",new String[0],"patternStyle","ANT","patterns",new String[0],"value",new String[0]));
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_3());
    DefaultAnnotationMetadata.registerAnnotationType($micronaut_load_class_value_4());
    DefaultAnnotationMetadata.registerAnnotationDefaults($micronaut_load_class_value_5(), Map.of("methods",new String[0],"patternStyle","ANT","patterns",new String[0],"value",new String[0]));
  }

  public $JaxRsFilters$Definition() {
    this(JaxRsFilters.class, $CONSTRUCTOR);
  }

  public BeanDefinition load() {
    return new $JaxRsFilters$Definition();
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
  public JaxRsFilters instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    AbstractInitializableBeanDefinition.MethodReference constructorDef = (AbstractInitializableBeanDefinition.MethodReference) $CONSTRUCTOR;
    return new JaxRsFilters((ApplicationProvider)
              super.getBeanForConstructorArgument(resolutionContext, context, 0, null),
              (List)
              super.getBeanRegistrationsForConstructorArgument(resolutionContext, context, 1, constructorDef.arguments[1].getTypeParameters()[0].getTypeParameters()[0], null),
              (List)
              super.getBeanRegistrationsForConstructorArgument(resolutionContext, context, 2, constructorDef.arguments[2].getTypeParameters()[0].getTypeParameters()[0], null),
              (NameBindingPredicate)
              super.getBeanForConstructorArgument(resolutionContext, context, 3, null)
    );
  }

  protected $JaxRsFilters$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor,$ANNOTATION_METADATA,null,null,null,(ExecutableMethodsDefinition)(Object)$EXEC,null,$INFO,new Condition[0], new Condition[0],$FAILURE);
  }

  private static final AnnotationClassValue $micronaut_load_class_value_0() {
    try {
      return new AnnotationClassValue(Singleton.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("jakarta.inject.Singleton");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_1() {
    try {
      return new AnnotationClassValue(ServerFilter.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.ServerFilter");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_2() {
    try {
      return new AnnotationClassValue(ResponseFilter.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.ResponseFilter");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_3() {
    try {
      return new AnnotationClassValue(PreMatching.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.server.annotation.PreMatching");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_4() {
    try {
      return new AnnotationClassValue(EntryPoint.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.core.annotation.EntryPoint");
    }
  }

  private static final AnnotationClassValue $micronaut_load_class_value_5() {
    try {
      return new AnnotationClassValue(RequestFilter.class);
    } catch(Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.annotation.RequestFilter");
    }
  }
}
