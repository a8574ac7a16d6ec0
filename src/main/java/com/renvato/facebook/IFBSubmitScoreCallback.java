package com.renvato.facebook;

/**
 * Receives only a status code once a score submission has finished.
 */
public abstract interface IFBSubmitScoreCallback {
	public void onSubmit(int status);
	

}
