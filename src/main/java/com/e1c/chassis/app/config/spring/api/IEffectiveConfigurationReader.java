package com.e1c.chassis.app.config.spring.api;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

import java.util.Map;

/**
 * Reads final values of configuration properties and serves them to {@link IConfigurationValidator}.
 *
 * <p>Validators should catch exceptions thrown by methods of this class and indicate each thrown
 * exception as validation error, rather than throw it.
 *
 * @see IConfigurationValidator
 * @see IConfigurationReader
 */
public interface IEffectiveConfigurationReader {

    /**
     * Answers whether property with specified key exists in the configuration.
     * @param key Property key/name. May not be null.
     * @return True if the property exists. False otherwise.
     */
    boolean containsProperty(String key);

    /**
     * Returns property value or null if property does not exist.
     * @param key Property key/name. May not be null.
     * @return Property value or null if property does not exist.
     */
    @Nullable
    String getProperty(String key);

    /**
     * Returns property value converted to the specified target type.
     *
     * @param key Property key/name. May not be null.
     * @param targetType Expected target type of the property.
     *                   May not be null.
     * @return Property value or null if property does not exist.
     */
    @Nullable
    <T> T getProperty(String key, Class<T> targetType);

    /**
     * Answers whether there are properties with specified prefix.
     * @param prefix Properties key prefix.
     * @return True if at least one property exists with specified prefix. False otherwise.
     */
    boolean containsPropertiesWithPrefix(String prefix);

    /**
     * Returns all properties with specified prefix.
     * @param prefix Properties key prefix.
     * @return Map of properties and their values.
     * May not return null.
     */
    @Nonnull
    Map<String, String> getPropertiesWithPrefix(String prefix);
}
