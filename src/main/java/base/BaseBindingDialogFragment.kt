/*
 * Base dialog fragment that inflates its view binding in onCreateView and drops it again in
 * onDestroyView.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog whose view is the binding made by [bindingInflater].
 */
abstract class BaseBindingDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    val binding: VB
        get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater(inflater, container, false) as VB
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        _binding = null
    }
}
