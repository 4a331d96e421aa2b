// Stands in for the ad SDK's PlacementRequestParams (za.co.zentenor.android): the parameters of a placement request.
package za.co.zentenor.android.requests;

import android.content.Context;

import org.json.JSONObject;

public class PlacementRequestParams {
  private final Context context;
  private final int networkId;
  private final int zoneId;
  private final String userId;
  private final String[] keywords;
  private final Integer width;
  private final Integer height;
  private final JSONObject custom;

  public PlacementRequestParams(
      Context context,
      int networkId,
      int zoneId,
      String userId,
      String[] keywords,
      Integer width,
      Integer height,
      JSONObject custom) {
    this.context = context;
    this.networkId = networkId;
    this.zoneId = zoneId;
    this.userId = userId;
    this.keywords = keywords;
    this.width = width;
    this.height = height;
    this.custom = custom;
  }
}
