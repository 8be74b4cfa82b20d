package component;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public interface ComponentManagerHolder extends GeneratedComponentManagerHolder {
}
