/*
 * Receives the integer status of a leaderboard request and its entries as a JSON array.
 */
package com.renvato.facebook;

import org.json.JSONArray;

public interface IFBGetLeaderBoardCallback {
	public void onGetLeaderBoard(int status,JSONArray  data);

}
