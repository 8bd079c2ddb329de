package com.welnoren.file.explorer.manager.feature.music_player.ui.widgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Default song provider used until setup is called; always yields no song
public final class SongPopupMenu$NullSongProvider extends Lambda implements Function0 {
    /**
     * One shared instance serves every menu, since it holds no state.
     */
    public static final SongPopupMenu$NullSongProvider INSTANCE = new SongPopupMenu$NullSongProvider();

    public SongPopupMenu$NullSongProvider() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final Void invoke() {
        return null;
    }
}
