package com.elrero.oneui.presentation.feature.home

import androidx.lifecycle.ViewModel

/**
 * Declares no state; the home screen's data comes from HomeViewModel2.
 */
class HomeViewModel : ViewModel()
