/*
 * Drives the quizjy applet end to end through AppletViewer. Each test writes a scenario file q.txt
 * into a fresh temporary folder, sets the page parameters and shows the applet on the AWT event
 * thread. It then presses button3, picks choices or types answers, and checks labels, scores and
 * the message dialog. Host records the parameter names asked for, the clips played and the pages
 * shown into the instance lists the tests read. Every interaction goes through invokeAndWait, so
 * an assertion runs only after its event has been handled.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the applet as its host does: parameters, a scenario beside the page, init, a showing Frame. */
public class QuizjyTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Each entry is the file name, a space, then the target, e.g. "p1.html _blank".
	 */
	List<String> shown = new ArrayList<String>();
	List<String> played = new ArrayList<String>();
	/**
	 * Names are kept exactly as the applet passes them, so parameterInfoNamesEveryParameterRead
	 * needs the same spelling and case in getParameterInfo.
	 */
	Set<String> asked = new HashSet<String>();

	/** The stand-in host, recording the parameters asked for, the clips played and the pages shown. */
	class Host extends AppletViewer {
		Host(URL page) {
			super(page);
		}

		public String getParameter(String name) {
			asked.add(name);
			return super.getParameter(name);
		}

		/**
		 * Each clip records only its file name when played, so the sound tests need no audio
		 * device.
		 */
		public AudioClip getAudioClip(final URL url) {
			return new AudioClip() {
				public void play() {
					played.add(name(url));
				}

				public void loop() {
				}

				public void stop() {
				}
			};
		}

		public void showDocument(URL url, String target) {
			shown.add(name(url) + " " + target);
		}
	}

	/**
	 * Keeps what follows the last '/': ".../ok.au" gives "ok.au".
	 */
	static String name(URL url) {
		return url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
	}

	/**
	 * Ends with a newline, so pieces such as CHOICE + CHOICE concatenate without merging two
	 * lines.
	 */
	static String lines(String... lines) {
		return String.join("\n", lines) + "\n";
	}

	/** A choice question whose right answer is R and wrong one W. */
	static final String CHOICE = lines(".Q", "Pick R", ".Ac", "R@W");

	/**
	 * Params come as name/value pairs; names are lower-cased because AppletViewer.getParameter
	 * looks them up in lower case. Only q.txt is written; index.html just fixes the folder the
	 * applet reads from.
	 */
	quizjy start(String scenario, String... params) throws Exception {
		File base = dir.newFolder();
		Files.write(new File(base, "q.txt").toPath(), scenario.getBytes(StandardCharsets.UTF_8));
		Host host = new Host(new File(base, "index.html").toURI().toURL());
		for (int i = 0; i < params.length; i += 2)
			host.params.put(params[i].toLowerCase(), params[i + 1]);
		quizjy applet = new quizjy();
		// show calls init before the frame is visible and start after, all on the event thread, so
		// the components exist before any assertion.
		onEdt(() -> host.show(applet, 400, 300));
		return applet;
	}

	@After
	public void closeWindows() throws Exception {
		// dispose sends no windowClosing, so the host's System.exit never runs here.
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	static void onEdt(Runnable r) throws Exception {
		// A failure thrown inside r comes back wrapped in InvocationTargetException, so it still
		// fails the test.
		EventQueue.invokeAndWait(r);
	}

	/** What the AWT does when the button is pressed or Enter is typed in the field. */
	static void fire(Component c) throws Exception {
		onEdt(() -> {
			// Listeners are called directly, so the handler finishes inside this one
			// invokeAndWait.
			for (ActionListener l : c.getListeners(ActionListener.class))
				l.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
		});
	}

	static void choose(quizjy a, String item) throws Exception {
		onEdt(() -> a.choice1.select(item));
		fire(a.button3);
	}

	static void type(quizjy a, String text) throws Exception {
		onEdt(() -> a.textField1.setText(text));
		fire(a.textField1);
	}

	@Test
	public void initReadsParametersAndScenario() throws Exception {
		quizjy a = start(lines(".T", "My quiz", ".Q", "one", ".At", "@x@", ".Q", "two", ".At", "@y@"),
				"tRow", "3", "gap", "10", "bgColor", "112233", "CbgColor", "445566");
		// h = (300 - 10 * 6) / (3 + 4) = 34
		assertEquals(new Rectangle(10, 10, 380, 34), a.label1.getBounds());
		// y = 10 + 34 + 10 = 54, and the height 102 is three rows of h = 34, matching tRow 3.
		assertEquals(new Rectangle(10, 54, 380, 102), a.textArea1.getBounds());
		assertEquals(27, a.textArea1.getFont().getSize());
		// The mask drops the alpha byte so only RGB is compared.
		assertEquals(0x112233, a.getBackground().getRGB() & 0xffffff);
		assertEquals(0x445566, a.textArea1.getBackground().getRGB() & 0xffffff);
		assertTrue(a.textArea1.getText().startsWith("My quiz"));
		assertEquals("問題数  2", a.label1.getText());
		assertEquals("解答  得点  0    合格点 80", a.label3.getText());
		assertEquals("スタート", a.button3.getLabel());
	}

	@Test
	public void fullWidthCommandsReadLikeAsciiOnes() throws Exception {
		// Both scenarios must give the same tables. Each s_scenario row holds the question text,
		// the answer command, the answers, the page, then hint 1 and hint 2. A hint containing the
		// delimiter becomes one line per piece.
		quizjy ascii = start(lines(".T", "Title", ".Item1", "05 Score", "", ".Delim", "/", ".Q", "one", ".Ac", "R/W",
				".Hint1", "a/b", ".Hint2", "c", ".Q", "two", ".Qhtml", "p.html", ".At", "/x/"));
		quizjy wide = start(lines("。題", "Title", "。項目1", "05 Score", "", "。区切文字", "/", "。問", "one", "。選択", "R/W",
				"。ヒント１", "a/b", "。ヒント２", "c", "。問", "two", "。問ＨＰ", "p.html", "。記述", "/x/"));
		for (quizjy a : Arrays.asList(ascii, wide)) {
			assertEquals("/", a.Delim);
			// Row 1 holds the first question.
			assertArrayEquals(new String[] { "one\r\n", ".Ac", "R/W", "", "a\r\nb\r\n", "c\r\n" }, a.s_scenario[1]);
			assertArrayEquals(new String[] { "two\r\n", ".At", "/x/", "p.html", "", "" }, a.s_scenario[2]);
			assertEquals("問題数  2", a.label1.getText());
			assertEquals("解答  Score  0    合格点 80", a.label3.getText());
		}
	}

	@Test
	public void choiceQuestionScoresTheRightAnswer() throws Exception {
		quizjy a = start(lines(".Q", "Pick R", ".Ac", "R@W@X"));
		// The first press starts the quiz. The list begins with a prompt item and the test does
		// not fix the order of the answers, hence the set.
		fire(a.button3);
		assertEquals("　ここをクリック　", a.choice1.getItem(0));
		Set<String> choices = new HashSet<String>();
		for (int i = 1; i < a.choice1.getItemCount(); i++)
			choices.add(a.choice1.getItem(i));
		assertEquals(new HashSet<String>(Arrays.asList("R", "W", "X")), choices);
		// Choosing the prompt item is not judged: no mark, and btn3 stays "kettei".
		choose(a, "　ここをクリック　");
		assertEquals("kettei", a.btn3);
		assertEquals("", a.label6.getText());
		choose(a, "R");
		assertEquals("○", a.label6.getText());
		assertEquals(4, a.totalScore);
		assertEquals("next", a.btn3);
	}

	@Test
	public void typedAnswerIsJudgedOnEnter() throws Exception {
		quizjy a = start(lines(".Q", "Cat?", ".At", "@cat@neko@") + lines(".Q", "Cat again?", ".At", "@cat@neko@"));
		fire(a.button3);
		// Blank input is not judged. " neko " is accepted with its spaces, while "ca" is wrong and
		// leaves totalScore at 4.
		type(a, "  ");
		assertEquals("kettei", a.btn3);
		type(a, " neko ");
		assertEquals("○", a.label6.getText());
		assertEquals(4, a.totalScore);
		// Pressing after a judged answer moves on to the next question.
		fire(a.button3);
		type(a, "ca");
		assertEquals("×", a.label6.getText());
		assertEquals(4, a.totalScore);
	}

	@Test
	public void attackCountsGiveTheScoreSteps() throws Exception {
		String five = CHOICE + CHOICE + CHOICE + CHOICE + CHOICE;
		quizjy a = start(five, "AttackNo", "010101");
		// Each pair is the wrong attempts before R, then the score. With counts 1, 1, 1 the first
		// attempt scores 4, then one attempt each at 3, 2 and 1.
		int[][] wrongsThenScore = { { 0, 4 }, { 1, 3 }, { 2, 2 }, { 3, 1 } };
		for (int[] q : wrongsThenScore) {
			fire(a.button3);
			for (int i = 0; i < q[0]; i++)
				choose(a, "W");
			choose(a, "R");
			assertEquals(q[1], a.score);
		}
		// Four wrong answers use every attempt; the last closes at 0, so total = 4 + 3 + 2 + 1 + 0
		// = 10.
		fire(a.button3);
		for (int i = 0; i < 3; i++)
			choose(a, "W");
		assertEquals("kettei", a.btn3);
		choose(a, "W");
		assertEquals("next", a.btn3);
		assertEquals(0, a.score);
		assertEquals(10, a.totalScore);

		// "02" is padded to counts 2, 0, 0: attempts score 4, 3, and the third closes with 3 or 0.
		quizjy b = start(CHOICE + CHOICE, "AttackNo", "02");
		fire(b.button3);
		choose(b, "W");
		choose(b, "W");
		choose(b, "R");
		assertEquals(3, b.score);
		fire(b.button3);
		for (int i = 0; i < 3; i++)
			choose(b, "W");
		assertEquals("next", b.btn3);
		assertEquals(3, b.totalScore);
	}

	static void assertDialog(quizjy a, String title, String text) {
		assertEquals(title, a.quizDlg.getTitle());
		assertEquals(text, a.quizDlg.textArea1.getText());
		assertTrue(a.quizDlg.isVisible());
	}

	@Test
	public void wrongAnswersBringHints() throws Exception {
		// The three questions have both hints, only Hint1 and no hints. The wrong answers bring,
		// in turn: a nudge, hint 1, hint 2, then the closing message. The OK label shows the
		// dialog's seconds: 1 for the nudge, 3 for a hint.
		quizjy a = start(CHOICE + lines(".Hint1", "h1", ".Hint2", "h2") + CHOICE + lines(".Hint1", "only1") + CHOICE,
				"AttackNo", "010101");
		fire(a.button3);
		choose(a, "W");
		assertDialog(a, "良く考えて !!", "良く考えて !!");
		assertEquals("OK     1", a.quizDlg.okButton.getLabel());
		choose(a, "W");
		assertDialog(a, "ヒント１", "h1\r\n");
		assertEquals("OK     3", a.quizDlg.okButton.getLabel());
		choose(a, "W");
		assertDialog(a, "ヒント２", "h2\r\n");
		choose(a, "W");
		assertDialog(a, "残念 !!", "残念 !!");

		fire(a.button3);
		choose(a, "W");
		choose(a, "W");
		choose(a, "W");
		assertDialog(a, "ヒント１", "only1\r\n");

		// This fourth wrong closes question 2, so the press moves to question 3, where each
		// missing hint gets its own message.
		choose(a, "W");
		fire(a.button3);
		choose(a, "W");
		choose(a, "W");
		assertDialog(a, "ヒント１", "ヒント１はありません !!");
		choose(a, "W");
		assertDialog(a, "ヒント２", "ヒント２はありません !!");
	}

	@Test
	public void withoutAttackNoOrHintsOneAttemptCloses() throws Exception {
		// Without AttackNo the first wrong answer closes the question with 0 and opens no dialog.
		quizjy a = start(CHOICE);
		fire(a.button3);
		assertEquals("決定", a.button3.getLabel());
		choose(a, "W");
		assertEquals("×", a.label6.getText());
		assertEquals("next", a.btn3);
		assertEquals(0, a.score);
		assertFalse(a.quizDlg.isVisible());
	}

	@Test
	public void soundsFollowTheAnswer() throws Exception {
		// A right answer plays ok.au and a wrong one no.au; with SoundSW off the mark still
		// appears but nothing plays.
		quizjy a = start(CHOICE + CHOICE);
		fire(a.button3);
		choose(a, "R");
		fire(a.button3);
		choose(a, "W");
		assertEquals(Arrays.asList("ok.au", "no.au"), played);

		played.clear();
		quizjy b = start(CHOICE, "SoundSW", "off");
		fire(b.button3);
		choose(b, "R");
		assertEquals("○", b.label6.getText());
		assertTrue(played.isEmpty());
	}

	@Test
	public void showAnsAddsTheAnswer() throws Exception {
		// showAns appends the first listed answer, "cat", even when "neko" was typed; for a choice
		// question it appends R.
		quizjy a = start(lines(".Q", "Cat?", ".At", "@cat@neko@") + CHOICE, "showAns", "on");
		fire(a.button3);
		type(a, "neko");
		assertTrue(a.textArea1.getText().endsWith("良くできました！　正解は  cat"));
		fire(a.button3);
		choose(a, "W");
		assertTrue(a.textArea1.getText().endsWith("残念　正解は  R"));
	}

	@Test
	public void randomOrderIsAPermutation() throws Exception {
		// Eight questions: slots 1 to 8, once sorted, must be exactly 1..8. Slots 0 and 9 stay
		// unsorted and must read 0.
		quizjy a = start(CHOICE + CHOICE + CHOICE + CHOICE + CHOICE + CHOICE + CHOICE + CHOICE, "RandomSW", "on");
		int[] order = Arrays.copyOf(a.s_indicator, 10);
		Arrays.sort(order, 1, 9);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 0 }, order);
	}

	@Test
	public void questionPagesOpen() throws Exception {
		// The page opens when moving on from its question, in _blank by default. With targetF,
		// moving to a question without a page shows blank.htm in that frame.
		String scenario = lines(".Q", "one", ".Qhtml", "p1.html", ".At", "@x@") + CHOICE;
		quizjy a = start(scenario);
		fire(a.button3);
		type(a, "x");
		fire(a.button3);
		assertEquals(Arrays.asList("p1.html _blank"), shown);

		shown.clear();
		quizjy b = start(scenario, "targetF", "main");
		fire(b.button3);
		type(b, "x");
		fire(b.button3);
		assertEquals(Arrays.asList("p1.html main", "blank.htm main"), shown);
	}

	/** Two questions, the first right and the second wrong: 50 points. */
	quizjy finish(String... params) throws Exception {
		// The third press, after the last answer, ends the quiz.
		quizjy a = start(CHOICE + CHOICE, params);
		fire(a.button3);
		choose(a, "R");
		fire(a.button3);
		choose(a, "W");
		fire(a.button3);
		return a;
	}

	@Test
	public void endOfQuizShowsTheResult() throws Exception {
		// 50 points reaches a pass line of 50, and the button is then emptied and disabled. With
		// jmpHtml "50,80,…", 50 picks mid.html, which opens in _self when the button is pressed.
		quizjy a = finish("winLnDsp", "50");
		assertTrue(a.textArea1.getText().contains("おめでとう　!!　合 格 !!"));
		assertEquals("問題数  2", a.label1.getText());
		assertEquals("解答  得点  50    合格点 50", a.label3.getText());
		assertEquals("", a.button3.getLabel());
		assertFalse(a.button3.isEnabled());

		quizjy b = finish("jmpHtml", "50,80,low.html,mid.html,high.html");
		assertTrue(b.textArea1.getText().contains("また挑戦してね !!"));
		assertEquals("クリック", b.button3.getLabel());
		fire(b.button3);
		assertEquals(Arrays.asList("mid.html _self"), shown);
	}

	@Test
	public void itemDisplay3ShowsEnglishLabels() throws Exception {
		// itemDisplay 3 switches the labels to English.
		quizjy a = start(CHOICE, "itemDisplay", "3");
		assertEquals("Start", a.button3.getLabel());
		assertEquals("Total questions :   1", a.label1.getText());
	}

	@Test
	public void enterInChoiceListJudges() throws Exception {
		quizjy a = start(CHOICE);
		fire(a.button3);
		onEdt(() -> {
			a.choice1.select("R");
			// A typed '\n' delivered to the list's key listeners judges the selection as the
			// button does.
			KeyEvent enter = new KeyEvent(a.choice1, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n');
			for (KeyListener l : a.choice1.getKeyListeners())
				l.keyTyped(enter);
		});
		assertEquals("○", a.label6.getText());
	}

	@Test
	public void parameterInfoNamesEveryParameterRead() throws Exception {
		// getParameterInfo must name exactly the parameters read while the applet is shown, no
		// more and no fewer.
		quizjy a = start(CHOICE);
		Set<String> named = new HashSet<String>();
		for (String[] info : a.getParameterInfo())
			named.add(info[0]);
		assertEquals(asked, named);
	}
}
