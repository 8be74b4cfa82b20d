package graph;

import dagger.hilt.android.components.ViewModelComponent;

public interface ViewModelGraph extends ViewModelComponent {
}
