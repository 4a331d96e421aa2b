/*
 * Copies an Article's cell title, content text and button settings into the article page's views.
 * Setting the article raises a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the object's lock and, if the article bit or full-rebind bit is set, reads
 * every value once and applies text, visibility and colors. Button colors come from the article's
 * color strings when present, and otherwise from the colorPrimary and colorBase resources.
 */
package za.co.d6.relay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import za.co.d6.optimihome.R;

public class FragmentViewArticleBindingImpl extends FragmentViewArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: these views get slots 4 to 9. Slots 0 to 3
        // hold the four views whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.community_container, 5);
        sViewsWithIds.put(R.id.image_community, 6);
        sViewsWithIds.put(R.id.container_recipients, 7);
        sViewsWithIds.put(R.id.spinner_recipient, 8);
        sViewsWithIds.put(R.id.adyo_zone, 9);
    }

    /**
     * Kept only here because the content text view is written by executeBindings but has no public
     * field in the base class.
     */
    private final android.widget.TextView textContent;

    public FragmentViewArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, one slot per bound view, which the private
        // constructor unpacks by index; 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentViewArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (za.co.d6.relay.presentation.views.CombinationAdView) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags these four views carried in the inflated layout; setRootTag then
        // associates the root with this binding.
        this.buttonAction.setTag(null);
        this.containerPage.setTag(null);
        this.textContent = (android.widget.TextView) bindings[2];
        this.textContent.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs even before setArticle is
        // called. With a null article the texts are empty, the button is hidden, and the colors
        // fall back to the resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending article bit is replaced by the
                // full-rebind bit; executeBindings treats both the same, since both fall inside
                // mask 0x3.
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
        // 1 is the binding id of the article variable
        if (1 == variableId) {
            setArticle((za.co.d6.relay.domain.models.Article) variable);
        }
        else {
            // Unknown ids are left untouched and reported as false, so the caller learns this
            // binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable za.co.d6.relay.domain.models.Article Article) {
        this.mArticle = Article;
        synchronized(this) {
            // ORed under the lock, so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the same article id that setVariable checks, before
        // the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers zero local fields, so there is no
        // observed field whose change could call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock. A setArticle that lands during
        // binding therefore sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleContentButtonColor = null;
        int articleContentButtonColorContentButtonTitleShowButtonViewVISIBLEViewGONE = 0;
        boolean articleContentButtonColorNull = false;
        boolean articleContentButtonTitleNull = false;
        java.lang.String articleCellTitle = null;
        boolean articleContentButtonTextColorNull = false;
        java.lang.String articleContentText = null;
        java.lang.String articleContentButtonTextColor = null;
        java.lang.String articleContentButtonTitle = null;
        za.co.d6.relay.domain.models.Article article = mArticle;

        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.contentButtonColor
                    articleContentButtonColor = article.getContentButtonColor();
                    // read article.contentButtonTextColor
                    articleContentButtonTextColor = article.getContentButtonTextColor();
                    // read article.cellTitle
                    articleCellTitle = article.getCellTitle();
                    // read article.contentText
                    articleContentText = article.getContentText();
                    // read article.contentButtonTitle
                    articleContentButtonTitle = article.getContentButtonTitle();
                }


                // read article.contentButtonColor != null
                articleContentButtonColorNull = (articleContentButtonColor) != (null);
                // read article.contentButtonTextColor != null
                articleContentButtonTextColorNull = (articleContentButtonTextColor) != (null);
                // read article.contentButtonTitle != null
                articleContentButtonTitleNull = (articleContentButtonTitle) != (null);
            // Bits 0x4 to 0x80 are set only in this local copy, to choose branches below. 0x4 or
            // 0x8 means a present or absent title, 0x80 or 0x40 a present or absent button color,
            // and 0x20 or 0x10 a present or absent text color.
            if((dirtyFlags & 0x3L) != 0) {
                if(articleContentButtonTitleNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleContentButtonColorNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleContentButtonTextColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read article.contentButtonTitle != null ? View.VISIBLE : View.GONE
                articleContentButtonColorContentButtonTitleShowButtonViewVISIBLEViewGONE = ((articleContentButtonTitleNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        int articleContentButtonColorViewGetColorButtonActionAndroidColorParseArticleContentButtonColorViewHelpersColorPrimary = 0;
        int articleContentButtonTextColorViewGetColorButtonActionAndroidColorParseArticleContentButtonTextColorViewHelpersColorBase = 0;
        int articleContentButtonColorViewGetColorButtonActionAndroidColorParse = 0;
        int articleContentButtonTextColorViewGetColorButtonActionAndroidColorParse = 0;

        // parseColor runs only when the string is non-null. It accepts forms such as "#RRGGBB", so
        // "#FF0000" yields 0xFFFF0000, and it throws IllegalArgumentException on text it cannot
        // parse.
        if ((dirtyFlags & 0x80L) != 0) {

                // read Color.parseColor(article.contentButtonColor)
                articleContentButtonColorViewGetColorButtonActionAndroidColorParse = android.graphics.Color.parseColor(articleContentButtonColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read Color.parseColor(article.contentButtonTextColor)
                articleContentButtonTextColorViewGetColorButtonActionAndroidColorParse = android.graphics.Color.parseColor(articleContentButtonTextColor);
        }

        // Without an article color the tint falls back to colorPrimary, and without a text color
        // the text falls back to colorBase; both are read through buttonAction.
        if ((dirtyFlags & 0x3L) != 0) {

                // read article.contentButtonColor != null ? Color.parseColor(article.contentButtonColor) : colorPrimary
                articleContentButtonColorViewGetColorButtonActionAndroidColorParseArticleContentButtonColorViewHelpersColorPrimary = ((articleContentButtonColorNull) ? (articleContentButtonColorViewGetColorButtonActionAndroidColorParse) : (getColorFromResource(buttonAction, za.co.d6.relay.R.color.colorPrimary)));

                // read article.contentButtonTextColor != null ? Color.parseColor(article.contentButtonTextColor) : colorBase
                articleContentButtonTextColorViewGetColorButtonActionAndroidColorParseArticleContentButtonTextColorViewHelpersColorBase = ((articleContentButtonTextColorNull) ? (articleContentButtonTextColorViewGetColorButtonActionAndroidColorParse) : (getColorFromResource(buttonAction, za.co.d6.relay.R.color.colorBase)));
        }
        // All views are updated together, and only when the article bit or full-rebind bit was
        // set. A button with no title is set to GONE, so it takes no space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonAction.setVisibility(articleContentButtonColorContentButtonTitleShowButtonViewVISIBLEViewGONE);
            // setBackgroundTintList exists only from API 21, so on older devices the button keeps
            // its default background while its text, text color and visibility are still set.
            if (getBuildSdkInt() >= 21) {
                this.buttonAction.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(articleContentButtonColorViewGetColorButtonActionAndroidColorParseArticleContentButtonColorViewHelpersColorPrimary));
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, articleContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, articleCellTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAction, articleContentButtonTitle);
            this.buttonAction.setTextColor(articleContentButtonTextColorViewGetColorButtonActionAndroidColorParseArticleContentButtonTextColorViewHelpersColorBase);
        }
    }
    // 0x1L: article changed, 0x2L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
