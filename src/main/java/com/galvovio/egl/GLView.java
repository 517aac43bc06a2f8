/*
 * Built from layout XML, it asks for the GL ES client version held in MoaiActivity's static
 * mGLMajor.
 */
package com.galvovio.egl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

// The view of layout main: a GL surface asking for an OpenGL ES context of the activity's version.
public class GLView extends GLSurfaceView {

	public GLView ( Context context, AttributeSet attrs ) {

		super ( context, attrs );
		// This has to run before setRenderer, because GLSurfaceView rejects a version change once
		// a renderer is set.
		setEGLContextClientVersion ( MoaiActivity.mGLMajor );
	}
}
