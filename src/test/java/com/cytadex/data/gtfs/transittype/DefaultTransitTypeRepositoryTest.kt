/*
 * Tests DefaultTransitTypeRepository against a MetroDataRepository stub that returns bus, rail and
 * ferry in that order. The stub records the metro, revision and language of each load and can be
 * made to fail once. That request log shows how many loads the repository makes. The tests use it
 * to check caching per metro, revision and language, and to check that a failed load is not kept.
 */
package com.cytadex.data.gtfs.transittype

import org.robolectric.RuntimeEnvironment
import com.cytadex.app.InjectingApplication
import com.cytadex.core.model.image.RemoteImageRef
import com.cytadex.data.gtfs.TransitType
import com.cytadex.data.gtfs.metrodata.MetroData
import com.cytadex.data.gtfs.metrodata.metroDataOf
import com.cytadex.data.gtfs.metrodata.transitTypeOf
import com.cytadex.data.gtfs.metrodata.MetroDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transit.metro.LanlaVex

/** The transit types a metro offers are its metro data's, loaded once per metro, revision and language. */
@RunWith(RobolectricTestRunner::class)
class DefaultTransitTypeRepositoryTest {

    private val image = RemoteImageRef("7", null).buildWithTags(null)
    private val bus = transitTypeOf("3", TransitType.VehicleType.BUS, image)
    private val rail = transitTypeOf("1", TransitType.VehicleType.TRAIN, image)
    private val ferry = transitTypeOf("4", TransitType.VehicleType.FERRY, image)

    /**
     * The stub adds one entry per load before its failure check, so a failed load is counted as
     * well.
     */
    private val requests = mutableListOf<List<String>>()
    /**
     * The flag works once: the next load throws and clears it, so the load after that succeeds.
     */
    private var failNext = false

    private val metroData = object : MetroDataRepository {
        override suspend fun getMetroData(metroId: String, metroRevision: String, metroLanguage: String): MetroData {
            requests += listOf(metroId, metroRevision, metroLanguage)
            if (failNext) {
                failNext = false
                throw IllegalStateException("offline")
            }
            return metroDataOf(metroId, metroRevision, metroLanguage, listOf(bus, rail, ferry))
        }
    }

    private val repository = DefaultTransitTypeRepository(
        RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>, CoroutineScope(SupervisorJob() + Dispatchers.Default), metroData)

    @Test
    fun theAskedTypesInTheMetrosOrderFromOneLoad() = runBlocking {
        // Asked ids 4, 1 and 9 give rail then ferry, in the metro's order and not the set's; 9 is
        // unknown and dropped.
        assertEquals(listOf(rail, ferry), repository.getFilteredTransitTypes("5", "88", "he", setOf("4", "1", "9")))
        assertEquals(rail, repository.getTransitType("5", "88", "he", "1"))
        assertEquals(listOf(bus, rail, ferry), repository.getTransitTypes("5", "88", "he"))
        // Three calls make only one load.
        assertEquals(listOf(listOf("5", "88", "he")), requests)

        // Revision 89 is a different key, so the repository loads again.
        repository.getTransitTypes("5", "89", "he")
        assertEquals(listOf("5", "89", "he"), requests.last())
    }

    @Test
    fun anIdTheMetroLacksGivesNoType() = runBlocking {
        assertNull(repository.getTransitType("5", "88", "he", "9"))
    }

    @Test
    fun aFailedLoadIsNotKeptAndTheNextCallLoadsAgain() = runBlocking {
        failNext = true
        // assertThrows takes a plain lambda, so the suspend call runs inside its own runBlocking.
        assertThrows(IllegalStateException::class.java) { runBlocking { repository.getTransitTypes("5", "88", "he") } }

        assertEquals(listOf(bus, rail, ferry), repository.getTransitTypes("5", "88", "he"))
        // The two requests are the failed load and the retry.
        assertEquals(2, requests.size)
    }
}
