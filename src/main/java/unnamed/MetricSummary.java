/*
 * Immutable value holding a named metric's lower and upper bounds, a percent and a count, with
 * value-based equality, hashing and a field-by-field string form. equals and hashCode cover the
 * same five fields, so equal summaries hash alike and can serve as map or set keys.
 */
package unnamed;

import java.util.Arrays;

public final class MetricSummary {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public MetricSummary(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    public final boolean equals(Object object) {
        boolean result;
        // instanceof is false for null, so null and any other type compare unequal; the class is
        // final, so no subclass can break symmetry.
        if (!(object instanceof MetricSummary)) {
            result = false;
        } else {
            MetricSummary metricSummary = (MetricSummary) object;
            // Bounds and percent use Double.compare, as hashCode does, so NaN values match and 0.0
            // differs from -0.0.
            result = CameraUtils.objectsEqual(this.name, metricSummary.name) && Double.compare(this.maxBound, metricSummary.maxBound) == 0 && Double.compare(this.minBound, metricSummary.minBound) == 0 && this.count == metricSummary.count && Double.compare(this.percent, metricSummary.percent) == 0;
        }
        return result;
    }

    public final int hashCode() {
        // Double.valueOf hashes through the same bit representation that Double.compare orders by,
        // keeping this consistent with equals even for NaN and negative zero.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    public final String toString() {
        // Fields are added in declaration order, each under its own field name.
        ToStringFormatter formatter = CameraUtils.toStringBuilder(this);
        formatter.add("name", this.name);
        formatter.add("minBound", this.minBound);
        formatter.add("maxBound", this.maxBound);
        formatter.add("percent", this.percent);
        formatter.add("count", this.count);
        return formatter.toString();
    }
}
