package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Bean definition for {@link io.micronaut.jaxrs.container.JaxRsContextHttpHeaders}.
 */
@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $JaxRsContextHttpHeaders$Definition extends AbstractInitializableBeanDefinitionAndReference<JaxRsContextHttpHeaders> {
	/**
	 * The class annotation metadata.
	 */
	public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
		Map.of("io.micronaut.core.annotation.Internal", Map.of(), "jakarta.inject.Singleton",
			Map.of()), Map.of("jakarta.inject.Scope", Map.of()),
		Map.of("jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.core.annotation.Internal",
			Map.of(), "jakarta.inject.Singleton", Map.of()),
		Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),
		false, false);

	private static Throwable $FAILURE;
	private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

	private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(
		Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);

	static {
		try {
			// (Bean Definition metadata start)
			$CONSTRUCTOR = new AbstractInitializableBeanDefinition.MethodReference(
				io.micronaut.jaxrs.container.JaxRsContextHttpHeaders.class,
				"<init>", null,
				null
			);
		} catch (Throwable e) {
			$FAILURE = e;
		}
	}

	/**
 	 * Default constructor.
 	 */
	public $JaxRsContextHttpHeaders$Definition() {
		this(io.micronaut.jaxrs.container.JaxRsContextHttpHeaders.class, $CONSTRUCTOR);
	}

	public BeanDefinition load() {
		return new $JaxRsContextHttpHeaders$Definition();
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
	public JaxRsContextHttpHeaders instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
		return new io.micronaut.jaxrs.container.JaxRsContextHttpHeaders();
	}

	/**
	  * @param definition the definition
	  * @param constructor The constructor
 	  */
	protected $JaxRsContextHttpHeaders$Definition(Class definition, AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
		super(definition, constructor, $ANNOTATION_METADATA, null, null, null, null, null, $INFO, new Condition[0], new Condition[0], $FAILURE);
	}

}
