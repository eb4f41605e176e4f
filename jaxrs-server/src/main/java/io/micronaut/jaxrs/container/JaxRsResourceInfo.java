/*
 * Reports which resource class and method matched the current HTTP request. setRequest caches the
 * route info from the request's route match, and both getters read that cached value, so they
 * return null until it is set or when no route matched.
 */
package io.micronaut.jaxrs.container;

import io.micronaut.core.annotation.Internal;
import io.micronaut.http.HttpRequest;
import io.micronaut.runtime.http.scope.RequestAware;
import io.micronaut.runtime.http.scope.RequestScope;
import io.micronaut.web.router.MethodBasedRouteInfo;
import io.micronaut.web.router.RouteAttributes;
import io.micronaut.web.router.RouteInfo;
import io.micronaut.web.router.RouteMatch;

import jakarta.ws.rs.container.ResourceInfo;

import java.lang.reflect.Method;

import org.jspecify.annotations.Nullable;

/**
 * The resource info class.
 */
@RequestScope
@Internal
public class JaxRsResourceInfo implements RequestAware, ResourceInfo {
    private RouteInfo<?> routeInfo;

    @Override
    public void setRequest(HttpRequest<?> request) {
        routeInfo = RouteAttributes.getRouteMatch(request)
                .map(RouteMatch::getRouteInfo)
                .orElse(null);
    }

    @Nullable
    @Override
    public Method getResourceMethod() {
        if (routeInfo instanceof MethodBasedRouteInfo<?, ?> methodBasedRouteInfo) {
            // Goes from the route's executable target to the underlying reflective Method; routes
            // that are not method-based yield null.
            return methodBasedRouteInfo.getTargetMethod().getTargetMethod();
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public Class<?> getResourceClass() {
        // Null when no route matched.
        return routeInfo == null ? null : routeInfo.getDeclaringType();
    }
}
