package com.selteza.nmms.adapter

import com.selteza.nmms.models.Search
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search screen's filter: a case-insensitive part of the name keeps the matching rows, a blank
 * query brings every row back.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAdapterTest {

    @Test
    fun filterKeepsNamesContainingTheQueryAndABlankQueryRestoresAll() {
        val adapter = SearchAdapter(
            arrayListOf(Search("1", "Rampur"), Search("2", "Sitapur"), Search("3", "Shyamgarh"))
        ) {}

        adapter.filter("PUR")
        assertEquals(2, adapter.itemCount)
        adapter.filter("amg")
        assertEquals(1, adapter.itemCount)
        adapter.filter("x")
        assertEquals(0, adapter.itemCount)
        adapter.filter("   ")
        assertEquals(3, adapter.itemCount)
    }
}
