/*
 * A Swing window for keeping a CSV list of delivery remarks at files/設定/配送備考リスト.csv, one
 * "number,remark" line per entry. The constructor builds the form, and building it loads the file
 * into the list model. Clicking a list row copies its two fields into the text boxes. The buttons
 * and menu items all go to one listener that switches on the action commands New, Edit, Delete and
 * Clr. Each edit command runs the input check first, then rewrites the whole file, reloads the
 * list and clears the fields, using the shared errFlag to stop at the first failure.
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

//登録・修正・削除のメイン画面
class Hibikouform extends JFrame { 

	//配送・考課情報
	JLabel label;
	/**
	 * Holds one String per displayed row, which is the raw file line; it starts with a header
	 * entry that is replaced by the file lines whenever the file is read.
	 */
	DefaultListModel model;

	JTextField textukeno;
	JTextField textukesya;
	JList list;

	//ファイル書き込み用データ
	ArrayList<String> jsyohinlist = new ArrayList<String>(); //配送備考リストファイルの行データ
	/**
	 * Starts true and becomes false only in nyuryokutk when both fields are filled. The file
	 * methods set it back to true on a duplicate number, a missing number or an I/O error, and the
	 * listener checks it after every step.
	 */
	boolean errFlag = true; //エラーフラグ
 
	/**
	 * The window is shown only after haibikoupane has built every component and loaded the file.
	 */
	Hibikouform() { //登録・修正・削除のメイン画面

		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);//閉じるとこのウィンドウを破棄する
		this.setBounds(60, 50, 850, 500); //X座標,Y座標,幅,高さ
		this.setTitle("配送備考設定フォーム"); //アプリ名の設定

		//配送・考課情報を表示
		haibikoupane();

		//ウィンドウを表示
		this.setVisible(true);

	}

	//配送・考課情報を表示
	void haibikoupane() {

		//配送・考課情報の入力
		JLabel lbukeno = new JLabel("　　登録番号"); //配送・考課番号(ヘッダー)
		textukeno = new JTextField("", 4);
		textukeno.setHorizontalAlignment(JTextField.LEFT); //入力欄の文字寄せ

		JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　　"); //入力欄の幅調整用

		JLabel lbsyohin = new JLabel("　　配送備考");//入力欄名
		textukesya = new JTextField("", 20);
		textukesya.setHorizontalAlignment(JTextField.LEFT); //入力欄の文字寄せ

		//配送・考課-内枠ボーダー・タイトルの設定
		LineBorder inborder1 = new LineBorder(new Color(255, 255, 162), 1); //内枠ボーダーの作成(薄い黄色)
		TitledBorder borderuke = new TitledBorder(inborder1, "配送備考情報", TitledBorder.LEFT, TitledBorder.TOP);

		//データリストを作成
		model = new DefaultListModel();

		StringBuffer sb = new StringBuffer();

		sb.append("【データリスト】");
		// The file reader clears the model once the file opens, so this header stays visible only
		// if the file cannot be opened.
		model.addElement(new String(sb));

		list = new JList(model);

		//リストクリックした時の動作
		list.addListSelectionListener(new MyListSelectionListener());

		//Fileを読み込んでデータリスト表示させる
		this.readkokyomiToFile();

		//配送・考課タブ-------------------------------------------
		//配送・考課登録ボタンの設定
		JButton tbbtnew = new JButton("データ登録");
		tbbtnew.addActionListener(new ukesyaActionListener());//イベント登録
		tbbtnew.setActionCommand("New");//ボタン機能を登録

		JButton tbbtfclr = new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new ukesyaActionListener());//イベント登録
		tbbtfclr.setActionCommand("Clr");//ボタン機能を登録

		//配送・考課-MenuBarの設定
		JMenuBar menubar = new JMenuBar();
		this.setJMenuBar(menubar);

		//配送・考課-[修正・削除]MenuBar（修正・削除）の設定
		JMenu editMenu = new JMenu("[修正・削除]"); //親メニュー
		menubar.add(editMenu); //メニューバーを作成

		//配送・考課-データ修正
		JMenuItem syuseieMenuitem = new JMenuItem("データ訂正(E)");//子メニュー１
		syuseieMenuitem.addActionListener(new ukesyaActionListener());//イベント登録
		syuseieMenuitem.setActionCommand("Edit");//ボタン機能を登録
		syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));//ショートカットキーCtrl+E用
		editMenu.add(syuseieMenuitem);
		syuseieMenuitem.setMnemonic(KeyEvent.VK_E);//訂正ボタンショートカットキー

		//配送・考課-データ削除
		JMenuItem sakujyoMenuitem = new JMenuItem("データ削除(D)");//子メニュー２
		sakujyoMenuitem.addActionListener(new ukesyaActionListener());//イベント登録
		sakujyoMenuitem.setActionCommand("Delete");//ボタン機能を登録
		sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));//ショートカットキーCtrl+D用
		editMenu.add(sakujyoMenuitem);
		sakujyoMenuitem.setMnemonic(KeyEvent.VK_D);//削除ボタンショートカットキー

		//メインの表示を行うpaneformの設定
		JPanel paneform = new JPanel();

		//配送・考課情報入力とリスト表示のBasePanel
		JPanel panefmbase01 = new JPanel();
		
		panefmbase01.setPreferredSize(new Dimension(400, 380));//pane表示サイズを指定

		JPanel panefmbase02 = new JPanel();
		panefmbase02.setBackground(new Color(185, 220, 255));//パネル背景色
		panefmbase02.setPreferredSize(new Dimension(390, 380));//pane表示サイズを指定

		//データ登録・表示内容クリアボタンのPanel
		JPanel panetb = new JPanel();
		panetb.setBackground(new Color(215, 215, 215));//パネル背景色
		panetb.setPreferredSize(new Dimension(1010, 40));//pane表示サイズを指定

		JPanel paneuke = new JPanel();
		paneuke.setBackground(new Color(185, 220, 255));//パネル背景色
		paneuke.setPreferredSize(new Dimension(380, 370));//pane表示サイズを指定

		JScrollPane panelist = new JScrollPane(); //リストのスクロールBarの作成
		panelist.getViewport().setView(list);//スクロールBarに表示するPanelの登録
		panelist.setPreferredSize(new Dimension(370, 370));//pane表示サイズを指定

		//pane内の表示設定(配置予定)
		FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT, 5, 5);//FlowLayoutの設置

		//リストのデータ登録・表示内容クリアボタン用
		panetb.setLayout(new BoxLayout(panetb, BoxLayout.LINE_AXIS));//BoxLayoutでボタンを横並びにする
		panetb.add(tbbtnew); //データ登録ボタンを表示
		panetb.add(Box.createRigidArea(new Dimension(10, 1)));//ボタン間の余白を作成
		panetb.add(tbbtfclr);

		//配送・考課情報入力
		paneuke.setLayout(layoutlf); //FlowLayoutの設置
		paneuke.setBorder(borderuke); //前準備にある枠線設定

		paneuke.add(lbukeno); //配送・考課番号
		paneuke.add(textukeno); //配送・考課番号入力欄
		paneuke.add(lbtyousei); //入力欄調整用
		paneuke.add(lbsyohin);//[配送備考]入力欄表示名
		paneuke.add(textukesya);//[配送備考]入力欄
			
		//入力欄とリストのFlowLayout
		panefmbase01.setLayout(layoutlf);
		panefmbase01.add(paneuke);

		panefmbase02.setLayout(layoutlf);
		panefmbase02.add(panelist);

		//フォーム画面の展開
		paneform.setLayout(layoutlf);
		paneform.add(panetb);
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);

		// Index 0 places the form panel first in the content pane.
		this.getContentPane().add(paneform,0); //paneformを追加

	}

	//配送・考課-リストボックスからクリックした時の動作定義
	class MyListSelectionListener implements ListSelectionListener {

		/**
		 * Selection changes also fire when the model is cleared, so getSelectedValue can be null;
		 * that case is skipped below.
		 */
		public void valueChanged(ListSelectionEvent e) {

			//選択された値を取得
			String listval = (String) list.getSelectedValue();

			//未選択の空白クリックの場合は処理しない
			if (listval != null) {
				//リスト選択時に入力欄のクリア
				formclr(); 
				//選択された値を取得しカンマ区切りで分割
				String[] strs = listval.split(","); 
				//入力項目へ値をセット
				textukeno.setText(strs[0]);
				// A stored line such as "12,午前指定" splits into "12" and "午前指定". A line with no
				// comma leaves the remark box empty instead of failing on strs[1].
				textukesya.setText(strs.length > 1 ? strs[1] : "");
				textukeno.requestFocusInWindow();
			}
		}
	}
	
	//配送・考課-データ登録修正削除
	class ukesyaActionListener implements ActionListener {

		/**
		 * The New, Edit and Delete branches each return early whenever errFlag is true, so a
		 * failed step leaves the typed values in place and skips the reload.
		 */
		public void actionPerformed(ActionEvent e) {

			//ボタンの種類を取得
			String cmd = e.getActionCommand();

			//「データ登録」ボタンの動作
			if (cmd.equals("New")) {
				//入力チェックの呼び出し
				nyuryokutk();
				if(!errFlag){
					//確認ダイアログの表示
					int option = JOptionPane.showConfirmDialog(null, "内容を登録しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);

					//「はい」の場合のみ実行
					if (option == JOptionPane.YES_OPTION) {

						//Fileを読み込んで入力内容を追記する
						ukesyalisteditToFile();
						if(errFlag) return; //保存できなかった時は入力内容を残す

						//確認ダイアログの表示
						JOptionPane.showMessageDialog(null, "登録完了しました！");

						//リストを再読み込み
						readkokyomiToFile();         

						//表示内容をクリア
						formclr();
					}
				}
				//「訂正」メニューの動作
			} else if (cmd.equals("Edit")) {
				//入力チェックの呼び出し
				nyuryokutk();
				if(!errFlag){
					//確認ダイアログの表示
					int option = JOptionPane.showConfirmDialog(null, "内容を訂正しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);

					//「はい」の場合のみ実行
					if (option == JOptionPane.YES_OPTION) {

						//同じ登録番号のデータを一旦削除
						syohindeldateToFile();
						// Edit removes the old line first so that the following insert does not
						// see the same number and report a duplicate.
						if(errFlag) return; //削除できなかった時は追記しない
						
						//Fileを読み込んで入力内容を追記する
						ukesyalisteditToFile();
						if(errFlag) return;

						//確認ダイアログの表示
						JOptionPane.showMessageDialog(null, "訂正完了しました！");

						//リストを再読み込み
						readkokyomiToFile();         

						//表示内容をクリア
						formclr();

					}
				}
				//削除メニューの動作
			} else if (cmd.equals("Delete")){
				//入力チェックの呼び出し
				nyuryokutk();
				if(!errFlag){
					//削除ボタンの確認ダイアログの表示
					int option = JOptionPane.showConfirmDialog(null, "登録内容を削除しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					//「はい」の場合のみ実行
					if (option == JOptionPane.YES_OPTION) {

						//同じ登録番号のデータを削除
						syohindeldateToFile();
						if(errFlag) return;

						//確認ダイアログの表示
						JOptionPane.showMessageDialog(null, "削除完了しました！");

						//リストを再読み込み
						readkokyomiToFile();         

						//表示内容をクリア
						formclr();
					}
				}
				//表示内容クリア
			} else if (cmd.equals("Clr")){

				//確認ダイアログの表示
				int option = JOptionPane.showConfirmDialog(null, "入力内容をクリアしますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
				//「はい」の場合のみ実行
				if (option == JOptionPane.YES_OPTION) {

					//入力内容を画面上からクリア
					formclr();

					// This empties only the on-screen list; the file is untouched, and the rows
					// come back on the next successful reload.
					model.clear();

				}

			}
		}
	}

	//入力内容を配送備考リスト.csvに追記し、並べ替えて保存
	void ukesyalisteditToFile() {

		// This method assumes errFlag was left false by nyuryokutk; here it is only ever set to
		// true.
		try {
			//Fileを読み込む
			File syohindatalist = new File("files/設定", "配送備考リスト.csv");//配送備考ファイル格納場所

			FileReader syohinFile = new FileReader(syohindatalist);
			BufferedReader syohinBuffer = new BufferedReader(syohinFile);

			//読み取り行数をカウント
			int i = 0;

			ArrayList<String> slist = new ArrayList<String>();

			jsyohinlist.clear();

			String rdata;

			while ((rdata = syohinBuffer.readLine()) != null) {
				slist.add(rdata);//データ一時格納
				// The match is exact string equality on the first field, so "1" and "01" count as
				// different numbers.
				if (rdata.split(",")[0].equals(textukeno.getText())) {
					errFlag = true;//登録番号の重複
				}
				i++;    
			}
			syohinBuffer.close();
			syohinFile.close();
			if (errFlag) {
				JOptionPane.showMessageDialog(null, "登録番号が重複しています！");
				textukeno.requestFocusInWindow();
				return;
			}

			//入力した登録番号・配送備考をカンマ区切り追記
			String totukedata = textukeno.getText() + "," + textukesya.getText().replace(",", "，");

			// The line built just above replaces ASCII commas in the remark with full-width ones.
			// That way split(",") in the listener and the delete method always finds the number in
			// the first field.
			slist.add(totukedata);
			i = 0;

			// The sort is plain string order over all lines, old and new. For example, "10,x"
			// sorts before "9,y" because '1' comes before '9'.
			Collections.sort(slist);

			for (i = 0; i < slist.size(); i++){
				// Lines here carry their own "\n". syohindeldateToFile stores lines bare and adds
				// the newline when writing.
				jsyohinlist.add(slist.get(i) + "\n");	
			}

			//Fileに保存
			File datalist = new File("files/設定", "配送備考リスト.csv");//配送備考ファイル格納場所
			// FileWriter truncates the file on opening, and every line collected above is then
			// written back in sorted order.
			FileWriter outFile = new FileWriter(datalist);

			BufferedWriter outBuffer = new BufferedWriter(outFile);

			i = 0;

			for (i = 0; i < jsyohinlist.size(); i++){
				outBuffer.write(jsyohinlist.get(i));
			}

			//追記終了
			outBuffer.flush();
			outBuffer.close();

		} catch (IOException e) {
			System.out.println(e);
			JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
			errFlag = true;
		}
	}

	//入力した登録番号の行を配送備考リスト.csvから削除して保存
	void syohindeldateToFile() {

		try {
			//Fileを読み込む
			File kokdatalist = new File("files/設定", "配送備考リスト.csv");//配送備考ファイル格納場所

			FileReader kokFile = new FileReader(kokdatalist);
			BufferedReader kokBuffer = new BufferedReader(kokFile);

			jsyohinlist.clear();

			int i = 0;

			String rdata;

			// Uses the number currently typed, not the selected list row, so the user can delete
			// by typing a number directly.
			String deldata = textukeno.getText();

			while ((rdata = kokBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");

				// Every line whose first field equals the number is dropped, and i counts how many
				// were dropped.
				if (strs[0].equals(deldata)){
					i++;
				}else{
					jsyohinlist.add(rdata);
				}

			}

			kokBuffer.close();
			kokFile.close();
			// When nothing matched, the file is not rewritten, and errFlag stops the Edit insert
			// and the completion dialog.
			if (i == 0) {    //削除対象の登録番号なし
				JOptionPane.showMessageDialog(null, "該当する登録番号がありません！");
				textukeno.requestFocusInWindow();
				errFlag = true;
				return;
			}

			//Fileに保存
			File datalist = new File("files/設定", "配送備考リスト.csv");//配送備考ファイル格納場所
			FileWriter outFile = new FileWriter(datalist);

			BufferedWriter outBuffer = new BufferedWriter(outFile);

			i = 0;

			for (i = 0; i < jsyohinlist.size(); i++){
				// The remaining lines keep their existing order; nothing is re-sorted on delete.
				outBuffer.write(jsyohinlist.get(i) + "\n");
			}

			//書き込み終了
			outBuffer.flush();
			outBuffer.close();

		} catch (IOException e) {
			System.out.println(e);
			JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
			errFlag = true;
		}
	}

	//Fileを読み込んでリストに表示
	void readkokyomiToFile() {

		try {
			//Fileを読み込む
			File kokdatalist = new File("files/設定", "配送備考リスト.csv");//配送備考ファイル格納場所

			FileReader kokFile = new FileReader(kokdatalist);
			BufferedReader kokBuffer = new BufferedReader(kokFile);

			//リスト画面クリア
			model.clear();
			String rdata;
			while ((rdata = kokBuffer.readLine()) != null) {

				StringBuffer sb = new StringBuffer();
				sb.append(rdata);
				
				model.addElement(new String(sb));

			}
			//最新の登録行が見えるようにスクロール
			list.ensureIndexIsVisible(model.getSize() - 1);

			kokBuffer.close();
			kokFile.close();

		} catch (IOException e) {
			// On a read error the model keeps whatever rows it held before.
			System.out.println(e);
		}
	}
	
	//画面の表示内容をクリアする
	void formclr() {
		//入力内容の画面からのクリア
		textukeno.setText("");
		textukesya.setText("");

	}

	//入力欄に未入力項目がないかのチェック
	void nyuryokutk(){
		// The remark is checked before the number, so when both are empty only the remark message
		// appears and focus goes to the remark box.
		if (textukesya.getText().length() < 1){
			JOptionPane.showMessageDialog(null, "配送備考を入力して下さい！");
			textukesya.requestFocusInWindow();
			errFlag = true;
		}else if (textukeno.getText().length() < 1){
			JOptionPane.showMessageDialog(null, "登録番号を入力して下さい！");
			textukeno.requestFocusInWindow();
			errFlag = true;
		}else{
			// This is the only place errFlag becomes false, so each command must pass through this
			// check before the file methods run.
			errFlag = false;
		}
	}

}
