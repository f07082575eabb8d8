/**
 * Makes method parameters in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.chassis.app.config.spring.api;

import com.e1c.annotations.ParametersAreNonnullByDefault;
