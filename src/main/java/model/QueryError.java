package model;

/** Why a store product query failed: the billing response code and its message. */
public class QueryError {

    public final int responseCode;
    public final String message;

    public QueryError(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }
}
