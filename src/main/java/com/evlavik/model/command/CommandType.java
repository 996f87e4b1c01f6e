/*
 * Lists request command types, each tied to a four-digit code kept as a string, with a lookup from
 * an int code. Unknown codes map to UNDEFINED rather than null, so the lookup result can always be
 * dereferenced.
 */
package com.evlavik.model.command;

public enum CommandType
{
	
	/**
	 * UNDEFINED is the fallback for unmatched codes; its own code 9999 also reaches it through the
	 * default branch.
	 */
	UNDEFINED("9999"),
	
	LOGIN("1001"),
	
	UPDATE_PWD("1002"),
	
	FORGET_PWD("1003"),
	
	ADV_LIST("1004"),
	
	WHO_SAW_ME_LIST("1005"),
	
	WHO_SAW_ME_INFO("1006"),
	
	AP_LIST("1007"),
	
	AP_INFO("1008"),
	
	FEEL_LIST("1009"),
	
	FEEL_INFO("1010"),
	
	PUBLISH("1011"),
	
	COMMENT("1012"),
	
	USER_INFO("1013"),
	
	UPGRADE("1014"),
	
	COLLECT("1015"),
	
	PRAISE("1016"),
	
	REGISTER("1017"),
	
	USER_LIST("1018"),
	
	MY_JOIN("1019"),
	
	MY_COLLECT("1020"),
	
	REPLY("1021"),
	
	VERIFY_CODE("1022"),
	
	CITY_LIST("1023"),
	
	STATURE_LIST("1024"),
	
	INCOME_LIST("1025"),
	
	PROVINCE_LIST("1026"),
	
	CHECK_VERSION("1027"),
	
	SUGGEST("1028"),
	
	/**
	 * The codes skip 1029, so that number has no constant and valueOf(1029) returns UNDEFINED.
	 */
	UPDATE_USER_INFO("1030"),
	
	INSERT_ORDER("1031"),
	
	MEMBER_LEVEL_LIST("1032"),
	
	SUGGEST_LIST("1033"),
	
	AGREEMENT_INFO("1034"),;
	
	String value;
	CommandType(String value)
	{
		this.value = value;
	}
	
	public String getValue()
	{
		return value;
	}
	
	/**
	 * Takes the code as an int, so a string code such as "1001" must be parsed first; the built-in
	 * valueOf(String) matches names like "LOGIN" instead. Each case returns the constant whose
	 * getValue() is that code written as a string.
	 */
	public static CommandType valueOf(int value)  
	{
		CommandType type;
		switch(value)
		{
		case 1001:
			type =  LOGIN;
			break;
		case 1002:
			type = UPDATE_PWD;
			break;
		case 1003:
			type = FORGET_PWD;
			break;
		case 1004:
			type = ADV_LIST;
			break;
		case 1005:
			type = WHO_SAW_ME_LIST;
			break;
		case 1006:
			type = WHO_SAW_ME_INFO;
			break;
		case 1007:
			type = AP_LIST;
			break;
		case 1008:
			type = AP_INFO;
			break;
		case 1009:
			type = FEEL_LIST;
			break;
		case 1010:
			type = FEEL_INFO;
			break;
		case 1011:
			type = PUBLISH;
			break;
		case 1012:
			type = COMMENT;
			break;
		case 1013:
			type = USER_INFO;
			break;
		
		case 1014:
			type = UPGRADE;
			break;
		case 1015:
			type = COLLECT;
			break;
		case 1016:
			type = PRAISE;
			break;
		case 1017:
			type = REGISTER;
			break;
		case 1018:
			type = USER_LIST;
			break;
		case 1019:
			type = MY_JOIN;
			break;
		case 1020:
			type = MY_COLLECT;
			break;
		
		case 1021:
			type = REPLY;
			break;
		
		case 1022:
			type = VERIFY_CODE;
			break;
		
		case 1023:
			type = CITY_LIST;
			break;
			
		case 1024:
			type = STATURE_LIST;
			break;
		
		case 1025:
			type = INCOME_LIST;
			break;
		
		case 1026:
			type = PROVINCE_LIST;
			break;
		case 1027:
			type = CHECK_VERSION;
			break;
		case 1028:
			type = SUGGEST;
			break;
		
		case 1030:
			type = UPDATE_USER_INFO;
			break;
		case 1031:
			type = INSERT_ORDER;
			break;

		case 1032:
			type = MEMBER_LEVEL_LIST;
			break;
		case 1033:
			type = SUGGEST_LIST;
			break;
		case 1034:
			type = AGREEMENT_INFO;
			break;
		// Every unlisted int, including negatives and 1029, falls through to here.
		default:
			type = UNDEFINED;
			break;
		}
		return type;
	}

}
