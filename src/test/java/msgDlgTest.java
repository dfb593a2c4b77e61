/*
 * Tests msgDlg's countdown on a non-modal dialog. open builds a visible Frame and the dialog on
 * the event thread with a message and a time in seconds. The tests then sleep and read the OK
 * label, which drops by one each second, and whether the dialog is still displayable. After each
 * test, disposing the frame also disposes the dialog it owns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.junit.After;
import org.junit.Test;

public class msgDlgTest {
	Frame frame;
	msgDlg dlg;

	void open(int time) throws Exception {
		EventQueue.invokeAndWait(() -> {
			frame = new Frame();
			frame.setSize(300, 200);
			frame.setVisible(true);
			dlg = new msgDlg(frame, "title", false);
			dlg.setText("message");
			dlg.setTime(time);
			dlg.setVisible(true);
		});
	}

	@After
	public void close() throws Exception {
		EventQueue.invokeAndWait(() -> frame.dispose());
	}

	@Test
	public void countsDownAndClosesAtZero() throws Exception {
		open(2);
		assertEquals("OK     2", dlg.okButton.getLabel());
		// At about 1.4 s one tick has passed. By 2.4 s the count has reached 0 and closed the
		// dialog, and a second later the label still reads 0.
		Thread.sleep(1400);
		assertEquals("OK     1", dlg.okButton.getLabel());
		assertTrue(dlg.isDisplayable());
		Thread.sleep(1000);
		assertFalse(dlg.isDisplayable());
		Thread.sleep(1000);
		assertEquals("OK     0", dlg.okButton.getLabel());
	}

	@Test
	public void okCloses() throws Exception {
		open(10);
		EventQueue.invokeAndWait(() -> {
			for (ActionListener l : dlg.okButton.getActionListeners())
				l.actionPerformed(new ActionEvent(dlg.okButton, ActionEvent.ACTION_PERFORMED, "OK"));
		});
		assertFalse(dlg.isDisplayable());
		// After OK the label stays at 10, so closing stopped the countdown.
		Thread.sleep(1200);
		assertEquals("OK     10", dlg.okButton.getLabel());
	}

	@Test
	public void setTextSizesTheAreaWithinItsCaps() throws Exception {
		open(10);
		EventQueue.invokeAndWait(() -> {
			// A single blank still gets 10 columns and 1 row; the last text shows the caps of 60
			// columns and 15 rows.
			dlg.setText(" ");
			assertEquals(10, dlg.textArea1.getColumns());
			assertEquals(1, dlg.textArea1.getRows());
			dlg.setText("a bb c");
			assertEquals(3, dlg.textArea1.getRows());
			assertTrue(dlg.textArea1.getColumns() > 3);
			dlg.setText("x ".repeat(20) + "w".repeat(200));
			assertEquals(60, dlg.textArea1.getColumns());
			assertEquals(15, dlg.textArea1.getRows());
		});
	}
}
