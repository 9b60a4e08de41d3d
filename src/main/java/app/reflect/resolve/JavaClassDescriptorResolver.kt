/*
 * Resolves a JavaClass to its ClassDescriptor by one of three routes, tried in order: a source
 * cache lookup, a recursive lookup through the outer class's inner-class scope, or a search in the
 * first lazy package fragment of the class's package. A null at any stage makes the whole result
 * null.
 */
package app.reflect.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * 将 Java 类解析为类描述符的工具类。
 */
class JavaClassDescriptorResolver (
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    val javaResolverCache: JavaResolverCache
) {

    fun resolveClassDescriptor(javaClass: JavaClass): ClassDescriptor? {
        val fqName: FqName? = javaClass.fqName
        // Named source classes come only from the cache, even when the cache returns null.
        if ((fqName != null) && javaClass.lightClassOriginKind === LightClassOriginKind.SOURCE) {
            return javaResolverCache.getClassResolvedFromSource(fqName)
        }

        val outerClass: JavaClass? = javaClass.outerClass
        if ((outerClass != null)) {
            // Recursion climbs to the outermost class first; a failure there makes every nested
            // level return null.
            val outerClassDescr: ClassDescriptor? = resolveClassDescriptor(outerClass)
            if ((outerClassDescr == null)) return null

            return outerClassDescr.unsubstitutedInnerClassesScope
                .getContributedClassifier(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }

        // A top-level class without a qualified name has no package to search.
        if ((fqName == null)) return null

        val packageFqName: FqName = fqName.parent()
        // 取类所在包的第一个 LazyJavaPackageFragment
        val fragments = packageFragmentProvider.getPackageFragments(packageFqName)
        val javaPackageFragment: LazyJavaPackageFragment? = fragments.firstOrNull()
        return javaPackageFragment?.`findClassifierByJavaClass$descriptors_jvm`(javaClass)
    }
}
