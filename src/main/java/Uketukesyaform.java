/*
 * Keeps a CSV list of registration numbers and receptionist names in files/設定/受付者リスト.csv, one
 * "number,name" line each, and edits it through a Swing window with two text fields and a list
 * that mirrors the file. Clicking a list line copies its fields into the inputs. The button and
 * the menu items send command strings to one listener, which validates the inputs, asks for
 * confirmation, rewrites the file, then reloads the list and clears the fields. Each file change
 * reads the whole file, alters it in memory and writes it all back. The shared errFlag carries
 * success or failure from each step to the next.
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
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** 受付者設定フォーム
 * 受付者登録/受付者情報訂正/受付者情報削除
 * 更新内容はCSVファイルに書き込み
 */
class Uketukesyaform extends JFrame{
	JLabel label;
	/**
	 * Holds one String per raw CSV line as read from the file; the selection listener casts
	 * elements back to String and splits them.
	 */
	DefaultListModel model;
	JTextField textukeno,textukesya;
	JList list;
	/**
	 * Shared buffer for both file-writing methods, cleared at the start of each; the add method
	 * stores lines with a trailing newline, while the delete method stores them bare and adds the
	 * newline when writing.
	 */
	ArrayList<String> jsyohinlist=new ArrayList<String>();
	
	/**
	 * Starts true and only nyuryokutk sets it false; the file methods set it true on a duplicate
	 * number, an unknown number or an I/O error, and the listener stops at the first step that
	 * leaves it true.
	 */
	boolean errFlag=true;

	Uketukesyaform(){
		super();		// 親クラス呼び出し
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setBounds(60,50,850,500);	// 出現位置（左，上，幅，高さ）
		setTitle("受付者設定フォーム");

//		リスト画面枠呼び出し
		tantoupane();

		// Shown last so the window appears with its list already loaded.
		setVisible(true);
	}


//	受付者登録・受付者リスト画面枠
	void tantoupane(){
		JLabel lbukeno=new JLabel("　　登録番号");
		textukeno=new JTextField("",4);
		textukeno.setHorizontalAlignment(JTextField.LEFT);	// 左寄せ表示
		JLabel lbtyousei=new JLabel("　　　　　　　　　　　　　　　　");
		JLabel lbsyohin=new JLabel("　　受付者名");
		textukesya=new JTextField("",10);
		textukesya.setHorizontalAlignment(JTextField.LEFT);	// 左寄せ表示
		LineBorder inborder1=new LineBorder(new Color(255,255,162),1);
		TitledBorder borderuke=new TitledBorder(inborder1,"受付者情報",TitledBorder.LEFT,TitledBorder.TOP);

		model=new DefaultListModel();
		StringBuffer sb=new StringBuffer();
		sb.append("【データリスト】");
		model.addElement(new String(sb));
		list = new JList(model);
		list.addListSelectionListener(new MyListSelectionListener());

		// Loading clears the model first, so the header line survives only when the file cannot be
		// opened, because opening fails before the clear runs.
		readkokyomiToFile();

		JButton tbbtnew=new JButton("データ登録");
		tbbtnew.addActionListener(new ukesyaActionListener());	// 登録ボタンにリスナ(受付イベント）登録
		// The action command, not the button text, picks the branch in ukesyaActionListener.
		tbbtnew.setActionCommand("New");

		JButton tbbtfclr=new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new ukesyaActionListener());	// クリアボタンにリスナ(受付イベント）登録
		tbbtfclr.setActionCommand("Clr");

//	メニューバー生成
		JMenuBar menubar=new JMenuBar();	// メニューバー生成
		setJMenuBar(menubar);	// 作成したメニューバーを、このウィンドウのメニューバーに設定する

		JMenu editMenu=new JMenu("[修正・削除]");	// メニューを生成
		menubar.add(editMenu);

		JMenuItem syuseieMenuitem=new JMenuItem("データ訂正(E)");	// メニューアイテムを生成
		syuseieMenuitem.addActionListener(new ukesyaActionListener());		// イベント処理登録
		syuseieMenuitem.setActionCommand("Edit");	//	イベントのアクションコマンドを設定
		syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,InputEvent.CTRL_DOWN_MASK));	// アクセラレータを設定
		editMenu.add(syuseieMenuitem);	//	メニューアイテムをメニューに追加
		syuseieMenuitem.setMnemonic(KeyEvent.VK_E);	//	ニーモニックをアルファベットで設定

		JMenuItem sakujyoMenuitem=new JMenuItem("データ削除(D)");
		sakujyoMenuitem.addActionListener(new ukesyaActionListener());		//	イベント処理登録
		sakujyoMenuitem.setActionCommand("Delete");
		sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D,InputEvent.CTRL_DOWN_MASK));
		editMenu.add(sakujyoMenuitem);
		sakujyoMenuitem.setMnemonic(KeyEvent.VK_D);

//	パネル生成配置
		JPanel paneform=new JPanel();

		JPanel panefmbase01=new JPanel();
		panefmbase01.setPreferredSize(new Dimension(400,380));	// コンポーネントの適正サイズを設定

		JPanel panefmbase02=new JPanel();
		panefmbase02.setBackground(new Color(185,220,255));
		panefmbase02.setPreferredSize(new Dimension(390,380));	// コンポーネントの適正サイズを設定

		JPanel panetb=new JPanel();
		panetb.setBackground(new Color(215,215,215));
		panetb.setPreferredSize(new Dimension(1010,40));	// コンポーネントの適正サイズを設定

		JPanel paneuke=new JPanel();
		paneuke.setBackground(new Color(185,220,255));
		paneuke.setPreferredSize(new Dimension(380,370));	// コンポーネントの適正サイズを設定

		JScrollPane panelist = new JScrollPane();
		panelist.getViewport().setView(list);
		panelist.setPreferredSize(new Dimension(370,370));	// コンポーネントの適正サイズを設定

		FlowLayout layoutlf=new FlowLayout(FlowLayout.LEFT,5,5);

		panetb.setLayout(new BoxLayout(panetb,BoxLayout.LINE_AXIS));	// パネルのレイアウト設定
		panetb.add(tbbtnew);
		panetb.add(Box.createRigidArea(new Dimension(10,1)));	// 透明領域をはさみ調整
		panetb.add(tbbtfclr);

		paneuke.setLayout(layoutlf);
		paneuke.setBorder(borderuke);	// パネルへの枠線
		paneuke.add(lbukeno);
		paneuke.add(textukeno);
		paneuke.add(lbtyousei);
		paneuke.add(lbsyohin);
		paneuke.add(textukesya);

		panefmbase01.setLayout(layoutlf);	// パネルのレイアウト設定
		panefmbase01.add(paneuke);

		panefmbase02.setLayout(layoutlf);	// パネルのレイアウト設定
		panefmbase02.add(panelist);

		paneform.setLayout(layoutlf);	// パネルのレイアウト設定
		paneform.add(panetb);
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);

		getContentPane().add(paneform,0);	// フレームにパネルを入れる
	}

	//
	// リスト選択時の処理（イベント処理）
	//
	class MyListSelectionListener implements ListSelectionListener{
		// 変更時
		public void valueChanged(ListSelectionEvent e){
			// Also fires when the model is cleared or reloaded; the selection is then empty, the
			// value is null and the fields are left as typed.
			String listval=(String)list.getSelectedValue();

			if(listval!=null){
				formclr();

				// Splitting "12,Name" gives "12" as the number and "Name" as the name; full-width
				// commas inside a name are not split.
				String strs[]=listval.split(",");
				textukeno.setText(strs[0]);
				textukesya.setText(strs.length>1?strs[1]:"");	// カンマのない行（見出し等）は名前なし

				textukeno.requestFocusInWindow();		// 登録番号にキャレットセット
			}
		}
	}


	//
	// ボタン押下後の動作(イベント処理へ)
	//
	class ukesyaActionListener implements ActionListener{
		public void actionPerformed(ActionEvent e){
			// Actionコマンド取得
			String cmd=e.getActionCommand();
			// New: validate, confirm, then add the line; the list is reloaded and the inputs
			// cleared only after the file was written.
			if(cmd.equals("New")){
				nyuryokutk();
				if(errFlag==false){
					int option=JOptionPane.showConfirmDialog(null,"内容を登録しますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
					if(option==JOptionPane.YES_OPTION){
						ukesyalisteditToFile();
						if(errFlag) return;	// 保存できなかった時は入力内容を残す
						JOptionPane.showMessageDialog(null,"登録完了しました！");
						readkokyomiToFile();
						formclr();
					}
				}
			}else if(cmd.equals("Edit")){
				// Edit is a delete followed by an add with the same number, which is why the add's
				// duplicate check passes: the old line has already been removed from the file.
				nyuryokutk();
				if(errFlag==false){
					int option=JOptionPane.showConfirmDialog(null,"内容を訂正しますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
					if(option==JOptionPane.YES_OPTION){
						syohindeldateToFile();		// データを読み込み1行ずつチェック後に登録番号一致行を削除→ファイル再作成
						if(errFlag) return;	// 削除できなかった時は追記しない
						ukesyalisteditToFile();		// 更新内容でデータファイル作成
						if(errFlag) return;
						
						JOptionPane.showMessageDialog(null,"訂正完了しました！");
						readkokyomiToFile();
						formclr();
					}
				}
			}else if(cmd.equals("Delete")){
				// Delete still runs the full input check, so a name must be typed even though only
				// the number is matched.
				nyuryokutk();
				if(errFlag==false){
					int option=JOptionPane.showConfirmDialog(null,"登録内容を削除しますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
					if(option==JOptionPane.YES_OPTION){
						syohindeldateToFile();		// データを読み込み1行ずつチェック後に登録番号一致行を削除→ファイル再作成
						if(errFlag) return;
						
						JOptionPane.showMessageDialog(null,"削除完了しました！");
						readkokyomiToFile();
						formclr();
					}
				}
			}else if(cmd.equals("Clr")){
				int option=JOptionPane.showConfirmDialog(null,"入力内容をクリアしますか？","確認ダイアログ",JOptionPane.YES_NO_OPTION);
				if(option==JOptionPane.YES_OPTION){
					formclr();
					// The displayed list also empties and stays empty until a later successful
					// New, Edit or Delete reloads it from the file.
					model.clear();
				}
			}
		}
	}

	//
	// メソッド：データ登録・データ訂正(CSVファイル更新処理)処理
	// データファイル読み込み→入力データ追加→ソート→書き出し処理
	//
	void ukesyalisteditToFile(){
		try{
			// Precondition: errFlag must be false on entry, as nyuryokutk leaves it, because the
			// loop below can only set it true and an earlier true value would be reported as a
			// duplicate.
			File syohindatalist=new File("files/設定","受付者リスト.csv");	// File(親ファイルのパス:path,子ファイルのパス：filename)
			FileReader syohinFile=new FileReader(syohindatalist);
			BufferedReader syohinBuffer=new BufferedReader(syohinFile);

//			読み込みデータの一時保存
			ArrayList<String> slist=new ArrayList<String>();	// 読み込み内容を保存
			jsyohinlist.clear();

			String rdata;
			int i=0;

			while((rdata=syohinBuffer.readLine())!=null){
				slist.add(rdata);
				// Exact string comparison of the first field, so "01" and "1" count as different
				// numbers.
				if(rdata.split(",")[0].equals(textukeno.getText())){
					errFlag=true;	// 登録番号の重複
				}
				i++;
			}

			syohinBuffer.close();
			syohinFile.close();
			if(errFlag){
				JOptionPane.showMessageDialog(null,"登録番号が重複しています！");
				textukeno.requestFocusInWindow();
				return;
			}

//			最終行に入力データ追加
			String totukedata=textukeno.getText()+","+textukesya.getText().replace(",", "，");
			slist.add(totukedata);

//			昇順データソート
			i=0;
			// Sorting is lexicographic on the whole line, so "10,X" comes before "2,Y"; numbers
			// sort numerically only when they have the same width.
			Collections.sort(slist);	// listデータ昇順ソート
			for(i=0;i<slist.size();i++){
				jsyohinlist.add(slist.get(i)+"\n");
			}

//			ソート後ファイル出力処理
			File datalist=new File("files/設定","受付者リスト.csv");	// File(親ファイルのパス:path,子ファイルのパス：filename)
			// FileWriter truncates the file, then the full sorted list is written back with every
			// line ending in a newline.
			FileWriter outFile=new FileWriter(datalist);
			BufferedWriter outBuffer=new BufferedWriter(outFile);
			for(i=0;i<jsyohinlist.size();i++){
				outBuffer.write(jsyohinlist.get(i));
			}
			outBuffer.flush();
			outBuffer.close();

		}catch(IOException e){
			System.out.println(e);
			JOptionPane.showMessageDialog(null,"ファイルを保存できませんでした！");
			// Setting the flag keeps the listener from reporting success and from clearing the
			// typed values.
			errFlag=true;
		}
	}

	//************************
	// メソッド：データ1行削除処理
	// データファイル読み込み→登録番号一致行を除外
	// →対象行以外のデータ書き出し処理
	//*************************
	void syohindeldateToFile(){
		try{
			File kokdatalist=new File("files/設定","受付者リスト.csv");	// File(親ファイルのパス:path,子ファイルのパス：filename)
			FileReader kokFile=new FileReader(kokdatalist);
			BufferedReader kokBuffer=new BufferedReader(kokFile);

//			読み込みオブジェクト作成
			jsyohinlist.clear();

			String rdata;
			int i=0;
			String deldata=textukeno.getText();		// 入力中の登録番号を削除対象として保存

			while((rdata=kokBuffer.readLine())!=null){
				String strs[]=rdata.split(",");

				// Every matching line is dropped, not just the first, and i counts them: lines
				// "1,A", "3,B", "3,C" with number 3 leave only "1,A" and i becomes 2.
				if(strs[0].equals(deldata)){
					i++;
					continue;
				}
				jsyohinlist.add(rdata);
			}

			kokBuffer.close();
			kokFile.close();
			if(i == 0){    //削除対象の登録番号なし
				JOptionPane.showMessageDialog(null,"該当する登録番号がありません！");
				textukeno.requestFocusInWindow();
				errFlag = true;
				return;
			}

//			削除データ除外後ファイル出力処理
			File datalist=new File("files/設定","受付者リスト.csv");	// File(親ファイルのパス:path,子ファイルのパス：filename)
			// Remaining lines are written back in their original order, without sorting.
			FileWriter outFile=new FileWriter(datalist);
			BufferedWriter outBuffer=new BufferedWriter(outFile);
			for(i=0;i<jsyohinlist.size();i++){
				outBuffer.write(jsyohinlist.get(i)+"\n");
			}
			outBuffer.flush();
			outBuffer.close();

		}catch(IOException e){
			System.out.println(e);
			JOptionPane.showMessageDialog(null,"ファイルを保存できませんでした！");
			errFlag=true;
		}
	}

	// 一覧リスト表示処理
	void readkokyomiToFile(){
		try{
			File kokdatalist=new File("files/設定","受付者リスト.csv");	// File(親ファイルのパス:path,子ファイルのパス：filename)
			FileReader kokFile=new FileReader(kokdatalist);
			BufferedReader kokBuffer=new BufferedReader(kokFile);
			String rdata;

			// Cleared only after the file has opened, so a failure to open keeps the old list on
			// screen.
			model.clear();

			while((rdata=kokBuffer.readLine())!=null){
				StringBuffer sb=new StringBuffer();
				sb.append(rdata);
				model.addElement(new String(sb));
			}
			// Scrolls to the last line read, which after a sorted save is the highest-sorting
			// entry, not necessarily the one just added.
			list.ensureIndexIsVisible(model.getSize()-1);	// リスト新規入力・追記時に自動でスクロール表示

			kokBuffer.close();
			kokFile.close();

		}catch(IOException e){
			// A read error is only printed; the list keeps whatever lines were added before it.
			System.out.println(e);
		}
	}


	//
	// メソッドformclr：全フィールドクリア処理
	//
	void formclr(){
		textukeno.setText("");
		textukesya.setText("");
	}

	//
	// メソッドnyuryokutk：入力チェック処理
	//
	void nyuryokutk(){
		// The name is checked before the number, so with both empty only the name message appears
		// and focus goes to the name field.
		if(textukesya.getText().length()<1){
			// 受付者未入力エラー処理
			JOptionPane.showMessageDialog(null,"受付者名を入力して下さい！");
			textukesya.requestFocusInWindow();			// 受付者フィールドにキャレットセット
			errFlag=true;

		}else if(textukeno.getText().length()<1){
			JOptionPane.showMessageDialog(null,"登録番号を入力して下さい！");
			textukeno.requestFocusInWindow();
			errFlag=true;
		}else{
			// This is the only place that resets errFlag to false, which lets the file steps that
			// follow run.
			errFlag=false;
		}
	}

}
