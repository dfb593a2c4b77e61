/*
 * Stand-in for the Context of the Symantec Visual Cafe runtime, which no registry serves: it keeps
 * the applet that setApplet hands it.
 */
package symantec.itools.lang;

import java.applet.Applet;

public class Context {
	static Applet applet;

	public static void setApplet(Applet a) {
		applet = a;
	}
}
