/*
 * Swing form that keeps a CSV file of member types, where each line holds a registration number, a
 * name and a discount rate. readkokyomiToFile loads the file's lines into the JList, and clicking
 * a line splits it back into the three text fields. Toolbar buttons and menu items send action
 * commands to one listener. That listener runs the input check nyuryokutk, asks for confirmation
 * and rewrites the file: register adds a line and re-sorts, delete drops matching lines, and edit
 * runs delete and then register. The shared errFlag carries success or failure between these
 * steps, and after each successful write the list is reloaded from the file.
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
 * The form widgets are fields so that the listeners and file methods can read the three text
 * fields and refill the list model.
 */
class Kaiinform  extends JFrame{
	JLabel label;
	DefaultListModel model;
	JTextField textukeno, textukesya, textukesya2;
	JList list;
	/**
	 * Write buffer shared by both file-writing methods, and each clears it before use. Register
	 * stores lines with a trailing newline, while delete stores them without one and adds it when
	 * writing.
	 */
	ArrayList<String> jsyohinlist = new ArrayList<String>();
	/**
	 * True means the last check or file step failed. It starts true, but register, edit and delete
	 * each run nyuryokutk first, which sets it, so the initial value decides no action.
	 */
	boolean errFlag = true;

	/**
	 * The panel is built before setVisible, so the frame appears with its components and with the
	 * list already loaded.
	 */
	Kaiinform(){
		 setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		 setBounds( 60, 50, 850, 500 );
		 setTitle( "会員種別登録フォーム" );
		 hijikanpane();
		 setVisible( true );
	}

	void hijikanpane(){
		//【入力フォーム】
	  JLabel lbukeno = new JLabel("　　登録番号");
	  textukeno = new JTextField("", 4);
	  textukeno.setHorizontalAlignment(JTextField.LEFT);   //入力された文字の位置を左揃えにする
		JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　　");
	  JLabel lbsyohin = new JLabel("　　会員名称");
	  textukesya = new JTextField("", 10);
	  textukesya.setHorizontalAlignment(JTextField.LEFT);   //入力された文字の位置を左揃えにする
		JLabel lbtyousei2 = new JLabel("　　　　　　　　　");
	  JLabel lbsyohin2 = new JLabel("　　　割引率");
	  textukesya2 = new JTextField("", 4);
	  textukesya.setHorizontalAlignment(JTextField.LEFT);   //入力された文字の位置を左揃えにする
	  JLabel lbsyohin3 = new JLabel("％");

	  //枠線
	  LineBorder inborder1 = new LineBorder(new Color(255,255,162), 1);
		TitledBorder borderuke = new TitledBorder(inborder1, "会員種別情報",  TitledBorder.LEFT, TitledBorder.TOP);

		//データリスト
		//DefaultListModel(JList)：実態は可変長配列
		model = new DefaultListModel();
	  // This heading stays only if the file cannot be opened, because readkokyomiToFile clears the
	  // model after opening the file and fills it with the file's lines.
	  StringBuffer sb = new StringBuffer();
		sb.append("【データリスト】");
		model.addElement(new String(sb));  //リストの見出しを表示
  	//- 引数としてモデルを与えリストを構築
    list = new JList(model);
    //- スペース不足時にスクロールできるようにJScrollPaneに登録する
	  //- JList.addListSelectionListener:クリックした時に発生するリスナー登録
		list.addListSelectionListener(new MyListSelectionListener());
		//会員種別リストのデータをJListに登録
	  readkokyomiToFile();
		//ボタンはListener登録・・・共通のListenerクラス
		JButton tbbtnew = new JButton("データ登録");
		// Each button and menu item gets its own listener instance, but all of them dispatch on
		// the action command string set on the next line.
		tbbtnew.addActionListener(new ukesyaActionListener());  //ListenerにCommandを登録
		tbbtnew.setActionCommand("New");

		JButton tbbtfclr = new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new ukesyaActionListener());  //ListenerにCommandを登録
		tbbtfclr.setActionCommand("Clr");

	  //メニュー：JMenubarをJFrameに登録（メインClass側）
	  JMenuBar menubar = new JMenuBar();
	  setJMenuBar(menubar);
	  JMenu editMenu = new JMenu("[修正・削除]");
	  menubar.add(editMenu);
	  //データ編集Menuの実装
	  JMenuItem syuseieMenuitem = new JMenuItem("データ訂正(E)");
	  syuseieMenuitem.addActionListener(new ukesyaActionListener());  //ListenerにCommandを登録
	  syuseieMenuitem.setActionCommand("Edit");
	  // Ctrl+E triggers the edit command from the keyboard, and Ctrl+D does the same for delete
	  // below.
	  syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
	  editMenu.add(syuseieMenuitem);
	  syuseieMenuitem.setMnemonic(KeyEvent.VK_E);   //下線及びショートカットキーが設定
	  //データ編集Menuの実装
	  JMenuItem sakujyoMenuitem = new JMenuItem("データ削除(D)");
	  sakujyoMenuitem.addActionListener(new ukesyaActionListener());  //ListenerにCommandを登録
	  sakujyoMenuitem.setActionCommand("Delete");
	  sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
	  editMenu.add(sakujyoMenuitem);
	  sakujyoMenuitem.setMnemonic(KeyEvent.VK_D);   //下線及びショートカットキーが設定

		//JPANEL:フォーム本体、情報入力部、初期化を記述
		JPanel paneform = new JPanel();
		JPanel panefmbase01 = new JPanel();
		panefmbase01.setPreferredSize(new Dimension(400, 380));   //入力画面全体の領域設定
		JPanel panefmbase02 = new JPanel();
		panefmbase02.setBackground(new Color(185, 220, 255));
		panefmbase02.setPreferredSize(new Dimension(390, 380));  //情報表示部分の領域設定
		JPanel panetb = new JPanel();
		panetb.setBackground(new Color(215, 215, 215));
		panetb.setPreferredSize(new Dimension(1010, 40)); //ツールバーの領域設定
		JPanel paneuke = new JPanel();
		paneuke.setBackground(new Color(185, 220, 255));
		paneuke.setPreferredSize(new Dimension(380, 370));
		JScrollPane panelist = new JScrollPane(); //JListをスクロールで表示する場合は必須
		// The list is shown through the scroll pane's viewport, so a long file scrolls inside the
		// fixed 370 by 370 area.
		panelist.getViewport().setView(list);
		panelist.setPreferredSize(new Dimension(370, 370));
	  FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT, 5, 5);
	  panetb.setLayout(new BoxLayout(panetb, BoxLayout.LINE_AXIS));   //ツールバーの表示形式
		panetb.add(tbbtnew);
		panetb.add(Box.createRigidArea(new Dimension( 10, 1 )));	//スペース
		panetb.add(tbbtfclr);
		paneuke.setLayout(layoutlf);    //表示形式の設定
		paneuke.setBorder(borderuke);   //情報表示パネルの枠線設定
		paneuke.add(lbukeno);
		paneuke.add(textukeno);
		paneuke.add(lbtyousei);
		paneuke.add(lbsyohin);
		paneuke.add(textukesya);
		paneuke.add(lbtyousei2);
		paneuke.add(lbsyohin2);
		paneuke.add(textukesya2);
		paneuke.add(lbsyohin3);
		panefmbase01.setLayout(layoutlf);    //表示形式の設定
		panefmbase01.add(paneuke);
		panefmbase02.setLayout(layoutlf);    //表示形式の設定
		panefmbase02.add(panelist);
		// The same FlowLayout object is set on several panels, which gives them all left alignment
		// with 5 pixel gaps.
		paneform.setLayout(layoutlf);
		paneform.add(panetb);     //ツールバー
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);
		//画面を構成する全体パネルをフレームに登録
	  getContentPane().add( paneform, 0 );
	}  //hijikanpane()

  //リスト内のクリックされたイベント処理
	class MyListSelectionListener implements ListSelectionListener{
		public void valueChanged(ListSelectionEvent e){
    // getSelectedValue can return null when nothing is selected, which is why the result is
    // checked before splitting.
    String listval = (String)list.getSelectedValue();
		if(listval != null){
		  formclr();    //formのクリア
   		// データをカンマ( , )で分離
  		String[] strs = listval.split(",");
  		// Splitting the line "3,Gold,10" gives ["3","Gold","10"]. Shorter lines leave the missing
  		// fields empty, and an empty line gives one empty field, so strs[0] always exists.
  		textukeno.setText(strs[0]);
  		textukesya.setText(strs.length > 1 ? strs[1] : "");
  		textukesya2.setText(strs.length > 2 ? strs[2] : "");
  		//画面にファーカス
 			textukeno.requestFocusInWindow();
  	}
  	}
	}

  //Listener共通化CommandによるAction判定
	//注意：内部クラスなので、呼び名に注意（ukesyaActionListener.class）
	class ukesyaActionListener  implements ActionListener{
		 public void actionPerformed(ActionEvent e) {
			 String cmd = e.getActionCommand();        // コマンドを取得
		   // New, Edit and Delete are each gated by nyuryokutk, while Clr skips the check.
		   if (cmd.equals("New")) {
				 nyuryokutk();   //入力チェック
				 if(errFlag == false){   //エラーフラグ判断追加（登録条件：errFlag == false）
				 int option = JOptionPane.showConfirmDialog(null, "内容を登録しますか？",
				 "確認ダイアログ", JOptionPane.YES_NO_OPTION);
		 	 		if (option == JOptionPane.YES_OPTION) {
						ukesyalisteditToFile();  //登録・修正処理・・・新規
						// ukesyalisteditToFile sets errFlag on a duplicate number or an I/O error.
						// Returning here keeps the typed values so the user can correct them.
						if(errFlag) return;   //保存できなかった時は入力内容を残す
						JOptionPane.showMessageDialog(null, "登録完了しました！");
	 					readkokyomiToFile();
        		formclr();
					}
				}
			} else if(cmd.equals("Edit")){   //コマンドをEditでアクション
				nyuryokutk();   //入力チェック
				if(errFlag == false){   //エラーフラグ判断追加
				 int option = JOptionPane.showConfirmDialog(null, "内容を訂正しますか？",
				 "確認ダイアログ", JOptionPane.YES_NO_OPTION);
        	if (option == JOptionPane.YES_OPTION) {
				  	// Edit first removes the record with the typed number, so the register step
				  	// that follows no longer sees that number as a duplicate and writes the new
				  	// values in its place. If no record matches, delete sets errFlag and nothing
				  	// is added.
				  	syohindeldateToFile();  //登録・修正処理・・・編集（対象データを先に削除）
						if(errFlag) return;   //削除できなかった時は追加しない
						ukesyalisteditToFile();  //登録・修正処理・・・編集（後追加）
						if(errFlag) return;
						JOptionPane.showMessageDialog(null, "訂正完了しました！");
				   	readkokyomiToFile();
        		formclr();
					}
				}
			} else if(cmd.equals("Delete")){   //コマンドをDeleteでアクション
				nyuryokutk();       //入力チェック
				if(errFlag == false){   //エラーフラグ判断追加
				int option = JOptionPane.showConfirmDialog(null, "登録内容を削除しますか？",
				"確認ダイアログ", JOptionPane.YES_NO_OPTION);
               	if (option == JOptionPane.YES_OPTION) {
				// Delete runs the same check as register, so all three fields must be filled even
				// though only the registration number selects the lines to remove.
				syohindeldateToFile();  //登録・修正処理・・・削除
				if(errFlag) return;
		  			JOptionPane.showMessageDialog(null, "削除完了しました！");
			    readkokyomiToFile();
        			formclr();
		  	}
				}
			} else if(cmd.equals("Clr")){   //コマンドをClrでアクション
				int option = JOptionPane.showConfirmDialog(null, "入力内容をクリアしますか？",
				"確認ダイアログ", JOptionPane.YES_NO_OPTION);
               	if (option == JOptionPane.YES_OPTION) {
        		formclr();  //formのクリア
						// This empties only the displayed list and leaves the file untouched. The
						// list is filled again after the next successful write.
						model.clear();     //データリストをクリアする
		  	}
			}
     }  //actionPerformed(ActionEvent e)
	}

	//会員種別リスト登録処理
  void ukesyalisteditToFile(){
      try{
				// The relative path resolves against the working directory, so files/設定 must exist
				// under the folder the program starts from.
				File syohindatalist = new File("files/設定", "会員種別リスト.csv");
	  		FileReader syohinFile  = new  FileReader(syohindatalist);
				BufferedReader syohinBuffer = new BufferedReader(syohinFile);
				ArrayList<String> slist = new ArrayList<String>();  //リスト追加は可変長リストで
				this.jsyohinlist.clear();    //全件表示のリストArryを初期化
				String rdata;    //Fileからの１レコード読み込み保存
				int i =0;
	  		while ((rdata = syohinBuffer.readLine()) !=null){
		      slist.add(rdata);   //ファイルの登録順を配列に格納
					// Only the first comma-separated field is compared, as exact text. errFlag is
					// false on entry because the caller passed nyuryokutk, so it becomes true only
					// when some line matches. For Edit, the old line has already been removed.
					if(rdata.split(",")[0].equals(textukeno.getText())){
						errFlag = true;   //登録番号の重複
					}
					i++;
	  		}
				syohinBuffer.close();  //BufferedReaderの解放
				syohinFile.close();    //FileReaderの解放
				if(errFlag){
					JOptionPane.showMessageDialog(null, "登録番号が重複しています！");
					textukeno.requestFocusInWindow();
					return;
				}
				// Commas in the name are replaced with full-width commas, so the new line still
				// splits into exactly three fields. The number and rate are written as typed.
				String totukedata = textukeno.getText() + "," + textukesya.getText().replace(",", "，") + "," + textukesya2.getText();
				slist.add(totukedata);
				i=0;
				// Whole lines are sorted in plain string order, so "10,..." comes before "9,..."
				// because '1' is less than '9'.
				Collections.sort(slist);   //コレクション昇順ソート(これは引数がcllectonであればソートされる)
				for(i=0; i<slist.size(); i++){    //改行付きの書き込み用リストを作成
					jsyohinlist.add(slist.get(i) + "\n");
				}
				//ソート後のFile登録
				File datalist = new File("files/設定", "会員種別リスト.csv");
				// FileWriter without append truncates the file, and the whole sorted list is then
				// written back.
				FileWriter outFile = new FileWriter(datalist);
				BufferedWriter outBuffer = new BufferedWriter(outFile);
				for(i=0; i<jsyohinlist.size(); i++){
						outBuffer.write(jsyohinlist.get(i));
				}
				//BufferedWriterをflushする又はcloseする必要がある
				outBuffer.flush();
				outBuffer.close();
     	} catch (IOException e) {
				System.out.println(e);
				JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
				errFlag = true;
     	}  
 	}

  //会員種別リスト削除処理
 	void syohindeldateToFile(){
		 try{
 		  File kokdatalist = new File("files/設定", "会員種別リスト.csv");
  		FileReader kokFile  = new  FileReader(kokdatalist);
  		BufferedReader kokBuffer = new BufferedReader(kokFile);
  		this.jsyohinlist.clear();    //全件表示のリストArryを初期化
			int i = 0;
			// Every line whose first field equals this number is dropped, so numbers that appear
			// more than once in the file are all removed together, and i counts them.
			String deldata = textukeno.getText();   //登録番号
   		String rdata;
     	while ((rdata = kokBuffer.readLine()) !=null){
				// データをカンマ( , )で分離
				String[] strs = rdata.split(",");
				if(strs[0].equals(deldata)){
				i++;    //削除したレコード数
		 		} else {
		    jsyohinlist.add(rdata);    //残すレコードを格納
				}
     	}
    	kokBuffer.close();  //BufferedReaderの解放
    	kokFile.close();    //FileReaderの解放
    	// With no match, the file is not rewritten and errFlag tells the caller to stop.
    	if(i == 0){    //削除対象の登録番号なし
    		JOptionPane.showMessageDialog(null, "該当する登録番号がありません！");
    		textukeno.requestFocusInWindow();
    		errFlag = true;
    		return;
    	}
			File datalist = new File("files/設定", "会員種別リスト.csv");
  		FileWriter outFile = new FileWriter(datalist);
  		BufferedWriter outBuffer = new BufferedWriter(outFile);
  		for(i=0; i<jsyohinlist.size(); i++){
	 		outBuffer.write(jsyohinlist.get(i) + "\n");
   		}
	 		outBuffer.flush();
 			outBuffer.close();
     } catch (IOException e) {
				System.out.println(e);
				JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
				errFlag = true;
     }  
  }

  //JLISTに会員種別リストのデータ表示
  void readkokyomiToFile(){
    try{
			File kokdatalist = new File("files/設定", "会員種別リスト.csv");
  		FileReader kokFile  = new  FileReader(kokdatalist);
  		BufferedReader kokBuffer = new BufferedReader(kokFile);
  		// The model is cleared only after the file has opened, so a missing file leaves the old
  		// list on screen and only prints the exception.
  		model.clear();     //データリストをクリアする
   		String rdata;      //Fileからの１レコード読み込み保存
   		while ((rdata = kokBuffer.readLine()) !=null){
  		  StringBuffer sb = new StringBuffer();
  			sb.append(rdata);
 		  	model.addElement(new String(sb));  //リストの追加
     	}
     	//最終行に自動スクロール
     	list.ensureIndexIsVisible(model.getSize() - 1);
    	kokBuffer.close();
    	kokFile.close();
    } catch (IOException e) {
				System.out.println(e);
	  }
  }
 
	//フォームのクリア
	void formclr(){
		textukeno.setText("");
		textukesya.setText("");
		textukesya2.setText("");
	}

	//入力チェック処理
	void nyuryokutk(){
		// The checks run in the order name, rate, number. The first empty field gets the message
		// and the focus, and errFlag is cleared only when all three fields hold some text.
		if(textukesya.getText().length()<1){     //会員名称未入力
    JOptionPane.showMessageDialog(null, "会員の名称を入力して下さい！");
				textukesya.requestFocusInWindow();
				errFlag = true;
		}else if(textukesya2.getText().length()<1){     //割引率未入力
    JOptionPane.showMessageDialog(null, "割引率を入力して下さい！");
				textukesya2.requestFocusInWindow();
				errFlag = true;
		}else if(textukeno.getText().length()<1){     //登録番号未入力
    JOptionPane.showMessageDialog(null, "登録番号を入力して下さい！");
				textukeno.requestFocusInWindow();
				errFlag = true;
		}else{
				errFlag = false;
		}
	}

}  //class Kaiinform
