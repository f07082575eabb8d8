// Stand-in for the maker's annotations: not the maker's code.
package com.e1c.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated element may be null.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Nullable {
}
