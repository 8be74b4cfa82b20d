package graph;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityGraph extends ActivityComponent {
}
