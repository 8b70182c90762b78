package unnamed;

/**
 * Builds an object's text as Name{field=value, field=value}, fields in the order added.
 */
public final class ToStringFormatter {
    private final StringBuilder text;
    private boolean first = true;

    public ToStringFormatter(String name) {
        text = new StringBuilder(name).append('{');
    }

    public ToStringFormatter add(String field, Object value) {
        if (!first) {
            text.append(", ");
        }
        first = false;
        text.append(field).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString() + '}';
    }
}
