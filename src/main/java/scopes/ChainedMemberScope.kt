package scopes

import collections.CollectionUtils
import descriptors.DeclarationDescriptor
import descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.g_2
import lookup.LookupLocation
import names.ClassName
import overriding.OverridingUtils
import types.KotlinType

/**
 * A [MemberScope] over a single delegate whose contributed callables are passed through
 * [OverridingUtils.selectMostSpecific].
 */
public class ChainedMemberScope(
  @JvmField val delegate: MemberScope
) : AbstractMemberScope() {
  override fun getContributedFunctions(name: ClassName, location: LookupLocation): Collection<g_2> {
    var result = super.getContributedFunctions(name, location)
    // Of the candidates gathered through the delegate, only the most specific are kept; the
    // identity lambda means each candidate is its own descriptor.
    result = OverridingUtils.selectMostSpecific(result) { it }
    return result
  }

  override fun getContributedVariables(name: ClassName, location: LookupLocation): Collection<PropertyDescriptor> {
    var result = super.getContributedVariables(name, location)
    result = OverridingUtils.selectMostSpecific(result) { it }
    return result
  }

  override fun getContributedDescriptors(
    kindFilter: DescriptorKindFilter,
    nameFilter: (ClassName) -> Boolean
  ): Collection<DeclarationDescriptor> {
    val contributedDescriptors = super.getContributedDescriptors(kindFilter, nameFilter)
    // Only the callable descriptors go through the selection, the rest is appended unchanged
    val (callableDescriptors, otherDescriptors) = contributedDescriptors.partition { it is CallableDescriptor }
    // The cast holds because partition put only CallableDescriptor instances in this list.
    @Suppress("UNCHECKED_CAST")
    return OverridingUtils.selectMostSpecific(
      callableDescriptors as Collection<CallableDescriptor>,
      { it }) + otherDescriptors
  }

  override fun getDelegate(): MemberScope {
    return delegate
  }

  public object ScopeFactory {
    /**
     * Builds a scope from the member scopes of [types]; more than one scope is wrapped
     * in a [ChainedMemberScope].
     */
    @JvmStatic
    public fun create(message: String, types: Collection<KotlinType>): MemberScope {
      // The size checks below count the scopes left after filterActiveScopes, not the input types.
      val type = types.map { it.memberScope }
        .let { CollectionUtils.filterActiveScopes(it) }
      val scope = when (type.size) {
        0 -> MemberScope.Empty
        1 -> type[0]
        else -> ChainedScope(message, type.toTypedArray())
      }
      // Empty or a lone scope is returned as is; only a ChainedScope over two or more scopes gets
      // wrapped.
      return if (type.size <= 1) scope else ChainedMemberScope(scope)
    }
  }
}
