// Stand-in for Play services' Result (the copy under this name is not in the repository): what a pending API call delivers.
package unnamed;

public interface ApiResult {
}
