/*
 * Checks each default strategy's merge result for null, equal, differing and malformed values,
 * along with the priority it reports. The two single-value strategies differ only in priority, so
 * they share one helper for their merge rules and then each assert their own priority. The comma
 * strategy gets separate cases for trimming, blank items, deduplication and rejection of
 * non-String values.
 */
package com.e1c.chassis.app.config.spring.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Tests the merge rules and priorities of {@link DefaultPropertyAdditivityStrategies}.
 */
class DefaultPropertyAdditivityStrategiesTest {

    /**
     * Requires that a null on either side yields the other value, and that two non-null values
     * make the strategy throw, with a message that names the property and both values in quotes.
     */
    private static void assertSingleValueRules(IPropertyAdditivityStrategy strategy) {
        assertEquals("a", strategy.merge("p", null, "a"));
        assertEquals("a", strategy.merge("p", "a", null));
        SpringConfigurationException e = assertThrows(
                SpringConfigurationException.class, () -> strategy.merge("p", "a", "b"));
        // The second argument of assertTrue is the failure message, so a failing check shows the
        // actual text.
        assertTrue(e.getMessage().contains("\"p\""), e.getMessage());
        assertTrue(e.getMessage().contains("\"a\""), e.getMessage());
        assertTrue(e.getMessage().contains("\"b\""), e.getMessage());
    }

    @Test
    void singleValueOverridableTakesOneValueWithLowestPriority() {
        assertSingleValueRules(DefaultPropertyAdditivityStrategies.SINGLE_VALUE_OVERRIDABLE);
        // Priority is what separates the two single-value strategies: SINGLE_VALUE_OVERRIDABLE
        // reports LOWEST_PRIORITY and GLOBALLY_SINGLE_VALUE reports HIGHEST_PRIORITY.
        assertEquals(IPropertyAdditivityStrategy.LOWEST_PRIORITY,
                DefaultPropertyAdditivityStrategies.SINGLE_VALUE_OVERRIDABLE.priority());
    }

    @Test
    void globallySingleValueTakesOneValueWithHighestPriority() {
        assertSingleValueRules(DefaultPropertyAdditivityStrategies.GLOBALLY_SINGLE_VALUE);
        assertEquals(IPropertyAdditivityStrategy.HIGHEST_PRIORITY,
                DefaultPropertyAdditivityStrategies.GLOBALLY_SINGLE_VALUE.priority());
    }

    @Test
    void commaSeparatedUniqueStringsMergesTrimmedStrings() {
        IPropertyAdditivityStrategy strategy = DefaultPropertyAdditivityStrategies.COMMA_SEPARATED_UNIQUE_STRINGS;
        // Items are trimmed before they are joined, so " a " and "b" give "a,b", with no spaces.
        assertEquals("a,b", strategy.merge("p", " a ", "b"));
        assertEquals("a", strategy.merge("p", "a", " a"));
        // A blank item contributes nothing, so merging " " with "b" leaves just "b".
        assertEquals("b", strategy.merge("p", " ", "b"));
        assertEquals("a", strategy.merge("p", "a", " "));
        assertEquals("a", strategy.merge("p", "a", null));
        // Two nulls stay null rather than becoming an empty string.
        assertNull(strategy.merge("p", null, null));
    }

    @Test
    void commaSeparatedUniqueStringsAddsOnlyNewItems() {
        IPropertyAdditivityStrategy strategy = DefaultPropertyAdditivityStrategies.COMMA_SEPARATED_UNIQUE_STRINGS;
        assertEquals("a,b", strategy.merge("p", "a,b", "b"));
        assertEquals("a,b", strategy.merge("p", "a,b", "a"));
        // Duplicates are dropped and first-seen order is kept: "a,b" with "b,c" adds only "c".
        assertEquals("a,b,c", strategy.merge("p", "a,b", "b,c"));
    }

    @Test
    void commaSeparatedUniqueStringsRejectsNonStrings() {
        IPropertyAdditivityStrategy strategy = DefaultPropertyAdditivityStrategies.COMMA_SEPARATED_UNIQUE_STRINGS;
        // A non-String on either side is rejected, even when the other side is null.
        assertThrows(SpringConfigurationException.class, () -> strategy.merge("p", null, 1));
        assertThrows(SpringConfigurationException.class, () -> strategy.merge("p", "a", 1));
        assertThrows(SpringConfigurationException.class, () -> strategy.merge("p", 1, null));
    }

    @Test
    void overwriteReplacesExistingValueWithHighestPriority() {
        IPropertyAdditivityStrategy strategy = DefaultPropertyAdditivityStrategies.OVERWRITE;
        assertEquals("b", strategy.merge("p", "a", "b"));
        // OVERWRITE takes the new value even when it is null, whereas the comma strategy keeps
        // "a".
        assertNull(strategy.merge("p", "a", null));
        assertEquals(IPropertyAdditivityStrategy.HIGHEST_PRIORITY, strategy.priority());
    }
}
