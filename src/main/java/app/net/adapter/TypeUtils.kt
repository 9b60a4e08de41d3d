/*
 * Builds ParameterizedType instances at runtime, as the adapter factory does for ApiBean<T>.
 * ParameterizedTypeImpl checks and copies its arguments on construction. Its equals and hashCode
 * go through typeEquals, so it compares structurally with parameterized types the JVM creates.
 */
package app.net.adapter

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Objects

object TypeUtils {

    /**
     * Returns true if `a` and `b` are equal.
     */
    private fun typeEquals(a: Type, b: Type): Boolean {
        // Identical references match at once. Classes compare by equals, and the other kinds of
        // type compare structurally by their parts.
        return if (a === b) {
            true
        } else if (a is Class<*>) {
            a == b
        } else if (a is ParameterizedType) {
            // Owners match when both are null or when they are equal. Arguments compare element by
            // element, so nested ParameterizedTypeImpl arguments recurse through equals.
            if (b !is ParameterizedType) return false
            (a.ownerType === b.ownerType ||
                    a.ownerType != null && a.ownerType == b.ownerType) &&
                    a.rawType == b.rawType &&
                    a.actualTypeArguments.contentEquals(b.actualTypeArguments)
        } else if (a is GenericArrayType) {
            if (b !is GenericArrayType) return false
            typeEquals(a.genericComponentType, b.genericComponentType)
        } else if (a is WildcardType) {
            if (b !is WildcardType) return false
            a.upperBounds.contentEquals(b.upperBounds) &&
                    a.lowerBounds.contentEquals(b.lowerBounds)
        } else if (a is TypeVariable<*>) {
            if (b !is TypeVariable<*>) return false
            // Type variables match only when the same element declares them under the same name.
            a.genericDeclaration === b.genericDeclaration && a.name == b.name
        } else false
    }

    /** Returns the name of the given type.  */
    private fun typeName(type: Type): String {
        return if (type is Class<*>) type.name else type.toString()
    }

    /** Throws if `type` is a primitive type.  */
    private fun requireNonPrimitive(type: Type) {
        // For example, int::class.javaPrimitiveType throws IllegalArgumentException, since a type
        // argument cannot be primitive.
        require(!(type is Class<*> && type.isPrimitive))
    }

    class ParameterizedTypeImpl(
        private val ownerType: Type?, private val rawType: Type,
        vararg typeArguments: Type
    ) : ParameterizedType {
        private val actualTypeArguments: Array<Type>

        /**
         * A top-level class with no owner passes; a nested class without an owner, or a top-level
         * class given one, throws IllegalArgumentException.
         */
        init {
            // Require an owner type if the raw type needs it.
            require(!(rawType is Class<*>
                    && ownerType == null != (rawType.enclosingClass == null)))
            for (t in typeArguments) {
                Objects.requireNonNull(t, "typeArgument == null")
                requireNonPrimitive(t)
            }
            // The stored array is private, and getActualTypeArguments hands out clones, so callers
            // cannot change it.
            actualTypeArguments = arrayOf(*typeArguments)
        }

        /**
         * XORs the arguments, the raw type and the owner (0 when absent), so equal instances hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = actualTypeArguments.contentHashCode()
            result = result xor rawType.hashCode()
            result = result xor if (ownerType != null) ownerType.hashCode() else 0
            return result
        }

        override fun toString(): String {
            if (actualTypeArguments.isEmpty()) return typeName(rawType)

            // The capacity guess is 30 characters per name, e.g. 90 for two arguments plus the raw
            // type. The result reads like java.util.Map<java.lang.String, java.lang.Integer>.
            val stringBuilder = StringBuilder(30 * (actualTypeArguments.size + 1))
            stringBuilder.append(typeName(rawType)).append("<")
                .append(typeName(actualTypeArguments[0]))
            for (i in 1 until actualTypeArguments.size) {
                stringBuilder.append(", ")
                    .append(typeName(actualTypeArguments[i]))
            }
            return stringBuilder.append(">").toString()
        }

        override fun equals(other: Any?): Boolean {
            return other is ParameterizedType && typeEquals(this, other)
        }

        override fun getActualTypeArguments(): Array<Type> {
            return actualTypeArguments.clone()
        }

        override fun getOwnerType(): Type? {
            return ownerType
        }

        override fun getRawType(): Type {
            return rawType
        }
    }
}
