/*
 * Asks for confirmation while a window is closing and ends the whole process with status 0 only on
 * Yes; on any other answer this handler does nothing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

//	ウィンドウイベントクローズ時の処理
class WindowClosing extends WindowAdapter{
	// ウィンドウクローズ動作メソッド： windowClosing(WindowEvent event)
	public void windowClosing(WindowEvent we){
		//確認ダイアログの表示
		int nReturn=JOptionPane.showConfirmDialog(null,"終了しますか？","終了確認",JOptionPane.YES_NO_OPTION);

		if(nReturn==JOptionPane.YES_OPTION){		// Yes指定で終了
			// プログラム終了
			System.exit(0);
		}
		// NO指定時は終了処理なし
	}
}
