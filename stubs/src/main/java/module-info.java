/**
 * Stand-in for the maker's annotation module: only the nullness annotations that the API uses.
 */
module com.e1c.annotations {
    exports com.e1c.annotations;
}
