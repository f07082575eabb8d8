/*
 * Checks that a mapper implementing only map gets SINGLE_VALUE_OVERRIDABLE as its additivity.
 */
package com.e1c.chassis.app.config.spring.api;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * Tests the default methods of {@link IConfigurationMapper}.
 */
class IConfigurationMapperTest {

    @Test
    void additivityDefaultsToSingleValueOverridable() {
        IConfigurationMapper mapper = reader -> List.of();
        // assertSame demands that very constant, not merely an equal strategy.
        assertSame(DefaultPropertyAdditivityStrategies.SINGLE_VALUE_OVERRIDABLE, mapper.additivity());
    }
}
