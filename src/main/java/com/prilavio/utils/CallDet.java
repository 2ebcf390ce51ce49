package com.prilavio.utils;

/**
 * One call-log entry. callDuration is in seconds, and callType is compared with the CallLog.Calls
 * types.
 */
public class CallDet {
	public String callName;
	public String callNumber;
	public long callDate;
	public long callDuration;
	public int callType;
	public long _id;
}
