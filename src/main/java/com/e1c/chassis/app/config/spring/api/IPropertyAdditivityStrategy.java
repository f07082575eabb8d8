package com.e1c.chassis.app.config.spring.api;

import com.e1c.annotations.Nullable;

/**
 * Defines how property mapping works for properties with multiple values.
 *
 * @see IConfigurationMapper#additivity()
 */
public interface IPropertyAdditivityStrategy {

    /**
     * Priority value of the highest priority.
     */
    int HIGHEST_PRIORITY = 0;

    /**
     * Priority value of the lowest priority.
     */
    int LOWEST_PRIORITY = 1000;

    /**
     * Merges previously set property value with newly proposed value.
     *
     * @param propertyName Property key (name).
     * @param existingValue Old property value, or null if it is not set.
     * @param proposedValue Newly proposed value, or null if nothing is proposed.
     *                      The latter often happen for optional properties.
     * @return Merged property value. It is recommended to return one of supplied objects
     * to reduce temporary allocations.
     * @throws SpringConfigurationException If the values cannot be merged.
     *
     * @see DefaultPropertyAdditivityStrategies
     */
    @Nullable
    Object merge(String propertyName, @Nullable Object existingValue, @Nullable Object proposedValue);

    /**
     * Priority for modifying strategies (those that implement {@link #merge(String, Object, Object)} method).
     * This priority is important for issues with addition operations.
     * For example, if one strategy appends strings together, but another one replaces
     * a string with a different one, then the order of these operations matters.
     * <p>The priority can be any integer number between {@link #HIGHEST_PRIORITY}
     * and {@link #LOWEST_PRIORITY} values. The lower the priority value, the higher the priority.
     *
     * @return Priority for property merging operations.
     */
    int priority();
}
