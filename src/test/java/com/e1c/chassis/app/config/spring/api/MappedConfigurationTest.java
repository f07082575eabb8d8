/*
 * Checks that MappedConfiguration.create keeps its own unmodifiable copy of the properties, allows
 * null values, and rejects a null or empty name, a null map or a null property key.
 */
package com.e1c.chassis.app.config.spring.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

/**
 * Tests {@link MappedConfiguration#create(String, Map)}.
 */
class MappedConfigurationTest {

    @Test
    void createKeepsUnmodifiableCopy() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("a", null);
        MappedConfiguration configuration = MappedConfiguration.create("c", properties);
        // The map is changed after create, so the assertion below shows that the configuration
        // kept its own copy without "b".
        properties.put("b", "2");

        // The null value for "a" survives the copy; Collections.singletonMap is used here because
        // Map.of rejects nulls.
        assertEquals(Collections.singletonMap("a", null), configuration.getProperties());
        assertThrows(UnsupportedOperationException.class,
                () -> configuration.getProperties().put("b", "2"));
    }

    @Test
    void createRejectsInvalidArguments() {
        // singletonMap accepts a null key, whereas Map.of would throw before create is even
        // reached.
        Map<String, Object> nullKey = Collections.singletonMap(null, "1");
        assertThrows(IllegalArgumentException.class, () -> MappedConfiguration.create(null, Map.of()));
        assertThrows(IllegalArgumentException.class, () -> MappedConfiguration.create("", Map.of()));
        assertThrows(IllegalArgumentException.class, () -> MappedConfiguration.create("c", null));
        assertThrows(IllegalArgumentException.class, () -> MappedConfiguration.create("c", nullKey));
    }
}
