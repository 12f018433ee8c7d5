/*
 * Holds a fixed price table of purchasable items keyed by item id and answers lookups against it.
 * A static block fills the map once at class load. getPayBaseData then resolves an id: ten
 * instant-upgrade ids map onto three shared tier entries, and every other id goes straight to the
 * map. Resolving a tier id overwrites that shared entry's itemId, so whoever holds the entry sees
 * the last id resolved. yuan2fen turns an entry's price string into an integer amount in fen.
 */
package com.garlatec.util;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;

public class PayBaseData_v2
{
	/**
	 * Filled only by the static block below, and no method here removes entries.
	 */
	private static HashMap<String, PayData> payDataHashMap = new HashMap<String, PayData>();
	
	/**
	 * Ids that getPayBaseData resolves to the instant_upgrade_a entry; an anonymous HashSet
	 * subclass adds them in its instance initializer.
	 */
	private static final HashSet<String> SET_UPGRADE_CHUJI = new HashSet<String>() 
	{
		{
			add("instant_upgrade_stingray");
			add("instant_upgrade_photon");
		}
	};
	
	/**
	 * Ids resolved to the instant_upgrade_b entry.
	 */
	private static final HashSet<String> SET_UPGRADE_ZHONGJI = new HashSet<String>() 
	{
		{
			add("instant_upgrade_striker");
			add("instant_upgrade_fireball");
			add("instant_upgrade_typhoon");
		}
	};
	
	/**
	 * Ids resolved to the instant_upgrade_c entry; the map holds no key of its own for any id in
	 * these three sets.
	 */
	private static final HashSet<String> SET_UPGRADE_GAOJI = new HashSet<String>() 
	{
		{
			add("instant_upgrade_lancer");
			add("instant_upgrade_shockwave");
			add("instant_upgrade_hammerhead");
			add("instant_upgrade_manta");
			add("instant_upgrade_scorpion");
		}
	};
	
	/**
	 * Relies on the map created above, since static initializers run in textual order; each key
	 * repeats the first constructor argument.
	 */
	static
	{	
		payDataHashMap.put("money_a",new PayData("money_a","5","20000金币","","30000840964307","007","112332"));
		payDataHashMap.put("money_b",new PayData("money_b","10","50000金币","","30000840964308","008","112333"));
		payDataHashMap.put("money_c",new PayData("money_c","20","120000金币","","30000840964309","009","112334"));
		payDataHashMap.put("money_d",new PayData("money_d","30","210000金币","","30000840964310","018","5044456"));
		payDataHashMap.put("money_e",new PayData("money_e","40","500000金币","","","",""));
		payDataHashMap.put("champion_bundle",new PayData("champion_bundle","10","新手必胜礼包","","30000840964311","010","5005009"));
		payDataHashMap.put("instant_upgrade_a",new PayData("instant_upgrade_a","15","初级一键强化","","30000840964312","011","5005010"));
		payDataHashMap.put("instant_upgrade_b",new PayData("instant_upgrade_b","30","中级一键强化","","30000840964313","019","5077131"));
	    payDataHashMap.put("instant_upgrade_c",new PayData("instant_upgrade_c","60","高级一键强化","","","",""));
	    payDataHashMap.put("skill_points_a",new PayData("skill_points_a","5","2个技能点","","30000840964304","004","112329"));
	    payDataHashMap.put("skill_points_b",new PayData("skill_points_b","10","5个技能点","","30000840964305","005","112330"));
	    payDataHashMap.put("skill_points_c",new PayData("skill_points_c","20","12个技能点","","30000840964306","006","112331"));
	    payDataHashMap.put("unlock_single_player",new PayData("unlock_single_player","6","关卡解锁","","30000840964303","003","112328"));
	    payDataHashMap.put("paint_simple",new PayData("paint_simple","3","简单喷漆功能","","30000840964301","001","112326"));
	    payDataHashMap.put("paint_deluxe",new PayData("paint_deluxe","6","多样喷漆功能","","30000840964302","002","112327"));
	    payDataHashMap.put("boost_10",new PayData("boost_10","5","购买10个喷射道具","", "30000840964317", "012","5005011"));
	    payDataHashMap.put("boost_20",new PayData("boost_20","10","购买20个喷射道具","","30000840964318","013","5005012"));
	    payDataHashMap.put("boost_30",new PayData("boost_30","15","购买30个喷射道具","","30000840964319","014","5005013"));
	    payDataHashMap.put("boost_40",new PayData("boost_40","20","购买40个喷射道具","","30000840964320","015","5005014"));
	    payDataHashMap.put("boost_50",new PayData("boost_50","25","购买50个喷射道具", "", "30000840964321","020",""));
	    payDataHashMap.put("boost_60",new PayData("boost_60","30","购买60个喷射道具", "", "30000840964322","021","5146517"));
	    payDataHashMap.put("boost_70",new PayData("boost_70","35","购买70个喷射道具", "", "", "", ""));
	    payDataHashMap.put("boost_80",new PayData("boost_80","40","购买80个喷射道具", "", "", "", ""));
	    payDataHashMap.put("boost_90",new PayData("boost_90","45","购买90个喷射道具", "", "", "", ""));
	    payDataHashMap.put("boost_100",new PayData("boost_100","50","购买100个喷射道具", "", "", "", ""));
	    payDataHashMap.put("upgraded_photon",new PayData("upgraded_photon","10","顶级光子快艇", "", "30000840964314","016","5005015"));
	    payDataHashMap.put("upgraded_striker",new PayData("upgraded_striker","20","顶级打击者快艇", "", "30000840964315","017","5005016"));
	    payDataHashMap.put("upgraded_fireball",new PayData("upgraded_fireball","30","顶级火球快艇", "", "30000840964316","022","5146518"));
	    payDataHashMap.put("upgraded_typhoon",new PayData("upgraded_typhoon","40","顶级台风快艇", "", "", "",""));
	    payDataHashMap.put("upgraded_lancer",new PayData("upgraded_lancer","100","顶级骑兵快艇", "", "", "",""));
	    payDataHashMap.put("upgraded_shockwave",new PayData("upgraded_shockwave","110","顶级冲击波快艇", "", "", "",""));
	    payDataHashMap.put("upgraded_hammerhead",new PayData("upgraded_hammerhead","120","顶级槌头快艇", "", "", "",""));
	    payDataHashMap.put("upgraded_manta",new PayData("upgraded_manta","130","顶级鳐鱼快艇", "", "", "",""));
	    payDataHashMap.put("upgraded_scorpion",new PayData("upgraded_scorpion","140","顶级霸王龙快艇", "", "", "",""));	
	    payDataHashMap.put("favorable_package",new PayData("favorable_package","0.1","特惠礼包", "", "", "",""));	
	}
	
	/**
	 * True only for the four ids listed, priced 110 to 140 in the table; null or any other id,
	 * including upgraded_lancer at 100, gives false.
	 */
	public static final boolean goodsMoneyIsTooMuch(String itemId)
	{
		return (itemId!=null) && (
				itemId.equals("upgraded_shockwave") ||
				itemId.equals("upgraded_hammerhead") ||
				itemId.equals("upgraded_manta") ||
				itemId.equals("upgraded_scorpion"));
	}
	
	/**
	 * Returns the map's own PayData, not a copy. A call for instant_upgrade_photon returns the
	 * instant_upgrade_a entry with its itemId set to instant_upgrade_photon, and a later call for
	 * instant_upgrade_a sees that same id. Unknown ids and null give null.
	 */
	public static final PayData getPayBaseData(String itemId) 
	{
		PayData model = null;		
		if (SET_UPGRADE_CHUJI.contains(itemId))
		{			
			model = payDataHashMap.get("instant_upgrade_a");
			model.itemId = itemId;
		}
		else if (SET_UPGRADE_ZHONGJI.contains(itemId))
		{
			model = payDataHashMap.get("instant_upgrade_b");
			model.itemId = itemId;
		}
		else if (SET_UPGRADE_GAOJI.contains(itemId))
		{
			model = payDataHashMap.get("instant_upgrade_c");
			model.itemId = itemId;
		}
		else
		{
			model = payDataHashMap.get(itemId);
			// The conditional keeps the log call from dereferencing a null result for an unknown
			// id.
			Log.e("PayBaseData_v2", "PayBaseData_v2-------------------model.payCodeCmcc==" + (model == null ? null : model.payCodeCmcc));
		}
		
		return model;
	}

	/** 
	 * 元转成分 
	 *  
	 * @param yuan 金额 
	 */  
	public static int yuan2fen(String yuan) 
	{  
	    // Stays 0 for null or unparseable input, so callers get 0 rather than an exception.
	    int fen = 0;  
	    if (yuan != null) 
	    {  
	        try 
	        {  
	            float f = Float.valueOf(yuan);  
	            float a = 100 * f;  
	            // The cast truncates toward zero: "5" gives 500, and "0.1" gives 10 because 100
	            // times 0.1f rounds to exactly 10.0f.
	            fen = (int) a;  
	        } 
	        catch (NumberFormatException e) 
	        {  
	            e.printStackTrace();  
	        }  
	    }  
	    return fen;  
	}
}
