/*
 * Shows one full-screen picture per pager page. Each ImagePageFragment reads its file path from
 * the arguments set by Factory.newInstance and loads it with Glide. ImagePagerAdapter keeps
 * template fragments and, for each page the pager asks for, creates a fresh instance of the
 * template's class with a copy of its arguments.
 */
package app.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.exfile.explorer.filemanager.fileexplorer.R
import com.welnoren.file.explorer.manager.databinding.FragmentSlideFullItemImageBinding
import java.io.File

/** One picture of the image pager: the zoomable image with its file name. */
class ImagePageFragment : Fragment() {
    /**
     * Held only between onCreateView and onDestroyView, so the view is not kept after it is
     * destroyed.
     */
    private var binding: FragmentSlideFullItemImageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentSlideFullItemImageBinding.inflate(inflater)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a path argument the page stays empty.
        val path = arguments?.getString(KEY_PATH) ?: return
        val b = binding ?: return
        b.zoomImageTitleText.text = File(path).name
        Glide.with(this).load(path).error(R.drawable.im_place_holder_video).into(b.zoomImage)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    class Factory {
        fun newInstance(path: String?): ImagePageFragment = ImagePageFragment().apply {
            arguments = Bundle().apply { putString(KEY_PATH, path) }
        }
    }

    companion object {
        private const val KEY_PATH = "KEY_PATH"

        @JvmField
        val FACTORY = Factory()
    }
}

/** The pages of the image pager, one fragment per picture. */
class ImagePagerAdapter(activity: FragmentActivity, private val pages: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        // createFragment is expected to return a new fragment each time, so the stored one is only
        // a template. Its class needs a no-argument constructor, and its arguments are copied into
        // a new Bundle rather than shared.
        return page.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = page.arguments?.let { Bundle(it) }
        }
    }
}
