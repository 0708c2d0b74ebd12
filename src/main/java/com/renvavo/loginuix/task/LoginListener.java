/*
 * Reports a login request's outcome: the result and its flags, or the exception and its code.
 */
package com.renvavo.loginuix.task;

public interface LoginListener {
    void onSuccess(String result, boolean isJson, boolean isAuth, String status, String message);

    void onError(Exception e, boolean isJson, int responseCode);
}
