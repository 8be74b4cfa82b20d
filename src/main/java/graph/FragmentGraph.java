package graph;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentGraph extends FragmentComponent {
}
