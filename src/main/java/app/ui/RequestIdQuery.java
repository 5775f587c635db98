/*
 * Builds a request_id IN (...) selection with one placeholder per id, binding the ids as
 * arguments; a composite request contributes all its original ids, any other request only its own.
 */
package app.ui;

public class RequestIdQuery implements QuerySpecification {
    private final String[] ids;
    private final String sql;

    public RequestIdQuery(RequestModel request) {
        ids = buildIds(request);
        sql = buildPlaceholders(ids);
    }

    @Override
    public String getQuery() {
        return sql;
    }

    @Override
    public String[] getArgs() {
        return ids;
    }

    private String[] buildIds(RequestModel request) {
        return request instanceof CompositeRequestModel ? ((CompositeRequestModel) request).getOriginalRequestIds() : new String[]{request.getId()};
    }

    private String buildPlaceholders(String[] ids) {
        // The first placeholder is always written, so three ids give "request_id IN (?, ?, ?)" and
        // an empty array still gives one placeholder.
        StringBuilder builder = new StringBuilder("request_id IN (?");
        for (int i = 1; i < ids.length; i++) {
            builder.append(", ?");
        }
        builder.append(")");
        return builder.toString();
    }
}
