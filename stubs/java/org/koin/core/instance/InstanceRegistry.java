// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: the declared definitions and the
// singles created from them.
package org.koin.core.instance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.koin.Koin;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.definition.BeanDefinition;

public final class InstanceRegistry {
    private final List<BeanDefinition<?>> definitions = new ArrayList<>();
    private final Map<BeanDefinition<?>, Object> singles = new HashMap<>();
    private final Set<BeanDefinition<?>> inCreation = new HashSet<>();

    /** Adds a definition; one of the same name and class must allow overriding to replace it. */
    public synchronized void declare(BeanDefinition<?> definition) {
        for (BeanDefinition<?> existing : new ArrayList<>(definitions)) {
            if (existing.name.equals(definition.name) && existing.primaryType.equals(definition.primaryType)) {
                if (!definition.allowOverride) {
                    throw new IllegalStateException("Already existing definition " + existing + ", use override to replace it");
                }
                definitions.remove(existing);
                singles.remove(existing);
            }
        }
        definitions.add(definition);
        Koin.log("declare " + definition);
    }

    /** Returns the instance of the one definition that answers the request, creating it if needed. */
    public synchronized Object resolve(InstanceRequest request) {
        BeanDefinition<?> found = null;
        for (BeanDefinition<?> definition : definitions) {
            if (definition.matches(request.name, request.clazz) && (request.module == null || definition.isIn(request.module))) {
                if (found != null) {
                    throw new IllegalStateException("Multiple definitions found for " + request + ": " + found + ", " + definition);
                }
                found = definition;
            }
        }
        if (found == null) {
            // A missing definition throws IllegalStateException in this stub, unlike Koin 1.0,
            // which throws its own NoBeanDefFoundException, so code that catches that type will
            // not catch this one.
            throw new IllegalStateException("No definition found for " + request);
        }
        return create(found, request.parameters);
    }

    /** Creates the singles that are to be made when Koin starts. */
    public synchronized void createEagerInstances(Function0<ParameterList> parameters) {
        for (BeanDefinition<?> definition : new ArrayList<>(definitions)) {
            if (definition.isSingleton && definition.isEager) {
                create(definition, parameters);
            }
        }
    }

    private Object create(BeanDefinition<?> definition, Function0<ParameterList> parameters) {
        if (definition.isSingleton && singles.containsKey(definition)) {
            return singles.get(definition);
        }
        if (!inCreation.add(definition)) {
            throw new IllegalStateException("Cyclic dependency while creating " + definition);
        }
        try {
            Koin.log("create " + definition);
            Object instance = definition.definition.invoke(parameters.invoke());
            if (definition.isSingleton) {
                singles.put(definition, instance);
            }
            return instance;
        } finally {
            inCreation.remove(definition);
        }
    }
}
