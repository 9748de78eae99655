package com.google.android.gles_jni;

/**
 * Stand-in for Android's native OpenGL ES binding: empty, so that the EGL10 constants that create
 * one load without native code. On the test class path only.
 */
public class GLImpl {
}
