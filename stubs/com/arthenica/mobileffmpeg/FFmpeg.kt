/*
 * Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg), which is not served. Own code with
 * only the member this app calls: the command is run by the ffmpeg binary that ws.schild's
 * jave-nativebin jars carry as the resource ws/schild/jave/nativebin/ffmpeg-<arch>.
 */
package com.arthenica.mobileffmpeg

import java.io.File
import java.io.IOException

object FFmpeg {

    private var binary: File? = null

    /** Runs one ffmpeg command line (without "ffmpeg"); returns ffmpeg's exit code, 0 on success. */
    @JvmStatic
    fun execute(command: String): Int {
        val process = ProcessBuilder(listOf(binary().path, "-nostdin") + splitArguments(command))
            .redirectErrorStream(true)
            .start()
        process.inputStream.use { it.readBytes() }
        return process.waitFor()
    }

    /** Splits on spaces outside double quotes; the quotes themselves are dropped. */
    private fun splitArguments(command: String): List<String> {
        val arguments = mutableListOf<String>()
        val current = StringBuilder()
        var quoted = false
        var started = false
        for (c in command) {
            when {
                c == '"' -> { quoted = !quoted; started = true }
                c == ' ' && !quoted -> {
                    if (started) arguments.add(current.toString())
                    current.setLength(0)
                    started = false
                }
                else -> { current.append(c); started = true }
            }
        }
        if (started) arguments.add(current.toString())
        return arguments
    }

    @Synchronized
    private fun binary(): File {
        binary?.let { if (it.canExecute()) return it }
        val arch = System.getProperty("os.arch") ?: ""
        val resource = "ws/schild/jave/nativebin/ffmpeg-$arch"
        val file = File(System.getProperty("java.io.tmpdir"), "mobile-ffmpeg-stand-in/ffmpeg-$arch")
        if (!file.canExecute()) {
            val input = FFmpeg::class.java.classLoader?.getResourceAsStream(resource)
                ?: throw IOException("No ffmpeg binary for $arch on the classpath ($resource)")
            file.parentFile?.mkdirs()
            // Written under a temporary name and renamed, so a half-written binary is never run.
            val partial = File.createTempFile("ffmpeg-$arch", ".part", file.parentFile)
            input.use { source -> partial.outputStream().use { source.copyTo(it) } }
            partial.setExecutable(true)
            partial.renameTo(file)
        }
        binary = file
        return file
    }
}
