package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import za.co.d6.relay.R;
import za.co.d6.relay.databinding.ComponentContactBindingImpl;
import za.co.d6.relay.databinding.ComponentItemisedPaymentBindingImpl;
import za.co.d6.relay.databinding.FragmentOTPBindingImpl;
import za.co.d6.relay.databinding.FragmentProfileBindingImpl;
import za.co.d6.relay.databinding.FragmentRateAppBindingImpl;
import za.co.d6.relay.databinding.FragmentViewArticleBindingImpl;
import za.co.d6.relay.databinding.FragmentViewNoticeBindingImpl;
import za.co.d6.relay.databinding.HeaderMainDrawerBindingImpl;
import za.co.d6.relay.databinding.ListItemArticleBindingImpl;
import za.co.d6.relay.databinding.ListItemChannelSubscriptionUpdateBindingImpl;
import za.co.d6.relay.databinding.ListItemEventBindingImpl;
import za.co.d6.relay.databinding.ListItemNoticeBindingImpl;
import za.co.d6.relay.databinding.ListItemResourceFileBindingImpl;
import za.co.d6.relay.databinding.WidgetFilesBindingImpl;

/**
 * What the data-binding compiler generates for this app: maps each data-binding layout (by layout id
 * and by the "layout/<name>_0" tag of its root) to its binding class, and the BR ids to their
 * variable names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMPONENTCONTACT = 1;

  private static final int LAYOUT_COMPONENTITEMISEDPAYMENT = 2;

  private static final int LAYOUT_FRAGMENTOTP = 3;

  private static final int LAYOUT_FRAGMENTPROFILE = 4;

  private static final int LAYOUT_FRAGMENTRATEAPP = 5;

  private static final int LAYOUT_FRAGMENTVIEWARTICLE = 6;

  private static final int LAYOUT_FRAGMENTVIEWNOTICE = 7;

  private static final int LAYOUT_HEADERMAINDRAWER = 8;

  private static final int LAYOUT_LISTITEMARTICLE = 9;

  private static final int LAYOUT_LISTITEMCHANNELSUBSCRIPTIONUPDATE = 10;

  private static final int LAYOUT_LISTITEMEVENT = 11;

  private static final int LAYOUT_LISTITEMNOTICE = 12;

  private static final int LAYOUT_LISTITEMRESOURCEFILE = 13;

  private static final int LAYOUT_WIDGETFILES = 14;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_contact, LAYOUT_COMPONENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_itemised_payment, LAYOUT_COMPONENTITEMISEDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_o_t_p, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rate_app, LAYOUT_FRAGMENTRATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_article, LAYOUT_FRAGMENTVIEWARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_notice, LAYOUT_FRAGMENTVIEWNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_main_drawer, LAYOUT_HEADERMAINDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_article, LAYOUT_LISTITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_channel_subscription_update, LAYOUT_LISTITEMCHANNELSUBSCRIPTIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notice, LAYOUT_LISTITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_resource_file, LAYOUT_LISTITEMRESOURCEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_files, LAYOUT_WIDGETFILES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_COMPONENTCONTACT: {
          if ("layout/component_contact_0".equals(tag)) {
            return new ComponentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_contact is invalid. Received: " + tag);
        }
        case LAYOUT_COMPONENTITEMISEDPAYMENT: {
          if ("layout/component_itemised_payment_0".equals(tag)) {
            return new ComponentItemisedPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_itemised_payment is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTOTP: {
          if ("layout/fragment_o_t_p_0".equals(tag)) {
            return new FragmentOTPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_o_t_p is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTRATEAPP: {
          if ("layout/fragment_rate_app_0".equals(tag)) {
            return new FragmentRateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rate_app is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVIEWARTICLE: {
          if ("layout/fragment_view_article_0".equals(tag)) {
            return new FragmentViewArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_article is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTVIEWNOTICE: {
          if ("layout/fragment_view_notice_0".equals(tag)) {
            return new FragmentViewNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_notice is invalid. Received: " + tag);
        }
        case LAYOUT_HEADERMAINDRAWER: {
          if ("layout/header_main_drawer_0".equals(tag)) {
            return new HeaderMainDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_main_drawer is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMARTICLE: {
          if ("layout/list_item_article_0".equals(tag)) {
            return new ListItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_article is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMCHANNELSUBSCRIPTIONUPDATE: {
          if ("layout/list_item_channel_subscription_update_0".equals(tag)) {
            return new ListItemChannelSubscriptionUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_channel_subscription_update is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMEVENT: {
          if ("layout/list_item_event_0".equals(tag)) {
            return new ListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMNOTICE: {
          if ("layout/list_item_notice_0".equals(tag)) {
            return new ListItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notice is invalid. Received: " + tag);
        }
        case LAYOUT_LISTITEMRESOURCEFILE: {
          if ("layout/list_item_resource_file_0".equals(tag)) {
            return new ListItemResourceFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_resource_file is invalid. Received: " + tag);
        }
        case LAYOUT_WIDGETFILES: {
          if ("layout/widget_files_0".equals(tag)) {
            return new WidgetFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_files is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root bind several root views; the app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "article");
      sKeys.put(2, "contact");
      sKeys.put(3, "dirty");
      sKeys.put(4, "email");
      sKeys.put(5, "event");
      sKeys.put(6, "important");
      sKeys.put(7, "isNegative");
      sKeys.put(8, "listener");
      sKeys.put(9, "notice");
      sKeys.put(10, "numItems");
      sKeys.put(11, "phone");
      sKeys.put(12, "resource");
      sKeys.put(13, "update");
      sKeys.put(14, "user");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/component_contact_0", R.layout.component_contact);
      sKeys.put("layout/component_itemised_payment_0", R.layout.component_itemised_payment);
      sKeys.put("layout/fragment_o_t_p_0", R.layout.fragment_o_t_p);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rate_app_0", R.layout.fragment_rate_app);
      sKeys.put("layout/fragment_view_article_0", R.layout.fragment_view_article);
      sKeys.put("layout/fragment_view_notice_0", R.layout.fragment_view_notice);
      sKeys.put("layout/header_main_drawer_0", R.layout.header_main_drawer);
      sKeys.put("layout/list_item_article_0", R.layout.list_item_article);
      sKeys.put("layout/list_item_channel_subscription_update_0", R.layout.list_item_channel_subscription_update);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      sKeys.put("layout/list_item_notice_0", R.layout.list_item_notice);
      sKeys.put("layout/list_item_resource_file_0", R.layout.list_item_resource_file);
      sKeys.put("layout/widget_files_0", R.layout.widget_files);
    }
  }
}
