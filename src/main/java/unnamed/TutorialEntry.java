package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * One topic of the using-the-app screen: its row texts and picture, and the pages its tutorial
 * dialog shows.
 */
public class TutorialEntry {
    public String title;
    public String description;
    public int imageResId;
    /**
     * Pages in the order the dialog shows them; the last one ends the tutorial.
     */
    public List<Fragment> fragments;
    public String analyticPage;
}
