/*
 * Carries Volley results to the thread of a given Handler: postResponse tags the request and posts
 * a ResponseDeliveryRunnable, which on that thread drops canceled requests, calls the success or
 * error callback, then finishes the request unless the response is intermediate.
 */
package com.android.volley;

import android.os.Handler;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDelivery {
    
    public final Executor responsePoster;

    public ExecutorDelivery(final Handler handler) {
        
        // Each command is handed to handler.post, so deliveries run in post order on the handler's
        // thread.
        responsePoster = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public void postResponse(Request<?> request, Response<?> response) {
        request.markDelivered();
        request.addMarker("post-response");
        responsePoster.execute(new ResponseDeliveryRunnable(request, response, null));
    }

    
    public static class ResponseDeliveryRunnable implements Runnable {
        public final Request request;
        public final Response response;
        public final Runnable runnable;

        public ResponseDeliveryRunnable(Request request, Response response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.runnable = runnable;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {

            if (request.isCanceled()) {
                request.finish("canceled-at-delivery");
                return;
            }

            if (response.error == null) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(response.error);
            }

        
            // An intermediate response keeps the request open for a later one, so finish is
            // skipped.
            if (response.intermediate) {
                request.addMarker("intermediate-response");
            } else {
                request.finish("done");
            }

            
            // postResponse passes null, so this step runs only for callers that supply a runnable.
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
