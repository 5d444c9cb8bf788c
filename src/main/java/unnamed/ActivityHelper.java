package unnamed;

public final class ActivityHelper {
}
