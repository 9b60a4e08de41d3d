package app.reflect.resolve

import javamodel.JavaClassModel
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.name.c_2

/**
 * 将 Java 类解析为类描述符的工具类。
 */
class JavaClassDescriptorResolver (
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    val javaResolverCache: kotlin.reflect.jvm.internal.impl.load.java.components.d_2
) {

    fun resolveClassDescriptor(javaClass: JavaClassModel): d_2? {
        val fqName: c_2? = javaClass.fqName
        // Source classes are looked up in the cache by full name, with no outer-class or package
        // search.
        if ((fqName != null) && javaClass.originKind === LightClassOriginKind.SOURCE) {
            return javaResolverCache.e(fqName)
        }

        val outerClass: JavaClassModel? = javaClass.outerClass
        if ((outerClass != null)) {
            // A nested class needs its outer class resolved first; otherwise the result is null.
            val outerClassDescr: d_2? = resolveClassDescriptor(outerClass)
            if ((outerClassDescr == null)) return null

            // Looks up the simple name on the outer descriptor; a non-d_2 result becomes null.
            return outerClassDescr.O()
                .e(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? d_2
        }

        // A top-level class without a full name has no package to search.
        if ((fqName == null)) return null

        val packageFqName: c_2 = fqName.e()
        // 取类所在包的第一个 LazyJavaPackageFragment
        val fragments = packageFragmentProvider.a(packageFqName)
        val javaPackageFragment: LazyJavaPackageFragment? = fragments.firstOrNull()
        return javaPackageFragment?.H0(javaClass)
    }
}
