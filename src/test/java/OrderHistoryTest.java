/*
 * Covers order history lookup, re-registering an edited order, deleting an order and writing the
 * delivery report, all on order and item CSV files seeded before each test. order and item build
 * lines in the field order the form reads and writes, so tests compare whole lines and pick fields
 * by index. The form's search date field stamps rows as today's, which decides what the date-based
 * history and the report include. heldElsewhereStopsAndLeavesNoLock plants the item lock first, so
 * edit and delete are shown refused before they succeed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

/** 受注履歴・受注訂正・受注削除・配送ファイル */
class OrderHistoryTest extends FormTestSupport {

	static final String KOK = "files/受注顧客情報.csv";
	static final String SYO = "files/受注商品情報.csv";
	/**
	 * Six empty delivery fields.
	 */
	static final String NO_HAISO = ",,,,,";
	/**
	 * Six delivery fields; when they are filled, the report uses them instead of the customer's
	 * own.
	 */
	static final String HAISO = "大阪花子,オオサカハナコ,06-1111-2222,5300001,大阪府大阪市北区梅田,2F";

	/** writejkokToFile と同じ並びの受注顧客情報の行（haiso は配送先の6項目） */
	static String order(String no, String date, String name, String tel, String haiso) {
		// Index 5 is the customer number, 6 the name, 11 the telephone, 18 to 23 the delivery
		// fields, 25 payment, 30 fee, 31 total; the memo at 32 ends with the order number, so each
		// order's memo differs.
		return no + "," + date + ",10:00,山田,電話,1," + name + ",ヤマダタロウ,男性,,," + tel
				+ ",,,,1000001,東京都千代田区千代田,1-1," + haiso + ",一般会員,代金引換,12月24日,午前中,,ギフト包装,500,1700,メモ"
				+ no + ", ";
	}

	/** writejsyoToFile と同じ並びの受注商品情報の行 */
	static String item(String no, String date, String code, String syohin, String kosu, String tanka, String gokei) {
		// Index 0 is the order number, 4 the code, 5 the product name, 6 the quantity and 11 the
		// line total; one order may own several item lines.
		return no + "," + date + ",1,山田太郎," + code + "," + syohin + "," + kosu + "," + tanka + ",," + tanka + ",," + gokei
				+ ",1700,代金引換";
	}

	static Ordersform historyByTel(String tel) throws Exception {
		Ordersform f = open();
		edt(() -> {
			f.textkentel.setText(tel);
			// The history button is clicked in the same EDT task that sets the number.
			button(f, "受注履歴").doClick();
		});
		return f;
	}

	@Test
	void historyListsByTelOrDateAndAClickFillsTheForm() throws Exception {
		Ordersform f = open();
		edt(() -> {
			// Selecting index 0 of the still empty list leaves the form untouched.
			f.textkoknamae.setText("山田");
			f.list.setSelectedIndex(0);
		});
		assertEquals("山田", f.textkoknamae.getText());
		// Today's date is taken as the form formats it, so o1 falls on the search date.
		String today = call(() -> f.ftfkendate.getText());
		String o1 = order("1", today, "山田太郎", "03-1234-5678", NO_HAISO);
		String o2 = order("2", "2026年11月1日", "山田花子", "06-9876-5432", NO_HAISO);
		// The third order has delivery fields and another member type, so a click must load both.
		String o3 = order("3", "2026年11月2日", "山田太郎", "03-1234-5678", HAISO).replace("一般会員", "シルバー会員");
		write(KOK, o1, o2, o3);
		write(SYO, item("1", today, "1001", "緑茶ティーバッグ", "1", "1200", "1200"),
				item("2", "2026年11月1日", "1002", "ほうじ茶", "1", "800", "800"),
				item("3", "2026年11月2日", "1002", "ほうじ茶", "2", "750", "1500"),
				item("3", "2026年11月2日", "1003", "玄米茶", "1", "600", "600"));

		edt(() -> {
			// The undashed number matches orders 1 and 3, whose stored telephone has dashes.
			f.textkentel.setText("0312345678");
			button(f, "受注履歴").doClick();
		});
		assertEquals(list(o1, o3), items(f.list));
		assertEquals("受注", f.listmode);

		// Clicking order 3 fills the header and puts its two item lines into rows 1 and 2, leaving
		// row 3 empty.
		edt(() -> f.list.setSelectedIndex(1));
		assertEquals(list("3", "2026年11月2日", "山田太郎", "03-1234-5678", "大阪府大阪市北区梅田", "シルバー会員", "代金引換", "500",
				"1700", "メモ3"),
				list(f.textukeno.getText(), f.ftfdate.getText(), f.textkoknamae.getText(), f.textkoktel.getText(),
						f.texthaisoadrs01.getText(), (String) f.combokaiinsyu.getSelectedItem(),
						(String) f.combosiharai.getSelectedItem(),
						f.textjyutyusouryou.getText(), f.textjyutyusougokei.getText(), f.textareamemo.getText()));
		assertEquals(list("1002", "ほうじ茶", "2", "1500", "1003", "玄米茶", "1", "600", ""),
				list(f.textjyutyucode01.getText(), (String) f.combojyutyusyohin01.getSelectedItem(),
						f.textjyutyukosu01.getText(), f.textjyutyugokei01.getText(), f.textjyutyucode02.getText(),
						(String) f.combojyutyusyohin02.getSelectedItem(), f.textjyutyukosu02.getText(),
						f.textjyutyugokei02.getText(), f.textjyutyucode03.getText()));

		edt(() -> {
			// With the telephone empty, the history is taken by the search date, which lists only
			// today's order.
			f.textkentel.setText("");
			button(f, "受注履歴").doClick();
		});
		assertEquals(list(o1), items(f.list));
	}

	@Test
	void editRegistersTheShownOrderAgainUnderTheNextNumber() throws Exception {
		String o2 = order("2", "2026年11月1日", "山田花子", "06-9876-5432", NO_HAISO);
		String i2 = item("2", "2026年11月1日", "1002", "ほうじ茶", "1", "800", "800");
		write(KOK, order("1", "2026年11月1日", "山田太郎", "03-1234-5678", NO_HAISO), o2);
		write(SYO, item("1", "2026年11月1日", "1001", "緑茶ティーバッグ", "1", "1200", "1200"), i2);
		// Counter at 3 orders and 2 customers.
		write("files/init/受付番号.dat", "3,2");
		Ordersform f = historyByTel("03-1234-5678");
		edt(() -> f.list.setSelectedIndex(0));
		edt(() -> f.textareamemo.setText("時間変更"));
		// The first attempt runs with the item lock held and must stop before anything is written.
		heldElsewhereStopsAndLeavesNoLock(() -> menu(f, "Edit").doClick());

		// The edit removes order 1 from both files and appends it again as order 4, the next
		// counter value, with the changed memo; the customer counter stays 2.
		assertEquals("登録番号 [　4　]で修正登録しました！", confirm(() -> menu(f, "Edit").doClick()));
		List<String> orders = lines(KOK);
		assertEquals(2, orders.size());
		assertEquals(o2, orders.get(0));
		String[] again = orders.get(1).split(",");
		assertEquals(list("4", "1", "山田太郎", "時間変更"), list(again[0], again[5], again[6], again[32]));
		List<String> items = lines(SYO);
		assertEquals(2, items.size());
		assertEquals(i2, items.get(0));
		String[] item = items.get(1).split(",");
		assertEquals(list("4", "1001", "1", "1200"), list(item[0], item[4], item[6], item[11]));
		assertEquals(list("4,2"), lines("files/init/受付番号.dat"));
	}

	@Test
	void jdeleteRemovesTheShownOrderFromBothFiles() throws Exception {
		String o2 = order("2", "2026年11月1日", "山田花子", "06-9876-5432", NO_HAISO);
		String i2 = item("2", "2026年11月1日", "1002", "ほうじ茶", "1", "800", "800");
		write(KOK, order("1", "2026年11月1日", "山田太郎", "03-1234-5678", NO_HAISO), o2);
		write(SYO, item("1", "2026年11月1日", "1001", "緑茶ティーバッグ", "1", "1200", "1200"),
				item("1", "2026年11月1日", "1003", "玄米茶", "1", "600", "600"), i2);
		Ordersform f = historyByTel("03-1234-5678");
		edt(() -> f.list.setSelectedIndex(0));
		heldElsewhereStopsAndLeavesNoLock(() -> menu(f, "Jdelete").doClick());
		// While refused, both files keep their line counts.
		assertEquals(2, lines(KOK).size());
		assertEquals(3, lines(SYO).size());

		// Deleting order 1 removes its one order line and both of its item lines.
		assertEquals("データを削除しました！", confirm(() -> menu(f, "Jdelete").doClick()));
		assertEquals(list(o2), lines(KOK));
		assertEquals(list(i2), lines(SYO));
	}

	@Test
	void reportWritesALinePerOrderedProductOfTheSearchDate() throws Exception {
		Ordersform f = open();
		String today = call(() -> f.ftfkendate.getText());
		// Only order 1 is dated today, so order 2 must not appear in the report.
		write(KOK, order("1", today, "山田太郎", "03-1234-5678", NO_HAISO),
				order("2", "2026年11月1日", "山田花子", "06-9876-5432", NO_HAISO));
		write(SYO, item("1", today, "1001", "緑茶ティーバッグ", "1", "1200", "1200"),
				item("1", today, "1003", "玄米茶", "1", "600", "600"),
				item("2", "2026年11月1日", "1002", "ほうじ茶", "1", "800", "800"));

		assertEquals("報告ファイルの作成を完了しました！", confirm(() -> menu(f, "Report").doClick()));
		// Customer part of each report line; the two address fields are joined by a full-width
		// space.
		String customer = ",電話,1,山田太郎,ヤマダタロウ,03-1234-5678,1000001,東京都千代田区千代田　1-1,";
		// Two heading lines, then one line per item of today's orders, each repeating the order's
		// customer and payment fields; the total column carries the order total 1700, not the item
		// price.
		assertEquals(list(",受注件数：,,,問合せ対応済み：,,問合せメール報告：",
				"No.,受付日,媒体,顧客ＩＤ,名前（漢字）,名前（ひらがな）,TEL,〒,住所,商品名,数量,価格,総合計,支払方法,配達希望日,配達希望時間,備考",
				"1," + today + customer + "緑茶ティーバッグ,1,1200,1700,代金引換,12月24日,午前中,ギフト包装",
				"1," + today + customer + "玄米茶,1,600,1700,代金引換,12月24日,午前中,ギフト包装"), lines("files/配送データ.csv"));
	}

	@Test
	void reportTakesTheDeliveryAddressOverTheCustomers() throws Exception {
		Ordersform f = open();
		String today = call(() -> f.ftfkendate.getText());
		write(KOK, order("1", today, "山田太郎", "03-1234-5678", HAISO));
		write(SYO, item("1", today, "1001", "緑茶ティーバッグ", "1", "1200", "1200"));

		confirm(() -> menu(f, "Report").doClick());
		// When the delivery fields are filled, the delivery name, reading, telephone, postal code
		// and addresses replace the customer's.
		assertEquals("1," + today + ",電話,1,大阪花子,オオサカハナコ,06-1111-2222,5300001,大阪府大阪市北区梅田　2F,"
				+ "緑茶ティーバッグ,1,1200,1700,代金引換,12月24日,午前中,ギフト包装", lines("files/配送データ.csv").get(2));
	}

	/** 受注商品情報のロックを他が持つ間は使用中と断り、自分で作ったロックも残さない */
	static void heldElsewhereStopsAndLeavesNoLock(Runnable action) throws Exception {
		// Holds the item-file lock so the action must stop; afterwards all three lock names must
		// be gone.
		File held = new File("files/init/syoukeFlock.lok");
		assertTrue(held.createNewFile());
		assertEquals("他でファイルを使用中です。再度実行して下さい！", confirm(action));
		assertTrue(held.delete());
		OrderEntryTest.assertNoLocks();
	}
}
