package unnamed;

public final class ResourceUtils {
}
