package graphbuilder;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelGraphBuilder extends ViewModelComponentBuilder {
}
