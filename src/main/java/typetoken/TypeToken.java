/*
 * Captures a full generic type, either from the type argument of an anonymous subclass or from a
 * given Type, and stores its canonical form, raw class and hash. Equality compares canonical
 * types, so tokens built either way for the same type are equal.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import reflection.TypeUtils;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int typeHash;

    public TypeToken() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
            // Only a direct subclass of a parameterized TypeToken is accepted; deeper subclasses
            // or other parameterized parents fall through to the second exception.
            if (parameterizedType.getRawType() == TypeToken.class) {
                this.type = TypeUtils.canonicalize(parameterizedType.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
                // The hash is computed once, since the canonical type never changes after
                // construction.
                this.typeHash = this.type.hashCode();
                return;
            }
        } else if (genericSuperclass == TypeToken.class) {
            // A raw TypeToken superclass means no type argument was given or its generic signature
            // was not kept.
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && TypeUtils.typesEqual(this.type, ((TypeToken) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.typeHash;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        // Canonicalizing here keeps equality and the cached hash consistent with tokens made by
        // subclassing.
        this.type = TypeUtils.canonicalize(type);
        this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }
}
