package com.e1c.chassis.app.config.spring.api;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

/**
 * Reads configuration properties and serves them to {@link IConfigurationMapper}.
 *
 * <p>Typically, instances of this interface are created internally and provided
 * as argument for {@link IConfigurationMapper#map(IConfigurationReader)}.
 * Configuration mappers can then read configuration properties using this reader.
 *
 * <p>The methods of this interface throw {@link SpringConfigurationException}
 * if any error condition happen during property reading or conversion. Typical error
 * conditions are:
 * <ul>
 *     <li>Property is required but not set.</li>
 *     <li>Some mapper attempts to read a property as value of a different type
 *     than its actual value.</li>
 *     <li>Some mapper attempts to read one property many times with different types,
 *     for example, first time as string and second time as long.</li>
 * </ul>
 *
 * @see IConfigurationMapper
 * @see IEffectiveConfigurationReader
 */
public interface IConfigurationReader {

    /**
     * Gets a property of {@link String} type. If property is not set,
     * then null is returned. No exception is thrown in this case.
     *
     * @param key Property name.
     * @return Property value, or null if this property is not set.
     * @throws SpringConfigurationException If some error condition prevents
     * reading the property. For example, the property may have a value of
     * different type.
     */
    @Nullable
    String read(String key);

    /**
     * Gets a property of specified type.
     *
     * @param key Property name.
     * @param clazz Expected property type. May not be null.
     * @param required Pass true if this property is required,
     *                 or false if this property is not required but can be read safely.
     *                 If property is required, but not set, then appropriate exception is thrown.
     * @return Property value of the requested type.
     * <p>May not be null.
     * @throws SpringConfigurationException If some error condition happens. Typical error conditions are:
     * <ul>
     *     <li>Property is not set but is required.</li>
     *     <li>Requested type is unsupported.</li>
     *     <li>Property is of different type.</li>
     *     <li>Property is of the same type, but cannot be converted to the requested type,
     *     for example, trying to read non-integer number as integer.</li>
     * </ul>
     */
    @Nonnull
    <T> T read(String key, Class<T> clazz, boolean required);
}
