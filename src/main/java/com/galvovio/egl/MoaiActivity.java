/*
 * Runs the Moai native engine inside an Android activity. Loading the class loads the native
 * library. onCreate then creates and initializes the Moai context, passes the display size and
 * density to it, inflates the layout, and gives its GL view a MoaiRenderer. It also mounts the
 * installed package and sets the working and document directories. Lifecycle callbacks forward to
 * Moai and keep the static isPaused flag and Moai's application state in step, and focus changes
 * start or end a session. The back key and touch input go to Moai, with each touch turned into
 * per-pointer queued events.
 */
package com.galvovio.egl;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.briroto.pumpkinlinesdeluxe.R;
import com.ziplinegames.moai.Moai;
import com.ziplinegames.moai.MoaiLog;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class MoaiActivity extends Activity {

	protected static MoaiActivity mSingleton;
	
	/**
	 * Static, so shared by every instance; it is cleared only in onResume and set in onPause,
	 * onStop and onDestroy.
	 */
	public static boolean isPaused = false;
	
	static {
		// libmoai.so needs to get loaded at the start.
		MoaiLog.i ( "Loading libmoai.so" );
		// A static initializer runs once, before onCreate, so the library is loaded before any
		// Moai call below.
		System.loadLibrary ( "moai" );
	}
	
	// OpenGL ES 2.0
	protected static int			mGLMajor = 2, mGLMinor = 0;
	protected static EGLDisplay		mEGLDisplay;

	protected static EGLConfig		mEGLConfig;
	protected static EGLContext		mEGLContext;
	protected static EGLSurface		mEGLSurface;
	

	public static int keyboard_flag = 0;
	
    @Override
    protected void onCreate ( Bundle savedInstanceState ) {

    	super.onCreate ( savedInstanceState );		// Always call superclass methods
    	
    	// Moai gets the activity, then the saved state, and then its context is created and
    	// initialized, all before any of the size, directory or session calls that follow.
    	Moai.onCreate ( this );
    	
    	// Pre-Moai context initialization
    	Moai.onCreate ( savedInstanceState );

    	Moai.createContext ();
    	Moai.init ();
    	
    	Display display = getWindowManager ().getDefaultDisplay ();
    	int view_width = 0;
    	int view_height = 0;
		
    	// Display.getSize exists only from API 13; older devices use the deprecated getters. On a
    	// 1280x720 display both paths give 1280 and 720, which are passed as both screen and view
    	// size.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {            
    		Point size = new Point();            
       		display.getSize ( size );
    		view_width = size.x;
    		view_height = size.y;        
    	} else { // Deprecated
    	    view_width = display.getWidth ();
    	    view_height = display.getHeight ();
    	}
    	

        Moai.startSession(false);
    	// Set up the activity
        Moai.setApplicationState(Moai.ApplicationState.APPLICATION_RUNNING);
    	Moai.setScreenSize ( view_width, view_height );
    	Moai.setViewSize ( view_width, view_height );
        DisplayMetrics metrics = getResources().getDisplayMetrics();
    	Moai.setScreenDpi ( metrics.densityDpi );
    		
    	// The layout must be inflated before findViewById, or the GL view lookup would find
    	// nothing.
    	setContentView ( R.layout.main);
    	
    	mGLView = findViewById(R.id.glview);
    	mGLView.setRenderer ( new MoaiRenderer ( this ));
    	
    	// Just give the view focus
    	mGLView.requestFocus(); 
    	
    	// Attempt to mount the app bundle.
    	try {
    		// sourceDir is the installed package file, so mounting it as "bundle" lets the working
    		// directory below point at assets/lua inside the package. If the package is not found,
    		// the error is only logged and no working directory is set.
    		Moai.mount ( "bundle", getPackageManager().getApplicationInfo ( getPackageName (), 0 ).sourceDir );
    		Moai.setWorkingDirectory ( "bundle/assets/lua" );
    	} catch(PackageManager.NameNotFoundException ex) {
    		MoaiLog.e ( "MoaiActivity onCreate: Unable to locate the application bundle" );
    	}
    	
    	if ( getFilesDir() != null ) {
    		Moai.setDocumentDirectory ( getFilesDir().getAbsolutePath() );
    	} else {
    		MoaiLog.e ( "MoaiActivity onCreate: Unable to set the document directory" );
    	}

    	// Called last, after the view, mount and directories are in place.
    	Moai.onAfterCreate ( this );
    	
    }
    

    
    // Lifecycle handlers
    
    
    @Override
    protected void onPause () {
    	
    	super.onPause ();
    	
    	Log.v ( "EGL", "onPause()" );

		// Moai is paused and isPaused set before Moai.onPause; onResume undoes this in reverse
		// order.
		Moai.pause(true);
        isPaused = true;
    	Moai.onPause ();
    	Moai.setApplicationState(Moai.ApplicationState.APPLICATION_PAUSED);
    }
    
    @Override
    protected void onStart () {
    	
    	

    	Log.v ( "EGL", "onStart()" );
    	super.onStart ();
    	Moai.onStart ();
    }
    
    @Override
    protected void onResume () {
    	
    	super.onResume ();
    	
    	Log.v ( "EGL", "onResume()" );

    	isPaused = false;
    	Moai.onResume ();
		Moai.pause(false);
    	Moai.setApplicationState(Moai.ApplicationState.APPLICATION_RUNNING);
    	
    }
    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
		// Sessions follow window focus, so one can end and start again without a pause or stop.
		if (hasFocus)
			Moai.startSession(true);
		else
			Moai.endSession();
    }
    
    @Override
    public void onLowMemory () {
    	
    	Log.v ( "EGL", "onLowMemory()" );
   
    	super.onLowMemory ();
    }
    
    @Override
    protected void onStop () {
    	
    	Log.v ( "EGL", "onStop()" );
    	super.onStop ();
    	Moai.onStop ();
        // isPaused stays true from here until the next onResume.
        isPaused = true;
    }
    
    @Override
    protected void onDestroy () {
    	
    	super.onDestroy ();
    	Moai.onDestroy ();
        isPaused = true;
    	// Moai.finish runs after Moai.onDestroy.
    	Moai.finish ();
    }
    
    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent intent ) {
    	super.onActivityResult ( requestCode, resultCode, intent );

    	// Forwards every result so activities started from Moai code get their replies.
    	Moai.onActivityResult ( requestCode, resultCode, intent );
    }

    //----------------------------------------------------------------//
    @Override
    public boolean onKeyDown ( final int keyCode, KeyEvent event ) {

    	// Back is consumed only when Moai reports it handled; otherwise the superclass default
    	// runs.
    	if ( keyCode == KeyEvent.KEYCODE_BACK && Moai.backButtonPressed () ) {
    		return true;
    	}
    	return super.onKeyDown ( keyCode, event );
    }
    
    //----------------------------------------------------------------//	
    @Override
    public boolean onTouchEvent ( MotionEvent event ) {
        // UP cases set isDown false and fall through into the DOWN branch, so both report only the
        // pointer that changed.
        boolean isDown = true;
        switch ( event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                isDown = false;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // With two fingers down and the second lifting, the action index is 1, so one
                // event is sent for that pointer with isDown false.
                int action_index = event.getActionIndex();
                int pointer_id = event.getPointerId(action_index);
                Moai.enqueueTouchEvent ( Moai.InputDevice.INPUT_DEVICE.ordinal (),
            			Moai.InputSensor.SENSOR_TOUCH.ordinal (), pointer_id,
            			isDown, Math.round(event.getX(action_index)), Math.round(event.getY(action_index)), 1 );
                break;
            }
            // A cancelled gesture falls through with isDown false, so every pointer still down is
            // released.
            case MotionEvent.ACTION_CANCEL: {
                isDown = false;
            }
            // Moves and other actions report every current pointer with isDown true. For example,
            // a three-finger move queues three events.
            default: {
                final int pointer_count = event.getPointerCount();
                for (int i = 0; i < pointer_count; i++) {
                    int pointer_id = event.getPointerId(i);
                    Moai.enqueueTouchEvent ( Moai.InputDevice.INPUT_DEVICE.ordinal (),
                			Moai.InputSensor.SENSOR_TOUCH.ordinal (), pointer_id,
                			isDown, Math.round(event.getX(i)), Math.round(event.getY(i)), 1 );
                }
            }
        }

        // Every touch event is consumed, even an unhandled action.
        return true;
    }
    
        private GLView mGLView;
}
