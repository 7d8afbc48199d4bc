/*
 * A Swing window for editing shipping-fee settings: a with/without-fee combo plus two
 * payment-limit and fee pairs, kept as five lines in files/init/souryou.dat. The constructor
 * builds the layout, shows the frame, then loads the file into souryousettei and copies its
 * entries into the fields. The register button and the edit menu item both validate through
 * nyuryokutk, ask for confirmation, and overwrite the file through ukesyalisteditToFile; only
 * registering reloads the file into the form afterwards. errFlag is shared state between these
 * steps: validation clears it, and a failed write sets it again so the caller stops.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//送料設定フォーム
class Hisouryouform extends JFrame {
	JLabel label;
	// リスト表示用モデル
	DefaultListModel model;
	// 各種テキストフィールド
	JTextField textsiharai01;
	JTextField textsoryo01;
	JTextField textsiharai02;
	JTextField textsoryo02;
	// 送料設定コンボボックス
	JComboBox combosoryou;
	JList list;
	/**
	 * File lines in read order; soryotoform reads indices 0 to 4, so it needs at least five
	 * entries, or Vector.get throws ArrayIndexOutOfBoundsException.
	 */
	Vector<String> souryousettei = new Vector<String>();
	Vector<String> combodata = new Vector<String>();

	/**
	 * Starts true; nyuryokutk sets it false only when all four fields are non-empty, and a failed
	 * save sets it true again.
	 */
	boolean errFlag = true;

	// コンストラクタ：各種画面作成
	Hisouryouform() {
		// 送料設定画面の設定
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setBounds(60, 50, 850, 500);
		this.setTitle("配送料金設定フォーム");
		// Must run before soryotoform, because it creates the combo box and text fields that
		// soryotoform fills.
		haisouryoupane();
		this.setVisible(true);
		// souryou.datを読み込みVector souryousetteiに代入
		readsouryouToFile();
		// Vector souryousetteiをフォームに表示
		soryotoform();
	}

	// 送料設定画面作成
	void haisouryoupane() {
		// 送料設定欄のレイアウト
		JLabel lbukeno = new JLabel("　　送料有無");

		combodata.add("送料無し");
		combodata.add("送料有り");
		combosoryou = new JComboBox(combodata);
		combosoryou.setPreferredSize(new Dimension(80, 20));
		// Being editable, the combo can hold typed text other than the two choices, and
		// getSelectedItem then returns that text, which is saved as the first line.
		combosoryou.setEditable(true);
		// A label made only of full-width spaces that serves as a spacer between the combo row and
		// the first setting row.
		JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　");

		JLabel lbsiharai01 = new JLabel("1、支払額が");
		textsiharai01 = new JTextField("", 5);
		textsiharai01.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel lbsouryou01 = new JLabel("円以下の場合、送料は");
		textsoryo01 = new JTextField("", 5);
		textsoryo01.setHorizontalAlignment(SwingConstants.RIGHT);

		JLabel lbsiharai02 = new JLabel("2、支払額が");
		textsiharai02 = new JTextField("", 5);
		textsiharai02.setHorizontalAlignment(SwingConstants.RIGHT);
		JLabel lbsouryou02 = new JLabel("円以下の場合は、送料は");
		textsoryo02 = new JTextField("", 5);
		textsoryo02.setHorizontalAlignment(SwingConstants.RIGHT);

		// 枠線
		LineBorder inborder1 = new LineBorder(new Color(255, 255, 162), 1);
		// 文字付き枠線
		TitledBorder borderuke = new TitledBorder(inborder1, "送料設定情報",
				TitledBorder.LEFT, TitledBorder.TOP);

		// リストモデルを作成
		model = new DefaultListModel();
		StringBuffer sb = new StringBuffer();
		sb.append("【データリスト】");
		// Header entry of the list; Clr removes it along with everything else.
		model.addElement(new String(sb));
		// モデルをlistに設置
		list = new JList(model);
		// ボタンのレイアウト
		// toolボタン
		JButton tbbtnew = new JButton("データ登録");
		// Every button and menu item routes through ukesyaActionListener, which dispatches on the
		// action command, so each string set here must match one compared in actionPerformed.
		tbbtnew.addActionListener(new ukesyaActionListener());
		tbbtnew.setActionCommand("New");

		JButton tbbtfclr = new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new ukesyaActionListener());
		tbbtfclr.setActionCommand("Clr");// 入力項目全件削除
		// [修正・削除])のレイアウト
		JMenuBar menubar = new JMenuBar();
		setJMenuBar(menubar);
		// [編集]メニューのレイアウト
		JMenu editMenu = new JMenu("[修正・削除]");
		menubar.add(editMenu);
		JMenuItem syuseieMenuitem = new JMenuItem("データ訂正(E)");
		syuseieMenuitem.addActionListener(new ukesyaActionListener());
		syuseieMenuitem.setActionCommand("Edit");
		// Ctrl+E runs the same Edit command as choosing the menu item.
		syuseieMenuitem.setAccelerator(KeyStroke
				.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
		editMenu.add(syuseieMenuitem);
		syuseieMenuitem.setMnemonic(KeyEvent.VK_E);// alt+Eでも実行可能

		// [全体編集])のレイアウト
		// 全体レイアウト親パネル
		JPanel paneform = new JPanel();
		// 送料設定用　フレームパネル
		JPanel panefmbase01 = new JPanel();
		panefmbase01.setPreferredSize(new Dimension(400, 380));
		// リスト表示用　フレームパネル
		JPanel panefmbase02 = new JPanel();
		panefmbase02.setBackground(new Color(185, 220, 255));
		panefmbase02.setPreferredSize(new Dimension(390, 380));
		// tool枠パネル
		JPanel panetb = new JPanel();
		panetb.setBackground(new Color(215, 215, 215));
		panetb.setPreferredSize(new Dimension(1010, 40));
		// 送料設定操作枠パネル
		JPanel paneuke = new JPanel();
		paneuke.setBackground(new Color(185, 220, 255));
		paneuke.setPreferredSize(new Dimension(380, 370));
		// リスト表示用スクロールパネル
		JScrollPane panelist = new JScrollPane();
		panelist.getViewport().setView(list);
		panelist.setPreferredSize(new Dimension(370, 370));

		// 基本レイアウト設定
		// 左寄せレイアウト
		FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT, 5, 5);

		// Box作成
		panetb.setLayout(new BoxLayout(panetb, BoxLayout.LINE_AXIS));
		// toolエリアの配置
		panetb.add(tbbtnew);
		panetb.add(Box.createRigidArea(new Dimension(10, 1)));
		panetb.add(tbbtfclr);
		// フォームパネルに表示するコンポーネント細分を設定
		// 送料設定欄の部品を配置するレイアウト
		paneuke.setLayout(layoutlf);
		paneuke.setBorder(borderuke);
		paneuke.add(lbukeno);
		paneuke.add(combosoryou);
		paneuke.add(lbtyousei);
		paneuke.add(lbsiharai01);
		paneuke.add(textsiharai01);
		paneuke.add(lbsouryou01);
		paneuke.add(textsoryo01);
		paneuke.add(lbsiharai02);
		paneuke.add(textsiharai02);
		paneuke.add(lbsouryou02);
		paneuke.add(textsoryo02);
		// 送料設定枠を配置するレイアウト
		panefmbase01.setLayout(layoutlf);
		panefmbase01.add(paneuke);
		// リストパネルを配置
		panefmbase02.setLayout(layoutlf);
		panefmbase02.add(panelist);
		// 全体の部品を配置するレイアウト
		paneform.setLayout(layoutlf);
		// tool枠パネルを配置
		paneform.add(panetb);
		// 送料設定枠とリスト枠を配置
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);
		// フレームに全体パネルを配置
		this.getContentPane().add(paneform, 0);
	}

	class MyListSelectionListener implements ListSelectionListener {
		@Override
		public void valueChanged(ListSelectionEvent e) {
			String listval = (String) list.getSelectedValue();
			formclr();
		}
	}

	// ボタン設定ActionListener
	class ukesyaActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			int option;
			String cmd = e.getActionCommand();
			if (cmd.equals("New")) {
				// 必須項目関数呼び出し
				nyuryokutk();
				// False here means every one of the four fields has at least one character.
				if (errFlag == false) {
					option = JOptionPane.showConfirmDialog(null, "内容を登録しますか？",
							"確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						// 送料ファイルに保存
						ukesyalisteditToFile();
						// errFlag was false after validation, so true here can only come from the
						// write failing; returning skips the reload so the typed values stay on
						// screen.
						if (errFlag) return; // 保存できなかった時は入力内容を残す
						JOptionPane.showMessageDialog(null, "登録完了しました！");
						// Reloading from the file makes the form show exactly what was written,
						// confirming the round trip.
						readsouryouToFile();
						soryotoform();
					}
				}
			}else if (cmd.equals("Edit")) {
				// 各項目入力チェック関数呼び出し
				nyuryokutk();
				if (errFlag == false) {
					option = JOptionPane.showConfirmDialog(null, "内容を訂正しますか？",
							"確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						ukesyalisteditToFile();
						// Unlike New, Edit saves without rereading the file, so the form keeps the
						// typed values as they are.
						if (errFlag) return;
						JOptionPane.showMessageDialog(null, "訂正完了しました！");
					}
				}
			}else if (cmd.equals("Clr")) {
				option = JOptionPane.showConfirmDialog(null, "入力内容をクリアしますか？",
						"確認ダイアログ", JOptionPane.YES_NO_OPTION);
				if (option == JOptionPane.YES_OPTION) {
					// 入力内容とリストをクリア
					formclr();
					// Clears the whole list model, including the header entry added at startup.
					model.clear();
				}
			}
		}
	}

	// 送料設定の内容をFile保存
	void ukesyalisteditToFile() {
		try {
			// Builds five newline-ended lines in the order soryotoform reads them: combo value,
			// limit 1, fee 1, limit 2, fee 2. For example, with fee set, 3000, 500, 5000 and 300
			// this gives "送料有り\n3000\n500\n5000\n300\n".
			String totukedata = combosoryou.getSelectedItem()
					+ "\n";
			totukedata = totukedata + textsiharai01.getText() + "\n"
					+ textsoryo01.getText() + "\n";
			totukedata = totukedata + textsiharai02.getText() + "\n"
					+ textsoryo02.getText() + "\n";
			// 書き込むファイルを指定オブジエクト作成
			File datalist = new File("files/init", "souryou.dat");
			// 書き込み設定
			FileWriter outFile = new FileWriter(datalist);
			// バファーを設定
			BufferedWriter outBuffer = new BufferedWriter(outFile);
			// バッファーに書き込み
			outBuffer.write(totukedata);
			// 保存
			outBuffer.flush();
			// ファイルを閉じる
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
			JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
			// Signals the failure to the caller, which then returns before showing the completion
			// message.
			errFlag = true;
		}
	}

	// 保存済み送料ファイルを読み込みVector souryousetteiに格納
	void readsouryouToFile() {
		// 再読み込み時に古いデーターが残らないようにする
		souryousettei.clear();
		try {
			// 読み込むファイルを指定オブジエクト作成
			File shodatalist = new File("files/init", "souryou.dat");
			// 読み込み設定
			FileReader shoFile = new FileReader(shodatalist);
			// バファーを設定
			BufferedReader shoBuffer = new BufferedReader(shoFile);
			String rdata;
			// readLine strips the line terminator, so each saved value becomes one entry without
			// its newline.
			while ((rdata = shoBuffer.readLine()) != null) {
				// Vector souryousetteiにデーター代入し各操作タグに表示可能
				souryousettei.add(rdata);
			}
			// バッファを閉じる
			shoBuffer.close();
			// ファイルを閉じる
			shoFile.close();
		} catch (IOException e) {
			// On a missing or unreadable file the vector stays empty, and the soryotoform call
			// that follows it in the constructor and in New then has no entries to read.
			System.out.println(e);
		}
	}

	// Vector souryousetteiに保存されているデーターをフォームに描画
	void soryotoform() {
		// Because the combo is editable, a stored value that is neither of the two choices is
		// still shown as the selection.
		combosoryou.setSelectedItem(souryousettei
				.get(0));
		textsiharai01.setText(souryousettei.get(1));
		textsoryo01.setText(souryousettei.get(2));
		textsiharai02.setText(souryousettei.get(3));
		textsoryo02.setText(souryousettei.get(4));
	}

	// 送料設定パネルフォーム初期化
	void formclr() {
		// Only the four text fields are emptied; the combo keeps its current value.
		textsiharai01.setText("");
		textsoryo01.setText("");
		textsiharai02.setText("");
		textsoryo02.setText("");
	}

	// 入力チェック
	void nyuryokutk() {
		// Fields are checked in screen order and only for emptiness; the first empty one gets a
		// message and the focus. Content is not parsed, so a single space or a non-numeric value
		// passes.
		if (textsiharai01.getText().length() < 1) {
			JOptionPane.showMessageDialog(null, "設定１の支払料金を入力して下さい！");
			textsiharai01
					.requestFocusInWindow();
			errFlag = true;
		} else if (textsoryo01.getText().length() < 1) {
			JOptionPane.showMessageDialog(null, "上記1の場合の送料を入力して下さい！");
			textsoryo01
					.requestFocusInWindow();
			errFlag = true;
		} else if (textsiharai02.getText().length() < 1) {
			JOptionPane.showMessageDialog(null, "設定２の支払料金を入力して下さい！");
			textsiharai02
					.requestFocusInWindow();
			errFlag = true;
		} else if (textsoryo02.getText().length() < 1) {
			JOptionPane.showMessageDialog(null, "上記2の場合の送料を入力して下さい！");
			textsoryo02
					.requestFocusInWindow();
			errFlag = true;
		} else {
			errFlag = false;
		}
	}
}
