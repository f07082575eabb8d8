package com.e1c.chassis.app.config.spring.api;

import java.util.Map;

/**
 * Assists configuration mappers by validating resulting configuration.
 *
 * <p>Configuration validators provide property messages in case of configuration errors.
 * Configuration mappers can indicate that properties are required, but cannot force users
 * by providing values for them.
 *
 * <p>Configuration validators are independent from configuration mappers.
 *
 * <p>A configuration validator can validate a group of configuration components, but one
 * component may be validated by several configuration validators. It is also possible
 * to have several implementations at the same time as long as they do not cause conflicts.
 * If two or more conflicting validators are registered, program behavior is undefined.
 * Each configuration mapper may or may not be accompanied by a configuration validator.
 *
 * @see IConfigurationMapper
 * @see SpringConfigurationException
 */
public interface IConfigurationValidator {

    /**
     * Validates configuration properties and returns validation errors or an empty map
     * if configuration is valid.
     *
     * <p>Configuration validators are expected to work with final configuration values,
     * after all configuration mappers have run.
     *
     * <p>Configuration validators are not expected to throw exceptions,
     * but rather return validation errors. Each error has property name and message
     * as key and value in a map entry.
     *
     * <p>If configuration is valid, then validators must return an empty map,
     * but must not return null.
     *
     * @param configuration Effective configuration.
     * @return A map containing property names as keys and error messages as values.
     * May return an empty map, but not null.
     * @see IEffectiveConfigurationReader
     */
    Map<String, String> validateConfiguration(IEffectiveConfigurationReader configuration);
}
