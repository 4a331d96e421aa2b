// Stands in for the ad SDK's Placement model (za.co.zentenor.android): the creative of a placement found.
package za.co.zentenor.android.models;

public class Placement {
  private String creativeUrl;
  private String creativeHtml;
  private int appTarget;

  public String getCreativeUrl() {
    return creativeUrl;
  }

  public String getCreativeHtml() {
    return creativeHtml;
  }

  public int getAppTarget() {
    return appTarget;
  }
}
