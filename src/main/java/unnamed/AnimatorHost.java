package unnamed;

import android.animation.Animator;

import java.util.ArrayList;

/** Owner of running animators: keeps the list of those started and not yet ended. */
public class AnimatorHost {

    /**
     * The list is not synchronized, and its contents change as animators start and end even though
     * the field is final.
     */
    public final ArrayList<Animator> animators = new ArrayList<>();
}
