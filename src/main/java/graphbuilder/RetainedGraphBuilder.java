package graphbuilder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface RetainedGraphBuilder extends ActivityRetainedComponentBuilder {
}
