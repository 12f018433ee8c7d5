/*
 * Checks the static pay table: item ids map to their PayData entries, goodsMoneyIsTooMuch is true
 * for exactly four ids, and yuan amounts convert to fen.
 */
package com.garlatec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayBaseData_v2Test {
	@Test
	public void upgradeIdsMapToTheirTierWithTheAskedId() {
		// Each instant upgrade id gets its tier's subject, while itemId echoes the id that was
		// asked for.
		PayData a = PayBaseData_v2.getPayBaseData("instant_upgrade_photon");
		assertEquals("初级一键强化", a.subject);
		assertEquals("instant_upgrade_photon", a.itemId);
		PayData b = PayBaseData_v2.getPayBaseData("instant_upgrade_typhoon");
		assertEquals("中级一键强化", b.subject);
		assertEquals("instant_upgrade_typhoon", b.itemId);
		PayData c = PayBaseData_v2.getPayBaseData("instant_upgrade_manta");
		assertEquals("高级一键强化", c.subject);
		assertEquals("instant_upgrade_manta", c.itemId);
	}

	@Test
	public void plainIdGivesItsOwnEntryAndUnknownIdNull() {
		// The whole record is compared through toString, so a change to any field or to the field
		// order fails this check.
		assertEquals("PayData [itemId=money_a, money=5, subject=20000金币, codeId=, "
				+ "payCodeCmcc=30000840964307, payCodeUnicom=007, payCodeTel=112332]",
				PayBaseData_v2.getPayBaseData("money_a").toString());
		assertNull(PayBaseData_v2.getPayBaseData("money_z"));
	}

	@Test
	public void goodsMoneyIsTooMuchForItsFourIdsOnly() {
		assertTrue(PayBaseData_v2.goodsMoneyIsTooMuch("upgraded_shockwave"));
		assertTrue(PayBaseData_v2.goodsMoneyIsTooMuch("upgraded_hammerhead"));
		assertTrue(PayBaseData_v2.goodsMoneyIsTooMuch("upgraded_manta"));
		assertTrue(PayBaseData_v2.goodsMoneyIsTooMuch("upgraded_scorpion"));
		assertFalse(PayBaseData_v2.goodsMoneyIsTooMuch("upgraded_lancer"));
		// A null id gives false rather than throwing.
		assertFalse(PayBaseData_v2.goodsMoneyIsTooMuch(null));
	}

	@Test
	public void yuan2fen() {
		assertEquals(1500, PayBaseData_v2.yuan2fen("15"));
		// Yuan times 100: 0.1 becomes 10 fen, and null or non-numeric text gives 0.
		assertEquals(10, PayBaseData_v2.yuan2fen("0.1"));
		assertEquals(0, PayBaseData_v2.yuan2fen(null));
		assertEquals(0, PayBaseData_v2.yuan2fen("abc"));
	}
}
