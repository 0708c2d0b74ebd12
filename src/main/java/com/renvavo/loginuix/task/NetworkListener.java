/*
 * Reports a request's outcome: the result text, or the exception, each with isJson.
 */
package com.renvavo.loginuix.task;

public interface NetworkListener {
    void onSuccess(String result, boolean isJson);

    void onError(Exception e, boolean isJson);
}
