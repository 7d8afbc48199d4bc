/*
 * Checks that Enter in a postal code field fills the matching first address line from the lookup
 * data the form reads, for both customer and delivery fields. An empty or non-digit code leaves
 * the address as it was.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** 〒入力からの住所取得（yubin.dir は stubs/yubin） */
class PostalCodeTest extends FormTestSupport {

	@Test
	void customerPostalCodeFillsAddress1() throws Exception {
		Ordersform f = open();
		edt(() -> {
			f.textkokyubin.setText("1000001");
			f.textkokyubin.postActionEvent();
		});
		assertEquals("東京都千代田区千代田", f.textkokadrs01.getText());
	}

	@Test
	void deliveryPostalCodeWithADashFillsDeliveryAddress1() throws Exception {
		Ordersform f = open();
		edt(() -> {
			// A dashed code is accepted, and only the delivery address changes.
			f.texthaisoyubin.setText("530-0001");
			f.texthaisoyubin.postActionEvent();
		});
		assertEquals("大阪府大阪市北区梅田", f.texthaisoadrs01.getText());
		assertEquals("", f.textkokadrs01.getText());
	}

	@Test
	void anEmptyOrNonDigitPostalCodeLeavesTheAddress() throws Exception {
		Ordersform f = open();
		// Both an empty code and one with a leading symbol must keep the preset address.
		for (String code : new String[] {"", "〒100-0001"}) {
			edt(() -> {
				f.textkokadrs01.setText("東京都");
				f.textkokyubin.setText(code);
				f.textkokyubin.postActionEvent();
			});
			assertEquals("東京都", f.textkokadrs01.getText());
		}
	}
}
