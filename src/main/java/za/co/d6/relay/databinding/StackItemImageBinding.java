/*
 * Binds a LinearLayout row that holds two text views, textAmount and textName. The inflate
 * overloads inflate the layout and pass it to bind, and bind resolves each child by id and builds
 * the binding through the private constructor. Both ids are taken from a different package's R
 * class than the layout. If either lookup fails, bind throws NullPointerException naming the
 * missing id, so a returned binding always has both fields set.
 */
package za.co.d6.relay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import za.co.d6.relay.R;

public final class StackItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textName;

  private StackItemImageBinding(@NonNull LinearLayout rootView, @NonNull TextView textAmount,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new row instead of parent, while parent still supplies layout
    // params. The row is attached only when asked, and a null parent with attachToParent set
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.stack_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, textAmount then textName. Setting id just before each lookup means a
    // break reports the first one that is absent.
    missingId: {
      id = za.co.d6.optimihome.R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = za.co.d6.optimihome.R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new StackItemImageBinding((LinearLayout) rootView, textAmount, textName);
    }
    // The resource name of the stored id makes the message readable, for example a full name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
