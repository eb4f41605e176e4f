package io.micronaut.jaxrs.container;

import io.micronaut.aop.InterceptedProxy;
import io.micronaut.aop.Interceptor;
import io.micronaut.aop.InterceptorRegistry;
import io.micronaut.aop.chain.InterceptorChain;
import io.micronaut.aop.chain.MethodInterceptorChain;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanLocator;
import io.micronaut.context.BeanRegistration;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.Qualifier;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.http.HttpRequest;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.ExecutableMethod;

import java.lang.reflect.Method;
import java.util.List;

@Generated
class $JaxRsResourceInfo$Definition$Intercepted extends JaxRsResourceInfo implements InterceptedProxy {

    private final Interceptor[][] $interceptors;
    private final ExecutableMethod[] $proxyMethods;
    private final BeanDefinition $proxyBeanDefinition;
    private Qualifier $beanQualifier;
    private BeanResolutionContext $beanResolutionContext;
    private final BeanLocator $beanLocator;

    @Override
    public void setRequest(HttpRequest<?> isMicronautRequest) {
        new MethodInterceptorChain(
                (Interceptor[]) this.$interceptors[0],
                this.interceptedTarget(),
                $proxyMethods[0],
                new Object[]{isMicronautRequest}).proceed();
    }

    @Override
    public Method getResourceMethod() {
        return (Method) new MethodInterceptorChain(
                (Interceptor[]) this.$interceptors[1],
                this.interceptedTarget(),
                $proxyMethods[1]).proceed();
    }

    @Override
    public Class<Object> getResourceClass() {
        return (Class) new MethodInterceptorChain(
                (Interceptor[]) this.$interceptors[2],
                this.interceptedTarget(),
                $proxyMethods[2]).proceed();
    }

    public void $withBeanQualifier(Qualifier qualifier) {
        this.$beanQualifier = qualifier;
    }

    public Object interceptedTarget() {
        return ((DefaultBeanContext)$beanLocator).getProxyTargetBean($beanResolutionContext, $proxyBeanDefinition, Argument.of(JaxRsResourceInfo.class, $JaxRsResourceInfo$Definition$Intercepted$Definition.$ANNOTATION_METADATA), $beanQualifier);
    }

    /**
     * @param $beanResolutionContext The bean resolution context
     * @param $beanContext The context
     * @param $beanQualifier The qualifier
     * @param interceptorChainEntries The chain entries
     * @param interceptorRegistry The registry
     */
    $JaxRsResourceInfo$Definition$Intercepted(BeanResolutionContext $beanResolutionContext, BeanContext $beanContext,
                                 Qualifier $beanQualifier, List<BeanRegistration<Interceptor>> interceptorChainEntries,
                                 InterceptorRegistry interceptorRegistry) {
        this.$proxyBeanDefinition = $beanContext.getProxyTargetBeanDefinition(Argument.of(JaxRsResourceInfo.class, $JaxRsResourceInfo$Definition$Intercepted$Definition.$ANNOTATION_METADATA), $beanQualifier);
        this.$beanQualifier = $beanQualifier;
        this.$beanLocator = $beanContext;
        this.$beanResolutionContext = $beanResolutionContext.copy(); // Copy the resolution context
        this.$proxyMethods = new ExecutableMethod[] { $proxyBeanDefinition.getRequiredMethod("setRequest", HttpRequest.class), $proxyBeanDefinition.getRequiredMethod("getResourceMethod"), $proxyBeanDefinition.getRequiredMethod("getResourceClass")
         };
        this.$interceptors = new Interceptor[][] { InterceptorChain.resolveAroundInterceptors(interceptorRegistry, $proxyMethods[0], (List) interceptorChainEntries), InterceptorChain.resolveAroundInterceptors(interceptorRegistry, $proxyMethods[1], (List) interceptorChainEntries), InterceptorChain.resolveAroundInterceptors(interceptorRegistry, $proxyMethods[2], (List) interceptorChainEntries)
         };
    }
}
