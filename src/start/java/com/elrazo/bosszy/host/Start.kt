package com.elrazo.bosszy.host

import android.content.Intent
import android.view.KeyEvent
import com.elrazo.bosszy.standin.BackendStandIn
import com.elrazo.bosszy.standin.VendorStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.system.exitProcess

/**
 * The app's start here: the app in its Robolectric host, against the backend and vendor stand-ins on
 * free local ports, shown and driven on this console. `Start` runs the app from its launcher;
 * `Start ocr` runs the OCR demo program from its home screen.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val console = if (args.firstOrNull() == "ocr") OcrDemoConsole::class.java else AppConsole::class.java
        val result = JUnitCore().run(console)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * The stand-ins on free local ports, and the settings that point the app's hosts at them. Started
 * inside the host (they share the app's protocol code), before the app's Application is created,
 * once: the app reads the settings once per process, so each later start gets the same stand-ins,
 * back in their first state.
 */
class StandIns private constructor(val backend: BackendStandIn, val vendor: VendorStandIn) {

    companion object {
        private var running: StandIns? = null

        fun start(): StandIns {
            running?.let {
                it.backend.reset()
                return it
            }
            val standIns = StandIns(BackendStandIn.start(0), VendorStandIn(0, null, null))
            System.setProperty("bosszy.baseUrl", standIns.backend.url())
            System.setProperty("bosszy.h5BaseUrl", standIns.backend.url() + "/h5/#/")
            System.setProperty("vendor.server", standIns.vendor.url())
            running = standIns
            return standIns
        }
    }
}

/**
 * Reads commands from the console and acts on the screen, printing it after each. The time that
 * passes on the console passes on the app's main thread too (before each command), as on a device.
 */
class Console(private val driver: AppDriver) {
    fun loop() {
        println(HELP)
        println(driver.describe())
        var clock = System.currentTimeMillis()
        while (!driver.finished) {
            print("> ")
            val line = readLine()?.trim() ?: break
            val words = line.split(Regex("\\s+"), limit = 3)
            try {
                val now = System.currentTimeMillis()
                driver.wait(now - clock)
                clock = now
                when (words[0]) {
                    "type" -> driver.type(words[1], words.getOrElse(2) { "" })
                    "tap" -> driver.tap(line.removePrefix("tap").trim())
                    "item" -> words[2].split(" ").let { driver.tapItem(words[1], it[0].toInt(), it.getOrNull(1)) }
                    "enter" -> driver.press(KeyEvent.KEYCODE_ENTER, words[1])
                    "action" -> driver.imeAction(words[1])
                    "pull" -> driver.pull(words[1])
                    "more" -> driver.scrollToEnd(words[1])
                    "back" -> driver.back()
                    "up" -> driver.up()
                    "open" -> driver.open(words[1])
                    "wait" -> driver.wait(words.getOrElse(1) { "1" }.toLong() * 1000)
                    "quit" -> return
                    "", "show" -> Unit
                    else -> { println(HELP); continue }
                }
            } catch (e: Exception) {
                println("! $e")
            }
            if (!driver.finished) println(driver.describe())
        }
    }

    companion object {
        const val HELP = """commands: type <id or hint> <text> | tap <id or shown text> | item <list id> <row> [<id in the row>] | enter <id> | action <id> | pull <list id> | more <list id> | back | up | open <route> | wait <seconds> | show | quit"""
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppConsole {
    @Test
    fun run() {
        StandIns.start()
        Console(AppDriver().launchApp()).loop()
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = com.welvirex.ocr.App::class)
class OcrDemoConsole {
    @Test
    fun run() {
        StandIns.start()
        Console(AppDriver().launch(
            Intent(RuntimeEnvironment.getApplication(), com.welvirex.ocr.ProductSelectActivity::class.java))).loop()
    }
}
