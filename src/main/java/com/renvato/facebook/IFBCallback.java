/*
 * Callback for an asynchronous operation that reports either success with a result object or
 * failure.
 */
package com.renvato.facebook;

public interface IFBCallback {
   public void onSuccess(Object result);
   public void onFaild();

}
