/*
 * Sets EGL up in a fixed order: the default display, one RGBA8888 config that can render ES 2 into
 * pbuffers, an ES 2 context that shares with no other, then a 1x1 pbuffer surface. Each failed
 * step throws with the EGL error code, and mEgl stays null, so the make-current calls keep doing
 * nothing. Call initEGL once on the thread that will use the context, before eglMakeCurrent;
 * eglMakeNoCurrent releases the thread's current context and surfaces on this display.
 */
package com.raldador.beautymakeup.display.glutils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Builds one offscreen OpenGL ES 2 context, with a 1x1 pbuffer surface to make it current on. The
 * display hands this context to its GLSurfaceView. Until initEGL has succeeded the other calls do
 * nothing and getEGLContext returns null.
 */
public class EGLContextHelper {
    /**
     * EGL10 defines neither value, so both are spelled out here: the first is the key of the
     * context's client-version attribute, the second the config's ES 2 renderable bit.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private EGL10 mEgl;
    private EGLDisplay mEglDisplay;
    private EGLContext mEglContext;
    private EGLSurface mEglSurface;

    public EGLContextHelper() {
    }

    public void initEGL() {
        EGL10 egl;
        try {
            egl = (EGL10) EGLContext.getEGL();
        } catch (LinkageError e) {
            // A host without the platform's EGL library.
            throw new IllegalStateException("EGL unavailable", e);
        }
        mEglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // The version numbers eglInitialize writes into the two-int array are not kept.
        if (mEglDisplay == null || mEglDisplay == EGL10.EGL_NO_DISPLAY
                || !egl.eglInitialize(mEglDisplay, new int[2])) {
            throw new RuntimeException("eglInitialize failed: " + egl.eglGetError());
        }
        int[] configAttribs = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // A call can succeed yet match no config, so a zero count fails as well.
        if (!egl.eglChooseConfig(mEglDisplay, configAttribs, configs, 1, count) || count[0] == 0) {
            throw new RuntimeException("eglChooseConfig failed: " + egl.eglGetError());
        }
        EGLContext context = egl.eglCreateContext(mEglDisplay, configs[0], EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        if (context == null || context == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("eglCreateContext failed: " + egl.eglGetError());
        }
        mEglSurface = egl.eglCreatePbufferSurface(mEglDisplay, configs[0],
                new int[]{EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE});
        // mEgl is assigned last, so eglMakeCurrent and eglMakeNoCurrent act only after every check
        // above has passed.
        mEglContext = context;
        mEgl = egl;
    }

    public void eglMakeCurrent() {
        if (mEgl != null) {
            mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
        }
    }

    public void eglMakeNoCurrent() {
        if (mEgl != null) {
            mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        }
    }

    public EGLContext getEGLContext() {
        return mEglContext;
    }
}
