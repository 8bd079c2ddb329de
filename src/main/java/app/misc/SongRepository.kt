/*
 * Loads Song objects from the MediaStore audio table and falls back to reading tags straight from
 * a file. getSong tries a numeric MediaStore id, then an exact DATA path match, then
 * MediaMetadataRetriever. Every MediaStore read goes through query, which maps each cursor row
 * with Song.fromCursor and fills filePath from the DATA column.
 */
package app.misc

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.media.MediaBrowserCompat
import com.welnoren.file.explorer.manager.feature.music_player.models.Song
import java.io.File

/**
 * Songs of the device's MediaStore, and songs of files that MediaStore does not know.
 */
class SongRepository(private val context: Context) {

    /** A MediaStore id, a file path or a content uri. */
    fun getSong(pathOrId: String): Song {
        // A numeric string is tried as an id first. If no row has that id, the same string falls
        // through to the path lookup.
        pathOrId.toLongOrNull()?.let { id -> getSongForId(id)?.let { return it } }
        query("${Song.Columns.DATA} = ?", arrayOf(pathOrId)).firstOrNull()?.let { return it }
        // Never null: a path MediaStore does not know still yields a Song built from the file.
        return songFromFile(pathOrId)
    }

    fun getSongForId(id: Long): Song? =
        query("${MediaStore.Audio.Media._ID} = ?", arrayOf(id.toString())).firstOrNull()

    /** The song's year in MediaStore, 0 when unknown. */
    fun getYear(id: Long): Int = context.contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media.YEAR),
        "${MediaStore.Audio.Media._ID} = ?", arrayOf(id.toString()), null
    )?.use { if (it.moveToFirst()) it.getInt(0) else 0 } ?: 0

    /**
     * Only rows whose IS_MUSIC flag is nonzero.
     */
    fun loadSongs(): List<Song> = query("${MediaStore.Audio.Media.IS_MUSIC} != 0", null)

    /**
     * The songs are returned directly as media items; tag does not affect the result.
     */
    fun loadMediaItems(tag: String?): List<MediaBrowserCompat.MediaItem> = loadSongs()

    private fun query(selection: String, args: Array<String>?): List<Song> {
        val cursor: Cursor? = try {
            context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, selection, args, MediaStore.Audio.Media.DEFAULT_SORT_ORDER
            )
        } catch (e: Exception) {
            // An exception from the resolver is treated like a null cursor, and both end in an
            // empty list.
            null
        }
        // use closes the cursor once all rows are read.
        return cursor?.use {
            val songs = ArrayList<Song>()
            while (it.moveToNext()) {
                val song = Song.fromCursor(it)
                val dataIndex = it.getColumnIndex(Song.Columns.DATA)
                // A missing DATA column or a null value leaves filePath empty rather than null.
                song.filePath = if (dataIndex != -1) it.getString(dataIndex) ?: "" else ""
                songs.add(song)
            }
            songs
        } ?: emptyList()
    }

    /** A song outside MediaStore: tags from the file where it has them, else its name. */
    private fun songFromFile(path: String): Song {
        val retriever = MediaMetadataRetriever()
        var title: String? = null
        var artist: String? = null
        var album: String? = null
        // These defaults stay when the retriever cannot open the source, so the song falls back to
        // its name and empty tags.
        var duration = 0
        var art: ByteArray? = null
        try {
            if (path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path))
            } else {
                retriever.setDataSource(path)
            }
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
            // Duration metadata is a string of milliseconds; a missing or non-numeric value
            // becomes 0.
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
            art = retriever.embeddedPicture
        } catch (e: Exception) {
        } finally {
            // Errors from release are swallowed, so a Song is still returned.
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
        // For /sdcard/a.mp3 the name is "a.mp3"; for a content uri it is the uri's last segment.
        val name = Uri.parse(path).lastPathSegment ?: File(path).name
        // The id is the path's hashCode, so the same path always gives the same id.
        // isFromOutSource marks the song as not coming from MediaStore.
        return Song(
            id = path.hashCode().toLong(),
            title = title ?: name,
            artist = artist ?: "",
            album = album ?: "",
            duration = duration,
            filePath = path,
            isFromOutSource = true,
            imageByteArray = art,
            songPath = path
        )
    }

    companion object {
        /**
         * For id 15 this is the external audio content uri with /15 appended.
         */
        fun contentUri(id: Long): Uri =
            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
    }
}
