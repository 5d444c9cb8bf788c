/*
 * Immutable request record holding a category, a label, counters, an offset, a limit and optional
 * bounds with a flag. advance and each with-method return a new copy, so every copy passes the
 * constructor's checks again.
 */
package unnamed;

public final class RequestRecord {
  public final String category;

  public final String label;

  public final long count;

  public final long attempts;

  public final long offset;

  public final long limit;

  public final Long start;

  public final Long end;

  public final Boolean flag;

  public RequestRecord(
      final String category,
      final String label,
      final long count,
      final long attempts,
      final long offset,
      final long limit,
      final Long start,
      final Long end,
      final Boolean flag) {
    // Category and label are checked for null, and count, attempts and limit must not be negative.
    // Offset and the boxed start, end and flag are not checked and may be null.
    ParcelReader.checkNotNull(category);
    ParcelReader.checkNotNull(label);
    ParcelReader.checkArgument(count >= 0);
    ParcelReader.checkArgument(attempts >= 0);
    ParcelReader.checkArgument(limit >= 0);

    this.category = category;
    this.label = label;
    this.count = count;
    this.attempts = attempts;
    this.offset = offset;
    this.limit = limit;
    this.start = start;
    this.end = end;
    this.flag = flag;
  }

  public final RequestRecord advance() {
    // Both counters grow by one together: count 2 and attempts 5 become 3 and 6.
    return new RequestRecord(category, label, count + 1, attempts + 1, offset, limit, start, end, flag);
  }

  public final RequestRecord withOffset(final long offset) {
    return new RequestRecord(category, label, count, attempts, offset, limit, start, end, flag);
  }

  public final RequestRecord withBounds(final Long start, final Long end, Boolean flag) {
    // a false flag is stored as null
    if (flag != null && !flag.booleanValue()) flag = null;
    return new RequestRecord(category, label, count, attempts, offset, limit, start, end, flag);
  }

  public final RequestRecord withLimit(final long limit) {
    return new RequestRecord(category, label, count, attempts, offset, limit, start, end, flag);
  }
}
