package com.e1c.chassis.app.config.spring.api;

import com.e1c.annotations.Nonnull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Contains a set of mapped configuration properties. Configuration mappers
 * return instances of this class as their mapping result.
 *
 * <p>Mapped configuration has a name assigned which serves more like
 * a human-readable reference to the set of properties that are put together.
 * The properties are stored in a map keyed by property names, defined
 * by strings.
 *
 * @see IConfigurationMapper
 * @see IConfigurationReader
 */
public final class MappedConfiguration {

    private final String name;
    private final Map<String, Object> properties;

    /**
     * Creates mapped configuration entry.
     *
     * @param name A human-readable name that represents mapped configuration.
     *             May not be null or empty.
     * @param properties Set of properties, keyed by property name/key.
     *                   The map is copied.
     *                   May not be null and cannot contain null keys.
     * @return Mapped configuration with an unmodifiable copy of the properties.
     * @throws IllegalArgumentException If the name is null or empty, or the properties
     * are null or contain a null key.
     */
    @Nonnull
    public static MappedConfiguration create(String name, Map<String, Object> properties) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("name must not be null.");
        }
        if (properties == null) {
            throw new IllegalArgumentException("properties must not be null.");
        }

        // The copy is checked instead of the argument because a HashMap accepts null keys and null
        // queries. Some maps, such as those from Map.of, throw NullPointerException on
        // contains(null). Copying first also stops later changes to the caller's map from showing
        // here.
        Map<String, Object> propertiesCopy = new HashMap<>(properties);
        if (propertiesCopy.keySet().contains(null)) {
            throw new IllegalArgumentException("properties must not contain null keys.");
        }

        // Callers only ever reach this unmodifiable view of a private copy, so the properties are
        // fixed after creation. Null values are still allowed.
        return new MappedConfiguration(name, Collections.unmodifiableMap(propertiesCopy));
    }

    /**
     * Private so every instance goes through the checks in create.
     */
    private MappedConfiguration(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Returns human-readable name of this mapped configuration.
     * @return Human-readable name of this mapped configuration.
     * Result is not empty.
     */
    @Nonnull
    public String getName() {
        return name;
    }

    /**
     * Returns a set of properties, keyed by property names. Keys are never null.
     *
     * @return Unmodifiable Spring properties, keyed by property name.
     * Not null, but may be empty.
     */
    @Nonnull
    public Map<String, Object> getProperties() {
        return properties;
    }
}
