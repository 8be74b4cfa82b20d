package app.allowed;

import androidx.lifecycle.ViewModel;

// Simple ViewModel default
public final class DefaultViewModel extends ViewModel {
}
