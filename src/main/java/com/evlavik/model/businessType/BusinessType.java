/*
 * Lists business categories, each tied to a numeric code kept as a string, with a lookup from an
 * int code.
 */
package com.evlavik.model.businessType;

public enum BusinessType
{
	CUSTOMER_IN("0"),
	POTENTIAL_CUSTOMER("1"),
	POTENTIAL_ORDER ("2") ,
	INITCUSTOMER ("3"),
	SIGNED_CUSTOMER ("4") ,
	SIGNED_MONEY ("5"),
	CHARGEBACK_CUSTOMER("6"),
	CHARGEBACK_MONEY ("7"),
	FACTORY_ORDER("8"),
	FACTORY_MONEY("9"),
	STOCK ("10"),
	PRE_ORDER_COMPLETED_RETE("11"),
	SIGNED_COMPLETED_RETE("12")
	;
	
	String value;
	BusinessType(String value)
	{
		this.value = value;
	}
	
	public String getValue()
	{
		return value;
	}

	
	/**
	 * The int overload is separate from the enum's built-in valueOf(String), which matches
	 * constant names and not codes. For example, valueOf(10) returns STOCK, whose getValue() is
	 * "10".
	 */
	public static BusinessType valueOf(int value)   
	{
		BusinessType type;
		switch(value)
		{
		case 0:
			type =  CUSTOMER_IN;
			break;
		case 1:
			type =  POTENTIAL_CUSTOMER;
			break;
		case 2:
			type =  POTENTIAL_ORDER ;
			break;
		case 3:
			type =  INITCUSTOMER ;
			break;
		case 4:
			type =  SIGNED_CUSTOMER ;
			break;
		case 5:
			type =  SIGNED_MONEY ;
			break;
		case 6:
			type =  CHARGEBACK_CUSTOMER;
			break;
		case 7:
			type =  CHARGEBACK_MONEY ;
			break;
		case 8:
			type =  FACTORY_ORDER;
			break;
		case 9:
			type =  FACTORY_MONEY;
			break;
		case 10:
			type =  STOCK ;
			break;
		case 11:
			type =  PRE_ORDER_COMPLETED_RETE;
			break;
		case 12:
			type =  SIGNED_COMPLETED_RETE;
			break;
		// Any int outside 0 to 12 yields null, so callers must check before dereferencing.
		default:
			type = null;
			break;
		}
		return type;
	}

}
