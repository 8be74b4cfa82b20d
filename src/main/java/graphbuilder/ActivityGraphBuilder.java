package graphbuilder;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityGraphBuilder extends ActivityComponentBuilder {
}
