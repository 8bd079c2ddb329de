/*
 * Shows the media session's queue in a SongListAdapter and turns list and header events into
 * session commands. The queue arrives as ids from NowPlayingViewModel. Each id is resolved through
 * SongRepository, or else from the controller's queue item description; ids matching neither are
 * dropped. Sorting only reorders the adapter's list, not the session queue. Row taps go through
 * MainViewModel.mediaItemClicked, while menu actions send transport controls directly.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.fragments

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.misc.MusicPlayer
import app.misc.SongActions
import app.misc.SongListAdapter
import app.misc.SongRepository
import app.misc.SongsHeaderListener
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.databinding.FragmentQueueBinding
import com.welnoren.file.explorer.manager.feature.music_player.models.Song
import org.koin.android.ext.android.inject

/**
 * The playing queue (the now-playing screen's queue button): its songs, sorted from the header's
 * menu, its icon shuffles; a tap plays a song, a song's menu plays it now or next.
 */
class MusicSettingsFragment : BaseMusicFragment<FragmentQueueBinding>(), SongsHeaderListener, SongActions {
    private val songRepository: SongRepository by inject()
    /**
     * Set in onViewReady; sorting and queue updates do nothing while it is null.
     */
    private var adapter: SongListAdapter? = null

    override fun getLayoutId() = R.layout.fragment_queue

    override fun onFirstLaunch() {
    }

    override fun onLayoutReady() {
    }

    override fun onBackPressed() = false

    override fun onViewReady() {
        getHeaderView()?.setTitle(getString(R.string.txt_playlist))
        val list = getMBinding()?.recyclerView ?: return
        // Observed before the adapter's own observer, so the list has its songs when that one marks the playing row.
        // A song outside the media index (opened from another app) is listed as the session's queue item holds it.
        getNowPlayingViewModel().getQueueData().observe(viewLifecycleOwner) { queue ->
            val items = getMainViewModel().mediaController.value?.queue.orEmpty()
            // Example: for ids [5, 9], where 5 is in the repository and 9 only matches a session
            // queue item, the list gets the repository's song 5 and a Song built from item 9's
            // title and subtitle.
            adapter?.setSongs(queue.getSongIds().asList().mapNotNull { id ->
                songRepository.getSongForId(id) ?: items.firstOrNull { it.queueId == id }?.description?.let {
                    Song(id = id, title = it.title?.toString().orEmpty(), artist = it.subtitle?.toString().orEmpty())
                }
            })
        }
        val songs = SongListAdapter(viewLifecycleOwner)
        // With a header, row 0 is the header and songs start at position 1.
        songs.hasHeader = true
        songs.headerListener = this
        songs.setActionListener(this)
        adapter = songs
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = songs
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            // The listener is set each time a row attaches, so a recycled view reports its current
            // position when tapped.
            override fun onChildViewAttachedToWindow(view: View) = view.setOnClickListener {
                val position = list.getChildAdapterPosition(view)
                // Skips the header at 0 and the -1 that getChildAdapterPosition returns for a view
                // without a position.
                if (position > 0) getMainViewModel().mediaItemClicked(songs.getItem(position), null)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    private fun sort(order: (List<Song>) -> List<Song>) {
        adapter?.let { it.setSongs(order(it.getSongs())) }
    }

    override fun sortByNameAscending() = sort { songs -> songs.sortedBy { it.title.lowercase() } }

    override fun sortByNameDescending() = sort { songs -> songs.sortedByDescending { it.title.lowercase() } }

    override fun sortByDuration() = sort { songs -> songs.sortedBy { it.duration } }

    override fun sortByYear() = sort { songs -> songs.sortedBy { songRepository.getYear(it.id) } }

    /**
     * Shuffle is switched on for the whole queue, then the session is asked for the next track.
     */
    override fun onIconClick() = getMainViewModel().transportControls().run {
        setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL)
        skipToNext()
    }

    override fun play(song: Song) = getMainViewModel().transportControls().playFromMediaId(song.mediaId, null)

    /**
     * The song goes by its id in the bundle under EXTRA_SONG_ID, not by media id as in play.
     */
    override fun playNext(song: Song) = getMainViewModel().transportControls()
        .sendCustomAction(MusicPlayer.ACTION_PLAY_NEXT, bundleOf(MusicPlayer.EXTRA_SONG_ID to song.id))
}
