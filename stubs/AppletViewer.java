/*
 * Stand-in for the browser's applet host (a Java plug-in, or the JDK's appletviewer that left the
 * JDK with version 11). "java AppletViewer PAGE.html" reads the page's first <applet> tag and its
 * <param> tags, creates the applet, sizes it and calls init() before the applet is in a showing
 * window, then shows it in a Frame and calls start(). showDocument prints the page that a browser
 * would open.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer implements AppletStub, AppletContext {
	URL page;
	/** The tag's parameters, their names in lower case. */
	Map<String, String> params = new HashMap<String, String>();

	public AppletViewer(URL page) {
		this.page = page;
	}

	public static void main(String[] args) throws Exception {
		File file = new File(args[0]);
		String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Matcher tag = Pattern.compile("<applet\\b([^>]*)>(.*?)</applet", Pattern.CASE_INSENSITIVE | Pattern.DOTALL)
				.matcher(html);
		if (!tag.find())
			throw new IllegalArgumentException("no <applet> tag in " + file);
		AppletViewer viewer = new AppletViewer(file.toURI().toURL());
		Matcher param = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(tag.group(2));
		while (param.find())
			viewer.params.put(attribute(param.group(1), "name").toLowerCase(), attribute(param.group(1), "value"));
		String code = attribute(tag.group(1), "code").replaceAll("\\.class$", "");
		Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		viewer.show(applet, Integer.parseInt(attribute(tag.group(1), "width")),
				Integer.parseInt(attribute(tag.group(1), "height")));
	}

	/** The value of an attribute written name=value, name="value" or name='value'. */
	static String attribute(String attributes, String name) {
		Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
				Pattern.CASE_INSENSITIVE).matcher(attributes);
		if (!m.find())
			return null;
		return m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
	}

	/** Does the host's part: init() before the applet is in a showing window, then start(). */
	public Frame show(final Applet applet, int width, int height) {
		applet.setStub(this);
		applet.setSize(width, height);
		applet.setPreferredSize(new Dimension(width, height));
		applet.init();
		Frame frame = new Frame(page.toString());
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
		applet.start();
		return frame;
	}

	// AppletStub
	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return page;
	}

	public URL getCodeBase() {
		try {
			return new URL(page, ".");
		} catch (MalformedURLException e) {
			return page;
		}
	}

	public String getParameter(String name) {
		return params.get(name.toLowerCase());
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	// AppletContext
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " in " + target);
	}

	public Image getImage(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.emptyEnumeration();
	}

	public void showStatus(String status) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
