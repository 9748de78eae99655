package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL driver, which Robolectric lacks: getEGL() answers with an EGL10 that
 * reports one matching config, so that libGDX's OpenGL ES 2.0 check passes. Every other call answers
 * true or nothing. On the test class path only.
 */
public abstract class EGLContext {

	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("eglChooseConfig")) {
						((int[]) args[4])[0] = 1;
					}
					// Object-returning calls give null, unlike a real EGL.
					return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
				});
	}

	public abstract GL getGL();
}
