// Stand-in for the maker's annotations: not the maker's code.
package com.e1c.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Parameters in the annotated scope are never null unless marked {@link Nullable}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ParametersAreNonnullByDefault {
}
