/*
 * Runs a Swing window for maintaining a product list stored as comma-separated lines in
 * files/設定/商品リスト.csv. Each line holds a registration number, a name, three unit prices and a note.
 * The right-hand list mirrors the file: readkokyomiToFile reloads it after every change, and
 * selecting a row splits it back into the input fields. The register, correct and delete commands
 * first run nyuryokutk, then rewrite the whole file through syohinlisteditToFile,
 * syohindeldateToFile or both. All of these steps report through the shared errFlag, which callers
 * check after each step.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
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

class Syohinform extends JFrame {
    // Fields
JLabel label;
/**
 * Holds one string per CSV line for the list; it starts with a header row that the first
 * successful reload clears away.
 */
DefaultListModel model;
JTextField textukeno,textsyohin,texttanka1,texttanka2,texttanka3,textbikou;
JList list;

/**
 * Lines staged for writing back to the file; each file method clears it before refilling, so it
 * only ever holds the latest rewrite.
 */
ArrayList<String> jsyohinlist = new ArrayList<String>();
/**
 * Starts true, so nothing is saved until nyuryokutk has passed; nyuryokutk sets it false only when
 * every field is valid, and the file methods set it true on any failure.
 */
boolean errFlag = true;
//*******************************************************************
//Form(JFrame)セット                     
Syohinform(){

	// DISPOSE_ON_CLOSE closes only this window and does not exit the JVM.
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	setBounds(60, 50, 850, 500);	//フォームの位置？サイズ設定
	setTitle("商品設定フォーム");
	// The components are built before setVisible, so the first paint already includes them.
	syohinpane();
	setVisible(true);
}
void syohinpane(){ 
	//画面アイテムの設定
	JLabel lbukeno  = new JLabel("　　登録番号");
	textukeno = new JTextField("",4);
	textukeno.setHorizontalAlignment(JTextField.LEFT);
	JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　　");
	JLabel lbsyohin  = new JLabel("　　　商品名");
	textsyohin = new JTextField("",25);
	textsyohin.setHorizontalAlignment(JTextField.LEFT);
	JLabel lbtanka1 = new JLabel("　　　単価１");
	texttanka1 = new JTextField("",6);
	JLabel lbsetu1 = new JLabel("　　＊1個の場合の単価設定");
	texttanka1.setHorizontalAlignment(JTextField.LEFT);
	JLabel lbtanka2 = new JLabel("　　　単価２");
	texttanka2 = new JTextField("",6);
	JLabel lbsetu2 = new JLabel("　　＊2個注文の場合の単価設定");
	texttanka2.setHorizontalAlignment(JTextField.LEFT);
	JLabel lbtanka3 = new JLabel("　　　単価３");
	texttanka3 = new JTextField("",6);
	JLabel lbsetu3 = new JLabel("　　＊3個注文の場合の単価設定");
	texttanka3.setHorizontalAlignment(JTextField.LEFT);
	JLabel lbbikou  = new JLabel("　　　備　考");
	textbikou = new JTextField("",25);
	textbikou.setHorizontalAlignment(JTextField.LEFT);
	//タイトル付きボーダーの設定
	LineBorder inborder1 = new LineBorder(new Color(255, 255, 162), 1);
	TitledBorder borderuke = new TitledBorder(inborder1, "商品情報",TitledBorder.LEFT, TitledBorder.TOP);
	//リストのモデルの定義
	model = new DefaultListModel();
	StringBuffer sb = new StringBuffer();
	sb.append("【データリスト】");
	model.addElement(new String(sb));
	list = new JList(model);
	// Selecting a row copies that row into the fields, so an existing product can be edited or
	// deleted.
	list.addListSelectionListener(new MyListSelectionListener());
	//商品リスト読み込みセット
	readkokyomiToFile();
	//ツールバーボタンの設定
	JButton tbbtnew = new JButton("データ登録");
	tbbtnew.addActionListener(new SyohinActionListener());
	// These command strings must match the ones compared in SyohinActionListener.
	tbbtnew.setActionCommand("New");
	JButton tbbtfclr = new JButton("表示内容CLR");
	tbbtfclr.addActionListener(new SyohinActionListener());
	tbbtfclr.setActionCommand("Clr");
	//メニューの設定
	JMenuBar menubar = new JMenuBar();
	this.setJMenuBar(menubar);
	JMenu editMenu = new JMenu("[修正・削除]");
	menubar.add(editMenu);
	JMenuItem syuseieMenuitem = new JMenuItem("商品リスト訂正(E)");
	syuseieMenuitem.addActionListener(new SyohinActionListener());
	syuseieMenuitem.setActionCommand("Edit");
	// Ctrl+E triggers the correction, and Ctrl+D below triggers the deletion, without opening the
	// menu.
	syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke('E', InputEvent.CTRL_DOWN_MASK));
	editMenu.add(syuseieMenuitem);
	syuseieMenuitem.setMnemonic('E');
	JMenuItem sakujyoMenuitem = new JMenuItem("商品データ削除(D)");
	sakujyoMenuitem.addActionListener(new SyohinActionListener());
	sakujyoMenuitem.setActionCommand("Delete");
	sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke('D', InputEvent.CTRL_DOWN_MASK));
	editMenu.add(sakujyoMenuitem);
	sakujyoMenuitem.setMnemonic('D');
	
	//各セクションに配置
	JPanel paneform = new JPanel();
	JPanel panefmbase01= new JPanel();
	panefmbase01.setPreferredSize(new Dimension(400,380));
	JPanel panefmbase02= new JPanel();
	panefmbase02.setBackground(new Color(185, 220, 255));	//青底背景色
	panefmbase02.setPreferredSize(new Dimension(390,380));
	JPanel panetb = new JPanel();           //ツールバーパネルの外枠
	panetb.setBackground(new Color(215, 215, 215));//グレー
	panetb.setPreferredSize(new Dimension(1010,40));
	JPanel paneuke = new JPanel();          //商品情報パネル
	paneuke.setBackground(new Color(185, 220, 255));	//青底背景色
	paneuke.setPreferredSize(new Dimension(380,370));
	JScrollPane panelist = new JScrollPane();
	panelist.getViewport().setView(list);
	panelist.setPreferredSize(new Dimension(370,370));
    //オブジェクトすべてを左詰め指定一括フローレイアウトセット上下内左右間隔指定
    FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT, 5, 5);
	//Boxレイアウトセット
    panetb.setLayout(new BoxLayout(panetb, BoxLayout.LINE_AXIS));
	//パネルにオブジェクトを追加
	panetb.add(tbbtnew);
	// Inserts a fixed 10-pixel horizontal gap between the two toolbar buttons.
	panetb.add(Box.createRigidArea(new Dimension(10,1)));
	panetb.add(tbbtfclr);
	//各パネルオブジェクト追加
	paneuke.setLayout(layoutlf);
	paneuke.setBorder(borderuke);
	paneuke.add(lbukeno);
	paneuke.add(textukeno);
	paneuke.add(lbtyousei);
	paneuke.add(lbsyohin);
	paneuke.add(textsyohin);
	paneuke.add(lbtanka1);
	paneuke.add(texttanka1);
	paneuke.add(lbsetu1);
	
	paneuke.add(lbtanka2);
	paneuke.add(texttanka2);
	paneuke.add(lbsetu2);
	paneuke.add(lbtanka3);
	paneuke.add(texttanka3);
	paneuke.add(lbsetu3);
	paneuke.add(lbbikou);
	paneuke.add(textbikou);
	panefmbase01.setLayout(layoutlf);
	panefmbase01.add(paneuke);
	panefmbase02.setLayout(layoutlf);
	panefmbase02.add(panelist);
	//メインフォームのパネル設定
	paneform.setLayout(layoutlf);
	paneform.add(panetb);
	paneform.add(panefmbase01);
	paneform.add(panefmbase02);
	//フレームに追加
	getContentPane().add(paneform,0);
}
//商品設定フォームリストからの抜き出し処理
class MyListSelectionListener implements ListSelectionListener {
    public void valueChanged(ListSelectionEvent e) {
    	// The value is null when the selection goes away, for example while model.clear() empties
    	// the list, so nothing is copied then.
    	String listval = (String) list.getSelectedValue();
        if (listval != null) {
           	formclr();
        	// Example: "12,Apple,100,180,250,note, " splits into seven parts and fills all six
        	// fields. A header row with no comma fills only the number field, because of the
        	// length checks below.
        	String[] strs = listval.split(",");
        	textukeno.setText(strs[0]);
        	textsyohin.setText(strs.length > 1 ? strs[1] : "");
        	texttanka1.setText(strs.length > 2 ? strs[2] : "");
        	texttanka2.setText(strs.length > 3 ? strs[3] : "");
        	texttanka3.setText(strs.length > 4 ? strs[4] : "");
        	textbikou.setText(strs.length > 5 ? strs[5] : "");
        	textukeno.requestFocusInWindow();
         }
    }
}	

//*******************************************************************
//商品設定フォームのメニュープロセス
class SyohinActionListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
     	String cmd = e.getActionCommand();
		 // Registration validates the fields, asks for confirmation, appends and saves, then
		 // reloads the list and clears the form. It stops early, keeping the input, whenever
		 // errFlag comes back true.
		 if (cmd.equals("New")) { 
			 nyuryokutk();   							//入力欄チェック//	             	
			 if (!errFlag){
        		int option = JOptionPane.showConfirmDialog( null,"内容を登録しますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
		        if(option == JOptionPane.YES_OPTION) {
		        	syohinlisteditToFile();
		        	if (errFlag) return;	//保存できなかった時は入力内容を残す
		            JOptionPane.showMessageDialog(null,"登録完了しました！");
		        	readkokyomiToFile();
		        	formclr();
		        }
			}
		 } else if (cmd.equals("Edit")) {   //登録修正//
			 nyuryokutk();   			    //入力欄チェック//
			 if (!errFlag){
					 int option = JOptionPane.showConfirmDialog( null,"内容を訂正しますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
					 if(option == JOptionPane.YES_OPTION) {
						 syohindeldateToFile();    //データ更新ファイル操作--旧データ削除
						 if (errFlag) return;      //削除できなかった時は保存しない
			        	 syohinlisteditToFile();   //データ更新ファイル操作--修正データ保存
			        	 if (errFlag) return;
			             JOptionPane.showMessageDialog(null,"訂正完了しました！");
			             readkokyomiToFile();
			             formclr();
			          }
			 }
		 }else if (cmd.equals("Delete")){ 	//#######データ削除処理########//	        	 
			 // Deletion also requires every field to pass validation, even though only the
			 // registration number is used to find the rows.
			 nyuryokutk();   			    //入力欄チェック//
			 if (!errFlag){
     		int option = JOptionPane.showConfirmDialog( null,"登録内容を削除しますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
 			if(option == JOptionPane.YES_OPTION) {
	        	syohindeldateToFile();
	        	if (errFlag) return;
	            JOptionPane.showMessageDialog(null,"削除完了しました！");
	            readkokyomiToFile();
	        	formclr();
	         }
			 }
 		 }else if (cmd.equals("Clr")){    //入力欄クリア処理//
        	 int option = JOptionPane.showConfirmDialog( null,"入力内容をクリアしますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
  			if(option == JOptionPane.YES_OPTION) {
	        	formclr();
        	 	// Besides clearing the fields, this empties the list view until the next reload.
        	 	model.clear();
  			}
		 }			 
     }
}
//商品リストへのデータ追加処理
void syohinlisteditToFile(){
	try{
		File syohindatalist = new File("files/設定","商品リスト.csv");
		FileReader syohinFile = new FileReader(syohindatalist);
		BufferedReader syohinBuffer = new BufferedReader(syohinFile);
		//商品リストデータ配列
		ArrayList<String> slist = new ArrayList<String>();
        // Cleared before the duplicate check can return, so a rejected save leaves nothing staged.
        jsyohinlist.clear();
		// 1行ごとに読み込み
		int i = 0;
		String rdata;
		while ((rdata = syohinBuffer.readLine()) != null) {
				slist.add(rdata);    //商品リストデータ配列所得
				// This is an exact string match on the first column. errFlag arrives here as false
				// from nyuryokutk, so any match flips it and blocks the save.
				if (rdata.split(",")[0].equals(textukeno.getText())) {
					errFlag = true;    //登録番号の重複
				}
    		 i ++;
		}
		syohinBuffer.close();
		syohinFile.close();
		if (errFlag) {
			JOptionPane.showMessageDialog(null,"登録番号が重複しています！");
			textukeno.requestFocusInWindow();
			return;
		}
   		//書き込み用データのセッティング
   		String totukedata = textukeno.getText()+","+textsyohin.getText().replace(",", "，")+","+
   		texttanka1.getText()+","+texttanka2.getText()+","+texttanka3.getText()+","+
   		textbikou.getText().replace(",", "，")+","+" ";
   		slist.add(totukedata);
   		//商品リストの各データの並べ替え
   		i = 0;
   		// The sort compares whole lines as plain strings, so "10,..." sorts before "9,...".
   		Collections.sort(slist);    
   		//商品リスト出力データ書き込み
   		for(i = 0; i < slist.size(); i++){
   			jsyohinlist.add(slist.get(i)+"\n");
   		}
   		//商品リストファイルデータの書き込み
   		File datalist=new File("files/設定","商品リスト.csv");
		// FileWriter truncates the file, so the full sorted list is written back in place of the
		// old content.
		FileWriter outFile = new FileWriter(datalist);
		BufferedWriter outBuffer = new BufferedWriter(outFile);
		for(i = 0; i < jsyohinlist.size(); i++){
			outBuffer.write(jsyohinlist.get(i));
		}
			outBuffer.flush();
			outBuffer.close();
	} catch (IOException e) {
		System.out.println(e);
		JOptionPane.showMessageDialog(null,"ファイルを保存できませんでした！");
		errFlag = true;
	}
	return;
}
//商品リスト更新用データ処理＊旧データ取り出し→不必要データ削除処理
void syohindeldateToFile(){
	try{
		File kokdatalist = new File("files/設定","商品リスト.csv");
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		//更新対象データ抜き出し配列
        jsyohinlist.clear();
		// 1行ごとに読み込み
		int i = 0;
		String rdata;
		String[] strs;
		String deldata = textukeno.getText();
		while ((rdata = kokBuffer.readLine()) != null) {
    	  strs = rdata.split(",");
   		  //削除対象IDの削除データを除いて出力配列に保存
   		  if(strs[0].equals(deldata)){
   			  i++;
   		  }else{
   			  jsyohinlist.add(rdata);    //リストセットデータ配列所得
   		  }
		} 
		kokBuffer.close();
		kokFile.close();	
		// No row was removed, so the file is left untouched and errFlag stops the caller from
		// continuing.
		if (i == 0) {    //削除対象の登録番号なし
			JOptionPane.showMessageDialog(null,"該当する登録番号がありません！");
			textukeno.requestFocusInWindow();
			errFlag = true;
			return;
		}
		//商品リストファイルデータの書き込み
   		File datalist=new File("files/設定","商品リスト.csv");
		FileWriter outFile = new FileWriter(datalist);
		BufferedWriter outBuffer = new BufferedWriter(outFile);
		for(i = 0; i < jsyohinlist.size(); i++){
			// readLine stripped the line endings, so "\n" is added back to each kept row.
			outBuffer.write(jsyohinlist.get(i)+"\n");
		}
		outBuffer.flush();
		outBuffer.close();
    } catch (IOException e) {
      System.out.println(e);
      JOptionPane.showMessageDialog(null,"ファイルを保存できませんでした！");
      errFlag = true;
    }
	return;
}
//商品設定リストの読み込みセット
void readkokyomiToFile(){
	try{
		File kokdatalist = new File("files/設定","商品リスト.csv");
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
				
        // The model is cleared only after the file has opened. If opening fails, the previous
        // entries, or the header row, stay visible.
        model.clear();
		// 1行ごとに読み込み処理
		String rdata;
	    while ((rdata = kokBuffer.readLine()) != null) {
	    	StringBuffer sb = new StringBuffer();
	    	sb.append(rdata);    //配列データ所得
	        model.addElement(new String(sb));  
	  	}
	    // Scrolls the view so the last loaded line is on screen.
	    list.ensureIndexIsVisible(model.getSize()-1);
		kokBuffer.close();
		kokFile.close();	
    } catch (IOException e) {
      System.out.println(e);
    }
	return;
}
//Form クリア処理＊表示データ
void formclr(){
   	textukeno.setText("");
	textsyohin.setText("");
	texttanka1.setText("");
	texttanka2.setText("");
	texttanka3.setText("");
	textbikou.setText("");
}

//Form入力値チェック処理
void nyuryokutk(){
	// The fields are checked in a fixed order: name, the three prices, then the number. Only the
	// first failing field is reported and focused.
	if (textsyohin.getText().length() < 1){
    	JOptionPane.showMessageDialog(null,"商品名を入力して下さい！");
    	textsyohin.requestFocusInWindow();
    	errFlag = true;
    }else if (texttanka1.getText().length() < 2){
    	JOptionPane.showMessageDialog(null,"単価１を入力して下さい！");
    	texttanka1.requestFocusInWindow();
    	errFlag = true;
    }else if (texttanka2.getText().length() < 2){
    	JOptionPane.showMessageDialog(null,"単価2を入力して下さい！");
    	texttanka2.requestFocusInWindow();
    	errFlag = true;
    }else if (texttanka3.getText().length() < 2){
    	JOptionPane.showMessageDialog(null,"単価3を入力して下さい！");
    	texttanka3.requestFocusInWindow();
    	errFlag = true;
    }else if (textukeno.getText().length() < 1){
    	JOptionPane.showMessageDialog(null,"登録番号を入力して下さい！");
    	textukeno.requestFocusInWindow();
    	errFlag = true;
    }else{
    	// This is the only place errFlag becomes false, and every save path depends on it.
    	errFlag = false;
    } 
}
}
