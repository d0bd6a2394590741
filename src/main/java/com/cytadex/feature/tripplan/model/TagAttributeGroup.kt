/*
 * Wraps an immutable list of tags so they travel as one group.
 */
package com.cytadex.feature.tripplan.model

import kotlinx.collections.immutable.ImmutableList

data class TagAttributeGroup(val tags: ImmutableList<TagAttribute>)
