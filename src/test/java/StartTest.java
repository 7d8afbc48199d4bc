/*
 * Checks that launching the program opens the order form with each pulldown filled in order, that
 * no two menu items share a shortcut key, and that answering no at the quit prompt leaves the
 * window open.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.Test;

/** 起動と終了確認 */
class StartTest extends FormTestSupport {

	@Test
	void startOpensOrderFormWithPulldownsFromSettings() throws Exception {
		edt(() -> ordersstandard.main(new String[0]));
		Ordersform f = frame(Ordersform.class);

		// Each expected list is compared in order and includes the leading empty choice; only the
		// payment list has no empty first entry.
		assertEquals(list("", "山田", "佐藤", "鈴木"), items(f.combouketuke));
		assertEquals(list("", "電話", "FAX", "はがき"), items(f.comboukesyu));
		assertEquals(list("代金引換", "銀行振込", "郵便振替"), items(f.combosiharai));
		assertEquals(list("", "午前中", "14時～16時", "16時～18時", "18時～20時"), items(f.combohaisojikan));
		assertEquals(list("", "不在時宅配ボックス", "ギフト包装"), items(f.combohaisobikou));
		assertEquals(list("", "一般会員", "ゴールド会員"), items(f.combokaiinsyu));
		assertEquals(list("", "緑茶ティーバッグ", "ほうじ茶", "玄米茶"), items(f.combojyutyusyohin01));
	}

	@Test
	void everyMenuShortcutRunsOneItem() throws Exception {
		Ordersform f = open();
		Set<KeyStroke> keys = new HashSet<KeyStroke>();
		for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
			JMenu m = f.getJMenuBar().getMenu(i);
			for (int j = 0; j < m.getItemCount(); j++) {
				// HashSet.add returns false for a repeated KeyStroke, which fails the test with
				// that item's text; a null accelerator also counts, so a second item without a
				// shortcut fails as well.
				assertTrue(keys.add(m.getItem(j).getAccelerator()), m.getItem(j).getText());
			}
		}
	}

	@Test
	void closingAsksFirstAndNoKeepsTheWindow() throws Exception {
		Ordersform f = open();
		// Sending WINDOW_CLOSING imitates the title-bar close button, so the form's own closing
		// handling runs.
		fire(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		assertEquals("終了しますか？", answer("no"));
		done();
		assertTrue(f.isShowing());
	}
}
