package app.kotlin

import kotlin.jvm.internal.ClassBasedDeclarationContainer as JavaClassContainer

/** Wraps a Java class for use where Kotlin reflection is not available. */
class ClassReference(override val jClass: Class<*>) : JavaClassContainer {
    override val members: Collection<kotlin.reflect.KCallable<*>> get() = throw KotlinReflectionNotSupportedError()

    /**
     * Identity rests only on the wrapped class, so equal references work as interchangeable map
     * keys.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassReference && this.jClass == other.jClass


    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
