/*
 * A quiz applet that reads a scenario text file from the page's directory, parses its dot‑prefixed
 * sections into s_scenario, and walks the learner through the questions using a single button.
 * init reads the applet parameters, lays out the components and calls fileInit; clicks, and Enter
 * in the text field or choice list, all reach button3_ActionPerformed. That handler uses btn3 as a
 * state ("start", "kettei", "next", "click") to either show a question through hyouji or grade an
 * answer through syori. syori awards 4 down to 0 points depending on the attempt count against the
 * AttackNo thresholds, offers hints through Dlg, and adds to totalScore. The score is shown as
 * totalScore*25/qMax percent and compared with the pass line at the end.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;


public class quizjy extends Applet {

	/**
	 * The applet's own widgets; init must create them before fileInit, which writes the title,
	 * labels and button text into them.
	 */
	java.awt.TextArea textArea1;
	java.awt.TextField textField1;
	java.awt.Choice choice1;
	java.awt.Button button3;
	java.awt.Label label1;
	java.awt.Label label3;
	java.awt.Label label6;
	/**
	 * Holds the most recent dialog built by Dlg, so that syori can change its time limit after
	 * creating it.
	 */
	msgDlg quizDlg;
	URL fileURL; // 問題のファイル名
	/**
	 * Row 0 column 0 holds the title; rows 1..qMax hold questions with columns 0 text, 1 mode
	 * ".Ac" or ".At", 2 answer data, 3 page to show, 4 hint 1, 5 hint 2.
	 */
	String s_scenario[][] = new String[101][6];
	/**
	 * Order of play: positions 1..qMax map to rows of s_scenario, either in file order or shuffled
	 * by fileInit.
	 */
	int s_indicator[] = new int[101];
	String buf = "";
	/**
	 * Correct choice text, taken from the first token of the answer data before the choices are
	 * shuffled.
	 */
	String AcAns;
	String AtAns;
	String qMode;
	int qMax; // 問題数
	/**
	 * Next position in s_indicator to show; it starts at 1 and is advanced before hyouji runs, so
	 * the number shown is qNo-1.
	 */
	int qNo = 1; // 問題番号
	/**
	 * Sum of the per‑question points (0 to 4), so times 25 over qMax gives a percentage: 10
	 * questions with 30 points shows 75.
	 */
	int totalScore;
	int score;
	/**
	 * Separator for choices, text answers and hint line breaks; a .Delim section replaces it and
	 * affects only sections read after it.
	 */
	String Delim = "@";
	/**
	 * Filled from the jmpHtml parameter: two percentage thresholds followed by three pages for the
	 * low, middle and high score bands.
	 */
	String pJmpHtml[] = new String[5];
	String strHint1 = "";
	String strHint2 = "";
	/**
	 * Set to 1 once any hint line is read; together with AttackChk it decides whether the attempt
	 * thresholds and dialogs are used.
	 */
	private int hintChk;
	/**
	 * Attempts on the current question; hyouji resets it and syori increments it before scoring.
	 */
	private int AttackCount;
	/**
	 * Set to 1 only when the AttackNo parameter is supplied.
	 */
	private int AttackChk;
	/**
	 * Attempt thresholds for the three scoring stages; zero disables a stage.
	 */
	private int AttackNo1 = 1, AttackNo2 = 1, AttackNo3 = 1;

	/**
	 * Button state read by button3_ActionPerformed: "start" before the first question, "kettei"
	 * while answering, "next" after the question is closed, "click" once the result page can be
	 * opened, "" when finished.
	 */
	String btn3 = "";

	// 表示文字列（0 default, 1 jp, 2 kana, 3 english）
	String items[][] = {
			{ "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" }, //item

			{ "スタート", "問題数", "問題", "残り", "解答", "得点", "決定","もう一度", "次へ", "ここをクリック", "クリック", "ヒント",
					"良くできました！　正解は", "残念　正解は", "合格点 ", "おめでとう　!!　合 格 !!", "また挑戦してね !!",
					"良くできました !!", "残念 !!", "良く考えて !!", "ヒント１はありません !!", "ヒント２はありません !!",
					"回目", "", "", "", "" }, // jp

			{ "すたーと", "もんだいすう", "もんだい", "のこり", "こたえ", "とくてん", "けってい",
					"もういちど", "つぎへ", "ここをくりっく", "くりっく", "ひんと",
					"よくできました！　こたえは", "ざんねん　こたえは", "ごうかくてん ",
					"おめでとう　!!　ごうかく !!", "またちょうせんしてね !!",
					"よくできました !!", "ざんねん !!", "よくかんがえて !!", "ひんと１はありません !!",
					"ひんと２はありません !!", "かいめ", "", "", "", "" }, // kana

			{ "Start", "Total questions : ", "Question", "Remainder : ",
					"Answer", "Point", "Decision", "Try again", "Next",
					"Click here", "Click", "Hint",
					"Good !!  The correct : ",
					"What a shame !  Correct answer : ", "Success points ",
					"Congratulations !! Success !!", "Challenge again !!",
					"Good !!", "What a shame !!", "Good think !!",
					"I am not hint 1 !!", "I am not hint 2 !!", "回目", "time",
					"", "", "" } // english
	};
	/**
	 * Becomes 1 when the itemDisplay parameter is given, which stops an .Item section from forcing
	 * the text set back to row 0; row 0 of items starts as 26 empty strings and is filled by
	 * .Item.
	 */
	private int itemDspSW;
	private AudioClip okau;
	private AudioClip noau;
	private String m_okAuFile = "ok.au";
	private String m_noAuFile = "no.au";
	private String m_SoundSW = "on";
	private String m_qTxt = "q.txt";
	/**
	 * Number of text area rows; the layout in init divides the height into m_tRow+4 rows.
	 */
	private int m_tRow = 5;
	private int m_gap = 6;
	/**
	 * Overwritten in init from the row height, so the initial 12 is not used for drawing.
	 */
	private int m_font = 12;
	private String m_targetF = "_blank";
	private String m_RandomSW = "off";
	private String m_jmpHtml = "";
	private String m_blankhtm = "blank.htm";
	private String m_bgColor = "cccccc";
	private String m_fgColor = "0000ff";
	private String m_fgColorV = "ff0000";
	private String m_CbgColor = "ffffff";
	private String m_CfgColor = "000000";
	private String m_BbgColor = "cccccc";
	private String m_BfgColor = "0000ff";
	private String m_showAns = "off";
	/**
	 * Three two‑digit thresholds, split by init into AttackNo1..3.
	 */
	private String m_AttackNo = "010101";
	private int m_itemDisplay = 1; // 0 default , 1 jp , 2 kana , 3 english
	/**
	 * Pass line in percent; it is taken from the second jmpHtml threshold whenever jmpHtml is
	 * valid.
	 */
	private int m_winLnDsp = 80;
	/**
	 * Seconds‑like limits passed to msgDlg.setTime: the first for every dialog, the second for
	 * dialogs showing a hint.
	 */
	private int m_DtimeLmt = 1;
	private int m_DHtimeLmt = 3;
	/**
	 * 1 forces every dialog to stay hidden; only the exact value "on" sets it.
	 */
	private int m_hideDlg = 0;

	//参数常量及其代表的意义
	private final String PARAM_okAuFile = "okAuFile";//对的时候声音的。au文件名
	private final String PARAM_noAuFile = "noAuFile";
	private final String PARAM_SoundSW = "SoundSW";
	private final String PARAM_qTxt = "qTxt";//问题的文件名，默认为q.txt
	private final String PARAM_tRow = "tRow";//textArea的行数（标题以外的）
	private final String PARAM_gap = "gap";
	private final String PARAM_targetF = "targetF";//tarfetFrame
	private final String PARAM_RandomSW = "RandomSW";
	private final String PARAM_jmpHtml = "jmpHtml";
	private final String PARAM_blankhtm = "blankhtm";
	private final String PARAM_bgColor = "bgColor";//背景色
	private final String PARAM_fgColor = "fgColor";//前景色
	private final String PARAM_fgColorV = "fgColorV";// 对错标记的颜色
	private final String PARAM_CbgColor = "CbgColor";//组件的背景色
	private final String PARAM_CfgColor = "CfgColor";
	private final String PARAM_BbgColor = "BbgColor";//按钮的背景色
	private final String PARAM_BfgColor = "BfgColor";
	private final String PARAM_showAns = "showAns";//是否显示问题的答案
	private final String PARAM_AttackNo = "AttackNo";//提示显示的时机
	private final String PARAM_itemDisplay = "itemDisplay";
	private final String PARAM_winLnDsp = "winLnDsp";
	private final String PARAM_DtimeLmt = "DtimeLmt";
	private final String PARAM_DHtimeLmt = "DHtimeLmt";
	private final String PARAM_hideDlg = "hideDlg";

	//Componentes初始温化
	public void init() {
		symantec.itools.lang.Context.setApplet(this);
		// Absolute positioning: all bounds are computed below from the applet size, so the
		// parameters must be read before the layout step.
		setLayout(null);
		textArea1 = new java.awt.TextArea();
		add(textArea1);
		textArea1.setEditable(false);
		textField1 = new java.awt.TextField();
		add(textField1);
		button3 = new java.awt.Button();
		button3.setLabel("");
		add(button3);
		button3.requestFocus();
		label1 = new java.awt.Label("");
		add(label1);
		label3 = new java.awt.Label("");
		add(label3);
		label6 = new java.awt.Label(" ", java.awt.Label.CENTER);
		add(label6);

		// Each parameter follows the same pattern: a missing or empty value keeps the field's
		// default.
		String qTxtValue = getParameter(PARAM_qTxt);//取得问题文件名，默认值是q.txt
		if (qTxtValue != null && qTxtValue.compareTo("") != 0) {
			m_qTxt = qTxtValue;
        }
		String okAuFileValue = getParameter(PARAM_okAuFile);//"ok.au"
		if (okAuFileValue != null && okAuFileValue.compareTo("") != 0) {
			m_okAuFile = okAuFileValue;
        }
		String noAuFileValue = getParameter(PARAM_noAuFile);//"no.au"
		if (noAuFileValue != null && noAuFileValue.compareTo("") != 0) {
			m_noAuFile = noAuFileValue;
        }
		String SoundSWValue = getParameter(PARAM_SoundSW);
		if (SoundSWValue != null && SoundSWValue.compareTo("") != 0) {
			m_SoundSW = SoundSWValue;
        }
		// Audio clips are loaded only when SoundSW is exactly "on", and syori plays them under the
		// same test, so the clip fields are never used while they are unset.
		if (m_SoundSW.compareTo("on") == 0) {
			okau = getAudioClip(getDocumentBase(), m_okAuFile);
			noau = getAudioClip(getDocumentBase(), m_noAuFile);
        }
		String tRowValue = getParameter(PARAM_tRow);
		if (tRowValue != null && tRowValue.compareTo("") != 0) {
			// Numeric parameters go through Integer.parseInt, so a non‑numeric value throws
			// NumberFormatException out of init.
			m_tRow = Integer.parseInt(tRowValue);
        }
		String gapValue = getParameter(PARAM_gap);
		if (gapValue != null && gapValue.compareTo("") != 0) {
			m_gap = Integer.parseInt(gapValue);
		}
		String targetFValue = getParameter(PARAM_targetF);
		if (targetFValue != null && targetFValue.compareTo("") != 0) {
			m_targetF = targetFValue;
        }
		String RandomSWValue = getParameter(PARAM_RandomSW);
		if (RandomSWValue != null && RandomSWValue.compareTo("") != 0) {
			m_RandomSW = RandomSWValue;
        }
		String jmpHtmlValue = getParameter(PARAM_jmpHtml);
		if (jmpHtmlValue != null && jmpHtmlValue.compareTo("") != 0) {
			m_jmpHtml = jmpHtmlValue;
			// Expected form "n1%,n2%,page1,page2,page3"; the percent signs are stripped from the
			// two thresholds, and the second threshold becomes the pass line.
			java.util.StringTokenizer st = new java.util.StringTokenizer(
					m_jmpHtml, ",");
			if (st.countTokens() == 5) {
				pJmpHtml[0] = st.nextToken().replace("%", "");
				pJmpHtml[1] = st.nextToken().replace("%", "");
				pJmpHtml[2] = st.nextToken();
				pJmpHtml[3] = st.nextToken();
				pJmpHtml[4] = st.nextToken();
				m_winLnDsp = Integer.parseInt(pJmpHtml[1]);
			} else {
				// With any other token count jmpHtml is treated as absent, so the end of the quiz
				// opens no page.
				m_jmpHtml = "";
            }
		}
		String blankhtmValue = getParameter(PARAM_blankhtm);
		if (blankhtmValue != null && blankhtmValue.compareTo("") != 0) {
			m_blankhtm = blankhtmValue;
        }
		String bgColorValue = getParameter(PARAM_bgColor);
		if (bgColorValue != null && bgColorValue.compareTo("") != 0) {
			m_bgColor = bgColorValue;
        }
		// 设置背景色
		setBackground(new Color(Integer.valueOf(m_bgColor, 16).intValue()));
		// Colors are hex RGB strings parsed in base 16, e.g. "cccccc" becomes 0xCCCCCC.
		label1.setBackground(new Color(Integer.valueOf(m_bgColor, 16)
				.intValue()));
		label3.setBackground(new Color(Integer.valueOf(m_bgColor, 16)
				.intValue()));
		label6.setBackground(new Color(Integer.valueOf(m_bgColor, 16)
				.intValue()));
		String fgColorValue = getParameter(PARAM_fgColor);
		if (fgColorValue != null && fgColorValue.compareTo("") != 0) {
			m_fgColor = fgColorValue;
		}
		// 设置前景色
		setForeground(new Color(Integer.valueOf(m_fgColor, 16).intValue()));
		label1.setForeground(new Color(Integer.valueOf(m_fgColor, 16)
				.intValue()));
		label3.setForeground(new Color(Integer.valueOf(m_fgColor, 16)
				.intValue()));
		String fgColorVValue = getParameter(PARAM_fgColorV);
		if (fgColorVValue != null && fgColorVValue.compareTo("") != 0) {
			m_fgColorV = fgColorVValue;
        }
		// label6 shows the ○/× mark, so it uses the separate fgColorV color.
		label6.setForeground(new Color(Integer.valueOf(m_fgColorV, 16)
				.intValue()));
		String CbgColorValue = getParameter(PARAM_CbgColor);
		if (CbgColorValue != null && CbgColorValue.compareTo("") != 0) {
			m_CbgColor = CbgColorValue;
        }
		// 设置背景色
		textArea1.setBackground(new Color(Integer.valueOf(m_CbgColor, 16)
				.intValue()));
		textField1.setBackground(new Color(Integer.valueOf(m_CbgColor, 16)
				.intValue()));
		String CfgColorValue = getParameter(PARAM_CfgColor);
		if (CfgColorValue != null && CfgColorValue.compareTo("") != 0) {
			m_CfgColor = CfgColorValue;
        }
		// 设置前景色
		textArea1.setForeground(new Color(Integer.valueOf(m_CfgColor, 16)
				.intValue()));
		textField1.setForeground(new Color(Integer.valueOf(m_CfgColor, 16)
				.intValue()));
		String BbgColorValue = getParameter(PARAM_BbgColor);
		if (BbgColorValue != null && BbgColorValue.compareTo("") != 0) {
			m_BbgColor = BbgColorValue;
        }
		// 设置背景色
		button3.setBackground(new Color(Integer.valueOf(m_BbgColor, 16)
				.intValue()));
		String BfgColorValue = getParameter(PARAM_BfgColor);
		if (BfgColorValue != null && BfgColorValue.compareTo("") != 0) {
			m_BfgColor = BfgColorValue;
        }
		// 设置前景色
		button3.setForeground(new Color(Integer.valueOf(m_BfgColor, 16)
				.intValue()));
		String showAnsValue = getParameter(PARAM_showAns);
		if (showAnsValue != null && showAnsValue.compareTo("") != 0) {
			m_showAns = showAnsValue;
        }
		String AttackNoValue = getParameter(PARAM_AttackNo);
		if (AttackNoValue != null && AttackNoValue.compareTo("") != 0) {
			// Padding with zeros lets a short value work: "02" becomes "02000000", giving
			// thresholds 2, 0, 0.
			m_AttackNo = AttackNoValue + "000000";
			AttackChk = 1;
		}
		// Digits 0‑1, 2‑3 and 4‑5 become the three thresholds; without the parameter "010101"
		// gives 1, 1, 1.
		AttackNo1 = Integer.parseInt(m_AttackNo.substring(0, 2));
		AttackNo2 = Integer.parseInt(m_AttackNo.substring(2, 4));
		AttackNo3 = Integer.parseInt(m_AttackNo.substring(4, 6));
		String itemDisplayValue = getParameter(PARAM_itemDisplay);
		if (itemDisplayValue != null && itemDisplayValue.compareTo("") != 0) {
			m_itemDisplay = Integer.parseInt(itemDisplayValue);
			itemDspSW = 1;
		}
		String winLnDspValue = getParameter(PARAM_winLnDsp);
		if (winLnDspValue != null && winLnDspValue.compareTo("") != 0) {
			// A valid jmpHtml takes priority, so winLnDsp is used only when jmpHtml is absent or
			// was rejected above.
			if (m_jmpHtml.compareTo("") == 0) {
				m_winLnDsp = Integer.parseInt(winLnDspValue);
			} else {
				m_winLnDsp = Integer.parseInt(pJmpHtml[1]);
            }
		}
		String DtimeLmtValue = getParameter(PARAM_DtimeLmt);
		if (DtimeLmtValue != null && DtimeLmtValue.compareTo("") != 0) {
			m_DtimeLmt = Integer.parseInt(DtimeLmtValue);
        }
		String DHtimeLmtValue = getParameter(PARAM_DHtimeLmt);
		if (DHtimeLmtValue != null && DHtimeLmtValue.compareTo("") != 0) {
			m_DHtimeLmt = Integer.parseInt(DHtimeLmtValue);
       }
		String hideDlgValue = getParameter(PARAM_hideDlg);
		if (hideDlgValue != null && hideDlgValue.compareTo("") != 0
				&& hideDlgValue.compareTo("on") == 0) {
			m_hideDlg = 1;
		}
// 每行组件的高度
		int h = (getSize().height - m_gap * 2 * 3) / (m_tRow + 4);
// 组件的宽度
		int w = getSize().width - m_gap * 2;
		// Row height h is the height left after three double gaps, divided over m_tRow+4 rows; at
		// 300 px high, gap 6 and 5 rows this gives (300-36)/9 = 29, and the font is 80% of that,
		// 23.
		m_font = (int) (h * 0.8);
		setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, m_font));
		textArea1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, m_font));
		textField1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, m_font));

		choice1 = new java.awt.Choice();
		choice1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, m_font));
		choice1.setVisible(false);
		add(choice1);
		choice1.setBackground(new Color(Integer.valueOf(m_CbgColor, 16)
				.intValue()));
		choice1.setForeground(new Color(Integer.valueOf(m_CfgColor, 16)
				.intValue()));

		// Triple size so the ○/× mark fills the square beside the lower rows.
		label6.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, m_font * 3));

		// Rows from the top: label1, the text area spanning m_tRow rows, label3, the input row and
		// the button; the input row and the button are 3h narrower to leave room for label6.
		label1.setBounds(m_gap, m_gap, w, h);
		textArea1.setBounds(m_gap, h + m_gap * 2, w, (h * m_tRow));
		label3.setBounds(m_gap, h * (m_tRow + 1) + m_gap * 3, w - h * 3, h);
		textField1.setBounds(m_gap, h * (m_tRow + 2) + m_gap * 4, w - h * 3, h);
		// The choice list shares the text field's slot, and hyouji shows only one of the two
		// depending on the question mode.
		choice1.setBounds(m_gap, h * (m_tRow + 2) + m_gap * 4, w - h * 3, h);
		button3.setBounds(m_gap, (h * (m_tRow + 3) + m_gap * 5), w - h * 3, h);
		// label6 is a square of side 3h+2*gap placed right of label3, the input row and the
		// button.
		label6.setBounds(w - h * 3 + m_gap, h * (m_tRow + 1) + m_gap * 3, h*3+m_gap * 2, h*3+m_gap * 2);
		// The scenario file name is resolved against the page's URL; if this fails fileURL stays
		// null and fileInit's catch reports the error.
		try {
			fileURL = new URL(getDocumentBase(), m_qTxt);
		} catch (MalformedURLException e) {
		}
		// Runs after every component exists and after the parameters are read, because it writes
		// into the widgets and checks AttackChk and m_RandomSW.
		fileInit();
		// 登録 (Register);
		SymAction lSymAction = new SymAction();
		// The button and Enter in the text field share one handler, so both act as pressing the
		// button.
		button3.addActionListener(lSymAction);
		textField1.addActionListener(lSymAction);
		// SymKey is a static class, so it is given the applet in order to reach choice1 and the
		// handler.
		SymKey aSymKey = new SymKey(this);
		choice1.addKeyListener(aSymKey);
	}

	//作者和制作时的信息浏览
	public String getAppletInfo() {
		// Returns a fixed multi‑line information string joined with CRLF.
		return "名前 : quizjy Ver0.9b (2001'02.24)　\r\n"
				+ "概要 : クイズドリルアプレット\r\n" + "著作者 : 山田太郎\r\n"
				+ "coffee : 山田花子\r\n" + "milk : 山田次郎\r\n"
				+ "Copyright(C) : Sample(c)（見本工房）\r\n"
				+ "URL : http://quizmaker.example/\r\n"
				+ "Mail : info@quizmaker.example\r\n"
				+ "SYMANTEC Visual Cafe Version 2.5 で作成されました";
	}

	//参数各自的意义
	public String[][] getParameterInfo() {
		// One row per parameter: name, type and a description of its default and meaning.
		String pinfo[][] = { { PARAM_qTxt, "String", "問題のシナリオファイル名" }, { PARAM_okAuFile, "String", "正解時の音auファイル名" },
				{ PARAM_noAuFile, "String", "不正解時の音auファイル名" }, 
				{ PARAM_SoundSW, "String", "on(初期値)：効果音あり，off：効果音なし" }, 
				{ PARAM_tRow, "int", "5(初期値)textAreaのおよその行数" }, 
				{ PARAM_gap, "int", "6(初期値)コンポーネント間の隙間" }, 
				{ PARAM_targetF, "String", "_blank(初期値)ターゲットフレームの名前" }, 
				{ PARAM_RandomSW, "String", "off(初期値)出題順：,on：出題のランダム化" }, 
				{ PARAM_jmpHtml, "String", "n1%,n2%,goodLuck.html,good.html,excellent.html" }, 
				{ PARAM_blankhtm, "String", "blank.htm(初期値)ブランクの問題ＨＰ" }, 
				{ PARAM_bgColor, "String", "cccccc(初期値)バックグランドの色" }, 
				{ PARAM_fgColor, "String", "0000ff(初期値)フォアグランドの色" }, 
				{ PARAM_fgColorV, "String", "ff0000(初期値)評価○×の色" },
				{ PARAM_CbgColor, "String", "ffffff(初期値)コンポーネントのバックグランドの色" }, 
				{ PARAM_CfgColor, "String", "000000(初期値)コンポーネントのフォアグランドの色" }, 
				{ PARAM_BbgColor, "String", "cccccc(初期値)ボタンのバックグランドの色" }, 
				{ PARAM_BfgColor, "String", "0000ff(初期値)ボタンのフォアグランドの色" }, 
				{ PARAM_showAns, "String", "off(初期値)不正解時の解答表示の有無（on , off）" }, 
				{ PARAM_AttackNo, "String", "010101(初期値)ヒント表示のタイミング" }, 
				{ PARAM_itemDisplay, "int", "0(初期値)項目の表示種（0,1,2）" }, 
				{ PARAM_winLnDsp, "int", "(初期値)合格ラインの表示" }, 
				{ PARAM_DtimeLmt, "int", "1(初期値)Dlg表示のタイムリミット" }, 
				{ PARAM_DHtimeLmt, "int", "3(初期値)Dlgでのヒント表示のタイムリミット" }, 
				{ PARAM_hideDlg, "String", "0(初期値)Dlg表示の有無（0:表示,1:非表示）" } };
		return pinfo;
	}

	// シナリオファイルの読込み(Read in Text File)
	public void fileInit() {
		// Parses line by line; only lines starting with "." or "。" open a section, and other lines
		// outside a section are skipped.
		int i, j, k;
		int itemNo;
		// Local counter of parsed questions; it hides the qNo field, which is only used during
		// play.
		int qNo = 0;
		String str = "";
		BufferedReader br = null;
		try {
			// テキストファイルを開く
			InputStream fileIn = fileURL.openStream();
			br = new BufferedReader(new InputStreamReader(fileIn));
			while ((str = br.readLine()) != null) {
				// 頭が . 又は。か（全角）で始まるか否かチェック(check)
				if (str.startsWith(".", 0) || str.startsWith("。", 0)) {
					// Section bodies run until the next head line; the inner loop leaves that head
					// line in str, so the checks below it in the same pass handle it, and their
					// order matters.
					if (str.startsWith(".T", 0) || str.startsWith("。題", 0)) {// タイトル（title）
						buf = "";
						while ((str = br.readLine()) != null) {
							if (str.startsWith(".", 0) || str.startsWith("。", 0)) {
								// The title is stored only when a head line follows it, because
								// the store happens on that line.
								s_scenario[0][0] = buf;
								break;
							} else {
								buf += str + "\r\n";
							}
						}
					}
					// Only the single line after the head is read, trimmed, as the new delimiter.
					if (str.startsWith(".Delim", 0) || str.startsWith("。区切文字", 0)) {
						Delim = br.readLine().trim();
					}
					if (str.startsWith(".Item", 0) || str.startsWith("。項目", 0)) {
						String strItem = "";
						itemNo = 0; // default
						// replaceString uses its second argument as a set of characters to drop,
						// so ".Item2" reduces to "2", the text set to copy into row 0.
						strItem = replaceString(str.trim(), ".Item", "");
						strItem = replaceString(strItem, "。項目", "");
						if (strItem != null && strItem.compareTo("") != 0) {
							itemNo = Integer.parseInt(strItem);
							// Row 0 starts as a copy of the chosen set, so lines in the section
							// only need to override selected entries.
							for (k = 0; k < 25; k++) {
								items[0][k] = items[itemNo][k];
							}
						}
						buf = "";
						// Body lines are "NN text": two digits give the index and the text starts
						// after one separator character; "09 Pick one" sets entry 9 to "Pick one".
						// The section ends at a blank line or a head line.
						while ((str = br.readLine()) != null) {
							if (str.startsWith(".", 0) || str.startsWith("。", 0) || str.equals("")) {
								// Without the itemDisplay parameter, a file that has an .Item
								// section switches the display to row 0.
								if (itemDspSW == 0)
									m_itemDisplay = 0;
								break;
							} else {
								k = Integer.parseInt(str.substring(0, 2));
								if (str.length() < 3)
									items[0][k] = "";
								else
									items[0][k] = str.substring(3);
							}
						}
					}
					// Every .Q section adds one row; the Qhtml, Ac, At and Hint sections apply to
					// the latest row, so they must come after their .Q.
					if (str.startsWith(".Q", 0) || str.startsWith("。問", 0)) {// 問題
						buf = "";
						while ((str = br.readLine()) != null) {
							if (str.startsWith(".", 0) || str.startsWith("。", 0)) {
								qNo++;
								s_scenario[qNo][0] = buf;
								// Page and hints start empty so that hyouji's equals checks work
								// for questions that have none of them.
								s_scenario[qNo][3] = "";
								s_scenario[qNo][4] = "";
								s_scenario[qNo][5] = "";
								qMax = qNo; // 問題numberを記起(remember number of problems)
								break;
							} else {
								buf += str + "\r\n";
							}
						}
					}
					// The line after the head is the page to show for this question.
					if (str.startsWith(".Qhtml", 0) || str.startsWith("。問ＨＰ", 0)) {// 問題のＨＰ（html file of problem）
						s_scenario[qNo][3] = br.readLine().trim();
					}
					// The next line lists the choices separated by Delim, with the correct one
					// first.
					if (str.startsWith(".Ac", 0) || str.startsWith("。選択", 0)) {// 選択問題（choice problem）
						s_scenario[qNo][1] = ".Ac";
						s_scenario[qNo][2] = br.readLine().trim();
					}
					// The next line holds the accepted answers, each wrapped in Delim.
					if (str.startsWith(".At", 0) || str.startsWith("。記述", 0)) {// 記述問題（Description problem）
						s_scenario[qNo][1] = ".At";
						s_scenario[qNo][2] = br.readLine().trim();
					}
					if (str.startsWith(".Hint1", 0) || str.startsWith("。ヒント１", 0)) {// ヒント１（hint 1）
						// Delim in a hint becomes a line break for the dialog text.
						s_scenario[qNo][4] = replaceString(br.readLine(), Delim, "\r\n");
						hintChk = 1;
					}
					if (str.startsWith(".Hint2", 0) || str.startsWith("。ヒント２", 0)) {// ヒント２（hint2）
						s_scenario[qNo][5] = replaceString(br.readLine(), Delim, "\r\n");
						hintChk = 1;
					}
				}
			}
		} catch (Exception e) {
			System.out.println("Error:" + e.getMessage());
		} finally {
			try { if (br != null) br.close(); } catch (Exception e) {}
		}
		// When neither the AttackNo parameter nor any hint is present, all thresholds become 0, so
		// syori closes each question on its first answer with 4 or 0 points.
		if (AttackChk == 0 && hintChk == 0) {
			AttackNo1 = 0;
			AttackNo2 = 0;
			AttackNo3 = 0;
		}

		textArea1.setText(s_scenario[0][0]);
		label1.setText(items[m_itemDisplay][1] + "  " + qMax);
		// Start screen: score 0 and the pass line.
		label3.setText(items[m_itemDisplay][4] + "  " + items[m_itemDisplay][5] + "  " + totalScore * 25 / qMax + "    "
				+ items[m_itemDisplay][14] + m_winLnDsp);
		button3.setLabel(items[m_itemDisplay][0]);
		btn3 = "start";
		// Starts with the identity order 1..qMax.
		for (i = 1; i < qMax + 1; i++) {
			s_indicator[i] = i;
		}
		if (m_RandomSW.equals("on")) {
			// ランダム化する．
			java.util.Date d = new java.util.Date();
			// Seeded with the current time, so each load gives a different order.
			java.util.Random rnd = new java.util.Random(d.getTime());
			int kk;
			for (i = 1; i < qMax + 1; i++) {
				// nextFloat is in [0,1), so kk falls in 1..qMax, and each position is swapped with
				// a random one.
				kk = (int) ((double) rnd.nextFloat() * qMax) + 1;
				j = s_indicator[i];
				s_indicator[i] = s_indicator[kk];
				s_indicator[kk] = j;
			}
		}
	}

	// 問題と解答の描画（draw problem & answer choice ）
	public void hyouji(int n) {
		// Each question starts a new attempt count, which syori's scoring and the button label
		// depend on.
		AttackCount = 0;
		textArea1.setText(s_scenario[n][0]);
		button3.requestFocus();
		String qHtml;
		URL url = null;
		// With the "_blank" target a page opens only for questions that have one; with any named
		// frame a page is always loaded, falling back to m_blankhtm so the previous question's
		// page is replaced.
		if (m_targetF.equals("_blank")) {
			if (!s_scenario[n][3].equals("")) {
				qHtml = s_scenario[n][3].trim();
				try {
					url = new URL(getDocumentBase(), qHtml);
				} catch (MalformedURLException e) {
					System.out.println("Error:" + e.getMessage());
				}
				getAppletContext().showDocument(url, m_targetF);
			}
		} else {
			if (s_scenario[n][3].equals("")) {
				qHtml = m_blankhtm;
			} else {
				qHtml = s_scenario[n][3].trim();
			}
			try {
				url = new URL(getDocumentBase(), qHtml);
			} catch (MalformedURLException e) {
				System.out.println("Error:" + e.getMessage());
			}
			getAppletContext().showDocument(url, m_targetF);
		}
		// 問題のModeにより，選択肢または解答フォームを表示する
		if (s_scenario[n][1].equals(".Ac")) {
			// Choice mode shows the list and hides the text field; mySetChoice1 refills the list
			// and records AcAns.
			qMode = ".Ac";
			choice1.setVisible(true);
			choice1.setEnabled(true);
			textField1.setVisible(false);
			mySetChoice1(n);
			choice1.requestFocus();
		}
		// Text mode clears and shows the field; AtAns keeps the delimited answers for
		// button3_ActionPerformed.
		if (s_scenario[n][1].equals(".At")) {
			qMode = ".At";
			choice1.setVisible(false);
			textField1.setText("");
			textField1.setVisible(true);
			textField1.setEnabled(true);
			AtAns = s_scenario[n][2];
			textField1.requestFocus();
		}
		// A missing hint becomes "", which syori treats as no hint.
		strHint1 = "";
		if (s_scenario[n][4] != null) {
			strHint1 = s_scenario[n][4];
		}
		strHint2 = "";
		if (s_scenario[n][5] != null) {
			strHint2 = s_scenario[n][5];
		}
		// 問題numberを表示する
		label1.setText(items[m_itemDisplay][2] + " No. " + Integer.toString(qNo - 1) + "     （" + items[m_itemDisplay][3]
				+ " " + Integer.toString(qMax - qNo + 1) + "）");
		// The attempt number is shown only when some threshold is non‑zero, i.e. when retries are
		// possible.
		if ((AttackNo1 + AttackNo2 + AttackNo3) > 0) {
			button3.setLabel(items[m_itemDisplay][6] + "   (" + (AttackCount + 1) + items[m_itemDisplay][22] + ")");
		} else {
			button3.setLabel(items[m_itemDisplay][6]);
		}
		// From now on the button grades instead of advancing.
		btn3 = "kettei";
	}

	// 選択肢の設定（set choice of problem ）
	public void mySetChoice1(int n) {
		// Up to 30 choices fit in the temporary array.
		int s_count = 0;
		String[] tmpStackStr = new String[30];
		int i, k;
		int num = 0;
		String tmp;
		// Delim is a set of separator characters, so empty fields between separators are skipped.
		java.util.StringTokenizer st = new java.util.StringTokenizer(s_scenario[n][2], Delim);
		while (st.hasMoreTokens()) {
			tmpStackStr[s_count++] = st.nextToken();
		}
		num = s_count;
		// The first listed choice is the answer; it is kept before the shuffle moves it.
		AcAns = tmpStackStr[0]; // 先頭が正解であると設定する
		java.util.Date d = new java.util.Date();
		java.util.Random rnd = new java.util.Random(d.getTime());
		for (i = 0; i < num; i++) {
			// Each position is swapped with a random index in 0..num-1, using a time‑based seed.
			k = (int) ((double) rnd.nextFloat() * num);
			tmp = tmpStackStr[i];
			tmpStackStr[i] = tmpStackStr[k];
			tmpStackStr[k] = tmp;
		}
		choice1.removeAll();
		// The prompt entry sits at index 0, and the grading code ignores a press while it is
		// selected.
		choice1.add("　" + items[m_itemDisplay][9] + "　");
		for (i = 0; i < num; i++) {
			choice1.add(tmpStackStr[i]);
		}
	}

	// 解答ボタン（デフォルト ＝　「決定」）（answer button）
	void button3_ActionPerformed() {
		// The button press and Enter both land here; btn3 decides between grading and advancing.
		String strAt = "";
		if (btn3.equals("kettei")) {
			if (qMode.equals(".Ac")) {
				// Nothing happens while the prompt entry is selected, so no attempt is counted.
				if (choice1.getSelectedIndex() != 0) {
					if (AcAns.equals(choice1.getSelectedItem())) {
						syori(0);
					} else {
						syori(1);
					}
				}
			}
			if (qMode.equals(".At")) {
				strAt = textField1.getText().trim();
				if (!strAt.equals("")) {
					// Wrapping the input in Delim makes indexOf match only whole answers: with
					// AtAns "@cat@neko@", "neko" becomes "@neko@" and matches, while "at" does
					// not.
					strAt = Delim + strAt + Delim;
					if (AtAns.indexOf(strAt) != -1) {
						syori(0);
					} else {
						syori(1);
					}
				}
			}
			// If syori did not close the question, the label asks to try again and shows the next
			// attempt number, AttackCount+1.
			if (!btn3.equals("next")) {
				if (AttackNo1 + AttackNo2 + AttackNo3 > 0) {
					button3.setLabel(items[m_itemDisplay][7] + "   (" + (AttackCount + 1) + items[m_itemDisplay][22] + ")");
				} else {
					button3.setLabel(items[m_itemDisplay][7]);
				}
			}
		} else {
			label6.setText("");
			// "start" and "next" both advance; the position is used and then incremented.
			if (qNo <= qMax) {
				hyouji(s_indicator[qNo++]);
			} else {
				// The first press after the last question shows the final screen; the next press,
				// in "click" state, opens a result page.
				if (!btn3.equals("click")) {
					// Without jump pages the button is cleared and disabled, which ends the quiz.
					if (m_jmpHtml.equals("")) {
						button3.setLabel("");
						btn3 = "";
						button3.setEnabled(false);
					} else {
						button3.setLabel(items[m_itemDisplay][10]);
						btn3 = "click";
					}
					textArea1.setText(
							"\r\n\r\n\r\n\r\n\r\n\r\nQuizjy Ver0.9b Copyright(c) 見本工房\r\n" + "http://quizmaker.example/\r\n"
							+ "E-mail:info@quizmaker.example");
					// Pass test: with a pass line of 80, 8 questions and 26 points, 26*25/8 = 81
					// passes.
					if (totalScore * 25 / qMax >= m_winLnDsp) {
						textArea1.insertText("\r\n" + items[m_itemDisplay][15], 0);// おめでとう　!!　合 格 !!
						textArea1.insertText("", 0);
					} else {
						textArea1.insertText("\r\n" + items[m_itemDisplay][16], 0);// また挑戦してね !!
						textArea1.insertText("", 0);
					}
					label1.setText(items[m_itemDisplay][1] + "  " + qMax);// 問題数
					label3.setText(items[m_itemDisplay][4] + "  " + items[m_itemDisplay][5] + "  "
							+ totalScore * 25 / qMax + "    " + items[m_itemDisplay][14] + m_winLnDsp);
					choice1.removeAll();
					choice1.setVisible(false);
					textField1.setVisible(true);
					textField1.setText("");
					textField1.setEnabled(false);
					textField1.setEditable(false);
				} else {
					// One page per score band; e.g. with "50%,80%,...", 65 percent opens the third
					// token, below 50 the first, 80 or more the fifth.
					if (!m_jmpHtml.equals("")) {
						URL url = null;
						if (totalScore * 25 / qMax < Integer.parseInt(pJmpHtml[0])) {
							try {
								url = new URL(getDocumentBase(), pJmpHtml[2]);
							} catch (MalformedURLException e) {
								System.out.println("Error:" + e.getMessage());
							}
							getAppletContext().showDocument(url);
						}
						if (totalScore * 25 / qMax >= Integer.parseInt(pJmpHtml[0])
								&& totalScore * 25 / qMax < Integer.parseInt(pJmpHtml[1])) {
							try {
								url = new URL(getDocumentBase(), pJmpHtml[3]);
							} catch (MalformedURLException e) {
								System.out.println("Error:" + e.getMessage());
							}
							getAppletContext().showDocument(url);
						}
						if (totalScore * 25 / qMax >= Integer.parseInt(pJmpHtml[1])) {
							try {
								url = new URL(getDocumentBase(), pJmpHtml[4]);
							} catch (MalformedURLException e) {
								System.out.println("Error:" + e.getMessage());
							}
							getAppletContext().showDocument(url);
						}
					}
				}
			}
		}
	}

	// 正解・不正解の処理（correct or not）
	public void syori(int n) {
		// Counted before scoring, so the first answer is attempt 1.
		AttackCount++;
		// n=0:　正解，1:　不正解
		// 得点の決定
		if (AttackNo1 > 0 && AttackNo2 > 0 && AttackNo3 > 0) {
			// With all three stages, the first attempt scores 4, attempts up to AttackNo1+1 score
			// 3, up to AttackNo1+AttackNo2+1 score 2, up to the sum score 1, and after that only a
			// correct answer scores 1. With "020202": attempt 1 gives 4, 2–3 give 3, 4–5 give 2, 6
			// gives 1, and 7 gives 1 or 0.
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				if (n == 0)
					score = 1;
				else
					score = 0;
			} else if (AttackCount > (AttackNo1 + AttackNo2 + 1)) {
				score = 1;
			} else if (AttackCount > (AttackNo1 + 1)) {
				score = 2;
			} else if (AttackCount > 1) {
				score = 3;
			} else {
				score = 4;
			}
		}
		// The blocks below handle the other threshold patterns; a missing stage removes its score
		// level, e.g. with only AttackNo1 the levels are 4, 3 and finally 3 or 0.
		if (AttackNo1 > 0 && AttackNo2 > 0 && AttackNo3 == 0) {
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				if (n == 0)
					score = 2;
				else
					score = 0;
			} else if (AttackCount > (AttackNo1 + 1)) {
				score = 2;
			} else if (AttackCount > 1) {
				score = 3;
			} else {
				score = 4;
			}
		}
		if (AttackNo1 > 0 && AttackNo2 == 0 && AttackNo3 > 0) {
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				if (n == 0)
					score = 1;
				else
					score = 0;
			} else if (AttackCount > (AttackNo1 + AttackNo2 + 1)) {
				score = 1;
			} else if (AttackCount > 1) {
				score = 3;
			} else {
				score = 4;
			}
		}
		if (AttackNo1 > 0 && AttackNo2 == 0 && AttackNo3 == 0) {
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				if (n == 0)
					score = 3;
				else
					score = 0;
			} else if (AttackCount > 1) {
				score = 3;
			} else {
				score = 4;
			}
		}
		if (AttackNo1 == 0 && AttackNo2 > 0 && AttackNo3 > 0) {
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				if (n == 0)
					score = 1;
				else
					score = 0;
			} else if (AttackCount > (AttackNo1 + AttackNo2 + 1)) {
				score = 1;
			} else if (AttackCount > (AttackNo1 + 1)) {
				score = 2;
			} else {
				score = 4;
			}
		}
		if (AttackNo1 == 0 && AttackNo2 > 0 && AttackNo3 == 0) {
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				if (n == 0)
					score = 2;
				else
					score = 0;
			} else if (AttackCount > (AttackNo1 + 1)) {
				score = 2;
			} else {
				score = 4;
			}
		}
		if (AttackNo1 == 0 && AttackNo2 == 0 && AttackNo3 > 0) {
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				if (n == 0)
					score = 1;
				else
					score = 0;
			} else if (AttackCount > (AttackNo1 + AttackNo2 + 1)) {
				score = 1;
			} else {
				score = 4;
			}
		}
		// With no thresholds each answer decides the question: 4 if correct, 0 otherwise.
		if (AttackNo1 == 0 && AttackNo2 == 0 && AttackNo3 == 0) {
			if (n == 0)
				score = 4;
			else
				score = 0;
		}
		// A correct answer always closes the question, locks the inputs and adds the score
		// computed above.
		if (n == 0) {
			choice1.setEnabled(false);
			textField1.setEnabled(false);
			totalScore += score;
			label3.setText(items[m_itemDisplay][4] + "  " + items[m_itemDisplay][5] + "  " + totalScore * 25 / qMax + "    "
					+ items[m_itemDisplay][14] + m_winLnDsp);
			label6.setText("○");
			if (m_SoundSW.compareTo("on") == 0)
				okau.play();

			// The same text serves as the dialog title and body.
			Dlg(items[m_itemDisplay][17], items[m_itemDisplay][17]);
			if (m_showAns.compareTo("on") == 0) {
				if (qMode.equals(".At")) {
					// Reduces "@cat@neko@" to "cat", the first accepted answer; AtAns is reset by
					// hyouji for the next question.
					AtAns = AtAns.substring(1);
					AtAns = AtAns.substring(0, AtAns.indexOf(Delim));
					textArea1.append("\r\n" + items[m_itemDisplay][12] + "  " + AtAns);// 良くできました！　正解は
				}
				if (qMode.equals(".Ac")) {
					textArea1.append("\r\n" + items[m_itemDisplay][12] + "  " + AcAns);// 良くできました！　正解は
				}
			}
			button3.setLabel(items[m_itemDisplay][8]);
			btn3 = "next";
			button3.requestFocus();
		} else {
			label6.setText("×");
			if (m_SoundSW.compareTo("on") == 0)
				noau.play();

			// Once the attempts pass the sum of thresholds a wrong answer closes the question;
			// score is 0 here, so the total does not change.
			if (AttackCount > (AttackNo1 + AttackNo2 + AttackNo3)) {
				choice1.setEnabled(false);
				textField1.setEnabled(false);
				totalScore += score;
				label3.setText(items[m_itemDisplay][4] + "  " + items[m_itemDisplay][5] + "  " + totalScore * 25 / qMax
						+ "    " + items[m_itemDisplay][14] + m_winLnDsp);
				Dlg(items[m_itemDisplay][18], items[m_itemDisplay][18]);
				if (m_showAns.compareTo("on") == 0) {
					if (qMode.equals(".At")) {
						AtAns = AtAns.substring(1);
						AtAns = AtAns.substring(0, AtAns.indexOf(Delim));
						textArea1.append("\r\n" + items[m_itemDisplay][13] + "  " + AtAns);// 残念　正解は
					}
					if (qMode.equals(".Ac")) {
						textArea1.append("\r\n" + items[m_itemDisplay][13] + "  " + AcAns);// 残念　正解は
					}
				}
				button3.setLabel(items[m_itemDisplay][8]);
				btn3 = "next";
				button3.requestFocus();
			} else if (AttackCount >= (AttackNo1 + AttackNo2 + 1) && AttackNo3 > 0) {
				// Past AttackNo1+AttackNo2 attempts hint 2 is offered, falling back to hint 1 and
				// then to a "no hint 2" message. With 1,1,1 the first wrong answer gets the
				// "think" text, the second hint 1, the third hint 2, and the fourth closes the
				// question.
				if (strHint2 != null && strHint2.compareTo("") != 0) {
					Dlg(items[m_itemDisplay][11] + "２", strHint2);
					// Dlg has already set the normal limit; this overrides it with the hint limit.
					quizDlg.setTime(m_DHtimeLmt);
				} else if (strHint1 != null && strHint1.compareTo("") != 0) {
					Dlg(items[m_itemDisplay][11] + "１", strHint1);
					quizDlg.setTime(m_DHtimeLmt);
				} else {
					Dlg(items[m_itemDisplay][11] + "２", items[m_itemDisplay][21]);
				}
			} else if (AttackCount >= (AttackNo1 + 1) && AttackNo2 > 0) {
				// Past AttackNo1 attempts hint 1 is offered if present.
				if (strHint1 != null && strHint1.compareTo("") != 0) {
					Dlg(items[m_itemDisplay][11] + "１", strHint1);
					quizDlg.setTime(m_DHtimeLmt);
				} else {
					Dlg(items[m_itemDisplay][11] + "１", items[m_itemDisplay][20]);
				}
			} else {
				// Early wrong answers get only the "think" message.
				Dlg(items[m_itemDisplay][19], items[m_itemDisplay][19]);
			}
		}
	}

	// 文字の置換え（change string）
	public String replaceString(String s1, String s2, String s3) {
		// Rebuilds s1 by appending s3 after every token, including the last: ("a@b", "@", "\r\n")
		// gives "a\r\nb\r\n". Runs of separator characters collapse, and any character of s2
		// counts as one.
		String strRt = "";
		String subStr1 = "";
		java.util.StringTokenizer st = new java.util.StringTokenizer(s1, s2);
		while (st.hasMoreTokens()) {
			subStr1 = st.nextToken();
			strRt += subStr1 + s3;
		}
		return strRt;
	}

	// メッセージの表示（display of message）
	public void Dlg(String str1, String str2) {
		Frame frame;
		Component c = this;
		// Walks up the parents to find the enclosing Frame to own the dialog; a new Frame is made
		// if there is none.
		do {
			c = c.getParent();
		} while ((c != null) && !(c instanceof Frame));
		if (c != null) {
			frame = (Frame) c;
		} else {
			frame = new Frame();
		}
		// A new dialog is built on every call and kept in quizDlg so that callers can adjust it.
		quizDlg = new msgDlg(frame, str1, false);
		quizDlg.setText(str2);
		quizDlg.setbgC(m_bgColor);
		quizDlg.setfgC(m_fgColor);
		quizDlg.setCbgC(m_CbgColor);
		quizDlg.setCfgC(m_CfgColor);
		quizDlg.setBbgC(m_BbgColor);
		quizDlg.setBfgC(m_BfgColor);
		// Normal time limit; syori replaces it for hint dialogs. The dialog stays hidden when
		// hideDlg is on, or when the quiz has no AttackNo parameter and no hints.
		quizDlg.setTime(m_DtimeLmt);
		quizDlg.setFnt(m_font);
		// AttackChk==0かつhintChk==0かつm_hideDlg==0の時またはm_hideDlg==1の時ー＞quizDlg.setVisible(false)
		if ((AttackChk == 0 && hintChk == 0 && m_hideDlg == 0) || m_hideDlg == 1)
			quizDlg.setVisible(false);
		else
			quizDlg.setVisible(true);
	}

	// 登録時の動作を定義。 (Class for EventHandling1)
	class SymAction implements java.awt.event.ActionListener {
		/**
		 * Both sources call the same handler, so the text field's Enter and the button behave
		 * alike.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == button3)
				button3_ActionPerformed();
			if (object == textField1)
				button3_ActionPerformed();
		}
	}

	// リターンキー処理(EventHandling 2)
	static class SymKey extends java.awt.event.KeyAdapter {
		/**
		 * Enter in the choice list acts as a button press; other keys are ignored.
		 */
		public void keyTyped(java.awt.event.KeyEvent event) {
			Object object = event.getSource();
			if (object == outer.choice1) {
				if (event.getKeyChar() == '\r' | event.getKeyChar() == '\n')
					outer.button3_ActionPerformed();
			}
		}

		/**
		 * Stores the applet, because the static class has no enclosing instance.
		 */
		SymKey(quizjy adaptee) {
			outer = adaptee;
		}

		private quizjy outer;
	}
}
