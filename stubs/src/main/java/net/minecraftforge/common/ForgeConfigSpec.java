// Stand-in for Forge's ForgeConfigSpec: config keys with comments, defaults and checks, kept in a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    /** Host side: binds the spec to its loaded file, puts the default in for each missing or invalid value, and saves it. */
    public void acceptConfig(CommentedFileConfig file) {
        config = file;
        for (ConfigValue<?> v : values) {
            Object raw = file.get(v.path);
            if (raw == null || !v.check.test(raw)) file.set(v.path, v.storedDefault());
            if (!v.comment.isEmpty()) file.setComment(v.path, v.comment);
        }
        file.save();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            // Forge gives the pending comment to the pushed section; this stub drops it, so no
            // section gets a comment.
            comment = "";
            return this;
        }

        public Builder pop() {
            // With no open section this throws IndexOutOfBoundsException; Forge throws its own
            // argument error instead.
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        private List<String> at(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return full;
        }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(at(name), def, comment)); }

        /**
         * Forge also writes the allowed range into the value's file comment; this stub writes only
         * the given comment.
         */
        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(at(name), def, comment, min, max));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E def) {
            return add(new EnumValue<>(at(name), def, comment));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> def,
                                                                   Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(at(name), def, comment,
                    raw -> raw instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final T def;
        final String comment;
        final Predicate<Object> check;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T def, String comment, Predicate<Object> check) {
            this.path = path;
            this.def = def;
            this.comment = comment;
            this.check = check;
        }

        Object store(T value) { return value; }
        Object storedDefault() { return store(def); }

        @SuppressWarnings("unchecked")
        T read(Object raw) { return (T) raw; }

        @Override
        public T get() {
            // Before acceptConfig has run, config is null and this throws NullPointerException;
            // Forge throws IllegalStateException there.
            Object raw = spec.config.get(path);
            return raw != null && check.test(raw) ? read(raw) : def;
        }

        public void set(T value) { spec.config.set(path, store(value)); }
        public void save() { spec.config.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def, String comment) {
            super(path, def, comment, raw -> raw instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, String comment, int min, int max) {
            super(path, def, comment, raw -> raw instanceof Number n && n.longValue() >= min && n.longValue() <= max);
        }

        @Override
        Integer read(Object raw) { return ((Number) raw).intValue(); }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, E def, String comment) {
            super(path, def, comment, raw -> Arrays.stream(def.getDeclaringClass().getEnumConstants())
                    .anyMatch(c -> c.name().equals(raw)));
        }

        @Override
        Object store(E value) { return value.name(); }

        @Override
        E read(Object raw) { return Enum.valueOf(def.getDeclaringClass(), (String) raw); }
    }
}
