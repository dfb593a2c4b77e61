/*
 * Stand-in for the Timer of the Symantec Visual Cafe runtime, which no registry serves. It hands the
 * ticking on to javax.swing.Timer: every delay milliseconds (again and again while repeat is true)
 * its listeners get an action event, on the AWT event thread, whose source is this Timer.
 */
package symantec.itools.util;

public class Timer extends javax.swing.Timer {

	public Timer(int delay, boolean repeat) {
		super(delay, null);
		setRepeats(repeat);
	}
}
