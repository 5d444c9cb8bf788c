// Stand-in for Play services' ResultCallback (the copy under this name is not in the repository).
package unnamed;

public interface ApiResultCallback<R extends ApiResult> {
    void onResult(R result);
}
