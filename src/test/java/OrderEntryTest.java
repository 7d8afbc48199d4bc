/*
 * Exercises the order lines of the order form: product code entry, quantity price tiers, line and
 * bulk discounts, and shipping fee bands. It also covers full registration, which writes the
 * order, item and customer CSV files and the counter file. The helper arrays map a row number 1 to
 * 5 onto the form's numbered fields. item posts Enter on the code field and then on the quantity
 * field, so each handler sees the value the previous one set. Registration tests plant lock files
 * in files/init to check that a held lock refuses the save and that no lock is left behind.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** 受注フォームの商品行・金額・送料・受注登録 */
class OrderEntryTest extends FormTestSupport {

	/**
	 * Index 0 is row 1; callers pass n and subtract one.
	 */
	static JTextField[] codes(Ordersform f) {
		return new JTextField[] {f.textjyutyucode01, f.textjyutyucode02, f.textjyutyucode03, f.textjyutyucode04,
				f.textjyutyucode05};
	}

	static JTextField[] kosu(Ordersform f) {
		return new JTextField[] {f.textjyutyukosu01, f.textjyutyukosu02, f.textjyutyukosu03, f.textjyutyukosu04,
				f.textjyutyukosu05};
	}

	/** 行 n（1～5）の 割単価,金額 */
	static List<String> amount(Ordersform f, int n) {
		JTextField[] wb = {f.textjyutyuwbtanka01, f.textjyutyuwbtanka02, f.textjyutyuwbtanka03,
				f.textjyutyuwbtanka04, f.textjyutyuwbtanka05};
		JTextField[] g = {f.textjyutyugokei01, f.textjyutyugokei02, f.textjyutyugokei03, f.textjyutyugokei04,
				f.textjyutyugokei05};
		return list(wb[n - 1].getText(), g[n - 1].getText());
	}

	/** 総個数,商品合計,送料,お支払総額 */
	static List<String> totals(Ordersform f) {
		return list(f.textjyutyukosukei.getText(), f.textjyutyusyohinkei.getText(), f.textjyutyusouryou.getText(),
				f.textjyutyusougokei.getText());
	}

	/** 行 n にコードを入れて Enter、続けて数を入れて Enter */
	static void item(Ordersform f, int n, String code, String count) throws Exception {
		// Code and quantity go in separate EDT tasks, code first, so the quantity handler prices
		// the product the code loaded.
		edt(() -> {
			codes(f)[n - 1].setText(code);
			codes(f)[n - 1].postActionEvent();
		});
		count(f, n, count);
	}

	static void count(Ordersform f, int n, String count) throws Exception {
		edt(() -> {
			kosu(f)[n - 1].setText(count);
			kosu(f)[n - 1].postActionEvent();
		});
	}

	@Test
	void codeEnterFillsNameAndPriceOnEveryRow() throws Exception {
		Ordersform f = open();
		JComboBox<?>[] names = {f.combojyutyusyohin01, f.combojyutyusyohin02, f.combojyutyusyohin03,
				f.combojyutyusyohin04, f.combojyutyusyohin05};
		JTextField[] tanka = {f.textjyutyutanka01, f.textjyutyutanka02, f.textjyutyutanka03, f.textjyutyutanka04,
				f.textjyutyutanka05};
		// Codes repeat across rows to show that each row looks up its own code.
		String[][] expected = {{"1001", "緑茶ティーバッグ", "1200"}, {"1002", "ほうじ茶", "800"}, {"1003", "玄米茶", "600"},
				{"1002", "ほうじ茶", "800"}, {"1001", "緑茶ティーバッグ", "1200"}};
		for (int i = 0; i < 5; i++) {
			int n = i;
			edt(() -> {
				codes(f)[n].setText(expected[n][0]);
				codes(f)[n].postActionEvent();
			});
			assertEquals(list(expected[i][1], expected[i][2]), list((String) names[i].getSelectedItem(), tanka[i].getText()));
		}
	}

	@Test
	void quantityPicksThePriceTierAndADiscountTakesThePriceForOne() throws Exception {
		Ordersform f = open();
		// Product 1001 is priced 1200, 1100 and 1000 for one, two and three pieces, so the tier
		// follows each row's quantity.
		item(f, 1, "1001", "1");
		item(f, 2, "1001", "2");
		item(f, 3, "1001", "3");
		item(f, 4, "1001", "2");
		// A 10 percent discount on row 4 starts from the one-piece price: 1200 less 10 percent is
		// 1080, times 2 is 2160, not a figure based on the 1100 tier.
		edt(() -> {
			f.textjyutyuwari04.setText("10");
			f.textjyutyuwari04.postActionEvent();
		});
		assertEquals(list("1200", "1200"), amount(f, 1));
		assertEquals(list("1100", "2200"), amount(f, 2));
		assertEquals(list("1000", "3000"), amount(f, 3));
		assertEquals(list("1080", "2160"), amount(f, 4));

		item(f, 5, "1002", "1");
		assertEquals(list("800", "800"), amount(f, 5));
		// A quantity of 0 empties the row's code, name and unit price and leaves a row total of 0.
		count(f, 5, "0");
		assertEquals(list("", "", ""), list(f.textjyutyucode05.getText(), (String) f.combojyutyusyohin05.getSelectedItem(),
				f.textjyutyutanka05.getText()));
		assertEquals("0", f.textjyutyugokei05.getText());
		// A fractional quantity leaves row 1 at its one-piece amounts.
		count(f, 1, "1.5");
		assertEquals(list("1200", "1200"), amount(f, 1));
	}

	@Test
	void totalsFollowTheShippingBandsAndAFeeTypedByHand() throws Exception {
		Ordersform f = open();
		item(f, 1, "1001", "1");
		// The fields are total pieces, goods total, fee and grand total: 1200 plus a 500 fee is
		// 1700.
		assertEquals(list("1", "1200", "500", "1700"), totals(f));
		count(f, 1, "3");
		// Three pieces at the 1000 tier: 3000 plus a fee that is still 500.
		assertEquals(list("3", "3000", "500", "3500"), totals(f));
		item(f, 2, "1002", "9");
		// Nine pieces of 1002 add 6300 at 700 each; at 9300 the fee drops to 300.
		assertEquals(list("12", "9300", "300", "9600"), totals(f));
		item(f, 3, "1003", "3");
		// Three pieces of 1003 add 1500, giving 10800, and the fee becomes 0.
		assertEquals(list("15", "10800", "0", "10800"), totals(f));

		// A total typed into row 3 replaces its 1500: 10800 − 1500 + 700 = 10000, and at exactly
		// 10000 the fee is back to 300.
		edt(() -> {
			f.textjyutyugokei03.setText("700");
			f.textjyutyugokei03.postActionEvent();
		});
		assertEquals(list("15", "10000", "300", "10300"), totals(f));
		// A fee typed by hand is kept and added as is: 10000 + 1000.
		edt(() -> {
			f.textjyutyusouryou.setText("1000");
			f.textjyutyusouryou.postActionEvent();
		});
		assertEquals(list("15", "10000", "1000", "11000"), totals(f));
	}

	@Test
	void bulkDiscountAppliesToEveryRowWithAQuantityAndComesFromTheMemberType() throws Exception {
		Ordersform f = open();
		item(f, 1, "1001", "1");
		item(f, 2, "1002", "2");
		// The bulk rate is copied into the discount field of rows 1 and 2, which have quantities,
		// but not into empty row 3.
		edt(() -> {
			f.textjyutyuikatuwa.setText("20");
			f.textjyutyuikatuwa.postActionEvent();
		});
		assertEquals(list("20", "20", ""), list(f.textjyutyuwari01.getText(), f.textjyutyuwari02.getText(),
				f.textjyutyuwari03.getText()));
		// Row 1 is 1200 less 20 percent, 960; row 2 is 800 less 20 percent, 640, times 2 is 1280.
		assertEquals(list("960", "960"), amount(f, 1));
		assertEquals(list("640", "1280"), amount(f, 2));
		assertEquals("", f.textjyutyugokei03.getText());

		// Choosing a member type fills the bulk rate from the member type list, but rows change
		// only when that field's action fires.
		edt(() -> f.combokaiinsyu.setSelectedItem("ゴールド会員"));
		assertEquals("10", f.textjyutyuikatuwa.getText());
		edt(() -> f.textjyutyuikatuwa.postActionEvent());
		// At 10 percent: 1080 for row 1, and 720 × 2 = 1440 for row 2.
		assertEquals(list("1080", "1080"), amount(f, 1));
		assertEquals(list("720", "1440"), amount(f, 2));
	}

	@Test
	void registrationWritesTheOrderAndANewCustomerThenReusesTheCustomer() throws Exception {
		Ordersform f = open();
		edt(() -> {
			f.textkoktel.setText("090-1111-2222");
			f.textkoknamae.setText("佐藤次郎");
			f.textkokyomi.setText("サトウジロウ");
			f.textkokadrs01.setText("東京都新宿区新宿");
			// The comma is stored as a full-width comma (index 17 below), so the CSV row keeps its
			// field count.
			f.textkokadrs02.setText("201号,B棟");
			f.combouketuke.setSelectedItem("佐藤");
		});
		item(f, 1, "1001", "2");
		item(f, 2, "1003", "1");
		edt(() -> f.textjyutyubiko01.setText("のし"));
		// Holding the customer-file lock makes the save stop with the in-use message.
		File held = new File("files/init/kokFlock.lok");
		assertTrue(held.createNewFile());
		assertEquals("他でファイルを使用中です。再度実行して下さい！", confirm(() -> button(f, "受注データ登録").doClick()));
		// Once the planted lock is gone, the refused save must not have left any lock of its own.
		assertTrue(held.delete());
		assertNoLocks();
		// Waits until the completion dialog shows and reads the remark while it is still open,
		// which shows that the form is cleared only after the message.
		fire(() -> button(f, "受注データ登録").doClick());
		answer("yes");
		String biko = null;
		for (int n = 0; n < 200 && biko == null; n++) {
			Thread.sleep(50);
			biko = call(() -> showingPane() == null ? null : f.textjyutyubiko01.getText());
		}
		assertEquals("のし", biko);
		// The first order gets number 1, printed between full-width spaces.
		assertEquals("登録番号 [　1　]で登録完了しました！", answer("ok"));
		done();

		String[] order = lines("files/受注顧客情報.csv").get(0).split(",");
		// The total 3300 is 2 × 1100 + 600 + 500; index 5 is the customer number, and index 17
		// holds the second address with its comma converted.
		assertEquals(list("1", "佐藤", "1", "佐藤次郎", "090-1111-2222", "201号，B棟", "代金引換", "500", "3300"),
				list(order[0], order[3], order[5], order[6], order[11], order[17], order[25], order[30], order[31]));
		List<String> items = lines("files/受注商品情報.csv");
		// One item line per filled row, both under order 1.
		assertEquals(2, items.size());
		String[] first = items.get(0).split(",");
		assertEquals(list("1", "1", "1001", "緑茶ティーバッグ", "2", "のし", "2200"),
				list(first[0], first[2], first[4], first[5], first[6], first[10], first[11]));
		assertEquals("玄米茶", items.get(1).split(",")[5]);
		String[] customer = lines("files/顧客リスト.csv").get(0).split(",");
		assertEquals(list("1", "佐藤次郎", "090-1111-2222"), list(customer[0], customer[1], customer[6]));
		// The counter file now reads last order number 1 and last customer number 1.
		assertEquals(list("1,1"), lines("files/init/受付番号.dat"));
		// A successful save clears the form.
		assertEquals("", f.textkoknamae.getText() + f.textjyutyusougokei.getText());
		assertNoLocks();

		// Searching by the undashed number loads the customer saved above, so the next order
		// reuses customer 1, adds no customer row and advances only the order counter.
		edt(() -> {
			f.textkentel.setText("09011112222");
			f.textkentel.postActionEvent();
		});
		item(f, 1, "1002", "1");
		// The New menu item registers the same way as the button.
		assertEquals("登録番号 [　2　]で登録完了しました！", confirm(() -> menu(f, "New").doClick()));
		assertEquals("1", lines("files/受注顧客情報.csv").get(1).split(",")[5]);
		assertEquals(1, lines("files/顧客リスト.csv").size());
		assertEquals(list("2,1"), lines("files/init/受付番号.dat"));
		assertNoLocks();

		// A telephone typed without a search creates a second customer, numbered 2.
		edt(() -> {
			f.textkoktel.setText("03-5555-6666");
			f.textkoknamae.setText("田中三郎");
			f.textkokadrs01.setText("東京都港区芝");
		});
		item(f, 1, "1003", "1");
		assertEquals("登録番号 [　3　]で登録完了しました！", confirm(() -> menu(f, "New").doClick()));
		assertEquals("2", lines("files/受注顧客情報.csv").get(2).split(",")[5]);
		assertEquals("田中三郎", lines("files/顧客リスト.csv").get(1).split(",")[1]);
	}

	@Test
	void registrationIsRefusedWithoutTelOrTotalAndReportsALockItCannotMake() throws Exception {
		Ordersform f = open();
		edt(() -> {
			f.textkoktel.setText("090-1111-2222");
			f.textkoknamae.setText("佐藤次郎");
			f.textkokadrs01.setText("東京都新宿区新宿");
		});
		// No product line yet, so the goods check refuses first.
		fire(() -> button(f, "受注データ登録").doClick());
		assertEquals("受注商品を確認して下さい！", answer("ok"));
		item(f, 1, "1001", "1");
		// With a product present, the shortened telephone is refused next.
		edt(() -> f.textkoktel.setText("090-1111"));
		fire(() -> menu(f, "New").doClick());
		assertEquals("電話番号を確認して下さい！", answer("ok"));
		done();
		assertEquals(list(), lines("files/受注顧客情報.csv"));
		assertEquals(list(), lines("files/受注商品情報.csv"));
		assertEquals(list(), lines("files/顧客リスト.csv"));
		assertEquals(list("0,0"), lines("files/init/受付番号.dat"));

		edt(() -> f.textkoktel.setText("090-1111-2222"));
		// Renaming files/init makes the counter and lock files unreachable, so the save reports
		// failure, writes no order and leaves the form filled.
		Files.move(Paths.get("files/init"), Paths.get("files/init0"));
		assertEquals("ファイルを保存できませんでした！", confirm(() -> button(f, "受注データ登録").doClick()));
		assertEquals(list(), lines("files/受注顧客情報.csv"));
		assertEquals("佐藤次郎", f.textkoknamae.getText());
	}

	@Test
	void feeFollowsSouryouDatAfterTheShippingSettingsChange() throws Exception {
		Ordersform f = open();
		item(f, 1, "1001", "1");
		assertEquals("500", f.textjyutyusouryou.getText());

		// The shipping settings form opens from the menu and stays open; its save rewrites the fee
		// settings.
		edt(() -> menu(f, "Haisouryou").doClick());
		Hisouryouform h = frame(Hisouryouform.class);
		edt(() -> h.textsoryo01.setText("700"));
		confirm(() -> button(h, "データ登録").doClick());
		// Re-entering the quantity recomputes with the new setting: 1200 + 700.
		count(f, 1, "1");
		assertEquals(list("1", "1200", "700", "1900"), totals(f));

		// Switching to no shipping makes the fee 0 on the next recompute.
		edt(() -> h.combosoryou.setSelectedItem("送料無し"));
		confirm(() -> button(h, "データ登録").doClick());
		count(f, 1, "1");
		assertEquals(list("1", "1200", "0", "1200"), totals(f));
	}

	/**
	 * Checks each of the three lock names under files/init.
	 */
	static void assertNoLocks() {
		for (String l : new String[] {"kokukeFlock.lok", "syoukeFlock.lok", "kokFlock.lok"}) {
			assertFalse(new File("files/init", l).exists(), l);
		}
	}
}
