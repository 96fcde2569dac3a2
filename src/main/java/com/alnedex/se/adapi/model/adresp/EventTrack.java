/*
 * Holds one event-tracking entry: an event type, a notify URL, a retry limit, a retry count, a tm
 * value and a uTime string. parse builds it from JSON, and it can travel between components as a
 * Parcelable or be stored through Java serialization. writeToParcel and the Parcel constructor
 * must handle the six fields in the same order: int, String, int, long, int, String. parse fills
 * only event_type, notify_url, max_retry and tm, so a parsed entry starts with retry 0 and uTime
 * empty.
 */
package com.alnedex.se.adapi.model.adresp;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvadex.optimize.Logger;

import java.io.Serializable;

import org.json.JSONObject;

public class EventTrack implements Parcelable ,Serializable{
	public static final long serialVersionUID = 2978795805431062211L;
	
	public int event_type;
	public String notify_url;
	public int max_retry;	//最大重试次数
	public long tm;
	public int retry;		//失败重试的次数
	public String uTime = "";

	/**
	 * Android rebuilds instances through this field. Each instance comes from the Parcel
	 * constructor, so that constructor must stay in step with writeToParcel.
	 */
	public static final Creator<EventTrack> CREATOR = new Creator() {
		
		@Override
		public EventTrack createFromParcel(Parcel source) {
			return new EventTrack(source);
		}

		@Override
		public EventTrack[] newArray(int size) {
			return new EventTrack[size];
		}
	};
	
	/**
	 * Returns null for null input, or when a present key holds a value of the wrong type; that
	 * exception is logged at debug level. Absent keys leave the field at its default, so {"tm":5}
	 * yields event_type 0, notify_url null, max_retry 0 and tm 5.
	 */
	public static final EventTrack parse(JSONObject json){
		if(json ==null){
			return null;
		}
		try {
			EventTrack et = new EventTrack();
			if(json.has("event_type")){
				et.setEvent_type(json.getInt("event_type"));
			}
			if(json.has("notify_url")){
				et.setNotify_url(json.getString("notify_url"));
			}
			if(json.has("max_retry")){
				et.setMax_retry(json.getInt("max_retry"));
			}
			if(json.has("tm")){
				et.setTm(json.getLong("tm"));
			}
			return et;
		} catch (Exception e) {
			Logger.debug(EventTrack.class.toString(),e.getMessage());
			return null;
		}
	}
	
	public EventTrack() {
		super();
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Any change to one order
	 * shifts every later field in the other.
	 */
	public EventTrack(Parcel source) {
		this.event_type = source.readInt();
		this.notify_url = source.readString();
		this.max_retry = source.readInt();
		this.tm = source.readLong();
		this.retry = source.readInt();
		this.uTime = source.readString();
	}
	

	public int getEvent_type() {
		return event_type;
	}
	public void setEvent_type(int event_type) {
		this.event_type = event_type;
	}
	public String getNotify_url() {
		return notify_url;
	}
	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}
	public int getMax_retry() {
		return max_retry;
	}
	public void setMax_retry(int max_retry) {
		this.max_retry = max_retry;
	}
	public long getTm() {
		return tm;
	}
	public void setTm(long tm) {
		this.tm = tm;
	}
	public int getRetry() {
		return retry;
	}

	public void setRetry(int retry) {
		this.retry = retry;
	}

	public String getuTime() {
		return uTime;
	}

	public void setuTime(String uTime) {
		this.uTime = uTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.event_type);
		dest.writeString(this.notify_url);
		dest.writeInt(this.max_retry);
		dest.writeLong(this.tm);
		dest.writeInt(this.retry);
		dest.writeString(this.uTime);
	}
	
	/**
	 * Builds a brace-wrapped key=value text with unquoted keys, for example {event_type=1,
	 * notify_url="u", max_retry=3, tm=0}. retry and uTime are not included, and an unset
	 * notify_url prints as null.
	 */
	public String toJsonString(){
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("event_type=").append(this.event_type).append(", ");
		sb.append("notify_url=\"").append(this.notify_url).append("\", ");
		sb.append("max_retry=").append(this.max_retry).append(", ");
		sb.append("tm=").append(this.tm);
		sb.append("}");
		return sb.toString();
	}
}
