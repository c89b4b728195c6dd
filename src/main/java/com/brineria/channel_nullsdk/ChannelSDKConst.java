/*
 * Fixed name, version and test flag identifying this channel.
 */
package com.brineria.channel_nullsdk;

public class ChannelSDKConst {	
	
	public static final String ChannelName = "nullsdk";
	public static final String ChannelVersion = "0.1";
	public static final boolean ForceTest = false;	
}
