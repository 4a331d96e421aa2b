// Stands in for the ad SDK's PlacementRequestListener (za.co.zentenor.android): the answer to a placement request.
package za.co.zentenor.android.listeners;

import za.co.zentenor.android.models.Placement;

public interface PlacementRequestListener {
  void onRequestComplete(boolean found, Placement placement);

  void onRequestError(String error);
}
