/*
 * Holds an ad unit id fixed at construction, plus a signal string and a QueryInfo that are filled
 * in later through setters; getQuery reads the query text from whatever QueryInfo is stored.
 */
package app.misc;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Holds the state of an ad query request.
 */
public class AdQueryRequest {
    public String adUnitId = null;
    public String signal = null;
    public QueryInfo queryInfo;

    public AdQueryRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getSignal() {
        return signal;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public QueryInfo getQueryInfo() {
        return queryInfo;
    }

    /**
     * Returns null until setQueryInfo has stored a non-null QueryInfo.
     */
    public String getQuery() {
        return queryInfo != null ? queryInfo.getQuery() : null;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public void setQueryInfo(QueryInfo queryInfo) {
        this.queryInfo = queryInfo;
    }
}
