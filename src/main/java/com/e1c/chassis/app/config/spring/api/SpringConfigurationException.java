package com.e1c.chassis.app.config.spring.api;

/**
 * Signals an error in Spring configuration: a property that cannot be read, merged or validated.
 *
 * @see IConfigurationReader
 * @see IPropertyAdditivityStrategy
 * @see IConfigurationValidator
 */
public class SpringConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an exception with the specified message.
     *
     * @param message Human-readable description of the error.
     */
    public SpringConfigurationException(String message) {
        super(message);
    }
}
