/*
 * Turns on search mode in the header first, then in the view model when one exists.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.header.BaseHeaderView

class EnableSearchAction(
    private val headerView: BaseHeaderView,
    private val fragment: CloudDetailFragment
) : Function0<Unit> {
    override fun invoke() {
        headerView.setSearchMode(true)
        fragment.mViewModel?.setEnableSearchMode(true)
    }
}
