package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): it loads
 * the game's native library as the engine does, and runs the GL thread's work in order on one
 * thread of its own, which stands in for the GL thread.
 */
public class Cocos2dxActivity extends Activity {
	private final ExecutorService glThread = Executors.newSingleThreadExecutor(runnable -> {
		Thread thread = new Thread(runnable, "GLThread");
		thread.setDaemon(true);
		return thread;
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("cocos2dcpp");
	}

	public void runOnGLThread(Runnable runnable) {
		glThread.execute(runnable);
	}
}
