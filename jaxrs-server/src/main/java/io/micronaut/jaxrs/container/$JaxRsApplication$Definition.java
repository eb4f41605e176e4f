package io.micronaut.jaxrs.container;

import io.micronaut.context.AbstractInitializableBeanDefinition;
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
import io.micronaut.inject.ReplacesDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import jakarta.ws.rs.core.Application;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@Generated(service = "io.micronaut.inject.BeanDefinitionReference")
public class $JaxRsApplication$Definition
	extends AbstractInitializableBeanDefinitionAndReference<JaxRsApplication> {
	public static final AnnotationMetadata $ANNOTATION_METADATA =

		new DefaultAnnotationMetadata(Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.annotation.Order", Map.of("value", Integer.valueOf(Integer.MAX_VALUE)), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.core.annotation.Internal", Map.of(), "io.micronaut.core.annotation.Order", Map.of("value", Integer.valueOf(Integer.MAX_VALUE)), "jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false);

	;

	private static final Throwable $FAILURE;

	private static AbstractInitializableBeanDefinition.MethodOrFieldReference $CONSTRUCTOR;

	private static final AbstractInitializableBeanDefinition.PrecalculatedInfo $INFO;

	private static Set<Class> $EXPOSED_TYPES;

	public int getOrder() {
		return Integer.MAX_VALUE;
	}

	public BeanDefinition load() {
		return new $JaxRsApplication$Definition();
	}

	public boolean isEnabled(BeanContext context) {
		return true;
	}

	public boolean isEnabled(BeanContext context, BeanResolutionContext resolutionContext) {
		return true;
	}

	public JaxRsApplication instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
		return new JaxRsApplication();
	}

	public Set getExposedTypes() {
		return $EXPOSED_TYPES;
	}

	public boolean isCandidateBean(Argument beanType) {
		return beanType.getType().isAssignableFrom(JaxRsApplication.class);
	}

	public ReplacesDefinition getReplacesDefinition() {
		return null;
	}

	protected $JaxRsApplication$Definition(
		Class beanType,
		AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
		super(
			beanType,
			constructor,
			$ANNOTATION_METADATA,
			null,
			null,
			null,
			null,
			null,
			$INFO,
			new Condition[0],
			new Condition[0],
			$FAILURE);
	}

	public $JaxRsApplication$Definition() {
		this(JaxRsApplication.class, $CONSTRUCTOR);
	}

	public boolean isParallel() {
		return false;
	}

	static {
		Throwable failure;
		try {
			$CONSTRUCTOR =
				new AbstractInitializableBeanDefinition.MethodReference(JaxRsApplication.class, "<init>", null, null);
			failure = null;
		} catch (Throwable e) {
			failure = e;
			$CONSTRUCTOR = null;
		}
		$FAILURE = failure;
		;
		$INFO =
			new AbstractInitializableBeanDefinition.PrecalculatedInfo(
				Optional.of("jakarta.inject.Singleton"),
				false,
				false,
				true,
				false,
				false,
				false,
				false,
				false);
		try {
			$EXPOSED_TYPES = Set.of(JaxRsApplication.class, Application.class);
		} catch (Throwable e) {
			$EXPOSED_TYPES = Set.of();
		}
	}
}
