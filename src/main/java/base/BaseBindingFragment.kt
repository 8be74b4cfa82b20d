/*
 * Base fragment that inflates the screen's view binding and then calls a fixed series of empty
 * hooks, which subclasses override to build the screen. The binding lives only between
 * onCreateView and onDestroyView. The helpers for the toolbar, the fading app bar, navigation and
 * coroutines all work on that view or on its lifecycle.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import com.elrero.oneui.presentation.feature.ActivityViewModel
import com.elrero.oneui.presentation.feature.OneUIActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import navigation.NavigationHelper

/**
 * Fragment whose view is the binding made by [bindingInflater]. onViewCreated runs the hooks in
 * this order: toolbar, views, adapter, listeners, data.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : Fragment() {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    /**
     * Throws ClassCastException when the fragment is hosted by any activity other than
     * OneUIActivity.
     */
    val mainActivity: OneUIActivity
        get() = requireActivity() as OneUIActivity

    /**
     * The activity's view model, shared by all screens.
     */
    val sharedViewModel: ActivityViewModel by activityViewModels()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is told not to attach, since the fragment manager adds the returned root to
        // container itself.
        _binding = bindingInflater(inflater, container, false) as VB
        return binding.root
    }

    /**
     * The hooks run in this sequence so that views exist before adapters, adapters before
     * listeners, and listeners before data arrives. Every hook is empty here, so a subclass
     * overrides only the names it uses and the rest do nothing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupToolbar()
        setupViews()
        setUpViews()
        initViews()
        onViewReady()
        onBindingReady()
        setupAdapter()
        setupListeners()
        setClickListeners()
        setupClickListeners()
        bindClickListeners()
        onBindListeners()
        initListeners()
        onUserAction()
        observeData()
        onDataReady()
        loadViewModel()
        onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the old view from being held while the fragment outlives
        // it, for example on the back stack.
        _binding = null
    }

    open fun onSetupToolbar() {}
    open fun setupViews() {}
    open fun setUpViews() {}
    open fun initViews() {}
    open fun onViewReady() {}
    open fun onBindingReady() {}
    open fun setupAdapter() {}
    open fun setupListeners() {}
    open fun setClickListeners() {}
    open fun setupClickListeners() {}
    open fun bindClickListeners() {}
    open fun onBindListeners() {}
    open fun initListeners() {}
    open fun onUserAction() {}
    open fun observeData() {}
    open fun onDataReady() {}
    open fun loadViewModel() {}
    open fun onViewCreated() {}

    /**
     * Shows the destination's label and, below the start destination, an up arrow.
     */
    fun setupToolbar(toolbar: Toolbar) {
        NavigationUI.setupWithNavController(toolbar, NavHostFragment.findNavController(this))
    }

    /**
     * The big title fades out as the content scrolls and the app bar fades in.
     */
    fun setupAppBar(scrollView: NestedScrollView, title: TextView, appBar: ViewBinding) {
        // The app bar starts fully transparent. Example: with a title 200 px tall, scrollY 50
        // gives title alpha 0.75 and bar alpha 0.25, and any scrollY of 200 or more gives 0 and 1.
        // coerceAtLeast(1) keeps the division defined while the title still has height 0.
        appBar.root.alpha = 0f
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            title.alpha = 1f - (scrollY.toFloat() / title.height.coerceAtLeast(1)).coerceAtMost(1f)
            appBar.root.alpha = 1f - title.alpha
        })
    }

    fun navigate(id: Int, bundle: Bundle?) {
        NavigationHelper.navigate(this, id, bundle, null)
    }

    /**
     * Runs [block] while the view is at least started; it is cancelled with the view.
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(block)
}
