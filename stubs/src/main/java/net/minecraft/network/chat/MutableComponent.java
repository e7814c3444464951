// Stand-in for the host's MutableComponent: a component that takes a style and appended text.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();
    private final StringBuilder appended = new StringBuilder();

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent m_130946_(String more) {
        appended.append(more);
        return this;
    }

    public List<ChatFormatting> getStyle() { return style; }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.style.addAll(style);
        copy.appended.append(appended);
        return copy;
    }

    @Override
    public String getString() {
        if (text != null) return text + appended;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        String pattern = Language.getInstance().getOrDefault(key);
        // Fills the translation with String.format, where the game's translatable text parses only
        // %s and %n$s placeholders itself.
        return (pattern.contains("%") ? String.format(pattern, shown) : pattern) + appended;
    }

    @Override
    public String toString() { return getString(); }
}
