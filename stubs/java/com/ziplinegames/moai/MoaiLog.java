// Stand-in for the Moai engine's log, writing through android.util.Log; the engine is not rebuilt here.
package com.ziplinegames.moai;

import android.util.Log;

public class MoaiLog {

	public static void i ( String message ) {
		Log.i ( "MoaiLog", message );
	}

	public static void e ( String message ) {
		Log.e ( "MoaiLog", message );
	}
}
