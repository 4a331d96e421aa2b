/*
 * Binds one notice list item to a Notice: setNotice or invalidateAll sets a dirty bit and requests
 * a rebind, and executeBindings then reads the title, importance and read state. From these it
 * sets the title text, three text colors and which of the two "new" icons is visible. Dirty bits
 * live in one long, guarded by synchronizing on the instance; 0x1 marks a changed notice and 0x2 a
 * full invalidation, and every view update runs when either is set. Higher bits are set only on
 * executeBindings' local copy, to record which branches were taken.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.ibrahimsn.lib.R;

public class ListItemNoticeBindingImpl extends ListItemNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views found by id fill slots 6 to 8; slots 0 to 5 are the root cell and the tagged
        // views, making 9 slots in all.
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.image_community, 7);
        sViewsWithIds.put(za.co.d6.optimihome.R.id.container_components, 8);
    }

    public ListItemNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (za.co.d6.relay.presentation.views.DeliverableCellLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (za.co.d6.relay.presentation.views.HTMLTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already located these views, so their tags are cleared and they keep no
        // binding marker afterwards.
        this.cell.setTag(null);
        this.icNew.setTag(null);
        this.icNewImportant.setTag(null);
        this.textBody.setTag(null);
        this.textDate.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Runs last, so the first queued pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped, but 0x2 alone still
                // passes every 0x3 test.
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
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setNotice((za.co.d6.relay.domain.models.Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotice(@Nullable za.co.d6.relay.domain.models.Notice Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setNotice arriving mid-bind sets a
        // fresh bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeTitle = null;
        int textBodyColor = 0;
        int textDateColor = 0;
        int textTitleColor = 0;
        int icNewVisibility = 0;
        int icNewImportantVisibility = 0;
        za.co.d6.relay.domain.models.Notice notice = mNotice;
        boolean noticeImportant = false;
        boolean noticeRead = false;
        boolean noticeUnread = false;
        boolean noticeNotImportant = false;
        boolean unreadImportant = false;
        boolean unreadNotImportant = false;

        // Text colors follow independent rules: the title uses important_tertiary when important
        // and colorText otherwise, and the body and date use colorTextSecondary when read and
        // colorText when unread.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null notice leaves title null and important and read false, so the item counts
                // as unread and not important: icNew shows, icNewImportant is hidden and all three
                // texts use colorText.
                if (notice != null) {
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.important
                    noticeImportant = notice.getImportant();
                    // read notice.read
                    noticeRead = notice.getRead();
                }

                // read !(notice.read)
                noticeUnread = !noticeRead;
            if((dirtyFlags & 0x3L) != 0) {
                if(noticeImportant) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noticeRead) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x200 is set only for an unread notice; the 0x200 test below reads it to decide
            // whether noticeNotImportant must be computed.
            if((dirtyFlags & 0x3L) != 0) {
                if(noticeUnread) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read notice.important ? @color/important_tertiary : @color/colorText
                textTitleColor = ((noticeImportant) ? (getColorFromResource(textTitle, za.co.d6.relay.R.color.important_tertiary)) : (getColorFromResource(textTitle, za.co.d6.relay.R.color.colorText)));
                // read notice.read ? @color/colorTextSecondary : @color/colorText
                textBodyColor = ((noticeRead) ? (getColorFromResource(textBody, za.co.d6.relay.R.color.colorTextSecondary)) : (getColorFromResource(textBody, za.co.d6.relay.R.color.colorText)));
                // read notice.read ? @color/colorTextSecondary : @color/colorText
                textDateColor = ((noticeRead) ? (getColorFromResource(textDate, za.co.d6.relay.R.color.colorTextSecondary)) : (getColorFromResource(textDate, za.co.d6.relay.R.color.colorText)));
        }
        // Skipped for read notices, because unreadNotImportant is false for them whatever the
        // importance.
        if ((dirtyFlags & 0x200L) != 0) {

                // read !(notice.important)
                noticeNotImportant = !noticeImportant;
        }

        // Example: an unread, important notice gives unreadImportant true, so icNewImportant is
        // VISIBLE; a read notice gives false here and hides it.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !(notice.read) && notice.important
                unreadImportant = ((noticeUnread) ? (noticeImportant) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(unreadImportant) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read !(notice.read) && notice.important ? View.VISIBLE : View.GONE
                icNewImportantVisibility = ((unreadImportant) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an unread notice that is not important has noticeUnread true and 0x200 set, so
        // noticeNotImportant is true, unreadNotImportant is true and icNew is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !(notice.read) && !(notice.important)
                unreadNotImportant = ((noticeUnread) ? (noticeNotImportant) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(unreadNotImportant) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !(notice.read) && !(notice.important) ? View.VISIBLE : View.GONE
                icNewVisibility = ((unreadNotImportant) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // unreadImportant and unreadNotImportant can never both be true, so after any pass at most
        // one of the two icons is visible, and neither is for a read notice.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icNew.setVisibility(icNewVisibility);
            this.icNewImportant.setVisibility(icNewImportantVisibility);
            this.textBody.setTextColor(textBodyColor);
            this.textDate.setTextColor(textDateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, noticeTitle);
            this.textTitle.setTextColor(textTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
