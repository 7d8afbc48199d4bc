/*
 * Keeps a list of reception types in the CSV file files/設定/受付種別リスト.csv, where each line holds a
 * registration number and a type separated by a comma. The frame loads the file into a list, and
 * picking a line copies its two fields into the text boxes. The add, correct and delete commands
 * each rewrite the whole file and then reload the list. Each of these three commands first runs
 * the input check, which sets the shared errFlag, and each file step raises that flag to stop the
 * steps after it.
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

class Ukesyuform extends JFrame {

	JLabel label;
	
	// 登録内容表示用ＬＩＳＴ領域
	DefaultListModel model;
	
	JTextField textukeno;
	JTextField textukesya;
	
	JList list;
	
	//受付種別リストＣＳＶファイル用配列
	ArrayList<String> jsyohinlist = new ArrayList<String>();
	
	// エラーフラグスイッチ用
	boolean errFlag = true;


	/**
	 * Builds the panels, which also loads the file into the list, before the window is shown.
	 */
	Ukesyuform(){
		// 画面サイズ・タイトル・メニューバー指定のウインドウ画面生成
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(60, 50, 850, 500);
		setTitle("受付種別設定フォーム");
		
		// パネル生成
		ukesyupane();

		setVisible(true);
	}

	// 受付種別設定画面のパネル生成
	void ukesyupane(){
		
		// ラベル「登録番号」
		JLabel lbukeno = new JLabel("　　登録番号");
		
		// テキストボックス
		textukeno = new JTextField("",4);
		textukeno.setHorizontalAlignment(JTextField.LEFT);
		
		// ラベル「調整用」
		JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　　");
		
		// ラベル「受付種別」
		JLabel lbsyohin = new JLabel("　　受付種別");
		
		// テキストボックス
		textukesya = new JTextField("",10);
		textukesya.setHorizontalAlignment(JTextField.LEFT);
		
		// ＴＩＴＬＥＢＯＲＤＥＲ
		LineBorder inborder1 = new LineBorder(new Color(0xff,0xff,0xa2), 1);
		TitledBorder borderuke = new TitledBorder(inborder1, "受付種別情報", TitledBorder.LEFT, TitledBorder.TOP);

		// 登録内容を「ＬＩＳＴ」に表示させる
		model = new DefaultListModel();
		StringBuffer sb = new StringBuffer();
		sb.append("【データリスト】");
		// Placeholder heading. The file read that follows clears the model and replaces it, so the
		// heading stays only when the file cannot be opened.
		model.addElement(new String(sb));
		list = new JList(model);
		list.addListSelectionListener(new MyListSelectionListener());

		
		// ＣＳＶファイルの読取
		readkokyomiToFile();
		
		
		// ＴＯＯＬＢＡＲ「データ登録」「表示内容ＣＬＲ」
		JButton tbbtnew = new JButton("データ登録");
		tbbtnew.addActionListener(new ukesyaActionListener());
		tbbtnew.setActionCommand("New");
		
		JButton tbbtfclr = new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new ukesyaActionListener());
		tbbtfclr.setActionCommand("Clr");
		
		// ＪＭｅｎｕ生成 [修正・削除]
		JMenuBar menubar = new JMenuBar();
		setJMenuBar(menubar);
		
		JMenu editMenu = new JMenu("[修正・削除]");
		menubar.add(editMenu);
		
		JMenuItem syuseieMenuitem = new JMenuItem("データ訂正(E)");
		syuseieMenuitem.addActionListener(new ukesyaActionListener());
		syuseieMenuitem.setActionCommand("Edit");
		// Ctrl+E and Ctrl+D fire the same commands as clicking the menu items.
		syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
		editMenu.add(syuseieMenuitem);
		syuseieMenuitem.setMnemonic(KeyEvent.VK_E);

		JMenuItem sakujyoMenuitem = new JMenuItem("データ削除(D)");
		sakujyoMenuitem.addActionListener(new ukesyaActionListener());
		sakujyoMenuitem.setActionCommand("Delete");
		sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
		editMenu.add(sakujyoMenuitem);
		sakujyoMenuitem.setMnemonic(KeyEvent.VK_D);

		
		// 各種貼付用ＰＡＮＥＬ
		JPanel paneform = new JPanel();
			JPanel panefmbase01 = new JPanel();
			panefmbase01.setPreferredSize(new Dimension(400, 380));
			JPanel panefmbase02 = new JPanel();
			panefmbase02.setBackground(new Color(0xb9,0xdc,0xff));
			panefmbase02.setPreferredSize(new Dimension(390, 380));
				JPanel panetb = new JPanel();
				panetb.setBackground(new Color(0xd7,0xd7,0xd7));
				// The toolbar's preferred width of 1010 is wider than the 850 frame, so in the
				// left-aligned flow the base panels after it wrap to the next row.
				panetb.setPreferredSize(new Dimension(1010, 40));
				JPanel paneuke = new JPanel();
				paneuke.setBackground(new Color(0xb9,0xdc,0xff));
				paneuke.setPreferredSize(new Dimension(380, 370));
				JScrollPane panelist = new JScrollPane();
				panelist.getViewport().setView(list);
				panelist.setPreferredSize(new Dimension(370, 370));

		// レイアウトマネージャ生成
		FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT, 5, 5);
		
		// 配置
		panetb.setLayout(new BoxLayout(panetb, BoxLayout.LINE_AXIS));
		panetb.add(tbbtnew);
		panetb.add(Box.createRigidArea(new Dimension(10, 1)));
		panetb.add(tbbtfclr);
		paneuke.setLayout(layoutlf);
		paneuke.setBorder(borderuke);
		paneuke.add(lbukeno);
		paneuke.add(textukeno);
		paneuke.add(lbtyousei);	
		paneuke.add(lbsyohin);	
		paneuke.add(textukesya);
		
		
		panefmbase01.setLayout(layoutlf);
		panefmbase01.add(paneuke);
		panefmbase02.setLayout(layoutlf);
		panefmbase02.add(panelist);
		
		paneform.setLayout(layoutlf);
		paneform.add(panetb);
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);
		getContentPane().add(paneform,0);

	}


	//「ＬＩＳＴ」表示のデータをクリックしたときの処理
	class MyListSelectionListener implements ListSelectionListener{
	   public void valueChanged(ListSelectionEvent e) {
	      // getSelectedValue returns null when nothing is selected, as after the model is cleared.
	      // The null check leaves the text boxes alone in that case.
	      String listval = (String)list.getSelectedValue();
	      if (listval != null){
	         // Clearing first stops an old type from staying behind when a line has no comma. For
	         // example, "07" splits into one field, so only the number is set.
	         formclr();
	         //登録番号・受付種別をテキストボックスにセット
	         String[] strs = listval.split(",");
			  textukeno.setText(strs[0]);
			  if (strs.length > 1){
				  textukesya.setText(strs[1]);
			  }
			  textukeno.requestFocusInWindow();
	      }
	   }
	}
	
	
	// ＴＯＯＬＢＡＲボタン・ＭＥＮＵのアクションリスナ
	class ukesyaActionListener implements ActionListener{
		public void actionPerformed(ActionEvent e){
			// アクションコマンドの取得
			String cmd = e.getActionCommand();
		
			// 「データ登録」の場合.
			if(cmd.equals("New")){
				// Must run before the add. It resets errFlag to false on valid input, and the add
				// method relies on that to detect a duplicate by itself.
				nyuryokutk();
				if (!errFlag){
					int option = JOptionPane.showConfirmDialog(null, "内容を登録しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if(option == JOptionPane.YES_OPTION){
						// ＣＳＶファイルへの追記
						ukesyalisteditToFile();
						if (errFlag) return; // 保存できなかった時は入力内容を残す
						JOptionPane.showMessageDialog(null, "登録完了しました！");
						// ＣＳＶファイルの読取
						readkokyomiToFile();
						// 画面クリア(エラーのない場合のみ)
						formclr();
					}
				}

			// 「データ修正」の場合
			}else if(cmd.equals("Edit")){
				nyuryokutk();
				if (!errFlag){
					int option = JOptionPane.showConfirmDialog(null, "内容を訂正しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if(option == JOptionPane.YES_OPTION){
						// ＣＳＶファイルのデータ修正（データ削除）
						syohindeldateToFile();
						if (errFlag) return; // 削除できなかった時は追記しない
						
						// ＣＳＶファイルへの追記（データ登録）
						ukesyalisteditToFile();
						if (errFlag) return;
						JOptionPane.showMessageDialog(null, "訂正完了しました！");
						
						// ＣＳＶファイルの読取
						readkokyomiToFile();

						// 画面クリア(エラーのない場合のみ)
						formclr();
				    }
				}

			// 「データ削除」の場合
			}else if(cmd.equals("Delete")){
				nyuryokutk();
				if (!errFlag){
					int option = JOptionPane.showConfirmDialog(null, "登録内容を削除しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if(option == JOptionPane.YES_OPTION){
						// ＣＳＶファイルのデータ修正（データ削除）
						syohindeldateToFile();
						if (errFlag) return;
						JOptionPane.showMessageDialog(null, "削除完了しました！");
					
						// ＣＳＶファイルの読取
						readkokyomiToFile();
						
						// 画面クリア(エラーのない場合のみ)
						formclr();
					}
				}

			// 「表示内容ＣＬＲ」の場合
			}else if(cmd.equals("Clr")){
				int option = JOptionPane.showConfirmDialog(null, "入力内容をクリアしますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
				if(option == JOptionPane.YES_OPTION){
					// 画面クリア
					formclr();
					// Only the list on screen is emptied. The file is untouched, and the list
					// fills again after the next successful save.
					model.clear();
				}
			}
		}
	}	
	

	//受付種別処理ＣＳＶファイルへの出力
	void ukesyalisteditToFile(){
		try{
			//受付種別ＣＳＶファイル
			File syohindatalist = new File("files/設定", "受付種別リスト.csv");
			// A missing file throws here and is reported as a save failure.
			FileReader syohinFile = new FileReader(syohindatalist);
			BufferedReader syohinBuffer = new BufferedReader(syohinFile);

			ArrayList<String> slist = new ArrayList<String>();

			// 一旦配列を初期化
			jsyohinlist.clear();
			// データ読込
			int i=0;
			String rdata;
			while ((rdata = syohinBuffer.readLine()) != null) {
				slist.add(rdata);
				// The first comma field is compared with the number box as plain text, so "5" and
				// "05" count as different numbers.
				if (rdata.split(",")[0].equals(textukeno.getText())) {
					errFlag = true; // 登録番号の重複
				}
				i++;
			}
			syohinBuffer.close();
			syohinFile.close();
			// After a passed input check errFlag is false on entry, so here it is true only when a
			// duplicate was found.
			if (errFlag) {
				JOptionPane.showMessageDialog(null, "登録番号が重複しています！");
				textukeno.requestFocusInWindow();
				return;
			}


			String totukedata;
			// Commas in the type become full-width commas, so the line always splits back into
			// exactly two fields. For example, "a,b" is saved as "a，b".
			totukedata = textukeno.getText() + "," + textukesya.getText().replace(",", "，");

			//受付種別ＣＳＶファイルに追加する
			slist.add(totukedata);

			//受付種別ＣＳＶファイル配列のソート
			i=0;
			// Sorting is by string, so a line starting "10," comes before one starting "9,".
			Collections.sort(slist);

			//受付種別ＣＳＶファイル配列の読込
			for (i=0; i<slist.size(); i++) {
				jsyohinlist.add(slist.get(i)+ "\n");
			}

			//受付種別ＣＳＶファイルにセット
			File datalist = new File("files/設定", "受付種別リスト.csv");
			// The file is overwritten with the full sorted list, not appended to.
			FileWriter outFile = new FileWriter(datalist);
			BufferedWriter outBuffer = new BufferedWriter(outFile);

			for (i=0; i<jsyohinlist.size(); i++) {
				outBuffer.write(jsyohinlist.get(i));
			}
			outBuffer.flush();
			outBuffer.close();
		}catch (IOException e){
			System.out.println(e);
			JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
			errFlag = true;
		}

	}

	//受付種別ＣＳＶ修正データの削除
	 void syohindeldateToFile(){
		try{
			//受付種別ＣＳＶデータ
			File kokdatalist = new File("files/設定", "受付種別リスト.csv");
			FileReader kokFile = new FileReader(kokdatalist);
			BufferedReader kokBuffer = new BufferedReader(kokFile);
			
			// 一旦配列を初期化
			jsyohinlist.clear();
			
			// データ読込
			int i=0;
			String rdata;

			String deldata = textukeno.getText();

			while ((rdata = kokBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");
				// Every line with this number is dropped and counted in i, so i stays 0 only when
				// no line matches.
				if(strs[0].equals(deldata)){
					i++;
				}else{
					jsyohinlist.add(rdata);
				}
			}
			kokBuffer.close();
			kokFile.close();
			if (i == 0) {    //削除対象の登録番号なし
				JOptionPane.showMessageDialog(null, "該当する登録番号がありません！");
				textukeno.requestFocusInWindow();
				errFlag = true;
				return;
			}
			
			//受付種別ＣＳＶファイルにセット
			File datalist = new File("files/設定", "受付種別リスト.csv");
			FileWriter outFile = new FileWriter(datalist);
			BufferedWriter outBuffer = new BufferedWriter(outFile);
			
			for (i=0; i<jsyohinlist.size(); i++) {
				// The newline is added here because readLine stripped it when the lines were read.
				outBuffer.write(jsyohinlist.get(i)+ "\n");
			}
			outBuffer.flush();
			outBuffer.close();
			
		}catch (IOException e){
			System.out.println(e);
			JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
			errFlag = true;
		}
	}

    //受付種別ＣＳＶファイルの読込
	void readkokyomiToFile(){
		try{
			//受付種別ＣＳＶデータ
			File kokdatalist = new File("files/設定", "受付種別リスト.csv");
			FileReader kokFile = new FileReader(kokdatalist);
			BufferedReader kokBuffer = new BufferedReader(kokFile);

			
			// filelistの登録内容にあわせ表示
			// 一旦クリアしてから
			model.clear();
			String rdata;
			while ((rdata = kokBuffer.readLine()) != null) {
				StringBuffer sb = new StringBuffer();
				sb.append(rdata);
				model.addElement(new String(sb));
			}
			// Scrolls so the last line of the file is visible.
			list.ensureIndexIsVisible(model.getSize() -1);
			kokBuffer.close();
			kokFile.close();
		}catch (IOException e){
			System.out.println(e);
		}
	}

	//画面クリア処理
	void formclr(){
		textukeno.setText("");
		textukesya.setText("");
	}


	//入力チェック
	void nyuryokutk(){
		// Only emptiness is checked, with the type tested before the number. A box holding only
		// spaces passes, and focus moves to the first empty box.
		if(textukesya.getText().length()<1){
			JOptionPane.showMessageDialog(null, "受付種別を入力して下さい！");
			textukesya.requestFocusInWindow();
			errFlag = true;
		}else if(textukeno.getText().length()<1){
			JOptionPane.showMessageDialog(null, "登録番号を入力して下さい！");
			textukeno.requestFocusInWindow();
			errFlag = true;
		}else{
			errFlag = false;
		}
	}

}
