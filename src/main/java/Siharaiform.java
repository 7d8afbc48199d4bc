/*
 * Shows and maintains a payment-method list kept as lines of the form "number,name" in
 * files/設定/支払方法リスト.csv, showing each line of the file in a JList. Selecting a row copies its two
 * fields into the text boxes, and the buttons and menu items then register, edit, delete or clear
 * through one action listener. The handler runs nyuryokutk first, then the file-writing methods,
 * and checks the shared errFlag after each step. After a successful write the list is reloaded
 * from the file. Edit is a delete of every row with that number followed by a fresh registration.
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
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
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
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Window that owns both the form fields and the list model, so the inner listeners and the file
 * methods all work on the same components.
 */
class Siharaiform extends JFrame {

	JLabel label;				//	ラベル
	DefaultListModel<String> model;		//	リスト内容
	JTextField textukeno;			//	テキストボックス
	JTextField textukesya;			//	テキストボックス
	JList<String> list;			//	リスト
	/**
	 * Scratch buffer of rows to write back; each write method clears it first, so nothing carries
	 * over between operations.
	 */
	ArrayList<String> jsyohinlist = new ArrayList<String>(); //  支払方法データリスト

	/**
	 * Starts true and is set false only by nyuryokutk when both fields are filled; the file
	 * methods only ever set it true, so they must run after nyuryokutk has reset it.
	 */
	boolean errFlag = true; //  エラーフラグ

	Siharaiform() {
		//	フレームを閉じた時の動作を指定
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(60,50,850,500);
		setTitle("支払方法設定フォーム");

		//	支払方法パネル追加
		siharaipane();

		setVisible(true);
	}

	//  支払方法管理フォーム表示
	void siharaipane() {
		//  支払方法フォーム生成
		JLabel lbukeno = new JLabel("　　登録番号");
		textukeno = new JTextField("",4);
		textukeno.setHorizontalAlignment(JTextField.LEFT);
		JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　　");
		JLabel lbsyohin = new JLabel("　　支払方法");
		textukesya = new JTextField("",10);
		textukesya.setHorizontalAlignment(JTextField.LEFT);
		//  支払方法情報欄の枠線色
		LineBorder inborder1 = new LineBorder(new Color(255,255,162),1);
		TitledBorder borderuke = new TitledBorder(inborder1,"支払方法情報",TitledBorder.LEFT,TitledBorder.TOP);

		//  リスト生成
		//  リストフォーム欄の始めに（項目名情報）表示
		model = new DefaultListModel<String>();
		StringBuffer sb = new StringBuffer();
		sb.append("【データリスト】");
		// This header row stays visible only if the CSV cannot be opened, because
		// readkokyomiToFile clears the model before it adds the file lines.
		model.addElement(new String(sb));
		list = new JList<String>(model);
		//  リスト内容の選択操作を受け取る
		list.addListSelectionListener(new MyListSelectionListener());

		//  支払方法リストファイルから情報読み出し
		readkokyomiToFile();

		//  ボタン作る
		JButton tbbtnew = new JButton("データ登録");
		tbbtnew.addActionListener(new ukesyaActionListener());
		tbbtnew.setActionCommand("New");
		JButton tbbtfclr = new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new ukesyaActionListener());
		tbbtfclr.setActionCommand("Clr");

		//  メニューバー作る
		JMenuBar menubar = new JMenuBar();
		setJMenuBar(menubar);

		JMenu editMenu = new JMenu("[修正・削除]");
		menubar.add(editMenu);
		JMenuItem syuseieMenuitem = new JMenuItem("データ訂正(E)");
		syuseieMenuitem.addActionListener(new ukesyaActionListener());
		syuseieMenuitem.setActionCommand("Edit");
		//  アクセレータ（キーボード左手操作ショートカットキー）割り当て
		syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,InputEvent.CTRL_DOWN_MASK));
		editMenu.add(syuseieMenuitem);
		//  マネモニック（ニーモニック）割り当て
		syuseieMenuitem.setMnemonic(KeyEvent.VK_E);
		//  [データ削除D]キー割り当て
		JMenuItem sakujyoMenuitem = new JMenuItem("データ削除(D)");
		sakujyoMenuitem.addActionListener(new ukesyaActionListener());
		sakujyoMenuitem.setActionCommand("Delete");
		//  アクセレータ割り当て
		sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.CTRL_DOWN_MASK));
		editMenu.add(sakujyoMenuitem);
		//  ニーモニック割り当て
		sakujyoMenuitem.setMnemonic(KeyEvent.VK_D);

		//  フレームに配置するためのパネル作る
		JPanel paneform = new JPanel();
		JPanel panefmbase01 = new JPanel();
		panefmbase01.setPreferredSize(new Dimension(400,380));
		JPanel panefmbase02 = new JPanel();
		panefmbase02.setBackground(new Color(185,220,255));
		panefmbase02.setPreferredSize(new Dimension(390,380));
		//  ボタンツールバー欄の色＞背景色
		JPanel panetb = new JPanel();
		panetb.setBackground(new Color(215,215,215));
		panetb.setPreferredSize(new Dimension(1010,40));
		//  支払方法情報欄の色
		JPanel paneuke = new JPanel();
		paneuke.setBackground(new Color(185,220,255));
		paneuke.setPreferredSize(new Dimension(380,370));
		//  リストフォーム欄形状設定
		JScrollPane panelist = new JScrollPane();
		panelist.getViewport().setView(list);
		panelist.setPreferredSize(new Dimension(370,370));

		//  配置指定フローレイアウト作る
		FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT,5,5);
		//  ボタン配置指定BoxLayout構造指定
		panetb.setLayout(new BoxLayout(panetb,BoxLayout.LINE_AXIS));
		//  ボタン配置
		panetb.add(tbbtnew);
		//	ボタン間の長さ設定
		Dimension d = new Dimension( 10, 1 ) ;
		panetb.add( Box.createRigidArea( d ) ) ;
		panetb.add(tbbtfclr);

		//  支払方法情報欄配置指定＆ラベルパネル上配置
		paneuke.setLayout(layoutlf);
		//  支払方法情報欄に枠線表示＆枠内にTitle表示
		paneuke.setBorder(borderuke);
		paneuke.add(lbukeno);
		paneuke.add(textukeno);
		paneuke.add(lbtyousei);
		paneuke.add(lbsyohin);
		paneuke.add(textukesya);

		//  入力欄配置指定＆ラベルパネル上配置
		panefmbase01.setLayout(layoutlf);
		panefmbase01.add(paneuke);
		//  リスト表示エリアをパネル上に配置
		panefmbase02.setLayout(layoutlf);
		panefmbase02.add(panelist);

		//  パネル上各領域を全体パネル上に配置
		paneform.setLayout(layoutlf);
		paneform.add(panetb);
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);

		//  パネルをフレーム上に配置
		getContentPane().add(paneform,0);

	}

	//  リスト選択ハンドラ
	class MyListSelectionListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {
			//  選択されたリスト内容抜き出し
			String listval = list.getSelectedValue();
			// The selection becomes null when the model is cleared or reloaded, so those events
			// are ignored.
			if(listval!=null) {
				//  データクリア
				formclr();
				//  パースに使うスプリットメソッド配列に内容をセット
				String[] strs = listval.split(",");
				//  各フィールドにセット
				textukeno.setText(strs[0]);
				// A row with no comma splits into one element, so the name box is left empty
				// instead of throwing.
				textukesya.setText(strs.length > 1 ? strs[1] : "");
				//  フォーカス移動
				textukeno.requestFocusInWindow();
			}
		}
	}

	//  ボタン、メニュー操作ハンドラ
	class ukesyaActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			int option;
			if (cmd.equals("New")) {
				//  入力データ空欄チェック
				nyuryokutk();
				if(errFlag==false) {
					option = JOptionPane.showConfirmDialog(null,"内容を登録しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if(option == JOptionPane.YES_OPTION) {
						//  登録データ処理呼び出し
						ukesyalisteditToFile();
						// A duplicate number or an I/O error leaves the typed values in place so
						// the user can correct them.
						if(errFlag) return;//  保存できなかった時は入力内容を残す
						JOptionPane.showMessageDialog(null,"登録完了しました！");
						//  支払方法リストファイルから読み出し＆リスト表示
						readkokyomiToFile();
						//  フォームデータクリア
						formclr();
					}
				}
			} else if (cmd.equals("Edit")) {
				nyuryokutk();
				if(errFlag==false) {
					option = JOptionPane.showConfirmDialog(null,"内容を訂正しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if(option == JOptionPane.YES_OPTION) {
						//  訂正データ処理呼び出し
						//  削除訂正テーブル作成処理呼び出し
						syohindeldateToFile();
						// If no row had the number, nothing was removed and nothing is added.
						if(errFlag) return;//  削除できなかった時は追記しない
						//  登録データ処理呼び出し
						ukesyalisteditToFile();
						if(errFlag) return;
						JOptionPane.showMessageDialog(null,"訂正完了しました！");
						//  支払方法リストファイルから読み出し＆リスト表示
						readkokyomiToFile();
						//  フォームデータクリア
						formclr();
					}
				}
			} else if (cmd.equals("Delete")) {
				//  入力チェック処理呼び出し
				nyuryokutk();
				if(errFlag==false) {
					option = JOptionPane.showConfirmDialog(null,"登録内容を削除しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if(option == JOptionPane.YES_OPTION) {
						//  削除データ処理呼び出し
						//  削除訂正テーブル作成処理呼び出し
						syohindeldateToFile();
						if(errFlag) return;
						JOptionPane.showMessageDialog(null,"削除完了しました！");
						//  支払方法リストファイルから読み出し＆リスト表示
						readkokyomiToFile();
						//  フォームデータクリア
						formclr();
					}
				}
			} else if (cmd.equals("Clr")) {
				option = JOptionPane.showConfirmDialog(null,"入力内容をクリアしますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
				if(option == JOptionPane.YES_OPTION) {
					formclr();
					// Also removes the header row; the list stays empty until the next successful
					// write reloads it from the file.
					model.clear();
				}
			}
		}
	}

	//  入力データCSVファイル出力メソッド
	void ukesyalisteditToFile() {
		try {
			//  支払方法リスト
			File syohindatalist = new File("files/設定","支払方法リスト.csv");
			FileReader syohinFile = new FileReader(syohindatalist);
			BufferedReader syohinBuffer = new BufferedReader(syohinFile);
			ArrayList<String> slist = new ArrayList<String>();
			jsyohinlist.clear();
			String rdata;
			int i=0;
			while ((rdata = syohinBuffer.readLine())!= null) {
				slist.add(rdata);
				// Exact string match on the first field, so "01" and "1" count as different
				// numbers. An empty line splits to one empty field, so index 0 is always present.
				if(rdata.split(",")[0].equals(textukeno.getText())) {
					errFlag = true;//  登録番号の重複
				}
				i++;
			}
			syohinBuffer.close();
			syohinFile.close();
			// On a duplicate the method returns before the file is opened for writing, so the file
			// is left unchanged.
			if(errFlag) {
				JOptionPane.showMessageDialog(null,"登録番号が重複しています！");
				textukeno.requestFocusInWindow();
				return;
			}

			// Commas in the name become full-width commas so the row still splits into exactly two
			// fields, e.g. "A,B" is stored as "A，B".
			String totukedata = textukeno.getText() + "," +textukesya.getText().replace(",", "，");
			//  追加処理
			slist.add(totukedata);
			i=0;
			//  順番に並び替え
			Collections.sort(slist);
			for(i=0;i<slist.size();i++) {
				// The newline is added here, so the write loop below writes the rows as they are.
				jsyohinlist.add(slist.get(i)+ "\n");
			}
			File datalist = new File("files/設定","支払方法リスト.csv");
			FileWriter outFile = new FileWriter(datalist);
			BufferedWriter outBuffer = new BufferedWriter(outFile);
			for (i=0; i < jsyohinlist.size(); i++) {
				outBuffer.write(jsyohinlist.get(i));
			}
			outBuffer.flush();
			outBuffer.close();
		} catch ( IOException e ) {
			System.out.println(e);
			JOptionPane.showMessageDialog(null,"ファイルを保存できませんでした！");
			errFlag = true;
		}
	}

	//  削除データ処理メソッド
	void syohindeldateToFile() {
		try {
//			支払方法データ読み出し
			File kokdatalist = new File("files/設定","支払方法リスト.csv");
			FileReader kokFile = new FileReader(kokdatalist);
			BufferedReader kokBuffer = new BufferedReader(kokFile);
			jsyohinlist.clear();
			String rdata;
			int i = 0;
			//  削除データ登録番号取り出し
			String deldata = textukeno.getText();
			while ((rdata = kokBuffer.readLine()) != null) {
				//  一行の文字列を”，”で切り分け
				String[] strs = rdata.split(",");
				//  該当登録番号なら追加しない。
				if(strs[0].equals(deldata)) {
					// Counts matches instead of stopping at the first one, so duplicate rows with
					// the same number are all removed.
					i++;
				} else {
					jsyohinlist.add(rdata);
				}
			}
			kokBuffer.close();
			kokFile.close();
			// With no match the file is not rewritten and errFlag stops the caller from
			// continuing.
			if(i == 0) {    //削除対象の登録番号なし
				JOptionPane.showMessageDialog(null,"該当する登録番号がありません！");
				textukeno.requestFocusInWindow();
				errFlag = true;
				return;
			}

			File datalist = new File("files/設定","支払方法リスト.csv");
			FileWriter outFile = new FileWriter(datalist);
			BufferedWriter outBuffer = new BufferedWriter(outFile);
			for (i=0; i < jsyohinlist.size(); i++) {
				// Rows here were stored without a newline, so it is added at write time.
				outBuffer.write(jsyohinlist.get(i) + "\n");
			}
			outBuffer.flush();
			outBuffer.close();
		} catch ( IOException e ) {
			System.out.println(e);
			JOptionPane.showMessageDialog(null,"ファイルを保存できませんでした！");
			errFlag = true;
		}
	}

	//  支払方法リストファイル読み出しメソッド
	void readkokyomiToFile() {
		try {
			//  支払方法データ読み出し
			File kokdatalist = new File("files/設定","支払方法リスト.csv");
			FileReader kokFile = new FileReader(kokdatalist);
			BufferedReader kokBuffer = new BufferedReader(kokFile);
			String rdata;
			//  リストにカンマ区切りデータ内容表示
			model.clear();
			while ((rdata = kokBuffer.readLine()) != null) {
				StringBuffer sb = new StringBuffer();
				sb.append(rdata);
				model.addElement(new String(sb));
			}
			//  新しく登録された項目が表示されるようにスクロールする
			list.ensureIndexIsVisible(model.getSize() - 1);
			kokBuffer.close();
			kokFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	//  テキストボックスクリアメソッド
	void formclr() {
		textukeno.setText("");
		textukesya.setText("");
	}

	//  チェック処理
	void nyuryokutk() {
		//  未入力チェック
		if (textukesya.getText().length() < 1) {
			JOptionPane.showMessageDialog(null,"支払方法を入力して下さい！");
			textukesya.requestFocusInWindow();
			errFlag = true;
		} else if (textukeno.getText().length() < 1) {
			JOptionPane.showMessageDialog(null,"登録番号を入力して下さい！");
			textukeno.requestFocusInWindow();
			errFlag = true;
		} else {
			// Both fields are non-empty, so the file operations may run; spaces alone still pass
			// this check.
			errFlag = false;
		}
	}
}
