package com.renvato.eurobet;

import android.os.Bundle;

import com.renvato.util.AdsUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity on the Cocos2d-x engine: starts Unity Ads.
 */
public class FootballActivity extends Cocos2dxActivity {
	public static FootballActivity mCFActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCFActivity = this;
		AdsUtil.getInstance().initAdUnity(this);
	}
}
