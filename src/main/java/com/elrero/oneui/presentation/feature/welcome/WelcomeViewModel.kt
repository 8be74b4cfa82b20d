/*
 * Holds only the injected dispatcher, public to callers, and no other state.
 */
package com.elrero.oneui.presentation.feature.welcome

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class WelcomeViewModel(val dispatcher: CoroutineDispatcher) : ViewModel()
