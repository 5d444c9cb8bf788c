/*
 * Plain data holder for an indexed entry with URL, title, description and string extras; only the
 * URL has a setter, and the fields are public.
 */
package unnamed;

import java.util.Map;

public class PostalInfo {

  public int index;
  public String url;
  public String title;
  public Map<String, String> extras;
  public String description;

  public String getTitle() {
    return title;
  }

  public String getDescription() { return description;}

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}
