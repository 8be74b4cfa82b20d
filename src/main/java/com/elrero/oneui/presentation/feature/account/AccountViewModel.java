/*
 * ViewModel with no state or behaviour of its own. AccountFragment resolves it lazily.
 */
package com.elrero.oneui.presentation.feature.account;

import androidx.lifecycle.ViewModel;

public final class AccountViewModel extends ViewModel {
}
