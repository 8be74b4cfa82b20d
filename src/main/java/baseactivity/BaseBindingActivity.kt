/*
 * Base activity whose binding is inflated lazily on first access and set as the content view in
 * onCreate. It also maps a theme choice to a night mode and starts coroutines tied to its
 * lifecycle.
 */
package baseactivity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Activity whose content view is the binding made by [bindingInflater].
 */
abstract class BaseBindingActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> ViewBinding
) : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy { bindingInflater(layoutInflater) as VB }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * Theme values are the positions in R.array.themes: 0 Auto, 1 Light, 2 Dark.
     */
    fun applyTheme(theme: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                // Example: theme 2 gives MODE_NIGHT_YES, while 0 and any value other than 1 or 2
                // fall through to following the system.
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /**
     * The job is suspended while the activity is below started and is cancelled when the activity
     * is destroyed.
     */
    fun launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launchWhenStarted(block)

    open fun onModesReset() {}
}
