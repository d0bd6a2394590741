package com.cytadex.app.tod.order.extras

import serialization.ItemReader
import serialization.ItemWriter

object SelectedExtraLists {
    @JvmField
    val arrayListConverter: ItemReader<TodOrderSelectedExtra, ArrayList<TodOrderSelectedExtra>> =
        ItemReader.arrayList(TodOrderSelectedExtra.serializer, true)

    @JvmField
    val listConverter = ItemWriter(TodOrderSelectedExtra.serializer, true)
}
