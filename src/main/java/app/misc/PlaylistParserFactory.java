/*
 * Declares two ways to get an h.a parser for Playlist: one built from a master playlist and a
 * media playlist, and one default.
 */
package app.misc;

import com.google.android.exoplayer2.upstream.h;

public interface PlaylistParserFactory {
  h.a<Playlist> createParser(com.google.android.exoplayer2.source.hls.playlist.b masterPlaylist,
                        com.google.android.exoplayer2.source.hls.playlist.c mediaPlaylist);
  h.a<Playlist> createDefaultParser();
}
