/*
 * Fills an article list row from an Article. executeBindings reads the article's cell texts, logo
 * URL and read state, then sets the texts, visibilities and right-hand text colour on the row's
 * views. A dirty-bit long guarded by the instance lock records changes: setArticle sets 0x1 and
 * invalidateAll sets 0x2. Either bit makes the next executeBindings rebuild every value from the
 * current article. Views are resolved once in the constructor into a nine-slot array and handed to
 * the parent's final fields.
 */
package za.co.d6.relay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import za.co.zentenor.android.views.AdyoZoneView;
import za.co.d6.relay.R;
import za.co.d6.relay.domain.models.Article;

public class ListItemArticleBindingImpl extends ListItemArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6, 7 and 8 are located through this id table; slots 0 to 5 are filled by
        // mapBindings without it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adyo_zone_view, 6);
        sViewsWithIds.put(me.ibrahimsn.lib.R.id.container, 7);
        sViewsWithIds.put(R.id.image_left, 8);
    }

    public ListItemArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, matching the highest index 8 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: slot 0, the root, becomes cell, slot 1 becomes imageCommunity and slot 3
     * becomes textTitle; a mismatch gives a ClassCastException or the wrong view.
     */
    private ListItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdyoZoneView) bindings[6]
            , (FrameLayout) bindings[0]
            , (CardView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags on the views that receive bound values; setRootTag then marks the root
        // as owned by this binding.
        this.cell.setTag(null);
        this.icNew.setTag(null);
        this.imageCommunity.setTag(null);
        this.textBody.setTag(null);
        this.textRight.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass renders the no-article state even if setArticle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 belongs to this layout; any other id returns false.
        if (1 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable Article article) {
        // The field is written before the bit is set and the rebind requested, so the next pass
        // reads this article.
        this.mArticle = article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The article is not observed, so changes made inside an Article after setArticle reach
        // the row only through another setArticle or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means that a setArticle racing with this pass
        // sets its bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the article is null: null texts and isRead
        // false.
        String articleCellRightText = null;
        String articleCellLogoUrl = null;
        String articleCellSubtitle = null;
        String articleCellTitle = null;
        boolean articleIsRead = false;
        boolean articleIsReadForColor = false;
        int icNewVisibility = 0;
        int imageCommunityVisibility = 0;
        int textBodyVisibility = 0;
        int textRightVisibility = 0;
        int textTitleVisibility = 0;
        int textRightTextColor = 0;
        Article article = mArticle;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null article, all four strings stay null and both read flags stay false,
                // so the title, body, right text and logo are hidden, icNew is shown and the right
                // text uses colorText.
                if (article != null) {
                    articleCellRightText = article.getCellRightText();
                    articleIsRead = article.isRead();
                    articleCellLogoUrl = article.getCellLogoUrl();
                    articleCellSubtitle = article.getCellSubtitle();
                    articleCellTitle = article.getCellTitle();
                    articleIsReadForColor = article.isRead();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleCellRightText != null) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleIsRead) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleCellLogoUrl == null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleCellSubtitle != null) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleCellTitle != null) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(articleIsReadForColor) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Presence is tested by null only. For example, an article with a right text and
                // title, no logo URL, and isRead true gives textRight and textTitle VISIBLE,
                // imageCommunity GONE and icNew GONE.
                textRightVisibility = ((articleCellRightText != null) ? (View.VISIBLE) : (View.GONE));
                icNewVisibility = ((articleIsRead) ? (View.GONE) : (View.VISIBLE));
                imageCommunityVisibility = ((articleCellLogoUrl == null) ? (View.GONE) : (View.VISIBLE));
                textBodyVisibility = ((articleCellSubtitle != null) ? (View.VISIBLE) : (View.GONE));
                textTitleVisibility = ((articleCellTitle != null) ? (View.VISIBLE) : (View.GONE));
                // Resolves the colour through textRight's resources: read articles get
                // colorTextSecondary and unread ones colorText.
                textRightTextColor = getColorFromResource(textRight, (articleIsReadForColor) ? (R.color.colorTextSecondary) : (R.color.colorText));
        }
        // Applies every view update under the same 0x3 mask, so texts, visibilities and colour
        // always change together from one article.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icNew.setVisibility(icNewVisibility);
            this.imageCommunity.setVisibility(imageCommunityVisibility);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            TextViewBindingAdapter.setText(this.textBody, articleCellSubtitle);
            this.textBody.setVisibility(textBodyVisibility);
            TextViewBindingAdapter.setText(this.textRight, articleCellRightText);
            this.textRight.setTextColor(textRightTextColor);
            this.textRight.setVisibility(textRightVisibility);
            TextViewBindingAdapter.setText(this.textTitle, articleCellTitle);
            this.textTitle.setVisibility(textTitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): !article.isRead
        flag 3 (0x8L): article.isRead
        flag 4 (0x10L): article.cellRightText == null
        flag 5 (0x20L): article.cellRightText != null
        flag 6 (0x40L): article.cellSubtitle == null
        flag 7 (0x80L): article.cellSubtitle != null
        flag 8 (0x100L): article.cellLogoUrl != null
        flag 9 (0x200L): article.cellLogoUrl == null
        flag 10 (0x400L): article.cellTitle == null
        flag 11 (0x800L): article.cellTitle != null
        flag 12 (0x1000L): !article.isRead (text colour)
        flag 13 (0x2000L): article.isRead (text colour)
    flag mapping end*/
}
