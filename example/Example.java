/*
 * Runs a small pipeline from the command line: ArgumentsReader parses key=value arguments into a
 * map, three mappers read from it and turn values into Spring properties, and main folds every
 * property into a sorted map through the additivity strategy of the mapper that produced it. A
 * missing db.url makes the first mapper throw, which ends the run with exit status 1 before
 * anything is printed. Otherwise each property whose merged value is not null is printed as
 * name=value.
 */
import com.e1c.chassis.app.config.spring.api.DefaultPropertyAdditivityStrategies;
import com.e1c.chassis.app.config.spring.api.IConfigurationMapper;
import com.e1c.chassis.app.config.spring.api.IConfigurationReader;
import com.e1c.chassis.app.config.spring.api.IPropertyAdditivityStrategy;
import com.e1c.chassis.app.config.spring.api.MappedConfiguration;
import com.e1c.chassis.app.config.spring.api.SpringConfigurationException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Plays the part of the framework that calls this library: reads key=value arguments, runs three
 * mappers in order, merges their properties with each mapper's additivity and prints the result.
 */
public class Example {

    /**
     * Serves the key=value arguments to the mappers.
     */
    static class ArgumentsReader implements IConfigurationReader {

        private final Map<String, String> values = new HashMap<>();

        ArgumentsReader(String[] args) {
            for (String arg : args) {
                int equals = arg.indexOf('=');
                // Splits at the first '=', so "db.url=a=b" stores key "db.url" with value "a=b"; a
                // repeated key keeps its last value.
                values.put(arg.substring(0, equals), arg.substring(equals + 1));
            }
        }

        @Override
        public String read(String key) {
            return values.get(key);
        }

        @Override
        public <T> T read(String key, Class<T> clazz, boolean required) {
            // Only String is served; values are never converted to other types.
            if (clazz != String.class) {
                throw new SpringConfigurationException("Type " + clazz.getName() + " is not supported.");
            }
            String value = values.get(key);
            if (value == null && required) {
                throw new SpringConfigurationException("Required property \"" + key + "\" is not set.");
            }
            // Casting null returns null, so an optional key that is unset yields null.
            return clazz.cast(value);
        }
    }

    /**
     * Maps one optional configuration key to one Spring property with the given additivity.
     */
    static IConfigurationMapper mapper(String property, String key, IPropertyAdditivityStrategy additivity) {
        return new IConfigurationMapper() {
            @Override
            public List<MappedConfiguration> map(IConfigurationReader reader) {
                // An unset key still produces the property, with a null value, which the merge
                // step and the final null check then have to handle.
                return List.of(MappedConfiguration.create(
                        key, Collections.singletonMap(property, reader.read(key))));
            }

            @Override
            public IPropertyAdditivityStrategy additivity() {
                return additivity;
            }
        };
    }

    public static void main(String[] args) {
        IConfigurationReader reader = new ArgumentsReader(args);
        List<IConfigurationMapper> mappers = List.of(
                new IConfigurationMapper() {
                    @Override
                    public List<MappedConfiguration> map(IConfigurationReader reader) {
                        // Because required is true, a missing db.url throws here and main exits;
                        // this mapper keeps the default additivity because it does not override
                        // additivity().
                        String url = reader.read("db.url", String.class, true);
                        return List.of(MappedConfiguration.create(
                                "datasource", Collections.singletonMap("spring.datasource.url", url)));
                    }
                },
                mapper("spring.profiles.include", "profiles",
                        DefaultPropertyAdditivityStrategies.COMMA_SEPARATED_UNIQUE_STRINGS),
                mapper("spring.profiles.include", "extra.profiles",
                        DefaultPropertyAdditivityStrategies.COMMA_SEPARATED_UNIQUE_STRINGS));

        // A TreeMap makes the printed output ordered by property name.
        Map<String, Object> result = new TreeMap<>();
        try {
            for (IConfigurationMapper mapper : mappers) {
                for (MappedConfiguration configuration : mapper.map(reader)) {
                    // result.get(name) is null for the first mapper that touches a property. For
                    // example, profiles=a,b followed by extra.profiles=b,c merges into
                    // spring.profiles.include=a,b,c.
                    configuration.getProperties().forEach((name, value) -> result.put(
                            name, mapper.additivity().merge(name, result.get(name), value)));
                }
            }
        } catch (SpringConfigurationException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        result.forEach((name, value) -> {
            // Skips properties whose merged value stayed null, such as spring.profiles.include
            // when neither profile key is given.
            if (value != null) {
                System.out.println(name + "=" + value);
            }
        });
    }
}
