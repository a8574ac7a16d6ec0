/*
 * Receives the integer status of a score submission once it finishes.
 */
package com.renvato.facebook;

public interface IFBSubmitScoreCallback {
	public void onSubmit(int status);
	

}
