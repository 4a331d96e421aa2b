package za.co.d6.relay.presentation.fragments;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import za.co.d6.relay.utils.filters.FilterOption;

/**
 * A screen with filter chips (events, files). Subclasses build the chips, clear them, and decide
 * from their view model whether anything is filtered; the one filter observer, attached to each
 * selected-options LiveData, asks them again whenever a selection changes (null after a reset).
 */
public abstract class BaseFilterFragment extends BaseFragment {

    /**
     * A null selection becomes an empty list, so checkIfFiltered never gets null; the copy keeps
     * subclass changes off the LiveData's list.
     */
    private final Observer<List<FilterOption>> filterObserver = selected ->
            checkIfFiltered(selected == null ? new ArrayList<>() : new ArrayList<Object>(selected));

    public Observer<List<FilterOption>> getFilterObserver() {
        return filterObserver;
    }

    public abstract void setupFilters();

    public abstract void resetFilters();

    /**
     * Called with a fresh list on every selection change, empty after a reset.
     */
    public abstract void checkIfFiltered(List<Object> it);
}
