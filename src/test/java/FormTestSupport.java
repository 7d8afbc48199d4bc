/*
 * Shared base for the Swing form tests: before each test it rebuilds the working files/ tree from
 * the project copy, and after each it disposes every window. Widget work goes to the event
 * dispatch thread through edt or call. Actions that open a modal dialog go through fire, so the
 * test thread stays free to find the JOptionPane with showingPane and press a button through
 * answer. confirm, yes and done chain these steps, so an action must end with no dialog left open.
 * The rest look up menu items, buttons and frames and read list models and UTF-8 files.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** フォームのテスト共通処理：files/ の複製、EDT上の操作、確認ダイアログへの応答 */
abstract class FormTestSupport {

	/** テストごとに作業ディレクトリ（target/work）へ files/ を複製し直す */
	@BeforeEach
	void freshFiles() throws IOException {
		// The source comes from the basedir system property; the copy goes to the relative path
		// files, so the working directory decides where tests read and write.
		Path src = Paths.get(System.getProperty("basedir"), "files");
		Path dst = Paths.get("files");
		if (Files.exists(dst)) {
			try (Stream<Path> s = Files.walk(dst)) {
				// Reverse order visits children before their parents, so each directory is already
				// empty when it is deleted.
				for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(p);
				}
			}
		}
		try (Stream<Path> s = Files.walk(src)) {
			// Files.walk yields a directory before its contents, so directories are copied
			// (created empty) before the files inside them.
			for (Path p : (Iterable<Path>) s::iterator) {
				// Relativizing to a string and resolving it against dst rebuilds the same path
				// under the working copy.
				Files.copy(p, dst.resolve(src.relativize(p).toString()));
			}
		}
	}

	@AfterEach
	void closeWindows() throws Exception {
		// Disposed windows no longer show, so frame and showingPane, which check isShowing, find
		// nothing left from an earlier test.
		edt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static <T> T call(Callable<T> c) throws Exception {
		// A list carries the value out of the lambda; invokeAndWait has returned before get(0)
		// runs, so the element is there.
		List<T> out = new ArrayList<T>();
		edt(() -> {
			try {
				out.add(c.call());
			} catch (Exception e) {
				// Checked exceptions are wrapped here, and invokeAndWait rethrows them wrapped in
				// InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		return out.get(0);
	}

	/** 確認ダイアログを出す操作：EDTへ渡すだけで待たない */
	static void fire(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/** 表示中のダイアログのボタン（yes/no/ok）を押し、そのメッセージを返す */
	static String answer(String key) throws Exception {
		// Polls every 50 ms for up to ten seconds, because a dialog opened through fire appears
		// only once the EDT reaches it.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			String said = call(() -> {
				JOptionPane pane = showingPane();
				if (pane == null) {
					return null;
				}
				// The label is looked up in the look and feel's localized OptionPane texts, so key
				// must be yes, no or ok.
				String text = UIManager.getString("OptionPane." + key + "ButtonText", pane.getLocale());
				for (JButton b : all(pane, JButton.class)) {
					if (text.equals(b.getText())) {
						b.doClick();
						// The pane still holds its message after the click closes the dialog.
						return String.valueOf(pane.getMessage());
					}
				}
				// A dialog without the wanted button fails at once instead of waiting out the time
				// limit.
				throw new IllegalStateException("no button " + text);
			});
			if (said != null) {
				return said;
			}
			Thread.sleep(50);
		}
		// fail throws, so the return only satisfies the generic result type.
		return fail("no dialog showing");
	}

	/** 確認ダイアログに「はい」で答え、続くメッセージに OK で答えてその文言を返す */
	static String confirm(Runnable action) throws Exception {
		fire(action);
		answer("yes");
		// The second dialog is the completion or error message shown after the yes.
		String said = answer("ok");
		done();
		return said;
	}

	/** 確認ダイアログに「はい」で答えるだけの操作（CLR） */
	static void yes(Runnable action) throws Exception {
		fire(action);
		answer("yes");
		done();
	}

	/** 操作が終わるのを待ち、応答されていないダイアログが無いことを確かめる */
	static void done() throws Exception {
		// The check runs on the EDT, queued behind the work started by the action, so a dialog it
		// opened would be visible here.
		JOptionPane left = call(FormTestSupport::showingPane);
		// The supplier is evaluated only when the assertion fails, so left is not null inside it.
		assertNull(left, () -> "dialog left open: " + left.getMessage());
	}

	static JOptionPane showingPane() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				// Returns the first JOptionPane of the first showing dialog in Window.getWindows
				// order.
				List<JOptionPane> panes = all((JDialog) w, JOptionPane.class);
				if (!panes.isEmpty()) {
					return panes.get(0);
				}
			}
		}
		return null;
	}

	/**
	 * Depth-first search over the descendants of c, not including c itself.
	 */
	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				out.add(type.cast(child));
			}
			if (child instanceof Container) {
				out.addAll(all((Container) child, type));
			}
		}
		return out;
	}

	static Ordersform open() throws Exception {
		return call(() -> new Ordersform());
	}

	/** 表示中のフォーム（メニューから開かれたもの）を探す */
	static <T extends Frame> T frame(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			if (type.isInstance(f) && f.isShowing()) {
				return type.cast(f);
			}
		}
		return fail("no " + type.getName() + " showing");
	}

	static JMenuItem menu(JFrame f, String command) {
		// Only the direct items of each top-level menu are searched, and they are matched by
		// action command rather than label.
		for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
			JMenu m = f.getJMenuBar().getMenu(i);
			for (int j = 0; j < m.getItemCount(); j++) {
				if (command.equals(m.getItem(j).getActionCommand())) {
					return m.getItem(j);
				}
			}
		}
		return fail("no menu item " + command);
	}

	static JButton button(JFrame f, String text) {
		for (JButton b : all(f.getContentPane(), JButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		return fail("no button " + text);
	}

	static List<Object> items(JComboBox<?> combo) {
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < combo.getItemCount(); i++) {
			out.add(combo.getItemAt(i));
		}
		return out;
	}

	static List<Object> items(JList<?> list) {
		ListModel<?> m = list.getModel();
		List<Object> out = new ArrayList<Object>();
		for (int i = 0; i < m.getSize(); i++) {
			out.add(m.getElementAt(i));
		}
		return out;
	}

	static List<String> lines(String path) throws IOException {
		return Files.readAllLines(Paths.get(path), UTF_8);
	}

	static void write(String path, String... rows) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String r : rows) {
			sb.append(r).append('\n');
		}
		// Each row ends with a newline; with no rows the file is truncated to empty.
		Files.write(Paths.get(path), sb.toString().getBytes(UTF_8));
	}

	static List<String> list(String... rows) {
		// Arrays.asList gives a fixed-size view; List equality compares elements, so it equals any
		// list with the same items.
		return Arrays.asList(rows);
	}
}
