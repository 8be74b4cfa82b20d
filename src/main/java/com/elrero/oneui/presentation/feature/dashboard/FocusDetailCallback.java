package com.elrero.oneui.presentation.feature.dashboard;

public interface FocusDetailCallback {
    
    /**
     * Gives the implementer the detail fragment to hold.
     */
    void onAttach(FocusDetailFragment fragment);
}
