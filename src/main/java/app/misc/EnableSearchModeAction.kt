/*
 * Puts the header view into search mode and asks the fragment's detail view model, when present,
 * to enable it too.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView

class EnableSearchModeAction(
    private val view: BaseHeaderView,
    private val fragment: HomeDetailFragment2,
) : () -> Unit {
    override fun invoke() {
        view.setSearchMode(true)
        fragment.detailViewModel?.setEnableSearchMode(true)
    }
}
