package com.galvovio.egl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.briroto.pumpkinlinesdeluxe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MoaiActivityTest {

	/**
	 * JUnit makes a new test object for each test, so every test drives its own activity through
	 * this controller.
	 */
	private final ActivityController<MoaiActivity> controller = Robolectric.buildActivity ( MoaiActivity.class );

	// What the engine stand-in was told since the last call, one line a call.
	private static List<String> told () {
		List<String> lines = new ArrayList<>();
		for ( ShadowLog.LogItem item : ShadowLog.getLogsForTag ( "Moai" ) ) {
			lines.add ( item.msg );
		}
		// Clearing the log makes the next call return only lines written after this one.
		ShadowLog.clear ();
		return lines;
	}

	/**
	 * setup() runs create, start and resume, and the told() call drops their lines so that a test
	 * sees only what it causes itself.
	 */
	private MoaiActivity started () {
		MoaiActivity activity = controller.setup ().get ();
		told ();
		return activity;
	}

	// A touch of pointers 0 and 5, the first at (10.4, 20.6), the second at (30.5, 40.2).
	private static MotionEvent touch ( int action, int pointers ) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for ( int i = 0; i < pointers; i++ ) {
			properties[i] = new MotionEvent.PointerProperties ();
			// Ids 0 and 5 differ from the indexes 0 and 1, so the expected lines show that the
			// pointer id is sent, not the index.
			properties[i].id = i * 5;
			coords[i] = new MotionEvent.PointerCoords ();
			coords[i].x = i == 0 ? 10.4f : 30.5f;
			coords[i].y = i == 0 ? 20.6f : 40.2f;
		}
		// Down time and event time are 0, meta and button state are 0, both precisions are 1, and
		// device, edge flags, source and flags are 0.
		return MotionEvent.obtain ( 0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0 );
	}

	@Test
	public void startTellsTheEngineSizesBundleAndDirectories () {
		MoaiActivity activity = controller.setup ().get ();
		// The sizes 320 by 470 and dpi 160 come from Robolectric's default display, and resume
		// sends the running state a second time.
		assertEquals ( Arrays.asList ( "onCreate " + activity, "onCreate null", "createContext", "init",
				"startSession false", "setApplicationState APPLICATION_RUNNING", "setScreenSize 320 470",
				"setViewSize 320 470", "setScreenDpi 160", "mount bundle " + activity.getApplicationInfo ().sourceDir,
				"setWorkingDirectory bundle/assets/lua", "setDocumentDirectory " + activity.getFilesDir ().getAbsolutePath (),
				"onAfterCreate " + activity, "onStart", "onResume", "pause false",
				"setApplicationState APPLICATION_RUNNING" ), told () );
		GLView view = activity.findViewById ( R.id.glview );
		assertTrue ( view.hasFocus () );
	}

	@Test
	public void rendererSizesUpdatesAndRendersButNotWhilePaused () {
		GLView view = started ().findViewById ( R.id.glview );
		// The expected 2 is the version GLView read from MoaiActivity.mGLMajor when it was built.
		assertEquals ( 2, (int) ReflectionHelpers.getField ( view, "mEGLContextClientVersion" ) );
		MoaiRenderer renderer = ReflectionHelpers.getField ( view, "mRenderer" );
		// The GL argument can be null because the renderer never uses it.
		renderer.onSurfaceChanged ( null, 200, 100 );
		renderer.onDrawFrame ( null );
		assertEquals ( Arrays.asList ( "setViewSize 200 100", "update", "render" ), told () );

		controller.pause ();
		// Drops the pause lines so that only calls from the frame below are counted.
		told ();
		renderer.onDrawFrame ( null );
		assertEquals ( Arrays.asList (), told () );
	}

	@Test
	public void lifecycleReachesTheEngine () {
		MoaiActivity activity = started ();
		controller.pause ();
		assertTrue ( MoaiActivity.isPaused );
		assertEquals ( Arrays.asList ( "pause true", "onPause", "setApplicationState APPLICATION_PAUSED" ), told () );
		controller.resume ();
		assertFalse ( MoaiActivity.isPaused );
		assertEquals ( Arrays.asList ( "onResume", "pause false", "setApplicationState APPLICATION_RUNNING" ), told () );
		activity.onLowMemory ();
		// onLowMemory writes to the tag EGL, which told() does not read.
		assertEquals ( "onLowMemory()", ShadowLog.getLogsForTag ( "EGL" ).get ( 0 ).msg );
		controller.pause ().stop ().destroy ();
		assertEquals ( Arrays.asList ( "pause true", "onPause", "setApplicationState APPLICATION_PAUSED",
				"onStop", "onDestroy", "finish" ), told () );
	}

	@Test
	public void windowFocusStartsAndEndsTheSession () {
		started ();
		controller.windowFocusChanged ( true );
		controller.windowFocusChanged ( false );
		assertEquals ( Arrays.asList ( "startSession true", "endSession" ), told () );
	}

	@Test
	public void backKeyIsOfferedToTheEngineThenFinishes () {
		MoaiActivity activity = started ();
		activity.dispatchKeyEvent ( new KeyEvent ( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ));
		activity.dispatchKeyEvent ( new KeyEvent ( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ));
		assertEquals ( Arrays.asList ( "backButtonPressed" ), told () );
		assertTrue ( activity.isFinishing () );
	}

	@Test
	public void touchesSendTheirPointers () {
		MoaiActivity activity = started ();
		// This puts pointer index 1 into the action bits, so the event names the second pointer as
		// the one going down or up.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		assertTrue ( activity.dispatchTouchEvent ( touch ( MotionEvent.ACTION_DOWN, 1 )));
		assertTrue ( activity.dispatchTouchEvent ( touch ( MotionEvent.ACTION_POINTER_DOWN | second, 2 )));
		// Coordinates are rounded, so 10.4 becomes 10, 20.6 becomes 21, 30.5 becomes 31 and 40.2
		// becomes 40. Each event sends only the pointer that changed: id 0 first, then id 5.
		assertEquals ( Arrays.asList ( "enqueueTouchEvent 0 0 0 true 10 21 1", "enqueueTouchEvent 0 0 5 true 31 40 1" ), told () );

		assertTrue ( activity.dispatchTouchEvent ( touch ( MotionEvent.ACTION_MOVE, 2 )));
		// A move sends every pointer, still marked down.
		assertEquals ( Arrays.asList ( "enqueueTouchEvent 0 0 0 true 10 21 1", "enqueueTouchEvent 0 0 5 true 31 40 1" ), told () );

		assertTrue ( activity.dispatchTouchEvent ( touch ( MotionEvent.ACTION_POINTER_UP | second, 2 )));
		assertTrue ( activity.dispatchTouchEvent ( touch ( MotionEvent.ACTION_UP, 1 )));
		// Pointer up sends only the pointer at index 1 (id 5), and the final up sends id 0, both
		// with down false.
		assertEquals ( Arrays.asList ( "enqueueTouchEvent 0 0 5 false 31 40 1", "enqueueTouchEvent 0 0 0 false 10 21 1" ), told () );

		assertTrue ( activity.dispatchTouchEvent ( touch ( MotionEvent.ACTION_CANCEL, 2 )));
		// Cancel sends every pointer as lifted.
		assertEquals ( Arrays.asList ( "enqueueTouchEvent 0 0 0 false 10 21 1", "enqueueTouchEvent 0 0 5 false 31 40 1" ), told () );
	}

	@Test
	public void activityResultReachesTheEngine () {
		MoaiActivity activity = started ();
		Intent request = new Intent ( "pick" );
		Intent result = new Intent ( "picked" );
		activity.startActivityForResult ( request, 7 );
		shadowOf ( activity ).receiveResult ( request, Activity.RESULT_OK, result );
		// The -1 is Activity.RESULT_OK, and the intent appears through its toString.
		assertEquals ( Arrays.asList ( "onActivityResult 7 -1 " + result ), told () );
	}
}
