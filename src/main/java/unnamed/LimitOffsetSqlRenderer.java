/*
 * Writes a limit node into the request as standard SQL pagination, choosing the singular or plural
 * row keyword from each number.
 */
package unnamed;

public class LimitOffsetSqlRenderer extends SqlVisitor {
    @Override
    public void visit(ResponseSink s, QueryNode node) {
        ResponseHandler2 ctx = (ResponseHandler2) s;
        Request2 request = ctx.query;
        LimitNode limitNode = (LimitNode) node;

        // Nothing is written when the limit is null or not positive, so any offset is dropped as
        // well.
        if (limitNode.limit != null && limitNode.limit > 0) {
            appendPagination(request, limitNode.limit, limitNode.offset);
        }
    }

    public void appendPagination(Request2 request, Integer fetch, Integer offset) {
        // With offset 10 and fetch 5 this writes OFFSET 10 ROWS FETCH NEXT 5 ROWS ONLY; a value of
        // 1 or less takes ROW instead of ROWS.
        if (offset != null) {
            request.keywords(new SqlKeyword[]{SqlKeyword.OFFSET});
            request.append(offset, true);
            request.keywords(new SqlKeyword[]{offset > 1 ? SqlKeyword.ROWS : SqlKeyword.ROW});
            request.keywords(new SqlKeyword[]{SqlKeyword.FETCH, SqlKeyword.NEXT});
            request.append(fetch, true);
            request.keywords(new SqlKeyword[]{fetch > 1 ? SqlKeyword.ROWS : SqlKeyword.ROW});
            request.keywords(new SqlKeyword[]{SqlKeyword.ONLY});
        } else if (fetch != null) {
            request.keywords(new SqlKeyword[]{SqlKeyword.FETCH, SqlKeyword.FIRST});
            request.append(fetch, true);
            request.keywords(new SqlKeyword[]{fetch > 1 ? SqlKeyword.ROWS : SqlKeyword.ROW});
            request.keywords(new SqlKeyword[]{SqlKeyword.ONLY});
        }
    }
}
