/*
 * Gives music screens a common frame. onCreateView inflates the shared header shell, puts the
 * subclass's data-bound layout inside its frameLayoutMain and then calls onLayoutReady.
 * onViewCreated runs onFirstLaunch once per fragment instance and onViewReady on every view
 * creation. The two view models come from Koin scoped to the host activity, so screens of the same
 * activity share them. The bindings exist only between onCreateView and onDestroyView.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView
import com.welnoren.file.explorer.manager.databinding.BaseFragmentBinding
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.MainViewModel
import com.welnoren.file.explorer.manager.feature.music_player.ui.viewmodels.NowPlayingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The music screens' base: the app's header shell (base_fragment) around the screen's own
 * layout, and the player's view models shared with the activity.
 */
abstract class BaseMusicFragment<B : ViewDataBinding> : Fragment() {
    private var shell: BaseFragmentBinding? = null
    private var binding: B? = null
    /**
     * Kept on the fragment, not the view, so a view recreated from the back stack does not run
     * onFirstLaunch a second time.
     */
    private var launched = false
    private val mainViewModelLazy = sharedViewModel<MainViewModel>()
    private val nowPlayingViewModelLazy = sharedViewModel<NowPlayingViewModel>()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onFirstLaunch()

    abstract fun onLayoutReady()

    abstract fun onBackPressed(): Boolean

    open fun onViewReady() {
    }

    open fun `_$_clearFindViewByIdCache`() {
    }

    fun getMBinding(): B? = binding

    fun getHeaderView(): BaseHeaderView? = shell?.baseHeaderView

    fun getStringRes(@StringRes id: Int): String = getString(id)

    fun getMainViewModel(): MainViewModel = mainViewModelLazy.value

    fun getNowPlayingViewModel(): NowPlayingViewModel = nowPlayingViewModelLazy.value

    fun showDialogError(@StringRes message: Int) = showDialogError(getString(message))

    fun showDialogError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showDialogSuccess(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val base = BaseFragmentBinding.inflate(inflater)
        shell = base
        // The frame is passed as parent only for layout params, without attaching. removeAllViews
        // then clears whatever the shell's own layout placed in the frame before the content goes
        // in.
        val content = DataBindingUtil.inflate<B>(inflater, getLayoutId(), base.frameLayoutMain, false)
        binding = content
        base.frameLayoutMain.removeAllViews()
        base.frameLayoutMain.addView(content.root)
        onLayoutReady()
        return base.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!launched) {
            launched = true
            onFirstLaunch()
        }
        onViewReady()
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold a destroyed view tree. getMBinding and
        // getHeaderView return null until the next onCreateView.
        binding = null
        shell = null
        super.onDestroyView()
    }
}
