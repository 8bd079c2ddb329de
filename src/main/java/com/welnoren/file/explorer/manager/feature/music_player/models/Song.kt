/*
 * Describes one audio track read from MediaStore, and is itself a playable
 * MediaBrowserCompat.MediaItem. Its media description is built during construction from id, title,
 * albumId, artist and the image bytes. fromCursor builds a Song from the current row of a
 * MediaStore audio cursor, using the names in Columns. writeToParcel and CREATOR form a Parcelable
 * pair that must write and read the same fields in the same order and with the same types.
 */
package com.welnoren.file.explorer.manager.feature.music_player.models

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v4.media.MediaBrowserCompat
import app.misc.CursorUtils
import app.misc.MediaItemFactory

/**
 * Data-class equals and hashCode compare imageByteArray by reference, so two songs with equal
 * image bytes in distinct arrays are unequal. copy() reruns the constructor and so builds a new
 * media description.
 */
data class Song(
    val id: Long = 0,
    val albumId: Long = 0,
    val artistId: Long = 0,
    val title: String = "",
    val artist: String = "",
    val album: String = "",
    val duration: Int = 0,
    val trackNumber: Int = 0,
    var filePath: String = "",
    val isFromOutSource: Boolean = false,
    val imageByteArray: ByteArray? = null,
    val songPath: String? = null
) : MediaBrowserCompat.MediaItem(
    MediaItemFactory.createMediaDescription(
        id, title, albumId, artist, imageByteArray
    ),
    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
) {

    companion object {
        fun fromCursor(
            cursor: Cursor,
            defaultAlbumId: Long = -1,
            defaultArtistId: Long = -1
        ): Song {
            // _ID, DURATION and TRACK are required: getColumnIndexOrThrow throws
            // IllegalArgumentException if the projection lacks them.
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(Song.Columns._ID))

            // getColumnIndex returns -1 for an absent column, and then the caller's default is
            // used. For example, a projection without ALBUM_ID and no argument gives albumId -1.
            val albumIdIndex = cursor.getColumnIndex(Song.Columns.ALBUM_ID)
            val albumId =
                if (albumIdIndex != -1) cursor.getLong(albumIdIndex) else defaultAlbumId

            val artistIdIndex = cursor.getColumnIndex(Song.Columns.ARTIST_ID)
            val artistId =
                if (artistIdIndex != -1) cursor.getLong(artistIdIndex) else defaultArtistId


            val title = CursorUtils.readStringColumn(cursor, Song.Columns.TITLE)
            val artist = CursorUtils.readStringColumn(cursor, Song.Columns.ARTIST)
            val album = CursorUtils.readStringColumn(cursor, Song.Columns.ALBUM)

            val duration =
                cursor.getInt(cursor.getColumnIndexOrThrow(Song.Columns.DURATION))
            val track = cursor.getInt(cursor.getColumnIndexOrThrow(Song.Columns.TRACK))
            // filePath, isFromOutSource, imageByteArray and songPath keep their defaults, so a
            // cursor-built song has an empty filePath and no image.
            return Song(
                id, albumId, artistId, title, artist, album, duration,
                MediaItemFactory.normalizeIndex(track)
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            // title, artist, album and filePath are asserted non-null, so a parcel holding null in
            // any of them throws NullPointerException. createByteArray returns null when a null
            // array was written.
            override fun createFromParcel(parcel: Parcel) = Song(
                id = parcel.readLong(),
                albumId = parcel.readLong(),
                artistId = parcel.readLong(),
                title = parcel.readString()!!,
                artist = parcel.readString()!!,
                album = parcel.readString()!!,
                duration = parcel.readInt(),
                trackNumber = parcel.readInt(),
                filePath = parcel.readString()!!,
                isFromOutSource = (parcel.readInt() != 0),
                imageByteArray = parcel.createByteArray(),
                songPath = parcel.readString()
            )

            override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
        }
    }

    /**
     * This field order is the parcel layout that createFromParcel reads back, so any added field
     * needs the same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeLong(albumId)
            writeLong(artistId)
            writeString(title)
            writeString(artist)
            writeString(album)
            writeInt(duration)
            writeInt(trackNumber)
            writeString(filePath)
            // The Boolean is stored as 1 or 0 and decoded as any non-zero value.
            writeInt(if (isFromOutSource) 1 else 0)
            writeByteArray(imageByteArray)
            writeString(songPath)
        }
    }

    /**
     * These are the MediaStore column names that fromCursor looks up, so a query's projection must
     * include at least _ID, DURATION and TRACK.
     */
    object Columns {
        const val _ID = MediaStore.Audio.AudioColumns._ID
        const val DATA = MediaStore.Audio.AudioColumns.DATA
        const val ALBUM = MediaStore.Audio.AudioColumns.ALBUM
        const val TITLE = MediaStore.Audio.AudioColumns.TITLE
        const val ARTIST = MediaStore.Audio.AudioColumns.ARTIST
        const val DURATION = MediaStore.Audio.AudioColumns.DURATION
        const val TRACK = MediaStore.Audio.AudioColumns.TRACK
        const val ALBUM_ID = MediaStore.Audio.AudioColumns.ALBUM_ID
        const val ARTIST_ID = MediaStore.Audio.AudioColumns.ARTIST_ID
    }
}
