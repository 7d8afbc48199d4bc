/*
 * Tests the forms opened from the order form's settings menu; most keep a number-and-name list in
 * a CSV under files/設定 shown in a JList. The providers pair a menu command with a form class, its
 * file and a function that returns the form's fields in fixed slots: number, name, list, then any
 * other required fields. The parameterized tests drive different classes through one path. Every
 * save goes through a yes confirmation and an OK message and is then checked against the file. The
 * shipping settings form, which writes files/init/souryou.dat, and the required-field checks are
 * tested separately.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** [設定]メニューの各設定フォーム */
class SettingsFormsTest extends FormTestSupport {

	/** 登録番号・名前の2項目フォーム：メニューのコマンド、クラス、ファイル、(番号, 名前, リスト) */
	static Stream<Arguments> noNameForms() {
		// The five forms share the field names textukeno, textukesya and list, so each function
		// returns them in the same three slots.
		return Stream.of(
				Arguments.of("Tantou", Uketukesyaform.class, "受付者リスト.csv",
						(Function<Uketukesyaform, Object[]>) f -> new Object[] {f.textukeno, f.textukesya, f.list}),
				Arguments.of("Ukesyu", Ukesyuform.class, "受付種別リスト.csv",
						(Function<Ukesyuform, Object[]>) f -> new Object[] {f.textukeno, f.textukesya, f.list}),
				Arguments.of("Siharai", Siharaiform.class, "支払方法リスト.csv",
						(Function<Siharaiform, Object[]>) f -> new Object[] {f.textukeno, f.textukesya, f.list}),
				Arguments.of("Haijikan", Hijikanform.class, "配達時間リスト.csv",
						(Function<Hijikanform, Object[]>) f -> new Object[] {f.textukeno, f.textukesya, f.list}),
				Arguments.of("Haibikou", Hibikouform.class, "配送備考リスト.csv",
						(Function<Hibikouform, Object[]>) f -> new Object[] {f.textukeno, f.textukesya, f.list}));
	}

	/** 一覧のある設定フォーム：noNameForms に商品・会員種別を加え、(番号, 名前, リスト, 他の必須欄...) */
	static Stream<Arguments> listForms() {
		// The product and member forms add required fields after slot 2, which fill sets to 10.
		return Stream.concat(noNameForms(), Stream.of(
				Arguments.of("Syohinm", Syohinform.class, "商品リスト.csv",
						(Function<Syohinform, Object[]>) f -> new Object[] {f.textukeno, f.textsyohin, f.list,
								f.texttanka1, f.texttanka2, f.texttanka3}),
				Arguments.of("kaiinfm", Kaiinform.class, "会員種別リスト.csv",
						(Function<Kaiinform, Object[]>) f -> new Object[] {f.textukeno, f.textukesya, f.list,
								f.textukesya2})));
	}

	/** 番号と名前を入れ、他の必須欄には 10 を入れる */
	static void fill(Object[] p, String no, String name) throws Exception {
		edt(() -> {
			((JTextField) p[0]).setText(no);
			((JTextField) p[1]).setText(name);
			// Slot 2 is the list and is skipped; only fields from slot 3 on are filled.
			for (int i = 3; i < p.length; i++) {
				((JTextField) p[i]).setText("10");
			}
		});
	}

	@ParameterizedTest
	@MethodSource("listForms")
	<T extends JFrame> void registrationRefusesAnEmptyOrTakenNumberAndEditOrDeleteAnUnknownOne(String command,
			Class<T> type, String file, Function<T, Object[]> parts) throws Exception {
		// The number of the first existing row triggers the duplicate check, so each list file
		// must have at least one line.
		String path = "files/設定/" + file;
		List<String> before = lines(path);
		T f = openFromMenu(command, type);
		Object[] p = parts.apply(f);
		fill(p, "", "テスト");
		fire(() -> button(f, "データ登録").doClick());
		assertEquals("登録番号を入力して下さい！", answer("ok"));
		done();
		fill(p, before.get(0).split(",")[0], "テスト");
		assertEquals("登録番号が重複しています！", confirm(() -> button(f, "データ登録").doClick()));
		// 99 is taken as a number no list holds, so delete and edit both report it missing.
		fill(p, "99", "テスト");
		assertEquals("該当する登録番号がありません！", confirm(() -> menu(f, "Delete").doClick()));
		assertEquals("該当する登録番号がありません！", confirm(() -> menu(f, "Edit").doClick()));
		// None of the refused actions wrote to the file.
		assertEquals(before, lines(path));
	}

	@ParameterizedTest
	@MethodSource("listForms")
	<T extends JFrame> void anUnreadableListShowsItsHeaderAndNoSaveIsReportedDone(String command, Class<T> type,
			String file, Function<T, Object[]> parts) throws Exception {
		Path path = Paths.get("files/設定", file);
		// Replacing the list file with a directory makes both reading and writing fail.
		Files.delete(path);
		Files.createDirectory(path);
		T f = openFromMenu(command, type);
		Object[] p = parts.apply(f);
		JTextField no = (JTextField) p[0];
		JTextField name = (JTextField) p[1];
		JList<?> list = (JList<?>) p[2];
		// An unreadable list shows only its heading item.
		assertEquals(list("【データリスト】"), items(list));
		edt(() -> list.setSelectedIndex(0));
		// Selecting the heading puts it in the number field and leaves the name empty.
		assertEquals(list("【データリスト】", ""), list(no.getText(), name.getText()));

		fill(p, "9", "テスト");
		// Register, edit and delete each report the failure and keep the typed values.
		for (Runnable save : new Runnable[] {() -> button(f, "データ登録").doClick(), () -> menu(f, "Edit").doClick(),
				() -> menu(f, "Delete").doClick()}) {
			assertEquals("ファイルを保存できませんでした！", confirm(save));
			assertEquals("9テスト", no.getText() + name.getText());
		}
	}

	@ParameterizedTest
	@MethodSource("noNameForms")
	<T extends JFrame> void noNameFormRegistersCorrectsDeletesAndClears(String command, Class<T> type, String file,
			Function<T, Object[]> parts) throws Exception {
		String path = "files/設定/" + file;
		List<String> before = lines(path);
		T f = openFromMenu(command, type);
		Object[] p = parts.apply(f);
		JTextField no = (JTextField) p[0];
		JTextField name = (JTextField) p[1];
		JList<?> list = (JList<?>) p[2];
		// The list shows the file's lines unchanged.
		assertEquals(new ArrayList<Object>(before), items(list));

		edt(() -> {
			no.setText("9");
			// The comma is stored as a full-width comma, so the row keeps two fields.
			name.setText("テ,スト");
		});
		yesOk(() -> button(f, "データ登録").doClick());
		List<String> expected = new ArrayList<String>(before);
		expected.add("9,テ，スト");
		// The new row must land in sorted string order in both the file and the list.
		Collections.sort(expected);
		assertEquals(expected, lines(path));
		assertEquals(new ArrayList<Object>(expected), items(list));

		// The row is found by its text, since its index depends on the sort.
		edt(() -> list.setSelectedIndex(expected.indexOf("9,テ，スト")));
		assertEquals("9", no.getText());
		edt(() -> name.setText("訂正後"));
		yesOk(() -> menu(f, "Edit").doClick());
		// Edit replaces the row in place under the same number.
		expected.set(expected.indexOf("9,テ，スト"), "9,訂正後");
		assertEquals(expected, lines(path));

		edt(() -> list.setSelectedIndex(expected.indexOf("9,訂正後")));
		yesOk(() -> menu(f, "Delete").doClick());
		// Delete restores the file exactly.
		assertEquals(before, lines(path));

		edt(() -> list.setSelectedIndex(0));
		// CLR empties the fields and the list model but does not touch the file.
		yes(() -> button(f, "表示内容CLR").doClick());
		assertEquals("", no.getText() + name.getText());
		assertEquals(0, list.getModel().getSize());
	}

	@Test
	void syohinformRegistersSortedCorrectsAndDeletes() throws Exception {
		String path = "files/設定/商品リスト.csv";
		List<String> before = lines(path);
		Syohinform f = openFromMenu("Syohinm", Syohinform.class);
		assertEquals(new ArrayList<Object>(before), items(f.list));

		edt(() -> {
			f.textukeno.setText("1000");
			f.textsyohin.setText("煎茶");
			f.texttanka1.setText("900");
			f.texttanka2.setText("850");
			f.texttanka3.setText("800");
			f.textbikou.setText("新茶,限定");
		});
		yesOk(() -> button(f, "データ登録").doClick());
		List<String> expected = new ArrayList<String>(before);
		// The new product is expected as the first line; the comma in the remark becomes
		// full-width, and the trailing comma and space belong to the written row.
		expected.add(0, "1000,煎茶,900,850,800,新茶，限定, ");
		assertEquals(expected, lines(path));

		edt(() -> f.list.setSelectedIndex(0));
		assertEquals("煎茶", f.textsyohin.getText());
		assertEquals("850", f.texttanka2.getText());
		// Only price 1 changes; the other fields keep what the click loaded.
		edt(() -> f.texttanka1.setText("950"));
		yesOk(() -> menu(f, "Edit").doClick());
		expected.set(0, "1000,煎茶,950,850,800,新茶，限定, ");
		assertEquals(expected, lines(path));

		edt(() -> f.list.setSelectedIndex(0));
		yesOk(() -> menu(f, "Delete").doClick());
		assertEquals(before, lines(path));

		edt(() -> f.list.setSelectedIndex(0));
		yes(() -> button(f, "表示内容CLR").doClick());
		assertEquals("", f.textukeno.getText() + f.textsyohin.getText() + f.texttanka1.getText());
		assertEquals(0, f.model.getSize());
	}

	@Test
	void kaiinformRegistersCorrectsAndDeletesWithDiscount() throws Exception {
		String path = "files/設定/会員種別リスト.csv";
		List<String> before = lines(path);
		Kaiinform f = openFromMenu("kaiinfm", Kaiinform.class);
		assertEquals(new ArrayList<Object>(before), items(f.list));

		edt(() -> {
			f.textukeno.setText("3");
			f.textukesya.setText("プラチナ,会員");
			f.textukesya2.setText("15");
		});
		yesOk(() -> button(f, "データ登録").doClick());
		List<String> expected = new ArrayList<String>(before);
		// Appended after the two existing types, hence index 2 below; the last field is the
		// discount rate.
		expected.add("3,プラチナ，会員,15");
		assertEquals(expected, lines(path));

		edt(() -> f.list.setSelectedIndex(2));
		assertEquals("15", f.textukesya2.getText());
		edt(() -> f.textukesya2.setText("20"));
		yesOk(() -> menu(f, "Edit").doClick());
		expected.set(2, "3,プラチナ，会員,20");
		assertEquals(expected, lines(path));

		edt(() -> f.list.setSelectedIndex(2));
		yesOk(() -> menu(f, "Delete").doClick());
		assertEquals(before, lines(path));
	}

	@Test
	void hisouryouformShowsAndRewritesShippingSettings() throws Exception {
		String path = "files/init/souryou.dat";
		Hisouryouform f = openFromMenu("Haisouryou", Hisouryouform.class);
		// The form loads the shipping choice and two amount-and-fee pairs from souryou.dat.
		assertEquals("送料有り", f.combosoryou.getSelectedItem());
		assertEquals(list("3000", "500", "10000", "300"), list(f.textsiharai01.getText(), f.textsoryo01.getText(),
				f.textsiharai02.getText(), f.textsoryo02.getText()));

		edt(() -> {
			f.combosoryou.setSelectedItem("送料無し");
			f.textsoryo01.setText("600");
		});
		yesOk(() -> button(f, "データ登録").doClick());
		// Five lines: the shipping choice, then the four numbers in field order.
		assertEquals(list("送料無し", "3000", "600", "10000", "300"), lines(path));

		edt(() -> {
			f.combosoryou.setSelectedItem("送料有り");
			f.textsiharai02.setText("8000");
		});
		// The Edit menu item saves the same way as the register button.
		yesOk(() -> menu(f, "Edit").doClick());
		assertEquals(list("送料有り", "3000", "600", "8000", "300"), lines(path));

		Files.delete(Paths.get(path));
		// With the file replaced by a directory, both save paths report failure.
		Files.createDirectory(Paths.get(path));
		assertEquals("ファイルを保存できませんでした！", confirm(() -> button(f, "データ登録").doClick()));
		assertEquals("ファイルを保存できませんでした！", confirm(() -> menu(f, "Edit").doClick()));
	}

	@Test
	void emptyRequiredFieldsAreRefusedAndNothingIsWritten() throws Exception {
		List<String> syohin = lines("files/設定/商品リスト.csv");
		Syohinform s = openFromMenu("Syohinm", Syohinform.class);
		edt(() -> {
			// Prices are filled but the name is empty, so the name check comes first.
			s.textukeno.setText("1000");
			s.texttanka1.setText("900");
			s.texttanka2.setText("850");
			s.texttanka3.setText("800");
		});
		fire(() -> button(s, "データ登録").doClick());
		assertEquals("商品名を入力して下さい！", answer("ok"));
		done();
		edt(() -> {
			s.textsyohin.setText("煎茶");
			// A one-digit price 1 is refused even though the field is not empty.
			s.texttanka1.setText("9");
		});
		fire(() -> button(s, "データ登録").doClick());
		assertEquals("単価１を入力して下さい！", answer("ok"));
		done();
		assertEquals(syohin, lines("files/設定/商品リスト.csv"));

		List<String> kaiin = lines("files/設定/会員種別リスト.csv");
		Kaiinform k = openFromMenu("kaiinfm", Kaiinform.class);
		// Name given but no discount rate.
		edt(() -> k.textukesya.setText("プラチナ会員"));
		fire(() -> button(k, "データ登録").doClick());
		assertEquals("割引率を入力して下さい！", answer("ok"));
		done();
		assertEquals(kaiin, lines("files/設定/会員種別リスト.csv"));

		List<String> souryou = lines("files/init/souryou.dat");
		Hisouryouform h = openFromMenu("Haisouryou", Hisouryouform.class);
		// An empty second fee is refused on edit as well.
		edt(() -> h.textsoryo02.setText(""));
		fire(() -> menu(h, "Edit").doClick());
		assertEquals("上記2の場合の送料を入力して下さい！", answer("ok"));
		done();
		assertEquals(souryou, lines("files/init/souryou.dat"));
	}

	/** 受注フォームの[設定]メニューからフォームを開く */
	static <T extends JFrame> T openFromMenu(String command, Class<T> type) throws Exception {
		// A new order form is opened each time; frame then finds the settings form by class among
		// the showing frames.
		Ordersform main = open();
		edt(() -> menu(main, command).doClick());
		return frame(type);
	}

	/** 確認に「はい」、完了メッセージに OK で答える */
	static void yesOk(Runnable action) throws Exception {
		// Register, edit and delete all end their message with the same completion phrase.
		assertTrue(confirm(action).endsWith("完了しました！"));
	}
}
