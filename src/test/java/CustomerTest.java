/*
 * Drives the order form's customer panel and checks both the widgets and the customer CSV written
 * under files/. Each test seeds the list with write, opens a fresh form, and posts Enter events or
 * clicks menu items on the event dispatch thread. It answers the confirmation dialogs through the
 * helpers from FormTestSupport. Rows built by kok are compared whole against list items and file
 * lines, so their field order must match what the form writes.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

/** 受注フォームの顧客検索と顧客リスト */
class CustomerTest extends FormTestSupport {

	/**
	 * Relative path, resolved against the working directory where freshFiles has copied files/
	 * before each test.
	 */
	static final String KOK = "files/顧客リスト.csv";
	/**
	 * The first two rows share the reading prefix used by the yomi search, and the second has an
	 * empty member type.
	 */
	static final String TARO = kok("1", "山田太郎", "ヤマダタロウ", "03-1234-5678", "ゴールド会員");
	static final String HANAKO = kok("2", "山田花子", "ヤマダハナコ", "06-9876-5432", "");
	static final String ICHIRO = kok("3", "鈴木一郎", "スズキイチロウ", "011-222-3333", "一般会員");

	/** writekoklistToFile と同じ並びの顧客リスト行 */
	static String kok(String no, String name, String yomi, String tel, String kaiin) {
		// Field 0 is the number, 1 the name, 6 the telephone and 10 and 11 the postal code and
		// first address line; tests split rows by comma and read those indexes, so inserting a
		// field shifts them. The trailing comma and space belong to the expected line.
		return no + "," + name + "," + yomi + ",女性,,," + tel + ",,,,1000001,東京都千代田区千代田,1-1,,,,,,,"
				+ kaiin + ",,,2026年12月1日,山田, ";
	}

	/**
	 * The Enter handler runs inside the same EDT task as setText, so the returned form already
	 * shows the search result.
	 */
	static Ordersform searchTel(String tel) throws Exception {
		Ordersform f = open();
		edt(() -> {
			f.textkentel.setText(tel);
			f.textkentel.postActionEvent();
		});
		return f;
	}

	@Test
	void telSearchFillsThePanelIgnoringDashes() throws Exception {
		// The search value has no dashes while the stored number has them, so a match shows that
		// dashes are ignored.
		write(KOK, TARO, HANAKO);
		Ordersform f = searchTel("0312345678");
		assertEquals(list("1", "山田太郎", "ヤマダタロウ", "03-1234-5678", "1000001", "東京都千代田区千代田"),
				list(f.textkokno.getText(), f.textkoknamae.getText(), f.textkokyomi.getText(),
						f.textkoktel.getText(), f.textkokyubin.getText(), f.textkokadrs01.getText()));
		assertEquals("ゴールド会員", f.combokaiinsyu.getSelectedItem());
		// The list is narrowed to the one matching row.
		assertEquals(list(TARO), items(f.list));
		assertEquals("既存", f.kokmode);
	}

	@Test
	void unknownTelWithEmptyListStartsANewCustomer() throws Exception {
		Ordersform f = open();
		edt(() -> {
			// The panel is primed as if a customer were shown; nothing is written to the copied
			// list, which holds no rows, so the search must clear number and name, keep the typed
			// telephone and switch to new mode.
			f.kokmode = "既存";
			f.textkokno.setText("7");
			f.textkoknamae.setText("前の顧客");
			f.textkentel.setText("090-1111-2222");
			f.textkentel.postActionEvent();
		});
		assertEquals(list("", "", "090-1111-2222"),
				list(f.textkokno.getText(), f.textkoknamae.getText(), f.textkoktel.getText()));
		assertEquals("新規", f.kokmode);
	}

	@Test
	void yomiSearchListsEveryMatchAndAClickFillsThePanel() throws Exception {
		write(KOK, TARO, HANAKO, ICHIRO);
		Ordersform f = open();
		edt(() -> {
			f.textkenyomi.setText("ヤマダ");
			f.textkenyomi.postActionEvent();
		});
		// Two of the three rows share the reading prefix; the third is left out.
		assertEquals(list(TARO, HANAKO), items(f.list));
		assertEquals("顧客", f.listmode);
		// Before any click the panel already holds the last match, number 2.
		assertEquals(list("2", "既存"), list(f.textkokno.getText(), f.kokmode));

		// Selecting index 0 runs the list's selection handler, which reloads the panel from the
		// first row.
		edt(() -> f.list.setSelectedIndex(0));
		assertEquals(list("1", "山田太郎", "03-1234-5678"),
				list(f.textkokno.getText(), f.textkoknamae.getText(), f.textkoktel.getText()));
	}

	@Test
	void kokeditReplacesTheShownCustomersRowAfterAYomiPickAndAProductCode() throws Exception {
		write(KOK, TARO, HANAKO);
		Ordersform f = open();
		edt(() -> {
			f.textkenyomi.setText("ヤマダ");
			f.textkenyomi.postActionEvent();
			// The pick, a product code entered on row 1 and the edits all happen in one EDT task;
			// the edit must still target the picked customer.
			f.list.setSelectedIndex(1);
			f.textjyutyucode01.setText("1001");
			f.textjyutyucode01.postActionEvent();
			f.textkoknamae.setText("山田花代");
			f.textkokadrs01.setText("大阪府大阪市北区梅田");
		});
		// confirm answers yes, then OK, and returns the final message.
		assertEquals("変更登録完了しました！", confirm(() -> menu(f, "kokedit").doClick()));
		List<String> rows = lines(KOK);
		// Only the second row is replaced: the first stays equal to TARO, and the telephone at
		// index 6 keeps its old value.
		assertEquals(2, rows.size());
		assertEquals(TARO, rows.get(0));
		String[] row = rows.get(1).split(",");
		assertEquals(list("2", "山田花代", "06-9876-5432", "大阪府大阪市北区梅田"), list(row[0], row[1], row[6], row[11]));
	}

	@Test
	void koktuikaAddsUnderTheNextCustomerNumberAndKeepsTheOrderNumber() throws Exception {
		// The counter file holds two numbers; after adding, the second goes from 3 to 4 and
		// becomes the new customer number, while the first stays 5.
		write("files/init/受付番号.dat", "5,3");
		Ordersform f = open();
		edt(() -> {
			f.textkoktel.setText("090-1111-2222");
			f.textkoknamae.setText("佐藤次郎");
			f.textkokadrs01.setText("東京都新宿区新宿");
		});
		assertEquals("追加登録完了しました！", confirm(() -> menu(f, "koktuika").doClick()));
		String[] row = lines(KOK).get(0).split(",");
		assertEquals(list("4", "佐藤次郎", "090-1111-2222", "東京都新宿区新宿"), list(row[0], row[1], row[6], row[11]));
		assertEquals(list("5,4"), lines("files/init/受付番号.dat"));
		// The panel switches to existing mode with the new number.
		assertEquals(list("4", "既存"), list(f.textkokno.getText(), f.kokmode));
	}

	@Test
	void kokdeleteRemovesTheShownCustomer() throws Exception {
		write(KOK, TARO, HANAKO);
		Ordersform f = searchTel("03-1234-5678");
		// This action command starts with a capital letter; menu matches commands exactly.
		assertEquals("データを削除しました！", confirm(() -> menu(f, "Kokdelete").doClick()));
		assertEquals(list(HANAKO), lines(KOK));
	}

	@Test
	void lfdeleteRemovesLockFilesLeftBehind() throws Exception {
		// The lock files are created before the form opens, and the menu item must remove each
		// one.
		String[] locks = {"files/init/kokukeFlock.lok", "files/init/syoukeFlock.lok", "files/init/kokFlock.lok"};
		for (String l : locks) {
			new File(l).createNewFile();
		}
		Ordersform f = open();
		edt(() -> menu(f, "Lfdelete").doClick());
		// done fails if the item left a dialog open.
		done();
		for (String l : locks) {
			assertFalse(new File(l).exists(), l);
		}
	}

	@Test
	void clrClearsTheFormAndTheList() throws Exception {
		write(KOK, TARO);
		Ordersform f = searchTel("03-1234-5678");
		// CLR asks one question and shows no closing message, hence yes rather than confirm.
		yes(() -> button(f, "表示内容CLR").doClick());
		assertEquals("", f.textkokno.getText() + f.textkoknamae.getText() + f.textkoktel.getText()
				+ f.textkokadrs01.getText());
		assertEquals(0, f.model.getSize());
	}

	@Test
	void customerChecksRefuseAndWriteNothing() throws Exception {
		Ordersform f = open();
		edt(() -> {
			// Each step fixes the previous field and breaks the next, so the refusals come in the
			// order telephone, name, address: a shortened number, a one-character name and a
			// one-character address.
			f.textkoktel.setText("03-1234");
			f.textkoknamae.setText("佐藤次郎");
			f.textkokadrs01.setText("東京都新宿区新宿");
		});
		// fire does not wait, since invokeAndWait would block behind the modal dialog; answer then
		// polls for it.
		fire(() -> menu(f, "koktuika").doClick());
		assertEquals("電話番号を確認して下さい！", answer("ok"));
		edt(() -> {
			f.textkoktel.setText("090-1111-2222");
			f.textkoknamae.setText("佐");
		});
		fire(() -> menu(f, "koktuika").doClick());
		assertEquals("名前を確認して下さい！", answer("ok"));
		edt(() -> {
			f.textkoknamae.setText("佐藤次郎");
			f.textkokadrs01.setText("東");
		});
		// The edit item runs the same checks as the add item.
		fire(() -> menu(f, "kokedit").doClick());
		assertEquals("住所を確認して下さい！", answer("ok"));
		done();
		// No refused action wrote a row or advanced either counter.
		assertEquals(list(), lines(KOK));
		assertEquals(list("0,0"), lines("files/init/受付番号.dat"));
	}
}
