/*
 * Checks that TipperConfig values set in one run are read back by a freshly built settings object,
 * and that its aliases and search tags match. A new URLClassLoader over the test class path, with
 * the platform loader as parent, loads TipperConfig again, so its INSTANCE is built anew from
 * tipper.json. Reflection reaches that copy because its class differs from the one this test
 * compiled against.
 */
package org.seldetec.awruff.tipper

import java.io.File
import java.net.URLClassLoader
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.seldetec.awruff.tipper.config.MessageVisibility
import org.seldetec.awruff.tipper.config.TipperConfig
import standin.fabric.FabricLoader

class TipperConfigTest {

    @Test
    fun settingsReadBackAliasesAndSearchTags() {
        FabricLoader.load()
        TipperConfig.messages = MessageVisibility.SUCCESS
        TipperConfig.hideLoginMessage = true
        try {
            // the next start of the game: the settings object built afresh from tipper.json
            val urls = System.getProperty("java.class.path").split(File.pathSeparator).map { File(it).toURI().toURL() }
            URLClassLoader(urls.toTypedArray(), ClassLoader.getPlatformClassLoader()).use { loader ->
                val fresh = loader.loadClass(TipperConfig::class.java.name).getField("INSTANCE").get(null)
                assertEquals("SUCCESS", fresh.javaClass.getMethod("getMessages").invoke(fresh).toString())
                assertEquals(true, fresh.javaClass.getMethod("getHideLoginMessage").invoke(fresh))
                assertEquals(true, fresh.javaClass.getMethod("getEnabled").invoke(fresh))
            }
        } finally {
            // Restores OFF and false, the values TipperGameTest also resets to, even when an
            // assertion fails.
            TipperConfig.messages = MessageVisibility.OFF
            TipperConfig.hideLoginMessage = false
        }
        // The same two tags are expected both as aliases and as the searchTags metadata of each of
        // the three options.
        val tags = listOf("autotip", "auto tip")
        assertEquals(tags, TipperConfig.aliases)
        for (option in listOf(TipperConfig::enabled, TipperConfig::messages, TipperConfig::hideLoginMessage)) {
            assertEquals(tags, TipperConfig.getProperty(option).metadata["searchTags"])
        }
    }
}
