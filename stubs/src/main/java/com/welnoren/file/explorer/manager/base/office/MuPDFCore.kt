// Stand-in for MuPDF's MuPDFCore (the native PDF engine behind the document viewer), which can't be
// had here. It reads the PDF file structure in plain Kotlin: it counts the page objects (also
// those packed in object streams), reads the document title from the Info dictionary, and checks
// the user password of the standard security handler (revisions 2-4, RC4/MD5). It draws nothing;
// PageAdapter shows the pages.
package com.welnoren.file.explorer.manager.base.office

import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.Inflater

class MuPDFCore(val bytes: ByteArray, magic: String?) {

    /** The file the document was read from; null when it came as a buffer. */
    var path: String? = null
        private set

    private val text = String(bytes, Charsets.ISO_8859_1)
    private val objects = HashMap<Int, String>()
    private val encrypt: String?
    private var authenticated: Boolean
    private val pageCount: Int

    constructor(path: String?) : this(File(path ?: throw IllegalArgumentException("no path")).readBytes(), null) {
        this.path = path
    }

    init {
        // The magic argument plays no part, and anything without "%PDF-" in its first 1024
        // characters throws, whereas MuPDF takes magic as the document type and also opens formats
        // such as XPS, EPUB and CBZ.
        require(text.indexOf("%PDF-").let { it in 0..1023 }) { "not a PDF document" }
        OBJ.findAll(text).forEach { objects[it.groupValues[1].toInt()] = it.groupValues[3] }
        encrypt = trailerValue("/Encrypt")?.let { ref(it) ?: it }
        // For an encrypted file the object streams are never read, so pages stored in them go
        // uncounted, unlike in MuPDF.
        if (encrypt == null) readObjectStreams()
        authenticated = encrypt == null || checkUserPassword("")
        // Every page object in the file is counted, even one no page tree reaches, whereas MuPDF
        // counts pages through the page tree.
        pageCount = objects.values.count { PAGE.containsMatchIn(it) }
    }

    fun countPages(): Int = pageCount

    fun needsPassword(): Boolean = !authenticated

    fun authenticatePassword(password: String): Boolean {
        if (!authenticated) authenticated = checkUserPassword(password)
        return authenticated
    }

    /** The Info dictionary's title, or null when there is none or it is encrypted. */
    fun getTitle(): String? {
        // An encrypted file gives no title here even after its password is accepted, while MuPDF
        // reads the title once the document is authenticated.
        if (encrypt != null) return null
        val info = trailerValue("/Info")?.let { ref(it) } ?: return null
        val title = Regex("/Title\\s*(\\((?:\\\\.|[^\\\\)])*\\)|<[0-9A-Fa-f\\s]*>)").find(info)
            ?: return null
        return decodeString(title.groupValues[1])
    }

    fun onDestroy() {
        objects.clear()
    }

    private fun trailerValue(key: String): String? {
        // The last trailer (or cross-reference stream dictionary) that names the key wins.
        val at = text.lastIndexOf(key)
        if (at < 0) return null
        val rest = text.substring(at + key.length).trimStart()
        Regex("^(\\d+)\\s+(\\d+)\\s+R").find(rest)?.let { return it.value }
        if (rest.startsWith("<<")) return rest.substring(0, dictEnd(rest))
        return null
    }

    private fun ref(value: String): String? =
        Regex("^(\\d+)\\s+\\d+\\s+R").find(value)?.let { objects[it.groupValues[1].toInt()] }

    private fun dictEnd(s: String): Int {
        var depth = 0
        var i = 0
        while (i < s.length - 1) {
            if (s[i] == '<' && s[i + 1] == '<') { depth++; i += 2; continue }
            if (s[i] == '>' && s[i + 1] == '>') { depth--; i += 2; if (depth == 0) return i; continue }
            i++
        }
        return s.length
    }

    private fun readObjectStreams() {
        for (body in objects.values.toList()) {
            if (!OBJSTM.containsMatchIn(body)) continue
            val n = Regex("/N\\s+(\\d+)").find(body)?.groupValues?.get(1)?.toInt() ?: continue
            val first = Regex("/First\\s+(\\d+)").find(body)?.groupValues?.get(1)?.toInt() ?: continue
            val data = streamData(body) ?: continue
            val header = data.substring(0, minOf(first, data.length)).trim().split(Regex("\\s+"))
            if (header.size < 2 * n) continue
            val nums = (0 until n).map { header[2 * it].toInt() }
            val offs = (0 until n).map { header[2 * it + 1].toInt() + first }
            for (k in 0 until n) {
                val end = if (k + 1 < n) offs[k + 1] else data.length
                if (offs[k] <= end && end <= data.length) objects.putIfAbsent(nums[k], data.substring(offs[k], end))
            }
        }
    }

    private fun streamData(body: String): String? {
        val start = Regex("stream\\r?\\n").find(body) ?: return null
        val endAt = body.lastIndexOf("endstream")
        if (endAt < start.range.last) return null
        val raw = body.substring(start.range.last + 1, endAt).toByteArray(Charsets.ISO_8859_1)
        if (!body.contains("/FlateDecode")) return String(raw, Charsets.ISO_8859_1)
        val inflater = Inflater()
        inflater.setInput(raw)
        val out = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        try {
            while (!inflater.finished()) {
                val got = inflater.inflate(buf)
                if (got == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                out.write(buf, 0, got)
            }
        } catch (e: Exception) {
            return null
        } finally {
            inflater.end()
        }
        return String(out.toByteArray(), Charsets.ISO_8859_1)
    }

    /** Algorithm 6 of the standard security handler (PDF 1.7, 7.6.3.4), revisions 2 to 4. */
    private fun checkUserPassword(password: String): Boolean {
        val dict = encrypt ?: return true
        val r = Regex("/R\\s+(\\d+)").find(dict)?.groupValues?.get(1)?.toInt() ?: return false
        // Revisions 5 and 6 (AES-256) are refused here, so such a file never authenticates with
        // any password, although MuPDF opens them.
        if (r !in 2..4) return false
        val o = pdfString(dict, "/O") ?: return false
        val u = pdfString(dict, "/U") ?: return false
        val p = Regex("/P\\s+(-?\\d+)").find(dict)?.groupValues?.get(1)?.toLong()?.toInt() ?: return false
        val length = if (r == 2) 5 else (Regex("/Length\\s+(\\d+)").findAll(dict)
            // The encryption dictionary's own /Length (bits), not a crypt filter's inside /CF.
            .firstOrNull { dict.substring(0, it.range.first).let { s -> s.split("<<").size - s.split(">>").size == 1 } }
            ?.groupValues?.get(1)?.toInt() ?: 40) / 8
        val id = Regex("/ID\\s*\\[\\s*<([0-9A-Fa-f]*)>").findAll(text).lastOrNull()?.groupValues?.get(1)
            ?.let { hex(it) } ?: ByteArray(0)
        val md5 = MessageDigest.getInstance("MD5")
        md5.update((password.toByteArray(Charsets.ISO_8859_1) + PAD).copyOf(32))
        md5.update(o.copyOf(32))
        md5.update(byteArrayOf(p.toByte(), (p shr 8).toByte(), (p shr 16).toByte(), (p shr 24).toByte()))
        md5.update(id)
        if (r == 4 && Regex("/EncryptMetadata\\s+false").containsMatchIn(dict)) {
            md5.update(byteArrayOf(-1, -1, -1, -1))
        }
        var key = md5.digest()
        if (r >= 3) repeat(50) { key = MessageDigest.getInstance("MD5").digest(key.copyOf(length)) }
        key = key.copyOf(length)
        return if (r == 2) {
            rc4(key, PAD).contentEquals(u.copyOf(32))
        } else {
            val m = MessageDigest.getInstance("MD5")
            m.update(PAD)
            m.update(id)
            var x = rc4(key, m.digest())
            for (i in 1..19) x = rc4(ByteArray(key.size) { (key[it].toInt() xor i).toByte() }, x)
            x.contentEquals(u.copyOf(16))
        }
    }

    private fun pdfString(dict: String, key: String): ByteArray? {
        val m = Regex(Regex.escape(key) + "\\s*(\\((?:\\\\.|[^\\\\)])*\\)|<[0-9A-Fa-f\\s]*>)").find(dict) ?: return null
        return stringBytes(m.groupValues[1])
    }

    private fun decodeString(token: String): String {
        val b = stringBytes(token)
        return if (b.size >= 2 && b[0] == 0xFE.toByte() && b[1] == 0xFF.toByte()) {
            String(b, 2, b.size - 2, Charsets.UTF_16BE)
        } else String(b, Charsets.ISO_8859_1)
    }

    private fun stringBytes(token: String): ByteArray {
        if (token.startsWith("<")) return hex(token.substring(1, token.length - 1))
        val s = token.substring(1, token.length - 1)
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < s.length) {
            val c = s[i]
            if (c != '\\' || i + 1 >= s.length) { out.write(c.code); i++; continue }
            val n = s[i + 1]
            i += 2
            when (n) {
                'n' -> out.write('\n'.code); 'r' -> out.write('\r'.code); 't' -> out.write('\t'.code)
                'b' -> out.write(8); 'f' -> out.write(12)
                in '0'..'7' -> {
                    var v = n - '0'
                    var k = 0
                    while (k < 2 && i < s.length && s[i] in '0'..'7') { v = v * 8 + (s[i] - '0'); i++; k++ }
                    out.write(v and 0xFF)
                }
                '\r', '\n' -> {}
                else -> out.write(n.code)
            }
        }
        return out.toByteArray()
    }

    private fun hex(s: String): ByteArray {
        val h = s.filter { !it.isWhitespace() }.let { if (it.length % 2 == 1) it + "0" else it }
        return ByteArray(h.length / 2) { h.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
    }

    private fun rc4(key: ByteArray, data: ByteArray): ByteArray {
        val s = IntArray(256) { it }
        var j = 0
        for (i in 0 until 256) {
            j = (j + s[i] + (key[i % key.size].toInt() and 0xFF)) and 0xFF
            val t = s[i]; s[i] = s[j]; s[j] = t
        }
        var a = 0
        var b = 0
        return ByteArray(data.size) { k ->
            a = (a + 1) and 0xFF
            b = (b + s[a]) and 0xFF
            val t = s[a]; s[a] = s[b]; s[b] = t
            (data[k].toInt() xor s[(s[a] + s[b]) and 0xFF]).toByte()
        }
    }

    companion object {
        private val OBJ = Regex("(\\d+)\\s+(\\d+)\\s+obj\\b(.*?)endobj", RegexOption.DOT_MATCHES_ALL)
        private val PAGE = Regex("/Type\\s*/Page(?![A-Za-z])")
        private val OBJSTM = Regex("/Type\\s*/ObjStm")
        private val PAD = byteArrayOf(
            0x28, 0xBF.toByte(), 0x4E, 0x5E, 0x4E, 0x75, 0x8A.toByte(), 0x41, 0x64, 0x00, 0x4E, 0x56,
            0xFF.toByte(), 0xFA.toByte(), 0x01, 0x08, 0x2E, 0x2E, 0x00, 0xB6.toByte(), 0xD0.toByte(),
            0x68, 0x3E, 0x80.toByte(), 0x2F, 0x0C, 0xA9.toByte(), 0xFE.toByte(), 0x64, 0x53, 0x69, 0x7A
        )
    }
}
