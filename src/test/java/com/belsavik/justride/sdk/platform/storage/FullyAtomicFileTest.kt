package com.belsavik.justride.sdk.platform.storage

import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.io.IOException

class FullyAtomicFileTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** A path whose parent is a plain file cannot take the written file, so the write throws. */
    @Test
    fun writeFullyThrowsWhenTheFileCannotBeCommitted() {
        val parentFile = folder.newFile("parent")
        val baseFile = File(parentFile, "data")
        val atomicFile = FullyAtomicFile(baseFile, folder.newFolder("tmp"))
        try {
            atomicFile.writeFully(byteArrayOf(1, 2, 3))
            fail("writeFully reported success while the file was not written")
        } catch (expected: IOException) {
        }
        assertFalse(atomicFile.exists())
    }
}
