/*
 * Provides four ready-made rules for combining a property's existing value with a newly proposed
 * one. Each enum constant forwards merge and priority to a private implementation that it holds.
 * Two rules reject the case where both values are non-null and otherwise keep whichever one is
 * set; they differ only in priority. One rule joins comma-separated string lists without
 * duplicates, and one always takes the proposed value.
 */
package com.e1c.chassis.app.config.spring.api;

import com.e1c.annotations.Nullable;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Default additivity strategies for properties.
 */
public enum DefaultPropertyAdditivityStrategies implements IPropertyAdditivityStrategy {

    /**
     * Each property can have only one value. Has the lowest merge priority.
     */
    SINGLE_VALUE_OVERRIDABLE(new SingleValueOverridable()),

    /**
     * A property can be set only once, globally, across all configurations.
     */
    GLOBALLY_SINGLE_VALUE(new GloballySingleValue()),

    /**
     * By default, each property can have only one value. However, some properties
     * have comma-separated lists of unique values. In such cases the properties may be set several times
     * and the list will be updated to include new values, but all existing values will be preserved.
     */
    COMMA_SEPARATED_UNIQUE_STRINGS(new CommaSeparatedUniqueStrings()),

    /**
     * New values always replace existing values.
     */
    OVERWRITE(new Overwrite());

    /**
     * Fixed per constant at creation, so a constant's behaviour is exactly that of its wrapped
     * implementation.
     */
    private final IPropertyAdditivityStrategy strategy;

    DefaultPropertyAdditivityStrategies(IPropertyAdditivityStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Object merge(
            String propertyName,
            @Nullable Object existingValue,
            @Nullable Object proposedValue
    ) {
        // Delegates unchanged, so exceptions and null results come straight from the wrapped
        // strategy.
        return strategy.merge(propertyName, existingValue, proposedValue);
    }

    @Override
    public int priority() {
        return strategy.priority();
    }

    /**
     * Priority is 1000, the lowest on the interface scale, where lower numbers rank higher.
     */
    private static class SingleValueOverridable implements IPropertyAdditivityStrategy {

        @Override
        @Nullable
        public Object merge(
                String propertyName,
                @Nullable Object existingValue,
                @Nullable Object proposedValue
        ) {
            // Null on either side is not a conflict; only two real values clash, whether or not
            // they are equal.
            if (existingValue != null && proposedValue != null) {
                throw new SpringConfigurationException(
                        "Cannot add property \""
                                + propertyName
                                + "\" with value \""
                                + proposedValue
                                + "\" because the property already has value \""
                                + existingValue
                                + "\".");
            }
            // With both null this returns null; otherwise it returns the single non-null value.
            return proposedValue != null ? proposedValue : existingValue;
        }

        @Override
        public int priority() {
            return IPropertyAdditivityStrategy.LOWEST_PRIORITY;
        }
    }

    /**
     * Merge logic matches the overridable rule, and only the priority of 0 differs.
     */
    private static class GloballySingleValue implements IPropertyAdditivityStrategy {

        @Override
        @Nullable
        public Object merge(
                String propertyName,
                @Nullable Object existingValue,
                @Nullable Object proposedValue
        ) {
            if (existingValue != null && proposedValue != null) {
                throw new SpringConfigurationException(
                        "Cannot add property \""
                                + propertyName
                                + "\" with value \""
                                + proposedValue
                                + "\" because the property already has value \""
                                + existingValue
                                + "\".");
            }
            return proposedValue != null ? proposedValue : existingValue;
        }

        @Override
        public int priority() {
            return IPropertyAdditivityStrategy.HIGHEST_PRIORITY;
        }
    }

    /**
     * Example: existing " a, b " and proposed "b ,c" give "a,b,c".
     */
    private static class CommaSeparatedUniqueStrings implements IPropertyAdditivityStrategy {

        @Override
        @Nullable
        public Object merge(
                String propertyName,
                @Nullable Object existingValue,
                @Nullable Object proposedValue
        ) {
            // With nothing set yet, a string proposal is kept as is, untrimmed and not
            // deduplicated.
            if (existingValue == null) {
                if (proposedValue == null) {
                    return null;
                }
                if (!(proposedValue instanceof String)) {
                    throw new SpringConfigurationException("Cannot add \""
                            + proposedValue
                            + "\" to property \""
                            + propertyName
                            + "\" because the value is not a string.");
                }
                return proposedValue;
            }

            // Checked before the null proposal case, so a non-string existing value fails even
            // when nothing new is proposed.
            if (!(existingValue instanceof String)) {
                throw new SpringConfigurationException("Cannot add \""
                        + proposedValue
                        + "\" to property \""
                        + propertyName
                        + "\" because the property already has value \""
                        + existingValue
                        + "\" of type "
                        + existingValue.getClass().getName()
                        + ".");
            }

            if (proposedValue == null) {
                return existingValue;
            }
            if (!(proposedValue instanceof String)) {
                throw new SpringConfigurationException("Cannot add \""
                        + proposedValue
                        + "\" to property \""
                        + propertyName
                        + "\" because the value is not a string.");
            }

            // Trimming here lets a blank side act as empty, so the other side is returned without
            // splitting.
            String existing = ((String) existingValue).trim();
            String proposed = ((String) proposedValue).trim();
            if (existing.isEmpty()) {
                return proposed;
            }
            if (proposed.isEmpty()) {
                return existing;
            }
            // Items are compared trimmed and each stands once: existing items keep their order
            // and new ones are appended in theirs.
            Set<String> items = new LinkedHashSet<>(Arrays.asList(existing.split("\\s*,\\s*")));
            // The split pattern absorbs spaces around commas, so "b ,c" yields items "b" and "c"
            // that match existing ones exactly.
            items.addAll(Arrays.asList(proposed.split("\\s*,\\s*")));
            // Rejoined with a bare comma, so the merged result loses any original spacing.
            return String.join(",", items);
        }

        @Override
        public int priority() {
            return IPropertyAdditivityStrategy.HIGHEST_PRIORITY;
        }
    }

    /**
     * With priority 0, this ranks with the global and list rules, ahead of the overridable rule.
     */
    private static class Overwrite implements IPropertyAdditivityStrategy {

        @Override
        @Nullable
        public Object merge(
                String propertyName,
                @Nullable Object existingValue,
                @Nullable Object proposedValue
        ) {
            // A null proposal also wins, which clears any existing value.
            return proposedValue;
        }

        @Override
        public int priority() {
            return IPropertyAdditivityStrategy.HIGHEST_PRIORITY;
        }
    }
}
