package graph;

import dagger.hilt.android.components.ActivityRetainedComponent;

public interface RetainedGraph extends ActivityRetainedComponent {
}
