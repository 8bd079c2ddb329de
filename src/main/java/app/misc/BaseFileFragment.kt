package app.misc

import androidx.databinding.ViewDataBinding
import app.core.ui.BaseFragment

/**
 * The base of the analysis and cleaner screens that work on files; the screen helpers they use
 * (pushing screens, loading state, opening files) are BaseFragment's.
 */
abstract class BaseFileFragment<VB : ViewDataBinding> : BaseFragment<VB>()
