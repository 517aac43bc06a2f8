/*
 * GLSurfaceView calls this on its GL thread, and it passes sizes and frames to the static Moai
 * calls while keeping no state of its own.
 */
package com.galvovio.egl;

import android.opengl.GLSurfaceView;

import com.ziplinegames.moai.Moai;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// Drives the engine from the GL view: the view size on each surface change, an update and a render
// each frame while the activity is not paused.
public class MoaiRenderer implements GLSurfaceView.Renderer {

	// The activity's pause flag is static, so the activity itself is not kept.
	public MoaiRenderer ( MoaiActivity activity ) {
	}

	/**
	 * Nothing is done here, because the size always arrives in onSurfaceChanged, which follows.
	 */
	@Override
	public void onSurfaceCreated ( GL10 gl, EGLConfig config ) {
	}

	@Override
	public void onSurfaceChanged ( GL10 gl, int width, int height ) {

		Moai.setViewSize ( width, height );
	}

	@Override
	public void onDrawFrame ( GL10 gl ) {

		// While paused, frames keep arriving but neither update nor render reaches the engine, as
		// the renderer test checks.
		if ( !MoaiActivity.isPaused ) {
			Moai.update ();
			Moai.render ();
		}
	}
}
