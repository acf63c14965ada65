/*
 * Value type pairing a field name with a map of property objects keyed by class. Equality and hash
 * code use both parts. of(name) builds a descriptor with an empty property map.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FieldDescriptor)) {
            return false;
        } else {
            FieldDescriptor that = (FieldDescriptor) o;
            // Equal only when the names and the property maps are both equal. A null name or map
            // on this instance makes the call throw NullPointerException.
            return this.name.equals(that.name) && this.properties.equals(that.properties);
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 × name hash + map hash, which keeps hashCode consistent with equals. For
        // example, name "id" with an empty map gives 31 × "id".hashCode() + 0.
        int c = this.name.hashCode() * 31;
        return c + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = android.support.v4.media.b_2.j("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        // Only the map's values are printed, not their class keys.
        sb.append(this.properties.values());
        sb.append("}");
        return sb.toString();
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
