// Stand-in for the Moai engine's Java glue: the engine is not rebuilt here. Each call writes one log
// line, tag "Moai", with what it received, so a run shows what the engine was told.
package com.ziplinegames.moai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Moai {

	public enum ApplicationState { APPLICATION_RUNNING, APPLICATION_PAUSED }

	public enum InputDevice { INPUT_DEVICE }

	public enum InputSensor { SENSOR_TOUCH }

	private static void told ( String call, Object... values ) {
		StringBuilder line = new StringBuilder ( call );
		for ( Object value : values ) {
			line.append ( ' ' ).append ( value );
		}
		Log.i ( "Moai", line.toString ());
	}

	// Answers that no game script took the key.
	public static boolean backButtonPressed () { told ( "backButtonPressed" ); return false; }

	public static void createContext () { told ( "createContext" ); }
	public static void endSession () { told ( "endSession" ); }
	public static void enqueueTouchEvent ( int device, int sensor, int touchId, boolean down, int x, int y, int tapCount ) {
		told ( "enqueueTouchEvent", device, sensor, touchId, down, x, y, tapCount );
	}
	public static void finish () { told ( "finish" ); }
	public static void init () { told ( "init" ); }
	public static void mount ( String virtualPath, String archive ) { told ( "mount", virtualPath, archive ); }
	public static void onActivityResult ( int requestCode, int resultCode, Intent data ) {
		told ( "onActivityResult", requestCode, resultCode, data );
	}
	public static void onAfterCreate ( Activity activity ) { told ( "onAfterCreate", activity ); }
	public static void onCreate ( Activity activity ) { told ( "onCreate", activity ); }
	public static void onCreate ( Bundle savedInstanceState ) { told ( "onCreate", savedInstanceState ); }
	public static void onDestroy () { told ( "onDestroy" ); }
	public static void onPause () { told ( "onPause" ); }
	public static void onResume () { told ( "onResume" ); }
	public static void onStart () { told ( "onStart" ); }
	public static void onStop () { told ( "onStop" ); }
	public static void pause ( boolean paused ) { told ( "pause", paused ); }
	/**
	 * Here render and update only write a log line, so no frame is stepped or drawn, whereas the
	 * Moai engine's own calls advance the game's simulation and draw the scene.
	 */
	public static void render () { told ( "render" ); }
	public static void setApplicationState ( ApplicationState state ) { told ( "setApplicationState", state ); }
	public static void setDocumentDirectory ( String path ) { told ( "setDocumentDirectory", path ); }
	public static void setScreenDpi ( int dpi ) { told ( "setScreenDpi", dpi ); }
	public static void setScreenSize ( int width, int height ) { told ( "setScreenSize", width, height ); }
	public static void setViewSize ( int width, int height ) { told ( "setViewSize", width, height ); }
	public static void setWorkingDirectory ( String path ) { told ( "setWorkingDirectory", path ); }
	public static void startSession ( boolean resumed ) { told ( "startSession", resumed ); }
	public static void update () { told ( "update" ); }
}
