/*
 * Builds a Swing order-entry window and keeps orders, order lines and customers in comma-separated
 * text files under files/. Pick-list values come from files/設定, while the counters and lock files
 * live in files/init. formpane builds every component once and connects each to a
 * FormActionListener; the action command string decides which branch runs, and clicks in the
 * search list go through MyListSelectionListener. The form fields are the shared state: read
 * methods copy file columns into them, the syokeisan methods and sokeikeisan compute row amounts
 * and totals from them, and the write methods turn them back into CSV lines. A save validates with
 * nyuryokutk or nyuryokutk02, takes lock files, reads the next numbers with readukenoToFile,
 * appends the records and then stores the counters again.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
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
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A single frame instance holds all state. Every listener reads and writes the same fields, so
 * methods hand data to each other through fields such as ukedata, jyutyu, focusiti and kokmode
 * rather than through parameters. The caller must set those fields before calling a method that
 * reads them.
 */
class Ordersform extends JFrame {

	JLabel label;
	JFormattedTextField ftfdate;
	JFormattedTextField ftfkendate;
	JTextField textkentel;
	JTextField textkenyomi;
	JTextField textukeno;
	JTextField textkokno;
	JTextField textkokbikou;
	JTextField ftftime;
	JComboBox combouketuke;
	JComboBox comboukesyu;
	JComboBox comboseibetu;
	JTextField textkoknamae;
	JTextField textkokyomi;
	JTextField textkoktel;
	JTextField textkokyubin;
	JTextField textkokadrs01;
	JTextField textkokadrs02;
	JComboBox combosiharai;
	JComboBox combohaisojikan;
	JComboBox combohaisobikou;
	JComboBox combokaiinsyu;
	JComboBox combojyutyusyohin01;
	JComboBox combojyutyusyohin02;
	JComboBox combojyutyusyohin03;
	JComboBox combojyutyusyohin04;
	JComboBox combojyutyusyohin05;
	JTextField texthaisonamae;
	JTextField texthaisoyomi;
	JTextField texthaisotel;
	JTextField texthaisositeibi;
	JTextField textareamemo;
	JTextField texthaisoyubin;
	JTextField texthaisoadrs01;
	JTextField texthaisoadrs02;
	JTextField textjyutyucode;
	JTextField textjyutyusyohin;
	JTextField textjyutyutanka;
	JTextField textjyutyukosu;
	JTextField textjyutyuwari;
	JTextField textjyutyubiko;
	JTextField textjyutyugokei;
	JTextField textjyutyucode01;
	JTextField textjyutyusyohin01;
	JTextField textjyutyutanka01;
	JTextField textjyutyukosu01;
	JTextField textjyutyuwari01;
	JTextField textjyutyubiko01;
	JTextField textjyutyugokei01;
	JTextField textjyutyucode02;
	JTextField textjyutyusyohin02;
	JTextField textjyutyutanka02;
	JTextField textjyutyukosu02;
	JTextField textjyutyuwari02;
	JTextField textjyutyubiko02;
	JTextField textjyutyugokei02;
	JTextField textjyutyucode03;
	JTextField textjyutyusyohin03;
	JTextField textjyutyutanka03;
	JTextField textjyutyukosu03;
	JTextField textjyutyuwari03;
	JTextField textjyutyubiko03;
	JTextField textjyutyugokei03;
	JTextField textjyutyucode04;
	JTextField textjyutyusyohin04;
	JTextField textjyutyutanka04;
	JTextField textjyutyukosu04;
	JTextField textjyutyuwari04;
	JTextField textjyutyubiko04;
	JTextField textjyutyugokei04;
	JTextField textjyutyucode05;
	JTextField textjyutyusyohin05;
	JTextField textjyutyutanka05;
	JTextField textjyutyukosu05;
	JTextField textjyutyuwari05;
	JTextField textjyutyubiko05;
	JTextField textjyutyugokei05;
	JTextField textjyutyuwbtanka01;
	JTextField textjyutyuwbtanka02;
	JTextField textjyutyuwbtanka03;
	JTextField textjyutyuwbtanka04;
	JTextField textjyutyuwbtanka05;
	JTextField textjyutyucode20;
	JTextField textjyutyusyohin20;
	JTextField textjyutyutanka20;
	JTextField textjyutyukosu20;
	JTextField textjyutyuwbtanka20;
	JTextField textjyutyuwari20;
	JTextField textjyutyubiko20;
	JTextField textjyutyugokei20;
	JTextField textjyutyukara03;
	JTextField textjyutyukara01;
	JTextField textjyutyuikatuwa;
	JTextField textjyutyulbgoukei;
	JTextField textjyutyusyohinkei;
	JTextField textjyutyukosukei;
	JTextField textjyutyulbsouryou;
	JTextField textjyutyusouryou;
	JTextField textjyutyulbsougaku;
	JTextField textjyutyusougokei;
	JTextField textjyutyulbkosuukei;
	JTextField textjyutyulbsyohinkei;
	JTextField textkokhoka1;
	JTextField textkokhoka2;
	/**
	 * Shows raw CSV lines exactly as read from a file. MyListSelectionListener splits the clicked
	 * line and picks column positions according to listmode.
	 */
	JList list;
	/**
	 * Starts true and is set only by nyuryokutk and nyuryokutk02. Callers read it immediately
	 * after calling one of them and go on only when it is false.
	 */
	boolean errFlag = true;				//入力内容の確認フラグ
	String ubifailemei;					//郵便番号データファイル名
	String ubindata;					//郵便番号の取り出しデータ
	/**
	 * readubinToFile compares this with "haisoyubin" and "kokyubin" to decide which first address
	 * field receives the address it finds.
	 */
	String focusiti;					//郵便番号テキストフィールドのフラグ
	/**
	 * Scratch input for whichever search or lookup runs next: a phone number, a reading, a date,
	 * an order number or a product code. The syokeisan methods also overwrite it with the selected
	 * product name, so a value set by one action should not be relied on in the next.
	 */
	String ukedata;						//受注表示要求データ
	/**
	 * Set to "jyutyu01" to "jyutyu05" by the code-entry branches. readsyohinToFile uses it to
	 * choose which product row gets the name and unit price it finds.
	 */
	String jyutyu;						//商品コード入力行
	DefaultListModel model;
	/**
	 * Null until the first search, which lets the list listener ignore clicks on the header row.
	 * "受注" means the listed rows are order records and "顧客" means customer-list rows; the two
	 * layouts put the same data in different columns.
	 */
	String listmode;					//表示リストテーブルデータの切り替え
	/**
	 * "新規" makes readukenoToFile advance the customer counter and makes New and Edit append the
	 * customer to the customer list. "既存" keeps the number shown in textkokno. Searches and list
	 * clicks set "既存", and formclr resets the flag to "新規".
	 */
	String kokmode = "新規";						//顧客新規既存フラグ
	/**
	 * Both numbers are filled by readukenoToFile, each as the stored value plus one (the customer
	 * number only in 新規 mode). writeukenoToFile saves them back.
	 */
	int	ukenodata;						//受付番号データ
	int	koknodata;						//顧客番号データ
	/**
	 * jkokyakulist and jsyohinlist are also reused as rewrite buffers by kokdeldateToFile and
	 * syodeldateToFile. A delete therefore replaces whatever an earlier report run left in them.
	 */
	ArrayList<String> jkokyakulist=new ArrayList<String>();				//報告リスト作成用（顧客）
	ArrayList<String> jsyohinlist=new ArrayList<String>();				//報告リスト作成用（商品）
	ArrayList<String> jhoukokulist=new ArrayList<String>();				//報告リスト（配送ファイル）
	ArrayList<String> kokyakulist=new ArrayList<String>();				//顧客データ作成用
	/**
	 * All five product combo boxes are built from this one Vector. Entry 0 is the blank entry
	 * added by readsyohinlistToFile.
	 */
	Vector<String> syohinlist=new Vector<String>();						//商品データベース登録データ表示
	Vector<String> ukesyalist=new Vector<String>();						//受付者データベース登録データ表示
	Vector<String> ukesyubetulist=new Vector<String>();					//受付種別データベース登録データ表示
	Vector<String> haijikanlist=new Vector<String>();					//配送時間データベース登録データ表示
	Vector<String> siharailist=new Vector<String>();					//支払方法データベース登録データ表示
	Vector<String> haibikoulist=new Vector<String>();					//配送備考データベース登録データ表示
	/**
	 * Holds the raw lines of souryou.dat and is reloaded on every total. sokeikeisan reads entry 0
	 * as the on/off switch, entries 1 and 3 as amount limits, and entries 2 and 4 as the fees for
	 * those limits.
	 */
	Vector<String> souryousettei=new Vector<String>();					//送料設定読み込み
	Vector<String> kaiinlist=new Vector<String>();						//会員種別データベース登録データ表示
	/**
	 * Kept parallel to kaiinlist: entry i is the discount percent for member type i, and "0" is
	 * paired with the leading blank entry. This lets the combo box's selected index be used
	 * directly as the key.
	 */
	Vector<String> kaiinwari=new Vector<String>();						//会員種別パーセントデータ登録データ表示

	Ordersform() {
		//終了動作無効
		this.addWindowListener(new WindowClosing());
		// With the default close action disabled, closing the window does only what the
		// WindowClosing listener does.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setBounds(10, 10, 1020, 760);
		setTitle("【Orders-Form】");
		// formpane runs before setVisible, so the window first appears with all its components
		// already added.
		formpane();
		setVisible(true);
	}

	void formpane() {

		SimpleDateFormat dfdate = new SimpleDateFormat("yyyy年M月d日"); // 日付フォーマット
		// 日付フィールド
		ftfdate = new JFormattedTextField(dfdate);
		JLabel lbdate = new JLabel("日付");
		ftfdate.setValue(new Date());
		// The shortest text this pattern gives for a four-digit year, for example a one-digit
		// month and a one-digit day, is nine characters long. Caret position 9 is therefore within
		// range for any such date.
		ftfdate.setCaretPosition(9);

		// 時間フィールド
		JLabel lbtime = new JLabel("時間");
		ftftime = new JTextField("", 3);
		ftftime.setHorizontalAlignment(JTextField.LEFT);
		ftftime.setCaretPosition(0); // 先頭に移動
		ftftime.requestFocus();


		//受注担当プルダウン
		JLabel lbtantou = new JLabel("受付者名");
		//テキストファイル読み込み
		readukesyalistToFile();
		// The list file is read before the combo box is created from the Vector. If the file
		// cannot be opened, the exception is only printed and the blank entry is never added, so
		// the box starts empty.
		combouketuke = new JComboBox(ukesyalist);

		//受注種別プルダウン
		JLabel lbsyubetu = new JLabel("受付種別");
		readukesyubetulistToFile();
		comboukesyu = new JComboBox(ukesyubetulist);

		//受注No
		JLabel lbukeno = new JLabel("登録No");
		textukeno = new JTextField("", 4);
		textukeno.setHorizontalAlignment(JTextField.LEFT);
		textukeno.setBackground(new Color(185, 220, 255));

        LineBorder inborder1  = new LineBorder(new Color(255,255,162),1);
        TitledBorder borderuke = new TitledBorder(inborder1,"受付情報",TitledBorder.LEFT,TitledBorder.CENTER);


        // 検索パネル用
        /**検索TEL*/
		JLabel lbkentel = new JLabel("TEL");
		textkentel = new JTextField("", 8);
		textkentel.setHorizontalAlignment(JTextField.LEFT);
		textkentel.setBackground(new Color(254, 223, 170));
		//テキストフィールド受付登録コマンド用リスナーの登録
		textkentel.addActionListener(new FormActionListener());
		// Enter in the search TEL field runs a customer-list search by phone. The order-history
		// button reads this same field to choose between a phone search and a date search.
		textkentel.setActionCommand("telkens");

		/**検索ヨミ*/
		JLabel lbkenyomi = new JLabel("ヨミ");
		textkenyomi = new JTextField("", 12);
		textkenyomi.setHorizontalAlignment(JTextField.LEFT);
		textkenyomi.setBackground(new Color(254, 223, 170));
		//テキストフィールド受付登録コマンド用リスナーの登録
		textkenyomi.addActionListener(new FormActionListener());
		// Enter in the search reading field lists every customer whose reading contains the typed
		// text.
		textkenyomi.setActionCommand("yomikens");

		/**検索受注日*/
		SimpleDateFormat dfkendate = new SimpleDateFormat("yyyy年M月d日"); // 日付フォーマット
		ftfkendate = new JFormattedTextField(dfkendate);
		JLabel lbkendate = new JLabel("日付");
		ftfkendate.setValue(new Date());
		// Besides the order-history search, the report menu item uses this date: it collects
		// orders whose date text equals this field exactly.
		ftfkendate.setCaretPosition(9);

		/**受注履歴検索ボタン*/
		JButton kenbutton = new JButton("受注履歴");
		kenbutton.setBackground(new Color(255,150,100));
		kenbutton.setPreferredSize(new Dimension(100, 20));
		//リスナーの登録
		kenbutton.addActionListener(new FormActionListener());
		//アクションコマンドの登録
		kenbutton.setActionCommand("jyutyukens");

		//検索枠
        LineBorder inborder0  = new LineBorder(new Color(255,255,162),1);
        TitledBorder borderken = new TitledBorder(inborder0,"検索情報",TitledBorder.LEFT,TitledBorder.CENTER);

		// 顧客パネル用
		/**顧客no*/
		JLabel lbkokno = new JLabel("顧客No");
		textkokno = new JTextField("", 4);
		textkokno.setHorizontalAlignment(JTextField.LEFT);
		textkokno.setBackground(new Color(185, 220, 255));
		/**顧客名前*/
		JLabel lbkoknamae = new JLabel("名前");
		textkoknamae = new JTextField("", 12);
		textkoknamae.setHorizontalAlignment(JTextField.LEFT);
		/**顧客ヨミ*/
		JLabel lbkokyomi = new JLabel("ヨミ");
		textkokyomi = new JTextField("", 12);
		textkokyomi.setHorizontalAlignment(JTextField.LEFT);
		/**顧客TEL*/
		JLabel lbkoktel = new JLabel("TEL");
		textkoktel = new JTextField("", 8);
		textkoktel.setHorizontalAlignment(JTextField.LEFT);
		/**顧客郵便*/
		JLabel lbkokyubin = new JLabel("　　〒　");
		textkokyubin = new JTextField("", 6);
		textkokyubin.setBackground(new Color(254, 223, 170));
		textkokyubin.setHorizontalAlignment(JTextField.LEFT);
		//テキストフィールド受付登録コマンド用リスナーの登録
		textkokyubin.addActionListener(new FormActionListener());
		// Enter in the customer postal-code field looks up that code and fills the customer's
		// first address field.
		textkokyubin.setActionCommand("kokyubin");
		/**顧客住所01*/
		JLabel lbkokadrs01 = new JLabel("住所1");
		textkokadrs01 = new JTextField("", 19);
		textkokadrs01.setHorizontalAlignment(JTextField.LEFT);
		/**顧客住所02*/
		JLabel lbkokadrs02 = new JLabel("住所2");
		textkokadrs02 = new JTextField("", 12);
		textkokadrs02.setHorizontalAlignment(JTextField.LEFT);
		//テキストフィールド受付登録コマンド用リスナーの登録
		textkokadrs02.addActionListener(new FormActionListener());
		// Enter in the second address field only moves focus to the first product combo box,
		// skipping the delivery panel.
		textkokadrs02.setActionCommand("haiskip");

		/**性別 プルダウン*/
		JLabel lbkoksei = new JLabel("　性　別");
		String[] comboseibetudata = { " ", "女性", "男性", "不明" };
		comboseibetu = new JComboBox(comboseibetudata);
		comboseibetu.setPreferredSize(new Dimension(50, 20));
		comboseibetu.setEditable(true);

		/**顧客備考*/
		JLabel lbkokbikou = new JLabel("　備　考");
		textkokbikou = new JTextField("", 36);
		textkokbikou.setHorizontalAlignment(JTextField.LEFT);

		/**会員種別 プルダウン*/
		JLabel lbkaiin = new JLabel("会員種別");
		readkaiinlistToFile();
		combokaiinsyu = new JComboBox(kaiinlist);
		combokaiinsyu.setPreferredSize(new Dimension(100, 20));
		combokaiinsyu.setEditable(true);
		//テキストフィールド受付登録コマンド用リスナーの登録
		combokaiinsyu.addActionListener(new FormActionListener());
		// Choosing a member type copies its percent from kaiinwari into the bulk discount field.
		// Text typed into this editable box that is not in the list gives index -1 and leaves that
		// field alone.
		combokaiinsyu.setActionCommand("kaiin");
		/**顧客予備1*/
		JLabel lbkokhoka1 = new JLabel("その他1");
		textkokhoka1 = new JTextField("", 13);
		textkokhoka1.setHorizontalAlignment(JTextField.LEFT);
		/**顧客予備2*/
		JLabel lbkokhoka2 = new JLabel("その他2");
		textkokhoka2 = new JTextField("", 13);
		textkokhoka2.setHorizontalAlignment(JTextField.LEFT);

        LineBorder inborder2  = new LineBorder(new Color(60,191,255),1);
        TitledBorder borderkok = new TitledBorder(inborder2,"顧客情報",TitledBorder.LEFT,TitledBorder.CENTER);

		//配送先パネル用
		/**配送先名前*/
		JLabel lbhaisonamae = new JLabel("配達先");
		texthaisonamae = new JTextField("", 13);
		texthaisonamae.setHorizontalAlignment(JTextField.LEFT);
		/**配送先ヨミ*/
		JLabel lbhaisoyomi = new JLabel("配達先ヨミ");
		texthaisoyomi = new JTextField("", 12);
		texthaisoyomi.setHorizontalAlignment(JTextField.LEFT);
		/**配送先TEL*/
		JLabel lbhaisotel = new JLabel("配達先TEL");
		texthaisotel = new JTextField("", 9);
		texthaisotel.setHorizontalAlignment(JTextField.LEFT);
		/**配送先郵便*/
		JLabel lbhaisoyubin = new JLabel("　〒 　");
		texthaisoyubin = new JTextField("", 6);
		texthaisoyubin.setBackground(new Color(254, 223, 170));
		texthaisoyubin.setHorizontalAlignment(JTextField.LEFT);
		//テキストフィールド受付登録コマンド用リスナーの登録
		texthaisoyubin.addActionListener(new FormActionListener());
		texthaisoyubin.setActionCommand("haisoyubin");
		/**配送先住所01*/
		JLabel lbhaisoadrs01 = new JLabel("指定住所１");
		texthaisoadrs01 = new JTextField("", 15);

		texthaisoadrs01.setHorizontalAlignment(JTextField.LEFT);
		/**配送先住所02*/
		JLabel lbhaisoadrs02 = new JLabel("指定住所２");
		texthaisoadrs02 = new JTextField("", 12);
		texthaisoadrs02.setHorizontalAlignment(JTextField.LEFT);

        LineBorder inborder3  = new LineBorder(new Color(60,191,255),1);
        TitledBorder borderhaiso = new TitledBorder(inborder3,"配送先指定",TitledBorder.LEFT,TitledBorder.CENTER);

        //商品プルダウン
		readsyohinlistToFile();
        textareamemo  = new JTextField(" ", 31);
		textareamemo.setHorizontalAlignment(JTextField.LEFT);
        LineBorder inborder4  = new LineBorder(new Color(255,255,162),1);
        TitledBorder bordermemo = new TitledBorder(inborder4,"受注・入力メモ",TitledBorder.LEFT,TitledBorder.CENTER);

        /**受注商品テーブル*/
		JLabel lbjyutyucode = new JLabel("コード");
		lbjyutyucode.setPreferredSize(new Dimension(70, 20));
        Border border = new BevelBorder(BevelBorder.RAISED );
        lbjyutyucode.setBorder(border);
        lbjyutyucode.setHorizontalAlignment(SwingConstants.CENTER );


		JLabel lbjyutyusyohin = new JLabel("商　　品　　名");
		lbjyutyusyohin.setPreferredSize(new Dimension(445, 20));
		lbjyutyusyohin.setBorder(border);
		lbjyutyusyohin.setHorizontalAlignment(SwingConstants.CENTER );

		JLabel lbjyutyukosu = new JLabel("数");
		lbjyutyukosu.setPreferredSize(new Dimension(35, 20));
		lbjyutyukosu.setBorder(border);
		lbjyutyukosu.setHorizontalAlignment(SwingConstants.CENTER );

		JLabel lbjyutyutanka = new JLabel("単価");
		lbjyutyutanka.setPreferredSize(new Dimension(60, 20));
		lbjyutyutanka.setBorder(border);
		lbjyutyutanka.setHorizontalAlignment(SwingConstants.CENTER );

		JLabel lbjyutyuwari = new JLabel("割引%");
		lbjyutyuwari.setPreferredSize(new Dimension(60, 20));
		lbjyutyuwari.setBorder(border);
		lbjyutyuwari.setHorizontalAlignment(SwingConstants.CENTER );

		JLabel lbjyutyuwbtanka = new JLabel("割単価");
		lbjyutyuwbtanka.setPreferredSize(new Dimension(60, 20));
		lbjyutyuwbtanka.setBorder(border);
		lbjyutyuwbtanka.setHorizontalAlignment(SwingConstants.CENTER );

		JLabel lbjyutyubiko = new JLabel("備　　　考");
		lbjyutyubiko.setPreferredSize(new Dimension(166, 20));
		lbjyutyubiko.setBorder(border);
		lbjyutyubiko.setHorizontalAlignment(SwingConstants.CENTER );

		JLabel lbjyutyugokei = new JLabel("金額");
		lbjyutyugokei.setPreferredSize(new Dimension(70, 20));
		lbjyutyugokei.setBorder(border);
		lbjyutyugokei.setHorizontalAlignment(SwingConstants.CENTER );

		//受注商品1
		textjyutyucode01 = new JTextField("", 6);
		textjyutyucode01.setHorizontalAlignment(JTextField.LEFT);
		textjyutyucode01.setBackground(new Color(254, 223, 170));
		//テキストフィールド受付登録コマンド用リスナーの登録
		textjyutyucode01.addActionListener(new FormActionListener());
		// Enter in a code field looks the code up in the product list and fills this row's name
		// and unit price, then moves focus to the quantity field.
		textjyutyucode01.setActionCommand("syocode01");

		combojyutyusyohin01 = new JComboBox(syohinlist);
		combojyutyusyohin01.setPreferredSize(new Dimension(445, 20));
		combojyutyusyohin01.setEditable(true);
		textjyutyukosu01 = new JTextField("", 3);
		textjyutyukosu01.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyukosu01.setBackground(new Color(254, 223, 170));
		textjyutyukosu01.addActionListener(new FormActionListener());
		textjyutyukosu01.setActionCommand("syokosu01");

		textjyutyutanka01 = new JTextField("", 5);
		textjyutyutanka01.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyuwari01 = new JTextField("", 5);
		textjyutyuwari01.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyuwari01.setBackground(new Color(254, 223, 170));
		textjyutyuwari01.addActionListener(new FormActionListener());
		// The discount field shares the quantity field's command, so Enter in either one
		// recalculates row 1.
		textjyutyuwari01.setActionCommand("syokosu01");


		textjyutyuwbtanka01 = new JTextField("", 5);
		textjyutyuwbtanka01.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyubiko01 = new JTextField("", 15);
		textjyutyubiko01.setHorizontalAlignment(JTextField.LEFT);

		textjyutyugokei01 = new JTextField("", 6);
		textjyutyugokei01.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyugokei01.addActionListener(new FormActionListener());
		// All five amount fields share the command syogokei. Enter there only recomputes the
		// totals, so an amount edited by hand is kept and counted.
		textjyutyugokei01.setActionCommand("syogokei");

		//受注商品2
		textjyutyucode02 = new JTextField("", 6);
		textjyutyucode02.setHorizontalAlignment(JTextField.LEFT);
		textjyutyucode02.setBackground(new Color(254, 223, 170));
		//テキストフィールド受付登録コマンド用リスナーの登録
		textjyutyucode02.addActionListener(new FormActionListener());
		// Row 2 repeats row 1's wiring under its own syocode02 and syokosu02 commands; rows 3 to 5
		// follow the same pattern.
		textjyutyucode02.setActionCommand("syocode02");

		combojyutyusyohin02 = new JComboBox(syohinlist);
		combojyutyusyohin02.setPreferredSize(new Dimension(445, 20));
		combojyutyusyohin02.setEditable(true);
		textjyutyukosu02 = new JTextField("", 3);
		textjyutyukosu02.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyukosu02.setBackground(new Color(254, 223, 170));
		textjyutyukosu02.addActionListener(new FormActionListener());
		textjyutyukosu02.setActionCommand("syokosu02");

		textjyutyutanka02 = new JTextField("", 5);
		textjyutyutanka02.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyuwari02 = new JTextField("", 5);
		textjyutyuwari02.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyuwari02.setBackground(new Color(254, 223, 170));
		textjyutyuwari02.addActionListener(new FormActionListener());
		textjyutyuwari02.setActionCommand("syokosu02");


		textjyutyuwbtanka02 = new JTextField("", 5);
		textjyutyuwbtanka02.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyubiko02 = new JTextField("", 15);
		textjyutyubiko02.setHorizontalAlignment(JTextField.LEFT);

		textjyutyugokei02 = new JTextField("", 6);
		textjyutyugokei02.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyugokei02.addActionListener(new FormActionListener());
		textjyutyugokei02.setActionCommand("syogokei");

		//受注商品3
		textjyutyucode03 = new JTextField("", 6);
		textjyutyucode03.setHorizontalAlignment(JTextField.LEFT);
		textjyutyucode03.setBackground(new Color(254, 223, 170));
		//テキストフィールド受付登録コマンド用リスナーの登録
		textjyutyucode03.addActionListener(new FormActionListener());
		textjyutyucode03.setActionCommand("syocode03");

		combojyutyusyohin03 = new JComboBox(syohinlist);
		combojyutyusyohin03.setPreferredSize(new Dimension(445, 20));
		combojyutyusyohin03.setEditable(true);
		textjyutyukosu03 = new JTextField("", 3);
		textjyutyukosu03.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyukosu03.setBackground(new Color(254, 223, 170));
		textjyutyukosu03.addActionListener(new FormActionListener());
		textjyutyukosu03.setActionCommand("syokosu03");

		textjyutyutanka03 = new JTextField("", 5);
		textjyutyutanka03.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyuwari03 = new JTextField("", 5);
		textjyutyuwari03.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyuwari03.setBackground(new Color(254, 223, 170));
		textjyutyuwari03.addActionListener(new FormActionListener());
		textjyutyuwari03.setActionCommand("syokosu03");


		textjyutyuwbtanka03 = new JTextField("", 5);
		textjyutyuwbtanka03.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyubiko03 = new JTextField("", 15);
		textjyutyubiko03.setHorizontalAlignment(JTextField.LEFT);

		textjyutyugokei03 = new JTextField("", 6);
		textjyutyugokei03.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyugokei03.addActionListener(new FormActionListener());
		textjyutyugokei03.setActionCommand("syogokei");

		//受注商品4
		textjyutyucode04 = new JTextField("", 6);
		textjyutyucode04.setHorizontalAlignment(JTextField.LEFT);
		textjyutyucode04.setBackground(new Color(254, 223, 170));
		//テキストフィールド受付登録コマンド用リスナーの登録
		textjyutyucode04.addActionListener(new FormActionListener());
		textjyutyucode04.setActionCommand("syocode04");

		combojyutyusyohin04 = new JComboBox(syohinlist);
		combojyutyusyohin04.setPreferredSize(new Dimension(445, 20));
		combojyutyusyohin04.setEditable(true);
		textjyutyukosu04 = new JTextField("", 3);
		textjyutyukosu04.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyukosu04.setBackground(new Color(254, 223, 170));
		textjyutyukosu04.addActionListener(new FormActionListener());
		textjyutyukosu04.setActionCommand("syokosu04");

		textjyutyutanka04 = new JTextField("", 5);
		textjyutyutanka04.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyuwari04 = new JTextField("", 5);
		textjyutyuwari04.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyuwari04.setBackground(new Color(254, 223, 170));
		textjyutyuwari04.addActionListener(new FormActionListener());
		textjyutyuwari04.setActionCommand("syokosu04");


		textjyutyuwbtanka04 = new JTextField("", 5);
		textjyutyuwbtanka04.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyubiko04 = new JTextField("", 15);
		textjyutyubiko04.setHorizontalAlignment(JTextField.LEFT);

		textjyutyugokei04 = new JTextField("", 6);
		textjyutyugokei04.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyugokei04.addActionListener(new FormActionListener());
		textjyutyugokei04.setActionCommand("syogokei");

		//受注商品5
		textjyutyucode05 = new JTextField("", 6);
		textjyutyucode05.setHorizontalAlignment(JTextField.LEFT);
		textjyutyucode05.setBackground(new Color(254, 223, 170));
		//テキストフィールド受付登録コマンド用リスナーの登録
		textjyutyucode05.addActionListener(new FormActionListener());
		textjyutyucode05.setActionCommand("syocode05");

		combojyutyusyohin05 = new JComboBox(syohinlist);
		combojyutyusyohin05.setPreferredSize(new Dimension(445, 20));
		combojyutyusyohin05.setEditable(true);
		textjyutyukosu05 = new JTextField("", 3);
		textjyutyukosu05.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyukosu05.setBackground(new Color(254, 223, 170));
		textjyutyukosu05.addActionListener(new FormActionListener());
		textjyutyukosu05.setActionCommand("syokosu05");

		textjyutyutanka05 = new JTextField("", 5);
		textjyutyutanka05.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyuwari05 = new JTextField("", 5);
		textjyutyuwari05.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyuwari05.setBackground(new Color(254, 223, 170));
		textjyutyuwari05.addActionListener(new FormActionListener());
		textjyutyuwari05.setActionCommand("syokosu05");


		textjyutyuwbtanka05 = new JTextField("", 5);
		textjyutyuwbtanka05.setHorizontalAlignment(JTextField.RIGHT);

		textjyutyubiko05 = new JTextField("", 15);
		textjyutyubiko05.setHorizontalAlignment(JTextField.LEFT);

		textjyutyugokei05 = new JTextField("", 6);
		textjyutyugokei05.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyugokei05.addActionListener(new FormActionListener());
		textjyutyugokei05.setActionCommand("syogokei");

		//追加商品分(20)
		textjyutyucode20 = new JTextField("", 6);
		textjyutyucode20.setHorizontalAlignment(JTextField.CENTER);
		textjyutyucode20.setBackground(new Color(185, 220, 255));
		textjyutyucode20.setEditable(false);
		textjyutyusyohin20 = new JTextField("", 40);
		textjyutyusyohin20.setHorizontalAlignment(JTextField.CENTER);
		textjyutyusyohin20.setBackground(new Color(185, 220, 255));
		textjyutyusyohin20.setEditable(false);
		textjyutyukosu20 = new JTextField("", 3);
		textjyutyukosu20.setHorizontalAlignment(JTextField.CENTER);
		textjyutyukosu20.setBackground(new Color(185, 220, 255));
		textjyutyukosu20.setEditable(false);
		textjyutyutanka20 = new JTextField("", 5);
		textjyutyutanka20.setHorizontalAlignment(JTextField.CENTER);
		textjyutyutanka20.setBackground(new Color(185, 220, 255));
		textjyutyutanka20.setEditable(false);
		textjyutyuwari20 = new JTextField("", 5);
		textjyutyuwari20.setHorizontalAlignment(JTextField.CENTER);
		textjyutyuwari20.setBackground(new Color(185, 220, 255));
		textjyutyuwari20.setEditable(false);
		textjyutyuwbtanka20 = new JTextField("", 5);
		textjyutyuwbtanka20.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyuwbtanka20.setBackground(new Color(185, 220, 255));
		textjyutyuwbtanka20.setEditable(false);
		textjyutyubiko20 = new JTextField("", 15);
		textjyutyubiko20.setHorizontalAlignment(JTextField.CENTER);
		textjyutyubiko20.setBackground(new Color(185, 220, 255));
		textjyutyubiko20.setEditable(false);
		textjyutyugokei20 = new JTextField("", 6);
		textjyutyugokei20.setHorizontalAlignment(JTextField.CENTER);
		textjyutyugokei20.setBackground(new Color(185, 220, 255));
		textjyutyugokei20.setEditable(false);

		//受注按分割引
		textjyutyukara01 = new JTextField("一括割引", 8);
		textjyutyukara01.setBackground(new Color(167, 254, 210));
		textjyutyukara01.setFont(new Font("ＭＳ ゴシック",Font.BOLD, 12));
		textjyutyukara01.setEditable(false);

		textjyutyuikatuwa = new JTextField("", 3);
		textjyutyuikatuwa.setBackground(new Color(254, 223, 170));
		textjyutyuikatuwa.setHorizontalAlignment(JTextField.RIGHT);
		//テキストフィールド受付登録コマンド用リスナーの登録
		textjyutyuikatuwa.addActionListener(new FormActionListener());
		// Enter in the bulk discount field calls ikatuwakeisan, which applies the percent to every
		// row that has a quantity.
		textjyutyuikatuwa.setActionCommand("ikatuwari");

		textjyutyukara03 = new JTextField("％割引", 24);
		textjyutyukara03.setBackground(new Color(185, 220, 255));
		textjyutyukara03.setEditable(false);
		//合計
		textjyutyulbgoukei = new JTextField("合　計",8);
		textjyutyulbgoukei.setFont(new Font("ＭＳ ゴシック",Font.BOLD, 12));
		textjyutyulbgoukei.setBackground(new Color(185, 220, 255));
		textjyutyulbgoukei.setHorizontalAlignment(SwingConstants.CENTER );
		textjyutyulbkosuukei = new JTextField("総個数",6);
		textjyutyulbkosuukei.setBackground(new Color(167, 254, 210));
		textjyutyulbkosuukei.setHorizontalAlignment(SwingConstants.CENTER );
		textjyutyukosukei = new JTextField("", 3);
		textjyutyukosukei.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyukosukei.setBackground(new Color(250, 187, 187));
		textjyutyulbsyohinkei = new JTextField("商品合計",6);
		textjyutyulbsyohinkei.setBackground(new Color(167, 254, 210));
		textjyutyulbsyohinkei.setHorizontalAlignment(SwingConstants.CENTER );
		textjyutyusyohinkei = new JTextField("", 5);
		textjyutyusyohinkei.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyusyohinkei.setBackground(new Color(250, 187, 187));
		textjyutyulbsouryou = new JTextField("送料",5);
		textjyutyulbsouryou.setHorizontalAlignment(SwingConstants.CENTER );
		textjyutyulbsouryou.setBackground(new Color(167, 254, 210));
		textjyutyusouryou = new JTextField("", 6);
		textjyutyusouryou.setHorizontalAlignment(JTextField.RIGHT);
		textjyutyusouryou.addActionListener(new FormActionListener());
		// Enter in the shipping field recomputes the totals in mode "insr", which keeps the typed
		// fee instead of recalculating it from souryou.dat.
		textjyutyusouryou.setActionCommand("souryou");

		textjyutyulbsougaku = new JTextField("お支払総額",12);
		textjyutyulbsougaku.setFont(new Font("ＭＳ ゴシック",Font.BOLD, 12));
		textjyutyulbsougaku.setBackground(new Color(167, 254, 210));
		textjyutyulbsougaku.setHorizontalAlignment(SwingConstants.CENTER );
		textjyutyusougokei = new JTextField("", 7);
		textjyutyusougokei.setBackground(new Color(250, 187, 187));
		textjyutyusougokei.setHorizontalAlignment(JTextField.RIGHT);

		/*調整用*/
		JLabel lbtyousei = new JLabel("　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　　");

		//支払方法
		JLabel lbhaisosiharai = new JLabel("支払方法　");
		lbhaisosiharai.setPreferredSize(new Dimension(70, 20));
        lbhaisosiharai.setBorder(border);
        lbhaisosiharai.setHorizontalAlignment(SwingConstants.CENTER );
        readsiharailistToFile();
		// Unlike the other pick lists, this one gets no blank first entry. formclr's
		// setSelectedIndex(0) therefore selects the first payment method read from the file.
		combosiharai = new JComboBox(siharailist);
		combosiharai.setPreferredSize(new Dimension(100, 20));
		combosiharai.setEditable(true);

		JLabel lbhaisositeibi = new JLabel("配達指定日");
		lbhaisositeibi.setPreferredSize(new Dimension(80, 20));
	    lbhaisositeibi.setBorder(border);
	    lbhaisositeibi.setHorizontalAlignment(SwingConstants.CENTER );
		texthaisositeibi = new JTextField("", 6);
		texthaisositeibi.setHorizontalAlignment(JTextField.LEFT);


		JLabel lbhaisojikan = new JLabel("配達時間");
		lbhaisojikan.setPreferredSize(new Dimension(80, 20));
        lbhaisojikan.setBorder(border);
        lbhaisojikan.setHorizontalAlignment(SwingConstants.CENTER );
		readhaijikanlistToFile();
		combohaisojikan = new JComboBox(haijikanlist);
		combohaisojikan.setPreferredSize(new Dimension(100, 20));
		combohaisojikan.setEditable(true);

		//配送備考
		JLabel lbhaisobikou = new JLabel("配送備考");
		lbhaisobikou.setPreferredSize(new Dimension(80, 20));
        lbhaisobikou.setBorder(border);
        lbhaisobikou.setHorizontalAlignment(SwingConstants.CENTER );
		//配送備考プルダウン
		readhaibikoulistToFile();
		combohaisobikou = new JComboBox(haibikoulist);
		combohaisobikou.setPreferredSize(new Dimension(380, 20));
		combohaisobikou.setEditable(true);


        LineBorder inborder5  = new LineBorder(new Color(60,191,255),1);
        TitledBorder bordertable = new TitledBorder(inborder5,"受注データ",TitledBorder.LEFT,TitledBorder.CENTER);
        //検索リスト
		model = new DefaultListModel();
		StringBuffer sb = new StringBuffer();
		sb.append("【検索データリスト】");
		// The model starts with one header row. Clicking it does nothing because listmode is still
		// null at that point.
		model.addElement(new String(sb));
		list = new JList(model);
		list.addListSelectionListener(new MyListSelectionListener());


		// ツールバー
		JButton tbbtnew  = new JButton("受注データ登録");
		tbbtnew.addActionListener(new FormActionListener()); // リスナーの登録
		// The toolbar button and the menu item for saving both use the command "New", so they run
		// the same save branch.
		tbbtnew.setActionCommand("New"); // アクションコマンド

		JButton tbbtfclr  = new JButton("表示内容CLR");
		tbbtfclr.addActionListener(new FormActionListener()); // リスナーの登録
		tbbtfclr.setActionCommand("Clr"); // アクションコマンド

		// メニューバー
		JMenuBar menubar = new JMenuBar();
		setJMenuBar(menubar);

		//メニュー作成
		JMenu fileMenu = new JMenu("[ファイル]");
		menubar.add(fileMenu);
		fileMenu.setMnemonic(KeyEvent.VK_F);

		JMenu editMenu = new JMenu("[データ修正]");
		menubar.add(editMenu);

		JMenu deleteMenu = new JMenu("[データ削除]");
		menubar.add(deleteMenu);

		JMenu setteiMenu = new JMenu("[設定]");
		menubar.add(setteiMenu);

		// 新規作成（N）
		JMenuItem newMenuitem = new JMenuItem("新規作成(N)");
		newMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		newMenuitem.setActionCommand("New"); // アクションコマンド
		newMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK));
		fileMenu.add(newMenuitem);
		newMenuitem.setMnemonic(KeyEvent.VK_N);

		// 報告書作成（N）
		JMenuItem reportMenuitem = new JMenuItem("配送ファイル作成(N)");
		reportMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		reportMenuitem.setActionCommand("Report"); // アクションコマンド
		reportMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK));
		fileMenu.add(reportMenuitem);
		reportMenuitem.setMnemonic(KeyEvent.VK_R);

		// 商品（S）
		JMenuItem syohinmMenuitem = new JMenuItem("商品(S)");
		syohinmMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		syohinmMenuitem.setActionCommand("Syohinm"); // アクションコマンド
		syohinmMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		setteiMenu.add(syohinmMenuitem);
		syohinmMenuitem.setMnemonic(KeyEvent.VK_S);

		// 受付者（T）
		JMenuItem tantoumMenuitem = new JMenuItem("受付者(T)");
		tantoumMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		tantoumMenuitem.setActionCommand("Tantou"); // アクションコマンド
		tantoumMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK));
		setteiMenu.add(tantoumMenuitem);
		tantoumMenuitem.setMnemonic(KeyEvent.VK_T);


		// 受付種別（U）
		JMenuItem ukesyumMenuitem = new JMenuItem("受付種別(U)");
		ukesyumMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		ukesyumMenuitem.setActionCommand("Ukesyu"); // アクションコマンド
		ukesyumMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_DOWN_MASK));
		setteiMenu.add(ukesyumMenuitem);
		ukesyumMenuitem.setMnemonic(KeyEvent.VK_U);

		// 支払方法（S）
		JMenuItem siharaimMenuitem = new JMenuItem("支払方法(S)");
		siharaimMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		siharaimMenuitem.setActionCommand("Siharai"); // アクションコマンド
		siharaimMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		setteiMenu.add(siharaimMenuitem);
		siharaimMenuitem.setMnemonic(KeyEvent.VK_S);


		// 配達時間（H）
		JMenuItem haijikanmMenuitem = new JMenuItem("配達時間(H)");
		haijikanmMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		haijikanmMenuitem.setActionCommand("Haijikan"); // アクションコマンド
		haijikanmMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK));
		setteiMenu.add(haijikanmMenuitem);
		haijikanmMenuitem.setMnemonic(KeyEvent.VK_H);


		// 配送備考（H）
		JMenuItem haibikoumMenuitem = new JMenuItem("配送備考(H)");
		haibikoumMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		haibikoumMenuitem.setActionCommand("Haibikou"); // アクションコマンド
		haibikoumMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		setteiMenu.add(haibikoumMenuitem);
		haibikoumMenuitem.setMnemonic(KeyEvent.VK_H);


		// 配送料設定（R）
		JMenuItem haisoumMenuitem = new JMenuItem("配送料設定(R)");
		haisoumMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		haisoumMenuitem.setActionCommand("Haisouryou"); // アクションコマンド
		haisoumMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		setteiMenu.add(haisoumMenuitem);
		haisoumMenuitem.setMnemonic(KeyEvent.VK_R);

		// 会員種別設定（K）
		JMenuItem kaiinmMenuitem = new JMenuItem("会員種別設定(K)");
		kaiinmMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		kaiinmMenuitem.setActionCommand("kaiinfm"); // アクションコマンド
		kaiinmMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK));
		setteiMenu.add(kaiinmMenuitem);
		kaiinmMenuitem.setMnemonic(KeyEvent.VK_K);

		// 受注データ修正（E）
		JMenuItem syuseieMenuitem = new JMenuItem("受注データ訂正(E)");
		syuseieMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		syuseieMenuitem.setActionCommand("Edit"); // アクションコマンド
		syuseieMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_DOWN_MASK));
		editMenu.add(syuseieMenuitem);
		syuseieMenuitem.setMnemonic(KeyEvent.VK_E);

		// 顧客リスト訂正（L）
		JMenuItem kokeditMenuitem = new JMenuItem("顧客リスト訂正(L)");
		kokeditMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		kokeditMenuitem.setActionCommand("kokedit"); // アクションコマンド
		kokeditMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_DOWN_MASK));
		editMenu.add(kokeditMenuitem);
		kokeditMenuitem.setMnemonic(KeyEvent.VK_L);

		// 顧客リスト追加（T）
		JMenuItem koktuikaMenuitem = new JMenuItem("顧客リストへ追加(T)");
		koktuikaMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		koktuikaMenuitem.setActionCommand("koktuika"); // アクションコマンド
		koktuikaMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		editMenu.add(koktuikaMenuitem);
		koktuikaMenuitem.setMnemonic(KeyEvent.VK_T);

		// 受注データ削除（D）
		JMenuItem sakujyoMenuitem = new JMenuItem("受注データ削除(D)");
		sakujyoMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		sakujyoMenuitem.setActionCommand("Jdelete"); // アクションコマンド
		sakujyoMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_DOWN_MASK));
		deleteMenu.add(sakujyoMenuitem);
		sakujyoMenuitem.setMnemonic(KeyEvent.VK_D);


		// 顧客データ削除（K）
		JMenuItem kokdelMenuitem = new JMenuItem("顧客データ削除(K)");
		kokdelMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		kokdelMenuitem.setActionCommand("Kokdelete"); // アクションコマンド
		kokdelMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK));
		deleteMenu.add(kokdelMenuitem);
		kokdelMenuitem.setMnemonic(KeyEvent.VK_K);

		// ロックファイル削除（K）
		JMenuItem lokfiledelMenuitem = new JMenuItem("ロックファイル削除(K)");
		lokfiledelMenuitem.addActionListener(new FormActionListener()); // リスナーの登録
		lokfiledelMenuitem.setActionCommand("Lfdelete"); // アクションコマンド
		lokfiledelMenuitem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
		deleteMenu.add(lokfiledelMenuitem);
		lokfiledelMenuitem.setMnemonic(KeyEvent.VK_K);


		//パネルの作成
		JPanel paneform = new JPanel();//作業画面(フォームベース)
		JPanel panefmbase01 = new JPanel();//受注ベース01
		panefmbase01.setPreferredSize(new Dimension(610, 380));
		JPanel panefmbase02 = new JPanel();//受注ベース02
		panefmbase02.setBackground(new Color(185, 220, 255));
		panefmbase02.setPreferredSize(new Dimension(390, 380));
		JPanel panetb = new JPanel();//ツールバーパネル
		panetb.setBackground(new Color(215, 215, 215));
		panetb.setPreferredSize(new Dimension(1010, 40));
		JPanel paneuke = new JPanel();//受付登録パネル
		paneuke.setBackground(new Color(185, 220, 255));
		paneuke.setPreferredSize(new Dimension(600, 60));
		JPanel paneken = new JPanel();//検索パネル
		paneken.setBackground(new Color(185, 220, 255));
		paneken.setPreferredSize(new Dimension(600, 60));
		JPanel panekok = new JPanel();//顧客パネル
		panekok.setBackground(new Color(185, 220, 255));
		panekok.setPreferredSize(new Dimension(600, 160));
		JPanel panehaiso = new JPanel();//配送パネル
		panehaiso.setBackground(new Color(185, 220, 255));
		panehaiso.setPreferredSize(new Dimension(600, 80));
		JPanel panememo = new JPanel();//商品メモパネル
		panememo.setBackground(new Color(185, 220, 255));
		panememo.setPreferredSize(new Dimension(370, 70));
		JPanel panetable = new JPanel();//受注テーブルパネル
		panetable.setBackground(new Color(185, 220, 255));
		panetable.setPreferredSize(new Dimension(1000, 250));
		JScrollPane panelist = new JScrollPane();//検索リストパネル
		panelist.getViewport().setView(list);
		panelist.setPreferredSize(new Dimension(370, 290));

		//レイアウトの設定/*左揃えLeft,中央Center,右揃えRight*/
		FlowLayout layoutlf = new FlowLayout(FlowLayout.LEFT, 5, 5); /* 並び、横間隔、縦間隔 */
		FlowLayout layoutlftb1 = new FlowLayout(FlowLayout.LEFT, 1, 1);
		panetb.setLayout(new BoxLayout(panetb, BoxLayout.LINE_AXIS));

		//パネルに部品を貼り付ける
		//ツールバー
		panetb.add(tbbtnew);
		panetb.add(Box.createRigidArea(new Dimension(10, 1))); // 幅10pxのスペース
		panetb.add(tbbtfclr);
		//受付登録
		paneuke.setLayout(layoutlf);
		paneuke.setBorder(borderuke);
		paneuke.add(lbdate);
		paneuke.add(ftfdate);
		paneuke.add(lbtime);
		paneuke.add(ftftime);
		paneuke.add(lbtantou);
		paneuke.add(combouketuke);
		paneuke.add(lbsyubetu);
		paneuke.add(comboukesyu);
		paneuke.add(lbukeno);
		paneuke.add(textukeno);
		//検索情報
		paneken.setLayout(layoutlf);
		paneken.setBorder(borderken);
		paneken.add(lbkentel);
		paneken.add(textkentel);
		paneken.add(lbkenyomi);
		paneken.add(textkenyomi);
		paneken.add(lbkendate);
		paneken.add(ftfkendate);
		paneken.add(kenbutton);
		//顧客情報
		panekok.setLayout(layoutlf);
		panekok.setBorder(borderkok);
		panekok.add(lbkokno);
		panekok.add(textkokno);
		panekok.add(lbkoktel);
		panekok.add(textkoktel);
		panekok.add(lbkokyomi);
		panekok.add(textkokyomi);
		panekok.add(lbkoknamae);
		panekok.add(textkoknamae);
		panekok.add(lbkokyubin);
		panekok.add(textkokyubin);
		panekok.add(lbkokadrs01);
		panekok.add(textkokadrs01);
		panekok.add(lbkokadrs02);
		panekok.add(textkokadrs02);
		panekok.add(lbkoksei);
		panekok.add(comboseibetu);
		panekok.add(lbkokbikou);
		panekok.add(textkokbikou);
		panekok.add(lbkaiin);
		panekok.add(combokaiinsyu);
		panekok.add(lbkokhoka1);
		panekok.add(textkokhoka1);
		panekok.add(lbkokhoka2);
		panekok.add(textkokhoka2);
		//配送先指定
		panehaiso.setLayout(layoutlf);
		panehaiso.setBorder(borderhaiso);
		panehaiso.add(lbhaisonamae);
		panehaiso.add(texthaisonamae);
		panehaiso.add(lbhaisoyomi);
		panehaiso.add(texthaisoyomi);
		panehaiso.add(lbhaisotel);
		panehaiso.add(texthaisotel);
		panehaiso.add(lbhaisoyubin);
		panehaiso.add(texthaisoyubin);
		panehaiso.add(lbhaisoadrs01);
		panehaiso.add(texthaisoadrs01);
		panehaiso.add(lbhaisoadrs02);
		panehaiso.add(texthaisoadrs02);
		panememo.setLayout(layoutlf);
		panememo.setBorder(bordermemo);
		panememo.add(textareamemo);
		//受注データ
		panetable.setLayout(layoutlftb1);
		panetable.setBorder(bordertable);
		//受注商品
		panetable.add(lbjyutyucode);
		panetable.add(lbjyutyusyohin);
		panetable.add(lbjyutyukosu);
		panetable.add(lbjyutyutanka);
		panetable.add(lbjyutyuwari);
		panetable.add(lbjyutyuwbtanka);
		panetable.add(lbjyutyubiko);
		panetable.add(lbjyutyugokei);
		panetable.add(textjyutyucode01);
		panetable.add(combojyutyusyohin01);
		panetable.add(textjyutyukosu01);
		panetable.add(textjyutyutanka01);
		panetable.add(textjyutyuwari01);
		panetable.add(textjyutyuwbtanka01);
		panetable.add(textjyutyubiko01);
		panetable.add(textjyutyugokei01);
		panetable.add(textjyutyucode02);
		panetable.add(combojyutyusyohin02);
		panetable.add(textjyutyukosu02);
		panetable.add(textjyutyutanka02);
		panetable.add(textjyutyuwari02);
		panetable.add(textjyutyuwbtanka02);
		panetable.add(textjyutyubiko02);
		panetable.add(textjyutyugokei02);
		panetable.add(textjyutyucode03);
		panetable.add(combojyutyusyohin03);
		panetable.add(textjyutyukosu03);
		panetable.add(textjyutyutanka03);
		panetable.add(textjyutyuwari03);
		panetable.add(textjyutyuwbtanka03);
		panetable.add(textjyutyubiko03);
		panetable.add(textjyutyugokei03);
		panetable.add(textjyutyucode04);
		panetable.add(combojyutyusyohin04);
		panetable.add(textjyutyukosu04);
		panetable.add(textjyutyutanka04);
		panetable.add(textjyutyuwari04);
		panetable.add(textjyutyuwbtanka04);
		panetable.add(textjyutyubiko04);
		panetable.add(textjyutyugokei04);
		panetable.add(textjyutyucode05);
		panetable.add(combojyutyusyohin05);
		panetable.add(textjyutyukosu05);
		panetable.add(textjyutyutanka05);
		panetable.add(textjyutyuwari05);
		panetable.add(textjyutyuwbtanka05);
		panetable.add(textjyutyubiko05);
		panetable.add(textjyutyugokei05);
		panetable.add(textjyutyucode20);
		panetable.add(textjyutyusyohin20);
		panetable.add(textjyutyukosu20);
		panetable.add(textjyutyutanka20);
		panetable.add(textjyutyuwari20);
		panetable.add(textjyutyuwbtanka20);
		panetable.add(textjyutyubiko20);
		panetable.add(textjyutyugokei20);

		//合計・支払・配送欄
		panetable.setLayout(layoutlftb1);
		panetable.setBorder(bordertable);
		panetable.add(textjyutyukara01);
		panetable.add(textjyutyuikatuwa);
		panetable.add(textjyutyukara03);
		panetable.add(textjyutyulbgoukei);
		panetable.add(textjyutyulbkosuukei);
		panetable.add(textjyutyukosukei);
		panetable.add(textjyutyulbsyohinkei);
		panetable.add(textjyutyusyohinkei);
		panetable.add(textjyutyulbsouryou);
		panetable.add(textjyutyusouryou);
		panetable.add(textjyutyulbsougaku);
		panetable.add(textjyutyusougokei);
		panetable.add(lbtyousei);
		panetable.add(lbhaisosiharai);
		panetable.add(combosiharai);
		panetable.add(lbhaisositeibi);
		panetable.add(texthaisositeibi);
		panetable.add(lbhaisojikan);
		panetable.add(combohaisojikan);
		panetable.add(lbhaisobikou);
		panetable.add(combohaisobikou);
		//ベースパネルにパネルを貼り付ける
		//ベース
		panefmbase01.setLayout(layoutlf);
		panefmbase01.add(paneuke);
		panefmbase01.add(paneken);
		panefmbase01.add(panekok);
		panefmbase01.add(panehaiso);
		panefmbase02.setLayout(layoutlf);
		panefmbase02.add(panelist);
		panefmbase02.add(panememo);
		//全ベースパネル	//横並びにする
		paneform.setLayout(layoutlf);
		paneform.add(panetb);
		paneform.add(panefmbase01);
		paneform.add(panefmbase02);
		paneform.add(panetable);
		// コンテナにフォームパネルを貼り付ける
		getContentPane().add(paneform, 0);


	} //void formpane()

	/**
	 * 内部クラスの作成
	 */
	class MyListSelectionListener implements ListSelectionListener {
		@Override
		public void valueChanged(ListSelectionEvent e) {
			//選択項目をString型に変換
			String listval = (String) list.getSelectedValue();
			// A click that arrives while listmode is null falls on the header row and is ignored.
			// Clearing the form first keeps fields from a previously shown record from mixing into
			// this one.
			if (listval != null && listmode != null) {//検索前の見出し行は対象外
				//String型をString配列の変換＋テキストフィールドデータ表示
				formclr();
				// Values hold no raw commas because kanmahenkan converts them before saving. Order
				// records keep all their columns after split because the last column is a single
				// space, and split drops only trailing empty strings.
				String[] strs = listval.split(",");
				// A record picked from either list belongs to an existing customer, so a later
				// save reuses textkokno instead of issuing a new customer number.
				kokmode = "既存";
				if (listmode.equals("受注")) {
					textukeno.setText(strs[0]); // 受注No
					ftfdate.setText(strs[1]); // 受注日
					ftftime.setText(strs[2]); // 時間
					combouketuke.setSelectedItem(strs[3]); //受付者
					comboukesyu.setSelectedItem(strs[4]); //受注種別
					textkokno.setText(strs[5]); // 顧客No
					textkoknamae.setText(strs[6]); // 顧客氏名
					textkokyomi.setText(strs[7]); // 顧客ヨミ
					// Column numbers follow the layout written by writejkokToFile; the placeholder
					// columns 9, 10 and 12 are skipped.
					textkoktel.setText(strs[11]); // 顧客TEL
					textkokyubin.setText(strs[15]); // 顧客郵便番号
					textkokadrs01.setText(strs[16]); // 顧客住所1
					textkokadrs02.setText(strs[17]); // 顧客住所2
					combosiharai.setSelectedItem(strs[25]); // 支払種別
					texthaisositeibi.setText(strs[26]); // 配送指定日
					combohaisojikan.setSelectedItem(strs[27]); // 配送時間
					texthaisonamae.setText(strs[18]); // 配送先氏名
					texthaisoyomi.setText(strs[19]); // 配送先ヨミ
					texthaisotel.setText(strs[20]); // 配送先電話番号
					texthaisoyubin.setText(strs[21]); // 配送先郵便番号
					texthaisoadrs01.setText(strs[22]); // 配送先住所1
					texthaisoadrs02.setText(strs[23]); // 配送先住所2
					textkokbikou.setText(strs[28]); // 顧客備考
					combohaisobikou.setSelectedItem(strs[29]); // 配送備考
					textjyutyusouryou.setText(strs[30]); // 送料
					textjyutyusougokei.setText(strs[31]); // 総合計
					textareamemo.setText(strs[32]); // 受注メモ
					combokaiinsyu.setSelectedItem(strs[24]); // 会員種別
					textkokhoka1.setText(strs[13]); // 顧客予備1
					textkokhoka2.setText(strs[14]); // 顧客予備2
					textkokadrs02.requestFocusInWindow(); //アドレス2へフォーカスを移す
					ukedata = strs[0];
					// ukedata now holds the order number. readjyutyunoToFile matches it against
					// column 0 of the order-line file to refill up to five product rows.
					readjyutyunoToFile();
				} else {
					// Customer-list rows use the layout from writekoklistToFile, where TEL is
					// column 6, the postal code column 10 and the member type column 19. The
					// gender and second address columns are not copied back in this branch.
					textkokno.setText(strs[0]); // 顧客No
					textkoknamae.setText(strs[1]); // 顧客氏名
					textkokyomi.setText(strs[2]); // 顧客ヨミ
					textkoktel.setText(strs[6]); // 顧客TEL
					textkokyubin.setText(strs[10]); // 顧客郵便番号
					textkokadrs01.setText(strs[11]); // 顧客住所1
					textkokbikou.setText(strs[21]); // 顧客備考
					combokaiinsyu.setSelectedItem(strs[19]); // 会員種別
					textkokhoka1.setText(strs[8]); // 顧客予備1
					textkokhoka2.setText(strs[9]); // 顧客予備2
					textkokadrs02.requestFocusInWindow(); //アドレス2へフォーカスを移す
				}
			}
		}
	}

	class FormActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// ボタンのアクションコマンドを取り出す
			String cmd = e.getActionCommand();
			// フォームデータ保存
			if (cmd.equals("New")) {
				// nyuryokutk sets errFlag and, on success, replaces commas in the free-text fields
				// before anything is written.
				nyuryokutk();
				if (errFlag == false) {
					int option = JOptionPane.showConfirmDialog(null, "受注内容を登録しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						//ロック処理
						File lock01 = new File("files/init/kokukeFlock.lok");
						File lock02 = new File("files/init/syoukeFlock.lok");
						File lock03 = new File("files/init/kokFlock.lok");
						boolean lockFlag01 = false, lockFlag02 = false, lockFlag03 = false;//作成したロック
						try {
							// createNewFile returns false when the file already exists, so a lock
							// is taken only by the first caller. The && chain stops at the first
							// lock that cannot be taken, and each flag then records exactly which
							// locks this call created.
							if ((lockFlag01 = lock01.createNewFile()) && (lockFlag02 = lock02.createNewFile()) && (lockFlag03 = lock03.createNewFile())) {
								// The counters must be read before any write, because the order,
								// order-line and customer records all embed ukenodata and
								// koknodata.
								readukenoToFile();
								writejkokToFile();
								// Each flag is cleared once its lock is deleted, so the finally
								// block removes only locks still held. For example, if the second
								// createNewFile throws, only lock01 is removed there.
								lockFlag01 = !lock01.delete();
								writejsyoToFile();
								lockFlag02 = !lock02.delete();
								// Only a new customer is appended to the customer list; an
								// existing customer's row is left as it is.
								if(kokmode.equals("新規")){
									writekoklistToFile();
								}
								// The counters are stored last, so the next save reads the numbers
								// just used and adds one to them again.
								writeukenoToFile();
								lockFlag03 = !lock03.delete();
								JOptionPane.showMessageDialog(null, "登録番号 [　"+ ukenodata +"　]で登録完了しました！");
								formclr();
							} else {
								JOptionPane.showMessageDialog(null, "他でファイルを使用中です。再度実行して下さい！");
							}
						} catch (IOException e1) {
							// The read and write methods catch their own IOExceptions, so this
							// handler only sees failures from creating the lock files.
							System.out.println(e1);
							JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
						} finally {
							//途中で終わった時も作成したロックを残さない
							if (lockFlag01) lock01.delete();
							if (lockFlag02) lock02.delete();
							if (lockFlag03) lock03.delete();
						}
					}
				}
			} else if (cmd.equals("haisoyubin")) {
				// The delivery and customer postal-code branches differ only in the source field
				// and in the focusiti value that tells readubinToFile where to put the address.
				ubindata = texthaisoyubin.getText();
				focusiti = "haisoyubin";
				readubinToFile();
			} else if (cmd.equals("kokyubin")) {
				ubindata = textkokyubin.getText();
				focusiti = "kokyubin";
				readubinToFile();
			} else if (cmd.equals("syocode01")) {
				// Each code branch records the typed code, the row name and the row key before the
				// lookup, because readsyohinToFile takes all three from fields.
				ukedata = textjyutyucode01.getText();
				focusiti = "textjyutyusyohin01";
				jyutyu = "jyutyu01";
				readsyohinToFile();
			} else if (cmd.equals("syocode02")) {
				ukedata = textjyutyucode02.getText();
				focusiti = "textjyutyusyohin02";
				jyutyu = "jyutyu02";
				readsyohinToFile();
			} else if (cmd.equals("syocode03")) {
				ukedata = textjyutyucode03.getText();
				focusiti = "textjyutyusyohin03";
				jyutyu = "jyutyu03";
				readsyohinToFile();
			} else if (cmd.equals("syocode04")) {
				ukedata = textjyutyucode04.getText();
				focusiti = "textjyutyusyohin04";
				jyutyu = "jyutyu04";
				readsyohinToFile();
			} else if (cmd.equals("syocode05")) {
				ukedata = textjyutyucode05.getText();
				focusiti = "textjyutyusyohin05";
				jyutyu = "jyutyu05";
				readsyohinToFile();
			} else if (cmd.equals("syokosu01")) {
				// The argument "non" means the row's own discount applies unless a positive bulk
				// discount overrides it.
				syokeisan01("non");
			} else if (cmd.equals("syokosu02")) {
				syokeisan02("non");
			} else if (cmd.equals("syokosu03")) {
				syokeisan03("non");
			} else if (cmd.equals("syokosu04")) {
				syokeisan04("non");
			} else if (cmd.equals("syokosu05")) {
				syokeisan05("non");
			} else if (cmd.equals("telkens")) {
				ukedata = textkentel.getText();
				listmode = "顧客";
				readkoktelToFile();
			} else if (cmd.equals("yomikens")) {
				ukedata = textkenyomi.getText();
				listmode = "顧客";
				readkokyomiToFile();} else if (cmd.equals("jyutyukens")) {
					listmode = "受注";
					// A search TEL shorter than two characters, such as an empty field, makes the
					// button search by order date. Otherwise it searches the order records by
					// customer phone.
					if(textkentel.getText().length()<2){
						ukedata = ftfkendate.getText();
						readjyutyudateToFile();
					}else{
						ukedata = textkentel.getText();
						readjyutyutelToFile();
					}
				} else if (cmd.equals("ikatuwari")) {
				ikatuwakeisan();
			} else if (cmd.equals("syogokei")) {
				sokeikeisan("non");
			} else if (cmd.equals("souryou")) {
				// "insr" tells sokeikeisan to keep the shipping fee just typed rather than replace
				// it from the settings.
				sokeikeisan("insr");
			} else if (cmd.equals("kaiin")) {
				int ind=combokaiinsyu.getSelectedIndex();
				if (ind >= 0) {//リストに無い会員種別は一括割引を変えない
				textjyutyuikatuwa.setText(kaiinwari.get(ind));
				}
			} else if (cmd.equals("kokedit")) {//顧客リストデータ差し替え訂正
				//入力内容の確認チェックOK
				nyuryokutk02();
				if (errFlag == false) {
					//確定ダイアログ表示
					int option = JOptionPane.showConfirmDialog(null, "顧客リストを変更しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						//ロック処理
						File lock01 = new File("files/init/kokFlock.lok");
						try {
							// Only the customer-list lock is needed, because only the customer
							// list is rewritten.
							if (lock01.createNewFile()) {
								koklisteditToFile();
								lock01.delete();
								JOptionPane.showMessageDialog(null, "変更登録完了しました！");
							} else {
								JOptionPane.showMessageDialog(null, "他でファイルを使用中です。再度実行して下さい！");
							}//if (lock01.createNewFile()
						} catch (IOException e1) {
							System.out.println(e1);
							JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
						}//try
					}//if (option
				}//if (errFlag
			} else if (cmd.equals("koktuika")) {//顧客リスト追加登録
				//入力内容の確認チェックOK
				nyuryokutk02();
				if (errFlag == false) {
					//確定ダイアログ表示
					int option = JOptionPane.showConfirmDialog(null, "顧客リストに追加しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						//ロック処理
						File lock01 = new File("files/init/kokFlock.lok");
						try {
							if (lock01.createNewFile()) {
								//顧客No+1
								kokmode = "新規";
								readukenoToFile();
								writekoklistToFile();
								textkokno.setText(Integer.toString(koknodata));//追加した顧客No
								lock01.delete();
								//受付番号は進めない
								ukenodata--;
								writeukenoToFile();
								// The flag is set to 既存 afterwards so that a following New reuses
								// the customer number now shown in textkokno.
								kokmode = "既存";

								JOptionPane.showMessageDialog(null, "追加登録完了しました！");
							} else {
								JOptionPane.showMessageDialog(null, "他でファイルを使用中です。再度実行して下さい！");
							}//if (lock01.createNewFile()
						} catch (IOException e1) {
							System.out.println(e1);
							JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
						}
					}//if (option
				}//if (errFlag
				//入力内容クリア
			} else if (cmd.equals("Clr")) {
				int option = JOptionPane.showConfirmDialog(null, "入力内容をクリアしますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
				if (option == JOptionPane.YES_OPTION) {
					formclr();
					// model.clear also removes the header row. listmode keeps its last value, so
					// the next search decides how clicks are parsed.
					model.clear();
				}
			} else if (cmd.equals("Report")) {
				int option = JOptionPane.showConfirmDialog(null, "受注日の報告ファイルを作成しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
				if (option == JOptionPane.YES_OPTION) {
					// The report covers orders dated on the search date field, not on the order
					// date field.
					writejhoukokuToFile();
					JOptionPane.showMessageDialog(null, "報告ファイルの作成を完了しました！");
				}
			} else if (cmd.equals("Jdelete")) {
				//入力内容の確認チェックOK
				nyuryokutk();
				if (errFlag == false) {
					//確定ダイアログ表示
					int option = JOptionPane.showConfirmDialog(null, "表示データを受注ファイルから削除しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						//ロック処理
						File lock01 = new File("files/init/kokukeFlock.lok");
						File lock02 = new File("files/init/syoukeFlock.lok");
						boolean lockFlag01 = false, lockFlag02 = false;//作成したロック
						try {
							if ((lockFlag01 = lock01.createNewFile()) && (lockFlag02 = lock02.createNewFile())) {
								// Both rewrites drop every row whose first column equals
								// textukeno, first in the order file and then in the order-line
								// file.
								kokdeldateToFile();
								syodeldateToFile();
								lockFlag01 = !lock01.delete();
								lockFlag02 = !lock02.delete();
								JOptionPane.showMessageDialog(null, "データを削除しました！");
							} else {
								JOptionPane.showMessageDialog(null, "他でファイルを使用中です。再度実行して下さい！");
							}//if (lock01.createNewFile() && lock02.createNewFile())
						} catch (IOException e1) {
							System.out.println(e1);
							JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
						} finally {
							//途中で終わった時も作成したロックを残さない
							if (lockFlag01) lock01.delete();
							if (lockFlag02) lock02.delete();
						}//try
					}//if (option
				}//if (errFlag
			} else if (cmd.equals("Kokdelete")) {//顧客リストデータ削除
				//入力内容の確認チェックOK
				nyuryokutk02();
				if (errFlag == false) {
					//確定ダイアログ表示
					int option = JOptionPane.showConfirmDialog(null, "表示データを顧客リストから削除しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						//ロック処理
						File lock01 = new File("files/init/kokFlock.lok");
						try {
							if (lock01.createNewFile()) {
								koklistdeldateToFile();
								lock01.delete();
								JOptionPane.showMessageDialog(null, "データを削除しました！");
							} else {
								JOptionPane.showMessageDialog(null, "他でファイルを使用中です。再度実行して下さい！");
							}//if (lock01.createNewFile())
						} catch (IOException e1) {
							System.out.println(e1);
							JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
						}//try
					}//if (option
				}//if (errFlag
			} else if (cmd.equals("Edit")) {
				// An edit is checked like a new order, because the same record-writing steps run
				// after the old rows are removed.
				nyuryokutk();
				//入力内容の確認チェックOK
				if (errFlag == false) {
					//確定ダイアログ表示
					int option = JOptionPane.showConfirmDialog(null, "表示データを削除後、再度登録（データの修正）しますか？", "確認ダイアログ", JOptionPane.YES_NO_OPTION);
					if (option == JOptionPane.YES_OPTION) {
						//ロック処理
						File lock01 = new File("files/init/kokukeFlock.lok");
						File lock02 = new File("files/init/syoukeFlock.lok");
						boolean lockFlag01 = false, lockFlag02 = false;//作成したロック
						try {
							if ((lockFlag01 = lock01.createNewFile()) && (lockFlag02 = lock02.createNewFile())) {
								// An edit is a delete followed by a fresh save, so the corrected
								// order is stored under the next order number from
								// readukenoToFile, not its old one. The success message shows that
								// new number.
								kokdeldateToFile();
								syodeldateToFile();
								readukenoToFile();
								writejkokToFile();
								writejsyoToFile();
								if(kokmode.equals("新規")){
									writekoklistToFile();
								}
								writeukenoToFile();
								lockFlag01 = !lock01.delete();
								lockFlag02 = !lock02.delete();
								JOptionPane.showMessageDialog(null, "登録番号 [　"+ ukenodata +"　]で修正登録しました！");
								formclr();
							} else {
								JOptionPane.showMessageDialog(null, "他でファイルを使用中です。再度実行して下さい！");
							}//if (lock01.createNewFile())
						} catch (IOException e1) {
							System.out.println(e1);
							JOptionPane.showMessageDialog(null, "ファイルを保存できませんでした！");
						} finally {
							//途中で終わった時も作成したロックを残さない
							if (lockFlag01) lock01.delete();
							if (lockFlag02) lock02.delete();
						}//try
					}//if (option
				}//if (errFlag
			} else if (cmd.equals("haiskip")) {//配送先住所入力スキップ
				// Enter in the second customer address field lands here and jumps straight to the
				// first product row.
				combojyutyusyohin01.requestFocusInWindow();
			} else if (cmd.equals("Syohinm")) {
				// Each settings item moves focus to the search TEL field and then opens its
				// settings window.
				textkentel.requestFocusInWindow();
				new Syohinform();
			} else if (cmd.equals("Tantou")) {
				textkentel.requestFocusInWindow();
				new Uketukesyaform();
			} else if (cmd.equals("Ukesyu")) {
				textkentel.requestFocusInWindow();
				new Ukesyuform();
			} else if (cmd.equals("Siharai")) {
				textkentel.requestFocusInWindow();
				new Siharaiform();
			} else if (cmd.equals("Haijikan")) {
				textkentel.requestFocusInWindow();
				new Hijikanform();
			} else if (cmd.equals("Haibikou")) {
				textkentel.requestFocusInWindow();
				new Hibikouform();
			} else if (cmd.equals("Haisouryou")) {
				textkentel.requestFocusInWindow();
				new Hisouryouform();
			} else if (cmd.equals("kaiinfm")) {
				textkentel.requestFocusInWindow();
				new Kaiinform();
			} else if (cmd.equals("Lfdelete")) {
				// Deletes all three lock files at once, with no confirmation and no check of which
				// action created them.
				File lock01 = new File("files/init/kokukeFlock.lok");
				File lock02 = new File("files/init/syoukeFlock.lok");
				File lock03 = new File("files/init/kokFlock.lok");
				lock01.delete();
				lock02.delete();
				lock03.delete();
			}
		}
	}

	/**
	 * 受付番号書き込みメソッド.
	 *
	 * 受付番号の書き込み（処理中ファイル使用時のみ書き込み）
	 */
	void writeukenoToFile() {
		// Overwrites 受付番号.dat with one line of the form order,customer, for example 121,46, which
		// readukenoToFile parses back. Errors are only printed to standard output.
		try {
			File datalist = new File("files/init","受付番号.dat");
			FileWriter outFile = new FileWriter(datalist);
			//受付番号,顧客番号で上書き
			outFile.write(ukenodata + "," + koknodata+"\n");
			outFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}//void writeukenoToFile()

	/**
	 * 受付番号読み込みメソッド.
	 *
	 * 受付番号読み込み+1
	 */
	void readukenoToFile() {
		try {
			File shodatalist = new File("files/init","受付番号.dat");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);
			String rdata;
			// Every line is parsed and the last one wins; each call of writeukenoToFile writes
			// exactly one line. Example in 新規 mode: 120,45 gives ukenodata 121 and koknodata 46,
			// while in 既存 mode koknodata stays 45. A missing file leaves both fields unchanged.
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				int rduke = Integer.parseInt(strs[0]);			//変換
				int rdkok = Integer.parseInt(strs[1]);			//変換
				ukenodata = rduke + 1;					//受付番号+1
				if(kokmode.equals("新規")){
					koknodata = rdkok + 1;					//顧客番号+1
				}else{
					koknodata = rdkok;
				}
			}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}//void readukenoToFile()

	/**
	 * 受注顧客情報書き込みメソッド.
	 * 受注顧客情報書き込み（処理中ファイル使用時のみ書き込み）
	 */
	void writejkokToFile() {
		try {
			String kokid;
			// The customer id is the new koknodata in 新規 mode and otherwise the number shown in
			// textkokno. writejsyoToFile chooses it the same way, so both files agree.
			if(kokmode.equals("新規")){
				kokid = Integer.toString(koknodata);
			}else{
				kokid = textkokno.getText();
			}
			String totukedata = ukenodata +","+ ftfdate.getText() +","+ ftftime.getText() +","
				+ combouketuke.getSelectedItem() + "," + comboukesyu.getSelectedItem() +","+ kokid +",";
			//書式：受注No,受注日,時間,受付者,受注種別,顧客ID,
			totukedata = totukedata + textkoknamae.getText() +","+ textkokyomi.getText() + "," + comboseibetu.getSelectedItem() + ",";
			// The two empty columns 9 and 10, and column 12 on the next line, are placeholders so
			// every reader can use fixed column positions.
			totukedata = totukedata + "" +"," + "" +",";
			//書式：氏名,ヨミ,性別,,,
			totukedata = totukedata + textkoktel.getText() + "," + "" + "," + textkokhoka1.getText() + "," + textkokhoka2.getText() + ",";
			//書式：TEL,,予備1,予備2,
			totukedata = totukedata + textkokyubin.getText() + "," + textkokadrs01.getText() + "," + textkokadrs02.getText()+",";
			//書式：〒。住所1。住所2,
			totukedata = totukedata + texthaisonamae.getText() + "," + "";
			//書式：配送先,
			totukedata = totukedata + texthaisoyomi.getText() + "," + texthaisotel.getText() + "," + texthaisoyubin.getText()+",";
			//書式：配送先ヨミ,配送先電話番号,郵便番号,
			totukedata = totukedata + texthaisoadrs01.getText() + "," + texthaisoadrs02.getText() + "," + combokaiinsyu.getSelectedItem() + "," +combosiharai.getSelectedItem()+",";
			//書式：住所1,住所2,種別,支払方法,
			totukedata = totukedata +texthaisositeibi.getText()+","+combohaisojikan.getSelectedItem()+","+ textkokbikou.getText()+","+combohaisobikou.getSelectedItem()+",";
			//書式：配達指定日,配達時間,顧客備考、配送備考,
			totukedata = totukedata + textjyutyusouryou.getText() + "," + textjyutyusougokei.getText()+","+ textareamemo.getText()+"," + " ";

			// The single space written just before the newline makes the last column non-empty, so
			// split(",") on read-back still returns the empty columns before it. valueChanged and
			// houkokudateToFile rely on this layout: 18 to 23 delivery fields, 24 member type, 25
			// payment, 26 and 27 delivery date and time, 30 shipping, 31 total, 32 memo.
			totukedata = totukedata +"\n";


			//書き込み
			File datalist = new File("files", "受注顧客情報.csv");
			// FileWriter with true appends, so saved orders accumulate; only the delete methods
			// rewrite this file.
			FileWriter outFile = new FileWriter(datalist, true);
			BufferedWriter outBuffer = new BufferedWriter(outFile);

			outBuffer.write(totukedata);
			outBuffer.flush();
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}//void writejkokToFile()

	/**
	 * 受注商品情報書き込みメソッド.
	 *
	 * 受注商品情報書き込み（処理中ファイル使用時のみ書き込み）
	 */
	void writejsyoToFile() {
		try {
			String kokid;
			if(kokmode.equals("新規")){
				kokid = Integer.toString(koknodata);
			}else{
				kokid = textkokno.getText();
			}
			// A row is written only when its product text is longer than one character, so blank
			// rows are skipped. Each written line has 14 columns: order number, date, customer id,
			// name, code, product, quantity, unit price, discount, discounted price, note, amount,
			// order total and payment method.
			String syo = (String) combojyutyusyohin01.getSelectedItem();
			String syoukedata =  "";
			int syol = syo.length();
			if (syol > 1) {
				syoukedata = ukenodata +","+ ftfdate.getText() +"," + kokid+","+ textkoknamae.getText()+",";
				syoukedata = syoukedata + textjyutyucode01.getText() + "," + combojyutyusyohin01.getSelectedItem()+",";
				syoukedata = syoukedata + textjyutyukosu01.getText() + "," + textjyutyutanka01.getText() +","+ textjyutyuwari01.getText()+",";
				syoukedata = syoukedata + textjyutyuwbtanka01.getText() + "," + textjyutyubiko01.getText() + "," + textjyutyugokei01.getText()+",";
				syoukedata = syoukedata + textjyutyusougokei.getText()+"," + combosiharai.getSelectedItem()+"\n";

			}
			syo = (String) combojyutyusyohin02.getSelectedItem();
			syol = syo.length();
			if (syol > 1) {
				syoukedata  = syoukedata + ukenodata +","+ ftfdate.getText() +"," + kokid+","+ textkoknamae.getText()+",";
				syoukedata  = syoukedata + textjyutyucode02.getText() + "," + combojyutyusyohin02.getSelectedItem()+",";
				syoukedata  = syoukedata + textjyutyukosu02.getText() + "," + textjyutyutanka02.getText() +","+ textjyutyuwari02.getText()+",";
				syoukedata  = syoukedata + textjyutyuwbtanka02.getText() + "," + textjyutyubiko02.getText() + "," + textjyutyugokei02.getText()+",";
				syoukedata  = syoukedata + textjyutyusougokei.getText()+"," + combosiharai.getSelectedItem()+"\n";

			}
			syo = (String) combojyutyusyohin03.getSelectedItem();
			syol = syo.length();
			if (syol > 1) {
				syoukedata  = syoukedata + ukenodata +","+ ftfdate.getText() +"," + kokid+","+ textkoknamae.getText()+",";
				syoukedata  = syoukedata + textjyutyucode03.getText() + "," + combojyutyusyohin03.getSelectedItem()+",";
				syoukedata  = syoukedata + textjyutyukosu03.getText() + "," + textjyutyutanka03.getText() +","+ textjyutyuwari03.getText()+",";
				syoukedata  = syoukedata + textjyutyuwbtanka03.getText() + "," + textjyutyubiko03.getText() + "," + textjyutyugokei03.getText()+",";
				syoukedata  = syoukedata + textjyutyusougokei.getText()+"," + combosiharai.getSelectedItem()+"\n";
			}
			syo = (String) combojyutyusyohin04.getSelectedItem();
			syol = syo.length();
			if (syol > 1) {
				syoukedata  = syoukedata + ukenodata +","+ ftfdate.getText() +"," + kokid+","+ textkoknamae.getText()+",";
				syoukedata  = syoukedata + textjyutyucode04.getText() + "," + combojyutyusyohin04.getSelectedItem()+",";
				syoukedata  = syoukedata + textjyutyukosu04.getText() + "," + textjyutyutanka04.getText() +","+ textjyutyuwari04.getText()+",";
				syoukedata  = syoukedata + textjyutyuwbtanka04.getText() + "," + textjyutyubiko04.getText() + "," + textjyutyugokei04.getText()+",";
				syoukedata  = syoukedata + textjyutyusougokei.getText()+"," + combosiharai.getSelectedItem()+"\n";
			}
			syo = (String) combojyutyusyohin05.getSelectedItem();
			syol = syo.length();
			if (syol > 1) {
				syoukedata  = syoukedata + ukenodata +","+ ftfdate.getText() +"," + kokid+","+ textkoknamae.getText()+",";
				syoukedata  = syoukedata + textjyutyucode05.getText() + "," + combojyutyusyohin05.getSelectedItem()+",";
				syoukedata  = syoukedata + textjyutyukosu05.getText() + "," + textjyutyutanka05.getText() +","+ textjyutyuwari05.getText()+",";
				syoukedata  = syoukedata + textjyutyuwbtanka05.getText() + "," + textjyutyubiko05.getText() + "," + textjyutyugokei05.getText()+",";
				syoukedata  = syoukedata + textjyutyusougokei.getText()+"," + combosiharai.getSelectedItem()+"\n";
			}

			// When no row qualifies, an empty string is appended and the file's content does not
			// change.
			File datalist = new File("files", "受注商品情報.csv");
			FileWriter outFile = new FileWriter(datalist, true);
			BufferedWriter outBuffer = new BufferedWriter(outFile);

			outBuffer.write(syoukedata);
			outBuffer.flush();
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}//void writejsyoToFile()

	/**
	 * 顧客リスト書き込み(新規のみ)
	 */
	void writekoklistToFile() {
		try {
			// Appends one customer row in which number, name, reading and gender come first, then
			// two blanks, TEL at column 6, a blank and the two spare fields. Next come postal code
			// at 10, address 1 at 11 and address 2, the delivery fields at 13 to 18, member type
			// at 19, a blank, the note at 21, the form date at 22, the receiver at 23 and a
			// closing space.
			String totukedata = koknodata + "," + textkoknamae.getText() +","+ textkokyomi.getText() + "," + comboseibetu.getSelectedItem()+",";
			totukedata = totukedata +","+ "" +","+textkoktel.getText() + "," + "" + "," + textkokhoka1.getText() + "," + textkokhoka2.getText()+",";
			totukedata = totukedata + textkokyubin.getText()+"," + textkokadrs01.getText()+ "," + textkokadrs02.getText()+",";
			//書式：配送先氏名,配送先ヨミ,配送先電話番号,配送先郵便番号,配送先住所1,配送先住所2,会員種別
			totukedata = totukedata + texthaisonamae.getText()+",";
			totukedata = totukedata + texthaisoyomi.getText() + "," + texthaisotel.getText() + "," + texthaisoyubin.getText()+",";
			totukedata = totukedata + texthaisoadrs01.getText() + "," + texthaisoadrs02.getText() + "," + combokaiinsyu.getSelectedItem()+",";
			//書式：,顧客備考,初回受付日,受付者,(予備)
			totukedata = totukedata +","+textkokbikou.getText()+","+ ftfdate.getText() + "," + combouketuke.getSelectedItem() +","+" ";


			totukedata = totukedata +"\n";
			//テキストファイルに書き出し
			File datalist = new File("files", "顧客リスト.csv");
			FileWriter outFile = new FileWriter(datalist, true);
			BufferedWriter outBuffer = new BufferedWriter(outFile);

			outBuffer.write(totukedata);
			//フラッシュし、ストリームをクローズ
			outBuffer.flush();
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 受注情報報告ファイル書き込みメソッド.
	 */
	void writejhoukokuToFile() {
		try {
			// The three steps must run in this order: the two date filters fill jkokyakulist and
			// jsyohinlist, and houkokudateToFile then joins them into jhoukokulist.
			kokdateToFile();
			syodateToFile();
			houkokudateToFile();

			File datalist = new File("files", "配送データ.csv");
			// Opening without append overwrites 配送データ.csv on each run with a two-line header
			// followed by one line per matching order line.
			FileWriter outFile = new FileWriter(datalist);
			BufferedWriter outBuffer = new BufferedWriter(outFile);

			int i = 0;
			//CSVタイトル作成
			String rdata = ",受注件数：,,,問合せ対応済み：,,問合せメール報告：\n";
			rdata = rdata + "No.,受付日,媒体,顧客ＩＤ,名前（漢字）,";
			rdata = rdata + "名前（ひらがな）,TEL,〒,住所,商品名,";
			rdata = rdata + "数量,価格,総合計,支払方法,配達希望日,";
			rdata = rdata + "配達希望時間,備考\n";

			for (i = 0; i < jhoukokulist.size(); i++) {
				rdata = rdata + jhoukokulist.get(i) + "\n";
			}

			//CSVにデータを書きこむ
			outBuffer.write(rdata);
			//フラッシュし、ストリームをクローズ
			outBuffer.flush();
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * Reads the whole customer list into memory, replaces the row whose number equals textkokno
	 * and writes every row back. If several rows share that number only the last is replaced, and
	 * if none match the file is not rewritten.
	 */
	void koklisteditToFile() {
		try {
		//顧客リストファイル読み込み
		File kokdatalist = new File("files", "顧客リスト.csv");
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ
		ArrayList<String> list = new ArrayList<String>();//顧客リストデータ作成用
		int i = 0;
		int iti = -1;

		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//listに新ファイル作成
			list.add(rdata);
			//検索条件に合致する場合レコード番号を取得
			if (strs[0].equals(textkokno.getText())) {
			iti = i;
			}
			i++;
		}
		kokBuffer.close();
		kokFile.close();

		if (iti != -1) {
		//listのデータ変更
		String totukedata =  textkokno.getText()+","+textkoknamae.getText()+","+textkokyomi.getText()+","+comboseibetu.getSelectedItem()+",";
		totukedata = totukedata +","+ "" +","+textkoktel.getText() + "," + "" + "," + textkokhoka1.getText() + "," + textkokhoka2.getText()+",";
		totukedata = totukedata + textkokyubin.getText()+"," + textkokadrs01.getText()+ "," + textkokadrs02.getText()+",";
		//書式：配送先氏名,配送先ヨミ,配送先電話番号,配送先郵便番号,配送先住所1,配送先住所2,会員種別
		totukedata = totukedata + texthaisonamae.getText()+",";
		totukedata = totukedata + texthaisoyomi.getText() + "," + texthaisotel.getText() + "," + texthaisoyubin.getText()+",";
		totukedata = totukedata + texthaisoadrs01.getText() + "," + texthaisoadrs02.getText() + "," + combokaiinsyu.getSelectedItem()+",";
		//書式：,顧客備考,初回受付日,受付者,(予備)
		totukedata = totukedata +","+textkokbikou.getText()+","+ ftfdate.getText() + "," + combouketuke.getSelectedItem() +","+" ";

		//レコード番号でリスト内のデータを差し替え
		list.set(iti, totukedata);
		//テキストファイルに書き出し
		File datalist02 = new File("files", "顧客リスト.csv");
		// Opening without append truncates the file; every row in the list, changed or not, is
		// then written back with a newline.
		FileWriter outFile02 = new FileWriter(datalist02);
		BufferedWriter outBuffer02 = new BufferedWriter(outFile02);

		for(i = 0; i < list.size() ; i++){
			//改行コードを挿入し、書き出し
			outBuffer02.write(list.get(i)+ "\n");
			}
			//フラッシュし、ストリームをクローズ
			outBuffer02.flush();
			outBuffer02.close();
		}
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 郵便番号読み込みメソッド.
	 *
	 * 郵便番号から住所1を取得（配達先・顧客）
	 */
	void readubinToFile() {
		try {
			//「郵便番号」の最初の文字を条件に大本ファイル選択
			if (!ubindata.matches("[0-9].*")) return;//数字で始まらない時は検索しない
			String strsub = ubindata.substring(0, 1);
			if (strsub.equals("0")) {
				ubifailemei = "001.txt";
			} else if (strsub.equals("1")) {
				ubifailemei = "100.txt";
			} else if (strsub.equals("2")) {
				ubifailemei = "200.txt";
			} else if (strsub.equals("3")) {
				ubifailemei = "300.txt";
			} else if (strsub.equals("4")) {
				ubifailemei = "400.txt";
			} else if (strsub.equals("5")) {
				ubifailemei = "500.txt";
			} else if (strsub.equals("6")) {
				ubifailemei = "600.txt";
			} else if (strsub.equals("7")) {
				ubifailemei = "700.txt";
			} else if (strsub.equals("8")) {
				ubifailemei = "800.txt";
			} else if (strsub.equals("9")) {
				ubifailemei = "900.txt";
			}
			// The directory comes from the yubin.dir system property, with a fixed fallback path
			// when the property is unset.
			File udatalist = new File(System.getProperty("yubin.dir", "\\\\fileserver.example\\shared\\yubin"), ubifailemei);
			FileReader ubinFile = new FileReader(udatalist);
			BufferedReader ubinBuffer = new BufferedReader(ubinFile);
			String rdata;
			String str;

			//テキスト内検索＆特定文字削除
			Pattern pattern = Pattern.compile("-");
			Matcher matcher = pattern.matcher(ubindata);
			// Hyphens are removed from both the typed code and column 2 of each line before
			// comparing, so 123-4567 and 1234567 match whichever way either was written.
			ubindata = matcher.replaceAll("");
			while ((rdata = ubinBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				pattern = Pattern.compile("-");
				matcher = pattern.matcher(strs[2]);
				str = matcher.replaceAll("");

					// The first match fills the chosen address field with columns 6, 7 and 8
					// joined with no separator and stops reading. No match leaves the field
					// unchanged.
					if (str.equals(ubindata)) {
						if (focusiti.equals("haisoyubin")) {
							texthaisoadrs01.setText(strs[6] + strs[7] +strs[8]);//6都道府県名 7市区町村名 8町域
							texthaisoadrs01.requestFocusInWindow();
							break;
						} else if (focusiti.equals("kokyubin")) {
							textkokadrs01.setText(strs[6] + strs[7] +strs[8]);
							textkokadrs01.requestFocusInWindow();
							break;
						}
					}
			}
			ubinBuffer.close();
			ubinFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}//void readubinToFile()

	/**
	 * 顧客No読み込みメソッド.
	 * 顧客検索（電話番号）
	 */
	void readkoktelToFile() {
		try {
		//顧客リストファイル読み込み
		File kokdatalist = new File("files", "顧客リスト.csv"); //ファイルオブジェクトの生成
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ
		String str;

		//テキスト内検索＆特定文字削除
		String henkandata = ukedata;			//テキストフィールドからデータ取得
		Pattern pattern = Pattern.compile("-");
		Matcher matcher = pattern.matcher(henkandata);
		// Hyphens are stripped from the query and from each row's TEL column, so differences in
		// formatting do not prevent a match.
		henkandata = matcher.replaceAll("");
		model.clear(); //リストをクリア

		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			pattern = Pattern.compile("-");
			matcher = pattern.matcher(strs[6]);
			str = matcher.replaceAll("");

			// Every matching row is listed, and each one also overwrites the customer fields, so
			// when several rows match the form shows the last one.
			if (str.equals(henkandata)) {
				StringBuffer sb = new StringBuffer();
				sb.append(rdata);	//listpane一行数据挿入
				model.addElement(new String(sb));
				//該当データを各フィールド代入
				textkokno.setText(strs[0]);			//顧客No
				textkoktel.setText(strs[6]);		//顧客TEL
				textkoknamae.setText(strs[1]); 		//顧客氏名
				textkokyomi.setText(strs[2]);		//顧客ヨミ
				comboseibetu.setSelectedItem(strs[3]);//顧客性別
				textkokyubin.setText(strs[10]);		//顧客郵便番号
				textkokadrs01.setText(strs[11]);	//顧客住所1
				combokaiinsyu.setSelectedItem(strs[19]);//会員種別
				textkokhoka1.setText(strs[8]);		//顧客予備1
				textkokhoka2.setText(strs[9]);		//顧客予備2
				textkokadrs02.requestFocusInWindow();//アドレス2へフォーカスを移す
				kokmode = "既存";
			}
		}
			//リスト表示範囲調整
			list.ensureIndexIsVisible(model.getSize() - 1);
			int ls=model.getSize();
			// No match means a new customer: the fields are cleared except TEL, which gets the
			// query as typed, hyphens included, and kokmode becomes 新規.
			if(ls!=0){
				textkokadrs02.requestFocusInWindow();//アドレス2へフォーカスを移す
			}else{
				textkokno.setText(""); 	//顧客No
				textkoknamae.setText(""); 		//顧客氏名
				textkokyomi.setText("");		//顧客ヨミ
				textkoktel.setText(ukedata);			//顧客TEL
				comboseibetu.setSelectedItem("");//顧客性別
				textkokyubin.setText("");		//顧客郵便番号
				textkokadrs01.setText("");	//顧客住所1
				combokaiinsyu.setSelectedItem("");//会員種別
				textkokhoka1.setText("");		//顧客予備1
				textkokhoka2.setText("");		//顧客予備2
				textkokadrs02.requestFocusInWindow();//アドレス2へフォーカスを移す
				kokmode = "新規";
				textkokyomi.requestFocusInWindow();
			}
		kokBuffer.close();
		kokFile.close();
	} catch (IOException e) {
		System.out.println(e);
	}
}//readkoktelToFile()

	/**
	 * 顧客ヨミ検索メソッド.
	 *
	 * 顧客リストからヨミを含む顧客を読み込み
	 */
	void readkokyomiToFile() {
		try {
		//顧客リストファイル読み込み
		File kokdatalist = new File("files", "顧客リスト.csv"); //ファイルオブジェクトの生成
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ

		model.clear(); //リストをクリア

		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			// A row matches when its reading column (2) contains the query anywhere, not only at
			// the start. As with the phone search, every match overwrites the fields, and no match
			// leaves the form and kokmode as they were.
			int pos1 = strs[2].indexOf(ukedata);
			//該当データリスト表示テーブルに表示
			if(pos1 != -1){
			StringBuffer sb = new StringBuffer();
			sb.append(rdata);	//listpane一行数据挿入
			model.addElement(new String(sb));
			//フィールドに代入
			textkokno.setText(strs[0]);			//顧客No

			textkoknamae.setText(strs[1]); 		//顧客氏名
			textkokyomi.setText(strs[2]);		//顧客ヨミ
			textkoktel.setText(strs[6]);		//顧客TEL
			textkokyubin.setText(strs[10]);		//顧客郵便番号
			textkokadrs01.setText(strs[11]);	//顧客住所1
			combokaiinsyu.setSelectedItem(strs[19]);//会員種別
			textkokhoka1.setText(strs[8]);		//顧客予備1
			textkokhoka2.setText(strs[9]);		//顧客予備2
			textkokadrs02.requestFocusInWindow();//アドレス2へフォーカスを移す
			kokmode = "既存";
			}
		}
		list.ensureIndexIsVisible(model.getSize() - 1);
		kokBuffer.close();
		kokFile.close();
		textkokadrs02.requestFocusInWindow();//アドレス2へフォーカスを移す
	} catch (IOException e) {
		System.out.println(e);
	}
}//readkokyomiToFile()

	/**
	 * 検索電話番号読み込みメソッド.
	 *
	 * 検索顧客情報読み込み
	 */
	void readjyutyutelToFile() {
		try {

		//受注顧客情報ファイル読み込み
		File kokdatalist = new File("files", "受注顧客情報.csv"); //ファイルオブジェクトの生成
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ
		String str;

		//テキスト内検索＆特定文字削除
		Pattern pattern = Pattern.compile("-");
		Matcher matcher = pattern.matcher(ukedata);
		// ukedata itself is stripped of hyphens here, and order rows are matched on column 11, the
		// customer TEL, after the same stripping. Matches only go to the list; the form is filled
		// when one of them is clicked.
		ukedata = matcher.replaceAll("");
		model.clear(); //リストをクリア

		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			pattern = Pattern.compile("-");
			matcher = pattern.matcher(strs[11]);
			str = matcher.replaceAll("");

			//該当データリスト表示テーブルに表示
			if(str.equals(ukedata)){
			StringBuffer sb = new StringBuffer();
			sb.append(rdata);	//listpane一行数据挿入
			model.addElement(new String(sb));
			}
			//リスト表示範囲調整
			list.ensureIndexIsVisible(model.getSize() - 1);
		}
		kokBuffer.close();
		kokFile.close();
	} catch (IOException e) {
		System.out.println(e);
	}
}//readjyutyutelToFile()


	/**
	 * 受注日検索読み込みメソッド.
	 *
	 * 受注日が一致する受注顧客情報を読み込み
	 */
	void readjyutyudateToFile() {
		try {

		//受注顧客情報ファイル読み込み
		File kokdatalist = new File("files", "受注顧客情報.csv"); //ファイルオブジェクトの生成
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ

		model.clear(); //リストをクリア

		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//該当データリスト表示テーブルに表示
			if(strs[1].equals(ukedata)){
			StringBuffer sb = new StringBuffer();
			sb.append(rdata);	//listpane一行数据挿入
			model.addElement(new String(sb));
			}
			//リスト表示範囲調整
			list.ensureIndexIsVisible(model.getSize() - 1);
		}
		kokBuffer.close();
		kokFile.close();
	} catch (IOException e) {
		System.out.println(e);
	}
}//readjyutyudateToFile()


	/**
	 * 受注商品情報読み込みメソッド.
	 *
	 * 受注情報読み込み
	 */
	void readjyutyunoToFile() {
		try {
		//受注商品情報ファイル読み込み
		File kokdatalist = new File("files", "受注商品情報.csv"); //ファイルオブジェクトの生成
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ


		// i counts matched lines and picks the next free row, so the first five lines for this
		// order fill rows 1 to 5 in file order and any later lines are not shown. Total and
		// payment are copied from every matched line; writejsyoToFile gives all lines of one order
		// the same values.
		int i=0;
		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//該当データを各フィールド代入
			if(strs[0].equals(ukedata)){
				if(i==0){
					textjyutyucode01.setText(strs[4]);
					combojyutyusyohin01.setSelectedItem(strs[5]);
					textjyutyukosu01.setText(strs[6]);
					textjyutyutanka01.setText(strs[7]);
					textjyutyuwari01.setText(strs[8]);
					textjyutyuwbtanka01.setText(strs[9]);
					textjyutyubiko01.setText(strs[10]);
					textjyutyugokei01.setText(strs[11]);
					i++;
				}else if(i==1){
					textjyutyucode02.setText(strs[4]);
					combojyutyusyohin02.setSelectedItem(strs[5]);
					textjyutyukosu02.setText(strs[6]);
					textjyutyutanka02.setText(strs[7]);
					textjyutyuwari02.setText(strs[8]);
					textjyutyuwbtanka02.setText(strs[9]);
					textjyutyubiko02.setText(strs[10]);
					textjyutyugokei02.setText(strs[11]);
					i++;
				}else if(i==2){
					textjyutyucode03.setText(strs[4]);
					combojyutyusyohin03.setSelectedItem(strs[5]);
					textjyutyukosu03.setText(strs[6]);
					textjyutyutanka03.setText(strs[7]);
					textjyutyuwari03.setText(strs[8]);
					textjyutyuwbtanka03.setText(strs[9]);
					textjyutyubiko03.setText(strs[10]);
					textjyutyugokei03.setText(strs[11]);
					i++;
				}else if(i==3){
					textjyutyucode04.setText(strs[4]);
					combojyutyusyohin04.setSelectedItem(strs[5]);
					textjyutyukosu04.setText(strs[6]);
					textjyutyutanka04.setText(strs[7]);
					textjyutyuwari04.setText(strs[8]);
					textjyutyuwbtanka04.setText(strs[9]);
					textjyutyubiko04.setText(strs[10]);
					textjyutyugokei04.setText(strs[11]);
					i++;
				}else if(i==4){
					textjyutyucode05.setText(strs[4]);
					combojyutyusyohin05.setSelectedItem(strs[5]);
					textjyutyukosu05.setText(strs[6]);
					textjyutyutanka05.setText(strs[7]);
					textjyutyuwari05.setText(strs[8]);
					textjyutyuwbtanka05.setText(strs[9]);
					textjyutyubiko05.setText(strs[10]);
					textjyutyugokei05.setText(strs[11]);
					i++;
				}
				textjyutyusougokei.setText(strs[12]);
				combosiharai.setSelectedItem(strs[13]);
			}
		}
		kokBuffer.close();
		kokFile.close();
	} catch (IOException e) {
		System.out.println(e);
	}
}//readjyutyunoToFile()

	/**
	 * 商品データベース読み込みメソッド.
	 *
	 * 商品コードから商品名・単価の読み込み
	 */
	void readsyohinToFile() {
		try {

		File shodatalist = new File("files/設定","商品リスト.csv");
		FileReader shoFile = new FileReader(shodatalist);
		BufferedReader shoBuffer = new BufferedReader(shoFile);

		String rdata;
		while ((rdata = shoBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化

			// The code is matched exactly against column 0, and reading stops at the first hit;
			// columns 1 and 2 hold the name and the single-unit price. An unknown code changes
			// nothing.
			if (strs[0].equals(ukedata)) {
				if (jyutyu.equals("jyutyu01")) {
				combojyutyusyohin01.setSelectedItem(strs[1]);
				textjyutyutanka01.setText(strs[2]);
				textjyutyukosu01.requestFocusInWindow();
				}else if(jyutyu.equals("jyutyu02")){
				combojyutyusyohin02.setSelectedItem(strs[1]);
				textjyutyutanka02.setText(strs[2]);
				textjyutyukosu02.requestFocusInWindow();
				}else if(jyutyu.equals("jyutyu03")){
				combojyutyusyohin03.setSelectedItem(strs[1]);
				textjyutyutanka03.setText(strs[2]);
				textjyutyukosu03.requestFocusInWindow();
				}else if(jyutyu.equals("jyutyu04")){
				combojyutyusyohin04.setSelectedItem(strs[1]);
				textjyutyutanka04.setText(strs[2]);
				textjyutyukosu04.requestFocusInWindow();
				}else if(jyutyu.equals("jyutyu05")){
				combojyutyusyohin05.setSelectedItem(strs[1]);
				textjyutyutanka05.setText(strs[2]);
				textjyutyukosu05.requestFocusInWindow();
				}
				break;
			}
		}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}//void readsyohinToFile()

	/**
	 * 送料設定読み込みメソッド.
	 */
	void readsouryouToFile() {
		try {

			// The list is cleared and reloaded on every call, so edits to souryou.dat apply at the
			// next total without a restart. If the file is missing the Vector stays empty;
			// sokeikeisan's get(0) then throws, and its catch only moves focus.
			souryousettei.clear();
			File shodatalist = new File("files/init","souryou.dat");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			while ((rdata = shoBuffer.readLine()) != null) {
				souryousettei.add(rdata);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}//送料設定読み込み

	/**
	 * 商品データベース読み込みメソッド.
	 *
	 * 商品データベースを導入するコンボボックス
	 */
	void readsyohinlistToFile() {
		try {
			File shodatalist = new File("files/設定","商品リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			// A blank entry is added first so each product box can show no selection. The name in
			// column 1 is what the boxes display and also what syokeisan matches against.
			syohinlist.add("");
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				syohinlist.add(strs[1]);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 受付者リスト読み込みメソッド.
	 *
	 * 受付者リストデータベースをコンボボックスに
	 */
	void readukesyalistToFile() {
		try {
			File shodatalist = new File("files/設定","受付者リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			// The receiver names come from column 1 of each line; a blank first entry lets the box
			// start with nothing chosen.
			ukesyalist.add("");
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				ukesyalist.add(strs[1]);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 受付種別リスト読み込みメソッド.
	 *
	 * 受付種別リストデータベースをコンボボックスに
	 */
	void readukesyubetulistToFile() {
		try {
			File shodatalist = new File("files/設定","受付種別リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			// The order types are also taken from column 1, after a blank first entry.
			ukesyubetulist.add("");
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				ukesyubetulist.add(strs[1]);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 配達時間リスト読み込みメソッド.
	 *
	 * 配達時間リストデータベースをコンボボックスに
	 */
	void readhaijikanlistToFile() {
		try {
			File shodatalist = new File("files/設定","配達時間リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			// Delivery times get a blank first entry; formclr selects "" to reset this box.
			haijikanlist.add("");
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				haijikanlist.add(strs[1]);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 支払方法リスト読み込みメソッド.
	 *
	 * 支払方法リストデータベースをコンボボックスに
	 */
	void readsiharailistToFile() {
		try {
			File shodatalist = new File("files/設定","支払方法リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			// Column 1 of each line becomes a payment method; this list has no blank entry, unlike
			// its siblings.
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				siharailist.add(strs[1]);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 配送備考リスト読み込みメソッド.
	 *
	 * 配送備考リストデータベースをコンボボックスに
	 */
	void readhaibikoulistToFile() {
		try {
			File shodatalist = new File("files/設定","配送備考リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			// Delivery notes also come from column 1, after a blank first entry.
			haibikoulist.add("");
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				haibikoulist.add(strs[1]);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 会員種別リスト読み込みメソッド.
	 *
	 * 会員種別リストデータベースをコンボボックスに
	 */
	void readkaiinlistToFile() {
		try {
			File shodatalist = new File("files/設定","会員種別リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			String rdata;
			kaiinlist.add("");
			// "0" is added together with the blank member type so the two Vectors stay
			// index-aligned. Each file line then adds its name from column 1 and its percent from
			// column 2.
			kaiinwari.add("0");
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				kaiinlist.add(strs[1]);
				kaiinwari.add(strs[2]);
				}
			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}


	/**
	 * 商品行1の金額計算.
	 *
	 * 商品リストから単価・数量別単価を取得し、割引を反映して金額を計算
	 */
	void syokeisan01(String warimodo) {
		try {
			// Recomputes row 1 from its quantity, its discount and the product list. Rows 2 to 5
			// use copies of this method that differ only in the fields they touch and in where
			// focus goes afterwards.
			File shodatalist = new File("files/設定","商品リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			//一括割引の反映
			if(warimodo.equals("ikw")){
				// In "ikw" mode, called from ikatuwakeisan, the bulk percent is copied into this
				// row's discount before anything is read.
				textjyutyuwari01.setText(textjyutyuikatuwa.getText());
			}
			String srikwb = textjyutyuikatuwa.getText();
			int ikwb=srikwb.length();
			if(ikwb==0){
				srikwb = "0";
			}
			// An empty bulk field counts as 0. A positive bulk percent replaces the row discount
			// even in "non" mode, so a row's own discount applies only while the bulk field is
			// empty or 0. Text that is not a number throws NumberFormatException, which sends
			// focus back to the quantity field.
			int inikwb = Integer.parseInt(srikwb);
			if(inikwb>0){
				textjyutyuwari01.setText(textjyutyuikatuwa.getText());
			}

			//数値代入
			String kosu1 = textjyutyukosu01.getText();
			String tanka1 = textjyutyutanka01.getText();
			String wari1 = textjyutyuwari01.getText();
			String waritan1 = textjyutyuwbtanka01.getText();
			//文字列の長さ確認
			int kosu=kosu1.length();
				if(kosu==0){
				kosu1 = "0";
				}
			int wari=wari1.length();
				if(wari==0){
				wari1 = "0";
				}
			int warit=waritan1.length();
				if(warit==0){
				waritan1 = "0";
				}
			//テンポラリ変換
			int inkosu=Integer.parseInt(kosu1);
			ukedata = (String) combojyutyusyohin01.getSelectedItem();
			String rdata;
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				
				// Rows are matched by product name in column 1, not by code. Quantity picks the
				// price tier: 1 uses column 2, 2 uses column 3, 3 or more uses column 4. Column 2
				// is also kept as the base price.
				if (strs[1].equals(ukedata)) {
					tanka1 = strs[2];
					textjyutyutanka01.setText(strs[2]);
					if(inkosu==1){
					waritan1 = strs[2];
					textjyutyuwbtanka01.setText(strs[2]);
					}else if(inkosu==2){
					waritan1 = strs[3];
					textjyutyuwbtanka01.setText(strs[3]);
					}else if(inkosu>2){
					waritan1 = strs[4];
					textjyutyuwbtanka01.setText(strs[4]);
					}
					// With quantity 0 the row is cleared instead and the scan continues; with any
					// other quantity the code field is filled and the scan stops.
					if(inkosu!=0){
					textjyutyucode01.setText(strs[0]);
					textjyutyukosu01.requestFocusInWindow();
					break;
					}else{
					textjyutyucode01.setText("");
					textjyutyutanka01.setText("");
					combojyutyusyohin01.setSelectedItem("");
					textjyutyuwari01.setText("");
					textjyutyuwbtanka01.setText("");
					textjyutyugokei01.requestFocusInWindow();
					}
				}
			}
			//割引率が0なら割単価、それ以外は単価から割引
			float flwari = Float.parseFloat(wari1);
			int ans1;
			// With no discount the tier price is used as it is; with a discount the base price is
			// reduced, so tier prices and percent discounts do not stack. Examples: a tier price
			// of 800 with quantity 3 gives 800 each and 2400; a base of 1000 with 50 percent gives
			// 500 each, 1500 for three.
			if(flwari==0){
				float t1 = Float.parseFloat(waritan1);
				ans1 = (int) Math.floor(t1);
			}else{
				float t1 = Float.parseFloat(tanka1);
				float ks = t1*(1-flwari/100);
				ans1 = (int) Math.floor(ks);
			}
			// A zero amount also shows 0 as the discounted price.
			int inans=(int) Math.floor(inkosu*ans1);
			if(inans==0){
			ans1 = 0;
			}
			String stans = Integer.toString(inans);
			String stans1 = Integer.toString(ans1);
			textjyutyugokei01.setText(stans);
			// sokeikeisan runs in "non" mode, so the shipping fee is recalculated from the new
			// product total.
			sokeikeisan("non");
			textjyutyuwbtanka01.setText(stans1);
			// Focus moves on to the next row's code field.
			textjyutyucode02.requestFocusInWindow();

			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		} catch (NumberFormatException e) {
			//数量・割引率の数値変換に失敗した場合は数量欄へ戻る
			textjyutyukosu01.requestFocusInWindow();
		}
	}//void syokeisan01()

	/**
	 * 商品行2の金額計算.
	 *
	 * 商品リストから単価・数量別単価を取得し、割引を反映して金額を計算
	 */
	void syokeisan02(String warimodo) {
		// Row 2 version of syokeisan01 with the same rules; afterwards focus moves to row 3's code
		// field.
		try {
			File shodatalist = new File("files/設定","商品リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			//一括割引の反映
			if(warimodo.equals("ikw")){
				textjyutyuwari02.setText(textjyutyuikatuwa.getText());
			}
			String srikwb = textjyutyuikatuwa.getText();
			int ikwb=srikwb.length();
			if(ikwb==0){
				srikwb = "0";
			}
			int inikwb = Integer.parseInt(srikwb);
			if(inikwb>0){
				textjyutyuwari02.setText(textjyutyuikatuwa.getText());
			}

			//数値代入
			String kosu1 = textjyutyukosu02.getText();
			String tanka1 = textjyutyutanka02.getText();
			String wari1 = textjyutyuwari02.getText();
			String waritan1 = textjyutyuwbtanka02.getText();
			//文字列の長さ確認
			int kosu=kosu1.length();
				if(kosu==0){
				kosu1 = "0";
				}
			int wari=wari1.length();
				if(wari==0){
				wari1 = "0";
				}
			int warit=waritan1.length();
				if(warit==0){
				waritan1 = "0";
				}
			//テンポラリ変換
			int inkosu=Integer.parseInt(kosu1);
			ukedata = (String) combojyutyusyohin02.getSelectedItem();
			String rdata;
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				
				if (strs[1].equals(ukedata)) {
					tanka1 = strs[2];
					textjyutyutanka02.setText(strs[2]);
					if(inkosu==1){
					waritan1 = strs[2];
					textjyutyuwbtanka02.setText(strs[2]);
					}else if(inkosu==2){
					waritan1 = strs[3];
					textjyutyuwbtanka02.setText(strs[3]);
					}else if(inkosu>2){
					waritan1 = strs[4];
					textjyutyuwbtanka02.setText(strs[4]);
					}
					if(inkosu!=0){
					textjyutyucode02.setText(strs[0]);
					textjyutyukosu02.requestFocusInWindow();
					break;
					}else{
					textjyutyucode02.setText("");
					textjyutyutanka02.setText("");
					combojyutyusyohin02.setSelectedItem("");
					textjyutyuwari02.setText("");
					textjyutyuwbtanka02.setText("");
					textjyutyugokei02.requestFocusInWindow();
					}
				}
			}
			//商品金額計算
			float flwari = Float.parseFloat(wari1);
			int ans1;
			if(flwari==0){
				float t1 = Float.parseFloat(waritan1);
				ans1 = (int) Math.floor(t1);
			}else{
				float t1 = Float.parseFloat(tanka1);
				float ks = t1*(1-flwari/100);
				ans1 = (int) Math.floor(ks);
			}
			int inans=(int) Math.floor(inkosu*ans1);
			if(inans==0){
			ans1 = 0;
			}
			String stans = Integer.toString(inans);
			String stans1 = Integer.toString(ans1);
			textjyutyugokei02.setText(stans);
			sokeikeisan("non");
			textjyutyuwbtanka02.setText(stans1);
			textjyutyucode03.requestFocusInWindow();

			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		} catch (NumberFormatException e) {
			//数量・割引率の数値変換に失敗した場合は数量欄へ戻る
			textjyutyukosu02.requestFocusInWindow();
		}
	}//void syokeisan02()


	/**
	 * 商品行3の金額計算.
	 *
	 * 商品リストから単価・数量別単価を取得し、割引を反映して金額を計算
	 */
	void syokeisan03(String warimodo) {
		// Row 3 version of syokeisan01; afterwards focus moves to row 4's code field.
		try {
			File shodatalist = new File("files/設定","商品リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			//一括割引の反映
			if(warimodo.equals("ikw")){
				textjyutyuwari03.setText(textjyutyuikatuwa.getText());
			}
			String srikwb = textjyutyuikatuwa.getText();
			int ikwb=srikwb.length();
			if(ikwb==0){
				srikwb = "0";
			}
			int inikwb = Integer.parseInt(srikwb);
			if(inikwb>0){
				textjyutyuwari03.setText(textjyutyuikatuwa.getText());
			}

			//数値代入
			String kosu1 = textjyutyukosu03.getText();
			String tanka1 = textjyutyutanka03.getText();
			String wari1 = textjyutyuwari03.getText();
			String waritan1 = textjyutyuwbtanka03.getText();
			//文字列の長さ確認
			int kosu=kosu1.length();
				if(kosu==0){
				kosu1 = "0";
				}
			int wari=wari1.length();
				if(wari==0){
				wari1 = "0";
				}
			int warit=waritan1.length();
				if(warit==0){
				waritan1 = "0";
				}
			//テンポラリ変換
			int inkosu=Integer.parseInt(kosu1);
			ukedata = (String) combojyutyusyohin03.getSelectedItem();
			String rdata;
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				
				if (strs[1].equals(ukedata)) {
					tanka1 = strs[2];
					textjyutyutanka03.setText(strs[2]);
					if(inkosu==1){
					waritan1 = strs[2];
					textjyutyuwbtanka03.setText(strs[2]);
					}else if(inkosu==2){
					waritan1 = strs[3];
					textjyutyuwbtanka03.setText(strs[3]);
					}else if(inkosu>2){
					waritan1 = strs[4];
					textjyutyuwbtanka03.setText(strs[4]);
					}
					if(inkosu!=0){
					textjyutyucode03.setText(strs[0]);
					textjyutyukosu03.requestFocusInWindow();
					break;
					}else{
					textjyutyucode03.setText("");
					textjyutyutanka03.setText("");
					combojyutyusyohin03.setSelectedItem("");
					textjyutyuwari03.setText("");
					textjyutyuwbtanka03.setText("");
					textjyutyugokei03.requestFocusInWindow();
					}
				}
			}
			//割引率が0なら割単価、それ以外は単価から割引
			float flwari = Float.parseFloat(wari1);
			int ans1;
			if(flwari==0){
				float t1 = Float.parseFloat(waritan1);
				ans1 = (int) Math.floor(t1);
			}else{
				float t1 = Float.parseFloat(tanka1);
				float ks = t1*(1-flwari/100);
				ans1 = (int) Math.floor(ks);
			}
			int inans=(int) Math.floor(inkosu*ans1);
			if(inans==0){
			ans1 = 0;
			}
			String stans = Integer.toString(inans);
			String stans1 = Integer.toString(ans1);
			textjyutyugokei03.setText(stans);
			sokeikeisan("non");
			textjyutyuwbtanka03.setText(stans1);
			textjyutyucode04.requestFocusInWindow();

			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		} catch (NumberFormatException e) {
			//数量・割引率の数値変換に失敗した場合は数量欄へ戻る
			textjyutyukosu03.requestFocusInWindow();
		}
	}//void syokeisan03()

	/**
	 * 商品行4の金額計算.
	 *
	 * 商品リストから単価・数量別単価を取得し、割引を反映して金額を計算
	 */
	void syokeisan04(String warimodo) {
		// Row 4 version of syokeisan01; afterwards focus moves to row 5's code field.
		try {
			File shodatalist = new File("files/設定","商品リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			//一括割引の反映
			if(warimodo.equals("ikw")){
				textjyutyuwari04.setText(textjyutyuikatuwa.getText());
			}
			String srikwb = textjyutyuikatuwa.getText();
			int ikwb=srikwb.length();
			if(ikwb==0){
				srikwb = "0";
			}
			int inikwb = Integer.parseInt(srikwb);
			if(inikwb>0){
				textjyutyuwari04.setText(textjyutyuikatuwa.getText());
			}

			//数値代入
			String kosu1 = textjyutyukosu04.getText();
			String tanka1 = textjyutyutanka04.getText();
			String wari1 = textjyutyuwari04.getText();
			String waritan1 = textjyutyuwbtanka04.getText();
			//文字列の長さ確認
			int kosu=kosu1.length();
				if(kosu==0){
				kosu1 = "0";
				}
			int wari=wari1.length();
				if(wari==0){
				wari1 = "0";
				}
			int warit=waritan1.length();
				if(warit==0){
				waritan1 = "0";
				}
			//テンポラリ変換
			int inkosu=Integer.parseInt(kosu1);
			ukedata = (String) combojyutyusyohin04.getSelectedItem();
			String rdata;
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				
				if (strs[1].equals(ukedata)) {
					tanka1 = strs[2];
					textjyutyutanka04.setText(strs[2]);
					if(inkosu==1){
					waritan1 = strs[2];
					textjyutyuwbtanka04.setText(strs[2]);
					}else if(inkosu==2){
					waritan1 = strs[3];
					textjyutyuwbtanka04.setText(strs[3]);
					}else if(inkosu>2){
					waritan1 = strs[4];
					textjyutyuwbtanka04.setText(strs[4]);
					}
					if(inkosu!=0){
					textjyutyucode04.setText(strs[0]);
					textjyutyukosu04.requestFocusInWindow();
					break;
					}else{
					textjyutyucode04.setText("");
					textjyutyutanka04.setText("");
					combojyutyusyohin04.setSelectedItem("");
					textjyutyuwari04.setText("");
					textjyutyuwbtanka04.setText("");
					textjyutyugokei04.requestFocusInWindow();
					}
				}
			}
			//割引率が0なら割単価、それ以外は単価から割引
			float flwari = Float.parseFloat(wari1);
			int ans1;
			if(flwari==0){
				float t1 = Float.parseFloat(waritan1);
				ans1 = (int) Math.floor(t1);
			}else{
				float t1 = Float.parseFloat(tanka1);
				float ks = t1*(1-flwari/100);
				ans1 = (int) Math.floor(ks);
			}
			int inans=(int) Math.floor(inkosu*ans1);
			if(inans==0){
			ans1 = 0;
			}
			String stans = Integer.toString(inans);
			String stans1 = Integer.toString(ans1);
			textjyutyugokei04.setText(stans);
			sokeikeisan("non");
			textjyutyuwbtanka04.setText(stans1);
			textjyutyucode05.requestFocusInWindow();

			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		} catch (NumberFormatException e) {
			//数量・割引率の数値変換に失敗した場合は数量欄へ戻る
			textjyutyukosu04.requestFocusInWindow();
		}
	}//void syokeisan04()



	/**
	 * 商品行5の金額計算.
	 *
	 * 商品リストから単価・数量別単価を取得し、割引を反映して金額を計算
	 */
	void syokeisan05(String warimodo) {
		// Row 5 version of syokeisan01, the last row; afterwards focus moves to the shipping field
		// instead of a code field.
		try {
			File shodatalist = new File("files/設定","商品リスト.csv");
			FileReader shoFile = new FileReader(shodatalist);
			BufferedReader shoBuffer = new BufferedReader(shoFile);

			//一括割引の反映
			if(warimodo.equals("ikw")){
				textjyutyuwari05.setText(textjyutyuikatuwa.getText());
			}
			String srikwb = textjyutyuikatuwa.getText();
			int ikwb=srikwb.length();
			if(ikwb==0){
				srikwb = "0";
			}
			int inikwb = Integer.parseInt(srikwb);
			if(inikwb>0){
				textjyutyuwari05.setText(textjyutyuikatuwa.getText());
			}

			//数値代入
			String kosu1 = textjyutyukosu05.getText();
			String tanka1 = textjyutyutanka05.getText();
			String wari1 = textjyutyuwari05.getText();
			String waritan1 = textjyutyuwbtanka05.getText();
			//文字列の長さ確認
			int kosu=kosu1.length();
				if(kosu==0){
				kosu1 = "0";
				}
			int wari=wari1.length();
				if(wari==0){
				wari1 = "0";
				}
			int warit=waritan1.length();
				if(warit==0){
				waritan1 = "0";
				}
			//テンポラリ変換
			int inkosu=Integer.parseInt(kosu1);
			ukedata = (String) combojyutyusyohin05.getSelectedItem();
			String rdata;
			while ((rdata = shoBuffer.readLine()) != null) {
				String[] strs = rdata.split(",");//カンマ区切り配列化
				
				if (strs[1].equals(ukedata)) {
					tanka1 = strs[2];
					textjyutyutanka05.setText(strs[2]);
					if(inkosu==1){
					waritan1 = strs[2];
					textjyutyuwbtanka05.setText(strs[2]);
					}else if(inkosu==2){
					waritan1 = strs[3];
					textjyutyuwbtanka05.setText(strs[3]);
					}else if(inkosu>2){
					waritan1 = strs[4];
					textjyutyuwbtanka05.setText(strs[4]);
					}
					if(inkosu!=0){
					textjyutyucode05.setText(strs[0]);
					textjyutyukosu05.requestFocusInWindow();
					break;
					}else{
					textjyutyucode05.setText("");
					textjyutyutanka05.setText("");
					combojyutyusyohin05.setSelectedItem("");
					textjyutyuwari05.setText("");
					textjyutyuwbtanka05.setText("");
					textjyutyugokei05.requestFocusInWindow();
					}
				}
			}
			//割引率が0なら割単価、それ以外は単価から割引
			float flwari = Float.parseFloat(wari1);
			int ans1;
			if(flwari==0){
				float t1 = Float.parseFloat(waritan1);
				ans1 = (int) Math.floor(t1);
			}else{
				float t1 = Float.parseFloat(tanka1);
				float ks = t1*(1-flwari/100);
				ans1 = (int) Math.floor(ks);
			}
			int inans=(int) Math.floor(inkosu*ans1);
			if(inans==0){
			ans1 = 0;
			}
			String stans = Integer.toString(inans);
			String stans1 = Integer.toString(ans1);
			textjyutyugokei05.setText(stans);
			sokeikeisan("non");
			textjyutyuwbtanka05.setText(stans1);
			textjyutyusouryou.requestFocusInWindow();

			shoBuffer.close();
			shoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		} catch (NumberFormatException e) {
			//数量・割引率の数値変換に失敗した場合は数量欄へ戻る
			textjyutyukosu05.requestFocusInWindow();
		}
	}//void syokeisan05()

	/**
	 * 合計計算.
	 *
	 * 総個数・商品合計・送料・お支払総額の計算
	 */
	void sokeikeisan(String srmodo) {
		try {
		// Reloads the shipping settings, then sums the five quantity fields and the five amount
		// fields, treating empty text as 0.
		readsouryouToFile();
		//数値代入
		String k1 = textjyutyukosu01.getText();
		String g1 = textjyutyugokei01.getText();
		//文字列の長さ確認
		int k1l=k1.length();
			if(k1l==0){
			k1 = "0";
			}
		int g1l=g1.length();
			if(g1l==0){
			g1 = "0";
			}
		String k2 = textjyutyukosu02.getText();
		String g2 = textjyutyugokei02.getText();

		int k2l=k2.length();
			if(k2l==0){
			k2 = "0";
			}
		int g2l=g2.length();
			if(g2l==0){
			g2 = "0";
			}
		String k3 = textjyutyukosu03.getText();
		String g3 = textjyutyugokei03.getText();

		int k3l=k3.length();
			if(k3l==0){
			k3 = "0";
			}
		int g3l=g3.length();
			if(g3l==0){
			g3 = "0";
			}
		String k4 = textjyutyukosu04.getText();
		String g4 = textjyutyugokei04.getText();

		int k4l=k4.length();
			if(k4l==0){
			k4 = "0";
			}
		int g4l=g4.length();
			if(g4l==0){
			g4 = "0";
			}
		String k5 = textjyutyukosu05.getText();
		String g5 = textjyutyugokei05.getText();

		int k5l=k5.length();
			if(k5l==0){
			k5 = "0";
			}
		int g5l=g5.length();
			if(g5l==0){
			g5 = "0";
			}
		//テンポラリ変換
		int ik1=Integer.parseInt(k1);
		int ig1=Integer.parseInt(g1);
		int ik2=Integer.parseInt(k2);
		int ig2=Integer.parseInt(g2);
		int ik3=Integer.parseInt(k3);
		int ig3=Integer.parseInt(g3);
		int ik4=Integer.parseInt(k4);
		int ig4=Integer.parseInt(g4);
		int ik5=Integer.parseInt(k5);
		int ig5=Integer.parseInt(g5);

		//加算
		int ikk=ik1+ik2+ik3+ik4+ik5;
		int igk=ig1+ig2+ig3+ig4+ig5;
		int isougk=0;

		//送料読み込み
		if(srmodo.equals("non")){
			// The rule is on when entry 0 equals 送料有り. Example with entries 3000, 500, 5000, 300
			// after it: a product total of 2500 gives 500, 4000 gives 300, and 6000 gives 0. A
			// product total of 0 leaves the shipping field as it is.
			if(souryousettei.get(0).equals("送料有り")){
				int srsyu01=Integer.parseInt(souryousettei.get(1));
				int srsyu02=Integer.parseInt(souryousettei.get(3));
				//商品金額による送料の自動差し替え
				if(igk==0){
					igk = 0;
				}else if(igk<=srsyu01){
					textjyutyusouryou.setText(souryousettei.get(2));
				}else if(igk<=srsyu02){
					textjyutyusouryou.setText(souryousettei.get(4));
				}else{
					textjyutyusouryou.setText("0");
				}
			}else{
				textjyutyusouryou.setText("0");
				}
		}

		//送料取得
		int sr = Integer.parseInt(textjyutyusouryou.getText());

		//送料をお支払金額に追加
		isougk=sr+igk;

		// The payment total is shipping plus products, for example 500 + 2500 = 3000. Any parse
		// failure, such as an empty shipping field, skips these updates and moves focus to the
		// shipping field.
		String skk = Integer.toString(ikk);
		String sgk = Integer.toString(igk);
		String ssougk = Integer.toString(isougk);
		textjyutyukosukei.setText(skk);
		textjyutyusyohinkei.setText(sgk);
		textjyutyusougokei.setText(ssougk);

		} catch (Exception e) {
			//数値変換などに失敗した場合は送料欄へ戻る
			textjyutyusouryou.requestFocusInWindow();
		}
	}//void sokeikeisan()

	/**
	 * 一括割引計算.
	 *
	 * 個数が入力されている行に一括割引率を適用して再計算
	 */
	void ikatuwakeisan() {
		// An empty bulk field does nothing. Otherwise each row whose quantity text is not empty
		// gets the bulk percent and is recomputed in "ikw" mode, and each recomputation also
		// refreshes the totals.
		String d1 = textjyutyuikatuwa.getText();
		int wari = d1.length();
		if (wari != 0) {
			//再度割引判断
			String s1 = textjyutyukosu01.getText();
			int kosu1 = s1.length();
			if (kosu1 != 0) {
			textjyutyuwari01.setText(d1);
			syokeisan01("ikw");
			}
			String s2 = textjyutyukosu02.getText();
			int kosu2 = s2.length();
			if (kosu2 != 0) {
			textjyutyuwari02.setText(d1);
			syokeisan02("ikw");
			}
			String s3 = textjyutyukosu03.getText();
			int kosu3 = s3.length();
			if (kosu3 != 0) {
			textjyutyuwari03.setText(d1);
			syokeisan03("ikw");
			}
			String s4 = textjyutyukosu04.getText();
			int kosu4 = s4.length();
			if (kosu4 != 0) {
			textjyutyuwari04.setText(d1);
			syokeisan04("ikw");
			}
			String s5 = textjyutyukosu05.getText();
			int kosu5 = s5.length();
			if (kosu5 != 0) {
			textjyutyuwari05.setText(d1);
			syokeisan05("ikw");
			}
		}
	}

	/**
	 * 内容クリア.
	 *
	 * formclr
	 */
	void formclr() {
		//表示データ削除処理
		ftftime.setText("");
		//受付登録パネル
		textukeno.setText("");

		//検索パネル
		textkentel.setText("");
		// The search fields are cleared too, but ftfdate and ftfkendate keep their dates. The
		// search list is not touched here; the Clr branch clears it separately.
		textkenyomi.setText("");
		textkoktel.setText("");

		//顧客パネル
		textkokno.setText(""); 	//顧客No
		textkokyomi.setText("");		//顧客ヨミ
		textkoknamae.setText(""); 		//顧客氏名
		textkokyubin.setText("");		//顧客郵便番号
		textkokadrs01.setText("");	//顧客住所1
		textkokadrs02.setText("");	//顧客住所2
		comboseibetu.setSelectedItem("");//顧客性別
		// Selects the first payment method, because this list has no blank entry.
		combosiharai.setSelectedIndex(0);//支払種別
		textkokbikou.setText("");//顧客備考
		combokaiinsyu.setSelectedItem("");//会員種別
		//顧客予備1
		textkokhoka1.setText("");
		//顧客予備2
		textkokhoka2.setText("");

		//配送先指定
		texthaisositeibi.setText(""); 	//配送先指定日時
		combohaisojikan.setSelectedItem("");
		//配送先指定
		texthaisonamae.setText("");	//配送先氏名
		texthaisoyomi.setText("");	//配送先よみ
		texthaisotel.setText("");//配送先TEL
		texthaisoyubin.setText("");	//配送先郵便番号
		texthaisoadrs01.setText(""); 			//配送先住所1
		texthaisoadrs02.setText("");//配送先住所2
		combohaisobikou.setSelectedItem("");

		// 受注商品
		textjyutyucode01.setText("");
		combojyutyusyohin01.setSelectedItem("");
		textjyutyukosu01.setText("");
		textjyutyutanka01.setText("");
		textjyutyuwari01.setText("");
		textjyutyuwbtanka01.setText("");
		textjyutyubiko01.setText("");
		textjyutyugokei01.setText("");

		textjyutyucode02.setText("");
		combojyutyusyohin02.setSelectedItem("");
		textjyutyukosu02.setText("");
		textjyutyutanka02.setText("");
		textjyutyuwari02.setText("");
		textjyutyuwbtanka02.setText("");
		textjyutyubiko02.setText("");
		textjyutyugokei02.setText("");

		textjyutyucode03.setText("");
		combojyutyusyohin03.setSelectedItem("");
		textjyutyukosu03.setText("");
		textjyutyutanka03.setText("");
		textjyutyuwari03.setText("");
		textjyutyuwbtanka03.setText("");
		textjyutyubiko03.setText("");
		textjyutyugokei03.setText("");

		textjyutyucode04.setText("");
		combojyutyusyohin04.setSelectedItem("");
		textjyutyukosu04.setText("");
		textjyutyutanka04.setText("");
		textjyutyuwari04.setText("");
		textjyutyuwbtanka04.setText("");
		textjyutyubiko04.setText("");
		textjyutyugokei04.setText("");

		textjyutyucode05.setText("");
		combojyutyusyohin05.setSelectedItem("");
		textjyutyukosu05.setText("");
		textjyutyutanka05.setText("");
		textjyutyuwari05.setText("");
		textjyutyuwbtanka05.setText("");
		textjyutyubiko05.setText("");
		textjyutyugokei05.setText("");

		//合計
		textjyutyukosukei.setText(""); 	//総個数
		textjyutyusyohinkei.setText("");		//商品合計
		textjyutyusougokei.setText(""); 		//お支払総額
		textjyutyusouryou.setText("");		//送料

		//メモ
		textareamemo.setText(" ");
		// Resetting to 新規 means the next save issues a new customer number unless a search or a
		// list click marks the customer as existing.
		kokmode = "新規";//顧客新規既存フラグ
	}

	/**
	 * 受注データ入力チェック.
	 *
	 * 受注データ入力チェック
	 */
	void nyuryokutk() {
		// Checks stop at the first failure, show a message and move focus to the faulty field. The
		// limits are lengths only: for example TEL needs 9 characters and the payment total at
		// least 2, so a total from 0 to 9 fails. Commas are replaced only after every check
		// passes.
		if (textkoktel.getText().length() < 9) {
			JOptionPane.showMessageDialog(null, "電話番号を確認して下さい！");
			textkoktel.requestFocusInWindow();
			errFlag = true;
		} else if (textkoknamae.getText().length() < 2) {
			JOptionPane.showMessageDialog(null, "名前を確認して下さい！");
			textkoknamae.requestFocusInWindow();
			errFlag = true;
		} else if (textkokadrs01.getText().length() < 2) {
			JOptionPane.showMessageDialog(null, "住所を確認して下さい！");
			textkokadrs01.requestFocusInWindow();
			errFlag = true;
		} else if (textjyutyusougokei.getText().length() < 2) {
			JOptionPane.showMessageDialog(null, "受注商品を確認して下さい！");
			textjyutyukosu01.requestFocusInWindow();
			errFlag = true;
		} else {
			// errFlag(boolean):false
			errFlag = false;
			kanmahenkan();
		}
	}//void nyuryokutk()

	/**
	 * 受注データ入力チェック.・リスト追加用
	 *
	 * 受注データ入力チェック
	 */
	void nyuryokutk02() {
		// These are the same first three checks as in nyuryokutk, without the order total, for
		// actions that touch only the customer list.
		if (textkoktel.getText().length() < 9) {
			JOptionPane.showMessageDialog(null, "電話番号を確認して下さい！");
			textkoktel.requestFocusInWindow();
			errFlag = true;
		} else if (textkoknamae.getText().length() < 2) {
			JOptionPane.showMessageDialog(null, "名前を確認して下さい！");
			textkoknamae.requestFocusInWindow();
			errFlag = true;
		} else if (textkokadrs01.getText().length() < 2) {
			JOptionPane.showMessageDialog(null, "住所を確認して下さい！");
			textkokadrs01.requestFocusInWindow();
			errFlag = true;
		} else {
			// errFlag(boolean):false
			errFlag = false;
			kanmahenkan();
		}
	}//void nyuryokutk02()

	/**
	 * 入力文字のカンマ変換.
	 *
	 * CSVの項目がずれないよう、名前・住所・備考・メモの「,」を全角の「，」にする
	 */
	void kanmahenkan() {
		// Only the fields listed here are converted. For example, a comma typed into a product
		// row's note becomes a full-width comma, which keeps the 14-column order line intact.
		JTextField[] texts = {textkoknamae, textkokyomi, textkokhoka1, textkokhoka2, textkokadrs01, textkokadrs02,
			textkokbikou, texthaisonamae, texthaisoyomi, texthaisoadrs01, texthaisoadrs02, textareamemo,
			textjyutyubiko01, textjyutyubiko02, textjyutyubiko03, textjyutyubiko04, textjyutyubiko05};
		for (JTextField text : texts) {
			text.setText(text.getText().replace(",", "，"));
		}
	}//void kanmahenkan()

	/**
	 * 受注顧客情報読み込みメソッド.(日付基準)
	 *
	 * 受注顧客情報読み込み
	 */
	void kokdateToFile() {
		try {
		//受注顧客情報ファイル読み込み
		File kokdatalist = new File("files", "受注顧客情報.csv"); //ファイルオブジェクトの生成
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ

		// Keeps the order records whose date column equals the search date field. The list is
		// emptied first so that nothing from an earlier run or a delete remains.
		jkokyakulist.clear();

		String hiduke = ftfkendate.getText();
		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//受注日が一致するデータを格納
			if (strs[1].equals(hiduke)) {
				jkokyakulist.add(rdata);
			}
		}
		kokBuffer.close();
		kokFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 受注商品情報読み込みメソッド.(日付基準)
	 *
	 * 受注商品情報読み込み
	 */
	void syodateToFile() {
		try {
		//受注商品情報ファイル読み込み
		File syodatalist = new File("files", "受注商品情報.csv"); //ファイルオブジェクトの生成
		FileReader syoFile = new FileReader(syodatalist);
		BufferedReader syoBuffer = new BufferedReader(syoFile);
		String rdata; //一行のデータ

		// This is the same date filter applied to order lines, whose date is also in column 1.
		jsyohinlist.clear();

		String hiduke = ftfkendate.getText();
		while ((rdata = syoBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//受注日が一致するデータを格納
			if (strs[1].equals(hiduke)) {
				jsyohinlist.add(rdata);
			}
		}
		syoBuffer.close();
		syoFile.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}



	/**
	 * jhoukokulist作成
	 *
	 * 報告期間の日付リストから商品データ作成
	 * 【受付No,	受付日,	メディア,	IDNo,	名前（漢字）,	名前（ﾌﾘｶﾞﾅ）,	TEL,	郵便,
	 *   住所（結合）,	商品名（結合）,	数,	価格,	総合計,	支払方法,	配送先指定日,
	 *   配送先指定時間,備考】
	 */
	void houkokudateToFile() {
		int i = 0;
		int j = 0;

		// Joins each order line to its order record by order number and writes one output line per
		// order line. An order with three products therefore gives three lines that repeat the
		// customer data.
		jhoukokulist.clear();

			for (i = 0; i < jsyohinlist.size(); i++) {
			// The -1 limit keeps a trailing empty payment column, so index 13 exists. Order
			// records need no limit because their last column is a space.
			String[] sl = jsyohinlist.get(i).split(",", -1);//空の支払方法も列に残す
				for (j = 0; j < jkokyakulist.size(); j++) {
					String[] kl = jkokyakulist.get(j).split(",");
						if (kl[0].equals(sl[0])) {
							String houkokufile = sl[0] + ",";//受注No
							houkokufile = houkokufile + sl[1] + ",";//受付日
							houkokufile = houkokufile + kl[4] + ",";//受注種別
							houkokufile = houkokufile + kl[5] + ",";//顧客ID
							//配送先住所1が空なら顧客情報、それ以外は配送先情報
							if (kl[22].equals("")) {
							houkokufile = houkokufile + kl[6] + "," + kl[7] +","+ kl[11] + "," + kl[15] + "," + kl[16] +"　"+ kl[17] + ",";
								//顧客氏名,ヨミ,TEL,郵便番号,住所
							} else {
							houkokufile = houkokufile + kl[18] + "," + kl[19] +","+ kl[20] + "," + kl[21] + "," + kl[22] +"　"+ kl[23] + ",";
								//配送先氏名,ヨミ,TEL,郵便番号,住所
							}
							//商品名
							houkokufile = houkokufile + sl[5] + ",";
							//数量
							houkokufile = houkokufile + sl[6] +",";
							//金額
							houkokufile = houkokufile + sl[11] +",";
							//総合計、支払方法
							houkokufile = houkokufile + sl[12] + "," + sl[13] + ",";
							//配達指定日
							houkokufile = houkokufile + kl[26] +",";
							//配達時間、配送備考
							houkokufile = houkokufile + kl[27] + "," + kl[29];
							jhoukokulist.add(houkokufile);
						}
					}
		}
	}


	/**
	 * 受注顧客リスト削除
	 */
	void kokdeldateToFile() {
		//受注情報テキストファイルを一旦読み込み、
		//削除対象以外のデータを「jkokyakulist」に追加格納
		try {
		File kokdatalist = new File("files", "受注顧客情報.csv"); //ファイルオブジェクトの生成
		FileReader kokFile = new FileReader(kokdatalist);
		BufferedReader kokBuffer = new BufferedReader(kokFile);
		String rdata; //一行のデータ
		// Reads every order record, keeps those whose number differs from textukeno, then
		// truncates the file and rewrites it with them. If no row matches, the same rows are
		// written back.
		jkokyakulist.clear();//リストをクリア
		int i = 0;//フラグ用変数
		String deldata = textukeno.getText(); //削除する受注番号
		while ((rdata = kokBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//削除対象以外を格納
			if (strs[0].equals(deldata)) {
				i++;
			} else {
				jkokyakulist.add(rdata);
			}
		}
		kokBuffer.close();
		kokFile.close();
		//ArrayListをテキストファイルに書き込み
			File datalist = new File("files", "受注顧客情報.csv");
			FileWriter outFile = new FileWriter(datalist);
			BufferedWriter outBuffer = new BufferedWriter(outFile);

			for (i = 0; i < jkokyakulist.size(); i++) {
				outBuffer.write(jkokyakulist.get(i) + "\n");
			}
			outBuffer.flush();
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
		}

	}

	/**
	 * Runs the same rewrite as kokdeldateToFile on the order-line file, dropping every product
	 * line of the order in textukeno.
	 */
	void syodeldateToFile() {
		try {
		File syodatalist = new File("files", "受注商品情報.csv"); //ファイルオブジェクトの生成
		FileReader syoFile = new FileReader(syodatalist);
		BufferedReader syoBuffer = new BufferedReader(syoFile);
		String rdata; //一行のデータ
		jsyohinlist.clear();
		int i = 0;
		String deldata = textukeno.getText();
		while ((rdata = syoBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//削除対象以外を格納
			if (strs[0].equals(deldata)) {
				i++;
			} else {
				jsyohinlist.add(rdata);
			}
		}
		syoBuffer.close();
		syoFile.close();
			File datalist = new File("files", "受注商品情報.csv");
			FileWriter outFile = new FileWriter(datalist);
			BufferedWriter outBuffer = new BufferedWriter(outFile);

			for (i = 0; i < jsyohinlist.size(); i++) {
				outBuffer.write(jsyohinlist.get(i) + "\n");
			}
			outBuffer.flush();
			outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}

	/**
	 * 顧客リスト削除
	 */
	void koklistdeldateToFile() {
		try {
		File syodatalist = new File("files", "顧客リスト.csv"); //ファイルオブジェクトの生成
		FileReader syoFile = new FileReader(syodatalist);
		BufferedReader syoBuffer = new BufferedReader(syoFile);
		String rdata; //一行のデータ
		kokyakulist.clear();
		int i = 0;
		// Drops every customer row whose number equals textkokno, duplicates included, and
		// rewrites the list. Orders already saved for that customer stay in the order files.
		String deldata = textkokno.getText();
		while ((rdata = syoBuffer.readLine()) != null) {
			String[] strs = rdata.split(",");//カンマ区切り配列化
			//削除対象以外を格納
			if (strs[0].equals(deldata)) {
				i++;
			} else {
				kokyakulist.add(rdata);
			}
		}
		syoBuffer.close();
		syoFile.close();
		File datalist = new File("files", "顧客リスト.csv");
		FileWriter outFile = new FileWriter(datalist);
		BufferedWriter outBuffer = new BufferedWriter(outFile);

		for (i = 0; i < kokyakulist.size(); i++) {
			outBuffer.write(kokyakulist.get(i) + "\n");
		}
		outBuffer.flush();
		outBuffer.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}
}
