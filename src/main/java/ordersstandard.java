/* 各種マスターデータeditフォーム
 */
public class ordersstandard {
	/**
	 * Starts the program by constructing an Ordersform; arguments are ignored.
	 */
	public static void main(String[] args){
		new Ordersform();		// 基準ファイル管理フォーム呼び出し
	}
}
