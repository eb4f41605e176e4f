package io.micronaut.jaxrs.servlet;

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
import io.micronaut.http.HttpRequest;
import io.micronaut.http.bind.binders.RequestArgumentBinder;
import io.micronaut.http.bind.binders.TypedRequestArgumentBinder;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;
import io.micronaut.jaxrs.runtime.ext.bind.ContextAnnotationBinder;

import jakarta.ws.rs.core.Context;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

@Generated(
    service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $ServletContextAnnotationBinder$Definition extends AbstractInitializableBeanDefinitionAndReference<ServletContextAnnotationBinder<Object>> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
      Map.of("io.micronaut.context.annotation.Replaces", Map.of("bean", contextAnnotationBinderClassValue(), "value", contextAnnotationBinderClassValue()), "jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Scope", Map.of()),
      Map.of("jakarta.inject.Scope",Map.of()),
      Map.of("io.micronaut.context.annotation.Replaces", Map.of("bean", contextAnnotationBinderClassValue(), "value", contextAnnotationBinderClassValue()), "io.micronaut.core.annotation.Indexes", Map.of("value", new AnnotationValue[] {
              new AnnotationValue("io.micronaut.core.annotation.Indexed", Map.of("value", requestArgumentBinderClassValue()), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)
          }), "jakarta.inject.Singleton", Map.of()),
      Map.of("jakarta.inject.Scope",List.of("jakarta.inject.Singleton")),
      false, false);

  private static Throwable $FAILURE;

  private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

  private static Map $TYPE_ARGUMENTS;

  static {
    try {
      $CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(ServletContextAnnotationBinder.class, "<init>", new Argument[] {
          Argument.of(BeanContext.class, "beanContext"),
          Argument.of(Collection.class, "argumentBinders", (AnnotationMetadata) null, new Argument[] {
              Argument.of(TypedRequestArgumentBinder.class,"E", (AnnotationMetadata) null, new Argument[] {
                  Argument.ofTypeVariable(Object.class, "T")
              })
            })
      }, null);

      $TYPE_ARGUMENTS = Map.of("io.micronaut.core.bind.ArgumentBinder", new Argument[] {
        Argument.ofTypeVariable(Object.class, "T"),
        Argument.of(HttpRequest.class, "S", (AnnotationMetadata) null, new Argument[] {
          Argument.ofTypeVariable(Object.class, "B")
        })
      },
      "io.micronaut.core.bind.annotation.AnnotatedArgumentBinder", new Argument[] {
        Argument.of(Context.class, "A"),
        Argument.ofTypeVariable(Object.class, "T"),
        Argument.of(HttpRequest.class, "S", (AnnotationMetadata) null, new Argument[] {
          Argument.ofTypeVariable(Object.class, "B")
        })
      },
      "io.micronaut.http.bind.binders.AnnotatedRequestArgumentBinder", new Argument[] {
        Argument.of(Context.class, "A"),
        Argument.ofTypeVariable(Object.class, "T")
      },
      "io.micronaut.http.bind.binders.RequestArgumentBinder", new Argument[] {
        Argument.ofTypeVariable(Object.class, "T")
      },
      "io.micronaut.jaxrs.runtime.ext.bind.ContextAnnotationBinder", new Argument[] {
        Argument.ofTypeVariable(Object.class, "T")
      },
      "io.micronaut.jaxrs.servlet.ServletContextAnnotationBinder", new Argument[] {
        Argument.ofTypeVariable(Object.class, "T")
      });
    } catch (Throwable e) {
      $FAILURE = e;
      $TYPE_ARGUMENTS = null;
    }
  }

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  public $ServletContextAnnotationBinder$Definition() {
    this(ServletContextAnnotationBinder.class, $CONSTRUCTOR);
  }

  /**
  * @param beanType The bean type
  * @param constructor The constructor
  */
  protected $ServletContextAnnotationBinder$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
    super(beanType, constructor, $ANNOTATION_METADATA,  null, null, null, null, $TYPE_ARGUMENTS, $INFO, new Condition[0], new Condition[0] , $FAILURE);
  }

  @Override
  public BeanDefinition load() {
    return new $ServletContextAnnotationBinder$Definition();
  }

  @Override
  public boolean isEnabled(BeanContext beanContext) {
    return true;
  }

  @Override
  public boolean isEnabled(BeanContext beanContext, BeanResolutionContext resolutionContext) {
    return true;
  }

  @Override
  public ServletContextAnnotationBinder<Object> instantiate(BeanResolutionContext resolutionContext, BeanContext beanContext) {
    AbstractInitializableBeanDefinition.MethodReference constructor = (AbstractInitializableBeanDefinition.MethodReference) $CONSTRUCTOR;
    return new ServletContextAnnotationBinder<Object>(beanContext, (Collection) super.getBeansOfTypeForConstructorArgument(resolutionContext, beanContext, 1, constructor.arguments[1].getTypeParameters()[0],null));
  }

  private static final AnnotationClassValue contextAnnotationBinderClassValue() {
    try {
      return new AnnotationClassValue(ContextAnnotationBinder.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.jaxrs.runtime.ext.bind.ContextAnnotationBinder");
    }
  }

  private static final AnnotationClassValue requestArgumentBinderClassValue() {
    try {
      return new AnnotationClassValue(RequestArgumentBinder.class);
    } catch (Throwable e) {
      return new AnnotationClassValue("io.micronaut.http.bind.binders.RequestArgumentBinder");
    }
  }
}
