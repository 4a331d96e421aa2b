/*
 * Inflates the statement layout and binds seven views under the root ConstraintLayout. These are a
 * guideline, a list title, a RecyclerView for transactions, a ContentLoadingProgressBar, a
 * SwipeRefreshLayout, a MaterialToolbar and an ImageView. The inflate overloads inflate the layout
 * resource and pass the root to bind. bind builds the instance only after every lookup has
 * succeeded; otherwise it throws, naming the first ID it could not find.
 */
package za.co.evberia.pay.feature.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import za.co.evberia.pay.feature.pay.R;

public final class EvberiaFragmentStatementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView evberiaListTitle;

    @NonNull
    public final RecyclerView evberiaListTransactions;

    /**
     * ContentLoadingProgressBar delays its own show and hide calls, so a short load may never make
     * the bar visible; bind leaves its state as the layout sets it.
     */
    @NonNull
    public final ContentLoadingProgressBar evberiaLoader;

    /**
     * The pull-to-refresh gesture does nothing useful until the caller sets a listener; bind sets
     * none.
     */
    @NonNull
    public final SwipeRefreshLayout evberiaSwipeRefresh;

    /**
     * Looked up under the same ID name as the toolbar in the execute-payment binding but typed as
     * MaterialToolbar, so a plain Toolbar under that ID in this layout would fail the assignment
     * in bind with ClassCastException.
     */
    @NonNull
    public final MaterialToolbar evberiaToolbar;

    @NonNull
    public final ImageView vPage;

    private EvberiaFragmentStatementBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Guideline guideline, @NonNull TextView evberiaListTitle,
                                            @NonNull RecyclerView evberiaListTransactions,
                                            @NonNull ContentLoadingProgressBar evberiaLoader,
                                            @NonNull SwipeRefreshLayout evberiaSwipeRefresh,
                                            @NonNull MaterialToolbar evberiaToolbar, @NonNull ImageView vPage) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.evberiaListTitle = evberiaListTitle;
        this.evberiaListTransactions = evberiaListTransactions;
        this.evberiaLoader = evberiaLoader;
        this.evberiaSwipeRefresh = evberiaSwipeRefresh;
        this.evberiaToolbar = evberiaToolbar;
        this.vPage = vPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvberiaFragmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvberiaFragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; the attach, when asked for, happens
        // below, so the return value is always this layout's root, and a true attachToParent then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.evberia_fragment__statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvberiaFragmentStatementBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a failed one breaks from this block to the exception
        // after it, so the message names exactly the view that was missing.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.evberia_list_title;
            TextView evberiaListTitle = rootView.findViewById(id);
            if (evberiaListTitle == null) {
                break missingId;
            }

            id = R.id.evberia_list_transactions;
            RecyclerView evberiaListTransactions = rootView.findViewById(id);
            if (evberiaListTransactions == null) {
                break missingId;
            }

            id = R.id.evberia_loader;
            ContentLoadingProgressBar evberiaLoader = rootView.findViewById(id);
            if (evberiaLoader == null) {
                break missingId;
            }

            id = R.id.evberia_swipe_refresh;
            SwipeRefreshLayout evberiaSwipeRefresh = rootView.findViewById(id);
            if (evberiaSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.evberia_toolbar;
            MaterialToolbar evberiaToolbar = rootView.findViewById(id);
            if (evberiaToolbar == null) {
                break missingId;
            }

            id = R.id.v_page;
            ImageView vPage = rootView.findViewById(id);
            if (vPage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
            // thrown even when every child was found.
            return new EvberiaFragmentStatementBinding((ConstraintLayout) rootView, guideline,
                evberiaListTitle, evberiaListTransactions, evberiaLoader, evberiaSwipeRefresh,
                evberiaToolbar, vPage);
        }
        // getResourceName turns the int ID into its package:type/entry name; because the lookups
        // stop at the first failure, a layout missing both the loader and the toolbar reports only
        // the loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
