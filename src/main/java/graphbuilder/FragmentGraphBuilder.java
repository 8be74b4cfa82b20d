package graphbuilder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentGraphBuilder extends FragmentComponentBuilder {
}
