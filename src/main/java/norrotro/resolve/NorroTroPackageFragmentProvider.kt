/*
 * Serves package fragments for a module from one shared context. Each requested FqName gets a
 * PackageFragment built over a JavaPackage wrapper and obtained through packageCache. The list,
 * collect and sub-package queries all go through getPackageFragment. No package is ever reported
 * empty, so any name yields a fragment.
 */
package norrotro.resolve

import app.dispatch3.AuthBundle
import app.metadata.PackageFragmentProvider
import cache.CacheFactory
import cache.CacheKey
import cache.LazyCache
import fragments.PackageFragment
import javamodel.JavaPackage
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function1
import name.FqName
import name.Name
import support.ResolverCache
import utils.CollectionUtils

class NorroTroPackageFragmentProvider(components: ResolverComponents) : PackageFragmentProvider {
    /**
     * One AuthBundle is shared by every fragment this provider creates. It pairs the components
     * with a type-parameter mapper that maps nothing.
     */
    val context = AuthBundle(
        components,
        NullTypeParameterResolver.INSTANCE,
        ResolverCache()
    )
    /**
     * Backed by a ConcurrentHashMap with initial capacity 3, load factor 1.0 and concurrency level
     * 2.
     */
    val packageCache = LazyCache(
        components.moduleContext,
        ConcurrentHashMap(3, 1.0f, 2),
        CacheFactory(),
        0
    )

    override fun getPackageFragments(fqName: FqName): List<PackageFragment> {
        return listOfNotNull(getPackageFragment(fqName))
    }

    override fun collectPackageFragments(
        fqName: FqName,
        packageFragments: ArrayList<PackageFragment?>
    ) {
        CollectionUtils.addIfNotNull(packageFragments, getPackageFragment(fqName))
    }

    /**
     * Returns false for every fqName, consistent with getPackageFragment producing a fragment for
     * any name.
     */
    override fun isEmpty(fqName: FqName): Boolean {
        return false
    }

    fun getPackageFragment(fqName: FqName): PackageFragment {
        // The wrapper is built on each call, before the cache lookup, and is captured by the
        // factory lambda in CacheKey.
        val jPackage = JavaPackage(fqName)
        val fragment = packageCache.invoke(CacheKey(fqName) {
            PackageFragment(
                context,
                jPackage
            )
        })
        // A null from the cache is passed to LazyCache.reportNull with 3 and then thrown as a
        // NullPointerException, so callers always receive a non-null fragment.
        if (fragment == null) {
            LazyCache.reportNull(3)
            throw NullPointerException()
        }
        return fragment as PackageFragment
    }

    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: Function1<Name?, Boolean?>
    ): Collection<FqName> {
        // A null sub-package list becomes an empty list. nameFilter is not applied to the result.
        val subPackages = getPackageFragment(fqName).subPackages.invoke() as List<FqName>?
        return subPackages ?: emptyList()
    }

    override fun toString(): String {
        return ("NorroTroPackageFragmentProvider of module " +
                context.components.moduleName)
    }
}
