/**
 * Exports the configuration API and passes its annotation dependency to consumers.
 */
module com.e1c.chassis.app.config.spring.api {

    requires transitive com.e1c.annotations;

    exports com.e1c.chassis.app.config.spring.api;
}
