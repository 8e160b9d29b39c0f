/*
 * Receives each request's outcome, either the decoded response text or a failure message.
 */
package com.zaldarex.app.admodule;

public interface ErrorListner
{
    public void onLoaded(String response);

    public void onFailed(String error);
}
