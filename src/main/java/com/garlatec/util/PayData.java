/*
 * Carries one item's price entry as plain public fields (id, price string, display subject, a code
 * id and three pay codes), with toString for logging.
 */
package com.garlatec.util;

import java.io.Serializable;

public class PayData implements Serializable
{
	/**
	 * Fixed, so serialized instances stay readable while the field layout matches.
	 */
	private static final long serialVersionUID = 3751012057271507771L;
	public String itemId;
	public String money;
	public String subject;
	public String codeId;
	public String payCodeCmcc; 			
	public String payCodeUnicom;		
	public String payCodeTel;			
	
	/**
	 * Stores the arguments in the order given and checks none of them, so null values pass
	 * through.
	 */
	public PayData(String itemId, String money, String subject, String codeId, String payCodeCmcc, String payCodeUnicom, String payCodeTel)
	{
		this.itemId				= itemId;
		this.money				= money;
		this.subject			= subject;
		this.codeId				= codeId;
		this.payCodeCmcc		= payCodeCmcc;
		this.payCodeUnicom		= payCodeUnicom;
		this.payCodeTel			= payCodeTel;
	}
	
	@Override
	public String toString()
	{
		// Yields text such as PayData [itemId=boost_10, money=5, ...], printing null fields as
		// null.
		StringBuilder builder = new StringBuilder();
		builder.append("PayData [itemId=");
		builder.append(itemId);
		builder.append(", money=");
		builder.append(money);
		builder.append(", subject=");
		builder.append(subject);
		builder.append(", codeId=");
		builder.append(codeId);
		builder.append(", payCodeCmcc=");
		builder.append(payCodeCmcc);
		builder.append(", payCodeUnicom=");
		builder.append(payCodeUnicom);
		builder.append(", payCodeTel=");
		builder.append(payCodeTel);
		builder.append("]");
		return builder.toString();
	}
}
