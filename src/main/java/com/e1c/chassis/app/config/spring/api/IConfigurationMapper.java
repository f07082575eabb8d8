package com.e1c.chassis.app.config.spring.api;

import com.e1c.annotations.Nonnull;

import java.util.List;

/**
 * Maps property values from {@link IConfigurationReader} to Spring properties.
 *
 * <p>Configuration mappers are components that write Spring properties. They are used
 * by auto-configuration mechanism to bridge configuration property settings with
 * Spring Boot components. For example, in order to set "spring.datasource.url" property,
 * one can create an instance of this interface and return {@link MappedConfiguration}
 * that can be filled using values from property reader.
 *
 * <p>Mappers are applied sequentially; if some property already has a value set by a previous
 * mapper, then new value will be handled according to property additivity strategy,
 * see {@link #additivity()}.
 *
 * <p>It is illegal for different mappers to produce different values for the same property.
 * The results are non-deterministic and defined by additivity strategy. However, it is possible
 * for two different mappers to set values for the same properties.
 *
 * @see IPropertyAdditivityStrategy
 */
public interface IConfigurationMapper {

    /**
     * Reads configuration properties and returns a list of mapped configurations.
     *
     * @param reader Property reader that provides access to configuration values.
     * @return A list of entries for Spring properties. May be empty, but not null.
     * @see IConfigurationReader
     * @see MappedConfiguration
     */
    @Nonnull
    List<MappedConfiguration> map(IConfigurationReader reader);

    /**
     * Returns additivity strategy for this configuration mapper. Additivity strategies
     * determine how property values interact if this mapper produces some value
     * for a property that was set by a previous mapper.
     *
     * <p>The default implementation of this method returns
     * {@link DefaultPropertyAdditivityStrategies#SINGLE_VALUE_OVERRIDABLE}.
     *
     * @return Additivity strategy. May not return null.
     * @see DefaultPropertyAdditivityStrategies
     * @see IPropertyAdditivityStrategy
     */
    @Nonnull
    default IPropertyAdditivityStrategy additivity() {
        // Mappers that do not override this get single-value semantics with the lowest merge
        // priority: a second non-null value for the same property throws.
        return DefaultPropertyAdditivityStrategies.SINGLE_VALUE_OVERRIDABLE;
    }
}
