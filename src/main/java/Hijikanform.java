/*
 * Edits a CSV of registration-number and delivery-time pairs kept at files/設定/配達時間リスト.csv, showing
 * its lines in a list beside two text fields. Picking a list line splits it on commas into the
 * fields. The button and menu items all share one action listener, which checks the fields with
 * nyuryokutk, asks for confirmation, rewrites the file and reloads the list. Correcting an entry
 * deletes the matching rows with syohindeldateToFile, then appends and sorts with
 * ukesyalisteditToFile. The shared errFlag carries each step's outcome, so it is checked right
 * after every call.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

class Hijikanform extends JFrame{
	JLabel label;
	DefaultListModel model;
	JTextField textukeno;
	JTextField textukesya;
	JList list;
	/**
	 * Scratch buffer of output lines, cleared at the start of each file-writing method;
	 * ukesyalisteditToFile stores lines with "\n" already added, while syohindeldateToFile stores
	 * raw lines and adds "\n" when writing.
	 */
	ArrayList<String> jsyohinlist = new ArrayList<>();
	/**
	 * Set to false only by nyuryokutk when both fields are filled, and set to true on a missing
	 * field, a duplicate number, a number not found, or an IOException.
	 */
	boolean errFlag = true;

	Hijikanform(){
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(60, 50, 850, 500);
		setTitle("配達時間設定フォーム");
		hijikanpane();
		setVisible(true);
	}

	// パネル作成メソッド
	void hijikanpane(){
		// 配達時間設定フォーム
		// フォーム基体-支払方法
		JLabel lbukeno = new JLabel("　　登録番号");
		textukeno = new JTextField("", 4);
		textukeno.setHorizontalAlignment(JTextField.LEFT);//入力を左詰にする
		JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　　");
		JLabel lbsyohin = new JLabel("　　配達時間");
		textukesya = new JTextField("", 10);
		textukesya.setHorizontalAlignment(JTextField.LEFT);//入力を左詰にする

		//ﾀｲﾄﾙ表示追加
		LineBorder inborder1 = new LineBorder(new Color(255, 255, 162),1);//枠線色設定；コンストラクタ使用で作成
		TitledBorder borderuke = new TitledBorder(inborder1, "配達時間情報",TitledBorder.LEFT, TitledBorder.TOP);//文字枠作成；ﾀｲﾄﾙの位置、ﾀｲﾄﾙの種類は定数設定

		//リスト作成***********************************************************
		model = new DefaultListModel<>();
		StringBuffer sb = new StringBuffer();
		sb.append("【データリスト】");
		// Header line shown until readkokyomiToFile clears the model; if the CSV cannot be opened
		// it stays, because the clear happens only after the file opens.
		model.addElement(new String(sb));
		list = new JList(model);
		//マウスのリスト選択時の表示変更アクセス処理追加
		list.addListSelectionListener(new MyListSelectionListener());
		//リストに読込
		readkokyomiToFile();

		//ツールバー作成：ボタン***********************************************
		JButton tbbtnew = new JButton("データ登録");
		// The listener's behaviour depends only on the action command set on the next line, so
		// every control can use its own instance.
		tbbtnew.addActionListener(new ukesyaActionListener());//リスナの追加
		tbbtnew.setActionCommand("New");

		JButton tbbtfclr = new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new ukesyaActionListener());//リスナの追加
		tbbtfclr.setActionCommand("Clr");

		//メニューバー作成
		JMenuBar menubar = new JMenuBar();//メニューパーの作成
		setJMenuBar(menubar);//メニューバーの設置

		//メニューバーに編集メニューを作成する
		JMenu editMenu = new JMenu("[修正・削除]");//メニューの作成
		menubar.add(editMenu);//メニューバーにメニューの追加

		//"[修正・削除]"メニューにメニューアイテムを追加
		//"[修正]"のメニューアイテムを作成
		JMenuItem syuseieMenuitem = new JMenuItem("データ訂正(E)");//メニューアイテムを作成
		syuseieMenuitem.addActionListener(new ukesyaActionListener());//リスナーの追加
		syuseieMenuitem.setActionCommand("Edit");//コマンド「Edit」を作成
		syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK));//ショートカットキーの作成；CTRLキーとEキー
		editMenu.add(syuseieMenuitem);//メニューにメニューアイテムを追加
		syuseieMenuitem.setMnemonic(KeyEvent.VK_E);//ニーモニックの設定[E]

		//"[削除]"のメニューアイテムを作成
		JMenuItem sakujyoMenuitem = new JMenuItem("データ削除(D)");//メニューアイテムを作成
		sakujyoMenuitem.addActionListener(new ukesyaActionListener());//リスナーの追加
		sakujyoMenuitem.setActionCommand("Delete");//コマンド「Delete」を作成
		sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK));//ショートカットキーの作成；CTRLキーとDキー
		editMenu.add(sakujyoMenuitem);//メニューにメニューアイテムを追加
		sakujyoMenuitem.setMnemonic(KeyEvent.VK_D);//ニーモニックの設定[D]


		//パネル作成ﾌﾟﾛｸﾞﾗﾑ********************************************************************
		JPanel paneform = new JPanel();

		//フォーム基体-顧客
		JPanel panefmbase01 = new JPanel();
		panefmbase01.setPreferredSize(new Dimension(400, 380));//フォーム基体のパネルの高さ、幅を設定

		//フォーム基体-支払情報
		JPanel panefmbase02 = new JPanel();
		panefmbase02.setBackground(new Color(185, 220, 255));
		panefmbase02.setPreferredSize(new Dimension(390, 380));

		JPanel panetb = new JPanel();
		panetb.setBackground(new Color(215,215,215));//背景色の設定
		panetb.setPreferredSize(new Dimension(1010, 40));//ツールバー項目の高さ、幅の設定

 		//顧客入力パネル
		JPanel paneuke = new JPanel();
		paneuke.setBackground(new Color(185, 220, 255));
		paneuke.setPreferredSize(new Dimension(380, 370));//顧客パネルの高さ、幅を設定

 		//リスト用のパネル作成ﾌﾟﾛｸﾞﾗﾑ********************************************************************
 		JScrollPane panelist = new JScrollPane();
 		// Placing the list in the scroll pane's viewport lets long files scroll within the fixed
 		// 370x370 area.
 		panelist.getViewport().setView(list);//リストにスクロールバー設定
 		panelist.setPreferredSize(new Dimension(370, 370));//リストパネルの高さ、幅を設定

		//フローレイアウトの設定
		FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT, 5, 5);
		//ボックスレイアウトによる配置，ﾎﾞﾀﾝの追加、配置(一行配置用)
		panetb.setLayout(new BoxLayout(panetb, BoxLayout.LINE_AXIS));
		//ツールバー追加配置
		panetb.add(tbbtnew);
		panetb.add(Box.createRigidArea(new Dimension(10, 1)));
		panetb.add(tbbtfclr);

		//顧客パネルにﾌｫｰﾑｸﾞﾙｰﾌﾟの追加
		paneuke.setLayout(layoutlf);
		paneuke.setBorder(borderuke);
		paneuke.add(lbukeno);
		paneuke.add(textukeno);
		paneuke.add(lbtyousei);

		paneuke.add(lbsyohin);
		paneuke.add(textukesya);

		//フォーム基体のパネルの追加
		panefmbase01.setLayout(layoutlf);
		panefmbase01.add(paneuke);

		panefmbase02.setLayout(layoutlf);
		panefmbase02.add(panelist);

		//フォーム基体のパネルの追加
		paneform.setLayout(layoutlf);
		paneform.add(panetb);
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);
		// Index 0 puts the form panel first in the content pane.
		getContentPane().add(paneform,0);
 	}


	/*=============================================================================================
	内部クラスの記述;リスナーの作成
	・List移動時の内容変更
	=============================================================================================*/
	class MyListSelectionListener implements ListSelectionListener{
	public void valueChanged(ListSelectionEvent e){
	 	// The selected value is null when the selection is cleared, for example after
	 	// model.clear(), so nothing is shown then.
	 	String listval = (String)list.getSelectedValue();//リストの内容をカーソルで読込
	 	if(listval != null) {
			formclr();
		    //カンマ区切りで分割してフォームに表示
			String[] strs = listval.split(",");
		    textukeno.setText(strs[0]);
		    if (strs.length > 1) {
		    	textukesya.setText(strs[1]);
		    }
			//登録番号へフォーカス移動
		    textukeno.requestFocusInWindow();

	 	}
	}
	}

	/*=============================================================================================
	内部クラスの記述;リスナーの作成
	・データ登録ボタン、訂正メニュー
	=============================================================================================*/
	class ukesyaActionListener implements ActionListener{
	public void actionPerformed(ActionEvent e){
		int option;
	  	String cmd = e.getActionCommand();
	  	if(cmd.equals("New")){
			nyuryokutk();//入力チェック
			// nyuryokutk must run first because it is the only code that resets errFlag to false
			// before the file methods run.
			if(errFlag == false) {
				option  = JOptionPane.showConfirmDialog(null, "内容を登録しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
	        	if (option == JOptionPane.YES_OPTION){//YESボタンかどうかを判定
					ukesyalisteditToFile();
					// errFlag here means a duplicate number or a write failure; returning early
					// keeps the typed values in the form.
					if(errFlag) return;//保存できなかった時は入力内容を残す
					JOptionPane.showMessageDialog(null,"登録完了しました！");
					//リスト表示の再表示
					readkokyomiToFile();
					//フォームをクリアする
					formclr();
				}
			}
	    }else if(cmd.equals("Edit")){
			nyuryokutk();//入力チェック
			if(errFlag == false) {
				option  = JOptionPane.showConfirmDialog(null, "内容を訂正しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
	        	if (option == JOptionPane.YES_OPTION){//YESボタンかどうかを判定
					// Rows with this number must be removed first, otherwise ukesyalisteditToFile
					// would reject it as a duplicate.
					syohindeldateToFile();
					if(errFlag) return;//削除できなかった時は追記しない
					ukesyalisteditToFile();
					// If this step fails, the old row has already been removed from the file by
					// the previous call.
					if(errFlag) return;
					JOptionPane.showMessageDialog(null,"訂正完了しました！");
					//リスト表示の再表示
					readkokyomiToFile();
					//フォームをクリアする
					formclr();
				}
			}
	    }else if(cmd.equals("Delete")){
			// The same check applies here, so a delivery time must be entered even though deletion
			// uses only the registration number.
			nyuryokutk();//入力チェック
			if(errFlag == false) {
				option  = JOptionPane.showConfirmDialog(null, "登録内容を削除しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
	        	if (option == JOptionPane.YES_OPTION){//YESボタンかどうかを判定
					syohindeldateToFile();
					if(errFlag) return;
					JOptionPane.showMessageDialog(null,"削除完了しました！");
					//リスト表示の再表示
					readkokyomiToFile();
					//フォームをクリアする
					formclr();
				}
			}
	    }else if(cmd.equals("Clr")){
			option  = JOptionPane.showConfirmDialog(null, "入力内容をクリアしますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
			if (option == JOptionPane.YES_OPTION){//YESボタンかどうかを判定
				formclr();
				//リスト表示部をクリアする
				model.clear();
			}

	     }

	}
	}

	/* 入力内容をリストに追加し、ソートしてファイルに保存する処理 */
	void ukesyalisteditToFile(){
	  	try{
	    	File syohindatalist= new File("files/設定","配達時間リスト.csv");
	    	FileReader syohinFile= new FileReader (syohindatalist);
	    	BufferedReader syohinBuffer= new BufferedReader (syohinFile);

			// Holds every existing line plus the new one; the whole file is rebuilt from it.
			ArrayList<String> slist = new ArrayList<>();
			jsyohinlist.clear();//追加配列リストをｸﾘｱする
			int i=0;
			String rdata;//列
			while( (rdata = syohinBuffer.readLine())!=null ){//読み込みと判定を終了まで続ける
	 			slist.add(rdata);
				// The first column is compared exactly with the field text, without trimming, so "
				// 101" and "101" count as different numbers.
				if (rdata.split(",")[0].equals(textukeno.getText())) {
					errFlag = true;//登録番号の重複
				}
				i++;//i=i+1
	    	}
	    	syohinBuffer.close();
	    	syohinFile.close();
			// errFlag is false on entry after nyuryokutk, so it is true here only when the loop
			// found a duplicate.
			if (errFlag) {
				JOptionPane.showMessageDialog(null, "登録番号が重複しています！");
				textukeno.requestFocusInWindow();
				return;
			}
			//登録番号,配達時間 の形式で結合する
			String totukedata = textukeno.getText() + "," + textukesya.getText().replace(",", "，");
			//新登録分は末尾に追加する
			slist.add(totukedata);

	    	//リストのソート処理を行う
	    	i = 0;
	     	// The sort uses plain String order, so "10,..." comes before "9,...".
	     	Collections.sort(slist);//ソート処理を行う
	    	for (i=0;i<slist.size();i++){//行数のｶｳﾝﾄ
	   			jsyohinlist.add(slist.get(i)+"\n");
	    	}

	    	File datalist= new File("files/設定","配達時間リスト.csv");
	    	// FileWriter truncates the file, so the sorted list replaces all previous contents.
	    	FileWriter outFile= new FileWriter(datalist);
	    	BufferedWriter outBuffer= new BufferedWriter(outFile);

	    	for (i=0;i<jsyohinlist.size();i++){//リストの数
	 			outBuffer.write(jsyohinlist.get(i));//セーブの処理
	    	}
	    	outBuffer.flush();
	    	outBuffer.close();
	  	}catch (IOException e){
	   		System.out.println(e);//エラー時の処理
			JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
			errFlag = true;
	    }
	}

	//訂正・削除指定した登録番号のデータを登録リストから削除する
	void syohindeldateToFile(){
		try{
	    	File kokdatalist= new File("files/設定","配達時間リスト.csv");
	    	FileReader kokFile= new FileReader (kokdatalist);
	    	BufferedReader kokBuffer= new BufferedReader (kokFile);

			jsyohinlist.clear();//追加配列リストをｸﾘｱする
			int i;
			i=0;
			String deldata = textukeno.getText();
			String rdata;//列
			while( (rdata = kokBuffer.readLine())!=null ){//読み込みと判定を終了まで続ける
                //登録番号が削除対象と同一か判定
            	String[] strs = rdata.split(",");
            	// i counts matching rows; every matching row is left out, not just the first.
            	if (strs[0].equals(deldata)){
					i++;
				}else{
	 			jsyohinlist.add(rdata);
		 		}
			}
	    	kokBuffer.close();
	    	kokFile.close();
	    	// When nothing matched, the method returns before opening the writer, so the file is
	    	// left untouched.
	    	if (i == 0) {    //削除対象の登録番号なし
	    		JOptionPane.showMessageDialog(null, "該当する登録番号がありません！");
	    		textukeno.requestFocusInWindow();
	    		errFlag = true;
	    		return;
	    	}

	    	File datalist= new File("files/設定","配達時間リスト.csv");
	    	FileWriter outFile= new FileWriter(datalist);
	    	BufferedWriter outBuffer= new BufferedWriter(outFile);

	    	// i is reused as the loop index after the match count has been checked.
	    	for (i=0;i<jsyohinlist.size();i++){//リストの数
	 			outBuffer.write(jsyohinlist.get(i)+"\n");//セーブの処理
	    	}
	    	outBuffer.flush();
	    	outBuffer.close();
	  	}catch (IOException e){
	   		System.out.println(e);//エラー時の処理
			JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
			errFlag = true;
	    }
	}

	//GUI表示前の処理として配達時間リスト.csvを読み込み、GUI表示用のリストに順に追加する
	void readkokyomiToFile(){
	  	try{
	    	//カレントフォルダ配下の"files\\設定\\配達時間リスト.csv"
	    	File kokdatalist= new File("files/設定","配達時間リスト.csv");
	    	FileReader kokFile= new FileReader (kokdatalist);
	    	BufferedReader kokBuffer= new BufferedReader (kokFile);
	    	//読み取り
			model.clear();
	    	String rdata;//列
	    	while( (rdata = kokBuffer.readLine())!=null ){//読み込みと判定を終了まで続ける
				//ListModelに追加していく
				StringBuffer sb = new StringBuffer();
				sb.append(rdata);
				model.addElement(new String(sb));
		 	}
			//カーソル移動で最後のデータ位置を表示する
			list.ensureIndexIsVisible(model.getSize()-1);
	    	kokBuffer.close();
	    	kokFile.close();
	  	}catch (IOException e){
	     	System.out.println(e);//エラー時の処理
	    }
	}

	//フォーム入力のクリアメソッド
	void formclr(){
			textukeno.setText("");
			textukesya.setText("");
	}

	//入力時のチェック処理(配達時間)
	void nyuryokutk(){
	    // The time is checked before the number, so only the first empty field is reported; a
	    // value of only spaces passes because only the length is tested.
	    if ( textukesya.getText().length() < 1  ){//ﾃｷｽﾄﾌｨｰﾙﾄﾞの入力判定
            JOptionPane.showMessageDialog(null, "配達時間を入力して下さい！");
            textukesya.requestFocusInWindow();//入力カーソル移動
            errFlag = true;
		}else if ( textukeno.getText().length() < 1 ){//登録番号の入力判定
			JOptionPane.showMessageDialog(null, "登録番号を入力して下さい！");
			textukeno.requestFocusInWindow();
			errFlag = true;
		}else{
			errFlag = false;
		}
	}
	
}
