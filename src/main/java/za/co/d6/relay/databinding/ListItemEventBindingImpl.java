/*
 * Binds one event list item to an event object: setEvent or invalidateAll marks the binding dirty
 * and asks for a rebind, and executeBindings later reads the title and all-day flag to set the
 * title text and the time view's visibility. The setters and executeBindings share one long of
 * dirty bits, guarded by synchronizing on the instance. Bit 0x1 means the event changed and bit
 * 0x2 means a full redraw, and any bit in 0x3 rewrites both views.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.lib.R;

public class ListItemEventBindingImpl extends ListItemEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag, each mapped to its slot in the
        // bindings array; slots 3 to 5 are filled this way, while slots 0 to 2 hold the root and
        // the two tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.image_community, 4);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.text_date, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ListItemEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slot 0 (the root FrameLayout) through slot
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared and they keep no
        // binding marker afterwards.
        this.mboundView0.setTag(null);
        this.textTime.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, so the first pass can reach the text views; it
        // queues a full bind rather than binding at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped, but 0x2 alone still
                // passes every 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, so the caller can tell that
        // this binding has no such variable.
        if (5 == variableId) {
            setEvent((za.co.d6.relay.domain.models.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable za.co.d6.relay.domain.models.Event Event) {
        // The field is written before the lock is taken; only the dirty bit is set under
        // synchronization.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setEvent that arrives while the views
        // are being written sets a fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventTitle = null;
        int eventTimeVisibility = 0;
        boolean eventAllDay2 = false;
        za.co.d6.relay.domain.models.Event event = mEvent;
        boolean eventAllDay = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null event leaves allDay false and title null, so the time view becomes
                // visible and the title text is set to null.
                if (event != null) {
                    // read event.allDay
                    eventAllDay = event.getAllDay();
                    // read event.title
                    eventTitle = event.getTitle();
                }

                // read !event.allDay
                eventAllDay2 = !eventAllDay;
            if((dirtyFlags & 0x3L) != 0) {
                if(eventAllDay2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read event.allDay ? View.GONE : View.VISIBLE
                eventTimeVisibility = ((eventAllDay2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: allDay true gives eventAllDay2 false, so textTime is set to GONE; allDay false
        // makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.textTime.setVisibility(eventTimeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, eventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
