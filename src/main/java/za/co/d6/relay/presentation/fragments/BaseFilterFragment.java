package za.co.d6.relay.presentation.fragments;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Base of the screens with filter chips (FilesFragment, EventListFragment): setupFilters builds
 * the chips, resetFilters clears the selections, and the filter observer, attached to each
 * selection, hands every change (an empty list for a cleared one) to checkIfFiltered.
 */
public abstract class BaseFilterFragment extends BaseFragment {

    private final Observer<List<?>> filterObserver =
        selected -> checkIfFiltered(selected == null ? Collections.emptyList() : selected);

    public Observer<List<?>> getFilterObserver() {
        return filterObserver;
    }

    public abstract void setupFilters();

    public abstract void resetFilters();

    public abstract void checkIfFiltered(List<?> it);
}
