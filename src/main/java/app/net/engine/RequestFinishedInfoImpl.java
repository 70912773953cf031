/*
 * Immutable holder for the outcome of a finished request, exposed through the Cronet
 * RequestFinishedInfo getters: URL, annotations, finish reason, response info and exception. It
 * also stores request metrics alongside those values.
 */
package app.net.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.chromium.net.CronetException;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UrlResponseInfo;

public abstract class RequestFinishedInfoImpl extends RequestFinishedInfo {
   public final String url;

   public final ArrayList annotations;

   public final RequestMetrics metrics;

   /**
    * Returned as given by getFinishedReason, with no check that it matches a RequestFinishedInfo
    * reason constant.
    */
   public final int finishedReason;

   public final UrlResponseInfoImpl responseInfo;

   public final CronetException exception;

   public RequestFinishedInfoImpl(String url, ArrayList annotations, RequestMetrics metrics, int finishedReason, UrlResponseInfoImpl responseInfo, CronetException exception) {
        this.url = url;
        // The list is kept by reference, so later changes by the caller show through
        // getAnnotations.
        this.annotations = annotations;
        this.metrics = metrics;
        this.finishedReason = finishedReason;
        this.responseInfo = responseInfo;
        this.exception = exception;
    }

    @Override
    public final Collection getAnnotations() {
        ArrayList a = this.annotations;
        // A null list is reported as an immutable empty list, so getAnnotations never returns
        // null.
        if (a == null) {
            return Collections.emptyList();
        } else {
            return a;
        }
    }

    @Override
    public final CronetException getException() {
        return exception;
    }

    @Override
    public final int getFinishedReason() {
        return finishedReason;
    }

    @Override
    public final UrlResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public final String getUrl() {
        return url;
    }
}
