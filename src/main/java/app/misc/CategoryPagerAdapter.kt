/*
 * Serves pages from a fixed list of fragment instances; the page count and each page come straight
 * from that list, so position n shows fragments[n].
 */
package app.misc

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of CategoryDetailFragment's ViewPager2, one fragment per position. */
class CategoryPagerAdapter(
    activity: FragmentActivity,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
